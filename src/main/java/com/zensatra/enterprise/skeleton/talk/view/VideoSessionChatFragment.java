/*
 * Shows in-meeting chat on one RecyclerView backed by ChatMessagesAdapter, with two tabs: group
 * (tab 0) and teacher or user (tab 1). onViewCreated first loads the adapter with messages that
 * VideoSessionViewModel already holds. It then observes the view model's live data for new
 * messages and unread counts, and updates the list and the tab badges. Tab clicks switch the
 * adapter's current tab, restyle the tab headers and mark that tab seen. The send button uses the
 * same current tab to pick the group or teacher send method.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentVideoSessionChatBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import timber.log.Timber;

import us.zoom.sdk.InMeetingChatMessage;

public class VideoSessionChatFragment extends BaseAppFragment<FragmentVideoSessionChatBinding, VideoSessionViewModel> {

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    ChatMessagesAdapter chatMessagesAdapter;

    /**
     * Assigned only in getViewModel; onViewCreated reads it without a null check, so getViewModel
     * must have run before then.
     */
    private VideoSessionViewModel viewModel;

    /**
     * Cached from getViewDataBinding in onViewCreated, though the observers and tab listeners
     * fetch the binding again.
     */
    private FragmentVideoSessionChatBinding chatBinding;

    public static final String TAG = VideoSessionChatFragment.class.getSimpleName();

    /**
     * Attaches an empty argument Bundle; nothing in this class reads from it.
     */
    public static VideoSessionChatFragment newInstance() {
        VideoSessionChatFragment videoSessionChatFragment = new VideoSessionChatFragment();
        Bundle args = new Bundle();
        videoSessionChatFragment.setArguments(args);
        return videoSessionChatFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatBinding = getViewDataBinding();

        /** CHATBLOCK **/
        chatBinding.layoutChatTitle.tvTitle.setText(getResources().getText(R.string.chat));
        Picasso.get().load(R.drawable.ic_back_arrow).into(chatBinding.layoutChatTitle.ivBackButton);

        chatBinding.rvChatMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        chatBinding.rvChatMessages.setAdapter(chatMessagesAdapter);

        // Existing messages are loaded by tab index, 0 for group and 1 for user; a null list skips
        // that tab and leaves it unfilled.
        if (viewModel.getGroupChatMessages() != null) {
            chatMessagesAdapter.updateList(viewModel.getGroupChatMessages(), 0);
        }
        if (viewModel.getUserChatMessages() != null) {
            chatMessagesAdapter.updateList(viewModel.getUserChatMessages(), 1);
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // onViewCreated registers fresh observers for each new view.
        viewModel.subscribeForGroupChatUpdates().observe(getViewLifecycleOwner(), new Observer<InMeetingChatMessage>() {
            @Override
            public void onChanged(InMeetingChatMessage aChatMessage) {
                if (chatMessagesAdapter != null) {
                    // The scroll target is the item count read before addToList runs, so it
                    // reflects the list without the new message.
                    getViewDataBinding().rvChatMessages.smoothScrollToPosition(chatMessagesAdapter.getItemCount());
                    chatMessagesAdapter.addToList(aChatMessage, 0);
                }
            }
        });

        viewModel.subscribeForUserChatUpdates().observe(getViewLifecycleOwner(), new Observer<InMeetingChatMessage>() {
            @Override
            public void onChanged(InMeetingChatMessage aChatMessage) {
                if (chatMessagesAdapter != null) {
                    getViewDataBinding().rvChatMessages.smoothScrollToPosition(chatMessagesAdapter.getItemCount());
                    chatMessagesAdapter.addToList(aChatMessage, 1);
                }
            }
        });

        // The badge text always holds the count, but the badge is visible only when the count is
        // nonzero and group is not the current tab. A count of 3 while tab 1 is active shows "3";
        // while on tab 0 the badge hides.
        viewModel.subscribeForGroupChatMessageCount().observe(getViewLifecycleOwner(), aCount -> {
            getViewDataBinding().tvChatCountGroup.setText(Integer.toString(aCount));
            if (aCount != 0 && chatMessagesAdapter.currentTab != 0) {
                getViewDataBinding().tvChatCountGroup.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().tvChatCountGroup.setVisibility(View.GONE);
            }
        });

        viewModel.subscribeForUserChatMessageCount().observe(getViewLifecycleOwner(), aCount -> {
            getViewDataBinding().tvChatCountTeacher.setText(Integer.toString(aCount));
            if (aCount != 0 && chatMessagesAdapter.currentTab != 1) {
                getViewDataBinding().tvChatCountTeacher.setVisibility(View.VISIBLE);
            } else {
                // Unlike the group badge, which uses GONE, the teacher badge hides with INVISIBLE
                // and so keeps its space in the layout.
                getViewDataBinding().tvChatCountTeacher.setVisibility(View.INVISIBLE);
            }
        });

        // Selects the group tab: adapter tab 0, highlighted colour and white fill on the left
        // header, then a scroll to the end and group messages marked seen.
        getViewDataBinding().viewLeft.setOnClickListener(aView -> {
            chatMessagesAdapter.switchTab(0);
            getViewDataBinding().tvGroup.setTextColor(getResources().getColor(R.color.selectedTab));
            getViewDataBinding().tvTeacher.setTextColor(getResources().getColor(R.color.unSelectedTab));
            getViewDataBinding().viewLeft.setBackground(getResources().getDrawable(R.drawable.rectangle_white_fill_gray_border_left));
            getViewDataBinding().viewRight.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_fill_gray_border_right));
            getViewDataBinding().rvChatMessages.smoothScrollToPosition(chatMessagesAdapter.getItemCount());
            viewModel.markGroupSeen();
        });

        // Mirrors the left handler for tab 1 and marks user messages seen.
        getViewDataBinding().viewRight.setOnClickListener(aView -> {
            chatMessagesAdapter.switchTab(1);
            getViewDataBinding().tvGroup.setTextColor(getResources().getColor(R.color.unSelectedTab));
            getViewDataBinding().tvTeacher.setTextColor(getResources().getColor(R.color.selectedTab));
            getViewDataBinding().viewLeft.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_fill_gray_border_left));
            getViewDataBinding().viewRight.setBackground(getResources().getDrawable(R.drawable.rectangle_white_fill_gray_border_right));
            getViewDataBinding().rvChatMessages.smoothScrollToPosition(chatMessagesAdapter.getItemCount());
            viewModel.markUserSeen();
        });

        chatBinding.btnChatSend.setOnClickListener(aView -> {
            sendChatMessage();
        });

        // Casts the host to VideoSessionActivity, so any other host activity throws
        // ClassCastException.
        chatBinding.layoutChatTitle.flBackButton.setOnClickListener(aView -> {
            ((VideoSessionActivity) getActivity()).showVideoFragment();
        });
    }

    private void sendChatMessage() {

        boolean isMessageSent = false;
        // Any current tab other than 0 sends to the teacher, so the adapter's tab alone decides
        // the recipient.
        if (chatMessagesAdapter.currentTab == 0) {
            isMessageSent = viewModel.sendChatMessageGroup(chatBinding.etChatText.getText().toString());
        } else {
            isMessageSent = viewModel.sendChatMessageTeacher(chatBinding.etChatText.getText().toString());
        }

        // The input is cleared only on success, so failed text stays in place to resend.
        if (isMessageSent) {
            Timber.tag(TAG).i("Chat message sent");
            chatBinding.etChatText.setText("");
        } else {
            Timber.tag(TAG).e("Error sending chat message");
        }
    }

    @Override
    public VideoSessionViewModel getViewModel() {
        // A provider scoped to this fragment returns the same VideoSessionViewModel each time and
        // builds it with the injected factory on first use; the result is also cached in the
        // field.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoSessionViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_session_chat;
    }
}
