/*
 * Runs a timed, multi-screen language test inside one activity, using the question sets held by
 * Applicant. Each screen is built by inflating a layout into the shared relativeLayout container,
 * and the user's answer goes into a new TestResultRequestTestDataItem for each question.
 * Submitting a screen plays an exit animation; its end calls calculateNextIndex, which picks the
 * next set and index and calls questionSelector to build the next screen by question type. The
 * certificate test walks the sets in order, while the end and mid tests move one level up or down
 * after each answer. Audio is spoken through TTSManager, spoken answers go through
 * SpeechRecognizer or MediaRecorder, and some certificate users are filmed by CameraService.
 * onTestDone stores the results and StartUpload reports status to ServerHelper and uploads a zip
 * of the recordings to S3.
 */
package com.zensatra.enterprise.certificates.questions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.serviceCamera.CameraService;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.supportClasses.CompressDecompress;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.QuestionsDataQuestionSetItemItem;
import com.ixdador.model.model.TestResultRequestTestDataItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Implements TTSManager.InitListener. Its onSuccess override closes the progress dialog opened by
 * UnableToHear and replays speechText through speakAgain. Most behaviour rests on fields shared
 * between the screen builders and calculateNextIndex, so a builder must only run after
 * questionSelector has set questionsQuestionSetItemItem and testresultTestDataItem.
 */
@SuppressWarnings("deprecation")
public class QuestionsActivity extends BaseFragmentActivity implements TTSManager.InitListener {

	private TextView text;
	private SpeechRecognizer sr;
	private ImageView micIcon, stopIcon, audioHigh;
	private RelativeLayout buttonSubmit;
	private RelativeLayout topLayoutMOption, bottomLayoutMOption, submitLayout, topAudioLayout, bottomAudioLayout;
	private FrameLayout ansOpt1, ansOpt2, ansOpt3, topLayoutJumbled;
	private LinearLayout bottomLayoutJumbled;
	LinearLayout bottomLayoutA3;
	private RelativeLayout topLayoutA3;
	private AVLoadingIndicatorView avi, aviPlay, aviRecorder;
	private EditText editText;
	private RelativeLayout recorder, uploadButton;
	private TextView textToThink;
	private RelativeLayout topLayoutEssay, bottomLayoutEssay, submitEssay, submitAudioLayout;
	private TextView digitalTime;
	/**
	 * sec and min count ticks of the set timer, while minShow and secShow hold the countdown shown
	 * in digitalTime; startTimer seeds minShow and secShow from the set size.
	 */
	private int sec = 0, min = 0, minShow, secShow = 0;
	private Timer mainTimer, offScreenTimer;
	private MediaRecorder mRecorder;
	private boolean mRecording;
	private Applicant applicant;
	String qType, certificateLevel;
	private StoreRetrieveDetails storeRetrieveDetails;
	private int testType;
	/**
	 * Outer list is the question sets (levels in the end and mid tests), inner list the questions
	 * of one set; setCount indexes the outer list and countInSet[setCount] the inner one.
	 */
	private List<List<QuestionsDataQuestionSetItemItem>> questionSetItems;
	private String timeToShow;
	int num;
	private TTSManager ttsManager;

	QuestionsDataQuestionSetItemItem questionsQuestionSetItemItem;

	private Typeface typeface, tfBold;
	private TextView countTimerShow;
	private RelativeLayout proceedIcon;
	private int introTime;
	private Timer timerIntro;
	/**
	 * Sum of the sizes of all sets, computed in onCreate; the certificate progress bar is sized at
	 * 10000 units per question from it.
	 */
	public int totalCount = 0;
	private boolean speakingOut;
	private ImageView mic;
	private TextView repeatCountMC;
	private CustomProgressDialog progressDialog;
	private int micCount, audioPlayCount;
	private boolean micPlay;
	/**
	 * count is raised on every onResume while the test is not marked done, so zero means the
	 * activity has not yet been resumed once and off-screen tracking is skipped. activityCall
	 * counts how often the off-screen timer has started.
	 */
	int count = 0, activityCall = 0;
	private OverlayPermission overlayPermission;
	private String sessionStartTime;
	/**
	 * Starts at -1 so the first calculateNextIndex call raises it to 0 and takes the start-of-test
	 * branch.
	 */
	int currentCount = -1;
	/**
	 * Fixed 30-slot arrays for the jumbled question: qu holds the word chips by word position, and
	 * relativeLayouts holds the placed answer chips, reused by slot modulo 30.
	 */
	RelativeLayout[] relativeLayouts = new RelativeLayout[30];
	TextView[] qu = new TextView[30];
	/**
	 * tag_alpha is the word index whose chip is being greyed out in wordClick; time is the number
	 * of seconds counted by offScreenTimer while the activity is paused.
	 */
	int tag_alpha, time;
	/**
	 * One item is appended per submitted question, in startExitAnimation, and the whole list is
	 * saved and attached to the applicant by onTestDone.
	 */
	List<TestResultRequestTestDataItem> testresultTestDataItems = new ArrayList<>();
	private TestResultRequestTestDataItem testresultTestDataItem;
	/**
	 * Set when an upload error arrives while the activity is not visible, so onResume can show the
	 * error dialog later.
	 */
	public boolean showDialogOnResume;
	private RelativeLayout exitButton;
	private ProgressBar progressCertificate, progressBar;
	private Custom_ttf progressText;
	/**
	 * Scene codes set by the screen builders: 1 audioQuestions, 2 multiOptionQuestions, 3 jumbled
	 * question, 4 essayQuestion, 5 A3Audio. The animations use it to pick which views to move.
	 */
	int currentScene;
	/**
	 * In the end and mid tests the first writing and the first speaking question each show an
	 * explanatory popup once; these flags stop it from showing again.
	 */
	boolean popupSpeaking = false, popupWriting = false;
	/**
	 * countInSet[i] is both the number of questions already taken from set i and the index of the
	 * next one, so each set serves its questions in list order.
	 */
	private int[] countInSet;
	private int setCount;
	/**
	 * Index of the highest level set, chosen in onCreate from the number of sets; the set just
	 * after it holds the placement questions used by the end test.
	 */
	int HIGHEST_LEVEL = 0;
	String HIGHEST_LEVEL_CODE = "IL";
	private boolean isRecording = false;
	/**
	 * Number of questions submitted in the certificate test, which drives progressCertificate in
	 * steps of 10000.
	 */
	private int progressCount = 0;
	private boolean speakingFirstLoad;
	private String speechText = null;
	/**
	 * Position within the current set at which the certificate test takes a picture; -1 means
	 * none, and setRandomClick picks a new one for each set.
	 */
	private int randomClick = -1;
	/**
	 * progress is the last percentage shown for the upload and filters out progress callbacks that
	 * would not move the text forward; finalBytes is the total size, used to fill the bar on
	 * success.
	 */
	private int progress, finalBytes = 0;
	/**
	 * Guards onTestDone so the results are attached and the wait dialog is opened only once, and
	 * stops off-screen tracking after the test ends.
	 */
	private boolean completed = false;
	/**
	 * Cleared when the set timer reaches 0:00, so calculateNextIndex moves to the next set even
	 * though questions remain in the current one.
	 */
	private boolean hasTimeLeft = true;
	private ProgressDialog pd = null;
	// The following 2 tables are meant for the adaptive test
	// the correct answers will be added
	private SparseIntArray correctCountforLevel = new SparseIntArray();
	// the wrong answers will be added
	private SparseIntArray wrongCountforLevel = new SparseIntArray();
	// the levelCodes will be used to convert the level number to respective BL, EL etc
	private String[] levelCodes = {"BL", "EL", "PL", "IL", "UL", "AL"};

