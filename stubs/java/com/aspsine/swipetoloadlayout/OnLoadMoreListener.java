// Stand-in for SwipeToLoadLayout's OnLoadMoreListener: told when loading more starts (pulled up at the end or set).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
