/*
 * Builds the listed view models for ViewModelProvider, giving each a new Repository that wraps the
 * one ApiHelper passed to the factory. ViewModelProvider calls create with the requested class.
 * The checks run from top to bottom, and the first listed class that can stand in for the request
 * is built. A request that matches no check ends in an IllegalArgumentException.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldazo.astroveda.astrologer.viewModel.CallHistoryViewModel
import com.weldazo.astroveda.astrologer.viewModel.ChatHistoryViewModel
import com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel
import com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel
import com.weldazo.astroveda.astrologer.viewModel.ExpertsEarningsViewModel
import com.weldazo.astroveda.astrologer.viewModel.ExpertsHomeViewModel
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemViewModel

/**
 * The suppression covers the unchecked "as T" casts. Each cast holds because its branch runs only
 * after isAssignableFrom has shown that the built class is T or a subtype of T.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A request for CallViewModel::class.java passes, since a class is assignable from itself.
        // A request for any supertype of CallViewModel also passes and returns a CallViewModel, so
        // the order of checks decides which class answers such a request.
        if (modelClass.isAssignableFrom(CallViewModel::class.java)) {
            return CallViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            return ProfileViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SupportViewModel::class.java)) {
            return SupportViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(EditProdileViewModel::class.java)) {
            return EditProdileViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ExpertsHomeViewModel::class.java)) {
            return ExpertsHomeViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ExpertEditProfileViewModel::class.java)) {
            return ExpertEditProfileViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ExpertProfileViewModel::class.java)) {
            return ExpertProfileViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(CallHistoryViewModel::class.java)) {
            return CallHistoryViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ChatHistoryViewModel::class.java)) {
            return ChatHistoryViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(TwilioCallViewModel::class.java)) {
            return TwilioCallViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            return WalletViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(RechargeViewModel::class.java)) {
            return RechargeViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(HoroscopeViewModel::class.java)) {
            return HoroscopeViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ExpertsEarningsViewModel::class.java)) {
            return ExpertsEarningsViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(CreateItemViewModel::class.java)) {
            return CreateItemViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(NeedHelpViewMode::class.java)) {
            return NeedHelpViewMode(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(WealthReportViewModel::class.java)) {
            return WealthReportViewModel(Repository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(MarriagePredictorViewModel::class.java)) {
            return MarriagePredictorViewModel(Repository(apiHelper)) as T
        }

        // This line is reached only when no check above matched, for example a view model class
        // missing from the list.
        throw IllegalArgumentException("Unknown class name")
    }

}
