/*
 * Holds 59 views of a home page layout as final, non-null public fields, so code using the binding
 * reaches each widget by field instead of by id lookup. A subclass finds the views and passes
 * every one of them to the protected constructor, which copies each argument into the field of the
 * same name. Fields and parameters both run in name order, with capitals sorting before lower
 * case, as in groupIconWhite before groupIconsLayout. The constructor assigns by position, so
 * adding, removing or renaming a field means changing the parameter list, the assignment and the
 * caller's argument order together.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class ActivityHomePageNewBinding extends ViewDataBinding {
    /**
     * Five FrameLayout fields numbered 1 to 5 come first, then five ImageView fields with the same
     * numbers. Because the constructor takes all frames before any image, the frame and image with
     * the same number sit five parameters apart; for example, bottomArrow2 is the second view
     * argument and bottomArrowImage2 the seventh.
     */
    @NonNull
    public final FrameLayout bottomArrow1;

    @NonNull
    public final FrameLayout bottomArrow2;

    @NonNull
    public final FrameLayout bottomArrow3;

    @NonNull
    public final FrameLayout bottomArrow4;

    @NonNull
    public final FrameLayout bottomArrow5;

    @NonNull
    public final ImageView bottomArrowImage1;

    @NonNull
    public final ImageView bottomArrowImage2;

    @NonNull
    public final ImageView bottomArrowImage3;

    @NonNull
    public final ImageView bottomArrowImage4;

    @NonNull
    public final ImageView bottomArrowImage5;

    @NonNull
    public final LinearLayout bottomArrowLayout;

    /**
     * Typed to the app's own BottomBar class, so its methods are callable without a cast; the view
     * passed in must be an instance of that class.
     */
    @NonNull
    public final BottomBar bottomBar;

    /**
     * bottomOverlayText and topOverlayText share the Custom_ttf type, while buttonOverlay,
     * declared next, is only a TextView; code treating the three alike can rely only on what their
     * types have in common.
     */
    @NonNull
    public final Custom_ttf bottomOverlayText;

    @NonNull
    public final TextView buttonOverlay;

    @NonNull
    public final ImageView clearAllNotification;

    @NonNull
    public final ImageView companyLogo;

    /**
     * Seven FrameLayout fields share the container prefix. Together with flCompanyLogo,
     * fragmentContainerLayout, loadingContainer and videoContainer, that gives eleven FrameLayouts
     * besides the five numbered ones. This class only holds references to them; any children or
     * fragments they get are added by calling code.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout containerEmail;

    @NonNull
    public final FrameLayout containerGroups;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final FrameLayout containerLoadingForSlide;

    @NonNull
    public final FrameLayout containerPlacement;

    @NonNull
    public final FrameLayout containerRanking;

    @NonNull
    public final FrameLayout flCompanyLogo;

    @NonNull
    public final FrameLayout fragmentContainerLayout;

    /**
     * Declared as a plain View rather than a text widget, so setting text on it needs a cast to
     * the class the layout really uses; notificationCountText is typed the same way.
     */
    @NonNull
    public final View groupCountText;

    @NonNull
    public final ImageView groupIconWhite;

    @NonNull
    public final RelativeLayout groupIconsLayout;

    /**
     * groupsRevealLayout is a RelativeLayout, whereas notificationRevealLayout is the app's
     * RevealFrameLayout, so the two fields do not share an API beyond what their types have in
     * common.
     */
    @NonNull
    public final RelativeLayout groupsRevealLayout;

    /**
     * This is the only CoordinatorLayout field; homePageLayoutParent, declared next, is a separate
     * RelativeLayout, and nothing here states how the two are nested.
     */
    @NonNull
    public final CoordinatorLayout homePageLayout;

    @NonNull
    public final RelativeLayout homePageLayoutParent;

    @NonNull
    public final RelativeLayout homePageOverlay;

    @NonNull
    public final ImageView ivCoins;

    @NonNull
    public final ImageView ivLiveIcon;

    @NonNull
    public final ImageView ivMenu;

    /**
     * As a ListView, it shows items only through an adapter set by calling code; this class keeps
     * just the reference.
     */
    @NonNull
    public final ListView listViewNotifications;

    @NonNull
    public final LinearLayout liveIcon;

    @NonNull
    public final FrameLayout loadingContainer;

    /**
     * loadingProgress, pbProgressPercentage and roadmapProgressView are three separate ProgressBar
     * fields, so changing progress or visibility on one leaves the other two as they were.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * A NestedScrollView takes part in nested scrolling, but nothing in this class configures it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View notificationCountText;

    @NonNull
    public final ImageView notificationIconWhite;

    @NonNull
    public final RelativeLayout notificationIconsLayout;

    @NonNull
    public final LinearLayout notificationListLayout;

    /**
     * Typed to the app's RevealFrameLayout class; the view passed in must be an instance of it,
     * unlike the RelativeLayout used for groupsRevealLayout.
     */
    @NonNull
    public final RevealFrameLayout notificationRevealLayout;

    @NonNull
    public final ProgressBar pbProgressPercentage;

    @NonNull
    public final LinearLayout playerDetailsLayout;

    @NonNull
    public final ImageView profileBg;

    /**
     * profileCoins and profileLevel are RobotoMediumTextView, profileLevelStatus is an
     * AppCompatTextView and profileName a TextView, so the profile text fields do not all share
     * one declared type.
     */
    @NonNull
    public final RobotoMediumTextView profileCoins;

    @NonNull
    public final LinearLayout profileCoinsLayout;

    /**
     * The only ConstraintLayout field; the other profile containers are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final LinearLayout profileLayoutContainer;

    @NonNull
    public final RobotoMediumTextView profileLevel;

    @NonNull
    public final AppCompatTextView profileLevelStatus;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final ProgressBar roadmapProgressView;

    @NonNull
    public final RelativeLayout topIconsLayout;

    @NonNull
    public final Custom_ttf topOverlayText;

    @NonNull
    public final FrameLayout videoContainer;

    protected ActivityHomePageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout bottomArrow1, FrameLayout bottomArrow2,
                                         FrameLayout bottomArrow3, FrameLayout bottomArrow4,
                                         FrameLayout bottomArrow5, ImageView bottomArrowImage1,
                                         ImageView bottomArrowImage2, ImageView bottomArrowImage3,
                                         ImageView bottomArrowImage4, ImageView bottomArrowImage5,
                                         LinearLayout bottomArrowLayout, BottomBar bottomBar,
                                         Custom_ttf bottomOverlayText, TextView buttonOverlay,
                                         ImageView clearAllNotification, ImageView companyLogo,
                                         FrameLayout container, FrameLayout containerEmail,
                                         FrameLayout containerGroups, FrameLayout containerLayout,
                                         FrameLayout containerLoadingForSlide,
                                         FrameLayout containerPlacement, FrameLayout containerRanking,
                                         FrameLayout flCompanyLogo, FrameLayout fragmentContainerLayout,
                                         View groupCountText, ImageView groupIconWhite,
                                         RelativeLayout groupIconsLayout,
                                         RelativeLayout groupsRevealLayout,
                                         CoordinatorLayout homePageLayout,
                                         RelativeLayout homePageLayoutParent,
                                         RelativeLayout homePageOverlay, ImageView ivCoins,
                                         ImageView ivLiveIcon, ImageView ivMenu,
                                         ListView listViewNotifications, LinearLayout liveIcon,
                                         FrameLayout loadingContainer, ProgressBar loadingProgress,
                                         NestedScrollView nestedScrollView, View notificationCountText,
                                         ImageView notificationIconWhite,
                                         RelativeLayout notificationIconsLayout,
                                         LinearLayout notificationListLayout,
                                         RevealFrameLayout notificationRevealLayout,
                                         ProgressBar pbProgressPercentage,
                                         LinearLayout playerDetailsLayout, ImageView profileBg,
                                         RobotoMediumTextView profileCoins,
                                         LinearLayout profileCoinsLayout,
                                         ConstraintLayout profileLayout,
                                         LinearLayout profileLayoutContainer,
                                         RobotoMediumTextView profileLevel,
                                         AppCompatTextView profileLevelStatus, TextView profileName,
                                         ProgressBar roadmapProgressView,
                                         RelativeLayout topIconsLayout, Custom_ttf topOverlayText,
                                         FrameLayout videoContainer) {
        // Java requires this call first. The base class takes the binding component and root view,
        // and the local field count sets how many observable fields the binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomArrow1 = bottomArrow1;
        this.bottomArrow2 = bottomArrow2;
        this.bottomArrow3 = bottomArrow3;
        this.bottomArrow4 = bottomArrow4;
        this.bottomArrow5 = bottomArrow5;
        this.bottomArrowImage1 = bottomArrowImage1;
        this.bottomArrowImage2 = bottomArrowImage2;
        this.bottomArrowImage3 = bottomArrowImage3;
        this.bottomArrowImage4 = bottomArrowImage4;
        this.bottomArrowImage5 = bottomArrowImage5;
        this.bottomArrowLayout = bottomArrowLayout;
        this.bottomBar = bottomBar;
        this.bottomOverlayText = bottomOverlayText;
        this.buttonOverlay = buttonOverlay;
        this.clearAllNotification = clearAllNotification;
        this.companyLogo = companyLogo;
        this.container = container;
        this.containerEmail = containerEmail;
        this.containerGroups = containerGroups;
        this.containerLayout = containerLayout;
        this.containerLoadingForSlide = containerLoadingForSlide;
        this.containerPlacement = containerPlacement;
        this.containerRanking = containerRanking;
        this.flCompanyLogo = flCompanyLogo;
        this.fragmentContainerLayout = fragmentContainerLayout;
        this.groupCountText = groupCountText;
        this.groupIconWhite = groupIconWhite;
        this.groupIconsLayout = groupIconsLayout;
        this.groupsRevealLayout = groupsRevealLayout;
        this.homePageLayout = homePageLayout;
        this.homePageLayoutParent = homePageLayoutParent;
        this.homePageOverlay = homePageOverlay;
        this.ivCoins = ivCoins;
        this.ivLiveIcon = ivLiveIcon;
        this.ivMenu = ivMenu;
        this.listViewNotifications = listViewNotifications;
        this.liveIcon = liveIcon;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.nestedScrollView = nestedScrollView;
        this.notificationCountText = notificationCountText;
        this.notificationIconWhite = notificationIconWhite;
        this.notificationIconsLayout = notificationIconsLayout;
        this.notificationListLayout = notificationListLayout;
        this.notificationRevealLayout = notificationRevealLayout;
        this.pbProgressPercentage = pbProgressPercentage;
        this.playerDetailsLayout = playerDetailsLayout;
        this.profileBg = profileBg;
        this.profileCoins = profileCoins;
        this.profileCoinsLayout = profileCoinsLayout;
        this.profileLayout = profileLayout;
        this.profileLayoutContainer = profileLayoutContainer;
        this.profileLevel = profileLevel;
        this.profileLevelStatus = profileLevelStatus;
        this.profileName = profileName;
        this.roadmapProgressView = roadmapProgressView;
        this.topIconsLayout = topIconsLayout;
        this.topOverlayText = topOverlayText;
        // Every field is final, so each is set exactly once in this constructor and cannot later
        // point to a different view.
        this.videoContainer = videoContainer;
    }
}
