package org.daldafen.ui.main.knowledge.dictionary

import androidx.annotation.StringRes
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.ui.main.MainActivityViewModel

/**
 * The dictionary page: the fragment is the view, DictionaryPresenter keeps the words and the
 * favourite filter.
 */
interface DictionaryContract {

    interface View {

        fun updateWordList(words: List<Word>, favoriteWords: Set<String?>, isFavorite: Boolean)

        fun scrollToLastPosition()

        /** A message under the list; 0 or less hides it. */
        fun showBottomFavoriteMessage(@StringRes messageRes: Int)

        fun onShowNoFavoriteWordsMessage()
    }

    interface Presenter {

        fun initPresenter(view: View, words: List<Word>, mainViewModel: MainActivityViewModel, preferences: MainPreferences)

        fun detachView()

        fun showWords(preferences: MainPreferences)

        fun onFavoriteClick(preferences: MainPreferences)

        fun onPlayWordSound(word: Word)
    }
}
