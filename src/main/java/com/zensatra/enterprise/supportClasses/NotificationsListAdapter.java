/*
 * Shows one title row per notification in a caller-owned list and attaches the caller's touch
 * listener to every row. Rows whose type is "smooch", ignoring case, get a bold, light-gray prefix
 * on the title. remove deletes an entry from that shared list and refreshes the rows.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensatra.enterprise.skeleton.HomePageActivity;

import java.util.List;
import java.util.Objects;

public class NotificationsListAdapter extends BaseAdapter {
    /**
     * Held by reference, so removals here change the caller's list. Changes made outside need
     * notifyDataSetChanged before the list view shows them.
     */
    private List<HomePageActivity.NotificationItems> notifications;
    Context context;
    private View.OnTouchListener mTouchListener;

    public NotificationsListAdapter(Context context, List<HomePageActivity.NotificationItems> list, View.OnTouchListener listener) {
        super();
        this.notifications = list;
        this.context = context;
        this.mTouchListener = listener;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the notification.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when there is no recycled view. A recycled view's tag and touch
            // listener are overwritten below.
            convertView = Objects.requireNonNull(inflater).inflate(2131558953, null);
        }
        // Set on every bind, so each row has the listener whether it is new or recycled.
        convertView.setOnTouchListener(mTouchListener);
        HomePageActivity.NotificationItems notification = null;
        // Guards get on an empty list. Each bind overwrites the tag below with this row's
        // notification id.
        if (!notifications.isEmpty())
            notification = notifications.get(position);

        if (notification != null) {
            TextView title = (TextView) convertView.findViewById(2131365670);
            convertView.setTag(notification.getId());

            if (title != null) {
                // getType is called without a null check, so each notification needs a non-null
                // type. The comparison ignores case, so "Smooch" matches too.
                if (notification.getType().equalsIgnoreCase("smooch")) {
                    //setting color for user msg
                    SpannableStringBuilder spanTxt = new SpannableStringBuilder(notification.getTitle());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.argb(255, 224, 224, 224));
                    StyleSpan style = new StyleSpan(Typeface.BOLD);
                    // Both spans cover characters 0 to 16, or the whole title when it is
                    // shorter than 16 characters.
                    int spanEnd = Math.min(16, spanTxt.length());
                    spanTxt.setSpan(foregroundColorSpan, 0, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanTxt.setSpan(style, 0, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    title.setText(spanTxt);
                } else {
                    title.setText(notification.getTitle());
                }
            }
        }
        return convertView;
    }

    /**
     * Removes by index from the shared list and refreshes the rows. An index outside 0 to size − 1
     * makes the list throw IndexOutOfBoundsException.
     */
    public void remove(int position) {
        notifications.remove(position);
        notifyDataSetChanged();
    }
}
