/*
 * Orders user notifications newest first by date; every element must be a UserNotification.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.firestore.UserNotification

internal class ShowUserNotificationsComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as UserNotification).date, (a as UserNotification).date)
}
