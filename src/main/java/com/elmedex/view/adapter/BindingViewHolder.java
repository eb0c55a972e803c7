/*
 * Generic RecyclerView holder that keeps a data binding and uses the binding's root view as its
 * item view.
 */
package com.elmedex.view.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final B binding;

    public BindingViewHolder(final B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
