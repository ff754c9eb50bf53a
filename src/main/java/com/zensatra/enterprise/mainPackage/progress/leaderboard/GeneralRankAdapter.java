/*
 * RecyclerView adapter for a ranked list of rank, name and score rows, with an optional trailing
 * row that offers "show more" for paging. getItemCount decides from the list size alone whether
 * the trailing row exists. Whether that row shows its button depends on adapterCurrentSize in the
 * shared ProgressFragment.leaderBoardClass: the constructor resets it to 0, and every bind of the
 * trailing row records its position there. Tapping the button calls
 * GeneralListListener.showMoreClicked and swaps the button for a loading indicator. Friends lists
 * never show the button.
 */
package com.zensatra.enterprise.mainPackage.progress.leaderboard;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.mainPackage.progress.ProgressFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class GeneralRankAdapter extends RecyclerView.Adapter<GeneralRankAdapter.ViewHolder> {
    /****************************************************/
    /*                  Variables                       */
    /****************************************************/
    private ArrayList<GeneralRankClass> generalRankClasses;
    private final Typeface tf, tfBold;
    private GeneralListListener generalListListener;
    /**
     * When true, the trailing row is always hidden instead of offering show more.
     */
    private boolean isFbFriends = false;

    /****************************************************/
    /*                  Constructors                    */
    /****************************************************/
    GeneralRankAdapter(ArrayList<GeneralRankClass> generalRankClasses, GeneralListListener generalListListener, boolean isFbFriends) {
        this.generalRankClasses = generalRankClasses;
        // Resetting the shared tracker means the first trailing row this adapter binds, at any
        // position other than 0, shows the button.
        ProgressFragment.leaderBoardClass.setAdapterCurrentSize(0);
        tf = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.avenir_medium);
        tfBold = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.avenir_bold);
        this.generalListListener = generalListListener;
        this.isFbFriends = isFbFriends;
    }

    /**
     * The extra row is added only when size + 3 is a multiple of 10. Sizes 7, 17 and 27 give 8, 18
     * and 28 items; a size of 10 gives 10.
     */
    @Override
    public int getItemCount() {
        // An extra "show more" row is added when the list size suggests more pages are available
        return (generalRankClasses.size() + 3) % 10 == 0 ? generalRankClasses.size() + 1 : generalRankClasses.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Holders are recycled, so every bind first restores the visibility a hidden trailing row
        // may have changed. Without this, a row set to GONE would stay gone when reused for a
        // rank.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.avl.setVisibility(View.GONE);
        // A position equal to the list size can only be the trailing row, which exists only when
        // getItemCount added it.
        if (position != generalRankClasses.size()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
            holder.name.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.black_color_dashboard));
            holder.name.setTypeface(tf);
            holder.name.setVisibility(View.VISIBLE);
            holder.score.setVisibility(View.VISIBLE);
            holder.rank.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.showMore.setVisibility(View.GONE);

            holder.rank.setText(generalRankClasses.get(position).getRank());
            // Names longer than 12 characters are cut to their first 12 with no ellipsis, so a
            // 15-character name shows 12.
            holder.name.setText(generalRankClasses.get(position).getName().length() > 12 ? generalRankClasses.get(position).getName().substring(0, 12) : generalRankClasses.get(position).getName());
            holder.score.setText(generalRankClasses.get(position).getScore());
            holder.rank.setTypeface(tfBold);
            holder.score.setTypeface(tf);
        } else {
            holder.name.setVisibility(View.INVISIBLE);
            holder.score.setVisibility(View.INVISIBLE);
            holder.rank.setVisibility(View.INVISIBLE);
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.gray_color_dashboard));

            // The button shows only when this position differs from the last recorded trailing
            // position and the list is not a friends list. After a reset, a first bind at 17 shows
            // it and records 17; a later bind at 17, with no new rows, finds them equal and hides
            // the row.
            if (position != ProgressFragment.leaderBoardClass.getAdapterCurrentSize() && !isFbFriends) {
                holder.showMore.setVisibility(View.VISIBLE);
                holder.showMore.setTypeface(tfBold);
                // The lambda captures the position from bind time and always passes false for
                // isComplete. The loading indicator then replaces the button until the row is
                // bound again.
                holder.showMore.setOnClickListener(view -> {
                    generalListListener.showMoreClicked(position, false);
                    holder.avl.setVisibility(View.VISIBLE);
                    holder.showMore.setVisibility(View.INVISIBLE);
                });
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            // Recorded on every trailing-row bind, whether the button was shown or hidden.
            ProgressFragment.leaderBoardClass.setAdapterCurrentSize(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_rank_subview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's views. Its itemView field shadows RecyclerView.ViewHolder's itemView and
     * holds the same view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        TextView score;
        TextView showMore;
        AVLoadingIndicatorView avl;
        AppCompatTextView name;
        View itemView, viewLine;


        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avl = (AVLoadingIndicatorView) itemView.findViewById(R.id.avi);
            rank = (TextView) itemView.findViewById(R.id.rankId);
            score = (TextView) itemView.findViewById(R.id.rankScore);
            name = (AppCompatTextView) itemView.findViewById(R.id.rankName);
            showMore = (TextView) itemView.findViewById(R.id.show_more);
            viewLine = itemView.findViewById(R.id.viewLine);
        }
    }

    /**
     * Implemented by the caller that supplies the next page when show more is tapped.
     */
    public interface GeneralListListener {
        void showMoreClicked(int pos, boolean isComplete);
    }
}
