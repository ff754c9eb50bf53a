/*
 * Binds a list of LanguageTitleInfo items into rows that show a first-letter badge, a header title
 * and a description. Row views are recycled through a ViewHolder kept as each view's tag. Tapping
 * a row recolors that row's background and texts, then reports the tapped view and its position to
 * the LanguageAdapterListener given to the constructor.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class LanguageListAdapter extends ArrayAdapter<LanguageTitleInfo> {
    Context mContext;
    /**
     * Receives every row tap. The click handler calls it without a null check, so the constructor
     * needs a non-null listener.
     */
    private LanguageAdapterListener adapterListener;

    public LanguageListAdapter(FragmentActivity activity,
                               ArrayList<LanguageTitleInfo> languageTitleInfos,
                               LanguageAdapterListener listener) {
        super(activity, 2131558805, languageTitleInfos);
        this.mContext = activity;
        adapterListener = listener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        LanguageTitleInfo languageTitleInfo = getItem(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(2131558805, parent, false);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(2131364893);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            viewHolder.languageTitleFirstLetter = (TextView) convertView.findViewById(2131364892);
            viewHolder.languageHeaderTitle = (TextView) convertView.findViewById(2131364894);
            viewHolder.languageDesc = (TextView) convertView.findViewById(2131364891);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // first-letter badge is a square 20% of the screen width
        int width = (dm.widthPixels * 20) / 100;

        // For example, a display 1080 pixels wide gives 216 pixels for both sides. Integer
        // division truncates, so a width of 1079 gives 21580 / 100 = 215.
        viewHolder.languageTitleFirstLetter.getLayoutParams().height = width;
        viewHolder.languageTitleFirstLetter.getLayoutParams().width = width;
        viewHolder.languageTitleFirstLetter.invalidate();
        // The LayoutParams fields are changed in place, which does not by itself start a new
        // measure pass, so the layout is requested explicitly.
        viewHolder.languageTitleFirstLetter.requestLayout();

        // A null item skips the text updates, and the row keeps whatever texts the recycled view
        // showed last.
        if (languageTitleInfo != null) {

            viewHolder.languageHeaderTitle.setText(languageTitleInfo.getLanguageHeaderTitle());
            viewHolder.languageDesc.setText(languageTitleInfo.getLanguageDesc());
            viewHolder.languageTitleFirstLetter.setText(languageTitleInfo.getLanguageFirstLetter());
        }

        // viewHolder is assigned on two branches, so it is not effectively final and the lambda
        // cannot capture it. It captures this copy instead.
        ViewHolder finalViewHolder = viewHolder;
        // The listener is replaced on every bind, so the captured position always matches the item
        // this view currently shows. SRC_IN tints the background drawable's shape with one solid
        // color.
        viewHolder.layout.setOnClickListener(view -> {
            finalViewHolder.layout.getBackground().setColorFilter(Color.parseColor("#323F84"),
                    PorterDuff.Mode.SRC_IN);
            finalViewHolder.languageHeaderTitle.setTextColor(ContextCompat.getColor(getContext(), 2131100111));
            finalViewHolder.languageDesc.setTextColor(ContextCompat.getColor(getContext(), 2131099916));
            finalViewHolder.languageTitleFirstLetter.setTextColor(ContextCompat.getColor(getContext(), 2131099915));
            // Called after the recoloring, with the tapped view and the adapter position of its
            // item.
            adapterListener.onLangSelected(view,position);
        });

        return convertView;
    }

    /**
     * Callback for row taps. pos is the position of the item in the adapter's list.
     */
    public interface LanguageAdapterListener {
        void onLangSelected(View v, int pos);
    }

    /**
     * Child views found once per inflated row and stored as that row view's tag.
     */
    private static class ViewHolder {
        LinearLayout headerLayout;
        RelativeLayout layout;
        TextView languageTitleFirstLetter;
        TextView languageHeaderTitle;
        TextView languageDesc;
    }
}
