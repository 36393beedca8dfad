/*
 * Starts the data-binding screen and checks that it shows the connected message. It then reports
 * loss of the active network to every connectivity callback the screen registered and expects the
 * lost-connection message.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    /**
     * Obtains the shared backend when the test class is created; nothing else in this class uses
     * it.
     */
    init { BackendServer.shared() }

    @Test
    fun theScreenTellsWhenTheConnectionIsLost() {
        val app = RuntimeEnvironment.getApplication()
        val screen = AppStart.start(Intent(app, DataBindingActivity::class.java)).get()
        AppStart.settle()
        // Compares against string resources, so the check follows whatever text those resources
        // hold.
        fun shows(text: Int) = AppStart.visibleTexts(screen.window.decorView).contains(app.getString(text))
        assertTrue(shows(R.string.network_connected))

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // Robolectric's shadow keeps the registered callbacks, and calling onLost on each one
        // reproduces what the system sends on a disconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        AppStart.settle()

        assertTrue(shows(R.string.network_connection_lost))
    }
}
