/*
 * Holds a list of signals and, in clearSignals, disables each one, casting every entry to
 * ListenerList.
 */
package util.observable

import com.melderel.utils.EmptyUtil

class TaskQueue {

    val signals = ArrayList<Any>()

    fun clearSignals() {
        if (EmptyUtil.isNotEmpty(signals))
            for (signal in signals) {
                val listenerList = signal as ListenerList<*>
                if (EmptyUtil.isNotNull(listenerList))
                    listenerList.enabled = false
            }
    }

}
