/*
 * Shows the signed-in customer's name and photo, which it reads from a login response stored as
 * JSON in Prefs, and sends each card tap to another screen, a share chooser, the store page or
 * sign-out. onResume parses the stored JSON again each time, so changes saved elsewhere appear
 * when the tab returns. Sign-out and photo upload both go through observe, which ties a resource
 * LiveData to the view lifecycle and the progress layout. A picked photo travels from the picker
 * to onActivityResult, where it is scaled and JPEG-encoded, uploaded as a base64 data URI, and the
 * server's reply is written back to Prefs.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentProfileBinding
import com.weldazo.astroveda.user.data.bean.LogOutRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.UpdateUserImageRequest
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.view.LoginActivity
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.viewModel.resourceLiveData
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Utility
import com.weldazo.astroveda.util.observeResource
import java.io.ByteArrayOutputStream
import java.io.IOException

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

private const val PICK_IMAGE = 301
private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.weldazo.astroveda"

/** The customer's profile tab: photo, name, and the wallet, share, support, about, rate and sign-out cards. */
class ProfileFragment : Fragment() {
    /**
     * Built on first use from the application instance, so it does not rely on the fragment's own
     * context.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Set in onCreateView; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileBinding
    /**
     * Each fragment instance builds its own repository on the shared apiService.
     */
    private val repository = Repository(ApiHelper(RetrofitBuilder.apiService))

    companion object {
        const val TAG = "ProfileFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the user returns from the back stack.
        prefs.lastLandedPage = "profile"
        binding.btnUpdateProfile.setOnClickListener { open(EditProfileActivity::class.java) }
        binding.constraintWallet.setOnClickListener { open(WalletViewActivity::class.java) }
        binding.constraintSupport.setOnClickListener { open(SupportActivity::class.java) }
        binding.constraintAbout.setOnClickListener { open(AboutActivity::class.java) }
        binding.constraintShare.setOnClickListener {
            // The message text ends with the store link; createChooser makes the system show the
            // app picker every time instead of reusing a default app.
            val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app: $PLAY_STORE_URL")
                .setType("text/plain")
            startActivity(Intent.createChooser(send, "Share To:"))
        }
        binding.constraintRate.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL))) }
        binding.constraintLogOut.setOnClickListener { showSignOutAlert() }
        // The chosen image comes back to onActivityResult under PICK_IMAGE.
        binding.editProfileImagee.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips this step if the host activity has no bottom navigation view.
        requireActivity().findViewById<BottomNavigationView>(R.id.bttm_nav)?.visibility = View.VISIBLE
        showProfile()
    }

    private fun showProfile() {
        // Parses the stored response fresh, so a photo saved by onActivityResult shows without
        // reloading the fragment.
        val data = loginResponse().data
        binding.txtProfileName.text = data.full_name
        // Glide ties the request to this fragment's lifecycle and shows the placeholder until the
        // image loads.
        Glide.with(this).load(data.profile_image).placeholder(R.drawable.ic_placeholder_rounded).into(binding.imgProfile)
    }

    /**
     * Parses the JSON on every call with no cache, so each caller sees whatever is stored at that
     * moment.
     */
    private fun loginResponse() = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

    private fun open(screen: Class<out Activity>) = startActivity(Intent(requireContext(), screen))

    /**
     * viewLifecycleOwner ends the observation when the view is destroyed, so the callback cannot
     * touch a stale binding.
     */
    private fun <T> observe(request: LiveData<Resource<T>>, onSuccess: (T?) -> Unit) =
        request.observeResource(viewLifecycleOwner, requireContext(), binding.llProgressBarProfile, onSuccess)

    private fun showSignOutAlert() {
        val dialog = MyCustomDialogFragment.newInstance("Sign Out?", "Are you sure you would like to sign out?", "Sign Out")
        // The handler is set before show, so the dialog already has it when the user approves.
        dialog.onApproveClick = {
            observe(resourceLiveData { repository.makeLogOut(LogOutRequestBean("logout", loginResponse().login_detail.sk)) }) {
                MainApplication.instance.basicClient.shutdown()
                Utility.logout()
                requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().apply()
                // NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot
                // return to this screen after sign-out.
                startActivity(Intent(requireContext(), LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
        dialog.show(parentFragmentManager, TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early for other request codes, for a cancelled pick, or when no Uri came back.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data?.data == null) return
        val metrics = resources.displayMetrics
        val bitmap = try {
            // Passes the display height and then the width as the bounds for the decoded bitmap.
            Utility.getBitmapFromUri(requireContext(), data.data, metrics.heightPixels, metrics.widthPixels)
        } catch (e: IOException) {
            Utility.snackBar(binding.root, "Could not read the selected image")
            return
        }
        // The bitmap is compressed in memory to JPEG at quality 90.
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val login = loginResponse()
        // The old image name is the last path segment of the current URL, for example
        // "…/img/a1.jpg" gives "a1.jpg". If there is no image, an empty string is sent.
        val request = UpdateUserImageRequest(login.login_detail.user_id, "profile", "customer_image",
            login.data.profile_image?.substringAfterLast('/') ?: "",
            "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
        observe(resourceLiveData { repository.updateUserImage(request) }) { response ->
            response?.customer_details?.let { login.data = it }
            // Saving here means later loginResponse calls, and the next onResume, see the new
            // image.
            prefs.loginResponse = Gson().toJson(login)
            showProfile()
        }
    }
}
