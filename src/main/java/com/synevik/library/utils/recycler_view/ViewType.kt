/*
 * Gives an Int view type its own compile-time type, stored as the bare Int where the compiler can
 * unbox it.
 */
package com.synevik.library.utils.recycler_view

@JvmInline
value class ViewType(val viewType: Int)
