/*
 * Runs one branching conversation round: an opening question and its answers are read from the
 * database by key and shown as chat bubbles. The user answers by tapping an option or by speaking
 * into a speech recognizer. The tag of the chosen option becomes the key prefix for the next
 * question and its options, so the route through the database is built turn by turn in mOptionTag
 * and convoPath. Each answer updates lives and score in the shared ConversationViewModel, the top
 * progress bar and the energy bar, while a CountDownTimer takes a life whenever it runs out. The
 * round ends by animating out to ConvoEndFragment, or, when lives reach zero, by a walked-out
 * panel that offers retry or exit. Text-to-speech paces the turns when it has started at least
 * once; otherwise fixed delays pace them.
 */
package com.zensatra.enterprise.conversation;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.UnitPosition;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularCountProgressBar;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.SlantingView;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.zensatra.enterprise.supportClasses.blurView.Blur;
import com.zensatra.enterprise.supportClasses.blurView.Util;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

/**
 * The host activity must implement ConvoInterface, which onAttach enforces, and must be a
 * ConversationActivity, because micClicked casts getActivity() to reach its overlayPermission.
 * ConversationViewModel is taken from the activity's ViewModelProvider, so lives and coins live in
 * the activity-scoped model and outlast this fragment's views.
 */
public class ConversationFragment extends BaseFragment {
	/**
	 * Slot numbers for the ids option1, option2 and option3. The list is shuffled before each set
	 * of options is filled, so the correct, medium and wrong answers land in random on-screen
	 * slots. It is static, so the shuffled order is shared by all instances and carries over from
	 * one call to the next.
	 */
	private static ArrayList<Integer> options = new ArrayList<>(
			Arrays.asList(1, 2, 3));
	/**
	 * Answer kinds by loop index: 'a' is the correct answer, 'b' the medium one and 'c' the wrong
	 * one. The fill loops pair chara.get(i) with the shuffled options.get(i), so a kind is fixed
	 * while its slot changes.
	 */
	private static ArrayList<Character> chara = new ArrayList<>(
			Arrays.asList('a', 'b', 'c'));
	/**
	 * Set when the mic is pressed and cleared at the end of the reverse reveal arc. optionClicked
	 * and customerWalkedOut read it to decide whether the red recording reveal is open and must be
	 * closed.
	 */
	private boolean mic_clicked = false;
	/**
	 * True between a TTS start callback and its end or error callback; hear_question ignores taps
	 * while it is set, so replays do not overlap.
	 */
	private boolean speaking = false;

	private FrameLayout revealOptLayout;
	private LinearLayout micRevealLayout;
	private SupportAnimator anim;
	FragmentActivity currentActivity;
	private TextView speakCorrectButton;

	private AppCompatTextView opt1, opt2, opt3;
	private AppCompatTextView answerSpoken;
	private TextView tryAgain;
	private TextView notOptionsText;
	private AVLoadingIndicatorView avLoadingIndicatorView;
	private FrameLayout energyTimerLayout;
	private ProgressBar topProgressBar;
	private TextView progressTextConvo;
	private ProgressBar convoEnergyView;
	private ProgressBar circularProgressView;
	private SharedPreferences speakPref;
	private SharedPreferences.Editor editor;

	private SlantingView convoSlanting;

	private StoreRetrieveDetails storeRetrieveDetails;
	/**
	 * Holds the state of the speaking toggle in the mic dialog. It starts from the stored setting
	 * in onCreateView, and on closing the dialog it is compared with the stored value to decide
	 * whether the activity must restart in the other mode.
	 */
	private boolean convoSwitchEnabled;

	TextView btnRetry;
	TextView btnExit;
	/**
	 * Database key of the current point in the conversation. It starts as convoString and becomes
	 * the last chosen option tag. It is passed to viewModel.handleCorrectAnswer and to the end
	 * fragment as "convo_path".
	 */
	String convoPath;
	/**
	 * Tag of the last chosen option, for example convoString + "1" on the first turn or prefix +
	 * ".2" later. addNextQuestion reads the next question at this tag + "a", and loadNextOptions
	 * reads the answers under it.
	 */
	String mOptionTag;

	private DatabaseHelper db;

	private String voiceGenders;
	private String genders;
	private String hearToGenders;

	/*for tts*/
	private TTSManager ttsManager;
	/**
	 * Created in onCreateView on the UI thread, so posted work runs on the main looper. Most
	 * delays in this class, from 100 ms to 2.5 s, go through it.
	 */
	private Handler handler;
	/**
	 * handleSpeaking posts run again after 100 ms and run calls handleSpeaking, so once posted it
	 * repeats every 100 ms until handler.removeCallbacks(run) is called in beginConversation's
	 * onStartOfSpeech.
	 */
	private Runnable run = () -> handleSpeaking();

	private LinearLayout chatLayout;
	/**
	 * These two fields are assigned only in beginConversation, so they keep referring to the first
	 * question and answer bubbles. Later turns create local bubbles with the same names.
	 */
	private ChatQuestionBox chatQuestionBox;
	private ChatAnswerBox chatAnswerBox;
	private RelativeLayout mainLayout;
	private ScrollView chatScrollingView;

	/*for layout animation*/
	private RelativeLayout bothLayout;
	private RelativeLayout convoLayout;
	private ImageButton micButton;
	private ImageButton cancelMicButton;
	private ImageButton micIndicatingButton;
	private RelativeLayout optionIndicatingPopup;
	private SlantingView optionsLayout;
	private LinearLayout optionsLay;
	private LinearLayout customerWalkedLay;
	private LinearLayout optLayOne;
	private LinearLayout optLayTwo;
	private LinearLayout optLayThree;

	private ConvoInterface mCallback;
	private RelativeLayout person1;
	private RelativeLayout person2;

	private String openingQuestion;
	/**
	 * Texts of the current option set. optionClicked tells the kind of a tap by exact string
	 * equality with these, and answerMatcher normalizes them for comparison with speech.
	 * loadNextOptions replaces them on each turn.
	 */
	private String correct_ans;
	private String medium_ans;
	private String wrong_ans;

	/**
	 * Number of turns in the round: onCreateView sets it to 5 for set ids with "BL" at characters
	 * 2 to 3, and to 7 otherwise. The user answers totalCount - 1 times, which is why the progress
	 * bar and its label count to totalCount - 1.
	 */
	int totalCount = 5;

	/**
	 * Turn number. beginConversation sets it to 1 and each answer adds one. With totalCount 5,
	 * answers at counts 1 to 4 each add a question; when the question added at count 5 has been
	 * shown, addNextQuestion sees count == totalCount and ends the round instead of adding an
	 * answer bubble.
	 */
	int count = 0;
	/**
	 * Answers given so far, from 0 to totalCount - 1. The top progress bar has 10000 units per
	 * answer, so its target is topProgress * 10000.
	 */
	private int topProgress = 0;
	/**
	 * Raised in finishAnim for every status other than 1, so medium answers count here as well as
	 * wrong ones; it is passed to the end fragment.
	 */
	private int wrongCount = 0;

	private SpeechRecognizer sr;
	private String correctAnsMatched;
	private String mediumAnsMatched;
	private String wrongAnsMatched;

	/**
	 * Time allowed per answer in milliseconds. onCreateView replaces it from the difficulty level
	 * before countDownTimer is built, so a later change does not affect the running timer.
	 */
	private long totalTime = 20000L;
	private boolean retryClicked = false;

	/**
	 * False until the first mic press has moved the mic button along its arc into the corner. It
	 * makes later presses skip the arc. It is reset to false at the end of the reverse reveal arc,
	 * so the next press arcs again.
	 */
	private boolean mic_againClick = false;
	/**
	 * Drops to 2 when reading the third answer throws in getQuestion. loadOptions then hides the
	 * third option row on the first turn.
	 */
	private int optionCount = 3;
	/**
	 * Number of answers given since the round started or was retried. customerWalkedOut unlocks a
	 * badge when lives run out while it is still 0, and optionLayoutReveal only swaps the figures
	 * for bubble icons while it is below 1.
	 */
	private int click_count = 0;
	/**
	 * Set when recording is cancelled. micAgainClicked closes the reveal when it is set, and the
	 * reverse reveal arc clears it.
	 */
	private boolean record_cancel = false;
	/**
	 * Set by customerWalkedOut. While it is set, beginConversation's delayed step does not slide
	 * the options up; the end of the reverse reveal arc clears it.
	 */
	private boolean customer_walk = false;
	private View rootView;
	ConversationViewModel viewModel;

	private TextView livesLeft;
	private CountDownTimer countDownTimer;
	private CircularCountProgressBar countDownBar;
	private FrameLayout popupConvoLayout;
	private LinearLayout popupContainer;
	private TextView percentageText;
	private CircleProgressView mCircleView;

	/**
	 * Becomes true on the first TTS start callback. From then on turns wait for the end of speech.
	 * While it is false, the 3 s fallback in beginConversation loads the options and later turns
	 * advance after fixed delays.
	 */
	private boolean speakingWorked = false;
	/**
	 * "0" turns on the small mic indicator and popup beside the options; any other value skips
	 * every animation and visibility change on those two views. It defaults to "0" when the
	 * argument is absent.
	 */
	private String alternativeConvo = "0";
	/**
	 * nextCount, mediumAnswer and correctAnswer count the speaking-mode score bands in
	 * answerMatcher, at or below 25, 26 to 50 and above 50 percent. They go to the end fragment
	 * and are reset on retry.
	 */
	private int nextCount = 0;
	private int mediumAnswer = 0;
	private int correctAnswer = 0;

	private String convoString;
	private String originalSetId;
	private int fromRoadMapPosition;
	private String zoneName;
	private String roadMapSetId;

