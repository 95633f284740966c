/*
 * Shows the welcome card of the flashcards game, whose only content is the title given to
 * newInstance and a fixed slogan. The title travels in the fragment arguments, so a fragment
 * recreated by the system shows it again. onViewCreated reads the title back, and the binding
 * lives only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.game.flashcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentFlashcardWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * The first card of the flashcards game: the lesson's title and the game's slogan. The game starts
 * from the activity's main button.
 */
@AndroidEntryPoint(BaseFragment::class)
class FlashcardWelcomeFragment : Hilt_FlashcardWelcomeFragment() {

    private var _binding: FragmentFlashcardWelcomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override val screen: Screen = Screen.FLASHCARDS_WELCOME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFlashcardWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no title, the text is left empty, because a TextView shows null as empty
        // text.
        binding.title.text = requireArguments().getString(TITLE)
        binding.textView.setText(R.string.flashcards_slogan)
    }

    companion object {
        const val TAG = "FlashcardWelcomeFragment"

        private const val TITLE = "TITLE"

        /**
         * Create the card with this rather than the constructor, so that the title is stored in
         * the arguments.
         */
        fun newInstance(title: String): FlashcardWelcomeFragment = FlashcardWelcomeFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
            }
        }
    }
}
