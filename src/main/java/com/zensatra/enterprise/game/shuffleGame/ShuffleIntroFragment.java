/*
 * Plays an animated intro for the shuffle game and then swaps in the game fragment. onCreateView
 * fetches the views and draws four outlined circles. It then starts a chain in which each stage is
 * launched from a listener on the stage before: circle1 slides across and back, the intro children
 * fade and slide in, zoomOut shrinks the intro, textOne pops and sweeps, the intro children drop,
 * the text rows fade in and the arrow rises. Tapping the arrow sends an event, plays a click
 * sound, hides the arrow, gathers the intro children to the centre and replaces the container with
 * ShuffleGameFragment. onResume reports a screen view on its own.
 */
package com.zensatra.enterprise.game.shuffleGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.R;

public class ShuffleIntroFragment extends BaseFragment {

    private View rootView = null;
    /**
     * introLayout and the circles are found in the activity's layout, while textLayout,
     * fullLayout, the arrow and the text views are found in this fragment's inflated view.
     */
    private LinearLayout introLayout = null, textLayout = null;
    private RelativeLayout fullLayout = null;
    private ImageView arrow = null;
    private ImageView circle1 = null, circle2 = null, circle3 = null, circle4 = null;
    private TextView textOne = null, textTwo = null, textThree = null, textFour = null, textFive = null, textSix = null, textSeven = null;

    /**
     * Shrinks introLayout to half size over 700 ms about its centre, then starts the text stage
     * from the scaleY listener. Because scaleX has the same duration, the two scales finish
     * together.
     */
    private void zoomOut() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(introLayout, "scaleX", 1f, 0.5f);
        scaleX.setDuration(700);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(introLayout, "scaleY", 1f, 0.5f);
        scaleY.setDuration(700);

        // With a single value, the animator runs from the property's current value to this one.
        // The width is halved with integer division before it becomes a float, so a width of 301
        // gives a pivot of 150.
        ObjectAnimator pivotX = ObjectAnimator.ofFloat(introLayout, "pivotX", introLayout.getWidth() / 2);
        ObjectAnimator pivotY = ObjectAnimator.ofFloat(introLayout, "pivotY", introLayout.getHeight() / 2);

        scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // textOne pops from zero to full scale about its centre, mirroring the shrink just
                // finished.
                textLayout.setVisibility(View.VISIBLE);
                textOne.setVisibility(View.VISIBLE);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(textOne, "scaleX", 0f, 1f);

                scaleX.setDuration(700);

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(textOne, "scaleY", 0f, 1f);
                scaleY.setDuration(700);

                ObjectAnimator pivotX = ObjectAnimator.ofFloat(textOne, "pivotX", textOne.getWidth() / 2);
                ObjectAnimator pivotY = ObjectAnimator.ofFloat(textOne, "pivotY", textOne.getHeight() / 2);

                // Sweeps textOne from its laid-out left edge to textSeven's right edge. The 500 ms
                // delay lets the 700 ms pop run mostly first.
                ObjectAnimator x = ObjectAnimator.ofFloat(textOne, "x", textOne.getLeft(), textSeven.getRight());
                x.setDuration(500);
                x.setStartDelay(500);

