/*
 * Shows a titled screen with a back arrow. Both the on-screen arrow, which also plays a click
 * sound, and the hardware back key remove this fragment through a direct fragment transaction.
 * Each time the fragment resumes, it reports a screen view to the application's analytics tracker.
 */
package com.zensatra.enterprise.menuPackage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentOneOnOnePolicyBinding;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class OneOnOnePolicyFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. The WeakReference is discarded at once, so this field holds a
     * plain reference to the activity.
     */
    private FragmentActivity currentActivity;

    /**
     * Removes this fragment with a new transaction rather than popping the back stack. Does
     * nothing if called before onCreateView has set currentActivity.
     */
    private void backAction(){
        if (currentActivity!=null)
            currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentOneOnOnePolicyBinding fragmentOneOnOnePolicyBinding = FragmentOneOnOnePolicyBinding.inflate(inflater, container, false);
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        fragmentOneOnOnePolicyBinding.layoutOneOnOneTitle.tvTitle.setText(getString(R.string.book_session_text));
        Picasso.get().load(R.drawable.back_arrow).into(fragmentOneOnOnePolicyBinding.layoutOneOnOneTitle.ivBackButton);
        fragmentOneOnOnePolicyBinding.layoutOneOnOneTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.fast_click_button);
            backAction();
        });
        return fragmentOneOnOnePolicyBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Depends on currentActivity having been set in onCreateView. The screen view is sent only
        // when the application returns a tracker.
        Tracker tracker= ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        if (tracker!=null){
            tracker.setScreenName("One on One Policy");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        if (getView() == null)
            return;
        // The root view must be focusable and focused to receive key events. Only ACTION_UP of the
        // back key triggers backAction, so one press removes the fragment once. Returning true
        // consumes the event.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                backAction();
                return true;
            }
            return false;
        });
    }
}
