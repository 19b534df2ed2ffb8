/*
 * Delivers each value set here at most once per observer instead of replaying the latest value.
 * Each observer is wrapped and tracked per owner, and setValue marks every tracked wrapper
 * pending. A wrapper forwards a change only if it can atomically clear its flag, so a late
 * subscriber skips the current value.
 */
package com.synevik.library.utils.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvent<T> : MediatorLiveData<T>() {
  private val observersByOwner = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    val observerWrapper = ObserverWrapper(observer)
    observersByOwner.getOrPut(owner) {
      Collections.newSetFromMap(ConcurrentHashMap())
    }.add(observerWrapper)

    // LiveData holds the wrapper, not the caller's observer.
    super.observe(owner, observerWrapper)
  }

  override fun removeObserver(observer: Observer<in T>) {
    val removed = mutableListOf<ObserverWrapper<T>>()
    observersByOwner.forEach { entry ->
      val matching = entry.value.filter { it === observer || it.observer === observer }
      if (entry.value.removeAll(matching) && entry.value.isEmpty()) {
        observersByOwner.remove(entry.key)
      }
      removed.addAll(matching)
    }
    for (wrapper in removed) {
      super.removeObserver(wrapper)
    }
    // Also removes the observer as given, for observers registered without a wrapper, such as
    // through observeForever.
    super.removeObserver(observer)
  }

  override fun setValue(value: T) {
    observersByOwner.forEach { entry ->
      entry.value.forEach { wrapper ->
        wrapper.pending.set(true)
      }
    }

    super.setValue(value)
  }

  private class ObserverWrapper<T>(
      val observer: Observer<in T>
  ) : Observer<T> {
    val pending = AtomicBoolean(false)

    override fun onChanged(t: T) {
      // Clears the flag so the same value is not delivered twice.
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(t)
      }
    }
  }
}
