package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.repository.Repository

class WalletViewModel(private val mainRepository: Repository) : ViewModel()
