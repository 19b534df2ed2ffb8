package com.synevik.library.utils.recycler_view

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Creates a view holder of a view type in the given parent, ahead of time. */
typealias HolderCreator = suspend (FrameLayout, Int) -> RecyclerView.ViewHolder
