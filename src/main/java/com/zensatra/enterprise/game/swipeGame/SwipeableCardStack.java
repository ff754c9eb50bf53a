/*
 * Builds a stack of word cards for a timed sorting game: setAdapter shuffles the correct and wrong
 * words into an adapter, gives each card its own FrameLayout container, plays a staggered grow-in
 * animation and binds each word to its container. Only the last container in viewCollection, drawn
 * on top, carries the touch listener, whose drag detector moves the card and, on release, either
 * discards it left or right or springs it back. A left discard counts as correct for a wrong word,
 * and a right discard counts as correct for a correct word; the result goes to the OnSwipeListener
 * and the card is removed, which hands the touch listener to the next card. A countdown that
 * starts once the grow-in finishes slides the top card away as a timeout when it runs out, and
 * swipeToWrong and swipeToCorrect let other code trigger the same discards.
 */
package com.zensatra.enterprise.game.swipeGame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clevertap.android.sdk.R;
import com.wenchao.cardstack.DragGestureDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SwipeableCardStack extends RelativeLayout {

    /**
     * Card containers in drawing order: index i holds adapter item i, and the last element is the
     * visible, touchable top card. The same list is handed to the animator in setupAnimation.
     */
    ArrayList<View> viewCollection = new ArrayList<>();
    /**
     * Kept in a field so removeTopView can move the same drag handler onto whichever card becomes
     * the new top.
     */
    public View.OnTouchListener mOnTouchListener;
    private CardsDataAdapter mCardDataAdapter;
    private SwipeableCardAnimator mCardAnimator;
    private int mColor = Color.WHITE; // card background color
    private int mContentResource = 0; // id of the layout use to populate card.

    private OnSwipeListener mOnSwipeListener;
    private OnCountDownListener mOnCountDownListener;
    private CountDownTimer mCountDownTimer;
    private List<String> mCorrectWords;
    private List<String> mWrongWords;

    /**
     * Reads attribute index 0 of the CardStack styleable as the card colour and falls back to
     * white when it is not set.
     */
    public SwipeableCardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.wenchao.cardstack.R.styleable.CardStack);
            mColor =  typedArray.getColor(0, mColor);
            typedArray.recycle();
        }
    }

    private void addContainerViews() {
        FrameLayout layout = new FrameLayout(getContext());
        viewCollection.add(layout);
        addView(layout);
    }

    /**
     * Grades a left swipe, meaning "wrong": the card counts as correct only when its text is in
     * the wrong-word list. Otherwise the listener gets false and a reason string.
     */
    private void checkSwipeLeft(View topView) {
        TextView cardContentTV = topView.findViewById(R.id.content);
        String content = cardContentTV.getText().toString();
        if(mWrongWords.contains(content)){
            if(mOnSwipeListener != null){
                mOnSwipeListener.onDiscard(true,null,Direction.LEFT,topView);
            }
        }else{
            if(mOnSwipeListener != null){
                mOnSwipeListener.onDiscard(false,"It is actually correct",Direction.LEFT,topView);
            }
        }
    }


    /**
     * Mirror of checkSwipeLeft for a right swipe, meaning "correct": it checks the correct-word
     * list. A card without a content TextView is not reported at all.
     */
    private void checkSwipeRight(View topView) {

        TextView cardContentTV = topView.findViewById(R.id.content);
        if (cardContentTV != null) {
            String content = cardContentTV.getText().toString();
            if (mCorrectWords.contains(content)) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDiscard(true, null, Direction.RIGHT, topView);
                }
            } else {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDiscard(false, "It is actually wrong", Direction.RIGHT, topView);
                }
            }
        }
    }
    /**
     * Invoked by the animator once a discard finishes. It first grades the card by direction and
     * then removes it, so onDiscard reaches the listener before onFinished can fire for the last
     * card.
     */
    final OnDiscardListner mOnDiscardListner = (direction, discardedView) -> {
        if (direction == Direction.LEFT) {
            checkSwipeLeft(discardedView);
        } else if (direction == Direction.RIGHT) {
            checkSwipeRight(discardedView);
        }
        removeTopView(discardedView);
    };
    interface OnDiscardListner {
        void onDiscard(Direction direction, View discardedView);
    }
    // give the result of the swipe action.
    interface OnSwipeListener {

        void onTimeOut(View discardedView);

        void onDiscard(boolean isCorrect, String reason, Direction direciton, View view);

        void onSwipe(Direction direction);

        void onSwipeEnd();

        void onFinished();

    }

    // time out
    interface OnCountDownListener{

        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }


    /**
     * Inflates a fresh copy of the card layout for each call, so setContentResource must run
     * before setAdapter. With no resource set, it returns null.
     */
    private View getContentView() {
        View contentView = null;
        if (mContentResource != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(mContentResource, null);
        }
        return contentView;
    }


    /**
     * Walks from the top card down and binds adapter item i into container i. Containers that
     * already have a child are skipped, so calling this again only fills newly added containers.
     */
    private void loadData() {

        for (int i = mCardDataAdapter.getCount() - 1; i >= 0; i--) {
            ViewGroup parentView = (ViewGroup) viewCollection.get(i);
            if (parentView.getChildCount() > 0) {
                continue;
            }
            View contentView = this.getContentView();
            mCardDataAdapter.getView(i, contentView, this);
            parentView.addView(contentView);
        }

    }

    private View removeTopView() {
        return removeTopView(null);
    }

    /**
     * With no argument, it pops the last container off viewCollection. When a view is passed, the
     * list is left as is here. In both cases the card is hidden, detached from its parent and
     * dropped from the animator. The touch listener then moves to the new last element, or
     * onFinished fires once the list is empty.
     */
    private View removeTopView(View topView) {
        View mTopView;
        if (topView == null) {
            mTopView = viewCollection.remove(viewCollection.size() - 1);
        } else {
            mTopView = topView;
        }
        mTopView.setVisibility(GONE);
        ViewGroup parent = (ViewGroup) mTopView.getParent();
        if (parent != null) {
            parent.removeView(mTopView);
        }
        mCardAnimator.removeView(mTopView);

        if (viewCollection.size() > 0) {

            viewCollection.get(viewCollection.size() - 1).setOnTouchListener(this.mOnTouchListener);

        } else { // all the card are removed
            mOnSwipeListener.onFinished();
        }

        return mTopView;
    }




    private void setCountdownTimer(long milliseconds){

        // The 1 ms interval asks for ticks as often as the platform will deliver them, so
        // listeners can show a smooth countdown. Creating the timer does not start it.
        mCountDownTimer = new CountDownTimer(milliseconds,1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // hand event back to  implementation
                if (mOnCountDownListener != null) {
                    mOnCountDownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Time ran out with cards left, so the top card is slid away and reported as a
                // timeout.
                if (viewCollection.size() > 0) {
                    initAutoDiscard();
                }
                cancelTimer();
                // hand event back to implementation
                if(mOnCountDownListener != null){
                    mOnCountDownListener.onFinish();
                }

            }
        };
    }
    /**
     * Any running timer is cancelled first so two timers never tick at once. A value of 0 means
     * the default of 10000 ms, which is how restartTimer gets a 10 second countdown.
     */
    public void startTimer(long countdownMillis){
        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if(countdownMillis == 0){
            countdownMillis = 10000;

        }
        setCountdownTimer(countdownMillis);
        mCountDownTimer.start();
    }
    public void restartTimer(){
        startTimer(0);
    }
    public void cancelTimer(){
        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
        }
    }


    private void setupAnimation() {
        // Captured before the loop so the drag handler is attached to the current top card. This
        // call needs at least one word in total, because get(size - 1) fails on an empty list.
        View top = this.viewCollection.get(this.viewCollection.size() - 1);
        this.mCardAnimator = new SwipeableCardAnimator(viewCollection, mColor);


        long delay = 0;

        for (int i = this.viewCollection.size() - 1; i >= 0; i--) {


            ScaleAnimation scale;
                scale = new ScaleAnimation(0.001f, 1f, 0.001f, 1f, Animation.RELATIVE_TO_PARENT, .4f, Animation.RELATIVE_TO_PARENT, .0f);
            scale.setDuration(800);
            scale.setFillAfter(true);
            // Only the top three cards get their own stagger of 150 ms per step down. All lower
            // cards share the last delay plus 150. For 5 cards: index 4 gets 0, index 3 gets 150,
            // index 2 gets 300, and indices 1 and 0 both get 450 ms.
            if (i > this.viewCollection.size() - 4) {
                delay = (this.viewCollection.size() - (i +1)) * 150;
                scale.setStartOffset(delay);
            } else {
                scale.setStartOffset(delay + 150);
            }
            // Index 0 is the bottom card, which starts last or together with the lowest ones, so
            // its end marks the end of the grow-in. Only then does the real countdown start.
            if(i == 0){
                scale.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                      restartTimer();
                        mOnCountDownListener.onStart();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
            this.viewCollection.get(i).startAnimation(scale);

        }

        // set drag gesture.
        DragGestureDetector dragGestureDetector = new DragGestureDetector(getContext(), new DragGestureDetector.DragListener() {

            @Override
            public boolean onDragStart(MotionEvent firstMotionEvent, MotionEvent motionEvent, float distanceX, float distanceY) {
                mCardAnimator.drag(firstMotionEvent, motionEvent);
                return true;
            }

            @Override
            public boolean onDragContinue(MotionEvent firstMotionEvent, MotionEvent currentMotionEVvent, float distanceX, float distanceY) {
                // Reports the direction on every move so the listener can show live feedback. When
                // vertical movement dominates, this is DEFAULT.
                mCardAnimator.drag(firstMotionEvent, currentMotionEVvent);
                if (mOnSwipeListener != null) {
                    float x1 = firstMotionEvent.getRawX();
                    float y1 = firstMotionEvent.getRawY();
                    float x2 = currentMotionEVvent.getRawX();
                    float y2 = currentMotionEVvent.getRawY();

                    Direction direction = SwipeableCardUtils.getDirection(x1, y1, x2, y2);
                    mOnSwipeListener.onSwipe(direction);
                }
                return true;
            }

            @Override
            public boolean onDragEnd(MotionEvent firstMotionEvent, MotionEvent currentMotionEvent) {


                float x1 = firstMotionEvent.getRawX();
                float y1 = firstMotionEvent.getRawY();
                float x2 = currentMotionEvent.getRawX();
                float y2 = currentMotionEvent.getRawY();

                float distance = SwipeableCardUtils.getDistance(x1, y1, x2, y2);
                Direction discardDirection = SwipeableCardUtils.getDirection(x1, y1, x2, y2);

                // A drag is discarded only when it is longer than 300 px and mainly horizontal.
                // Example: (100,500) to (450,600) gives dx 350 and dy 100, a distance of about
                // 364, and RIGHT because 350 > 100, so the card is discarded. A drag from
                // (100,500) to (300,520) is only about 201 px, so the card springs back.
                if (distance > 300 && (discardDirection == Direction.LEFT || discardDirection == Direction.RIGHT)) {

                    mCardAnimator.discard(discardDirection, mOnDiscardListner);

                } else {
                    mCardAnimator.reverse();
                }
                mOnSwipeListener.onSwipeEnd();

                return  true;
            }


            @Override
            public boolean onTapUp() {
                return true;
            }
        });




        //set the on touch listener
        top.setOnTouchListener(this.mOnTouchListener = (View v, MotionEvent event) -> {
            // Returning true consumes every event on the top card, so the gesture detector sees
            // the whole drag sequence.
            dragGestureDetector.onTouchEvent(event);
            return true;
        });


    }







    /* Public Methods  */


    public ArrayAdapter getAdapter() {
        // Null until setAdapter has run.
        return mCardDataAdapter;
    }

    /*
        * auto swap
        * */
    public void initAutoDiscard() {
        // The exception handler also covers an empty stack, where get(-1) throws; the exception is
        // only printed and no animation runs.
        try {
            final View top = this.viewCollection.get(viewCollection.size() - 1);
            // Detaching the touch listener stops the user from dragging the card while it slides
            // out.
            top.setOnTouchListener(null);

            // Moves the card down by one full parent height over 500 ms. Fill-after keeps it
            // off-screen until it is removed.
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f);
            translate.setFillAfter(true);
            translate.setDuration(500);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (viewCollection.size() > 0) {
                        // removeTopView() pops the card off viewCollection, and that removed view
                        // is what onTimeOut receives.
                        mOnSwipeListener.onTimeOut(removeTopView());
                        cancelTimer();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            top.startAnimation(translate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Calls add up: a reused adapter keeps its earlier words, and new containers are created only
     * for the extra count. The word lists are fixed-size views over the given arrays. Shuffling a
     * separate copy leaves those arrays unchanged, and contains uses string equality when grading.
     * The totalCount parameter is not read.
     */
    public void setAdapter(String[] correctWords, String[] wrongWords,int totalCount) {
        if (this.mCardDataAdapter == null) {
            this.mCardDataAdapter = new CardsDataAdapter(this.getContext());
        }
        this.mCorrectWords = Arrays.asList(correctWords);
        this.mWrongWords = Arrays.asList(wrongWords);


        List<String> allWords = new ArrayList<String>();
        allWords.addAll(mCorrectWords);
        allWords.addAll(mWrongWords);
        Collections.shuffle(allWords);


        for (String word : allWords) {
            this.mCardDataAdapter.add(word);
        }
        // this is set up the initial view.
        for (int i = viewCollection.size(); i < mCardDataAdapter.getCount(); i++) {
            addContainerViews();
        }
        // set the countdown timer
        setCountdownTimer(10000);

        // set up animation
        setupAnimation();
        // Runs after setupAnimation, so the containers are animating before their content is bound
        // into them.
        loadData();


    }

    // set the  layout resource id  use to populate the card.
    public void setContentResource(int contentResource) {
        this.mContentResource = contentResource;
    }

  // set the listener for count down.
    public void setOnCountDownListener(OnCountDownListener mOnCountDownListener) {
        this.mOnCountDownListener = mOnCountDownListener;
    }


    // set the listener for swipe ani,discard card
    public void setOnDiscardListener(OnSwipeListener mOnDiscardListener) {
        this.mOnSwipeListener = mOnDiscardListener;
    }


    /*
    *  external simulate swipe card // wrong
    * */
    public void swipeToWrong(){
        try {

            // Tilts the top card 30 degrees to the left around its bottom edge. When the tilt
            // ends, the same listener calls are made as for a real left drag, and the animator
            // discards the card through mOnDiscardListner, which grades and removes it.
            final View top = this.viewCollection.get(this.viewCollection.size() - 1);
            RotateAnimation rotate = new RotateAnimation(0, -30f,
                    top.getPivotX(), top.getHeight());
            rotate.setDuration(250);
            rotate.setFillAfter(true);
            rotate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipe(Direction.LEFT);
                        mOnSwipeListener.onSwipeEnd();
                    }
                    mCardAnimator.discard(Direction.LEFT, mOnDiscardListner);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            top.startAnimation(rotate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /*
    *  external simulate swipe card // correct
    * */
    public void swipeToCorrect(){
        try {

            // Same as swipeToWrong, but it tilts 30 degrees to the right and discards the card as
            // RIGHT, which is graded against the correct-word list.
            final View top = this.viewCollection.get(this.viewCollection.size() - 1);
            RotateAnimation rotate = new RotateAnimation(0, 30f,
                    top.getPivotX(), top.getHeight());
            rotate.setDuration(250);
            rotate.setFillAfter(true);
            rotate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipe(Direction.RIGHT);
                        mOnSwipeListener.onSwipeEnd();
                    }
                    mCardAnimator.discard(Direction.RIGHT, mOnDiscardListner);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            top.startAnimation(rotate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * define the direction of discarding a card.
     * <p>
     * DEFAULT: don't discard the top card
     * LEFT: discard the top card to left
     * RIGHT: discard the top card to right
     */
    enum Direction {

        /**
         * The type values -1, 0 and 1 are returned by getType. The code here picks the direction
         * by enum constant only.
         */
        DEFAULT(-1),
        LEFT(0),
        RIGHT(1);


        Direction(int type) {
            mType = (type);
        }

        private int mType;

        public int getType() {
            return mType;
        }
    }

}
