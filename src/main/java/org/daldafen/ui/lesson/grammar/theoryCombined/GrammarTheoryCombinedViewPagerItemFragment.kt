/*
 * Shows one page of combined grammar theory. It takes a grammar code from its arguments and fills
 * a container with five layouts looked up by name, with a titled divider between each neighbouring
 * pair. newInstance stores the code under a private key, and onViewCreated reads it back and calls
 * inflateContent. That call depends on the binding created in onCreateView. The part layouts come
 * from the Resources that getLocalisedResource returns for preferences.userLanguage.
 */
package org.daldafen.ui.lesson.grammar.theoryCombined

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGrammarCombinedPageContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getLayoutRes
import org.daldafen.utils.getLocalisedResource
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class GrammarTheoryCombinedViewPagerItemFragment : Hilt_GrammarTheoryCombinedViewPagerItemFragment() {

    private var _binding: FragmentGrammarCombinedPageContainerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears _binding, so only touch it
     * between those calls.
     */
    private val binding get() = _binding!!

    override val screen: Screen? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGrammarCombinedPageContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is inflated. If the stored code is null, which newInstance
        // allows, the !! throws NullPointerException.
        arguments?.let {
            inflateContent(it.getString(GRAMMAR_CODE)!!)
        }
    }


    /** Inflate the content.
     * Adds the five theory parts of the grammar, separated by named dividers,
     * using resources in the user's language.
     * @param grammarCode the base key of the combined theory
     */
    private fun inflateContent(grammarCode: String) {
        val res = getLocalisedResource(requireContext(), preferences.userLanguage)
        // Clearing first means each call starts from an empty container and ends with exactly nine
        // children: five parts and four dividers.
        binding.container.removeAllViews()
        binding.container.addView(getContent(res, grammarCode, 0))
        binding.container.addView(getDivider(R.string.theorems))
        binding.container.addView(getContent(res, grammarCode, 1))
        binding.container.addView(getDivider(R.string.negations))
        binding.container.addView(getContent(res, grammarCode, 2))
        binding.container.addView(getDivider(R.string.questions))
        binding.container.addView(getContent(res, grammarCode, 3))
        binding.container.addView(getDivider(R.string.typical_words))
        binding.container.addView(getContent(res, grammarCode, 4))
    }

    private fun getContent(
        res: Resources,
        grammarCode: String,
        i: Int): View {
        // Builds the layout name from the code and index, so code "abc" with i = 2 looks up
        // "grammar_big_abc_2". use closes the XmlResourceParser after inflation, and the null root
        // gives the view no layout params from the container.
        return res.getLayout(getLayoutRes(requireContext(), "grammar_big_${grammarCode}_$i"))
            .use { parser ->
                requireActivity().layoutInflater.inflate(parser, null, false)
            }
    }

    private fun getDivider(@StringRes partNameRes: Int): View {
        val divider = requireActivity().layoutInflater.inflate(
            R.layout.grammar_big_combined_divider,
            null,
            false
        )
        // The safe call returns the divider untitled if its layout lacks that TextView, instead of
        // failing.
        divider.findViewById<TextView>(R.id.grammar_part_name)?.setText(partNameRes)
        return divider
    }


    companion object {
        private const val GRAMMAR_CODE = "grammar_code"
        /**
         * A null code is stored as given and only fails later, at the !! in onViewCreated.
         */
        fun newInstance(code: String?): GrammarTheoryCombinedViewPagerItemFragment {
            val bundle = bundleOf(GRAMMAR_CODE to code)
            val fragment = GrammarTheoryCombinedViewPagerItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
