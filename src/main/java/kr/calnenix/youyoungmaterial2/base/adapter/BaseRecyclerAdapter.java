/*
 * Wraps a list of untyped items for a RecyclerView and binds each one through its holder's onBind.
 * Items come in through the constructor, the setItems, updateItems and addItems calls, or single
 * adds and removes, and each of these except updateItems without a callback tells RecyclerView
 * what changed. Every view holder this adapter binds must extend BaseViewHolder, which receives
 * the raw item at its position. Subclasses create the holders, using the inflate helpers and
 * passing on the listener given at construction.
 */
package kr.calnenix.youyoungmaterial2.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    private RecyclerView.LayoutManager layoutManager;
    private AdapterItemListener listener;

    private List<Object> items = new ArrayList<Object>();
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * The given list becomes the backing list without a copy, so adapter edits change it. A null
     * list starts an empty list of the adapter's own.
     */
    public BaseRecyclerAdapter(Context context, List items) {
        this.context = context;
        // The raw list is stored as List<Object>, so whatever element type the caller used is
        // treated as plain objects from here on.
        this.items = items != null ? items : new ArrayList<Object>();
        layoutInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List items, AdapterItemListener listener) {
        this(context, items);
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public Context getContext() {
        return context;
    }

    public AdapterItemListener getListener() {
        return listener;
    }

    public void setItems(List<Object> items) {
        setItems(items, true);
    }

    /**
     * Clears the backing list before copying, so the argument must be a different list object than
     * the one getItems returns, or the adapter ends up empty.
     */
    public void setItems(List<Object> items, boolean isNotifyDataSetChanged) throws IllegalArgumentException {
        if (items == null) {
            throw new IllegalArgumentException("Cannot set `null` item to the Recycler adapter");
        }

        this.items.clear();
        this.items.addAll(items);
        if (isNotifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void updateItems(List<Object> items, DiffUtil.Callback callback) {
        // The diff is computed before the items are replaced, so the callback must hold its own
        // old and new lists; moves are not detected, so a reordered item shows as a removal plus
        // an insertion.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        setItems(items, false);
        // Dispatching after setItems makes the insert, remove and change notifications match the
        // contents RecyclerView will read next.
        result.dispatchUpdatesTo(this);
    }

    public void updateItems(List<Object> items) {
        // Replaces the contents with no notification, so the caller must notify RecyclerView
        // itself.
        setItems(items, false);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void addItem(Object item) {
        items.add(item);
        // The new item is last, so for a list of 3 it is added at index 3 and that index is
        // announced.
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder that is not a BaseViewHolder throws ClassCastException here.
        onBindViewHolder(((BaseViewHolder) viewHolder), position);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        viewHolder.onBind(items.get(position));
    }

    public void addItems(List<?> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        // Returns the live backing list; changes made through it send no notification.
        return items;
    }

    public void removeItem(Object item) {
        // Looking up the index first lets a missing item return quietly; remove(Object) then drops
        // the first equal element, which is the one at that index, so for [a, b, a] removing a
        // announces index 0.
        int position = items.indexOf(item);
        if (position < 0) {
            return;
        }
        items.remove(item);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {
        // An index outside 0 to size - 1 throws from the list before any notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    protected View inflate(@LayoutRes int resId, @Nullable ViewGroup root, boolean attachToRoot) {
        return layoutInflater.inflate(resId, root, attachToRoot);
    }

    @NonNull
    protected View inflate(@LayoutRes int resId, @Nullable ViewGroup root) {
        // With attachToRoot false the parent only supplies layout parameters; RecyclerView
        // attaches the view itself.
        return inflate(resId, root, false);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
