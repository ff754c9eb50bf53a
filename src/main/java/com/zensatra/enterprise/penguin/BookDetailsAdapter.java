/*
 * Binds a list of book entries into item_book_details rows that show title, author, level and
 * cover image, and reports taps to a nested ItemClickListener. The parentPos given at construction
 * goes unchanged with every click, so one listener can serve several such adapters. A null list
 * shows no rows.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BookDetailsAdapter extends RecyclerView.Adapter<BookDetailsAdapter.BookDetailsViewHolder> {
    private Context context;
    private List<CategoryListItem> categoryListItemList;
    private ItemClickListener onItemClickListener;
    private int parentPos;

    BookDetailsAdapter(Context context, List<CategoryListItem> categoryListItemList, ItemClickListener itemClickListener, int parentPos) {
        this.context = context;
        this.categoryListItemList = categoryListItemList;
        this.onItemClickListener = itemClickListener;
        this.parentPos = parentPos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return categoryListItemList != null ? categoryListItemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BookDetailsViewHolder holder, int position) {
        // Each field is set in both branches because holders are recycled: skipping the empty case
        // would leave the previous item's text or cover showing.
        CategoryListItem categoryListItem = categoryListItemList.get(position);
        // Empty fields clear the view's text or image.
        if (!TextUtils.isEmpty(categoryListItem.getTitle())) {
            holder.textViewBookTitle.setText(categoryListItem.getTitle());
        } else {
            holder.textViewBookTitle.setText(null);
        }

        if (!TextUtils.isEmpty(categoryListItem.getAuthor())) {
            holder.textViewBookAuthor.setText(categoryListItem.getAuthor());
        } else {
            holder.textViewBookAuthor.setText(null);
        }

        if (!TextUtils.isEmpty(categoryListItem.getLevelMapped())) {
            holder.textViewLevel.setText(categoryListItem.getLevelMapped());
        } else {
            holder.textViewLevel.setText(null);
        }

        if (!TextUtils.isEmpty(categoryListItem.getCoverUrl())) {
            Picasso.get().load(categoryListItem.getCoverUrl()).into(holder.imageViewBook);
        } else {
            // A recycled holder may still have a Picasso load pending for an earlier item.
            // Cancelling it stops that image from arriving after the view has been cleared.
            Picasso.get().cancelRequest(holder.imageViewBook);
            holder.imageViewBook.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public BookDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_details, parent, false);
        return new BookDetailsViewHolder(view, parentPos);
    }

    /**
     * Separate from the package-level ItemClickListener, whose callback receives only a position.
     */
    public interface ItemClickListener {
        void onItemClick(int position, int parentPos);
    }

    /**
     * An inner class, so it reads the adapter's onItemClickListener directly.
     */
    class BookDetailsViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewBook;
        private TextView textViewBookTitle;
        private TextView textViewBookAuthor;
        private TextView textViewLevel;

        BookDetailsViewHolder(@NonNull View itemView, int parentPos) {
            super(itemView);
            textViewBookTitle = itemView.findViewById(R.id.textViewBookTitle);
            textViewBookAuthor = itemView.findViewById(R.id.textViewBookAuthor);
            textViewLevel = itemView.findViewById(R.id.textViewLevel);
            imageViewBook = itemView.findViewById(R.id.imageViewBook);

            // The listener is checked once, when the holder is created. getAdapterPosition is read
            // at tap time, so the click reports the row's current position, which is
            // RecyclerView.NO_POSITION if the item has been removed.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition(), parentPos));
            }
        }
    }
}
