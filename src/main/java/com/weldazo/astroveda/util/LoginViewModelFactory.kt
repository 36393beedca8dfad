package com.weldazo.astroveda.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.weldazo.astroveda.user.viewModel.LoginViewModel

class LoginViewModelFactory(private val googleSignInClient: GoogleSignInClient) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(googleSignInClient) as T
}
