package org.daldafen.utils

import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.ui.main.MainDataRepository
import javax.inject.Inject

/**
 * The course map's cards for screens outside the main screen (the grammar test looks up the next
 * lesson in it); an empty list when the course cannot be read.
 */
class LessonTree @Inject constructor(private val mainDataRepository: MainDataRepository) {

    suspend fun createMainCards(): List<TreeCard> =
        mainDataRepository.getMainCards().fold({ it }, { emptyList() })
}
