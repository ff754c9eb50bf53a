/*
 * A fragment that offers one fixed free course, sizes its views as percentages of the screen
 * height once they are laid out, and slides them in and out in step with the fragment tagged
 * "careerFragment". onCreateView binds the views, reads the display size and registers a one-shot
 * layout listener that applies the sizes and then starts the entry animation. Tapping continue
 * stores the course code, logs events, plays the exit animation and, 500 ms later, replaces the
 * activity with HomePageActivity. Tapping the premium text only asks the career selection fragment
 * to change page.
 */
package com.zensatra.enterprise.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FreeCoursesFragment extends BaseFragment {

    private LinearLayout freeCourseNameLayout;
    private FrameLayout freeCourseBottomLayout;
    private TextView freeCourseContinue;
    private TextView freeCourseOr;
    private LinearLayout freeCourseFeaturesLayout;
    private ImageView bullet1;
    private ImageView bullet2;
    private ImageView bullet3;
    private ImageView bullet4;
    private TextView goPremiumText;
    /**
     * The WeakReference is dereferenced at once, so this field holds an ordinary strong reference
     * to the host activity.
     */
    private FragmentActivity currentActivity;

    /**
     * Both screen dimensions are in pixels, read once in onCreateView, and drive every size and
     * animation offset below.
     */
    private int screenHeight;
    private int screenWidth;
    private StoreRetrieveDetails storeRetrieveDetails;
    private LinearLayout freeCoursePage;
    /**
     * Only this course's career code is read, both for storage and for event properties.
     */
    private Career career;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.activity_free_course, container, false);
        currentActivity = new WeakReference<>(getActivity()).get();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        freeCourseNameLayout = rootView.findViewById(R.id.free_course_name_layout);
        freeCourseBottomLayout = rootView.findViewById(R.id.free_course_bottom_layout);
        freeCourseContinue = rootView.findViewById(R.id.free_course_continue);
        freeCourseOr = rootView.findViewById(R.id.free_course_or);
        freeCourseFeaturesLayout = rootView.findViewById(R.id.free_course_features_layout);
        goPremiumText = rootView.findViewById(R.id.goPremiumText);

        freeCoursePage = rootView.findViewById(R.id.free_course_page);
        bullet1 = rootView.findViewById(R.id.bullet_1);
        bullet2 = rootView.findViewById(R.id.bullet_2);
        bullet3 = rootView.findViewById(R.id.bullet_3);
        bullet4 = rootView.findViewById(R.id.bullet_4);

        // The course is fixed here rather than taken from arguments, so this fragment always
        // represents the same single course.
        career = new Career("General English", "FREE");

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Size views relative to the screen height once the layout is measured
        freeCoursePage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so the sizing runs once; each
                        // requestLayout below would otherwise raise another global layout pass,
                        // re-running this code and restarting the entry animation.
                        freeCoursePage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Integer arithmetic truncates: with a screen height of 1920, the button
                        // becomes 1920*8/100 = 153 px tall.
                        freeCourseContinue.getLayoutParams().height = screenHeight*8/100;
                        freeCourseContinue.invalidate();
                        freeCourseContinue.requestLayout();

                        // Float arithmetic keeps the half percent; for 1920 px this gives 432 px
                        // before the int cast.
                        freeCourseNameLayout.getLayoutParams().height = (int) ((screenHeight*22.5f/100));
                        freeCourseNameLayout.invalidate();
                        freeCourseNameLayout.requestLayout();

                        goPremiumText.getLayoutParams().height = screenHeight*8/100;
                        goPremiumText.invalidate();
                        goPremiumText.requestLayout();

                        // Width is also taken from the screen height, so the view stays square; 96
                        // px for a 1920 px screen.
                        freeCourseOr.getLayoutParams().height = screenHeight*5/100;
                        freeCourseOr.getLayoutParams().width = screenHeight*5/100;
                        freeCourseOr.invalidate();
                        freeCourseOr.requestLayout();

                        // 1.5% of 1920 is 28.8, which the cast truncates to 28 px for each side of
                        // the bullet.
                        bullet1.getLayoutParams().height = (int)((float)screenHeight*1.5f/100);
                        bullet1.getLayoutParams().width = (int)((float)screenHeight*1.5f/100);

                        bullet1.invalidate();
                        bullet1.requestLayout();

                        bullet2.getLayoutParams().height = (int)((float)screenHeight*1.5f/100);
                        bullet2.getLayoutParams().width = (int)((float)screenHeight*1.5f/100);

                        bullet2.invalidate();
                        bullet2.requestLayout();

                        bullet3.getLayoutParams().height = (int)((float)screenHeight*1.5f/100);
                        bullet3.getLayoutParams().width = (int)((float)screenHeight*1.5f/100);
                        bullet3.invalidate();
                        bullet3.requestLayout();

                        bullet4.getLayoutParams().height = (int)((float)screenHeight*1.5f/100);
                        bullet4.getLayoutParams().width = (int)((float)screenHeight*1.5f/100);

                        bullet4.invalidate();
                        bullet4.requestLayout();

                        // The cast requires the parent layout to hand out margin-capable params;
                        // the top margin is 2.5% (48 px at 1920) and the height 40% (768 px).
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) freeCourseFeaturesLayout.getLayoutParams();
                        marginParams.setMargins(0, (int)((float)screenHeight*2.5f/100),0,0);
                        marginParams.height = screenHeight*40/100;

                        freeCourseFeaturesLayout.setLayoutParams(marginParams);

                        // The entry animation starts only after the sizes are applied, so it
                        // slides views that already have their final dimensions.
                        startEntryAnimation();
                    }
                }
        );

        freeCourseContinue.setOnClickListener(view -> {

            // The course code is stored before any event call, so it is saved even if a later call
            // throws.
            storeRetrieveDetails.setCareer(career.getCareerCode());

            Map<String, Object> eventProperty = new HashMap<>();
            eventProperty.put("name", "select course");
            eventProperty.put("course", career.getCareerCode());
            eventProperty.put("parent", "CourseSelectionPage");
            Constants.tagEvent("button", eventProperty);

            Constants.getRemoteConfigData(currentActivity);
            Constants.playRawFile(R.raw.level_1_button_click);
            // Double-brace initialisation creates an anonymous HashMap subclass holding the single
            // pressed entry.
            Constants.triggerEvent("CourseSelectionPage", new HashMap<String, Object>() {
            {
             put("pressed", "ge");}
         }, true);

            // The exit animators run for 300 ms, so the 500 ms delay below lets them finish before
            // the activity is replaced.
            startExitAnimation();

            new Handler().postDelayed(() -> {
                // This runs later than the click itself: by then back may have been pressed or the
                // screen recreated, and startActivity on a detached fragment would throw.
                if (isAdded()) {
                    Intent intent = new Intent(currentActivity, HomePageActivity.class);
                    // Finishing the current activity removes it from the back stack, so back from
                    // the home page does not return here.
                    currentActivity.finish();
                    startActivity(intent);
                }
            }, 500L);
        });

        // Does nothing beyond the click sound when no fragment is registered under that tag.
        goPremiumText.setOnClickListener(view -> {

            Constants.playRawFile(R.raw.level_1_button_click);

            CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("careerFragment");
            if(careerSelectionFragment != null) {
                careerSelectionFragment.changePage();
            }
        });

        // SRC_IN recolours only the drawable's non-transparent pixels; each of these five views
        // needs a background set in the layout, since getBackground is used directly.
        goPremiumText.getBackground().setColorFilter(Color.parseColor("#16AAEE"), PorterDuff.Mode.SRC_IN);
        bullet1.getBackground().setColorFilter(Color.parseColor("#16AAEE"), PorterDuff.Mode.SRC_IN);
        bullet2.getBackground().setColorFilter(Color.parseColor("#16AAEE"), PorterDuff.Mode.SRC_IN);
        bullet3.getBackground().setColorFilter(Color.parseColor("#16AAEE"), PorterDuff.Mode.SRC_IN);
        bullet4.getBackground().setColorFilter(Color.parseColor("#16AAEE"), PorterDuff.Mode.SRC_IN);

        return rootView;
    }

    /**
     * Triggers the sibling fragment's entry animation first, then starts four 300 ms animators
     * that all run at the same time.
     */
    private void startEntryAnimation() {

        CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("careerFragment");
        if(careerSelectionFragment != null) {
            careerSelectionFragment.startEntryAnimation();
        }

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(freeCourseNameLayout, "alpha", 0f, 1f);
        fadeAnim.setDuration(300);
        fadeAnim.start();

        // Slides the name block in from one screen width off the right edge; the anticipate
        // interpolator with tension 0.8 first pushes it a little further right before it moves
        // left to 0.
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(freeCourseNameLayout, "translationX", screenWidth, 0f);
        moveAnim.setDuration(300);
        moveAnim.setInterpolator(new AnticipateInterpolator((float) 0.8));
        moveAnim.start();

        ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(freeCourseBottomLayout, "alpha", 0f, 1f);
        fadeAnim2.setDuration(300);
        fadeAnim2.start();

        // Raises the bottom block from 43% of the screen height below its place (825 px at 1920)
        // using the default interpolator.
        ObjectAnimator moveAnim2 = ObjectAnimator.ofFloat(freeCourseBottomLayout, "translationY", screenHeight*43/100, 0f);
        moveAnim2.setDuration(300);
        moveAnim2.start();
    }

    private void startExitAnimation() {
        CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("careerFragment");
        if(careerSelectionFragment != null) {
            careerSelectionFragment.exitAnimation();
        }

        fragmentExit();

    }

    /**
     * Public, so it can also be called from outside to play the exit without the sibling
     * animation. Each animator given a single value starts from the view's current property value
     * and heads for that target.
     */
    public void fragmentExit(){

        try {
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(freeCourseNameLayout, "alpha", 1f, 0f);
            fadeAnim.setDuration(300);
            fadeAnim.start();

            ObjectAnimator moveAnim = ObjectAnimator.ofFloat(freeCourseNameLayout, "translationX", screenWidth);
            moveAnim.setDuration(300);
            moveAnim.setInterpolator(new AnticipateInterpolator((float) 0.8));
            moveAnim.start();

            ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(freeCourseBottomLayout, "alpha", 1f, 0f);
            fadeAnim2.setDuration(300);
            fadeAnim2.start();

            // The bottom block drops to 45% of the screen height (864 px at 1920), a little
            // further than its 43% entry offset, so it ends fully out of its entry start position.
            ObjectAnimator moveAnim2 = ObjectAnimator.ofFloat(freeCourseBottomLayout, "translationY", screenHeight * 45 / 100);
            moveAnim2.setDuration(300);
            moveAnim2.setInterpolator(new AnticipateInterpolator());
            moveAnim2.start();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
