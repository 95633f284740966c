/*
 * Merges two LiveData sources into one, recomputed from both latest values whenever either emits.
 */
package org.daldafen.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R,
): LiveData<R> {
  // block receives null for a side that has not been set yet.
  val result = MediatorLiveData<R>()
  result.addSource(this) { result.value = block(this.value, liveData.value) }
  result.addSource(liveData) { result.value = block(this.value, liveData.value) }
  return result
}
