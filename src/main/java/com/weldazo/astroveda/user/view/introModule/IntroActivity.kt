/*
 * Runs a two-step onboarding flow in a ViewPager2 whose swiping is turned off, so only the Next
 * and Back buttons and the Back key change steps. On page 0 the Next button sends the typed name
 * through the view model's updateProfile and moves on when that succeeds. On page 1 it needs a
 * saved helpNeeded selection, records analytics and posts the onboarding request. A successful
 * onboarding sets isDetailsFilled in Prefs and opens MainActivity, and onResume checks the same
 * flag so a user who has finished skips this screen. Both network calls share the
 * llProgressIntroActivity overlay, shown while loading and hidden on success or error.
 */
package com.weldazo.astroveda.user.view.introModule

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainActivity
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.viewModel.NeedHelpViewMode
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import kotlinx.android.synthetic.main.activity_intro.*

class IntroActivity : AppCompatActivity()  {
    private lateinit var introPagerAdapter: IntroPagerAdapter
    // The first Back press on the first step sets this, and a delayed runnable clears it two
    // seconds later. A Back press while it is true closes the activity.
    private var doubleBackToExitPressedOnce = false
    val prefs: Prefs by lazy { Prefs(MainApplication.getInstance()) }
    private lateinit var viewModel: NeedHelpViewMode
    // Resolved on first access, so it must not be read before setContentView; the Next handler
    // reads it on every click.
    private val txtProfileName by lazy { findViewById<EditText>(R.id.txtProfileName) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        Utility.initFacebookAd(this)
        Utility.initMixPanel(this)

        initViewPager2WithFragments()
        // Assigns the lateinit view model before any click can reach updateUserName or
        // updateAstrologerImage, which both use it.
        initViewModel()
        onClicks()
    }

    private fun onClicks() {

        imgNext.setOnClickListener {
            // The empty-name check runs before the page is examined, so it blocks both steps.
            if(txtProfileName.text.isEmpty()){
                Utility.snackBar(introViewPager, "Please enter your name to continue")
            }else {
                val gson = Gson()
                // The lines below assume a login response was stored earlier, because its data and
                // login_detail fields are read without checks.
                val loginResponse = gson.fromJson(
                    prefs?.loginResponse,
                    LoginResponseBean::class.java
                )

                Utility.updateMixPanel("Continue Button clicked on Enter Name page",
                        "Name", loginResponse.data.full_name)

                if (introViewPager.currentItem == 1) {
                    // An empty value and an empty JSON array both count as no area of concern
                    // selected.
                    if(prefs.helpNeeded == "" || prefs.helpNeeded == "[]"){
                        Toast.makeText(this, "Please select at least one are of Concern", Toast.LENGTH_SHORT).show()

                    }else{
                        // The details flag is saved in startMainActivity once onboarding succeeds.
                        // Set before the calls below because it is passed to them as the landing
                        // page.
                        prefs.lastLandedPage = "home"
                        // Save this information to Mixpanel
                        Utility.setIdentity(loginResponse.login_detail.user_id)
                        Utility.setUserProperties(loginResponse.login_detail.user_id, loginResponse.data.full_name,
                            loginResponse.data.email, loginResponse.data.mobile_no, prefs.helpNeeded,
                            prefs.lastLandedPage, loginResponse.data.wallet_amount, loginResponse.is_referred,
                            loginResponse.data.referred_users.size, loginResponse.data.referred_customer_recharge.size)

                        // Save this information to FB
                        Utility.setFbRegistered(loginResponse.login_detail.user_id, loginResponse.data.full_name,
                                loginResponse.data.email, loginResponse.data.mobile_no, prefs.helpNeeded, prefs.lastLandedPage)
                        Utility.updateMixPanel("Button clicked on Area of Interest page",
                            "Area of Interest", prefs.helpNeeded)
                        // Only the SUCCESS result of this request marks onboarding complete and
                        // leaves the screen.
                        updateAstrologerImage(OnboardingRequestBean("onboarding", loginResponse.login_detail.user_id, true, prefs.helpNeeded))
                    }
                } else {
                    // The typed name replaces full_name in the parsed copy that is sent. Prefs is
                    // updated only after the server accepts it.
                    loginResponse.data.full_name = txtProfileName.text.toString()
                    updateUserName(loginResponse)
                }
            }
        }


        // On the first page this asks for -1, which ViewPager2 clamps to 0, so the button has no
        // effect there.
        imgBack.setOnClickListener {
            introViewPager.currentItem = introViewPager.currentItem - 1
        }
    }

