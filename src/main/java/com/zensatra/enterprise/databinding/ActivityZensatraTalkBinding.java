/*
 * Exposes 22 views of a talk screen layout as final, non-null public fields so screen code can use
 * them without id lookups. ActivityZensatraTalkBindingImpl maps the view tree into a 22-slot array
 * and passes the slots to the protected constructor, which copies each into the field of the same
 * name. Fields and parameters both follow name order, and assignment is positional.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class ActivityZensatraTalkBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout advertisementContainer;

    @NonNull
    public final LinearLayout bookingContainer;

    /**
     * Five fields share RobotoMediumTextView: btnMoreClasses and the four fields starting with tv.
     */
    @NonNull
    public final RobotoMediumTextView btnMoreClasses;

    @NonNull
    public final FrameLayout containerLoading;

    /**
     * In ActivityZensatraTalkBindingImpl this DrawerLayout comes from slot 0, the root view, so it
     * is both a field and the binding's root.
     */
    @NonNull
    public final DrawerLayout dlMenuLayout;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final LinearLayout llCoursesContainer;

    @NonNull
    public final LinearLayout llErrorLayout;

    @NonNull
    public final LinearLayout llLayoutNoNetwork;

    @NonNull
    public final LinearLayout llSlotBookingPending;

    @NonNull
    public final FrameLayout menuContainer;

    @NonNull
    public final LinearLayout scheduleContainer;

    /**
     * The only ScrollView field; the LinearLayout containers hold no scrolling of their own here.
     */
    @NonNull
    public final ScrollView svTalkContent;

    @NonNull
    public final ProgressBar talkHomeProgress;

    @NonNull
    public final RobotoMediumTextView tvChooseCourse;

    @NonNull
    public final RobotoMediumTextView tvChoosePlan;

    @NonNull
    public final RobotoMediumTextView tvContinue;

    @NonNull
    public final RobotoMediumTextView tvRetry;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Several parameters share a type, such as the eight LinearLayout and four ImageView
     * parameters, so the compiler cannot catch swapped arguments. The caller's cast order must
     * match this list exactly.
     */
    protected ActivityZensatraTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout advertisementContainer, LinearLayout bookingContainer,
                                        RobotoMediumTextView btnMoreClasses, FrameLayout containerLoading,
                                        DrawerLayout dlMenuLayout, ImageView ivError, ImageView ivLive,
                                        ImageView ivMenu, ImageView ivNotification,
                                        LinearLayout llCoursesContainer, LinearLayout llErrorLayout,
                                        LinearLayout llLayoutNoNetwork, LinearLayout llSlotBookingPending,
                                        FrameLayout menuContainer, LinearLayout scheduleContainer,
                                        ScrollView svTalkContent, ProgressBar talkHomeProgress,
                                        RobotoMediumTextView tvChooseCourse,
                                        RobotoMediumTextView tvChoosePlan,
                                        RobotoMediumTextView tvContinue, RobotoMediumTextView tvRetry,
                                        FrameLayout videoContainer) {
        // Java requires this call first; a local field count of 0 means the binding tracks no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisementContainer = advertisementContainer;
        this.bookingContainer = bookingContainer;
        this.btnMoreClasses = btnMoreClasses;
        this.containerLoading = containerLoading;
        this.dlMenuLayout = dlMenuLayout;
        this.ivError = ivError;
        this.ivLive = ivLive;
        this.ivMenu = ivMenu;
        this.ivNotification = ivNotification;
        this.llCoursesContainer = llCoursesContainer;
        this.llErrorLayout = llErrorLayout;
        this.llLayoutNoNetwork = llLayoutNoNetwork;
        this.llSlotBookingPending = llSlotBookingPending;
        this.menuContainer = menuContainer;
        this.scheduleContainer = scheduleContainer;
        this.svTalkContent = svTalkContent;
        this.talkHomeProgress = talkHomeProgress;
        this.tvChooseCourse = tvChooseCourse;
        this.tvChoosePlan = tvChoosePlan;
        this.tvContinue = tvContinue;
        this.tvRetry = tvRetry;
        this.videoContainer = videoContainer;
    }
}
