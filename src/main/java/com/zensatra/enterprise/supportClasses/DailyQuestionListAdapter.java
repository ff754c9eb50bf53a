/*
 * Feeds an expandable list of PushItems shown newest first, so group position 0 maps to the last
 * item in the list. Each group row is styled in a cycle of three backgrounds, and its icon depends
 * on whether the item's type is "question". A tap on a question row opens ThemeActivity and
 * finishes the host activity. Every group has one child row, which lists the item's "#"-separated
 * data as bullet lines. getGroupView and getRealChildView both overwrite the shared quesParts
 * field before reading it.
 */
package com.zensatra.enterprise.supportClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.PushItems;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This's Expandable listView adapter class for showing questions and contents of daily question
 */

public class DailyQuestionListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter   {

    FragmentActivity context;
    private List<PushItems> plist;
    /**
     * Scratch reference to the item being bound; it is reassigned on every bind call, so it only
     * stays valid within the call that set it.
     */
    private PushItems quesParts;
    private final Typeface typeface;

    public DailyQuestionListAdapter(FragmentActivity context, List<PushItems> list) {
        this.plist = list;
        this.context = context;
        typeface = ResourcesCompat.getFont(context, R.font.sf_regular);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores childPosition and returns the group's item, using the same reversed index as the
        // views: with 5 items, group 0 gives index 4.
        return plist.get((plist.size()-groupPosition)-1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // One child per group, because that single child row holds every data line of the item.
        return 1;
    }


    @Override
    public Object getGroup(int groupPosition) {
        // Indexes plist directly, without the newest-first reversal that getChild and the views
        // use.
        return plist.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return plist.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids come from positions, so an id follows the row position rather than a
        // particular item.
        return true;
    }

    @Override
    @SuppressLint({"InflateParams", "WrongViewCast"})
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Rows are recycled, so everything below must reset each view state that a previous item
        // could have changed.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.group_daily_question_list_item, null);
        }

        LinearLayout bckWrapper = convertView.findViewById(R.id.topBackWrapper);
        ImageView mImg=convertView.findViewById(com.facebook.R.id.icon);
        mImg.setVisibility(View.VISIBLE);
        ImageView topVector=convertView.findViewById(R.id.topVector);
        TextView mtxt = convertView.findViewById(com.facebook.R.id.title);
        TextView dateTxt = convertView.findViewById(R.id.topDate);
        // Items are shown newest first
        quesParts = plist.get((plist.size()-groupPosition)-1);
        TextView lessStatus=convertView.findViewById(R.id.top_status);
        lessStatus.setTypeface(typeface);
        lessStatus.setVisibility(View.VISIBLE);
        mtxt.setText(quesParts.getTitle());
        dateTxt.setText(quesParts.getDate());
        // The first time a view is bound, its layout-defined text colors are saved in the tags, so
        // later binds can restore them before style 1 applies its dark color; without this, a
        // recycled style 1 row would keep dark text.
        if (mtxt.getTag() == null) {
            mtxt.setTag(mtxt.getTextColors());
            dateTxt.setTag(dateTxt.getTextColors());
        }
        mtxt.setTextColor((ColorStateList) mtxt.getTag());
        dateTxt.setTextColor((ColorStateList) dateTxt.getTag());
        // Backgrounds cycle by position: 0 is pink with the first vector, 1 is white with dark
        // text and the third vector, 2 is gray with the first vector. For example, position 7
        // gives 7 % 3 = 1, the white style.
        int backgroundStyle = (groupPosition %3);

        if (backgroundStyle==0){
            Picasso.get()
                    .load(R.drawable.topic_vector_one)
                    .into(topVector);
            bckWrapper.setBackgroundColor(ContextCompat.getColor(context,R.color.orangeish_pink_color));

        }
        if (backgroundStyle==1){

            bckWrapper.setBackgroundColor(ContextCompat.getColor(context,R.color.white_color));
            mtxt.setTextColor(ContextCompat.getColor(context,R.color.dark_violet_blue_color));
            dateTxt.setTextColor(ContextCompat.getColor(context, R.color.dark_violet_blue_color));

            Picasso.get()
                    .load(R.drawable.topic_vector_three)
                    .into(topVector);

        }
        if (backgroundStyle==2){
            Picasso.get()
                    .load(R.drawable.topic_vector_one)
                    .into(topVector);
            bckWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.french_gray_new_color));
        }

        // The type is compared ignoring case. Question rows hide the decorative vector and get a
        // click handler, and the other rows keep the vector shown.
        if (quesParts.getType().equalsIgnoreCase("question")){
            Picasso.get()
                    .load(R.drawable.ic_question_icon_new)
                    .into(mImg);
            topVector.setVisibility(View.INVISIBLE);
            lessStatus.setVisibility(View.GONE);
            bckWrapper.setOnClickListener(v -> {

                // The item is looked up again from groupPosition when the tap happens; the
                // question text is sent if present, otherwise the title, along with the raw data
                // string as options.
                PushItems pushItems1=plist.get((plist.size()-groupPosition)-1);
                Constants.playRawFile(R.raw.tap_sound);

                Intent intent = new Intent(context, ThemeActivity.class);
                intent.putExtra("theme", "bubble");
                intent.putExtra("type", "daily");
                if (pushItems1.getQuestion()!=null){
                    intent.putExtra("quesString",pushItems1.getQuestion());
                }else {
                    intent.putExtra("quesString",pushItems1.getTitle());
                }
                intent.putExtra("options",pushItems1.getData());
                context.startActivity(intent);
                // The host activity is finished, so ThemeActivity replaces it instead of stacking
                // above it.
                context.finish();
            });

        }else {
            Picasso.get()
                    .load(R.drawable.ic_info_by_you_icon)
                    .into(mImg);
            // The listener and clickability are cleared because a recycled view may still carry a
            // question row's click handler.
            bckWrapper.setOnClickListener(null);
            bckWrapper.setClickable(false);
            topVector.setVisibility(View.VISIBLE);
            lessStatus.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_expendedview, null);

        }

        // The child uses the same reversed index as its group view, so the bullets belong to the
        // row shown above them.
        quesParts = plist.get((plist.size()-groupPosition)-1);
        LinearLayout parentPartView = convertView.findViewById(R.id.parent_child_view);
        // A recycled child view still holds the previous item's rows, which are removed so rows do
        // not pile up.
        if (parentPartView.getChildCount()>0){
            parentPartView.removeAllViews();
        }
        String splitter = "#";
        // String.split takes a regex, and "#" has no special meaning in one. Example:
        // "Breathe#Relax#Smile" gives three bullet rows; data with no "#" gives one row, and
        // trailing empty pieces are dropped.
        String[] rowTexts = this.quesParts.getData().split(splitter);

        parentPartView.setOrientation(LinearLayout.VERTICAL);
        parentPartView.setPadding(10,10,10,10);

        for (String text : rowTexts) {
            LinearLayout child = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sizes and margins are raw pixels, not dp. The margins set a few lines below still
            // apply, because the same params object is already attached to the image.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(15, 15);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.ic_card_bullet);
            imageView.setLayoutParams(imageParams);

            TextView subText = new TextView(context);
            subText.setText(text);
            subText.setTextColor(ContextCompat.getColor(context, R.color.dark_violet_blue_color));
            subText.setTextSize(18f);
            imageParams.setMargins(10, 10, 10, 10);
            subText.setLayoutParams(params);
            child.addView(imageView);
            child.addView(subText);
            parentPartView.addView(child);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, although no child click handling is set up here.
        return true;
    }
}
