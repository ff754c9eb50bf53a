/*
 * Builds and animates a screen of premium course cards, sizing every piece as a percentage of the
 * screen's pixel size. onViewCreated takes views from the binding and reads the display metrics
 * into screenHeight and screenWidth. It then registers a one-shot layout pass that sizes the
 * feature panel and bullets, and finally calls addCourses. addCourses inflates one card per
 * Career, shows either a price or a tick depending on purchase state, and wires a click that hands
 * the career to the fragment tagged "careerFragment". It then runs startEntryAnimation. viewModel
 * is assigned only in getViewModel, so addCourses relies on that having run first.
 */
package com.zensatra.enterprise.course;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPremiumCoursesBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class PremiumCoursesFragment extends BaseAppFragment<FragmentPremiumCoursesBinding, CareerViewModel> {
    /**
     * Assigned only by getViewModel; addCourses reads it for loaded state and prices.
     */
    private CareerViewModel viewModel;
    /**
     * Host activity captured in onViewCreated; used for the inflater, the fragment manager lookup
     * and the display metrics.
     */
    private FragmentActivity currentActivity;
    /**
     * Left package-private so PremiumCoursesFragment_MembersInjector can assign it.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    private CourseInfo courseInfo;
    private LinearLayout premiumCoursesListView;
    private LinearLayout premiumCourseLayout;
    private LinearLayout featureParentLayout;
    /**
     * Pixel sizes from the display metrics; every size and offset below is a percentage of these,
     * e.g. 12% of a 1920 px height gives a minimum card height of 230.
     */
    private int screenHeight;
    private int screenWidth;
    private ImageView premiumBullet1;
    private ImageView premiumBullet2;
    private ImageView premiumBullet3;
    private ImageView premiumBullet4;
    /**
     * The card last tapped, kept so resetAnimation can undo its fade; set only inside the click
     * listener.
     */
    private View clickedView;

    /**
     * Inflates one card per entry of a fixed career list, appends each to premiumCoursesListView
     * hidden, then starts the entry animation once every card is present.
     */
    private void addCourses() {
        ArrayList<Career> careerList = new ArrayList<>();
        careerList.add(new Career("Retail", "PREMIUM"));
        careerList.add(new Career("Hospitality", "PREMIUM"));
        careerList.add(new Career("BPO", "PREMIUM"));
        careerList.add(new Career("Job Ready", "PREMIUM"));
        careerList.add(new Career("EmailPremium", "PREMIUM"));

        for (int i = 0; i < careerList.size(); i++) {
            Career career = careerList.get(i);
            LayoutInflater inflater = (LayoutInflater) currentActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (inflater != null) {
                // Inflated with no parent, so the layout params given to addView below decide its
                // size.
                View careerItem = inflater.inflate(R.layout.item_layout_premium_courses, null);
                RelativeLayout courseLayout = careerItem.findViewById(R.id.course_layout);
                RelativeLayout courseButtonBg = careerItem.findViewById(R.id.course_button_bg);
                TextView mainHeading = careerItem.findViewById(R.id.nl_main_heading);
                TextView finalPrice = careerItem.findViewById(R.id.final_price);
                TextView originalPrice = careerItem.findViewById(R.id.original_price);
                TextView courseOfferTextView = careerItem.findViewById(R.id.course_offer_text_view);
                TextView subHeading = careerItem.findViewById(R.id.sub_heading);
                LinearLayout priceParent = careerItem.findViewById(R.id.price_parent);
                ImageView tickImage = careerItem.findViewById(R.id.tick_image);

                careerItem.setTag(i);
                // Size the item relative to the screen once the layout is ready
                premiumCourseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        premiumCourseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // With 1080 x 1920: minimum height 1920*12/100 = 230 and width 1080*90/100
                        // = 972, using integer division.
                        courseButtonBg.setMinimumHeight(screenHeight * 12 / 100);
                        courseButtonBg.getLayoutParams().width = (screenWidth * 90 / 100);
                        courseButtonBg.invalidate();
                        courseButtonBg.requestLayout();
                        // The tick is a square 3% of the screen height on both sides, e.g. 57 px
                        // for 1920.
                        tickImage.getLayoutParams().height = (screenHeight * 3 / 100);
                        tickImage.getLayoutParams().width = (screenHeight * 3 / 100);
                        tickImage.invalidate();
                        tickImage.requestLayout();
                    }
                });
                mainHeading.setText(career.getIntroID());

                //Set prices
                if (courseInfo.isCourseBought(career.getCourseName())) {
                    priceParent.setVisibility(View.GONE);
                    tickImage.setVisibility(View.VISIBLE);
                } else {
                    priceParent.setVisibility(View.VISIBLE);
                    tickImage.setVisibility(View.INVISIBLE);
                    // Prices are shown only once the product for this course ID has loaded; until
                    // then the final price is blank and the original price is removed from the
                    // layout.
                    if (viewModel.isProductLoaded(career.getCourseID())) {
                        finalPrice.setText(viewModel.getFinalDisplayPriceForCareer(career.getCourseID()));
                        // OR-ing the flag adds strike-through while keeping the existing paint
                        // flags.
                        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        originalPrice.setText(viewModel.getOriginalDisplayPriceForCareer(career.getCourseID()));
                    } else {
                        finalPrice.setText("");
                        originalPrice.setVisibility(View.GONE);
                    }
                }


                // The offer label appears only for career codes RE or HO, compared without case.
                if (career.getCareerCode().equalsIgnoreCase("RE") || career.getCareerCode().equalsIgnoreCase("HO")) {
                    courseOfferTextView.setVisibility(View.VISIBLE);
                } else {
                    courseOfferTextView.setVisibility(View.GONE);
                }
                subHeading.setText(getResources().getText(career.getSubHeadingID()));
                //Setting listeners for particular career
                courseLayout.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.basic_click);
                    // Disabling first keeps a second tap from starting another transition while
                    // this one runs.
                    setClickable(false);
                    CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("careerFragment");
                    int[] clickedPosition = new int[2];
                    courseLayout.getLocationOnScreen(clickedPosition);
                    if (careerSelectionFragment != null)
                        careerSelectionFragment.setCourseData(career, clickedPosition);
                    clickedView = view;
                    // The card stays at alpha 0 after the 200 ms fade until resetAnimation sets it
                    // back.
                    ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                    fade.setDuration(200);
                    fade.start();
                });

                RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Only the first card gets a 40 px bottom margin.
                if (i == 0)
                    linearLayoutParams.setMargins(linearLayoutParams.leftMargin, linearLayoutParams.topMargin, linearLayoutParams.rightMargin, 40);
                // Cards start hidden; the entry animation makes each one visible when its own
                // slide starts.
                careerItem.setVisibility(View.INVISIBLE);
                premiumCoursesListView.addView(careerItem, linearLayoutParams);
                // Runs once per added card, re-enabling every card added so far; after the loop
                // all cards are enabled.
                setClickable(true);
            }
        }
        startEntryAnimation();
    }

    /**
     * Triggers the career fragment's own entry animation, slides the feature panel in from the
     * right, then staggers the cards upward.
     */
    private void startEntryAnimation() {
        CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("careerFragment");
        if (careerSelectionFragment != null)
            careerSelectionFragment.startEntryAnimation();
        //Feature Parent Layout X Animation Move In
        ObjectAnimator animateX = ObjectAnimator.ofFloat(featureParentLayout, "translationX", screenWidth, 0);
        animateX.setDuration(300);
        animateX.setInterpolator(new AnticipateInterpolator(0.8f));
        animateX.start();

        //Feature Parent Layout Alpha Animation Move In
        ObjectAnimator animateAlpha2 = ObjectAnimator.ofFloat(featureParentLayout, "alpha", 0f, 1f);
        animateAlpha2.setDuration(300);
        animateAlpha2.start();

        // After a 200 ms delay each card rises from 20% of the screen height (384 px on 1920) with
        // a 150 ms stagger, so card i = 4 starts 200 + 600 = 800 ms after this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < premiumCoursesListView.getChildCount(); i++) {
                    ObjectAnimator animateY1 = ObjectAnimator.ofFloat(premiumCoursesListView.getChildAt(i), "translationY", screenHeight * 20 / 100, 0);
                    animateY1.setDuration(400);
                    animateY1.setStartDelay(i * 150);
                    animateY1.setInterpolator(new OvershootInterpolator(0.8f));
                    // A copy of the loop index, since the anonymous listener can only capture an
                    // effectively final value.
                    int finalI = i;
                    animateY1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            // Made visible here, at the start of its own delayed slide, so the
                            // card does not show before it moves.
                            premiumCoursesListView.getChildAt(finalI).setVisibility(View.VISIBLE);
                        }
                    });
                    animateY1.start();

                    ObjectAnimator animateAlpha2 = ObjectAnimator.ofFloat(premiumCoursesListView.getChildAt(i), "alpha", 0f, 1f);
                    animateAlpha2.setDuration(300);
                    animateAlpha2.setStartDelay(i * 150);
                    animateAlpha2.start();
                }
            }
        }, 200);

    }

    /**
     * Exit animations with a single target value, each starting from the view's current property:
     * the panel slides one screen width right, and the card list drops half a screen height and
     * fades to 0, all over 300 ms.
     */
    public void fragmentExit() {
        //Feature Parent Layout X Animation Move Out
        ObjectAnimator animateX = ObjectAnimator.ofFloat(featureParentLayout, "translationX", screenWidth);
        animateX.setDuration(300);
        animateX.start();

        //Course List Y Animation Move Down
        ObjectAnimator animateY = ObjectAnimator.ofFloat(premiumCoursesListView, "translationY", (screenHeight / 2));
        animateY.setDuration(300);
        animateY.setInterpolator(new AnticipateInterpolator(0.8f));
        animateY.start();

        //Course List Alpha Animation Fade Out
        ObjectAnimator animateAlpha = ObjectAnimator.ofFloat(premiumCoursesListView, "alpha", 0f);
        animateAlpha.setDuration(300);
        animateAlpha.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The activity is stored in a field; later steps call it without a null check.
        currentActivity = new WeakReference<>(getActivity()).get();
        StoreRetrieveDetails.getInstance();
        courseInfo = CourseInfo.getInstance();
        premiumCoursesListView = getViewDataBinding().premiumCoursesList;
        premiumCourseLayout = getViewDataBinding().premiumCourseLayout;
        featureParentLayout = getViewDataBinding().featureParentLayout;
        premiumBullet1 = getViewDataBinding().premiumBullet1;
        premiumBullet2 = getViewDataBinding().premiumBullet2;
        premiumBullet3 = getViewDataBinding().premiumBullet3;
        premiumBullet4 = getViewDataBinding().premiumBullet4;
        // Screen size must be known before the layout listener and addCourses, since both compute
        // sizes from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // One-shot sizing after the first layout. On a 1920 px height the feature panel becomes
        // 460 px tall and each bullet 28 px square (1920*1.5/100 = 28.8, truncated by the int
        // cast).
        premiumCourseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                premiumCourseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                featureParentLayout.getLayoutParams().height = (screenHeight * 24 / 100);
                featureParentLayout.invalidate();
                featureParentLayout.requestLayout();
                premiumBullet1.getLayoutParams().height = (int) (screenHeight * 1.5f / 100);
                premiumBullet1.getLayoutParams().width = (int) (screenHeight * 1.5f / 100);
                premiumBullet1.invalidate();
                premiumBullet1.requestLayout();
                premiumBullet2.getLayoutParams().height = (int) (screenHeight * 1.5f / 100);
                premiumBullet2.getLayoutParams().width = (int) (screenHeight * 1.5f / 100);
                premiumBullet2.invalidate();
                premiumBullet2.requestLayout();
                premiumBullet3.getLayoutParams().height = (int) (screenHeight * 1.5f / 100);
                premiumBullet3.getLayoutParams().width = (int) (screenHeight * 1.5f / 100);
                premiumBullet3.invalidate();
                premiumBullet3.requestLayout();
                premiumBullet4.getLayoutParams().height = (int) (screenHeight * 1.5f / 100);
                premiumBullet4.getLayoutParams().width = (int) (screenHeight * 1.5f / 100);
                premiumBullet4.invalidate();
                premiumBullet4.requestLayout();
            }
        });

        // Called last because it needs the bound views, the activity and the screen size set
        // above.
        addCourses();
    }

    /**
     * Restores full opacity on the card faded by the click listener.
     */
    public void resetAnimation() {
        clickedView.setAlpha(1f);
    }

    /**
     * Sets enabled state on each card's root view in the list.
     */
    public void setClickable(boolean isClickable) {
        for (int i = 0; i < premiumCoursesListView.getChildCount(); i++) {
            premiumCoursesListView.getChildAt(i).setEnabled(isClickable);
        }
    }

    /**
     * Gets the CareerViewModel through the injected factory, scoped to this fragment, and keeps it
     * in the field used by addCourses.
     */
    @Override
    public CareerViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CareerViewModel.class);
        return viewModel;
    }

    /**
     * Layout inflated for this fragment's binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium_courses;
    }
}
