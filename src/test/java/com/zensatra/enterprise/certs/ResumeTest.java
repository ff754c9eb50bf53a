package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.notification.deeplinking.PremiumDeepLinkActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: resume help from the premium link's page (JobReadyActivity): the course's resume review, a file picked, uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    /** The user opens the file picker, picks the file and comes back to the page. */
    private static void pick(ActivityController<JobReadyActivity> c, File file) {
        JobReadyActivity page = c.get();
        Journey.click(page, R.id.browseResume);
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(NormalFilePickActivity.class.getName(), picker.getComponent().getClassName());
        c.pause();
        NormalFile picked = new NormalFile();
        picked.setPath(file.getPath());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        c.resume();
        AppRun.settle(1);
    }

    private static File file(Activity a, String name, byte[] bytes) throws Exception {
        File f = new File(a.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    @Test
    public void theRetailCoursesResumeReviewTakesAFileWithinOneMebibyte() throws Exception {
        AppRun.startServer();
        Journey.placedLearner("EL01", "RE");
        String id = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zensatra://premiumdeeplink/resume"));
        Activity linked = Robolectric.buildActivity(PremiumDeepLinkActivity.class, link).setup().get();
        ActivityController<JobReadyActivity> c = Robolectric.buildActivity(JobReadyActivity.class, shadowOf(linked).getNextStartedActivity()).setup();
        JobReadyActivity page = c.get();
        AppRun.settle(3);
        Journey.click(page, R.id.edit_resume_tab);
        // the retail course comes with one resume review
        assertEquals("1 left", ((TextView) page.findViewById(R.id.feature_count_text)).getText().toString());
        assertTrue(AppRun.placeholders(page.getWindow().getDecorView()).toString(), AppRun.placeholders(page.getWindow().getDecorView()).isEmpty());
        Journey.click(page, R.id.avail_feature_btn);
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_page_layout).getVisibility());
        assertEquals("Lena", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // the user allows storage access when asked, and types the phone the profile lacks
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.type(page, R.id.user_phone, "9876543210");

        pick(c, file(page, "big.pdf", new byte[1024 * 1024 + 1]));
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_message).getVisibility());
        Journey.click(page, R.id.buy_full_resume_package);
        assertEquals("Please select a file within the given specifications.", ShadowToast.getTextOfLatestToast());

        pick(c, file(page, "cv.pdf", "%PDF-1.4 resume of Lena".getBytes()));
        Journey.click(page, R.id.buy_full_resume_package);
        for (int i = 0; i < 20 && TestQuestions.outbox("resumes").isEmpty(); i++) AppRun.settle(1);
        JsonObject sent = TestQuestions.outbox("resumes").get(0);
        assertEquals(id, sent.get("idUser").getAsString());
        assertEquals("retailResume", sent.get("from").getAsString());
        assertTrue(sent.get("s3Key").getAsString(), sent.get("s3Key").getAsString().endsWith("_cv.pdf"));

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).toString(), done.isShowing());
        Journey.tap(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanCompletion("retailResume"));
        assertEquals(HomePageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
