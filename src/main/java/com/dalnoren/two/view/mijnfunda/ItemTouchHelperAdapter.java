package com.dalnoren.two.view.mijnfunda;

public interface ItemTouchHelperAdapter {
    /**
     * Tells whether the item at this position may be swiped away.
     */
    boolean isItemSwipeable(int position);

    /**
     * Called when an item has been dismissed by a swipe.
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);
}