	/**
	 * On Lollipop and later the in-app recognizer is used. Older devices launch the system speech
	 * activity, which needs a network. The mic listener is removed until a result, error or end of
	 * speech puts it back, so a second tap cannot start another session.
	 */
	View.OnClickListener micClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			text.setText("");
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					mic.setVisibility(View.VISIBLE);
					mic.setOnClickListener(null);
					aviPlay.setVisibility(View.VISIBLE);
					askForOfflineSpeechInput();
				} else {
					//Old Device
					if (Constants.isNetworkAvailable()) {
						mic.setVisibility(View.VISIBLE);
						mic.setOnClickListener(null);
						aviPlay.setVisibility(View.VISIBLE);
						promptSpeechInputA3();
					} else {
						ToastCompat.makeText(QuestionsActivity.this,
								"Please enable internet", Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * isCalled records that any recording was started during the test; StartUpload zips and
	 * uploads only when it is set. recCalled is reset for each speaking question and must be set
	 * before that question can be submitted.
	 */
	private boolean isCalled = false, recCalled = false;
	/**
	 * firstTime and audioButtonClicked together decide in speakOutText whether a finished playback
	 * uses up one of the allowed plays.
	 */
	private boolean firstTime = true;
	/**
	 * Time at which the camera reported that recording started; startRecording and stopRecording
	 * turn it into second offsets stored as the answer.
	 */
	private long startTime;
	private boolean audioButtonClicked = false;
	/**
	 * Only acts while plays remain. It drops the current TTSManager instance, opens a wait dialog
	 * and requests a new instance; onSuccess then closes the dialog and replays speechText.
	 * audioButtonClicked is cleared so that replay is judged by firstTime alone.
	 */
	private View.OnClickListener UnableToHear = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			audioButtonClicked = false;
			if (audioPlayCount > 0) {
				if (ttsManager != null) {
					ttsManager.clearInstance();
				}
				progressDialog = new CustomProgressDialog(QuestionsActivity.this);
				progressDialog.setProgressTitle("Please Wait");
				progressDialog.setProgressDescription("Initializing Audio..");
				progressDialog.showProgress();
				ttsManager = TTSManager.getInstance(QuestionsActivity.this);
			}
		}
	};
	// gives the user 15 seconds to think before the recording starts
	private CountDownTimer countDownTimer = new CountDownTimer(15000, 1000) {
		// Once the countdown ends, "SPEAK NOW!" shows for one second before the think text is
		// hidden and the mic is clicked, which starts recording through the micIcon listener.
		@Override
		public void onFinish() {
			countDownTimer.cancel();
			textToThink.setText("SPEAK NOW!");
			new Handler().postDelayed(() -> {
				textToThink.setVisibility(View.GONE);
				recorder.setVisibility(View.VISIBLE);
				micIcon.performClick();
			}, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows only the seconds within the current minute. With a 15 s timer the minute part
			// is always 0, so 9,400 ms remaining gives 9 − 0 = 9 seconds.
			textToThink.setText("You have " + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
					- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
					+ " seconds to think");
		}
	};

	/**
	 * Builds scene 5: the user plays the sentence, says it aloud, sees the recognized text in
	 * text, and submits it. The answer is graded by comparing that text with the correct answer.
	 */
	private void A3Audio() {
		firstTime = true;
		setCurrentScene(5);

		RelativeLayout questionLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		questionLayout.removeAllViews();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.a3, questionLayout);
		TextView text_a3 = (TextView) findViewById(R.id.text_2);
		text_a3.setTypeface(tfBold);
		ImageView photo_a3 = (ImageView) findViewById(R.id.img_a3);

		text_a3.setTypeface(tfBold);

		mic = (ImageView) findViewById(R.id.micImg);
		topLayoutA3 = (RelativeLayout) findViewById(R.id.relative_top_layout_a3);
		bottomLayoutA3 = (LinearLayout) findViewById(R.id.linear_bottom_layout_a3);
		buttonSubmit = (RelativeLayout) findViewById(R.id.submitBottomText);

		// micCount restarts for the new question, and the certificate test allows two plays of the
		// audio, counted down in speakOutText.
		micCount = 0;
		audioPlayCount = 2;

		TextView tryListeningAgain = (TextView) findViewById(R.id.textTryListeningAgain);
		tryListeningAgain.setOnClickListener(UnableToHear);
		audioHigh = (ImageView) findViewById(R.id.btnRepeat);
		Picasso.get().load(R.drawable.audio_play).into(audioHigh);
		Picasso.get().load(R.drawable.mic).into(mic);
		Picasso.get().load(R.drawable.zensatra_bg).into(photo_a3);
		text_a3.setText(getResources().getText(R.string.repeat_out_loud));

		avi = (AVLoadingIndicatorView) findViewById(R.id.aviLoader);
		aviPlay = (AVLoadingIndicatorView) findViewById(R.id.aviLoader1);

//		Adding the animation to some of the components
		topLayoutA3.getViewTreeObserver().addOnGlobalLayoutListener(new
																		  ViewTreeObserver.OnGlobalLayoutListener() {
																			  @Override
																			  public void onGlobalLayout() {
																				  topLayoutA3.getViewTreeObserver().removeOnGlobalLayoutListener(
																						  this);
																				  startEntryAnimation(getCurrentScene());
																			  }
																		  });

		audioHigh.setOnClickListener(v -> {
			audioButtonClicked = true;
			tryListeningAgain.setVisibility(View.VISIBLE);
			avi.setVisibility(View.VISIBLE);
			audioHigh.setVisibility(View.GONE);
			//				If the test is mid or end test we won't follow the rules for them
			if (testType == 1 || testType == 2 || audioPlayCount > 0) {
				playAudioTest(questionsQuestionSetItemItem.getQuestion());
				// Kept so speakAgain can replay the same sentence after UnableToHear rebuilds the
				// TTS engine.
				speechText = questionsQuestionSetItemItem.getQuestion();
			}
		});

		mic.setOnClickListener(micClick);

		text = (TextView) findViewById(R.id.text);
		// Any running recognizer is cancelled and released before grading, so it stops listening
		// once the screen moves on.
		buttonSubmit.setOnClickListener(v -> {
			if (sr != null) {
				sr.cancel();
				sr.destroy();
				sr = null;
			}
			String userAnswer = null;
			if (text.getText() != null) {
				userAnswer = text.getText().toString();
			}
			testresultTestDataItem.setAnswer(userAnswer);
			// Both sides are trimmed and passed through removeSpecialChars, then compared ignoring
			// case; a match scores "10" as correct, anything else including an empty text scores
			// "0".
			if (userAnswer != null && QuestionsModel.removeSpecialChars(
					userAnswer.trim()).equalsIgnoreCase(
					QuestionsModel.removeSpecialChars(questionsQuestionSetItemItem.getCorrectAnswer().trim()))) {
				testresultTestDataItem.setResult("correct");
				testresultTestDataItem.setScore("10");
			} else {
				testresultTestDataItem.setResult("wrong");
				testresultTestDataItem.setScore("0");
			}
			startExitAnimation(getCurrentScene());
		});
	}

	/**
	 * Reports the test status and, when a recording took place, zips the local recording folder
	 * and uploads it to S3. The folder is the one startRecording writes to: zensatra_certificates
	 * for the certificate test and zensatra otherwise.
	 */
	private void StartUpload() {
		// The local folder is chosen by test type to match the directory startRecording wrote to.
		String folderPath;
		if (testType == 0) {
			folderPath = getFilesDir().getAbsolutePath() + "/zensatra_certificates";
		} else {
			folderPath = getFilesDir().getAbsolutePath() + "/zensatra";
		}
		// A mid test, or a test with no recording started, only reports "verification_pending"
		// with the bar at 50% and returns without zipping or uploading.
		if (applicant.getTestType() == applicant.getMidTest() || !isCalled) {
			progressBar.setProgress(50);
			progressText.setText("50%");

			if (applicant.getTestType() == applicant.getMidTest()) {
				ServerHelper.getInstance().createObjectAndSendAnswer(applicant.getCertificateID(),
						"MIDTEST", applicant.getApplicantName(), applicant.getMailID(), applicant.getContactNumber(),
						"verification_pending", sessionStartTime, null, null, QuestionsActivity.this);
			} else {
				ServerHelper.getInstance().createObjectAndSendAnswer(applicant.getCertificateID(),
						"ADAPTIVETEST", applicant.getApplicantName(), applicant.getMailID(), applicant.getContactNumber(),
						"verification_pending", sessionStartTime, null, null, QuestionsActivity.this);
			}
			return;
		}else if (applicant.getTestType() != applicant.getMidTest()) {
			ServerHelper.getInstance().createObjectAndSendAnswer(applicant.getCertificateID(),
					"ADAPTIVETEST", applicant.getApplicantName(), applicant.getMailID(), applicant.getContactNumber(),
					"test_done", sessionStartTime, null, null, QuestionsActivity.this);
		} else { //MIDTEST
			ServerHelper.getInstance().createObjectAndSendAnswer(applicant.getCertificateID(),
					"MIDTEST", applicant.getApplicantName(), applicant.getMailID(), applicant.getContactNumber(),
					"test_done", sessionStartTime, null, null, QuestionsActivity.this);
		}
		// The zip is written next to the folder with the certificate ID in its name. If zipping
		// fails the method stops, so nothing is uploaded and the upload screen stays as it is.
		if (!CompressDecompress.zipFileAtPath(folderPath, folderPath + "_" +
				applicant.getCertificateID() + ".zip")) {
			return;
		}
		progressText.setText("1%");
		progress = 1;
		// The S3 client uses the shared credentials provider and accelerate mode;
		// ServerHelper.useS3Setting may apply further settings before TransferUtility is built on
		// it.
		AmazonS3Client s3 = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, Constants.AWS_BUCKET_REGION);
		S3ClientOptions.Builder builder = S3ClientOptions.builder();
		builder.setAccelerateModeEnabled(true);
		s3.setS3ClientOptions(builder.build());
		ServerHelper.useS3Setting(s3);
		TransferUtility.Builder tuBuilder = TransferUtility.builder();
		tuBuilder.s3Client(s3);
		tuBuilder.context(getApplicationContext());
		final TransferUtility transferUtility = tuBuilder.build();
		File file = new File(folderPath + "_" + applicant.getCertificateID() + ".zip");
		ObjectMetadata metadata = new ObjectMetadata();
		// The current time in epoch form is saved under "test_time" when the upload starts.
		String currentTime = String.valueOf(Constants.getTimeInEPOC(Constants.getCurrentTime()));

		storeRetrieveDetails.storeStringUserProgress("test_time", currentTime);

		TransferObserver upload;
		// The object key depends on the test type: a certificate path for type 0, a mid assessment
		// path for type 2 and an end assessment path otherwise, each under the stored user ID and
		// certificate ID, uploaded with a private ACL.
		if (testType == 0) {
			upload = transferUtility.upload(
					"enguruapp-storage", "certificate/" +
							StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") +
							"/" + applicant.getCertificateID() + "/certificate_test.zip", file,
					metadata, CannedAccessControlList.Private);
		} else if (testType == 2) {
			upload = transferUtility.upload(
					"enguruapp-storage", "mid_assessment/" +
							StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") +
							"/" + applicant.getCertificateID() + "/corp_test.zip", file,
					metadata, CannedAccessControlList.Private);
		} else {
			upload = transferUtility.upload(
					"enguruapp-storage", "end_assessment/" +
							StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") +
							"/" + applicant.getCertificateID() + "/corp_test.zip", file,
					metadata, CannedAccessControlList.Private);
		}

		upload.setTransferListener(new TransferListener() {
			@Override
			public void onStateChanged(int id, TransferState state) {
				// On completion, end and mid tests clear their prompt flag and mark the test taken
				// under a key built from the stored test id; then the server is told the archive
				// was "uploaded" with the folder and file name it was stored under.
				if (state.equals(TransferState.COMPLETED)) {
					if (testType == 1) {
						StoreRetrieveDetails.getInstance().storeBooleanCompletion(
								"prompt_end_test", false);
						StoreRetrieveDetails.getInstance().storeBooleanCompletion(
								"taken_end_test#" + StoreRetrieveDetails.getInstance().getStringCompletion(
										"end_test#"), true);
					} else if (testType == 2) {
						StoreRetrieveDetails.getInstance().storeBooleanCompletion(
								"prompt_mid_test", false);
						StoreRetrieveDetails.getInstance().storeBooleanCompletion(
								"taken_mid_test#" + StoreRetrieveDetails.getInstance().getStringCompletion(
										"mid_test#"), true);
					}
					uploadButton.setVisibility(View.INVISIBLE);
					FirebaseCrashlytics.getInstance().log("transferID: " + id);
					if (testType == 0) {
						ServerHelper.getInstance()
								.createObjectAndSendAnswer(applicant.getCertificateID(), null,
										null, null, null, "uploaded", null,
										"zensatra_certificates",
										"certificate_test.zip",
										QuestionsActivity.this);
					} else {
						ServerHelper.getInstance()
								.createObjectAndSendAnswer(applicant.getCertificateID(), null,
										null, null, null, "uploaded", null,
										"zensatra",
										"corp_test.zip",
										QuestionsActivity.this);
					}
				} else if (state.equals(TransferState.IN_PROGRESS)) {
					ToastCompat.makeText(QuestionsActivity.this,
							"Please Wait while we upload the results", Toast.LENGTH_SHORT).show();
					uploadButton.setVisibility(View.INVISIBLE);

				} else if (state.equals(TransferState.WAITING_FOR_NETWORK)) {
					uploadButton.setVisibility(View.VISIBLE);
					ToastCompat.makeText(QuestionsActivity.this,
							"Waiting for network. Check your connection", Toast.LENGTH_SHORT).show();
				} else if (state.equals(TransferState.FAILED)) {
					// A failed transfer is resumed under the same transfer id rather than started
					// again.
					transferUtility.resume(id);
				}
			}

			@Override
			public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
				runOnUiThread(() -> {
					// Example: 600 of 1000 bytes gives 60, which beats the last shown value. The
					// bar max becomes 1000 and its progress 450, and the text shows 45%, because
					// progress is scaled to 75 per cent of the upload, 600 × 75 / 1000.
					int value = (int) (bytesCurrent * 100 / bytesTotal);
					if (value <= progress) {
						return;
					}
					finalBytes = (int) bytesTotal;
					progressBar.setMax((int) bytesTotal);
					progressBar.setProgress((int) bytesCurrent * 75 / 100);
					progress = (int) (bytesCurrent * 75.0f / bytesTotal);
					progressText.setText(progress + "%");
				});
			}

			@Override
			public void onError(int id, Exception ex) {
				// The transfer is paused and the bar reset. The error dialog is shown now if the
				// activity is visible, otherwise on the next onResume through showDialogOnResume.
				Timber.e(ex);
				transferUtility.pause(id);
				ex.printStackTrace();
				progressBar.setProgress(0);
				if (ApplicationClass.isActivityVisible()) {
					showAlertDialog(false);
				} else {
					showDialogOnResume = true;
				}
				FirebaseCrashlytics.getInstance().log(
						"From Activity : QuestionsActivity" +
								"|function : StartUpload" + "|id :" + applicant.getCertificateID() +
								"|test type(0-certificate,1-end test,2-mid test) : " +
								testType + "| Network Available :" + Constants.isNetworkAvailable());
				FirebaseCrashlytics.getInstance().recordException(ex);
			}
		});
	}

	/**
	 * Only the first recognition result is used, and only if it contains a lowercase letter; for
	 * example "123" or an empty list shows the try-again text instead.
	 */
	private void answerMatcher(ArrayList<String> results) {
		if (sr != null) {
			sr.cancel();
			sr.destroy();
			sr = null;
		}
		mic.setVisibility(View.VISIBLE);
		aviPlay.setVisibility(View.INVISIBLE);
		if (results.size() > 0) {
			String spokenText = results.get(0);
			if (spokenText.matches(".*[a-z].*")) {
				text.setText(spokenText);
			} else {
				text.setText(getResources().getText(R.string.try_again));
			}
		} else {
			text.setText(getResources().getText(R.string.try_again));
		}
	}

	/**
	 * Needs both recognition support and at least one installed RecognitionService, otherwise
	 * falls back to promptSpeechInputA3. If the first search app is installed its recognizer
	 * component is named explicitly; if only the second one is, the default recognizer is used;
	 * with neither, a toast is shown and the mic is restored.
	 */
	private void askForOfflineSpeechInput() {
		try {
			Intent intent;
			if (SpeechRecognizer.isRecognitionAvailable(this)) {
				List<ResolveInfo> list = ApplicationClass.getContext().getPackageManager().queryIntentServices(
						new Intent(RecognitionService.SERVICE_INTERFACE), 0);
				if (list.size() > 0) {
					boolean doPromptInputIntent = false;
					if (Constants.isAppInstalled("com.google.android.googlequicksearchbox")) {
						sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext(),
								ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
						doPromptInputIntent = true;
					} else if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
						sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext());
						doPromptInputIntent = true;
					}
					if (doPromptInputIntent) {
						intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
						// Asks for English, free-form dictation and up to three candidate results,
						// which SpeechListener passes on to answerMatcher.
						intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
						intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
						sr.setRecognitionListener(new SpeechListener());
						sr.startListening(intent);
					} else {
						ToastCompat.makeText(QuestionsActivity.this, "Package not installed", Toast.LENGTH_SHORT).show();
						mic.setOnClickListener(micClick);
						aviPlay.setVisibility(View.INVISIBLE);
					}
				} else {
					promptSpeechInputA3();
				}
			} else {
				ToastCompat.makeText(QuestionsActivity.this, "Speech to text not available", Toast.LENGTH_SHORT).show();
				mic.setOnClickListener(micClick);
				aviPlay.setVisibility(View.INVISIBLE);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds scene 1 for three question kinds chosen by questionSelector: 11 for A1
	 * listen-and-write, 13 for Short or Long speaking, and 17 for A7 listen-and-repeat in writing.
	 */
	private void audioQuestions(int type) {
		firstTime = true;
		setCurrentScene(1);
		micCount = 0;
		// done to know the count of audio play
		audioPlayCount = 2;
		RelativeLayout questionLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		questionLayout.removeAllViews();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.multi_model_question, questionLayout);

		TextView tryListeningAgain = (TextView) findViewById(R.id.textTryListeningAgain);
		tryListeningAgain.setOnClickListener(UnableToHear);
		audioHigh = (ImageView) findViewById(R.id.btnRepeat);
		ImageView audioSpeaker = (ImageView) findViewById(R.id.img_spell);
		Picasso.get().load(R.drawable.audio_play).into(audioHigh);
		Picasso.get().load(R.drawable.zensatra_bg).into(audioSpeaker);


		avi = (AVLoadingIndicatorView) findViewById(R.id.aviLoader);
		aviRecorder = (AVLoadingIndicatorView) findViewById(R.id.aviLoader1);

		topAudioLayout = (RelativeLayout) findViewById(R.id.relativeTopLayout);
		bottomAudioLayout = (RelativeLayout) findViewById(R.id.linear_bottom_layout_a3);
		TextView text_to_listen = (TextView) findViewById(R.id.text_to_listen);
		text_to_listen.setTypeface(typeface);
		TextView text_question_type = (Custom_ttf) findViewById(R.id.text_question_type);
		text_question_type.setTypeface(tfBold);
		editText = (EditText) findViewById(R.id.typedInput);
		recorder = (RelativeLayout) findViewById(R.id.recorderLayout);
		textToThink = (TextView) findViewById(R.id.textToThink);
		micIcon = (ImageView) findViewById(R.id.micImg);
		stopIcon = (ImageView) findViewById(R.id.stopIcon);
		submitAudioLayout = (RelativeLayout) findViewById(R.id.submitBottomText);
		repeatCountMC = (TextView) findViewById(R.id.repeatCount);

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// A Done action from the keyboard, or a key-down event, hides the keyboard and
				// submits through the submit layout's click handler.
				if (actionId == EditorInfo.IME_ACTION_DONE ||
						event.getAction() == KeyEvent.ACTION_DOWN ||
						event.getAction() == KeyEvent.KEYCODE_ENTER) {
					Constants.hideKeyboard(QuestionsActivity.this, editText);
					submitAudioLayout.performClick();
					return true;
				}
				return false;
			}
		});

		if (type == 11) text_question_type.setText(getResources().getText(
				R.string.write_follow_listening));
		else if (type == 13) {
			// Characters 8–10 of the question ID mark a speaking question, and characters 2–4 its
			// level code. The instruction text is picked from that level code and from whether
			// qType is short or long.
			if (questionsQuestionSetItemItem.getQuestionID().substring(8, 10).equals("SP")) {
				if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"BL") && qType.toLowerCase(Locale.ENGLISH).equals("short")) {
					text_question_type.setText(getResources().getText(R.string.speak_short_notes));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"BL") && qType.toLowerCase(Locale.ENGLISH).equals("long")) {
					text_question_type.setText(getResources().getText(R.string.speak_long_notes));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"EL") && qType.toLowerCase(Locale.ENGLISH).equals("short")) {
					text_question_type.setText(getResources().getText(R.string.speak_explain_short));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"EL") && qType.toLowerCase(Locale.ENGLISH).equals("long")) {
					text_question_type.setText(getResources().getText(R.string.speak_explain_long));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"PL") && qType.toLowerCase(Locale.ENGLISH).equals("short")) {
					text_question_type.setText(getResources().getText(R.string.speak_ans_short));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"PL") && qType.toLowerCase(Locale.ENGLISH).equals("long")) {
					text_question_type.setText(getResources().getText(R.string.speak_ans_long));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"IL") && qType.toLowerCase(Locale.ENGLISH).equals("short")) {
					text_question_type.setText(getResources().getText(R.string.speak_list_two));
				} else if (questionsQuestionSetItemItem.getQuestionID().substring(2, 4).equalsIgnoreCase(
						"IL") && qType.toLowerCase(Locale.ENGLISH).equals("long")) {
					text_question_type.setText(getResources().getText(R.string.speak_list_tree));
				} else {
					text_question_type.setText(getResources().getText(R.string.speak_list_two));
				}

				// Only on the first load of a speaking question is the question spoken
				// automatically. When speech ends, the 15-second think countdown starts, and that
				// countdown clicks the mic by itself.
				if (speakingFirstLoad) {
					if (ttsManager != null) {
						ttsManager.speak(questionsQuestionSetItemItem.getQuestion(),
								"male", 1f,
								new TTSManager.MyUtteranceListener() {
									@Override
									public void onErrorInSpeech(String utteranceId) {
										runOnUiThread(() -> {
											audioHigh.setVisibility(View.VISIBLE);
											avi.setVisibility(View.GONE);
										});
									}

									@Override
									public void onStartOfSpeech(String utteranceId) {
										runOnUiThread(() -> {
											// Submit is greyed and disabled while the question is
											// being spoken; the micIcon listener enables it again
											// 2 seconds after recording is started.
											submitAudioLayout.setEnabled(false);
											submitAudioLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_grey));

											tryListeningAgain.setVisibility(View.VISIBLE);
											recorder.setVisibility(View.GONE);
											audioHigh.setVisibility(View.GONE);
											avi.setVisibility(View.VISIBLE);
										});
									}


									@Override
									public void onEndOfSpeech(String utteranceId) {
										runOnUiThread(() -> {
											startTimerToThink();
											speakingFirstLoad = false;
											audioHigh.setVisibility(View.VISIBLE);
											avi.setVisibility(View.GONE);
											tryListeningAgain.setVisibility(View.GONE);
										});
									}

								});
					}
					speechText = questionsQuestionSetItemItem.getQuestion();
				}
			} else {
				text_question_type.setText(getResources().getText(
						R.string.repeat_out_loud));
			}
		} else if (type == 17) text_question_type.setText(getResources().getText(
				R.string.write_follow_repeating));

