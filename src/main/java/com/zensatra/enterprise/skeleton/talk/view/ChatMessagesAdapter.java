/*
 * Holds in-meeting chat messages for two tabs, group (0) and user (1), and shows one tab at a time
 * in a RecyclerView. Each tab has its own backing list, and messages is a separate copy of the
 * current tab's list that the adapter counts and binds. addToList and updateList write to a tab's
 * list and mirror the change into messages only while that tab is showing, and switchTab reloads
 * messages from the chosen tab's list. Only tab numbers 0 and 1 map to a list.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.ItemChatMessageBinding;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import us.zoom.sdk.InMeetingChatMessage;

public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    /**
     * The tab whose messages are shown; addToList and updateList compare their tab argument
     * against it.
     */
    public int currentTab = 0; // 0: Group
    /**
     * Rows on screen, rebuilt by copying messagesGroup or messagesUser and never the same list
     * object as either.
     */
    private List<InMeetingChatMessage> messages = new ArrayList<>();
    private List<InMeetingChatMessage> messagesGroup = new ArrayList<>();
    private List<InMeetingChatMessage> messagesUser = new ArrayList<>();

    private ClickListener<InMeetingChatMessage> clickListener;
    private DateUtils dateUtils;

    @Inject
    public ChatMessagesAdapter(DateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {

        InMeetingChatMessage message = getItemForPosition(position);
        holder.bind(message, this.clickListener, position);
    }

    /**
     * An out-of-range position yields null, which ChatMessageViewHolder tolerates.
     */
    private InMeetingChatMessage getItemForPosition(int position) {
        return position < this.messages.size() ? this.messages.get(position) : null;
    }

    public void addToList(InMeetingChatMessage message, int tab) {
        if(message != null) {
            List<InMeetingChatMessage> listCurr = null;
            switch (tab) {
                case 0:
                    listCurr = messagesGroup;
                    break;
                case 1:
                    listCurr = messagesUser;
                    break;
            }
            // contains relies on InMeetingChatMessage.equals, so a message already in the tab's
            // list is not stored twice.
            if(!listCurr.contains(message)) {
                listCurr.add(message);
            }
        }
        // Added on screen only when its tab is showing; because it goes at the end,
        // notifyItemInserted animates just that one row.
        if(message != null && currentTab == tab) {
            if(!this.messages.contains(message)) {
                this.messages.add(message);
                notifyItemInserted(this.messages.indexOf(message));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public void switchTab(int tabNew) {

        List<InMeetingChatMessage> listNew = null;

        switch (tabNew) {
            case 0:
                listNew = messagesGroup;
                break;
            case 1:
                listNew = messagesUser;
                break;
        }

        // Choosing the tab already shown keeps the visible list untouched and only reassigns
        // currentTab.
        if(this.currentTab != tabNew) {

            this.messages.clear();
            this.messages.addAll(listNew);
            notifyDataSetChanged();
        }
        this.currentTab = tabNew;
    }

    /**
     * Replaces a tab's stored messages with a copy of the given list.
     */
    public void updateList(List<InMeetingChatMessage> list, int tabIndex) {

        List<InMeetingChatMessage> listCurr = null;
        switch (tabIndex) {
            case 0:
                listCurr = messagesGroup;
                break;
            case 1:
                listCurr = messagesUser;
                break;
        }

        // An empty list is ignored, so this cannot clear a tab; passing an empty list for tab 1
        // keeps its old messages.
        if(list.size() > 0) {

            listCurr.clear();
            listCurr.addAll(list);

            // Only the current tab is refreshed on screen; another tab's new contents appear at
            // its next switchTab.
            if(currentTab == tabIndex) {
                this.messages.clear();
                this.messages.addAll(listCurr);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemChatMessageBinding itemBinding = ItemChatMessageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        // Each holder gets the adapter's injected DateUtils.
        return new ChatMessageViewHolder(itemBinding, dateUtils);
    }
}
