/*
 * Feeds an animated expandable list of curriculum sections: each header string is a group, and its
 * children are the strings mapped to that header in childrenList. Group rows show the header and
 * pass clicks on their row to AdapterListener together with the drop-down icon, leaving any
 * expanding or collapsing to the listener. Child rows are sized to a share of the screen height
 * and toggle connector images, so the first and last items of a group draw differently.
 */
package com.zensatra.enterprise.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ExpandableCurriculumAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private FragmentActivity context;
    private ArrayList<String> headerList;
    /**
     * Keyed by header text; every header in headerList needs an entry here, or the child count and
     * child view lookups get a null list.
     */
    private HashMap<String, ArrayList<String>> childrenList;
    private AdapterListener onClickListener;

    ExpandableCurriculumAdapter(FragmentActivity context, ArrayList<String> headerList,
                                HashMap<String, ArrayList<String>> childrenList,
                                AdapterListener clickListener) {
        this.context = context;
        this.headerList = headerList;
        this.childrenList = childrenList;
        this.onClickListener = clickListener;
    }

    /**
     * Returns the group's whole child list, not a single item; getRealChildView indexes into it
     * with childPosition.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenList.get(headerList.get(groupPosition));
    }


    @Override
    public Object getGroup(int groupPosition) {
        return headerList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headerList.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View mView;
        if (convertView == null) {
            LayoutInflater mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params from the XML root are not applied; that
            // is why the lint warning is suppressed.
            mView = Objects.requireNonNull(mInflator).inflate(R.layout.house_group, null);
        } else {
            mView = convertView;
        }
        final LinearLayout linearLayout = mView.findViewById(R.id.linearParent);
        final ImageView icon = mView.findViewById(R.id.imageViewDropDown);
        TextView textView = mView.findViewById(R.id.textViewMain);
        textView.setText(headerList.get(groupPosition));
        linearLayout.setOnClickListener(v -> onClickListener.onDropDownClicked(v, groupPosition, icon));
        return mView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        ArrayList<String> childList = childrenList.get(headerList.get(groupPosition));
        return childList.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ArrayList child = (ArrayList) getChild(groupPosition, childPosition);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        View view;
        if (convertView == null) {
            LayoutInflater mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = Objects.requireNonNull(mInflator).inflate(R.layout.house_full, null);
        } else {
            view = convertView;
        }

        final LinearLayout linearLayout = view.findViewById(R.id.linearTextHolder);
        final FrameLayout frameLayout = view.findViewById(R.id.frameParent);
        // Size each child row to 6.5% of the screen height once it has been laid out
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes each registration run only once, but a listener is
                // added on every bind, so a reused view is resized once per bind.
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // On a display 1920 pixels high this gives (1920 * 6.5) / 100 = 124.8, truncated
                // to 124 pixels.
                linearLayout.getLayoutParams().height = (int) ((height * 6.5) / 100);
                linearLayout.invalidate();
                linearLayout.requestLayout();
            }
        });

        TextView textView = view.findViewById(R.id.textViewChild);
        View imageViewTop = view.findViewById(R.id.imageViewTop);
        View imageViewMiddle = view.findViewById(R.id.imageViewMiddle);
        View imageViewBottom = view.findViewById(R.id.imageViewBottom);
        textView.setText((CharSequence) child.get(childPosition));
        // Both images are reset to visible first because a recycled view may still carry INVISIBLE
        // from an earlier position.
        imageViewTop.setVisibility(View.VISIBLE);
        imageViewMiddle.setVisibility(View.VISIBLE);
        // The first child hides the top connector; a group with one child passes both checks, so
        // its top and middle images are both hidden.
        if (childPosition == 0) {
            imageViewTop.setVisibility(View.INVISIBLE);
            imageViewBottom.setVisibility(View.VISIBLE);
        }
        if (isLastChild) {
            imageViewMiddle.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Child and group IDs are simply their positions in the lists.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Child rows are not selectable in the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Implemented by the host to handle header clicks; it receives the clicked row view, the group
     * position and that row's drop-down icon.
     */
    public interface AdapterListener {
        void onDropDownClicked(View view, int position, ImageView imageViewDropDown);
    }

}
