/*
 * Wraps NavController navigation so that a direction is followed only if the current destination
 * defines its action. Otherwise the call does nothing, which avoids the exception navigate throws
 * for an unknown action. A null current destination also skips navigation.
 */
package org.daldafen.utils.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigates only when the current destination knows the requested action.

fun NavController.navigateSafe(direction: NavDirections) {
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) navigate(direction)
}

fun NavController.navigateSafe(direction: NavDirections, extras: Navigator.Extras) {
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) navigate(direction, extras)
}

fun NavController.navigateSafe(direction: NavDirections, bundle: Bundle, navOptions: NavOptions?) {
    val action = currentDestination?.getAction(direction.actionId)
    // Only the action id is passed, so the arguments come from bundle alone and not from
    // direction's own arguments.
    if (action != null) navigate(direction.actionId, bundle, navOptions)
}
