/*
 * Shows daily questions read from the database in an expandable list, full screen, with animated
 * entry and exit and a sliding menu. onCreate loads the list, binds views and waits for the first
 * layout to size the heading and animate it in along with the title line and list. An empty result
 * hides the list and fades in the no-questions text instead. Group clicks log an analytics event
 * and expand or collapse with animation. menuOpened is shared by openMenuPage, closeMenuPage and
 * onBackPressed, and decides whether back closes the menu or animates the page out and returns to
 * HomePageActivity.
 */
package com.zensatra.enterprise.mainPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.DbOperations;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;
import com.zensatra.enterprise.supportClasses.DailyQuestionListAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyQuestions extends BaseFragmentActivity {


    private TextView titleBar,noPush;
    private AnimatedExpandableListView quesListView;
    private LinearLayout headingLayout;
    private RelativeLayout wholePageLay;
    private FrameLayout reviewMenuContainerLayout;
    private ImageView menuIcon,reviewTitleIcon;
    private View viewLineReviewTitle;
    /**
     * sFragment is assigned only by openMenuPage, and closeMenuPage calls into it, so closing must
     * follow an open.
     */
    private SlidingMenuNewFragment sFragment;
    /**
     * menuOpened is true from openMenuPage until the delayed task in closeMenuPage runs.
     */
    private boolean menuOpened = false;

    @Override
    public void onBackPressed()
    {
        // While the menu is open, back closes only the menu.
        if(menuOpened) {
            closeMenuPage();
        }
        else
        {
            // The exit reverses the entry animations, all lasting 1000 ms: the line and icon fade
            // out, the heading slides up by twice its height and the list fades out. Only the list
            // animation carries the end listener. Because all the animations run together, the
            // home screen starts and this activity finishes once they are done, instead of the
            // default back behaviour.
            viewLineReviewTitle.setAlpha(1);
            viewLineReviewTitle.animate().alpha(0).setDuration(1000).withLayer().start();
            headingLayout.animate().translationY(-(headingLayout.getHeight()*2)).setDuration(1000).withLayer().start();
            menuIcon.setAlpha(1);
            menuIcon.animate().alpha(0).withLayer().setDuration(1000).start();
            quesListView.setAlpha(1);
            quesListView.animate().alpha(0).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd (Animator animation) {
                            super.onAnimationEnd(animation);

                            Intent homeIntent = new Intent(DailyQuestions.this, HomePageActivity.class);
                            startActivity(homeIntent);
                            finish();
                        }
                    });

        }
    }

    public void closeMenuPage()
    {
        // The container is hidden after 450 ms rather than at once, which leaves time for the
        // fragment's reverse animation to play.
        sFragment.reverseAnimation(-1);
        new Handler().postDelayed(() -> {
            reviewMenuContainerLayout.setVisibility(View.INVISIBLE);
            // The icon stays disabled until this delayed task runs, so a tap during the 450 ms
            // cannot open a second menu.
            menuIcon.setOnClickListener(onClickOpenMenu);
            menuOpened = false;
            menuIcon.setEnabled(true);
        }, 450);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout already uses the
        // whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.blink_drawer_in, R.anim.blink_drawer_out);
        setContentView(R.layout.activity_daily_questions);
        Constants.tagScreen("Daily Qns");//Holds fragment Name for Analytics;

        // The questions are loaded before the views are bound, because their count decides below
        // whether the list or the empty message is shown.
        List<PushItems> qns = getData();

        titleBar = findViewById(R.id.mult_stories_carplane_title);
        noPush = findViewById(R.id.no_ques);
        quesListView = findViewById(R.id.quesList);

        headingLayout = findViewById(R.id.headone);
        wholePageLay = findViewById(R.id.whole_page_lay);

        Intent intent = getIntent();
        boolean isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false);

        menuIcon = findViewById(R.id.menu_icon);

        reviewMenuContainerLayout = findViewById(R.id.review_menu_container);

        menuIcon.setOnClickListener(onClickOpenMenu);

        reviewTitleIcon = findViewById(R.id.title_icon);
        viewLineReviewTitle = findViewById(R.id.view_line_review_title);

        Picasso.get().load(R.drawable.theme_non_enabled).into(reviewTitleIcon);

        // The listener runs once, after the first layout when heights are known. The heading is
        // set to 14.6% of the page height; for example, a 2000 px page gives 292 px. The slide-in
        // start uses the heading height from that same pass, because requestLayout only takes
        // effect on a later pass.
        wholePageLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                wholePageLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int headPercentHeight = (int) ((wholePageLay.getHeight() * 14.6f) / 100);
                ViewGroup.LayoutParams params = headingLayout.getLayoutParams();
                params.height = headPercentHeight;
                headingLayout.invalidate();
                headingLayout.requestLayout();

                // animation for title line appearence
                viewLineReviewTitle.setAlpha(0);
                viewLineReviewTitle.animate().alpha(1).setDuration(1000).withLayer().start();

                // animation for heading
                headingLayout.setTranslationY(-(headingLayout.getHeight()*2));
                headingLayout.animate().translationY(0).setDuration(1000).withLayer().start();

                // animation for quesListView
                quesListView.setAlpha(0);
                quesListView.animate().alpha(1).setDuration(1000).withLayer().start();


            }
        });

        Typeface font = ResourcesCompat.getFont(DailyQuestions.this, R.font.poppins_semibold_type);
        titleBar.setTypeface(font);



        quesListView.setDivider(null);

        // In the empty case, noPush is made visible only when its fade-in begins.
        if (qns.size() > 0) {

            quesListView.setVisibility(View.VISIBLE);
            DailyQuestionListAdapter adapter = new DailyQuestionListAdapter(DailyQuestions.this, qns);


            quesListView.setAdapter(adapter);
        }else{
            quesListView.setVisibility(View.GONE);
            noPush.animate().alpha(1).withLayer().setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    noPush.setVisibility(View.VISIBLE);

                }
            } ).start();
        }


        // Returning true consumes the click, so the list's default instant expand does not run
        // alongside the animated collapse or expand.
        quesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("position", String.valueOf(groupPosition));
            params.put("chara", "list of items");
            params.put("parent","DailyQuestions");
            Constants.tagEvent("button",params);//Holds button Name to Analytics;

            // We call collapseGroupWithAnimation(int) and
            // expandGroupWithAnimation(int) to animate group
            // expansion/collapse.
            Constants.playRawFile(R.raw.basic_button_pressed);
            if (quesListView.isGroupExpanded(groupPosition)) {
                quesListView.collapseGroupWithAnimation(groupPosition);
            } else {
                quesListView.expandGroupWithAnimation(groupPosition);
            }
            return true;
        });

        // The menu icon fades in alongside the animations that the layout listener starts.
        menuIcon.setAlpha(0);
        menuIcon.animate().alpha(1).withLayer().setDuration(1000).start();
    }


    /**
     * The icon is disabled before opening, so repeated taps cannot stack fragments; only
     * closeMenuPage enables it again.
     */
    private View.OnClickListener onClickOpenMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            menuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.basic_button_pressed);

            openMenuPage();

        }
    };

    private void openMenuPage()
    {
        reviewMenuContainerLayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ts = fm.beginTransaction();
        sFragment = new SlidingMenuNewFragment();
        // replace leaves a single menu fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, at the cost of the change possibly
        // not being restored.
        ts.replace(R.id.review_menu_container, sFragment);
        ts.commitAllowingStateLoss();
        menuOpened = true;
        menuIcon.setEnabled(false);
    }

    /**
     * A new DbOperations bound to this activity performs the read. onCreate calls size() on the
     * result, so this must return a list rather than null.
     */
    public List<PushItems> getData() {
        DbOperations dbOpr = new DbOperations(DailyQuestions.this);
        return dbOpr.dailyQuestionDb(dbOpr);
    }
    /**
     * A screen view is sent on every resume, so coming back from another screen is counted again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Google Analytics
        Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();
        t.setScreenName("Daily Questions");


        t.send(new HitBuilders.ScreenViewBuilder().build());

    }
}
