/*
 * Binds a list of subscription plans to rows that show the plan name, checkouts per validity
 * period, the discounted price, the struck-through original price and a radio icon. A tap on a row
 * reports its adapter position to the ItemClickListener. The adapter does not change the selection
 * itself: the owner calls setSelectedIndex, which redraws every row so that only that position
 * shows the checked icon. The list is stored by reference as passed to the constructor.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.penguin.pojo.SubscriptionPlanResponseModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class PenguinSubscriptionPlanAdapter extends RecyclerView.Adapter<PenguinSubscriptionPlanAdapter.MyView> {
    /**
     * -1 matches no position, so no row starts out checked.
     */
    private int selectedIndex = -1;
    private List<SubscriptionPlanResponseModel> subscriptionPlanResponseModelList;
    private ItemClickListener itemClickListener;

    public PenguinSubscriptionPlanAdapter(List<SubscriptionPlanResponseModel> subscriptionPlans,
                                          ItemClickListener itemClickListener, Context context) {
        this.subscriptionPlanResponseModelList = subscriptionPlans;
        this.itemClickListener = itemClickListener;
    }

    private SubscriptionPlanResponseModel getItem(int position) {
        return subscriptionPlanResponseModelList.get(position);
    }

    @Override
    public int getItemCount() {
        return subscriptionPlanResponseModelList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously checked row also goes back to the
     * unchecked icon.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }




    public class MyView extends RecyclerView.ViewHolder {
        TextView tvPlanName;
        TextView tvPlanCheckout;
        TextView tvPriceAfterDiscount;
        TextView tvPriceBreakdownType;
        TextView tvActualPlanPrice;
        ImageView ivRadioButton;

        public MyView(View view) {
            super(view);
            tvPlanName = view.findViewById(R.id.tv_plan_name);
            tvPlanCheckout = view.findViewById(R.id.tv_plan_checkout);
            tvPriceAfterDiscount = view.findViewById(R.id.tv_price_after_discount);
            tvPriceBreakdownType = view.findViewById(R.id.tv_price_breakdown_type);
            tvActualPlanPrice = view.findViewById(R.id.tv_actual_plan_price);
            ivRadioButton = view.findViewById(R.id.iv_radio_button);
            // With a null listener the rows get no click handler and taps do nothing.
            if ( itemClickListener != null ) {
                view.setOnClickListener( (v) -> itemClickListener.onClick(getAdapterPosition()));
            }
        }
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {

        SubscriptionPlanResponseModel data = getItem(position);
        if(!TextUtils.isEmpty(data.getNameOfPlan())) {
            holder.tvPlanName.setText(data.getNameOfPlan());
        }
        // Needs both a nonzero checkout count and a validity, e.g. 10 and "month" give "10
        // checkouts / month".
        if(data.getMaxCheckout()!=0 && data.getValidity()!=null) {
           holder.tvPlanCheckout.setText(String.format(Locale.US,"%d checkouts / %s",data.getMaxCheckout(),data.getValidity()));
        }
        // Built the same way as the bottom-bar price in PenguinSubscriptionFragment, with USD
        // narrowed to float, so the list and the bar show matching figures.
        Price price = new Price(data.getAmount(),(float) data.getUsd(),data.getCoins(),data.getDiscount(), data.getCoinDiscount(),false);
        if(price.getINR()!=0) {
            holder.tvPriceAfterDiscount.setText(price.discountedDisplayPrice());
        }
        holder.tvActualPlanPrice.setText(price.originalDisplayPrice());
        // OR-ing in the flag keeps the view's other paint flags and adds the strike-through.
        holder.tvActualPlanPrice.setPaintFlags(holder.tvActualPlanPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso loads the drawable resource into the radio image. The checked icon goes only to
        // the row whose position equals selectedIndex.
        if ( position == selectedIndex ) {
            Picasso.get().load(R.drawable.ic_check_radio_done_inactive).into(holder.ivRadioButton);
        } else {
            Picasso.get().load(R.drawable.ic_check_radio).into(holder.ivRadioButton);
        }
        if(!TextUtils.isEmpty(data.getValidity())) {
            holder.tvPriceBreakdownType.setText(String.format("per %s", data.getValidity()));
        }
    }



    @NonNull
    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_penguin_readers_subscription_plan, parent, false);

        return new MyView(itemView);
    }
}
