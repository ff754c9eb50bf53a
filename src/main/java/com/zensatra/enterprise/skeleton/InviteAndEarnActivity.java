/*
 * Shows the user's referral code and earned reward days, and lets them share an invite link, copy
 * the code, or open the rewards and program-detail screens in an in-page container. onCreate wires
 * the views and starts fetchReferralCode, whose observer fills referralCodeToSend and daysNum from
 * the view model's LiveData. The share, copy and rewards actions read those fields later, so using
 * them before the first response sends an empty code. An invite tap runs newShare, which asks
 * Branch for a short URL and passes it to linkShare for the system chooser. Back always opens the
 * home page and finishes this activity.
 */
package com.zensatra.enterprise.skeleton;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.InviteEarnPageBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

public class InviteAndEarnActivity extends BaseActivity<InviteEarnPageBinding, InviteEarnViewModel> implements HasAndroidInjector {

    /**
     * Last Branch short URL, preloaded in onCreate from the stored "shareLink" value and replaced
     * after each successful newShare.
     */
    String bLink = null;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Set only by getViewModel, and fetchReferralCode dereferences it, so getViewModel must have
     * run first.
     */
    private InviteEarnViewModel viewModel;
    @Inject
    ViewModelFactory viewModelFactory;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Referral code from the latest response; it is empty until a response arrives, then takes the
     * server value even when that is null or empty.
     */
    private String referralCodeToSend = "";
    /**
     * Total reward days from the latest response; it is 0 until then, which also selects the
     * no-rewards layout.
     */
    int daysNum = 0;

    /**
     * Each call registers another observer, tied to this activity's lifecycle, on the LiveData
     * from fetchReferralDetails, so a "View Code" tap adds one more observer that updates the same
     * views.
     */
    private void fetchReferralCode() {
        viewModel.fetchReferralDetails().observe(this, values -> {
            // A null response or null data leaves every field and view as it was.
            if (values != null && values.getData() != null) {
                String myReferralCode = values.getData().getReferralCode();
                daysNum = values.getData().getTotalRewardDays();
                if (myReferralCode != null && !myReferralCode.equalsIgnoreCase("")) {
                    getViewDataBinding().fetchedReferralCode.setText(myReferralCode);
                    // Clears the retry listener that an earlier empty response may have set.
                    getViewDataBinding().fetchedReferralCode.setOnClickListener(null);
                } else {
                    getViewDataBinding().fetchedReferralCode.setText("View Code");
                    getViewDataBinding().fetchedReferralCode.setOnClickListener((view) -> {
                        fetchReferralCode();
                    });
                }

                // Rebuilds the view model's list on each response, dropping the "Max_plan" entry
                // and sorting the rest.
                viewModel.setRewardData(values.getData().getRewards());
                if (viewModel.getRewardsList() != null && viewModel.getRewardsList().size() > 0) {
                    // Takes the extra days of the last entry in the sorted list, so the maximum
                    // shown depends on RewardData's ordering; an empty list keeps the layout's
                    // text.
                    getViewDataBinding().tvInviteDesc.setText(String.format(Locale.ENGLISH, "Your friend and you will get upto %d extra days to your live class plan!", viewModel.getRewardsList().get(viewModel.getRewardsList().size() - 1).getExtraDays()));
                }
                referralCodeToSend = myReferralCode;
                viewModel.setReferralCode(myReferralCode);
                // For example, daysNum 3 shows the rewards row with "3", while 0 hides that row
                // and shows the no-rewards text.
                if (daysNum > 0) {
                    getViewDataBinding().llRewards.setVisibility(View.VISIBLE);
                    getViewDataBinding().noInstalledText.setVisibility(View.GONE);
                } else {
                    getViewDataBinding().llRewards.setVisibility(View.GONE);
                    getViewDataBinding().noInstalledText.setVisibility(View.VISIBLE);
                }
                getViewDataBinding().tvDaysRewarded.setText(String.valueOf(daysNum));
            }
        });
    }


