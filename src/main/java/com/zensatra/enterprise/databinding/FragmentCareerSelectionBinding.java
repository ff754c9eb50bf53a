/*
 * Exposes the fifty-two views of the career-selection layout as public final fields. They include
 * Custom_semiBold_ttf, Custom_ttf and plain TextView texts, image views, containers, a ViewPager,
 * a ProgressBar and a YouTubePlayerView. The only logic is the constructor, which forwards the
 * binding component, root and local field count to ViewDataBinding and then stores each view.
 * FragmentCareerSelectionBindingImpl supplies the views from the slot array mapBindings builds;
 * the slot numbers noted below say where each field comes from.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCareerSelectionBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the slot array.
     */
    @NonNull
    public final android.widget.ImageView blueBg;
    /**
     * Filled from slot 49, next to selectBuyLayout in slot 48.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf buySelectCourse;
    /**
     * Taken from slot 0, the root view; the Impl clears its tag through this field and keeps no
     * separate root reference.
     */
    @NonNull
    public final android.widget.RelativeLayout careerSelectionPage;
    /**
     * Filled from slot 7.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager careerViewPager;
    /**
     * Filled from slot 3.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf chooseCourseText;
    /**
     * Filled from slot 13, between courseVideoOverlay in 12 and courseTextLayout in 14.
     */
    @NonNull
    public final android.widget.FrameLayout courseBottomLayout;
    /**
     * Filled from slot 2, right after blueBg.
     */
    @NonNull
    public final android.widget.LinearLayout courseCommonLayout;
    /**
     * Images 1 to 4 come from the odd slots 31, 33, 35 and 37. Each is followed by the matching
     * premiumCourseDescription text in slots 32, 34, 36 and 38.
     */
    @NonNull
    public final android.widget.ImageView courseDescImage1;
    @NonNull
    public final android.widget.ImageView courseDescImage2;
    @NonNull
    public final android.widget.ImageView courseDescImage3;
    @NonNull
    public final android.widget.ImageView courseDescImage4;
    /**
     * Filled from slot 29, just before practicingText in 30 and the four image-text pairs.
     */
    @NonNull
    public final android.widget.RelativeLayout courseDescriptionLayout;
    /**
     * Filled from slot 39, after the last image-text pair.
     */
    @NonNull
    public final android.widget.RelativeLayout courseDetailsLayout;
    /**
     * Filled from slot 14.
     */
    @NonNull
    public final android.widget.LinearLayout courseTextLayout;
    /**
     * Filled from slot 12, next to the player view in slot 11.
     */
    @NonNull
    public final android.widget.LinearLayout courseVideoOverlay;
    /**
     * A player view from the androidyoutubeplayer library, filled from slot 11.
     */
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView courseYoutubeLayout;
    /**
     * Bullets 1 to 4 sit in slots 21, 23, 25 and 27, alternating with premiumPageDesc1 to 4 in
     * slots 22, 24, 26 and 28.
     */
    @NonNull
    public final android.widget.ImageView descBullet1;
    @NonNull
    public final android.widget.ImageView descBullet2;
    @NonNull
    public final android.widget.ImageView descBullet3;
    @NonNull
    public final android.widget.ImageView descBullet4;
    /**
     * Filled from slot 9.
     */
    @NonNull
    public final android.widget.RelativeLayout descCommonLayout;
    /**
     * Filled from slot 20, just before the bullet and description pairs.
     */
    @NonNull
    public final android.widget.LinearLayout featureParentLayout;
    /**
     * Filled from slot 42, with originalCoursePrice next in slot 43.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf finalCoursePrice;
    /**
     * Filled from slot 51, the last slot of the 52-slot array.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf finalTestText;
    /**
     * Filled from slot 5; secondTabText follows in slot 6.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf firstTabText;
    /**
     * A Custom_ttf rather than a Custom_semiBold_ttf, filled from slot 43.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf originalCoursePrice;
    /**
     * Filled from slot 30.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf practicingText;
    /**
     * Filled from slot 18, right after the progress bar in slot 17.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf premiumCompletionProgressText;
    /**
     * Texts 1 to 4 pair with courseDescImage1 to 4; see that field for their slots.
     */
    @NonNull
    public final android.widget.TextView premiumCourseDescription1;
    @NonNull
    public final android.widget.TextView premiumCourseDescription2;
    @NonNull
    public final android.widget.TextView premiumCourseDescription3;
    @NonNull
    public final android.widget.TextView premiumCourseDescription4;
    /**
     * Filled from slot 8.
     */
    @NonNull
    public final android.widget.RelativeLayout premiumCourseDescriptionPage;
    /**
     * Filled from slot 45.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf premiumCourseName;
    /**
     * The only ProgressBar in this binding, filled from slot 17.
     */
    @NonNull
    public final android.widget.ProgressBar premiumCourseProgress;
    /**
     * Filled from slot 4.
     */
    @NonNull
    public final android.widget.LinearLayout premiumFreeBtnLayout;
    /**
     * Texts 1 to 4 pair with descBullet1 to 4; see that field for their slots.
     */
    @NonNull
    public final android.widget.TextView premiumPageDesc1;
    @NonNull
    public final android.widget.TextView premiumPageDesc2;
    @NonNull
    public final android.widget.TextView premiumPageDesc3;
    @NonNull
    public final android.widget.TextView premiumPageDesc4;
    /**
     * Filled from slot 44.
     */
    @NonNull
    public final android.widget.ImageView premiumPageTick;
    /**
     * Filled from slot 41, one slot after priceTickLayout.
     */
    @NonNull
    public final android.widget.LinearLayout premiumPriceLayout;
    /**
     * Filled from slot 16.
     */
    @NonNull
    public final android.widget.LinearLayout premiumProgressLayout;
    /**
     * Filled from slot 47; premiumTrustedText comes one slot earlier, in 46.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf premiumTrustedCompany;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf premiumTrustedText;
    /**
     * Filled from slot 40.
     */
    @NonNull
    public final android.widget.FrameLayout priceTickLayout;
    /**
     * A plain View rather than a subclass, filled from slot 19.
     */
    @NonNull
    public final android.view.View progressUnderline;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf secondTabText;
    /**
     * Filled from slot 48.
     */
    @NonNull
    public final android.widget.LinearLayout selectBuyLayout;
    /**
     * Filled from slot 10.
     */
    @NonNull
    public final android.widget.RelativeLayout videoCourseLayout;
    /**
     * A plain View from slot 50; whiteViewLayout, also a plain View, comes from slot 15.
     */
    @NonNull
    public final android.view.View whiteView;
    @NonNull
    public final android.view.View whiteViewLayout;
    /**
     * Parameters are in alphabetical order of field name, and the Impl must pass its arguments in
     * exactly this order. Swapping two parameters of the same type would still compile but bind
     * the wrong view.
     */
    protected FragmentCareerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView blueBg
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf buySelectCourse
        , android.widget.RelativeLayout careerSelectionPage
        , androidx.viewpager.widget.ViewPager careerViewPager
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf chooseCourseText
        , android.widget.FrameLayout courseBottomLayout
        , android.widget.LinearLayout courseCommonLayout
        , android.widget.ImageView courseDescImage1
        , android.widget.ImageView courseDescImage2
        , android.widget.ImageView courseDescImage3
        , android.widget.ImageView courseDescImage4
        , android.widget.RelativeLayout courseDescriptionLayout
        , android.widget.RelativeLayout courseDetailsLayout
        , android.widget.LinearLayout courseTextLayout
        , android.widget.LinearLayout courseVideoOverlay
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView courseYoutubeLayout
        , android.widget.ImageView descBullet1
        , android.widget.ImageView descBullet2
        , android.widget.ImageView descBullet3
        , android.widget.ImageView descBullet4
        , android.widget.RelativeLayout descCommonLayout
        , android.widget.LinearLayout featureParentLayout
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf finalCoursePrice
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf finalTestText
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf firstTabText
        , com.zensatra.enterprise.supportClasses.Custom_ttf originalCoursePrice
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf practicingText
        , com.zensatra.enterprise.supportClasses.Custom_ttf premiumCompletionProgressText
        , android.widget.TextView premiumCourseDescription1
        , android.widget.TextView premiumCourseDescription2
        , android.widget.TextView premiumCourseDescription3
        , android.widget.TextView premiumCourseDescription4
        , android.widget.RelativeLayout premiumCourseDescriptionPage
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf premiumCourseName
        , android.widget.ProgressBar premiumCourseProgress
        , android.widget.LinearLayout premiumFreeBtnLayout
        , android.widget.TextView premiumPageDesc1
        , android.widget.TextView premiumPageDesc2
        , android.widget.TextView premiumPageDesc3
        , android.widget.TextView premiumPageDesc4
        , android.widget.ImageView premiumPageTick
        , android.widget.LinearLayout premiumPriceLayout
        , android.widget.LinearLayout premiumProgressLayout
        , com.zensatra.enterprise.supportClasses.Custom_ttf premiumTrustedCompany
        , com.zensatra.enterprise.supportClasses.Custom_ttf premiumTrustedText
        , android.widget.FrameLayout priceTickLayout
        , android.view.View progressUnderline
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf secondTabText
        , android.widget.LinearLayout selectBuyLayout
        , android.widget.RelativeLayout videoCourseLayout
        , android.view.View whiteView
        , android.view.View whiteViewLayout
    ) {
        // ViewDataBinding has to be constructed before the fields are set; the Impl passes 0 for
        // the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.blueBg = blueBg;
        this.buySelectCourse = buySelectCourse;
        this.careerSelectionPage = careerSelectionPage;
        this.careerViewPager = careerViewPager;
        this.chooseCourseText = chooseCourseText;
        this.courseBottomLayout = courseBottomLayout;
        this.courseCommonLayout = courseCommonLayout;
        this.courseDescImage1 = courseDescImage1;
        this.courseDescImage2 = courseDescImage2;
        this.courseDescImage3 = courseDescImage3;
        this.courseDescImage4 = courseDescImage4;
        this.courseDescriptionLayout = courseDescriptionLayout;
        this.courseDetailsLayout = courseDetailsLayout;
        this.courseTextLayout = courseTextLayout;
        this.courseVideoOverlay = courseVideoOverlay;
        this.courseYoutubeLayout = courseYoutubeLayout;
        this.descBullet1 = descBullet1;
        this.descBullet2 = descBullet2;
        this.descBullet3 = descBullet3;
        this.descBullet4 = descBullet4;
        this.descCommonLayout = descCommonLayout;
        this.featureParentLayout = featureParentLayout;
        this.finalCoursePrice = finalCoursePrice;
        this.finalTestText = finalTestText;
        this.firstTabText = firstTabText;
        this.originalCoursePrice = originalCoursePrice;
        this.practicingText = practicingText;
        this.premiumCompletionProgressText = premiumCompletionProgressText;
        this.premiumCourseDescription1 = premiumCourseDescription1;
        this.premiumCourseDescription2 = premiumCourseDescription2;
        this.premiumCourseDescription3 = premiumCourseDescription3;
        this.premiumCourseDescription4 = premiumCourseDescription4;
        this.premiumCourseDescriptionPage = premiumCourseDescriptionPage;
        this.premiumCourseName = premiumCourseName;
        this.premiumCourseProgress = premiumCourseProgress;
        this.premiumFreeBtnLayout = premiumFreeBtnLayout;
        this.premiumPageDesc1 = premiumPageDesc1;
        this.premiumPageDesc2 = premiumPageDesc2;
        this.premiumPageDesc3 = premiumPageDesc3;
        this.premiumPageDesc4 = premiumPageDesc4;
        this.premiumPageTick = premiumPageTick;
        this.premiumPriceLayout = premiumPriceLayout;
        this.premiumProgressLayout = premiumProgressLayout;
        this.premiumTrustedCompany = premiumTrustedCompany;
        this.premiumTrustedText = premiumTrustedText;
        this.priceTickLayout = priceTickLayout;
        this.progressUnderline = progressUnderline;
        this.secondTabText = secondTabText;
        this.selectBuyLayout = selectBuyLayout;
        this.videoCourseLayout = videoCourseLayout;
        this.whiteView = whiteView;
        this.whiteViewLayout = whiteViewLayout;
    }
}
