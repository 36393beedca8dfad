/*
 * Collects an e-mail address and a description through two-way binding with SupportViewModel and
 * posts them as a support request. The e-mail starts from the stored login. Submit checks that
 * both trimmed values are non-empty before building the request. The request runs through
 * resourceLiveData on a new Repository, and the block given to observeResource shows a success
 * toast and closes the screen.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.ActivitySupportBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.SupportRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.viewModel.SupportViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.user.viewModel.resourceLiveData
import com.weldazo.astroveda.util.AppConstants
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.observeResource

/** Sends a support request (e-mail and description) for a customer or an expert. */
class SupportActivity : AppCompatActivity() {
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySupportBinding = DataBindingUtil.setContentView(this, R.layout.activity_support)
        val viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(SupportViewModel::class.java)
        binding.lifecycleOwner = this
        binding.supportViewModel = viewModel
        // The e-mail is filled only when the view model has none, so text the view model kept
        // across a configuration change is not overwritten.
        if (viewModel.emailAddress.value == null) {
            // The safe calls leave the field null when the stored login parses to null or has no
            // data.
            viewModel.emailAddress.value = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)?.data?.email
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnSubmit.setOnClickListener {
            val email = viewModel.emailAddress.value?.trim() ?: ""
            val description = viewModel.description.value?.trim() ?: ""
            if (email.isEmpty() || description.isEmpty()) {
                Toast.makeText(this, AppConstants.VALIDATION_DETAILS, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val request = SupportRequestBean(AppConstants.SUPPORT_API_TYPE, email,
                if (prefs.isExpertLoggedIn) "astrologer" else AppConstants.CUSTOMER, description)
            resourceLiveData { Repository(ApiHelper(RetrofitBuilder.apiService)).makeSupportRequest(request) }
                .observeResource(this, this, binding.llProgressBar) {
                    Toast.makeText(this, AppConstants.SUPPORT_SUCCESS, Toast.LENGTH_SHORT).show()
                    finish()
                }
        }
    }
}
