/*
 * Derives a StateFlow from two others by applying transform to their latest values. It runs once
 * up front for the initial value, then again on each emission of either input while collected in
 * scope. The two functions behave identically.
 */
package org.daldafen.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The initial value is computed synchronously, so transform runs again on the same pair once
 * combine starts collecting.
 */
fun <T1, T2, R> combineState(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    scope: CoroutineScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    transform: (T1, T2) -> R
): StateFlow<R> = combine(flow1, flow2) { a, b -> transform(a, b) }
    .stateIn(scope, sharingStarted, transform(flow1.value, flow2.value))

fun <T1, T2, R> StateFlow<T1>.combineWith(
    stateFlow: StateFlow<T2>,
    scope: CoroutineScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    transform: (T1, T2) -> R
): StateFlow<R> = combine(this, stateFlow) { a, b -> transform(a, b) }
    .stateIn(scope, sharingStarted, transform(this.value, stateFlow.value))
