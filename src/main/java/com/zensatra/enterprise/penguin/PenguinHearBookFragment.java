/*
 * Lists a book's audio chapters as inflated rows and plays the chosen chapter through one
 * MediaPlayer kept in mp. onViewCreated reads the book id from the arguments and passes it, with
 * this fragment, to the view model's getPenguinAudioBooks. showAudioListData builds the rows and
 * binds the shared play and pause buttons. Row clicks and the play button reach playAudio after a
 * storage permission check. playAudio resolves the chapter URL through the view model, builds a
 * fresh player and, on completion, reports the chapter through updateAudioBookStatus. The play and
 * pause listeners, onPause and onDestroyView all share the mp, isPaused and playPosition state.
 */
package com.zensatra.enterprise.penguin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPenguinHearBookBinding;
import com.zensatra.enterprise.penguin.pojo.AudioListItems;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.supportClasses.OverlayPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class PenguinHearBookFragment extends BaseAppFragment<FragmentPenguinHearBookBinding, PenguinViewModel> {
    /**
     * Taken from getActivity() in onViewCreated; goBack does nothing while it is null, and it is
     * the context for the toast and the permission request.
     */
    private FragmentActivity currentActivity;
    /**
     * Comes from the hosting PenguinPackActivity, so the cast in onViewCreated requires that
     * activity as host.
     */
    private OverlayPermission permissionOverLay;
    /**
     * Replaced on each fetched audio URL. Set back to null after completion, an error, view
     * destruction, or after clearPlayingAudio stops a playing player.
     */
    private MediaPlayer mp = null;
    /**
     * Playback position in milliseconds, saved by the pause button and sought to when play resumes
     * with isPaused set.
     */
    private int playPosition = 0;
    /**
     * Set by the pause button and cleared when play resumes, so the next start seeks back to
     * playPosition.
     */
    private boolean isPaused = false;
    /**
     * Assigned only in getViewModel; the other methods use it without a null check, so
     * getViewModel must have run before onViewCreated.
     */
    private PenguinViewModel viewModel;
    /**
     * Read from the "id" argument; a null value means no chapter list is requested and completion
     * is never reported.
     */
    private String bookId;
    /**
     * Overwritten by each playAudio call, so the completion listener reports the chapter most
     * recently chosen.
     */
    private String audioId;
    // Chapter row made unclickable by the latest playAudio call.
    private View chapterRow;

    /**
     * Package-private so PenguinHearBookFragment_MembersInjector can assign it; getViewModel
     * builds the view model with it.
     */
    @Inject
    ViewModelFactory viewModelFactory;


    /**
     * Leaves the screen by removing this fragment and starting PenguinPackActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance of it in the
     * task.
     */
    private void goBack() {
        if (currentActivity != null) {
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // commit only schedules the removal; it runs after this method returns.
            ft.remove(this).commit();
            Intent hearBook = new Intent(currentActivity, PenguinPackActivity.class);
            hearBook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(hearBook);
        }
    }

    /**
     * New Instance
     *
     * @param id -id
     * @return -fragment
     */
    public static PenguinHearBookFragment newInstance(String id) {
        // The id is stored under the "id" key that onViewCreated reads back as bookId.
        PenguinHearBookFragment fragment = new PenguinHearBookFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_penguin_hear_book;
    }

    @Override
    public void onPause() {
        super.onPause();
        clearPlayingAudio();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        chapterRow = null;
    }

    /**
     * Plays the chapter audio fetched for the given url
     *
     * @param url -url
     */
    private void playAudio(View view, ImageView pending, ImageView completed, String url, String id) {
        audioId = id;
        // The chapter row stays unclickable until playback completes, fails or another chapter
        // is chosen.
        if (chapterRow != null) {
            chapterRow.setClickable(true);
        }
        chapterRow = view;
        view.setClickable(false);
        // Any current player is only paused here. It is released once the new audio URL arrives.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }

        // The raw chapter URL is logged under the penguin_hear_page event before it is resolved,
        // whether or not resolution later succeeds.
        Constants.triggerEvent("penguin_hear_page", new HashMap<String, Object>() {{
            put("audio_url", url);
        }}, false);

        // The observer is tied to the view lifecycle, so results arriving after the view is
        // destroyed are dropped; a null URL is treated as a fetch failure.
        viewModel.fetchAudioFileToPlay(url).observe(getViewLifecycleOwner(), audioUrl -> {
            if (audioUrl != null) {
                // The sound icon is replaced by the loading indicator until completion or an error
                // swaps them back.
                if (getViewDataBinding().imgViewSound != null) {
                    getViewDataBinding().imgViewSound.setVisibility(View.GONE);
                }
                if (getViewDataBinding().aviIndicator != null) {
                    getViewDataBinding().aviIndicator.setVisibility(View.VISIBLE);
                }

                // The player paused above, or any earlier one, is freed here before the field is
                // overwritten.
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Chooses between asynchronous preparation and the MediaPlayer.create path below.
                boolean dataSourceSetFailed;
                try {
                    mp.setDataSource(audioUrl);
                    dataSourceSetFailed = false;
                } catch (Exception exception) {
                    Timber.e("Unable to set data source for the media player! %s", exception.getMessage());
                    dataSourceSetFailed = true;
                }

                if (!dataSourceSetFailed) {
                    // prepareAsync returns at once, and the player starts from the prepared
                    // listener.
                    mp.prepareAsync();
                    mp.setOnPreparedListener(MediaPlayer::start);
                    // The buttons switch to the pause state before audio is audible, so pressing
                    // pause during preparation finds isPlaying false and saves nothing.
                    getViewDataBinding().imgViewPlay.setVisibility(View.GONE);
                    getViewDataBinding().imgViewPause.setVisibility(View.VISIBLE);
                } else {
                    // MediaPlayer.create prepares synchronously and returns null on failure; on
                    // this path the play and pause buttons are left unchanged.
                    mp.release();
                    mp = MediaPlayer.create(getActivity(), Uri.parse(audioUrl));
                    if (mp != null) {
                        mp.start();
                    } else {
                        audioError();
                        // Returning here skips attaching listeners, since there is no player to
                        // attach them to.
                        return;
                    }
                }

                // Returning true keeps MediaPlayer from calling the completion listener after an
                // error, so the player is freed here.
                mp.setOnErrorListener((mediaPlayer, what, extra) -> {
                    audioError();
                    mediaPlayer.release();
                    mp = null;
                    return true;
                });

                // Marks the row completed, restores the idle controls and re-enables the row
                // before freeing the player.
                mp.setOnCompletionListener(mediaPlayer -> {
                    completed.setVisibility(View.VISIBLE);
                    pending.setVisibility(View.GONE);
                    getViewDataBinding().imgViewPlay.setVisibility(View.VISIBLE);
                    getViewDataBinding().imgViewPause.setVisibility(View.GONE);
                    if (view != null) {
                        view.setClickable(true);
                    }
                    if (getViewDataBinding().imgViewSound != null) {
                        getViewDataBinding().imgViewSound.setVisibility(View.VISIBLE);
                    }
                    if (getViewDataBinding().aviIndicator != null) {
                        getViewDataBinding().aviIndicator.setVisibility(View.GONE);
                    }


                    // The status update needs both ids; with either missing the row still shows
                    // completed locally but nothing is reported.
                    if (bookId != null && audioId != null) {
                        viewModel.updateAudioBookStatus(bookId, "completed", audioId, this);
                    }
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    // With mp null, the next tap on play goes through the no-player branch and
                    // starts the first chapter again.
                    mp = null;
                });
            } else {
                audioError();
            }
        });
    }

    /**
     * Shared failure path for a null URL, a failed MediaPlayer.create and player errors. It
     * re-enables the last chosen row, restores the idle controls and shows a toast.
     */
    private void audioError() {
        if (chapterRow != null) {
            chapterRow.setClickable(true);
        }
        getViewDataBinding().imgViewPlay.setVisibility(View.VISIBLE);
        getViewDataBinding().imgViewPause.setVisibility(View.GONE);
        if (getViewDataBinding().imgViewSound != null) {
            getViewDataBinding().imgViewSound.setVisibility(View.VISIBLE);
        }
        if (getViewDataBinding().aviIndicator != null) {
            getViewDataBinding().aviIndicator.setVisibility(View.GONE);
        }
        ToastCompat.makeText(currentActivity, "Error fetching audio. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * Stops the playing audio and resets the loading views
     */
    private void clearPlayingAudio() {
        // Only a playing player is stopped and freed; a paused one is kept so play can resume from
        // playPosition. The loading views are reset in both cases.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = null;
        }
        if (getViewDataBinding().imgViewSound != null) {
            getViewDataBinding().imgViewSound.setVisibility(View.VISIBLE);
        }
        if (getViewDataBinding().aviIndicator != null) {
            getViewDataBinding().aviIndicator.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP runs goBack once per press, and returning true keeps the
            // press from reaching other handlers.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
            }
            return false;
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Constants.tagScreen("Penguin Audio Page");
        currentActivity = new WeakReference<>(getActivity()).get();
        // Objects.requireNonNull throws right away if there is no activity, and the cast throws if
        // the host is not PenguinPackActivity.
        permissionOverLay = ((PenguinPackActivity) Objects.requireNonNull(requireActivity())).overlayPermission;

        if (getArguments() != null) {
            bookId = getArguments().getString("id");
        }

        // Without a book id no chapter list is requested, and the screen shows only its title bar.
        if (bookId != null) {
            viewModel.getPenguinAudioBooks(this, bookId);
        }

        getViewDataBinding().layoutPenguinHearTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.icn_penguin_back));
        getViewDataBinding().layoutPenguinHearTitle.tvTitle.setText(getString(R.string.hear));
        // The click sound plays before leaving, the same exit path as the hardware back key.
        getViewDataBinding().layoutPenguinHearTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.btn_onclick);
            goBack();
        });
    }

    /**
     * Does nothing for a null or empty list. Otherwise it inflates one chapter row per item and
     * appends it to rvHearBook, wiring each row to ChapterClickListener and the shared play and
     * pause buttons. No row is added when the inflater is unavailable.
     */
    public void showAudioListData(ArrayList<AudioListItems> audioListItemsArrayList) {
        if (audioListItemsArrayList != null && audioListItemsArrayList.size() > 0) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int index = 0; index < audioListItemsArrayList.size(); index++) {

                if (layoutInflater != null) {
                    View chapterView = layoutInflater.inflate(R.layout.item_hear_chapter, null);
                    ConstraintLayout constraintLayout = chapterView.findViewById(R.id.cl_base_view);
                    TextView textView = chapterView.findViewById(R.id.txt_chapter_name);
                    ImageView pending = chapterView.findViewById(R.id.imageView_pending);
                    ImageView completed = chapterView.findViewById(R.id.imageView_completed);
                    textView.setText(audioListItemsArrayList.get(index).getChapter());
                    // The header shows the first chapter's name whichever row is being built,
                    // until playChapter replaces it.
                    getViewDataBinding().textViewChapterName.setText(audioListItemsArrayList.get(0).getChapter());

                    // A substring test, so any progress text containing "completed" shows the
                    // completed icon and anything else shows pending.
                    if (audioListItemsArrayList.get(index).getAudioProgress().contains("completed")) {
                        completed.setVisibility(View.VISIBLE);
                        pending.setVisibility(View.GONE);
                    } else {
                        completed.setVisibility(View.GONE);
                        pending.setVisibility(View.VISIBLE);
                    }

                    // Each row's URL and id are captured by its click listener and, for the first
                    // row, by the play listener.
                    String url = audioListItemsArrayList.get(index).getUrl();
                    String id = audioListItemsArrayList.get(index).getId();
                    constraintLayout.setOnClickListener(new ChapterClickListener(this, textView, constraintLayout, pending, completed, url, id));

                    // Play and pause are shared across rows. Play is bound on the first pass only,
                    // so with no player it starts the first chapter shown in the header.
                    if (index == 0) getViewDataBinding().imgViewPlay.setOnClickListener(view -> {
                        getViewDataBinding().imgViewPause.setVisibility(View.VISIBLE);
                        getViewDataBinding().imgViewPlay.setVisibility(View.GONE);
                        if (mp != null) {
                            // Resumes a paused player at its saved position; for example, pausing
                            // at 42000 ms and then tapping play seeks to 42000 before starting.
                            if (isPaused) {
                                mp.seekTo(playPosition);
                                isPaused = false;
                                mp.start();
                            } else {
                                mp.start();
                            }
                        } else {
                            // Runtime permission checks apply only from API 23; below that the
                            // request is skipped and playback proceeds.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    permissionOverLay.askForPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    permissionOverLay.setOnDismissListener(dialog -> permissionOverLay.dismiss());
                                    // The tap ends at the permission dialog, although the buttons
                                    // already show the pause state, and the user must tap play
                                    // again once it is granted.
                                    return;
                                }
                            }
                            permissionOverLay.setOnDismissListener(dialog -> permissionOverLay.dismiss());
                            playAudio(constraintLayout, pending, completed, url, id);
                        }
                    });

                    // Rebound on every pass, but the listener reads only fields, so the last
                    // binding behaves the same as the first.
                    getViewDataBinding().imgViewPause.setOnClickListener(view -> {
                        getViewDataBinding().imgViewPause.setVisibility(View.GONE);
                        getViewDataBinding().imgViewPlay.setVisibility(View.VISIBLE);
                        if (mp != null && mp.isPlaying()) {
                            mp.pause();
                            isPaused = true;
                            // The position is read after pausing, so it matches where the audio
                            // stopped.
                            playPosition = mp.getCurrentPosition();
                        }
                    });
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each row gets 30 px above and 10 px below, in pixels as setMargins takes
                    // them.
                    layoutParams.setMargins(layoutParams.leftMargin, 30, layoutParams.rightMargin, 10);
                    getViewDataBinding().rvHearBook.addView(chapterView, layoutParams);
                }
            }
        }
    }


    /**
     * Row-click entry that copies the row's chapter title into the header and runs the same
     * storage permission gate as the play button before playAudio. When permission is missing it
     * returns after showing the request, so the chapter does not start.
     */
    public void playChapter(TextView txtChapterName, ConstraintLayout constraintLayout, ImageView pending, ImageView completed, String url, String id, View view) {
        getViewDataBinding().textViewChapterName.setText(txtChapterName.getText().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionOverLay.askForPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionOverLay.setOnDismissListener(dialog -> permissionOverLay.dismiss());
                return;
            }
        }
        permissionOverLay.setOnDismissListener(dialog -> permissionOverLay.dismiss());
        playAudio(constraintLayout, pending, completed, url, id);
    }

    @NonNull
    @Override
    public PenguinViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this fragment on later calls, and the
        // field caches it for the other methods.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }
}
