/*
 * Single-choice list of level names drawn as radio rows. The adapter keeps one selectedPosition,
 * -1 for none, and redraws the affected rows when it changes. Binding sets the text at once and
 * applies the checked or unchecked icon 100 ms later. A tap redraws the old and new rows, then
 * passes the row's text and new position to the OnItemClickListener.
 */
package com.zensatra.enterprise.penguin;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GenreLevelListAdapter extends RecyclerView.Adapter<GenreLevelListAdapter.MyView> {

    private final ArrayList<String> levelList;
    private String currentItem;
    /**
     * -1 means no row is selected yet, so no icon is shown as checked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener mListener;

    public GenreLevelListAdapter(ArrayList<String> levelList, OnItemClickListener listener) {
        this.levelList = levelList;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyView holder, int position) {
        String item = levelList.get(position);
        currentItem = item;
        holder.categoryName.setText(item);
        // Selection state is applied after a short delay
        new Handler().postDelayed(() -> {
            // A recycled holder may be showing another row by the time the delay ends; without
            // this check it would get the wrong icon.
            if (holder.getAdapterPosition() != position) return;
            if (selectedPosition == position) {
                holder.itemView.setSelected(true);
                Picasso.get().load(R.drawable.ic_radiobutton_checked).into(holder.radioButton);
            }
            else {
                holder.itemView.setSelected(false);
                Picasso.get().load(R.drawable.ic_radiobutton_unchecked).into(holder.radioButton);
            }
        },100);

        // Redraws the old selection, then stores and redraws the new one, and tells the listener.
        holder.itemView.setOnClickListener(view -> {
            // Skips the -1 case so that notifyItemChanged gets a real position only.
            if (selectedPosition >= 0)
                notifyItemChanged(selectedPosition);
            // Read at tap time so the stored selection matches the row's current place in the
            // list.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
            mListener.onItemClick(holder.categoryName.getText().toString(), selectedPosition);
        });
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_level_selection, parent, false);
        return new MyView(view);
    }

    public class MyView extends RecyclerView.ViewHolder {
        LinearLayout linearOption;
        ImageView radioButton;

        TextView categoryName;

        public MyView(View view) {
            super(view);
            linearOption = view.findViewById(R.id.linearOption);
            radioButton = view.findViewById(R.id.radioButton);

            categoryName = view.findViewById(R.id.categoryName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }
}
