/*
 * Shows one row per GamesDetailedClass entry in a RecyclerView, with a title, a progress bar, a
 * count text and a status image, and forwards taps to a listener. The display size is measured
 * once in the constructor and reused to size every row at bind time. The image is chosen from
 * isUnlocked and from whether progress has reached total.
 */
package com.zensatra.enterprise.game;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class GamesDetailedAdapter extends RecyclerView.Adapter<GamesDetailedAdapter.ViewHolder> {
    private AllGamesActivity activity;
    private float height, width;
    private ArrayList<GamesDetailedClass> gamesDetailedArrayList;
    private GamesDetailedListener gamesDetailedListener;
    private String gameName;

    public GamesDetailedAdapter(ArrayList<GamesDetailedClass> gamesDetailedArrayList, AllGamesActivity activity, String gameName, GamesDetailedListener gamesDetailedListener) {
        this.gameName = gameName;
        this.gamesDetailedArrayList = gamesDetailedArrayList;
        this.activity = activity;
        this.gamesDetailedListener = gamesDetailedListener;

        final DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        return gamesDetailedArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GamesDetailedClass gdc = gamesDetailedArrayList.get(position);

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Each row is 11 percent of the display height and the full display width; on a screen
        // 2400 pixels tall, a row is 264 pixels high.
        params.height = (int) (height * 11 / 100);
        params.width = (int) (width);

        // There are three image states: unlocked rows get one image, locked rows with progress
        // equal to total get a second, and all other locked rows get a third.
        if (gdc.isUnlocked()) {
            Picasso.get().load(2131231581).into(holder.image);
        } else {
            if (gdc.getProgress() == gdc.getTotal()) {
                Picasso.get().load(2131231585).into(holder.image);
            } else {
                Picasso.get().load(2131231935).into(holder.image);
            }
        }

        holder.itemView.setLayoutParams(params);
        holder.itemView.requestLayout();
        holder.itemView.invalidate();
        holder.title.setText(gdc.getTitle());
        holder.progressBar.setMax(gdc.getTotal());
        holder.progressBar.setProgress(gdc.getProgress());
        // Locale.ENGLISH fixes the digit format; progress 7 of total 20 shows 7/20 Words.
        holder.progressText.setText(String.format(Locale.ENGLISH, "%d/%d Words", gdc.getProgress(), gdc.getTotal()));

        // The lambda captures this bind's position and row object, and passes the row's title,
        // progress, total and both flags along with the adapter's game name.
        holder.itemView.setOnClickListener(view -> gamesDetailedListener.gameSelected(position, gdc.getTitle(), gameName, gdc.getProgress(), gdc.getTotal(), gdc.isUnlocked(), gdc.isRetryAvailable()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558816, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four child views once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView image;
        TextView title, progressText;
        ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            progressBar = itemView.findViewById(R.id.progress_bar);
            progressText = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Receives the tapped row's index and all of its data, so the receiver does not need the list
     * itself.
     */
    public interface GamesDetailedListener {
        void gameSelected(int gameIndex, String title, String gameName, int progress, int total, boolean isUnlocked, boolean isRetryAvailable);
    }
}
