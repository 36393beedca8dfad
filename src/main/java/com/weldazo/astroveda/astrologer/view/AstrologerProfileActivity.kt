/*
 * Shows the signed-in astrologer's own profile screen and runs the sign-out sequence. On create it
 * parses the stored login JSON, builds a profile request from the user id, and observes ViewModel
 * LiveData that toggles a loading overlay and pushes the fetched data into the ViewModel bound to
 * the layout. The row click handlers open other screens, share the app or open the store page.
 * Sign-out is a chain: a confirmation dialog, then a logout call, then a status update that marks
 * chat and call offline, then Google sign-out, client shutdown, clearing "app_prefs" and a fresh
 * task at LoginActivity. Each step starts only when the previous LiveData reports SUCCESS, and an
 * ERROR hides the overlay and ends the chain there.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel
import com.weldazo.astroveda.databinding.ActivityAstrologerProfileBinding
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.LogOutRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.LoginActivity
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.ReviewsAdapter
import com.weldazo.astroveda.user.view.profileModule.AboutActivity
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.SupportActivity
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener
import kotlinx.android.synthetic.main.activity_astrologer_profile.*
import java.util.Locale

class AstrologerProfileActivity : AppCompatActivity() {

    // Declare an instance of UnregistrationListener
    var registrationListener: UnregistrationListener? = UnRegistrationListener()

    /**
     * Built lazily from the application instance on first use; onCreate and onResume both read the
     * stored login JSON through it.
     */
    val prefs: Prefs? by lazy { Prefs(MainApplication.getInstance()) }
    private var adapter: ReviewsAdapter? = null
    /**
     * Assigned in onCreate, and later read by showAlert and the status update, so those may only
     * run after onCreate has parsed the login response.
     */
    lateinit var loginResponseBean: LoginResponseBean
    private lateinit var viewModel: ExpertProfileViewModel
    lateinit var binding: ActivityAstrologerProfileBinding
    lateinit var astrologerProfileRequestBean: AstrologerProfileRequestBean

    /**
     * setSupportActionBar must follow setupBinding, because the synthetic toolbar view exists only
     * after the layout has been set as content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        setupBinding()
        setSupportActionBar(toolbar)

        // Loads the animated loader into custom_loader inside llProgressBar, the overlay that
        // every observer below shows and hides.
        val requestOption = RequestOptions()

        //Loading gif with Glide
        Glide.with(this)
            .load(R.raw.loader_gif)
            .apply(requestOption)
            .into(object : DrawableImageViewTarget(llProgressBar.findViewById<AppCompatImageView>(R.id.custom_loader)) {
                // Only defers to the default target behaviour, which puts the drawable into the
                // image view.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                }
            })

        val gson = Gson()

        // Needs a login response already saved in Prefs by an earlier sign-in, since the user id
        // and session key below come from it.
        loginResponseBean = gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)

        // The request pairs the fixed action name "astrologer_by_id" with the logged-in user's id,
        // so this screen always fetches the current user's own profile.
        astrologerProfileRequestBean = AstrologerProfileRequestBean("astrologer_by_id", loginResponseBean.login_detail.user_id)

        getProfileDetailsObserver(loginResponseBean, astrologerProfileRequestBean)

    }

    private fun setupBinding() {
        // Binding reads viewModel, so initViewModel must run before this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_astrologer_profile)
        binding.lifecycleOwner = this
        binding.profileData = viewModel
        // Finishing here takes this screen off the back stack, so leaving the edit screen does not
        // return to this instance.
        btnUpdateProfile.setOnClickListener {
            val intent = Intent(this, AstrologerProfileViewActivity::class.java)
            startActivity(intent)
            finish()
        }
        // The safe calls mean that if a row view is missing from the layout, no listener is
        // attached and nothing fails.
        this.constraintShare?.setOnClickListener {
            //Share App Link
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey Check out this Great app: https://play.google.com/store/apps/details?id=com.weldazo.astroveda")
                type = "text/plain"
            }
            // A chooser makes the user pick the target app each time rather than reusing a saved
            // default.
            val shareIntent: Intent = Intent.createChooser(sendIntent, "Share To:")
            startActivity(shareIntent)
        }

        this.constraintSupport?.setOnClickListener {
            val intent = Intent(this, SupportActivity::class.java)
            startActivity(intent)
        }

        this.constraintWallet?.setOnClickListener {
            val intent = Intent(this, AstrologerEarnings::class.java)
            startActivity(intent)
        }

        // No network call happens here; the logout request is built only when the dialog's approve
        // action fires.
        this.constraintLogOut?.setOnClickListener {
            //make logout service call
            showAlert()
        }

        this.constraintRate?.setOnClickListener {
            //redirect to playstore for rating and reviews
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.weldazo.astroveda")
            )
            startActivity(intent)
        }

        imgProfileBack.setOnClickListener {
            onBackPressed()
        }

        this.constraintAbout?.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }
    }

    private fun getProfileDetailsObserver(
        loginResponseBean: LoginResponseBean,
        astrologerProfileRequestBean: AstrologerProfileRequestBean
    ) {
        // Each emission is destructured into status, data and message. LOADING shows the overlay
        // with its text hidden; SUCCESS hides it and updates the UI only when data is non-null;
        // ERROR logs the message, if any, and hides the overlay.
        viewModel.getProfileData(astrologerProfileRequestBean).observe(this, Observer {
            it?.let { (status, data, message) ->
                when (status) {
                    Status.SUCCESS -> {
                        llProgressBar.visibility = View.GONE
                        data?.let { responseBean -> updateUI(responseBean, loginResponseBean) }
                    }
                    Status.ERROR -> {
                        message?.let {
                            Log.v("profile_act", message)
                        }
                        llProgressBar.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        llProgressBar.visibility = View.VISIBLE
                        pbText.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * The fetched bean goes into the ViewModel so the bound layout refreshes, while the profile
     * image URL is taken from the stored login response instead of the fetched profile.
     */
    private fun updateUI(
        astrologerResponse: AstrologerDataBean,
        loginResponseBean: LoginResponseBean
    ) {
        viewModel.updateProfileData(astrologerResponse)
        Glide.with(this)
            .load(loginResponseBean.data.profile_image)
            .placeholder(R.drawable.ic_placeholder_rounded)
            .into(binding.imgProfile)
    }

    /**
     * The factory wraps the Retrofit service in ApiHelper; ViewModelProviders keeps the same
     * ViewModel instance for this activity across configuration changes.
     */
    fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ExpertProfileViewModel::class.java)
    }

    fun initButtons() {
    }

    /**
     * Approving builds a logout request from the session key sk in login_detail and starts the
     * sign-out chain; denying only prints to standard output.
     */
    fun showAlert() {
        val d = MyCustomDialogFragment.newInstance(
            "Sign Out?", "Are you sure you would like to sign out?",
            "Sign Out"
        )
        d.onApproveClick = {
            val logOutRequestBean =
                LogOutRequestBean("logout", loginResponseBean.login_detail.sk)
            setUpObservers(logOutRequestBean)
        }
        d.onDenyClick = {
            System.out.println("User Denied to logout!!")
        }
        val ft = fragmentManager?.beginTransaction()
        val prev =
            fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            ft?.remove(prev)
        }
        ft?.addToBackStack(null)
        // The dialog is shown through the support fragment manager under ProfileFragment.TAG.
        d.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * On SUCCESS the overlay stays visible and the next step marks the expert offline; on ERROR
     * the overlay is hidden and the user stays signed in on this screen.
     */
    fun setUpObservers(logOutRequestBean: LogOutRequestBean) {
        viewModel.authenticate(logOutRequestBean).observe(
            this,
            Observer {
                it?.let { (status, _, _) ->
                    when (status) {
                        Status.SUCCESS -> {
                            // Both flags are passed as the string "false", setting chat and call
                            // availability off before the session ends.
                            setUpAstrologerStatusUpdateObserver("false", "false")
                        }
                        Status.ERROR -> {
                            llProgressBar.visibility = View.GONE
                        }

                        Status.LOADING -> {
                            llProgressBar.visibility = View.VISIBLE
                            pbText.visibility = View.VISIBLE
                            pbText.text = "Signing Out"
                        }
                    }
                }
            }
        )
    }

    /**
     * Only SUCCESS moves on to makeLogOut; ERROR just hides the overlay, so the user stays signed
     * in here after the earlier logout call has already succeeded.
     */
    private fun setUpAstrologerStatusUpdateObserver(
        online_chat_status: String,
        online_call_status: String
    ) {
        viewModel.updateExpertStatus(
            online_chat_status,
            online_call_status,
            loginResponseBean.login_detail.user_id
        ).observe(this, Observer {
            it?.let { (status, _, _) ->
                when (status) {
                    Status.SUCCESS -> {
                        llProgressBar.visibility = View.GONE
                        makeLogOut()
                    }
                    Status.ERROR -> {
                        llProgressBar.visibility = View.GONE
                    }

                    Status.LOADING -> {
                        llProgressBar.visibility = View.VISIBLE
                        // Only the text is set here; pbText is already visible from the LOADING
                        // state of the logout step.
                        pbText.text = "Signing Out"
                    }
                }
            }
        })
    }

    /**
     * The sign-in options request an ID token and a server auth code for server_client_id plus
     * email, and a client built from them is used to sign out.
     */
    fun makeLogOut() {
        // The client is shut down only after Google sign-out succeeds, so a failed sign-out
        // leaves it running while the user stays on this screen.

        // Configure Google Sign In
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id), false)
                .requestEmail()
                .build()

        // build a GoogleSignInClient with the options specified by gso
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(baseContext, gso)
        // call sign out to clear credentials
        mGoogleSignInClient.signOut()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    MainApplication.getInstance().basicClient.shutdown()
                    // Clears every key in the "app_prefs" file; apply writes the change to disk
                    // asynchronously.
                    val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreferences?.edit()
                    editor?.clear()
                    editor?.apply()

                    llProgressBar.visibility = View.GONE
                    // Navigate to LoginActivity
                    val intent = Intent(baseContext, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK drops this activity and the rest of the back stack,
                    // so Back cannot return to the signed-in screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            })
    }

    /**
     * Returns an anonymous listener. onUnregistered does the same clear-and-navigate work as
     * makeLogOut, without the client shutdown, and onError only logs.
     */
    private fun UnRegistrationListener(): UnregistrationListener {
        return object : UnregistrationListener {
            override fun onUnregistered(accessToken: String?, fcmToken: String?) {
                val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                val editor = sharedPreferences?.edit()
                editor?.clear()
                editor?.apply()

                llProgressBar.visibility = View.GONE
                // Navigate to LoginActivity
                val intent = Intent(baseContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }

            override fun onError(
                error: RegistrationException,
                accessToken: String,
                fcmToken: String
            ) {
                // Formats with Locale.US so the error code's digits do not depend on the device
                // locale.
                val message = String.format(
                    Locale.US,
                    "Registration Error: %d, %s",
                    error.errorCode,
                    error.message
                )
                Log.e("MainActivity", message)
            }
        }
    }

    /**
     * Re-reads the stored login JSON each time the screen returns to the foreground, so the
     * profile image reflects the latest saved response; on first start this repeats the load that
     * updateUI also does.
     */
    override fun onResume() {
        super.onResume()


        val gson = Gson()

        val loginResponse = gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)

        Glide.with(this@AstrologerProfileActivity)
                    .load(loginResponse.data.profile_image)
                    .placeholder(R.drawable.ic_placeholder_rounded)
                    .into(imgProfile )

    }

}
