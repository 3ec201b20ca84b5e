// Stand-in for RecyclerView (not served here): a list view that makes and binds one view holder
// per item of its adapter and shows their views in order; measuring and drawing are no-ops.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private final java.util.ArrayList<ViewHolder> holders = new java.util.ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item is made and bound at once with view type 0; RecyclerView asks
            // getItemViewType and binds only what its layout manager shows.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.mOwnerRecyclerView = this;
            holder.mBindingAdapter = adapter;
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }

    /** The holder's position in this list, or NO_POSITION when it is not bound here. */
    public int getAdapterPositionInRecyclerView(ViewHolder viewHolder) {
        return viewHolder.mOwnerRecyclerView == this ? viewHolder.mPosition : NO_POSITION;
    }

    /**
     * Lays out nothing; RecyclerView places children through its layout manager.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mPosition = NO_POSITION;
        public RecyclerView mOwnerRecyclerView;
        public Adapter<? extends ViewHolder> mBindingAdapter;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
