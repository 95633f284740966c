/*
 * Shows the result screen for a learning style that is passed in as a navigation argument. After
 * the layout is inflated, onViewCreated hides the finish button. It then fills the icon, title,
 * characteristic, features and tips views from resources that match the style. Each style has its
 * own branch that sets the same five views, so adding a style means adding a branch with its own
 * drawable and four strings.
 */
package org.daldafen.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.learningStyle.LearningStyle
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class LearningStyleFragment : Hilt_LearningStyleFragment() {

    /**
     * The screen value is fixed for this fragment, whatever style is shown.
     */
    override val screen: Screen get() {
        return Screen.LEARNING_STYLE_RESULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_learning_style_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The finish button is hidden for every style, before any branch runs.
        requireView().findViewById<TextView>(R.id.finish).visibility = View.GONE

        // Reading value parses the fragment's arguments through
        // LearningStyleFragmentArgs.fromBundle. That call throws if the style argument is missing
        // or null, so a bad navigation fails here before any view is filled.
        val style = navArgs<LearningStyleFragmentArgs>().value.style
        // The branches differ only in which drawable and strings they load; the view IDs are the
        // same in each.
        when (style) {
            LearningStyle.VISUAL -> {
                requireView().findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.ic_learning_style_visual)

                requireView().findViewById<TextView>(R.id.result_title)
                    .setText(R.string.learning_style_visual)
                requireView().findViewById<TextView>(R.id.characteristic)
                    .setText(R.string.learning_style_visual_characteristic)
                requireView().findViewById<TextView>(R.id.feature)
                    .setText(R.string.learning_style_visual_features)

                requireView().findViewById<TextView>(R.id.tips)
                    .setText(R.string.learning_style_visual_tips)
            }
            LearningStyle.AUDITORY -> {
                requireView().findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.ic_learning_style_auditory)

                requireView().findViewById<TextView>(R.id.result_title)
                    .setText(R.string.learning_style_auditory)
                requireView().findViewById<TextView>(R.id.characteristic)
                    .setText(R.string.learning_style_auditory_characteristic)
                requireView().findViewById<TextView>(R.id.feature)
                    .setText(R.string.learning_style_auditory_features)

                requireView().findViewById<TextView>(R.id.tips)
                    .setText(R.string.learning_style_auditory_tips)
            }
            LearningStyle.KINESTHETIC -> {
                requireView().findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.ic_learning_style_kinestetic)

                requireView().findViewById<TextView>(R.id.result_title)
                    .setText(R.string.learning_style_kinestetic)
                requireView().findViewById<TextView>(R.id.characteristic)
                    .setText(R.string.learning_style_kinestetic_characteristic)
                requireView().findViewById<TextView>(R.id.feature)
                    .setText(R.string.learning_style_kinestetic_features)

                requireView().findViewById<TextView>(R.id.tips)
                    .setText(R.string.learning_style_kinestetic_tips)
            }
        }
    }

    companion object {
        private const val TAG = "LearningStyleFragment"
    }
}