	/**
	 * Cancels an open recording: it stops the recognizer, clears the spoken-text views and runs
	 * the reverse reveal. The listener removes itself first so repeated taps do nothing;
	 * optionLayoutReveal attaches it again when the next reveal ends.
	 */
	private View.OnClickListener cancelRecording = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Map<String, Object> hashMap = new HashMap<>();
			hashMap.put("name", "cancelRecording");
			hashMap.put("parent", "ConversationFragment");
			Constants.tagEvent("button", hashMap);
			record_cancel = true;
			cancelMicButton.setOnClickListener(null);
			mic_againClick = false;
			tryAgain.setVisibility(View.GONE);
			answerSpoken.setVisibility(View.INVISIBLE);
			notOptionsText.setVisibility(View.GONE);
			avLoadingIndicatorView.setVisibility(View.GONE);
			if (sr != null) {
				sr.stopListening();
			}
			if (avLoadingIndicatorView != null)
				avLoadingIndicatorView.setVisibility(View.GONE);
			reverseRevealAnimation();
		}
	};

	/**
	 * Starts a recording attempt. If the microphone permission is missing it only asks for it.
	 * Otherwise it disables both speak buttons until the overlay is dismissed and starts the
	 * countdown. On the first press it moves the mic along an arc and then opens the reveal; on
	 * later presses it opens the reveal at once.
	 */
	private final View.OnClickListener micClicked = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Map<String, Object> hashMap = new HashMap<>();
			hashMap.put("name", "micClicked");
			hashMap.put("parent", "ConversationFragment");
			Constants.tagEvent("button", hashMap);
			mic_clicked = true;
			// requireNonNull throws if the fragment is detached; the cast requires the host to be
			// ConversationActivity.
			OverlayPermission overlayPermission = ((ConversationActivity) Objects.requireNonNull(getActivity())).overlayPermission;
			// Runtime permissions exist only from API 23 (M); below that the permission is granted
			// at install, so the check is skipped.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				overlayPermission.askForPermission(currentActivity, Manifest.permission.RECORD_AUDIO);
				overlayPermission.setOnDismissListener(v -> {
					if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
						return;
					}
					overlayPermission.dismiss();
				});
			} else {
				// Dismissing the overlay re-enables both speak buttons. The activity checks avoid
				// dismissing it on a finishing or detached host.
				overlayPermission.setOnDismissListener(v -> {
					if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
						overlayPermission.dismiss();
					}
					speakCorrectButton.setEnabled(true);
					micButton.setEnabled(true);
				});
				speakCorrectButton.setEnabled(false);
				micButton.setEnabled(false);
				countDownTimer.start();
				if (!mic_againClick) { //only if it's the first time

					//move the convo button in an arc motion to the corner of the screen
					ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(micButton, optionsLayout.getWidth() / 2f, mainLayout.getHeight() * .47f, 270, Side.LEFT);
					arcAnimator.setDuration(600);
					arcAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
					arcAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							micButton.setImageResource(0);
							notOptionsText.setVisibility(View.VISIBLE);
							notOptionsText.setText("");
							answerSpoken.setText("");
							tryAgain.setVisibility(View.INVISIBLE);
							optionLayoutReveal(); //CALL THE reveal layout method
							// Set only after the arc ends, so a second press during the animation
							// still takes the first-press path.
							mic_againClick = true;
						}
					});
					try {
						arcAnimator.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// The mic is already in the corner here, so the texts are reset and the reveal
					// opens without moving it.
					notOptionsText.setVisibility(View.VISIBLE);
					notOptionsText.setText("");
					answerSpoken.setText("");
					tryAgain.setVisibility(View.INVISIBLE);
					optionLayoutReveal();
				}
			}
		}
	};

	/**
	 * Handles a tap on an option. When speaking mode is off, the tap is the answer: it closes an
	 * open recording, stops the timer, advances the progress bar and label, fills the answer
	 * bubble and scores the answer against the current texts. It then schedules the next turn,
	 * either after TTS reads the answer or after 500 ms. When speaking mode is on, a tap only
	 * reads the option aloud and scoring goes through the recognizer.
	 */
	private final View.OnClickListener optionClicked = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			String optionText = ((TextView) view).getText().toString();
			// The tag is the key prefix for the next turn, so it must be taken from the tapped
			// view before the views are refilled.
			mOptionTag = view.getTag().toString();

			if (!storeRetrieveDetails.convoSpeakEnabled()) {
				if (mic_clicked) {
					if (sr != null) {
						sr.stopListening();
					}
					if (avLoadingIndicatorView != null) {
						avLoadingIndicatorView.setVisibility(View.GONE);
					}
					// The 500 ms delay lets the recognizer stop before the reveal closes.
					handler.postDelayed(() -> reverseRevealAnimation(), 500);
				}

				countDownTimer.cancel();
				topProgress++;

				// Progress moves by one step of 10000 units. With totalCount 5 and topProgress 2
				// the bar animates to 20000 of 40000, and the label reads "^\n2/4".
				startProgressAnimation(topProgressBar, topProgress * 10000);
				progressTextConvo.setText(String.format(Locale.US, "^\n%d/%d", topProgress, totalCount - 1));

				//Check here for the bounds of the progress line
				float topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - (progressTextConvo.getWidth() / 2f);
				if (topProgress == totalCount - 1) { //at the last step keep the label inside the bar
					topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - progressTextConvo.getWidth();
				}

				ObjectAnimator topProgressText = ObjectAnimator.ofFloat(progressTextConvo, "x", topXPos);
				topProgressText.setDuration(1000);
				topProgressText.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
				topProgressText.start();
				// Options stay disabled until the next set is loaded, so a second tap cannot score
				// the same turn twice.
				disableAllOptionButtons();

				click_count++; //checked for the zzz badge

				//to set invisibility of customer view
				mCallback.setPlayer1Visibility(View.INVISIBLE);
				mCallback.setPlayer2Visibility(View.INVISIBLE);

				// The last child of chatLayout is the empty answer bubble added when the question
				// finished; beginConversation and addNextQuestion both add it last, which this
				// cast depends on.
				ChatAnswerBox chatAnswerBox = (ChatAnswerBox) chatLayout.getChildAt(chatLayout.getChildCount() - 1);
				chatAnswerBox.setAnswerText(optionText);
				chatAnswerBox.showAnswerText();
				chatAnswerBox.setClickable(true);

				//check for tts settings.
				if (speakingWorked) {
					if (ttsManager != null) {
						ttsManager.speak(optionText, genders, 1f, new TTSManager.MyUtteranceListener() {
							@Override
							public void onEndOfSpeech(String str) {
								currentActivity.runOnUiThread(() -> {
									speaking = false;
									// After it has been read aloud, the answer bubble can be
									// tapped to hear it again.
									chatAnswerBox.setOnClickListener(hear_question);
									count++;
									// count is raised first: up to totalCount another question
									// follows; beyond it the round ends with the last tag as the
									// path.
									if (count <= totalCount) {
										addNextQuestion();
									} else {
										convoPath = mOptionTag;
										endTranslateAll();
									}
								});
							}

							@Override
							public void onErrorInSpeech(String error_description) {
								speaking = false;
							}

							@Override
							public void onStartOfSpeech(String error_description) {
								speaking = true;
							}
						});
					}
				} else {
					// Without working TTS the same advance runs after a fixed 500 ms.
					handler.postDelayed(() -> { //if tts is not enabled, or doesn't work
						currentActivity.runOnUiThread(() -> {
							count++;
							if (count <= totalCount) {
								addNextQuestion();
							} else {
								convoPath = mOptionTag;
								endTranslateAll();
							}
						});
					}, 500);
				}

				// On the first turn chatLayout holds only the opening question and its answer, so
				// both bubble icons are shown, taking over from the person figures hidden above.
				if (chatLayout.getChildCount() == 2) {
					chatAnswerBox.getChatPersonIcon().setVisibility(View.VISIBLE);
					((ChatQuestionBox) chatLayout.getChildAt(chatLayout.getChildCount() - 2)).getChatPersonIcon().setVisibility(View.VISIBLE);
				}

				/*to decide what to do with the command chosen. here our score calculation is made
				 * and the score is sent to viewModel.*/

				int answerStatus = 0;
				// answerStatus becomes 1 for the correct text and -1 for the wrong text, and stays
				// 0 otherwise, for example for the medium answer in a three-option set. finishAnim
				// picks colour, sound and icon from it.
				if (optionText.equals(correct_ans)) {
					viewModel.handleCorrectAnswer(true, convoPath);
					answerStatus = 1;

				} else if (optionText.equals(wrong_ans)) { //selected wrong answer
					//loses Life;
					viewModel.handleWrongAnswer();

					// A life count of -1 is shown as 0.
					livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
					if (viewModel.getLivesRemaining() == -1) {
						livesLeft.setText("0");
					}
					// A wrong answer drains two lives' worth of the energy bar: with a max of
					// 40000 and 4 total lives the target is progress - 40000 / 4 * 2 = progress -
					// 20000.
					startProgressAnimation(convoEnergyView, (convoEnergyView.getProgress() - convoEnergyView.getMax() / viewModel.getTotalLives() * 2));
					// When lives are gone the timer stops and the walk-out runs 2.5 s later, after
					// the answer animation has had time to play.
					if (viewModel.getLivesRemaining() <= 0) {
						countDownTimer.cancel();
						handler.postDelayed(() -> customerWalkedOut(), 2500);
					}

					answerStatus = -1;

				} else if (optionCount == 2 && viewModel.getLivesRemaining() > 0) {
					//getting the medium_ans correct should be checked here..
					if (optionText.equals(correct_ans)) {
						viewModel.handleCorrectAnswer(true, convoPath);
						answerStatus = 1;

					} else if (optionText.equals(medium_ans)) { //selected wrong answer
						//loses Life;

						viewModel.handleWrongAnswer();
						livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
						if (viewModel.getLivesRemaining() == -1) {
							livesLeft.setText("0");
						}
						startProgressAnimation(convoEnergyView, (convoEnergyView.getProgress() - convoEnergyView.getMax() / viewModel.getTotalLives() * 2));
						if (viewModel.getLivesRemaining() <= 0) {
							countDownTimer.cancel();
							handler.postDelayed(() -> customerWalkedOut(), 2500);
						}

						answerStatus = -1;
					}
				}
				finishAnim(view, answerStatus);
			} else {
				// In speaking mode the tap only reads the option aloud with the user's voice and
				// then makes the answer bubble tappable to replay.
				if (speakingWorked && ttsManager != null) {
					ttsManager.speak(optionText, genders, 1f, new TTSManager.MyUtteranceListener() {
						@Override
						public void onEndOfSpeech(String str) {
							currentActivity.runOnUiThread(() -> {
								speaking = false;
								chatAnswerBox.setOnClickListener(hear_question);
							});
						}

						@Override
						public void onErrorInSpeech(String error_description) {
							speaking = false;
						}

						@Override
						public void onStartOfSpeech(String error_description) {
							speaking = true;
						}
					});
				}
			}
		}
	};

	/**
	 * Adds the next question bubble and, after its text is shown, reads it aloud or waits 500 ms.
	 * If turns remain it then adds an empty answer bubble whose waitingForAnswer callback loads
	 * the options under the same tag. When count has reached totalCount it ends the round instead.
	 * Every step is wrapped in try/catch, so a failed database read stops the flow without an
	 * exception reaching the caller.
	 */
	final void addNextQuestion() {
		try {
			convoPath = mOptionTag;
			// Keys for the next turn are derived from the tag of the option just chosen. The
			// question is at tag + "a", and its options are at tag + ".1", ".2" and ".3"
			// (see loadNextOptions). The database keys must follow this scheme.
			String nextQuestion = db.getData(mOptionTag + "a");

			if (storeRetrieveDetails.convoSpeakEnabled()) {
				// In speaking mode the mic stays without a listener until loadNextOptions attaches
				// micClicked again.
				micButton.setOnClickListener(null);//still not allow clicking
			}

			ChatQuestionBox chatQuestionBox = new ChatQuestionBox(currentActivity);
			chatQuestionBox.setCharacter(mCallback.getCharacter());
			chatQuestionBox.setQuestionText(nextQuestion);
			chatQuestionBox.setClickable(true);
			chatQuestionBox.setChatQuestionListener(new ChatQuestionListener() {
				@Override
				public void afterQuestionTextShown(String questionText) {
					// Nothing further is added once lives are gone; customerWalkedOut is taking
					// over.
					if (viewModel.getLivesRemaining() > 0) {

						//use TTS here as well

						if (speakingWorked) {
							if (ttsManager != null) {
								ttsManager.speak(questionText, voiceGenders, 1f, new TTSManager.MyUtteranceListener() {
									@Override
									public void onEndOfSpeech(String str) {
										currentActivity.runOnUiThread(() -> {
											speaking = false;
											// The question bubble becomes tappable to replay only
											// after it has been read.
											chatQuestionBox.setOnClickListener(hear_question);
											try {
												if (count < totalCount) {

													ChatAnswerBox chatAnswerBox = new ChatAnswerBox(currentActivity);
													chatAnswerBox.setChatPersonIcon(mCallback.getUserCharacterID());
													chatLayout.addView(chatAnswerBox);
													chatAnswerBox.setChatAnswerListener(new ChatAnswerListener() {
														@Override
														public void waitingForAnswer() {
															// Options are not loaded after the lives have run
															// out.
															if (viewModel.getLivesRemaining() <= 0) {
																return;
															}

															try {
																loadNextOptions(mOptionTag);
															} catch (Exception exception) {
																exception.printStackTrace();
															}
														}
													});
													chatAnswerBox.zoomOutPersonIcon(true);
												} else if (count == totalCount) {
													convoPath = mOptionTag;
													endTranslateAll();
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										});
									}

									@Override
									public void onErrorInSpeech(String error_description) {
										speaking = false;
									}

									@Override
									public void onStartOfSpeech(String error_description) {
										speaking = true;
									}
								});

							}
						} else {
							// Same steps as the TTS path, run after a fixed 500 ms delay.
							handler.postDelayed(() -> {
								try {
									if (count < totalCount) {
										ChatAnswerBox chatAnswerBox = new ChatAnswerBox(currentActivity);
										chatAnswerBox.setChatPersonIcon(mCallback.getUserCharacterID());
										chatLayout.addView(chatAnswerBox);
										chatAnswerBox.setChatAnswerListener(new ChatAnswerListener() {
											@Override
											public void waitingForAnswer() {
												if (viewModel.getLivesRemaining() <= 0) {
													return;
												}

												try {
													loadNextOptions(mOptionTag);
												} catch (Exception exception) {
													exception.printStackTrace();
												}
											}
										});
										chatAnswerBox.zoomOutPersonIcon(true);
									} else if (count == totalCount) {
										convoPath = mOptionTag;
										endTranslateAll();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}, 500);
						}
					}
				}
			});

			// The speak button stays disabled until loadNextOptions enables it, in speaking mode,
			// for the new options.
			speakCorrectButton.setEnabled(false);
			chatLayout.addView(chatQuestionBox);
			chatQuestionBox.zoomOutPersonIcon(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Animates a ProgressBar's "progress" property from its current value to progressValue over
	 * one second with deceleration. It is static, and both the top progress bar and the energy bar
	 * use it. A failure to start is only logged, leaving the bar where it was.
	 */
	public static void startProgressAnimation(ProgressBar progressBar, int progressValue) {
		ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressValue);
		animation.setDuration(1000);
		animation.setInterpolator(new DecelerateInterpolator());
		try {
			animation.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the options for a later turn from keys under options_keyTag. With alternativeConvo "0"
	 * it first shrinks the mic indicator and popup. When speaking mode is off it fills the three
	 * slots in shuffled order; in speaking mode only slot option1 shows the correct answer. It
	 * then slides the rows in from the left, brings the mic back with its listener, enables the
	 * options and starts the countdown.
	 */
	final void loadNextOptions(String options_keyTag) {
		if (alternativeConvo.equals("0")) {
			ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(micIndicatingButton, "scaleX", 1f, 0f);
			scaleDownX.setDuration(500);
			ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(micIndicatingButton, "scaleY", 1f, 0f);
			scaleDownY.setDuration(500);


			// The pivot animators centre the pivot, so the scale-down shrinks toward the middle;
			// with a single value they animate from the current pivot.
			ObjectAnimator scaleDownCenterX = ObjectAnimator.ofFloat(micIndicatingButton, "pivotX", micIndicatingButton.getWidth() / 2f);
			ObjectAnimator scaleDownCenterY = ObjectAnimator.ofFloat(micIndicatingButton, "pivotY", micIndicatingButton.getHeight() / 2f);
			scaleDownX.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					micIndicatingButton.setVisibility(View.GONE);
				}
			});

			ObjectAnimator popupDownX = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleX", 1f, 0f);
			popupDownX.setDuration(500);
			ObjectAnimator popupDownY = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleY", 1f, 0f);
			popupDownY.setDuration(500);


			ObjectAnimator popupCenterX = ObjectAnimator.ofFloat(optionIndicatingPopup, "pivotX", optionIndicatingPopup.getWidth() / 2f);
			ObjectAnimator popupCenterY = ObjectAnimator.ofFloat(optionIndicatingPopup, "pivotY", optionIndicatingPopup.getHeight() / 2f);
			popupDownX.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					optionIndicatingPopup.setVisibility(View.GONE);
				}
			});

			scaleDownX.start();
			scaleDownY.start();
			scaleDownCenterX.start();
			scaleDownCenterY.start();
			popupDownX.start();
			popupDownY.start();
			popupCenterX.start();
			popupCenterY.start();
		}

		if (!storeRetrieveDetails.convoSpeakEnabled()) {

			// Example: if the shuffle gives [3, 1, 2], the correct answer goes to option3, the
			// medium to option1 and the wrong to option2. i and currIndex advance together.
			Collections.shuffle(options);
			int i = 0;
			for (int currIndex = 0; currIndex < 3; currIndex++) {
				int option = options.get(currIndex);
				char character = chara.get(i);

				if (character == 'a') {
					//option1
					try {
						String optionString = "option" + option;
						// The slot id is looked up by name at run time, and opt1, opt2 and opt3
						// are reassigned to the found views. After the loop opt1 is the correct
						// answer's view, opt2 the medium and opt3 the wrong one, whatever their
						// positions; answerMatcher depends on this.
						int optionId = getResources().getIdentifier(optionString, "id", currentActivity.getPackageName());
						opt1 = rootView.findViewById(optionId);
						// Answers of later turns sit under the tag with a dot and a digit, so a
						// turn reached by tag T reads T.1, T.2 and T.3.
						correct_ans = db.getData(options_keyTag + '.' + '1');
						((View) opt1.getParent().getParent()).setVisibility(View.VISIBLE);
						opt1.setText(correct_ans);
						opt1.setTag(options_keyTag + '.' + '1');
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (character == 'b') {
					//option2
					try {
						String optionString = "option" + option;
						int optionId = getResources().getIdentifier(optionString, "id", currentActivity.getPackageName());
						opt2 = rootView.findViewById(optionId);
						medium_ans = db.getData(options_keyTag + '.' + '2');
						((View) opt2.getParent().getParent()).setVisibility(View.VISIBLE);
						opt2.setText(medium_ans);
						opt2.setTag(options_keyTag + '.' + '2');
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (character == 'c') {
					//option3
					try {
						String optionString = "option" + option;
						int optionId = getResources().getIdentifier(optionString, "id", currentActivity.getPackageName());
						opt3 = rootView.findViewById(optionId);
						wrong_ans = db.getData(options_keyTag + '.' + '3');
						opt3.setText(wrong_ans);
						opt3.setTag(options_keyTag + '.' + '3');
						((View) opt3.getParent().getParent()).setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
						((View) opt3.getParent().getParent()).setVisibility(View.GONE);
						opt3.setText(null);
					}
				}
				i++;
			}

			// Each row starts one row width to the left of the container and slides to 0, the rows
			// 100 ms apart. Example: container left 20 and row width 600 gives a start of -580. If
			// the animation fails, the row is placed at 0 at once.
			for (int i1 = 0; i1 < optionsLay.getChildCount(); i1++) {
				ObjectAnimator barAnimB = ObjectAnimator.ofFloat(optionsLay.getChildAt(i1), "translationX", optionsLay.getLeft() - optionsLay.getChildAt(i1).getWidth(), 0);
				barAnimB.setDuration(500);
				barAnimB.setStartDelay(i1 * 100);
				try {
					barAnimB.start();
				} catch (Exception e) {
					e.printStackTrace();
					optionsLay.getChildAt(i1).setTranslationX(0);
				}
			}

		} else {
			// Speaking mode shows only slot option1 with the correct answer; the medium view and
			// the third row are hidden, since the user must say that one answer.
			int i = 0;
			int option = 1;
			char character = chara.get(i);
			int optionId = currentActivity.getResources().getIdentifier("option" + option, "id", currentActivity.getPackageName());

			if (character == 'a') {
				try {
					opt1 = rootView.findViewById(optionId);
					correct_ans = db.getData(options_keyTag + '.' + '1');
					((View) opt1.getParent().getParent()).setVisibility(View.VISIBLE);
					opt1.setText(correct_ans);
					opt1.setTag(options_keyTag + '.' + '1');
					opt2.setVisibility(View.GONE);
					((View) opt3.getParent().getParent()).setVisibility(View.GONE);
					speakCorrectButton.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (int i1 = 0; i1 < optionsLay.getChildCount(); i1++) {
				ObjectAnimator barAnimB = ObjectAnimator.ofFloat(optionsLay.getChildAt(i1), "translationX", optionsLay.getLeft() - optionsLay.getChildAt(i1).getWidth(), 0);
				barAnimB.setDuration(500);
				barAnimB.setStartDelay(i1 * 100);
				try {
					barAnimB.start();
				} catch (Exception e) {
					e.printStackTrace();
					optionsLay.getChildAt(i1).setTranslationX(0);
				}
			}
		}

		// The mic is raised above the rows that just slid in, its icon is reset and its listener
		// restored, because earlier steps removed or covered them.
		micButton.bringToFront();
		Picasso.get().load(R.drawable.ic_mic).into(micButton);
		//convo button has to be again enabled
		micButton.setOnClickListener(micClicked);
		enableAllOptionButtons();

		countDownTimer.start();

	}

	/**
	 * The speak button behaves exactly like a mic press.
	 */
	private View.OnClickListener speakCorrectClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			micButton.performClick();
		}
	};

	/**
	 * Replays a bubble with text-to-speech: question bubbles use the character's voice and answer
	 * bubbles the user's. Options are disabled while it speaks and enabled again on end or error.
	 * Taps are ignored while something is already speaking.
	 */
	private View.OnClickListener hear_question = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!speaking) {
				String message = "";

				try {
					if (v instanceof ChatQuestionBox) {
						message = ((ChatQuestionBox) v).getTextMessage();
						hearToGenders = voiceGenders;
					} else {
						message = ((ChatAnswerBox) v).getAnswerText();
						hearToGenders = genders;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// message stays empty when reading the bubble text failed, and nothing is spoken.
				if (!message.equals("")) {
					ttsManager.speak(message, hearToGenders, 1f, new TTSManager.MyUtteranceListener() {
						@Override
						public void onEndOfSpeech(String str) {
							speaking = false;
							currentActivity.runOnUiThread(() -> {
								try {
									enableAllOptionButtons();

								} catch (Exception e) {
									e.printStackTrace();
								}
							});
						}

						@Override
						public void onErrorInSpeech(String error_description) {
							speaking = false;
							try {
								enableAllOptionButtons();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onStartOfSpeech(String error_description) {
							currentActivity.runOnUiThread(() -> {
								speaking = true;
								try {
									disableAllOptionButtons();
								} catch (Exception e) {
									e.printStackTrace();
								}
							});
						}
					});
				}
			}
		}
	};

	//show dialog box asking if the user wants to speak in the conversation
	private View.OnClickListener askForUsingMicOrNot = view -> {
		if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
			return;
		}
		View dialogView = getLayoutInflater().inflate(R.layout.alert_conversation_enable_speaking, null);
		ToggleButton convoSwitch = dialogView.findViewById(R.id.convoSwitch);
		TextView alertTextView = dialogView.findViewById(R.id.alertTextView);

		AlertDialog dialog = new AlertDialog.Builder(currentActivity).create();
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setView(dialogView);
		dialog.show();

		// The editor is applied with no changes; the toggle's first state comes from "convoSpeak",
		// which defaults to true when unset.
		speakPref = currentActivity.getSharedPreferences("userSettings", Context.MODE_PRIVATE);
		editor = speakPref.edit();
		editor.apply();
		convoSwitch.setChecked(speakPref.getBoolean("convoSpeak", true));


		alertTextView.setOnClickListener(view1 -> {
			// The comparison runs before the new value is stored, so it detects an actual change
			// of mode.
			if (convoSwitchEnabled != StoreRetrieveDetails.getInstance().convoSpeakEnabled()) {
				if (currentActivity != null) {
					if (countDownTimer != null)
						countDownTimer.cancel();
					currentActivity.finish();
					startActivity(currentActivity.getIntent());
				}
			}
			StoreRetrieveDetails.getInstance().setConvoSpeakEnabled(convoSwitchEnabled);
			dialog.dismiss();
			dialog.cancel();
		});

		// Only a tap on the switch updates convoSwitchEnabled; closing the dialog without touching
		// it keeps the value set in onCreateView.
		convoSwitch.setOnClickListener(view12 -> {
			if (!convoSwitch.isChecked()) {
				convoSwitch.setChecked(false);
				convoSwitchEnabled = false;
			} else {
				convoSwitch.setChecked(true);
				convoSwitchEnabled = true;
			}
		});
	};

	/**
	 * Removes the listeners as well as disabling the views, so no click reaches optionClicked.
	 * enableAllOptionButtons undoes both.
	 */
	private void disableAllOptionButtons() {
		opt1.setOnClickListener(null);
		opt2.setOnClickListener(null);
		opt3.setOnClickListener(null);
		opt1.setEnabled(false);
		opt2.setEnabled(false);
		opt3.setEnabled(false);
	}

	private void enableAllOptionButtons() {
		opt1.setOnClickListener(optionClicked);
		opt2.setOnClickListener(optionClicked);
		opt3.setOnClickListener(optionClicked);
		opt1.setEnabled(true);
		opt2.setEnabled(true);
		opt3.setEnabled(true);
	}

	/**
	 * Scales the options layout up fourfold over one second. When the vertical scale ends it asks
	 * the view model for a bonus and replaces this fragment in R.id.container with
	 * ConvoEndFragment, carrying the path, counters and retry flag. commitAllowingStateLoss allows
	 * the swap even after the activity has saved its state.
	 */
	private void callEndPage() {
		ObjectAnimator scalex = ObjectAnimator.ofFloat(optionsLayout, "scaleX", 4f);
		scalex.setDuration(1000);
		scalex.start();

		ObjectAnimator scaley = ObjectAnimator.ofFloat(optionsLayout, "scaleY", 4f);
		scaley.setDuration(1000);
		scaley.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				viewModel.checkBonus();
				ConvoEndFragment endFragment = new ConvoEndFragment();

				Bundle bundle = new Bundle();
				bundle.putString("convo_path", convoPath);
				bundle.putInt("click_count", click_count);
				bundle.putInt("wrongCount", wrongCount);
				bundle.putInt("totalCount", totalCount);
				bundle.putInt("nextCount", nextCount);
				bundle.putInt("correctAnswer", correctAnswer);
				bundle.putInt("mediumAnswer", mediumAnswer);
				bundle.putBoolean("isFromReview", false);
				bundle.putString("original_setId", originalSetId);
				bundle.putBoolean("retryClicked", retryClicked);
				endFragment.setArguments(bundle);
				if (currentActivity != null)
					currentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, endFragment).commitAllowingStateLoss();
			}
		});
		// If the animation cannot start, the end fragment is shown at once with a bundle that also
		// carries livesRemaining; on this path checkBonus is not called.
		try {
			scaley.start();
		} catch (Exception e) {
			e.printStackTrace();

			ConvoEndFragment endFragment = new ConvoEndFragment();
			Bundle bundle = new Bundle();
			bundle.putString("convo_path", convoPath);
			bundle.putInt("click_count", click_count);
			bundle.putInt("livesRemaining", viewModel.getLivesRemaining());
			bundle.putInt("wrongCount", wrongCount);
			bundle.putInt("totalCount", totalCount);
			bundle.putBoolean("isFromReview", false);
			bundle.putString("original_setId", originalSetId);
			bundle.putBoolean("retryClicked", retryClicked);
			endFragment.setArguments(bundle);
			if (currentActivity != null)
				currentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, endFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Ends the round visually. It fades the speak button, then over 600 ms shrinks the mic, the
	 * indicator and popup when alternativeConvo is "0", the cancel button and the energy timer.
	 * When the mic's vertical shrink ends, the chat view slides up and fades while the mic moves
	 * down, and when that slide ends callEndPage opens the end page. The chain is therefore
	 * endTranslateAll, then scaley's end, then the chat slide's end, then callEndPage.
	 */
	final void endTranslateAll() {
		speakCorrectButton.setAlpha(1.0f);
		speakCorrectButton.animate().alpha(0f).setDuration(1000).withLayer().start();

		ObjectAnimator scalex, scaley, optionBoxX, optionBoxY, gearScaleX, gearScaleY;
		scalex = ObjectAnimator.ofFloat(micButton, "scaleX", 0f);
		scalex.setDuration(600);
		scaley = ObjectAnimator.ofFloat(micButton, "scaleY", 0f);
		scaley.setDuration(600);

		if (alternativeConvo.equals("0")) {
			ObjectAnimator altOptionAnimX = ObjectAnimator.ofFloat(micIndicatingButton, "scaleX", 0f);
			altOptionAnimX.setDuration(600);
			ObjectAnimator altOptionAnimY = ObjectAnimator.ofFloat(micIndicatingButton, "scaleY", 0f);
			altOptionAnimY.setDuration(600);
			ObjectAnimator altOptionPopupX = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleX", 0);
			altOptionPopupX.setDuration(600);
			ObjectAnimator altOptionPopupY = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleY", 0);
			altOptionPopupY.setDuration(600);

			altOptionAnimX.start();
			altOptionAnimY.start();
			altOptionPopupX.start();
			altOptionPopupY.start();
		}

		optionBoxX = ObjectAnimator.ofFloat(cancelMicButton, "scaleX", 0f);
		optionBoxX.setDuration(600);
		optionBoxY = ObjectAnimator.ofFloat(cancelMicButton, "scaleY", 0f);
		optionBoxY.setDuration(600);

		gearScaleX = ObjectAnimator.ofFloat(energyTimerLayout, "scaleX", 0f);
		gearScaleX.setDuration(600);
		gearScaleY = ObjectAnimator.ofFloat(energyTimerLayout, "scaleY", 0f);
		gearScaleY.setDuration(600);

		scaley.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// A negative translation, the main layout's top minus the height of bothLayout,
				// moves the chat upward off its place.
				final ObjectAnimator scrollViewSlideDown = ObjectAnimator.ofFloat(chatScrollingView, "translationY", mainLayout.getTop() - bothLayout.getHeight());
				scrollViewSlideDown.setDuration(1000);

				chatScrollingView.setAlpha(1f);
				chatScrollingView.animate().alpha(0f).setDuration(1000).withLayer().start();

				ObjectAnimator optionsLayoutSlideDown = ObjectAnimator.ofFloat(micButton, "translationY", optionsLayout.getHeight());
				optionsLayoutSlideDown.setDuration(1000);

				scrollViewSlideDown.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						callEndPage();
					}

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);

						convoSlanting.setVisibility(View.VISIBLE);
						convoSlanting.setAlpha(0f);
						// The leftover controls are hidden after 1000 ms, matching the slide
						// duration.
						handler.postDelayed(() -> {
							micButton.setVisibility(View.GONE);

							if (alternativeConvo.equals("0")) {
								optionIndicatingPopup.setVisibility(View.GONE);
								micIndicatingButton.setVisibility(View.GONE);
							}
							energyTimerLayout.setVisibility(View.GONE);
							topProgressBar.setVisibility(View.GONE);
							progressTextConvo.setVisibility(View.GONE);
						}, 1000);
					}
				});

				try {
					scrollViewSlideDown.start();
					optionsLayoutSlideDown.start();
				} catch (Exception e) {
					e.printStackTrace();

					convoSlanting.setVisibility(View.VISIBLE);
					convoSlanting.setAlpha(0f);
					micButton.setVisibility(View.GONE);
					energyTimerLayout.setVisibility(View.GONE);
					if (alternativeConvo.equals("0")) {
						micIndicatingButton.setVisibility(View.GONE);
						optionIndicatingPopup.setVisibility(View.GONE);
					}
					callEndPage();
				}

			}
		});

		try {
			scalex.start();
			scaley.start();
			optionBoxX.start();
			optionBoxY.start();
			gearScaleX.start();
			gearScaleY.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the chosen option v with the result. It plays a sound for the status, vibrates for -1
	 * when vibration is enabled, and adds a coloured circle reveal and a result icon over the
	 * option's row. When the reveal ends, all rows slide out to the right. When it starts, the
	 * question bubble's outline takes the status. In speaking mode with alternativeConvo "0" the
	 * mic is also restored.
	 */
	private void finishAnim(View v, int answerStatus) {
		ImageView ans_icon = new ImageView(currentActivity);

		if (storeRetrieveDetails.convoSpeakEnabled() && alternativeConvo.equals("0")) {
			Picasso.get().load(R.drawable.ic_mic).into(micButton);
			micButton.setBackground(getResources().getDrawable(R.drawable.circle_button_blue));
			micButton.setVisibility(View.VISIBLE);
		}

		int col;
		// Status 1 is green with the correct icon; -1 is red with vibration; any other value is
		// yellow. Both non-correct statuses use the incorrect icon and raise wrongCount.
		if (answerStatus == 1) {
			Constants.playRawFile(R.raw.response_correct);
			col = Color.parseColor("#33cc33");
			Picasso.get().load(R.drawable.ic_correct_ans).into(ans_icon);
		} else if (answerStatus == -1) {
			wrongCount++;
			Constants.playRawFile(R.raw.button_negative_response);
			if (storeRetrieveDetails.vibEnabled()) {
				Vibrator vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
				if (vibrator != null)
					vibrator.vibrate(500);
			}
			col = Color.parseColor("#f44336");
			Picasso.get().load(R.drawable.ic_incorrect_ans).into(ans_icon);
		} else {
			wrongCount++;
			Constants.playRawFile(R.raw.button_neutral_response);
			col = Color.parseColor("#ffe400");
			Picasso.get().load(R.drawable.ic_incorrect_ans).into(ans_icon);
		}

		/*reveal the clicked option only*/
		int cx = v.getWidth() / 2;
		int cy = v.getHeight() / 2;

		FrameLayout.LayoutParams ans_icon_params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

		// ans_icon has not been measured yet, so getWidth() is 0 and the pivot x is 15; the pivot
		// y is half the option height minus 25.
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.ABSOLUTE, ans_icon.getWidth() / 2.0f + 15, ScaleAnimation.ABSOLUTE, v.getHeight() / 2f - 25);
		anim.setStartOffset(200);
		anim.setDuration(200);
		anim.setInterpolator(new LinearInterpolator());

		// The reveal and the icon are added to the row container, the option's parent's parent,
		// beside the option.
		ViewGroup parent = (ViewGroup) v.getParent().getParent();

		final ImageView viewReveal = new ImageView(currentActivity);
		viewReveal.setMinimumWidth(parent.getWidth());
		viewReveal.setMinimumHeight(parent.getHeight());
		viewReveal.setVisibility(View.INVISIBLE);
		viewReveal.setImageResource(R.drawable.circle);
		ans_icon_params.setMargins(0, 20, 0, 20);

		parent.addView(viewReveal);
		parent.addView(ans_icon, ans_icon_params);

		// SRC_OVER paints the chosen colour over the circle drawable.
		viewReveal.getDrawable().setColorFilter(col, PorterDuff.Mode.SRC_OVER);

		float finalRadius = cx;

		try {
			SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(viewReveal, cx, cy, 0, finalRadius);
			revealAnimator.setDuration(400);
			revealAnimator.setStartDelay(100);
			revealAnimator.start();
			ans_icon.startAnimation(anim);
			revealAnimator.addListener(new SupportAnimator.AnimatorListener() {
				@Override
				public void onAnimationCancel() {
				}

				@Override
				public void onAnimationEnd() {
					for (int i1 = 0; i1 < optionsLay.getChildCount(); i1++) { //for each of the options
						// Each row slides right by the container's right edge plus its own width,
						// far enough to leave the screen, starting at 100, 200 and 300 ms.
						ObjectAnimator barAnimB = ObjectAnimator.ofFloat(optionsLay.getChildAt(i1), "translationX", 0, optionsLay.getRight() + optionsLay.getChildAt(i1).getWidth());
						barAnimB.setDuration(500);
						barAnimB.setStartDelay(100 * (i1 + 1));//time between animation of each element
						barAnimB.start();
						// Only the last row gets the listener, so the reveal and icon are hidden
						// once the final row is out.
						if (i1 + 1 == optionsLay.getChildCount())
							//hide the reveal and the icon after the last option slid out
							barAnimB.addListener(new AnimatorListenerAdapter() {
								@Override
								public void onAnimationEnd(Animator animation) {
									super.onAnimationEnd(animation);
									viewReveal.setVisibility(View.GONE);
									ans_icon.setVisibility(View.GONE);
								}
							});
					}
				}

				@Override
				public void onAnimationRepeat() {
				}

				@Override
				public void onAnimationStart() {
					// The question being answered is normally the second-last child, with the
					// answer bubble last; if that cast fails, the third-last child is used.
					try {
						viewReveal.setVisibility(View.VISIBLE);
						//turn question layout's stroke will be green or red.
						((ChatQuestionBox) chatLayout.getChildAt(chatLayout.getChildCount() - 2)).setAnswerStatus(answerStatus);
					} catch (Exception e) {
						((ChatQuestionBox) chatLayout.getChildAt(chatLayout.getChildCount() - 3)).setAnswerStatus(answerStatus);
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles running out of lives. It disables the mic and speak buttons, shrinks the indicator
	 * and popup, hides the typed-result popup, and cancels and releases the recognizer. It closes
	 * an open recording, unlocks a badge if no answer was given, drains one more life from the
	 * energy bar and stops the timer. After 700 ms it hides the option rows and slides the chat
	 * up, and 500 ms later it slides in the walked-out panel with retry and exit.
	 */
	private void customerWalkedOut() {
		micButton.setOnClickListener(null);
		micButton.setEnabled(false);
		speakCorrectButton.setEnabled(false);

		try {
			if (alternativeConvo.equals("0")) {
				ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(micIndicatingButton, "scaleX", 0f);
				scaleDownX.setDuration(600);
				ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(micIndicatingButton, "scaleY", 0f);
				scaleDownY.setDuration(600);


				ObjectAnimator popupDownX = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleX", 0f);
				popupDownX.setDuration(600);
				ObjectAnimator popupDownY = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleY", 0f);
				popupDownY.setDuration(600);

				popupDownY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						optionIndicatingPopup.setVisibility(View.GONE);
						micIndicatingButton.setVisibility(View.GONE);
					}
				});
				scaleDownX.start();
				scaleDownY.start();
				popupDownX.start();
				popupDownY.start();
			}

			if (storeRetrieveDetails.convoSpeakEnabled()) {
				micButton.bringToFront();
				Picasso.get().load(R.drawable.ic_mic).into(micButton);
			}
			popupConvoLayout.setVisibility(View.GONE);
			popupContainer.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (sr != null) {
			try {
				sr.cancel();
				sr.destroy();
				// sr is nulled so later code creates a new recognizer instead of using a destroyed
				// one.
				sr = null;
			} catch (Exception e) {
				Timber.e(e);
			}

		}
		try {
			customer_walk = true;
			if (mic_clicked) {
				reverseRevealAnimation();
			}
			//unlock zzz badge
			if (viewModel.getLivesRemaining() <= 0 && click_count == 0) {
				// Unlocked only when lives ran out with no answer given since the round began or
				// was retried.
				CheckBadges.getInstance().unlockCommonBadges(this, "zzzBadge", Constants.getBadgePosition("zzzBadge"), 2131755106);
			}

			// One life's share: with max 40000 and 4 lives the bar drops by 10000.
			startProgressAnimation(convoEnergyView, convoEnergyView.getProgress() - convoEnergyView.getMax() / viewModel.getTotalLives());

			countDownTimer.cancel();

			if (mCallback != null) {
				mCallback.setPlayer1Visibility(View.INVISIBLE);
				mCallback.setPlayer2Visibility(View.INVISIBLE);
			}
			// These clear the first question and answer bubbles' children, the pair created in
			// beginConversation.
			if (chatQuestionBox != null)
				chatQuestionBox.removeAllViews();
			if (chatAnswerBox != null)
				chatAnswerBox.removeAllViews();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					optLayOne.setEnabled(false);
					optLayOne.setVisibility(View.GONE);

					optLayTwo.setEnabled(false);
					optLayTwo.setVisibility(View.GONE);

					optLayThree.setEnabled(false);
					optLayThree.setVisibility(View.GONE);

					handler.postDelayed(() -> {
						speakCorrectButton.setVisibility(View.GONE);
						//custom animation function; slide view left to right
						customerWalkedLay.setVisibility(View.VISIBLE);
						if (mCallback != null) {
							mCallback.setPlayer1Visibility(View.INVISIBLE);
							mCallback.setPlayer2Visibility(View.INVISIBLE);
						}
						// The panel's image, retry and exit buttons each slide from one panel
						// width to the left into place, started 0, 150 and 300 ms apart; the
						// buttons become visible when their own animation starts.
						final ObjectAnimator backRuleAnim = ObjectAnimator.ofFloat(rootView.findViewById(R.id.iamgeLay), "translationX", -customerWalkedLay.getWidth(), 0);
						backRuleAnim.setDuration(500);
						backRuleAnim.setInterpolator(new LinearInterpolator());

						final ObjectAnimator retryBtnAnim = ObjectAnimator.ofFloat(btnRetry, "translationX", -customerWalkedLay.getWidth(), 0);
						retryBtnAnim.setDuration(500);
						retryBtnAnim.setStartDelay(150);
						retryBtnAnim.setInterpolator(new LinearInterpolator());
						retryBtnAnim.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animator) {
								super.onAnimationStart(animator);
								btnRetry.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);

							}
						});


						final ObjectAnimator exitBtnAnim = ObjectAnimator.ofFloat(btnExit, "translationX", -customerWalkedLay.getWidth(), 0);
						exitBtnAnim.setDuration(500);
						exitBtnAnim.setStartDelay(300);
						exitBtnAnim.setInterpolator(new LinearInterpolator());
						exitBtnAnim.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animator) {
								super.onAnimationStart(animator);
								btnExit.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);

							}
						});

						try {
							exitBtnAnim.start();
							backRuleAnim.start();
							retryBtnAnim.start();
						} catch (Exception e) {
							e.printStackTrace();
							customerWalkedLay.setTranslationX(0);
						}
					}, 500);

					// The chat moves up by its own height. When it is out of view it is hidden and
					// a second badge is unlocked.
					final ObjectAnimator scrollViewSlideDown = ObjectAnimator.ofFloat(chatScrollingView, "translationY", mainLayout.getTop() - chatLayout.getHeight());
					scrollViewSlideDown.setDuration(1000);

					scrollViewSlideDown.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							chatLayout.setVisibility(View.GONE);
							CheckBadges.getInstance().unlockCommonBadges(ConversationFragment.this, "dontStopBelievingBadge", Constants.getBadgePosition("dontStopBelievingBadge"), 2131755028);

						}
					});

					try {
						scrollViewSlideDown.start();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 700);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the screen. It reads the intent extras and arguments, picks totalCount from the set
	 * id, loads the first question, binds the views, sets lives, wires retry and exit, sizes the
	 * timer by difficulty and adds the layout listeners that place controls once sizes are known.
	 * It then calls beginConversation. getQuestion must run before beginConversation because the
	 * first bubble shows openingQuestion.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_conversation, container, false);

		// get() is called at once, so the field holds a plain strong reference to the activity.
		currentActivity = new WeakReference<>(getActivity()).get();
		viewModel = new ViewModelProvider(currentActivity).get(ConversationViewModel.class);

		// Without extras the road-map position is 0 and the zone name and road-map set id are
		// empty.
		fromRoadMapPosition = currentActivity.getIntent().getExtras() != null ? currentActivity.getIntent().getExtras().getInt("fromRoadMapPosition") : 0;
		zoneName = currentActivity.getIntent().getExtras() != null ? currentActivity.getIntent().getExtras().getString("zoneName") : "";
		roadMapSetId = currentActivity.getIntent().getExtras() != null ? currentActivity.getIntent().getExtras().getString("roadMapSetId") : "";
		ttsManager = TTSManager.getInstance();
		AppCompatTextView username = currentActivity.findViewById(R.id.username);
		username.setVisibility(View.GONE);
		if (getArguments() != null) {
			originalSetId = getArguments().getString("original_setId");
			convoString = getArguments().getString("convo_string");
			alternativeConvo = getArguments().getString("alternativeConvo");
			if (alternativeConvo == null) {
				alternativeConvo = "0";
			}
		}

		storeRetrieveDetails = StoreRetrieveDetails.getInstance();
		convoSwitchEnabled = storeRetrieveDetails.convoSpeakEnabled();


		// substring(2, 4) needs a set id of at least four characters and throws otherwise. Sets
		// with "BL" at characters 2 and 3 get 5 turns, that is 4 answers, and all others 7.
		if (convoString != null && DatabaseHelper.getInstance().getAppSetID(convoString).substring(2, 4).equals("BL")) {
			totalCount = 5;
		} else {
			totalCount = 7;
		}

		// The user's voice uses the profile gender, or the stored gender when the profile has
		// none.
		genders = storeRetrieveDetails.getUserModelComplete().getGender();
		if (genders == null) {
			genders = storeRetrieveDetails.getUserGender();
		}
		handler = new Handler();

		getQuestion();

		chatScrollingView = rootView.findViewById(R.id.chatScrollingView);
		chatLayout = rootView.findViewById(R.id.leftright_layout);
		optionsLayout = rootView.findViewById(R.id.optionsLayout);
		convoSlanting = currentActivity.findViewById(R.id.main_top);
		mainLayout = rootView.findViewById(R.id.mainLayout);
		revealOptLayout = rootView.findViewById(R.id.reveal);
		micRevealLayout = rootView.findViewById(R.id.micReveal);
		optionsLay = rootView.findViewById(R.id.button_lay);
		customerWalkedLay = rootView.findViewById(R.id.customerWalk);
		optLayOne = rootView.findViewById(R.id.optLayOne);
		optLayTwo = rootView.findViewById(R.id.optLayTwo);
		optLayThree = rootView.findViewById(R.id.optLayThree);
		bothLayout = rootView.findViewById(R.id.bothLayout);
		convoLayout = rootView.findViewById(R.id.convoLayout);
		micButton = rootView.findViewById(R.id.mic);
		micIndicatingButton = rootView.findViewById(R.id.mic_indicating_one);
		cancelMicButton = rootView.findViewById(R.id.cancel_mic);
		Picasso.get().load(R.drawable.ic_incorrect_ans).into(cancelMicButton);
		Picasso.get().load(R.drawable.ic_mic).into(micButton);
		micButton.setOnClickListener(micClicked);

		// In tap mode with alternativeConvo "0" the big mic and cancel buttons are hidden.
		if (!storeRetrieveDetails.convoSpeakEnabled() && alternativeConvo.equals("0")) {
			micButton.setVisibility(View.GONE);
			cancelMicButton.setVisibility(View.GONE);
		}
		opt1 = rootView.findViewById(R.id.option1);
		opt2 = rootView.findViewById(R.id.option2);
		opt3 = rootView.findViewById(R.id.option3);
		person1 = currentActivity.findViewById(R.id.left_person);
		person2 = currentActivity.findViewById(R.id.right_person);
		answerSpoken = rootView.findViewById(R.id.main_text);
		tryAgain = rootView.findViewById(R.id.tryAgain);
		notOptionsText = rootView.findViewById(R.id.notOptionSpeak);
		speakCorrectButton = rootView.findViewById(R.id.correctSpeak);
		avLoadingIndicatorView = rootView.findViewById(R.id.avi);
		countDownBar = rootView.findViewById(R.id.countDownBarView);
		energyTimerLayout = rootView.findViewById(R.id.iconContainer);
		optionIndicatingPopup = rootView.findViewById(R.id.mic_indicating_popup);
		topProgressBar = rootView.findViewById(R.id.topProgressBar);
		progressTextConvo = rootView.findViewById(R.id.progressTextConvo);
		convoEnergyView = rootView.findViewById(R.id.convo_energy_view);
		circularProgressView = rootView.findViewById(R.id.circular_progress_bar);
		progressTextConvo.setText(String.format(Locale.US, "^\n%d/%d", topProgress, totalCount - 1));

		// Tap mode starts with 6 lives and speaking mode with 4 of 4. The one-shot mainLayout
		// layout listener further down sets both values to 4 once the first layout completes.
		if (!storeRetrieveDetails.convoSpeakEnabled()) {
			viewModel.setLivesRemaining(6);

		} else {
			viewModel.setLivesRemaining(4);
			viewModel.setTotalLives(4);
		}

		livesLeft = rootView.findViewById(R.id.lives_left);
		livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
		btnRetry = rootView.findViewById(R.id.btnRetry);

		// Retry slides the panel and its buttons out to the right. When the exit button's slide
		// ends, the panel is hidden and the chat scrolls to its top. One second later lives,
		// coins, counters and both bars are reset, the chat is emptied, the first question is
		// reloaded and the round begins again with retryClicked set. count is reset here, and
		// beginConversation then sets it to 1.
		btnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Constants.playRawFile(R.raw.button_ok);
				//custom animation function; slide view left to right
				final ObjectAnimator backRuleAnim = ObjectAnimator.ofFloat(rootView.findViewById(R.id.iamgeLay), "translationX", 0, customerWalkedLay.getWidth());
				backRuleAnim.setDuration(500);
				backRuleAnim.setInterpolator(new LinearInterpolator());

				final ObjectAnimator retryBtnAnim = ObjectAnimator.ofFloat(btnRetry, "translationX", 0, customerWalkedLay.getWidth());
				retryBtnAnim.setDuration(500);
				retryBtnAnim.setStartDelay(150);
				retryBtnAnim.setInterpolator(new LinearInterpolator());

				final ObjectAnimator exitBtnAnim = ObjectAnimator.ofFloat(btnExit, "translationX", 0, customerWalkedLay.getWidth());
				exitBtnAnim.setDuration(500);
				exitBtnAnim.setStartDelay(300);
				exitBtnAnim.setInterpolator(new LinearInterpolator());
				exitBtnAnim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);

						customerWalkedLay.setVisibility(View.GONE);

						convoSlanting.setVisibility(View.GONE);
						ObjectAnimator lookAnim = ObjectAnimator.ofInt(chatScrollingView, "scrollY", chatScrollingView.getChildAt(0).getTop());
						lookAnim.setDuration(500);
						lookAnim.start();

						handler.postDelayed(() -> {
							click_count = 0;
							if (!storeRetrieveDetails.convoSpeakEnabled()) {
								viewModel.setLivesRemaining(4);

							} else {
								micButton.bringToFront();
								Picasso.get().load(R.drawable.ic_mic).into(micButton);
								viewModel.setLivesRemaining(4);
								viewModel.setTotalLives(4);
							}
							livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
							viewModel.clearCoins();
							nextCount = 0;
							mediumAnswer = 0;
							correctAnswer = 0;
							countDownBar.setProgress(0);
							count = 0;
							// The energy bar is refilled to totalLives * 10000, which is its max
							// when totalLives has not changed.
							convoEnergyView.setProgress(viewModel.getTotalLives() * 10000);
							topProgressBar.setProgress(0);
							progressTextConvo.setX(0);
							progressTextConvo.setText(String.format(Locale.US, "^\n%d/%d", 0, totalCount - 1));
							topProgress = 0;
							// The top bar's max is set again from totalCount, 10000 units per
							// answer.
							topProgressBar.setMax((totalCount - 1) * 10000);
							chatLayout.removeAllViewsInLayout();
							chatLayout.setVisibility(View.VISIBLE);
							getQuestion();
							beginConversation();
							micButton.setOnClickListener(micClicked);
							retryClicked = true;
						}, 1000);
					}
				});

				try {
					backRuleAnim.start();
					retryBtnAnim.start();
					exitBtnAnim.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnExit = rootView.findViewById(R.id.btnExit);

		// Exit slides the panel out the same way and then runs endTranslateAll, so a lost round
		// still reaches the end page.
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Constants.playRawFile(R.raw.button_ok);

				final ObjectAnimator backRuleAnim = ObjectAnimator.ofFloat(rootView.findViewById(R.id.iamgeLay), "translationX", 0, customerWalkedLay.getWidth());
				backRuleAnim.setDuration(500);
				backRuleAnim.setInterpolator(new LinearInterpolator());

				final ObjectAnimator retryBtnAnim = ObjectAnimator.ofFloat(btnRetry, "translationX", 0, customerWalkedLay.getWidth());
				retryBtnAnim.setDuration(500);
				retryBtnAnim.setStartDelay(150);
				retryBtnAnim.setInterpolator(new LinearInterpolator());

				final ObjectAnimator exitBtnAnim = ObjectAnimator.ofFloat(btnExit, "translationX", 0, customerWalkedLay.getWidth());
				exitBtnAnim.setDuration(500);
				exitBtnAnim.setStartDelay(300);
				exitBtnAnim.setInterpolator(new LinearInterpolator());
				exitBtnAnim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						endTranslateAll();
					}
				});

				try {
					backRuleAnim.start();
					retryBtnAnim.start();
					exitBtnAnim.start();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Both bars use 10000 units per step: totalCount 7 gives a top max of 60000, and 4 lives
		// give an energy max and start of 40000.
		topProgressBar.setMax((totalCount - 1) * 10000);
		convoEnergyView.setMax(viewModel.getTotalLives() * 10000);//max as per lives
		convoEnergyView.setProgress(viewModel.getTotalLives() * 10000);

		// The difficulty text is matched by containment. If none of the three words matches,
		// totalTime stays 20000 and the countdown bar keeps the max from its layout.
		if (storeRetrieveDetails.getDifficultyLevel().contains("Easy")) {
			totalTime = 25000L;
			countDownBar.setMax(25000);
		} else if (storeRetrieveDetails.getDifficultyLevel().contains("Medium")) {
			totalTime = 20000L;
			countDownBar.setMax(20000);
		} else if (storeRetrieveDetails.getDifficultyLevel().contains("Hard")) {
			totalTime = 15000L;
			countDownBar.setMax(15000);
		}

		// Ticks every 10 ms and writes the remaining milliseconds into the countdown bar. On
		// expiry the view model records a timeout and the lives label is updated. With no lives
		// left the walk-out runs; otherwise one life's share of energy is drained and the timer
		// starts again for the same question.
		countDownTimer = new CountDownTimer(totalTime, 10) {
			@Override
			public void onTick(long millisUntilFinished) {
				countDownBar.setProgress((int) millisUntilFinished);
			}

			@Override
			public void onFinish() {
				countDownBar.setProgress(0);

				viewModel.handleTimeOut();

				livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

				if (viewModel.getLivesRemaining() <= 0) {
					countDownTimer.cancel();
					customerWalkedOut();
				} else {
					startProgressAnimation(convoEnergyView, (convoEnergyView.getProgress() - convoEnergyView.getMax() / viewModel.getTotalLives()));
					countDownTimer.start();
				}
			}
		};

		// This listener is never removed, so after every layout pass the chat scrolls to its
		// bottom over 500 ms and is resized. Example: a main layout 1000 px high gives a chat 560
		// px high and an answer text 200 px high.
		chatScrollingView.getViewTreeObserver().addOnGlobalLayoutListener(() -> chatScrollingView.post(() -> {

			final ObjectAnimator lookAnim = ObjectAnimator.ofInt(chatScrollingView, "scrollY", chatScrollingView.getChildAt(0).getBottom());
			lookAnim.setDuration(500);
			lookAnim.start();
			chatScrollingView.getLayoutParams().width = mainLayout.getWidth();
			chatScrollingView.getLayoutParams().height = (int) ((.56) * mainLayout.getHeight());
			answerSpoken.getLayoutParams().height = (int) (.2 * (mainLayout.getHeight()));
		}));
		// Runs once, removing itself, after the first layout. It sets lives to 4 of 4 and makes
		// the options layout half as tall as the main layout. It centres the mic, indicator and
		// cancel buttons at 57.5% of the main height: for 1000 px that is 500 + 75 = 575 minus
		// half the button height. The popup is placed at 500 minus a quarter of its height and the
		// energy timer is centred at 500.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				viewModel.setLivesRemaining(4);
				viewModel.setTotalLives(4);
				mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				optionsLayout.getLayoutParams().width = mainLayout.getWidth();
				optionsLayout.getLayoutParams().height = mainLayout.getHeight() / 2;
				micButton.setY((mainLayout.getHeight() * 50 / 100f) + (mainLayout.getHeight() * 15 / 2.0f / 100) - micButton.getHeight() / 2f);
				micButton.invalidate();
				micButton.requestLayout();

				micIndicatingButton.setY((mainLayout.getHeight() * 50 / 100f) + (mainLayout.getHeight() * 15 / 2.0f / 100) - micIndicatingButton.getHeight() / 2f);
				micIndicatingButton.invalidate();
				micIndicatingButton.requestLayout();

				optionIndicatingPopup.setY((mainLayout.getHeight() * 50 / 100f) - (optionIndicatingPopup.getHeight() / 2.0f) + (optionIndicatingPopup.getHeight() / 4f));
				optionIndicatingPopup.invalidate();
				optionIndicatingPopup.requestLayout();

				cancelMicButton.setY((mainLayout.getHeight() * 50 / 100f) + (mainLayout.getHeight() * 15 / 2.0f / 100) - cancelMicButton.getHeight() / 2f);
				cancelMicButton.invalidate();
				cancelMicButton.requestLayout();

				energyTimerLayout.setY(mainLayout.getHeight() * 50 / 100f - energyTimerLayout.getHeight() / 2f);
				energyTimerLayout.invalidate();
				energyTimerLayout.requestLayout();
			}
		});

		// Runs once. The option rows' top margin is the options layout's top plus half the energy
		// timer's height in tap mode, or plus the mic's height in speaking mode, and the bottom
		// margin grows by the _20sdp dimension.
		optionsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				optionsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) optionsLay.getLayoutParams();
				try {
					if (!storeRetrieveDetails.convoSpeakEnabled()) {
						marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
								optionsLayout.getTop() + energyTimerLayout.getHeight() / 2,
								marginLayoutParams.rightMargin,
								marginLayoutParams.bottomMargin + getResources().getDimensionPixelSize(R.dimen._20sdp));
					} else {
						marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
								optionsLayout.getTop() + micButton.getHeight(),
								marginLayoutParams.rightMargin,
								marginLayoutParams.bottomMargin + currentActivity.getResources().getDimensionPixelSize(R.dimen._20sdp));
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
				optionsLay.setLayoutParams(marginLayoutParams);

			}
		});

		beginConversation();
		return rootView;
	}

	/**
	 * Starts a round. It sets count to 1, picks the character voice, adds the first question and
	 * answer bubbles and, after layout, animates the two person figures from where they stand into
	 * the bubble icons. When the first figure arrives, the question text is shown and the options
	 * slide up 100 ms later. After the text is shown, the question is read aloud and the options
	 * load when speech ends, or after 3 s if TTS has not started.
	 */
	private void beginConversation() {
		circularProgressView.setVisibility(View.VISIBLE);
		count = 1;

		// The chat starts just below the progress label.
		chatScrollingView.setY(progressTextConvo.getBottom());

		// ConversationActivity.isMale picks the character's voice for questions; answers use
		// genders.
		if (ConversationActivity.isMale) {
			voiceGenders = "male";
		} else {
			voiceGenders = "female";
		}

		chatQuestionBox = new ChatQuestionBox(currentActivity);
		chatAnswerBox = new ChatAnswerBox(currentActivity);
		chatAnswerBox.setChatPersonIcon(mCallback.getUserCharacterID());
		chatQuestionBox.setQuestionText(openingQuestion);
		chatQuestionBox.setCharacter(mCallback.getCharacter());
		chatQuestionBox.setClickable(true);
		chatQuestionBox.setChatQuestionListener(new ChatQuestionListener() {
			@Override
			public void afterQuestionTextShown(String questionText) {

				// Fallback: if TTS has not started within 3 s, the spinner is hidden, options load
				// when lives remain and TTS is stopped. If TTS did start, speakingWorked is true,
				// this does nothing and the end-of-speech callback loads the options.
				handler.postDelayed(() -> {
					if (!speakingWorked) { //if speaking did not work
						circularProgressView.setVisibility(View.GONE);
						if (viewModel.getLivesRemaining() > 0) {
							chatAnswerBox.expandBubble();
							loadOptions();
						}

						if (ttsManager != null) {
							ttsManager.stop();
						}
					}
				}, 3000);

				if (ttsManager != null) {
					ttsManager.speak(questionText, voiceGenders, 1f, new TTSManager.MyUtteranceListener() {
						@Override
						public void onEndOfSpeech(String str) {
							speaking = false;
							// Options load only while lives remain; a walk-out during speech skips
							// them.
							if (viewModel.getLivesRemaining() > 0) {
								currentActivity.runOnUiThread(() -> {
									chatQuestionBox.setOnClickListener(hear_question);
									chatAnswerBox.expandBubble();
									loadOptions();
								});
							}
						}

						@Override
						public void onErrorInSpeech(String error_description) {
							speaking = false;
						}

						@Override
						public void onStartOfSpeech(String error_description) {
							speaking = true;
							// The first start of speech fixes the round to TTS pacing.
							speakingWorked = true;
							handler.removeCallbacks(run);
							currentActivity.runOnUiThread(() -> circularProgressView.setVisibility(View.GONE));
						}
					});
				}
			}
		});
		speakCorrectButton.setEnabled(false);
		chatLayout.addView(chatQuestionBox);
		chatLayout.addView(chatAnswerBox);

		// Runs once after the bubbles are laid out, since screen positions are only known then.
		chatLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				chatLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				optionsLayout.getLayoutParams().width = mainLayout.getWidth();
				optionsLayout.getLayoutParams().height = mainLayout.getHeight() / 2;

				int[] questionIconLocation = new int[2];
				chatQuestionBox.getChatPersonIcon().getLocationOnScreen(questionIconLocation);
				int[] person1Location = new int[2];
				person1.getLocationOnScreen(person1Location);

				int[] answerIconLocation = new int[2];
				chatAnswerBox.getChatPersonIcon().getLocationOnScreen(answerIconLocation);
				int[] person2Location = new int[2];
				person2.getLocationOnScreen(person2Location);
				AnimationSet s = new AnimationSet(true);
				// Each figure moves by the difference between its screen position and its bubble
				// icon's position while shrinking from 1.5x to 1x about its centre; fillAfter
				// keeps it at the icon.
				TranslateAnimation anim = new TranslateAnimation(0, questionIconLocation[0] - person1Location[0], 0, questionIconLocation[1] - person1Location[1]);
				ScaleAnimation anim1 = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, person1.getWidth() / 2f, person1.getHeight() / 2f);
				//gone in 1 sec
				s.setDuration(1000);
				s.setFillAfter(true);
				s.setInterpolator(new AccelerateDecelerateInterpolator());

				s.addAnimation(anim);
				s.addAnimation(anim1);

				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// The second figure starts when the first does, offset by 200 ms, and the
						// background fades in at the same moment.
						try {
							bgFadeIn();
							mCallback.setPlayer1Visibility(View.VISIBLE);
							mCallback.setPlayer2Visibility(View.VISIBLE);

							AnimationSet s = new AnimationSet(true);
							TranslateAnimation anim = new TranslateAnimation(0, answerIconLocation[0] - person2Location[0], 0, answerIconLocation[1] - person2Location[1]);
							ScaleAnimation anim1 = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, person2.getWidth() / 2f, person2.getHeight() / 2f);
							//gone in 1 sec
							s.setDuration(1000);
							s.setFillAfter(true); //won't go back to original position
							s.setStartOffset(200);
							s.setInterpolator(new AccelerateDecelerateInterpolator());
							s.addAnimation(anim);
							s.addAnimation(anim1);
							person2.startAnimation(s); //start animation 2
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						chatQuestionBox.showQuestionText();


						// The options slide up 100 ms after the question text appears, unless the
						// customer has already walked out.
						handler.postDelayed(() -> {
							if (!customer_walk) {
								showOptions();
							}

							topProgressBar.setVisibility(View.VISIBLE);
							progressTextConvo.setVisibility(View.VISIBLE);
						}, 100);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});

				person1.startAnimation(s);  //start animation 1
			}
		});
	}

	private void bgFadeIn() {
		convoLayout.setVisibility(View.VISIBLE);
		convoLayout.animate().alpha(1f).setDuration(600).withLayer().start();
	}

	/**
	 * Fades the slanted header and slides the options layout up from below the screen. When the
	 * slide ends, it shows the controls for the current mode and pops the mic, cancel button,
	 * energy timer and, with alternativeConvo "0", the indicator and popup up from zero scale
	 * about their centres.
	 */
	private void showOptions() {
		convoSlanting.setVisibility(View.VISIBLE);
		try {
			convoSlanting.setAlpha(1f);
			convoSlanting.animate().alpha(0f).setStartDelay(400).setDuration(1000).withLayer().start();
			// Starting at the main layout's bottom plus the options height puts the layout fully
			// off screen before it slides to 0.
			ObjectAnimator optionsSlideUp = ObjectAnimator.ofFloat(optionsLayout, "translationY", mainLayout.getBottom() + optionsLayout.getHeight(), 0f);
			optionsSlideUp.setDuration(800);
			optionsSlideUp.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					if (!storeRetrieveDetails.convoSpeakEnabled()) {
						energyTimerLayout.setVisibility(View.VISIBLE);
						if (alternativeConvo.equals("0")) {
							micIndicatingButton.setVisibility(View.VISIBLE);
							Picasso.get().load(R.drawable.ic_mic).into(micIndicatingButton);
							optionIndicatingPopup.setVisibility(View.GONE);
						}
						micButton.setVisibility(View.GONE);
						cancelMicButton.setVisibility(View.GONE);
					} else {
						if (alternativeConvo.equals("0")) {
							optionIndicatingPopup.setVisibility(View.VISIBLE);
							micIndicatingButton.setVisibility(View.GONE);
						}
						// In speaking mode lives are set to 4, and the mic is shown without a
						// listener until loadOptions attaches micClicked.
						viewModel.setLivesRemaining(4);
						micButton.setVisibility(View.VISIBLE);
						micButton.setOnClickListener(null);
						cancelMicButton.setVisibility(View.VISIBLE);
						energyTimerLayout.setVisibility(View.VISIBLE);
					}
					revealOptLayout.setVisibility(View.VISIBLE);

					//scale the buttons up from their centres
					ObjectAnimator micScaleX = ObjectAnimator.ofFloat(micButton, "scaleX", 0f, 1f);
					ObjectAnimator micScaleY = ObjectAnimator.ofFloat(micButton, "scaleY", 0f, 1f);
					ObjectAnimator micCenterX = ObjectAnimator.ofFloat(micButton, "pivotX", micButton.getWidth() / 2f);
					ObjectAnimator micCenterY = ObjectAnimator.ofFloat(micButton, "pivotY", micButton.getHeight() / 2f);

					if (alternativeConvo.equals("0")) {
						ObjectAnimator indicatingScaleX = ObjectAnimator.ofFloat(micIndicatingButton, "scaleX", 0f, 1f);
						ObjectAnimator indicatingScaleY = ObjectAnimator.ofFloat(micIndicatingButton, "scaleY", 0f, 1f);
						ObjectAnimator indicatingCenterX = ObjectAnimator.ofFloat(micIndicatingButton, "pivotX", micIndicatingButton.getWidth() / 2f);
						ObjectAnimator indicatingCenterY = ObjectAnimator.ofFloat(micIndicatingButton, "pivotY", micIndicatingButton.getHeight() / 2f);
						ObjectAnimator popupScaleX = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleX", 0f, 1f);
						ObjectAnimator popupScaleY = ObjectAnimator.ofFloat(optionIndicatingPopup, "scaleY", 0f, 1f);
						ObjectAnimator popupCenterX = ObjectAnimator.ofFloat(optionIndicatingPopup, "pivotX", optionIndicatingPopup.getWidth() / 2f);
						ObjectAnimator popupCenterY = ObjectAnimator.ofFloat(optionIndicatingPopup, "pivotY", optionIndicatingPopup.getHeight() / 2f);
						indicatingScaleX.start();
						indicatingScaleY.start();
						indicatingCenterX.start();
						indicatingCenterY.start();
						popupScaleX.start();
						popupScaleY.start();
						popupCenterX.start();
						popupCenterY.start();
					}

					ObjectAnimator cancelScaleX = ObjectAnimator.ofFloat(cancelMicButton, "scaleX", 0f, 1f);
					ObjectAnimator cancelScaleY = ObjectAnimator.ofFloat(cancelMicButton, "scaleY", 0f, 1f);
					// The cancel button's pivot uses the mic's size; both buttons are placed at
					// the same spot in onCreateView.
					ObjectAnimator cancelCenterX = ObjectAnimator.ofFloat(cancelMicButton, "pivotX", micButton.getWidth() / 2f);
					ObjectAnimator cancelCenterY = ObjectAnimator.ofFloat(cancelMicButton, "pivotY", micButton.getHeight() / 2f);
					ObjectAnimator gearScaleX = ObjectAnimator.ofFloat(energyTimerLayout, "scaleX", 0f, 1f);
					ObjectAnimator gearScaleY = ObjectAnimator.ofFloat(energyTimerLayout, "scaleY", 0f, 1f);
					ObjectAnimator gearCenterX = ObjectAnimator.ofFloat(energyTimerLayout, "pivotX", energyTimerLayout.getWidth() / 2f);
					ObjectAnimator gearCenterY = ObjectAnimator.ofFloat(energyTimerLayout, "pivotY", energyTimerLayout.getHeight() / 2f);
					// Only the mic's horizontal scale has the one-second overshoot; the other
					// animators use the default duration.
					micScaleX.setDuration(1000);
					micScaleX.setInterpolator(new OvershootInterpolator());
					try {
						micScaleX.start();
						micScaleY.start();
						micCenterX.start();
						micCenterY.start();
						gearScaleX.start();
						gearScaleY.start();
						gearCenterX.start();
						gearCenterY.start();
						cancelScaleX.start();
						cancelScaleY.start();
						cancelCenterX.start();
						cancelCenterY.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAnimationStart(Animator animation) {
					optionsLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			optionsSlideUp.start();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the red recording reveal by shrinking its circle from the larger dimension of
	 * convoLayout to 0 over 700 ms. After 700 ms it raises the mic with its icon, hides the reveal
	 * and moves the mic back along an arc to the cancel button's position. When the arc ends it
	 * reattaches micClicked, clears the recording and walk-out flags and re-enables both speak
	 * buttons.
	 */
	private void reverseRevealAnimation() {
		tryAgain.setVisibility(View.GONE);
		answerSpoken.setVisibility(View.INVISIBLE);
		notOptionsText.setVisibility(View.GONE);
		avLoadingIndicatorView.setVisibility(View.GONE);
		rootView.findViewById(R.id.micReveal).setBackgroundColor(Color.parseColor("#FF275C"));
		int cx = (convoLayout.getWidth() / 2);
		int cy = (convoLayout.getHeight() / 2);

		// From the centre, a radius equal to the larger side covers the whole layout: for 1080 x
		// 1800 the circle at (540, 900) starts at radius 1800.
		int finalRadius = (Math.max(convoLayout.getWidth(), convoLayout.getHeight()));
		try {

			anim = ViewAnimationUtils.createCircularReveal(micRevealLayout, cx, cy, finalRadius, 0);
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.setDuration(700);
			// The cancel listener is removed so the reveal cannot be closed twice;
			// optionLayoutReveal attaches it again.
			cancelMicButton.setOnClickListener(null);
			anim.start();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					micButton.bringToFront();
					Picasso.get().load(R.drawable.ic_mic).into(micButton);
					if (storeRetrieveDetails.convoSpeakEnabled()) { //allow clicking
						speakCorrectButton.setEnabled(true);
					}
					micRevealLayout.setVisibility(View.INVISIBLE);
					opt1.setClickable(true);
					opt2.setClickable(true);
					opt3.setClickable(true);

					//move the mic button back in an arc
					ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(micButton, cancelMicButton, 270, Side.LEFT);
					arcAnimator.setDuration(600);
					arcAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
					arcAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							micButton.setOnClickListener(micClicked);
							record_cancel = false;
							mic_againClick = false;
							mic_clicked = false;
							customer_walk = false;
							speakCorrectButton.setEnabled(true);
							micButton.setEnabled(true);
						}
					});
					arcAnimator.start();
				}
			}, 700);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*Reveal the layout containing the tryagain, type an answer text*/
	private void optionLayoutReveal() {

		int cx = (convoLayout.getWidth() / 2);
		int cy = (convoLayout.getHeight() / 2);

		int finalRadius = (Math.max(convoLayout.getWidth(), convoLayout.getHeight()));

		micRevealLayout.setBackgroundColor(Color.parseColor("#FF275C"));
		anim = ViewAnimationUtils.createCircularReveal(micRevealLayout, cx, cy, 0, finalRadius);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setDuration(700);
		anim.addListener(new SupportAnimator.AnimatorListener() {
			@Override
			public void onAnimationCancel() {
			}

			@Override
			public void onAnimationEnd() { //recognize speech here
				cancelMicButton.setOnClickListener(cancelRecording);
				opt1.setClickable(true);
				opt2.setClickable(true);
				opt3.setClickable(true);
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						askForOfflineSpeechInput();
						avLoadingIndicatorView.setVisibility(View.VISIBLE);
					} else {
						if (Constants.isNetworkAvailable()) {
							// If the voice activity is not found, the reveal is closed and the
							// timer cancelled, but startSpeechRecognizer is still called; without
							// network a toast is shown and the reveal closes after 300 ms.
							if (!voiceSearchExists()) {
								reverseRevealAnimation();
								countDownTimer.cancel();
							}
							startSpeechRecognizer();
						} else {
							ToastCompat.makeText(currentActivity, getString(R.string.pref_is_network_available), Toast.LENGTH_SHORT).show();
							handler.postDelayed(() -> reverseRevealAnimation(), 300);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAnimationRepeat() {
			}

			@Override
			public void onAnimationStart() {
				if (click_count < 1) {
					mCallback.setPlayer1Visibility(View.INVISIBLE);
					mCallback.setPlayer2Visibility(View.INVISIBLE);
					chatAnswerBox.getChatPersonIcon().setVisibility(View.VISIBLE);
					chatQuestionBox.getChatPersonIcon().setVisibility(View.VISIBLE);
				}
				micRevealLayout.setVisibility(View.VISIBLE);
			}
		});


		try {
			anim.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the options of the first turn from getQuestion's texts. Tags are convoString followed
	 * by a digit with no dot, so the second question is read at convoString + "1a" and the like;
	 * later turns use the dotted form from loadNextOptions. Tap mode shuffles three slots, or two
	 * when optionCount is 2; speaking mode uses slot option1 only. The rows slide in, and each
	 * row's first child is enabled and shown 20 ms after its start delay. Finally the mic
	 * listener, the option listeners and the countdown are set.
	 */
	private void loadOptions() {
		micButton.setEnabled(true);

		if (!storeRetrieveDetails.convoSpeakEnabled()) {
			try {
				//texts assigned to option1, option2 and option3
				Collections.shuffle(options);
				int i = 0;
				for (int currIndex = 0; currIndex < 3; currIndex++) {
					int option = options.get(currIndex);
					char character = chara.get(i);

					int optionId = currentActivity.getResources().getIdentifier("option" + option, "id", currentActivity.getPackageName());

					if (character == 'a') {
						opt1 = rootView.findViewById(optionId);
						opt1.setText(correct_ans);
						opt1.setTag(convoString + "1");
						((View) opt1.getParent().getParent()).setVisibility(View.VISIBLE);
					} else if (character == 'b') {
						//option2
						opt2 = rootView.findViewById(optionId);
						opt2.setText(medium_ans);
						opt2.setTag(convoString + "2");
						((View) opt2.getParent().getParent()).setVisibility(View.VISIBLE);
					} else if (character == 'c') {
						opt3 = rootView.findViewById(optionId);
						if (optionCount != 2) {
							opt3.setText(wrong_ans);
							opt3.setTag(convoString + "3");
							((View) opt3.getParent().getParent()).setVisibility(View.VISIBLE);
						} else {
							((View) opt3.getParent().getParent()).setVisibility(View.GONE);
						}
					}
					i++;
				}

				optionsLay.setVisibility(View.VISIBLE);//shows all the options

				if (alternativeConvo.equals("0")) {
					micIndicatingButton.setVisibility(View.VISIBLE);
					// In tap mode the small mic indicator opens the speaking-mode dialog.
					micIndicatingButton.setOnClickListener(askForUsingMicOrNot);
					optionIndicatingPopup.setVisibility(View.GONE);
				}
				speakCorrectButton.setVisibility(View.GONE);
				//sliding layout code
				for (int i1 = 0; i1 < optionsLay.getChildCount(); i1++) {
					final FrameLayout fl = (FrameLayout) optionsLay.getChildAt(i1);
					// setX places the row off screen before the animation runs, so it does not
					// flash at its final place.
					fl.setX(optionsLay.getLeft() - fl.getWidth());
					final ObjectAnimator barAnim = ObjectAnimator.ofFloat(fl, "translationX", optionsLay.getLeft() - fl.getWidth(), 0);
					barAnim.setDuration(500);
					barAnim.setStartDelay(i1 * 100);
					optionsLay.invalidate();
					try {
						barAnim.start();
					} catch (Exception e) {
						e.printStackTrace();
						fl.setVisibility(View.VISIBLE);
						fl.setTranslationX(0);
					}

					new Handler().postDelayed(() -> {
						fl.getChildAt(0).setEnabled(true);
						fl.getChildAt(0).setVisibility(View.VISIBLE);
					}, (i1 * 100 + 20));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			int i = 0;
			int option = 1;
			char character = chara.get(i);

			int optionId = currentActivity.getResources().getIdentifier("option" + option, "id", currentActivity.getPackageName());

			if (character == 'a') {
				opt1 = rootView.findViewById(optionId);
				opt1.setText(correct_ans);
				opt1.setTag(convoString + "1");
				optionsLay.setVisibility(View.VISIBLE);
				if (alternativeConvo.equals("0")) {
					micIndicatingButton.setVisibility(View.GONE);
					optionIndicatingPopup.setVisibility(View.VISIBLE);
					// In speaking mode the popup opens the same dialog.
					optionIndicatingPopup.setOnClickListener(askForUsingMicOrNot);
				}

				micButton.bringToFront();
				Picasso.get().load(R.drawable.ic_mic).into(micButton);
				speakCorrectButton.setVisibility(View.VISIBLE);
				speakCorrectButton.setOnClickListener(speakCorrectClick);
				speakCorrectButton.setEnabled(true);
				((View) opt1.getParent().getParent()).setVisibility(View.VISIBLE);
				opt2.setVisibility(View.GONE);
				((View) opt3.getParent().getParent()).setVisibility(View.GONE);
			}

			for (int i1 = 0; i1 < optionsLay.getChildCount(); i1++) {
				final FrameLayout fl = (FrameLayout) optionsLay.getChildAt(i1);
				fl.setX(optionsLay.getLeft() - fl.getWidth());
				final ObjectAnimator barAnim = ObjectAnimator.ofFloat(fl, "translationX", optionsLay.getLeft() - fl.getWidth(), 0);
				barAnim.setDuration(500);
				barAnim.setStartDelay(i1 * 100);
				optionsLay.invalidate();
				try {
					barAnim.start();
				} catch (Exception e) {
					e.printStackTrace();
					fl.setVisibility(View.VISIBLE);
					fl.setTranslationX(0);
				}

				new Handler().postDelayed(() -> {
					fl.getChildAt(0).setEnabled(true);
					fl.getChildAt(0).setVisibility(View.VISIBLE);
				}, (i1 * 100 + 20));
			}
		}

		micButton.setOnClickListener(micClicked);
		enableAllOptionButtons();
		countDownTimer.start();
	}

	/**
	 * Reads the opening question at key convoString and its three answers at convoString + "1",
	 * "2" and "3", and sets convoPath to convoString. If reading the third answer throws,
	 * wrong_ans is null and optionCount becomes 2.
	 */
	private void getQuestion() {
		db = DatabaseHelper.getInstance();
		//assigning database references

		openingQuestion = db.getData(convoString);
		convoPath = convoString;
		correct_ans = db.getData(convoString + "1"); //convoString is the selected question
		medium_ans = db.getData(convoString + "2");
		try {
			wrong_ans = db.getData(convoString + "3");
		} catch (Exception e) {
			e.printStackTrace();
			wrong_ans = null;
			optionCount = 2;
		}

	}

	/**
	 * Reposts run, which calls this method again, so the pair repeats every 100 ms until the
	 * callbacks are removed.
	 */
	private void handleSpeaking() {
		handler.postDelayed(run, 100);
	}

	/**
	 * Prepares another recording attempt after an unusable result. It shows the retry hint for the
	 * mode, sets tryAgain visible, reattaches the mic listener and icon, and closes the reveal
	 * only when the recording was cancelled.
	 */
	private void micAgainClicked() {
		mic_againClick = true;
		notOptionsText.setVisibility(View.VISIBLE);
		avLoadingIndicatorView.setVisibility(View.GONE);
		if (!storeRetrieveDetails.convoSpeakEnabled()) {
			notOptionsText.setText(getResources().getText(R.string.text_try_again));

		} else {
			tryAgain.setVisibility(View.GONE);
			notOptionsText.setText(getResources().getText(R.string.speaking_hint));
		}
		tryAgain.setVisibility(View.VISIBLE);
		micButton.setOnClickListener(micClicked);
		Picasso.get().load(R.drawable.ic_mic).into(micButton);
		if (record_cancel)
			reverseRevealAnimation();
	}

	/**
	 * Starts in-app speech recognition. It needs recognition to be available and at least one
	 * installed RecognitionService. A previous recognizer is destroyed first, so one instance
	 * listens at a time. If the first search package checked is installed, its recognition service
	 * component is used; otherwise, when the second package is installed, the default service is
	 * used; otherwise a toast is shown. With no services it falls back to the recognition
	 * activity.
	 */
	private void askForOfflineSpeechInput() {
		try {
			if (SpeechRecognizer.isRecognitionAvailable(currentActivity)) {

				List<ResolveInfo> recognitionServices = ApplicationClass.getContext().getPackageManager().queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), 0);
				if (recognitionServices.size() > 0) {

					if (sr != null) {
						sr.destroy();
						sr = null;
					}
					Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
					intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
					// Up to three results are requested, but answerMatcher and showDialogToType
					// use only the first.
					intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

					if (Constants.isAppInstalled("com.google.android.googlequicksearchbox")) {
						sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext(), ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
						sr.setRecognitionListener(new SpeechListener());
						sr.startListening(intent);
					} else if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {

						sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext());
						sr.setRecognitionListener(new SpeechListener());
						sr.startListening(intent);
					} else {
						ToastCompat.makeText(currentActivity, "Package not installed", Toast.LENGTH_SHORT).show();
					}
				} else {
					startSpeechRecognizer();
				}
			} else {
				ToastCompat.makeText(currentActivity, "Speech to text not available", Toast.LENGTH_SHORT).show();
			}
		} catch (ActivityNotFoundException a) {
			a.printStackTrace();
		}
	}


	/**
	 * Returns true only when the named search package is installed and a launcher activity with
	 * the named voice search class exists; otherwise false.
	 */
	private boolean voiceSearchExists() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		boolean requiredAppInstalled = false;
		List<PackageInfo> installedPackages = currentActivity.getPackageManager().getInstalledPackages(0);
		List<ResolveInfo> launcherActivities = currentActivity.getPackageManager().queryIntentActivities(mainIntent, 0);

		for (PackageInfo packageInfo : installedPackages) {

			String value = packageInfo.applicationInfo.packageName;
			if (value != null) {
				if (value.equals("com.google.android.googlequicksearchbox")) {
					requiredAppInstalled = true;
					break;
				}
			}
		}

		if (requiredAppInstalled) {
			for (ResolveInfo resolveInfo : launcherActivities) {
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				if (activityInfo == null) {
					continue;
				}
				String activityName = activityInfo.name;
				if (activityName != null) {
					String desiredActivityName = "com.google.android.googlequicksearchbox.VoiceSearchActivity";
					if (activityName.equals(desiredActivityName)) {
						return true;
					}
				}
			}
		} else {
			return false;
		}

		return false;
	}

	/**
	 * Launches the system speech recognition activity with request code 3000, which
	 * onActivityResult handles. If no activity can take the intent, it opens the store listing of
	 * whichever of the two search packages is installed, preferring the first, and opens nothing
	 * when neither is. A web store address is used when no app handles the market scheme.
	 */
	private void startSpeechRecognizer() {

		final Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, currentActivity.getString(R.string.speech_prompt));
		try {
			currentActivity.startActivityForResult(speechIntent, 3000);
		} catch (ActivityNotFoundException a) {
			a.printStackTrace();

			//offer the store page of an installable speech app
			String packageName = "com.google.android.googlequicksearchbox";
			if (!Constants.isAppInstalled(packageName)) {
				if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
					packageName = "com.google.android.apps.searchlite";
				} else {
					packageName = "";
				}
			}
			if (!packageName.equals("")) {
				try {
					currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		}
	}

	/**
	 * Speaking-mode result screen. It closes the reveal, restores the mic and stops the timer.
	 * After 1.3 s it shows a popup over a blurred screenshot, highlights the words of the correct
	 * answer that match the first result and animates a percentage ring. One button submits the
	 * correct answer with that percentage to answerMatcher; the other starts a new recording.
	 */
	private void showDialogToType(final ArrayList<String> responses) {
		reverseRevealAnimation();
		micButton.bringToFront();
		Picasso.get().load(R.drawable.ic_mic).into(micButton);
		countDownTimer.cancel();
		try {
			handler.postDelayed(() -> {
				popupConvoLayout = rootView.findViewById(R.id.popupConvoLayout);
				popupContainer = rootView.findViewById(R.id.popupContainer);
				percentageText = rootView.findViewById(R.id.percentageText);
				popupConvoLayout.setVisibility(View.VISIBLE);

				ImageView fastBlurView = rootView.findViewById(R.id.fastblurView);
				fastBlurView.setImageBitmap(null);
				Rect rect = new Rect();
				ViewGroup window = (ViewGroup) currentActivity.getWindow().getDecorView();
				window.getWindowVisibleDisplayFrame(rect);

				// Blurring runs only on API 23 and above with a captured bitmap, which is recycled
				// after use; otherwise, or on failure, a translucent black background is used.
				Bitmap rectBitmap = Util.drawViewToBitmap(window, rect.right, rect.bottom, rect.left, rect.top, 3);
				try {
					if (rectBitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						fastBlurView.setImageBitmap(Blur.apply(rectBitmap));
						rectBitmap.recycle();
					} else {
						fastBlurView.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.blackAlpha));
					}
				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
					fastBlurView.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.blackAlpha));
				}

				popupContainer.setVisibility(View.VISIBLE);
				LinearLayout tryOtherOption = rootView.findViewById(R.id.tryOtherOption);
				LinearLayout acceptHighTouch = rootView.findViewById(R.id.acceptHighTouch);
				TextView speakingText = rootView.findViewById(R.id.speakingText);
				ImageView retryIcon = rootView.findViewById(R.id.retryIcon);
				ImageView acceptIcon = rootView.findViewById(R.id.acceptIcon);

				Picasso.get().load(R.drawable.ic_thumbsup).into(acceptIcon);
				Picasso.get().load(R.drawable.ic_try_again).into(retryIcon);

				String responseStr = "";
				int percentageMatched = 0;
				// With no results, an empty string is scored.
				if (responses != null && responses.size() > 0) {
					responseStr = responses.get(0);
					Timber.tag("responses").i("%s %s", responses.get(0), responses.size());
				}
				// Constants.matching returns a SparseArray whose first key is read as the match
				// percentage and whose first value as the list of matched word strings.
				SparseArray<ArrayList<String>> percentages = Constants.matching(correct_ans.toLowerCase(Locale.ENGLISH), responseStr.toLowerCase(Locale.ENGLISH));
				percentageMatched = percentages.keyAt(0);

				int arrSize = percentages.valueAt(0).size();
				SpannableStringBuilder stringToHighLight = new SpannableStringBuilder(correct_ans);

				//highlight every whole-word occurrence of the matched parts
				for (int i = 0; i < arrSize; i++) {
					String matchingStr = String.valueOf(percentages.valueAt(0).get(i));
					if (matchingStr.trim().equals("")) {
						continue;
					}

					int startPos = correct_ans.toLowerCase(Locale.ENGLISH).indexOf(matchingStr.trim());
					while (startPos >= 0) {
						if (startPos != 0 && Character.isLetterOrDigit(correct_ans.charAt(startPos - 1))) {
							startPos = correct_ans.toLowerCase(Locale.ENGLISH).indexOf(matchingStr.trim(), startPos + 1);
							continue;
						}
						if (correct_ans.length() == matchingStr.length() + startPos
								|| correct_ans.length() > matchingStr.length() + startPos
								&& (String.valueOf(correct_ans.charAt(matchingStr.length() + startPos)).equalsIgnoreCase(" ")
								|| !Character.isLetterOrDigit(correct_ans.charAt(matchingStr.length() + startPos)))) {

							stringToHighLight.setSpan(new ForegroundColorSpan(ApplicationClass.getContext().getResources().getColor(R.color.green)), startPos, startPos + matchingStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

						}
						startPos = correct_ans.toLowerCase(Locale.ENGLISH).indexOf(matchingStr.trim(), startPos + 1);
					}
				}

				speakingText.setText(stringToHighLight, TextView.BufferType.SPANNABLE);

				mCircleView = rootView.findViewById(R.id.circleView);
				// The ring's max is 99 in the red band (25 or below) and the yellow band (26 to
				// 50) and 100 in the green band above 50.
				mCircleView.setMaxValue(99);

				mCircleView.setValue(0);
				mCircleView.setValueAnimated(percentageMatched);

				mCircleView.setTextSize(45);
				mCircleView.setUnitSize(35);
				if (percentageMatched <= 25) {
					mCircleView.setBarColor(Color.RED);
				} else if (percentageMatched <= 50) {
					mCircleView.setBarColor(Color.YELLOW);
				} else {
					mCircleView.setMaxValue(100);
					mCircleView.setBarColor(Color.GREEN);
				}

				mCircleView.setUnitPosition(UnitPosition.BOTTOM);

				mCircleView.setRimColor(Color.parseColor("#a3000000"));
				mCircleView.setBarWidth(15);
				mCircleView.setRimWidth(15);
				// The ring's own text and unit are transparent; percentageText shows the
				// counted-up number instead.
				mCircleView.setTextColor(Color.TRANSPARENT);
				mCircleView.setUnitColor(Color.TRANSPARENT);
				mCircleView.setTextColorAuto(false);
				percentageText.setText(String.valueOf(percentageMatched));

				animateTextView(percentageMatched, percentageText);

				mCircleView.spin();
				mCircleView.stopSpinning();
				mCircleView.setValueAnimated(percentageMatched);
				int finalPercentageMatched = percentageMatched;
				// This button scores the attempt: the correct answer is passed as the response, so
				// it matches in answerMatcher, and the percentage then chooses the band. Both
				// buttons remove their listeners first, so only one choice is acted on.
				tryOtherOption.setOnClickListener(view -> {
					Constants.playRawFile(R.raw.button_ok);

					tryOtherOption.setOnClickListener(null);
					acceptHighTouch.setOnClickListener(null);

					countDownTimer.start();
					answerMatcher(new ArrayList<String>(Collections.singletonList(correct_ans)), finalPercentageMatched);
					popupConvoLayout.setVisibility(View.GONE);
					popupContainer.setVisibility(View.GONE);
					speakCorrectButton.setEnabled(false);
				});
				// This button discards the result and starts a new recording through the mic.
				acceptHighTouch.setOnClickListener(view -> {
					Constants.playRawFile(R.raw.button_ok);
					tryOtherOption.setOnClickListener(null);
					acceptHighTouch.setOnClickListener(null);
					countDownTimer.start();
					micButton.performClick();
					speakCorrectButton.setEnabled(true);
					popupConvoLayout.setVisibility(View.GONE);
					popupContainer.setVisibility(View.GONE);
				});
			}, 1300);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Animates toward initialValue over 1.5 s, writing each animated value with a percent sign
	 * into textView, and cancels itself when the value is reached.
	 */
	public void animateTextView(int initialValue, TextView textView) {
		final ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue);
		valueAnimator.setDuration(1500);
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			String animatedText = valueAnimator1.getAnimatedValue().toString();
			textView.setText(String.format("%s%%", animatedText));
			if (((Integer) valueAnimator1.getAnimatedValue()) == initialValue) {
				valueAnimator1.cancel();
			}
		});
		valueAnimator.start();
	}

	private void answerMatcher(ArrayList<String> responses, Integer percentageMatched) {
		try {
			avLoadingIndicatorView.setVisibility(View.GONE);
			Pattern special = Pattern.compile("[^a-z A-Z1-9]");
			String optionText = "";
			if (!storeRetrieveDetails.convoSpeakEnabled()) {

				correctAnsMatched = special.matcher(correct_ans).replaceAll("").toLowerCase(Locale.ENGLISH).trim();
				mediumAnsMatched = special.matcher(medium_ans).replaceAll("").toLowerCase(Locale.ENGLISH).trim();
				// The wrong answer is normalized only for sets without "BL", the only ones whose
				// spoken match includes it.
				if (convoString != null && !DatabaseHelper.getInstance().getAppSetID(convoString).substring(2, 4).equals("BL")) {
					wrongAnsMatched = special.matcher(wrong_ans).replaceAll("").toLowerCase(Locale.ENGLISH).trim();
				}

			} else {
				correctAnsMatched = special.matcher(correct_ans).replaceAll("").toLowerCase(Locale.ENGLISH).trim();
			}

			try {
				// The recognizer is released before scoring, so the next attempt creates a new
				// one.
				if (sr != null) {
					sr.cancel();
					sr.destroy();
					sr = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (responses != null && responses.size() > 0) {
				String responseGot = responses.get(0).toLowerCase(Locale.ENGLISH);
				Timber.d("responseGot: " + responseGot + " correctAnsMatched: " + correctAnsMatched);
				boolean correct;
				// After lowercasing, a result needs at least one letter a to z; otherwise it
				// counts as not recognized.
				if (!responseGot.matches(".*[a-z].*")) { //says something else other than a-z or speaks nothing or not recognised
					answerSpoken.setText(getResources().getText(R.string.text_not_recognized));
					micAgainClicked();
				} else {
					answerSpoken.setText(responseGot);
					//check here > remove all non-alphanumeric characters in the obtained response
					String responseStr = special.matcher(responseGot).replaceAll("").toLowerCase(Locale.ENGLISH).trim();
					if (!storeRetrieveDetails.convoSpeakEnabled()) {

						correct = convoString != null && !DatabaseHelper.getInstance().getAppSetID(convoString).substring(2, 4).equals("BL") ? (responseStr.equals(correctAnsMatched) || responseStr.equals(mediumAnsMatched) || responseStr.equals(wrongAnsMatched))
								: (responseStr.equals(correctAnsMatched) || responseStr.equals(mediumAnsMatched));
					} else
						correct = responseStr.replace(" ", "").equals(correctAnsMatched.replace(" ", ""));
					if (correct) {
						if (!storeRetrieveDetails.convoSpeakEnabled()) {
							try {
								//find which is matching here
								if (convoString != null && !DatabaseHelper.getInstance().getAppSetID(convoString).substring(2, 4).equals("BL")) {
									if (responseStr.equals(correctAnsMatched)) {
										mOptionTag = opt1.getTag().toString();
										optionText = opt1.getText().toString();
										finishAnim(opt1, 1);
									} else if (responseStr.equals(mediumAnsMatched)) {
										mOptionTag = opt2.getTag().toString();
										optionText = opt2.getText().toString();
										finishAnim(opt2, 0);
									} else {
										mOptionTag = opt3.getTag().toString();
										optionText = opt3.getText().toString();
										finishAnim(opt3, -1);
									}
								} else if (responseStr.equals(correctAnsMatched)) {
									mOptionTag = opt1.getTag().toString();
									optionText = opt1.getText().toString();
									finishAnim(opt1, 1);
								} else {
									mOptionTag = opt2.getTag().toString();
									optionText = opt2.getText().toString();
									finishAnim(opt2, 0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else if (responseStr.equals(correctAnsMatched)) {
							try {
								mOptionTag = opt1.getTag().toString();
								optionText = opt1.getText().toString();

								//based on percentage score

								if (percentageMatched <= 25) {
									nextCount++;
									viewModel.handleWrongBLAnswer();
									livesLeft.setText(String.valueOf((viewModel.getLivesRemaining())));
									startProgressAnimation(convoEnergyView, (convoEnergyView.getProgress() - convoEnergyView.getMax() / (viewModel.getTotalLives())));
									if (viewModel.getLivesRemaining() <= 0) {
										countDownTimer.cancel();
										handler.postDelayed(() -> customerWalkedOut(), 2500);
									}
									finishAnim(opt1, -1);
								} else if (percentageMatched > 50) {
									correctAnswer++;
									viewModel.handleCorrectAnswer(true, convoPath);
									finishAnim(opt1, 1);
								} else { //if percentageMatched is >25 and <=50

									mediumAnswer++;
									viewModel.handleCorrectAnswer(false, convoPath);
									finishAnim(opt1, 0);

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// The rest mirrors optionClicked: stop the timer, advance the progress
						// label and bar, disable the options, then fill the bubble and schedule
						// the next turn.
						countDownTimer.cancel();

						topProgress++;
						progressTextConvo.setText(String.format(Locale.US, "^\n%d/%d", topProgress, totalCount - 1));

						float topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - (progressTextConvo.getWidth() / 2f);
						if (topProgress == totalCount - 1) { //at the last step keep the label inside the bar
							topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - progressTextConvo.getWidth();
						}

						ObjectAnimator topProgressText = ObjectAnimator.ofFloat(progressTextConvo, "x", topXPos);
						topProgressText.setDuration(1000);//time the animation takes to complete
						topProgressText.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
						topProgressText.start();

						startProgressAnimation(topProgressBar, topProgress * 10000);
						disableAllOptionButtons();

						click_count++; //checked for the zzz badge

						//to set invisibility of customer view
						mCallback.setPlayer1Visibility(View.INVISIBLE);
						mCallback.setPlayer2Visibility(View.INVISIBLE);

						// On the first turn the icons of both bubbles are shown. The instanceof
						// checks guard against the child order differing from question then
						// answer.
						if (chatLayout.getChildCount() == 2) {
							chatAnswerBox.getChatPersonIcon().setVisibility(View.VISIBLE);
							View viewAtCount = chatLayout.getChildAt(chatLayout.getChildCount() - 2);
							if (viewAtCount instanceof ChatQuestionBox) {
								((ChatQuestionBox) viewAtCount).getChatPersonIcon().setVisibility(View.VISIBLE);
							} else if (viewAtCount instanceof ChatAnswerBox) {
								ChatAnswerBox box = ((ChatAnswerBox) viewAtCount);
								box.setAnswerText(optionText);
								box.showAnswerText();
							}
						}

						View viewAtLast = chatLayout.getChildAt(chatLayout.getChildCount() - 1);
						if (viewAtLast instanceof ChatAnswerBox) {
							ChatAnswerBox box = (ChatAnswerBox) viewAtLast;
							box.setAnswerText(optionText);
							box.showAnswerText();
						} else if (viewAtLast instanceof ChatQuestionBox) {
							((ChatQuestionBox) viewAtLast).getChatPersonIcon().setVisibility(View.VISIBLE);
						}


						//based on tts settings if speaking has worked.
						if (speakingWorked) {
							if (ttsManager != null) {
								ttsManager.speak(optionText, genders, 1f, new TTSManager.MyUtteranceListener() {
									@Override
									public void onEndOfSpeech(String str) {
										currentActivity.runOnUiThread(() -> {
											count++;
											if (count <= totalCount) {
												addNextQuestion();
											} else {
												convoPath = mOptionTag;
												endTranslateAll();
											}
										});
									}

									@Override
									public void onErrorInSpeech(String error_description) {

									}

									@Override
									public void onStartOfSpeech(String error_description) {

									}
								});
							}
						} else {
							currentActivity.runOnUiThread(() -> {
								count++;
								if (count <= totalCount) {
									addNextQuestion();
								} else {
									convoPath = mOptionTag;
									endTranslateAll();
								}
							});
						}
					} else {
						// Uses the raw response against the normalized correct answer. An accepted
						// typo first closes the reveal, then after 700 ms runs the same steps as a
						// correct answer.
						if (viewModel.isTypo(responseGot, correctAnsMatched)) {
							reverseRevealAnimation();
							handler.postDelayed(() -> {

								mOptionTag = opt1.getTag().toString();
								String chosenText = opt1.getText().toString();
								finishAnim(opt1, 1);
								countDownTimer.cancel();
								topProgress++;
								startProgressAnimation(topProgressBar, topProgress * 10000);
								progressTextConvo.setText(String.format(Locale.US, "^\n%d/%d", topProgress, totalCount - 1));

								//Check here for the bounds of the progress line
								float topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - (progressTextConvo.getWidth() / 2f);
								if (topProgress == totalCount - 1) { //at the last step keep the label inside the bar
									topXPos = (((float) topProgress / (totalCount - 1)) * 100) * topProgressBar.getWidth() / 100 - progressTextConvo.getWidth();
								}
								ObjectAnimator topProgressText = ObjectAnimator.ofFloat(progressTextConvo, "x", topXPos);
								topProgressText.setDuration(1000);
								topProgressText.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
								topProgressText.start();
								disableAllOptionButtons();

								click_count++; //checked for the zzz badge

								//to set invisibility of customer view
								mCallback.setPlayer1Visibility(View.INVISIBLE);
								mCallback.setPlayer2Visibility(View.INVISIBLE);

								try {
									if (chatLayout.getChildCount() == 2) {
										chatAnswerBox.getChatPersonIcon().setVisibility(View.VISIBLE);
										((ChatQuestionBox) chatLayout.getChildAt(chatLayout.getChildCount() - 2)).getChatPersonIcon().setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								ChatAnswerBox box = (ChatAnswerBox) chatLayout.getChildAt(chatLayout.getChildCount() - 1);
								box.setAnswerText(chosenText);
								box.showAnswerText();
								//based on tts settings if speaking has worked.
								if (speakingWorked) {
									if (ttsManager != null) {
										ttsManager.speak(chosenText, genders, 1f, new TTSManager.MyUtteranceListener() {
											@Override
											public void onEndOfSpeech(String str) {
												currentActivity.runOnUiThread(() -> {
													count++;
													if (count <= totalCount) {
														addNextQuestion();
													} else {
														convoPath = mOptionTag;
														endTranslateAll();
													}
												});
											}

											@Override
											public void onErrorInSpeech(String error_description) {

											}

											@Override
											public void onStartOfSpeech(String error_description) {

											}
										});
									}
								} else {
									currentActivity.runOnUiThread(() -> {
										count++;
										if (count <= totalCount) {
											addNextQuestion();
										} else {
											convoPath = mOptionTag;
											endTranslateAll();
										}
									});
								}
							}, 700);
						} else {
							// Shows what was heard so the user can compare, then prepares another
							// attempt.
							answerSpoken.setVisibility(View.VISIBLE);
							answerSpoken.setText(responseGot);
							micAgainClicked();
						}
					}
				}
			} else {

				// An empty result list shows the not-recognized text and closes the reveal after
				// 500 ms.
				answerSpoken.setText(getResources().getText(R.string.text_not_recognized));
				handler.postDelayed(() -> reverseRevealAnimation(), 500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callbacks of the in-app SpeechRecognizer. Results go to answerMatcher with a percentage of 0
	 * in tap mode, or to showDialogToType in speaking mode. Errors show a message and close the
	 * reveal.
	 */
	private class SpeechListener implements RecognitionListener {

		@Override
		public void onReadyForSpeech(Bundle params) {
		}

		@Override
		public void onBeginningOfSpeech() {
			avLoadingIndicatorView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onRmsChanged(float rmsdB) {
		}

		@Override
		public void onBufferReceived(byte[] buffer) {
		}

		@Override
		public void onEndOfSpeech() {
			// Stopping at the end of speech makes the recognizer deliver its results.
			if (sr != null) {
				sr.stopListening();
			}
		}

		@Override
		public void onError(int error) {

			try {
				String message = null;
				// Error codes not listed leave message null; the null branch below then shows the
				// try-again hint.
				switch (error) {
					case SpeechRecognizer.ERROR_AUDIO:
						message = " Error in the audio, try again";
						break;
					case SpeechRecognizer.ERROR_CLIENT:
						message = "Error while recording";
						break;
					case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
						message = "Insufficient permission, please enable settings in settings page";
						break;
					case SpeechRecognizer.ERROR_NETWORK:
						message = " Network error, please try again. Check your internet connection";
						break;
					case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
						message = "Network timeout, Please try again with proper internet";
						break;
					case SpeechRecognizer.ERROR_NO_MATCH:
						message = "No matches found. Try again";
						break;
					case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
						message = "Recognizer busy, please try again";
						break;
					case SpeechRecognizer.ERROR_SERVER:
						message = " Server error, Please try again";
						break;
					case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
						message = "Speech timeout, Please try again.";
						break;
				}
				mCallback.setPlayer1Visibility(View.INVISIBLE);
				mCallback.setPlayer2Visibility(View.INVISIBLE);

				answerSpoken.setText(message);
				avLoadingIndicatorView.setVisibility(View.GONE);

				ToastCompat.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
				micButton.bringToFront();
				Picasso.get().load(R.drawable.ic_mic).into(micButton);
				reverseRevealAnimation();

				if (message == null) {
					notOptionsText.setVisibility(View.VISIBLE);
					avLoadingIndicatorView.setVisibility(View.GONE);
					notOptionsText.setText(getResources().getText(R.string.text_try_again));
					tryAgain.setVisibility(View.VISIBLE);
					Picasso.get().load(R.drawable.ic_mic).into(micButton);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onResults(Bundle results) {
			ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			if (!storeRetrieveDetails.convoSpeakEnabled()) {
				answerMatcher(matches, 0);
			} else {
				showDialogToType(matches);
			}
		}

		@Override
		public void onPartialResults(Bundle partialResults) {
			// Any partial result stops listening, so capture ends at the first partial result.
			if (sr != null) {
				sr.stopListening();
			}
		}

		@Override
		public void onEvent(int eventType, Bundle params) {
		}
	}

	/**
	 * Fails with a ClassCastException naming the context when the host does not implement
	 * ConvoInterface.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			mCallback = (ConvoInterface) context;
		} catch (ClassCastException e) {

			throw new ClassCastException(context.toString() + " must implement Interfaces.ConvoInterface");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}


	/**
	 * Only request code 3000 from startSpeechRecognizer with an OK result and data is handled; the
	 * results list is scored the same way as the in-app recognizer's.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 3000 && resultCode == Activity.RESULT_OK && null != data) {

			ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			if (!storeRetrieveDetails.convoSpeakEnabled()) {
				answerMatcher(result, 0);
			} else showDialogToType(result);
		}
	}

	/**
	 * Sends a screen view hit and takes focus on the root view, so the back key reaches its key
	 * listener. Back on key-up asks for confirmation. Confirming discards the round's data through
	 * ignoreData, stops the timer and opens the home page either on the road-map tab with its
	 * saved extras or with tabs shown, marked hasFailed, then finishes this activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
		mTracker.setScreenName("convo");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		View view = getView();
		if (view == null) {
			return;
		}
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener((v, keyCode, event) -> {
			if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
				try {
					SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
					sweetAlertDialog.setCancelable(false);
					sweetAlertDialog.showCancelButton(true);
					sweetAlertDialog.setTitleText((String) getResources().getText(R.string.warning));
					sweetAlertDialog.setContentText((String) getResources().getText(R.string.exit_convo_text));
					sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.quiz_sure));
					sweetAlertDialog.setCancelText((String) getResources().getText(R.string.quiz_not_now));
					sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
						Constants.playRawFile(R.raw.button_ok);
						sweetAlertDialog1.dismissWithAnimation();
					});
					sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
						Constants.playRawFile(R.raw.button_ok);

						viewModel.ignoreData();

						if (countDownTimer != null) {
							countDownTimer.cancel();
						}

						sweetAlertDialog1.dismissWithAnimation();

						if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
							Intent intent = new Intent(currentActivity, HomePageActivity.class);
							if (currentActivity.getIntent().getExtras() != null && currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) /*opening from roadmap*/ {
								intent.putExtra("tabSelected", 1);
								intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
								intent.putExtra("zoneName", zoneName);
								intent.putExtra("roadMapSetId", roadMapSetId);
								intent.putExtra("fromRoadMap", true);
							} else /*opening just from the normal convo list*/ {
								intent.putExtra("showTabs", true);
							}
							intent.putExtra("hasFailed", true);
							try {
								if (currentActivity != null) {
									startActivity(intent);
									currentActivity.finish();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					sweetAlertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning true consumes the back key, so it does not also pop the fragment or
				// close the activity.
				return true;
			}
			return false;
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Stops any speech in progress, since TTSManager is shared through getInstance and
		// outlives this fragment.
		if (ttsManager != null)
			ttsManager.stop();
		super.onDestroy();
	}
}
