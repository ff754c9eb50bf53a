package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: upload a resume (JobReadyActivity, EditResumeAndMockInterview, the file picker). */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        Candidate.signIn("BL01", "GE", "9876543210");
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    private static Activity openResumeForm() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), JobReadyActivity.class)
                .putExtra("toOpen", "resume").putExtra("fromDailyLessonsRoadMap", true);
        Activity a = Robolectric.buildActivity(JobReadyActivity.class, open).setup().get();
        AppRun.settle(2);
        return a;
    }

    private static void pick(Activity a, File cv) {
        // the user allows storage access, then picks the file
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.browseResume).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        while (pick != null && (pick.getComponent() == null || !NormalFilePickActivity.class.getName().equals(pick.getComponent().getClassName()))) {
            pick = shadowOf(a).getNextStartedActivity();
        }
        assertTrue("file picker opened", pick != null);
        NormalFile file = new NormalFile();
        file.setPath(cv.getPath());
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(file);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
    }

    @Test
    public void roadMapResumeIsPickedUploadedAndSent() throws Exception {
        Activity a = openResumeForm();
        File cv = new File(a.getFilesDir(), "cv.pdf");
        try (FileOutputStream out = new FileOutputStream(cv)) {
            out.write("%PDF-1.4 resume of Nila".getBytes());
        }
        pick(a, cv);

        ((EditText) a.findViewById(R.id.user_name)).setText("Nila");
        ((EditText) a.findViewById(R.id.user_email)).setText(Candidate.email);
        ((EditText) a.findViewById(R.id.user_phone)).setText("9876543210");
        a.findViewById(R.id.buy_full_resume_package).performClick();
        List<JsonObject> resumes = TestQuestions.outbox("resumes");
        for (int i = 0; i < 20 && resumes.stream().noneMatch(r -> Candidate.idUser.equals(r.get("idUser").getAsString())); i++) AppRun.settle(1);

        JsonObject sent = resumes.stream().filter(r -> Candidate.idUser.equals(r.get("idUser").getAsString())).findFirst().orElseThrow(AssertionError::new);
        assertEquals(Candidate.email, sent.get("email").getAsString());
        assertEquals("fromNormalResume", sent.get("from").getAsString());
        assertTrue(sent.get("s3Key").getAsString().endsWith(".pdf"));
    }

    @Test
    public void fileOverOneMebibyteIsRefused() throws Exception {
        Activity a = openResumeForm();
        File big = new File(a.getFilesDir(), "big.pdf");
        try (FileOutputStream out = new FileOutputStream(big)) {
            out.write(new byte[1024 * 1024 + 1]);
        }
        pick(a, big);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.error_message).getVisibility());

        a.findViewById(R.id.buy_full_resume_package).performClick();
        AppRun.settle(1);
        assertEquals("Please select a file within the given specifications.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(TestQuestions.outbox("resumes").stream().noneMatch(r -> Candidate.idUser.equals(r.get("idUser").getAsString())));
    }
}
