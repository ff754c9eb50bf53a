/*
 * Drives the progress screen: a four-bar accuracy graph with a swipeable detail page per skill, a
 * corporate leaderboard card, a words-learnt panel with search and word details, and a badge grid
 * that opens a carousel. onCreateView binds the views, loads word lists from cursors held on
 * ApplicationClass, picks the badge set for the career, starts the animations and requests ranking
 * data, which setLeaderBoardAdapter and SavePercentageData then take in. The panels share the
 * currentlyOpened state, which the back-key handler set up in onResume reads. Open handlers drop
 * their own click listener, and a delayed Handler post installs the close handler once the
 * animation ends.
 */
package com.zensatra.enterprise.mainPackage.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.database.databaseFile.KeyWordDbOperations;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.mainPackage.progress.accuracy.AccuracyData;
import com.zensatra.enterprise.mainPackage.progress.accuracy.PolygraphFragment;
import com.zensatra.enterprise.mainPackage.progress.accuracy.PolygraphFragmentAdapter;
import com.zensatra.enterprise.mainPackage.progress.accuracy.PolygraphFragmentInteraction;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.LeaderBoardClass;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.LeaderBoardRankingFragment;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.TopperInfo;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.ixdador.model.model.Leaderboard;
import com.ixdador.model.model.LeaderboardData;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.wang.avi.AVLoadingIndicatorView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.support.toast.ToastCompat;

/**
 * This class handles all the detailing given in the progress pages.
 */

public class ProgressFragment extends BaseFragment {
    /**
     * Only the value zero lets the leaderboard card open, and each close path sets it back to
     * zero.
     */
    int currentlyOpened = 0;/*1: accuracy, 3: ranking fragment, 4: words learnt, 5: milestone*/

    /**
     * Two pulsing circles behind the words-learnt count; the light one is visible only while the
     * pulse runs, since startWordsLearntAnim shows it and stopWordsLearntAnimation hides it.
     */
    private View greyCircleView, lightGreyCircleView;
    //these animators make the grey circles animate
    private ObjectAnimator greyCircleScaleX, greyCircleScaleY, lightGreyCircleScaleX, lightGreyCircleScaleY;

    /**
     * Host activity cast to OnDataPass in onAttachToContext and cleared in onDetach.
     */
    private OnDataPass mListener;
    private View mBarSpeakingView, mBarReadingView, mBarWritingView, mBarListeningView, mBarGraphSeparatorView;
    /**
     * Per-skill accuracy read from the arguments in onCreate. onCreateView dereferences all four,
     * so the fragment must be built through newInstance.
     */
    private AccuracyData mSpeakingData, mReadingData, mWritingData, mListeningData;
    /**
     * Holds the four detail pages in bar order (speaking, reading, writing, listening), so pager
     * index 0 to 3 matches the bar ids that onClick_Bar switches on.
     */
    private final List<PolygraphFragment> mPolygraphFragmentList = new ArrayList<>();
    ViewPager mPolygraphContainerViewPager;
    /**
     * mIsPolygraphShown is true once a bar tap has slid the pager open; mIsFirstNLastAnimated
     * keeps the first and last page from replaying their animation each time the pager settles on
     * them again.
     */
    boolean mIsPolygraphShown = false, mIsFirstNLastAnimated;
    /**
     * Page whose expanded flag was set last, so the next bar tap can clear it and a collapse can
     * reset its contents.
     */
    private int mLastShowPolyGraphIndex = 0;
    /**
     * Static, so the ranking data that setLeaderBoardAdapter and SavePercentageData store here is
     * shared by every instance and readable from other classes.
     */
    public static LeaderBoardClass leaderBoardClass = new LeaderBoardClass();
    FragmentActivity currentActivity;
    RelativeLayout centerRankLayout;

    /**
     * Maps each capitalized keyword to the row number it came from in the current cursor; the
     * parallel string lists below are indexed by that same row number.
     */
    private HashMap<String, Integer> wordsLearned = new HashMap<>();
    private ImageView bgCircleRankCorporate;
    private ImageView crownCorporate;
    private ImageView trophyIcon;
    private ImageView topper1ImageCorporate;
    private ImageView topper2ImageCorporate;
    private ImageView topper3ImageCorporate;
    private ImageView searchWordIcon;
    private ImageView speakOutWord;
    private ImageView rightRibbon;
    private ImageView leftRibbon;
    private ImageView menuIconContainer;
    private TextView cardTitleCorporate;
    private AppCompatTextView mileStoneDescription;
    private TextView mileStoneTitle;
    private TextView rankTextCorporate;
    private TextView textForTopper1ImageCorporate;
    private TextView textForTopper2ImageCorporate;
    private TextView textForTopper3ImageCorporate;
    private TextView keyWordAccuracyValue;
    private TextView keyWordLastSeen;
    private FrameLayout searchLayout;
    private RelativeLayout milestoneClickedLayout;

    private AutoCompleteTextView searchWordsLearnt;

    /**
     * Word last opened in the details card; while it is empty, attemptQuestionOnClick starts
     * nothing.
     */
    String wordsLearntClickedString = "";
    private StoreRetrieveDetails storeRetrieveDetails;
    private LinearLayout keyWordAccuracy;
    private AppCompatTextView attemptQuestionText;
    private FeatureCoverFlow mCarouselView;
    private MileStoneAdapter milestoneAdapter;
    /**
     * containerRanking is the activity's ranking container, looked up each time the full
     * leaderboard opens.
     */
    FrameLayout topper1LayoutCorporate, topper2LayoutCorporate, topper3LayoutCorporate, containerRanking;
    RelativeLayout leaderBoardLayout;


