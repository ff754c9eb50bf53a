/*
 * Runs the intro screen of a flash-card lesson and then hands over to the theme fragment.
 * onCreateView gathers the keyword and definition models, wires the views and the two flip
 * animations, and calls prepareListData. prepareListData fills an expandable list and starts a
 * chain of steps: a circular reveal of the theme layout, a background fade, an image fade, a card
 * flip handled in onAnimationEnd, and a staggered fade-in of the title, description and start
 * button. Tapping the start button slides the intro away and shows the keyword list through
 * runLayoutAnimation. Tapping the start image then replaces this fragment with
 * FlashCardThemeMainFragment, passing along the keywords and their colours. Each stage starts from
 * an animator listener or a delayed post on the one Handler, so it begins when the previous stage
 * ends or its delay runs out.
 */
package com.zensatra.enterprise.flashCard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

/**
 * Serves as its own listener for the two card-flip animations; onAnimationEnd tells them apart.
 */
public class FlashCardIntroFragment extends BaseFragment implements Animation.AnimationListener {

    /**
     * Set identifier from the fragment arguments. It stays empty when there are none, and in this
     * class it only feeds the Crashlytics logs.
     */
    private String setId = "";
    private FragmentActivity currentActivity;
    private AnimatedExpandableListView expandableListView;
    private ImageView startImage;
    private ImageView flashCardStartFab;
    private ArrayList<String> listDataHeader;
    /**
     * Group position expanded last. It is -1 until the first expansion, so the first expand has no
     * earlier group to collapse.
     */
    private int previousItem = -1;
    private ArrayList<GameModel> flashCardGameModel;
    private RelativeLayout introLayout;
    private RelativeLayout wordsLayout;
    private FrameLayout introImagesLayout;
    private Animation animation1, animation2;
    private ImageView centreImage;
    /**
     * Chooses which image is loaded when the first flip half ends: true loads fc_back. It starts
     * true, so the first flip turns the face image into the back image.
     */
    private boolean isBackOfCardShowing = true;
    private AppCompatTextView fcLessonName, fcIntroDesc, fcLearningWordsText;
    private LinearLayout introSideImages;
    private FrameLayout fcIntroPageLayout;
    private RelativeLayout themeLayout;
    private ImageView fcBg;
    /**
     * Posts every delayed step of the sequence. It is created in onCreateView, so the other
     * methods need onCreateView to have run first.
     */
    private Handler handler;
    /**
     * Colour index drawn for the previous keyword. Keeping it in a field means consecutive headers
     * never repeat an index, even across calls.
     */
    private int prevRand = -1;
    /**
     * Hex colour strings, one per keyword and in the same order as listDataHeader. The list is
     * shared with the adapter and passed on to the next fragment.
     */
    private ArrayList<String> colorList;

