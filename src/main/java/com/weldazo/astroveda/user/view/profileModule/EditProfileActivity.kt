/*
 * Lets the user edit the profile stored with the login, using two-way data binding to
 * EditProdileViewModel. onCreate reads the stored login JSON, passes it to updateValues, and wires
 * date and time pickers that write formatted text into the view model's dob and timeOfBirth. Save
 * asks the view model to validate, and the isDataValidated observer either shows a toast or calls
 * save. save sends the update, and its result block writes the returned data into the stored login
 * before closing.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.EditProfileActivityBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.viewModel.EditProdileViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.AppConstants
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.observeResource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Edits name, date, time and place of birth and gender, and saves them to the server and the stored login. */
class EditProfileActivity : AppCompatActivity() {
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    private lateinit var binding: EditProfileActivityBinding
    private lateinit var viewModel: EditProdileViewModel
    /**
     * One calendar is shared by both pickers, so each dialog opens at the last chosen value and a
     * chosen date is kept when a time is picked.
     */
    private val cal = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_profile_activity)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(EditProdileViewModel::class.java)
        binding.lifecycleOwner = this
        binding.editProfileViewModel = viewModel
        // Parsed once: save edits this same object and writes it back, so the stored login keeps
        // all fields other than data.
        val loginResponse = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        viewModel.updateValues(loginResponse)

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.editTxtDob.setOnClickListener {
            DatePickerDialog(this, { _, year, month, day ->
                cal.set(year, month, day)
                // The picker's month is zero-based, as Calendar.set expects, so no adjustment is
                // needed before formatting as dd-MM-yyyy.
                viewModel.dob.value = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.time)
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                .apply { datePicker.maxDate = Date().time }.show()
        }
        binding.editTxtTime.setOnClickListener {
            TimePickerDialog(this, { _, hour, minute ->
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                viewModel.timeOfBirth.value = SimpleDateFormat("hh:mm a", Locale.US).format(cal.time)
            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show()
        }
        binding.btnSave.setOnClickListener { viewModel.validate() }
        viewModel.isDataValidated.observe(this, Observer { valid ->
            if (valid) save(loginResponse)
            else Toast.makeText(this, AppConstants.VALIDATION_DETAILS, Toast.LENGTH_SHORT).show()
        })
    }

    private fun save(loginResponse: LoginResponseBean) {
        viewModel.makeUpdateRequest(loginResponse).observeResource(this, this, binding.llProgressBarCustomer) {
            it?.data?.let { data -> loginResponse.data = data }
            prefs.loginResponse = Gson().toJson(loginResponse)
            Toast.makeText(this, AppConstants.PROFILE_API_SUCCESS, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
