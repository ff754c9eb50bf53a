/*
 * Binds coin bundles to rows that show the coin count and discounted price and, for discounted
 * bundles, the struck-through original price and the percentage off. The row whose position equals
 * indexSelected gets the selected background. setSelectedIndex changes it and rebinds every row.
 * Each row click reports its position to the owner's listener, which decides whether to select
 * that row.
 */
package com.zensatra.enterprise.skeleton;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.PremiumProduct;

import java.util.ArrayList;

class CoinsBundleListAdapter extends RecyclerView.Adapter<CoinsBundleListAdapter.MyViewHolder> {

    /**
     * Holds the owner's list reference as passed in; the positions given to the listener index
     * this same list.
     */
    private ArrayList<PremiumProduct> coinBundles;
    private BundleOnItemClickListener mOnItemClickListener;

    /**
     * -1 means no row is selected, since no bound position ever equals it.
     */
    private int indexSelected = -1;


    CoinsBundleListAdapter(ArrayList<PremiumProduct> coinBundles, BundleOnItemClickListener mOnItemClickListener) {
        this.coinBundles = coinBundles;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return coinBundles.size();
    }


    public void setSelectedIndex(int indexSelected) {
        this.indexSelected = indexSelected;
        // Rebinds every row, so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.originalCoinsAmount.setText(String.valueOf(coinBundles.get(position).getPrice().getCoins()));
        holder.finalAmount.setText(coinBundles.get(position).getPrice().discountedDisplayPrice());

        // A strictly positive discount shows the strike-through and percentage; a zero or negative
        // discount hides both.
        if (coinBundles.get(position).getPrice().getDiscount() > 0) {

            holder.discountedAmount.setVisibility(View.VISIBLE);
            // The strike flag is ORed in and never cleared; for undiscounted rows the view is
            // simply hidden.
            holder.discountedAmount.setPaintFlags(holder.discountedAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountedAmount.setText(coinBundles.get(position).getPrice().originalDisplayPrice());
            holder.discountedPercentage.setVisibility(View.VISIBLE);
            // The cast drops any fraction, so a discount of 12.7 shows "12% OFF".
            holder.discountedPercentage.setText(String.format("%s%% OFF", String.valueOf((int) coinBundles.get(position).getPrice().getDiscount())));

        } else {
            holder.discountedAmount.setVisibility(View.GONE);
            holder.discountedPercentage.setVisibility(View.GONE);
        }

        // Captures the position at bind time; rows are rebound whenever the selection changes.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.bundleClicked(view, position));

        // The background is set on every bind, so recycled rows never keep a stale highlight.
        holder.changeBackground(position == indexSelected);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.per_bundle_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout eachBundleLayout;
        TextView originalCoinsAmount;
        TextView finalAmount;
        TextView discountedAmount;
        TextView discountedPercentage;


        MyViewHolder(View view) {
            super(view);
            eachBundleLayout = view.findViewById(R.id.layout_each_bundle);
            finalAmount = view.findViewById(R.id.tv_converted_final_amount);
            discountedAmount = view.findViewById(R.id.tv_converted_final_amount_with_discount);
            discountedPercentage = view.findViewById(R.id.tv_percentage_discounted);
            originalCoinsAmount = view.findViewById(R.id.tv_coins_amount);
        }


        void changeBackground(boolean value) {
            if (value) {
                eachBundleLayout.setBackgroundResource(R.drawable.selected_coin_bundle_background);
            } else {
                eachBundleLayout.setBackgroundResource(R.drawable.all_coin_bundle_background);
            }
        }


    }

    /**
     * Implemented by the owner; it receives the clicked row view and its bound position.
     */
    interface BundleOnItemClickListener {
        void bundleClicked(View view, int position);
    }

}
