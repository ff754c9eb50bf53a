/*
 * Binds one in-meeting chat message to its row, passing the message itself to the layout along
 * with a send time formatted by the shared date helper.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemChatMessageBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import us.zoom.sdk.InMeetingChatMessage;

public class ChatMessageViewHolder extends BaseViewHolder<ItemChatMessageBinding, InMeetingChatMessage> {

    private ItemChatMessageBinding itemBinding;
    /**
     * Supplied by the adapter, so every row uses the adapter's date helper.
     */
    private DateUtils dateUtils;

    public ChatMessageViewHolder(ItemChatMessageBinding binding, DateUtils dateUtils) {
        super(binding.getRoot(), binding);
        this.itemBinding = binding;
        this.dateUtils = dateUtils;
    }

    @Override
    public void bindModel(InMeetingChatMessage item) {
        itemBinding.setModel(item);
        // The model is set even when null, but only a real message reaches dateUtils.
        if(item != null) {
            // The epoch time is shown as hour, minutes and AM/PM, for example "2:05 PM".
            itemBinding.setDisplayTime(dateUtils.getDisplayDateTimeFromEpoch(item.getTime(), "h:mm a"));
        }
    }
}
