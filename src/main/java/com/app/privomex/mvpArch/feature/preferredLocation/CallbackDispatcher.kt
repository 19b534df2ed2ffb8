/*
 * Routes results from RxJava, activity-result, Play services task and Mosby view-action hooks to
 * one wrapped target, picking the cast and call by the integer kind. accept and apply switch on
 * kind to choose the target's type. onActivityResult, run and onSuccess ignore kind and expect one
 * fixed target type. run ties the pieces together: it builds a Single from the presenter's
 * context, flatMaps it through a kind-17 dispatcher, and subscribes kind-18 and kind-19
 * dispatchers as success and error handlers. A target whose type does not match the branch it
 * reaches throws ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.app.Activity.RESULT_OK
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailCallbacks
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailErrorHandler
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailFetchFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailFlatMapper
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampDataCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampView
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampViewCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.TokenToCartFetchFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.TokenToCartFunction
import com.app.foodmandu.util.extensions.nullableSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import app.network.async.SqliteHelperFactory
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a wrapped callback to the Rx, activity-result, task and view-action interfaces;
 * [kind] selects how [target] is invoked.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Consumer<Any>,
    Function<Any, SingleSource<Any>>,
    ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any>,
    MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Several kinds share a branch. Any kind not listed here, such as 3 or 17, falls to the
     * StoreDetailErrorHandler branch.
     */
    override fun accept(t: Any) {
        when (kind) {
            0, 1 -> (target as ActivityRunnable).invoke(t)
            4, 5, 7, 8, 10, 11, 13, 14 -> (target as StoreDetailViewCallback).invoke(t)
            18, 19 -> (target as StoreDetailRevampViewCallback).invoke(t)
            22 -> (target as StoreDetailRevampDataCallback).invoke(t)
            24 -> (target as StoreDetailCallbacks).invoke(t)
            26 -> (target as StoreDetailErrorHandler).invoke(t)
            27 -> (target as StoreDetailRevampViewCallback).invoke(t)
            else -> (target as StoreDetailErrorHandler).invoke(t)
        }
    }

    /**
     * Gives the Single for the next step of a flatMap. The result is cast to SingleSource<Any>
     * unchecked, so the target's return type is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any> {
        // Fed the view's context by createContextSingle: the request goes on with the token fetched with it
        if (t is Context) return SingleCreate(SqliteHelperFactory(t)).flatMap { token -> apply(token) }
        // For kind 17, as built in run, the fetched token goes to ActionDispatcher as it is. Kinds
        // 3, 6, 12, 21 and 25, and any unlisted kind, need t to be a String and throw otherwise.
        return when (kind) {
            2, 17 -> (target as ActionDispatcher).invoke(t)
            3 -> (target as StoreDetailFetchFunction).invoke(t as String)
            6, 12 -> (target as TokenToCartFunction).invoke(t as String)
            9 -> (target as StoreDetailCallbacks).invoke(t)
            21, 25 -> (target as TokenToCartFetchFunction).invoke(t as String)
            23 -> (target as StoreDetailFlatMapper).invoke(t)
            else -> (target as StoreDetailFetchFunction).invoke(t as String)
        } as SingleSource<Any>
    }

    override fun onActivityResult(it: ActivityResult) {
        // This statement cast smart-casts target, so every later use reads it as
        // StoreDetailRevampActivity.
        target as StoreDetailRevampActivity
        // Any other result code leaves the cart summary and products untouched.
        if (it.resultCode == RESULT_OK) {
            target.updateCartSummary()
            val changedProducts = it.data?.getIntegerArrayListExtra("intent_cart_changed_products")
            // True for a null or non-empty list, false only for an empty one. A null list still
            // does nothing through the safe call, so [12, 40] refreshes products 12 and 40.
            if (changedProducts?.isNotEmpty() != false) {
                changedProducts?.forEach {
                    // True only when categoryId parses to -11. A null or non-numeric categoryId
                    // gives false.
                    val isFavouritesCategory = target.categoryId?.toIntOrNull() == -11
                    target.refreshProduct(it, isFavouritesCategory)
                }
            }
        }
    }

    override fun run(view: MvpView) {
        val presenter = target as StoreDetailRevampPresenter
        view as StoreDetailRevampView
        // When offline, the whole action does nothing.
        if (view.isOnline()) {
            view.hideProgress()
            // The context Single yields a token through apply, which then goes to
            // ActionDispatcher(presenter, 5). Success reaches callback 0 and errors reach callback
            // 1. If nullableSingle gives null, nothing is subscribed or added.
            presenter.createContextSingle().flatMap(
                CallbackDispatcher(ActionDispatcher(presenter, 5), 17)
            ).nullableSingle()?.subscribe(
                CallbackDispatcher(StoreDetailRevampViewCallback(view, 0), 18),
                CallbackDispatcher(StoreDetailRevampViewCallback(view, 1), 19)
            )?.also { presenter.disposables?.add(it) }
        }
    }

    /**
     * Ignores kind: every Task success goes to the target as StoreDetailCallbacks.
     */
    override fun onSuccess(it: Any) {
        (target as StoreDetailCallbacks).invoke(it)
    }
}
