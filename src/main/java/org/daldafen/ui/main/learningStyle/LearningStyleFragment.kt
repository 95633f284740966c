/*
 * Shows the result screen for one learning style. The style arrives as a navigation argument and
 * picks one icon and four text resources for the inflated layout. The view binding is created in
 * onCreateView, read in onViewCreated and cleared in onDestroyView, so binding may only be used
 * between those callbacks. The finish view is hidden on every visit.
 */
package org.daldafen.ui.main.learningStyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentLearningStyleResultBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.learningStyle.LearningStyle
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class LearningStyleFragment : Hilt_LearningStyleFragment() {

  /**
   * Holds the inflated layout only while the fragment's view exists. It is null before
   * onCreateView and after onDestroyView.
   */
  private var _binding: FragmentLearningStyleResultBinding? = null

  /**
   * Non-null accessor that throws a NullPointerException if read while _binding is null, such as
   * from a callback that runs after onDestroyView.
   */
  private val binding: FragmentLearningStyleResultBinding
    get() = _binding!!

  /**
   * Fixed screen identifier that the base fragment reads through this override.
   */
  override val screen: Screen get() = Screen.LEARNING_STYLE_RESULT

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentLearningStyleResultBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference so the fragment, which can outlive its view, does not keep the destroyed
    // view hierarchy in memory.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.finish.visibility = View.GONE

    // navArgs builds LearningStyleFragmentArgs from the fragment's arguments bundle through
    // fromBundle, which throws if style is missing or null.
    val style = navArgs<LearningStyleFragmentArgs>().value.style
    // Each branch fills the same five views (icon, title, characteristic, features and tips) from
    // resources that belong to one style.
    when(style) {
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
      LearningStyle.KINESTHETIC ->  {
        binding.icon.setImageResource(R.drawable.icc_learning_style_kinestetic)
        binding.resultTitle.setText(R.string.learning_style_kinestetic)
        binding.characteristic.setText(R.string.learning_style_kinestetic_characteristic)
        binding.feature.setText(R.string.learning_style_kinestetic_features)
        binding.tips.setText(R.string.learning_style_kinestetic_tips)
      }
    }
  }

  companion object {
    private const val TAG = "LearningStyleFragment"
  }
}
