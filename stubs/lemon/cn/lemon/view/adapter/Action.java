// Stand-in for cn.lemon.view (RefreshRecyclerView 0.1.x) as this app calls it: the load-more callback.
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
