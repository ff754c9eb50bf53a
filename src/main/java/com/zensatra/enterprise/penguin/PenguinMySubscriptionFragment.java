/*
 * Shows the user's current subscription and any upcoming ones, both handed in through the fragment
 * arguments that newInstance builds. onViewCreated reads those arguments, sets up the header, and
 * fills in the swaps left, plan text, formatted end date and plan label. It then inflates one row
 * for each upcoming entry into a vertical container. The back key, the header back button and the
 * extend-plan tap each remove this fragment through the host activity's fragment manager. Back may
 * then show a book details screen and extend-plan shows a PenguinSubscriptionFragment, both inside
 * the host's containerPenguin view.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.PenguinMySubscriptionFragmentBinding;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class PenguinMySubscriptionFragment extends BaseAppFragment<PenguinMySubscriptionFragmentBinding, PenguinViewModel> {

    
    /**
     * Set by getViewModel each time it runs; ViewModelProvider with this fragment as owner hands
     * back the same instance on repeated calls.
     */
    private PenguinViewModel viewModel;
    /**
     * Null until onViewCreated runs; the back and extend-plan paths check it before touching the
     * fragment manager.
     */
    private FragmentActivity currentActivity;
    /**
     * Read from the arguments in onViewCreated and left null when none were set, in which case the
     * current-plan views keep their layout text.
     */
    private SubscriptionResponseModel subscriptionData;
    /**
     * Null or empty hides the upcoming heading and list.
     */
    private ArrayList<SubscriptionResponseModel> upcomingSubscriptionData;
    
    /**
     * Filled in from outside by PenguinMySubscriptionFragment_MembersInjector; getViewModel needs
     * it set before it is called.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    public PenguinMySubscriptionFragment() {
    }

    /**
     * Both values are stored as Serializable under the same keys onViewCreated reads back, so they
     * survive the system re-creating the fragment. Either may be null.
     */
    public static PenguinMySubscriptionFragment newInstance(SubscriptionResponseModel subscriptionData,ArrayList<SubscriptionResponseModel> upcomingSubscriptionData) {
        PenguinMySubscriptionFragment fragment = new PenguinMySubscriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("subscriptionResponseModel",subscriptionData);
        args.putSerializable("upcomingResponseModelArrayList",upcomingSubscriptionData);
        fragment.setArguments(args);
        return fragment;
    }

  

    /**
     * The cast requires the host to be a PenguinPackActivity, and currentActivity must be
     * non-null; callers check the latter. commitAllowingStateLoss lets the swap go through even
     * after the activity has saved its state.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = this.currentActivity.getSupportFragmentManager().beginTransaction();
        ft.replace(((PenguinPackActivity)currentActivity).getViewDataBinding().containerPenguin.getId(), fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Commits this fragment's removal first. A fresh PenguinBookDetailsFragment goes into the
     * container only if a fragment tagged with that class's simple name is still registered;
     * otherwise nothing takes this fragment's place.
     */
    private void goBack() {
        
        
        if (currentActivity != null) {
            currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            if (currentActivity.getSupportFragmentManager().findFragmentByTag(PenguinBookDetailsFragment.class.getSimpleName())!=null){
            replaceFragment(new PenguinBookDetailsFragment());    
            }
            
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without a root view there is nothing to attach the key listener to.
        if (getView() == null) {
            return;
        }
        // The root view has to be focusable and focused to receive hardware key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the back key's ACTION_UP is consumed. Its ACTION_DOWN and every other key
            // return false and pass through, so goBack runs once per press.
            if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            goBack();
            return true;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentActivity = new WeakReference<>(getActivity()).get();
        Constants.tagScreen("Penguin current Subscription");

        // The same keys that newInstance writes; the casts rely on the types stored there.
        if (getArguments()!=null){
            subscriptionData =(SubscriptionResponseModel) getArguments().getSerializable("subscriptionResponseModel");
            upcomingSubscriptionData =(ArrayList<SubscriptionResponseModel>) getArguments().getSerializable("upcomingResponseModelArrayList");
        }

        //current Subscription
        getViewDataBinding().layoutPenguinSubscriptionTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_ic_back_header));
        getViewDataBinding().layoutPenguinSubscriptionTitle.tvTitle.setText(getString(R.string.current_subscription));

        getViewDataBinding().layoutPenguinSubscriptionTitle.flBackButton.setOnClickListener((View v) -> {
            Constants.playRawFile(R.raw.short_single_click);
            goBack();
        });

        // Removes this screen and then shows a new PenguinSubscriptionFragment in the container.
        getViewDataBinding().flExtendPlanLayout.setOnClickListener((View v) -> {
            Constants.playRawFile(R.raw.short_single_click);                                                                     
            if (currentActivity != null) {
                currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                replaceFragment(PenguinSubscriptionFragment.newInstance());
            }
        });


        // Plan text and end date are set only when non-empty, so blank values leave the layout's
        // own text in place.
        if (subscriptionData!=null){
            getViewDataBinding().tvCheckoutLeft.setText(String.valueOf(subscriptionData.getNoOfSwapLeft()));
            if (!TextUtils.isEmpty(subscriptionData.getPlanText())){
                getViewDataBinding().tvCheckoutCount.setText(subscriptionData.getPlanText());

            }
            if (!TextUtils.isEmpty(subscriptionData.getEndDate())){
                try {
                    // The end date is parsed as yyyy-MM-dd in GMT and shown as day, short month
                    // name and four-digit year. A parse failure is logged and leaves the date view
                    // unchanged.
                    String dueDate  = (new DateUtils() ).getDisplayDateTime(subscriptionData.getEndDate(), "GMT", "yyyy-MM-dd", "dd MMM yyyy", null);
                    getViewDataBinding().tvCheckoutDate.setText(dueDate);

                } catch (Exception e){
                    Timber.e(e);
                }
            }

            if (!TextUtils.isEmpty(subscriptionData.getPlan())){
                // An exact, case-sensitive match on this string gives "Standard Plan"; any other
                // non-empty plan string gives "Premium Plan".
                if (subscriptionData.getPlan().equals("penguin 1 month")){
                    getViewDataBinding().tvPlanType.setText("Standard Plan");
                } else {
                    getViewDataBinding().tvPlanType.setText("Premium Plan");
                }
            }
        }

        //upcoming Subscriptions
        if (currentActivity != null) {
            // If this service lookup returns null, the heading and list still become visible but
            // no rows are added, because of the per-row null check.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (upcomingSubscriptionData != null && upcomingSubscriptionData.size() > 0) {
                getViewDataBinding().tvUpcomingSubscription.setVisibility(View.VISIBLE);
                getViewDataBinding().llUpcomingSubscriptions.setVisibility(View.VISIBLE);
                for (int i = 0; i < upcomingSubscriptionData.size(); i++) {
                    if (inflater != null) {
                        // one row per upcoming subscription
                        View itemView = inflater.inflate(2131558783, null);
                        // Each row repeats the current-plan rules: the same plan-label match, the
                        // same skip of empty text, and the same date format with logged failures.
                        TextView tvEndDate = (TextView) itemView.findViewById(2131367889);
                        TextView tvPlanType = (TextView) itemView.findViewById(2131368031);
                        TextView tvPlanText = (TextView) itemView.findViewById(2131367888);

                        if (!TextUtils.isEmpty(upcomingSubscriptionData.get(i).getPlan())) {
                            if (upcomingSubscriptionData.get(i).getPlan().equals("penguin 1 month")) {
                                tvPlanType.setText("Standard Plan");
                            } else {
                                tvPlanType.setText("Premium Plan");
                            }
                        }
                        if (!TextUtils.isEmpty(upcomingSubscriptionData.get(i).getPlanText())) {
                            tvPlanText.setText(upcomingSubscriptionData.get(i).getPlanText());
                        }
                        if (!TextUtils.isEmpty(upcomingSubscriptionData.get(i).getEndDate())) {
                            try {
                                tvEndDate.setText((new DateUtils()).getDisplayDateTime(upcomingSubscriptionData.get(i).getEndDate(), "GMT", "yyyy-MM-dd", "dd MMM yyyy", null));
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }

                        // Rows are inflated with a null parent, so their layout params are set
                        // here: full width, wrapped height, 30 px top and 10 px bottom margins
                        // (pixels, not dp), and side margins taken from the fresh params. Rows are
                        // appended in list order.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(params.leftMargin, 30, params.rightMargin, 10);
                        getViewDataBinding().llUpcomingSubscriptions.addView(itemView, params);
                    }
                }
            } else {
                getViewDataBinding().llUpcomingSubscriptions.setVisibility(View.GONE);
                getViewDataBinding().tvUpcomingSubscription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public PenguinViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.penguin_my_subscription_fragment;
    }
}
