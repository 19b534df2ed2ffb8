/*
 * Runs one of three item actions on a list position, chosen by the action code given at
 * construction, and works on the fragment's orders list. Code 0 flips that order's bookmark flag,
 * redraws its row and sends the new state to the presenter. Code 1 and every other code open the
 * feedback screen with 0 or 1 as the third argument.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import com.app.foodmandu.util.routes.Routes

class OrderHistoryItemAction constructor(private val fragment: OrderHistoryFragmentNew, private val action: Int) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        when (action) {
            0 -> {
                with(fragment){
                    if (orders.isNotEmpty()) {
                        orders[position]?.let{
                            it.isBookmarked = !it.isBookmarked
                            it.bookMarkId = if (!it.isBookmarked) 1 else 0
                            adapter?.notifyItemChanged(position)
                            // The order is changed and its row redrawn before the presenter call,
                            // so the row shows the flipped state whatever the call later does.
                            presenter.hitBookMarkAPI(it.orderId,it.isBookmarked)
                        }
                    }
                }
            }
            1 -> {
                with(fragment){
                    if (orders[position] != null) {
                        orders[position]?.let {
                            Routes.openSendFeedbackActivity(
                                context,
                                it.orderId,
                                0,
                                position,
                                it.feedbackNote
                            )
                        }
                    }
                }
            }
            else -> {
                // Any code other than 0 or 1 ends up here, and it differs from code 1 only by
                // passing 1 instead of 0.
                with(fragment){
                    if (orders[position] != null) {
                        orders[position]?.let {
                            Routes.openSendFeedbackActivity(
                                context,
                                it.orderId,
                                1,
                                position,
                                it.feedbackNote
                            )
                        }
                    }
                }
            }
        }
    }
}
