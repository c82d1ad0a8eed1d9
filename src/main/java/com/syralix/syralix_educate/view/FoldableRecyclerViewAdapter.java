/*
 * Maps flat adapter positions onto a list of Units, each a group row followed by its shown
 * children. locate walks the units and subtracts each one's visible rows; getItemCount,
 * getItemViewType and getItem all follow each unit's folded flag through it. Group rows get a
 * click handler that flips the flag and reports the inserted or removed child range to
 * RecyclerView. Subclasses bind content in onBindView and read rows with getItem.
 */
package com.syralix.syralix_educate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat list of groups, each followed by its children while it is unfolded; groups start
 * unfolded. A tap on a group folds or unfolds it, then calls
 * OnItemClickLitener.onItemClick(view, position, isFolded).
 */
public abstract class FoldableRecyclerViewAdapter<G, C> extends RecyclerView.Adapter<FoldableRecyclerViewAdapter.FoldableViewHolder> {
    private final Context context;
    private final int groupLayoutId;
    private final int childLayoutId;
    /**
     * The adapter's own list. Later changes to the caller's list don't show, but the Unit objects
     * and their children lists are shared.
     */
    private final List<Unit<G, C>> units = new ArrayList<>();
    /**
     * May stay null; group taps still fold and unfold then.
     */
    private OnItemClickLitener listener;

    public FoldableRecyclerViewAdapter(Context context, int groupLayoutId, int childLayoutId, List<Unit<G, C>> items) {
        this.context = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        // A null list gives an empty adapter.
        if (items != null) {
            units.addAll(items);
        }
    }

    public abstract void onBindView(FoldableViewHolder holder, int position);

    /**
     * Keeps each new unit's folded flag as it is, so a unit reused after folding stays folded.
     */
    public void replace(List<Unit<G, C>> items) {
        units.clear();
        units.addAll(items);
        // Redraws every row, since the row count may change anywhere.
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    // {unit index, child index or -1 for the group} of the row at position
    private int[] locate(int position) {
        // E.g. units showing 2 children, then a folded one, then 3. Position 4 passes unit 0 (rows
        // 0 to 2) and becomes 1. It then passes unit 1, which shows 0 children, and becomes 0.
        // Unit 2 matches with child index -1, its group row.
        for (int i = 0; i < units.size(); i++) {
            if (position <= units.get(i).shown()) {
                return new int[]{i, position - 1};
            }
            position -= units.get(i).shown() + 1;
        }
        // Reached for a position at or beyond getItemCount. The message shows what is left after
        // every unit was subtracted, not the position passed in.
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        int[] at = locate(position);
        Unit<G, C> unit = units.get(at[0]);
        return (T) (at[1] < 0 ? unit.group : unit.children.get(at[1]));
    }

    @Override
    public int getItemCount() {
        // One row per group plus its shown children: children sizes 2 and 3 with the second unit
        // folded give 3 + 1 = 4.
        int count = 0;
        for (Unit<G, C> unit : units) {
            count += 1 + unit.shown();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a group row and 1 a child row. onCreateViewHolder picks the layout and the
        // holder class by the same numbers.
        return locate(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public FoldableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row get the parent's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? groupLayoutId : childLayoutId, parent, false);
        return viewType == 0 ? new GroupViewHolder(view) : new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoldableViewHolder holder, int position) {
        // The subclass binds first, and only then do group rows get their click handler. Child
        // rows get none here.
        onBindView(holder, position);
        if (holder instanceof GroupViewHolder) {
            // Each bind sets a new listener, which replaces the one from the view's previous use.
            holder.itemView.setOnClickListener(view -> {
                // Read at click time because folds above this row may have moved it since it was
                // bound.
                int at = holder.getBindingAdapterPosition();
                Unit<G, C> unit = units.get(locate(at)[0]);
                // Flipped before notifying, so getItemCount already shows the new size when
                // RecyclerView asks.
                unit.folded = !unit.folded;
                if (unit.folded) {
                    // Children sit right after their group, hence at + 1. A group at 3 with 2
                    // children removes rows 4 and 5. The full children size is used because
                    // shown() was either that or 0.
                    notifyItemRangeRemoved(at + 1, unit.children.size());
                } else {
                    notifyItemRangeInserted(at + 1, unit.children.size());
                }
                if (listener != null) {
                    // The flag passed is the new state: true means the unit just folded.
                    listener.onItemClick(view, at, unit.folded);
                }
            });
        }
    }

    /**
     * The children list is kept by reference. A caller who changes it must notify the adapter, or
     * row counts and RecyclerView disagree.
     */
    public static class Unit<G, C> {
        private final G group;
        private final List<C> children;
        private boolean folded;

        public Unit(G group, List<C> children) {
            this.group = group;
            this.children = children;
        }

        /**
         * Rows this unit shows below its group: 0 when folded, otherwise all of its children.
         */
        private int shown() {
            return folded ? 0 : children.size();
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, boolean isFolded);

        void onItemLongClick(View view, int position);
    }

    /**
     * getView is a plain findViewById on the row, with no caching.
     */
    public static class FoldableViewHolder extends RecyclerView.ViewHolder {
        public FoldableViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * onBindViewHolder attaches the fold click only to holders of this class.
     */
    public static class GroupViewHolder extends FoldableViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ChildViewHolder extends FoldableViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
