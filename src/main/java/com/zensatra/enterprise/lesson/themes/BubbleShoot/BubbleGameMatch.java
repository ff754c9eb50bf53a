package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.supportClasses.CircularTextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a T6 matching question: two "#"-separated words in the question are matched with the
 * first parts of the correct option and of wrong option 1, as in "cat : gato and dog : perro".
 * The words sit on the left, their meanings shuffled on the right; a tap on a word and then on a
 * meaning pairs them. Once both words are paired, the pairing is fired as one bubble that falls
 * and reports whether every pair was right.
 */
class BubbleGameMatch implements Interfaces.FragmentLifeCycleInterface {
    private static final int BUBBLE_ID = 0;

    private final FragmentActivity mActivity;
    private final View mRootView;
    private final QuestionsModel questionsModel;
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    private Typeface tfBold;
    private int screenHeight;
    private final String[] words = new String[2];
    private final String[] meanings = new String[2];
    // The meaning picked for each word, by index into meanings; -1 while unpaired.
    private final int[] chosen = {-1, -1};
    private int selectedWord = -1;
    private final ArrayList<TextView> wordViews = new ArrayList<>();
    private final ArrayList<TextView> meaningViews = new ArrayList<>();
    private RelativeLayout matchLayout;
    private String uAns;
    private boolean mIsCorrect;

    BubbleGameMatch(Fragment fragment, View mRootView, QuestionsModel questionsModel) {
        mActivity = fragment.getActivity();
        this.mRootView = mRootView;
        this.questionsModel = questionsModel;
        try {
            mBubbleShootCallback = (Interfaces.BubbleShootInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement BubbleShootInterface");
        }
    }

    @Override
    public void onPause() {
    }

    void loadBubbles() {
        String[] qSplit = questionsModel.getQuestion().split("#");
        words[0] = qSplit[0].trim();
        words[1] = qSplit[1].trim();
        meanings[0] = questionsModel.getCorrectOption().split("#")[0].trim();
        meanings[1] = questionsModel.getWrongOption1().split("#")[0].trim();

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        tfBold = ResourcesCompat.getFont(mActivity, R.font.muli_bold);

        FrameLayout questionContainer = mActivity.findViewById(R.id.questionContainer);
        questionContainer.removeAllViews();
        matchLayout = new RelativeLayout(mActivity);
        questionContainer.addView(matchLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout columns = new LinearLayout(mActivity);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout wordColumn = new LinearLayout(mActivity);
        wordColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout meaningColumn = new LinearLayout(mActivity);
        meaningColumn.setOrientation(LinearLayout.VERTICAL);
        columns.addView(wordColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        columns.addView(meaningColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        RelativeLayout.LayoutParams columnsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        matchLayout.addView(columns, columnsParams);

        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView word = makeBubbleText(words[i]);
            word.setOnClickListener(v -> selectWord(index));
            wordColumn.addView(word, bubbleParams());
            wordViews.add(word);
        }
        ArrayList<Integer> order = new ArrayList<>();
        order.add(0);
        order.add(1);
        Collections.shuffle(order);
        for (int i = 0; i < 2; i++) {
            final int meaningIndex = order.get(i);
            TextView meaning = makeBubbleText(meanings[meaningIndex]);
            meaning.setTag(meaningIndex);
            meaning.setOnClickListener(v -> selectMeaning(meaningIndex, (TextView) v));
            meaningColumn.addView(meaning, bubbleParams());
            meaningViews.add(meaning);
        }
    }

    private TextView makeBubbleText(String text) {
        TextView textView = new TextView(mActivity);
        textView.setBackgroundResource(R.drawable.shape_rounded);
        textView.setMinimumHeight(screenHeight * 6 / 100);
        textView.setPadding(20, 0, 20, 0);
        textView.setText(String.format(" %s ", text));
        textView.setTextSize(17);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(tfBold);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.White));
        return textView;
    }

    private LinearLayout.LayoutParams bubbleParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(14, 14, 14, 14);
        return params;
    }

    private void selectWord(int index) {
        if (chosen[index] != -1) {
            return;
        }
        selectedWord = index;
        for (int i = 0; i < wordViews.size(); i++) {
            wordViews.get(i).setAlpha(i == index || chosen[i] != -1 ? 1f : 0.6f);
        }
    }

    private void selectMeaning(int meaningIndex, TextView meaningView) {
        if (selectedWord == -1) {
            return;
        }
        chosen[selectedWord] = meaningIndex;
        // A paired word and meaning are taken off the board.
        wordViews.get(selectedWord).setOnClickListener(null);
        wordViews.get(selectedWord).setVisibility(View.INVISIBLE);
        meaningView.setOnClickListener(null);
        meaningView.setVisibility(View.INVISIBLE);
        selectedWord = -1;
        for (TextView word : wordViews) {
            word.setAlpha(1f);
        }
        if (chosen[0] != -1 && chosen[1] != -1) {
            // Word i is right when paired with meaning i; the answer reads like the model answer.
            mIsCorrect = chosen[0] == 0 && chosen[1] == 1;
            uAns = words[0] + " : " + meanings[chosen[0]] + " and " + words[1] + " : " + meanings[chosen[1]];
            fireBubble();
        }
    }

    private void fireBubble() {
        CircularTextView circle = new CircularTextView(mActivity);
        circle.setBaseColor(Color.parseColor("#16aaee"));
        circle.setCircleText(uAns);
        circle.startAnimation();
        circle.setId(BUBBLE_ID);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        View bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);
        params.bottomMargin = bubbleBottom != null ? bubbleBottom.getHeight() : 0;
        matchLayout.addView(circle, params);
        circle.setEnabled(false);

        // One shot is expected; the wrong pairing is what the wrong-answer dialog explains.
        mBubbleShootCallback.onSelect(BUBBLE_ID, mIsCorrect, 1, uAns);
        new Handler().postDelayed(() -> mBubbleShootCallback.onBubbleFall(mIsCorrect), 1500);
    }
}
