/*
 * Shows the rewards page inside the host activity's fl_reward_container. onActivityCreated reads
 * the referral code and reward days from the arguments, shows the day count and the back header,
 * then starts two ServerHelper requests, one keyed by referral code and one by the current user
 * id, passing this fragment to both. The two public list methods each turn a ReferalUser result
 * into RewardsNameList rows, fill their own RecyclerView and reveal their section. goBack serves
 * both the header button and the back key: it hides the container and removes the fragment from
 * it.
 */
package com.zensatra.enterprise.skeleton;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.databinding.MyRewardsFragmentBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.ixdador.model.model.ReferalUser;
import com.ixdador.model.model.ReferalUserDataResultsItem;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class MyRewardsFragment extends BaseAppFragment<MyRewardsFragmentBinding, InviteEarnViewModel> {

    @Inject
    ViewModelFactory viewModelFactory;

    private InviteEarnViewModel viewModel;
    /**
     * Host activity, set in onActivityCreated; goBack does nothing while it is null.
     */
    private FragmentActivity activity;

    private int rewardDays;
    private String referCode;

    private RewardsFriendsAdapter rewardsFriendsAdapter;

    private FriendsCodeIUsedAdapter friendsCodeIUsedAdapter;

    /**
     * Hides the container first, then removes whichever fragment the activity's manager holds in
     * it, so the page is both invisible and detached; if no fragment is found, only the hiding
     * happens.
     */
    private void goBack() {
        if (activity != null) {
            activity.findViewById(R.id.fl_reward_container).setVisibility(View.GONE);
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_reward_container);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }

    }

    private ArrayList<String> rewardResults = new ArrayList<>();

    /**
     * Builds one row per result, including each referrer name, and replaces the adapter of
     * rvFriendsCodeUsingList on every call. friendUsedLayout is made visible once any item has a
     * non-null referredBy and is never hidden here. A null argument or an empty result list leaves
     * the views as they are; getData() must not return null.
     */
    @SuppressLint("SetTextI18n")
    public void getReferralUsedNameList(ReferalUser referalUserCodeWeUsed) {

        ArrayList<RewardsNameList> rewardsNameLists = new ArrayList<>();

        if (referalUserCodeWeUsed != null && referalUserCodeWeUsed.getData().getResults().size() != 0) {
            for (int i = 0; i < referalUserCodeWeUsed.getData().getResults().size(); i++) {
                ReferalUserDataResultsItem referrerItem = referalUserCodeWeUsed.getData().getResults().get(i);
                RewardsNameList rewardsPojo = new RewardsNameList();
                rewardsPojo.setFirstName(referrerItem.getFirstName());
                rewardsPojo.setCreatedAt(referrerItem.getCreatedAt());
                rewardsPojo.setDays(referrerItem.getDays());
                rewardsPojo.setReferredByName(referrerItem.getReferredBy());
                rewardsPojo.setProduct(referrerItem.getProduct());
                rewardsNameLists.add(rewardsPojo);
                if (referrerItem.getReferredBy() != null ) {
                    getViewDataBinding().friendUsedLayout.setVisibility(View.VISIBLE);
                }

            }
            friendsCodeIUsedAdapter = new FriendsCodeIUsedAdapter(rewardsNameLists, getContext());
            getViewDataBinding().rvFriendsCodeUsingList.setItemAnimator(new DefaultItemAnimator());
            getViewDataBinding().rvFriendsCodeUsingList.setLayoutManager(new LinearLayoutManager(getContext()));
            getViewDataBinding().rvFriendsCodeUsingList.setAdapter(friendsCodeIUsedAdapter);
        }

    }

    /**
     * Same conversion as getReferralUsedNameList, also copying the type, but it fills
     * rvFriendsRewardsList and sets the reward count text; rewardedLayout is shown once any item
     * has a first name.
     */
    @SuppressLint("SetTextI18n")
    public void getRewardsNameList(ReferalUser referalUser) {
        ArrayList<RewardsNameList> rewardsNameLists = new ArrayList<>();
        ArrayList<Integer> rewardedDays = new ArrayList<>();
        int noOfRewards = 0;
        if (referalUser != null && referalUser.getData().getResults().size() != 0) {
            for (int i = 0; i < referalUser.getData().getResults().size(); i++) {
                ReferalUserDataResultsItem item = referalUser.getData().getResults().get(i);
                RewardsNameList rewardsPojo = new RewardsNameList();
                rewardsPojo.setCreatedAt(item.getCreatedAt());
                rewardsPojo.setDays(item.getDays());
                rewardsPojo.setReferredByName(item.getReferredBy());
                rewardsPojo.setProduct(item.getProduct());
                rewardsPojo.setFirstName(item.getFirstName());
                rewardsPojo.setType(item.getType());
                rewardsNameLists.add(rewardsPojo);
                rewardedDays.add(item.getDays());
                if (item.getFirstName() != null) {
                    getViewDataBinding().rewardedLayout.setVisibility(View.VISIBLE);
                }

            }
            // Counts one per entry, so the total equals the result count: three results give the
            // text "3 Rewards".
            for (int day : rewardedDays) {
                noOfRewards++;
            }
            getViewDataBinding().noOfRewards.setText(noOfRewards + " Rewards");

            this.rewardsFriendsAdapter = new RewardsFriendsAdapter(rewardsNameLists, getContext());
            getViewDataBinding().rvFriendsRewardsList.setItemAnimator(new DefaultItemAnimator());
            getViewDataBinding().rvFriendsRewardsList.setLayoutManager(new LinearLayoutManager(getContext()));
            getViewDataBinding().rvFriendsRewardsList.setAdapter(rewardsFriendsAdapter);

        }
    }

    /**
     * Arguments are read before the requests are sent because referCode is the value the first
     * request filters on; without arguments referCode stays null and the day count shows 0.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.tagScreen("Page: Rewards");
        activity = new WeakReference<>(this.getActivity()).get();

        Bundle bundle = getArguments();
        if (bundle != null) {
            referCode = bundle.getString("referral_code", "");
            rewardDays = bundle.getInt("reward_days", 0);
        }

        Picasso.get().load(R.drawable.icon_left).into(getViewDataBinding().layoutRewardPageTitle.ivBackButton);
        getViewDataBinding().layoutRewardPageTitle.tvTitle.setText(getText(R.string.title_my_rewards));

        getViewDataBinding().layoutRewardPageTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.clink);
            goBack();
        });
        getViewDataBinding().tvDaysRewarded.setText(String.valueOf(rewardDays));
        Picasso.get().load(R.drawable.icon_dialog_reward).into(getViewDataBinding().ivCongratsReward);
        Picasso.get().load(R.drawable.icon_empty_reward).into(getViewDataBinding().ivSadReward);

        // Each request carries the fragment plus the name of the field it filters on.
        ServerHelper.getInstance().getReferralUsers(this, referCode, "Referral_code");
        ServerHelper.getInstance().getReferralUsersCodeWeUsed(this, ServerHelper.getInstance().getUserID(), "idUser");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when there is no view, as there is nothing to attach the key listener to.
        if (getView() == null) {
            return;
        }

        // The root view must be focusable and focused to receive key events, otherwise the
        // listener below never sees the back key. Only ACTION_UP acts, so one press calls goBack
        // once, and returning true consumes the event.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_rewards_fragment;
    }

    /**
     * Fetches the InviteEarnViewModel scoped to this fragment through the injected factory, so
     * repeated calls return the same instance while the fragment lives, and keeps it in viewModel.
     */
    @Override
    public InviteEarnViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InviteEarnViewModel.class);
        return viewModel;
    }

}
