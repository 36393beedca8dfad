/*
 * Wraps two repository calls, transaction history and refund, as LiveData for a screen to observe.
 * Each method returns a new liveData builder that runs its repository call on the IO dispatcher.
 * It emits exactly one Resource: success holding the returned bean, or error holding the exception
 * message with null data.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.user.data.bean.RefundResponseBean
import com.weldazo.astroveda.user.data.bean.TransactionHistoryRequestBean
import com.weldazo.astroveda.user.data.bean.TransactionHistoryResponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

class ExpertsEarningsViewModel constructor(private val mainRepository: Repository) :
    ViewModel() {

    fun getAstrologerTransactionHistory(transactionHistoryRequestBean: TransactionHistoryRequestBean): LiveData<Resource<TransactionHistoryResponseBean>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.success(data = mainRepository.getTransactionHistory(transactionHistoryRequestBean)))
            } catch (exception: Exception) {
                // When the exception carries no message, the fixed text is used, so observers
                // always get a non-null message.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }

    //For Refund
    fun refundAPI(
        apiType: String,
        customer_id: String,
        wallet_id: String,
        astrologer_id: String,
        tracking_id: String
    ): LiveData<Resource<RefundResponseBean>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.success(data = mainRepository.refundAPI(apiType, customer_id, wallet_id, astrologer_id, tracking_id)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }



}
