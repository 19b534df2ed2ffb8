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

    super.observe(owner, observerWrapper)
  }

  override fun removeObserver(observer: Observer<in T>) {
    observersByOwner.forEach { entry ->
      if (entry.value.remove<Observer<in T>>(observer) && entry.value.isEmpty()) {
        observersByOwner.remove(entry.key)
      }
    }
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
      private val observer: Observer<in T>
  ) : Observer<T> {
    val pending = AtomicBoolean(false)

    override fun onChanged(t: T) {
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(t)
      }
    }
  }
}
