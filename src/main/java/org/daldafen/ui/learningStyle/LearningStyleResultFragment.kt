/*
 * Shows the outcome of the learning style test for the style passed in its arguments, filling the
 * icon and four texts from resources chosen per style. The style travels as its enum name under
 * STYLE; newInstance writes it and onViewCreated reads it back with valueOf, so it survives
 * fragment recreation. The finish button reports to the hosting activity through the
 * LearningStyleTestListener that onAttach takes from the context.
 */
package org.daldafen.ui.learningStyle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentLearningStyleResultBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * The result of the learning style test: the style with its characteristic, features and tips.
 */
@AndroidEntryPoint(BaseFragment::class)
class LearningStyleResultFragment : Hilt_LearningStyleResultFragment() {

    private lateinit var learningStyleTestListener: LearningStyleTestListener

    private var _binding: FragmentLearningStyleResultBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override val screen: Screen = Screen.LEARNING_STYLE_RESULT

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host does not implement the listener, rather than later on
        // the finish click.
        learningStyleTestListener = context as? LearningStyleTestListener
            ?: throw ClassCastException("$context must implement LearningStyleTestListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearningStyleResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments and !! throw if the fragment was built without newInstance, and valueOf
        // throws on a name that is not a LearningStyle constant.
        when (LearningStyle.valueOf(requireArguments().getString(STYLE)!!)) {
            LearningStyle.VISUAL -> {
                binding.icon.setImageResource(R.drawable.icc_learning_style_visual)
                binding.resultTitle.setText(R.string.learning_style_visual)
                binding.characteristic.setText(R.string.learning_style_visual_characteristic)
                binding.feature.setText(R.string.learning_style_visual_features)
                binding.tips.setText(R.string.learning_style_visual_tips)
            }
            LearningStyle.AUDITORY -> {
                binding.icon.setImageResource(R.drawable.icc_learning_style_auditory)
                binding.resultTitle.setText(R.string.learning_style_auditory)
                binding.characteristic.setText(R.string.learning_style_auditory_characteristic)
                binding.feature.setText(R.string.learning_style_auditory_features)
                binding.tips.setText(R.string.learning_style_auditory_tips)
            }
            LearningStyle.KINESTHETIC -> {
                binding.icon.setImageResource(R.drawable.icc_learning_style_kinestetic)
                binding.resultTitle.setText(R.string.learning_style_kinestetic)
                binding.characteristic.setText(R.string.learning_style_kinestetic_characteristic)
                binding.feature.setText(R.string.learning_style_kinestetic_features)
                binding.tips.setText(R.string.learning_style_kinestetic_tips)
            }
        }
        // The finish click only forwards to the host, which decides how the test ends.
        binding.finish.setOnClickListener { learningStyleTestListener.onFinishClick() }
    }

    companion object {
        private const val TAG = "LearningStyleResultFragment"
        private const val STYLE = "STYLE"

        /**
         * Use this instead of the constructor, because onViewCreated requires the style in the
         * arguments.
         */
        fun newInstance(learningStyle: LearningStyle) = LearningStyleResultFragment().apply {
            arguments = Bundle().apply { putString(STYLE, learningStyle.name) }
        }
    }
}
