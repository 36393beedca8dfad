/*
 * Keeps a Repository reference but declares no state or methods.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.repository.Repository

class RechargeViewModel(private val mainRepository: Repository) : ViewModel()
