package com.synevik.library.repository.models.time

/**
 * Mutable holder whose time defaults to 0; Java accesses the field directly, without getters.
 */
public class TimeData(
    @JvmField
    public var time: Long = 0
) {

    public companion object {
    }
}
