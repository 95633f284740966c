package org.daldafen.ui.main.knowledge.dictionary

import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.ui.main.MainActivityViewModel

/**
 * Holds all the words of the dictionary and whether only the favourite ones are shown. The view is
 * attached by initPresenter and detached with the fragment's view; calls without a view do nothing.
 */
class DictionaryPresenter : DictionaryContract.Presenter {

    private var view: DictionaryContract.View? = null
    private var mainViewModel: MainActivityViewModel? = null

    private var allWords: List<Word> = emptyList()
    private var isFavorite = false

    override fun initPresenter(
        view: DictionaryContract.View,
        words: List<Word>,
        mainViewModel: MainActivityViewModel,
        preferences: MainPreferences
    ) {
        this.view = view
        this.mainViewModel = mainViewModel
        allWords = words.sortedBy { it.infinitive2.lowercase() }
        showWords(preferences)
    }

    override fun detachView() {
        view = null
        mainViewModel = null
    }

    override fun showWords(preferences: MainPreferences) {
        val view = view ?: return
        val favoriteWords: Set<String?> = preferences.getFavoriteWords()
        val words = if (isFavorite) allWords.filter { favoriteWords.contains(it.infinitive) } else allWords
        view.updateWordList(words, favoriteWords, isFavorite)
        view.showBottomFavoriteMessage(if (isFavorite) R.string.add_words_to_favorite_msg else 0)
    }

    /**
     * Switches between all words and the favourite ones. Without any favourite word the list stays
     * as it is and the view tells the user how to add one.
     */
    override fun onFavoriteClick(preferences: MainPreferences) {
        if (!isFavorite && preferences.getFavoriteWords().isEmpty()) {
            view?.onShowNoFavoriteWordsMessage()
            return
        }
        isFavorite = !isFavorite
        showWords(preferences)
    }

    override fun onPlayWordSound(word: Word) {
        mainViewModel?.onWordClick(word)
    }
}
