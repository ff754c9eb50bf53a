/*
 * A RecyclerView adapter that shows one row per LevelResponseModel with the level name and a count
 * of its books. Row clicks are forwarded as adapter positions to the ItemClickListener given at
 * construction.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.LevelResponseModel;

import java.util.List;
import java.util.Locale;

public class PenguinLevelAdapter extends RecyclerView.Adapter<PenguinLevelAdapter.MyView> {

    private List<LevelResponseModel> levelResponseModelList;
    private ItemClickListener itemClickListener;
    /**
     * Used only to read the books label string in onBindViewHolder.
     */
    private Context context;

    public PenguinLevelAdapter(List<LevelResponseModel> listData, ItemClickListener listener, Context mContext) {
        this.levelResponseModelList = listData;
        this.itemClickListener = listener;
        this.context=mContext;
    }


    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return levelResponseModelList.size();
    }

    /**
     * The click listener is attached once per holder, and the position is read at click time, so
     * recycled holders report their current row.
     */
    public class MyView extends RecyclerView.ViewHolder {
        TextView penguinBookTitle, penguinBookCount;

        public MyView(View view) {
            super(view);
            penguinBookTitle = view.findViewById(R.id.penguin_book_title);
            penguinBookCount = view.findViewById(R.id.penguin_book_count);

            if (itemClickListener != null) {
                // getAdapterPosition is read when the click happens and can be
                // RecyclerView.NO_POSITION (-1) if the row is being removed.
                view.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            }
        }
    }

    private LevelResponseModel getItem(int position) {
        return levelResponseModelList.get(position);
    }

    @Override
    public PenguinLevelAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_penguin_book, parent, false);
        return new PenguinLevelAdapter.MyView(itemView);
    }


    @Override
    public void onBindViewHolder(final PenguinLevelAdapter.MyView holder, final int position) {
        final LevelResponseModel eachLevelModel = getItem(position);

        // Fields are cleared when data is absent, so a recycled row with an empty name or list
        // does not keep the previous row's text.
        if (!TextUtils.isEmpty(eachLevelModel.getLevelName())) {
            holder.penguinBookTitle.setText(eachLevelModel.getLevelName());
        } else {
            holder.penguinBookTitle.setText("");
        }

        if (eachLevelModel.getLevelList() != null && eachLevelModel.getLevelList().size() > 0) {
            // Locale.US keeps ASCII digits; a level with 3 entries shows "3 " followed by the
            // books string.
            holder.penguinBookCount.setText(String.format(Locale.US, "%d %s", eachLevelModel.getLevelList().size(), context.getString(R.string.books)));
        } else {
            holder.penguinBookCount.setText("");
        }
    }
}
