/*
 * A FrameLayout that inflates one chat row: a person icon, a two-piece speech bubble and a
 * question text, all hidden at first. zoomOutPersonIcon scales the icon up from nothing and can
 * then call showQuestionText. That method grows the bubble's start piece, then its end piece, then
 * fades in the text. Each step is started from the end callback of the step before, so they run
 * strictly in sequence. When the fade ends, the registered ChatQuestionListener receives the text.
 * The question text, character and answer status are handed straight to the inner views.
 */
package com.zensatra.enterprise.conversation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

public class ChatQuestionBox extends FrameLayout {

    /**
     * Bound in init from the inflated layout; every public method assumes init has run and these
     * are non-null.
     */
    private TextView mTxtvQuestion;
    private ChatPersonIcon mChatPersonIcon;
    private ImageView mImgvChatBubbleStart,mImgvChatBubbleEnd;
    /**
     * Length in ms of each bubble piece's scale-up; with linear timing the whole bubble takes 200
     * + 200 = 400 ms before the text fade begins.
     */
    private static long BUBBLE_ANIM_DURATION=200;
    /**
     * Optional; while it is null the end of the reveal sequence is not reported to anyone.
     */
    private ChatQuestionListener mChatQuestionListener;

    public ChatQuestionBox(Context context) {
        super(context);
        init(null, 0,0);
    }

    public ChatQuestionBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,0);
    }

    public ChatQuestionBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,0);
    }

    /**
     * All three constructors route here with defStyleRes 0. The styled attributes are obtained and
     * recycled without reading any value, so only the inflation and the hidden starting state
     * below have an effect.
     */
    private void init(AttributeSet attrs, int defStyle,int defStyleRes) {
        // Load attributes
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.ChatQuestionBox, defStyle, defStyleRes);
            if (a != null) a.recycle();

        }
        FrameLayout.inflate(getContext(), R.layout.chat_question_box, this);
        mTxtvQuestion= findViewById(R.id.txtvQuestion);
        mChatPersonIcon= findViewById(R.id.chatPersonIcon);
        mImgvChatBubbleStart= findViewById(R.id.imgv_chat_bubble_start);
        mImgvChatBubbleEnd= findViewById(R.id.imgv_chat_bubble_end);
        // Starting state for the reveal: icon invisible, both bubble pieces collapsed to zero
        // width, text fully transparent. Each animation later runs from 0 to 1, so without this
        // state the views would already show at full size and nothing would appear to grow.
        mChatPersonIcon.setVisibility(INVISIBLE);
        mImgvChatBubbleStart.setScaleX(0);
        mImgvChatBubbleEnd.setScaleX(0);
        mTxtvQuestion.setAlpha(0);
    }

    public ChatPersonIcon getChatPersonIcon() {
        return mChatPersonIcon;
    }

    public String getTextMessage() {
        return mTxtvQuestion.getText().toString();
    }

    public void setAnswerStatus(int answer) {
        mChatPersonIcon.setAnswerStatus(answer);
    }

    public void setCharacter(CharacterConvo character) {
        mChatPersonIcon.setCharacter(character);
    }

    public void setChatQuestionListener(ChatQuestionListener chatQuestionListener) {
        mChatQuestionListener=chatQuestionListener;
    }

    public void setQuestionText(String question) {
        mTxtvQuestion.setText(question);
    }

    public void showQuestionText() {
        // A pivot at x = 0 makes each bubble piece widen rightward from its left edge instead of
        // outward from its centre.
        mImgvChatBubbleStart.setPivotX(0);
        mImgvChatBubbleEnd.setPivotX(0);

        ObjectAnimator bubbleStart = ObjectAnimator.ofFloat(mImgvChatBubbleStart, "scaleX", 0f, 1f);
        bubbleStart.setDuration(BUBBLE_ANIM_DURATION);
        bubbleStart.setInterpolator(new LinearInterpolator());
        bubbleStart.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator bubbleEnd = ObjectAnimator.ofFloat(mImgvChatBubbleEnd, "scaleX", 0f, 1f);
                bubbleEnd.setDuration(BUBBLE_ANIM_DURATION);
                bubbleEnd.setInterpolator(new LinearInterpolator());
                bubbleEnd.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The platform's standard fade_in animator, aimed at the text view so that
                        // its alpha rises from the 0 set in init.
                        final Animator textVisibility = AnimatorInflater.loadAnimator(getContext(), android.R.animator.fade_in);
                        textVisibility.setTarget(mTxtvQuestion);
                        textVisibility.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Reached only after both bubble pieces and the fade have
                                // finished, so the listener always sees a fully revealed bubble
                                // and text.
                                if (mChatQuestionListener!=null) {
                                    mChatQuestionListener.afterQuestionTextShown(mTxtvQuestion.getText().toString());
                                }
                            }
                        });
                        try {
                            textVisibility.start();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                try {
                    bubbleEnd.start();
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // A failure to start is printed and swallowed; the later steps are then never started and
        // the listener is not called.
        try {
            bubbleStart.start();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Scales the icon on both axes from 0 to 1 over 400 ms, with both animators started together.
     * When showQuestion is true, the bubble sequence is hooked only to the Y animator's end; the
     * two animators have the same duration, so that end marks the end of the whole zoom.
     */
    public void zoomOutPersonIcon(boolean showQuestion) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChatPersonIcon, "scaleX", 0f, 1f);
        objectAnimator.setDuration(400);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mChatPersonIcon, "scaleY", 0f, 1f);
        objectAnimator1.setDuration(400);

        if (showQuestion) {
        objectAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showQuestionText();
            }
        });
        }
        // The icon was made INVISIBLE in init, so it has to become visible here for the scale-up
        // to be seen.
        mChatPersonIcon.setVisibility(VISIBLE);
        try {
            objectAnimator.start();
            objectAnimator1.start();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        }
    }
