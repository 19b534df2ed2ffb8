package com.synevik.library.base

/** A view state that failed with [exception]. */
interface BaseErrorState {
    var exception: Exception?
}
