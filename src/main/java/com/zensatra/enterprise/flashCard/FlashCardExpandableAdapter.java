package com.zensatra.enterprise.flashCard;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keyword list of the flash card and hot seat intros: one group per keyword with its definition
 * as the single child. Each group row holds a text layout (the row's first child, whose
 * background the callers switch) with a mark in the keyword's colour (a hex string without '#')
 * and the keyword. Taps on a row go to the listener with the row and its group position, which
 * expands or collapses it.
 */
public class FlashCardExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private final FragmentActivity context;
    private final ArrayList<String> colorList;
    private final ArrayList<String> headerList;
    private final HashMap<String, String> childList;
    private final GroupClickListener groupClickListener;

    public FlashCardExpandableAdapter(FragmentActivity context, ArrayList<String> colorList, ArrayList<String> headerList,
                                      HashMap<String, String> childList, GroupClickListener groupClickListener) {
        this.context = context;
        this.colorList = colorList;
        this.headerList = headerList;
        this.childList = childList;
        this.groupClickListener = groupClickListener;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headerList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headerList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(headerList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout textLayout = new LinearLayout(context);
            textLayout.setOrientation(LinearLayout.HORIZONTAL);
            textLayout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(12);
            textLayout.setPadding(padding, padding, padding, padding);
            View colorMark = new View(context);
            textLayout.addView(colorMark, new LinearLayout.LayoutParams(dp(12), dp(12)));
            TextView keyword = new TextView(context);
            keyword.setTextColor(Color.BLACK);
            keyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            keyword.setPadding(padding, 0, 0, 0);
            textLayout.addView(keyword, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(textLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout textLayout = (LinearLayout) row.getChildAt(0);
        try {
            textLayout.getChildAt(0).setBackgroundColor(Color.parseColor("#" + colorList.get(groupPosition)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) textLayout.getChildAt(1)).setText(headerList.get(groupPosition));
        // Set on every bind so a recycled row reports its current group.
        final LinearLayout finalRow = row;
        textLayout.setOnClickListener(v -> groupClickListener.onGroupClick(finalRow, groupPosition));
        return row;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return childList.get(headerList.get(groupPosition)) != null ? 1 : 0;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView definition;
        if (convertView instanceof TextView) {
            definition = (TextView) convertView;
        } else {
            definition = new TextView(context);
            definition.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            definition.setTextColor(Color.DKGRAY);
            definition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            definition.setPadding(dp(36), dp(8), dp(12), dp(12));
        }
        definition.setText((String) getChild(groupPosition, childPosition));
        return definition;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface GroupClickListener {
        void onGroupClick(View view, int groupPosition);
    }
}
