// Stand-in for cn.lemon.view (RefreshRecyclerView 0.1.x) as this app calls it: a row holder that inflates its layout and forwards item clicks.
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        onInitializeView();
    }

    /** Called from the constructor, once the row's layout is inflated: look the row's views up here. */
    public void onInitializeView() {
    }

    /** Binds one item; subclasses call super so that a click on the row reaches onItemViewClick. */
    public void setData(final T data) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(data);
            }
        });
    }

    public void onItemViewClick(T data) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
