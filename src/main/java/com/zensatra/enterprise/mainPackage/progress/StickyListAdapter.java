/*
 * Feeds RowItem entries to a sticky-header list. Each row shows a title, and headers show the
 * title's first character. getHeaderId and getHeaderView both take that first character, so
 * neighbouring rows starting with the same character share one header. Rows and headers each store
 * their own holder in the view tag, so recycled views skip the findViewById lookups.
 */
package com.zensatra.enterprise.mainPackage.progress;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.zensatra.enterprise.R;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.zensatra.enterprise.supportClasses.CircularTextView;

import java.util.ArrayList;

public class StickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    private ArrayList<RowItem> wordsList;
    private Context mContext;
    private Typeface tfBold;

    public StickyListAdapter(Context context, ArrayList<RowItem> wordsList) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.wordsList = wordsList;
        // The bold font is loaded once for each adapter and used for every header.
        tfBold = ResourcesCompat.getFont(mContext, R.font.quicksand_bold);
    }

    @Override
    public int getCount() {
        return wordsList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView text;
        LinearLayout rowLayout;
    }

    class HeaderViewHolder {
        TextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            // The item is read before any inflation, so an invalid position goes to the catch
            // block.
            RowItem rowItem = wordsList.get(position);
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.progress_milestone_row_item, parent, false);
                viewHolder.text = (TextView) convertView.findViewById(R.id.list_content);
                viewHolder.rowLayout = (LinearLayout) convertView.findViewById(R.id.row_layout);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Row text autosizes between 16 and 20 dp in 1 dp steps, converted to pixels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    viewHolder.text,
                    CircularTextView.convertDptoPixels(mContext, 16),
                    CircularTextView.convertDptoPixels(mContext, 20),
                    CircularTextView.convertDptoPixels(mContext, 1),
                    TypedValue.COMPLEX_UNIT_PX);
            viewHolder.text.setText(rowItem.getTitle());
            // Both the text and its row layout are tagged with the item's position, so either view
            // that gets an event carries the item's position.
            viewHolder.text.setTag(rowItem.getPosition());
            viewHolder.rowLayout.setTag(rowItem.getPosition());
            viewHolder.text.invalidate();
            viewHolder.text.requestLayout();

        } catch (Exception ex) {
            // Any exception here, such as a bad position or a missing holder, returns null instead
            // of a row view.
            return null;
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        String headerText = "";

        try {
            RowItem rowItem = wordsList.get(position);
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.progress_milestone_row_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.header_text);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // An empty or null title throws here, and the catch returns null instead of a header.
            char txt = rowItem.getTitle().subSequence(0, 1).charAt(0);
            headerText = "" + txt;
            holder.text.setTypeface(tfBold);
            holder.text.setText(headerText);
        } catch (Exception e) {
            return null;
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        //return the first character of the title as ID because this is what headers are based upon
        try {
            // The first character is widened to a long, so "Apple" gives 65, and every title
            // starting with 'A' gets the same header.
            return wordsList.get(position).getTitle().subSequence(0, 1).charAt(0);
        } catch (Exception ex) {

        }

        // An empty or null title, or an invalid position, falls through to 0, so all such rows
        // share header id 0.
        return 0;
    }


}
