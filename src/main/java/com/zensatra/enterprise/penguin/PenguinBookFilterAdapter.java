/*
 * Shows a list of book entries, each row with a title, author, mapped level text and a cover image
 * loaded by Picasso. The adapter reads every row straight from the list it was given. Row clicks
 * are reported to an optional ItemClickListener as the row's adapter position.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.LevelListItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PenguinBookFilterAdapter extends RecyclerView.Adapter<PenguinBookFilterAdapter.ViewHolder> {
    /**
     * This is the caller's list object itself, so the row count and the bound data follow any
     * later changes the caller makes to it.
     */
    private final ArrayList<LevelListItem> bookFiltered;
    /**
     * May be null, in which case rows get no click handler at all.
     */
    private ItemClickListener itemClickListener;

    // data is passed into the constructor
    public PenguinBookFilterAdapter(Context context, ArrayList<LevelListItem> book,
                                    ItemClickListener itemClickListener){
        this.bookFiltered = book;
        this.itemClickListener = itemClickListener;
    }

    // inflates the cell layout from XML when needed
    @NonNull
    @Override
    public PenguinBookFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cl_penguin_single_book_filter, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(@NonNull PenguinBookFilterAdapter.ViewHolder holder, int position) {

        holder.bookTitle.setText(bookFiltered.get(position).getTitle());
        holder.bookAuthor.setText(bookFiltered.get(position).getAuthor());
        holder.bookLevel.setText(bookFiltered.get(position).getKlLevelMapped());

        // Picasso loads the cover asynchronously, and a new load into a recycled holder's image
        // view takes the place of the one from its previous row.
        Picasso.get().load(bookFiltered.get(position).getCoverUrl()).into(holder.bookImage);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return bookFiltered.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView bookTitle,bookAuthor,bookLevel;
        private ImageView bookImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bookTitle = itemView.findViewById(R.id.menu_book_title);
            bookAuthor = itemView.findViewById(R.id.menu_book_author);
            bookLevel = itemView.findViewById(R.id.menu_book_level_search);
            bookImage = itemView.findViewById(R.id.menu_book_image);

            // The listener is checked once, when the holder is created, so passing null to the
            // constructor leaves every row unclickable for the adapter's lifetime.
            if (itemClickListener != null)
            {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after items shift; it is RecyclerView.NO_POSITION (-1) if the row
                // has already left the adapter.
                itemView.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            }
        }
    }
}
