/*
 * Binds a group's MemberClass list to list_row rows showing name, score and avatar, and reports
 * row taps through MemberInfoAdapterListener. A name gets an " (Admin) " suffix when its user id
 * matches the current group's admin id in InfoClass. The avatar comes from a cached PNG under the
 * app data dir, else from the member's image URL, else from a colored circle with the initial
 * chosen by ColorPicker. On Lollipop and later, each row's image and name carry transition names
 * built from the user id, and the click passes them on.
 */
package com.zensatra.enterprise.groups;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MemberInfoAdapter extends RecyclerView.Adapter<MemberInfoAdapter.ViewHolder> {
    private final InfoClass infoClass;
    /**
     * Font loaded once in the constructor and applied to each holder's name and score.
     */
    private final Typeface tf;
    /**
     * Must be a GroupsBaseActivity, because onBindViewHolder casts it to read currentGroupId.
     */
    private FragmentActivity activity;
    private ArrayList<MemberClass> memberClasses;
    private MemberInfoAdapterListener memberInfoAdapterListener;
    /**
     * Used by ViewHolder to convert dp sizes to pixels.
     */
    Context context;

    /**
     * Keeps the given list itself, not a copy, so rows read the same ArrayList the caller cached.
     */
    MemberInfoAdapter(Context context, ArrayList<MemberClass> memberClasses, FragmentActivity activity, MemberInfoAdapterListener memberInfoAdapterListener) {
        this.memberClasses = memberClasses;
        this.context = context;
        this.activity = activity;
        this.memberInfoAdapterListener = memberInfoAdapterListener;
        infoClass = InfoClass.getInstance();
        this.tf = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.montserrat);

    }

    /**
     * picks a background color for the initial-letter avatar from the first letter of a name
     */
    private int ColorPicker(String firstChar) {

        // Works in two steps. The letter picks a slot from 0 to 25, then the slot picks an index
        // from 0 to 9 into colors. Slots 0–17 map three per index to indices 1–6, and slots 18–23
        // map two per index to indices 7–9. Slots 24 and 25 ("t", "j") and any non-letter (slot
        // -1) fall to index 0.
        int slot = -1;
        int[] colors;
        // Ten color resources; index 0 is the fallback for unmapped letters and non-letters.
        colors = new int[]{R.color.colorCluster1Child0, R.color.colorCluster0Child2, R.color.colorCluster0Child3, R.color.colorCluster0Child4, R.color.colorCluster0Child5, R.color.colorCluster0Child6, R.color.colorCluster0Child7, R.color.colorCluster0Child8, R.color.colorCluster0Child9, R.color.colorCluster0Child1};
        switch (firstChar.toLowerCase(Locale.ENGLISH)) {
            case "a":
                slot = 2;
                break;
            case "b":
                slot = 5;
                break;
            case "c":
                slot = 8;
                break;
            case "d":
                slot = 11;
                break;
            case "e":
                slot = 14;
                break;
            case "f":
                slot = 17;
                break;
            case "g":
                slot = 19;
                break;
            case "h":
                slot = 21;
                break;
            case "i":
                slot = 23;
                break;
            case "j":
                slot = 25;
                break;
            case "k":
                slot = 1;
                break;
            case "l":
                slot = 4;
                break;
            case "m":
                slot = 7;
                break;
            case "n":
                slot = 10;
                break;
            case "o":
                slot = 13;
                break;
            case "p":
                slot = 16;
                break;
            case "q":
                slot = 18;
                break;
            case "r":
                slot = 20;
                break;
            case "s":
                slot = 22;
                break;
            case "t":
                slot = 24;
                break;
            case "u":
                slot = 0;
                break;
            case "v":
                slot = 3;
                break;
            case "w":
                slot = 6;
                break;
            case "x":
                slot = 9;
                break;
            case "y":
                slot = 12;
                break;
            case "z":
                slot = 15;
                break;

        }
        int colorId = 0;
        // Example: "c" gives slot 8, which gives colorId 3, so colors[3] is returned.
        switch (slot) {
            case 0:
                colorId = 1;
                break;
            case 1:
                colorId = 1;
                break;
            case 2:
                colorId = 1;
                break;
            case 3:
                colorId = 2;
                break;
            case 4:
                colorId = 2;
                break;
            case 5:
                colorId = 2;
                break;
            case 6:
                colorId = 3;
                break;
            case 7:
                colorId = 3;
                break;
            case 8:
                colorId = 3;
                break;
            case 9:
                colorId = 4;
                break;
            case 10:
                colorId = 4;
                break;
            case 11:
                colorId = 4;
                break;
            case 12:
                colorId = 5;
                break;
            case 13:
                colorId = 5;
                break;
            case 14:
                colorId = 5;
                break;
            case 15:
                colorId = 6;
                break;
            case 16:
                colorId = 6;
                break;
            case 17:
                colorId = 6;
                break;
            case 18:
                colorId = 7;
                break;
            case 19:
                colorId = 7;
                break;
            case 20:
                colorId = 8;
                break;
            case 21:
                colorId = 8;
                break;
            case 22:
                colorId = 9;
                break;
            case 23:
                colorId = 9;
                break;
            default:
                colorId = 0;
                break;
        }
        // Returns a color resource id, which onBindViewHolder passes to setImageResource.
        return colors[colorId];
    }

    @Override
    public int getItemCount() {
        return memberClasses.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        MemberClass mc = memberClasses.get(position);
        // The placeholder is loaded first so a recycled row does not keep the previous member's
        // picture while binding.
        Picasso.get().load(R.drawable.transparent_profile).into(holder.image);
        holder.memberScore.setText(String.valueOf(mc.getScore()));
        if (infoClass.groupClasses.get(((GroupsBaseActivity) activity).currentGroupId).getAdminId().equalsIgnoreCase(mc.getUserId())) {
            String admin = mc.getUserName() + " (Admin) ";
            holder.memberName.setText(admin);
        } else {
            holder.memberName.setText(mc.getUserName());
        }
        // Transition names are the prefixes "image" and "text" plus the user id, so user "7" gives
        // "image7" and "text7". LeaderBoardFragment forwards them to MemberInfoFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.image.setTransitionName("image" + mc.getUserId());
            holder.memberName.setTransitionName("text" + mc.getUserId());
        }
        Picasso.get().load(R.drawable.transparent_profile).into(holder.image);

        // Hidden by default because holders are recycled; only the initial-avatar branch shows it
        // again.
        holder.profileText.setVisibility(View.GONE);
        // Avatar order is the local file <dataDir>/imgs/<userId>.png, then the URL, then the
        // initial. A URL equal to "none", in any letter case, counts as absent.
        File file = new File(
                ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + mc.getUserId() + ".png");
        try {
            if (file.exists()) {
                Picasso.get().load(file).placeholder(R.drawable.transparent_profile).into(holder.image);
            } else {
                if (mc.getImageUrl() != null && !mc.getImageUrl().equalsIgnoreCase("none")) {
                    // The URL and user id are handed to Constants.downloadLogo, and Picasso shows
                    // the URL directly.
                    Constants.downloadLogo(mc.getImageUrl(), mc.getUserId());
                    Picasso.get().load(mc.getImageUrl()).placeholder(R.drawable.transparent_profile).into(holder.image);

                } else {
                    Picasso.get().load(R.drawable.transparent_profile).into(holder.image);
                    // Cancels any pending Picasso load into this view so it cannot overwrite the
                    // colored circle set next.
                    Picasso.get().cancelRequest(holder.image);
                    holder.profileText.setVisibility(View.VISIBLE);
                    // The first character picks the color and is shown upper-cased. An empty name
                    // makes substring throw, which the catch logs.
                    holder.image.setImageResource(ColorPicker(mc.getUserName().substring(0, 1)));
                    holder.profileText.setText(mc.getUserName().substring(0, 1).toUpperCase(Locale.ENGLISH));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the item id.
        return position;
    }



    public interface MemberInfoAdapterListener {
        /**
         * Receives the tapped row's image and name views, their transition names (null below
         * Lollipop) and the adapter position. LeaderBoardFragment uses that position as an index
         * into the member list.
         */
        void memberClicked(ImageView imageView, final TextView textView, String ImageTransition, String TextTransition, int member);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView memberName;
        AppCompatTextView memberScore;
        TextView profileText;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon);
            memberName = itemView.findViewById(R.id.localName);
            memberScore = itemView.findViewById(R.id.level_no);
            profileText = itemView.findViewById(R.id.tvProfile);
            // Name and score auto-size between 12 and 16 dp in 1 dp steps, converted to pixels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(memberName,
                    CircularTextView.convertDptoPixels(context, 12),
                    CircularTextView.convertDptoPixels(context, 16),
                    CircularTextView.convertDptoPixels(context, 1), TypedValue.COMPLEX_UNIT_PX);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(memberScore,
                    CircularTextView.convertDptoPixels(context, 12),
                    CircularTextView.convertDptoPixels(context, 16),
                    CircularTextView.convertDptoPixels(context, 1), TypedValue.COMPLEX_UNIT_PX);
            memberName.setTypeface(tf);
            memberScore.setTypeface(tf);
            // The click reports getAdapterPosition(), so the index reflects the row's current
            // place rather than the position it was bound at.
            itemView.setOnClickListener(view -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    memberInfoAdapterListener.memberClicked(image, memberName, image.getTransitionName(), memberName.getTransitionName(), getAdapterPosition());
                } else {
                    memberInfoAdapterListener.memberClicked(image, memberName, null, null, getAdapterPosition());
                }
            });
        }
    }
}
