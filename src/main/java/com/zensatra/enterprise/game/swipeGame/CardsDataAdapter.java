package com.zensatra.enterprise.game.swipeGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.clevertap.android.sdk.R;

/**
 * Adapter for the cards in the Cardstack.
 *
 */
class CardsDataAdapter extends ArrayAdapter<String> {

    /**
     * Create a new instance of the Data Adapter class.
     * @param context The Context (the activity) in which the adapter is called.
     */
    CardsDataAdapter(Context context) {
        // The item layout is passed as the resource, with no text view id, so getView finds and
        // fills the text view itself.
        super(context, com.zensatra.enterprise.R.layout.item_word_text);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(com.zensatra.enterprise.R.layout.item_word_text, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.content);
        textView.setText(getItem(position));
        return convertView;
    }
}
