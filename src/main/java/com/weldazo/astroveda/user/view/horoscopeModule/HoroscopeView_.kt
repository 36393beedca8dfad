/*
 * Shows the horoscope text for one star sign: first the sign from the "star_sign" extra, then any
 * sign picked from the list. onCreate builds the view model on the shared Retrofit service, fills
 * a hidden sign list from the cached horoscope list, shows today's date and makes the first
 * request. Each pick from the list hides the list and calls loadHoroscope again. loadHoroscope
 * puts the sign in the title and requests it with the unchanged "date" extra, so the date shown
 * and the date requested can differ.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.ActivityHoroscopeViewBinding
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.HoroscopeListAdapter
import com.weldazo.astroveda.user.viewModel.HoroscopeViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Utility
import com.weldazo.astroveda.util.observeResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's horoscope for the sign picked on the wheel ("star_sign"), with a sign picker; the "date" extra is sent as given. */
class HoroscopeView_ : AppCompatActivity() {
    private lateinit var binding: ActivityHoroscopeViewBinding
    private lateinit var viewModel: HoroscopeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_horoscope_view_)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(HoroscopeViewModel::class.java)
        val starSign = intent.getStringExtra("star_sign") ?: ""
        // When no cached list exists, the picker offers only the sign that opened the screen.
        val signs = Utility.getCachedHoroscopeList()?.map { it.text } ?: listOf(starSign)
        val adapter = HoroscopeListAdapter(ArrayList(signs), starSign)
        adapter.onItemClick = { sign ->
            binding.rvHoroscopeList.visibility = View.GONE
            loadHoroscope(sign)
        }
        binding.rvHoroscopeList.layoutManager = LinearLayoutManager(this)
        binding.rvHoroscopeList.adapter = adapter
        binding.rvHoroscopeList.visibility = View.GONE
        binding.relativeUPI.setOnClickListener {
            binding.rvHoroscopeList.visibility =
                if (binding.rvHoroscopeList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
        // The header shows the device's current day as two-digit day, short US month name and
        // four-digit year; it is not the date sent with the request.
        binding.tvDate.text = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date())
        loadHoroscope(starSign)
    }

    private fun loadHoroscope(starSign: String) {
        binding.txtHoroscope.text = starSign
        binding.horoscopeProgress.visibility = View.VISIBLE
        viewModel.getHoroscope("horoscope", intent.getStringExtra("date"), starSign)
            .observeResource(this, this, binding.horoscopeProgress) {
                // The text comes from the first entry of horoscope_data; a missing or empty list
                // leaves the description null.
                binding.tvHoroscopeDescription.text = it?.horoscope_data?.firstOrNull()?.description
            }
    }
}
