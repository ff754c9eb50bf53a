/*
 * Lays out one section per category model, each a heading plus a nested horizontal RecyclerView
 * whose books are shown by a BookDetailsAdapter. Sections whose category list is null or empty are
 * collapsed entirely. The click listener passed in is not used here; it is handed to every nested
 * adapter together with the section's position.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.CategoryReponseModel;

import java.util.List;

public class PenguinBooksAdapter extends RecyclerView.Adapter<PenguinBooksAdapter.PenguinBooksViewHolder> {
    private List<CategoryReponseModel> categoryReponseModelList;
    /**
     * Forwarded unchanged to each nested BookDetailsAdapter created in bindRv.
     */
    private BookDetailsAdapter.ItemClickListener onItemClickListener;
    private Context context;

    PenguinBooksAdapter(List<CategoryReponseModel> categoryReponseModelList,
                        BookDetailsAdapter.ItemClickListener onItemClickListener,
                        Context context){
        this.categoryReponseModelList = categoryReponseModelList;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Relies on List.get, so a position outside the list throws IndexOutOfBoundsException.
     */
    private CategoryReponseModel getItem(int i){
        return categoryReponseModelList.get(i);
    }

    @Override
    public int getItemCount() {
        return categoryReponseModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PenguinBooksAdapter.PenguinBooksViewHolder holder, int position) {
        final CategoryReponseModel item = getItem(position);

        // Null and empty lists both hide the heading and the inner list with GONE so the section
        // takes no space. VISIBLE must be set again in the non-empty branch because a recycled
        // holder may arrive hidden from an earlier section.
        if(item.getCategoryList() != null) {
            if (!item.getCategoryList().isEmpty()) {
                holder.textViewCategory.setVisibility(View.VISIBLE);
                holder.rvBookDetails.setVisibility(View.VISIBLE);
                holder.textViewCategory.setText(item.getCategoryName());
                // Runs on every bind, so each bind builds a fresh layout manager and inner adapter
                // for this section.
                holder.bindRv(context, item.getCategoryList());
            } else {
                holder.textViewCategory.setVisibility(View.GONE);
                holder.rvBookDetails.setVisibility(View.GONE);
            }
        } else {
            holder.textViewCategory.setVisibility(View.GONE);
            holder.rvBookDetails.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PenguinBooksAdapter.PenguinBooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                         int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cl_category_penguin_books, parent, false);
        return new PenguinBooksAdapter.PenguinBooksViewHolder(view);
    }
    //PenguinBooksViewHolder class
    class PenguinBooksViewHolder extends RecyclerView.ViewHolder {
        TextView textViewCategory;
        RecyclerView rvBookDetails;
        PenguinBooksViewHolder(View view){
            super(view);
            textViewCategory = view.findViewById(R.id.text_view_book_category);
            rvBookDetails = view.findViewById(R.id.rv_book_details);
        }

        // Attach a custom Data Adapter
        void bindRv(Context context, List<CategoryListItem> categoryList) {
            // A new horizontal LinearLayoutManager is created per bind, since a layout manager can
            // be attached to only one RecyclerView and the previous one belongs to the old
            // binding.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvBookDetails.setLayoutManager(layoutManager);
            // Tells the inner RecyclerView that its own size does not depend on the adapter's
            // contents, which lets it skip re-measuring when the data changes.
            rvBookDetails.setHasFixedSize(true);
            // getAdapterPosition() is read while this holder is being bound, so it gives the
            // section's current position, and the inner adapter receives that position along with
            // the forwarded listener.
            BookDetailsAdapter adapter = new BookDetailsAdapter(context, categoryList,
                    onItemClickListener, getAdapterPosition());
            rvBookDetails.setAdapter(adapter);
        }
    }
}
