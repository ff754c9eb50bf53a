/*
 * Shows the user's plan, loaded as MyPlanFragment into a container inside a scroll view, or, when
 * Constants reports no connection during onCreate, a no-network layout with a retry button. Dagger
 * fills the view-model factory and the fragment injector before they are used. onCreate sets up
 * the title bar and adds the fragment only on a fresh start. The title back button and the system
 * back key share onBackPressed, which picks ZensatraTalk or the home page from the network state
 * at that moment.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityMyPlanBinding;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/*
*******************************************************************************************
*                                   MY PLAN OF ENGURUTALK                                   *
******************************************************************************************* */

public class MyPlanActivity extends BaseActivity<ActivityMyPlanBinding, MyPlanViewModel>
        implements HasAndroidInjector {

    /**
     * Injecting ViewModelFactory Object's
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Injecting DispatchingAndroidInjector Object's
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private MyPlanViewModel viewModel;

    /**********************************************************************************************
     * This Method Is Used To Load The Respective Fragment                                        *
     *********************************************************************************************/
    private void getMyPlanDetails(){
        // Runs on the first onCreate, including the offline path, so the plan fragment is added
        // whether or not the plan view is visible.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        MyPlanFragment myPlanFragment = MyPlanFragment.newInstance();

        // The fragment is added without addToBackStack, so a back press does not pop it; commit
        // schedules the transaction to run later on the main thread rather than at once.
        fragmentTransaction.add(getViewDataBinding().llMyPlanContainer.getId(),myPlanFragment);
        fragmentTransaction.commit();
    }

    /**********************************************************************************************
     * Used to set data into intent to start the activity                                         *
     *********************************************************************************************/
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, MyPlanActivity.class);
        Bundle bundle= new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Fragments here that use dagger.android injection obtain their injector through this
        // method, so androidInjector must be set before such a fragment attaches.
        return androidInjector;
    }

    /**********************************************************************************************
     * onBackPressed() method is used to get redirect to HomePageActivity or Zensatra Talk          *
     *********************************************************************************************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The destination depends on the network state at press time: ZensatraTalk when online, the
        // home page when offline.
        if (Constants.isNetworkAvailable()) {
            startActivity(ZensatraTalkActivity.newIntent(this));
            finish();
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    /**********************************************************************************************
     * Shows the plan or the no-network layout, sets the title and the back arrow,                *
     * and loads the plan fragment                                                                *
     *********************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The network check runs once per onCreate; each branch shows exactly one of the plan
        // scroll view and the no-network layout.
        if (Constants.isNetworkAvailable()) {
            getViewDataBinding().svMyPlan.setVisibility(View.VISIBLE);
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.GONE);
        } else {
            getViewDataBinding().svMyPlan.setVisibility(View.GONE);
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.VISIBLE);

            // Retry replaces this instance with a fresh one, whose onCreate checks the network
            // again. finish only marks this activity to close, so the startActivity that follows
            // still runs.
            getViewDataBinding().tvRetry.setOnClickListener(view -> {
                finish();
                startActivity(newIntent(getApplicationContext()));
            });
        }
        // Picasso loads the drawable resource into the image view, so the arrow may appear after
        // onCreate has returned.
        Picasso.get().load(R.drawable.ic_back_arrow).into(getViewDataBinding().layoutMyPlanTitle.ivBackButton);
        getViewDataBinding().layoutMyPlanTitle.tvTitle.setText(R.string.my_plan);

        // Routing through onBackPressed lets the title button and the system back key take the
        // same online or offline destination.
        getViewDataBinding().layoutMyPlanTitle.flBackButton.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.click_sound);
            onBackPressed();
        });
        // On recreation, such as after rotation, the FragmentManager restores the fragment added
        // earlier, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getMyPlanDetails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MyPlanViewModel getViewModel() {
        // ViewModelProvider keeps one MyPlanViewModel per activity store, so each call returns the
        // same instance until the activity is finally destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyPlanViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_plan;
    }

}