    private fun initViewPager2WithFragments() {
        introPagerAdapter = IntroPagerAdapter(this)
        // With swiping off, a user cannot skip the name save or the interest check, and pages
        // change only from code.
        introViewPager.isUserInputEnabled = false
        introViewPager.adapter = introPagerAdapter

        // The tabs only show progress. Each tab view is made non-clickable so tapping an indicator
        // cannot jump to another step.
        TabLayoutMediator(tabLayout, introViewPager) { tab, position ->
            tab.view.isClickable = false
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so a user who
        // finished onboarding earlier goes straight to MainActivity.
        if (prefs.isDetailsFilled) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {
        if(introViewPager.currentItem == 0) {
            // On the first step, a second Back press within two seconds exits
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
            } else {
                doubleBackToExitPressedOnce = true
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
                // Handler() uses the looper of the current thread, here the main thread, so the
                // flag is reset on the UI thread after 2000 ms.
                Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false },2000)
            }
        } else {
            // Otherwise, select the previous step.
            introViewPager.currentItem = introViewPager.currentItem - 1
        }
    }

    // This method moves to the next page automatically
    fun moveToNextItem() {
        // For example, from page 0 this selects page 1. Past the last page, ViewPager2 clamps the
        // index to the last one.
        introViewPager.currentItem = introViewPager.currentItem + 1
    }

    private fun updateUserName(loginResponseBean: LoginResponseBean) {
        // Each click observes a new LiveData tied to this activity's lifecycle. The SUCCESS branch
        // moves forward one page.
        viewModel.updateProfile(loginResponseBean).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        llProgressIntroActivity.visibility = View.GONE
                        // resource.data is asserted non-null, and its data replaces the bean's
                        // data.
                        loginResponseBean.data = resource.data!!.data

                        val gson = Gson()
                        // The stored copy is rebuilt from the cached login and not from
                        // loginResponseBean, so only full_name changes in the saved JSON.
                        val loginResponse = gson.fromJson(
                                prefs?.loginResponse,
                                LoginResponseBean::class.java
                        )
                        loginResponse.data.full_name = txtProfileName.text.toString()
                        var json = Gson().toJson(loginResponse)
                        prefs.loginResponse = json

                        introViewPager.currentItem = introViewPager.currentItem +1
                    }
                    Status.ERROR -> {
                        llProgressIntroActivity.visibility = View.GONE
                        Utility.snackBar(introViewPager, "Could not save your name, please try again")
                    }
                    Status.LOADING -> {
                        llProgressIntroActivity.visibility = View.VISIBLE
                        // Hides the progress text so only the indicator shows during the call.
                        pbText.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun updateAstrologerImage(onboardingRequestBean: OnboardingRequestBean) {
        viewModel.OnBoarding(onboardingRequestBean).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        llProgressIntroActivity.visibility = View.GONE
                        // The FirstLogin event carries isFirstLogin set to true and is tracked
                        // before leaving for MainActivity.
                        var bundle = mapOf<String, Boolean>(
                                "isFirstLogin" to true
                        )
                        Utility.getMixpanel().trackMap("FirstLogin",bundle)
                        startMainActivity()
                    }
                    Status.ERROR -> {
                        llProgressIntroActivity.visibility = View.GONE
                        Utility.snackBar(introViewPager, "Something went wrong, please try again")
                    }
                    Status.LOADING -> {
                        llProgressIntroActivity.visibility = View.VISIBLE
                        pbText.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun initViewModel() {
        // ViewModelProviders returns the same NeedHelpViewMode across configuration changes of
        // this activity and builds it through the factory only the first time.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService())))
                .get(NeedHelpViewMode::class.java)
    }


    // This method moves to the Main Screen
    private fun startMainActivity() {
        // Saved before MainActivity starts so that onResume and later launches skip onboarding.
        // finish removes this activity from the back stack.
        prefs.isDetailsFilled = true
        startActivity(Intent(this@IntroActivity, MainActivity::class.java))
        finish()
    }

}
