/*
 * Shows the referral rewards in a RecyclerView fed from InviteEarnViewModel, under a title bar
 * with a back button. The on-screen back button and the hardware back key both call goBack, which
 * hides the host container and removes the fragment found in it. getRewardsList reads the
 * viewModel field, which is assigned only inside getViewModel, and that in turn needs
 * viewModelFactory to be injected first.
 */
package com.zensatra.enterprise.skeleton;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ReferralProgramFragmentBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ReferralProgramFragment extends BaseAppFragment<ReferralProgramFragmentBinding, InviteEarnViewModel> {

    /**
     * Set by ReferralProgramFragment_MembersInjector; it must be in place before getViewModel
     * runs.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    private FragmentActivity activity;
    private ReferralProgramAdapter referralProgramAdapter;
    private InviteEarnViewModel viewModel;

    /**
     * The container is hidden at once, while the removal is committed asynchronously, so the
     * screen clears without waiting for the transaction.
     */
    private void goBack() {
        if (activity != null) {
            activity.findViewById(R.id.referralProgramFragment).setVisibility(View.GONE);
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.referralProgramFragment);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.referral_program_fragment;
    }

    @Override
    public InviteEarnViewModel getViewModel() {
        // Also stores the result in the field; a provider scoped to this fragment returns the same
        // instance on repeated calls.
        return viewModel = new ViewModelProvider(this, viewModelFactory).get(InviteEarnViewModel.class);
    }

    public void getRewardsList() {
        // Creates a new adapter on each call and passes the view model's list by reference.
        referralProgramAdapter = new ReferralProgramAdapter(viewModel.getRewardsList());
        getViewDataBinding().rvRewardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvRewardsList.setAdapter(referralProgramAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.tagScreen("Page: ReferralProgram");
        // Strong reference to the host; goBack uses it for the container view and the fragment
        // manager.
        activity = new WeakReference<>(getActivity()).get();
        Picasso.get().load(R.drawable.ic_back_2).into(getViewDataBinding().layoutReferralProgramTitle.ivBackButton);
        getViewDataBinding().layoutReferralProgramTitle.tvTitle.setText(getText(R.string.referralProgram));
        getViewDataBinding().layoutReferralProgramTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_click);
            goBack();
        });
        getRewardsList();

    }


    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null)
            return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Only the back key's up event is handled; every other event returns false and passes on.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
            }
            return false;
        });
    }
}
