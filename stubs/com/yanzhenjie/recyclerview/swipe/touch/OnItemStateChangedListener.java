// Stand-in for Yan Zhenjie's SwipeRecyclerView library: callback for an item's drag/swipe state changing.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemStateChangedListener {
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