                x.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Each intro child drops to the same target y, set by fullLayout's height.
                        // For a height of 1200 and a child 100 tall, that is 200 + 792 - 50 = 942.
                        // The starts are staggered at 200, 300, 400 ms and so on, and the
                        // overshoot tension of 4 makes each child bounce past the target.
                        for (int i = 0; i < introLayout.getChildCount(); i++) {
                            ObjectAnimator y = ObjectAnimator.ofFloat(introLayout.getChildAt(i), "y",
                                    (fullLayout.getHeight() / 6) + (fullLayout.getHeight() * 0.66f) - (introLayout.getChildAt(i).getHeight() / 2));
                            y.setDuration(800);
                            y.setInterpolator(new OvershootInterpolator(4.f));
                            y.setStartDelay((i * 100) + 200);

                            try{
                                y.start();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Index 0 is left as it is. Every later text row is made visible but
                        // transparent and tilted 45 degrees, ready for the fade-in below.
                        for (int i = 1; i < textLayout.getChildCount(); i++) {
                            textLayout.getChildAt(i).setVisibility(View.VISIBLE);
                            textLayout.getChildAt(i).setAlpha(0f);
                            textLayout.getChildAt(i).setRotation(45f);
                        }

                        // Returns textOne from textSeven's right edge to its own left edge. The
                        // text rows start animating as this return begins.
                        ObjectAnimator x = ObjectAnimator.ofFloat(textOne, "x", textSeven.getRight(), textOne.getLeft());
                        x.setDuration(500);
                        x.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                long delay = 45;
                                // Walks the rows from last to first, so the bottom row moves
                                // first. The delays run 45, 80, 115 ms and so on, and each row
                                // slides 50 px in from the left, fades in and untilts over 500 ms.
                                for (int i = textLayout.getChildCount() - 1; i > 0; i--) {
                                    ObjectAnimator x = ObjectAnimator.ofFloat(textLayout.getChildAt(i), "translationX", -50f, 0f);
                                    x.setDuration(500);
                                    x.setStartDelay(delay);

                                    textLayout.getChildAt(i).animate()
                                            .alpha(1f).withLayer()
                                            .setDuration(500)
                                            .setStartDelay(delay)
                                            .start();

                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(textLayout.getChildAt(i), "rotation", 45f, 0f);
                                    rotation.setDuration(500);
                                    rotation.setStartDelay(delay);

                                    delay = delay + 35;

                                    // last animated child brings in the start arrow
                                    if (i - 1 == 0) {

                                        // The arrow is tied to the start of the rotation of the
                                        // row at index 1, which is the last row in the loop and so
                                        // has the longest delay.
                                        rotation.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                super.onAnimationStart(animation);

                                                arrow.setVisibility(View.VISIBLE);
                                                // The arrow starts one fullLayout bottom plus its
                                                // own height below its laid-out spot, which puts it
                                                // off screen. It then rises to its place with a
                                                // slight overshoot.
                                                ObjectAnimator y = ObjectAnimator.ofFloat(arrow, "translationY", fullLayout.getBottom() + arrow.getHeight(), 0f);
                                                y.setInterpolator(new OvershootInterpolator(0.7f));
                                                y.setDuration(700);

                                                try{
                                                    y.start();
                                                }catch(Exception e){
                                                    e.printStackTrace();
                                                }
                                                // The arrow's only click listener is attached here.
                                                // Until this point a tap on the arrow does nothing.
                                                arrow.setOnClickListener(startGameClicked);
                                            }
                                        });
                                    }

