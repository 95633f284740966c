/*
 * Orders pairs only by the date of their DailyProgress and ignores the first element, so sorting
 * puts earlier dates first.
 */
package org.daldafen.data.remote.cloud

import org.daldafen.data.model.room.DailyProgress

class FirestoreHelperUpdateDailyProgressComparator<T> :
    Comparator<Pair<T, DailyProgress>> {
    override fun compare(
        o1: Pair<T, DailyProgress>,
        o2: Pair<T, DailyProgress>
    ) = compareValues(o1.second.date, o2.second.date)
}
