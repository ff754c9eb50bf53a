/*
 * Turns a shared list of TimeLineClass entries into rows of a chat RecyclerView. getItemViewType
 * maps each entry's type string, the current user id from ServerHelper and per-group flags stored
 * in StoreRetrieveDetails to a MessageType ordinal. onCreateViewHolder inflates the layout and
 * holder for that ordinal, and onBindViewHolder passes the position to the holder's bind, which
 * reads the entry straight from the list. Entries hidden by a stored flag get the Empty holder,
 * which fills nothing, and the fetch-more row hands control back to ChatFragment.FetchMore.
 */
package com.zensatra.enterprise.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.facebook.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.TimelineViewHolder> {
    /**
     * Shared with the caller by reference; every method indexes it by adapter position, so it must
     * hold the same entries the adapter was last notified about.
     */
    private final ArrayList<TimeLineClass> timeLineClasses;
    private GroupsBaseActivity activity;
    private ServerHelper clientServerHelper;
    private final StoreRetrieveDetails storeClass;
    private final ChatFragment chatFragment;

    public ChatAdapter(ArrayList<TimeLineClass> timeLineClasses, final FragmentActivity activity, final ChatFragment chatFragment) {
        this.timeLineClasses = timeLineClasses;
        this.activity = (GroupsBaseActivity) new WeakReference<>(activity).get();
        this.chatFragment = chatFragment;
        clientServerHelper = ServerHelper.getInstance();
        storeClass = StoreRetrieveDetails.getInstance();
    }

    @Override
    public int getItemCount() {
        return timeLineClasses.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The returned number is a MessageType ordinal: 0 MyText, 1 OtherText, 2 Notify, 3 Date, 4
        // Fetch, 5 Empty.
        int viewType = 0;
        switch (timeLineClasses.get(position).getType()){
            case "chat":
                // A chat entry whose user id equals the logged-in user's id, ignoring case, is
                // drawn as one's own message (0); any other sender gets 1.
                if(timeLineClasses.get(position).getUserId().equalsIgnoreCase(clientServerHelper.getUserID()))
                    viewType = 0;
                else
                    viewType = 1;
                break;
            case "not_left":
            case "not_add":
            case "not_cross":
                // Flags are keyed per group by appending currentGroupId, e.g. group 42 reads
                // "notificationStatus42". When that flag is set these notices become Empty (5);
                // otherwise they are Notify (2).
                if(!storeClass.getBooleanCompletion("notificationStatus"+activity.currentGroupId))
                    viewType = 2;
                else
                    viewType = 5;
                break;
            case "not_level":
                // Level notices are also hidden by their own notificationLevelStatus flag; either
                // flag set gives Empty.
                if(!storeClass.getBooleanCompletion("notificationStatus"+activity.currentGroupId) && !storeClass.getBooleanCompletion("notificationLevelStatus"+activity.currentGroupId))
                    viewType = 2;
                else
                    viewType = 5;
                break;
            case "not_badge":
                // Badge notices follow the same rule with the notificationBadgeStatus flag in
                // place of the level flag.
                if(!storeClass.getBooleanCompletion("notificationStatus"+activity.currentGroupId) && !storeClass.getBooleanCompletion("notificationBadgeStatus"+activity.currentGroupId))
                    viewType = 2;
                else
                    viewType = 5;
                break;
            case "fetch_more":
                viewType = 4;
                break;
            case "date":
                // With none of the three flags set, no notice is hidden, so every date header is
                // shown without scanning ahead.
                if(!storeClass.getBooleanCompletion("notificationStatus"+activity.currentGroupId) && !storeClass.getBooleanCompletion("notificationBadgeStatus"+activity.currentGroupId) && !storeClass.getBooleanCompletion("notificationLevelStatus"+activity.currentGroupId)) {
                    viewType = 3;
                }
                else{
                    // Show the date header only if a chat message follows before the next date
                    boolean foundDate = false;
                    // Scans forward until the next date entry or the end of the list. E.g. [date,
                    // not_add, chat, date] at position 0 finds the chat at index 2 and gives Date
                    // (3); [date, not_add, date] stops at index 2 with no chat and gives Empty
                    // (5).
                    for(int i = position+1; timeLineClasses!=null && i<timeLineClasses.size() && !timeLineClasses.get(i).getType().equals("date");i++)
                        if(timeLineClasses.get(i).getType().equals("chat")){
                            foundDate = true;
                            break;
                        }
                    if(foundDate)
                        viewType = 3;
                    else
                        viewType = 5;
                }
                break;
            // Any other type, including not_info, is always shown as Notify, whatever the flags.
            default:
                viewType = 2;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType indexes MessageType.values(), so the enum order must match the numbers chosen
        // in getItemViewType; a number outside 0–5 throws ArrayIndexOutOfBoundsException.
        MessageType messageType = MessageType.values()[viewType];
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (messageType) {
            case MyText:
                view = layoutInflater.inflate(2131558508, parent, false);
                return new UserTextViewHolder(view);
            case OtherText:
                view = layoutInflater.inflate(2131558507, parent, false);
                return new OtherTextViewHolder(view);
            case Date:
                view = layoutInflater.inflate(2131558545, parent, false);
                return new DateViewHolder(view);
            case Empty:
                view = layoutInflater.inflate(2131558891, parent, false);
                return new NullViewHolder(view);
            case Fetch:
                view = layoutInflater.inflate(2131558842, parent, false);
                return new MoreViewHolder(view);
            case Notify:
                view =  layoutInflater.inflate(2131558876, parent, false);
                return new NotifyViewHolder(view);
            default:
                view = layoutInflater.inflate(2131558508, parent, false);
                return new UserTextViewHolder(view);
        }
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so an entry's id changes whenever entries are inserted or
        // removed before it.
        return position;
    }

    /**
     * The declaration order is the contract with getItemViewType; reordering these constants would
     * pair rows with the wrong layouts.
     */
    private enum MessageType {
        MyText,
        OtherText,
        Notify,
        Date,
        Fetch,
        Empty
    }

    class TimelineViewHolder extends RecyclerView.ViewHolder {

        TimelineViewHolder(final View view) {
            super(view);
        }

        /**
         * The base bind does nothing, so subclasses may call super before or after filling their
         * views.
         */
        void bind(final int position) {
        }
    }

    /**
     * Holder for entries typed Empty; its layout is left untouched, so hidden entries get no
     * content.
     */
    private class NullViewHolder extends TimelineViewHolder{
        NullViewHolder(final View view) {
            super(view);
        }

        @Override
        public void bind(final int position) {
            super.bind(position);
        }
    }

    private class MoreViewHolder extends TimelineViewHolder {
        FrameLayout moreText;
        LinearLayout loading;
        MoreViewHolder(final View view) {
            super(view);
            moreText = view.findViewById(2131365536);
            loading = view.findViewById(2131365287);
        }

        @Override
        public void bind(final int position) {
            super.bind(position);
            // Every bind resets to the clickable state, because a recycled holder may still show
            // the loading view from an earlier click.
            loading.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
            // A click swaps to the loading view and asks the fragment for more entries; the row
            // stays in the loading state until it is bound again.
            moreText.setOnClickListener(v -> {
                loading.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
                chatFragment.FetchMore();
            });

        }
    }

    private class DateViewHolder extends TimelineViewHolder {
        final TextView date;
        View viewGrey;

        DateViewHolder(final View view) {
            super(view);
            date = view.findViewById(2131363352);
            viewGrey = view.findViewById(2131368770);
        }

        @Override
        public void bind(final int position) {
            // The header at position 0 is blank with the divider hidden; later headers show the
            // divider and the entry's formatted date.
            if(position!=0) {
                viewGrey.setVisibility(View.VISIBLE);
                date.setText(Constants.convertDate(timeLineClasses.get(position).getTime()));
                // Both times pass through convertDate, so the check compares formatted date
                // strings; on a match the text is replaced by a fixed string resource.
                if(Constants.convertDate(timeLineClasses.get(position).getTime()).equalsIgnoreCase(Constants.convertDate(Constants.getCurrentTime())))
                    date.setText(activity.getResources().getText(2131822149));
            }
            else{
                date.setText("");
                viewGrey.setVisibility(View.GONE);
            }
            super.bind(position);
        }
    }

    private class OtherTextViewHolder extends TimelineViewHolder {
        final TextView otherTime;
        final TextView otherPerson;
        final TextView otherMessage;

        OtherTextViewHolder(final View view) {
            super(view);
            otherTime =  view.findViewById(R.id.time);
            otherPerson =  view.findViewById(2131366273);
            otherMessage =  view.findViewById(R.id.message);
        }

        @Override
        public void bind(final int position) {
            super.bind(position);
            otherMessage.setText(timeLineClasses.get(position).getMessage());
            otherPerson.setText(timeLineClasses.get(position).getPerson());
            // Message, sender name and time all come from the entry at this position, with the
            // time formatted by Constants.getLocaleTime.
            otherTime.setText(Constants.getLocaleTime(timeLineClasses.get(position).getTime()));
        }
    }

    private class UserTextViewHolder extends TimelineViewHolder {
        final TextView userTime;
        final TextView userMessage;

        UserTextViewHolder(final View view) {
            super(view);
            userTime =  view.findViewById(2131367635);
            userMessage =  view.findViewById(2131365461);
        }

        @Override
        public void bind(final int position) {
            // Own messages show no sender name, only the text and the formatted time.
            userMessage.setText(timeLineClasses.get(position).getMessage());
            userTime.setText(Constants.getLocaleTime(timeLineClasses.get(position).getTime()));
            super.bind(position);
        }
    }

    private class NotifyViewHolder extends TimelineViewHolder{

        ImageView notificationImage;
        final TextView notificationMessage;
        NotifyViewHolder(final View view) {
            super(view);
            notificationImage = view.findViewById(2131365658);
            notificationMessage = view.findViewById(2131365669);
        }

        /**
         * Picks the icon by the entry's type, ignoring case, and shows the entry's message. A type
         * matching none of the six branches leaves both views as this holder was last bound.
         */
        public void bind(final int position){
            super.bind(position);
            if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_left")){
                Picasso.get().load(2131231897).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
            else if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_add")){
                Picasso.get().load(2131230816).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
            else if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_cross")){
                Picasso.get().load(2131231148).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
            else if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_level")){
                Picasso.get().load(2131231104).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
            else if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_badge")){
                Picasso.get().load(2131230864).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
            else if(timeLineClasses.get(position).getType().equalsIgnoreCase("not_info")){
                Picasso.get().load(2131231845).into(notificationImage);
                notificationMessage.setText(timeLineClasses.get(position).getMessage());
            }
        }
    }
}
