package org.daldafen.ui.main.knowledge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.knowledge.grammar.GrammarModel
import org.daldafen.utils.Event
import org.daldafen.utils.GRAMMAR_VS_ONLY_PRO
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_GRAMMAR_TEST
import org.daldafen.utils.IS_DALDAFEN_PRO

/**
 * The state the knowledge base pages share with their container: the search texts of the three
 * pages, the favourite filters and the grammar list.
 */
@HiltViewModel
class KnowledgeBaseViewModel @Inject constructor(
    private val preferences: MainPreferences,
    private val grammarSingleQuestionRepository: GrammarSingleQuestionRepository
) : ViewModel() {

    val searchWordsText = MutableLiveData("")
    val searchGrammarText = MutableLiveData("")
    val searchSpecialLessonsText = MutableLiveData("")

    /** The dictionary shows only the favourite words. */
    val isSelectFavoriteIcon = MutableLiveData(false)

    /** The favourite button of the dictionary page was clicked. */
    val onFavoriteWordsClick = MutableLiveData<Event<Unit>>()

    /** The grammar list shows only the favourite grammar. */
    val isGrammarFavorite = MutableLiveData(false)

    private val _grammarModels = MutableLiveData<List<GrammarModel>>()
    val grammarModels: LiveData<List<GrammarModel>> get() = _grammarModels

    private var mainViewModel: MainActivityViewModel? = null

    fun initGrammar(mainViewModel: MainActivityViewModel) {
        this.mainViewModel = mainViewModel
        loadGrammarModels()
    }

    fun onFavoriteGrammarClick() {
        isGrammarFavorite.value = isGrammarFavorite.value != true
        loadGrammarModels()
    }

    /**
     * Resets the searches and filters once the knowledge base is left.
     */
    fun cleanup() {
        searchWordsText.value = ""
        searchGrammarText.value = ""
        searchSpecialLessonsText.value = ""
        isSelectFavoriteIcon.value = false
        isGrammarFavorite.value = false
        mainViewModel = null
    }

    private fun loadGrammarModels() {
        val grammarTestsRepository = mainViewModel?.grammarTestsRepository ?: return
        viewModelScope.launch {
            val grammars = if (isGrammarFavorite.value == true) {
                preferences.getFavoriteGrammar()
            } else {
                Grammar.values().toList()
            }
            val howManyRoundsInGrammarTest: Int = getRemoteValue(HOW_MANY_ROUNDS_IN_GRAMMAR_TEST)
            _grammarModels.value = withContext(Dispatchers.IO) { grammars.map { grammar ->
                val test = grammarTestsRepository.getGrammarTestByGrammarCode(grammar.code)
                GrammarModel(
                    grammar = grammar,
                    previousLessons = emptyList(),
                    // Pro-only grammar is closed to free users while the remote switch is on.
                    isAvailable = !(grammar.onlyPro && GRAMMAR_VS_ONLY_PRO.getRemoteValue() && !IS_DALDAFEN_PRO),
                    howManyTests = grammarSingleQuestionRepository.howManyGrammarTestsInLesson(
                        grammar.code,
                        howManyRoundsInGrammarTest
                    ),
                    howManyTestsFinished = test?.finishedTests ?: 0
                )
            } }
        }
    }
}
