/*
 * Carries lesson codes and a game-or-test choice; the level defaults to null and the welcome-card
 * flag to false.
 */
package org.daldafen.data.model

import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.ui.game.GameLevel

data class StartLessonModel(
    val lessonsCodes: List<String>,
    val lessonGameOrTest: LessonGameOrTest,
    val gameLevel: GameLevel? = null,
    val isShowWelcomeCard: Boolean = false,
)
