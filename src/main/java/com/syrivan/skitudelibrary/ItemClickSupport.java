/*
 * Turns taps on a RecyclerView's item views into calls to one listener, with the tapped view's
 * adapter position. One instance is kept per RecyclerView in its tag, so addTo hands back the same
 * instance on later calls. The constructor registers a child attach listener that gives each item
 * view, as it is attached, the shared click handler. The handler finds the view's holder and reads
 * either its absolute or its plain adapter position, as the ConcatAdapter setter's flag chooses.
 */
package com.syrivan.skitudelibrary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item clicks for a RecyclerView: addTo(recyclerView).setOnItemClickListener(...) hands on the
 * clicked item's adapter position.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Until a listener is set, taps on items do nothing here.
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // A holder whose item was just removed reports RecyclerView.NO_POSITION (-1), and
                // that value is passed on unchanged.
                onItemClickListener.onItemClicked(recyclerView, absolutePositions ? holder.getAbsoluteAdapterPosition() : holder.getAdapterPosition(), view);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is how addTo finds this instance again, so a second addTo on the same
        // RecyclerView adds no second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Views are recycled, so the handler is set on every attach; it replaces any click
                // listener already on the view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    // resort profile: in a ConcatAdapter the listener gets the position in the whole list
    private boolean absolutePositions;

    public ItemClickSupport setOnItemClickListenerForConcatAdapter(OnItemClickListener listener) {
        // The flag is never cleared, so a later setOnItemClickListener on this instance keeps
        // absolute positions.
        absolutePositions = true;
        return setOnItemClickListener(listener);
    }
}
