/*
 * Shows one tab page of a big grammar lesson by picking a layout at runtime from a grammar code
 * and a tab id and inflating it into the binding's container. newInstance stores both values in
 * the fragment arguments, and onViewCreated reads them back and calls inflateContent. That call
 * works only after onCreateView has set the binding, which onDestroyView clears again.
 */
package org.daldafen.ui.lesson.grammar.theoryBig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.databinding.FragmentGrammarPageContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.utils.getLayoutRes
import org.daldafen.utils.getLocalisedResource
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class GrammarTheoryViewPagerItemFragment : Hilt_GrammarTheoryViewPagerItemFragment() {

    companion object {
        private const val GRAMMAR_CODE = "grammar_code"
        private const val TAB_ID = "tab_id"

        /**
         * code may be null here, but onViewCreated asserts it is non-null, so a null code crashes
         * when the view is created.
         */
        fun newInstance(code: String?, tabId: Int) = GrammarTheoryViewPagerItemFragment().apply {
            arguments = Bundle().apply {
                putString(GRAMMAR_CODE, code)
                putInt(TAB_ID, tabId)
            }
        }
    }

    private var _binding: FragmentGrammarPageContainerBinding? = null

    override val screen: Screen? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun inflateContent(grammarCode: String, tabId: Int) {
        val localisedResourcesForInflate = getLocalisedResource(
            requireContext(), preferences.userLanguage
        )
        // The layout name is built from both arguments, so code "x" with tab 2 looks up
        // "grammar_big_x_2". The XML parser from getLayout is closed by use once inflation
        // returns, and the value kept is the inflated root view.
        val itemXmlLayoutId = localisedResourcesForInflate.getLayout(
            with(requireContext()) {
                getLayoutRes(this, "grammar_big_${grammarCode}_${tabId}")
            }
        ).use { xmlId ->
            with(requireActivity()) {
                // With a null root and attachToRoot false, the root is not attached here and is
                // added to the container below.
                layoutInflater.inflate(
                    xmlId,
                    null,
                    false
                )
            }
        }
        with(binding) {
            // Clears any earlier page so a second call does not stack two layouts in the
            // container.
            container.removeAllViews()
            container.addView(itemXmlLayoutId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGrammarPageContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { input ->
            val code = input.getString(GRAMMAR_CODE)!!
            // getInt returns 0 when the key is absent.
            val idOfItem = input.getInt(TAB_ID)
            inflateContent(code, idOfItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        _binding = null
    }
}