//		set the default count text so that it can be directly shown
		if (testType == 1 || testType == 2) {
			repeatCountMC.setText("--");
		}

		// Type 11 shows the written question and a text box, type 13 shows only the recorder, and
		// type 17 shows only the text box, so the user must write what was heard.
		if (type == 11) {
			text_to_listen.setVisibility(View.VISIBLE);
			text_to_listen.setText(questionsQuestionSetItemItem.getQuestion());
			editText.setVisibility(View.VISIBLE);
			recorder.setVisibility(View.GONE);
		} else if (type == 13) {
			recCalled = false;
			text_to_listen.setVisibility(View.GONE);
			editText.setVisibility(View.GONE);
			recorder.setVisibility(View.VISIBLE);
			Picasso.get().load(R.drawable.start_normal).into(micIcon);
			micPlay = false;
		} else {
			text_to_listen.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			recorder.setVisibility(View.GONE);
		}
		micIcon.setVisibility(View.VISIBLE);

		topAudioLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
																			 ViewTreeObserver.OnGlobalLayoutListener() {
																				 @Override
																				 public void onGlobalLayout() {
																					 startEntryAnimation(getCurrentScene());
																					 topAudioLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
																							 this);
																				 }
																			 });

		audioHigh.setOnClickListener(v -> {
			audioButtonClicked = true;
			tryListeningAgain.setVisibility(View.VISIBLE);
			if (testType == 1 || testType == 2 || audioPlayCount > 0) {
				if (type == 11) {
					// The blank "____" is filled with the correct answer so the full sentence is
					// heard.
					playAudioTest(questionsQuestionSetItemItem.getQuestion().replace(
							"____", questionsQuestionSetItemItem.getCorrectAnswer()));
					speechText = questionsQuestionSetItemItem.getQuestion().replace(
							"____", questionsQuestionSetItemItem.getCorrectAnswer());
				} else {
					playAudioTest(questionsQuestionSetItemItem.getQuestion());
					speechText = questionsQuestionSetItemItem.getQuestion();
				}
			}
		});
		micIcon.setOnClickListener(v -> {
			// Super verified users in the certificate test are already filmed, so startRecording
			// only stores a time offset and no permission is checked. Others need RECORD_AUDIO on
			// API 23 and later for the first recording; if it is missing the permission dialog
			// opens and no recording starts.
			if (!micPlay) {
				if (testType == 0 && applicant.getCertificateUserType().equals(
						"super_verified_user")) {
					//	super verified user
					startRecording();
					return;
				} else {
					if (micCount == 0) {
						if ((Build.VERSION.SDK_INT >= 23) && (ApplicationClass.getContext()
								.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
							overlayPermission.askForPermission(QuestionsActivity.this,
									Manifest.permission.RECORD_AUDIO);
							overlayPermission.setOnDismissListener(dialog -> {
								if (!isFinishing() && !isDestroyed()) overlayPermission.dismiss();
							});
						} else {
							startRecording();
							if (isRecording) aviRecorder.setVisibility(View.VISIBLE);
						}
					} else {
						startRecording();
						if (isRecording) aviRecorder.setVisibility(View.VISIBLE);
					}
				}
			}
			// Two seconds after any mic tap, submit is enabled again and its normal colour is
			// restored.
			new Handler().postDelayed(() -> {
				submitAudioLayout.setEnabled(true);
				submitAudioLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.activity_background_color));
			}, 2000);
		});

		stopIcon.setOnClickListener(v -> {
			stopRecording();
			// The mic is disabled after stopping, so each question takes one recording.
			micIcon.setEnabled(false);
		});

		submitAudioLayout.setOnClickListener(v -> {
			// Speaking questions need a recording and must not still be recording. Written answers
			// must hold something other than special characters. The submit listener is cleared
			// before grading so a second tap cannot submit twice during the exit animation.
			if (!recCalled && type == 13) {
				ToastCompat.makeText(QuestionsActivity.this, "Please record audio to proceed", Toast.LENGTH_SHORT).show();
			} else if (isRecording) {
				ToastCompat.makeText(QuestionsActivity.this, "Please stop recording the audio", Toast.LENGTH_SHORT).show();
			} else {
				if (type != 13) {
					if (editText.getText() == null || QuestionsModel.removeSpecialChars(
							editText.getText().toString()).equals("")) {
						ToastCompat.makeText(QuestionsActivity.this, "Please write something", Toast.LENGTH_SHORT).show();
						return;
					} else {
						submitAudioLayout.setOnClickListener(null);

						String userAnswer = null;
						if (editText.getText() != null) {
							userAnswer = editText.getText().toString();
						}
						testresultTestDataItem.setAnswer(userAnswer);
						if (userAnswer != null && QuestionsModel.removeSpecialChars(
								userAnswer.trim()).equalsIgnoreCase(
								QuestionsModel.removeSpecialChars(questionsQuestionSetItemItem.getCorrectAnswer().trim()))) {
							testresultTestDataItem.setResult("correct");
							testresultTestDataItem.setScore("10");
						} else {
							testresultTestDataItem.setResult("wrong");
							testresultTestDataItem.setScore("0");
						}
					}
				} else {
					submitAudioLayout.setOnClickListener(null);

					testresultTestDataItem.setAnswer("No audio recorded");
				}

				micCount = 0;
				audioPlayCount = 0;
				if ((testType == 1 || testType == 2 || !applicant.getCertificateUserType().equals(
						"super_verified_user")) && isRecording) {
					isRecording = false;
					mRecorder.stop();
					mRecorder.reset();
					mRecorder.release();
					mRecorder = null;
				}
				startExitAnimation(getCurrentScene());
			}
		});
	}

	private void calculateNextIndex() {
		int size;
		String countMessage, setMessage;
		boolean putvalues;
		currentCount++;
		// the below condition is true only in the starting of the test
		if (currentCount == 0) {
			if (testType == 0) {
//				SuperVerified User Recording
				if (applicant.isSuperVerified()) {
					startRecordingCam();
				}
				setScreen();
				return;
			} else {
				setCount = 1;
				questionSelector();
				return;
			}
		} else {
			// first checking how the index is set
			countInSet[setCount]++;

			countMessage = "count in set " + countInSet[setCount];
			setMessage = "set count is " + setCount;
		}
		// From here on, countInSet[setCount] already counts the question just answered. The
		// certificate test moves to the next set once all its questions are done or its timer has
		// run out; it shows the next set's intro, or ends the test after the last set and stops
		// camera recording for super verified users.
		if (testType == 0) {
			if (countInSet[setCount] == questionSetItems.get(
					setCount).size() || !hasTimeLeft) {
				// if the countInSet is equal to the size of the current index
				// it means that we have covered all the question in that set
				// so now jump to the next set
				setCount++;

				// check if the set is also the end of the test
				if (setCount < questionSetItems.size()) {
					countInSet[setCount] = 0;
					setScreen();
				} else {
					// stopping the recording here
					if (applicant.isSuperVerified()) {
						stopRecordingCam();
					}
					onTestDone();
				}
				// hasTimeLeft is re-armed for the next set, and the set timer is stopped because
				// setScreen's proceed button starts a new one.
				hasTimeLeft = true;
				stopTimer();
				return;
			} else {
				//	              this is for the certificate test we will show the question further
				questionSelector();
			}
		} else if (testType == 1) {
			// Logic for the end test: put the values in the correct and the wrong arrays
			// if the result is false it means that the index was negative or more than what is available
			putvalues = putValues(setCount);
			// putValues returns false only when setCount is outside 0 to HIGHEST_LEVEL, which is
			// the placement set after the levels. There the questions are served in order until
			// the set is used up, and then the test ends.
			if (!putvalues) {
				// check if the count is equal to the size of that level
				// if so move on to the next set
				if (countInSet[setCount] == questionSetItems.get(
						setCount).size()) {
					setCount++;
					if (setCount < questionSetItems.size()) {
						countInSet[setCount] = 0;
					} else {
						onTestDone();
					}
				} else {
					questionSelector();
					return;
				}
			} else if (countInSet[setCount] >= 10) {
				// After 10 questions at one level the placement is computed and the set after the
				// highest level is cut down to the questions whose level code at ID characters 2–4
				// matches the placement. For example, with "EL13" only IDs with "EL" there are
				// kept.
				String placedLevel = getPlacedLevel();
				// move past the highest level and keep only the questions of the placed level
				setCount = HIGHEST_LEVEL + 1;

				// The index only advances when an item is kept, because removing shifts the next
				// item into the same position.
				for (size = 0; size < questionSetItems.get(setCount).size(); ) {
					if (!questionSetItems.get(setCount).get(size).getQuestionID().substring(
							2, 4).equals(placedLevel.substring(0, 2))) {
						questionSetItems.get(setCount).remove(size);
					} else {
						size++;
					}
				}
				questionSelector();
			} else {
				// Correct moves up one level, no higher than HIGHEST_LEVEL, and wrong moves down,
				// no lower than 0. For example, with HIGHEST_LEVEL 3 two correct answers at level
				// 2 give 3 and then 3 again.
				if (testresultTestDataItem.getResult().equals("correct")) {
					setCount = Math.min(setCount + 1, HIGHEST_LEVEL);
				} else {
					setCount = Math.max(setCount - 1, 0);
				}
				questionSelector();
			}
		} else {
			/* Logic for the mid test
			 * the test ends after 10 questions, otherwise the user goes up a level
			 * on a correct answer and down a level on a wrong one
			 */
			if (countInSet[setCount] >= 10) {
				// The mid test ends as soon as any single level set has served 10 questions.
				onTestDone();
				return;
			}
			// The comparison is written with the literal first, so an answer with no result set
			// counts as wrong instead of failing.
			if ("correct".equals(testresultTestDataItem.getResult())) {
				setCount = Math.min(setCount + 1, HIGHEST_LEVEL);
			} else {
				setCount = Math.max(setCount - 1, 0);
			}
			questionSelector();
		}
	}

	/**
	 * Builds scene 4, a written essay. Submitting stores the text as the answer but sets no result
	 * or score, and refuses a text that is empty after removeSpecialChars.
	 */
	private void essayQuestion() {
		setCurrentScene(4);
		RelativeLayout questionLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		questionLayout.removeAllViews();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.essay_layout, questionLayout);
		TextView text_3 = (TextView) findViewById(R.id.text_3);
		Custom_ttf text_2 = (Custom_ttf) findViewById(R.id.text_2);
		text_2.setTypeface(tfBold);
		//		set the type of the question
		try {
			// The instruction comes from the level code at ID characters 2–4, and for PL and IL
			// also from qType; other codes keep the layout's own text. Errors while reading the ID
			// are only printed.
			switch (questionsQuestionSetItemItem.getQuestionID().substring(2, 4)) {
				case "BL":
					text_2.setText(getResources().getText(
							R.string.write_short_essay));
					break;
				case "EL":
					text_2.setText(getResources().getText(
							R.string.write_explain_short));
					break;
				case "PL":
					if (qType.toLowerCase(Locale.ENGLISH).equals("short")) {
						text_2.setText(getResources().getText(
								R.string.write_ans_short));
					} else {
						text_2.setText(getResources().getText(
								R.string.write_ans_long));
					}
					break;
				case "IL":
					if (qType.toLowerCase(Locale.ENGLISH).equals("short")) {
						text_2.setText(getResources().getText(
								R.string.write_summarize));
					} else {
						text_2.setText(getResources().getText(
								R.string.write_timeline));
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		text_3.setText(questionsQuestionSetItemItem.getQuestion());
		EditText text = (EditText) findViewById(R.id.editTextEssay);
		text.setTypeface(typeface);

		submitEssay = (RelativeLayout) findViewById(R.id.relativeSubmitEssay);
		topLayoutEssay = (RelativeLayout) findViewById(R.id.relative_top_layout_essay);
		bottomLayoutEssay = (RelativeLayout) findViewById(R.id.linear_bottom_layout_essay);

		//		Adding the animation to some of the components
		topLayoutEssay.getViewTreeObserver().addOnGlobalLayoutListener(new
																				 ViewTreeObserver.OnGlobalLayoutListener() {
																					 @Override
																					 public void onGlobalLayout() {
																						 topLayoutEssay.getViewTreeObserver().removeOnGlobalLayoutListener(
																								 this);
																						 startEntryAnimation(getCurrentScene());
																					 }
																				 });

		submitEssay.setOnClickListener(v -> {
			if (text.getText() == null || QuestionsModel.removeSpecialChars(
					text.getText().toString()).equals("")) {
				ToastCompat.makeText(QuestionsActivity.this, "Please write something", Toast.LENGTH_SHORT).show();
			} else {
				submitEssay.setOnClickListener(null);
				String userAnswer = null;
				if (text.getText() != null) {
					userAnswer = text.getText().toString();
				}
				testresultTestDataItem.setAnswer(userAnswer);
				startExitAnimation(getCurrentScene());
			}
		});
	}

	/**
	 * Builds a placement code from the level code plus a two-digit suffix, based on correct
	 * answers out of the 10 asked at the current level. The main filter uses only the first two
	 * characters. Example: 9 correct at level 1 gives levelCodes[2] + "01" = "PL01" when
	 * HIGHEST_LEVEL is at least 2, and 8 correct at level 1 gives "EL13".
	 */
	private String getPlacedLevel() {
		String placedLevel;
		// More than 8 correct moves up a level; exactly 8 keeps the current level with a higher
		// suffix, using fixed codes at the lowest and highest levels.
		if (correctCountforLevel.get(setCount) > 8) {
			placedLevel = levelCodes[Math.min(setCount + 1,
					HIGHEST_LEVEL)] + "01";
		} else if (correctCountforLevel.get(setCount) > 7) {
			if (setCount == 0) {
				placedLevel = "BL" + "31";
			} else if (setCount == HIGHEST_LEVEL) {
				placedLevel = HIGHEST_LEVEL_CODE + "01";
			} else {
				placedLevel = levelCodes[setCount] + "13";
			}
		} else if (setCount > 0 &&
				correctCountforLevel.get(setCount - 1) * 100f / countInSet[setCount - 1] > 80) {
			// With fewer than 8 correct, the current level is still granted when the level below
			// was passed at over 80%; for example 5 correct out of 6 at level 0 is 83.3%.
			placedLevel = levelCodes[setCount] + "01";
		} else {
			// Otherwise level 0 is split at 3 correct answers, and higher levels drop to the level
			// below, with a different suffix when that level is level 0.
			if (setCount == 0) {
				if (correctCountforLevel.get(setCount) > 2)
					placedLevel = "BL" + "16";
				else
					placedLevel = "BL" + "01";
			} else {
				if (setCount - 1 == 0) {
					placedLevel = levelCodes[setCount - 1] + "31";
				} else {
					placedLevel = levelCodes[setCount - 1] + "13";
				}
			}
		}
		return placedLevel;
	}

	private void handlePictureTaken(int resultCode, Bundle resultData) {
		if (resultCode == 0) {
			// A non-zero result code from the camera service means the picture failed and a toast
			// is shown.
			String videoLocalPath = "" + resultData.getString(
					"recordedVideoPath");
		} else {
			ToastCompat.makeText(QuestionsActivity.this, "Start recording failed...", Toast.LENGTH_SHORT).show();
		}
	}

	private void handleStartRecordingResult(int resultCode) {
		// A zero result code means the camera started, so startTime is taken as the zero point for
		// the answer offsets; any other code clears the recording flag.
		if (resultCode == 0) {
			startTime = System.currentTimeMillis();
		} else {
			setRecording(false);
		}
	}

	/**
	 * Any stop result, successful or not, finishes the test.
	 */
	private void handleStopRecordingResult(int resultCode, Bundle resultData) {
		// A zero code carries the saved video path. onTestDone runs in both cases; because
		// mRecording was cleared first, it no longer waits for the camera.
		if (resultCode == 0) {
			String videoLocalPath = "" + resultData.getString(
					"recordedVideoPath");
		}
		onTestDone();
	}

	/**
	 * Builds scene 2 for T1 text choices and A6 audio choices. The user picks one of three
	 * options, and each tap grades the answer at once.
	 */
	private void multiOptionQuestions() {
		setCurrentScene(2);

		RelativeLayout questionLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		questionLayout.removeAllViews();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.multi_option, questionLayout);

		//		set the restrictions for the audio code
		micCount = 0;
		// Two plays of the audio are allowed in the certificate test, and the end and mid tests
		// show "--" instead of a count.
		audioPlayCount = 2;

		repeatCountMC = (TextView) findViewById(R.id.repeatCount);
		if (testType == 1 || testType == 2) {
			repeatCountMC.setText("--");
		}
		ansOpt1 = (FrameLayout) findViewById(R.id.ans1);
		AppCompatTextView text_mo1 = (AppCompatTextView) findViewById(R.id.text_mo1);

		ansOpt2 = (FrameLayout) findViewById(R.id.ans2);
		AppCompatTextView text_mo2 = (AppCompatTextView) findViewById(R.id.text_mo2);

		ansOpt3 = (FrameLayout) findViewById(R.id.ans3);
		AppCompatTextView text_mo3 = (AppCompatTextView) findViewById(R.id.text_mo3);

		LinearLayout linearLayoutAudio = (LinearLayout) findViewById(R.id.linearAudio);

		topLayoutMOption = (RelativeLayout) findViewById(R.id.relative_top_layout_a3);
		bottomLayoutMOption = (RelativeLayout) findViewById(R.id.linear_bottom_layout_mOption);
		submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);

		TextView text_2 = (TextView) findViewById(R.id.text_2);

		text_2.setTypeface(tfBold);
		text_mo1.setTypeface(typeface);
		text_mo2.setTypeface(typeface);
		text_mo3.setTypeface(typeface);
		TextView tryListeningAgain = (TextView) findViewById(R.id.textTryListeningAgain);
		audioHigh = (ImageView) findViewById(R.id.btnRepeatMO);
		Picasso.get().load(R.drawable.audio_play).into(audioHigh);
		tryListeningAgain.setOnClickListener(UnableToHear);
		avi = (AVLoadingIndicatorView) findViewById(R.id.aviLoaderMO);

		TextView text_3 = (TextView) findViewById(R.id.textQuestionMO);
		text_3.setText(questionsQuestionSetItemItem.getQuestion());
		text_3.setTypeface(typeface);
		// The correct answer starts in slot 0, and the loop below is a Fisher–Yates shuffle. For
		// example, index 2 swaps with any of slots 0 to 2, then index 1 swaps with slot 0 or 1, so
		// the correct answer can end anywhere.
		String[] choices = {questionsQuestionSetItemItem.getCorrectAnswer(),
				questionsQuestionSetItemItem.getAnswerOption2(),
				questionsQuestionSetItemItem.getAnswerOption3()};
		int index;
		// shuffle the choices so that the correct answer can be at any position
		for (index = choices.length - 1; index > 0; index--) {
			Random random = new Random();
			int j = random.nextInt(index + 1);
			String temp = choices[index];
			choices[index] = choices[j];
			choices[j] = temp;
		}
		text_mo1.setText(choices[0]);
		text_mo2.setText(choices[1]);
		text_mo3.setText(choices[2]);

		// Only non-T1 questions get the audio controls. Playback fills the "____" blank with the
		// correct answer and then drops any leftover underscores.
		if (!qType.equals("T1")) {
			firstTime = true;
			linearLayoutAudio.setVisibility(View.VISIBLE);

			audioHigh.setOnClickListener(v -> {
				audioButtonClicked = true;
				tryListeningAgain.setVisibility(View.VISIBLE);
				if (testType == 1 || testType == 2 || audioPlayCount > 0) {
					playAudioTest(questionsQuestionSetItemItem.getQuestion().replace(
							"____", questionsQuestionSetItemItem.getCorrectAnswer()).replace("_", ""));
					speechText = questionsQuestionSetItemItem.getQuestion().replace(
							"____", questionsQuestionSetItemItem.getCorrectAnswer()).replace("_", "");
				}
			});
		} else {
			linearLayoutAudio.setVisibility(View.GONE);
		}

		topLayoutMOption.getViewTreeObserver().addOnGlobalLayoutListener(new
																				   ViewTreeObserver.OnGlobalLayoutListener() {
																					   @Override
																					   public void onGlobalLayout() {
																						   topLayoutMOption.getViewTreeObserver().removeOnGlobalLayoutListener(
																								   this);
																						   startEntryAnimation(getCurrentScene());
																					   }
																				   });

		// Highlights the tapped option and clears the other two; the answer and result are
		// overwritten on every tap, so the last tap before submit counts. The match is exact and
		// case-sensitive.
		ansOpt1.setOnClickListener(v -> {
			ansOpt1.setBackgroundResource(R.drawable.horizontal_line_section_selected);
			ansOpt2.setBackgroundResource(R.drawable.horizontal_line_section);
			ansOpt3.setBackgroundResource(R.drawable.horizontal_line_section);

			testresultTestDataItem.setAnswer(text_mo1.getText().toString());
			if (text_mo1.getText().toString().equals(questionsQuestionSetItemItem.getCorrectAnswer())) {
				testresultTestDataItem.setResult("correct");
				testresultTestDataItem.setScore("10");
			} else {
				testresultTestDataItem.setResult("wrong");
				testresultTestDataItem.setScore("0");
			}
		});

		ansOpt2.setOnClickListener(v -> {
			ansOpt2.setBackgroundResource(R.drawable.horizontal_line_section_selected);
			ansOpt3.setBackgroundResource(R.drawable.horizontal_line_section);
			ansOpt1.setBackgroundResource(R.drawable.horizontal_line_section);

			testresultTestDataItem.setAnswer(text_mo2.getText().toString());
			if (text_mo2.getText().toString().equals(questionsQuestionSetItemItem.getCorrectAnswer())) {
				testresultTestDataItem.setResult("correct");
				testresultTestDataItem.setScore("10");
			} else {
				testresultTestDataItem.setResult("wrong");
				testresultTestDataItem.setScore("0");
			}
		});

		ansOpt3.setOnClickListener(v -> {
			ansOpt3.setBackgroundResource(R.drawable.horizontal_line_section_selected);
			ansOpt2.setBackgroundResource(R.drawable.horizontal_line_section);
			ansOpt1.setBackgroundResource(R.drawable.horizontal_line_section);

			testresultTestDataItem.setAnswer(text_mo3.getText().toString());
			if (text_mo3.getText().toString().equals(questionsQuestionSetItemItem.getCorrectAnswer())) {
				testresultTestDataItem.setResult("correct");
				testresultTestDataItem.setScore("10");
			} else {
				testresultTestDataItem.setResult("wrong");
				testresultTestDataItem.setScore("0");
			}
		});

		submitLayout.setOnClickListener(v -> {
			// Submitting with no option chosen records a wrong answer with score "0".
			if (testresultTestDataItem.getResult() == null) {
				testresultTestDataItem.setResult("wrong");
				testresultTestDataItem.setScore("0");
			}
			// All listeners are cleared so neither submit nor an option can fire again while the
			// exit animation runs.
			submitLayout.setOnClickListener(null);
			ansOpt1.setOnClickListener(null);
			ansOpt2.setOnClickListener(null);
			ansOpt3.setOnClickListener(null);

			startExitAnimation(getCurrentScene());
		});
	}

	private void playAudioTest(String question) {
		speakOutText(question, "male", 1f);
	}

	/**
	 * Opens the system speech activity under request code 100, whose results reach answerMatcher
	 * through onActivityResult.
	 */
	private void promptSpeechInputA3() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(
				RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				getResources().getString(R.string.speech_prompt));
		try {
			startActivityForResult(intent, 100);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();

			// If no speech activity exists, the store page of whichever of two search apps is
			// known is opened, first through a market URI and then through the web store link;
			// with neither known, nothing is opened.
			String packageName = "com.google.android.googlequicksearchbox";
			if (!Constants.isAppInstalled(
					"com.google.android.googlequicksearchbox")) {
				if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
					packageName = "com.google.android.apps.searchlite";
				} else {
					packageName = "";
				}
			}

			if (!packageName.equals("")) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + packageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" +
									packageName)));
				}
			}
		}
	}

	/**
	 * Adds the current result to the correct or wrong count of level index and returns true. It
	 * returns false without counting when the index is below 0 or above HIGHEST_LEVEL, which
	 * calculateNextIndex reads as being in the placement set.
	 */
	private boolean putValues(int index) {
		if (index < 0 || index > HIGHEST_LEVEL) {
			return false;
		}

		if (testresultTestDataItem.getResult().equals("correct")) {
			correctCountforLevel.put(index,
					correctCountforLevel.get(index) + 1);
		} else {
			wrongCountforLevel.put(index, wrongCountforLevel.get(index) + 1);
		}

		return true;
	}

	private void setRecording(boolean recording) {
		mRecording = recording;
	}

	/**
	 * Shows a non-cancellable notice that TTS reads aloud. Confirm is disabled while it speaks and
	 * enabled when speech ends, or after 3 seconds if speech never started. Confirm stops speech
	 * and opens the essay screen for "essay" or the speaking screen otherwise.
	 */
	private void showPopUp(String title, String text, String time) {
		speakingOut = false;
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
		sweetAlertDialog.setCancelable(false);
		//Cancel Dialog
		sweetAlertDialog.showCancelButton(false);
		sweetAlertDialog.setTitleText(title);
		sweetAlertDialog.setConfirmText("Understood");

		sweetAlertDialog.setConfirmClickListener(sDialog -> {
			ttsManager.stop();
			sweetAlertDialog.setConfirmClickListener(null);
			sDialog.dismissWithAnimation();
			if (time.equalsIgnoreCase("essay")) {
				essayQuestion();
			} else {
				//Audio Questions
				audioQuestions(13);
			}

		});
		sweetAlertDialog.setContentText(text);
		new Handler().postDelayed(() -> {
			if (!speakingOut) {
				runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(true));
				if (ttsManager != null) {
					ttsManager.stop();
				}
			}
		}, 3000);
		try {
			sweetAlertDialog.show();
			if (ttsManager != null) {
				ttsManager.speak(sweetAlertDialog.getContentText(),
								 "male", 0.8f, new TTSManager.MyUtteranceListener() {
					@Override
					public void onErrorInSpeech(String utt) {

					}

					@Override
					public void onStartOfSpeech(String utt) {
						speakingOut = true;
						runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(false));
					}

					@Override
					public void onEndOfSpeech(String utt) {
						runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(true));
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(true));
			ttsManager.stop();
		}
	}

	/**
	 * Runs after a new TTS instance is ready: closes the wait dialog and replays the last text
	 * stored in speechText.
	 */
	private void speakAgain() {
		if (progressDialog != null) {
			progressDialog.cancelProgress();
			progressDialog.dismissProgress();
		}
		speakOutText(speechText, "male", 1f);
	}

	/**
	 * Speaks text and swaps the play button with the loading animation while speaking. Playback
	 * errors restore the button.
	 */
	private void speakOutText(String text, String tone, float pitch) {
		if (ttsManager != null) {
			ttsManager.speak(text, tone, pitch, new TTSManager.MyUtteranceListener() {
				@Override
				public void onErrorInSpeech(String utt) {
					runOnUiThread(() -> {
						audioHigh.setVisibility(View.VISIBLE);
						avi.setVisibility(View.GONE);
					});
				}

				@Override
				public void onStartOfSpeech(String utt) {
					runOnUiThread(() -> {
						audioHigh.setVisibility(View.GONE);
						avi.setVisibility(View.VISIBLE);
					});
				}

				@Override
				public void onEndOfSpeech(String utt) {
					runOnUiThread(() -> {
						// Only the certificate test counts plays. A play started by the button
						// always costs one; a replay from UnableToHear is free the first time and
						// then marks firstTime false. Example: 2 plays, press play gives 1, a
						// reinit replay stays 1, a second reinit replay gives 0.
						if ((audioButtonClicked || !firstTime) && testType != 2 &&
								testType != 1) {
							audioPlayCount--;
							repeatCountMC.setText("" + audioPlayCount);

							if (!audioButtonClicked) {
								firstTime = false;
							}
						}
						audioHigh.setVisibility(View.VISIBLE);
						avi.setVisibility(View.GONE);
					});
				}

			});
		}
	}

	/**
	 * Slides the scene's top view down from above its own height, and the bottom and submit views
	 * up from below, all together over one second. The essay views are the default for any other
	 * scene code.
	 */
	private void startEntryAnimation(int type) {
		ObjectAnimator anim1;
		ObjectAnimator anim2;
		ObjectAnimator anim3;

			if (type == 1) {
				anim1 = ObjectAnimator.ofFloat(topAudioLayout,
						"translationY", -topAudioLayout.getHeight(), 0);
				anim2 = ObjectAnimator.ofFloat(bottomAudioLayout,
						"translationY", bottomAudioLayout.getHeight(), 0);
				anim3 = ObjectAnimator.ofFloat(submitAudioLayout,
						"translationY", bottomAudioLayout.getHeight(), 0);
			} else if (type == 2) {
				anim1 = ObjectAnimator.ofFloat(topLayoutMOption,
						"translationY", -topLayoutMOption.getHeight(), 0);
				anim2 = ObjectAnimator.ofFloat(bottomLayoutMOption,
						"translationY", bottomLayoutMOption.getHeight(), 0);
				anim3 = ObjectAnimator.ofFloat(submitLayout,
						"translationY", bottomLayoutMOption.getHeight(), 0);
			} else if (type == 3) {
				anim1 = ObjectAnimator.ofFloat(topLayoutJumbled,
						"translationY", -topLayoutJumbled.getHeight(), 0);
				anim2 = ObjectAnimator.ofFloat(bottomLayoutJumbled,
						"translationY", bottomLayoutJumbled.getHeight(), 0);
				anim3 = ObjectAnimator.ofFloat(bottomLayoutJumbled,
						"translationY", bottomLayoutJumbled.getHeight(), 0);
			} else if (type == 5) {
				anim1 = ObjectAnimator.ofFloat(topLayoutA3,
						"translationY", -topLayoutA3.getHeight(), 0);
				anim2 = ObjectAnimator.ofFloat(bottomLayoutA3,
						"translationY", bottomLayoutA3.getHeight(), 0);
				anim3 = ObjectAnimator.ofFloat(buttonSubmit,
						"translationY", buttonSubmit.getHeight(), 0);
			} else {
				anim1 = ObjectAnimator.ofFloat(topLayoutEssay,
						"translationY", -topLayoutEssay.getHeight(), 0);
				anim2 = ObjectAnimator.ofFloat(bottomLayoutEssay,
						"translationY", bottomLayoutEssay.getHeight(), 0);
				anim3 = ObjectAnimator.ofFloat(submitEssay,
						"translationY", bottomLayoutEssay.getHeight(), 0);
			}


		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(anim1, anim2, anim3);
		animSet.setDuration(1000);
		try {
			animSet.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startExitAnimation(int type) {
		// This is where each answer is committed: the end time is stamped and the item is appended
		// to the results list.
		testresultTestDataItem.setTimeEnd(Constants.getCurrentTime());
		testresultTestDataItems.add(testresultTestDataItem);
		// In the certificate test the bar animates to progressCount × 10000 against a max of 10000
		// × totalCount. For example, the third of 9 questions reaches 30000 of 90000.
		if (testType == 0) {
			final ObjectAnimator animator = ObjectAnimator.ofInt(
					progressCertificate, "progress", ++progressCount * 10000);
			animator.setDuration(1000);
			animator.setInterpolator(new DecelerateInterpolator());
			try {
				animator.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ObjectAnimator anim1, anim2, anim3;

			// The same views as in startEntryAnimation slide back out the way they came in.
			if (type == 1) {
				anim1 = ObjectAnimator.ofFloat(topAudioLayout,
						"translationY", 0, -topAudioLayout.getHeight());
				anim2 = ObjectAnimator.ofFloat(bottomAudioLayout,
						"translationY", 0, bottomAudioLayout.getHeight());
				anim3 = ObjectAnimator.ofFloat(submitAudioLayout,
						"translationY", 0, bottomAudioLayout.getHeight());
			} else if (type == 2) {
				anim1 = ObjectAnimator.ofFloat(topLayoutMOption,
						"translationY", 0, -topLayoutMOption.getHeight());
				anim2 = ObjectAnimator.ofFloat(bottomLayoutMOption,
						"translationY", 0, bottomLayoutMOption.getHeight());
				anim3 = ObjectAnimator.ofFloat(submitLayout,
						"translationY", 0, bottomLayoutMOption.getHeight());
			} else if (type == 3) {
				anim1 = ObjectAnimator.ofFloat(topLayoutJumbled,
						"translationY", 0, -topLayoutJumbled.getHeight());
				anim2 = ObjectAnimator.ofFloat(bottomLayoutJumbled,
						"translationY", 0, bottomLayoutJumbled.getHeight());
				anim3 = ObjectAnimator.ofFloat(buttonSubmit,
						"translationY", 0, bottomLayoutJumbled.getHeight());
			} else if (type == 5) {
				anim1 = ObjectAnimator.ofFloat(topLayoutA3,
						"translationY", 0, -topLayoutA3.getHeight());
				anim2 = ObjectAnimator.ofFloat(bottomLayoutA3,
						"translationY", 0, bottomLayoutA3.getHeight());
				anim3 = ObjectAnimator.ofFloat(buttonSubmit,
						"translationY", 0, bottomLayoutA3.getHeight());
			} else {
				anim1 = ObjectAnimator.ofFloat(topLayoutEssay,
						"translationY", 0, -topLayoutEssay.getHeight());
				anim2 = ObjectAnimator.ofFloat(bottomLayoutEssay,
						"translationY", 0, bottomLayoutEssay.getHeight());
				anim3 = ObjectAnimator.ofFloat(submitEssay,
						"translationY", 0, bottomLayoutEssay.getHeight());
			}


		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(anim1, anim2, anim3);
		animSet.setDuration(1000);
		// calculateNextIndex runs from the end of this animation, so each next screen is built
		// only after the current one has left.
		animSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				calculateNextIndex();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		try {
			animSet.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks a recording as started for upload and for submit, and counts mic use only in the
	 * certificate test. Mic audio is recorded for the end and mid tests and for normal users;
	 * other certificate users are already filmed, so only a start offset is stored. For example,
	 * 125,400 ms after the camera started gives "#t=125,".
	 */
	private void startRecording() {
		isCalled = true;
		recCalled = true;
		micPlay = true;

		Picasso.get().load(R.drawable.stop_blue).into(micIcon);

//		count the recordings only for the certificate test
		if (testType == 0) {
			micCount++;
		}
		isRecording = true;

		aviRecorder.setVisibility(View.VISIBLE);
		micIcon.setVisibility(View.GONE);
		stopIcon.setVisibility(View.VISIBLE);

		if (testType == 1 || testType == 2 ||
				applicant.getCertificateUserType().equals("normal_user")) {
			// Normal users in the certificate test also get a picture taken on their first
			// recording.
			if (testType != 1 && testType != 2) {
				if (micCount == 1) {
					takePicture();
				}
			}
			// MediaRecorder needs its steps in this order: source, output format, output file and
			// encoder before prepare, and prepare before start. The file name AUD_ plus the
			// question ID is also stored as the answer.
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			if (testType == 0) {
				File recordingDir = new File(getFilesDir(), "zensatra_certificates");
				if (!recordingDir.exists()) {
					recordingDir.mkdir();
				}
				mRecorder.setOutputFile(getFilesDir().getAbsolutePath() + "/zensatra_certificates/AUD_" +
						questionsQuestionSetItemItem.getQuestionID() + ".mp3");
			} else {
				File recordingDir = new File(getFilesDir(), "zensatra");
				if (!recordingDir.exists()) {
					recordingDir.mkdir();
				}
				mRecorder.setOutputFile(getFilesDir().getAbsolutePath() + "/zensatra/AUD_" +
						questionsQuestionSetItemItem.getQuestionID() + ".mp3");
			}
			testresultTestDataItem.setAnswer("AUD_" + questionsQuestionSetItemItem.getQuestionID() + ".mp3");
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			try {
				mRecorder.prepare();
			} catch (IOException e) {
				e.printStackTrace();
				mRecorder.release();
				mRecorder = null;
				isRecording = false;
				micPlay = false;
				testresultTestDataItem.setAnswer("");
				Picasso.get().load(R.drawable.start_normal).into(micIcon);
				micIcon.setVisibility(View.VISIBLE);
				aviRecorder.setVisibility(View.GONE);
				stopIcon.setVisibility(View.GONE);
				ToastCompat.makeText(QuestionsActivity.this, "Unable to start recording", Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				// A start sound plays before recording. If start throws IllegalStateException it
				// is only printed, and the flags stay set.
				Constants.playRawFile(R.raw.recording_started);
				mRecorder.start();
			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		} else {
			//			the camera is already recording, so only the start offset in seconds is stored
			testresultTestDataItem.setAnswer("#t=" + (System.currentTimeMillis() - startTime) / 1000 + ",");
		}
	}

	/**
	 * Without camera permission on API 23 and later, the permission dialog opens and no filming
	 * starts. Otherwise mRecording is set at once, and the service result sets startTime or clears
	 * the flag.
	 */
	private void startRecordingCam() {
		if ((Build.VERSION.SDK_INT >= 23) && (ApplicationClass.getContext().checkSelfPermission(
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
			overlayPermission.askForPermission(QuestionsActivity.this,
					Manifest.permission.CAMERA);
			overlayPermission.setOnDismissListener(dialog -> {
				if (!isFinishing() && !isDestroyed()) overlayPermission.dismiss();
			});
		} else {
			setRecording(true);
			CameraService.startToStartRecording(this, new ResultReceiver(new Handler()) {
				@Override
				protected void onReceiveResult(int resultCode, Bundle resultData) {
					handleStartRecordingResult(resultCode);
				}
			});
		}
	}

	/**
	 * Picks the set's time limit from the certificate level and set size, or for the other tests
	 * 10 minutes for a 20-question set and 2 minutes otherwise. Example: EL with 2 questions gives
	 * 1:40. A size with no case keeps the previous minShow and secShow.
	 */
	private void startTimer() {
		stopTimer();
		mainTimer = new Timer();
		int set_size = questionSetItems.get(setCount).size();
		String currentTest = "" + certificateLevel;
		if (testType == 0) {
			switch (certificateLevel) {
				case "SS":
				case "BL":
					if (set_size == 6) {
						minShow = 3;
						secShow = 0;
					} else if (set_size == 1) {
						minShow = 0;
						secShow = 30;
					} else if (set_size == 2) {
						minShow = 1;
						secShow = 30;
					}
					break;
				case "EL":
					if (set_size == 6) {
						minShow = 3;
						secShow = 0;
					} else if (set_size == 1) {
						minShow = 0;
						secShow = 30;
					} else if (set_size == 2) {
						minShow = 1;
						secShow = 40;
					}
					break;
				case "PL":
					if (set_size == 6) {
						minShow = 3;
						secShow = 0;
					} else if (set_size == 1) {
						minShow = 0;
						secShow = 30;
					} else if (set_size == 2) {
						minShow = 2;
						secShow = 30;
					}
					break;
				case "IL":
					if (set_size == 6) {
						minShow = 3;
						secShow = 0;
					} else if (set_size == 1) {
						minShow = 0;
						secShow = 30;
					} else if (set_size == 2) {
						minShow = 3;
						secShow = 0;
					}
					break;
			}
		} else {
			if (set_size == 20) {
				minShow = 10;
				secShow = 0;
			} else {
				minShow = 2;
				secShow = 0;
			}
		}

		mainTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				sec++;
				String testing = "time" + sec;
				String testingM = "min" + min;
				// When the seconds reach 0, a minute is borrowed: secShow becomes 60 and minShow
				// goes down by one, then secShow drops to 59. The first tick runs at once, so 3:00
				// shows as 2:59 immediately.
				if (secShow == 0) {
					secShow = 60;
					if (minShow != 0) {
						minShow--;
					}
					min++;
					sec = 0;
				}
				secShow--;

				runOnUiThread(() -> {
					// At 0:00 the timer stops, hasTimeLeft is cleared, and the current screen is
					// submitted, so calculateNextIndex moves on to the next set.
					if (minShow == 0 && secShow == 0) {
						mainTimer.cancel();
						hasTimeLeft = false;
						submitCurrentAnswers();
					}
					digitalTime = (TextView) findViewById(R.id.digitalTime);
					if (digitalTime == null) return;
					if (minShow < 10) {
						timeToShow = "0" + minShow + ":" + secShow + "";
						if (secShow < 10) {
							timeToShow = "0" + minShow + ":" + "0" + secShow + "";
						}
					}
					// Seconds below 10 get a leading zero; for example minShow 2 and secShow 5
					// show "2:05".
					if (secShow < 10) {
						timeToShow = minShow + ":" + "0" + secShow + "";
					} else {
						timeToShow = minShow + ":" + secShow;
					}
					digitalTime.setText(timeToShow);
				});
			}
		}, 0, 1000);
	}

	/**
	 * Shows the think text and starts the 15-second countdown, whose end starts recording.
	 */
	private void startTimerToThink() {
		textToThink.setVisibility(View.VISIBLE);
		countDownTimer.start();
	}

	/**
	 * Resets the mic, stop and loader icons and clears the recording flags for both kinds of
	 * recording.
	 */
	private void stopRecording() {
		micIcon.setVisibility(View.VISIBLE);
		aviRecorder.setVisibility(View.GONE);
		stopIcon.setVisibility(View.GONE);
		isRecording = false;
		micPlay = false;

		if (testType == 1 || testType == 2 ||
				!applicant.getCertificateUserType().equals("super_verified_user")) {
			// A stop that throws, for example right after starting, is only printed; the recorder
			// is still reset and released in finally so the microphone is freed.
			try {
				mRecorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mRecorder != null) {
					mRecorder.reset();
					mRecorder.release();
					mRecorder = null;
				}
			}
		} else {
			//			append the end offset in seconds to the start offset
			// Appends the end offset to the "#t=start," text from startRecording. Example:
			// starting 125.4 s and stopping 140.9 s after the camera began gives "#t=125,140".
			testresultTestDataItem.setAnswer(testresultTestDataItem.getAnswer() + ((System.currentTimeMillis() - startTime) / 1000));
		}
	}

	private void stopRecordingCam() {
		// When the camera service answers, mRecording is cleared before handleStopRecordingResult,
		// so onTestDone no longer waits for the camera.
		CameraService.startToStopRecording(this, new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				setRecording(false);
				handleStopRecordingResult(resultCode, resultData);
			}
		});
	}

	/**
	 * Cancels the set timer if one is running and shows "0:0" once the UI thread runs the update.
	 */
	private void stopTimer() {
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		runOnUiThread(() -> {
			digitalTime = (TextView) findViewById(R.id.digitalTime);
			if (digitalTime != null) {
				timeToShow = "0:0";
				digitalTime.setText("0:0");
			}
		});
	}

	/**
	 * Used when the set timer runs out: clicks the submit control of the screen for the current
	 * qType. "E1" is the qType questionSelector gives writing questions. Speaking screens stop any
	 * recording first, because submit refuses while recording.
	 */
	private void submitCurrentAnswers() {
		switch (qType) {
			case "T1":
			case "A6":
				submitLayout.performClick();
				break;
			case "T2":
			case "A3":
				buttonSubmit.performClick();
				break;
			case "E1":
				submitEssay.performClick();
				break;
			case "A1":
			case "A7":
			case "Short":
			case "Long":
				if (isRecording) {
					stopRecording();
				}
				submitAudioLayout.performClick();
				break;
		}
	}

	private void takePicture() {
		// Without camera permission on API 23 and later, the permission dialog opens and no
		// picture is taken; otherwise the camera service takes the picture and reports back to
		// handlePictureTaken.
		if ((Build.VERSION.SDK_INT >= 23) && (ApplicationClass.getContext().checkSelfPermission(
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
			overlayPermission.askForPermission(QuestionsActivity.this,
					Manifest.permission.CAMERA);
			overlayPermission.setOnDismissListener(dialog -> {
				if (!isFinishing() && !isDestroyed()) overlayPermission.dismiss();
			});
		} else {
			CameraService.startToTakePics(QuestionsActivity.this, new ResultReceiver(new Handler()) {
				@Override
				protected void onReceiveResult(int resultCode, Bundle resultData) {
					handlePictureTaken(resultCode, resultData);
				}
			});
		}
	}

	/**
	 * "start", called from onPause, counts seconds away from the screen. Any other value, from
	 * onResume, stops the count. The first absence under 10 seconds only gets a warning, and scene
	 * 5 skips the warning because it may open the speech activity itself.
	 */
	private void timerFunction(String function) {
		if (function.equals("start")) {
			offScreenTimer = new Timer();
			time = 0;
			activityCall = activityCall + 1;
			offScreenTimer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					time++;
				}
			}, 0, 1000);
		} else {
			if (offScreenTimer != null) {
				offScreenTimer.cancel();
			}
			if (time < 10 && activityCall < 2) {
				if (getCurrentScene() != 5) {
					ToastCompat.makeText(QuestionsActivity.this,
							"Please do not leave your screen again. This is your last warning",
							Toast.LENGTH_SHORT).show();
				}
			} else {


				// A second absence, or one of 10 seconds or more, replaces the bottom area with
				// the go-home screen, stops the set timer and camera filming, and its exit button
				// returns to the home page.
				RelativeLayout go_to_home = (RelativeLayout) findViewById(R.id.frame_layout);
				go_to_home.removeAllViews();
				LayoutInflater layoutInflater = (LayoutInflater)
						getSystemService(LAYOUT_INFLATER_SERVICE);
				layoutInflater.inflate(R.layout.bottom_go_to_home, go_to_home);


				exitButton = (RelativeLayout) findViewById(R.id.relativeExit);
				stopTimer();
				if (testType == 0 && applicant.isSuperVerified()) {
					stopRecordingCam();
				}
				exitButton.setOnClickListener(v -> {
					exitButton.setOnClickListener(null);
					Intent intent = new Intent(QuestionsActivity.this, HomePageActivity.class);
					intent.putExtra("tabno", 1);
					startActivity(intent);
					finish();
				});
			}
		}
	}

	public int getCurrentScene() {
		return currentScene;
	}

	/**
	 * Code 30 is the overlay permission screen opened from onCreate. count is reset so the next
	 * onResume is not treated as the user leaving, and the test starts only if the permission was
	 * granted. Code 100 carries results from the system speech activity.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 30) {
			count = 0;
			if (Settings.canDrawOverlays(QuestionsActivity.this)) {
				calculateNextIndex();
			}
		}
		if (requestCode == 100) {
			if (resultCode == RESULT_OK && null != data) {
				answerMatcher(data.getStringArrayListExtra(
						RecognizerIntent.EXTRA_RESULTS));
			}
		}
	}

	/**
	 * Sets full screen, fonts and TTS, then loads the applicant's question sets and closes with a
	 * toast if there are none. The certificate level comes from characters 2–4 of the first
	 * question ID, and the end and mid tests hide the progress bar and timer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_enter);
		setContentView(R.layout.question_layout_parent);

		digitalTime = (TextView) findViewById(R.id.digitalTime);


		Constants.tagScreen("certificate test page");

		typeface =
				ResourcesCompat.getFont(QuestionsActivity.this, R.font.muli_semibold);
		overlayPermission = OverlayPermission.newInstance();

		progressCertificate = (ProgressBar) findViewById(R.id.progressCertificate);
		tfBold = ResourcesCompat.getFont(QuestionsActivity.this, R.font.muli_semibold_demo);
		RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		ttsManager = TTSManager.getInstance(this);

		applicant = Applicant.getApplicant();
		questionSetItems = applicant.getQuestionSetItems();
		if (questionSetItems == null || questionSetItems.size() == 0) {
			ToastCompat.makeText(ApplicationClass.getContext(), "An error occurred while fetching data from server. Please try later or " +
					"contact customer care", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		storeRetrieveDetails = StoreRetrieveDetails.getInstance();

		countInSet = new int[questionSetItems.size()];

		testType = applicant.getTestType();
		certificateLevel = questionSetItems.get(0).get(0).getQuestionID().substring(2, 4);
		if (testType == 1 || testType == 2) {
			progressCertificate.setVisibility(View.GONE);
			digitalTime.setVisibility(View.GONE);
			progressLayout.setVisibility(View.GONE);
		}
		sessionStartTime = Constants.getCurrentTime();
		for (List<QuestionsDataQuestionSetItemItem> question_set_item : questionSetItems) {
			totalCount = totalCount + question_set_item.size();
		}
		// The level count is the set count minus one, the last set being for placement. For
		// example, 4 sets give case 3, so HIGHEST_LEVEL 2 "PL"; 5 sets fall to default, giving 3
		// "IL".
		switch (questionSetItems.size() - 1) {
			case 1:
				HIGHEST_LEVEL = 0;
				HIGHEST_LEVEL_CODE = "BL";
				break;
			case 2:
				HIGHEST_LEVEL = 1;
				HIGHEST_LEVEL_CODE = "EL";
				break;
			case 3:
				HIGHEST_LEVEL = 2;
				HIGHEST_LEVEL_CODE = "PL";
				break;
			case 5:
				HIGHEST_LEVEL = 4;
				HIGHEST_LEVEL_CODE = "UL";
				break;
			case 6:
				HIGHEST_LEVEL = 5;
				HIGHEST_LEVEL_CODE = "AL";
				break;
			default:
				HIGHEST_LEVEL = 3;
				HIGHEST_LEVEL_CODE = "IL";
				break;
		}
		String m = "" + totalCount;
		progressCertificate.setMax(10000 * totalCount);
		// Super verified certificate users on API 23 and later without overlay permission are sent
		// to the overlay settings first; onActivityResult then starts the test.
		if (testType == 0 && applicant.getCertificateUserType().equals(
				"super_verified_user") && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(
				this)) {
			Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 30);
		} else {
			calculateNextIndex();
		}
	}

	/**
	 * Only in the certificate test, after the first resume and while the test is unfinished and
	 * the activity is not closing, does leaving the screen start the off-screen count.
	 */
	@Override
	public void onPause() {
		super.onPause();
		ApplicationClass.activityPaused();
		if (testType == 0) {
			if (count != 0) {
				if (!completed && !isFinishing()) {
					timerFunction("start");
				}
			}
		}
	}

	/**
	 * If the first requested permission is still missing after a denial, an explanation dialog is
	 * shown: a blank message when the system would still show its own rationale, or the mic
	 * permission text otherwise. When granted, the overlay dialog closes once it is dismissed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		if (Build.VERSION.SDK_INT >= 23) {
			if (permissions.length > 0 && (permissions[0] != null &&
					checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED)) {
				if (grantResults.length >= 1) {
					if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(permissions[0])) {
							overlayPermission.showAlertDialog("", this, permissions[0], false);
						} else {
							overlayPermission.showAlertDialog(getResources().getText(
									R.string.give_mic_permissions).toString(), this,
									permissions[0], true);
						}
					} else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						overlayPermission.setOnDismissListener(dialog -> {
							if (!isFinishing())
								overlayPermission.dismiss();
						});
					}
				}
			} else {
				overlayPermission.setOnDismissListener(dialog -> {
					if (!isFinishing())
						overlayPermission.dismiss();
				});
			}
		}
	}

	/**
	 * Sends a screen view to analytics. If the stored test status says done, an unfinished test is
	 * finished through onTestDone, or a held-back upload error dialog is shown. Otherwise the
	 * certificate test ends the off-screen count, and count goes up.
	 */
	@Override
	public void onResume() {
		Tracker tracker = ((ApplicationClass) getApplication()).getDefaultTracker();
		tracker.setScreenName("certificates test page");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
		super.onResume();
		ApplicationClass.activityResumed();

		if (StoreRetrieveDetails.getInstance().getStatusTest()) {
			if (!completed) {
				onTestDone();
			} else if (showDialogOnResume) {
				showAlertDialog(false);
			}
		} else {
			if (testType == 0) {
				if (count != 0) {
					if (!completed) {
						timerFunction("stop");
					}
				}
			}
			count++;
		}

	}

	@Override
	public void onSuccess() {
		super.onSuccess();
		speakAgain();
	}

	/**
	 * Sets the stored test status and saves the results every time it is called; the completed
	 * guard stops the results from being attached and the wait dialog from opening twice.
	 */
	void onTestDone() {
		StoreRetrieveDetails.getInstance().setStatusTest(true);
		TinyDB.getInstance().putListObjectTest("certificate_test_obj", testresultTestDataItems);
		if (!completed) {
			completed = true;
			applicant.setTestResultRequestTestDataItems(testresultTestDataItems);
			pd = new ProgressDialog(this);
			pd.setCancelable(false);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setMessage("Please Wait");
			pd.show();
		}
		// Super verified users still being filmed stop here; handleStopRecordingResult calls this
		// method again once the camera has stopped, and then the upload screen opens.
		if (applicant.getUserType().equals(
				Applicant.UserType.SUPER_VERIFIED) && mRecording) {
			return;
		}

		RelativeLayout go_to_home = (RelativeLayout) findViewById(R.id.frame_layout);
		go_to_home.removeAllViews();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Objects.requireNonNull(layoutInflater).inflate(R.layout.unable_to_upload, go_to_home);


		uploadButton = (RelativeLayout) findViewById(R.id.relativeUpload);
		progressBar = (ProgressBar) findViewById(R.id.progressPer);
		progressText = (Custom_ttf) findViewById(R.id.textViewPer);
		progressBar.setMax(100);
		progressBar.setProgress(1);
		progressText.setText("0%");
		if (Constants.isNetworkAvailable()) {
			TextView networkText = (TextView) findViewById(R.id.textComplete);
			networkText.setText(getResources().getText(R.string.no_internet_upload));
		}
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		// The upload button retries when a network is present. With a network available now, the
		// upload starts at once; without one the button stays visible.
		uploadButton.setOnClickListener(v -> {
			if (!Constants.isNetworkAvailable()) {
				ToastCompat.makeText(QuestionsActivity.this,
						"You're not connected to internet.", Toast.LENGTH_SHORT).show();
			} else {
				ToastCompat.makeText(QuestionsActivity.this, "You're already connected.", Toast.LENGTH_SHORT).show();
				uploadButton.setVisibility(View.INVISIBLE);
				StartUpload();
			}
		});
		if (Constants.isNetworkAvailable()) {
			ToastCompat.makeText(QuestionsActivity.this, "You're already connected.", Toast.LENGTH_SHORT).show();
			uploadButton.setVisibility(View.INVISIBLE);
			StartUpload();
		} else {
			ToastCompat.makeText(QuestionsActivity.this, getString(R.string.no_internet_alerter),
					Toast.LENGTH_SHORT).show();
			uploadButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Reads the question at countInSet[setCount] of the current set, opens a new result item with
	 * question data, an empty answer and a start time, and builds the screen for its qType. It
	 * does nothing once setCount is past the last set.
	 */
	public void questionSelector() {
		if (setCount < questionSetItems.size()) {
			// qType decides which screen is shown for the question
			questionsQuestionSetItemItem = questionSetItems.get(setCount).get(
					countInSet[setCount]);
			qType = questionsQuestionSetItemItem.getQuestionType();
			testresultTestDataItem = new TestResultRequestTestDataItem();
			testresultTestDataItem.setQuestionID(questionsQuestionSetItemItem.getQuestionID());
			testresultTestDataItem.setQuestion(questionsQuestionSetItemItem.getQuestion());
			testresultTestDataItem.setQuestionType(qType);
			testresultTestDataItem.setAnswer("");
			testresultTestDataItem.setTimeStart(Constants.getCurrentTime());
			// In the certificate test a picture is taken when the question index equals the index
			// chosen by setRandomClick.
			if (testType == 0) {
				if (countInSet[setCount] == randomClick) {
					takePicture();
				}
			}
			switch (qType) {
				case "T1":
					multiOptionQuestions();
					break;
				case "T2":
					JumbledQuestion jumbledQuestion = new JumbledQuestion();
					jumbledQuestion.updateQuestions();
					break;
				case "A1":
					audioQuestions(11);
					break;
				case "A3":
					A3Audio();
					break;
				case "A6":
					multiOptionQuestions();
					break;
				case "A7":
					audioQuestions(17);
					break;
				case "Short":
				case "Long":
					// Short and Long questions with "WR" at ID characters 8–10 are writing
					// questions and become qType "E1"; the rest are speaking questions. In the end
					// and mid tests the first of each kind opens a popup, and its confirm button
					// builds the screen.
					if (questionsQuestionSetItemItem.getQuestionID().substring(8, 10).equals(
							"WR")) {
						qType = "E1";
						if (!popupWriting) {
							if (testType == 1 || testType == 2) {
								showPopUp(getString(
										R.string.test_writing_title), getString(
										R.string.test_recording_disabled_caption), "essay");
								popupWriting = true;
								break;
							}
						}
						essayQuestion();
						break;
					} else {
						speakingFirstLoad = true;

						if (!popupSpeaking) {
							if (testType == 1 || testType == 2) {
								showPopUp(getString(
										R.string.test_speaking_title), getString(
										R.string.test_interruption_caption_client), "audio");
								popupSpeaking = true;
								break;
							}
						}
						audioQuestions(13);
						break;
					}
			}
		}
	}

	public void setCurrentScene(int currentScene) {
		this.currentScene = currentScene;
	}

	/**
	 * For normal certificate users, picks a random question index from 0 up to the current set's
	 * size minus one.
	 */
	public void setRandomClick() {
		if (testType == 0 && applicant.getCertificateUserType().equals(
				"normal_user") && setCount < questionSetItems.size()) {
			Random r = new Random();
			randomClick = r.nextInt(questionSetItems.get(setCount).size());
		}
	}

	/**
	 * Shows the intro for the current certificate set, with the set size and time limit. A size
	 * other than 6, 1 or 2 ends the test, stopping camera filming first.
	 */
	@SuppressLint({"InflateParams", "SetTextI18n"})
	public void setScreen() {
		try {
			setRandomClick();
			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
			relativeLayout.removeAllViews();
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
					LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.subset_start, relativeLayout);
			int question_set_size = questionSetItems.get(setCount).size();
			ImageView topImage = (ImageView) findViewById(R.id.topImage);
			Picasso.get().load(R.drawable.paneer).into(topImage);

			view.setAlpha(0.0f);
			view.animate().alpha(1.0f).setDuration(500).withLayer().start();
			TextView textSet = (TextView) findViewById(R.id.textSet);
			proceedIcon = (RelativeLayout) findViewById(R.id.proceedIcon);
			if (question_set_size == 6) {
				textSet.setText(
						"This set consists of a set of 6 questions\n" + "and the total time allocated for the set\n" + "is 3 minutes");
			} else if (question_set_size == 1) {
				textSet.setText("The set consists of 1 writing questions\n" + "and the total time allocated for the set\n" + "is 30 seconds");
			} else if (question_set_size == 2) {
				textSet.setText(
						"This set consists of a set of 2 questions\n" + "and the total time allocated for the set\n" + "is 1 minutes 30 seconds");

			} else {
				//                stop the recording here
				stopRecordingCam();
				onTestDone();
				return;
			}
			countTimerShow = (TextView) findViewById(R.id.countCircle);
			// Proceeding cancels the intro countdown, opens the first question of the set and
			// starts the set timer. The listener is cleared so the automatic click and a user tap
			// cannot both fire.
			proceedIcon.setOnClickListener(v -> {
				proceedIcon.setOnClickListener(null);
				if (timerIntro != null) {
					timerIntro.cancel();
					timerIntro = null;
				}
				questionSelector();
				// starting the users timer
				startTimer();
			});
			// The countdown runs at once, so 9 shows first; after about 9 more seconds it reaches
			// 0 and clicks proceed by itself.
			introTime = 10;
			timerIntro = new Timer();
			timerIntro.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					introTime--;
					runOnUiThread(() -> {
						if (countTimerShow != null) {
							countTimerShow.setText(String.valueOf(introTime));
						}
						if (introTime == 0) {
							proceedIcon.performClick();
						}
					});
				}
			}, 0, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the stored test status first so onResume will not finish the test again. While the
	 * activity is hidden it returns without showing anything and leaves showDialogOnResume as it
	 * was.
	 */
	public void showAlertDialog(boolean showResult) {
		StoreRetrieveDetails.getInstance().setStatusTest(false);
		if (!ApplicationClass.isActivityVisible()) {
			return;
		}
		// Success fills the bar to the stored total and raises the user's mid or end test counter.
		// Its OK button only leaves for the home page when a network is available.
		if (showResult) {
			progressBar.setProgress(finalBytes);
			progressText.setText("100%");
		}
		storeRetrieveDetails.storeBoolean("userCompletion", "promptForFeedback", true);
		final SweetAlertDialog sweetAlertDialog;
		if (showResult) {
			if (applicant.getTestType() ==
					applicant.getMidTest()) {
				StoreRetrieveDetails.getInstance().setMidTestCountUser(
						StoreRetrieveDetails.getInstance().getMidTestCountUser() + 1);

			} else if (applicant.getTestType() ==
					applicant.getEndTest()) {
				StoreRetrieveDetails.getInstance().setEndTestCountUser(
						StoreRetrieveDetails.getInstance().getEndTestCountUser() + 1);
			}
			sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
			sweetAlertDialog.setTitleText("Upload Completed");
			sweetAlertDialog.setConfirmText("OK");
			sweetAlertDialog.setContentText("The test has been uploaded successfully.");
			sweetAlertDialog.showCancelButton(false);
			sweetAlertDialog.setConfirmClickListener(sDialog -> {
				if (Constants.isNetworkAvailable()) {
					sDialog.dismissWithAnimation();
					Intent intent = new Intent(QuestionsActivity.this,
							HomePageActivity.class);
					intent.putExtra("tabno", 1);
					startActivity(intent);
					finish();
				} else {
					ToastCompat.makeText(getApplicationContext(),
							"Please enable internet and try again",
							Toast.LENGTH_SHORT).show();

				}
			});
		} else {
			// The error dialog cannot be cancelled, and its OK button always returns to the home
			// page.
			sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
			sweetAlertDialog.setTitleText("Upload Error");
			sweetAlertDialog.setContentText(
					"An error occurred while uploading. Don't worry we'll upload it in the background for you!");
			sweetAlertDialog.showCancelButton(false);
			sweetAlertDialog.setConfirmText("OK");
			sweetAlertDialog.setCancelable(false);

			sweetAlertDialog.setConfirmClickListener(sDialog -> {
				sDialog.dismissWithAnimation();
				Intent intent = new Intent(QuestionsActivity.this, HomePageActivity.class);
				intent.putExtra("tabno", 1);
					startActivity(intent);
					finish();
			});
		}
		try {
			sweetAlertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showDialogOnResume = false;
	}

	@Override
	public void onBackPressed() {
		// going back is disabled while the test is running
	}

	/**
	 * Restores the mic after each session. The first partial result already stops listening, and
	 * final results release the recognizer before answerMatcher shows the text.
	 */
	private class SpeechListener implements RecognitionListener {
		@Override
		public void onBeginningOfSpeech() {
		}

		public void onBufferReceived(byte[] buffer) {

		}

		public void onEndOfSpeech() {
			mic.setOnClickListener(micClick);
			mic.setVisibility(View.VISIBLE);
			aviPlay.setVisibility(View.INVISIBLE);
			sr.stopListening();
		}

		/**
		 * Any recognizer error shows the try-again text and makes the mic usable again.
		 */
		public void onError(int error) {
			text.setText(getResources().getText(R.string.try_again));
			mic.setVisibility(View.VISIBLE);
			aviPlay.setVisibility(View.INVISIBLE);
			mic.setOnClickListener(micClick);
		}

		public void onEvent(int eventType, Bundle params) {
		}

		public void onPartialResults(Bundle bundle) {
			mic.setVisibility(View.VISIBLE);
			aviPlay.setVisibility(View.INVISIBLE);
			sr.stopListening();
			mic.setOnClickListener(micClick);
		}

		public void onReadyForSpeech(Bundle params) {
		}

		public void onResults(Bundle results) {
			if (sr != null) {
				sr.cancel();
				sr.destroy();
				sr = null;
				mic.setVisibility(View.VISIBLE);
				aviPlay.setVisibility(View.INVISIBLE);
			}
			mic.setOnClickListener(micClick);
			answerMatcher(results
					.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
		}

		@Override
		public void onRmsChanged(float v) {
		}
	}

	/**
	 * Builds scene 3: the question is split into words on "/", shown in random order as chips, and
	 * the user taps them to build the sentence. Answer chips can be tapped to undo.
	 */
	private class JumbledQuestion {
		ViewGroup ans_layout, ques_layout;

		ArrayList<String> words;

		/**
		 * Read when the object is created, so it must be created after questionSelector has set
		 * the current question.
		 */
		private String questionVar =
				questionsQuestionSetItemItem.getQuestion();

		private TextView clickedWord;

		View.OnClickListener undoClicked = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The answer chip's tag is the index of its word chip in qu; that chip is restored
				// and made tappable again before the answer chip is removed.
				TextView click = qu[(int) v.getTag()];
				click.setBackgroundResource(R.drawable.rounded_corner_word_common);
				click.setOnClickListener(wordClick);
				v.setTag(null);
				ans_layout.removeView(v);
			}
		};

		View.OnClickListener wordClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setOnClickListener(null);

				// A zero-length animation is used only for its end callback, which greys the
				// tapped word chip and removes its listener so it cannot be placed twice.
				tag_alpha = (int) v.getTag();
				ObjectAnimator anim1 = ObjectAnimator.ofFloat(qu[(int) v.getTag()],
						"alpha", 1f, 1f);

				anim1.setDuration(0);
				anim1.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						qu[tag_alpha].setBackgroundResource(
								R.drawable.que_tv_bg);
						qu[tag_alpha].setOnClickListener(null);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
				try {
					anim1.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// When the answer row is empty, numbering starts again at 0, so the first chip has
				// no chip to its left.
				if (ans_layout.getChildCount() == 0) {
					num = 0;
				}

				clickedWord = (TextView) v;
				clickedWord.setClickable(false);
				String text = clickedWord.getText().toString();

				RelativeLayout.LayoutParams layoutParams = new
						RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				// Each new chip gets id num and is laid out right of the chip with id num − 1; for
				// example the third word, num 2, sits right of id 1. Slots are reused modulo 30.
				int slot = num % relativeLayouts.length;
				relativeLayouts[slot] = new RelativeLayout(QuestionsActivity.this);
				relativeLayouts[slot].setId(num);

				// place every word after the previous one
				if (num != 0)
					layoutParams.addRule(RelativeLayout.RIGHT_OF,
							relativeLayouts[(num - 1) % relativeLayouts.length].getId());

				relativeLayouts[slot].setBackgroundResource(
						R.drawable.rounded_corner_word_common);

				TextView t1 = new TextView(QuestionsActivity.this);
				t1.setText(text);
				t1.setTextSize(15);
				t1.setTextColor(Color.parseColor("#ffffff"));

				relativeLayouts[slot].addView(t1);

				layoutParams.setMarginStart(5);
				layoutParams.setMarginEnd(5);
				relativeLayouts[slot].setLayoutParams(layoutParams);

				relativeLayouts[slot].setTag(v.getTag());

				ans_layout.addView(relativeLayouts[slot]);
				relativeLayouts[slot].setOnClickListener(undoClicked);
				num++;
				clickedWord.setClickable(true);
			}
		};

		void updateQuestions() {
			setCurrentScene(3);

			RelativeLayout questionLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
			questionLayout.removeAllViews();
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layoutInflater.inflate(R.layout.jumbled_question, questionLayout);

			buttonSubmit = (RelativeLayout) findViewById(R.id.buttonRight);
			topLayoutJumbled = (FrameLayout) findViewById(R.id.relative_top_layout_jumbled);
			bottomLayoutJumbled = (LinearLayout) findViewById(R.id.linear_bottom_layout_jumbled);
			TextView text_t2 = (TextView) findViewById(R.id.text_t2);
			text_t2.setTypeface(tfBold);
			ques_layout = (LinearLayout) findViewById(R.id.ques_layout);
			ans_layout = (ViewGroup) findViewById(R.id.ans_linear_layout);
			LinearLayout q1 = (LinearLayout) findViewById(R.id.qRow1);
			LinearLayout q2 = (LinearLayout) findViewById(R.id.qRow2);
			LinearLayout q3 = (LinearLayout) findViewById(R.id.qRow3);
			LinearLayout q4 = (LinearLayout) findViewById(R.id.qRow4);
			LinearLayout q5 = (LinearLayout) findViewById(R.id.qRow5);

			//		Adding the animation to some of the components
			topLayoutJumbled.getViewTreeObserver().addOnGlobalLayoutListener(new
																					   ViewTreeObserver.OnGlobalLayoutListener() {
																						   @Override
																						   public void onGlobalLayout() {
																							   topLayoutJumbled.getViewTreeObserver().removeOnGlobalLayoutListener(
																									   this);
																							   startEntryAnimation(getCurrentScene());
																						   }
																					   });


			//		the answer is built from the words the user has placed in the answer layout
			buttonSubmit.setOnClickListener(v -> {
				buttonSubmit.setOnClickListener(null);
				String userAnswer = "";
				for (int index = 0; index < ans_layout.getChildCount(); index++) {
					RelativeLayout answerLayout = (RelativeLayout) ans_layout.getChildAt(index);
					TextView answerText = (TextView) answerLayout.getChildAt(0);
					userAnswer = userAnswer + answerText.getText().toString();
				}
				testresultTestDataItem.setAnswer(userAnswer);

				String correctAnswerString = questionsQuestionSetItemItem.getCorrectAnswer();
				correctAnswerString = correctAnswerString.replace(".", "");
				correctAnswerString = correctAnswerString.replace(",", "");
				String realKey = correctAnswerString.trim().replace(" ", "");

				String answerString = userAnswer;
				answerString = answerString.replace(".", "");
				answerString = answerString.replace(",", "");
				String userKey = answerString.trim().replace(" ", "");
				if (userKey.equalsIgnoreCase(realKey)) {
					testresultTestDataItem.setResult("correct");
					testresultTestDataItem.setScore("10");
					String dup = "" + userKey;
					dup = "" + realKey;
				} else {
					testresultTestDataItem.setResult("wrong");
					testresultTestDataItem.setScore("0");
					String dup = "" + userKey;
					dup = "" + realKey;
				}

				startExitAnimation(getCurrentScene());
			});


			// The words are split on "/" and put in random order with Collections.shuffle.
			words = new ArrayList<>(Arrays.asList(questionVar.split("/")));
			String quesString = "";
			do {
				Collections.shuffle(words);
				for (int i = 0; i < words.size(); i++) {
					quesString = quesString + words.get(i) + " ";
				}
			} while (quesString.trim().equals(questionVar));

			TextView space;

			// Word i goes to row 1 for 0–2, row 2 for 3–5, row 3 for 6–8, row 4 for 9–11 and row 5
			// after that, with a 40-pixel spacer between words in a row; for example word 4 lands
			// in row 2 with a spacer after it. qu has 30 slots, so 30 words at most.
			for (int i = 0; i < words.size(); i++) {
				String word = words.get(i);
				space = new TextView(QuestionsActivity.this);
				space.setWidth(40);
				space.setHeight(100);

				qu[i] = new TextView(QuestionsActivity.this);
				qu[i].setText(" " + words.get(i).trim() + " ");
				qu[i].setTextSize(15);
				qu[i].setTextColor(Color.WHITE);
				qu[i].setGravity(Gravity.CENTER);
				qu[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				qu[i].setBackgroundResource(R.drawable.rounded_corner_word_common);
				qu[i].setTag(i);
				qu[i].setPadding(5, 0, 5, 5);
				qu[i].setOnClickListener(wordClick);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT,
						1.0f);
				lp.gravity = Gravity.CENTER;
				if (i < 3) {
					q1.setVisibility(View.VISIBLE);
					q1.addView(qu[i], lp);
					q2.setVisibility(View.VISIBLE);
					q3.setVisibility(View.VISIBLE);
					if (i != 2)
						q1.addView(space);
				} else if (i < 6) {
					q2.setVisibility(View.VISIBLE);
					q3.setVisibility(View.VISIBLE);
					q2.addView(qu[i], lp);
					if (i != 5)
						q2.addView(space);
				} else if (i < 9) {
					q3.setVisibility(View.VISIBLE);
					q3.addView(qu[i], lp);
					if (i != 8)
						q3.addView(space);
				} else if (i < 12) {
					q4.setVisibility(View.VISIBLE);
					q4.addView(qu[i], lp);
					if (i != words.size() - 1)
						q4.addView(space);
				} else {
					q5.setVisibility(View.VISIBLE);
					q5.addView(qu[i], lp);
					if (i != words.size() - 1)
						q5.addView(space);
				}
			}
		}
	}
}
