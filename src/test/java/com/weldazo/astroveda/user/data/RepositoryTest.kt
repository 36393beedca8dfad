/*
 * Drives the network layer against the shared in-process backend. A social sign-in is sent twice
 * to check that the customer is created only on the first call and found again on the second. A
 * referral install sent through Repository must then appear in the backend's own install records.
 */
package com.weldazo.astroveda.user.data

import backend.BackendServer
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    private val server = BackendServer.shared()
    /**
     * Both tests use the same Retrofit service, and Repository wraps this helper rather than
     * building its own.
     */
    private val apiHelper = ApiHelper(RetrofitBuilder.apiService)

    @Test
    fun signInCreatesTheCustomerOnceAndFindsItAgain() = runBlocking {
        val request = LoginRequestBean(
            "google", "1001", "android", "customer", "asha.test@mail.example", "9876500000", "asha",
            "Asha Test", "", "female", "", "token-1", "device-1", ""
        )
        // The app signs in through ApiHelper (LoginViewModel.authenticate); Repository has no sign-in method.
        val first = apiHelper.authenticate(request)
        // The first call creates the customer, so the flag is set and the login detail's user_id
        // is the new record's key.
        assertTrue(first.first_time_login)
        assertEquals("asha.test@mail.example", first.data.email)
        assertEquals(first.data.sk, first.login_detail.user_id)
        val second = apiHelper.authenticate(request)
        // On the same request again, the backend must find the existing customer rather than make
        // a second one, so the key matches.
        assertFalse(second.first_time_login)
        assertEquals(first.data.sk, second.data.sk)
    }

    @Test
    fun referralInstallIsRecorded() = runBlocking {
        val response = Repository(apiHelper)
            .ReferralInstall(ReferralInstallRequestBean("install_referral", "install_referral_summer", "android"))
        assertEquals(200, response.statusCode)
        // Checks the backend's stored row directly, not just the HTTP status.
        assertTrue(server.referralInstalls().any { it["referral_name"].asString == "install_referral_summer" && it["device"].asString == "android" })
    }
}
