/*
 * Custom view for the user's side of a chat exchange: a person icon, a two-part speech bubble, a
 * waiting spinner and the answer text, all hidden or collapsed at first. zoomOutPersonIcon(true)
 * pops in the icon and then calls expandBubble. Once both bubble halves have grown, the spinner
 * appears and the listener's waitingForAnswer fires. After setAnswerText, showAnswerText fades the
 * spinner out, stretches and fades in the text, then calls afterAnswerTextShown. Each step starts
 * the next one from an animation-end callback.
 */
package com.zensatra.enterprise.conversation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wang.avi.AVLoadingIndicatorView;

public class ChatAnswerBox extends FrameLayout {
    /**
     * Latches after the first setAnswerText so that later calls cannot replace the answer being
     * shown.
     */
    private boolean isTextChanged = false;
    private ChatPersonIcon mChatPersonIcon;
    private ImageView mImgvChatBubbleStart, mImgvChatBubbleEnd;
    private TextView mTxtvAnswerText;
    private AVLoadingIndicatorView mAvlWaitForAnswer;
    /**
     * Duration in milliseconds of each bubble half's grow animation; the two halves run one after
     * the other, 400 ms in total.
     */
    private static long BUBBLE_ANIM_DURATION = 200;
    private ChatAnswerListener mChatAnswerListener;

    public ChatAnswerBox(Context context) {
        super(context);
        init(null, 0, 0);

    }

    public ChatAnswerBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }


    public ChatAnswerBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    /**
     * The styled attributes are obtained and recycled without reading any value. The real setup is
     * inflating the layout, looking up the child views and putting each one into its hidden
     * starting state. Any exception is printed and swallowed.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {

        TypedArray a = null;

        try {
            if (attrs != null) {
                try {
                    a = getContext().obtainStyledAttributes(attrs, R.styleable.ChatQuestionBox, defStyle, defStyleRes);
                } finally {
                    if (a != null) {
                        a.recycle();
                    }
                }
            }

            inflate(getContext(), R.layout.layout_chat_answer, this);
            mTxtvAnswerText = findViewById(R.id.txtvAnswerText);
            mChatPersonIcon = findViewById(R.id.chatPersonIcon);
            mImgvChatBubbleStart = findViewById(R.id.imgvChatBubbleStart);
            mImgvChatBubbleEnd = findViewById(R.id.imgvChatBubbleEnd);
            mAvlWaitForAnswer = findViewById(R.id.avlWaitForAnswer);

            // The icon is hidden, the bubble halves are at zero width and the text is fully
            // transparent, so the later animations reveal each of them from nothing.
            mChatPersonIcon.setPersonIcon(R.drawable.person);
            mChatPersonIcon.setVisibility(INVISIBLE);
            mImgvChatBubbleStart.setScaleX(0);
            mImgvChatBubbleEnd.setScaleX(0);
            mTxtvAnswerText.setAlpha(0);
            mAvlWaitForAnswer.setVisibility(INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ChatPersonIcon getChatPersonIcon() {
        return mChatPersonIcon;
    }

    /**
     * Starts a three-step chain: fade the spinner out, then animate textScaleX from 0.1 to 1 over
     * 400 ms, then fade the text in and notify the listener. The text stays transparent during the
     * stretch, because alpha is reset to 0 here and only the fade-in raises it.
     */
    public void showAnswerText() {
        mTxtvAnswerText.setAlpha(0);
        mTxtvAnswerText.setTextScaleX(.1f);
        mTxtvAnswerText.setPivotX(mTxtvAnswerText.getWidth());

        Animator fadeOut = AnimatorInflater.loadAnimator(getContext(), android.R.animator.fade_out);
        fadeOut.setTarget(mAvlWaitForAnswer);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ObjectAnimator animatorGrow1 = ObjectAnimator.ofFloat(mTxtvAnswerText, "textScaleX", 1);
                animatorGrow1.setDuration(400);
                animatorGrow1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Animator fadeIn = AnimatorInflater.loadAnimator(getContext(), android.R.animator.fade_in);
                        fadeIn.setTarget(mTxtvAnswerText);
                        fadeIn.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The listener may be unset, in which case the chain simply ends.
                                if (mChatAnswerListener != null)
                                    mChatAnswerListener.afterAnswerTextShown();
                            }
                        });

                        try {
                            fadeIn.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                try {
                    animatorGrow1.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // A failed start is printed rather than thrown, so it stops the chain without telling the
        // caller.
        try {
            fadeOut.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setChatAnswerListener(ChatAnswerListener chatAnswerListener) {
        mChatAnswerListener = chatAnswerListener;
    }

    /**
     * Only the first call takes effect; isTextChanged is never reset, so a box shows one answer
     * for its whole lifetime.
     */
    public void setAnswerText(String answerText) {

        if (isTextChanged)
            return;

        isTextChanged = true;
        mTxtvAnswerText.setText(answerText);
    }

    /**
     * Grows the start half first, then the end half from its end callback, each scaling X from 0
     * to 1 linearly. Only after both finish does the spinner show and waitingForAnswer fire.
     */
    public void expandBubble() {
        // A pivot at each image's full width makes it grow from its right edge toward the left. If
        // this runs before layout, getWidth is 0 and the pivot falls at the left edge instead.
        mImgvChatBubbleStart.setPivotX(mImgvChatBubbleStart.getWidth());
        mImgvChatBubbleEnd.setPivotX(mImgvChatBubbleEnd.getWidth());

        ObjectAnimator animatorGrow1 = ObjectAnimator.ofFloat(mImgvChatBubbleStart, "scaleX", 0, 1);
        animatorGrow1.setDuration(BUBBLE_ANIM_DURATION);
        animatorGrow1.setInterpolator(new LinearInterpolator());
        animatorGrow1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ObjectAnimator animatorGrow2 = ObjectAnimator.ofFloat(mImgvChatBubbleEnd, "scaleX", 0, 1);
                animatorGrow2.setDuration(BUBBLE_ANIM_DURATION);
                animatorGrow2.setInterpolator(new LinearInterpolator());
                animatorGrow2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        mAvlWaitForAnswer.setVisibility(VISIBLE);
                        if (mChatAnswerListener != null)
                            mChatAnswerListener.waitingForAnswer();
                    }
                });

                try {
                    animatorGrow2.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        try {
            animatorGrow1.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getAnswerText() {
        return mTxtvAnswerText.getText().toString();
    }

    public void setChatPersonIcon(@DrawableRes int personIcon) {
        mChatPersonIcon.setPersonIcon(personIcon);
    }

    /**
     * Makes the icon visible, then scales it from 0 to 1 on both axes together over 400 ms. Only
     * the Y animator gets the end listener, so when expandChatBubble is true the bubble starts as
     * soon as that axis finishes.
     */
    public void zoomOutPersonIcon(boolean expandChatBubble) {
        ObjectAnimator animatorGrow1 = ObjectAnimator.ofFloat(mChatPersonIcon, "scaleX", 0, 1);
        animatorGrow1.setDuration(400);
        ObjectAnimator animatorGrow2 = ObjectAnimator.ofFloat(mChatPersonIcon, "scaleY", 0, 1);
        animatorGrow2.setDuration(400);

        if (expandChatBubble)
            animatorGrow2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    expandBubble();
                }
            });

        mChatPersonIcon.setVisibility(VISIBLE);

        try {
            animatorGrow1.start();
            animatorGrow2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
