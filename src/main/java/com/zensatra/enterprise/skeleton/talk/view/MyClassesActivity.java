/*
 * Shows a two-page pager of the user's classes with Upcoming and History tabs above it, or, when
 * Constants reports no connection during onCreate, a no-network layout with a retry button. Dagger
 * fills the view-model factory, the fragment injector and the pager adapter before onCreate reads
 * them. onCreate wires the pager, the tab clicks and the title bar, and page-scroll callbacks feed
 * setTopBanner to restyle the tabs. The system back key and the title back arrow both open
 * ZensatraTalk, and differ only in whether this activity finishes.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityMyClassesBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/*
    *******************************************************************************************
    *                           MY CLASSES-ACTIVITY OF ENGURUTALK                             *
    ******************************************************************************************* */

public class MyClassesActivity extends BaseActivity<ActivityMyClassesBinding, MyClassesViewModel>
        implements HasAndroidInjector {

    /**
     * Injecting ViewModelFactory Object
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Injecting DispatchingAndroidInjector Object
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private MyClassesViewModel viewModel;

    /**
     * Injecting MyClassesFragmentsAdapter Object
     */
    @Inject
    MyClassesFragmentsAdapter adapter;

    /**********************************************************************************************
     * Used to set data into intent to start the activity                                         *
     ***********************************************************************************************/
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, MyClassesActivity.class);
        // The bundle holds no values, so the intent only names this activity; nothing in this
        // class reads extras back.
        Bundle bundle  = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Fragments hosted here that use dagger.android injection get their injector from this
        // method, so the field must be injected before any such fragment attaches.
        return androidInjector;
    }

    /**********************************************************************************************
     * Leaves this screen and opens ZensatraTalk                                                    *
     ***********************************************************************************************/
    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity, and ZensatraTalk is then started on top of
        // what remains.
        super.onBackPressed();
        startActivity(ZensatraTalkActivity.newIntent(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Network state is checked once, here; each branch sets the three views to opposite
        // visibilities, so either the banner and pager show or the no-network layout shows.
        if (Constants.isNetworkAvailable()) {
            getViewDataBinding().llBannerTitle.setVisibility(View.VISIBLE);
            getViewDataBinding().vpMyClasses.setVisibility(View.VISIBLE);
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.GONE);
        } else {
            getViewDataBinding().llBannerTitle.setVisibility(View.GONE);
            getViewDataBinding().vpMyClasses.setVisibility(View.GONE);
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.VISIBLE);

            // Retry starts a fresh instance and closes this one, so the new onCreate repeats the
            // network check and shows the pager if a connection is now present.
            getViewDataBinding().tvRetry.setOnClickListener(view -> {
                startActivity(newIntent(getApplicationContext()));
                finish();
            });
        }

        // The adapter is attached on both paths; when offline the pager is hidden rather than left
        // without an adapter.
        getViewDataBinding().vpMyClasses.setAdapter(adapter);

        getViewDataBinding().vpMyClasses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left-most visible page here on every scroll frame. For
                // example, dragging from page 0 halfway to page 1 reports position 0 with offset
                // 0.5, so the tabs keep page 0's styling until page 1 fully settles and position
                // becomes 1.
                setTopBanner(position);
            }

            @Override
            public void onPageSelected(int i) {

            }

           @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        getViewDataBinding().tvUpcoming.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.click_sound);
            // The resulting scroll passes through onPageScrolled, which restyles the tabs, so the
            // click handlers don't need to call setTopBanner themselves.
            getViewDataBinding().vpMyClasses.setCurrentItem(0);
        });

        getViewDataBinding().tvHistory.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.click_sound);
            getViewDataBinding().vpMyClasses.setCurrentItem(1);
        });

        getViewDataBinding().titleLayout.tvTitle.setText(getResources().getString(R.string.my_classes));
        Picasso.get().load(R.drawable.ic_back_arrow).into(getViewDataBinding().titleLayout.ivBackButton);

        // Unlike onBackPressed, this path does not finish this activity, so it stays below
        // ZensatraTalk in the task.
        getViewDataBinding().titleLayout.ivBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click_sound);
            startActivity(ZensatraTalkActivity.newIntent(getApplicationContext()));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MyClassesViewModel getViewModel() {
        // ViewModelProvider returns the instance already held in this activity's ViewModelStore
        // when one exists, so repeated calls reuse one view model; viewModelFactory must be
        // injected before the first call.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyClassesViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_classes;
    }

    /*********************************************************************************************
     *  Used to set Title  bar color to particular page selected in view pager                   *
     ********************************************************************************************/
    private void setTopBanner(int position) {
        // Page 0 gives Upcoming the white left curve with white text and History the yellow right
        // curve with blue text; page 1 swaps the two. Any other position matches no case and
        // leaves both tabs as they were.
        switch (position) {
            case 0:
                getViewDataBinding().tvUpcoming.setBackground(getResources().getDrawable(R.drawable.curve_left_white));
                getViewDataBinding().tvHistory.setBackground(getResources().getDrawable(R.drawable.curve_right_yellow));
                getViewDataBinding().tvUpcoming.setTextColor(getResources().getColor(R.color.white));
                getViewDataBinding().tvHistory.setTextColor(getResources().getColor(R.color.textcolor_blue));
                break;
            case 1:
                getViewDataBinding().tvUpcoming.setBackground(getResources().getDrawable(R.drawable.curve_left_yellow));
                getViewDataBinding().tvHistory.setBackground(getResources().getDrawable(R.drawable.curve_right_white));
                getViewDataBinding().tvUpcoming.setTextColor(getResources().getColor(R.color.textcolor_blue));
                getViewDataBinding().tvHistory.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
