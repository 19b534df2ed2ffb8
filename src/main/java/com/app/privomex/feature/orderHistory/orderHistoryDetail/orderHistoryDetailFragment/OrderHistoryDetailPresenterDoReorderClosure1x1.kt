/*
 * A cart change listener with no state, constructor arguments or body.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.feature.shared.repository.CartChangeListener

class OrderHistoryDetailPresenterDoReorderClosure1x1() : CartChangeListener
