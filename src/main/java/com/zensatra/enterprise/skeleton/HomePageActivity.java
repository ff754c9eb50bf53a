/*
 * Runs the home screen, which users reach only once they have a placed level. It sets up the
 * profile header, the notification and group icons, and the bottom tab bar, and routes the user to
 * the lesson, roadmap, progress, practice, live-class and pack screens. onCreate reads the shared
 * singletons and the intent extras, repairs the stored career and set id, and starts the network
 * checks. It then calls bindActivity, whose one-shot layout listener sizes the views and picks the
 * congratulations page, the entry animation or a full-screen daily lesson. A second one-shot
 * listener selects the starting tab and loads the word cursors on background threads.
 * Notifications flow from the local database into notifyItems, are shown through
 * NotificationsListAdapter, and are removed by tap or swipe through mTouchListener and
 * animateRemoval.
 */
package com.zensatra.enterprise.skeleton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.LongSparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.auth.IdentityChangedListener;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.DbOperations;
import com.zensatra.enterprise.commonClasses.InAppUpdateManager;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.database.databaseUpdation.DatabaseAsyncTask;
import com.zensatra.enterprise.databinding.ActivityHomePageNewBinding;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.groups.GroupsBaseActivity;
import com.zensatra.enterprise.groups.InfoClass;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.DailyQuestions;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.mainPackage.progress.ProgressFragment;
import com.zensatra.enterprise.mainPackage.progress.accuracy.AccuracyData;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.zensatra.enterprise.supportClasses.NotificationsListAdapter;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.SessionManager;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import needle.UiRelatedTask;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.ixdador.model.model.CompanyDataBlocked;
import com.ixdador.model.model.Questions;
import com.ixdador.model.model.TestResultRequest;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class HomePageActivity extends BaseActivity<ActivityHomePageNewBinding, HomeViewModel> implements HasAndroidInjector, ProgressFragment.OnDataPass, IdentityChangedListener, PaymentResultListener, InAppUpdateManager.InAppUpdateHandler {

    /**
     * Assigned only inside getViewModel. The LiveData observers in checkMidAssessment,
     * fetchMidAssessmentQuestions and the wallet-balance binding read this field, so getViewModel
     * must have run before any of them.
     */
    HomeViewModel viewModel;
    /**
     * True from onPause until the next onResume. checkMidAssessment and startEndAssessment test it
     * so that no assessment dialog is raised while the activity is in the background.
     */
    private boolean showDialogOnResume = false;

    /**
     * Read from the intent in onCreate. When all three are non-null and the certificate name does
     * not contain "lesson", onCreate hands them to CheckoutActivity and finishes this activity.
     */
    public String deepLinkedCertCareer = null;
    public String deepLinkedCertName = null;
    public String deepLinkedJobId = null;
    public int progressNum = 0;
    /**
     * Defaults to -1 when the extra is missing. It is forwarded to DailyLessonsFragment and
     * RoadMapFragment only when fromRoadMap is true.
     */
    public int fromRoadMapPosition;
    private StoreRetrieveDetails storeRetrieveDetails;
    TinyDB tinyDB;
    private CompanyClass companyClass;
    @Inject
    ViewModelFactory viewModelFactory;
    private RelativeLayout topIconsLayout;
    private ImageView profileBg, companyLogo;
    private TextView playerName, playerCoins, playerLevel, playerLevelStatus;
    private ImageView clearAllNotification;
    private View notificationCountText;
    private View groupsCountText;
    private CoordinatorLayout homePageLayout;
    private RelativeLayout groupIconsLayout, notificationIconsLayout, groupsRevealLayout;
    private ConstraintLayout profileLayout;
    private LinearLayout profileLayoutContainer;
    private LinearLayout notificationListLayout;
    BottomBar bottomBar;
    NestedScrollView nested;
    private FrameLayout fragmentContainerLayout, videoContainer, companyLogoLayout;
    private CourseInfo courseInfo;
    private boolean fromRoadMap;
    private RelativeLayout homePageOverlay;
    private ListView listViewNotifications;
    private RevealFrameLayout notificationRevealLayout;
    public SetViewModel setViewModel;
    private InAppUpdateManager inAppUpdateManager;
    public ArrayList<String> zoneNames = new ArrayList<>();
    private ProgressFragment progressFragment = null;
    public String userName;
    public String userGender;
    /**
     * Filled from the display metrics in onCreate before bindActivity runs. Every percentage-based
     * size in the layout listener, the logo corner radius and the entry slide distance are derived
     * from these two values.
     */
    public int SCREEN_HEIGHT;
    public int SCREEN_WIDTH;
    public AccuracyData speakingData, listeningData, writingData, readingData;
    /**
     * Comes from the "completed module" extra and is -1 when that extra is absent. The copy in
     * tempPromptIndex is forwarded to DailyLessonsFragment when the set id is marked locked.
     */
    int promptIndex;
    int tempPromptIndex;
    /**
     * Comes from the "tabno" extra and defaults to 1. setTabs maps the values 2 to 5 onto tab
     * positions 1 to 4 and sends any other value to position 0.
     */
    private int tabToOpen;
    private boolean fromJobReady;
    /**
     * Used only when fromRoadMap is true. In that case it replaces geSetId as the set handed to
     * the full-screen DailyLessonsFragment.
     */
    private String roadMapSetId; //Unique identifier for the set to be opened.
    private Typeface tf;
    public DatabaseHelper dbHelper;
    private boolean notificationOpened = false;
    private boolean menuOpened = false;
    /**
     * Shared between the notification touch listener and the animation end actions. mSwiping stays
     * true, and the list stays disabled, until the slide-out or slide-back animation has finished.
     * mItemPressed makes sure only one row is handled at a time.
     */
    boolean mSwiping = false;
    boolean mItemPressed = false;
    /**
     * Maps adapter item ids to each row's top position just before a removal. animateRemoval fills
     * it, reads it on the next pre-draw and then clears it.
     */
    LongSparseArray<Integer> mItemIdTopMap = new LongSparseArray<>();
    DbOperations dbo;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    //Handles Overlay Permissions
    public OverlayPermission overlayPermission;
    private boolean openLevel = false;
    private FrameLayout menuContainer;
    /**
     * Rebuilt by getNotificationListData. The adapter is created over this list, and the clear-all
     * button empties the same instance in place before notifying the adapter.
     */
    List<NotificationItems> notifyItems;
    /**
     * Closed again before each re-read in getNotificationListData and in onDestroy.
     */
    public Cursor notificationCursor;
    /**
     * Comes from the "showTabs" extra. It, or fromRoadMap, sends bindActivity into the full-screen
     * daily lesson branch instead of the entry animation, and it also stops checkDates from
     * offering the sync popup.
     */
    boolean showTabs = false;
    public RelativeLayout uploadButton;
    public ProgressBar progressBarTemp;
    public Custom_ttf progressText;
    public CustomProgressDialog progressDialog;
    String currentTrack;
    /**
     * Starts at this default, but onCreate replaces it with the checked set id of the current
     * career. Markers in the replaced value change behaviour: "locked" switches tab 0 to
     * DailyLessonsFragment and pins the blocking count, and "complete" or "completed" can trigger
     * the end-assessment prompt.
     */
    private String geSetId = "GEBL01"; //Unique identifier for general english course.
    LoadingFragment loadingFragment;
    SlidingMenuNewFragment sFragment;
    ServerHelper serverHelper;
    NotificationsListAdapter notificationsListAdapter;

    private SweetAlertDialog dialogue;
    private ArrayList<String> customCareerList;
    private AlertDialog downloadDialog;

    /**
     * Removes itself from the icon so that repeated taps cannot open the menu twice;
     * closeMenuFragment puts it back. It also resets the bottom bar's translation before the menu
     * fragment is added.
     */
    private View.OnClickListener onClickOpenMenu = view -> {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "menu open icon");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        view.setOnClickListener(null);
        Constants.playRawFile(R.raw.swing_sound);
        getViewDataBinding().bottomBar.setTranslationY(0);
        openMenuFragment();
    };

    /**
     * The check counts laid-out rows, not list items, so the panel opens only when at least one
     * notification row is on screen. Both icons are disabled during the reveal, and
     * openNotification re-enables the notification icon with the close listener.
     */
    private View.OnClickListener onClickOpenNotification = view -> {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "notification icon open");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        Constants.playRawFile(R.raw.swing_sound);
        if (listViewNotifications.getChildCount() > 0) {
            notificationIconsLayout.setEnabled(false);
            groupIconsLayout.setEnabled(false);
            openNotification();
        } else {
            Toast.makeText(HomePageActivity.this, "No notifications found", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The notification icon is disabled until closeNotification's animation ends. Its end handler
     * re-enables the icon and restores onClickOpenNotification.
     */
    private View.OnClickListener onClickCloseNotification = view -> {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "notification close icon");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        notificationIconsLayout.setEnabled(false);
        Constants.playRawFile(R.raw.swing_sound);
        closeNotification();
    };

    // Handles swipe-to-dismiss and taps on the notification list items
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        float mDownX;
        // The touch slop is fetched lazily on the first event, because the activity context is not
        // ready while the field initializers run.
        private int mSwipeSlop = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mSwipeSlop < 0) {
                mSwipeSlop = ViewConfiguration.get(HomePageActivity.this).getScaledTouchSlop();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mItemPressed) {
                        // Only one item is handled at a time
                        return false;
                    }
                    mItemPressed = true;
                    mDownX = event.getX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1);
                    v.setTranslationX(0);
                    mItemPressed = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // Adding the current translation turns the view-local x into a position fixed
                    // to the list. The swipe distance then stays measured from the finger-down
                    // point even after the row has moved.
                    float x = event.getX() + v.getTranslationX();
                    float deltaXAbs = Math.abs(x - mDownX);
                    // A swipe starts only after the finger moves more than the system slop.
                    // Disallowing intercept then stops the ListView from turning the gesture into
                    // a vertical scroll.
                    if (!mSwiping && deltaXAbs > mSwipeSlop) {
                        mSwiping = true;
                        listViewNotifications.requestDisallowInterceptTouchEvent(true);
                    }
                    if (mSwiping) {
                        v.setTranslationX(x - mDownX);
                        // Opacity falls linearly with distance. On a 400-pixel row, a 200-pixel
                        // drag gives an alpha of 0.5.
                        v.setAlpha(1 - deltaXAbs / v.getWidth());
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    // Swiping away the app-update row sets the notification-shown flag. This keeps
                    // getNotificationListData from re-adding that row on the next read.
                    if (mSwiping) {
                        for (int i = 0; i <= listViewNotifications.getChildCount(); i++) {
                            if (listViewNotifications.getChildAt(i) == v
                                    && notifyItems.get((Integer) notificationsListAdapter.getItem(listViewNotifications.getFirstVisiblePosition() + i)).getType().equalsIgnoreCase("updation")) {
                                StoreRetrieveDetails.getInstance().setNotificationShown(true);
                            }
                        }
                        float deltaX = event.getX() + v.getTranslationX() - mDownX;
                        float deltaXAbs = Math.abs(deltaX);
                        float fractionCovered;
                        float endX;
                        float endAlpha;
                        final boolean remove;
                        // A release past a quarter of the row width dismisses the row; anything
                        // shorter snaps it back. On a 400-pixel row, a 150-pixel drag left
                        // dismisses it: 150 > 100, fractionCovered is 0.375, endX is -400 and the
                        // duration is (1 - 0.375) * 250 ≈ 156 ms. A 60-pixel drag snaps back:
                        // fractionCovered is 0.85, giving about 37 ms.
                        if (deltaXAbs > v.getWidth() / 4) {
                            fractionCovered = deltaXAbs / v.getWidth();
                            endX = deltaX < 0 ? -v.getWidth() : v.getWidth();
                            endAlpha = 0;
                            remove = true;
                        } else {
                            fractionCovered = 1 - deltaXAbs / v.getWidth();
                            endX = 0;
                            endAlpha = 1;
                            remove = false;
                        }
                        long duration = (int) ((1 - fractionCovered) * 250);
                        // The list stays disabled until either this end action (snap back) or the
                        // first row-shift animation in animateRemoval (dismiss) re-enables it.
                        listViewNotifications.setEnabled(false);
                        v.animate().setDuration(duration).alpha(endAlpha).translationX(endX).withEndAction(() -> {
                            // The row's alpha and translation are reset before removal because
                            // ListView recycles row views. Without the reset, a reused row would
                            // appear faded or shifted.
                            v.setAlpha(1);
                            v.setTranslationX(0);
                            if (remove) {
                                animateRemoval(listViewNotifications, v);
                            } else {
                                mSwiping = false;
                                listViewNotifications.setEnabled(true);
                            }
                        });
                    } else {
                        // A tap with no swipe: the loop finds the tapped child's index so that it
                        // can be mapped, through the first visible position, to the adapter item
                        // and its type.
                        for (int i = 0; i <= listViewNotifications.getChildCount(); i++) {
                            View child = listViewNotifications.getChildAt(i);
                            if (child == v) {
                                try {
                                    String type = notifyItems.get((Integer) notificationsListAdapter.getItem(listViewNotifications.getFirstVisiblePosition() + i)).getType();
                                    Map<String, Object> eventParams = new HashMap<>();
                                    eventParams.put("name", "notification item");
                                    eventParams.put("parent", "HomePageActivity");
                                    Constants.tagEvent("button", eventParams);
                                    // Question and tip items both open DailyQuestions and finish
                                    // this activity. An update item opens the store page without
                                    // finishing. Any other type restarts this activity.
                                    if (type.equalsIgnoreCase("question")) {
                                        bottomBar.disableClicks();
                                        startActivity(new Intent(HomePageActivity.this, DailyQuestions.class));
                                        finish();
                                    } else if (type.equalsIgnoreCase("tip")) {
                                        bottomBar.disableClicks();
                                        startActivity(new Intent(HomePageActivity.this, DailyQuestions.class));
                                        finish();
                                    } else if (type.equalsIgnoreCase("updation")) {
                                        StoreRetrieveDetails.getInstance().setNotificationShown(false);
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zensatra.enterprise&hl=encom.zensatra.enterprise")));
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(HomePageActivity.this, "No app found to open the store link", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        bottomBar.disableClicks();
                                        startActivity(new Intent(HomePageActivity.this, HomePageActivity.class));
                                        finish();
                                    }
                                    int position = listViewNotifications.getPositionForView(child);
                                    // Update items stay in the adapter. All tapped rows still have
                                    // their tag written as deleted, and the panel closes.
                                    if (!type.equalsIgnoreCase("updation")) {
                                        notificationsListAdapter.remove(position);
                                    }
                                    listViewNotifications.invalidateViews();
                                    dbo.writeDeletedDb(v.getTag().toString());
                                    closeNotification();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Cleared after both a swipe and a tap, so the next ACTION_DOWN is accepted
                    // again.
                    mItemPressed = false;
                }
                break;
                default:
                    // Actions other than down, move, up and cancel are left unhandled so that the
                    // list can process them.
                    return false;
            }
            return true;
        }
    };

    /**
     * Fades in the groups panel and grows a circular reveal from the centre of the group icon.
     * When the reveal finishes, it opens GroupsBaseActivity and finishes this one. The radius is
     * the larger panel side, so the circle always covers the panel.
     */
    private View.OnClickListener onClickOpenGroups = view -> {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "group icon");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        Constants.playRawFile(R.raw.swing_sound);
        groupsRevealLayout.setVisibility(View.VISIBLE);
        groupsRevealLayout.setAlpha(0f);
        groupsRevealLayout.animate().alpha(1f).withLayer().setDuration(166).start();

        int cx = (groupIconsLayout.getLeft() + groupIconsLayout.getWidth() / 2);
        int cy = (groupIconsLayout.getTop() + groupIconsLayout.getHeight() / 2);

        int finalRadius = Math.max(groupsRevealLayout.getWidth(), groupsRevealLayout.getHeight());

        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(getViewDataBinding().groupsRevealLayout, cx, cy, 0, finalRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                bottomBar.disableClicks();
                startActivity(new Intent(HomePageActivity.this, GroupsBaseActivity.class));
                finish();
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        animator.start();

        notificationIconsLayout.setAlpha(1f);
        notificationIconsLayout.animate().alpha(0f)
                .withLayer()
                .setDuration(500)
                .start();
    };

    /**
     * Animates the rows left behind by a dismissed row. The old top of each remaining row is
     * recorded by its stable item id, the item is removed, and on the next pre-draw every row is
     * offset back to its old top and slid to its new place over 150 ms.
     */
    private void animateRemoval(final ListView listview, View viewToRemove) {
        int firstVisiblePosition = listview.getFirstVisiblePosition();
        for (int i = 0; i < listview.getChildCount(); ++i) {
            View child = listview.getChildAt(i);
            if (child != viewToRemove) {
                int position = firstVisiblePosition + i;
                long itemId = notificationsListAdapter.getItemId(position);
                mItemIdTopMap.put(itemId, child.getTop());
            }
        }

        // The adapter item at this position is itself the value passed to remove, and it is also
        // what the touch listener uses as an index into notifyItems. The row's tag is then written
        // as deleted in the database.
        int pos = listViewNotifications.getPositionForView(viewToRemove);
        notificationsListAdapter.remove((Integer) notificationsListAdapter.getItem(pos));
        listViewNotifications.invalidateViews();
        dbo.writeDeletedDb(viewToRemove.getTag().toString());

        final ViewTreeObserver observer = listview.getViewTreeObserver();
        observer.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // The listener unregisters itself so that the offset pass runs for exactly
                        // one frame.
                        observer.removeOnPreDrawListener(this);
                        boolean firstAnimation = true;
                        int firstVisiblePosition = listview.getFirstVisiblePosition();
                        for (int i = 0; i < listview.getChildCount(); ++i) {
                            final View child = listview.getChildAt(i);
                            int position = firstVisiblePosition + i;
                            long itemId = notificationsListAdapter.getItemId(position);
                            Integer startTop = mItemIdTopMap.get(itemId);
                            int top = child.getTop();
                            if (startTop != null) {
                                // Rows that did not move get no animation. Only the first row that
                                // does animate carries the end action that clears mSwiping and
                                // re-enables the list.
                                if (startTop != top) {
                                    int delta = startTop - top;
                                    child.setTranslationY(delta);
                                    child.animate().setDuration(150).translationY(0);
                                    if (firstAnimation) {
                                        child.animate().withEndAction(() -> {
                                            mSwiping = false;
                                            listViewNotifications.setEnabled(true);
                                        });

                                        firstAnimation = false;
                                    }
                                }
                            } else {
                                // Animate new views along with the others. The catch is that they did not
                                // exist in the start state, so we must calculate their starting position
                                // based on neighboring views.
                                int childHeight = child.getHeight() + listview.getDividerHeight();
                                // A row that scrolled into view had no recorded top. It starts one
                                // row height plus divider below its final place, or above it when
                                // it is the first child, so that it slides in with the others.
                                startTop = top + (i > 0 ? childHeight : -childHeight);
                                int delta = startTop - top;
                                child.setTranslationY(delta);
                                child.animate().setDuration(150).translationY(0);
                                if (firstAnimation) {
                                    child.animate().withEndAction(() -> {
                                        mSwiping = false;
                                        listViewNotifications.setEnabled(true);
                                    });

                                    firstAnimation = false;
                                }
                            }
                        }

                        //Close List view notifications as this is the last notification
                        if (listview.getChildCount() == 0) {
                            closeNotification();
                        }
                        // Cleared so that the next removal starts with no stale positions.
                        mItemIdTopMap.clear();
                        return true;
                    }
                });
    }


    /**
     * Stops the level guide's media if that fragment is present and lowers the session's activity
     * count. It then brings up the launcher home screen; this activity is not finished here.
     */
    private void backPressedOverride() {
        LevelGuideFragment fragment = (LevelGuideFragment) getSupportFragmentManager().findFragmentByTag("levelGuideFragment");
        if (fragment != null)
            storeRetrieveDetails.stopMediaPlayer(fragment);
        // Reduce the activity count
        SessionManager.getInstance().decrementActivityCount(HomePageActivity.class.getSimpleName());
        Intent launchNextActivity = new Intent(Intent.ACTION_MAIN);
        launchNextActivity.addCategory(Intent.CATEGORY_HOME);
        launchNextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchNextActivity);
    }

    // Function that binds the java code to the XML
    private void bindActivity() {
        //Grab the views
        profileBg = findViewById(R.id.profile_bg_on_top);
        playerName = findViewById(R.id.player_username);
        playerCoins = findViewById(R.id.player_coins);
        playerLevel = findViewById(R.id.player_level);
        playerLevelStatus = findViewById(R.id.player_level_status);
        notificationCountText = findViewById(R.id.notification_count_text);
        groupsCountText = findViewById(R.id.groups_count_text);
        notificationIconsLayout = findViewById(R.id.notification_icons_layout);
        groupIconsLayout = findViewById(R.id.group_icons_layout);
        notificationListLayout = findViewById(R.id.notification_list_reveal);
        groupsRevealLayout = findViewById(R.id.groups_reveal_layout);
        ImageView notificationIcon = findViewById(R.id.notification_icon);
        ImageView groupsIcon = findViewById(R.id.group_icon);
        homePageLayout = findViewById(R.id.home_page_layout);
        topIconsLayout = findViewById(R.id.top_icons_layout);
        profileLayout = findViewById(R.id.player_profile_layout);
        profileLayoutContainer = findViewById(R.id.profileLayoutContainer);
        nested = findViewById(R.id.nested);
        fragmentContainerLayout = findViewById(R.id.fragmentContainerLayout);
        homePageOverlay = findViewById(R.id.home_page_overlay);
        listViewNotifications = findViewById(R.id.listview_notifications);
        // Loaded before the adapter is created, because NotificationsListAdapter is built over
        // notifyItems.
        getNotificationListData();
        menuContainer = findViewById(R.id.containerMenu);

        notificationRevealLayout = findViewById(R.id.notification_reveal_layout);
        companyLogo = findViewById(R.id.company_logo);
        companyLogoLayout = findViewById(R.id.company_logo_layout);
        ImageView profile_Bg = findViewById(R.id.profile_bg);
        Picasso.get().load(R.drawable.chrysanthemums_bg).into(profile_Bg);
        // The corner radius is 2% of the screen width, passed as dp. A 1080-pixel-wide screen
        // gives 21 dp.
        RoundedTransformationBuilder corpImageTransformation = new RoundedTransformationBuilder()
                .borderColor(Color.WHITE)
                .borderWidthDp(0)
                .cornerRadiusDp((int) (SCREEN_WIDTH * 2.0f / 100))
                .oval(false);
        Transformation transformation = corpImageTransformation.build();
        // Fallback chain for the company logo. The remote URL from the company data is tried
        // first. Only an exception thrown while building that request reaches the catch, which
        // then tries a cached corpLogo.png under the app's data directory. If that request also
        // throws, the file is decoded directly; if the file is absent, the default logo is used.
        try {
            Picasso.get().load(companyClass.getCompanyData().getCompanyLogo()).transform(transformation).placeholder(R.drawable.corporate_default_logo).into(companyLogo);
        } catch (Exception e) {
            Timber.e(e);
            File corpLogoImg = new File(this.getApplicationInfo().dataDir + "/imgs/" + "corpLogo.png");
            if (corpLogoImg.exists()) {
                try {
                    Picasso.get().load(corpLogoImg).transform(transformation).placeholder(R.drawable.corporate_default_logo).into(companyLogo);

                } catch (Exception exception) {
                    Timber.e(exception);
                    Bitmap myBitmap = BitmapFactory.decodeFile(corpLogoImg.getAbsolutePath());
                    companyLogo.setImageBitmap(myBitmap);

                }

            } else
                Picasso.get().load(R.drawable.corporate_default_logo).transform(transformation).into(companyLogo);
        }
        videoContainer = findViewById(R.id.videoContainer);
        notificationsListAdapter = new NotificationsListAdapter(getApplicationContext(), notifyItems, mTouchListener);
        listViewNotifications.setAdapter(notificationsListAdapter);
        nested.setFillViewport(true);
        notificationIconsLayout.setOnClickListener(onClickOpenNotification);
        groupIconsLayout.setOnClickListener(onClickOpenGroups);
        getViewDataBinding().ivMenu.setOnClickListener(onClickOpenMenu);
        Picasso.get().load(R.drawable.ic_profile_180_white).into(notificationIcon);
        Picasso.get().load(R.drawable.ic_groups).into(groupsIcon);
        //Change color according to API
        int currentApiVersion = Build.VERSION.SDK_INT;
        // From Lollipop on, the window draws its own system-bar backgrounds, and the status bar is
        // made fully transparent so the header shows through.
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }

        // Must be set here, before onCreate's career repair after bindActivity reads
        // customCareerList.contains.
        customCareerList = courseInfo.getCustomCareerList();

        // Size the views relative to the screen once the layout is ready, then show the course content
        homePageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sizing runs a single time. Later layout passes would
                // otherwise apply it again and re-run the content choice below.
                homePageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Sizes on a 1920-pixel-tall screen: profile 384, top icons (int)(1920 * 14.6) /
                // 100 = 280, lesson layout at y 1056, and a profile background of 192.
                profileLayout.getLayoutParams().height = SCREEN_HEIGHT * 20 / 100;
                topIconsLayout.getLayoutParams().height = (int) (SCREEN_HEIGHT * 14.6f) / 100;
                findViewById(R.id.lesson_layout).setY(SCREEN_HEIGHT * 55 / 100);
                profileBg.getLayoutParams().height = SCREEN_HEIGHT * 10 / 100;
                profileBg.invalidate();
                profileBg.requestLayout();
                companyLogoLayout.setY(SCREEN_HEIGHT * 4.0f / 100);
                // The logo frame is 27.7% × 21.7% of the width, while the logo is square at 21.7%.
                // A 1080-pixel-wide screen gives a 299 × 234 frame around a 234 × 234 logo.
                companyLogoLayout.getLayoutParams().height = (int) (SCREEN_WIDTH * 21.7 / 100);
                companyLogoLayout.getLayoutParams().width = (int) (SCREEN_WIDTH * 27.7 / 100);
                companyLogoLayout.invalidate();
                companyLogoLayout.requestLayout();
                companyLogo.getLayoutParams().height = (int) (SCREEN_WIDTH * 21.7 / 100);
                companyLogo.getLayoutParams().width = (int) (SCREEN_WIDTH * 21.7 / 100);
                companyLogo.invalidate();
                companyLogo.requestLayout();
                // The icon margins use homePageLayout.getWidth(). That value is only valid after
                // layout, which is why the margins are set in this listener.
                ViewGroup.MarginLayoutParams notificationParams = (ViewGroup.MarginLayoutParams) notificationIconsLayout.getLayoutParams();
                notificationParams.setMargins(0, (int) (SCREEN_HEIGHT * 2.0f / 100),
                        (int) (homePageLayout.getWidth() * 5.0f / 100), 0);
                notificationIconsLayout.setLayoutParams(notificationParams);
                ViewGroup.MarginLayoutParams groupParams = (ViewGroup.MarginLayoutParams) groupIconsLayout.getLayoutParams();
                groupParams.setMargins(0, (int) (SCREEN_HEIGHT * 2.0f / 100),
                        (int) (homePageLayout.getWidth() * 5.0f / 100), 0);
                groupIconsLayout.setLayoutParams(groupParams);
                groupIconsLayout.getLayoutParams().width = SCREEN_WIDTH * 9 / 100;
                groupIconsLayout.getLayoutParams().height = SCREEN_WIDTH * 9 / 100;
                notificationIconsLayout.getLayoutParams().width = SCREEN_WIDTH * 9 / 100;
                notificationIconsLayout.getLayoutParams().height = SCREEN_WIDTH * 9 / 100;
                notificationCountText.getLayoutParams().width = SCREEN_WIDTH * 4 / 100;
                notificationCountText.getLayoutParams().height = SCREEN_WIDTH * 4 / 100;
                groupsCountText.getLayoutParams().width = SCREEN_WIDTH * 4 / 100;
                groupsCountText.getLayoutParams().height = SCREEN_WIDTH * 4 / 100;
                // The bottom bar takes 10% of the height, and the overlay gets the same bottom
                // padding so its content stays clear of the bar.
                bottomBar.getLayoutParams().height = (int) (SCREEN_HEIGHT * 10.0f / 100);
                homePageOverlay.setPadding(0, 0, 0, (int) (SCREEN_HEIGHT * 10.0f / 100));

                // Shows the congratulations page in any of four cases. The first is a BP career
                // whose language is not in BPOLanguages. The second is a career-code track that
                // the company has not unlocked, while the career is IN, no interview is needed and
                // the general-English flag is unset. The third is a company with CU unlocked but a
                // course that is not custom. The fourth is a track found in neither the custom
                // list nor the career codes.
                if ((storeRetrieveDetails.getCurrentCareer().equals("BP")
                        && !Arrays.asList(Constants.BPOLanguages).contains(storeRetrieveDetails.getLang()))
                        || (Constants.careerCodes.contains(currentTrack)
                        && !companyClass.isUnlocked(currentTrack.toUpperCase(Locale.ENGLISH))
                        && storeRetrieveDetails.getCurrentCareer().equals("IN")
                        && !companyClass.getCompanyData().getIsInterviewNeeded()
                        && !storeRetrieveDetails.getBoolean("userDetails",
                        Constants.removeSpaces((String) getResources().getText(R.string.general_english))))
                        || (CompanyClass.getInstance().isUnlocked("CU") && !courseInfo.isCustom())
                        || ((customCareerList.isEmpty() || !customCareerList.contains(currentTrack))
                        && !Constants.careerCodes.contains(currentTrack))) {
                    findViewById(R.id.container).setVisibility(View.VISIBLE);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment frag = new CongratulationsPage();
                    ft.replace(R.id.container, frag);
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("fromSettings", true);
                    frag.setArguments(arguments);
                    ft.commitAllowingStateLoss();
                    Toast.makeText(ApplicationClass.getContext(), ApplicationClass.getContext().getResources().getString(R.string.needToPlaceToAdd), Toast.LENGTH_LONG).show();
                } else if (!showTabs && !fromRoadMap) {
                    startEntryAnimation();
                } else {
                    // A full-screen DailyLessonsFragment is shown in videoContainer with the home
                    // layout hidden, fading in over one second. From the roadmap, it receives
                    // roadMapSetId, the position and the zone name; getExtras is non-null there
                    // because fromRoadMap itself came from the extras.
                    Fragment dailyFragment = new DailyLessonsFragment();
                    Bundle bundle = new Bundle();
                    if (fromRoadMap) {
                        bundle.putString("set_id", roadMapSetId);
                        bundle.putBoolean("fromRoadMap", true);
                        bundle.putInt("fromRoadMapPosition", fromRoadMapPosition);
                        bundle.putString("zoneName", getIntent().getExtras().getString("zoneName"));
                    } else
                        bundle.putString("set_id", geSetId);

                    bundle.putBoolean("showTabs", true);
                    dailyFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.videoContainer, dailyFragment, "dailyLessonsFragment");
                    transaction.commitAllowingStateLoss();
                    videoContainer.setVisibility(View.VISIBLE);
                    homePageLayout.setVisibility(View.INVISIBLE);
                    findViewById(R.id.videoContainer).setAlpha(0f);
                    findViewById(R.id.videoContainer).animate().alpha(1f).setDuration(1000).withLayer().start();

                    profileBg.setVisibility(View.VISIBLE);
                    profileLayoutContainer.setVisibility(View.VISIBLE);
                    fragmentContainerLayout.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    companyLogoLayout.setVisibility(View.VISIBLE);
                    showCompletionDetails();
                }
                // The badges are refreshed here because updateNotificationCount counts laid-out
                // list rows, which exist only after layout.
                updateNotificationCount();
                updateGroupsCount(0);
            }
        });
    }

    /**
     * Offers the sync popup when the locally stored update date and the server's date are at least
     * two whole days apart. The difference is absolute and truncated, so 47 hours counts as one
     * day. The popup also requires that it was last shown before today, and that the screen is
     * neither tabbed nor from the roadmap; otherwise checkNewDb runs. An empty popup date falls
     * back to a fixed past date so that the date test passes. A parse failure runs neither path.
     */
    private void checkDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            if (!tinyDB.getString("updatedAtServer").equals("") && !tinyDB.getString("updatedAt").equals("")) {
                Date dateServer = dateFormat.parse(tinyDB.getString("updatedAtServer"));
                Date dateLocal = dateFormat.parse(tinyDB.getString("updatedAt"));
                String popUpShownDate = tinyDB.getString("popUpShownDate");
                if (popUpShownDate == null || popUpShownDate.equalsIgnoreCase(""))
                    popUpShownDate = "2018-02-20";
                Date popUpDate = dateFormat.parse(popUpShownDate);
                Date currentDate = dateFormat.parse(Constants.getCurrentTime());
                long diff = Math.abs(dateLocal.getTime() - dateServer.getTime());
                long diffDays = diff / (24 * 60 * 60 * 1000);
                if (diffDays >= 2 && popUpDate.before(currentDate) && !showTabs &&
                        !fromRoadMap)
                    showPopUpToSync(false);
                else
                    checkNewDb();
            } else checkNewDb();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The prompt shows only when the LiveData reports true and the activity is not paused. A false
     * or null result leaves any open dialogue untouched.
     */
    private void checkMidAssessment() {
        viewModel.checkMidAssessments().observe(this, hasMidTest -> {
            if (hasMidTest != null && hasMidTest && !showDialogOnResume) {
                showEndTestPrompt();
            }
        });
    }

    /**
     * Offers the new database download at most once: the shownPopUpDB flag is stored before any
     * other test, even if those tests then fail. The offer needs network, a newer database, more
     * than 40 MB of memory, and no extraction trial recorded for the new version. The key is
     * "dbExtractionTrial" followed by the stored version number, for example "dbExtractionTrial5"
     * for version 5.
     */
    private void checkNewDb() {

        if (!storeRetrieveDetails.getBooleanCompletion("shownPopUpDB") && Constants.isNetworkAvailable()) {
            storeRetrieveDetails.storeBooleanCompletion("shownPopUpDB", true);
            try {
                //getting firebase reference for latest version of the db to be downloaded to the local storage
                if (Constants.checkForNewDB() && Constants.getMemoryInMB() > 40
                        && storeRetrieveDetails.getIntegerProgress("dbExtractionTrial" +
                        +storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION), 0) == 0) {
                    if (!isFinishing() && !isDestroyed()) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCancelable(true);
                        sweetAlertDialog.setCustomImage(R.drawable.download_icon);
                        sweetAlertDialog.setContentText(getString(R.string.updateAvailable) + getString(R.string.entirePrevDataWillBeWiped));
                        sweetAlertDialog.setCanceledOnTouchOutside(true);
                        sweetAlertDialog.setConfirmText(getString(R.string.downloadNow));
                        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.maybeLater));
                        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                            sweetAlertDialog.cancel();
                            if (!isFinishing() && !isDestroyed()) {
                                // A non-cancelable dialog blocks the screen during the download.
                                // It is kept in this.downloadDialog so checkDBAfterAuth can pass it on.
                                View builderView = getLayoutInflater().inflate(R.layout.custom_loading_progressbar_download_db, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                this.downloadDialog = builder.create();
                                this.downloadDialog.setCanceledOnTouchOutside(false);
                                this.downloadDialog.setCancelable(false);
                                this.downloadDialog.setView(builderView);
                                try {
                                    this.downloadDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // With a signed-in Firebase user, the download task starts at once
                                // on a background thread. Otherwise an auth token is requested
                                // first, with the same dialog passed along.
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    BackgroundThreadExecutor backgroundThreadExecutor = Needle.onBackgroundThread();
                                    backgroundThreadExecutor.withThreadPoolSize(200);
                                    backgroundThreadExecutor.execute(new DatabaseAsyncTask(this.downloadDialog, this, this));
                                } else {
                                    serverHelper.getAuthTokenFirebase(this.downloadDialog, this, null);
                                }
                            }

                        });
                        sweetAlertDialog.setCancelClickListener(sweetAlertDialog12 -> {
                            sweetAlertDialog.dismissWithAnimation();
                            sweetAlertDialog.cancel();
                        });
                        try {
                            sweetAlertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the extraction-trial check from checkNewDb, then starts the download task with the
     * stored downloadDialog. That field is null if checkNewDb's confirm handler has not run.
     */
    public void checkDBAfterAuth() {

        if (storeRetrieveDetails.getIntegerProgress("dbExtractionTrial" +
                +storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION), 0) == 0) {
            BackgroundThreadExecutor backgroundThreadExecutor = Needle.onBackgroundThread();
            backgroundThreadExecutor.withThreadPoolSize(200);
            backgroundThreadExecutor.execute(new DatabaseAsyncTask(downloadDialog, this, this));
        }
    }

    /**
     * Drives the placement-upload overlay. Online with no error, it shows the uploading state,
     * clears the button so it cannot be tapped twice, and either posts the saved placement answers
     * (no placement id yet) or uploads to S3 with the stored id. Offline, the button retries the
     * call. After an error, one retry is offered before the user is sent to the splash screen with
     * placement marked complete.
     */
    public void checkAndUpload(boolean showError, String cause, boolean onlyForAudio) {

        ((TextView) findViewById(R.id.guideTextUpload)).setTypeface(tf);
        // Change the UI once the upload is completed
        if (Constants.isNetworkAvailable() && !showError) {
            ((ImageView) findViewById(R.id.iconUpload)).setImageResource(R.drawable.ic_cloud_upload_white_24dp);
            ((TextView) findViewById(R.id.textUploadStatus)).setText(getResources().getText(R.string.your_info_is_uploading));
            ((TextView) findViewById(R.id.textUploadStatus)).setTextColor(ContextCompat.getColor(this, R.color.DarkGreen));
            ((TextView) findViewById(R.id.guideTextUpload)).setText(getResources().getText(R.string.hang_tight));
            findViewById(R.id.textFailedUpload).setVisibility(View.GONE);
            findViewById(R.id.progressBarRelativeLayout).setVisibility(View.VISIBLE);
            uploadButton.setOnClickListener(null);
            // An empty stored placement id means the answers were never posted. They are rebuilt
            // from the TestResultRequest object saved in TinyDB under "placement_object".
            if (storeRetrieveDetails.getStringCompletion("userPlacementID").equals("")) {
                ServerHelper.getInstance().postCertificatePlacementAnswers(this, ((TestResultRequest) tinyDB.getObject("placement_object", TestResultRequest.class)).getTestData());
            } else
                ServerHelper.getInstance().uploadPlacementDataToS3(this, storeRetrieveDetails.getStringCompletion("userPlacementID"));

        } else {
            findViewById(R.id.progressBarRelativeLayout).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.iconUpload)).setImageResource(R.drawable.ic_signal_wifi_off_black_24dp);
            ((TextView) findViewById(R.id.textUploadStatus)).setText(getResources().getText(R.string.lostConnectivity));
            ((TextView) findViewById(R.id.textFailedUpload)).setText(getResources().getText(R.string.pleaseConnectToInternet));
            ((TextView) findViewById(R.id.textUploadStatus)).setTextColor(ContextCompat.getColor(this, R.color.Red));
            findViewById(R.id.textFailedUpload).setVisibility(View.VISIBLE);
            //If upload did not occur or failed again
            if (!showError) {
                Toast.makeText(this, "No network connectivity", Toast.LENGTH_SHORT).show();
                ((TextView) findViewById(R.id.guideTextUpload)).setText(getResources().getText(R.string.rectifyIssue));
                uploadButton.setOnClickListener((View v) -> checkAndUpload(false, "", false));
            } else {
                if (onlyForAudio) { //If this function was only for audio upload
                    // A stored count below 1 means no re-attempt has happened yet. The button then
                    // reopens the short audio placement in ThemeActivity, and the count becomes 1
                    // so that a second failure takes the skip branch.
                    if (storeRetrieveDetails.getIntegerProgress("reAttemptCount", 0) < 1) { //Check if attempted previously
                        ((TextView) findViewById(R.id.guideTextUpload)).setText(getResources().getText(R.string.please_take_the_audio_sections_in_the_app));
                        storeRetrieveDetails.storeBooleanCompletion("placedButLongQuesPending", true);
                        storeRetrieveDetails.storeBooleanCompletion("justAudio", true);
                        ((TextView) findViewById(R.id.textFailedUpload)).setText(getResources().getText(R.string.uploadingData));
                        uploadButton.setOnClickListener((View v) -> {
                            Intent shortPlacement = new Intent(HomePageActivity.this, ThemeActivity.class);
                            shortPlacement.putExtra("set_id", "PTEL01");
                            shortPlacement.putExtra("theme", "plane");
                            shortPlacement.putExtra("reAttemptCount", 1);
                            // enter the short audio placement as if it's a re-attempt
                            storeRetrieveDetails.storeIntegerProgress("reAttemptCount", 1);
                            finish();
                            startActivity(shortPlacement);
                        });
                    } else { //Second attempt failed directly logging in to main app
                        Toast.makeText(ApplicationClass.getContext(), "Skipping Placement Audio Upload due to technical errors. Please try uploading again from the settings.", Toast.LENGTH_LONG).show();
                        storeRetrieveDetails.setPlacementIncompleteStatus(false);
                        Intent mainApp = new Intent(HomePageActivity.this, SplashScreen.class);
                        startActivity(mainApp);
                        finish();
                    }
                } else {
                    // A missing extra counts as 0. The count
                    // is read from the intent here, while the audio branch reads the stored count.
                    int reattemptCount = getIntent().getIntExtra("reAttemptCount", 0);
                    if (reattemptCount < 1) {
                        String buttonTextUpdate = getResources().getText(R.string
                                .please_tap_the_upload_button_again) + "\n" + "Error cause :" + cause;
                        ((TextView) findViewById(R.id.guideTextUpload)).setText(buttonTextUpdate);
                        uploadButton.setOnClickListener(v -> {
                            storeRetrieveDetails.storeIntegerProgress("reAttemptCount", 1);
                            checkAndUpload(false, "", false);

                        });
                    } else {
                        Toast.makeText(ApplicationClass.getContext(), "Skipping Placement Audio Upload due to technical errors.Please try uploading again from the settings.", Toast.LENGTH_LONG).show();
                        storeRetrieveDetails.setPlacementIncompleteStatus(false);
                        Intent mainApp = new Intent(HomePageActivity.this, SplashScreen.class);
                        startActivity(mainApp);
                        finish();
                    }
                }
            }
        }
    }

    // Function to close the menu fragment
    public void closeMenuFragment() {
        getViewDataBinding().ivMenu.setOnClickListener(onClickOpenMenu);
        menuOpened = false;
    }

    // Dispatches all the touch events on the screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returns the touch event
        return super.dispatchTouchEvent(e);
    }

    /**
     * Rebuilds notifyItems from a fresh database cursor, closing the previous one first. Columns
     * 0, 1 and 4 hold the type, title and id. When two rows share a title, the first is kept and
     * each later duplicate's id is written as deleted. A row that throws is skipped.
     */
    public void getNotificationListData() {
        if (notificationCursor != null) {
            notificationCursor.close();
        }
        notificationCursor = new DbOperations(this).readDb();
        notifyItems = new ArrayList<>();
        ArrayList<String> titlesList = new ArrayList<String>();
        dbo = new DbOperations(this);

        if (notificationCursor != null && notificationCursor.moveToFirst()) {
            do {
                try {
                    if (!titlesList.contains(notificationCursor.getString(1))) {
                        NotificationItems notificationItems = new NotificationItems();
                        notificationItems.pType = (notificationCursor.getString(0));
                        notificationItems.pTitle = (notificationCursor.getString(1));
                        notificationItems.pId = (notificationCursor.getString(4));
                        notifyItems.add(notificationItems);
                        titlesList.add(notificationCursor.getString(1));
                    } else {
                        dbo.writeDeletedDb(notificationCursor.getString
                                (4));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (notificationCursor.moveToNext());
        }
        // A synthetic update item is appended while an update is available and its notification
        // has not been marked shown. Its id and title both come from the stored notification text,
        // or the default update string.
        if (StoreRetrieveDetails.getInstance().isUpdateAvailable() && !StoreRetrieveDetails.getInstance().notificationShown()) {
            NotificationItems notificationItems = new NotificationItems();
            notificationItems.pType = "updation";
            SharedPreferences settings = getSharedPreferences("databaseSharedPref", Context.MODE_PRIVATE);
            notificationItems.pId = settings.getString("content_for_notification", getString(R.string.new_update_available));
            notificationItems.pTitle = settings.getString("content_for_notification", getString(R.string.new_update_available));
            notifyItems.add(notificationItems);

        }

    }

    /**
     * Rebuilds the shared translation map from the learned-words cursor. Keys come from the
     * "keyword" column with special characters removed, upper-cased in the English locale and
     * trimmed. Values are read from the column named by the current language. Later rows with the
     * same normalised key overwrite earlier ones. It runs on the background thread started by
     * loadWordsLearnedDB.
     */
    public void getTranslations() {
        if (ApplicationClass.wordsLearnedCursor != null) {
            ApplicationClass.wordsLearnedCursor.moveToFirst();

            while (!ApplicationClass.wordsLearnedCursor.isAfterLast()) {
                String key = ApplicationClass.wordsLearnedCursor.getString(ApplicationClass.wordsLearnedCursor.getColumnIndex("keyword"));
                String value = ApplicationClass.wordsLearnedCursor.getString(ApplicationClass.wordsLearnedCursor.getColumnIndex(storeRetrieveDetails.getLangDB()));
                ApplicationClass.wordsTranslations.put(QuestionsModel.removeSpecialChars(key).toUpperCase(Locale.ENGLISH).trim(), value.trim());
                ApplicationClass.wordsLearnedCursor.moveToNext();
            }


        }
    }

    /**
     * Takes the first name and gender from the complete user model and falls back to the
     * separately stored values when they are missing. Any exception, such as a missing model,
     * leaves the header name unchanged.
     */
    public void getUSerDetails() {
        try {
            userName = storeRetrieveDetails.userModelComplete.getFirstName();
            if (userName == null) {
                userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            }
            userGender = storeRetrieveDetails.userModelComplete.getGender();
            if (userGender == null || userGender.equals("")) {
                userGender = storeRetrieveDetails.getUserGender();
            }
            userGender.equals("female");

            playerName.setText(userName);
            playerName.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void identityChanged(String oldId, String newId) {
        Toast.makeText(getApplicationContext(), "Identities merged", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is handled in a fixed priority. A visible full-screen lesson gets it first, then an
     * open notification panel, then an open menu. On tab 0 a quit dialog is shown. On any other
     * tab the bar returns to tab 0 instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (videoContainer.getVisibility() == View.VISIBLE) {
            DailyLessonsFragment dailyLessonsFragment = (DailyLessonsFragment)
                    getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
            if (dailyLessonsFragment != null) {
                dailyLessonsFragment.backPressMethod();
            }

        } else if (notificationOpened){
            closeNotification();
        }else if (menuOpened) { //If menu open
            closeMenuFragment();

        } else if (bottomBar.getCurrentTabPosition() == 0) {      //If not
            // Check whether the user has not set the notification time
            if (storeRetrieveDetails.getStringUserDetails("notif_time", "25:00").equals("25:00")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.setTitleText((String) getResources().getText(R.string.wantToQuit));
                sweetAlertDialog.setContentText((String) getResources().getText(R.string.setaReminder));
                sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.setReminder));
                sweetAlertDialog.setCancelText((String) getResources().getText(R.string.quit));
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog12 -> {
                    Constants.playRawFile(R.raw.swing_sound);
                    sweetAlertDialog12.dismissWithAnimation();
                    storeRetrieveDetails.storeStringUserDetails("notif_time", "19:00");
                    backPressedOverride();
                });
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    LevelGuideFragment fragment = (LevelGuideFragment)
                            getSupportFragmentManager().findFragmentByTag("levelGuideFragment");
                    if (fragment != null)
                        storeRetrieveDetails.stopMediaPlayer(fragment);
                    Constants.playRawFile(R.raw.swing_sound);
                    bottomBar.disableClicks();
                    sweetAlertDialog1.dismissWithAnimation();
                    Intent intent = new Intent(HomePageActivity.this, SettingsActivity.class);
                    intent.putExtra("goToGameTab", true);
                    startActivity(intent);
                    finish();
                });
                try {
                    sweetAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setTitleText((String) getResources().getText(R.string.leaving_so_soon));
                sweetAlertDialog.setContentText((String) getResources().getText(R.string.quit_conversation));
                sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.quit));
                sweetAlertDialog.setCancelText((String) getResources().getText(R.string.via_cancel));
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog13 -> {
                    Constants.playRawFile(R.raw.swing_sound);
                    sweetAlertDialog13.dismissWithAnimation();
                });
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
                    Constants.playRawFile(R.raw.swing_sound);
                    sweetAlertDialog12.dismissWithAnimation();
                    backPressedOverride();
                });
                try {
                    sweetAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else { //If back was pressed from any other tab
            bottomBar.setDefaultTabPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set full screen and the transition animation
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.home_page_activate_anim, R.anim.zoom_out);
        //Set Activity constants
        Constants.tagScreen("home page activity");
        Constants.getRemoteConfigData(this);
        //Create objects for the data classes
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        tinyDB = TinyDB.getInstance();
        setViewModel = new ViewModelProvider(this).get(SetViewModel.class);
        //Get careerInfo instance
        courseInfo = CourseInfo.getInstance();
        //Create an object of the data services class
        serverHelper = ServerHelper.getInstance();
        //Users without a placed level go back to the splash screen
        if (storeRetrieveDetails.getPlacedLevel("").equalsIgnoreCase("")) {
            startActivity(new Intent(this, SplashScreen.class));
            finish();
            // Returning here skips the rest of setup. Later code assumes a placed user with a
            // valid career.
            return;
        }
        tinyDB = TinyDB.getInstance();
        companyClass = CompanyClass.getInstance();
        currentTrack = storeRetrieveDetails.getCurrentCareer();
        // A persisted end-test request from an earlier session is acted on at once. onResume
        // repeats the same check.
        if (StoreRetrieveDetails.getInstance().getBooleanCompletion("prompt_end_test")) {
            endAssessmentCheck();
        }
        checkMidAssessment();
        // Shows the upload overlay when the placement was attempted but its upload never finished,
        // and the placement is not marked incomplete. The layout is inflated into
        // wholeUploadLayout before its views are looked up, so the order here matters.
        if (!storeRetrieveDetails.getBooleanCompletion("uploadCompletionPlacement") &&
                storeRetrieveDetails.getBooleanCompletion("placementAttempted") && !storeRetrieveDetails.getPlacementIncompleteStatus()) {
            FrameLayout parentLayout = findViewById(R.id.wholeUploadLayout);
            parentLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                inflater.inflate(R.layout.upload_to_server_and_play_game_feature, parentLayout);
            }
            uploadButton = findViewById(R.id.buttonUploadOrRetryUploadToServerComplete);
            progressBarTemp = findViewById(R.id.progressBarUploadToServer);
            progressText = findViewById(R.id.progressText);
            checkAndUpload(false, "", false);

        }
        try {
            overlayPermission = OverlayPermission.newInstance();
            //Set variable that user has exited groups
            GroupsBaseActivity.inGroups = false;
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            // Going offline and then online again forces the Realtime Database client to
            // reconnect.
            FirebaseDatabase.getInstance().goOffline();
            FirebaseDatabase.getInstance().goOnline();
        } catch (Exception e) {
            Timber.e(e);
        }
        if (Constants.isNetworkAvailable()) {
            initAppUpdate();
            Constants.checkForUpdate();
            // the product list (prices, coin bundles) the home screen loads, once per run
            if (!Constants.productsLoaded)
                viewModel.getProductsList();
            try {
                InfoClass.getInstance().AllGroupListener(ServerHelper.getInstance().getUserID());
                InfoClass.getInstance().FetchNumberAll(this);
            } catch (Exception e) {
                Timber.e(e);
            }

            // Fetched once for the EM career. The flag is stored before the request, so a failed
            // request is not retried on later launches.
            if (storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("EM")
                    && !storeRetrieveDetails.getBooleanCompletion("fetched_status_email")) {
                storeRetrieveDetails.storeBooleanCompletion("fetched_status_email", true);
                ServerHelper.getInstance().statusEmail(
                        false, null);
            }
            TinyDB tinyDB = TinyDB.getInstance();
            // Pending certificate answers are resent, and an unverified payment is re-checked,
            // whenever the home screen opens online.
            if (!tinyDB.checkIfStackCertificateEmpty()) {
                ServerHelper.getInstance().sendAnswerList(null, false, "", this);
            }
            if (tinyDB.checkForUnVerifiedPayment()) {
                ServerHelper.getInstance().verifyPayment(tinyDB.getPaymentObject(), null, true, this);
            }

        }
        //Initialize the typeface
        tf = ResourcesCompat.getFont(this, R.font.open_sans_bold);
        //Find the height of the screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREEN_HEIGHT = displayMetrics.heightPixels;
        SCREEN_WIDTH = displayMetrics.widthPixels;
        // The resume status is fetched only until the per-user completion flag is set, and only
        // when the company data requires a resume.
        if (!storeRetrieveDetails.getBooleanCompletion("resumeStatusGetAllFor" + serverHelper.getUserID())) {
            if ((CompanyClass.getInstance() != null && CompanyClass.getInstance().getCompanyData() != null
                    && CompanyClass.getInstance().getCompanyData().getIsResumeNeeded())) {
                serverHelper.getResumeStatus
                        (null, "all");
            }
        }
        CourseInfo carInfo = CourseInfo.getInstance();
        dbHelper = DatabaseHelper.getInstance();
        // this is for placement completion
        promptIndex = getIntent().getIntExtra("completed module", -1);
        deepLinkedCertCareer = getIntent().getStringExtra("deepLinkedCertCareer");
        deepLinkedCertName = getIntent().getStringExtra("deepLinkedCertName");
        deepLinkedJobId = getIntent().getStringExtra("deepLinkedJobId");
        getIntent().getStringExtra("fromActivity");
        fromRoadMapPosition = getIntent().getIntExtra("fromRoadMapPosition", -1);
        fromRoadMap = getIntent().getBooleanExtra("fromRoadMap", false);
        fromJobReady = getIntent().getBooleanExtra("fromJobReady", false);
        roadMapSetId = getIntent().getStringExtra("roadMapSetId");
        showTabs = getIntent().getBooleanExtra("showTabs", false);
        // onCreate does not return after finish here, so the remaining setup still runs for this
        // instance while CheckoutActivity starts.
        if (deepLinkedCertCareer != null && deepLinkedCertName != null && deepLinkedJobId != null && !deepLinkedCertName.contains("lesson")) {
            // the bottom bar is not bound yet at this point
            if (bottomBar != null)
                bottomBar.disableClicks();
            Intent certPayIntent = new Intent(this, CheckoutActivity.class);
            certPayIntent.putExtra("deepLinkedCertCareer", deepLinkedCertCareer);
            certPayIntent.putExtra("deepLinkedCertName", deepLinkedCertName);
            certPayIntent.putExtra("deepLinkedJobId", deepLinkedJobId);
            startActivity(certPayIntent);
            finish();
        }


        // Created before anything can start a sync. setUpdateMessage and syncCompleted use it
        // without a null check.
        loadingForSync = LoadingFragment.newInstance(getSupportFragmentManager(), R.id.loading_sync_place);

        bindActivity();
        tempPromptIndex = promptIndex;
        // The feedback prompt appears when its flag is set and an end-test URI exists. Confirming
        // while online only clears the flag. Cancelling runs checkDates, which otherwise runs
        // directly in the else branch.
        if (storeRetrieveDetails.getBoolean("userCompletion", "promptForFeedback") && !storeRetrieveDetails.getEndTestURI().equalsIgnoreCase("")) {
            try {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setTitleText("Feedback Form");
                sweetAlertDialog.setContentText("Please take a few minutes to fill up our feedback form");
                sweetAlertDialog.setConfirmText("OK");
                sweetAlertDialog.setCancelText("Cancel");
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    if (Constants.isNetworkAvailable()) {
                        sweetAlertDialog.dismissWithAnimation();
                        sweetAlertDialog.cancel();
                        storeRetrieveDetails.storeBoolean("userCompletion", "promptForFeedback", false);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enable internet and try again", Toast.LENGTH_SHORT).show();
                    }
                });
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog12 -> {
                    sweetAlertDialog.dismissWithAnimation();
                    sweetAlertDialog.cancel();
                    checkDates();

                });
                if (!isFinishing() && !isDestroyed())
                    sweetAlertDialog.show();
            } catch (Exception e) {
                Timber.e(e);
            }

        } else checkDates();

        // if user is not placed or if the chosen career is set to null (from the disconnect career setting)
        if (storeRetrieveDetails.getCurrentCareerWithNoDefault().equals("") || storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("CU")
                ||
                (companyClass.isUnlocked("CU") && !customCareerList.contains(storeRetrieveDetails.getCurrentCareer()))

        ) {
            if (companyClass.isUnlocked("CU"))
                storeRetrieveDetails.setCareer(storeRetrieveDetails.getCustomCareer());
            else
                storeRetrieveDetails.setCareer("GE");
        }
        // if setID is null because of disconnect button in settings
        if (storeRetrieveDetails.getCurrentSetIDWithNoDefault().equals("")) {
            if (storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("bp") &&
                    !storeRetrieveDetails.getCareerSetID("GE").equalsIgnoreCase("")) {
                // accounting if the student stops between the il lessons of GE and is moving to BP core
                if (storeRetrieveDetails.getCareerSetID("GE").substring(2, 4).equalsIgnoreCase("il")) {
                    storeRetrieveDetails.setCareerSetID("BP", "IL01");
                } else {
                    storeRetrieveDetails.setCareerSetID("BP",
                            storeRetrieveDetails.getCareerSetID("GE").substring(2));
                }
            } else if (!storeRetrieveDetails.getCareerSetID("GE").equalsIgnoreCase("")) {
                storeRetrieveDetails.setCareerSetID(storeRetrieveDetails.getCurrentCareer(), storeRetrieveDetails.getCareerSetID("GE").substring(2));
            }
            // when disconnect button has been used (BP to GE)
            else {
                storeRetrieveDetails.storePlacedLevel(storeRetrieveDetails.getPlacedLevel(""));
            }
            if (carInfo.isCustom()) {
                String setIDString = CustomCourse.getInstance().getCustomStartLevel(storeRetrieveDetails.getPlacedLevel("BL01"));
                storeRetrieveDetails.setCareerSetID(storeRetrieveDetails.getCustomCareer(), setIDString);
            }
        }

        //If a non-inhouse user is not in ge, and does not have any of the languages, they will be sent back to default congrats page.
        if ((storeRetrieveDetails.getCurrentCareer().equals("BP")
                && !Arrays.asList(Constants.BPOLanguages).contains(storeRetrieveDetails.getLang()))
                || (Constants.careerCodes.subList(0, Constants.careerCodes.size() - 1).contains(currentTrack)
                && !companyClass.isUnlocked(currentTrack.toUpperCase(Locale.ENGLISH))
                && storeRetrieveDetails.getCurrentCareer().equals("IN")
                && !companyClass.getCompanyData().getIsInterviewNeeded()
                && !storeRetrieveDetails.getBoolean("userDetails",
                Constants.removeSpaces((String) getResources().getText(R.string.general_english))))
                || (CompanyClass.getInstance().isUnlocked("CU") && !carInfo.isCustom())
                || //If current career is not among any of the custom careers or career codes.
                ((customCareerList.isEmpty() || !customCareerList.contains(currentTrack)) && !Constants.careerCodes.subList(0, Constants.careerCodes.size()).contains(currentTrack))) {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment frag = new CongratulationsPage();
            ft.replace(R.id.container, frag);
            Bundle arguments = new Bundle();
            arguments.putBoolean("fromSettings", true);
            frag.setArguments(arguments);
            ft.commitAllowingStateLoss();
            Toast.makeText(this, ApplicationClass.getContext().getResources().getString(R.string.needToPlaceToAdd), Toast.LENGTH_LONG).show();
        }

        // Each skill's detail array is passed to AccuracyData as index 1 followed by index 0.
        int[] readingDetails = Constants.getSkillDetails(this, "Reading");
        int[] writingDetails = Constants.getSkillDetails(this, "Writing");
        int[] speakingDetails = Constants.getSkillDetails(this, "Speaking");
        int[] listeningDetails = Constants.getSkillDetails(this, "Listening");
        readingData = new AccuracyData("Reading", readingDetails[1], readingDetails[0]);
        writingData = new AccuracyData("Writing", writingDetails[1], writingDetails[0]);
        speakingData = new AccuracyData("Speaking", speakingDetails[1], speakingDetails[0]);
        listeningData = new AccuracyData("Listening", listeningDetails[1], listeningDetails[0]);
        ValueAnimator.setFrameDelay(10);
        ValueAnimator.setFrameDelay(10);
        String currentCareer = storeRetrieveDetails.getCurrentCareer();
        zoneNames = carInfo.getZonesForCareer(currentCareer);
        progressFragment = ProgressFragment.newInstance(speakingData, readingData, writingData, listeningData, geSetId);
        // An IN career still pointing at "GEBL01" is moved to "IL01".
        if (currentCareer.equalsIgnoreCase("IN")
                && storeRetrieveDetails.getCareerSetID("IN").equalsIgnoreCase("GEBL01")) {
            storeRetrieveDetails.setCareerSetID("IN", "IL01");
        }
        // Balances from 1000 upwards are shown in thousands with one decimal place: 2500 becomes
        // "2.5k" and 999 stays "999".
        viewModel.getWalletBalance().observe(this, balance ->
                getViewDataBinding().profileCoins.setText(balance >= 1000
                        ? String.format(Locale.ENGLISH, "%.1fk", balance / 1000.0f)
                        : String.valueOf(balance)));
        playerCoins.setTypeface(tf);
        String courseName;
        if (carInfo.isCustom()) {
            courseName = "English for " + companyClass.getCompanyData().getCompanyName();
        } else {
            switch (storeRetrieveDetails.getCurrentCareer()) {
                case "GE":
                    courseName = carInfo.getCareerName(storeRetrieveDetails.getCurrentCareer());
                    break;
                case "IN":
                    courseName = "Job Ready course";
                    break;
                case "HO":
                    courseName = "English for Hotels";
                    break;
                default:
                    courseName = "English for " + carInfo.getCareerName(storeRetrieveDetails.getCurrentCareer());
                    break;
            }
        }
        playerLevel.setText(courseName);
        playerLevel.setTypeface(tf);
        playerLevel.setVisibility(View.VISIBLE);
        // The set id used by the tabs is the career's stored id after checkCurrentSetID. When
        // coming from the roadmap, progress is checked first and the id is derived again so that
        // it reflects that update.
        geSetId = carInfo.checkCurrentSetID(storeRetrieveDetails.getCareerSetID(storeRetrieveDetails.getCurrentCareer()));
        if (fromRoadMap) {
            carInfo.checkProgress(geSetId);
            geSetId = carInfo.checkCurrentSetID(storeRetrieveDetails.getCareerSetID(storeRetrieveDetails.getCurrentCareer()));
        }
        new ViewModelProvider(this).get(SetViewModel.class);
        String bannerLogo = storeRetrieveDetails.getStringCompletion("banner_logo");
        // When banner_logo is set, a cached banner file is loaded and written back over itself as
        // PNG. Without the file, the banner URL is loaded, and the target only reports failures.
        if (!bannerLogo.equals("")) {
            File bannerFile = new File(getApplicationInfo().dataDir + "/imgs/banner_logo.png");
            if (bannerFile.exists()) {
                Picasso.get().load(bannerFile).placeholder(R.drawable.banner_placeholder).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        File imgsFolder = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs");
                        try {
                            if (!imgsFolder.exists()) {
                                imgsFolder.mkdirs();
                            }
                            if (bannerFile.exists()) {
                                bannerFile.delete();
                            }
                            if (bannerFile.createNewFile()) {
                                FileOutputStream outputStream = new FileOutputStream(bannerFile);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Toast.makeText(getApplicationContext(), "Failed Loading", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                Picasso.get().load(bannerLogo).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Toast.makeText(getApplicationContext(), "Failed Loading", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }
        clearAllNotification = findViewById(R.id.clear_all_notification);
        Picasso.get().load(R.drawable.ic_clear_all).into(clearAllNotification);
        // Clearing all notifications empties the list in place and, when an update is pending,
        // clears its shown flag so the update item can return. It passes null to the delete
        // writer, refreshes the adapter, hides the button and closes the panel.
        clearAllNotification.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.swing_sound);
            notifyItems.clear();
            if (StoreRetrieveDetails.getInstance().isUpdateAvailable()) {
                StoreRetrieveDetails.getInstance().setNotificationShown(false);
            }
            dbo.writeDeletedDb(null);
            notificationsListAdapter.notifyDataSetChanged();
            clearAllNotification.setVisibility(View.INVISIBLE);
            closeNotification();
        });
        getUSerDetails();
        tabToOpen = getIntent().getIntExtra("tabno", 1);
        // Records that the user has reached the home page; the flag is written only once.
        if (!storeRetrieveDetails.getBooleanCompletion("reachedHomePage")) {
            storeRetrieveDetails.storeBooleanCompletion("reachedHomePage", true);
        }
        // A second one-shot layout listener. The loading fragment is created against the laid-out
        // container, the starting tab is selected, and both word cursors are reloaded off the UI
        // thread.
        homePageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                homePageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadingFragment = LoadingFragment.newInstance(getSupportFragmentManager(), R.id.loading_place);
                try {
                    loadingFragment.reverseLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTabs(tabToOpen);
                loadWordsLearnedDB();
                loadWordsLeftDB();
            }
        });
        Random random = new Random();
        float[] speakingValues = new float[10];
        float[] readingValues = new float[10];
        float[] writingValues = new float[10];
        float[] listeningValues = new float[10];
        for (int i = 0; i < 10; i++) {
            speakingValues[i] = random.nextInt(10);
            readingValues[i] = random.nextInt(10);
            writingValues[i] = random.nextInt(10);
            listeningValues[i] = random.nextInt(10);
        }
        speakingData.setPolyGraphValues(getAccuracyArray(storeRetrieveDetails.retrieveAccuracyOverTime("speaking")));
        readingData.setPolyGraphValues(getAccuracyArray(storeRetrieveDetails.retrieveAccuracyOverTime("reading")));
        writingData.setPolyGraphValues(getAccuracyArray(storeRetrieveDetails.retrieveAccuracyOverTime("writing")));
        listeningData.setPolyGraphValues(getAccuracyArray(storeRetrieveDetails.retrieveAccuracyOverTime("listening")));
        // The bottom bar is assigned only here. Code that uses it from the layout listeners runs
        // after onCreate returns, by which time this field is set.
        bottomBar = findViewById(R.id.bottomBar);
        // Pick the bottom bar tabs depending on live classes and the penguin pack
        boolean isPenguinEnabled = StoreRetrieveDetails.getInstance().getBooleanProgress("isPenguinEnabled");
        if (companyClass != null && companyClass.hasLiveClassEnabled() && isPenguinEnabled) {
            getViewDataBinding().bottomBar.setItems(R.menu.home_page_tabs_live_class_penguin);
        } else if (companyClass != null && companyClass.hasLiveClassEnabled()
                && !StoreRetrieveDetails.getInstance().getBooleanProgress("isPenguinEnabled")) {
            getViewDataBinding().bottomBar.setItems(R.menu.home_page_tabs_live_class);
        } else if (companyClass != null && !companyClass.hasLiveClassEnabled()
                && StoreRetrieveDetails.getInstance().getBooleanProgress("isPenguinEnabled")) {
            getViewDataBinding().bottomBar.setItems(R.menu.home_page_tabs_penguin);
        } else if (companyClass != null && !companyClass.hasLiveClassEnabled()
                && !StoreRetrieveDetails.getInstance().getBooleanProgress("isPenguinEnabled")) {
            getViewDataBinding().bottomBar.setItems(R.menu.home_page_tabs);
        }
    }

    /**
     * Reverses the notification reveal, shrinking the circle into the icon's centre over 350 ms.
     * At the end it hides the panel, refreshes the badges, re-enables both icons with the open
     * listener, and lets scroll touches through again.
     */
    private void closeNotification() {
        notificationRevealLayout.setClickable(false);
        notificationListLayout.setAlpha(1f);
        notificationListLayout.animate().alpha(0f).withLayer().setStartDelay(100).setDuration(250).start();

        int cx = (notificationIconsLayout.getLeft() + notificationIconsLayout.getWidth() / 2);
        int cy = (notificationIconsLayout.getTop() + notificationIconsLayout.getHeight() / 2);

        int finalRadius = Math.max(notificationListLayout.getWidth(), notificationListLayout.getHeight());

        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(notificationListLayout, cx, cy, finalRadius, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(350);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                updateNotificationCount();
                updateGroupsCount(0);
                notificationListLayout.setVisibility(View.INVISIBLE);
                notificationOpened = false;
                groupIconsLayout.setEnabled(true);
                notificationIconsLayout.setEnabled(true);
                notificationIconsLayout.setOnClickListener(onClickOpenNotification);
                nested.setOnTouchListener((v, event) -> false);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        animator.start();

        notificationIconsLayout.animate()
                .rotation(0f)
                .withLayer()
                .setDuration(350)
                .start();

        groupIconsLayout.setAlpha(0f);
        groupIconsLayout.animate().alpha(1f)
                .withLayer()
                .setDuration(350)
                .start();
    }

    /**
     * If the placement status has not been fetched, the server is asked first. Otherwise, when the
     * user has taken fewer end tests than allowed, the end assessment is started.
     */
    private void endAssessmentCheck() {

        if (!storeRetrieveDetails.getFetchStatusPlacement()) {
            ServerHelper.getInstance().
                    checkEndAssessmentStatus(this);
        } else if ((storeRetrieveDetails.getEndTestCountUser() < storeRetrieveDetails.getEndTestCount())) {
            startEndAssessment();
        }

    }

    /**
     * On success, the questions are stored in the view model, CertificateActivity opens, this
     * activity finishes and the dialogue is dismissed. On failure, the server's error message or a
     * generic message is shown, and the confirm button is re-armed so the user can try again.
     */
    private void fetchMidAssessmentQuestions() {
        viewModel.fetchMidTestQuestions().observe(this, questions -> {
            if (questions != null && Constants.isSuccessResponse(questions.getStatus())) {
                viewModel.setTestDetails(questions);
                startActivity(new Intent(this, CertificateActivity.class));
                finish();
                if (dialogue != null) dialogue.dismissWithAnimation();

            } else {
                if (questions != null && questions.getError() != null) {
                    Toast.makeText(this, "Error getting questions : " + questions.getError().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Error getting questions. Please try again", Toast.LENGTH_SHORT).show();
                }

                if (dialogue != null) {
                    dialogue.setConfirmText("Take Test");
                    dialogue.setConfirmClickListener(sweetConfirmClickListener);
                }

            }
        });
    }

    /**
     * Converts the stored accuracy history to floats, with null entries as 0; [70, null, 85]
     * becomes [70.0, 0.0, 85.0]. An empty list gives an empty array.
     */
    private float[] getAccuracyArray(ArrayList<Integer> data) {
        float[] arr = new float[data.size()];
        int i = 0;
        for (Integer num : data) {
            arr[i++] = num != null ? num : 0;
        }
        return arr;
    }

    /**
     * Registers this activity as the update handler before the check starts, so that the callbacks
     * below receive its results.
     */
    private void initAppUpdate() {
        Timber.d("initAppUpdate: ");
        inAppUpdateManager = new InAppUpdateManager(this);
        inAppUpdateManager.handler(this);
        inAppUpdateManager.checkForAppUpdate();
    }

    /**
     * Runs on a background thread. It closes any previous learned-words cursor, queries for the
     * current set, and rebuilds the translation map from it. Exceptions are printed and leave the
     * map partly built.
     */
    private void loadWordsLearnedDB() {

        BackgroundThreadExecutor backgroundThreadExecutor = Needle.onBackgroundThread();
        backgroundThreadExecutor.withThreadPoolSize(2);
        backgroundThreadExecutor.execute(() -> {
            try {
                if (ApplicationClass.wordsLearnedCursor != null) {
                    ApplicationClass.wordsLearnedCursor.close();
                    ApplicationClass.wordsLearnedCursor = null;
                }
                ApplicationClass.wordsLearnedCursor = dbHelper.getWordsLearnt(storeRetrieveDetails.getCurrentSetID());
                getTranslations();

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Replaces the shared words-left cursor on a background thread. The UI step is empty.
     */
    private void loadWordsLeftDB() {
        BackgroundThreadExecutor backgroundThreadExecutor = Needle.onBackgroundThread();
        backgroundThreadExecutor.withThreadPoolSize(200);
        backgroundThreadExecutor.execute(new UiRelatedTask<String>() {
            @Override
            protected String doWork() {
                try {
                    if (ApplicationClass.wordsLeftCursor != null) {
                        ApplicationClass.wordsLeftCursor.close();
                        ApplicationClass.wordsLeftCursor = null;
                    }
                    ApplicationClass.wordsLeftCursor = dbHelper.getWordsLeft(storeRetrieveDetails.getCurrentSetID());
                } catch (Exception e) {
                    Timber.e(e);
                }
                return null;
            }

            @Override
            protected void thenDoUiRelatedWork(String s) {

            }
        });
    }

    /**
     * A new sliding menu fragment is added each time, and the menu-open flag is set for the back
     * and tab handlers.
     */
    private void openMenuFragment() {
        callSlidingFragment();
        menuOpened = true;
        menuContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the badge, fades the list in and grows a circular reveal from the icon's centre, while
     * the group icon fades out. The notification icon becomes a close button. Touches on the
     * scroll view are consumed, and a touch-down there closes the panel.
     */
    private void openNotification() {
        notificationCountText.setVisibility(View.INVISIBLE);

        notificationRevealLayout.setClickable(true);
        notificationOpened = true;
        groupIconsLayout.setEnabled(false);
        notificationListLayout.setVisibility(View.VISIBLE);
        notificationListLayout.setAlpha(0f);
        notificationListLayout.animate()
                .alpha(1f)
                .withLayer()
                .setDuration(166)
                .start();

        int cx = (notificationIconsLayout.getLeft() + notificationIconsLayout.getWidth() / 2);
        int cy = (notificationIconsLayout.getTop() + notificationIconsLayout.getHeight() / 2);

        int finalRadius = Math.max(notificationListLayout.getWidth(), notificationListLayout.getHeight());

        // create the animator for this view (the start radius is zero)
        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(notificationListLayout, cx, cy, 0, finalRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.start();

        groupIconsLayout.setAlpha(1f);
        groupIconsLayout.animate().alpha(0f)
                .withLayer()
                .setDuration(500)
                .start();

        notificationIconsLayout.setEnabled(true);
        notificationIconsLayout.setOnClickListener(onClickCloseNotification);

        nested.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    closeNotification();
                    break;
                case MotionEvent.ACTION_UP:
                    v.performClick();
                    break;
            }

            return true;

        });
        notificationRevealLayout.setOnClickListener(view1 -> closeNotification());
    }

    private void practiceTabClicked() {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "practice tab");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        bottomBar.disableClicks();
        if (notificationOpened)
            closeNotification();
        startActivity(new Intent(HomePageActivity.this, AllGamesActivity.class));
        finish();
    }

    /**
     * The view scrolls to the top, and a new ProgressFragment is built with the current geSetId
     * each time. The set id is also put into its arguments when arguments exist.
     */
    private void progressTabClicked() {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("name", "progress lesson tab");
        eventParams.put("parent", "HomePageActivity");
        Constants.tagEvent("button", eventParams);
        bottomBar.disableClicks();
        if (notificationOpened)
            closeNotification();
        nested.smoothScrollTo(0, 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        progressFragment = ProgressFragment.newInstance(speakingData, readingData, writingData, listeningData, geSetId);
        if (progressFragment.getArguments() != null)
            progressFragment.getArguments().putString("set_id", geSetId);
        transaction.replace(R.id.fragmentContainerLayout, progressFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The one-shot roadmap, job-ready and open-level flags are passed to the fragment and then
     * reset. Later taps open a plain roadmap without repeating the jump.
     */
    private void roadMapClicked() {
        try {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("name", "roadmap lesson tab");
            eventParams.put("parent", "HomePageActivity");
            Constants.tagEvent("button", eventParams);
            bottomBar.disableClicks();
            if (notificationOpened)
                closeNotification();
            Fragment roadMapFragment = new RoadMapFragment();
            Bundle bundle = new Bundle();
            bundle.putString("set_id", geSetId);
            bundle.putBoolean("fromRoadMap", fromRoadMap);
            if (fromRoadMap) {
                bundle.putInt("fromRoadMapPosition", fromRoadMapPosition);
                bundle.putString("zoneName", getIntent().getExtras().getString("zoneName", ""));
            }
            bundle.putBoolean("fromJobReady", fromJobReady);
            bundle.putBoolean("openLevel", openLevel);
            roadMapFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainerLayout, roadMapFragment);
            transaction.commitAllowingStateLoss();
            fromRoadMap = false;
            fromJobReady = false;
            openLevel = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setTabs(int numberOfTabs) {
        // Selects the starting tab. A tabno of 2 also sets openLevel so the roadmap opens a level;
        // for example, skipLevel from the roadmap passes 2, which lands on position 1.
        switch (numberOfTabs) {
            case 2:
                openLevel = true;
                bottomBar.setDefaultTabPosition(1);
                break;
            case 3:
                bottomBar.setDefaultTabPosition(2);
                break;
            case 4:
                bottomBar.setDefaultTabPosition(3);
                break;

            case 5:
                bottomBar.setDefaultTabPosition(4);
                break;
            default:
                bottomBar.setDefaultTabPosition(0);
                break;
        }
        bottomBar.setOnTabSelectListener(tabId -> {
            if (menuOpened){
               closeMenuFragment();
            }
            // The tab position decides the action. Position 0 opens DailyLessonsFragment for a
            // locked set and LevelGuideFragment otherwise. Position 1 opens the roadmap. Position
            // 2 opens the live-class screen or progress, and position 3 opens progress or
            // practice, depending on live classes. Position 4 opens practice, and position 5 opens
            // the pack screen without finishing.
            if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(0)) {
                bottomBar.disableClicks();
                if (notificationOpened)
                    closeNotification();
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("name", "daily lesson tab");
                eventParams.put("parent", "HomePageActivity");
                Constants.tagEvent("button", eventParams);
                if (geSetId.contains("locked")) {
                    Fragment dailyFragment = new DailyLessonsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("set_id", geSetId);
                    bundle.putInt("tempPromptIndex", tempPromptIndex);
                    dailyFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragmentContainerLayout, dailyFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    LevelGuideFragment levelGuideFragment = new LevelGuideFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("set_id", geSetId);
                    levelGuideFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragmentContainerLayout, levelGuideFragment, "levelGuideFragment");
                    transaction.commitAllowingStateLoss();
                }

            } else if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(1)) {
                roadMapClicked();
            } else if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(2)) {
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("name", "premium tab");
                eventParams.put("parent", "HomePageActivity");
                Constants.tagEvent("button", eventParams);
                bottomBar.disableClicks();
                if (notificationOpened)
                    closeNotification();
                if (companyClass != null && companyClass.hasLiveClassEnabled()) {
                    startActivity(ZensatraTalkActivity.newIntent(this));
                    finish();
                } else {
                    progressTabClicked();
                }
            } else if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(3)) {
                if (companyClass != null && companyClass.hasLiveClassEnabled()) {
                    progressTabClicked();
                } else {
                    practiceTabClicked();
                }
            } else if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(4)) {
                practiceTabClicked();
            } else if (bottomBar.getTabWithId(tabId) == bottomBar.getTabAtPosition(5)) {
                Intent penguin = new Intent(HomePageActivity.this, PenguinPackActivity.class);
                startActivity(penguin);
            }
        });
        // A reselected tab is handled only at positions 1 and 3, where the roadmap or progress
        // fragment is rebuilt.
        bottomBar.setOnTabReselectListener(tabId -> {
            int tabPos = bottomBar.findPositionForTabWithId(tabId);
            switch (tabPos) {
                case 1:
                    roadMapClicked();
                    break;
                case 3:
                    progressTabClicked();
                    break;
            }
        });
    }

    /**
     * Fills the header for blocked courses. Progress is the set index over the set count; set 12
     * of 48 gives 25. With 5 sets per blocking zone, strict position 12 shows level 12 % 5 = 2,
     * and a review level at 0 shows 5. The header also says how far the user is behind.
     */
    private void showBlockingDetails() {
        int completedCount = (int) (((double) CourseInfo.getInstance().getSetIDIndex(storeRetrieveDetails.getCurrentSetID()) / CourseInfo.getInstance().getSetIDList().size()) * 100);
        CompanyDataBlocked companyDataBlocked = CompanyClass.getInstance().getCompanyData().getBlocked();
        int blockingLevel;
        int setsInBlockingZone = companyDataBlocked.getNoSets();
        ArrayList<String> setIDList = courseInfo.getSetIDList(storeRetrieveDetails.getCurrentCareer());
        String lastLevelSetID = setIDList.get(setIDList.size() - 1);
        int lastLevelIndex = courseInfo.getStrictSetIDIndex(lastLevelSetID);

        int zoneReachedNum = 0;
        try {
            zoneReachedNum = storeRetrieveDetails.getIntegerProgress("maxZoneNum", 0) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }


        double currentStrictPos = courseInfo.getStrictPosition(storeRetrieveDetails.getCurrentSetID());
        double realPos = (double) (((int) currentStrictPos) % setsInBlockingZone);
        blockingLevel = (int) realPos;
        if (courseInfo.isReviewLevel(storeRetrieveDetails.getCurrentSetID()) && blockingLevel == 0) {
            blockingLevel = setsInBlockingZone;
        }
        int nextZoneToGive = 0;
        try {
            nextZoneToGive = courseInfo.getCurrentZone() + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shrinks the last blocking zone. With 5 sets per zone, last index 13 and position 12, 12
        // - 2 + 5 = 15 > 13, so the zone becomes 13 % 5 = 3 sets and the level becomes 3 - (13 -
        // 12) = 2.
        if (currentStrictPos - blockingLevel + setsInBlockingZone > lastLevelIndex) {
            setsInBlockingZone = lastLevelIndex % setsInBlockingZone;
            blockingLevel = (int) (setsInBlockingZone - (lastLevelIndex - currentStrictPos));

        }
        // to display the total number of levels instead of the modulo or at the end assessment levels
        if (geSetId.contains("locked"))
            blockingLevel = setsInBlockingZone;
        String blockingDays = companyDataBlocked.getDays() != 7 ? "class" : "week";

        // The user is behind when the reached zone (stored maximum + 1) exceeds the next zone to
        // give (current + 1). A gap of 2 with 7-day blocking reads "You're 2 weeks behind!", and
        // any other day count uses "classes".
        if (zoneReachedNum <= nextZoneToGive) {
            playerLevelStatus.setText(ApplicationClass.getContext().getResources().getString(R.string.you_are_up_to_date));
        } else {
            int weeksBehind = zoneReachedNum - nextZoneToGive;
            if (weeksBehind == 1) {
                playerLevelStatus.setText(String.format("You're 1 %s behind!", blockingDays));
            } else {
                playerLevelStatus.setText(String.format(Locale.ENGLISH, "You're %d %s%s behind!",
                        weeksBehind, blockingDays, blockingDays.equalsIgnoreCase("week") ? "s" : "es"));
            }
        }

        // showing levels / inside the blocking zone
        playerLevel.setText(String.format("%s/%s", blockingLevel, setsInBlockingZone));
        if (geSetId.contains("locked")) {
            playerLevel.setText(String.format("%s/%s",
                    setsInBlockingZone, setsInBlockingZone));
            // A locked set marked complete, when the company has not disabled the end test,
            // prompts the end assessment while online. Offline, a user with no end test taken is
            // asked to sync instead.
            if (geSetId.contains("complete") && (CompanyClass.getInstance().getCompanyData().getDisableEndtest() == null ||
                    !CompanyClass.getInstance().getCompanyData().getDisableEndtest())) {
                if (Constants.isNetworkAvailable()) {
                    storeRetrieveDetails.storeBooleanCompletion("prompt_end_test", true);
                    endAssessmentCheck();
                } else if (storeRetrieveDetails.getEndTestCountUser() == 0) showPopUpToSync(true);
            }
        }
        if (completedCount < 0)
            completedCount = 0;
        ((ProgressBar) findViewById(R.id.progressHome)).setProgress(completedCount);
    }

    /**
     * Fills the header level and progress bar for unblocked courses. The total is the set count
     * for custom courses and the level count otherwise. A "completed" set id raises the end-test
     * prompt and shows full completion, and a single-set course shows 0/1.
     */
    private void showCompletionDetails() {
        int completedCount = 0, totalCount;
        int completedSets = CourseInfo.getInstance().getSetIDIndex(storeRetrieveDetails.getCurrentSetID());

        int totalSets = CourseInfo.getInstance().getSetIDList().size();
        completedCount = (int) (((double) completedSets / totalSets) * 100);
        if (courseInfo.isCustom()) {
            totalCount = totalSets;

        } else
            totalCount = courseInfo.getLevelCount(null);

        if (Constants.coursesWithoutZones(storeRetrieveDetails.getCurrentCareer())) {
            playerLevelStatus.setVisibility(View.INVISIBLE);
        } else {
            int zoneIndex = courseInfo.getCurrentZone();
            playerLevelStatus.setText(String.format(Locale.US, "Zone %d", zoneIndex + 1));
        }
        String currentSetID = storeRetrieveDetails.getCurrentSetID();
        if (geSetId.contains("completed") && (CompanyClass.getInstance().getCompanyData().getDisableEndtest() == null ||
                !CompanyClass.getInstance().getCompanyData().getDisableEndtest())) {
            if (Constants.isNetworkAvailable()) {
                storeRetrieveDetails.storeBooleanCompletion("prompt_end_test", true);
                endAssessmentCheck();
            } else if (storeRetrieveDetails.getEndTestCountUser() == 0) showPopUpToSync(true);
            // all levels are completed
            completedSets = totalCount;
        } else if (totalSets == 1) {

            completedSets = 0;
            totalCount = 1;
        } else {
            if (Constants.coursesWithoutZones(storeRetrieveDetails.getCurrentCareer())) {
                String placedLevel = courseInfo.getRealPlacedLevel();
                // For courses without zones, placement and current set are compared by track
                // letters. With placed level "BL04" and current "GEBL09", completed is 9 - 4 = 5
                // and a total of 20 becomes 20 - 4 + 1 = 17, giving "5/17". A different track uses
                // the strict position instead.
                if (placedLevel.substring(0, 2).equals(currentSetID.substring(2, 4))) {   //completion in the same track as placement
                    completedSets = Integer.parseInt(currentSetID.substring(4, 6)) - Integer.parseInt(courseInfo.getRealPlacedLevel().substring(2, 4));
                    totalCount = totalCount - Integer.parseInt(courseInfo.getRealPlacedLevel().substring(2, 4)) + 1;    //total levels in the placed track
                } else { //completion for different track

                    completedSets = courseInfo.getStrictPosition(currentSetID);

                }
            } else {
                // Reads back the "Zone n" label set above to find the zone's set range. This only
                // works because the label is written earlier in this method.
                String zoneInfo = playerLevelStatus.getText().toString();
                String[] zone = courseInfo.getZoneSetId(zoneInfo).split("#");
                completedSets = courseInfo.getCompletedCount(zone[0], zone[1], false);
                totalCount = courseInfo.getSetsPerZone(zone[0]);
            }

        }


        playerLevel.setText(String.format(Locale.ENGLISH, "%d/%d", completedSets, totalCount));
        if (completedCount < 0)
            completedCount = 0;
        ((ProgressBar) findViewById(R.id.progressHome)).setProgress(completedCount);

    }

    /**
     * Raises the single assessment dialogue when an end-test or mid-test prompt flag is set, and
     * returns early if it is already showing. It is not cancelable, so the user must take the
     * test. If show fails and the returnFromSmooch flag is set, the flag is cleared and the
     * activity restarts. With neither flag set, an open dialogue is dismissed.
     */
    private void showEndTestPrompt() {
        if (StoreRetrieveDetails.getInstance().getBooleanCompletion("prompt_end_test") || StoreRetrieveDetails.getInstance().getBooleanCompletion("prompt_mid_test")) {
            if (dialogue != null && dialogue.isShowing()) {
                return;
            }
            dialogue = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialogue.setCustomImage(R.drawable.ic_icon_64);
            // The end test uses the course-completed wording. Any other type uses the halfway
            // wording.
            if (storeRetrieveDetails.getTestType() == StoreRetrieveDetails.END_TEST) {
                dialogue.setTitleText(getString(R.string.the_course_is_completed));
                dialogue.setContentText(getString(R.string.finish_your_course_with_end_test));
            } else {
                dialogue.setTitleText(getString(R.string.the_course_is_halfway));
                dialogue.setContentText(getString(R.string.finish_your_course_with_mid_test));
            }
            dialogue.setCancelable(false);
            dialogue.showCancelButton(false);
            dialogue.setConfirmText(getString(R.string.take_test));
            dialogue.setConfirmClickListener(sweetConfirmClickListener);

            try {
                dialogue.show();
            } catch (Exception e) {
                e.printStackTrace();
                if (storeRetrieveDetails.getBooleanCompletion("returnFromSmooch")) {
                    storeRetrieveDetails.storeBooleanCompletion("returnFromSmooch", false);
                    Intent intent = new Intent(HomePageActivity.this, HomePageActivity.class);
                    finish();
                    startActivity(intent);
                }

            }
            if (StoreRetrieveDetails.getInstance().getBoolean("userShown", "ok_clicked") && StoreRetrieveDetails.getInstance().getBoolean("userShown", "call_resume")) {
                StoreRetrieveDetails.getInstance().storeBoolean("userShown", "call_resume", false);
            }
        } else if (dialogue != null && dialogue.isShowing())
            dialogue.dismissWithAnimation();
    }

    /**
     * Changes the button to a waiting state and removes its listener so the request cannot be sent
     * twice. End tests fetch questions through ServerHelper, and other types through
     * fetchMidAssessmentQuestions, which restores the listener on failure.
     */
    private SweetAlertDialog.OnSweetClickListener sweetConfirmClickListener = sweetAlertDialog -> {
        if (storeRetrieveDetails.getTestType() == StoreRetrieveDetails.END_TEST) {
            dialogue.setConfirmText("Please Wait");
            dialogue.setConfirmClickListener(null);
            ServerHelper.getInstance().getEndAssessmentQuestions(HomePageActivity.this, null, null, null);
        } else {
            dialogue.setConfirmText("Please Wait");
            dialogue.setConfirmClickListener(null);
            fetchMidAssessmentQuestions();
        }

    };

    /**
     * Both buttons store today's date as the popup date. checkDates needs that date to be before
     * today, so the popup is not offered again the same day. Confirming offline only shows a toast
     * and leaves the dialog open. Confirming online shows the sync loader and starts a forward
     * sync.
     */
    private void showPopUpToSync(boolean isEndTest) {
        try {
            String text;
            if (isEndTest) {
                text = "Congratulations. You have completed the course. Please sync your data.";
            } else {
                text = "You have not synced your data.";
            }
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setCancelable(true);
            dialog.showCancelButton(true);
            dialog.setTitleText("Sync data");
            dialog.setContentText(text);
            dialog.setConfirmText("Sync now");
            dialog.setCancelText((String) getResources().getText(R.string.maybeLater));
            dialog.setConfirmClickListener(sweetDialog -> {
                if (Constants.isNetworkAvailable()) {
                    tinyDB.putString("popUpShownDate", Constants.getCurrentTime());
                    dialog.dismissWithAnimation();
                    dialog.cancel();
                    findViewById(R.id.loading_sync_place).setVisibility(View.VISIBLE);
                    serverHelper.forwardSync(null, this);
                } else Toast
                        .makeText(getApplicationContext(),
                                getString(R.string.noInternetConnection), Toast.LENGTH_SHORT)
                        .show();
            });
            dialog.setCancelClickListener(sweetAlertDialog -> {
                tinyDB.putString("popUpShownDate", Constants.getCurrentTime());
                dialog.dismissWithAnimation();
                dialog.cancel();

            });
            if (!isFinishing() && !isDestroyed())
                dialog.show();
        } catch (final Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Header entry sequence: the profile background slides down from 12% of the height above its
     * place, and the logo scales from 0 to 1. The profile container fades in, becoming visible
     * after 300 ms, and the top icons fade in. When that fade starts, the bottom bar slides up
     * from its own height. When the slide ends, the blocking or completion details are shown.
     */
    private void startEntryAnimation() {
        profileBg.setTranslationY(-(SCREEN_HEIGHT * 12.0f / 100));
        profileBg.setVisibility(View.VISIBLE);
        profileBg.animate()
                .translationY(0)
                .withLayer()
                .setDuration(1000)
                .start();
        companyLogoLayout.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat
                (companyLogoLayout, "scaleX", 0f, 1f);
        scaleDownX.setDuration(1000);
        scaleDownX.start();

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat
                (companyLogoLayout, "scaleY", 0f, 1f);
        scaleDownY.setDuration(1000);
        scaleDownY.start();
        new Handler().postDelayed(() -> profileLayoutContainer.setVisibility(View.VISIBLE), 300);
        profileLayoutContainer.setAlpha(0f);
        profileLayoutContainer.animate()
                .alpha(1f)
                .withLayer()
                .setDuration(1000)
                .start();
        fragmentContainerLayout.setVisibility(View.VISIBLE);
        topIconsLayout.setAlpha(0f);
        topIconsLayout.animate()
                .alpha(1f)
                .withLayer()
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        bottomBar.setTranslationY(bottomBar.getHeight());
                        bottomBar.animate()
                                .translationY(0)
                                .withLayer()
                                .setDuration(1000)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        try {
                                            if (courseInfo.isBlockingEnabled())
                                                showBlockingDetails();
                                            else
                                                showCompletionDetails();
                                        } catch (Exception e) {
                                            Timber.e(e);
                                        }
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        bottomBar.setVisibility(View.VISIBLE);
                                    }
                                })
                                .start();
                    }
                })
                .start();
        updateNotificationCount();
        updateGroupsCount(0);
    }

    /**
     * Counts laid-out rows rather than items, so the badge reflects what the list has actually
     * drawn.
     */
    private void updateNotificationCount() {
        if (listViewNotifications.getChildCount() > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the Dagger injector used for this activity's children.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Creates a new menu fragment each time and replaces whatever is in the menu container.
     */
    public void callSlidingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        sFragment = new SlidingMenuNewFragment();
        transaction.replace(R.id.containerMenu, sFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_new;
    }

    @Override
    public void setIconsProfileVisibility(int i) {
        //For implementing icons layout_profile visibility in fragment
    }

    /**
     * Releases the update manager and the notification cursor, both of which may be null if
     * onCreate returned early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy: ");
        if (inAppUpdateManager != null) {
            inAppUpdateManager.onDestroy();
        }
        if (notificationCursor != null) {
            notificationCursor.close();
        }

    }

    @Override
    public void onInAppUpdateAvailable(boolean updateAvailable) {
        Timber.d("onInAppUpdateAvailable:");
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        ToastCompat.makeText(this, "Update Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInAppUpdateStatus(Constants.InstallStat status) {
        Timber.d("onInAppUpdateStatus: ");
        if (status == Constants.InstallStat.DOWNLOADED) {
            Timber.d("onInAppUpdateStatus: Downloaded");

        }
    }

    /**
     * Sets the pause flag that holds back assessment prompts, and pauses a visible full-screen
     * lesson through its fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        showDialogOnResume = true;
        try {
            if (videoContainer != null && videoContainer.getVisibility() == View.VISIBLE) {
                DailyLessonsFragment dailyLessonsFragment = (DailyLessonsFragment)
                        getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
                if (dailyLessonsFragment != null) {
                    dailyLessonsFragment.pauseOverride();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPaymentError(int errorCode, String s) {
        try {
            Toast.makeText(getApplicationContext(), getString(R.string.paymentUnsuccessful) + ": " + errorCode + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Shows a confirmation toast and a spinner dialog while the course updates, unless the
     * activity is finishing or destroyed.
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            //Notify that the payment succeeded
            Toast.makeText(getApplicationContext(), getString(R.string.paymentSuccessful), Toast.LENGTH_SHORT).show();
            //s is the payment ID
            ProgressDialog loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setTitle(getString(R.string.wait_boared));
            loadingDialog.setMessage(getString(R.string.updating_ur_course));
            if (!isFinishing() && !isDestroyed())
                loadingDialog.show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Public counterpart of the observer in fetchMidAssessmentQuestions. It applies the same
     * success and failure handling to questions delivered from outside.
     */
    public void onQuestionsGet(Questions questions) {
        if (questions != null && Constants.isSuccessResponse(questions.getStatus())) {
            viewModel.setTestDetails(questions);
            startActivity(new Intent(this, CertificateActivity.class));
            finish();
            if (dialogue != null) dialogue.dismissWithAnimation();

        } else {
            if (questions != null && questions.getError() != null) {
                Toast.makeText(this, "Error getting questions : " + questions.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Error getting questions. Please try again", Toast.LENGTH_SHORT).show();
            }

            if (dialogue != null) {
                dialogue.setConfirmText("Take Test");
                dialogue.setConfirmClickListener(sweetConfirmClickListener);

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // From Android M on, a missing or already-granted permission only arranges for the overlay
        // dialog to dismiss itself. A denial where no rationale should be shown (the user chose
        // not to be asked again) shows the required-permission text with the true flag. Any other
        // denial shows an empty message with the false flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.length <= 0 || permissions[0] == null ||
                    checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing())
                        overlayPermission.dismiss();
                });
            } else if (grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // user has denied permissions
                    //if user has denied permissions without checking do not ask again

                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        overlayPermission.showAlertDialog(getResources().getText(R.string.requiredpermission).toString(), this, permissions[0], true);
                    } else {
                        overlayPermission.showAlertDialog("", this, permissions[0], false);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    overlayPermission.setOnDismissListener(dialog -> {
                        if (!isFinishing())
                            overlayPermission.dismiss();
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a logged-in user, the update manager is resumed and the header name is refreshed.
        if (storeRetrieveDetails.isLoggedIn()) {
            Timber.d("onResume: ");
            if (inAppUpdateManager != null) {
                inAppUpdateManager.onResume();
            }
            getUSerDetails();
        }
        // Clears the pause flag before re-checking the end test, so that startEndAssessment is
        // allowed to show its prompt.
        showDialogOnResume = false;
        if (StoreRetrieveDetails.getInstance().getBooleanCompletion("prompt_end_test")) {
            endAssessmentCheck();
        }
        // When the last sync did not succeed, all models are saved to TinyDB.
        if (!ApplicationClass.isSyncSuccessful())
            StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.all, true);
    }

    /**
     * Forwards sync progress text to the loader. Errors, for example from a loader that is not yet
     * attached, are only logged.
     */
    public void setUpdateMessage(String message) {
        try {
            loadingForSync.setMessageText(message);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showError(String cause) {
        String buttonTextUpdate = "Upload Failed. Trying Again. Please wait..\n" + "Error cause :" + cause;
        ((TextView) findViewById(R.id.guideTextUpload)).setText(buttonTextUpdate);
    }

    /**
     * The dialog is not cancelable. Its one button sends the user to the launcher, finishes the
     * activity and ends the process.
     */
    public void showPopUp(String popUpText, String buttonText) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setCancelable(false);
        dialog.showCancelButton(false);
        dialog.setTitleText(popUpText);
        dialog.setConfirmText("Understood");
        dialog.setConfirmClickListener(sweetDialog -> {
            dialog.setConfirmClickListener(null);
            sweetDialog.dismissWithAnimation();
            try {
                Intent launchNextActivity = new Intent(Intent.ACTION_MAIN);
                launchNextActivity.addCategory(Intent.CATEGORY_HOME);
                launchNextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchNextActivity);
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                Timber.e(e);
            }
            Constants.playRawFile(R.raw.swing_sound);
        });
        dialog.setContentText(buttonText);
        dialog.show();
    }

    /**
     * Marks the current set complete and restarts the activity with the same intent. The tabno
     * becomes 2 from the roadmap, so setTabs opens the roadmap with a level, and 1 otherwise,
     * which lands on tab 0.
     */
    public void skipLevel(View view) {
        storeRetrieveDetails.storeSetCompleted(geSetId);
        // set the position depending on level completion
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerLayout);
        Intent intent = getIntent();
        if (fragment instanceof RoadMapFragment) {
            intent.putExtra("tabno", 2);
        } else
            intent.putExtra("tabno", 1);
        finish();
        // set animation for exiting the screen.
        overridePendingTransition(R.anim.home_page_activate_anim,
                R.anim.home_page_deactivate_anim);
        startActivity(intent);

    }

    /**
     * Restarts the activity on the given tab number, which setTabs maps to a position.
     */
    public void loginComplete(int position) {

        Intent intent = new Intent(HomePageActivity.this, HomePageActivity.class);
        intent.putExtra("tabno", position);
        finish();
        startActivity(intent);
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent is replaced with an empty one before it reaches the framework.
        if (intent == null) {
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }

    public void startEndAssessment() {
        // Only while the user has end-test attempts left and the activity is not paused. Test type
        // 0 is stored before the prompt, whose wording depends on the stored type.
        if (storeRetrieveDetails.getEndTestCountUser() < storeRetrieveDetails.getEndTestCount() && !showDialogOnResume) {
            storeRetrieveDetails.setTestType(0);
            showEndTestPrompt();
        }

    }
    /**
     * Created in onCreate before bindActivity. It shows sync progress in loading_sync_place.
     */
    LoadingFragment loadingForSync;
    /**
     * Reverses the sync loader, then hides it and shows the result toast 3.5 s later. checkNewDb
     * runs at once; it is skipped when checkDates shows the sync popup instead.
     */
    public void syncCompleted(boolean successful) {
        loadingForSync.reverseLoading();
        new Handler().postDelayed(() -> {
            findViewById(R.id.loading_sync_place).setVisibility(View.GONE);
            if (successful)
                Toast.makeText(getApplicationContext(), getString(R.string.sync_success_message),
                        Toast.LENGTH_SHORT)
                        .show();
            else
                Toast.makeText(getApplicationContext(), getString(R.string.sync_failure_message),
                        Toast.LENGTH_SHORT)
                        .show();

        }, 3500);
        checkNewDb();

    }

    /**
     * Shows the groups badge only for a positive count. Within this code it is always called with
     * 0, so the badge stays hidden.
     */
    public void updateGroupsCount(int count) {
        groupsCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public HomeViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    /**
     * Plain holder for one notification row. getNotificationListData sets the fields directly, and
     * the touch listener reads the type ("question", "tip", "updation" or another value) to choose
     * what a tap opens.
     */
    public class NotificationItems {
        String pType;
        String pTitle;
        String pId;

        public String getId() {
            return pId;
        }

        public String getTitle() {
            return pTitle;
        }

        public String getType() {
            return pType;
        }
    }


}