    private FrameLayout viewAllCorporate, wordsLearntWhiteBg, wordDetails;
    private RelativeLayout layoutCorporate, mAccuracyTitleTextView;
    private RelativeLayout progressFragmentPage, wordsLearntDetailsLayout, badgeDescLayout;
    /**
     * wordsLearntQID holds what getQuestionDetailsFromKeyword returned for the open word and is
     * passed on when the user attempts questions.
     */
    private String topper1Name, topper1Pic, topper2Name, topper2Pic, topper3Name, topper3Pic, wordsLearntQID = "";
    private RelativeLayout ribbonLayout, badgesUnlockedLay;
    private LinearLayout errorLayoutRanking;
    NestedScrollView nested;
    /**
     * Badge names, descriptions and preference keys for the current career, with logos holding the
     * locked or unlocked image of each; all four share indexes, so logos[i] belongs to
     * badgeName[i].
     */
    private String[] badgeName;
    private String[] badgeDesc;
    private String[] badgePref;
    private int[] logos;
    /**
     * Display width and height in pixels, read once in onCreateView; most sizes, offsets and
     * scroll targets below are percentages of them.
     */
    int width, height;
    DisplayMetrics displayMetrics;
    AVLoadingIndicatorView loadingRanking;
    TextView errorCauseRanking;
    /**
     * Points at either the learned-words or the words-left cursor from ApplicationClass, depending
     * on the selected tab; wordsLearnedShowing reads whichever one is set.
     */
    Cursor cursor;
    private RelativeLayout wordsLearntLineIcon, wordsLearntCountLayout;
    RelativeLayout mMoreProgressContainerLinearLayout;
    private LinearLayout wordsLearntTextLayout;
    RelativeLayout wholeProgressLayout, progressTitleLayout, gridViewLayout;
    private RelativeLayout collapseAccuracy;
    private LinearLayout detailHeading, detailsLayoutParent;
    private LinearLayout writingTextLayout, speakingTextLayout, readingTextLayout, listeningTextLayout;
    private LinearLayout wordsLearntTabs, badgeTitleLayout, trophyIconLayout;
    private TableRow accuracyTextLayout;
    private TableLayout mBarGraphContainerTableLayout;
    /**
     * Shimmer over the leaderboard card, running until ranking data arrives or the request cannot
     * be made.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    TextView milestoneTextLine;
    private TextView noWordsLeft, tapTextWordsLearnt, progressText;
    /**
     * Parallel to the cursor rows: entry i of each list comes from row i, so the row numbers kept
     * in wordsLearned and in each RowItem index them directly.
     */
    private ArrayList<String> translatedWordArray;
    private ArrayList<String> pronunciationArray;
    private ArrayList<String> descriptionArray;
    private ArrayList<String> synonymArray;
    private ArrayList<String> verbNounArray;
    /**
     * RowItems sorted by keyword for the sticky list; each still carries its original row number.
     */
    private ArrayList<RowItem> wordsArray;
    /**
     * Titles of wordsArray in the same sorted order, feeding the autocomplete; cleared only in
     * wordsLearnedShowing and refilled by addAutoFillAdapter.
     */
    private ArrayList<String> wordsArrayString;
    /**
     * Keywords in cursor order, so indexOf on it yields a row number that can index the parallel
     * lists.
     */
    private ArrayList<String> newWordsArray;
    private ArrayList<TopperInfo> topperClassList;
    private DatabaseHelper dbHelper;
    private TTSManager ttsManager;
    private View wordsLearntLine1, wordsLearntLine2, wordsLearntLine3, view;
    private View wordsLearntViewLine, wordsLeftViewLine, wordsLearntTabUnderline;
    private AppCompatTextView wordsLearntText;
    private FrameLayout detailsLayoutMain;
    private StickyListHeadersListView wordsLearntListView;
    private TextView grammar, wordsLeftTabText;
    TextView pronunciation, description, synonymWords, translatedWord, wordsLearntCountText, wordsLearntTabText;
    private ImageView collapseMilestone;
    private Typeface semiBoldTypeFace;
    private BottomBar bottomBar;
    /**
     * Carousel position to open at, set by the badge grid click and read by showCarousel.
     */
    private int scrollPos = 0;
    private int countUnlockBadges = 0;
    /**
     * Checked by the list's item click; showWordDetails sets it true again once the new word's
     * texts are in place.
     */
    private boolean clickEnabled = true;
    /**
     * Attached only while the accuracy pager is open: onClick_Bar adds it and accuracyCollapsed
     * removes it.
     */
    final ViewPager.OnPageChangeListener onPageChange_polygraphViewPager = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {


        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Every state change, not only idle, is tagged as a swipe event with the state number
            // in its name.
            Map<String, Object> tagMap = new HashMap<>();
            tagMap.put("name", "accuracy graph " + state);
            tagMap.put("parent", "ProgressFragment");
            Constants.tagEvent("swipe", tagMap);

            // Once a swipe settles, the page now showing replays its contents animation, subject
            // to the first-and-last rule below.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                final PolygraphFragmentAdapter polygraphFragmentAdapter = (PolygraphFragmentAdapter) mPolygraphContainerViewPager.getAdapter();

                final int lIndex = mPolygraphContainerViewPager.getCurrentItem();

                if (polygraphFragmentAdapter == null) {
                    return;
                }

                // the first and last pages animate only once until another page is reached
                if (lIndex == 0 || (lIndex + 1) == polygraphFragmentAdapter.getCount()) {
                    if (mIsFirstNLastAnimated) {
                        return;
                    } else {
                        mIsFirstNLastAnimated = true;
                    }
                } else {
                    mIsFirstNLastAnimated = false;
                }

                final PolygraphFragment polygraphFragment = polygraphFragmentAdapter.getItem(lIndex);

                polygraphFragment.animateContents();

            }
        }
    };

    /**
     * Screen width in pixels, refreshed each time setAdapterRanking runs and used to size the
     * topper images.
     */
    private int SCREEN_WIDTH;
    /**
     * Created in onCreateView, so its posts run on the main thread; every delayed step in the
     * class goes through it.
     */
    private Handler handler;
    /**
     * Shared by the collapse arrow and, while the carousel is open, the badges header, so tapping
     * either closes the milestone panel.
     */
    View.OnClickListener collapse_milestone_part = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            milestoneCollapsed();
            Constants.playRawFile(R.raw.button_click);
        }
    };

    /**
     * Fills the sticky list and autocomplete from wordsArray; sortWords calls it after sorting, so
     * the list shows words alphabetically. wordsArrayString is appended to, not cleared, so it
     * relies on wordsLearnedShowing having cleared it. The dropdown is 80% of screen width, offset
     * by 5%: on a 1080 px wide screen, 864 px wide starting 54 px in.
     */
    private void addAutoFillAdapter() {

        for (RowItem item : wordsArray) {
            wordsArrayString.add(item.getTitle());
        }
        StickyListAdapter adapter = new StickyListAdapter(currentActivity, wordsArray);
        wordsLearntListView.setAdapter(adapter);
        if (wordsArray.size() <= 0) {
            noWordsLeft.setVisibility(View.VISIBLE);
        } else {
            noWordsLeft.setVisibility(View.GONE);
        }
        ArrayAdapter<String> adapterAuto = new ArrayAdapter<>
                (currentActivity, R.layout.spinner_dropdown_item,
                        wordsArrayString);
        searchWordsLearnt.setDropDownWidth(width * 80 / 100);
        searchWordsLearnt.setDropDownHorizontalOffset(width * 5 / 100);

        searchWordsLearnt.setAdapter(adapterAuto);


    }

    /**
     * Builds one RowItem per key with its row number, in the map's iteration order: arbitrary for
     * the HashMap used while reading the cursor, sorted for the TreeMap from sortWords.
     */
    private ArrayList<RowItem> addToAdapter(Map<String, Integer> words) {
        ArrayList<RowItem> rowItems = new ArrayList<RowItem>();
        for (String key : words.keySet()
                ) {
            rowItems.add(new RowItem(key, words.get(key)));
        }

        return rowItems;
    }

    /**
     * Slides the two outer icon lines back to rest over 500 ms, undoing closeToArrowAnimation.
     * Only after the same 500 ms does a tap on the header close the whole panel; until then the
     * header has no listener, because onClickCloseWordDetails removed it.
     */
    private void arrowToCloseAnimation() {
        ObjectAnimator line1Animator = ObjectAnimator.ofFloat(wordsLearntLine1, "translationX", 0f);
        line1Animator.setDuration(500);
        line1Animator.start();

        ObjectAnimator line3Animator = ObjectAnimator.ofFloat(wordsLearntLine3, "translationX", 0f);
        line3Animator.setDuration(500);
        line3Animator.start();
        handler.postDelayed(() -> {
            wordsLearntTextLayout.setOnClickListener(onClickCloseWordsLearnt);
        }, 500);

    }

    /**
     * This function closes milestone tab.
     */
    private void milestoneCollapsed() {

        // Undoes what the badge grid click and showCarousel set up: state back to zero, the
        // header's collapse listener removed, and the scroll view brought back to the bottom of
        // the progress page over one second.
        Map<String, Object> tagMap = new HashMap<>();
        tagMap.put("name", "milestone(collapse)");
        tagMap.put("parent", "ProgressFragment");
        Constants.tagEvent("button", tagMap);

        currentlyOpened = 0;
        badgesUnlockedLay.setOnClickListener(null);

        ObjectAnimator animatorListview = ObjectAnimator.ofInt(nested, "scrollY", new int[]{(progressFragmentPage.getBottom())});
        animatorListview.setDuration(1000);
        animatorListview.start();
        collapseMilestone.setAlpha(1.0f);
        collapseMilestone.animate().alpha(0.0f).withLayer().setDuration(1000).start();

        milestoneClickedLayout.setVisibility(View.GONE);
        collapseMilestone.setVisibility(View.GONE);

        // A touch listener that returns false, together with nested scrolling turned back on,
        // gives the page its normal scrolling again.
        nested.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ViewCompat.setNestedScrollingEnabled(nested, true);

    }

    private void closeToArrowAnimation() {

        ObjectAnimator line1Animator = ObjectAnimator.ofFloat(wordsLearntLine1, "translationX", wordsLearntLine1.getWidth() / 2);
        line1Animator.setDuration(300);
        line1Animator.start();
        ObjectAnimator line3Animator = ObjectAnimator.ofFloat(wordsLearntLine3, "translationX", -wordsLearntLine3.getWidth() / 2);
        line3Animator.setDuration(300);
        line3Animator.start();
        handler.postDelayed(() -> {
            wordsLearntTextLayout.setOnClickListener(onClickCloseWordDetails);
        }, 300);

    }

    /**
     * Stores the four AccuracyData values under the keys onCreate reads back, plus the result id
     * under its own key. A fragment made with the plain constructor would reach onCreateView with
     * null data.
     */
    public static ProgressFragment newInstance(AccuracyData speakingData, AccuracyData readingData,
                                               AccuracyData writingData, AccuracyData listeningData,
                                               String idResult) {
        final ProgressFragment progressFragment = new ProgressFragment();
        final Bundle lBundle = new Bundle();
        lBundle.putParcelable("arg_speaking_data", speakingData);
        lBundle.putParcelable("arg_reading_data", readingData);
        lBundle.putParcelable("arg_writing_data", writingData);
        lBundle.putParcelable("arg_listening_data", listeningData);
        lBundle.putString("set_id", idResult);
        progressFragment.setArguments(lBundle);

        return progressFragment;
    }

    /**
     * Each settled carousel position becomes currentPos, which the share icon reads, and swaps in
     * that badge's title and description.
     */
    private FeatureCoverFlow.OnScrollPositionListener onScrollListener() {
        return new FeatureCoverFlow.OnScrollPositionListener() {
            @Override
            public void onScrolledToPosition(int position) {
                currentPos = position;
                mileStoneTitle.setText(badgeName[position]);
                mileStoneDescription.setText(badgeDesc[position]);
            }

            @Override
            public void onScrolling() {

            }
        };
    }

    /**
     * Reads the first three corporate toppers from leaderBoardClass, so it needs a stored list of
     * at least three entries; setLeaderBoardAdapter calls it only with more than three.
     */
    private void setAdapterRanking() {

        topper3Name = leaderBoardClass.getTopperCorporate().get(2).getFirstName();
        topper1Name = leaderBoardClass.getTopperCorporate().get(0).getFirstName();
        topper2Name = leaderBoardClass.getTopperCorporate().get(1).getFirstName();
        topper3Pic = leaderBoardClass.getTopperCorporate().get(2).getPic();
        topper1Pic = leaderBoardClass.getTopperCorporate().get(0).getPic();
        topper2Pic = leaderBoardClass.getTopperCorporate().get(1).getPic();

        // Null or blank names become "Zensatra Player", so the initial taken with substring(0, 1)
        // below always has a character. Only spaces are stripped for the test, so a name of only
        // spaces counts as blank.
        if (topper3Name != null) {
            if (topper3Name.replace(" ", "").equals("")) {
                topper3Name = "Zensatra Player";
            }
        } else {
            topper3Name = "Zensatra Player";
        }

        if (topper1Name != null) {
            if (topper1Name.replace(" ", "").equals("")) {
                topper1Name = "Zensatra Player";
            }
        } else {
            topper1Name = "Zensatra Player";
        }

        if (topper2Name != null) {
            if (topper2Name.replace(" ", "").equals("")) {
                topper2Name = "Zensatra Player";
            }
        } else {
            topper2Name = "Zensatra Player";
        }


        // Ranks 1 to 3 show the circle and crown with the rank in gold; rank 4 or lower hides both
        // and uses grey text.
        if (leaderBoardClass.getRankCorporate() > 3) {
            bgCircleRankCorporate.setVisibility(View.GONE);
            crownCorporate.setVisibility(View.GONE);
            rankTextCorporate.setTextColor(Color.parseColor("#5c5c5c"));

        } else {
            bgCircleRankCorporate.setVisibility(View.VISIBLE);
            crownCorporate.setVisibility(View.VISIBLE);
            rankTextCorporate.setTextColor(Color.parseColor("#FFBB25"));

        }
        // Screen width is read again here so the image sizes follow the current display.
        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        SCREEN_WIDTH = metrics.widthPixels;

        rankTextCorporate.setText(String.valueOf(leaderBoardClass.getRankCorporate()));
        cardTitleCorporate.setText(String.format(Locale.ENGLISH, "Among %s users", CompanyClass.getInstance().getCompanyData().getCompanyName()));

        // Each topper picture is cached as dataDir/imgs/<name>.png, the name coming from
        // topperCacheName for the slot and picture. A cached file loads resized to a square 23.7%
        // of screen width: 1080 px gives (int) 255.96, so 255 px. Without the file, a download
        // starts unless the picture is null or "none", and a coloured background from ColorPicker
        // with the name's upper-case initial shows instead.
        String topper1FileName = LeaderBoardRankingFragment.topperCacheName(1, topper1Pic);
        File fileTopper1 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topper1FileName + ".png");
        if (fileTopper1.exists()) {
            Transformation transformation = new RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidthDp((float) 0).cornerRadiusDp(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).oval(false).build();
            Picasso.get().load(fileTopper1).resize(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f)), ((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).transform(transformation).into(topper1ImageCorporate);
            textForTopper1ImageCorporate.setVisibility(View.GONE);

        } else {
            if (topper1Pic != null) {
                if (!topper1Pic.equalsIgnoreCase("none")) {
                    Constants.downloadLogo(topper1Pic, topper1FileName);
                }
            }
            topper1ImageCorporate.setImageResource(LeaderBoardRankingFragment.ColorPicker(topper1Name));
            String text = topper1Name.substring(0, 1).toUpperCase();
            textForTopper1ImageCorporate.setText(text);
            textForTopper1ImageCorporate.setVisibility(View.VISIBLE);
        }

        // The second and third toppers follow the same cached-file-or-initial steps as the first.
        String topper2FileName = LeaderBoardRankingFragment.topperCacheName(2, topper2Pic);
        File fileTopper2 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topper2FileName + ".png");
        if (fileTopper2.exists()) {
            Transformation transformation = new RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidthDp((float) 0).cornerRadiusDp(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).oval(false).build();
            Picasso.get().load(fileTopper2).resize(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f)), ((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).transform(transformation).into(topper2ImageCorporate);
            textForTopper2ImageCorporate.setVisibility(View.GONE);
        } else {
            if (topper2Pic != null) {
                if (!topper2Pic.equalsIgnoreCase("none")) {
                    Constants.downloadLogo(topper2Pic, topper2FileName);
                }
            }
            topper2ImageCorporate.setImageResource(LeaderBoardRankingFragment.ColorPicker(topper2Name));
            String text = topper2Name.substring(0, 1).toUpperCase();
            textForTopper2ImageCorporate.setText(text);
            textForTopper2ImageCorporate.setVisibility(View.VISIBLE);
        }

        String topper3FileName = LeaderBoardRankingFragment.topperCacheName(3, topper3Pic);
        File fileTopper3 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topper3FileName + ".png");
        if (fileTopper3.exists()) {
            Transformation transformation = new RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidthDp((float) 0).cornerRadiusDp(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).oval(false).build();
            Picasso.get().load(fileTopper3).resize(((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f)), ((int) ((float) SCREEN_WIDTH * 23.7f / 100.0f))).transform(transformation).into(topper3ImageCorporate);
            textForTopper3ImageCorporate.setVisibility(View.GONE);
        } else {
            if (topper3Pic != null) {
                if (!topper3Pic.equalsIgnoreCase("none")) {
                    Constants.downloadLogo(topper3Pic, topper3FileName);
                }
            }
            topper3ImageCorporate.setImageResource(LeaderBoardRankingFragment.ColorPicker(topper3Name));
            String text = topper3Name.substring(0, 1).toUpperCase();
            textForTopper3ImageCorporate.setText(text);
            textForTopper3ImageCorporate.setVisibility(View.VISIBLE);
        }


        // Opening the full leaderboard is allowed only with no panel open. The listener removes
        // itself first, so further taps do nothing until the back-key handler in onResume installs
        // it again after popping. LeaderBoardRankingFragment, with position 0, replaces the
        // activity's container_ranking on the back stack; commitAllowingStateLoss lets the commit
        // run even after the activity state is saved.
        layoutCorporate.setOnClickListener(v -> {
            if (currentlyOpened == 0) {
                layoutCorporate.setOnClickListener(null);

                currentlyOpened = 3;

                containerRanking = ((HomePageActivity) currentActivity).findViewById(R.id.container_ranking);
                containerRanking.removeAllViews();
                containerRanking.setVisibility(View.VISIBLE);

                FragmentManager fm = currentActivity.getSupportFragmentManager();
                Fragment f = new LeaderBoardRankingFragment();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.addToBackStack("LBRF");
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                f.setArguments(bundle);
                transaction.replace(R.id.container_ranking, f);
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Fills the details card for a word: index selects the entry in the parallel lists, and
     * wordsKey is the word itself.
     */
    private void setTexts(int position, String wordsKey) {

        // Each single quote is doubled, as SQL string literals require, before the keyword goes to
        // the two database lookups.
        if (wordsKey.contains("'")) {
            wordsKey = wordsKey.replace("'", "''");
        }
        // A non-empty question lookup shows the attempt link and then the word's stats, looked up
        // in lower case; a null or empty lookup hides the link and leaves the accuracy and
        // last-seen rows as they were.
        wordsLearntQID = dbHelper.getQuestionDetailsFromKeyword(wordsKey);
        if (wordsLearntQID != null) {
            if (!wordsLearntQID.equals("")) {
                attemptQuestionText.setVisibility(View.VISIBLE);
                attemptQuestionText.setOnClickListener(attemptQuestionOnClick);
                KeyWordDbOperations keyWordDbOperations = new KeyWordDbOperations(currentActivity);
                Cursor wordCursor = keyWordDbOperations.readWordsLearntDb(wordsKey.toLowerCase(Locale.ENGLISH));
                if (wordCursor != null) {
                    if (wordCursor.getCount() >= 1) {
                        wordCursor.moveToFirst();
                        keyWordAccuracy.setVisibility(View.VISIBLE);
                        keyWordLastSeen.setVisibility(View.VISIBLE);
                        // The date is the first ten characters of column 2; accuracy is column 4
                        // over column 3 times 100, so 3 of 4 shows "75.0% ". An empty date shows
                        // no last-seen text.
                        String lastSeenDate = wordCursor.getString(2).substring(0, 10);
                        float percentage = (((float) wordCursor.getInt(4) / (float) wordCursor.getInt(3)) * 100);
                        keyWordAccuracyValue.setTypeface(semiBoldTypeFace);
                        keyWordAccuracyValue.setText(String.format("%s%% ", String.valueOf(percentage)));

                        keyWordLastSeen.setText(lastSeenDate.equals("") ? "" : "Last Seen: " + lastSeenDate);
                    } else {
                        keyWordAccuracy.setVisibility(View.GONE);
                        keyWordLastSeen.setVisibility(View.GONE);
                    }
                    wordCursor.close();

                } else {
                    keyWordAccuracy.setVisibility(View.GONE);
                    keyWordLastSeen.setVisibility(View.GONE);
                }

            } else {
                attemptQuestionText.setVisibility(View.GONE);
            }
        } else {
            attemptQuestionText.setVisibility(View.GONE);
        }

        translatedWord.setVisibility(View.VISIBLE);

        translatedWord.setText(wordsKey);


        // Grammar line: for a non-English app language the translation comes first, then the word
        // class after " - ". Translation "casa" with class "noun" reads "casa - noun"; only the
        // class reads "noun"; with neither the line is hidden.
        String grammarText = "";
        if (!storeRetrieveDetails.getLang().equals("en")) {
            if (translatedWordArray.get(position) != null) {
                if (!translatedWordArray.get(position).equals("")) {
                    grammarText = translatedWordArray.get(position);
                }
            }
        }

        if (verbNounArray.get(position) != null) {
            if (!verbNounArray.get(position).equals("")) {

                if (grammarText.equals("")) {
                    grammarText = verbNounArray.get(position);
                } else {
                    grammarText += " - " + verbNounArray.get(position);
                }

            }
        }
        if (grammarText.equals("")) {
            grammar.setVisibility(View.GONE);
        } else {
            grammar.setVisibility(View.VISIBLE);
            grammar.setText(grammarText);
        }


        // Pronunciation, description and synonyms each show only when their entry is neither null
        // nor empty; pronunciation and synonyms get a label from string resources in front.
        if (pronunciationArray.get(position) != null) {
            if (!pronunciationArray.get(position).equals("")) {
                pronunciation.setVisibility(View.VISIBLE);
                pronunciation.setText(String.format("%s: %s", getResources().getText(R.string.wordProgress_meaning), pronunciationArray.get(position)));

            } else {
                pronunciation.setVisibility(View.GONE);
            }
        } else {
            pronunciation.setVisibility(View.GONE);
        }


        if (descriptionArray.get(position) != null) {
            if (!descriptionArray.get(position).equals("")) {
                description.setText(descriptionArray.get(position));
                description.setVisibility(View.VISIBLE);

            } else {
                description.setVisibility(View.GONE);
            }
        } else {
            description.setVisibility(View.GONE);
        }

        if (synonymArray.get(position) != null) {
            if (!synonymArray.get(position).equals("")) {
                synonymWords.setText(String.format("%s: %s", getResources().getText(R.string.wordProgress_synonyms), synonymArray.get(position)));
                synonymWords.setVisibility(View.VISIBLE);
            } else {
                synonymWords.setVisibility(View.GONE);
            }
        } else {
            synonymWords.setVisibility(View.GONE);
        }

        // Fades the new texts in: the heading over 500 ms, the children of detailsLayoutParent
        // from index 1 on after 100 ms, and the attempt link after 200 ms, mirroring the fade-out
        // showWordDetails runs before swapping words.
        detailHeading.setAlpha(0.0f);
        detailHeading.animate().alpha(1.0f).setDuration(500).withLayer().start();

        for (int i = 1; i < detailsLayoutParent.getChildCount(); i++) {
            detailsLayoutParent.getChildAt(i).setAlpha(0.0f);
            detailsLayoutParent.getChildAt(i).animate().alpha(1.0f).setDuration(500).setStartDelay(100).withLayer().start();
        }
        attemptQuestionText.animate().alpha(1.0f).setDuration(500).setStartDelay(200).withLayer().start();

    }

    /**
     * The name falls back from the profile first name to the stored user name, and then to "zensatra
     * player" when that is empty.
     */
    private void shareScreenshot(File imagePath) {
        // Builds the message "<name> has unlocked <badge> badge ..." from currentPos and passes it
        // with the image to Constants.generateBranchLink.
        StoreRetrieveDetails details = StoreRetrieveDetails.getInstance();
        String userName;
        userName = details.userModelComplete.getFirstName();
        if (userName == null) {
            userName = details.getStringUserDetails("userName", "");
        }
        if (userName.equalsIgnoreCase("")) {
            userName = "zensatra player";
        }
        String mesg = userName + " has unlocked " + badgeName[currentPos] + " badge on zensatra!";
        Constants.generateBranchLink(currentActivity, imagePath, mesg);
    }

    /**
     * Runs when the scroll to the milestone panel ends. Builds the carousel over logos, jumps to
     * scrollPos and shows that badge's title and description; later positions update them through
     * onScrollListener. The ribbon drops from a quarter of its height above, 30 px for a 120 px
     * ribbon, over one second; the title and description stay invisible until it lands, then fade
     * in over 600 ms.
     */
    final void showCarousel() {
        milestoneAdapter = new MileStoneAdapter(currentActivity, logos);
        mCarouselView.setAdapter(milestoneAdapter);
        mCarouselView.setAlignTime(1000);
        mCarouselView.setOnScrollPositionListener(onScrollListener());
        mCarouselView.getSelectedItemId();
        mCarouselView.setVisibility(View.VISIBLE);

        mCarouselView.scrollToPosition(scrollPos);
        mileStoneTitle.setText(badgeName[scrollPos]);
        mileStoneDescription.setText(badgeDesc[scrollPos]);
        // While the carousel is open a tap on the badges header also collapses it;
        // milestoneCollapsed removes this listener again.
        badgesUnlockedLay.setOnClickListener(collapse_milestone_part);
        collapseMilestone.setOnClickListener(collapse_milestone_part);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ribbonLayout, "translationY", -(ribbonLayout.getHeight() / 4), 0);
        animator.setDuration(1000);
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                ribbonLayout.setVisibility(View.VISIBLE);
                mileStoneTitle.setVisibility(View.INVISIBLE);
                badgeDescLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

                mileStoneTitle.setAlpha(0.0f);
                mileStoneTitle.animate().alpha(1.0f).withLayer().setDuration(600).start();
                badgeDescLayout.setAlpha(0.0f);
                badgeDescLayout.animate().alpha(1.0f).withLayer().setDuration(600).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mileStoneTitle.setVisibility(View.VISIBLE);
                        badgeDescLayout.setVisibility(View.VISIBLE);
                    }
                }).start();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        try {
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes wordsArrayString for wordsLearntClickedString; index picks the entry in the
     * parallel lists that setTexts reads. The search field is faded and disabled while a word is
     * open and re-enabled when the card closes.
     */
    private void showWordDetails(int position, int index, String word) {
        closeToArrowAnimation();
        searchWordIcon.setAlpha(0.0f);
        searchWordsLearnt.setAlpha(0.0f);
        searchWordIcon.setEnabled(false);
        searchWordsLearnt.setEnabled(false);
        // The disabled search gives up the focus; the back key is read from the focused root view.
        progressFragmentPage.requestFocus();

        wordsLearntClickedString = wordsArrayString.get(position);
        // The speak icon reads the word aloud through TTSManager with the user's gender, and does
        // nothing when there is no manager.
        speakOutWord.setOnClickListener(v -> {
            if (ttsManager != null) {
                ttsManager.speak(word, storeRetrieveDetails.getUserGender(), 1, null);
            }
        });
        // Moves the count layout so its centre sits at half the screen height: a 2000 px screen
        // and a 400 px layout give y = 1000 - 200 = 800.
        wordsLearntCountLayout.animate().y((height * 50 / 100) - (wordsLearntCountLayout.getHeight() / 2)).setDuration(505).withLayer().start();

        // First open: the card slides down from 35% of screen height above over 500 ms and the
        // texts are set once it lands. Already open: the current texts fade out over 500 ms and
        // the new ones go in at 600 ms, after the fade has finished.
        if (!wordDetailsOpened) {
            wordDetailsOpened = true;
            wordDetails.setVisibility(View.VISIBLE);
            wordDetails.setTranslationY(-height * 35 / 100);
            wordDetails.animate().translationY(0).setDuration(500).withLayer().start();
            attemptQuestionText.setAlpha(0.0f);
            handler.postDelayed(() -> {
                detailsLayoutMain.setVisibility(View.VISIBLE);
                setTexts(index, word);
                clickEnabled = true;
            }, 500);
        } else {
            detailHeading.animate().alpha(0.0f).setDuration(500).withLayer().start();
            for (int i = 1; i < detailsLayoutParent.getChildCount(); i++) {
                detailsLayoutParent.getChildAt(i).setAlpha(1.0f);
                detailsLayoutParent.getChildAt(i).animate().alpha(0.0f).setDuration(500).setStartDelay(100).withLayer().start();
            }

            handler.postDelayed(() -> {
                setTexts(index, word);
                clickEnabled = true;
            }, 600);
        }

    }

    /**
     * Runs once from the first global layout pass: fades the title, accuracy header, bar table and
     * pager in over 500 ms, re-enables the bottom bar and menu icon, then starts the circle pulse.
     */
    private void startEntryAnim() {
        progressTitleLayout.setAlpha(0);
        progressTitleLayout.animate().alpha(1.0f).withLayer().setDuration(500).start();

        mAccuracyTitleTextView.setAlpha(0);
        mAccuracyTitleTextView.animate().alpha(1.0f).withLayer().setDuration(500).start();

        mBarGraphContainerTableLayout.setAlpha(0);
        mBarGraphContainerTableLayout.animate().alpha(1.0f).withLayer().setDuration(500).start();

        mPolygraphContainerViewPager.setAlpha(0);
        mPolygraphContainerViewPager.animate().alpha(1.0f).withLayer().setDuration(500).start();
        bottomBar.enableClicks();
        menuIconContainer.setEnabled(true);

        startWordsLearntAnim();

    }

    /**
     * Pulses each circle between scale 1.0 and 1.1, 1250 ms each way, without end; the light
     * circle runs 300 ms behind the grey one. Each call makes new animators and stores them in the
     * fields, and stopWordsLearntAnimation stops only the ones currently held there.
     */
    private void startWordsLearntAnim() {
        lightGreyCircleView.setVisibility(View.VISIBLE);
        greyCircleScaleX = ObjectAnimator.ofFloat(greyCircleView, "scaleX", 1.0f, 1.1f);
        greyCircleScaleX.setDuration(1250);
        greyCircleScaleX.setRepeatMode(ObjectAnimator.REVERSE);
        greyCircleScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        greyCircleScaleX.start();

        greyCircleScaleY = ObjectAnimator.ofFloat(greyCircleView, "scaleY", 1.0f, 1.1f);
        greyCircleScaleY.setDuration(1250);
        greyCircleScaleY.setRepeatMode(ObjectAnimator.REVERSE);
        greyCircleScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        greyCircleScaleY.start();

        lightGreyCircleScaleX = ObjectAnimator.ofFloat(lightGreyCircleView, "scaleX", 1.0f, 1.1f);
        lightGreyCircleScaleX.setDuration(1250);
        lightGreyCircleScaleX.setStartDelay(300);
        lightGreyCircleScaleX.setRepeatMode(ObjectAnimator.REVERSE);
        lightGreyCircleScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        lightGreyCircleScaleX.start();

        lightGreyCircleScaleY = ObjectAnimator.ofFloat(lightGreyCircleView, "scaleY", 1.0f, 1.1f);
        lightGreyCircleScaleY.setDuration(1250);
        lightGreyCircleScaleY.setStartDelay(300);
        lightGreyCircleScaleY.setRepeatMode(ObjectAnimator.REVERSE);
        lightGreyCircleScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        lightGreyCircleScaleY.start();
    }

    /**
     * Stops the four pulse animators if they were ever started and hides the light circle; the
     * grey circle stays and is scaled by the panel handlers.
     */
    private void stopWordsLearntAnimation() {

        if (greyCircleScaleX != null) {
            greyCircleScaleX.removeAllListeners();
            greyCircleScaleX.cancel();
            greyCircleScaleX.end();
        }
        if (greyCircleScaleY != null) {
            greyCircleScaleY.removeAllListeners();
            greyCircleScaleY.cancel();
            greyCircleScaleY.end();
        }
        if (lightGreyCircleScaleX != null) {
            lightGreyCircleScaleX.removeAllListeners();
            lightGreyCircleScaleX.cancel();
            lightGreyCircleScaleX.end();
        }
        if (lightGreyCircleScaleY != null) {
            lightGreyCircleScaleY.removeAllListeners();
            lightGreyCircleScaleY.cancel();
            lightGreyCircleScaleY.end();
        }
        lightGreyCircleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds every word list from cursor, which the tab handlers point at one of two cursors.
     * All lists are cleared first so switching tabs does not mix rows. Each keyword gets an
     * upper-case first letter ("apple" becomes "Apple") and maps to its row number, while the
     * other columns go into the parallel lists at that row. A missing or empty cursor hides the
     * list and shows the no-words message.
     */
    private void wordsLearnedShowing() {

        int count = 0;
        try {
            newWordsArray.clear();
            wordsArrayString.clear();
            wordsArray.clear();
            translatedWordArray.clear();
            verbNounArray.clear();
            pronunciationArray.clear();
            descriptionArray.clear();
            synonymArray.clear();
            wordsLearned.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (cursor != null && cursor.getCount() > 0) {

                wordsLearntListView.setVisibility(View.VISIBLE);
                noWordsLeft.setVisibility(View.GONE);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                    keyword = keyword.substring(0, 1).toUpperCase(Locale.ENGLISH) + keyword.substring(1);

                    // A keyword that repeats keeps only its last row number in the map, while the
                    // parallel lists keep an entry for every row.
                    wordsLearned.put(keyword, count++);
                    String translatedString = cursor.getString(cursor.getColumnIndex(storeRetrieveDetails.getLangDB()));
                    String verbNoun = cursor.getString(cursor.getColumnIndex("word_classification"));
                    String pronunciationString = cursor.getString(cursor.getColumnIndex("pronounciation"));
                    String descString = cursor.getString(cursor.getColumnIndex("definition"));
                    String synonymString = cursor.getString(cursor.getColumnIndex("synonyms"));
                    newWordsArray.add(keyword);
                    // Rebuilt from the whole map on each row; sortWords then replaces it with the
                    // sorted version.
                    wordsArray = addToAdapter(wordsLearned);

                    translatedWordArray.add(translatedString);
                    verbNounArray.add(verbNoun);
                    pronunciationArray.add(pronunciationString);
                    descriptionArray.add(descString);
                    synonymArray.add(synonymString);
                    cursor.moveToNext();
                }
                sortWords();
            } else {
                wordsLearntListView.setVisibility(View.INVISIBLE);
                noWordsLeft.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // A failure here, such as an empty keyword in substring, is reported to Crashlytics
            // and leaves the lists filled up to that row.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Copies the values for keys 5, 10, 20, 25, 30, 40 and 50 into integer maps: from "General"
     * for the general list, and from "Corp" for the corporate list. Each value goes through
     * toString and Float.parseFloat and is truncated, so 37.8 becomes 37. Keys absent from the
     * response are left out of the map.
     */
    public void SavePercentageData(Leaderboard rankingObject) {
        HashMap<String, Integer> map;
        map = new HashMap<>();
        if (rankingObject.getData().getPercentage().containsKey("General")) {
            final LinkedTreeMap generalPercentages = (LinkedTreeMap) rankingObject.getData().getPercentage().get("General");
            if (generalPercentages.containsKey("5")) {
                map.put("5", (int) Float.parseFloat(generalPercentages.get("5").toString()));
            }
            if (generalPercentages.containsKey("10")) {
                map.put("10", (int) Float.parseFloat(generalPercentages.get("10").toString()));
            }
            if (generalPercentages.containsKey("20")) {
                map.put("20", (int) Float.parseFloat(generalPercentages.get("20").toString()));
            }
            if (generalPercentages.containsKey("25")) {
                map.put("25", (int) Float.parseFloat(generalPercentages.get("25").toString()));
            }
            if (generalPercentages.containsKey("30")) {
                map.put("30", (int) Float.parseFloat(generalPercentages.get("30").toString()));
            }
            if (generalPercentages.containsKey("40")) {
                map.put("40", (int) Float.parseFloat(generalPercentages.get("40").toString()));
            }
            if (generalPercentages.containsKey("50")) {
                map.put("50", (int) Float.parseFloat(generalPercentages.get("50").toString()));
            }
            leaderBoardClass.setGeneralPercentList(map);
        }
        // The company values go into a map of their own, stored as the corporate list.
        if (rankingObject.getData().getPercentage().containsKey("Corp")) {
            // "Corp" is itself a map keyed by corporate id; only this company's entry is read, and
            // without it the corporate list is not set.
            if (((LinkedTreeMap) rankingObject.getData().getPercentage().get("Corp")).containsKey(CompanyClass.getInstance().getCompanyData().getIdCorporate())) {
                map = new HashMap<>();
                final LinkedTreeMap corporatePercentages = (LinkedTreeMap) ((LinkedTreeMap) rankingObject.getData().getPercentage().get("Corp")).get(CompanyClass.getInstance().getCompanyData().getIdCorporate());
                if (corporatePercentages.containsKey("5")) {
                    map.put("5", (int) Float.parseFloat(corporatePercentages.get("5").toString()));
                }
                if (corporatePercentages.containsKey("10")) {
                    map.put("10", (int) Float.parseFloat(corporatePercentages.get("10").toString()));
                }
                if (corporatePercentages.containsKey("20")) {
                    map.put("20", (int) Float.parseFloat(corporatePercentages.get("20").toString()));
                }
                if (corporatePercentages.containsKey("25")) {
                    map.put("25", (int) Float.parseFloat(corporatePercentages.get("25").toString()));
                }
                if (corporatePercentages.containsKey("30")) {
                    map.put("30", (int) Float.parseFloat(corporatePercentages.get("30").toString()));
                }
                if (corporatePercentages.containsKey("40")) {
                    map.put("40", (int) Float.parseFloat(corporatePercentages.get("40").toString()));
                }
                if (corporatePercentages.containsKey("50")) {
                    map.put("50", (int) Float.parseFloat(corporatePercentages.get("50").toString()));
                }
                leaderBoardClass.setCorporatePercentList(map);
            }
        }
        // Set to true whether or not either section was present, pairing with the false stored
        // before the ranking request in onCreateView.
        storeRetrieveDetails.storeBooleanCompletion("rankDataCalled", true);
    }

    //interface for Accuracy Data pass
    public interface OnDataPass {

        /**
         * Called from onCreateView with View.VISIBLE to show the host's profile icons.
         */
        void setIconsProfileVisibility(int visible);

    }

    /**
     * Below API 23 the listener is also resolved here; the Context overload at the end of the
     * class resolves it on every version.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * A host that is not an OnDataPass fails at once with a message naming it. A context that is
     * not a FragmentActivity leaves mListener null.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        try {
            mListener = (OnDataPass) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDataPass");
        }
    }

    /**
     * Reads back the four skill data objects that newInstance stored; without arguments they stay
     * null.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        final Bundle lBundle = getArguments();
        if (lBundle != null) {
            mSpeakingData = lBundle.getParcelable("arg_speaking_data");
            mReadingData = lBundle.getParcelable("arg_reading_data");
            mWritingData = lBundle.getParcelable("arg_writing_data");
            mListeningData = lBundle.getParcelable("arg_listening_data");
        }
        new ObjectAnimator();
    }

    /**
     * Binds every view and wires the panels; sizing that depends on real view sizes waits for
     * global layout listeners that remove themselves after one pass. setRetainInstance keeps this
     * instance, and fields such as mPolygraphFragmentList, across configuration changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        view = inflater.inflate(R.layout.fragment_progress, container, false);
        Constants.tagScreen("Progress fragment");
        setRetainInstance(true);
        // The nineoldandroids frame delay is static, so 10 ms applies to every animator from that
        // library in the process.
        ValueAnimator.setFrameDelay(10);
        ValueAnimator.setFrameDelay(10);
        // The activity is read once and kept in currentActivity for all later view lookups and
        // contexts.
        currentActivity = new WeakReference<>(getActivity()).get();
        accuracyTextLayout = (TableRow) view.findViewById(R.id.progress_header);
        loadingRanking = view.findViewById(R.id.loading_ranking);
        errorCauseRanking = view.findViewById(R.id.errorText);
        leaderBoardLayout = view.findViewById(R.id.leaderboard_layout);
        centerRankLayout = view.findViewById(R.id.center_rank_layout);
        errorLayoutRanking = view.findViewById(R.id.error_layout_ranking);
        viewAllCorporate = view.findViewById(R.id.view_all_corporate);

        // The activity's loading bar is hidden as the page appears.
        ProgressBar loadApp = currentActivity.findViewById(R.id.progress_bar_zensatra);
        loadApp.setVisibility(View.GONE);

        handler = new Handler();


        dbHelper = DatabaseHelper.getInstance();
        CourseInfo.getInstance();


        mAccuracyTitleTextView = (RelativeLayout) view.findViewById(R.id.title_accuracy);
        collapseAccuracy = (RelativeLayout) view.findViewById(R.id.collapse_accuracy);
        collapseAccuracy.setOnClickListener(collapse_accuracy_part);
        collapseMilestone = (ImageView) view.findViewById(R.id.collapse_milestone_part);
        Picasso.get().load(R.drawable.ic_collapse_arrow_icon).into(collapseMilestone);
        collapseMilestone.setOnClickListener(collapse_milestone_part);

        TextView unlockedCountText = (TextView) view.findViewById(R.id.badges_unlocked_count_text);

        attemptQuestionText = (AppCompatTextView) view.findViewById(R.id.attempt_questions_text);
        keyWordAccuracy = (LinearLayout) view.findViewById(R.id.key_word_accuracy);
        keyWordAccuracyValue = (TextView) view.findViewById(R.id.key_word_accuracy_value);
        keyWordLastSeen = (TextView) view.findViewById(R.id.key_word_last_seen);

        mPolygraphContainerViewPager = (ViewPager) view.findViewById(R.id.polygraph_container);

        progressFragmentPage = (RelativeLayout) view.findViewById(R.id.progress_fragment_page);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        //ranking
        topper1LayoutCorporate = (FrameLayout) view.findViewById(R.id.topper_1_layout_corporate);
        topper2LayoutCorporate = (FrameLayout) view.findViewById(R.id.topper_2_layout_corporate);
        topper3LayoutCorporate = (FrameLayout) view.findViewById(R.id.topper_3_layout_corporate);
        cardTitleCorporate = (TextView) view.findViewById(R.id.card_title_corporate);
        bgCircleRankCorporate = (ImageView) view.findViewById(R.id.bg_circle_corporate);
        crownCorporate = (ImageView) view.findViewById(R.id.crown_corporate);
        rankTextCorporate = (TextView) view.findViewById(R.id.rank_text_corporate);
        topper1ImageCorporate = (ImageView) view.findViewById(R.id.topper_1_image_corporate);
        topper2ImageCorporate = (ImageView) view.findViewById(R.id.topper_2_image_corporate);
        topper3ImageCorporate = (ImageView) view.findViewById(R.id.topper_3_image_corporate);
        textForTopper1ImageCorporate = (TextView) view.findViewById(R.id.text_for_topper_1_image_corporate);
        textForTopper2ImageCorporate = (TextView) view.findViewById(R.id.text_for_topper_2_image_corporate);
        textForTopper3ImageCorporate = (TextView) view.findViewById(R.id.text_for_topper_3_image_corporate);
        layoutCorporate = view.findViewById(R.id.layout_corporate);
        trophyIcon = view.findViewById(R.id.trophy_icon);
        Picasso.get().load(R.drawable.ic_trophy_zensatra_too).into(trophyIcon);

        // The trophy flips in from edge-on at 90 degrees and fades in, both over 400 ms.
        trophyIcon.setRotationY(90);
        trophyIcon.animate().rotationY(0).withLayer().setDuration(400).start();
        trophyIcon.setAlpha(0);
        trophyIcon.animate().alpha(1).withLayer().setDuration(400).start();

        View bottom = currentActivity.findViewById(R.id.lrly2);
        bottom.setTranslationY(0);
        bottomBar = currentActivity.findViewById(R.id.lrly2);


        progressText = (TextView) view.findViewById(R.id.progress_text);
        progressTitleLayout = (RelativeLayout) view.findViewById(R.id.progress_title_layout);

        storeRetrieveDetails.getCurrentJobPosition();

        //Start Bar Graph Votes View
        mBarSpeakingView = view.findViewById(R.id.bar_votes_fill_dislike);
        mBarReadingView = view.findViewById(R.id.bar_votes_fill_first);
        mBarWritingView = view.findViewById(R.id.bar_votes_fill_second);
        mBarListeningView = view.findViewById(R.id.bar_votes_fill_like);
        mBarGraphSeparatorView = view.findViewById(R.id.bar_grach_separator);

        TextView speakingVotesCountTextView = (TextView) view.findViewById(R.id.votes_count_dislike);
        TextView readingVotesCountTextView = (TextView) view.findViewById(R.id.votes_count_first);
        TextView writingVotesCountTextView = (TextView) view.findViewById(R.id.votes_count_second);
        TextView listeningVotesCountTextView = (TextView) view.findViewById(R.id.votes_count_like);

        speakingTextLayout = (LinearLayout) view.findViewById(R.id.speaking_text_layout);
        writingTextLayout = (LinearLayout) view.findViewById(R.id.writing_text_layout);
        readingTextLayout = (LinearLayout) view.findViewById(R.id.reading_text_layout);
        listeningTextLayout = (LinearLayout) view.findViewById(R.id.listening_text_layout);
        wholeProgressLayout = view.findViewById(R.id.parent_layout);
        trophyIconLayout = view.findViewById(R.id.trophy_icon_layout);
        wordsLearntCountLayout = view.findViewById(R.id.words_learnt_count_layout);
        wordsLearntWhiteBg = view.findViewById(R.id.words_learnt_white_bg);
        searchLayout = view.findViewById(R.id.search_layout);
        searchWordsLearnt = (AutoCompleteTextView) view.findViewById(R.id.search_words_learnt);
        searchWordIcon = view.findViewById(R.id.search_word_icon);
        Picasso.get().load(R.drawable.ic_search_zensatra).into(searchWordIcon);
        speakOutWord = view.findViewById(R.id.speak_out_icon);

        Picasso.get().load(R.drawable.ic_main_word_learnt).into(speakOutWord);

        wordsLearntTextLayout = view.findViewById(R.id.words_learnt_text_layout);
        greyCircleView = view.findViewById(R.id.grey_circle);
        lightGreyCircleView = view.findViewById(R.id.light_grey_circle);

        wordsLearntDetailsLayout = view.findViewById(R.id.words_learnt_details_layout);
        wordsLearntText = view.findViewById(R.id.words_learnt_text);
        wordsLearntCountText = view.findViewById(R.id.words_learnt_count_text);
        // The count shown is the number of rows in the learned-words cursor, or 0 when there is no
        // cursor.
        try {
            if (ApplicationClass.wordsLearnedCursor != null) {
                if (ApplicationClass.wordsLearnedCursor.getCount() > 0) {
                    wordsLearntCountText.setText(String.valueOf(ApplicationClass.wordsLearnedCursor.getCount()));
                } else {
                    wordsLearntCountText.setText("0");
                }
            } else {
                wordsLearntCountText.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wordDetails = view.findViewById(R.id.word_details);
        wordsLearntLine1 = view.findViewById(R.id.words_learnt_line_1);
        wordsLearntLine2 = view.findViewById(R.id.words_learnt_line_2);
        wordsLearntLine3 = view.findViewById(R.id.words_learnt_line_3);

        wordsLearntLineIcon = view.findViewById(R.id.words_learnt_line_icon);
        wordsLearntTabText = view.findViewById(R.id.words_learnt_tab_text);
        wordsLeftTabText = view.findViewById(R.id.words_left_tab_text);
        noWordsLeft = view.findViewById(R.id.no_words_left);
        tapTextWordsLearnt = view.findViewById(R.id.tap_text_words_learnt);
        wordsLearntViewLine = view.findViewById(R.id.words_learnt_view_line);
        wordsLeftViewLine = view.findViewById(R.id.words_left_view_line);
        wordsLearntTabs = view.findViewById(R.id.words_learnt_tabs);
        wordsLearntTabUnderline = view.findViewById(R.id.words_learnt_tab_underline);

        detailsLayoutMain = view.findViewById(R.id.details_layout_main);
        detailsLayoutParent = view.findViewById(R.id.details_layout_parent);
        detailHeading = view.findViewById(R.id.details_heading);

        wordsLearntListView = view.findViewById(R.id.words_learnt_list_view);
        // A row tap opens its details: the row number comes from the Integer tag on the row's
        // first child, and the title from wordsArray at the same list position.
        wordsLearntListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickEnabled) {
                    int index = (Integer) ((ViewGroup) view).getChildAt(0).getTag();
                    showWordDetails(position, index, wordsArray.get(position).getTitle());
                }
            }
        });

        // The first tap on the words-learnt header opens the panel; the open and close handlers
        // keep swapping this listener as the panel and card open and close.
        wordsLearntTextLayout.setOnClickListener(newWordsLearntClicked);

        ttsManager = TTSManager.getInstance();

        // Search hides the keyboard, then looks the typed text up exactly, case included, in
        // newWordsArray; since keywords start upper-case, "Apple" matches where "apple" does not.
        // After 500 ms it opens the match, passing its row number as both arguments, or shows "No
        // word matched".
        searchWordIcon.setOnClickListener(v -> {

            View view1 = currentActivity.getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }

            int position = newWordsArray.indexOf(searchWordsLearnt.getText().toString());
            handler.postDelayed(() -> {
                if (position != -1) {
                    showWordDetails(position, position, newWordsArray.get(position));
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "No word matched", Toast.LENGTH_SHORT).show();
                }
            }, 500);

        });

        nested = (NestedScrollView) currentActivity.findViewById(R.id.main_page_scroll_view);
        // The list asks its parents not to intercept the touch, so the outer scroll view does not
        // take the list's scrolls; returning false lets the list handle the event itself.
        View.OnTouchListener touchListener = (v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        };
        wordsLearntListView.setOnTouchListener(touchListener);

        nested = (NestedScrollView) currentActivity.findViewById(R.id.main_page_scroll_view);

        ViewCompat.setNestedScrollingEnabled(nested, true);
        // The page starts scrolled to the top, with nested scrolling on and touches passed
        // through.
        nested.requestFocus();
        nested.smoothScrollTo(0, 0);


        nested.setOnTouchListener((v, event) -> false);

        // Asks the host to show its profile icons, which needs mListener set in onAttachToContext.
        mListener.setIconsProfileVisibility(View.VISIBLE);

        Typeface regularTypeFace = ResourcesCompat.getFont(currentActivity, R.font.montserrat_regular);
        semiBoldTypeFace = ResourcesCompat.getFont(currentActivity, R.font.montserrat_semi_bold);

        mBarGraphContainerTableLayout = (TableLayout) view.findViewById(R.id.votes_layout);
        mMoreProgressContainerLinearLayout = (RelativeLayout) view.findViewById(R.id.more_progress_layout);
        gridViewLayout = view.findViewById(R.id.grid_view_layout);
        translatedWord = view.findViewById(R.id.translated_word);
        translatedWord.setTypeface(semiBoldTypeFace);
        grammar = view.findViewById(R.id.grammar);
        pronunciation = view.findViewById(R.id.pronunciation);
        description = view.findViewById(R.id.description);
        synonymWords = view.findViewById(R.id.synonym_words);


        leftRibbon = view.findViewById(R.id.left_ribbon);
        rightRibbon = view.findViewById(R.id.right_ribbon);
        // After the first layout, sizes are set as screen percentages and the entry animation
        // starts; the listener removes itself first so this happens once. On a 2000 px high screen
        // the grey circle is 440 px and the light one 540 px.
        progressFragmentPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progressFragmentPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The trophy column is a quarter of the root view's width; the header text layout
                // is 23% of screen height wide.
                trophyIconLayout.getLayoutParams().width = view.getWidth() * 25 / 100;
                trophyIconLayout.invalidate();
                trophyIconLayout.requestLayout();
                wordsLearntTextLayout.getLayoutParams().width = height * 23 / 100;
                wordsLearntTextLayout.invalidate();
                wordsLearntTextLayout.requestLayout();

                greyCircleView.getLayoutParams().height = height * 22 / 100;
                greyCircleView.getLayoutParams().width = height * 22 / 100;
                greyCircleView.invalidate();
                greyCircleView.requestLayout();

                lightGreyCircleView.getLayoutParams().height = height * 27 / 100;
                lightGreyCircleView.getLayoutParams().width = height * 27 / 100;
                lightGreyCircleView.invalidate();
                lightGreyCircleView.requestLayout();

                // On a 1080 px wide screen the count layout is 583 px high with a 32 px top
                // margin.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) wordsLearntCountLayout.getLayoutParams();
                layoutParams.setMargins(0, width * 3 / 100, 0, 0);
                layoutParams.height = width * 54 / 100;
                wordsLearntCountLayout.setLayoutParams(layoutParams);
                wordsLearntCountLayout.invalidate();
                wordsLearntCountLayout.requestLayout();

                // Search row 16%, white backdrop 17% and word card 50% of screen height: 320, 340
                // and 1000 px on a 2000 px screen.
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
                layoutParams1.height = height * 16 / 100;
                searchLayout.setLayoutParams(layoutParams1);
                searchLayout.invalidate();
                searchLayout.requestLayout();

                wordsLearntWhiteBg.getLayoutParams().height = height * 17 / 100;
                wordsLearntWhiteBg.invalidate();
                wordsLearntWhiteBg.requestLayout();


                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) wordDetails.getLayoutParams();

                layoutParams2.height = height * 50 / 100;
                wordDetails.setLayoutParams(layoutParams2);
                wordDetails.invalidate();
                wordDetails.requestLayout();

                // The words panel starts 18.5% of screen height down and is 40% high, 370 px and
                // 800 px on a 2000 px screen.
                ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) wordsLearntDetailsLayout.getLayoutParams();
                layoutParams3.setMargins(0, (int) (height * 18.5f / 100), 0, 0);
                layoutParams3.height = height * 40 / 100;
                wordsLearntDetailsLayout.setLayoutParams(layoutParams3);
                wordsLearntDetailsLayout.invalidate();
                wordsLearntDetailsLayout.requestLayout();

                // The line icon is a square 8% of screen width, 86 px on a 1080 px screen.
                wordsLearntLineIcon.getLayoutParams().width = width * 8 / 100;
                wordsLearntLineIcon.getLayoutParams().height = width * 8 / 100;


                startEntryAnim();
            }
        });
        // Milestone panel is 70% of screen height with 5% bottom padding; the badge grid click
        // later sets it to 75%.
        progressFragmentPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progressFragmentPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                milestoneClickedLayout.getLayoutParams().height = (int) (height * 70.0f / 100.0f);
                milestoneClickedLayout.setLayoutParams(milestoneClickedLayout.getLayoutParams());
                milestoneClickedLayout.setPadding(0, 0, 0, (int) (height * 5.0f / 100.0f));

            }
        });

        newWordsArray = new ArrayList<>();
        wordsArray = new ArrayList<>();
        wordsArrayString = new ArrayList<>();
        verbNounArray = new ArrayList<>();
        translatedWordArray = new ArrayList<>();
        pronunciationArray = new ArrayList<>();
        descriptionArray = new ArrayList<>();
        synonymArray = new ArrayList<>();


        // The page opens on the learned-words tab.
        cursor = ApplicationClass.wordsLearnedCursor;

        wordsLearnedShowing();


        wordsLearntTabText.setTypeface(semiBoldTypeFace);

        wordsLeftTabText.setTypeface(regularTypeFace);

        // Words-left tab: disabling the tapped tab stops a reload of the list already shown. An
        // open details card is closed first, by binding the header to the close-card handler and
        // clicking it. Then cursor switches to the words-left cursor and the lists are rebuilt.
        wordsLeftTabText.setOnClickListener(v -> {
            wordsLeftTabText.setEnabled(false);
            wordsLearntTabText.setEnabled(true);
            wordsLearntTabText.setTypeface(regularTypeFace);
            wordsLeftTabText.setTypeface(semiBoldTypeFace);

            if (wordDetailsOpened) {
                wordsLearntTextLayout.setOnClickListener(onClickCloseWordDetails);
                wordsLearntTextLayout.performClick();
            }
            wordsLeftViewLine.setVisibility(View.VISIBLE);
            wordsLearntViewLine.setVisibility(View.INVISIBLE);

            cursor = ApplicationClass.wordsLeftCursor;
            wordsLearnedShowing();
        });
        // The learned tab mirrors the words-left tab, switching back to the learned-words cursor.
        wordsLearntTabText.setOnClickListener(v -> {

            wordsLeftTabText.setEnabled(true);
            wordsLearntTabText.setEnabled(false);
            wordsLearntTabText.setTypeface(semiBoldTypeFace);
            wordsLeftTabText.setTypeface(regularTypeFace);

            if (wordDetailsOpened) {
                wordsLearntTextLayout.setOnClickListener(onClickCloseWordDetails);
                wordsLearntTextLayout.performClick();
            }
            wordsLearntViewLine.setVisibility(View.VISIBLE);
            wordsLeftViewLine.setVisibility(View.INVISIBLE);
            cursor = ApplicationClass.wordsLearnedCursor;
            wordsLearnedShowing();
        });

        // The badge set follows the career: GE, BP, IN, EM, simple careers and the custom career
        // use the general set, RE and HO their own. A badge counts as unlocked when its preference
        // key is true under userBadges, which also picks its unlocked or locked image. Any other
        // career leaves badgeName and logos unset.
        String currentCareer = StoreRetrieveDetails.getInstance().getCurrentCareer();
        countUnlockBadges = 0;
        if (currentCareer.equals("GE") || currentCareer.equals("BP") ||
                currentCareer.equals("IN") || currentCareer.equals("EM")
                || Constants.simpleCareerSet.contains(currentCareer)
                || currentCareer.equalsIgnoreCase(storeRetrieveDetails.getCustomCareer())
        ) {

            logos = new int[(badgeName = Constants.badgeName).length];
            badgeDesc = Constants.badgeDesc;
            String[] badgeImages = Constants.GEBadgeImages;
            badgePref = Constants.badgePref;
            for (int i = 0; i < badgeName.length; i++) {
                logos[i] = storeRetrieveDetails.getBoolean("userBadges", badgePref[i]) ? Constants.unlockedBadgeImages[i] : Constants.lockedBadgeImages[i];
                if (storeRetrieveDetails.getBoolean("userBadges", badgePref[i])) {
                    countUnlockBadges += 1;
                }
            }
            unlockedCountText.setText(String.valueOf(countUnlockBadges));
        } else if (currentCareer.equals("RE")) {

            logos = new int[(badgeName = Constants.retBadgeName).length];
            badgeDesc = Constants.retBadgeDesc;
            String[] badgeImages = Constants.REBadgeImages;
            badgePref = Constants.retBadgePref;
            for (int i = 0; i < badgeName.length; i++) {
                logos[i] = storeRetrieveDetails.getBoolean("userBadges", badgePref[i]) ? Constants.retUnlockedBadgeImages[i] : Constants.lockedRetBadgeImages[i];
                if (storeRetrieveDetails.getBoolean("userBadges", badgePref[i])) {
                    countUnlockBadges += 1;
                }
            }
            unlockedCountText.setText(String.valueOf(countUnlockBadges));
        } else if (currentCareer.equals("HO")) {

            logos = new int[(badgeName = Constants.hospBadgeName).length];
            badgeDesc = Constants.hospBadgeDesc;
            String[] badgeImages = Constants.HOBadgeImages;
            badgePref = Constants.hospBadgePref;
            for (int i = 0; i < badgeName.length; i++) {
                logos[i] = storeRetrieveDetails.getBoolean("userBadges", badgePref[i]) ? Constants.hospUnlockedBadgeImages[i] : Constants.lockedHospBadgeImages[i];
                if (storeRetrieveDetails.getBoolean("userBadges", badgePref[i])) {
                    countUnlockBadges += 1;
                }
            }
            unlockedCountText.setText(String.valueOf(countUnlockBadges));
        }

        int[] badgeLogos = new int[6];
        String[] gridLabels = new String[6];

        int lastBadgeIndex = 0;

        // Only GE, RE and HO read a stored last-unlocked index; every other career keeps 0.
        try {
            switch (storeRetrieveDetails.getCurrentCareer()) {
                case "GE":
                    lastBadgeIndex = storeRetrieveDetails.getInt("userBadges", "lastUnlockedGE");
                    break;

                case "RE":
                    lastBadgeIndex = storeRetrieveDetails.getInt("userBadges", "lastUnlockedRet");
                    break;

                case "HO":
                    lastBadgeIndex = storeRetrieveDetails.getInt("userBadges", "lastUnlockedHosp");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            lastBadgeIndex = 0;
        }


        // five badges around the last unlocked one are shown, the sixth cell opens all badges
        int firstIndex = lastBadgeIndex - 2;
        // The window of five badges is clamped inside the list. With 10 badges, last 4 gives
        // badges 2 to 6, last 1 gives 0 to 4, and last 8 gives 8 + 3 > 9, so 5 to 9. An unset or
        // too short badge list throws inside the try and leaves the unfilled cells at zero with no
        // label.
        try {
            if (firstIndex < 0 || badgeName == null) {
                firstIndex = 0;
            } else if ((lastBadgeIndex + 3) > (badgeName.length - 1)) {
                firstIndex = badgeName.length - 5;
            }
            for (int count = 0; count < 5; count++) {
                badgeLogos[count] = logos[firstIndex + count];
                gridLabels[count] = badgeName[firstIndex + count];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sixth cell always carries the see-next label; its logo entry stays 0.
        gridLabels[5] = getResources().getString(R.string.progress_see_next_badges);
        CustomGrid adapter = new CustomGrid(currentActivity, gridLabels, badgeLogos);
        ExpandableHeightGridView gridview = (ExpandableHeightGridView) view.findViewById(R.id.grid_view);
        gridview.setAdapter(adapter);
        gridview.setExpanded(true);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.grid_view_layout_view_all);

        // A tap on the view-all area acts as a tap on the first cell, so the carousel opens at
        // firstBadgeIndex.
        linearLayout.setOnClickListener(v -> {
            gridview.performItemClick(gridview.getChildAt(0), 0, gridview.getChildAt(0).getId());
        });

        int firstBadgeIndex = firstIndex;
        // A grid tap opens the milestone panel: state 5, nested scrolling off, and scrollPos set
        // to the tapped badge's index in the full list, or 0 for the sixth cell; with
        // firstBadgeIndex 5, cell 2 opens badge 7. The collapse arrow fades in and drops from its
        // own height above, the page scrolls to the bottom of the progress layout over 1.5 s, and
        // showCarousel runs when that scroll ends.
        gridview.setOnItemClickListener((parent, v, position, id) -> {

            currentActivity.findViewById(R.id.lrly2).setTranslationY(0);

            ViewCompat.setNestedScrollingEnabled(nested, false);
            currentlyOpened = 5;
            if (position == 5) {
                scrollPos = 0;
            } else {
                scrollPos = position + firstBadgeIndex;
            }
            milestoneClickedLayout.getLayoutParams().height = height * 75 / 100;
            milestoneClickedLayout.invalidate();
            milestoneClickedLayout.requestLayout();
            milestoneClickedLayout.setVisibility(View.VISIBLE);
            collapseMilestone.setAlpha(0.0f);
            collapseMilestone.animate().alpha(1.0f).withLayer().setDuration(500).start();
            ObjectAnimator animator = ObjectAnimator.ofFloat(collapseMilestone, "translationY", -collapseMilestone.getHeight(), 0);
            animator.setDuration(1000);
            try {
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            collapseMilestone.setVisibility(View.VISIBLE);

            ObjectAnimator animatorListview1 = ObjectAnimator.ofInt(nested, "scrollY", new int[]{wholeProgressLayout.getBottom()});
            animatorListview1.setDuration(1500);
            animatorListview1.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

                }

                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    showCarousel();
                }

                @Override
                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                }

                @Override
                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                }
            });
            try {
                animatorListview1.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Bars are 35% of screen height and grow from the bottom (pivot at maxHeight) to each
        // skill's fraction: on a 2000 px screen a 60% skill reaches 0.6 × 700 = 420 px. All four
        // share one LayoutParams object, so they have the same full height.
        int maxHeight = getResources().getDisplayMetrics().heightPixels * 35 / 100;
        ViewGroup.LayoutParams barGraphLayoutParams = mBarSpeakingView.getLayoutParams();
        barGraphLayoutParams.height = maxHeight;

        // Percentages become scale fractions, so 45 becomes 0.45.
        final float lSpeakingDataPercentage = mSpeakingData.getPercentage() / 100.0f;
        final float lReadingDataPercentage = mReadingData.getPercentage() / 100.0f;
        final float lWritingDataPercentage = mWritingData.getPercentage() / 100.0f;
        final float lListeningDataPercentage = mListeningData.getPercentage() / 100.0f;

        mBarSpeakingView.setLayoutParams(barGraphLayoutParams);
        mBarReadingView.setLayoutParams(barGraphLayoutParams);
        mBarWritingView.setLayoutParams(barGraphLayoutParams);
        mBarListeningView.setLayoutParams(barGraphLayoutParams);

        mBarSpeakingView.setPivotY(maxHeight);
        mBarReadingView.setPivotY(maxHeight);
        mBarWritingView.setPivotY(maxHeight);
        mBarListeningView.setPivotY(maxHeight);

        mBarSpeakingView.setScaleY(0.0f);
        mBarReadingView.setScaleY(0.0f);
        mBarWritingView.setScaleY(0.0f);
        mBarListeningView.setScaleY(0.0f);

        speakingTextLayout.setVisibility(View.INVISIBLE);
        readingTextLayout.setVisibility(View.INVISIBLE);
        writingTextLayout.setVisibility(View.INVISIBLE);
        listeningTextLayout.setVisibility(View.INVISIBLE);

        // Labels show the percentage rounded to a whole number, so 59.6 shows "60%".
        speakingVotesCountTextView.setText(String.format(Locale.US, "%.0f%%", mSpeakingData.getPercentage()));
        readingVotesCountTextView.setText(String.format(Locale.US, "%.0f%%", mReadingData.getPercentage()));
        writingVotesCountTextView.setText(String.format(Locale.US, "%.0f%%", mWritingData.getPercentage()));
        listeningVotesCountTextView.setText(String.format(Locale.US, "%.0f%%", mListeningData.getPercentage()));


        com.nineoldandroids.animation.Animator scaleMaxSpeakingBar = ObjectAnimator.ofFloat(mBarSpeakingView, "scaleY", 0.0f, lSpeakingDataPercentage);

        com.nineoldandroids.animation.Animator scaleMaxReadingBar = ObjectAnimator.ofFloat(mBarReadingView, "scaleY", 0.0f, lReadingDataPercentage);

        com.nineoldandroids.animation.Animator scaleMaxWritingBar = ObjectAnimator.ofFloat(mBarWritingView, "scaleY", 0.0f, lWritingDataPercentage);

        com.nineoldandroids.animation.Animator scaleMaxListeningBar = ObjectAnimator.ofFloat(mBarListeningView, "scaleY", 0.0f, lListeningDataPercentage);

        com.nineoldandroids.animation.Animator animFadeinSpeaking = AnimatorInflater.loadAnimator(currentActivity, android.R.animator.fade_in);
        com.nineoldandroids.animation.Animator animFadeinReading = AnimatorInflater.loadAnimator(currentActivity, android.R.animator.fade_in);
        com.nineoldandroids.animation.Animator animFadeinWriting = AnimatorInflater.loadAnimator(currentActivity, android.R.animator.fade_in);
        com.nineoldandroids.animation.Animator animFadeinListening = AnimatorInflater.loadAnimator(currentActivity, android.R.animator.fade_in);

        animFadeinSpeaking.setTarget(speakingTextLayout);
        animFadeinReading.setTarget(readingTextLayout);
        animFadeinWriting.setTarget(writingTextLayout);
        animFadeinListening.setTarget(listeningTextLayout);

        scaleMaxSpeakingBar.setInterpolator(new DecelerateInterpolator());

        scaleMaxReadingBar.setInterpolator(new DecelerateInterpolator());

        scaleMaxWritingBar.setInterpolator(new DecelerateInterpolator());

        scaleMaxListeningBar.setInterpolator(new DecelerateInterpolator());

        scaleMaxSpeakingBar.setDuration(500);
        scaleMaxReadingBar.setDuration(500);
        scaleMaxWritingBar.setDuration(500);
        scaleMaxListeningBar.setDuration(500);


        // each bar starts when the previous one is half way through
        scaleMaxSpeakingBar.setStartDelay(300);

        // Start delays work out to speaking 300 ms, reading 550, writing 800 and listening 1050;
        // each label fade starts with its bar and makes the label visible as it begins.
        scaleMaxReadingBar.setStartDelay(scaleMaxSpeakingBar.getStartDelay() + (scaleMaxSpeakingBar.getDuration() / 2));

        scaleMaxWritingBar.setStartDelay(scaleMaxReadingBar.getStartDelay() + (scaleMaxReadingBar.getDuration() / 2));

        scaleMaxListeningBar.setStartDelay(scaleMaxWritingBar.getStartDelay() + (scaleMaxWritingBar.getDuration() / 2));

        animFadeinSpeaking.setStartDelay(scaleMaxSpeakingBar.getStartDelay());
        animFadeinReading.setStartDelay(scaleMaxReadingBar.getStartDelay());
        animFadeinWriting.setStartDelay(scaleMaxWritingBar.getStartDelay());
        animFadeinListening.setStartDelay(scaleMaxListeningBar.getStartDelay());

        animFadeinSpeaking.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);

                speakingTextLayout.setVisibility(View.VISIBLE);
            }

        });

        animFadeinReading.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);

                readingTextLayout.setVisibility(View.VISIBLE);
            }

        });

        animFadeinWriting.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);

                writingTextLayout.setVisibility(View.VISIBLE);
            }

        });

        animFadeinListening.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);

                listeningTextLayout.setVisibility(View.VISIBLE);
            }

        });

        try {
            scaleMaxSpeakingBar.start();
            scaleMaxReadingBar.start();
            scaleMaxWritingBar.start();
            scaleMaxListeningBar.start();

            animFadeinSpeaking.start();
            animFadeinReading.start();
            animFadeinWriting.start();
            animFadeinListening.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When any page starts animating, every other page is reset so it can animate afresh when
        // swiped to.
        final PolygraphFragmentInteraction lPolygraphFragmentInteraction = new PolygraphFragmentInteraction() {

            @Override
            public void onContentsAnimationStart(final com.nineoldandroids.animation.Animator animator) {
                super.onContentsAnimationStart(animator);

                final PolygraphFragmentAdapter lPolygraphFragmentAdapter = (PolygraphFragmentAdapter) mPolygraphContainerViewPager.getAdapter();

                final int lPagerCount = lPolygraphFragmentAdapter != null ? lPolygraphFragmentAdapter.getCount() : 0;

                for (int index = 0; index < lPagerCount; index++) {
                    if (index != mPolygraphContainerViewPager.getCurrentItem()) {
                        final PolygraphFragment lPolygraphFragment = lPolygraphFragmentAdapter.getItem(index);

                        lPolygraphFragment.resetContentsForAnimation();
                    }
                }
            }

        };

        // Each page gets its skill's title, attempts, correct answers and graph values, plus its
        // bar's colour; the cast needs each bar's background to be a ColorDrawable.
        final PolygraphFragment lSpeakingPolygraphFragment = PolygraphFragment.newInstance(
                mSpeakingData.getTitle(), mSpeakingData.getTotalQuestionAttempted(),
                mSpeakingData.getTotalCorrectAnswers(), mSpeakingData.getPolyGraphValues(),
                ((ColorDrawable) mBarSpeakingView.getBackground()).getColor());

        final PolygraphFragment lReadingPolygraphFragment = PolygraphFragment.newInstance(
                mReadingData.getTitle(), mReadingData.getTotalQuestionAttempted(),
                mReadingData.getTotalCorrectAnswers(), mReadingData.getPolyGraphValues(),
                ((ColorDrawable) mBarReadingView.getBackground()).getColor());

        final PolygraphFragment lWritingPolygraphFragment = PolygraphFragment.newInstance(
                mWritingData.getTitle(), mWritingData.getTotalQuestionAttempted(),
                mWritingData.getTotalCorrectAnswers(), mWritingData.getPolyGraphValues(),
                ((ColorDrawable) mBarWritingView.getBackground()).getColor());

        final PolygraphFragment lListeningPolygraphFragment = PolygraphFragment.newInstance(
                mListeningData.getTitle(), mListeningData.getTotalQuestionAttempted(),
                mListeningData.getTotalCorrectAnswers(), mListeningData.getPolyGraphValues(),
                ((ColorDrawable) mBarListeningView.getBackground()).getColor());

        lSpeakingPolygraphFragment.setPolygraphFragmentInteraction(lPolygraphFragmentInteraction);
        lReadingPolygraphFragment.setPolygraphFragmentInteraction(lPolygraphFragmentInteraction);
        lWritingPolygraphFragment.setPolygraphFragmentInteraction(lPolygraphFragmentInteraction);
        lListeningPolygraphFragment.setPolygraphFragmentInteraction(lPolygraphFragmentInteraction);

        // Cleared first because the retained instance keeps this list, and a second onCreateView
        // would otherwise add the four pages again.
        mPolygraphFragmentList.clear();
        mPolygraphFragmentList.add(lSpeakingPolygraphFragment);
        mPolygraphFragmentList.add(lReadingPolygraphFragment);
        mPolygraphFragmentList.add(lWritingPolygraphFragment);
        mPolygraphFragmentList.add(lListeningPolygraphFragment);

        final PolygraphFragmentAdapter lPolygraphFragmentAdapter = new PolygraphFragmentAdapter(
                getChildFragmentManager(), mPolygraphFragmentList);

        // The pages are child fragments of this fragment.
        mPolygraphContainerViewPager.setAdapter(lPolygraphFragmentAdapter);

        // After layout the pager takes the height of the first page measured without limits;
        // requestLayout only schedules a pass, so the height set after it still applies. The
        // separator then grows from the left over the bars' total time, 1050 + 500 = 1550 ms, and
        // only when it ends do the bars accept taps.
        mPolygraphContainerViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mPolygraphContainerViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final ViewGroup.LayoutParams lPagerLayoutParams = mPolygraphContainerViewPager.getLayoutParams();

                final View lPolygraphFragmentView = mPolygraphFragmentList.get(0).getView();

                mPolygraphContainerViewPager.invalidate();
                mPolygraphContainerViewPager.requestLayout();

                if (lPolygraphFragmentView != null) {
                    lPolygraphFragmentView.measure(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED);

                    lPagerLayoutParams.height = lPolygraphFragmentView.getMeasuredHeight();
                }


                mBarGraphSeparatorView.setPivotX(0.0f);

                final com.nineoldandroids.animation.ObjectAnimator lBarGraphSeparatorScaleXObjectAnimator = ObjectAnimator.ofFloat(mBarGraphSeparatorView, "scaleX", 0.0f, 1.0f);

                lBarGraphSeparatorScaleXObjectAnimator.setDuration(scaleMaxListeningBar.getStartDelay() + scaleMaxListeningBar.getDuration());

                lBarGraphSeparatorScaleXObjectAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);


                        mBarSpeakingView.setOnClickListener(onClick_Bar);
                        mBarReadingView.setOnClickListener(onClick_Bar);
                        mBarWritingView.setOnClickListener(onClick_Bar);
                        mBarListeningView.setOnClickListener(onClick_Bar);
                    }

                });

                try {
                    lBarGraphSeparatorScaleXObjectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        storeRetrieveDetails = StoreRetrieveDetails.getInstance();


        mCarouselView = (FeatureCoverFlow) view.findViewById(R.id.coverflow_polygraph);

        mileStoneTitle = view.findViewById(R.id.mile_stone_title);
        mileStoneTitle.setTypeface(semiBoldTypeFace);
        mileStoneDescription = view.findViewById(R.id.mile_stone_description);
        mileStoneDescription.setTypeface(regularTypeFace);
        ribbonLayout = view.findViewById(R.id.badge_ribbon_layout);
        badgesUnlockedLay = (RelativeLayout) view.findViewById(R.id.badges_zensatra_layout);
        milestoneClickedLayout = (RelativeLayout) view.findViewById(R.id.milestone_clicked_layout);
        badgeTitleLayout = (LinearLayout) view.findViewById(R.id.badge_title_layout);
        badgeDescLayout = view.findViewById(R.id.badge_title_tint);
        menuIconContainer = (ImageView) currentActivity.findViewById(R.id.menu_icon_container);
        ImageView shareBadgeIcon = (ImageView) view.findViewById(R.id.share_badge_icon);
        Picasso.get().load(R.drawable.ic_new_share_icon).into(shareBadgeIcon);

        // Sharing works only for an unlocked badge at currentPos. Its image is decoded, written as
        // share_badge.PNG at the root of external storage and shared through shareScreenshot if
        // the file exists; otherwise an error toast shows.
        shareBadgeIcon.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_click);

            if (storeRetrieveDetails.getBoolean("userBadges", badgePref[currentPos])) {
                Bitmap bitmap = BitmapFactory.decodeResource(ApplicationClass.getContext().getResources(), logos[currentPos]);
                String root = Environment.getExternalStorageDirectory().toString();
                String fname = "share_badge.PNG";
                File file = new File(root, fname);
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file.exists()) {
                    shareScreenshot(file);
                } else {
                    ToastCompat.makeText(currentActivity, getString(R.string.error_sharing), Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastCompat.makeText(currentActivity, "You can share a badge only if you unlock it.", Toast.LENGTH_SHORT).show();
            }
        });

        // With a network, rankDataCalled is cleared and the company's ranking is requested with
        // this fragment, and the shimmer runs until setLeaderBoardAdapter stops it. Without one,
        // the shimmer is removed and the card shows the no-internet error.
        mShimmerViewContainer.startShimmer();
        if (Constants.isNetworkAvailable()) {
            storeRetrieveDetails.storeBooleanCompletion("rankDataCalled", false);
            ServerHelper.getInstance().getRankingInfo(this, "general", "1", CompanyClass.getInstance().getCompanyData().getIdCorporate(), "", "", "");
        } else {
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            errorLayoutRanking.setVisibility(View.VISIBLE);
            centerRankLayout.setVisibility(View.INVISIBLE);
            cardTitleCorporate.setVisibility(View.INVISIBLE);
            viewAllCorporate.setVisibility(View.INVISIBLE);
            errorCauseRanking.setText("Error loading. No internet connection");
        }

        return view;
    }

    /**
     * Drops the host reference taken in onAttachToContext.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    /**
     * Sends a screen view to the analytics tracker, then makes the root view focusable in touch
     * mode and focused so its key listener receives the back key.
     */
    @Override
    public void onResume() {
        super.onResume();

        final Tracker tracker = ((ApplicationClass) currentActivity.getApplication())
                .getDefaultTracker();

        tracker.setScreenName("Progress fragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        try {
            if (getView() != null) {
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener((v, keyCode, event) -> {
                    // A back-key release closes whatever is open by state: 1 collapses the
                    // accuracy pager, 3 pops the leaderboard and restores the card's listener, 4
                    // taps the words-learnt header, whose current listener closes the card or the
                    // panel, 5 collapses the milestone panel; any other state passes to the
                    // activity. Every back release is consumed.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (currentlyOpened == 1) {
                            accuracyCollapsed();
                        } else if (currentlyOpened == 3) {

                            FragmentManager fm = currentActivity.getSupportFragmentManager();
                            fm.popBackStackImmediate();
                            currentlyOpened = 0;
                            // Same open listener as in setAdapterRanking, installed again because
                            // that listener removed itself when the leaderboard opened.
                            layoutCorporate.setOnClickListener(v1 -> {
                                if (currentlyOpened == 0) {
                                    layoutCorporate.setOnClickListener(null);

                                    currentlyOpened = 3;

                                    containerRanking = ((HomePageActivity) currentActivity).findViewById(R.id.container_ranking);
                                    containerRanking.removeAllViews();
                                    containerRanking.setVisibility(View.VISIBLE);

                                    FragmentManager fm1 = currentActivity.getSupportFragmentManager();
                                    Fragment f = new LeaderBoardRankingFragment();
                                    FragmentTransaction transaction = fm1.beginTransaction();
                                    transaction.addToBackStack("LBRF");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    f.setArguments(bundle);
                                    transaction.replace(R.id.container_ranking, f);
                                    transaction.commitAllowingStateLoss();
                                }
                            });
                        } else if (currentlyOpened == 4) {
                            wordsLearntTextLayout.performClick();
                        } else if (currentlyOpened == 5) {
                            milestoneCollapsed();
                        } else {

                            currentActivity.onBackPressed();
                        }
                        return true;
                    }
                    return false;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the ranking response: the shimmer fades out over 300 ms and is then removed. More than
     * three corporate entries are needed, since setAdapterRanking reads the top three; null data
     * or fewer entries hides the card and shows the error text.
     */
    public void setLeaderBoardAdapter(LeaderboardData leaderboardData) {

        mShimmerViewContainer.stopShimmer();
        mShimmerViewContainer.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        }).start();

        if (leaderboardData != null && leaderboardData.getIdCorporateList() != null
                && leaderboardData.getIdCorporateList().size() > 3) {

            // A missing corporate rank is stored as 1, and each null or blank first name becomes
            // the default player name.
            leaderBoardClass.setRankCorporate(leaderboardData.getCorpRank() != null ? leaderboardData.getCorpRank() : 1);
            leaderBoardClass.setFinalSize(0);
            if (leaderboardData.getIdCorporateList() != null) {
                if (leaderboardData.getIdCorporateList().size() > 3) {
                    leaderBoardClass.setFinalSize(leaderBoardClass.getFinalSize() + 1);
                    topperClassList = new ArrayList<>();
                    for (int i = 0; i < leaderboardData.getIdCorporateList().size(); i++) {
                        TopperInfo corporateTopper = new TopperInfo();
                        corporateTopper.setId(leaderboardData.getIdCorporateList().get(i).getIdUser());
                        corporateTopper.setFirstName(leaderboardData.getIdCorporateList().get(i).getFirstName() != null ? (!leaderboardData.getIdCorporateList().get(i).getFirstName().replace(" ", "").equals("") ? leaderboardData.getIdCorporateList().get(i).getFirstName() : "Zensatra Player") : "Zensatra Player");
                        corporateTopper.setTotalScore(leaderboardData.getIdCorporateList().get(i).getTotalScore());
                        corporateTopper.setPic(leaderboardData.getIdCorporateList().get(i).getProfilePic());
                        topperClassList.add(corporateTopper);
                    }
                    leaderBoardClass.setTopperCorporate(topperClassList);
                }
            }
            setAdapterRanking();
            // Percentages are requested only after a usable ranking.
            ServerHelper.getInstance().getRankPercentages(this);
        } else {
            leaderBoardLayout.setVisibility(View.GONE);
            errorCauseRanking.setText(R.string.errorTitle);
            errorLayoutRanking.setVisibility(View.VISIBLE);
            centerRankLayout.setVisibility(View.INVISIBLE);
            cardTitleCorporate.setVisibility(View.INVISIBLE);
            viewAllCorporate.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Copies wordsLearned into a TreeMap so the rows come out in String order by keyword, then
     * refills the list and autocomplete.
     */
    public void sortWords() {

        Map<String, Integer> treeWords = new TreeMap<>(wordsLearned);
        wordsArray = addToAdapter(treeWords);
        addAutoFillAdapter();
    }

    /**
     * A tap on the collapse control closes the accuracy pager.
     */
    View.OnClickListener collapse_accuracy_part = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            accuracyCollapsed();
            Constants.playRawFile(R.raw.button_click);

        }
    };
    /**
     * Closes the details card: the listener removes itself and arrowToCloseAnimation installs the
     * panel-closing one after 500 ms. The card slides up by 35% of screen height over 520 ms, and
     * the count layout's translation returns to 0, undoing the y() move from showWordDetails.
     * After 500 ms the card is marked closed and hidden, and the search field is cleared, shown
     * and re-enabled.
     */
    View.OnClickListener onClickCloseWordDetails = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.button_click);

            v.setOnClickListener(null);
            arrowToCloseAnimation();
            detailsLayoutMain.setVisibility(View.INVISIBLE);
            wordDetails.animate().translationY(-(height * 35) / 100).setDuration(520).withLayer().start();
            wordsLearntCountLayout.animate().translationY(0).setDuration(500).withLayer().start();

            handler.postDelayed(() -> {
                wordDetailsOpened = false;
                wordDetails.setVisibility(View.GONE);
                searchWordsLearnt.setText("");
                searchWordIcon.setVisibility(View.VISIBLE);
                searchWordsLearnt.setVisibility(View.VISIBLE);
                searchWordIcon.setAlpha(1.0f);
                searchWordsLearnt.setAlpha(1.0f);
                searchWordIcon.setEnabled(true);
                searchWordsLearnt.setEnabled(true);
            }, 500);

        }
    };

    /**
     * Returns the three icon lines to menu form over 700 ms: no rotation or lift, normal width,
     * and the middle line faded back in, reversing menuToCloseAnimation.
     */
    private void closeToMenuAnimation() {
        wordsLearntLine1.setPivotX(0f);
        wordsLearntLine3.setPivotX(wordsLearntLine3.getWidth() / 2);

        ObjectAnimator line3TranslationY = ObjectAnimator.ofFloat(wordsLearntLine3, "translationY", 0f);
        ObjectAnimator line3Rotation = ObjectAnimator.ofFloat(wordsLearntLine3, "rotation", 0f);
        ObjectAnimator line2Alpha = ObjectAnimator.ofFloat(wordsLearntLine2, "alpha", 0f, 1.0f);

        ObjectAnimator line1Rotation = ObjectAnimator.ofFloat(wordsLearntLine1, "rotation", 0f);

        ObjectAnimator line1ScaleX = ObjectAnimator.ofFloat(wordsLearntLine1, "scaleX", 1.0f);
        ObjectAnimator line3ScaleX = ObjectAnimator.ofFloat(wordsLearntLine3, "scaleX", 1.0f);
        line1ScaleX.setDuration(7 * 100);
        line3ScaleX.setDuration(7 * 100);

        line3TranslationY.setDuration(7 * 100);
        line3Rotation.setDuration(7 * 100);
        line2Alpha.setDuration(7 * 100);
        line1Rotation.setDuration(7 * 100);

        line1ScaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        line3ScaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        line3TranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        line3Rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        line2Alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        line1Rotation.setInterpolator(new AccelerateDecelerateInterpolator());

        line1ScaleX.start();
        line3ScaleX.start();
        line3TranslationY.start();
        line3Rotation.start();
        line2Alpha.start();
        line1Rotation.start();


    }

    /**
     * Closes the words-learnt panel. The listener removes itself; after 700 ms, when the fades and
     * icon change are done, the opening listener comes back and the pulse restarts. The panel
     * slides up by 54% of screen height, 1080 px on a 2000 px screen, while fading over 700 ms;
     * the count texts return after 350 ms.
     */
    View.OnClickListener onClickCloseWordsLearnt = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setOnClickListener(null);
            Constants.playRawFile(R.raw.button_click);
            accuracyTextLayout.setVisibility(View.VISIBLE);

            handler.postDelayed(() -> {
                tapTextWordsLearnt.setVisibility(View.VISIBLE);
                wordsLearntText.setVisibility(View.VISIBLE);
                wordsLearntCountText.setVisibility(View.VISIBLE);

            }, 5 * 70);

            wordsLearntDetailsLayout.animate().alpha(0).setDuration(10 * 70).withLayer().start();
            wordsLearntDetailsLayout.animate().translationY(-(height * 54) / 100).setDuration(10 * 70).withLayer().start();
            searchWordIcon.setAlpha(1.0f);
            searchWordIcon.animate().alpha(0).setDuration(10 * 70).withLayer().start();

            searchWordsLearnt.setAlpha(1.0f);
            // When the search fade ends, the search, tabs, underline and list are hidden and the
            // state goes back to 0.
            searchWordsLearnt.animate().alpha(0).setDuration(10 * 70).withLayer().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    searchWordsLearnt.setVisibility(View.GONE);
                    searchWordIcon.setVisibility(View.GONE);
                    wordsLearntTabs.setVisibility(View.INVISIBLE);
                    wordsLearntTabUnderline.setVisibility(View.INVISIBLE);
                    wordsLearntListView.setVisibility(View.INVISIBLE);

                    currentlyOpened = 0;


                }
            }).start();

            closeToMenuAnimation();
            greyCircleView.animate().scaleX(1f).setDuration(7 * 100).withLayer().start();
            greyCircleView.animate().scaleY(1f).setDuration(7 * 100).withLayer().start();

            handler.postDelayed(() -> {
                wordsLearntDetailsLayout.setVisibility(View.GONE);
                wordsLearntTextLayout.setOnClickListener(newWordsLearntClicked);
                startWordsLearntAnim();

            }, 700);

            // Page scrolling returns: nested scrolling on and touches on the scroll view no longer
            // consumed.
            ViewCompat.setNestedScrollingEnabled(nested, true);

            nested.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });


        }
    };
    /**
     * Opens ThemeActivity in the bubble theme with type wordsLearnt and the open word's question
     * value; does nothing before a word has been opened.
     */
    View.OnClickListener attemptQuestionOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!wordsLearntClickedString.equals("")) {
                Intent questionsIntent = new Intent(getActivity(), ThemeActivity.class);
                questionsIntent.putExtra("theme", "bubble");
                questionsIntent.putExtra("type", "wordsLearnt");
                questionsIntent.putExtra("wordsLearntQID", wordsLearntQID);
                startActivity(questionsIntent);
            }

        }
    };

    /**
     * Reverses the bar-tap expansion: state 0, the collapse control fades out, and the pager,
     * more-progress block and leaderboard slide back to zero translation over 600 ms. When the
     * pager lands, the current page is recorded and reset for its next animation, the page-change
     * listener is detached and nested scrolling is restored.
     */
    private void accuracyCollapsed() {

        Map<String, Object> tagMap = new HashMap<>();
        tagMap.put("name", "accuracy(collapse)");
        tagMap.put("parent", "ProgressFragment");
        Constants.tagEvent("button", tagMap);

        currentlyOpened = 0;

        mIsPolygraphShown = false;
        collapseAccuracy.setAlpha(1.0f);
        collapseAccuracy.animate().alpha(0.0f).withLayer().setDuration(1000).start();

        nested.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        com.nineoldandroids.animation.Animator translatePolygraphContainer = ObjectAnimator.ofFloat(mPolygraphContainerViewPager, "translationY", 0.0f);
        translatePolygraphContainer.setDuration(600);
        translatePolygraphContainer.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                mIsFirstNLastAnimated = false;
                collapseAccuracy.setVisibility(View.GONE);

                mLastShowPolyGraphIndex = mPolygraphContainerViewPager.getCurrentItem();

                if (mPolygraphContainerViewPager.getAdapter() != null) {
                    ((PolygraphFragmentAdapter) mPolygraphContainerViewPager.getAdapter()).getItem(mLastShowPolyGraphIndex).resetContentsForAnimation();
                }

                mPolygraphContainerViewPager.removeOnPageChangeListener(onPageChange_polygraphViewPager);
                ViewCompat.setNestedScrollingEnabled(nested, true);


            }

        });

        com.nineoldandroids.animation.Animator translateMoreProgressStatsLayout = ObjectAnimator.ofFloat(mMoreProgressContainerLinearLayout, "translationY", 0.0f);
        translateMoreProgressStatsLayout.setDuration(600);

        com.nineoldandroids.animation.Animator translateLeaderboardLayout = ObjectAnimator.ofFloat(leaderBoardLayout, "translationY", 0.0f);
        translateLeaderboardLayout.setDuration(600);


        try {
            translatePolygraphContainer.start();
            translateMoreProgressStatsLayout.start();
            translateLeaderboardLayout.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A tap on a bar selects its page: speaking 0, reading 1, writing 2, listening 3. The first
     * tap also opens the pager: it slides down by half its measured height while the more-progress
     * block and leaderboard slide down by their own heights, all over 600 ms. Taps while it is
     * open only change the page.
     */
    View.OnClickListener onClick_Bar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.bar_votes_fill_dislike:
                    mPolygraphContainerViewPager.setCurrentItem(0, true);
                    break;
                case R.id.bar_votes_fill_first:
                    mPolygraphContainerViewPager.setCurrentItem(1, true);
                    break;
                case R.id.bar_votes_fill_second:
                    mPolygraphContainerViewPager.setCurrentItem(2, true);
                    break;
                case R.id.bar_votes_fill_like:
                    mPolygraphContainerViewPager.setCurrentItem(3, true);
                    break;
            }
            if (!mIsPolygraphShown) {
                mIsPolygraphShown = true;

                collapseAccuracy.setVisibility(View.VISIBLE);

                //collapse part showing
                collapseAccuracy.setAlpha(0.0f);
                collapseAccuracy.animate().alpha(1.0f).withLayer().setDuration(1000).start();

                com.nineoldandroids.animation.Animator translatePolygraphContainer = ObjectAnimator.ofFloat(mPolygraphContainerViewPager, "translationY", 0.0f, mPolygraphContainerViewPager.getMeasuredHeight() / 2.0f);
                translatePolygraphContainer.setDuration(600);

                com.nineoldandroids.animation.Animator translateMoreProgressStatsLayout = ObjectAnimator.ofFloat(mMoreProgressContainerLinearLayout, "translationY", 0.0f, mMoreProgressContainerLinearLayout.getMeasuredHeight());
                translateMoreProgressStatsLayout.setDuration(600);


                com.nineoldandroids.animation.Animator translateLeaderboardLayout = ObjectAnimator.ofFloat(leaderBoardLayout, "translationY", 0.0f, leaderBoardLayout.getMeasuredHeight());
                translateLeaderboardLayout.setDuration(600);

                // When the slide ends, the previously expanded page is cleared and the tapped one
                // marked expanded, and mIsFirstNLastAnimated is cleared so the first or last page
                // may animate once. The page-change listener is attached, the page scrolls down by
                // the more-progress block's bottom, and nested scrolling is turned off.
                translatePolygraphContainer.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);

                        int lShowedPolygraphIndex = 0;

                        switch (v.getId()) {
                            case R.id.bar_votes_fill_dislike:
                                lShowedPolygraphIndex = 0;
                                break;
                            case R.id.bar_votes_fill_first:
                                lShowedPolygraphIndex = 1;
                                break;
                            case R.id.bar_votes_fill_second:
                                lShowedPolygraphIndex = 2;
                                break;
                            case R.id.bar_votes_fill_like:
                                lShowedPolygraphIndex = 3;
                                break;
                        }
                        PolygraphFragmentAdapter lPolygraphFragmentAdapter = (PolygraphFragmentAdapter) mPolygraphContainerViewPager.getAdapter();
                        if (lPolygraphFragmentAdapter != null) {
                            PolygraphFragment lPolygraphFragment = lPolygraphFragmentAdapter.getItem(mLastShowPolyGraphIndex);
                            lPolygraphFragment.setExpandedFragmentSelected(false);
                        }
                        mLastShowPolyGraphIndex = lShowedPolygraphIndex;
                        mIsFirstNLastAnimated = false;
                        mPolygraphContainerViewPager.setCurrentItem(lShowedPolygraphIndex, false);
                        lPolygraphFragmentAdapter = (PolygraphFragmentAdapter) mPolygraphContainerViewPager.getAdapter();
                        PolygraphFragment lPolygraphFragment = lPolygraphFragmentAdapter.getItem(mLastShowPolyGraphIndex);
                        lPolygraphFragment.setExpandedFragmentSelected(true);

                        if (mPolygraphContainerViewPager.getVisibility() != View.VISIBLE) {
                            mPolygraphContainerViewPager.setVisibility(View.VISIBLE);
                        }

                        mPolygraphContainerViewPager.addOnPageChangeListener(onPageChange_polygraphViewPager);
                        nested.smoothScrollBy(0, mMoreProgressContainerLinearLayout.getBottom());
                        ViewCompat.setNestedScrollingEnabled(nested, false);


                    }
                });

                try {
                    translatePolygraphContainer.start();
                    translateMoreProgressStatsLayout.start();
                    translateLeaderboardLayout.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Carousel position last settled on; indexes badgeName, badgePref and logos for the share icon
     * and its message.
     */
    private int currentPos = 0;
    /**
     * Opens the words-learnt panel: state 4, accuracy header hidden, listener removed, bottom bar
     * reset, and page scrolling blocked by turning nested scrolling off and consuming every touch
     * on the scroll view. The pulse stops, the grey circle shrinks to 0.4 over one second, and the
     * search field replaces the count.
     */
    View.OnClickListener newWordsLearntClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.button_click);

            currentlyOpened = 4;

            accuracyTextLayout.setVisibility(View.INVISIBLE);

            v.setOnClickListener(null);
            bottomBar.setTranslationY(0);
            ViewCompat.setNestedScrollingEnabled(nested, false);
            nested.setOnTouchListener((v1, event) -> true);
            stopWordsLearntAnimation();

            wordsLearntText.setVisibility(View.GONE);
            wordsLearntCountText.setVisibility(View.GONE);
            searchWordsLearnt.setVisibility(View.VISIBLE);
            searchWordIcon.setVisibility(View.VISIBLE);
            searchWordsLearnt.setAlpha(1.0f);
            searchWordIcon.setAlpha(1.0f);

            searchLayout.setAlpha(0f);
            searchLayout.animate().alpha(1.0f).setDuration(1000).withLayer().start();
            searchWordIcon.setEnabled(true);
            searchWordsLearnt.setEnabled(true);


            greyCircleView.animate().scaleX(0.4f).setDuration(1000).withLayer().start();
            greyCircleView.animate().scaleY(0.4f).setDuration(1000).withLayer().start();

            // Scrolls to 62% of screen height plus the leaderboard's height when it is visible:
            // 2000 px high with a visible 600 px leaderboard gives 1240 + 600 = 1840.
            ObjectAnimator animatorListview = ObjectAnimator.ofInt(nested, "scrollY", (height * 62) / 100 + (leaderBoardLayout.getVisibility() == View.VISIBLE ? leaderBoardLayout.getMeasuredHeight() : 0));
            animatorListview.setDuration(1000);
            animatorListview.start();


            // The panel slides down from 54% of screen height above while fading in over one
            // second; the tabs, underline and list fade in once that second has passed.
            wordsLearntDetailsLayout.setVisibility(View.VISIBLE);

            wordsLearntDetailsLayout.setTranslationY(-(height * 54) / 100);
            wordsLearntDetailsLayout.animate().translationY(0).setDuration(1000).withLayer().start();
            wordsLearntDetailsLayout.setAlpha(0.0f);
            wordsLearntDetailsLayout.animate().alpha(1.0f).setDuration(1000).withLayer().start();
            menuToCloseAnimation();
            handler.postDelayed(() -> {
                wordsLearntTabs.setVisibility(View.VISIBLE);
                wordsLearntTabs.setAlpha(0);
                wordsLearntTabs.animate().alpha(1.0f).setDuration(500).withLayer().start();

                wordsLearntTabUnderline.setVisibility(View.VISIBLE);
                wordsLearntTabUnderline.setAlpha(0);
                wordsLearntTabUnderline.animate().alpha(1.0f).setDuration(500).withLayer().start();

                wordsLearntListView.setVisibility(View.VISIBLE);
                wordsLearntListView.setAlpha(0);
                wordsLearntListView.animate().alpha(1.0f).setDuration(500).setStartDelay(150).withLayer().start();
            }, 1000);

            // Choosing an autocomplete suggestion runs the search straight away.
            searchWordsLearnt.setOnItemClickListener((parent, view, position, id) -> {
                searchWordIcon.performClick();
            });


        }
    };
    /**
     * True while the details card is open; decides whether showWordDetails slides the card in or
     * swaps its texts, and whether a tab switch closes the card first.
     */
    private boolean wordDetailsOpened;

    private void menuToCloseAnimation() {
        wordsLearntLine1.setPivotX(0f);
        wordsLearntLine3.setPivotX(wordsLearntLine3.getWidth() / 2);

        ObjectAnimator line3TranslationY = ObjectAnimator.ofFloat(wordsLearntLine3, "translationY", -wordsLearntLineIcon.getHeight() / 4f);
        ObjectAnimator line3Rotation = ObjectAnimator.ofFloat(wordsLearntLine3, "rotation", 135f);
        ObjectAnimator line2Alpha = ObjectAnimator.ofFloat(wordsLearntLine2, "alpha", 1.0f, 0.0f);

        ObjectAnimator line1Rotation = ObjectAnimator.ofFloat(wordsLearntLine1, "rotation", 45f);

        ObjectAnimator line1ScaleX = ObjectAnimator.ofFloat(wordsLearntLine1, "scaleX", 1.5f);
        ObjectAnimator line3ScaleX = ObjectAnimator.ofFloat(wordsLearntLine3, "scaleX", 1.5f);
        line1ScaleX.setDuration(1000);
        line3ScaleX.setDuration(1000);

        line3TranslationY.setDuration(1000);
        line3Rotation.setDuration(1000);
        line2Alpha.setDuration(7 * 100);
        line1Rotation.setDuration(1000);

        line1ScaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        line3ScaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        line3TranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        line3Rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        line2Alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        line1Rotation.setInterpolator(new AccelerateDecelerateInterpolator());

        line1ScaleX.start();
        line3ScaleX.start();
        line3TranslationY.start();
        line3Rotation.start();
        line2Alpha.start();
        line1Rotation.start();
        handler.postDelayed(() -> {
            wordsLearntTextLayout.setOnClickListener(onClickCloseWordsLearnt);
        }, 1000);
    }

    /**
     * Resolves the OnDataPass host on every API level.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

}
