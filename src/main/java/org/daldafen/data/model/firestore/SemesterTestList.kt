/*
 * Wraps an optional list of SemesterTest records; the null default also gives a no-argument
 * constructor.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.SemesterTest

data class SemesterTestList(
    val semesterTestList: List<SemesterTest>? = null
)
