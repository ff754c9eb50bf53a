/*
 * Runs a spoken interview round: each question from a set is shown in turn, the user records an
 * answer, can play it back or re-record it, and submits to move on. Recording goes through
 * startRecording and stopRecording, which share one MediaRecorder and hand the finished file to
 * the MediaPlayer used for playback. A Handler loop drives the seek bar and a Timer drives the
 * elapsed-time text. After the last question, endGame zips the set's audio folder,
 * uploadAudioFiles sends the archive to S3, and only a completed transfer leads to updateServer
 * sending the collected question list with the archive key. A failure in either step ends in
 * showDialog, whose retry repeats the failed step.
 */
package com.zensatra.enterprise.interview.interviewSpeaking;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.supportClasses.CompressDecompress;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.InterviewGameRequestAudioQuestionsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.support.toast.ToastCompat;

public class InterviewSpeakingMainFragment extends BaseFragment {
    /**
     * Overlay owned by the host InterviewSpeakingActivity, assigned in onCreateView; used to
     * request storage and microphone permissions before any recording starts.
     */
    OverlayPermission permissionOverLay;
    /**
     * Refreshes the elapsed-time text once per second during playback; a new one is created on
     * each play, and it cancels itself once the player is no longer playing.
     */
    Timer timer;
    private MediaRecorder mRecorder;
    /**
     * Full path of the answer file for the current question, set in loadQuestion; both the
     * recorder and the player use it, so re-recording overwrites the same file.
     */
    private String mFileName;
    /**
     * Set in onCreateView to mDir plus "/AUD_<setId>_", so answer files come out as
     * AUD_<setId>_0.mp3, AUD_<setId>_1.mp3 and so on.
     */
    private String mFileNamePrefix = "";
    /**
     * Folder <filesDir>/<setId>/audio holding every answer of the set; zipFiles archives the whole
     * folder.
     */
    private String mDir = "";
    private MediaPlayer mediaPlayer;
    /**
     * True while playback started from the play button is running; it also gates startRecording,
     * so no recording begins while audio plays.
     */
    private boolean isPlaying = false;
    private ImageView intSpeakRecButton, playAudioButton;
    private TextView intSpeakStopButton, audioDurationText;
    private RelativeLayout recordedLayout;
    private LinearLayout intSpeakQuestionLay;
    private LinearLayout interviewSpeakMainPage;
    private FrameLayout submitLayout, reRecordLayout;
    private RippleBackground rippleStopBackground;
    private Typeface tfRegular;
    private SeekBar audioSeekBar;
    private RelativeLayout speakingQuestionLayout;
    private LinearLayout intSpeakButtonLayout;
    /**
     * Handler on which the run Runnable reposts itself to move the seek bar.
     */
    private Handler handler = new Handler();
    /**
     * Index of the question on screen; only the submit listener advances it, and loadQuestion ends
     * the game once it reaches the question count.
     */
    private int currentIndex = 0;
    private File zipFile;
    private ArrayList<GameModel> questionSet;
    /**
     * One item per question shown, appended by loadQuestion and sent in that order by
     * updateServer.
     */
    private ArrayList<InterviewGameRequestAudioQuestionsItem> interviewGameAudioQuestionsItemList = new ArrayList<>();
    /**
     * S3 object key of the uploaded archive; it is assigned in uploadAudioFiles, so updateServer
     * must only run after an upload has started.
     */
    private String key;
    /**
     * Cleared once an upload starts so the back key is swallowed; exit sets it again.
     */
    private boolean canGoBack = true;
    /**
     * Checks storage permission first, then the microphone. Only when both are held (or below API
     * 23) does it start recording and swap the record button for the stop button. Clearing the
     * record listener stops a second tap from creating another recorder; loadQuestion restores it.
     */
    View.OnClickListener recordOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Map<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("name", "record icon");
            eventAttributes.put("parent", "InterviewSpeakingMainFragment");
            Constants.tagEvent("button", eventAttributes);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionOverLay.askForPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // In every branch the overlay's dismiss listener dismisses only while the fragment
                // is still attached to a live activity.
                permissionOverLay.setOnDismissListener(dialog -> {

                    if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                        permissionOverLay.dismiss();
                    }
                });
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionOverLay.askForPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                permissionOverLay.setOnDismissListener(dialog -> {
                    if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                        permissionOverLay.dismiss();
                    }
                });
            } else {
                permissionOverLay.setOnDismissListener(dialog -> {
                    if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                        permissionOverLay.dismiss();
                    }
                });
                rippleStopBackground.setVisibility(View.VISIBLE);
                rippleStopBackground.startRippleAnimation();
                intSpeakRecButton.setOnClickListener(null);
                if (!isPlaying) {
                    startRecording();
                }
                // The record button fades out over one second, then the stop button fades in over
                // the next second. The stop button is made visible only when that second fade
                // starts, so it never shows at full opacity before the fade.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(intSpeakRecButton, "alpha", 1.0f, 0f);
                animator1.setDuration(1000);
                animator1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(intSpeakStopButton, "alpha", 0f, 1.0f);
                        animator2.setDuration(1000);
                        animator2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                intSpeakStopButton.setVisibility(View.VISIBLE);
                            }
                        });

                        try {
                            animator2.start();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });


                try {
                    animator1.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    };
    /**
     * Submit handler. It stops playback and the seek loop, then releases the player and clears the
     * field, so the next startRecording has nothing to release. It then advances currentIndex and
     * either loads the next question or ends the game.
     */
    private View.OnClickListener show_submitted_page = view -> {
        speakingQuestionLayout.setVisibility(View.GONE);
        if (mediaPlayer.isPlaying()) {
            isPlaying = false;
            mediaPlayer.stop();
            handler.removeCallbacks(this.run);

        }
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        Constants.playRawFile(R.raw.click_sound);
        loadQuestion(++currentIndex);

    };
    /**
     * Play button handler; logs the tap and toggles playback through playRecordedAudio.
     */
    View.OnClickListener playAudioOnClick = view -> {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("name", "play audio icon");
        eventAttributes.put("parent", "InterviewSpeakingMainFragment");
        Constants.tagEvent("button", eventAttributes);

        playRecordedAudio();
    };
    /**
     * Pauses playback and puts the play icon and the play handler back on the button.
     */
    View.OnClickListener pauseOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            playAudioButton.setImageResource(R.drawable.play);
            playAudioButton.setOnClickListener(playAudioOnClick);
        }
    };
    private Custom_ttf uploadProgressText, uploadText;
    private ProgressBar uploadProgressBar;
    private Button retryButton;
    /**
     * Stop button handler; logs the tap and finishes the recording so it can be played back.
     */
    View.OnClickListener stopRecord = view -> {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("name", "stop record icon");
        eventAttributes.put("parent", "InterviewSpeakingMainFragment");
        Constants.tagEvent("button", eventAttributes);
        stopRecording();

    };

    public InterviewSpeakingMainFragment() {
        // Required empty public constructor
    }

    /**
     * Reveals the upload progress views, then zips and uploads; reached from loadQuestion when the
     * index passes the last question.
     */
    private void endGame() {
        uploadProgressBar.setVisibility(View.VISIBLE);
        uploadProgressText.setVisibility(View.VISIBLE);
        uploadText.setVisibility(View.VISIBLE);
        // An archive left from an earlier session of this set is removed so the new recordings
        // are zipped.
        zipFile.delete();
        zipFiles();

    }

    /**
     * Formats milliseconds as mm:ss and drops whole hours. 125000 ms gives minutes 2 and seconds
     * 5, so "02:05"; 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    private String getTimeString(long millis) {
        StringBuilder buf = new StringBuilder();

        int minutes =(int) ((millis % (3600 * 1000)) / (60 * 1000));
        int seconds =(int) ((millis % (60 * 1000)) / 1000);


        buf.append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }

    /**
     * Shows question i, resets the controls to the record state and stores the question's
     * metadata. When i is equal to or past the question count it calls endGame instead.
     */
    private void loadQuestion(int i) {

        if (i < questionSet.size()) {
            intSpeakQuestionLay.removeAllViews();
            intSpeakStopButton.setVisibility(View.INVISIBLE);
            intSpeakRecButton.setVisibility(View.VISIBLE);
            intSpeakRecButton.setOnClickListener(recordOnClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView questionTextView = new TextView(getActivity());
            questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.default_font_size));
            questionTextView.setText(questionSet.get(i).getQuestion());
            questionTextView.setTextColor(Color.WHITE);
            questionTextView.setTypeface(tfRegular);
            questionTextView.setGravity(Gravity.CENTER);
            intSpeakQuestionLay.addView(questionTextView, params);

            // The first question animates in at once. Later ones first fade out the playback panel
            // left from the previous answer, then animate in.
            if (i == 0) {
                questionAnimation();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(recordedLayout, "alpha", 1.0f, 0.0f);
                animator.setDuration(1000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        recordedLayout.setVisibility(View.INVISIBLE);
                        questionAnimation();
                    }
                });

                animator.start();


            }

            // The question id joins the set id and the index with an underscore, so set "ABC123"
            // with i = 2 gives "ABC123_2".
            InterviewGameRequestAudioQuestionsItem interviewGameRequestAudioQuestionsItem = new InterviewGameRequestAudioQuestionsItem();
            interviewGameRequestAudioQuestionsItem.setQuestion(questionSet.get(i).getQuestion());
            interviewGameRequestAudioQuestionsItem.setQuestionid(StoreRetrieveDetails.getInstance().getCurrentSetID()+"_"+i);
            interviewGameAudioQuestionsItemList.add(interviewGameRequestAudioQuestionsItem);
            // With i = 2 the answer file becomes <mDir>/AUD_<setId>_2.mp3. startRecording writes
            // to whatever path is stored here, so it must be set before the record tap.
            mFileName = mFileNamePrefix + i + ".mp3";

        } else {
            endGame();
        }
    }

    /**
     * Toggles playback. When not playing, it starts the prepared player, sizes the seek bar to the
     * duration, and starts the seek loop and the one-second timer. Otherwise it pauses and
     * restores the play icon.
     */
    private void playRecordedAudio() {
        playAudioButton.setImageResource(R.drawable.ic_circle_stop);

        if (!isPlaying) {
            isPlaying = true;
            if (mediaPlayer != null) {
                mediaPlayer.start();
                audioSeekBar.setMax(mediaPlayer.getDuration());
                seekUpdation();
                timer = new Timer();
                // The timer fires every 1000 ms from zero delay on its own thread. Its work
                // therefore hops to the UI thread, and it is skipped once the activity is
                // finishing or destroyed.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            getActivity().runOnUiThread(() -> {
                                try {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                                            audioDurationText.post(() -> {
                                                // Adding 1000 ms makes the text count the second in
                                                // progress: at position 0 it shows "00:01", and at
                                                // 1500 ms it shows "00:02".
                                                audioDurationText.setText(getTimeString(mediaPlayer.getCurrentPosition() + 1000));
                                            });
                                    } else {
                                        // Once the player is paused, stopped or finished, the
                                        // timer cancels itself; a later play creates a new one.
                                        timer.cancel();
                                        timer.purge();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().log("MediaPlayerError: "+mFileNamePrefix);
                                }


                            });
                        }
                    }
                }, 0, 1000);

                // On completion the text shows the full duration, the seek loop stops and the bar
                // returns to zero, so the next play starts from the beginning.
                mediaPlayer.setOnCompletionListener(mp -> {
                    playAudioButton.setImageResource(R.drawable.play);
                    audioDurationText.setText(getTimeString(mediaPlayer.getDuration()));
                    handler.removeCallbacks(run);
                    isPlaying = false;
                    audioSeekBar.setProgress(0);
                });
            }


        } else {
            isPlaying = false;

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            playAudioButton.setImageResource(R.drawable.play);

        }
    }

    /**
     * Flips the question about the X axis (90° to -15° to 15° to 0°) while fading it from 0.25 to
     * 1, and fades the record button in, all over one second.
     */
    private void questionAnimation() {
        speakingQuestionLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(intSpeakQuestionLay, "rotationX", 90f, -15f, 15f, 0f);
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(intSpeakQuestionLay, "alpha", 0.25f, 0.5f, 0.75f, 1.0f);
        animator2.setDuration(1000);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(intSpeakRecButton, "alpha", 0f, 1f);
        animator3.setDuration(1000);

        try {
            animator1.start();
            animator2.start();
            animator3.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The setter order follows MediaRecorder's required sequence: source, then output format, then
     * file and encoder. The output is MPEG-4 with AAC, whatever extension the file name carries.
     */
    private void startRecording() {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The earlier player is released and a fresh idle one is made, because setDataSource in
        // stopRecording can only be called on a player in the idle state.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // A prepare failure shows a toast. start then throws IllegalStateException, which is only
        // logged, while the stop button still appears.
        try {
            mRecorder.prepare();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            ToastCompat.makeText(getActivity(), "An error occurred while recording. Please try again later", ToastCompat.LENGTH_SHORT).show();
        }
        try {
            mRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }


    /**
     * Ends the recording, frees the recorder, loads the new file into the player and fades in the
     * playback panel.
     */
    private void stopRecording() {
        rippleStopBackground.setVisibility(View.INVISIBLE);
        rippleStopBackground.stopRippleAnimation();
        // MediaRecorder.stop throws RuntimeException when no audio data was captured, for example
        // after an immediate stop. It is caught so the recorder is still reset and released.
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mRecorder.reset();
        mRecorder.release();
        mRecorder = null;
        // prepare runs synchronously, so getDuration is valid by the time the fade-in below reads
        // it.
        try {
            mediaPlayer.setDataSource(mFileName);
            mediaPlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(recordedLayout, "alpha", 0f, 1.0f);
        animator1.setDuration(1000);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                recordedLayout.setVisibility(View.VISIBLE);
                playAudioButton.setImageResource(R.drawable.play);
                playAudioButton.setOnClickListener(playAudioOnClick);
                audioSeekBar.setProgress(0);
                audioDurationText.setText(getTimeString(mediaPlayer.getDuration()));
            }
        });
        animator1.start();

    }


    /**
     * Sends the per-question list, the archive key and the set id, together with this fragment. It
     * relies on key having been assigned by uploadAudioFiles.
     */
    private void updateServer() {
        ServerHelper.getInstance().sendInterviewSpeakingData(interviewGameAudioQuestionsItemList, key, StoreRetrieveDetails.getInstance().getCurrentSetID(), this);
    }

    /**
     * Without a network it shows a retry button that calls this method again, then returns.
     * Otherwise it builds an accelerated S3 client, derives the archive key, cancels older
     * transfers to that key and starts one private upload of zipFile.
     */
    private void uploadAudioFiles() {
        if (!Constants.isNetworkAvailable()) {
            ToastCompat.makeText(getActivity(), getString(R.string.network_error), ToastCompat.LENGTH_SHORT).show();
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> {
                retryButton.setVisibility(View.GONE);
                uploadAudioFiles();
            });
            return;
        }
        // Acceleration mode is switched on for the client, and the client goes through
        // ServerHelper.useS3Setting before TransferUtility is built on it.
        AmazonS3 s3Client = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, Constants.AWS_BUCKET_REGION);
        S3ClientOptions.Builder optionsBuilder = S3ClientOptions.builder();
        optionsBuilder.setAccelerateModeEnabled(true);
        s3Client.setS3ClientOptions(optionsBuilder.build());
        ServerHelper.useS3Setting(s3Client);
        TransferUtility.Builder builder = TransferUtility.builder();
        builder.s3Client(s3Client);
        builder.context(getActivity().getApplicationContext());
        TransferUtility transferUtility = builder.build();
        // The key follows the pattern interview/<userId>/audio/<setId>/audio.zip. Each user and
        // set has one fixed key, so a resubmission writes to the same object.
        key = "interview/" + StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") + "/audio/" + StoreRetrieveDetails.getInstance().getCurrentSetID() + "/audio.zip";
        // Pending uploads to the same key are cancelled first, so retries don't leave two
        // transfers writing one object.
        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.UPLOAD);
        for (TransferObserver observer : observers) {

            if (observer.getKey().equals(key)) {
                if (observer.getKey().equals(key)) {
                    transferUtility.cancel(observer.getId());
                }
            }
        }
        TransferObserver observer = transferUtility.upload("example-app-storage", key, zipFile, CannedAccessControlList.Private);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onError(int id, Exception ex) {
                FirebaseCrashlytics.getInstance().log("From Activity : InterviewSpeakingMainFragment|function : uploadAudioFiles|key :" + key + "| Network Available :" + Constants.isNetworkAvailable());
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percentage is capped at 99. 512 of 1024 bytes shows "50%", and a finished
                // transfer still shows "99%"; "100%" appears only in the success dialog after the
                // server update.
                uploadProgressText.setText(Math.min((int) ((100.0f * (float) bytesCurrent) / (float) bytesTotal), 99) + "%");
                uploadProgressBar.setMax((int) bytesTotal);
                uploadProgressBar.setProgress((int) bytesCurrent);
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only a completed upload leads to updateServer. A failed one opens the dialog in
                // upload mode, so its retry re-uploads the archive.
                if (state.equals(TransferState.COMPLETED)) {
                    updateServer();
                } else if (state.equals(TransferState.FAILED)) {
                    uploadProgressText.setText("0%");
                    showDialog(false, false);
                }

            }
        });
        ToastCompat.makeText(getActivity(), getString(R.string.network_toast), ToastCompat.LENGTH_SHORT).show();
        // From here the back key stays blocked until exit runs.
        canGoBack = false;
    }

    /**
     * Re-enables the back key and replaces this fragment with the end screen; it does nothing when
     * there is no activity.
     */
    public void exit() {
        canGoBack = true;
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.interview_speaking_activity, new InterviewSpeakingEndFragment());
            fragmentTransaction.commit();
        }

    }

    /**
     * Moves the result to the UI thread and opens the dialog in update mode, so a retry resends
     * only the metadata, not the archive.
     */
    public void getServerResponse(boolean isSuccess) {
        getActivity().runOnUiThread(() -> showDialog(isSuccess, true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_form_main, container, false);


        Constants.tagScreen("interview speaking main fragment");

        rippleStopBackground = rootView.findViewById(R.id.rippleStopBackground);
        intSpeakRecButton = rootView.findViewById(R.id.startRecording);
        intSpeakStopButton = rootView.findViewById(R.id.stopRecording);
        audioSeekBar = rootView.findViewById(R.id.audioSeekBar);
        recordedLayout = rootView.findViewById(R.id.recordPlayLayout);
        playAudioButton = rootView.findViewById(R.id.playButton);
        playAudioButton.setOnClickListener(playAudioOnClick);
        reRecordLayout = rootView.findViewById(R.id.reRecordLayout);
        submitLayout = rootView.findViewById(R.id.submitLayout);
        submitLayout.setOnClickListener(show_submitted_page);
        speakingQuestionLayout = rootView.findViewById(R.id.speakingQuestionLayout);
        interviewSpeakMainPage = rootView.findViewById(R.id.interviewSpeakMainPage);
        intSpeakQuestionLay = rootView.findViewById(R.id.interviewSpeakQuestionLay);
        intSpeakButtonLayout = rootView.findViewById(R.id.interviewSpeakButtonLayout);
        audioDurationText = rootView.findViewById(R.id.audioDuration);
        uploadProgressText = rootView.findViewById(R.id.uploadProgressText);
        uploadText = rootView.findViewById(R.id.uploadText);
        uploadProgressBar = rootView.findViewById(R.id.uploadProgressBar);
        retryButton = rootView.findViewById(R.id.retry_upload);
        // Answers live in the app's internal files directory under the set id; the folder is
        // created if it is missing.
        mDir = getContext().getFilesDir().getAbsolutePath() + "/" + StoreRetrieveDetails.getInstance().getCurrentSetID() + "/audio";
        File file = new File(mDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        mFileNamePrefix = mDir + "/AUD_" + StoreRetrieveDetails.getInstance().getCurrentSetID() + "_";
        // The archive sits beside the folder as <setId>/audio.zip, so zipping the folder never
        // includes the archive itself.
        zipFile = new File(mDir + ".zip");
        permissionOverLay = ((InterviewSpeakingActivity) Objects.requireNonNull(getActivity())).overlayPermission;
        Picasso.get()
                .load(R.drawable.start_record)
                .into(intSpeakRecButton);
        Picasso.get()
                .load(R.drawable.play)
                .into(playAudioButton);

        // The question set name is the first six characters of the intent's setId followed by
        // "RE". A load failure is only logged.
        String set = getActivity().getIntent().getStringExtra("setId").substring(0, 6);
        try {
            questionSet = GameModel.interviewGameModel(set + "RE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One-shot layout listener. After the first layout it removes itself and places the
        // question block at a quarter of the page height, for example 500 px on a 2000 px page.
        interviewSpeakMainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                interviewSpeakMainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                intSpeakQuestionLay.setY((interviewSpeakMainPage.getHeight() * 25) / 100);
                intSpeakQuestionLay.invalidate();
                intSpeakQuestionLay.requestLayout();
            }
        });

        // Re-record handler. It stops any playback, checks the same two permissions as the record
        // button, then fades out the playback panel. It starts a new recording into the same file
        // for this question and shows the stop button straight away.
        reRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();

                    handler.removeCallbacks(run);

                }
                Constants.playRawFile(R.raw.click_sound);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionOverLay.askForPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionOverLay.setOnDismissListener(dialog -> {

                        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                            permissionOverLay.dismiss();
                        }
                    });
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                    permissionOverLay.askForPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                    permissionOverLay.setOnDismissListener(dialog -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                            permissionOverLay.dismiss();
                        }
                    });
                } else {
                    permissionOverLay.setOnDismissListener(dialog -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                            permissionOverLay.dismiss();
                        }
                    });
                    // The playback panel finishes fading out before recording starts, and the seek
                    // bar is reset for the new take.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(recordedLayout, "alpha", 1.0f, 0.0f);
                    animator1.setDuration(1000);

                    animator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            recordedLayout.setVisibility(View.INVISIBLE);
                            audioSeekBar.setProgress(0);
                            if (!isPlaying) {
                                startRecording();
                            }
                            intSpeakRecButton.setVisibility(View.INVISIBLE);
                            intSpeakRecButton.setOnClickListener(null);
                            rippleStopBackground.setVisibility(View.VISIBLE);
                            intSpeakStopButton.setVisibility(View.VISIBLE);
                            rippleStopBackground.startRippleAnimation();
                        }
                    });
                    animator1.start();

                }
            }
        });
        intSpeakStopButton.setOnClickListener(stopRecord);
        // The regular font must be loaded before loadQuestion below, which applies it to the
        // question text.
        tfRegular = ResourcesCompat.getFont(getActivity(), R.font.muli_regular);
        Typeface tfBold = ResourcesCompat.getFont(getActivity(), R.font.muli_bold);
        // Starts at the first question, since currentIndex is 0 on a new fragment.
        loadQuestion(currentIndex);
        intSpeakRecButton.setOnClickListener(recordOnClick);


        return rootView;
    }

    /**
     * Reports the screen and installs a key listener on the focused root view. A back press while
     * canGoBack is false is consumed with a toast; every other key falls through to default
     * handling.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (getView() == null) {
            return;
        }

        Tracker mTracker;
        ApplicationClass application = (ApplicationClass) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Interview Speaking");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!canGoBack) {
                    ToastCompat.makeText(getActivity(), getString(R.string.back_button_action_error), ToastCompat.LENGTH_SHORT).show();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Stops the seek loop and the timer, stops and frees a recorder that is still held, and frees
     * the player, so no media object outlives the fragment.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(run);
        if (timer != null) {
            timer.cancel();
        }
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Body of the seek loop: seekUpdation reposts it every 100 ms while a player exists, until
     * removeCallbacks stops it.
     */
    Runnable run = () -> {

        seekUpdation();
    };

    public void seekUpdation() {
        if (mediaPlayer != null) {
            audioSeekBar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(run, 100);
        }
    }

    /**
     * On success it shows 100% and a single button that leads to exit. On failure it offers Retry,
     * which repeats the server update when update is true and the upload otherwise, and Later,
     * which exits without retrying.
     */
    void showDialog(boolean isSuccess, boolean update) {
        SweetAlertDialog sweetAlertDialog;
        if (isSuccess) {
            uploadProgressText.setText("100%");
            sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.showCancelButton(false);
            sweetAlertDialog.setTitleText(getString(R.string.success));
            sweetAlertDialog.setContentText(getString(R.string.interview_speaking_success));
            sweetAlertDialog.setConfirmText(getString(R.string.okay));
            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                sweetAlertDialog1.dismissWithAnimation();
                exit();
            });
        } else {

            sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.showCancelButton(false);
            sweetAlertDialog.setTitleText("Uh Oh!");
            sweetAlertDialog.setContentText("An error occurred");
            sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.retry));
            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
                sweetAlertDialog12.dismissWithAnimation();
                if (update) {
                    updateServer();
                } else {
                    uploadAudioFiles();
                }

            });
            sweetAlertDialog.setCancelText("Later");
            sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                sweetAlertDialog1.dismissWithAnimation();
                exit();
            });
        }

        try {
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zips mDir into mDir.zip when no archive exists, then uploads it; an existing archive is
     * uploaded as it is. A zip failure shows a retry button that logs the tap and reruns this
     * method.
     */
    void zipFiles() {

        if (!zipFile.exists()) {
            if (!CompressDecompress.zipFileAtPath(mDir, mDir + ".zip")) {
                //Failed while Zipping
                ToastCompat.makeText(getActivity(), "An error occurred while processing the files.", ToastCompat.LENGTH_SHORT).show();
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(v -> {
                    Map<String, Object> eventAttributes1 = new HashMap<>();
                    eventAttributes1.put("name", retryButton.getText().toString());
                    eventAttributes1.put("parent", "InterviewSpeakingMainFragment");
                    Constants.tagEvent("button", eventAttributes1);
                    retryButton.setVisibility(View.GONE);
                    zipFiles();
                });
            } else {
                //File zipped successfully
                uploadAudioFiles();
            }
        } else {
            //Already zipped file exists
            uploadAudioFiles();
        }
    }
}
