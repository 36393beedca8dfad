/*
 * Home tab fragment that wires six buttons to navigation actions and runs one version check each
 * time its view is created. The version check runs the request on the IO dispatcher through a
 * liveData block and turns any failure into null. The result is observed on the view's lifecycle.
 * A response may fill the banner pager and may open an update dialog. That happens when its
 * version parses as newer than the installed version name, and the dialog's dismiss handler closes
 * the activity when the update is forced.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.weldazo.astroveda.BuildConfig
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.VersionCheckResponseBean
import com.weldazo.astroveda.user.data.bean.VesionCheckRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.SliderAdapter
import com.weldazo.astroveda.util.SliderItem
import kotlinx.coroutines.Dispatchers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** Home tab: banners and the update prompt from the version check, and shortcuts to the tools and astrologer lists. */
class HomeFragment : Fragment() {
    /**
     * Built on first use, in onResume, from the application-wide instance.
     */
    private val prefs by lazy { Prefs(MainApplication.instance) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds the NavController from the root view when the button is clicked, not when the
        // listener is set, so it acts on the current navigation state.
        fun link(id: Int, directions: NavDirections) =
            view.findViewById<View>(id).setOnClickListener { Navigation.findNavController(view).navigate(directions) }
        link(R.id.btnHomeCall, HomeFragmentDirections.actionHomeToAstrologersCallFragment())
        link(R.id.btnHomeChat, HomeFragmentDirections.actionHomeToAstrologersChatFragment())
        link(R.id.btnHomeHoroscope, HomeFragmentDirections.actionHomeToHoroscope())
        link(R.id.btnHomeInsights, HomeFragmentDirections.actionHomeToDailyInsights())
        link(R.id.btnHomeMarriage, HomeFragmentDirections.actionHomeToMarriagePredictor())
        link(R.id.btnHomeWealth, HomeFragmentDirections.actionHomeToWealthMeter())
        checkVersion(view)
    }

    override fun onResume() {
        super.onResume()
        // Stored on every resume, so the value names the last screen shown even after a return
        // from another screen.
        prefs.lastLandedPage = "home"
    }

    private fun checkVersion(view: View) {
        // Each call builds a new Repository and runs the request on IO. Any exception is emitted
        // as null, which the observer ignores, so a failed check shows nothing.
        liveData(Dispatchers.IO) {
            emit(try {
                Repository(ApiHelper(RetrofitBuilder.apiService)).versionCheck(VesionCheckRequestBean("version_check"))
            } catch (e: Exception) {
                null
            })
        }.observe(viewLifecycleOwner, Observer<VersionCheckResponseBean?> { response ->
            if (response == null) return@Observer
            // A missing banner list counts as empty. The pager is made visible only in the branch
            // below, so with no banners it keeps its layout visibility.
            val banners = response.banner_details.orEmpty().map { SliderItem(it.screen_url, it.image) }
            if (banners.isNotEmpty()) {
                val adapter = SliderAdapter(requireContext(), view)
                view.findViewById<ViewPager>(R.id.homeBannerPager).apply { this.adapter = adapter; visibility = View.VISIBLE }
                adapter.renewItems(banners.toMutableList())
            }
            // Only a present version string is compared. Whether the update is forced is read from
            // the same details object.
            val latest = response.app_version_details?.app_version
            if (latest != null && isNewer(latest, BuildConfig.VERSION_NAME)) {
                showUpdateDialog(response.app_version_details.force_update)
            }
        })
    }

    /**
     * Compares dot-separated parts as numbers, with missing or non-numeric parts counted as 0, and
     * the first differing part decides. Example: "1.10" against "1.9" gives [1,10] and [1,9], and
     * 10−9>0 gives true. "1.2" against "1.2.0" never differs, so the result is false.
     */
    private fun isNewer(version: String, current: String): Boolean {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    private fun showUpdateDialog(forceUpdate: Boolean) {
        val dialog = UpdateFragmentDialog.newInstance()
        // Opens the app's Play Store page by using this app's own package name.
        dialog.txtOkay = {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)))
        }
        // With a forced update, dismissing ends the activity, so the user cannot go on without
        // updating.
        dialog.txtDismiss = { if (forceUpdate) requireActivity().finish() else dialog.dismiss() }
        dialog.show(childFragmentManager, UpdateFragmentDialog::class.java.simpleName)
    }
}
