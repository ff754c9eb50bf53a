package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.hotSeat.HotSeatActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the lesson-module tests share: Home's lesson plan, its tiles, their steps, what a finished module stored. */
public final class Modules {
    private Modules() {}

    /**
     * Today's lesson plan once Home's loading page has gone: shown by itself on the way back from a
     * module, else opened from Home's level guide.
     */
    public static Fragment lessonPlan(HomePageActivity home) {
        for (int i = 0; i < 10 && home.getSupportFragmentManager().findFragmentById(R.id.loading_place) != null; i++) AppRun.settle(1);
        if (home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment") == null)
            Journey.click(home, R.id.setGuideButton);
        Fragment plan = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(plan);
        return plan;
    }

    /** Taps the lesson plan's tile with the given id (R.id.tab1..tab3) and returns the activity it starts. */
    static <T extends Activity> T tapTile(HomePageActivity home, Fragment plan, int tile) {
        Journey.tap(plan.getView().findViewById(tile));
        return Journey.next(home);
    }

    /**
     * Taps a button once the screen has wired it and it has come to rest on the screen (many get
     * their listener when an entry animation ends, or slide in).
     */
    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        for (int i = 0; i < 10 && !(v.hasOnClickListeners() && arrived(v)); i++) AppRun.settle(1);
        assertTrue(a.getResources().getResourceEntryName(id) + " is wired", v.hasOnClickListeners());
        Journey.tap(v);
    }

    private static boolean arrived(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = Journey.centre(v);
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.contains(at[0], at[1]);
    }

    /** Comprehension: taps the option with the given text under the question shown. */
    public static void answer(Activity comp, String question, String option) {
        List<String> texts = AppRun.texts(comp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(question));
        View button = option(comp.getWindow().getDecorView(), option);
        assertNotNull(option + " in " + texts, button);
        Journey.tap(button);
        AppRun.settle(4);
    }

    private static View option(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.hasOnClickListeners() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = option(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Conversation: the intro's choice to read the replies instead of speaking them, its dialog free of placeholder labels. */
    public static void readTheReplies(Activity convo) {
        tap(convo, R.id.no_microphone_view);
        AppRun.settle(1);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals(List.of(), AppRun.placeholders(choice.getWindow().getDecorView()));
        Journey.tap(choice.findViewById(R.id.convo_speak_toggle));
        Journey.tap(choice.findViewById(R.id.convo_said_okay));
        AppRun.settle(6);
    }

    /** Conversation: taps the option that holds the reply, once the line it answers is shown. */
    public static void reply(Activity convo, String line, String text) {
        List<String> texts = AppRun.texts(convo.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(line));
        View option = null;
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3}) {
            TextView view = convo.findViewById(id);
            if (text.equals(view.getText().toString()) && view.hasOnClickListeners()) option = view;
        }
        assertNotNull(text + " in " + texts, option);
        Journey.tap(option);
        AppRun.settle(6);
    }

    /**
     * Flash cards from their intro to their end screen: each card of the set's words turned over
     * before the next, then each word picked for its sentence (the right option is tagged true).
     */
    static void flashCards(FlashCardActivity fc) {
        noPlaceholders(fc);
        tap(fc, R.id.flashCardStartFab);
        noPlaceholders(fc);
        tap(fc, R.id.start_image);
        AppRun.settle(2);
        noPlaceholders(fc);
        ViewGroup pager = fc.findViewById(R.id.pager);
        assertEquals(fc.questionSet.size(), pager.getChildCount());
        for (GameModel word : fc.questionSet) assertTrue(AppRun.texts(pager).contains(word.getKeyword()));
        for (int i = 0; i < pager.getChildCount(); i++) {
            Journey.tap(shownCard(pager));
            if (i == 0) noPlaceholders(fc);
            if (i == 0) assertTrue(AppRun.texts(pager).contains(fc.questionSet.get(0).getDefinition()));
            if (i < pager.getChildCount() - 1) {
                Journey.click(fc, R.id.right_ic);
                AppRun.frames(fc, 1);
            }
        }
        tap(fc, R.id.flash_card_proceed_fab);
        AppRun.settle(2);
        noPlaceholders(fc);
        for (int q = 0; q < fc.questionSet.size(); q++) {
            assertTrue(AppRun.texts(fc.getWindow().getDecorView()).contains("Pick the correct word"));
            for (int id : new int[]{R.id.fcOption1, R.id.fcOption2, R.id.fcOption3}) {
                View option = fc.findViewById(id);
                if (Boolean.TRUE.equals(option.getTag())) {
                    Journey.tap(option);
                    break;
                }
            }
            AppRun.settle(5);
        }
    }

