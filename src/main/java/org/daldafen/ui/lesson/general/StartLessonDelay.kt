package org.daldafen.ui.lesson.general

import kotlinx.coroutines.delay

/**
 * Suspends for 1500 ms (1.5 s). It is cancellable, so cancelling the calling coroutine ends the
 * wait early.
 */
suspend fun delayBeforeLesson() = delay(1500)