    public FlashCardIntroFragment() {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // animation1 is the first half of the flip. When it ends, the image is swapped and
        // animation2 plays the second half.
        if (animation == animation1) {
            if (isBackOfCardShowing) {
                Picasso.get().load(R.drawable.fc_back).into(centreImage);
            } else {
                Picasso.get().load(R.drawable.fc_face).into(centreImage);
            }
            centreImage.clearAnimation();
            centreImage.setAnimation(animation2);
            centreImage.startAnimation(animation2);
            // Setting this listener replaces the fragment as animation2's listener, so the end of
            // animation2 runs the reveal below rather than the else branch.
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Moves the image group from the 300 px offset and 0.7 scale set in
                    // callOtherAnimations back to its resting place and full size.
                    introImagesLayout.animate().translationY(0f).setStartDelay(200).setDuration(466).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
                    introImagesLayout.animate().scaleX(1f).setStartDelay(200).setDuration(466).withLayer().start();
                    introImagesLayout.animate().scaleY(1f).setStartDelay(200).setDuration(466).withLayer().start();
                    introSideImages.setVisibility(View.VISIBLE);
                    introSideImages.setScaleX(0f);
                    introSideImages.animate().scaleX(1f).setDuration(466).setStartDelay(400).withLayer().setInterpolator(new OvershootInterpolator()).start();
                    // After 490 ms the title, description and start button each fade in and slide
                    // up from twice their own height, with start delays of 400, 600 and 800 ms.
                    // For example, a title 60 px tall starts 120 px low.
                    handler.postDelayed(() -> {
                        fcLessonName.setVisibility(View.VISIBLE);
                        fcLessonName.setAlpha(0f);
                        fcLessonName.animate().alpha(1).setDuration(200).setStartDelay(400).withLayer().start();
                        fcLessonName.setTranslationY(fcLessonName.getHeight() * 2);
                        fcLessonName.animate().translationY(0).setDuration(500).setStartDelay(400).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();

                        fcIntroDesc.setVisibility(View.VISIBLE);
                        fcIntroDesc.setAlpha(0f);
                        fcIntroDesc.animate().alpha(1).setDuration(200).setStartDelay(600).withLayer().start();
                        fcIntroDesc.setTranslationY(fcIntroDesc.getHeight() * 2);
                        fcIntroDesc.animate().translationY(0).setDuration(500).setStartDelay(600).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();

                        flashCardStartFab.setVisibility(View.VISIBLE);
                        flashCardStartFab.setAlpha(0f);
                        flashCardStartFab.animate().alpha(1).setDuration(200).setStartDelay(800).withLayer().start();
                        flashCardStartFab.setTranslationY(flashCardStartFab.getHeight() * 2);
                        flashCardStartFab.animate().translationY(0).setDuration(500).setStartDelay(800).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
                    }, 490);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            // Any other animation that reports to this listener flips the face flag.
            isBackOfCardShowing = !isBackOfCardShowing;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_flash_card_intro, container, false);
        Constants.tagScreen("Flash Card Intro");
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        if (getArguments() != null) {
            setId = getArguments().getString("set_id");
        }
        Typeface tvTypeTitle = ResourcesCompat.getFont(currentActivity, R.font.opensans_bold);
        Typeface tvTypeDesc = ResourcesCompat.getFont(currentActivity, R.font.opensans_regular);
        // The lesson title comes from the activity's intent extras and defaults to "Lesson"; the
        // extras bundle must be present.
        String fcLessonNameString = currentActivity.getIntent().getExtras().getString("lessonName", "Lesson");
        // Uses the question set already held by the host, which must be a FlashCardActivity.
        // Otherwise the model is loaded by id, so set id GEBL03 gives GEBL03FL. A failed load is
        // only printed, which leaves the model null for prepareListData's fallback to the home
        // screen.
        flashCardGameModel = ((FlashCardActivity) currentActivity).questionSet;
        if (flashCardGameModel == null) {
            String setId = currentActivity.getIntent().getExtras().getString("set_id", "GEBL03");
            String model_id = setId + "FL";
            try {
                flashCardGameModel = GameModel.flashCardModel(model_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handler = new Handler();
        introLayout = view.findViewById(R.id.flashcard_intro_layout);
        wordsLayout = view.findViewById(R.id.flashcard_words_layout);
        flashCardStartFab = view.findViewById(R.id.flashCardStartFab);
        ImageView leftSideImage = view.findViewById(R.id.fc_side_image_left);
        ImageView rightSideImage = view.findViewById(R.id.fc_side_image_right);
        centreImage = view.findViewById(R.id.fc_centre_image);
        fcLessonName = view.findViewById(R.id.fc_lesson_name);
        startImage = view.findViewById(R.id.start_image);
        expandableListView = (AnimatedExpandableListView) view.findViewById(R.id.lvExp);
        introImagesLayout = view.findViewById(R.id.intro_images_layout);
        introSideImages = view.findViewById(R.id.intro_side_images);
        fcIntroDesc = view.findViewById(R.id.fc_intro_desc);
        fcLearningWordsText = view.findViewById(R.id.fc_learning_words_text);
        fcIntroPageLayout = view.findViewById(R.id.fc_into_page_layout);
        // These two views come from the activity layout rather than this fragment's view, and the
        // entry animation drives them.
        themeLayout = currentActivity.findViewById(R.id.themelayout);
        fcBg = currentActivity.findViewById(R.id.bg);

        fcLessonName.setTypeface(tvTypeTitle);
        fcIntroDesc.setTypeface(tvTypeDesc);
        fcLearningWordsText.setTypeface(tvTypeTitle);

        // Both flip halves report to this fragment, and onAnimationEnd tells them apart by
        // identity.
        animation1 = AnimationUtils.loadAnimation(currentActivity, R.anim.to_middle);
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(currentActivity, R.anim.from_middle);
        animation2.setAnimationListener(this);


        Picasso.get().load(R.drawable.flash_card_animation_fab).into(flashCardStartFab);
        Picasso.get().load(R.drawable.times_170).into(startImage);
        Picasso.get().load(R.drawable.fc_back).into(leftSideImage);
        Picasso.get().load(R.drawable.fc_back).into(rightSideImage);
        Picasso.get().load(R.drawable.fc_face).into(centreImage);

        fcLessonName.setText(fcLessonNameString);

        DisplayMetrics dm = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        // Sizes the start button and start image once the view is laid out; removing the listener
        // first limits it to one run. Both become 10% of the screen height, so 192 px on a 1920 px
        // screen.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                flashCardStartFab.getLayoutParams().height = screenHeight * 10 / 100;
                flashCardStartFab.getLayoutParams().width = screenHeight * 10 / 100;
                flashCardStartFab.invalidate();
                flashCardStartFab.requestLayout();


                startImage.getLayoutParams().height = screenHeight * 10 / 100;
                startImage.getLayoutParams().width = screenHeight * 10 / 100;
                startImage.invalidate();
                startImage.requestLayout();


            }
        });
        // Clearing the indicators and divider means no default arrows or separators are drawn
        // between rows.
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        expandableListView.setDivider(null);
        // Builds the list and starts the entry animation, or leaves the screen when no model was
        // loaded.
        prepareListData();
        return view;
    }

