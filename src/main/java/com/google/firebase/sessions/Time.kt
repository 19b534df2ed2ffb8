/*
 * Wraps a millisecond count with derived microsecond and whole-second values, and equality and
 * hashing compare only ms.
 */
package com.google.firebase.sessions

import kotlinx.serialization.Serializable

@Serializable
internal class Time(val ms: Long) {
    val us: Long = ms * 1000
    /**
     * Integer division truncates, so 1999 ms gives 1.
     */
    val seconds: Long = ms / 1000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Time) return false

        return ms == other.ms
    }

    override fun hashCode(): Int {
        return ms.hashCode()
    }

    override fun toString(): String = "Time(ms=$ms)"
}
