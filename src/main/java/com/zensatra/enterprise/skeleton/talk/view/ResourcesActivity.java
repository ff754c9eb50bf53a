/*
 * Lists learning resources for the user's courses and opens a chosen one either as a document or
 * as a YouTube video. onCreate picks the entry path from its inputs. A "lesson" extra lists that
 * single schedule's resources; otherwise the stored course history decides between fetching one
 * course's paginated resources, showing a course picker, or showing the no-resources panel.
 * Tapping a resource routes it by sub type to ResourceViewerFragment or to the embedded player,
 * and hands it to the view model. The selected field records which layer is on screen, and back
 * presses unwind it one layer at a time through backAction.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityResourcesBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.Resource;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class ResourcesActivity extends BaseActivity<ActivityResourcesBinding, ResourcesViewModel>
        implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    private static final String TAG =  ResourcesActivity.class.getSimpleName();
    @Inject
    SessionResourcesAdapter resourcesAdapter;
    @Inject
    ResourceCourseAdapter resourceCourseAdapter;
    private ResourceViewerFragment resourceViewerFragment;
    private ResourcesViewModel viewModel;
    @Inject
    DateUtils dateUtils;
    /**
     * Current screen layer; backAction reads it to decide whether to step back one layer or leave
     * the activity.
     */
    private Selection selected = Selection.NONE;
    private boolean isDisplayingResource = false;
    /**
     * Course id sent to getPaginatedResources; it must be set before each getResourcesForCourse
     * call, including every "more" page.
     */
    private String currentCourse = "";
    /**
     * Kept in step by onNewState; onBackPressed uses it to pause a playing video instead of
     * leaving the video layer.
     */
    private boolean isPlaying = false;
    /**
     * Used only to build the analytics type when a video ends.
     */
    private String videoId = "";
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Stays null on the "lesson" launch path and when the store has no history; backAction treats
     * null and size 1 alike as "no picker to return to".
     */
    List<CourseHistory> courseHistory;
    private YouTubePlayer youTubePlayer;
    /**
     * Becomes true only in onReady, at the same moment youTubePlayer is assigned, so the else
     * branch of initializeYoutube always finds a player.
     */
    private boolean isYoutubeInitialized = false;

    /**
     * Leaves the screen at the top level: NONE, COURSE_LIST, or RESOURCE_LIST when there is no
     * course picker to return to (courseHistory null or holding one course). Launches with a
     * "lesson" extra never load courseHistory, so they always exit here. Extras and "is_from" must
     * be present or this throws. Callers from MyClassesActivity just finish; others reopen
     * ZensatraTalkActivity first.
     */
    private void backAction() {
        // Top-level layers exit the activity; a resource list only counts as top level when no
        // course picker was shown.
        if(selected == Selection.NONE || selected == Selection.COURSE_LIST ||
                (selected == Selection.RESOURCE_LIST && (courseHistory == null || courseHistory.size() == 1)) ) {
            if(Objects.requireNonNull(getIntent().getExtras()).getString("is_from").equals(MyClassesActivity.class.getSimpleName())){
              finish();
            }else {
                startActivity(ZensatraTalkActivity.newIntent(this));
                finish();
            }
        } else {
            // Any other layer steps back exactly one level and stays in the activity.
            if (selected == Selection.RESOURCE_LIST) {
                selected = Selection.COURSE_LIST;
                getViewDataBinding().llCoursesLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().llListLayout.setVisibility(View.INVISIBLE);
                getViewDataBinding().llNoResource.setVisibility(View.INVISIBLE);
            } else if(selected == Selection.PDF_SELECTED) {
                selected = Selection.RESOURCE_LIST;
                // Removing the fragment and clearing the container means the next document tap
                // adds a brand-new fragment instead of stacking on an old one.
                if (resourceViewerFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(resourceViewerFragment).commit();
                    resourceViewerFragment = null;
                }
                getViewDataBinding().llContainerResourceViewer.removeAllViews();
            }else if(selected == Selection.VIDEO_SELECTED) {
                selected = Selection.RESOURCE_LIST;
                // The player is paused and hidden but not released, so a later video reuses it
                // through the already-initialized branch.
                if (youTubePlayer != null) youTubePlayer.pause();
                getViewDataBinding().videoYoutubeLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * A sub type of "lesson_video", compared case-insensitively, opens the player; any other value
     * opens the document fragment, and a null sub type throws. The resource is passed to the view
     * model on every call, after the fragment transaction is committed or the video starts
     * loading.
     */
    private void displayResource(SessionResource resource) {
        if (!isDisplayingResource) {
            if(!Objects.requireNonNull(resource.getResourceSubType()).equalsIgnoreCase("lesson_video")) {
                selected = Selection.PDF_SELECTED;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                resourceViewerFragment = ResourceViewerFragment.newInstance();
                transaction.add(getViewDataBinding().llContainerResourceViewer.getId(), resourceViewerFragment);
                transaction.commit();
            }else {
                selected = Selection.VIDEO_SELECTED;
                initializeYoutube(resource.getResourceFileLink());
            }

        }
        viewModel.updateResource(resource);
    }

    /**
     * A null url asks for the first page; later calls pass the server's next link. Each call adds
     * a new observer on the returned data, bound to the activity's lifecycle.
     */
    private void getResourcesForCourse(String url) {
        getViewDataBinding().llCoursesLayout.setVisibility(View.INVISIBLE);
        getViewDataBinding().pbLoadingProgress.setVisibility(View.VISIBLE);
        viewModel.getPaginatedResources(currentCourse,url).observe(this, result -> {
            getViewDataBinding().pbLoadingProgress.setVisibility(View.GONE);
            // Only a non-empty schedule list counts as a result; a null result, null schedules or
            // an empty list all fall through to showNoResource.
            if (result != null && result.getSchedules() != null && result.getSchedules().size() > 0) {
                selected = Selection.RESOURCE_LIST;
                getViewDataBinding().llCoursesLayout.setVisibility(View.INVISIBLE);
                getViewDataBinding().llListLayout.setVisibility(View.VISIBLE);
                // The plural text uses the server's total count, not the size of the page just
                // received.
                getViewDataBinding().tvResourcesDescription.setText(getResources().getQuantityString(R.plurals.found_resources, result.getCount(), result.getCount()));
                listResources(result.getSchedules());
                // The "more" row is shown only when a next link exists; tapping it swaps the label
                // for a spinner and fetches that link for the same course.
                if(result.getLinks() != null && result.getLinks().getNext() !=null) {
                    getViewDataBinding().flMoreLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvMore.setVisibility(View.VISIBLE);
                    getViewDataBinding().pbMore.setVisibility(View.INVISIBLE);
                    getViewDataBinding().flMoreLayout.setOnClickListener(v -> {
                        getViewDataBinding().tvMore.setVisibility(View.INVISIBLE);
                        getViewDataBinding().pbMore.setVisibility(View.VISIBLE);
                        getResourcesForCourse(result.getLinks().getNext());
                    });}else getViewDataBinding().flMoreLayout.setVisibility(View.GONE);
            } else if (result == null || result.getSchedules() == null || result.getSchedules().size() == 0) {
                showNoResource();
            }
        });
    }

    /**
     * videoString is handed unchanged to loadVideo and also kept in videoId for the end-of-video
     * event.
     */
    private void initializeYoutube(String videoString) {
        videoId = videoString;
        getViewDataBinding().videoYoutubeLayout.setVisibility(View.VISIBLE);
        // Fullscreen, YouTube and menu buttons are hidden, and the view is forced into full screen
        // on every call.
        getViewDataBinding().videoYoutubeLayout.getPlayerUiController().showFullscreenButton(false);

        getViewDataBinding().videoYoutubeLayout.enterFullScreen();
        getViewDataBinding().videoYoutubeLayout.getPlayerUiController().showYouTubeButton(false);
        getViewDataBinding().videoYoutubeLayout.getPlayerUiController().showMenuButton(false);

        // The lifecycle observer and listener are attached only until the player first reports
        // ready; after that the stored player loads the new video directly.
        if (!isYoutubeInitialized) {
            // Registering the view as a lifecycle observer lets it receive the activity's
            // lifecycle events.
            getLifecycle().addObserver(getViewDataBinding().videoYoutubeLayout);

            getViewDataBinding().videoYoutubeLayout.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);

                    try {
                        isYoutubeInitialized = true;
                        ResourcesActivity.this.youTubePlayer = youTubePlayer;
                        // Loads the first video from the start, at 0 seconds, as soon as the
                        // player is ready.
                        ResourcesActivity.this.youTubePlayer.loadVideo(videoString, 0f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                    // Player errors are shown to the user as the enum's name and logged; the
                    // player layer stays open.
                    String errorMessage = error.toString();
                    ToastCompat.makeText(ResourcesActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    Timber.d(errorMessage);
                }

                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    // Every state change is routed to onNewState, which keeps isPlaying current.
                    onNewState(state);
                }
            });
        } else {
            youTubePlayer.loadVideo(videoString, 0f);
        }


    }

    /**
     * Flattens each schedule, then its resources, then each resource's lesson library into one
     * list of SessionResource items. Each item is stamped with its schedule's start time, its
     * lesson name as topic and its schedule's course name. A null list skips the loop and the
     * empty-state check, and the adapter receives an empty list.
     */
    private void listResources(List<Schedule> list) {
        ArrayList<SessionResource> sessionResources = new ArrayList<>();
        if(list != null) {
            for (Schedule s : list) {
                if (s.getResources() != null) {
                    for (Resource r : s.getResources()) {
                        for (SessionResource sr : r.getLesson().getLibrary()) {
                            try {
                                // The start time is parsed as a GMT "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                // string and shown as "dd MMM, h:mm a". On a parse failure the
                                // item keeps its old created value but is still added.
                                sr.setCreated(dateUtils.getDisplayDateTime(s.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM, h:mm a", null));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sr.setTopic(r.getLesson().getName());
                            sr.setCourse(s.getCourseName());
                            sessionResources.add(sr);
                        }

                    }
                }
            }
            // An empty list once every schedule is collected switches to the no-resources
            // state. The adapter is still updated afterwards.
            if (sessionResources.size() == 0) showNoResource();
        }
        resourcesAdapter.updateList(sessionResources);
    }

    /**
     * is_from is later compared against MyClassesActivity's simple name in backAction to choose
     * between simply finishing and reopening ZensatraTalkActivity.
     */
    public static Intent newIntent(Context context, Schedule lesson, String is_from) {
        Intent intent = new Intent(context, ResourcesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("lesson", lesson);
        bundle.putString("is_from", is_from);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only ENDED has side effects: it hides the player and fires a "video" event. For videoId
     * "abc" the event carries type "resource_abc" with skipped "100". PLAYING sets isPlaying, and
     * every other state clears it.
     */
    private void onNewState(PlayerConstants.PlayerState state) {
        switch (state) {
            case ENDED:
                isPlaying = false;
                getViewDataBinding().videoYoutubeLayout.setVisibility(View.GONE);
                Constants.triggerEvent("video", new HashMap<String, Object>() {{
                    put("type", "resource_"+videoId);
                    put("skipped", "100");
                }}, false);
                break;
            case PLAYING:
                isPlaying = true;
                break;
            default:
                isPlaying = false;
                break;
        }

    }

    /**
     * Marks the layer as RESOURCE_LIST, so a back press returns to the course picker when there
     * was more than one course, and otherwise leaves the activity.
     */
    private void showNoResource() {
        selected = Selection.RESOURCE_LIST;
        getViewDataBinding().tvResourcesDescription.setVisibility(View.GONE);
        getViewDataBinding().rvResources.setVisibility(View.GONE);
        getViewDataBinding().llCoursesLayout.setVisibility(View.GONE);

        Picasso.get().load(R.drawable.noresources).into(getViewDataBinding().ivNoResource);
        getViewDataBinding().llNoResource.setVisibility(View.VISIBLE);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Once a player exists, the first back press during playback only pauses it, and the next one
     * runs backAction. Exceptions from either path are logged and swallowed.
     */
    @Override
    public void onBackPressed() {
        if (youTubePlayer != null) {
            try {
                if (isPlaying) {
                    isPlaying = false;
                    youTubePlayer.pause();
                } else {
                    backAction();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            backAction();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDataBinding().titleLayout.tvTitle.setText(R.string.resources);
        Picasso.get().load(R.drawable.backbutton).into(getViewDataBinding().titleLayout.ivBackButton);
        // The title back button plays a tap sound and then follows the same path as the system
        // back key.
        getViewDataBinding().titleLayout.ivBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_tap);
            onBackPressed();});

        getViewDataBinding().rvResources.setNestedScrollingEnabled(false);
        getViewDataBinding().rvResources.setLayoutManager(new LinearLayoutManager(this));
        getViewDataBinding().rvResources.setAdapter(resourcesAdapter);
        getViewDataBinding().rvCourses.setNestedScrollingEnabled(false);
        getViewDataBinding().rvCourses.setLayoutManager(new LinearLayoutManager(this));
        getViewDataBinding().rvCourses.setAdapter(resourceCourseAdapter);

        // The lesson path shows exactly one schedule, so the plural text is built with a quantity
        // of 1.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("lesson") && getIntent().getExtras().getParcelable("lesson") != null) {
            List<Schedule> lessons = new ArrayList<>();
            lessons.add(getIntent().getExtras().getParcelable("lesson"));
                selected = Selection.RESOURCE_LIST;
                getViewDataBinding().llCoursesLayout.setVisibility(View.INVISIBLE);
                getViewDataBinding().llListLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().tvResourcesDescription.setText(getResources().getQuantityString(R.plurals.found_resources, lessons.size(), lessons.size()));
                listResources(lessons);
        } else {
            courseHistory =  StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory();

            if (courseHistory != null) {
                // With a single course the picker is skipped, and selected stays NONE until the
                // first page arrives.
                if (courseHistory.size() == 1) {
                    currentCourse = String.valueOf(courseHistory.get(0).getCourse().getId());
                    getResourcesForCourse(null);

                } else {
                    selected = Selection.COURSE_LIST;
                    getViewDataBinding().llCoursesLayout.setVisibility(View.VISIBLE);
                    resourceCourseAdapter.updateList(courseHistory);
                    // The lambda parameter courseHistory is the tapped item and shadows the list
                    // field of the same name.
                    resourceCourseAdapter.setOnItemClickListener((courseHistory, position) -> {
                        Constants.playRawFile(R.raw.button_tap);
                        currentCourse = String.valueOf(Objects.requireNonNull(courseHistory.getCourse()).getId());
                        getResourcesForCourse(null);
                    });
                }
            } else {
                // With no stored history the no-resources panel is shown straight away, without
                // the picture-loading path shared by showNoResource.
                selected = Selection.RESOURCE_LIST;
                getViewDataBinding().tvResourcesDescription.setVisibility(View.GONE);
                getViewDataBinding().rvResources.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.noresources).into(getViewDataBinding().ivNoResource);
                getViewDataBinding().llNoResource.setVisibility(View.VISIBLE);
            }
        }

        // Registered after the list path is chosen; items reach it only through resourcesAdapter.
        resourcesAdapter.setOnItemClickListener((item, position) -> {
            Constants.playRawFile(R.raw.button_tap);
            if (item != null) {
                displayResource(item);
            } else {
                Timber.tag(TAG).e("Null resource selected");
            }
        });
        // Without a network connection both lists are hidden behind a retry panel; retry
        // relaunches this activity with the same "lesson" and "is_from" extras and finishes the
        // current instance.
        if(Constants.isNetworkAvailable()){
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.GONE);
        } else{
            getViewDataBinding().llListLayout.setVisibility(View.GONE);
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.VISIBLE);
            getViewDataBinding().llNoResource.setVisibility(View.GONE);
            getViewDataBinding().tvRetry.setOnClickListener(view -> {
                ResourcesActivity.this.startActivity(ResourcesActivity.newIntent(getApplicationContext(),
                        getIntent().getExtras().getParcelable("lesson"), getIntent().getExtras().getString("is_from")));
                ResourcesActivity.this.finish();
            });
        }
    }

    /**
     * Hides the player and releases it as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewDataBinding().videoYoutubeLayout.setVisibility(View.GONE);
        getViewDataBinding().videoYoutubeLayout.release();
    }

    /**
     * Scopes the view model to the activity and caches it in the field used by displayResource and
     * getResourcesForCourse.
     */
    @Override
    public ResourcesViewModel getViewModel() {
        viewModel = new ViewModelProvider(this,viewModelFactory).get(ResourcesViewModel.class);
             return viewModel;
    }

    // Data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources;
    }

    /**
     * Layers in order from outermost to innermost; backAction moves from PDF_SELECTED or
     * VIDEO_SELECTED to RESOURCE_LIST, and from RESOURCE_LIST to COURSE_LIST.
     */
    private enum Selection {
        NONE,COURSE_LIST,RESOURCE_LIST,PDF_SELECTED,VIDEO_SELECTED
    }
}