    /**
     * Turns the model into headers, a keyword-to-definition map and a colour list, wires the tap
     * handlers and starts the entry sequence. With a null model it logs the set id, shows an error
     * toast and returns to the home screen, carrying the road-map extras when the intent has them.
     */
    private void prepareListData() {
        if (flashCardGameModel != null) {
            try {
                listDataHeader = new ArrayList<String>();
                HashMap<String, String> listChild = new HashMap<String, String>();
                colorList = new ArrayList<>();
                String color[] = {"4D7EA8", "3D9F48", "BD6597", "3D829F", "533A71", "3D9F8D", "673D9F", "9F3D99", "E44040", "3D829F"};
                try {
                    for (GameModel model : flashCardGameModel) {
                        int rand = 0;
                        do {
                            // nextInt(9) gives an index from 0 to 8. It is drawn again until it
                            // differs from the last one, so adjacent keywords never share a colour
                            // index. For example, with a previous index of 3, a draw of 3 is
                            // rejected and a following 5 is used.
                            rand = new Random().nextInt(9);
                        } while (rand == prevRand);
                        prevRand = rand;
                        colorList.add(color[rand]);
                        // Keywords are trimmed for both the header and the map key. A repeated
                        // keyword adds another header, but the map keeps only its last definition.
                        listDataHeader.add(model.getKeyword().trim());
                        listChild.put(model.getKeyword().trim(), model.getDefinition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Single use: the listener clears itself, so a second tap cannot restart the
                // transition.
                flashCardStartFab.setOnClickListener(v -> {
                    flashCardStartFab.setOnClickListener(null);
                    Constants.playRawFile(R.raw.global_click);
                    // Each intro view moves until its bottom sits at introLayout's top. The moves
                    // are staggered by 200 ms, and the anticipate curve pulls each view back
                    // slightly before it moves.
                    introImagesLayout.animate().y((introLayout.getTop() - introImagesLayout.getHeight())).setDuration(500).setStartDelay(0).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
                    fcLessonName.animate().y((introLayout.getTop() - fcLessonName.getHeight())).setDuration(500).setStartDelay(200).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
                    fcIntroDesc.animate().y((introLayout.getTop() - fcIntroDesc.getHeight())).setDuration(500).setStartDelay(400).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
                    flashCardStartFab.animate().y((introLayout.getTop() - flashCardStartFab.getHeight())).setDuration(500).setStartDelay(600).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
                    wordsLayout.setVisibility(View.VISIBLE);
                    fcLearningWordsText.setVisibility(View.VISIBLE);
                    // The heading starts below its place by the intro height plus its own height,
                    // then rises after 1200 ms.
                    fcLearningWordsText.setTranslationY(introLayout.getHeight() + fcLearningWordsText.getHeight());
                    fcLearningWordsText.animate().translationY(0).setDuration(800).setStartDelay(1200).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();

                    // At 1300 ms the list fades in and its rows slide in. The last intro view has
                    // finished by then, since its 600 ms delay plus its 500 ms run ends at 1100
                    // ms.
                    handler.postDelayed(() -> {
                        expandableListView.setVisibility(View.VISIBLE);
                        expandableListView.setAlpha(0);
                        expandableListView.animate().alpha(1).setDuration(800).withLayer().start();
                        runLayoutAnimation();
                    }, 1300);
                });
                // Expanding a different group collapses the previously expanded one and restores
                // that row's collapsed background 450 ms later.
                expandableListView.setOnGroupExpandListener(groupPosition -> {
                    if (groupPosition != previousItem)
                        try {
                            if (expandableListView.isGroupExpanded(previousItem)) {
                                // The row view is found by converting the group to a flat list
                                // position and subtracting the first visible position, because
                                // getChildAt indexes only on-screen rows. If the row is off
                                // screen, the lookup throws and the error is logged, and
                                // previousItem is still updated.
                                int flatPosition = expandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(previousItem));
                                ViewGroup groupRow = ((ViewGroup) expandableListView.getChildAt(flatPosition - expandableListView.getFirstVisiblePosition()));
                                ViewGroup textLayout = (ViewGroup) groupRow.getChildAt(0);
                                handler.postDelayed(() -> textLayout.setBackgroundResource(R.drawable.temp_element_part), 450);
                                expandableListView.collapseGroupWithAnimation(previousItem);
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    previousItem = groupPosition;
                });
                FlashCardExpandableAdapter flashCardExpandableAdapter = new FlashCardExpandableAdapter(currentActivity, colorList, listDataHeader, listChild,
                        (v, pos) -> {
                            ViewGroup textLayout = ((ViewGroup) ((ViewGroup) v).getChildAt(0));
                            if (expandableListView.isGroupExpanded(pos)) {
                                expandableListView.collapseGroupWithAnimation(pos);
                                handler.postDelayed(() -> textLayout.setBackgroundResource(R.drawable.temp_element_part), 450);
                            } else {
                                expandableListView.expandGroupWithAnimation(pos);
                                textLayout.setBackgroundResource(R.drawable.temp_element_part_expanded);
                            }
                        });
                expandableListView.setAdapter(flashCardExpandableAdapter);
                // Runs after the adapter is set, so the list already holds its data while the
                // intro plays.
                startEntryAnimation();

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(setId);
            }
        } else {
            FirebaseCrashlytics.getInstance().log(setId);
            ToastCompat.makeText(currentActivity, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(currentActivity, HomePageActivity.class);
            // When the intent came from the road map, the home screen opens on tab 1 and receives
            // the position, zone name and road-map set id.
            if (currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                intent.putExtra("tabSelected", 1);
                intent.putExtra("fromRoadMap", true);
                intent.putExtra("fromRoadMapPosition", currentActivity.getIntent().getExtras().getInt("fromRoadMapPosition"));
                intent.putExtra("zoneName", currentActivity.getIntent().getExtras().getString("zoneName", ""));
                intent.putExtra("roadMapSetId", currentActivity.getIntent().getExtras().getString("roadMapSetId", ""));
            }
            // The current activity finishes after starting the home screen, so back navigation
            // does not return here.
            startActivity(intent);
            currentActivity.finish();
        }
    }


    /**
     * Slides the list rows in, then after 400 ms raises the start image from five times its own
     * height below. When it lands, the intro layout is hidden and group 0 expands 500 ms later.
     * The start image then becomes a single-use button that leads to the theme fragment.
     */
    private void runLayoutAnimation() {
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_bottom_to_top_slide);
        expandableListView.setLayoutAnimation(controller);
        expandableListView.startLayoutAnimation();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startImage.setVisibility(View.VISIBLE);
                startImage.setTranslationY(startImage.getHeight() * 5);
                startImage.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        introLayout.setVisibility(View.INVISIBLE);
                        handler.postDelayed(() -> expandableListView.expandGroupWithAnimation(0), 500);
                        startImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startImage.setOnClickListener(null);
                                Constants.playRawFile(R.raw.global_click);
                                // The heading and the list move above the top edge by their own
                                // height while the start image fades out. The fragment switch
                                // waits for the end of the fade.
                                ObjectAnimator fcWordsAnime = ObjectAnimator.ofFloat(fcLearningWordsText, "y", -fcLearningWordsText.getHeight());
                                fcWordsAnime.setDuration(400);
                                fcWordsAnime.start();
                                expandableListView.animate().y(-expandableListView.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(startImage, "alpha", 1, 0);
                                objectAnimator.setDuration(500);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        FragmentTransaction ft = currentActivity.getSupportFragmentManager().beginTransaction();
                                        FlashCardThemeMainFragment fragment = new FlashCardThemeMainFragment();
                                        Bundle args;
                                        // Reuses this fragment's own arguments when present, so
                                        // set_id travels on together with the added keywords and
                                        // colours.
                                        if (getArguments() != null) {
                                            args = getArguments();
                                        } else {
                                            args = new Bundle();

                                        }
                                        args.putStringArrayList("keyWords", listDataHeader);
                                        args.putStringArrayList("colorList", colorList);
                                        fragment.setArguments(args);
                                        ft.replace(R.id.container, fragment);
                                        // Allows the commit after the activity state has been
                                        // saved, which a late animation callback can reach; in
                                        // that case the replacement can be lost when state is
                                        // restored.
                                        ft.commitAllowingStateLoss();
                                    }
                                });
                                objectAnimator.start();
                            }
                        });

                    }
                }).start();
            }
        }, 400);
    }


    /**
     * Waits for the intro page's first layout so that its size is known, then reveals the
     * activity's theme layout as a circle growing from the bottom centre. For example, a 1080×1920
     * page gives a centre of (540, 1920) and a radius of 1920. Whether the reveal ends or cannot
     * be created, callOtherAnimations carries the sequence on.
     */
    private void startEntryAnimation() {
        fcIntroPageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        fcIntroPageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int height = displaymetrics.heightPixels;
                        // Resizes the start image to 9% of the display height using integer
                        // division, so 172 px on a 1920 px display.
                        startImage.getLayoutParams().height = height * 9 / 100;
                        startImage.getLayoutParams().width = height * 9 / 100;

                        //animate the shape
                        int cx = (fcIntroPageLayout.getWidth() / 2);
                        int cy = (fcIntroPageLayout.getHeight());
                        int finalRadius = Math.max(fcIntroPageLayout.getWidth(), fcIntroPageLayout.getHeight());

                        themeLayout.setVisibility(View.VISIBLE);
                        themeLayout.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.flashCardPrimary));

                        try {
                            SupportAnimator circularReveal = ViewAnimationUtils.createCircularReveal(themeLayout, cx, cy, 0, finalRadius);
                            circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
                            circularReveal.setDuration(450);
                            circularReveal.addListener(new SupportAnimator.AnimatorListener() {
                                @Override
                                public void onAnimationStart() {

                                }

                                @Override
                                public void onAnimationEnd() {
                                    callOtherAnimations();
                                }

                                @Override
                                public void onAnimationCancel() {

                                }

                                @Override
                                public void onAnimationRepeat() {

                                }
                            });
                            circularReveal.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            callOtherAnimations();
                        }

                    }
                }
        );
    }

    /**
     * Second stage of the entry. It fades the activity background in over 500 ms, then fades the
     * intro images in over 280 ms from 300 px down at 0.7 scale, then starts the first flip half.
     * Hardware layers are on only while each fade runs and are turned off when it ends.
     */
    private void callOtherAnimations() {

        fcBg.setVisibility(View.VISIBLE);
        fcBg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fcBg, "alpha", 0, 1);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fcBg.setLayerType(View.LAYER_TYPE_NONE, null);
                introImagesLayout.setVisibility(View.VISIBLE);
                introImagesLayout.setTranslationY(300f);
                introImagesLayout.setScaleX(0.7f);
                introImagesLayout.setScaleY(0.7f);
                introImagesLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                ObjectAnimator fcImage = ObjectAnimator.ofFloat(introImagesLayout, "alpha", 0, 1);
                fcImage.setDuration(280);
                fcImage.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        introImagesLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                        centreImage.clearAnimation();
                        centreImage.setAnimation(animation1);
                        centreImage.startAnimation(animation1);
                    }
                });
                fcImage.start();
            }
        });
        objectAnimator.start();

    }
}