                                    // Exceptions from starting an animator are printed and
                                    // swallowed. A failing stage therefore does not crash the
                                    // screen, but the stages that depend on its listeners never
                                    // run.
                                    try{
                                        x.start();
                                        rotation.start();
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        try{
                            x.start();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // The pop, the pivots and the delayed sweep all start together. The sweep's own
                // listener drives the rest of the text stage.
                try{
                    scaleX.start();
                    scaleY.start();
                    pivotX.start();
                    pivotY.start();
                    x.start();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        try{
            scaleX.start();
            scaleY.start();
            pivotX.start();
            pivotY.start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Paints a circle outline of radius 30, with a 5 px stroke, centred in a new 100x100 bitmap
     * and sets it as the image. Despite its name, the first parameter is an ImageView. The colour
     * string must be in a form Color.parseColor accepts, such as "#ff3c54", or it throws
     * IllegalArgumentException.
     */
    public void drawCircle(ImageView viewGroup, String color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(color));
        canvas.drawCircle(50, 50, 30, paint);

        viewGroup.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so rootView is not yet in the hierarchy and has not
        // been laid out.
        rootView = inflater.inflate(R.layout.fragment_game_shuffle_intro, container, false);

        Constants.tagScreen("Shuffle Intro");

        // These lookups go through the activity, so the activity's current layout must contain
        // these ids. If it does not, they return null and the drawCircle calls below fail.
        introLayout = (LinearLayout) getActivity().findViewById(R.id.introParent);
        textLayout = (LinearLayout) rootView.findViewById(R.id.textParent);
        fullLayout = (RelativeLayout) rootView.findViewById(R.id.fullLayout);

        circle1 = (ImageView) getActivity().findViewById(R.id.circle1);
        circle2 = (ImageView) getActivity().findViewById(R.id.circle2);
        circle3 = (ImageView) getActivity().findViewById(R.id.circle3);
        circle4 = (ImageView) getActivity().findViewById(R.id.circle4);

        arrow = (ImageView) rootView.findViewById(R.id.arrow);
        // Picasso loads the arrow icon into the ImageView.
        Picasso.get().load(R.drawable.ic_arrow_right).into(arrow);

        textOne = (TextView) rootView.findViewById(R.id.textOne);
        textTwo = (TextView) rootView.findViewById(R.id.textTwo);
        textThree = (TextView) rootView.findViewById(R.id.textThree);
        textFour = (TextView) rootView.findViewById(R.id.textFour);
        textFive = (TextView) rootView.findViewById(R.id.textFive);
        textSix = (TextView) rootView.findViewById(R.id.textSix);
        textSeven = (TextView) rootView.findViewById(R.id.textSeven);

        drawCircle(circle1, "#ff3c54");
        drawCircle(circle2, "#00e676");
        drawCircle(circle3, "#f39c12");
        drawCircle(circle4, "#03a9f4");

        // All four circles stay hidden. circle1 is shown again only when the last intro child
        // starts sliding in.
        circle1.setVisibility(View.INVISIBLE);
        circle2.setVisibility(View.INVISIBLE);
        circle3.setVisibility(View.INVISIBLE);
        circle4.setVisibility(View.INVISIBLE);

        // The start and end positions are read now, while onCreateView runs. They reflect whatever
        // layout the activity's views have at this moment, not a later pass.
        ObjectAnimator animx = ObjectAnimator.ofFloat(circle1, "x", introLayout.getLeft(), circle4.getLeft());
        animx.setDuration(500);
        animx.setInterpolator(new DecelerateInterpolator());
        animx.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Index 0 is skipped. The other intro children are made visible at zero alpha so
                // that they can fade in as circle1 slides back.
                for (int i = 1; i < introLayout.getChildCount(); i++) {
                    introLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    introLayout.getChildAt(i).setAlpha(0f);
                }

                // Moves circle1 back from circle4's left edge to its own. The intro children
                // animate as this return starts.
                ObjectAnimator x = ObjectAnimator.ofFloat(circle1, "x", circle4.getLeft(), circle1.getLeft());
                x.setDuration(500);
                x.setInterpolator(new DecelerateInterpolator());
                x.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        // The delay is raised before each use, so the children from last to first
                        // start at 40, 80, 120 ms and so on. Each slides 50 px in from the left
                        // while fading in over 500 ms.
                        long delay = 0;
                        for (int i = introLayout.getChildCount() - 1; i > 0; i--) {

                            delay = delay + 40;
                            ObjectAnimator x = ObjectAnimator.ofFloat(introLayout.getChildAt(i), "translationX", -50f, 0f);
                            x.setDuration(500);
                            x.setStartDelay(delay);

                            introLayout.getChildAt(i).animate()
                                    .alpha(1f).withLayer()
                                    .setDuration(500)
                                    .setStartDelay(delay)
                                    .start();

                            ObjectAnimator alpha = ObjectAnimator.ofFloat(introLayout.getChildAt(i), "alpha", 0f, 1f);
                            alpha.setDuration(500);
                            alpha.setStartDelay(delay);

                            // last animated child shows circle1 and then zooms the intro out
                            if (i - 1 == 0) {
                                // This listener is attached to the child at index 1, the last one
                                // started. It shows circle1 when that child begins, and calls
                                // zoomOut when it ends, so the zoom waits for the whole cascade.
                                x.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        circle1.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        zoomOut();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }

                            try{
                                x.start();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
                try{
                    x.start();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        try{
            animx.start();
        }catch(Exception e){
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast requires the app's Application to be an ApplicationClass. Its default Analytics
        // tracker records a screen view each time the fragment resumes.
        ApplicationClass application = (ApplicationClass) getActivity().getApplication();

        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("shuffle intro");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Created with the fragment, so it already exists when the arrow's slide-in attaches it.
     */
    View.OnClickListener startGameClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Logs a "start" button event tagged with this fragment before any animation begins.
            Map<String, Object> map = new HashMap<>();
            map.put("name", "start");
            map.put("parent", "ShuffleIntroFragment");
            Constants.tagEvent("button", map);

            Constants.playRawFile(R.raw.btn_click);

            // The arrow reverses its entrance: it pulls back slightly, then drops off screen while
            // fading to zero alpha over 400 ms.
            ObjectAnimator y = ObjectAnimator.ofFloat(arrow, "translationY", 0f, fullLayout.getBottom() + arrow.getHeight());
            y.setDuration(400);
            y.setInterpolator(new AnticipateInterpolator(0.7f));

            arrow.animate()
                    .alpha(0f).withLayer()
                    .setDuration(400)
                    .start();


            y.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    // Every intro child moves horizontally to the same x, centred using circle1's
                    // width. For a width of 1080 and a circle 100 wide, that is 540 - 50 = 490.
                    for (int i = 0; i < introLayout.getChildCount(); i++) {
                        ObjectAnimator x = ObjectAnimator.ofFloat(introLayout.getChildAt(i), "x",
                                (fullLayout.getWidth() / 2) - (circle1.getWidth() / 2));

                        x.setDuration(400);

                        // Only the last child's animator swaps the fragment. The others started in
                        // the same pass with the same 400 ms duration, so they should be done by
                        // then.
                        if (i + 1 == introLayout.getChildCount()) {
                            x.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    ShuffleGameFragment shuffleGameFragment = new ShuffleGameFragment();
                                    // getFragmentManager returns null once the fragment is
                                    // detached, and the swap is then skipped.
                                    // commitAllowingStateLoss lets the replace go ahead even after
                                    // the activity's state has been saved.
                                    if(getFragmentManager() != null) {
                                        getFragmentManager().beginTransaction()
                                                .replace(R.id.container, shuffleGameFragment)
                                                .commitAllowingStateLoss();
                                    }
                                }
                            });
                        }

                        try{
                            x.start();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            try{
                y.start();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

}
