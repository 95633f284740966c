/*
 * Shows one page of the onboarding flow, picked by an OnBoardingScreen value that newInstance puts
 * in the arguments bundle. The host context must implement OnBoardingListener. onAttach stores it,
 * and every click, page change and database check goes to it. onViewCreated wires the click
 * handlers, reads the screen back from the bundle and calls setUp, which shapes one shared layout
 * (animation, title, description, language cards, login container) for that screen. The host later
 * calls pageSelected, runAnimation, dbJustCreated or showLogInError, which find views through view
 * and do nothing when there is no view.
 */
package org.daldafen.ui.onBoarding

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.info.TermsAndConditionsActivity
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.setMargins
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    /**
     * Starts as MOST_POPULAR_WORDS and is only replaced in onViewCreated, so calls made before the
     * view exists act on this default.
     */
    private var onBoardingScreen = OnBoardingScreen.MOST_POPULAR_WORDS
    /**
     * Set in onAttach to the host context. Until then it is null, which is why every handler uses
     * a safe call.
     */
    private var onBoardingListener: OnBoardingListener? = null
    companion object {

        private const val TAG = "OnBoardingFragment"

        private const val SCREEN = "screen"

        /**
         * Stores the enum's name rather than the enum itself. onViewCreated turns it back with
         * valueOf, so the name must match a constant exactly.
         */
        fun newInstance(onBoardingScreen: OnBoardingScreen): OnBoardingFragment {
            val onBoardingFragment = OnBoardingFragment()
            val bundle = Bundle()
            bundle.putString(SCREEN, onBoardingScreen.name)
            onBoardingFragment.arguments = bundle
            return onBoardingFragment
        }
    }

    /**
     * Acts only on the LOGIN page and swaps the progress bar for the login buttons.
     * showLoginScreen hides login_container, so the VISIBLE assignment must come after it or the
     * buttons stay hidden.
     */
    fun dbJustCreated() {
        if (onBoardingScreen == OnBoardingScreen.LOGIN) {
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            showLoginScreen()
            view?.findViewById<LinearLayout>(R.id.login_container)?.visibility = View.VISIBLE
        }
    }

    override val screen get() = Screen.ON_BOARDING

    /**
     * True once onAttach has run with a context that implements OnBoardingListener.
     */
    fun isListenerAttached(): Boolean = onBoardingListener != null

    /**
     * Rejects any host that is not an OnBoardingListener with a ClassCastException, so a returned
     * attach always leaves the listener non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardingListener) {
            onBoardingListener = context
        } else {
            throw ClassCastException("$context must implement OnBoardingListener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no click handler is set and setUp never runs, leaving the page as
        // inflated with the default screen.
        val bundle = arguments ?: return
        view.findViewById<CardView>(R.id.card_polish).setOnClickListener {
            onBoardingListener?.setLanguage(Language.POLISH)
        }
        view.findViewById<CardView>(R.id.card_spanish).setOnClickListener {
            onBoardingListener?.setLanguage(Language.SPANISH)
        }
        view.findViewById<ConstraintLayout>(R.id.login_button_google).setOnClickListener {
            // The event is logged before the listener starts sign-in, so the log is written even
            // when the listener is missing.
            analytic.logEvent("sign_in_google")
            onBoardingListener?.onSignInGoogle()
        }
        view.findViewById<ConstraintLayout>(R.id.login_button_facebook).setOnClickListener {
            analytic.logEvent("sign_in_facebook")
            onBoardingListener?.onSignInFacebook()
        }
        view.findViewById<TextView>(R.id.skip_login).setOnClickListener {
            onBoardingListener?.skipLogin()
        }
        view.findViewById<TextView>(R.id.terms_and_conditions).setOnClickListener {
            analytic.logEvent("show_terms_and_conditions")
            val intent = TermsAndConditionsActivity.getNewInstance(requireContext())
            startActivity(intent)
        }

        // A bundle without the key falls back to the first page, MOST_POPULAR_WORDS.
        val screenAsString = bundle.getString(SCREEN) ?: OnBoardingScreen.MOST_POPULAR_WORDS.name
        // valueOf throws IllegalArgumentException for a name that matches no constant.
        onBoardingScreen = OnBoardingScreen.valueOf(screenAsString)
        // Must follow the assignment above, because setUp branches on onBoardingScreen.
        setUp()
    }

    fun pageSelected() {
        // Passes this page's screen so the host can tell which page became current.
        onBoardingListener?.pageSelected(screen = onBoardingScreen)
    }

    /**
     * On LOGIN, shows the login buttons only once the listener reports the database as created.
     * Until then it shows the progress bar, and dbJustCreated makes the switch later. Any other
     * page starts its animation here, because setUp only loads it.
     */
    fun runAnimation() {
        if (onBoardingScreen == OnBoardingScreen.LOGIN) {
            // A missing listener yields null, which is not true, so the progress branch is taken.
            if (onBoardingListener?.isDatabaseCreated() == true) {
                view?.findViewById<LinearLayout>(R.id.login_container)?.visibility = View.VISIBLE
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            }else{
                view?.findViewById<LinearLayout>(R.id.login_container)?.visibility = View.GONE
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                animation.visibility = View.VISIBLE
                animation.playAnimation()
            }
        }
    }

    /**
     * Always replaces the description text with the login error. INVISIBLE keeps the text's space
     * in the layout, so hiding it does not shift the views around it.
     */
    fun showLogInError(show: Boolean) {
        val description = view?.findViewById<TextView>(R.id.description)
        description?.let { textView ->
            textView.setText(R.string.login_error)
            textView.visibility = if(show) View.VISIBLE else View.INVISIBLE
        }
    }

     /**
      * Hides the login container first. Only the LOGIN branch, through dbJustCreated or
      * runAnimation, brings it back.
      */
     private fun setUp() {
        view?.findViewById<LinearLayout>(R.id.login_container)?.visibility = View.GONE

        when (onBoardingScreen) {

            OnBoardingScreen.MOST_POPULAR_WORDS -> {
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                    animation.setAnimation(R.raw.l_uk_flag)
                    // A repeatCount of 0 makes Lottie play the animation once, with no repeats.
                    animation.repeatCount = 0
                    // Converts 180 dp to pixels using the system display density. At a density of
                    // 2.0 this gives 360 px, and the fractional part is dropped by toInt.
                    animation.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        180f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        180f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    // The size is changed by writing to the existing layoutParams, so
                    // requestLayout is needed for the new size to be measured.
                    animation.requestLayout()
                    animation.setMargins(0, 0, 0, 0)
                }
                view?.findViewById<TextView>(R.id.title)?.setText(R.string.app_name)
                view?.findViewById<TextView>(R.id.description)
                    ?.setText(R.string.on_boarding_description_0)
            }

            OnBoardingScreen.GAMES -> {
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                    animation.setAnimation(R.raw.l_trophy)
                    animation.repeatCount = 0
                    // Same conversion as the first page, but at 250 dp. At a density of 3.0 this
                    // gives 750 px.
                    animation.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    // Adds 50 below the trophy, where the first page uses no margin and the chart
                    // page uses 20.
                    animation.setMargins(0, 0, 0, 50)
                    animation.requestLayout()
                }
                view?.findViewById<TextView>(R.id.title)?.setText(R.string.on_boarding_title_1)
                view?.findViewById<TextView>(R.id.description)
                    ?.setText(R.string.on_boarding_description_1)
            }

            OnBoardingScreen.STATISTIC -> {
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                    animation.setAnimation(R.raw.l_chart)
                    animation.repeatCount = 0
                    animation.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.setMargins(0,0,0,20)
                    animation.requestLayout()
                }
                view?.findViewById<TextView>(R.id.title)?.setText(R.string.on_boarding_title_2)
                view?.findViewById<TextView>(R.id.description)
                    ?.setText(R.string.on_boarding_description_2)
            }

            // Unlike the other animated pages, this one also forces the animation, title and
            // description VISIBLE. That undoes the INVISIBLE state that showLoginScreen sets on
            // the same views.
            OnBoardingScreen.LOADING -> {
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                    animation.visibility = View.VISIBLE
                    animation.setAnimation(R.raw.l_learn)
                    animation.repeatCount = 0
                    animation.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.setMargins(0,0,0,20)
                    animation.requestLayout()
                }
                view?.findViewById<TextView>(R.id.title)?.setText(R.string.on_boarding_title_3)
                view?.findViewById<TextView>(R.id.description)
                    ?.setText(R.string.on_boarding_description_3)
                view?.findViewById<TextView>(R.id.title)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.description)?.visibility = View.VISIBLE
            }

            OnBoardingScreen.LOADING_AFTER_LOGIN -> {
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>(R.id.animation)?.let { animation ->
                    animation.setAnimation(R.raw.l_learn)
                    animation.repeatCount = 0
                    animation.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    animation.setMargins(0,0,0,20)
                    animation.requestLayout()
                }
                // Uses its own title but the same description text as the LOADING page.
                view?.findViewById<TextView>(R.id.title)?.setText(R.string.on_boarding_title_4)
                view?.findViewById<TextView>(R.id.description)
                    ?.setText(R.string.on_boarding_description_3)

            }

            OnBoardingScreen.CHOOSE_LANGUAGE -> {
                // Only the language cards are shown here. The animation, title and description
                // keep their inflated content.
                view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.VISIBLE
            }

            OnBoardingScreen.LOGIN -> {
               // Leaves the login container hidden. dbJustCreated or runAnimation reveals it once
               // the database exists.
               showLoginScreen()
            }

            else -> {
            }
        }
    }

    /**
     * Hides every content view and shows none. The LOGIN page relies on runAnimation or
     * dbJustCreated to show either the login buttons or the progress bar afterwards.
     */
    private fun showLoginScreen(){
        view?.findViewById<LinearLayout>(R.id.login_container)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.language_container)?.visibility = View.GONE
        view?.findViewById<LottieAnimationView>(R.id.animation)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.title)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.description)?.visibility = View.INVISIBLE
    }

}
