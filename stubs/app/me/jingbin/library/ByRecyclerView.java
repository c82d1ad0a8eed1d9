// Stand-in for the outside widget me.jingbin.library.ByRecyclerView, which no registry here serves:
// a RecyclerView with only the members this app calls. setEmptyViewEnabled(true) shows the empty
// layout in place of the rows; a tap on a row calls the listener with its position in the adapter.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {
    private Adapter<?> adapter;
    private int emptyLayoutId;
    private boolean emptyViewEnabled;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public ByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (listener != null && !emptyViewEnabled) {
                    view.setOnClickListener(v -> listener.onClick(v, getChildAdapterPosition(v)));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
    }

    public void setEmptyViewEnabled(boolean enabled) {
        if (enabled != emptyViewEnabled) {
            emptyViewEnabled = enabled;
            // Here the user's adapter is taken off and a one-row adapter holding only the empty
            // layout is put in its place, and the stored adapter is put back when disabled. The
            // library instead keeps one wrapping adapter and shows the empty view as an extra item
            // within it.
            super.setAdapter(enabled ? new EmptyAdapter() : adapter);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (!emptyViewEnabled) {
            super.setAdapter(adapter);
        }
    }

    private class EmptyAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(emptyLayoutId, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
