/*
 * Binds game summaries to list rows. Each row is sized from the screen dimensions the activity
 * passes in, shows an icon chosen by game id, the name, the description and a "completed/total"
 * count. Row taps report the game id through GamesClickListener. The activity also calls that
 * listener directly to open a requested game without a tap.
 */
package com.zensatra.enterprise.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.facebook.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllGamesAdapter extends RecyclerView.Adapter<AllGamesAdapter.ViewHolder> {

    /**
     * Screen height and width in pixels, used as the base for each row's size.
     */
    private float height, width;
    private ArrayList<AllGamesClass> allGamesClasses;
    private AllGamesActivity activity;
    /**
     * This field is package-visible so the activity can fire the same callback a row tap would.
     */
    GamesClickListener gamesClickListener;

    AllGamesAdapter(AllGamesActivity activity, ArrayList<AllGamesClass> allGamesClasses, float height, float width, GamesClickListener gamesClickListener ) {
        this.allGamesClasses = allGamesClasses;
        this.height = height;
        this.width = width;
        this.activity = activity;
        this.gamesClickListener = gamesClickListener;
    }

    @Override
    public int getItemCount() {
        return allGamesClasses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Rows take 16% of the screen height for the "en" language and 14% otherwise, at full
        // screen width. For example, a 2000-pixel screen gives 320-pixel rows in English and 280
        // in other languages.
        if (StoreRetrieveDetails.getInstance().getLang().equals("en"))
            params.height = (int) (height * 16 / 100);
        else
            params.height = (int) (height * 14 / 100);
        params.width = (int) width;
        holder.itemView.setLayoutParams(params);
        holder.itemView.requestLayout();
        holder.itemView.invalidate();

        // The icon is chosen by game id, and an unrecognised id loads no image.
        switch (allGamesClasses.get(position).getGameId()) {

            case "pillar":
                Picasso.get()
                        .load(2131231807)
                        .into(holder.image);
                break;

            case "moonwalk":
                Picasso.get()
                        .load(2131231802)
                        .into(holder.image);
                break;

            case "swipe":
                Picasso.get()
                        .load(2131231816)
                        .into(holder.image);
                break;

            case "shuffle":
                Picasso.get()
                        .load(2131231814)
                        .into(holder.image);
                break;

            case "spelling":
                Picasso.get()
                        .load(2131231815)
                        .into(holder.image);
                break;

            default:
                break;
        }

        holder.title.setText(allGamesClasses.get(position).getGameName());
        holder.subTitle.setText(allGamesClasses.get(position).getGameDesc());
        // The count shows completed over total words, such as "30/120" for 30 completed out of
        // 120.
        holder.completion.setText(allGamesClasses.get(position).getCompleted() + "/" + allGamesClasses.get(position).getTotalWords());
        holder.itemView.setOnClickListener(v -> {
            // The position is captured when the row is bound. The list is not changed after the
            // adapter is built, so it stays valid for the tap.
            gamesClickListener.gameClicked(allGamesClasses.get(position).getGameId());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(2131558475, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title, subTitle, completion;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The ids for image and title come from the imported R class, while the other two
            // views are looked up by numeric id.
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(2131367286);
            completion = itemView.findViewById(2131363124);
        }
    }

    /**
     * A single callback that carries the tapped game's id back to the activity.
     */
    interface GamesClickListener {
        void gameClicked(String gameId);
    }

}
