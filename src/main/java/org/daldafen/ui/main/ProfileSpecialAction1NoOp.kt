/*
 * Suspending placeholder for profile special action one that does nothing.
 */
package org.daldafen.ui.main

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.profileSpecialAction1NoOp() {}
