/*
 * Holds the support screen's e-mail and description text, which survive configuration changes with
 * the view model.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.repository.Repository

class SupportViewModel(private val mainRepository: Repository) : ViewModel() {

    val emailAddress = MutableLiveData<String>()
    val description = MutableLiveData<String>()
}
