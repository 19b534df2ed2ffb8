/*
 * Routes a click on a row view to one of three adapter callbacks with the row's current adapter
 * position; the action code given at construction picks the callback, so one class serves the
 * bookmark, rate and view-rating buttons.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import android.view.View;

/**
 * Click listener that passes the holder's adapter position to one of the adapter's callbacks.
 * */
public final class OrderHistoryClickListener implements View.OnClickListener {

    public final int action;
    public final OrderHistoryAdapterNew adapter;
    public final OrderHistoryAdapterNew.OrderHistoryHolder holder;

    public OrderHistoryClickListener(
            OrderHistoryAdapterNew adapter, OrderHistoryAdapterNew.OrderHistoryHolder holder, int action
    ) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // the position is read at click time
        int position = holder.getAbsoluteAdapterPosition();
        // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound, and
        // it is passed on unchanged; action 2 and any unrecognised code go to onViewRatingClick.
        switch (action) {
            case 0: {
                this.adapter.onBookmarkClick.invoke(position);
                break;
            }
            case 1: {
                this.adapter.onRateClick.invoke(position);
                break;
            }
            case 2:
            default: {
                this.adapter.onViewRatingClick.invoke(position);
                break;
            }
        }
    }

}
