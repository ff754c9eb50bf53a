/*
 * Binds one participant name to its row and gives the row's first-character view a background
 * chosen at random from ten rounded blue drawables.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.ItemParticipantsListBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;

import java.util.Random;

public class ParticipantsListViewHolder extends BaseViewHolder<ItemParticipantsListBinding, String> {

    private ItemParticipantsListBinding itemBinding;

    public ParticipantsListViewHolder(@NonNull ItemParticipantsListBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
        this.itemBinding = itemBinding;
    }

    @Override
    public void bindModel(String model) {
        itemBinding.setName(model);
    }

    public void setBackground() {
        int[] backgroundIds = {R.drawable.bg_rounded_blue, R.drawable.bg_rounded_blue_a,
                R.drawable.bg_rounded_blue_b, R.drawable.bg_rounded_blue_c, R.drawable.bg_rounded_blue_d,
                R.drawable.bg_rounded_blue_e, R.drawable.bg_rounded_blue_f, R.drawable.bg_rounded_blue_g,
                R.drawable.bg_rounded_blue_h, R.drawable.bg_rounded_blue_aa};

        // nextInt(10) yields 0 to 9, matching the ten entries above, so adding or removing a
        // drawable means changing this bound too. A new Random is made on each call, so the colour
        // is not stable for a given name.
        itemBinding.tvFirstChar.setBackgroundResource(backgroundIds[new Random().nextInt(10)]);
    }
}