    /** The card the pager shows now: the one under the pager's centre. */
    private static View shownCard(ViewGroup pager) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int x = at[0] + pager.getWidth() / 2, y = at[1] + pager.getHeight() / 2;
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            if (card.getGlobalVisibleRect(seen) && seen.contains(x, y)) return card;
        }
        throw new AssertionError("no card under the pager's centre");
    }

    /**
     * Hot seat from its intro to its end screen: the intro lists the set's words, each is guessed
     * from its clues (its field brings the submit arrow), then each filled in under its clue.
     */
    static void hotSeat(HotSeatActivity hs) {
        hotSeat(hs, false);
    }

    /** The same; with slowFirst the first question is answered in the last second or so of its 30 s. */
    static void hotSeat(HotSeatActivity hs, boolean slowFirst) {
        List<GameModel> words = hs.questionSet;
        noPlaceholders(hs);
        tap(hs, R.id.hot_seat_start_fab);
        AppRun.settle(1);
        for (GameModel word : words) assertTrue(AppRun.texts(hs.getWindow().getDecorView()).contains(word.getKeyword()));
        tap(hs, R.id.hot_seat_start_fab);
        AppRun.settle(2);
        List<String> clues = AppRun.texts(hs.getWindow().getDecorView());
        assertTrue(clues.toString(), clues.contains(words.get(0).gethotSeatHints().get(0)));
        noPlaceholders(hs);
        for (GameModel word : words) {
            Journey.click(hs, R.id.hs_editText);
            ((EditText) hs.findViewById(R.id.hs_editText)).setText(word.getKeyword());
            tap(hs, R.id.hs_submit);
            assertTrue(AppRun.texts(hs.getWindow().getDecorView()).contains(hs.getString(R.string.message_you_are_correct)));
            tap(hs, R.id.hs_fab);
            AppRun.settle(1);
        }
        noPlaceholders(hs);
        tap(hs, R.id.hs_fab);
        AppRun.settle(1);
        noPlaceholders(hs);
        for (GameModel question : words) {
            Journey.click(hs, R.id.edit_ques_clue);
            ((EditText) hs.findViewById(R.id.edit_ques_clue)).setText(question.getCorrectOption());
            android.widget.ProgressBar time = hs.findViewById(R.id.edit_ques_progressBar);
            for (int i = 0; i < 300 && slowFirst && question == words.get(0) && time.getProgress() < 28700; i++)
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            tap(hs, R.id.edit_ques_clue_submit);
            AppRun.settle(2);
        }
        AppRun.settle(3);
    }

    /** Memorization: types the word into the sentence's gap and submits it. */
    public static void memorize(Activity game, String word) {
        ViewGroup flow = game.findViewById(R.id.question_flow);
        for (int i = 0; i < flow.getChildCount(); i++)
            if (flow.getChildAt(i) instanceof EditText)
                ((EditText) flow.getChildAt(i)).setText(word);
        tap(game, R.id.memorisation_submit);
        AppRun.settle(1);
    }

    /** The game record that a finished module added to the learner's progress (StoreRetrieveDetails.storeGameCompletion). */
    static JsonObject gameRecord(String key) {
        JsonObject progress = new Gson().toJsonTree(StoreRetrieveDetails.getInstance().getProgressModelComplete()).getAsJsonObject();
        for (JsonElement e : progress.getAsJsonArray("games")) {
            if (key.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no game record " + key);
    }

    /** The screen shows no placeholder label. */
    static void noPlaceholders(Activity a) {
        assertEquals(java.util.List.of(), AppRun.placeholders(a.getWindow().getDecorView()));
    }
}
