/*
 * Shows the onboarding login screen and hands every user action to the activity-scoped
 * OnBoardingViewModel: Google, Facebook and skip clicks go straight to it, and its showLoginError
 * value toggles the error text. The terms link logs an analytics event through the inherited
 * analytic and opens TermsAndConditionsActivity. The view binding exists only between onCreateView
 * and onDestroyView, and all UI wiring happens in onViewCreated inside that window.
 */
package org.daldafen.ui.onBoarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentOnboardingLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.info.TermsAndConditionsActivity
import org.daldafen.ui.onBoarding.OnBoardingViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : org.daldafen.ui.onBoarding.screens.Hilt_LoginFragment() {
    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

        private const val TAG = "LoginFragment"
    }

    /**
     * Scoped to the host activity, so the same OnBoardingViewModel instance is shared with the
     * activity and any fragment of it that requests it this way.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private var _binding: FragmentOnboardingLoginBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentOnboardingLoginBinding.inflate(inflater, container, false).let {
        _binding = it
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches binding after _binding is cleared; INVISIBLE keeps the message's layout
        // space reserved.
        viewModel.showLoginError.observe(viewLifecycleOwner) { showLoginError ->
            binding.errorMessage.visibility = if (showLoginError) View.VISIBLE else View.INVISIBLE
        }

        binding.loginGoogle.setOnClickListener {
            // requireActivity throws if the fragment is detached, which cannot happen while its
            // view receives clicks.
            viewModel.onSignInGoogle(requireActivity())
        }
        binding.loginFacebook.setOnClickListener {
            viewModel.onSignInFacebook(requireActivity())
        }

        binding.loginButtonSkip.setOnClickListener {
            viewModel.skipLogin()
        }

        binding.termsAndConditions.setOnClickListener {
            analytic.logEvent("show_terms_and_conditions")
            startActivity(TermsAndConditionsActivity.getNewInstance(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the view
        // hierarchy.
        _binding = null
    }

    override val screen get() = Screen.ON_BOARDING
}
