/*
 * Binds the semester test card: init copies the lessons codes, grammar codes, semester and start
 * callback from the card and binds the top container, and setupExpandContainer then sets the icon,
 * click handling and the title and description for the semester status. Both setupExpandContainer
 * and startPreSemesterTest set the main view's transition name from the card id before passing
 * that view to the start callback, so the view handed over always carries a per-card name. init
 * must run before either of these methods, since they read the lateinit fields it assigns.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardTestBinding

import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.types.LessonStatus

class TestViewHolder(
    private val binding: MainScreenCardTestBinding,
    preferences: MainPreferences
) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {

    /**
     * 150 dp converted to pixels with the system display metrics; at density 3.0 this gives 450
     * px.
     */
    override val expandedHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, Resources.getSystem().displayMetrics).toInt()

    private lateinit var lessonsCodes: List<String>
    private lateinit var grammarsCodes: List<String>
    private lateinit var semester: SemesterTest
    private lateinit var startPreSemesterTest: (View) -> Unit

    fun init(
        card: TreeCardTest,
        startPreSemesterTest: (View) -> Unit,
        onTopContainerClick: () -> Unit
    ) {
        this.card = card

        lessonsCodes = card.lessonsCodes
        grammarsCodes = card.grammarsCodes
        semester = card.semester
        this.startPreSemesterTest = startPreSemesterTest

        binding.lessonTopContainer.name.setText(R.string.test)

        bindTopContainer()

        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        binding.semesterIcon.setImageResource(card.semesterAvatar.res)

        // The card id is formatted into the name so each card's main view gets a distinct
        // transition name.
        binding.main.transitionName = itemView.resources
            .getString(R.string.transition_pre_semester_test_item, card.cardId)
        binding.main.setOnClickListener {
            saveCurrentSemesterFace()
            startPreSemesterTest.invoke(binding.main)
        }

        // AVAILABLE, NOT_AVAILABLE and READY_TO_FINISH show the same title and description; only
        // PASSED switches the description to the passed text, and any other status leaves both
        // texts unchanged.
        when (semester.status) {
            LessonStatus.AVAILABLE,
            LessonStatus.NOT_AVAILABLE -> {
                binding.cardTitle.setText(R.string.test_card_title)
                binding.cardDescription.setText(R.string.test_card_description)
            }
            LessonStatus.READY_TO_FINISH -> {
                binding.cardTitle.setText(R.string.test_card_title)
                binding.cardDescription.setText(R.string.test_card_description)
            }
            LessonStatus.PASSED -> {
                binding.cardTitle.setText(R.string.test_card_title)
                binding.cardDescription.setText(R.string.test_passed)
            }
            else -> {}
        }

        expandContainerReady()
    }

    /**
     * Starts the test without a click and sets the transition name first, so it is in place even
     * if setupExpandContainer has not run for this card.
     */
    fun startPreSemesterTest() {
        binding.main.transitionName = itemView.resources
            .getString(R.string.transition_pre_semester_test_item, card.cardId)

        startPreSemesterTest.invoke(binding.main)
    }
}
