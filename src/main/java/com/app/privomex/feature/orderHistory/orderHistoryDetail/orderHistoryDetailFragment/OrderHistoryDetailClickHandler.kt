package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnCancelOrderClickListener

// The cancel-reason dialog's confirm click (RadioDialogClickListener) goes to the order's cancel listener.
typealias OrderHistoryDetailClickHandler = OnCancelOrderClickListener
