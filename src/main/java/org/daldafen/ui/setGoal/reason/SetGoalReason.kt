/*
 * Pairs a learning reason with a selection flag that the adapter flips in place.
 */
package org.daldafen.ui.setGoal.reason

import org.daldafen.data.model.types.LearningReason

data class SetGoalReason(val learningReason: LearningReason, var isSelected: Boolean = false)
