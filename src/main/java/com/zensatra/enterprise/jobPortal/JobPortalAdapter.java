/*
 * Shows a list of job entries as RecyclerView rows, each with "title at company", "level
 * Certificate, career" and a verified badge that is visible only for super-verified entries.
 * onCreateViewHolder inflates a row and builds a holder that sets fonts, loads the badge image and
 * wires a tap handler that disarms itself; onBindViewHolder fills the text and re-arms that
 * handler. A tap is passed to the MyAdapterListener with the holder's adapter position. refresh
 * swaps in a whole new list and redraws every row.
 */
package com.zensatra.enterprise.jobPortal;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.squareup.picasso.Picasso;

import java.util.List;

class JobPortalAdapter extends RecyclerView.Adapter<JobPortalAdapter.MyViewHolder> {
    /**
     * Held as given rather than copied, and read directly by getItemCount and onBindViewHolder, so
     * it must not be null; only refresh replaces it.
     */
    private List<JobsListDetails> detailsList;
    private final Fragment mFragment;
    private MyAdapterListener onClickListener;


    JobPortalAdapter(Fragment mFragment,
                     List<JobsListDetails> detailsList,
                     MyAdapterListener onClickListener) {
        this.detailsList = detailsList;
        this.mFragment = mFragment;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return detailsList.size();
    }


    /**
     * notifyDataSetChanged rebinds every visible row, whether or not its entry changed.
     */
    void refresh(List<JobsListDetails> detailsList) {
        this.detailsList = detailsList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fonts are looked up per holder through the fragment's context, so holders can only be
         * built while the fragment has a context.
         */
        private Typeface tfNormal = ResourcesCompat.getFont(mFragment.getContext(), R.font.opensans_regular);
        private Typeface tfSemiBold = ResourcesCompat.getFont(mFragment.getContext(), R.font.opensans_semibold);
        TextView jobTitle, certLevel;
        private final ImageView badgeImage;
        private final RelativeLayout cardView;
        private final View.OnClickListener cardTap;

        MyViewHolder(View view) {
            super(view);

            jobTitle = view.findViewById(R.id.jobTitle);
            jobTitle.setTypeface(tfSemiBold);

            certLevel = view.findViewById(R.id.certLevel);
            certLevel.setTypeface(tfNormal);

            badgeImage = view.findViewById(R.id.badgeImage);
            // The badge picture is the same for every row, so it is loaded once per holder;
            // binding only toggles its visibility.
            Picasso.get().load(R.drawable.img_verified_green_check)
                    .into(badgeImage);

            cardView = view.findViewById(R.id.viewBgCardView);

            cardTap = v -> {

                // The tap handler removes itself on the tap, so a second tap cannot open the job
                // twice; onBindViewHolder sets it again whenever the holder is bound to a row.
                cardView.setOnClickListener(null);

                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change such
                // as refresh has not yet been laid out, so the listener must handle that value.
                onClickListener.viewMoreOnClick(v, getAdapterPosition());

            };
            cardView.setOnClickListener(cardTap);
        }


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final JobsListDetails details = detailsList.get(i);

        holder.jobTitle.setText(details.getJobTitle() + " at " + details.getCompanyName());

        holder.certLevel.setText(details.getCertLevel() + " Certificate, " + details.getCareer());

        // INVISIBLE keeps the badge's space, so title and level text sit in the same place whether
        // or not the entry is verified.
        if (!details.isSuperVerified())
            holder.badgeImage.setVisibility(View.INVISIBLE);
        else
            holder.badgeImage.setVisibility(View.VISIBLE);

        // A recycled holder may still have its handler cleared from an earlier tap, so binding
        // always restores it.
        holder.cardView.setOnClickListener(holder.cardTap);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_job_portal, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Receives the tapped card view and the row's adapter position, which indexes the adapter's
     * current list.
     */
    interface MyAdapterListener {
        void viewMoreOnClick(View view, int position);
    }
}
