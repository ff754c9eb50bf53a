package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.GenreResponseModel;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * Shows one tile per genre, with its name, a rounded background in the genre's colour, an icon and
 * a count of its entries. Each bind either sets every field from the model or resets it, so a
 * recycled tile never keeps the previous genre's name, colour, icon or count. Tile clicks are
 * reported to an optional listener as the adapter position.
 */
public class PenguinGenreAdapter extends RecyclerView.Adapter<PenguinGenreAdapter.MyView> {

    /**
     * The caller's list object, used both for row data and for the item count.
     */
    private List<GenreResponseModel> genreResponseModelList;
    private ItemClickListener itemClickListener;
    private Context context;

    public PenguinGenreAdapter(List<GenreResponseModel> genres, ItemClickListener onItemClick,
                        Context context){
        this.genreResponseModelList = genres;
        this.itemClickListener = onItemClick;
        this.context = context;
    }

    private GenreResponseModel getItem(int i){
        return genreResponseModelList.get(i);
    }

    @Override
    public int getItemCount() {
        return genreResponseModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        final GenreResponseModel item = getItem(position);

        // Each field is set from the model, or reset when the model does not provide it.
        if(!TextUtils.isEmpty(item.getGenresName())){
            holder.penguinBookTitle.setText(item.getGenresName());
        } else {
            holder.penguinBookTitle.setText("");
        }

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse. For example, "#FF8800" gives an
        // orange rectangle whose corner radius is 30 pixels, not dp.
        if(!TextUtils.isEmpty(item.getColorCode())){
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.parseColor(item.getColorCode()));
            gd.setCornerRadius(30F);
            holder.rlGenre.setBackgroundDrawable(gd);
        } else {
            // Restores the background the layout had before any colour was applied, as saved in
            // the holder's constructor.
            holder.rlGenre.setBackgroundDrawable(holder.defaultBackground);
        }

        if(!TextUtils.isEmpty(item.getIcon())) {
            Picasso.get().load(item.getIcon()).into(holder.penguinBookImage);
        } else {
            // Cancelling stops a pending icon load from an earlier bind, which could otherwise
            // land in this recycled view after it has been cleared.
            Picasso.get().cancelRequest(holder.penguinBookImage);
            holder.penguinBookImage.setImageDrawable(null);
        }

        if(item.getGenresList() != null && item.getGenresList().size() > 0){
            // Locale.US keeps the digits ASCII whatever the device locale. A genre with 12 entries
            // shows "12 " followed by the penguin_items string.
            holder.penguinBookCount.setText(String.format(Locale.US, "%d %s",
                    item.getGenresList().size(), context.getString(R.string.penguin_items)));
        } else {
            holder.penguinBookCount.setText("");
        }
    }

    @NonNull
    @Override
    public PenguinGenreAdapter.MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cl_penguin_single_book_genre, parent, false);
        return new PenguinGenreAdapter.MyView(view);
    }
    //MyView class
    public class MyView extends RecyclerView.ViewHolder {
        TextView penguinBookTitle, penguinBookCount;
        ImageView penguinBookImage;
        RelativeLayout rlGenre;
        Drawable defaultBackground;

        public MyView(View view) {
            super(view);

            penguinBookTitle = view.findViewById(R.id.penguin_book_title);
            penguinBookCount = view.findViewById(R.id.penguin_book_count);
            penguinBookImage = view.findViewById(R.id.penguin_book_image);
            rlGenre = view.findViewById(R.id.rl_genre);
            // Read once, before any bind replaces it, so it holds the layout's own background.
            defaultBackground = rlGenre.getBackground();

            // Define click listener for the ViewHolder's View
            if (itemClickListener != null)
            {
                // The position is read when the tile is clicked, and it is
                // RecyclerView.NO_POSITION (-1) if the tile is no longer in the adapter.
                view.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            }
        }
    }
}
