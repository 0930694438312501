// Stand-in for cn.lemon.view (RefreshRecyclerView 0.1.x) as this app calls it: a list adapter with a load-more / "no more" footer.
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from {@link #onCreateBaseViewHolder}; after the rows a footer is shown while a load-more
 * action is set (or after showNoMore). Binding the footer, i.e. the list was scrolled to its end,
 * runs the action once for the rows present; addAll arms it again, showNoMore stops it and clear()
 * (a reload from the first page) starts over.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private Action loadMoreAction;
    private boolean noMore;
    /** Row count at which the load-more action last ran, -1 when it may run again. */
    private int loadingAt = -1;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public void addAll(List<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        noMore = false;
        loadingAt = -1;
        notifyDataSetChanged();
    }

    /** Called by RefreshRecyclerView.setLoadMoreAction. */
    public void setLoadMoreAction(Action action) {
        loadMoreAction = action;
        notifyDataSetChanged();
    }

    /** Called by RefreshRecyclerView.showNoMore. */
    public void showNoMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    public boolean isFooter(int position) {
        return hasFooter() && position == data.size();
    }

    private boolean hasFooter() {
        return !data.isEmpty() && (loadMoreAction != null || noMore);
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateBaseViewHolder(parent, viewType);
        }
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            ((BaseViewHolder<T>) holder).setData(data.get(position));
            return;
        }
        TextView footer = (TextView) holder.itemView;
        if (noMore || loadMoreAction == null) {
            footer.setText("没有更多了");
            return;
        }
        footer.setText("正在加载...");
        if (loadingAt != data.size()) {
            loadingAt = data.size();
            final Action action = loadMoreAction;
            // Run after this layout pass: the action may change the adapter.
            footer.post(new Runnable() {
                @Override
                public void run() {
                    action.onAction();
                }
            });
        }
    }
}
