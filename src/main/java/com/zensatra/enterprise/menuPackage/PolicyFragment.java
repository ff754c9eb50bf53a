/*
 * Shows one of three fixed texts, chosen by the "policyName" argument, while hiding the host
 * activity's settings icon. The back key reverses the changes made to the host: it hides the
 * activity's screen mask, shows the icon again and pops the fragment back stack. Each time the
 * fragment resumes, it reports a screen view to the analytics tracker.
 */
package com.zensatra.enterprise.menuPackage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.lang.ref.WeakReference;

/**
 * A simple {@link Fragment} subclass.
 */

public class PolicyFragment extends BaseFragment {
    private FragmentActivity currentActivity;
    private String policyName;
    private ImageView settingsMenuIcon;

    public PolicyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_policy, container, false);
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        TextView tvPolicyTitle = v.findViewById(R.id.policyTitle);
        TextView tvPolicyContent = v.findViewById(R.id.contentText);
        // The icon is looked up in the activity's layout, not the fragment's. It is hidden here
        // and shown again only by the back-key handler in onResume.
        settingsMenuIcon =  currentActivity.findViewById(R.id.settingsMenuIcon);
        settingsMenuIcon.setVisibility(View.GONE);
        if (getArguments()!=null){
            policyName = getArguments().getString("policyName");
        }
        // "privacyPolicy" selects the privacy texts and "termsConditionsPolicy" selects the terms
        // texts. Any other value, or no argument at all, sets only the about-us title and leaves
        // the content text as the layout defines it.
        if ((policyName!=null )&&(policyName.equals("privacyPolicy"))) {
            tvPolicyTitle.setText(getResources().getText(R.string.privacy_policy_text));
            tvPolicyContent.setText(getResources().getText(R.string.privacy_policy_content));
        } else if ((policyName!=null )&&(policyName.equals("termsConditionsPolicy"))){
            tvPolicyTitle.setText(getResources().getText(R.string.terms_conditions_text));
            tvPolicyContent.setText(getResources().getText(R.string.terms_conditions_content));
        } else {
            tvPolicyTitle.setText(getResources().getText(R.string.about_us_text));
        }
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the activity reference taken in onCreateView. The screen view is sent only when the
        // application returns a tracker.
        Tracker tracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        if (tracker!=null){
            tracker.setScreenName("Policy");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        if (getView() == null)
            return;
        // Focus is required for the root view to receive the back key. Acting on ACTION_UP only
        // means one press is handled once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Restores the activity's screen mask and settings icon before the pop.
                // popBackStackImmediate runs synchronously, so the pop is done before the event is
                // reported as consumed.
                currentActivity.findViewById(R.id.screenMask).setVisibility(View.GONE);
                settingsMenuIcon.setVisibility(View.VISIBLE);
                currentActivity.getSupportFragmentManager().popBackStackImmediate();
                return true;
            }
            return false;
        });
    }
}
