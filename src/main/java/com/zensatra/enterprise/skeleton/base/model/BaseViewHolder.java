package com.zensatra.enterprise.skeleton.base.model;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.talk.view.ClickListener;

/**
 * Row holder of the data-bound lists. bind() hands the item to bindModel(), applies the binding at
 * once (so a recycled row never shows the old item), and makes a tap on the row report the item and
 * its position to the listener; a null listener leaves the row without a click action.
 */
public abstract class BaseViewHolder<B extends ViewDataBinding, M> extends RecyclerView.ViewHolder {

    private final B binding;

    public BaseViewHolder(@NonNull View root, B binding) {
        super(root);
        this.binding = binding;
    }

    public abstract void bindModel(M model);

    public void bind(M model, ClickListener<M> clickListener, int position) {
        bindModel(model);
        binding.executePendingBindings();
        if (clickListener != null) {
            itemView.setOnClickListener(v -> clickListener.onClick(model, position));
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