    /**
     * Builds one plain-text message with the current referral code, appends the link at its end,
     * and lets the user pick the app through a chooser.
     */
    private void linkShare(String shareLink) {
        String emoji1 = getEmojiByUnicode(0x1F60D);
        String emoji2 = getEmojiByUnicode(0x1F64C);
        String emoji3 = getEmojiByUnicode(0x1F601);
        String linkMessage = "I" + emoji1 + " my English classes on the Lingofy Live English App and you will too" + emoji2 + "! Download the app and use code " + referralCodeToSend + " while subscribing to a plan and we will both get extra days!" + emoji3 + shareLink;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, linkMessage);
        startActivity(Intent.createChooser(intent, "INVITE FRIENDS"));
    }

    /**
     * replace() keeps one fragment per tap, and nothing goes on the back stack. Back is handled
     * by onBackPressed, which goes home instead of popping.
     */
    private void navigateToLearnMorePage() {
        FragmentManager fragmentManager = InviteAndEarnActivity.this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        getViewDataBinding().llReferralProgramContainer.setVisibility(View.VISIBLE);
        ReferralProgramFragment referralProgramFragment = new ReferralProgramFragment();
        fragmentTransaction.replace(getViewDataBinding().llReferralProgramContainer.getId(), referralProgramFragment);
        // Unlike navigateToMyRewardsPage, this uses commit(), which throws if called after the
        // activity state has been saved.
        fragmentTransaction.commit();
    }

    /**
     * Passes the referral code and reward days as they stand at tap time; the fragment sees later
     * values only if it is opened again.
     */
    private void navigateToMyRewardsPage() {
        FragmentManager fragmentManager = InviteAndEarnActivity.this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        getViewDataBinding().llReferralProgramContainer.setVisibility(View.VISIBLE);
        Fragment fragment = new MyRewardsFragment();
        Bundle args = new Bundle();
        args.putString("referral_code", referralCodeToSend);
        args.putInt("reward_days", daysNum);
        fragment.setArguments(args);
        fragmentTransaction.replace(getViewDataBinding().llReferralProgramContainer.getId(), fragment);
        // Allows the commit after state is saved, at the cost that the transaction can be lost if
        // the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The attached bundle is empty, so the activity reads no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InviteAndEarnActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Character.toChars yields a surrogate pair for code points above 0xFFFF, so each emoji passed
     * here becomes a two-char string.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * The callback fires when the Branch request ends, and each tap asks for a new URL rather than
     * reusing bLink.
     */
    public void newShare() {
        BranchUniversalObject buo = new BranchUniversalObject().setCanonicalIdentifier("item/12345").setTitle(getString(2131821965)).setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        // Attaches the stored user name and email as control parameters of the generated link.
        LinkProperties lp = new LinkProperties().setChannel("Android").setFeature("share option").addControlParameter("name", storeRetrieveDetails.getUserName()).addControlParameter("email", storeRetrieveDetails.getUserEmail());
        buo.generateShortUrl(this, lp, (url, error) -> {
            if (error == null) {
                bLink = url;
                // Saves the URL so the next onCreate preloads it into bLink.
                storeRetrieveDetails.storeStringUserDetails("shareLink", bLink);
                linkShare(bLink);
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), "Could not create the invite link. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Always opens a new home activity instead of returning to the previous screen, so any
        // fragment shown in the container goes away with this activity.
        Intent homeIntent = new Intent(InviteAndEarnActivity.this, HomePageActivity.class);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("InviteEarn page");
        Constants.tagScreen("Page: InviteAndEarn");
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Starts the request before the views below are set up; the observer fills them whenever
        // the data arrives.
        fetchReferralCode();
        // Created on the main thread, so its delayed tasks run there too.
        Handler handler = new Handler();
        bLink = storeRetrieveDetails.getStringProgress("shareLink", "");
        Picasso.get().load(R.drawable.ic_back).into(getViewDataBinding().layoutInviteEarnTitle.ivBackButton);
        getViewDataBinding().layoutInviteEarnTitle.tvTitle.setText(getText(R.string.invite_earn_top_text));
        getViewDataBinding().layoutInviteEarnTitle.flBackButton.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.btn_click);
            onBackPressed();
        });
        Picasso.get().load(R.drawable.ic_invite_main_vec).into(getViewDataBinding().ivInviteEarn);
        Picasso.get().load(R.drawable.ic_arrow_right_for_rewards).into(getViewDataBinding().ivRewardsArrow);
        Picasso.get().load(R.drawable.ic_copy_vector).into(getViewDataBinding().ivCopyRewardsCode);
        getViewDataBinding().btnInviteFriends.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.btn_click);
            // Blocks repeated taps while the share link is generated
            getViewDataBinding().btnInviteFriends.setEnabled(false);
            newShare();
            // Re-enables the button 500 ms after the tap, independent of when the link callback
            // returns.
            handler.postDelayed(() -> {
                getViewDataBinding().btnInviteFriends.setEnabled(true);
            }, 500);
        });
        getViewDataBinding().llRewards.setOnClickListener(view -> {
            navigateToMyRewardsPage();
        });
        getViewDataBinding().learnMoreLink.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.btn_click);
            navigateToLearnMorePage();
        });

        getViewDataBinding().ivCopyRewardsCode.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.btn_click);
            // Uses the older text clipboard API before Honeycomb and ClipData from Honeycomb on;
            // both copy the current referralCodeToSend.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(referralCodeToSend);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text copied", referralCodeToSend);
                clipboard.setPrimaryClip(clip);
            }
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.copied_code_text), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Tracker mTracker;
        // Sends one "Referral" screen view on every resume, including returns from the share
        // chooser.
        mTracker = ((ApplicationClass) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Referral");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public InviteEarnViewModel getViewModel() {
        // ViewModelProvider keeps one InviteEarnViewModel per activity scope, so repeated calls
        // and configuration changes get the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InviteEarnViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.invite_earn_page;
    }

}
