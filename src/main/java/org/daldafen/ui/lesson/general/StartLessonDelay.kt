/*
 * Suspends the calling coroutine for HOW_LONG_SHOW_LOADING_CARD without blocking its thread.
 */
package org.daldafen.ui.lesson.general

import kotlinx.coroutines.delay
import org.daldafen.utils.HOW_LONG_SHOW_LOADING_CARD

suspend fun delayBeforeLesson() = delay(HOW_LONG_SHOW_LOADING_CARD)
