package com.zensatra.enterprise.groups;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import timber.log.Timber;

//Adapter class for group names
public class GroupNameAdapter extends RecyclerView.Adapter<GroupNameAdapter.ViewHolder> {

    private GroupAdapterListener groupAdapterListener;
    private ArrayList<GroupNameClass> groupNameClasses;
    private InfoClass infoClass;
    private Typeface tfBold;

    public GroupNameAdapter(Context context, ArrayList<GroupNameClass> groupNameClassArrayList, GroupAdapterListener groupAdapterListener) {
        groupNameClasses = groupNameClassArrayList;
        this.groupAdapterListener = groupAdapterListener;
        infoClass = InfoClass.getInstance();
        try {
            // If the font fails to load, the error is logged and tfBold stays null.
            tfBold = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.quick_sans_bold);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_name_holder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            holder.groupNme.setTypeface(tfBold);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.groupNme.setText(groupNameClasses.get(position).getGroupName());
        // infoClass.myGroups must line up by position with groupNameClasses. If any of the three
        // notification flags is set for that group, the preview is replaced by "...".
        if (!(StoreRetrieveDetails.getInstance().getBooleanCompletion("notificationStatus" + infoClass.myGroups.get(position)) ||
                StoreRetrieveDetails.getInstance().getBooleanCompletion("notificationLevelStatus" + infoClass.myGroups.get(position)) ||
                StoreRetrieveDetails.getInstance().getBooleanCompletion("notificationBadgeStatus" + infoClass.myGroups.get(position)))) {
            try {
                if (groupNameClasses.get(position).getLastMessage() != null) {
                    // Messages of 20 or more characters show their first 20 characters plus "...".
                    // A 25-character message therefore shows 23 characters. A null last message
                    // leaves whatever text the recycled holder already had.
                    if (groupNameClasses.get(position).getLastMessage().length() < 20) {
                        holder.latestMessage.setText(groupNameClasses.get(position).getLastMessage());
                    } else {
                        String toSet = groupNameClasses.get(position).getLastMessage().substring(0, 20) + "...";
                        holder.latestMessage.setText(toSet);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.latestMessage.setText("");
            }
        } else {
            holder.latestMessage.setText("...");
        }
        // Both times go through Constants.convertDate. If the resulting strings match, ignoring
        // case, the "today" label is shown instead of the date.
        if (Constants.convertDate(groupNameClasses.get(position).getLastMessageTime()).equalsIgnoreCase(Constants.convertDate(Constants.getCurrentTime()))) {
            holder.lastDate.setText(ApplicationClass.getContext().getResources().getText(R.string.todayText));
        } else {
            holder.lastDate.setText(Constants.convertDate(groupNameClasses.get(position).getLastMessageTime()));
        }
        // getGroupImage() is an index into Constants.groupImages and must be in range.
        Picasso.get().load(Constants.groupImages[groupNameClasses.get(position).getGroupImage()]).into(holder.groupImage);
        // Counts are numeric strings indexed by row position; parseInt throws on anything else. A
        // zero count leaves the badge's visibility as it was.
        if (infoClass.notificationNumbers != null && infoClass.notificationNumbers.size() > position) {
            if (Integer.parseInt(infoClass.notificationNumbers.get(position)) != 0) {
                holder.notificationNumber.setVisibility(View.VISIBLE);
                holder.notificationNumber.setText(infoClass.notificationNumbers.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return groupNameClasses.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal row positions, so they shift when rows move.
        return position;
    }

    public interface GroupAdapterListener {
        void groupClicked(ImageView groupImage, TextView groupNme, String lastDate, String latestMessage, int adapterPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView groupNme, lastDate, latestMessage;
        CircularImageView groupImage;
        AppCompatTextView notificationNumber;
        RelativeLayout topSection;

        ViewHolder(View itemView) {
            super(itemView);
            groupNme = itemView.findViewById(R.id.groupName);
            groupImage = itemView.findViewById(R.id.groupImage);
            notificationNumber = itemView.findViewById(R.id.notificationNumber);
            lastDate = itemView.findViewById(R.id.date);
            latestMessage = itemView.findViewById(R.id.message);
            topSection = itemView.findViewById(R.id.mainLayout);
            topSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastDate and latestMessage are always passed as null. getAdapterPosition()
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    groupAdapterListener.groupClicked(groupImage, groupNme, null, null, getAdapterPosition());
                }
            });
        }
    }
}
