/*
 * A subclass gives a layout id and implements bindView. The adapter owns its item list, and addAll
 * and clear redraw every row.
 */
package com.syralix.syralix_educate.base.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one data-binding layout; bindView fills each row's binding from its item.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>> {
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public BaseBindingAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindView(T item, B binding, int position);

    /**
     * This is the live list: changes made through it are not redrawn until something notifies the
     * adapter.
     */
    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        bindView(data.get(position), holder.binding, position);
        // Applies the new values at once, so a recycled row does not briefly show its old item.
        holder.binding.executePendingBindings();
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
