package com.synevik.library.utils.recycler_view

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A view pool filled ahead of time: [prefetch] has a [ViewHolderCreator] make holders of a view
 * type in [scope] and puts them in the pool, so the list's first screens bind without inflating.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PrefetchRecycledViewPool(context: Context, scope: CoroutineScope) : RecyclerView.RecycledViewPool() {

    private val viewHolderCreator = ViewHolderCreator(context, scope) { holder, _ -> putRecycledView(holder) }

    fun prepare() {
        viewHolderCreator.prepare()
    }

    /** Keeps up to [count] holders of [viewType] in the pool, made by [holderCreator]. */
    fun prefetch(viewType: Int, count: Int, holderCreator: HolderCreator) {
        setMaxRecycledViews(viewType, count)
        viewHolderCreator.setPrefetchBound(holderCreator, viewType, count)
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        val holder = super.getRecycledView(viewType)
        if (holder == null) {
            viewHolderCreator.itemCreatedOutside(viewType)
        }
        return holder
    }
}
