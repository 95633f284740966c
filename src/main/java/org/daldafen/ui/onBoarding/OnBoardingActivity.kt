/*
 * Runs an onboarding flow: it shows fragment screens in a ViewPager, draws a row of up to seven
 * progress dots, and mirrors OnBoardingViewModel state into the views. The ViewModel drives the
 * screen through LiveData, and one-shot events are unwrapped with
 * getContentIfNotHandledOrReturnNull so each one acts only once. Back presses, the next button,
 * page selection, scroll settling and activity results are all passed to the ViewModel. Observers
 * are registered first, and viewModel.init() is called last in onCreate.
 */
package org.daldafen.ui.onBoarding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.GoogleApiAvailability
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.remote.cloud.FirestoreSyncHelper
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.common.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Nothing here assigns layoutResource, so layoutId reports null; onCreate sets the content
     * view from the binding instead.
     */
    private var layoutResource: Int? = null

    override val layoutId: Int?
        get() = layoutResource

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var firestoreSyncHelper: FirestoreSyncHelper

    lateinit var viewModel: OnBoardingViewModel
    private lateinit var binding: ActivityOnboardingBinding
    private var pagerAdapter: OnBoardingPagerAdapter? = null

    /**
     * Back is sent to the ViewModel instead of super, which is why the lint check is suppressed;
     * the real back navigation happens only when the ViewModel emits goBack.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Low-profile mode dims the system bars while onboarding is shown.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)

        // The title arrives as a string resource id. The daldafen title makes mainText visible and
        // any other id makes mainText2 visible, but mainText2 always receives the text, even when
        // it is hidden.
        viewModel.screenTitle.observe(this, {
            binding.apply {
                mainText2.setText(it)
                if (it == R.string.daldafen) {
                    mainText2.visibility = View.INVISIBLE
                    mainText.visibility = View.VISIBLE
                } else {
                    mainText.visibility = View.INVISIBLE
                    mainText2.visibility = View.VISIBLE
                }
            }
        })

        viewModel.showProgressBar.observe(this, {
            binding.mainProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.showNextButton.observe(this, {
            binding.apply {
                next.visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
        })

        // This calls super.onBackPressed() directly, because calling the overridden onBackPressed
        // would just hand the event back to the ViewModel.
        viewModel.goBack.observe(this, {
            if (it?.getContentIfNotHandledOrReturnNull() != null) {
                super.onBackPressed()
            }
        })

        // The event's Boolean payload becomes the isStartFirstSemesterTest argument for
        // MainActivity.
        viewModel.startMainActivity.observe(this, {
            it?.getContentIfNotHandledOrReturnNull()?.let {
                startActivity(MainActivity.getNewInstance(this, isStartFirstSemesterTest = it))
            }
        })

        // The payload is a pair of screen fragments (first) and dot count (second). Dots are sized
        // before the pager is built, and dot 1 is highlighted because dots are numbered from 1.
        viewModel.prepareViews.observe(this, Observer {
            it?.getContentIfNotHandledOrReturnNull()?.let {
                analytic.logEvent("on_boarding_start")
                setUpProgressDots(it.second)
                initViewPager(it.first)
                selectDot(1)
            }
        })

        // The payload is a page position, and the pager animates to it using
        // VIEW_PAGER_NEXT_DURATION.
        viewModel.showScreen.observe(this, Observer {
            it?.getContentIfNotHandledOrReturnNull()?.let {
                binding.viewPager.setCurrentItem(it, true, VIEW_PAGER_NEXT_DURATION)
            }
        })

        viewModel.selectDot.observe(this, Observer {
            it?.getContentIfNotHandledOrReturnNull()?.let {
                selectDot(it)
            }
        })

        // The dialog opens once per event, and each cancel reopens it from within
        // showGoogleApiAvailabilityDialog itself.
        viewModel.showGoogleApiAvailabilityDialog.observe(this, Observer {
            if (it?.getContentIfNotHandledOrReturnNull() != null) {
                showGoogleApiAvailabilityDialog()
            }
        })

        binding.apply {
            next.setOnClickListener {
                viewModel.onNextButtonClick()
            }
        }

        // init runs after every observer is attached, so the events it emits reach the handlers
        // above.
        viewModel.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded unfiltered; the ViewModel must tell them apart by request code,
        // for example GOOGLE_API_AVAILABILITY_REQUEST_CODE.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViewPager(screens: List<Fragment>) {
        pagerAdapter = OnBoardingPagerAdapter(
            this.supportFragmentManager,
            screens
        )
        binding.viewPager.adapter = pagerAdapter
        // A limit of 6 on each side means that with seven screens, all of them stay created while
        // paging.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.setPageTransformer(true, OnBoardingPageTransformer())
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Log.i(TAG, "onPageSelected: position: $position")
                viewModel.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // An offset of exactly 0 means the pager is resting on a page, so the ViewModel is
                // told that scrolling has settled at that position. This callback can fire more
                // than once for the same position.
                if (positionOffset == 0.0f) {
                    Log.i(TAG, "onPageScrolled: positionOffset = 0")
                    viewModel.scrollingFinished(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * All seven dots are first reset to unselected and small, then only the matching dot is
     * enlarged; a value outside 1..7 leaves every dot unselected.
     */
    private fun selectDot(dot: Int) {
        binding.apply {
            dot1.isSelected = false
            dot2.isSelected = false
            dot3.isSelected = false
            dot4.isSelected = false
            dot5.isSelected = false
            dot6.isSelected = false
            dot7.isSelected = false
            changeDotSize(dot1, false)
            changeDotSize(dot2, false)
            changeDotSize(dot3, false)
            changeDotSize(dot4, false)
            changeDotSize(dot5, false)
            changeDotSize(dot6, false)
            changeDotSize(dot7, false)

            when (dot) {
                1 -> {
                    dot1.isSelected = true
                    changeDotSize(dot1, true)
                }
                2 -> {
                    dot2.isSelected = true
                    changeDotSize(dot2, true)
                }
                3 -> {
                    dot3.isSelected = true
                    changeDotSize(dot3, true)
                }
                4 -> {
                    dot4.isSelected = true
                    changeDotSize(dot4, true)
                }
                5 -> {
                    dot5.isSelected = true
                    changeDotSize(dot5, true)
                }
                6 -> {
                    dot6.isSelected = true
                    changeDotSize(dot6, true)
                }
                7 -> {
                    dot7.isSelected = true
                    changeDotSize(dot7, true)
                }
            }
        }
    }

    /**
     * Dot 1 is shown even when the count is 0. For a count of 4, dots 1–4 are visible and 5–7 are
     * GONE, so they take no space in the row.
     */
    private fun setUpProgressDots(howManyDots: Int) {
        binding.apply {
            dot1.visibility = View.VISIBLE
            dot2.visibility = if (howManyDots > 1) View.VISIBLE else View.GONE
            dot3.visibility = if (howManyDots > 2) View.VISIBLE else View.GONE
            dot4.visibility = if (howManyDots > 3) View.VISIBLE else View.GONE
            dot5.visibility = if (howManyDots > 4) View.VISIBLE else View.GONE
            dot6.visibility = if (howManyDots > 5) View.VISIBLE else View.GONE
            dot7.visibility = if (howManyDots > 6) View.VISIBLE else View.GONE
        }
    }

    /**
     * The cast requires the dot's parent to be a LinearLayout. Sizes are converted from dp using
     * the system display metrics and truncated: at density 2.0 an active dot is 24px and an
     * inactive one is 16px. Assigning layoutParams back is what triggers the relayout.
     */
    private fun changeDotSize(dot: ImageView, isActive: Boolean) {
        binding.apply {
            val params = dot.layoutParams as LinearLayout.LayoutParams
            params.width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (isActive) 12f else 8f,
                    Resources.getSystem().displayMetrics
                ).toInt()

            params.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (isActive) 12f else 8f,
                    Resources.getSystem().displayMetrics
                ).toInt()

            dot.layoutParams = params
        }
    }

    // Reopens the error dialog whenever it is cancelled
    private fun showGoogleApiAvailabilityDialog() {
        // Availability is checked again on every call, so each reopened dialog reflects the
        // current status. If getErrorDialog returns null, show is skipped and the cycle ends.
        val code = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        GoogleApiAvailability.getInstance().getErrorDialog(
            this, code,
            GOOGLE_API_AVAILABILITY_REQUEST_CODE
        ) {
            showGoogleApiAvailabilityDialog()
        }?.show()
    }

    companion object {

        private const val TAG = "OnBoardingActivity"

        /**
         * Duration of the programmatic page change triggered by showScreen.
         */
        private const val VIEW_PAGER_NEXT_DURATION = 1000

        /**
         * Request code under which the Play services dialog's result comes back through
         * onActivityResult.
         */
        private const val GOOGLE_API_AVAILABILITY_REQUEST_CODE = 1234


        fun getNewInstance(aContext: Context): Intent {
            val intent = Intent(aContext, OnBoardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so onboarding starts as
            // the only activity and Back cannot return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
