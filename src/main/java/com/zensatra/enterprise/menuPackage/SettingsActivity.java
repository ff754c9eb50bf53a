/*
 * Shows a tabbed settings screen: a header strip, a ViewPager whose tabs carry custom icon views,
 * and a sliding menu that overlays the page. onCreate wires the pager, adapter and listeners, then
 * waits for the first layout pass to size the header and pager and play the entry animation. Page
 * changes go through onPageSelected, which swaps the heading text and every tab icon. The
 * menuOpened flag decides whether a back press closes the menu or plays the exit animation and
 * opens HomePageActivity. The menu icon's listener and enabled state are toggled by openMenuPage
 * and closeMenuPage.
 */
package com.zensatra.enterprise.menuPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.AssessmentStatusFragment;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.google.android.material.tabs.TabLayout;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Registers itself as the ViewPager's page-change listener, so tab highlighting and heading
 * changes are driven from this class.
 */
public class SettingsActivity extends BaseFragmentActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * Dialog helper created in onCreate and used by onRequestPermissionsResult to explain denied
     * permissions or to dismiss itself once a permission is held.
     */
    OverlayPermission overlayPermission;
    private TabLayout tabLayout;
    private FrameLayout containerLayout;
    private TextView heading;
    private RelativeLayout fullSettingsPage, settingsLayout, viewPagerFullLayout;
    private ImageView menuIcon;
    /**
     * True from openMenuPage until closeMenuPage's delayed task runs, so for 450 ms after a close
     * starts, a back press still takes the close path.
     */
    private boolean menuOpened;
    private CompanyClass companyClass;
    /**
     * Set in onCreate before the adapter is built, which receives this activity; 4 when the
     * company data asks for an interview or a resume, otherwise 3.
     */
    public int count = 3;
    private Typeface tfNormal;
    private SlidingMenuNewFragment sFragment;

    /**
     * One inflated tab_layout per possible tab position, reused each time a tab's icon changes
     * instead of inflating new views.
     */
    View view1, view2, view3, view4, view5;
    public AssessmentStatusFragment assessmentStatusFragment;

    /**
     * Ignores its argument and asks the assessment fragment to refresh; nothing here assigns
     * assessmentStatusFragment, so it must be non-null before this runs.
     */
    public void callBack(boolean cityListForceRefresh) {
        assessmentStatusFragment.forceRefresh();
    }

    /**
     * Passes the upload result on so the assessment fragment can end its loading state.
     */
    public void callLoading(boolean isUploaded) {
        assessmentStatusFragment.stopLoading(isUploaded);
    }

    /**
     * Walks TabLayout's first child (the strip holding one view per tab) and applies the regular
     * font to every TextView inside each tab; it only reaches tabs that already exist, so it must
     * run after the adapter is set.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tfNormal);
                }
            }
        }
    }

    /**
     * Disables the icon first so repeated taps cannot start a second close; closeMenuPage's
     * delayed task turns it back on.
     */
    private View.OnClickListener onClickCloseMenu = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            menuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.click_sound);

            closeMenuPage();

        }
    };

    /**
     * Disables the icon before opening; it stays disabled while the menu is open and is re-enabled
     * only by closeMenuPage.
     */
    private View.OnClickListener onClickOpenMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            menuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.click_sound);

            openMenuPage();
        }
    };


    @Override
    public void onBackPressed() {

        // While the menu is up, back only closes it; otherwise the screen animates out and the
        // activity is replaced.
        if (menuOpened) {

            closeMenuPage();
        } else {

            ObjectAnimator anim;

            // With a single target value, each animator starts from the view's current translation
            // and moves the header and menu container up by the header's height over 1000 ms.
            anim = ObjectAnimator.ofFloat(settingsLayout, "translationY", -settingsLayout.getHeight());
            anim.setDuration(1000);
            anim.start();

            anim = ObjectAnimator.ofFloat(containerLayout, "translationY", -settingsLayout.getHeight());
            anim.setDuration(1000);
            anim.start();

            menuIcon.setAlpha(1.0f);
            menuIcon.animate().alpha(0.0f).withLayer()
                    .setDuration(1000)
                    .start();

            viewPagerFullLayout.setAlpha(1.0f);
            // Navigation is tied to the end of this fade rather than run at once, so the page
            // finishes disappearing before HomePageActivity starts.
            viewPagerFullLayout.animate().alpha(0.0f).withLayer()
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        // onAnimationEnd also fires after a cancel, so this flag stops a cancelled
                        // fade from still launching HomePageActivity and finishing.
                        private boolean cancelled;

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (cancelled) {
                                return;
                            }
                            Intent intent = new Intent(SettingsActivity.this, HomePageActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .start();

        }
    }

    /**
     * Reverses the exit: header and menu container slide down from one header height above to 0,
     * while the pager and menu icon fade in, all over 1000 ms.
     */
    private void entryAnim() {

        ObjectAnimator anim;

        // Called from the layout listener just after requestLayout, so getHeight still reports the
        // header height from the pass that triggered the listener.
        anim = ObjectAnimator.ofFloat(settingsLayout, "translationY", -settingsLayout.getHeight(), 0);
        anim.setDuration(1000);
        anim.start();

        anim = ObjectAnimator.ofFloat(containerLayout, "translationY", -settingsLayout.getHeight(), 0);
        anim.setDuration(1000);
        anim.start();

        viewPagerFullLayout.setAlpha(0.0f);
        viewPagerFullLayout.animate().alpha(1.0f).withLayer()
                .setDuration(1000)
                .start();

        menuIcon.setAlpha(0.0f);
        menuIcon.animate().alpha(1.0f).withLayer()
                .setDuration(1000)
                .start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        tfNormal = ResourcesCompat.getFont(this, R.font.muli);

        Constants.tagScreen("settings activity page");

        // Created up front because onRequestPermissionsResult uses it without a null check.
        overlayPermission = OverlayPermission.newInstance();
        companyClass = CompanyClass.getInstance();

        fullSettingsPage = (RelativeLayout) findViewById(R.id.full_settings_page);

        viewPagerFullLayout = (RelativeLayout) findViewById(R.id.view_pager_full_layout);

        settingsLayout = (RelativeLayout) findViewById(R.id.settings_layout);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        heading = (TextView) findViewById(R.id.heading);

        containerLayout = findViewById(R.id.container_layout);

        menuIcon = (ImageView) findViewById(R.id.menu_icon);
        // The icon starts in the open state; closeMenuPage puts this same listener back after each
        // close.
        menuIcon.setOnClickListener(onClickOpenMenu);

        // Give the TabLayout the ViewPager
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        view1 = getLayoutInflater().inflate(R.layout.tab_layout, null);
        view2 = getLayoutInflater().inflate(R.layout.tab_layout, null);
        view3 = getLayoutInflater().inflate(R.layout.tab_layout, null);
        view4 = getLayoutInflater().inflate(R.layout.tab_layout, null);
        view5 = getLayoutInflater().inflate(R.layout.tab_layout, null);

        // Each link in the chain is null-checked, so missing company data falls back to three
        // tabs.
        if (companyClass != null && companyClass.getCompanyData() != null
                && (companyClass.getCompanyData().getIsInterviewNeeded()
                || companyClass.getCompanyData().getIsResumeNeeded())) {
            count = 4;
        } else {
            count = 3;
        }

        // View heights are 0 until the first layout pass, so sizing and the entry animation wait
        // for it; the listener removes itself first so that later layouts do not repeat the resize
        // and animation.
        ViewTreeObserver vto = fullSettingsPage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                fullSettingsPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // By now the adapter and any intent-driven setCurrentItem have run, so the
                // selected icon matches the starting page; tabs 0 and 1 are set without a count
                // check, which assumes at least two tabs.
                view1.findViewById(R.id.tab_view).setBackgroundResource(viewPager.getCurrentItem() == 0 ? R.drawable.profile_settings_selected : R.drawable.profile_settings_unselected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(viewPager.getCurrentItem() == 1 ? R.drawable.game_settings_selected : R.drawable.game_settings_unselected);
                tabLayout.getTabAt(1).setCustomView(view2);

                if (tabLayout.getTabCount() > 2) {
                    view3.findViewById(R.id.tab_view).setBackgroundResource(viewPager.getCurrentItem() == 2 ? R.drawable.certificate_selcted : R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(2).setCustomView(view3);
                }

                if (tabLayout.getTabCount() > 3) {
                    // Tabs 3 and 4 always start with unselected icons, whatever the current item.
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_unslected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }


                // Header takes 10% of the page height, the pager the remaining 90%
                ViewGroup.LayoutParams params = settingsLayout.getLayoutParams();
                // The product is cast to int before the integer division; for a 1925 px page,
                // 19250 / 100 gives a 192 px header.
                params.height = (int) (fullSettingsPage.getHeight() * 10.0f) / 100;
                settingsLayout.invalidate();
                settingsLayout.requestLayout();

                // Float math here, so the same 1925 px page puts the pager top at 192.5 px, just
                // under the header.
                float y = ((float) fullSettingsPage.getHeight() * 10.0f) / 100.0f;
                viewPagerFullLayout.setY(y);

                ViewGroup.LayoutParams params2 = viewPagerFullLayout.getLayoutParams();
                // Same integer steps: (int)(1925 * 90) / 100 gives 1732 px, so header and pager
                // together cover 1924 of the 1925 px.
                params2.height = (int) (fullSettingsPage.getHeight() * 90.0f) / 100;
                viewPagerFullLayout.invalidate();
                viewPagerFullLayout.requestLayout();

                entryAnim();

            }
        });


        final Typeface tfBold = ResourcesCompat.getFont(this, R.font.muli_bold);

        heading.setTypeface(tfBold);
        heading.setText(getResources().getText(R.string.profile_settings));

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SettingsActivity.this);
        // Set the viewPagerAdapter onto the viewPager
        viewPager.setAdapter(tabPagerAdapter);
        // Must follow setAdapter, since tab views only exist once the adapter has populated the
        // TabLayout.
        changeTabsFont();
        // A limit of 4 keeps up to four pages on each side alive, so with at most five tabs no
        // page fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        // The listener is added before the intent check, so a jump to tab 1 or 2 is reported to
        // onPageSelected and updates the heading and icons.
        viewPager.addOnPageChangeListener(this);
        if (getIntent().getBooleanExtra("goToGameTab", false)) {
            viewPager.setCurrentItem(1);
        } else if (getIntent().getBooleanExtra("goToAssessment", false)) {
            viewPager.setCurrentItem(2);
        }

    }

    /**
     * Only reached from a path where the menu is open (back press with menuOpened, or the close
     * listener), so sFragment has been set by openMenuPage.
     */
    public void closeMenuPage() {

        sFragment.reverseAnimation(-1);

        Handler handler = new Handler();
        // Hiding the container and restoring the open listener wait 450 ms, leaving the container
        // visible while the fragment plays reverseAnimation.
        handler.postDelayed(() -> {
            containerLayout.setVisibility(View.INVISIBLE);
            menuIcon.setOnClickListener(onClickOpenMenu);
            menuOpened = false;
            menuIcon.setEnabled(true);
        }, 450);

    }

    private void openMenuPage() {

        // The container is made visible before the fragment is placed in it, and a fresh
        // SlidingMenuNewFragment replaces any previous one on each open.
        containerLayout.setVisibility(View.VISIBLE);

        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();

        sFragment = new SlidingMenuNewFragment();

        fragmentTransaction.replace(R.id.container_layout, sFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();

        menuOpened = true;
        menuIcon.setEnabled(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Each case marks exactly one tab icon as selected and the rest as unselected, and sets
        // the heading; tabs 3 and 4 are touched only when the TabLayout has that many.
        switch (position) {

            case 0:
                Constants.tagScreen("profile settings");
                heading.setText(getResources().getText(R.string.profile_settings));

                view1.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.profile_settings_selected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.game_settings_unselected);
                tabLayout.getTabAt(1).setCustomView(view2);

                // Tab 2 is updated without a count check in cases 0 to 2, relying on count never
                // going below 3.
                view3.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                tabLayout.getTabAt(2).setCustomView(view3);

                if (tabLayout.getTabCount() > 3) {
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_unslected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }

                break;

            case 1:
                Constants.tagScreen("game settings");
                heading.setText(getResources().getText(R.string.game_settings));

                view1.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.profile_settings_unselected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.game_settings_selected);
                tabLayout.getTabAt(1).setCustomView(view2);

                view3.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                tabLayout.getTabAt(2).setCustomView(view3);

                if (tabLayout.getTabCount() > 3) {
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_unslected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }
                break;

            case 2:

                heading.setText(getResources().getText(R.string.certificate));

                view1.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.profile_settings_unselected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.game_settings_unselected);
                tabLayout.getTabAt(1).setCustomView(view2);

                view3.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_selcted);
                tabLayout.getTabAt(2).setCustomView(view3);

                if (tabLayout.getTabCount() > 3) {
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_unslected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }
                break;

            case 3:

                Constants.tagScreen("payment history");
                heading.setText(getResources().getText(R.string.payment_history));

                view1.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.profile_settings_unselected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.game_settings_unselected);
                tabLayout.getTabAt(1).setCustomView(view2);

                view3.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                tabLayout.getTabAt(2).setCustomView(view3);

                if (tabLayout.getTabCount() > 3) {
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_selected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }

                break;

            // Position 4 shows the payment history heading and uses the certificate drawable as
            // its selected icon.
            case 4:
                heading.setText(getResources().getText(R.string.payment_history));

                view1.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.profile_settings_unselected);
                tabLayout.getTabAt(0).setCustomView(view1);

                view2.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.game_settings_unselected);
                tabLayout.getTabAt(1).setCustomView(view2);

                view3.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_unslelected);
                tabLayout.getTabAt(2).setCustomView(view3);

                if (tabLayout.getTabCount() > 3) {
                    view4.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.payment_history_unslected);
                    tabLayout.getTabAt(3).setCustomView(view4);
                }

                if (tabLayout.getTabCount() > 4) {
                    view5.findViewById(R.id.tab_view).setBackgroundResource(R.drawable.certificate_selcted);
                    tabLayout.getTabAt(4).setCustomView(view5);
                }

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Runtime permission checks and rationale calls exist only from API 23, so on older
        // versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only the first requested permission is looked at; it is checked against the current
            // grant state as well as grantResults.
            if (permissions.length > 0 && permissions[0] != null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // A true rationale result leads to a dialog with an empty message; false
                        // after a denial shows the deny_always text with the flag set to true.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            overlayPermission.showAlertDialog("", this, permissions[0], false);
                        } else {
                            overlayPermission.showAlertDialog(getResources().getText(R.string.deny_always).toString(), this, permissions[0], true);
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Granted, or already held: the dialog's dismiss listener is replaced so
                        // that dismissing it calls overlayPermission.dismiss, skipped once the
                        // activity is finishing.
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (!isFinishing()) {
                                overlayPermission.dismiss();
                            }
                        });
                    }
                }
            } else {
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing()) {
                        overlayPermission.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call_resume flag is cleared only when both it and ok_clicked are stored as true;
        // otherwise nothing is written.
        if (StoreRetrieveDetails.getInstance().getBoolean("userShown", "ok_clicked")
                && StoreRetrieveDetails.getInstance().getBoolean("userShown", "call_resume")) {
            StoreRetrieveDetails.getInstance().storeBoolean("userShown", "call_resume", false);
        }
    }
}
