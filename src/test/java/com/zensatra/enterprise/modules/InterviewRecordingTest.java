package com.zensatra.enterprise.modules;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.firebase.FirebaseMessages;
import com.zensatra.enterprise.course.content.ActivityTask;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.interview.interviewSpeaking.InterviewSpeakingActivity;
import com.zensatra.enterprise.interview.interviewSpeaking.InterviewSpeakingEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.DailyLessonsFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11g: record interview answers for INIL01 (int#rec#lessons), by a learner of the company with the
 * interview course (JOBS2026). The lesson plan leaves "rec" out of its tiles (SetViewModel and Set drop
 * it from the activities), so the plan's own handler for a "rec" task (DailyLessonsFragment.onModuleSelect)
 * starts it, as its tile would. The answers are recorded (MediaRecorder is Robolectric's), zipped,
 * uploaded to the storage stand-in and reported to /interview/game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterviewRecordingTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void recordedAnswersAreUploadedAndSentToTheInterviewGame() throws Exception {
        HomePageActivity home = Journey.placedLearner("JOBS2026", "BL01", "IN");
        DailyLessonsFragment plan = (DailyLessonsFragment) Modules.lessonPlan(home);
        Method select = DailyLessonsFragment.class.getDeclaredMethod("onModuleSelect", ActivityTask.class);
        select.setAccessible(true);
        select.invoke(plan, new ActivityTask("INIL01", "rec", "", "", "", 0));
        AppRun.settle(2);
        InterviewSpeakingActivity a = Journey.next(home);
        // the user allows storage and the microphone
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        List<GameModel> questions = GameModel.interviewGameModel("INIL01RE");
        assertEquals(3, questions.size());

        Modules.noPlaceholders(a);
        Modules.tap(a, R.id.interviewSpeakStartLayout);
        Modules.noPlaceholders(a);
        for (GameModel question : questions) {
            assertTrue(AppRun.texts(a.findViewById(R.id.interviewSpeakQuestionLay)).contains(question.getQuestion()));
            Modules.tap(a, R.id.startRecording);
            AppRun.settle(1);
            Modules.tap(a, R.id.stopRecording);
            assertEquals(View.VISIBLE, a.findViewById(R.id.recordPlayLayout).getVisibility());
            Modules.tap(a, R.id.submitLayout);
            AppRun.settle(1);
        }
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) AppRun.settle(1);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains(a.getString(R.string.interview_speaking_success)));
        assertEquals(java.util.List.of(), AppRun.placeholders(done.getWindow().getDecorView()));
        Journey.tap(done.findViewById(R.id.confirm_button));
        AppRun.settle(3);

        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.interview_speaking_activity) instanceof InterviewSpeakingEndFragment);
        Modules.noPlaceholders(a);
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress("INIL01RE"));
        assertEquals("Talkback", Modules.gameRecord("INIL01RE").get("game").getAsString());
        // what the stand-in received: the zip of the answers, then the game naming it
        String idUser = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        String key = "interview/" + idUser + "/audio/INIL01/audio.zip";
        byte[] zip = storedBytes(key);
        assertTrue(zip.length > 0 && zip[0] == 'P' && zip[1] == 'K');
        JsonObject sent = sentInterview(idUser);
        assertEquals(key, sent.get("s3Key").getAsString());
        assertEquals("INIL01", sent.get("level").getAsString());
        assertEquals(3, sent.getAsJsonArray("audioQuestions").size());
        assertEquals(questions.get(0).getQuestion(), sent.getAsJsonArray("audioQuestions").get(0).getAsJsonObject().get("question").getAsString());

        // the server reports the level's audio as failed: the zip goes up again and the answers with it
        Method outbox = BackendServer.store().getClass().getDeclaredMethod("outbox", String.class);
        outbox.setAccessible(true);
        List<?> interviews = (List<?>) outbox.invoke(BackendServer.store(), "interviews");
        interviews.clear();
        Robolectric.setupService(FirebaseMessages.class).onMessageReceived(new RemoteMessage.Builder("learners@push")
                .addData("type", "audiofileupload").addData("status", "failure").addData("level", "INIL01").build());
        for (int i = 0; i < 10 && interviews.isEmpty(); i++) AppRun.settle(1);
        assertEquals(3, sentInterview(idUser).getAsJsonArray("audioQuestions").size());
    }

    private static byte[] storedBytes(String key) throws Exception {
        Object store = BackendServer.store();
        Method find = store.getClass().getDeclaredMethod("findObject", String.class);
        find.setAccessible(true);
        Object object = find.invoke(store, key);
        assertNotNull("stored " + key, object);
        Field bytes = object.getClass().getDeclaredField("bytes");
        bytes.setAccessible(true);
        return (byte[]) bytes.get(object);
    }

    @SuppressWarnings("unchecked")
    private static JsonObject sentInterview(String idUser) throws Exception {
        Object store = BackendServer.store();
        Method outbox = store.getClass().getDeclaredMethod("outbox", String.class);
        outbox.setAccessible(true);
        for (JsonObject item : (List<JsonObject>) outbox.invoke(store, "interviews")) {
            if (idUser.equals(item.get("idUser").getAsString())) return item;
        }
        throw new AssertionError("no interview game sent for " + idUser);
    }
}
