/*
 * Runs a three-stage audio check screen: an intro panel, a playback test of a bundled sound clip,
 * and a record-then-replay microphone test, after which it swaps itself for CameraFragment.
 * onCreateView binds the views, fixes the recording path in the app's files directory and wires
 * the stage-advancing taps. check() shows the stage chosen by audioTest1Completed and attaches
 * that stage's button listeners. The flags isRecording, isPlaying and audioRecorded are shared by
 * those listeners and the recorder and player helpers, and onDestroyView releases whichever
 * MediaRecorder or MediaPlayer is still held.
 */
package com.zensatra.enterprise.certificates.checks;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AudioFragment extends BaseFragment {


    private LinearLayout playLayout,recorderLayout,beginLayout;
    private ImageView playTestAudio,recorderAudio,playAudio,stopRecord,tickMark1,tickMark2;
    private AVLoadingIndicatorView avi1,avi2,avi3;
    /**
     * Set only by the audioTest1Layout tap, and it decides which branch check() takes.
     */
    boolean audioTest1Completed = false;
    /**
     * Guards read by the tap listeners: recording is refused while isPlaying, and replay needs
     * !isRecording plus audioRecorded.
     */
    boolean isRecording = false,isPlaying = false,audioRecorded = false;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    /**
     * One fixed path, so each new recording overwrites the previous take, and replay always reads
     * the latest one.
     */
    private String mFileName;
    private LinearLayout topLayout;

    /**
     * Can run more than once, for example from the proceed tap and then again from
     * audioTest1Layout. setOnClickListener replaces any earlier listener, so repeated calls do not
     * stack handlers.
     */
    private void check() {

            if(!audioTest1Completed) {

                Constants.tagScreen("certificates audio check 1");
                playLayout.setVisibility(View.VISIBLE);


                playTestAudio.setOnClickListener(view -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "playAudioIcon");
                    params.put("parent", "AudioFragment");
                    Constants.tagEvent("button", params);
                    playAudioTest();
                });
            }
            else {

                Constants.tagScreen("certificates audio check 1");

                playLayout.setVisibility(View.INVISIBLE);
                recorderLayout.setVisibility(View.VISIBLE);


                recorderAudio.setOnClickListener(view -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "record Audio icon");
                    params.put("parent", "AudioFragment");
                    Constants.tagEvent("button", params);
                    // Blocks a new recording while replay is reading the same file.
                    if(!isPlaying)
                    startRecording();
                });

                stopRecord.setOnClickListener(view -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "stop record icon");
                    params.put("parent", "AudioFragment");
                    Constants.tagEvent("button", params);
                    stopRecording();
                    // Set after stopRecording() whether or not stop() succeeded, so a failed take
                    // can still be offered for replay, and startPlaying's IOException path then
                    // restores the button.
                    audioRecorded = true;
                });

                playAudio.setOnClickListener(view -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "play recorded audio icon");
                    params.put("parent", "AudioFragment");
                    Constants.tagEvent("button", params);
                    // audioRecorded becomes true in startRecording but isRecording blocks replay
                    // until stop. Playback completion clears audioRecorded, so each take replays
                    // once, then a new recording is needed: record, stop, play works; a second
                    // play tap does nothing.
                    if(!isRecording && audioRecorded)
                    startPlaying();
                });
            }

    }

    /**
     * Uses a local player per tap. Hiding playTestAudio while the clip plays prevents a second
     * overlapping player, and the completion listener is the only place this player is released.
     */
    private void playAudioTest() {

        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(),R.raw.audiotest);
        mediaPlayer.start();

        playTestAudio.setVisibility(View.GONE);
        avi1.setVisibility(View.VISIBLE);

        // Restores the button and frees the native player once the clip ends.
        mediaPlayer.setOnCompletionListener(mp -> {
            playTestAudio.setVisibility(View.VISIBLE);
            avi1.setVisibility(View.GONE);
            mp.stop();
            mp.reset();
            mp.release();
        });
    }


    /**
     * prepare() runs synchronously on the UI thread against mFileName. On IOException the UI and
     * flags are rolled back and the player is released, so mPlayer is never left half-built.
     */
    private void startPlaying() {
        isPlaying = true;
        playAudio.setVisibility(View.GONE);
        avi2.setVisibility(View.VISIBLE);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            isPlaying = false;
            mPlayer.release();
            mPlayer = null;
            playAudio.setVisibility(View.VISIBLE);
            avi2.setVisibility(View.GONE);
            return;
        }

        // mPlayer stays non-null until here, which lets onDestroyView release it if the view goes
        // away mid-playback.
        mPlayer.setOnCompletionListener(mp -> {
            isPlaying = false;
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            playAudio.setVisibility(View.VISIBLE);
            avi2.setVisibility(View.GONE);
            audioRecorded = false;
        });

    }

    /**
     * The setter order follows MediaRecorder's state machine: source before output format, and
     * format before the output file and encoder, with prepare() before start(). Calling these out
     * of order throws IllegalStateException, which is one reason it is caught below.
     */
    private void startRecording() {
        isRecording = true;
        audioRecorded = true;
        recorderAudio.setVisibility(View.GONE);
        avi3.setVisibility(View.VISIBLE);
        // Swaps the replay icon to the static version while recording. stopRecording switches it
        // back to the animated one once a take exists.
        Picasso.get().load(R.drawable.ic_play).into(playAudio);
        stopRecord.setVisibility(View.VISIBLE);
        recorderAudio.setVisibility(View.GONE);
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            isRecording = false;
            audioRecorded = false;
            mRecorder.release();
            mRecorder = null;
            recorderAudio.setVisibility(View.VISIBLE);
            stopRecord.setVisibility(View.GONE);
            avi3.setVisibility(View.GONE);
        }

    }

    /**
     * MediaRecorder.stop() throws a RuntimeException when no usable audio was captured, for
     * example on a stop tap right after start, so stop() sits in a broad catch and the recorder
     * is still reset and released after it.
     */
    private void stopRecording() {
        isRecording = false;
        try {
            mRecorder.stop();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // If mRecorder were null, the NullPointerException from stop() is swallowed by the catch
        // above and this check skips the release.
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
        }

        Picasso.get().load(R.drawable.ic_play_gif).into(playAudio);
        Picasso.get().load(R.drawable.ic_microphone).into(recorderAudio);
        recorderAudio.setVisibility(View.VISIBLE);
        stopRecord.setVisibility(View.GONE);
        avi3.setVisibility(View.GONE);
        // Cleared last so later code, including onDestroyView, sees no recorder to release.
        mRecorder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Constants.tagScreen("certificates begin steps");
        View view = inflater.inflate(R.layout.fragment_begin, container, false);
        topLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.topLayout);

        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.gotham_pro);

        ImageView beginImage = view.findViewById(R.id.beginImage);
        Picasso.get().load(R.drawable.tab0_begin).into(beginImage);
        ImageView s1 = view.findViewById(R.id.s1);
        Picasso.get().load(R.drawable.ic_face).into(s1);
        ImageView s2 = view.findViewById(R.id.s2);
        Picasso.get().load(R.drawable.ic_face).into(s2);
        ImageView s3 = view.findViewById(R.id.s3);
        Picasso.get().load(R.drawable.ic_face).into(s3);
        avi1 = view.findViewById(R.id.avi1);
        avi2 = view.findViewById(R.id.avi2);
        avi3 = view.findViewById(R.id.avi3);
        beginLayout = view.findViewById(R.id.beginLayout);
        RelativeLayout start = view.findViewById(R.id.proceed);
        TextView beginText = view.findViewById(R.id.beginText);
        TextView text1 = view.findViewById(R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);
        text2.setTypeface(typeface);
        text1.setTypeface(typeface);
        beginText.setTypeface(typeface);
        tickMark1 = getActivity().findViewById(R.id.tickMark1);
        tickMark2 = getActivity().findViewById(R.id.tickMark2);
        playLayout = view.findViewById(R.id.playLayout);
        playTestAudio = view.findViewById(R.id.playTestAudio);
        Picasso.get().load(R.drawable.test_sound).into(playTestAudio);
        RelativeLayout audioTest1Layout = view.findViewById(R.id.audioTest1Layout);
        recorderLayout = view.findViewById(R.id.recorderLayout);
        RelativeLayout audioTestLayout = view.findViewById(R.id.audioTestLayout);
        recorderAudio = view.findViewById(R.id.microphone);
        stopRecord = view.findViewById(R.id.stopRecording);
        playAudio = view.findViewById(R.id.playRecording);
        tickMark2 = getActivity().findViewById(R.id.tickMark2);
        Picasso.get().load(R.drawable.ic_microphone_gif).into(recorderAudio);
        Picasso.get().load(R.drawable.stop_record).into(stopRecord);
        Picasso.get().load(R.drawable.ic_play).into(playAudio);

        ((TextView) view.findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.beginText)).setTypeface(typeface);
        ImageView screenScan = view.findViewById(R.id.beginImage);
        Picasso.get().load(R.drawable.tab0_begin).into(screenScan);
        Picasso.get().load(R.drawable.ic_microphone_gif).into(recorderAudio);
        Picasso.get().load(R.drawable.stop_record).into(stopRecord);
        Picasso.get().load(R.drawable.ic_play).into(playAudio);
        // Stored in the app's private files directory, which needs no storage permission.
        mFileName = getActivity().getFilesDir().getAbsolutePath();
        mFileName += "/audiorecordtest.3gp";
        // Starts with only the intro panel visible; topLayout stays hidden until proceed is
        // tapped.
        beginLayout.setVisibility(View.VISIBLE);
        recorderLayout.setVisibility(View.GONE);
        playLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.INVISIBLE);
        // Moves to the playback-test stage. check() sees audioTest1Completed false and wires
        // playTestAudio.
        start.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("name", "proceed");
            params.put("parent", "AudioFragment");
            Constants.tagEvent("button", params);
            topLayout.setVisibility(View.VISIBLE);
            beginLayout.setVisibility(View.GONE);
            recorderLayout.setVisibility(View.GONE);
            playLayout.setVisibility(View.VISIBLE);
            check();

        });

        // Completes the first stage: sets the flag before check() so check() takes the recorder
        // branch, then ticks tickMark1.
        audioTest1Layout.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("name", "proceed");
            params.put("parent", "AudioFragment");
            Constants.tagEvent("button", params);
            audioTest1Completed= true;
            Picasso.get().load(R.drawable.ic_check).into(tickMark1);
            check();
            beginLayout.setVisibility(View.GONE);
            recorderLayout.setVisibility(View.VISIBLE);
            playLayout.setVisibility(View.GONE);
        });
        // Final stage: marks tickMark2 and replaces this fragment in R.id.fragment_layout with
        // CameraFragment. That triggers onDestroyView, which frees any live recorder or player.
        audioTestLayout.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("name", "proceed");
            params.put("parent", "AudioFragment");
            Constants.tagEvent("button", params);

            Picasso.get().load(R.drawable.ic_check_green).into(tickMark2);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Applicant.getApplicant();

            ft.replace(R.id.fragment_layout, new CameraFragment());
            ft.commit();
        });

        return view;
    }

    @Override
    public void onResume() {
        // Assumes the Application is ApplicationClass; the cast fails otherwise. A screen-view hit
        // is sent on every resume, not only on first display.
        Tracker mTracker = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("certificates audio Check");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops and releases anything still running so the microphone and file are not held after
        // the view is gone. The flags are reset so a recreated view starts idle.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        isRecording = false;
        isPlaying = false;
        super.onDestroyView();
    }
}
