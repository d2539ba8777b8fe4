/*
 * Base holder that the adapter binds by passing one raw item to onBind. Subclasses read the
 * listener through getListener, which is null when the one-argument constructor was used.
 */
package kr.calnenix.youyoungmaterial2.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder  extends RecyclerView.ViewHolder  {

    private AdapterItemListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View view, AdapterItemListener listener) {
        super(view);
        this.listener = listener;
    }

    public abstract void onBind(Object data);

    protected AdapterItemListener getListener() {
        return listener;
    }
}
