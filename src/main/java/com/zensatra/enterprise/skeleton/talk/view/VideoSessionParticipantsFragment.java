/*
 * Lists meeting participants and the host from VideoSessionViewModel. onActivityCreated sets up
 * the title bar and the back and teacher-chat clicks, then calls getparticipantsList to observe
 * the participant list and the host name. A non-empty value from either reveals the participants
 * layout and hides the empty-state view. Null or empty values change nothing, so the views keep
 * whatever state they had. Navigation goes through VideoSessionActivity's showVideoFragment and
 * showChatFragment.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentVideoSessionParticipantsBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class VideoSessionParticipantsFragment extends BaseAppFragment<FragmentVideoSessionParticipantsBinding, VideoSessionViewModel> {

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    ParticipantsListAdapter participantsListAdapter;

    private VideoSessionViewModel viewModel;

    /**
     * Uses getViewLifecycleOwner, so it must run after the view exists; onActivityCreated calls it
     * once.
     */
    private void getparticipantsList() {
        viewModel.getParticipantList().observe(getViewLifecycleOwner(), aParticipantList -> {
            // A null or empty list is ignored rather than clearing the adapter or showing the
            // empty state again.
            if (aParticipantList != null && aParticipantList.size() > 0) {
                getViewDataBinding().llParticipantsLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().llNoParticipants.setVisibility(View.GONE);
                // The layout manager and adapter are set again on each non-empty emission, not
                // just once.
                getViewDataBinding().rvParticipantsList.setLayoutManager(new LinearLayoutManager(getContext()));
                getViewDataBinding().rvParticipantsList.setAdapter(participantsListAdapter);
                participantsListAdapter.updateList(aParticipantList);
            }
        });

        viewModel.getHostName().observe(getViewLifecycleOwner(), hostname -> {
            if( hostname != null && !hostname.equalsIgnoreCase("")){
                getViewDataBinding().llParticipantsLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().rlHostLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().llNoParticipants.setVisibility(View.GONE);
                // The rest of the name is lowercased, so "mARY" shows "Mary" with initial "M"; a
                // one-character name like "a" gives an empty rest and shows "A".
                getViewDataBinding().tvHostName.setText(hostname.substring(0,1).toUpperCase()+hostname.substring(1).toLowerCase());
                getViewDataBinding().tvTeacherFirstLetter.setText(hostname.substring(0,1).toUpperCase());
            }


        });
    }

    public static VideoSessionParticipantsFragment newInstance() {
        VideoSessionParticipantsFragment videoSessionParticipantsFragment = new VideoSessionParticipantsFragment();
        Bundle args = new Bundle();
        videoSessionParticipantsFragment.setArguments(args);
        return videoSessionParticipantsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With nested scrolling off, the list does not run its own nested scroll inside the
        // parent.
        getViewDataBinding().rvParticipantsList.setNestedScrollingEnabled(false);
        getViewDataBinding().participantsLayoutTitle.tvTitle.setText(R.string.talk_people);
        Picasso.get().load(R.drawable.ic_back_arrow).into(getViewDataBinding().participantsLayoutTitle.ivBackButton);

        // This listener and the teacher-chat one below both cast the host to VideoSessionActivity.
        getViewDataBinding().participantsLayoutTitle.flBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoSessionActivity) getActivity()).showVideoFragment();
            }
        });

        getViewDataBinding().llTeacherChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoSessionActivity) getActivity()).showChatFragment();
            }
        });

        getparticipantsList();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public VideoSessionViewModel getViewModel() {
        // A provider scoped to this fragment returns the same VideoSessionViewModel each time and
        // caches it in the field that getparticipantsList reads.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoSessionViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_session_participants;
    }
}
