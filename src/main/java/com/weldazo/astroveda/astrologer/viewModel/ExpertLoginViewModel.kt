/*
 * Keeps the Google sign-in client that ExpertLoginActivity builds and reads back for its sign-in
 * intent.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class ExpertLoginViewModel(val googleSignInClient: GoogleSignInClient) : ViewModel()
