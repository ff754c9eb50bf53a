/*
 * Shows the learner's review sets as a list, one row for each full block of ten review questions,
 * and opens the chosen set in ThemeActivity with a random theme, its keywords and a set id.
 * onCreate wires the views and runs the shared-element entry, which on Lollipop and later is
 * started only once the background image has loaded. It sizes the header and menu icon once layout
 * is known, then fills either the list or an empty-state message with a link home. The menuOpened
 * flag is shared by openMenuPage, closeMenuPage and onBackPressed: back closes the sliding menu if
 * it is open, otherwise it fades the page out and returns to HomePageActivity.
 */
package com.zensatra.enterprise.mainPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ReviewActivity extends BaseFragmentActivity {

    private ListView quesListView;
    private TextView noReview;
    private RelativeLayout wholePageLay;
    private ImageView reviewMenuIcon;
    /**
     * Holds the sliding menu fragment created by the most recent openMenuPage call.
     */
    private SlidingMenuNewFragment sFragment;
    private FrameLayout reviewMenuContainerLayout;
    private LinearLayout headingLayout;
    private View viewLineReviewTitle;
    private FrameLayout playNowText;

    /**
     * True from openMenuPage until the delayed reset in closeMenuPage; onBackPressed uses it to
     * choose between closing the menu and leaving the screen.
     */
    private boolean menuOpened = false;
    private View.OnClickListener onClickOpenMenu = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Disabling the icon first blocks a second tap from starting another fragment
            // transaction before openMenuPage hides the icon.
            reviewMenuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.click);
            openMenuPage();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        this.setContentView(R.layout.review_activity);
        Constants.tagScreen("Review Qns");
        TextView heading = findViewById(R.id.headingText);
        TextView description = findViewById(R.id.description);
        description.setVisibility(View.VISIBLE);
        noReview = findViewById(R.id.no_review);
        quesListView = findViewById(android.R.id.list);
        headingLayout = findViewById(R.id.headingLayout);
        wholePageLay = findViewById(R.id.wholePageLay);
        reviewMenuIcon = findViewById(R.id.reviewMenuIcon);
        reviewMenuContainerLayout = findViewById(R.id.reviewMenuContainerLayout);
        reviewMenuIcon.setOnClickListener(onClickOpenMenu);
        ImageView backgroundImageView = findViewById(R.id.backgroundImageView);
        viewLineReviewTitle = findViewById(R.id.viewLineReviewTitle);
        playNowText = findViewById(R.id.playNowText);

        // On Lollipop and later the transition names come from the launching intent's extras, so
        // the background, heading and description are matched with the views of the same names on
        // the previous screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getSharedElementEnterTransition().setDuration(1000);
            if (getIntent().getExtras() != null) {
                String imageTransitionName =
                        getIntent().getExtras().getString("sharedImageTransitionName");
                String text1TransitionName =
                        getIntent().getExtras().getString("sharedText1TransitionName");
                String text2TransitionName =
                        getIntent().getExtras().getString("sharedText2TransitionName");
                backgroundImageView.setTransitionName(imageTransitionName);
                heading.setTransitionName(text1TransitionName);
                description.setTransitionName(text2TransitionName);
            }
            // noFade keeps Picasso from cross-fading during the shared-element transition, and
            // both callbacks start the postponed enter transition, so a failed image load still
            // lets the screen appear.
            Picasso.get().load(R.drawable.lesson_review).noFade().
                    into(backgroundImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onError(Exception e) {
                            supportStartPostponedEnterTransition();
                        }
                    });
        } else {
            supportPostponeEnterTransition();
            Picasso.get().load(R.drawable.lesson_review).into(backgroundImageView);
        }

        wholePageLay.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call so the sizing below runs
                        // once, after wholePageLay has real dimensions; before layout its width
                        // and height are zero.
                        wholePageLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.MarginLayoutParams margins =
                                (ViewGroup.MarginLayoutParams) reviewMenuIcon.getLayoutParams();
                        // Sizes are fractions of the page: on a 1080 x 1920 page the icon gets a
                        // 54 px left and 38 px top margin and is 97 px on each side, since both
                        // sides use 9% of the width and so it stays square.
                        margins.setMargins((int) (wholePageLay.getWidth() * 5.0f / 100.0f),
                                (int) (wholePageLay.getHeight() * 2.0f / 100.0f), 0, 0);
                        reviewMenuIcon.setLayoutParams(margins);
                        reviewMenuIcon.getLayoutParams().width = wholePageLay.getWidth() * 9/100;
                        reviewMenuIcon.getLayoutParams().height = wholePageLay.getWidth() * 9/100;

                        // The header takes 14.6% of the page height, e.g. 280 px on a 1920 px
                        // page; invalidate and requestLayout make the new height take effect.
                        headingLayout.getLayoutParams().height = (int) (wholePageLay.getHeight() * 14.6f) / 100;
                        headingLayout.invalidate();
                        headingLayout.requestLayout();

                        // The icon and divider fade in over one second, the list over three.
                        reviewMenuIcon.setAlpha(0f);
                        reviewMenuIcon.animate().alpha(1f).setDuration(1000).withLayer().start();
                        viewLineReviewTitle.setAlpha(0f);
                        viewLineReviewTitle.animate().alpha(1f).setDuration(1000).withLayer().start();
                        quesListView.setAlpha(0f);
                        quesListView.animate().alpha(1f).setDuration(3000).withLayer().start();
                    }
                });

        heading.setText(getResources().getText(R.string.lesson_review_review_qns_in_lesson));
        ArrayList<String> reviewList = new ArrayList<>();
        CourseInfo courseInfo = CourseInfo.getInstance();
        // With blocking enabled the number of candidate sets is the course's review group number;
        // otherwise it is the review count divided by ten and rounded up, e.g. 23 reviews give 3.
        int reviewNumTill = courseInfo.isBlockingEnabled()?courseInfo.getReviewGroupNum():
                (int) Math.ceil(courseInfo.getReviewCount()/10.0);
        // only complete sets of ten questions are listed
        for (int reviewNum = 1; reviewNum <= reviewNumTill; reviewNum++) {
            // Continuing the example, 23 reviews list Set 1 and Set 2 but skip Set 3 because 23 <
            // 30.
            if (courseInfo.getReviewCount() >= reviewNum * 10)
                reviewList.add("Review for Set " + (reviewNum));
        }
        if (reviewList.size() > 0) {
            quesListView.setVisibility(View.VISIBLE);
            // Each string becomes one row; the row's click handler later parses the set number
            // back out of this exact text, so the prefix must stay unchanged.
            quesListView.setAdapter(new ListAdapter(this, android.R.id.list, reviewList));
        } else {
            quesListView.setVisibility(View.GONE);
            noReview.setVisibility(View.VISIBLE);
            noReview.setAlpha(0f);
            // The message text and the home link are set when the three-second fade starts, so
            // they appear together with the message.
            noReview.animate().alpha(1f).withLayer().setDuration(3000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    noReview.setText(R.string.review_no_review_qns_in_lesson);
                    playNowText.setVisibility(View.VISIBLE);
                    playNowText.setOnClickListener(view -> {
                        Constants.playRawFile(R.raw.click);
                        // Clearing the listener before launching stops a repeated tap from
                        // starting HomePageActivity twice.
                        playNowText.setOnClickListener(null);
                        Intent i = new Intent(ReviewActivity.this, HomePageActivity.class);
                        startActivity(i);
                        finish();
                    });
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // While the menu is showing, back only closes it and the screen stays.
        if (menuOpened)
            closeMenuPage();
        else {
            // Otherwise each element fades out over one second and the header slides up by twice
            // its own height.
            viewLineReviewTitle.setAlpha(1f);
            viewLineReviewTitle.animate().alpha(0f).setDuration(1000).withLayer().start();
            playNowText.setAlpha(1f);
            playNowText.animate().alpha(0f).setDuration(1000).withLayer().start();
            noReview.setAlpha(1f);
            noReview.animate().alpha(0f).setDuration(1000).withLayer().start();
            reviewMenuIcon.setAlpha(1f);
            reviewMenuIcon.animate().alpha(0f).setDuration(1000).withLayer().start();
            headingLayout.animate().translationY(-(headingLayout.getHeight()*2)).setDuration(1000).withLayer().start();
            quesListView.setAlpha(1f);
            // The return to HomePageActivity with tabSelected 4 is tied to the end of the list's
            // fade, so the exit animation plays out before this activity finishes.
            quesListView.animate()
                    .alpha(0f).setDuration(1000)
                    .withLayer().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Intent i = new Intent(ReviewActivity.this, HomePageActivity.class);
                    i.putExtra("tabSelected", 4);
                    startActivity(i);
                    finish();
                }
            }).start();
        }
    }

    /**
     * Each opening replaces the container's content with a fresh SlidingMenuNewFragment and hides
     * the icon; commitAllowingStateLoss lets the commit go through even after the activity state
     * has been saved, in which case this transaction is not kept if the state is restored.
     */
    private void openMenuPage() {
        reviewMenuContainerLayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.reviewMenuContainerLayout, sFragment = new SlidingMenuNewFragment());
        fragmentTransaction.commitAllowingStateLoss();
        menuOpened = true;
        reviewMenuIcon.setVisibility(View.INVISIBLE);
        reviewMenuIcon.setEnabled(false);
    }

    /**
     * The container is hidden and the icon restored only after 450 ms; until then menuOpened stays
     * true, so a back press in that window posts another delayed reset.
     */
    public void closeMenuPage() {
        new Handler().postDelayed(() -> {
            reviewMenuContainerLayout.setVisibility(View.INVISIBLE);
            reviewMenuIcon.setOnClickListener(onClickOpenMenu);
            menuOpened = false;
            reviewMenuIcon.setVisibility(View.VISIBLE);
            reviewMenuIcon.setEnabled(true);
        }, 450);
    }

    /**
     * Renders each "Review for Set N" string as a lesson_item_row with its done marker hidden, and
     * turns a tap on the row into the launch of that review set.
     */
    private class ListAdapter extends ArrayAdapter {
        private ArrayList mList;

        ListAdapter(Context context, int textViewResourceId, ArrayList list) {
            super(context, textViewResourceId, list);
            // mList is the list passed to ArrayAdapter, and getView reads items from it by
            // position.
            mList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when the list offers one; a row is inflated only otherwise.
            View v = convertView;
            try {
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent drops the layout params set on the row layout's
                    // root element.
                    v = vi.inflate(R.layout.lesson_item_row, null);
                }
                String chosen_item = (String) mList.get(position);
                if (chosen_item != null) {
                    ((TextView) v.findViewById(R.id.title)).setText(chosen_item);
                    v.findViewById(R.id.done_layout).setVisibility(View.GONE);
                    // "Review for Set " is 15 characters long, so substring(15) of "Review for Set
                    // 2" is "2", which is stored as ReviewNum before ThemeActivity starts.
                    v.setOnClickListener(v1 -> {
                        Constants.playRawFile(R.raw.click);
                        Intent i = new Intent(ReviewActivity.this, ThemeActivity.class);
                        // the set number follows the "Review for Set " prefix
                        StoreRetrieveDetails.getInstance().storeIntegerProgress("ReviewNum",
                                Integer.parseInt(chosen_item.substring(15)));
                        i.putExtra("type", "Review");
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "view in review list clicked");
                        map.put("parent", "ReviewActivity");
                        Constants.tagEvent("button", map);

                        // nextInt(4) returns 0 to 3 and each value maps to one theme, so the four
                        // themes are equally likely.
                        switch (new Random().nextInt(4)){
                            case 1:
                                i.putExtra("theme", "plane");
                                break;
                            case 2:
                                i.putExtra("theme", "block");
                                break;
                            case 3:
                                i.putExtra("theme", "bubble");
                                break;
                            case 0:
                            default:
                                i.putExtra("theme", "car");
                        }

                        StringBuilder keywords = new StringBuilder();
                        int reviewNumber = Integer.parseInt(chosen_item.substring(15).trim());
                        List<String> reviewKeywords = TinyDB.getInstance().getListString("reviewKeywords");
                        // The set's keywords are the ten entries of the stored reviewKeywords list
                        // starting at (N-1)*10, cut to reviewCount % 10 entries when the set would
                        // run past reviewCount; e.g. set 2 with 23 reviews takes indices 10 to 19.
                        int fromIndex = (reviewNumber-1) * 10;
                        int reviewCount = (int) CourseInfo.getInstance().getReviewCount();
                        int toIndex = fromIndex + (fromIndex+10>reviewCount? reviewCount%10 : 10);
                        List<String> list = reviewKeywords.subList(fromIndex, toIndex);
                        // At most the first four keywords are joined with ", " and no trailing
                        // separator, e.g. "a, b, c, d".
                        int howMany = Math.min(list.size(), 4);
                        for(int i1=0; i1<howMany; i1++){
                            keywords.append(list.get(i1)).append(i1 < howMany - 1 ? ", " : "");
                        }
                        i.putExtra("lessonName", "Review");
                        i.putExtra("lessonKeywords", keywords.toString());
                        // The set id is RV plus the set number zero-padded to four digits, so set
                        // 2 becomes RV0002; Locale.US keeps the digits ASCII whatever the device
                        // locale.
                        i.putExtra("set_id", "RV"+String.format(Locale.US, "%04d", reviewNumber));
                        startActivity(i);
                        // Finishing here means back from ThemeActivity does not return to this
                        // list.
                        finish();
                    });
                }
            } catch (Exception e) {
                // An exception while building the row is only printed, and the row is returned as
                // it stands.
                e.printStackTrace();
            }
            return v;
        }
    }
}
