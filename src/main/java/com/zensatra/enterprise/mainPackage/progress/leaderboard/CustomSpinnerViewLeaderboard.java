/*
 * Spinner adapter for the leaderboard that shows a list of strings in one font, loaded once at
 * construction. The closed spinner draws items through getView, which delegates to getCustomView
 * using spinner_layout_leaderboard; the open list uses getDropDownView with
 * spinner_dropdown_layout_leaderboard. Both inflate a new row on every call, ignore convertView,
 * and fill the text view spinner_text_leaderboard from the list by position.
 */
package com.zensatra.enterprise.mainPackage.progress.leaderboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;

import java.util.List;

public class CustomSpinnerViewLeaderboard extends ArrayAdapter<String> {
    private final Typeface tf;
    /**
     * This is the same list reference passed to super, so the items read here match the items the
     * adapter counts.
     */
    private List<String> objects;
    private Context context;

    public CustomSpinnerViewLeaderboard(Context context, int ViewResourceId, List<String> objects) {
        super(context, ViewResourceId, objects);
        this.objects = objects;
        this.context = context;

        // Loaded once and reused for every row drawn by both methods.
        tf = ResourcesCompat.getFont(context, R.font.avenir_regular);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call instead of recycling convertView; the SuppressLint
        // annotation silences the lint warning about that.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.spinner_dropdown_layout_leaderboard, parent, false);

        TextView txt = (TextView) rowView.findViewById(R.id.spinner_text_leaderboard);

        txt.setText(objects.get(position));
        txt.setTypeface(tf);

        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view shares getCustomView's layout and styling.
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.spinner_layout_leaderboard, parent, false);

        TextView txt = (TextView) rowView.findViewById(R.id.spinner_text_leaderboard);

        txt.setText(objects.get(position));
        txt.setTypeface(tf);

        return rowView;
    }
}
