/*
 * Suspending placeholder for profile special action two that does nothing.
 */
package org.daldafen.ui.main

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.profileSpecialAction2NoOp() {}
