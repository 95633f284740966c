/*
 * A word-ordering card: the words of a correct sentence plus extra words are shuffled into tiles
 * in a bottom FlexboxLayout, and the user builds an answer by moving their twin tiles into a top
 * FlexboxLayout, either by click (a shuttle view animates between the two tiles) or by drag (a
 * placeholder "shadow" view previews where the word will land). Each word has a top and a bottom
 * WordView that share one integer id, also stored as the view tag, and all lookups go through that
 * id. The answer is read from the child order of the top container and compared with the correct
 * sentence after whitespace removal and standardizeText. initSentence must run after construction
 * or cleanUp before anything reads correctSentence, which is lateinit.
 */
package org.daldafen.widget.flexView

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.ClipData
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import androidx.core.view.get
import com.google.android.flexbox.FlexboxLayout
import com.draritro.english_words.R
import org.daldafen.utils.getWordWithoutPunctuations
import org.daldafen.utils.standardizeText

/**
 * Receives callbacks from the DragListener and TouchListener instances it creates for its tiles
 * and containers, and reports answer changes, hints and colouring back through listener.
 */
class FlexCard(
    val listener: FLexCardListener,
    private val flexContainerTop: FlexboxLayout,
    private val flexContainerBottom: FlexboxLayout,
    private val cardType: CardType,
) : OnDragListener, OnTouchListener {
    /**
     * Only selects the separator used when joining words: WORD joins with no separator, SENTENCE
     * with a single space.
     */
    enum class CardType {
        WORD,
        SENTENCE,
    }

    /**
     * Top and bottom lists hold one entry per shuffled word in the same order with the same ids; a
     * top view is a child of flexContainerTop only while placed, while a bottom view stays in
     * flexContainerBottom and is marked used through isVisible and its overlay.
     */
    private val wordsTop = mutableListOf<WordView>()
    private val wordsBottom = mutableListOf<WordView>()
    private lateinit var correctSentence: List<String>
    /**
     * Id counter: ids start at 0 and only increase until cleanUp, so they never equal the negative
     * sentinel constants.
     */
    private var wordId = 0
    /**
     * Either a fresh placeholder from the listener or, during a drag, the dragged top tile itself
     * converted to look like a placeholder; in both cases its tag is SHADOW_TAG.
     */
    private var shadowView: View? = null
    /**
     * Remaining hints; set from outside, and onHelpClick does nothing while it is 0.
     */
    var helpLetters = 0
    /**
     * Id of the bottom tile last clicked, kept until the next layout of the top container so the
     * shuttle animation can measure the newly added top tile; BOTTOM_VIEW_CLICK_INDEX_DEFAULT
     * means nothing is pending.
     */
    private var viwIndexAfterClickedBottomViewList = BOTTOM_VIEW_CLICK_INDEX_DEFAULT
    private var viewAddedToTopContainerByClick = false
    /**
     * Drop flags are cleared in startDrag and read by dragEnded to decide whether the dragged word
     * must be put back where it came from.
     */
    private var isJustDroppedWordInTopContainer = false
    private var isJustDroppedWordInBottomContainer = false
    private var isDraggedViewFromTopContainer = false
    private var draggedId = DRAGGED_ID_DEFAULT
    /**
     * Guards dragEnded so its restore logic runs once per drag even if it is invoked several
     * times.
     */
    private var dragEnded = false
    private var draggedViewIndexInTopLayout = 0
    private var correctAnswerCalled = false
    var isEnable = true
    /**
     * Counts reshuffles for the current sentence; reset in initSentence.
     */
    private var shuffleWordsTry = 0
    /**
     * Indexed by word id in addBottomListeners, which holds because ids are assigned in shuffle
     * order starting from 0.
     */
    private var shuffledWords: List<String> = emptyList()

    /**
     * Clears both containers and installs the container listeners before creating the first
     * placeholder, so the listener must be able to create views at construction time.
     */
    init {
        isEnable = true
        setUpFlexContainers()
        createShadowView()
    }

    /**
     * Fills a view supplied by the listener with the word, tags it with the shared id, and
     * attaches the click and drag behaviour for the side it belongs to.
     */
    private fun createWordView(
        worldId: Int,
        text: String,
        isLargeText: Boolean,
        isTop: Boolean,
        view: View,
    ): View {
        val itemText = view.findViewById<TextView>(R.id.itemText)
        itemText?.text = text
        itemText?.isAllCaps = isLargeText
        view.tag = worldId
        view.layoutParams = setFlexItemAttributes()
        if (isTop) {
            addTopListeners(view, worldId)
        } else {
            addBottomListeners(view, worldId)
        }
        return view
    }

    /**
     * Each tile takes its own size with a small margin around it.
     */
    private fun setFlexItemAttributes(): FlexboxLayout.LayoutParams {
        // Converts the dp margin to pixels, e.g. 2 dp at density 3.0 gives 6 px on every side.
        val margin = (FLEX_ITEM_MARGIN_DP * flexContainerTop.resources.displayMetrics.density).toInt()
        return FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(margin, margin, margin, margin)
        }
    }

    /**
     * Always asks the listener for a new view, so after a converted tile has been restored the
     * field no longer refers to it; the TOP_WORD drag listener lets hovering over the placeholder
     * be reported like a tile, which addShadowView then ignores because of its tag.
     */
    private fun createShadowView() {
        shadowView = listener.createShadowView()
        shadowView?.tag = SHADOW_TAG
        shadowView?.setOnDragListener(DragListener(this, DragObject.TOP_WORD))
        shadowView?.layoutParams = setFlexItemAttributes()
    }

    /**
     * Clicking a placed tile sends it back: the animation is built before removeView so both
     * tiles' on-screen rectangles can still be measured.
     */
    private fun addTopListeners(view: View, worldId: Int) {
        val dragListener = DragListener(this, DragObject.TOP_WORD)
        view.setOnDragListener(dragListener)
        TouchListener(view, worldId, true, this)

        view.setOnClickListener {
            if (isEnable) {
                setAllWordsColor()
                animAfterClick(worldId, true)
                listener.onTopWordClick()
                flexContainerTop.removeView(view)
            }
        }
    }

    /**
     * A bottom click only acts while that word is unused; the shuttle animation is not started
     * here but deferred to topLayoutChange, because the top tile has no position until the
     * container lays it out.
     */
    private fun addBottomListeners(view: View, index: Int) {
        TouchListener(view, index, false, this)

        view.setOnClickListener {
            if (isEnable && (getBottomWord(index)?.isVisible == true)) {
                setAllWordsColor()
                viewAddedToTopContainerByClick = true
                viwIndexAfterClickedBottomViewList = index
                addViewToTopContainer(index)
                listener.onBottomWordClick(shuffledWords[index])
            }
        }
    }

    /**
     * Runs on every layout of the top container and only acts when a click-added word is pending;
     * fromTopLayout false makes the shuttle fly from the bottom tile to the top tile, and the
     * pending id is reset so later layouts, for example during the layout transition, do not start
     * it again.
     */
    private fun topLayoutChange() {
        with(viwIndexAfterClickedBottomViewList) {
            if (this != BOTTOM_VIEW_CLICK_INDEX_DEFAULT) {
                if (viewAddedToTopContainerByClick) {
                    val bottomWord = getBottomWord(this)
                    val topWord = getTopWord(this)
                    if (bottomWord != null && topWord != null) {
                        animAfterClick(this, false)
                        viwIndexAfterClickedBottomViewList = BOTTOM_VIEW_CLICK_INDEX_DEFAULT
                    }
                }
            }
        }
    }

    private fun setUpFlexContainers() {
        flexContainerTop.removeAllViews()
        flexContainerBottom.removeAllViews()
        val transition = LayoutTransition()
        // Removed tiles disappear at once; only the remaining transition types of the top
        // container animate.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        flexContainerTop.layoutTransition = transition

        flexContainerTop.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            topLayoutChange()
        }
        flexContainerTop.setOnDragListener(DragListener(this, DragObject.TOP_CONTAINER))
        flexContainerBottom.setOnDragListener(DragListener(this, DragObject.BOTTOM_CONTAINER))
    }

    /**
     * Animates the shared shuttle view between the two tiles of one word: from the top tile to the
     * bottom tile when fromTopLayout is true, otherwise the reverse; the !! throws when the id has
     * no top WordView.
     */
    private fun animAfterClick(
        worldId: Int,
        fromTopLayout: Boolean,
    ) {
        val shuttle =
            getTopWord(worldId)?.shuttle!!

        var itemFrom = getTopWord(worldId)?.view

        var itemTo = getBottomWord(worldId)?.view

        // Nothing is animated unless both the top and bottom WordView exist for this id.
        if (itemFrom != null && itemTo != null) {
            if (!fromTopLayout) {
                val temp = itemFrom
                itemFrom = itemTo
                itemTo = temp
            }
            val locationFrom = Rect()
            val locationTo = Rect()

            itemFrom.getGlobalVisibleRect(locationFrom)
            itemTo.getGlobalVisibleRect(locationTo)
            val animatorSet = listener.createShuttleAnimationSet(
                locationFrom,
                locationTo,
                shuttle,
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    shuttle.visibility = View.VISIBLE
                    // For a bottom-to-top move the destination tile stays hidden while the shuttle
                    // is in flight, and finishAnimation shows it again.
                    if (!fromTopLayout) {
                        itemTo.visibility = View.INVISIBLE
                    }
                    listener.updateAnswer(getUserAnswer())
                }

                override fun onAnimationEnd(animation: Animator) {
                    finishAnimation(worldId, fromTopLayout, itemTo, shuttle)
                }

                // Cancel ends the same way as a normal end so tile and shuttle visibility are
                // restored either way.
                override fun onAnimationCancel(animation: Animator) {
                    finishAnimation(worldId, fromTopLayout, itemTo, shuttle)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
        }
    }

    /**
     * After a top-to-bottom move the bottom tile becomes usable again at once; after a
     * bottom-to-top move the top tile is shown and the shuttle is hidden 300 ms later on the main
     * looper, and only then is the answer re-reported.
     */
    private fun finishAnimation(
        index: Int,
        fromTopLayout: Boolean,
        itemTo: View,
        shuttleView: View,
    ) {
        if (fromTopLayout) {
            setBottomWordViewVisible(getBottomWord(index), true)
            shuttleView.visibility = View.INVISIBLE
            setCorrectAnswer()
        } else {
            itemTo.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    shuttleView.visibility = View.INVISIBLE
                    setCorrectAnswer()
                },
                300,
            )
        }
    }

    /**
     * Reads words in the visual order of the top container; the placeholder carries SHADOW_TAG,
     * which matches no word id, so a tile currently shown as the placeholder is left out of the
     * answer.
     */
    private fun getAnswer(): MutableList<String> {
        var answer = mutableListOf<String>()
        flexContainerTop.forEach {
            getTopWord(it.tag as Int)?.word?.let { word ->
                answer.add(word)
            }
        }
        return answer
    }

    /**
     * The bottom view itself stays in place, so the bottom layout never reflows; only the
     * isVisible flag and the R.id.bottom_shadow overlay mark the word as used.
     */
    private fun setBottomWordViewVisible(
        wordView: WordView?,
        visible: Boolean,
    ) {
        wordView?.isVisible = visible
        val shadow = wordView?.view?.findViewById<View>(R.id.bottom_shadow)
        if (visible) {
            shadow?.visibility = View.GONE
        } else {
            shadow?.visibility = View.VISIBLE
        }
    }

    private fun setTopWordViewLookLikeShadow(
        view: View?,
        isShadow: Boolean,
    ) {
        val shadow = view?.findViewById<View>(R.id.top_shadow)
        val itemText = view?.findViewById<TextView>(R.id.itemText)
        // INVISIBLE rather than GONE keeps the text's space, so the placeholder keeps the size of
        // the tile it replaces.
        if (isShadow) {
            itemText?.visibility = View.INVISIBLE
            shadow?.visibility = View.VISIBLE
        } else {
            itemText?.visibility = View.VISIBLE
            shadow?.visibility = View.GONE
        }
    }

    /**
     * Giving the placeholder the dragged word's text makes it measure to that word's width.
     */
    private fun updateShadowViewText(text: String?) {
        shadowView?.tag = SHADOW_TAG
        val itemText = shadowView?.findViewById<TextView>(R.id.itemText)
        itemText?.text = text
    }

    /**
     * Restores the tile's id tag and normal look, then creates a new placeholder; this order
     * matters because shadowView may point at this same tile until createShadowView replaces it.
     */
    private fun changeShadowViewToWordView(draggedViewId: Int) {
        val topWord = getTopWord(draggedViewId)
        topWord?.view?.tag = draggedViewId
        setTopWordViewLookLikeShadow(topWord?.view, false)
        createShadowView()
    }

    /**
     * The dragged top tile itself becomes the placeholder, so dropping it later needs only a
     * change of look and tag, with no move of the view.
     */
    private fun changeWordViewToShadowView(
        view: View?,
        text: String?,
    ) {
        shadowView = view
        shadowView?.tag = SHADOW_TAG
        updateShadowViewText(text)
        setTopWordViewLookLikeShadow(shadowView, true)
    }

    /**
     * Moves the placeholder next to the hovered tile. The target index is the hovered tile's
     * index, +1 when the pointer is on its right half, −1 when the placeholder already sits before
     * it, because removing it shifts the hovered tile left. Example: children [A, S, B, C] with S
     * at 1; hovering C (index 3) on its left half gives 3+0−1 = 2, and after removal [A, B, C]
     * becomes [A, B, S, C]. Hovering A on its right half gives 0+1−0 = 1, equal to the current
     * index, so nothing changes.
     */
    private fun addShadowView(
        draggedWorldId: Int,
        belowShadowViewIndex: Int,
        shadowSideLeft: Boolean,
    ) {
        // The hovered view is the placeholder itself, whose tag is SHADOW_TAG.
        if (belowShadowViewIndex == SHADOW_TAG) {
            return
        }
        val draggedViewTopWord = getTopWord(draggedWorldId)
        val belowTopShadowView = getTopWord(belowShadowViewIndex)
        val currentShadowViewIndex = flexContainerTop.indexOfChild(shadowView)
        val belowShadowViewIndexInTopLayout =
            flexContainerTop.indexOfChild(belowTopShadowView?.view)
        val newShadowViewIndexInTopLayout =
            belowShadowViewIndexInTopLayout +
                if (shadowSideLeft) {
                    0
                } else {
                    1
                } -
                if (currentShadowViewIndex != -1 &&
                    currentShadowViewIndex < belowShadowViewIndexInTopLayout
                ) {
                    1
                } else {
                    0
                }

        if (newShadowViewIndexInTopLayout != currentShadowViewIndex) {
            // For a drag from the bottom this converts the word's top twin, which may not be a
            // child yet; removeView has no effect on a view that is not a child.
            draggedViewTopWord?.let { word ->
                changeWordViewToShadowView(word.view, word.word)
                flexContainerTop.removeView(shadowView)
                // addView accepts indexes up to childCount, so larger indexes are skipped.
                if (flexContainerTop.childCount >= newShadowViewIndexInTopLayout) {
                    flexContainerTop.addView(shadowView, newShadowViewIndexInTopLayout)
                }
            }
        }
    }

    /**
     * Removing before adding moves an already placed tile to the end and avoids adding a view that
     * still has a parent; the word is then marked used in the bottom container.
     */
    private fun addViewToTopContainer(index: Int) {
        val bottomWord = getBottomWord(index)
        val topWord = getTopWord(index)
        if (bottomWord != null && topWord != null) {
            flexContainerTop.removeView(topWord.view)
            flexContainerTop.addView(topWord.view)
            setBottomWordViewVisible(bottomWord, false)
        }
    }

    /**
     * Linear lookup by id; returns null for unknown ids, including the negative sentinels.
     */
    private fun getBottomWord(worldId: Int): WordView? {
        wordsBottom.forEach {
            if (it.id == worldId) {
                return it
            }
        }
        return null
    }

    private fun getTopWord(worldId: Int): WordView? {
        wordsTop.forEach {
            if (it.id == worldId) {
                return it
            }
        }
        return null
    }

    /**
     * True when any top child carries SHADOW_TAG, whether a fresh placeholder or a converted tile.
     */
    private fun isShadowViewInContainer(): Boolean {
        flexContainerTop.forEach {
            if (it.tag == SHADOW_TAG) {
                return true
            }
        }
        return false
    }

    /**
     * Reports the current answer to the listener and latches correctAnswerCalled the first time
     * the answer matches.
     */
    private fun setCorrectAnswer() {
        listener.updateAnswer(getUserAnswer())
        if (isCorrectAnswer() && !correctAnswerCalled) {
            correctAnswerCalled = true
        }
    }

    /**
     * Reshuffles at most MAX_SHUFFLE_TRY (5) extra times while the order equals the correct
     * sentence, then accepts whatever comes out; with any additional words the list is longer than
     * correctSentence, so it is never equal and the first shuffle is kept.
     */
    private fun getShuffledWords(words: List<String>): List<String> {
        val shuffled = words.shuffled()
        if (shuffleWordsTry < MAX_SHUFFLE_TRY) {
            if (shuffled == correctSentence) {
                shuffleWordsTry++
                return getShuffledWords(words)
            }
        }
        return shuffled
    }

    /**
     * Spends one hint to place the next correct word. Example: correct [I, like, cats] and answer
     * [I, cats]: getLastCorrectWord returns 0, so "like" is placed next. An empty answer goes
     * straight to addCorrectWord, because getLastCorrectWord returns 0 on an empty answer and
     * would skip the first word.
     */
    fun onHelpClick() {
        if (helpLetters == 0 || isCorrectAnswer()) {
            return
        }
        val answer = getAnswer()
        if (answer.isEmpty()) {
            addCorrectWord()
        } else {
            addNextCorrectWord(
                this.correctSentence[getLastCorrectWord() + 1],
            )
        }
        if (helpLetters > 0) {
            helpLetters--
            listener.setHelpText(helpLetters)
        }
        if (helpLetters == 0) {
            listener.setHelpEnable(false)
        }
    }

    /**
     * Returns the index of the last word of the matching prefix, compared case-insensitively, and
     * −1 when the first word is wrong or the answer is longer than the sentence; e.g. [I, like,
     * dogs] against [I, like, cats] gives 1.
     */
    private fun getLastCorrectWord(): Int {
        var nextInt = 0
        val answer = getAnswer()
        answer.forEachIndexed { index, word ->
            if (index >= correctSentence.size) {
                return -1
            } else {
                if (!word.equals(this.correctSentence[index], true)) {
                    return index - 1
                } else {
                    nextInt = index
                }
            }
        }
        return nextInt
    }

    /**
     * Collects every position from the first mismatch onward, keeps the first of these tiles that
     * already holds wordToAdd, and sends all the others back to the bottom. Example: correct [I,
     * like, cats] and answer [I, cats, dogs, like]: wrong positions are [1, 2, 3], "like" is kept
     * at 3, and clicking 2 and then 1 leaves [I, like].
     */
    private fun addNextCorrectWord(wordToAdd: String) {
        var wrongWordsIndexes = listOf<Int>()
        var wrongLetterFound = false
        val answer = getAnswer()
        answer.forEachIndexed { index, word ->
            if (index >= correctSentence.size || wrongLetterFound) {
                wrongWordsIndexes = wrongWordsIndexes + index
            } else {
                if (!word.equals(correctSentence[index], true)) {
                    wrongWordsIndexes = wrongWordsIndexes + index
                    wrongLetterFound = true
                }
            }
        }

        val indexOfNextCorrectWordTile = wrongWordsIndexes.firstOrNull {
            isViewInTopContainerWithGivenTagIsViewWithNextCorrectWord(
                flexContainerTop[it].tag as Int,
                wordToAdd,
            )
        } ?: -1

        // Descending order matters: each click removes a child right away, and removing from the
        // end keeps the smaller indexes still to be clicked valid.
        wrongWordsIndexes.sortedDescending().forEach {
            if (indexOfNextCorrectWordTile != it) {
                flexContainerTop[it].callOnClick()
            }
        }

        // No wrong tile held the needed word, so it is taken from the bottom container instead.
        if (indexOfNextCorrectWordTile == -1) {
            addCorrectWord()
        }
    }

    /**
     * Matches by current view tag, so a tile shown as the placeholder (tag SHADOW_TAG) never
     * matches, and the word comparison is case-sensitive.
     */
    private fun isViewInTopContainerWithGivenTagIsViewWithNextCorrectWord(
        viewTag: Int,
        nextCorrectWord: String,
    ): Boolean {
        wordsTop.forEach {
            if (it.view?.tag == viewTag) {
                if (it.word.equals(nextCorrectWord)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Picks the sentence word at the position of the next child, which assumes the top container
     * holds a correct prefix, and clicks the first unused bottom tile with that word, compared
     * case-insensitively, so the normal click path with animation and onBottomWordClick runs. The
     * early return means that with duplicate words only one tile is added; if no unused tile
     * matches, nothing happens.
     */
    private fun addCorrectWord() {
        val numOfWords = flexContainerTop.childCount
        if (numOfWords < correctSentence.size) {
            val nextCorrectWord = correctSentence[flexContainerTop.childCount]
            wordsBottom.forEach {
                if (it.word.equals(nextCorrectWord, true) && it.isVisible) {
                    flexContainerBottom.forEach { tile ->
                        if (tile.tag == it.id) {
                            tile.callOnClick()
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes true for every placed tile before each user change, the same value colorNeutralWords
     * uses.
     */
    private fun setAllWordsColor() {
        flexContainerTop.forEach {
            listener.colorWord(it, true)
        }
    }

    private fun createDragShadowBuilder(
        view: View,
        worldId: Int,
        isFromTopContainer: Boolean,
    ) {
        // Label: 'T' (top) or 'B' (bottom) container marker followed by the word id
        val label = "${if (isFromTopContainer) 'T' else 'B'}$worldId"
        view.startDrag(ClipData.newPlainText(label, ""), View.DragShadowBuilder(view), view, View.DRAG_FLAG_OPAQUE)
    }

    /**
     * Passes false for every tile from the first mismatch onward; e.g. [I, cats, like] against [I,
     * like, cats] colours positions 1 and 2. Earlier tiles are left as they are, and answer
     * positions are used directly as container indexes.
     */
    fun colorWrongWords() {
        var wrongLetterFound = false
        val answer = getAnswer()
        answer.forEachIndexed { index, word ->
            if (index >= correctSentence.size || wrongLetterFound) {
                listener.colorWord(
                    flexContainerTop[index],
                    false,
                )
            } else {
                if (!word.equals(correctSentence[index], true)) {
                    listener.colorWord(
                        flexContainerTop[index],
                        false,
                    )
                    wrongLetterFound = true
                }
            }
        }
    }

    /**
     * Iterates wordsTop rather than the container, so tiles that are not currently placed are
     * coloured too.
     */
    fun colorNeutralWords() {
        wordsTop.forEach {
            listener.colorWord(it.view, true)
        }
    }

    /**
     * The hovered view's tag is parsed back to an id, and the pointer counts as being on its left
     * half when x is below half its width, e.g. x = 50 on a 120 px tile.
     */
    override fun dragLocation(
        bottomView: View,
        draggedWorldId: Int,
        x: Float,
    ) {
        addShadowView(
            draggedWorldId,
            bottomView.tag.toString().toInt(),
            x < (bottomView.width / 2),
        )
    }

    /**
     * Makes the word available again in the bottom container, removes the placeholder (the dragged
     * tile itself when it came from the top), and restores its look and tag; the flag stops
     * dragEnded from putting it back into the top container.
     */
    override fun dropInBottomContainer(
        bottomView: View,
        draggedViewId: Int,
        isDragViewFromTopContainer: Boolean,
    ) {
        isJustDroppedWordInBottomContainer = true
        setBottomWordViewVisible(getBottomWord(draggedId), true)
        flexContainerTop.removeView(shadowView)
        changeShadowViewToWordView(draggedViewId)
    }

    /**
     * With a placeholder present, the converted tile simply becomes the word in that slot; without
     * one, the word is appended. Clearing viewAddedToTopContainerByClick stops topLayoutChange
     * from running the click animation for a drag.
     */
    override fun dropInTopContainer(
        bottomView: View,
        draggedViewId: Int,
        isDragViewFromTopContainer: Boolean,
    ) {
        viewAddedToTopContainerByClick = false

        isJustDroppedWordInTopContainer = true
        if (isShadowViewInContainer()) {
            changeShadowViewToWordView(draggedId)
        } else {
            addViewToTopContainer(draggedId)
        }
    }

    /**
     * Only drags from the bottom lose their preview when leaving the top area; a tile dragged from
     * the top keeps its slot as a placeholder.
     */
    override fun dragExitedTopContainer(
        bottomView: View,
        draggedViewId: Int,
    ) {
        if (!isDraggedViewFromTopContainer) {
            flexContainerTop.removeView(shadowView)
            changeShadowViewToWordView(draggedViewId)
        }
    }

    /**
     * The bottom tile is marked used while being dragged; dragEnded shows it again if it is not
     * dropped in the top container.
     */
    override fun dragStartedInBottomContainer(
        bottomView: View,
        draggedViewId: Int,
    ) {
        val bottomWord = getBottomWord(draggedViewId)
        setBottomWordViewVisible(bottomWord, false)
    }

    /**
     * The dragged top tile turns into the placeholder in place, so its slot is held during the
     * drag.
     */
    override fun dragStartedInTopContainer(
        bottomView: View,
        draggedViewId: Int,
    ) {
        val topWord = getTopWord(draggedViewId)
        if (topWord != null) {
            changeWordViewToShadowView(topWord.view, topWord.word)
        }
    }

    /**
     * After a drop anywhere else, a top tile returns to its placeholder slot and a bottom tile
     * becomes usable again; draggedId is then reset and the answer re-reported.
     */
    override fun dragEnded() {
        if (!dragEnded) {
            if (isDraggedViewFromTopContainer) {
                if (!isJustDroppedWordInBottomContainer) {
                    if (isShadowViewInContainer()) {
                        changeShadowViewToWordView(draggedId)
                    }
                }
            } else {
                if (!isJustDroppedWordInTopContainer) {
                    setBottomWordViewVisible(getBottomWord(draggedId), true)
                }
            }
            dragEnded = true
            draggedId = DRAGGED_ID_DEFAULT
            setCorrectAnswer()
        }
    }

    /**
     * A bottom tile can only be dragged while unused; the drop flags and draggedId are reset only
     * when a drag actually starts.
     */
    override fun startDrag(
        view: View,
        worldId: Int,
        isFromTopContainer: Boolean,
    ) {
        if (!isEnable) return

        isDraggedViewFromTopContainer = isFromTopContainer
        setAllWordsColor()
        val bottomWord = getBottomWord(worldId)
        if (isFromTopContainer ||
            (
                bottomWord?.isVisible == true
            )
        ) {
            draggedViewIndexInTopLayout =
                if (isFromTopContainer) {
                    flexContainerTop.indexOfChild(view)
                } else {
                    flexContainerTop.childCount
                }
            createDragShadowBuilder(view, worldId, isFromTopContainer)
            isJustDroppedWordInBottomContainer = false
            isJustDroppedWordInTopContainer = false
            dragEnded = false
            draggedId = worldId
        }
    }

    /**
     * Resets every piece of state for a new sentence; createShadowView comes first so the
     * placeholder reference no longer points at an old tile. helpLetters returns to 0, so hints
     * must be set again, and initSentence must run before the card is used.
     */
    fun cleanUp() {
        createShadowView()
        wordsTop.clear()
        wordsBottom.clear()
        flexContainerTop.removeAllViews()
        flexContainerBottom.removeAllViews()
        wordId = 0
        helpLetters = 0
        viwIndexAfterClickedBottomViewList = BOTTOM_VIEW_CLICK_INDEX_DEFAULT
        dragEnded = false
        viewAddedToTopContainerByClick = false
        isJustDroppedWordInTopContainer = false
        isJustDroppedWordInBottomContainer = false
        isDraggedViewFromTopContainer = false
        draggedId = DRAGGED_ID_DEFAULT
        draggedViewIndexInTopLayout = 0
        correctAnswerCalled = false
        isEnable = true
        shuffledWords = emptyList()
    }

    /**
     * Each shuffled word gets id = its position because wordId starts from 0 here; tiles show the
     * word with punctuation removed, and both entries of a word share one shuttle view from the
     * listener.
     */
    fun initSentence(isLargeText: Boolean) {
        correctSentence = listener.getCorrectSentence()
        val additionalWords = listener.getAdditionalWords()
        shuffleWordsTry = 0
        shuffledWords = getShuffledWords(correctSentence + additionalWords)
        shuffledWords.forEach {
            val word = getWordWithoutPunctuations(it)
            val id = wordId++
            val topView =
                createWordView(
                    id,
                    word,
                    isLargeText,
                    true,
                    listener.createWordView(),
                )
            val bottomView =
                createWordView(
                    id,
                    word,
                    isLargeText,
                    false,
                    listener.createWordView(),
                )
            val shuttle = listener.createShuttleView(word)
            wordsTop.add(WordView(id, word, topView, shuttle))
            wordsBottom.add(WordView(id, word, bottomView, shuttle))
            flexContainerBottom.addView(bottomView)
        }
    }

    fun getUserAnswer(): String =
        getAnswer().joinToString(
            when (cardType) {
                CardType.WORD -> ""
                CardType.SENTENCE -> " "
            },
        )

    fun getCorrectAnswer(): String =
        correctSentence.joinToString(
            when (cardType) {
                CardType.WORD -> ""
                CardType.SENTENCE -> " "
            },
        )

    fun isCorrectAnswer(): Boolean {
        return standardizeText(getCorrectAnswer()
            .filterNot { it.isWhitespace() }) == standardizeText(getUserAnswer().filterNot { it.isWhitespace() })
    }

    /**
     * The sentinels are distinct negative numbers, so they never collide with word ids, which
     * start at 0.
     */
    companion object {
        private const val SHADOW_TAG = -100
        private const val DRAGGED_ID_DEFAULT = -120
        private const val MAX_SHUFFLE_TRY = 5
        private const val BOTTOM_VIEW_CLICK_INDEX_DEFAULT = -110
        private const val FLEX_ITEM_MARGIN_DP = 2
    }
}
