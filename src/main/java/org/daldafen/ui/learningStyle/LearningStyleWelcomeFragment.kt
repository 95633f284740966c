/*
 * Shows the learning style introduction: a title, a label, and the icon and name of each of the
 * three styles, all set from resources in onViewCreated. Its only action is the main button, which
 * asks the hosting activity through LearningStyleTestListener to start the test. The listener is
 * taken from the context in onAttach, and the view binding exists only while the view does.
 */
package org.daldafen.ui.learningStyle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentLearningStyleWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * Introduces the three learning styles; the button starts the test.
 */
@AndroidEntryPoint(BaseFragment::class)
class LearningStyleWelcomeFragment : Hilt_LearningStyleWelcomeFragment() {

    private lateinit var learningStyleTestListener: LearningStyleTestListener

    private var _binding: FragmentLearningStyleWelcomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Null here, while the result fragment names LEARNING_STYLE_RESULT.
     */
    override val screen: Screen? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host does not implement the listener, so
        // the later button click can rely on it.
        learningStyleTestListener = context as? LearningStyleTestListener
            ?: throw ClassCastException("$context must implement LearningStyleTestListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearningStyleWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; a click that arrives after this would still reach
        // the listener, because the listener is held separately.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.learning_style_banner_title)
        binding.textView11.setText(R.string.learning_style_banner_label)
        binding.visualIcon.setImageResource(R.drawable.icc_learning_style_visual)
        binding.visualTitle.setText(R.string.learning_style_visual)
        binding.auditoryIcon.setImageResource(R.drawable.icc_learning_style_auditory)
        binding.auditoryTitle.setText(R.string.learning_style_auditory)
        binding.kinesteticIcon.setImageResource(R.drawable.icc_learning_style_kinestetic)
        binding.kinesteticTitle.setText(R.string.learning_style_kinestetic)
        // The welcome screen never starts the test itself; the activity swaps in the test
        // fragment.
        binding.mainBtn.setOnClickListener { learningStyleTestListener.onStartTest() }
    }

    companion object {
        private const val TAG = "LearningStyleWelcomeFragment"

        /**
         * Takes no arguments, because the welcome content is fixed.
         */
        fun newInstance() = LearningStyleWelcomeFragment()
    }
}
