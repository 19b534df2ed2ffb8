/*
 * A two-argument callback where the variant picks one of three behaviours. It can add a product to
 * the activity's cart and refresh it, or set a product's favourite state in the adapter and the
 * activity. It can also act as one fold step over coroutine context elements. The captured flag is
 * passed on to refreshProduct or toggleFavourite, and in the fold it decides whether a copyable
 * element is copied for a child.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class StoreDetailSubCategoryFunction(private val variant: Int, private val target: Any?, private val flag: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0, 2 -> {
                val activity = target as StoreDetailRevampActivity
                val productId = p1 as Int?
                val quantity = p2 as String?
                val foodItem = activity.findProductById(productId)
                // A null quantity is sent as "0".
                activity.addToCart(
                    productId,
                    quantity ?: "0",
                    foodItem,
                    true
                )
                // The product is refreshed after the cart update has been requested.
                activity.refreshProduct(productId, flag)
                return Unit
            }

            1, 3 -> {
                val activity = target as StoreDetailRevampActivity
                val productId = p1 as Int?
                val isFavourite = p2 as Boolean
                // The adapter is updated before the activity toggles the favourite.
                activity.storeSubCategoryListRevampAdapter.setProductFavourite(isFavourite, productId)
                activity.toggleFavourite(productId.toString(), isFavourite, flag)
                return Unit
            }

            else -> {
                // Folds a coroutine context, copying or merging copyable thread context elements
                @Suppress("UNCHECKED_CAST")
                val leftoverContext = target as Ref.ObjectRef<CoroutineContext>
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Elements that are not copyable are added unchanged. The + operator replaces any
                // element in result that has the same key.
                return if (element !is CopyableThreadContextElement<*>) {
                    result + element
                } else if (leftoverContext.element[element.key] == null) {
                    result + if (flag) element.copyForChild() else element
                } else {
                    val newElement = leftoverContext.element[element.key]!!
                    // The matched key is removed from leftover, so each leftover element is merged
                    // at most once. Anything still in leftover after the fold was never matched.
                    leftoverContext.element = leftoverContext.element.minusKey(element.key)
                    result + element.mergeForChild(newElement)
                }
            }
        }

    }
}
