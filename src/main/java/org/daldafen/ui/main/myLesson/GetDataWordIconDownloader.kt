/*
 * Turns a MyLessonFragment into a function that forwards each word and result callback to
 * downloadWordIcon, the same forwarding as getDataAdapterCallback.
 */
package org.daldafen.ui.main.myLesson

import org.daldafen.data.model.room.Word

private class GetDataWordIconDownloader(
    private val f: MyLessonFragment
) : ((Word, (Boolean) -> Unit) -> Unit) {
    override fun invoke(word: Word, result: (Boolean) -> Unit) {
        f.downloadWordIcon(word, result)
    }
}

internal fun getDataCallback(fragment: MyLessonFragment): (Word, (Boolean) -> Unit) -> Unit =
    GetDataWordIconDownloader(fragment)
