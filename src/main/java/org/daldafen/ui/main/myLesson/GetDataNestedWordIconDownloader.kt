/*
 * Wraps a MyLessonFragment as a function value that hands each word and its result callback to the
 * fragment's downloadWordIcon.
 */
package org.daldafen.ui.main.myLesson

import org.daldafen.data.model.room.Word

private class GetDataNestedWordIconDownloader(
    private val f: MyLessonFragment
) : ((Word, (Boolean) -> Unit) -> Unit) {
    override fun invoke(word: Word, result: (Boolean) -> Unit) {
        f.downloadWordIcon(word, result)
    }
}

/**
 * Callers see only the function type.
 */
internal fun getDataAdapterCallback(fragment: MyLessonFragment): (Word, (Boolean) -> Unit) -> Unit =
    GetDataNestedWordIconDownloader(fragment)
