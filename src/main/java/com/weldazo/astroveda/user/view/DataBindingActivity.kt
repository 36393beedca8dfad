/*
 * Shows a layout bound to a hard-coded user and to click handlers, then reports each network state
 * change as a snackbar. onCreate first builds the binding, then attaches an observer to a network
 * view model's live data. The observer reads the binding's constraint view, so the binding must
 * exist before the observer is attached. A NetworkStateMonitor built from the system connectivity
 * manager reaches the view model through its factory.
 */
package com.weldazo.astroveda.user.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.ActivityDataBindingBinding
import com.weldazo.astroveda.model.bean.NetworkState
import com.weldazo.astroveda.model.bean.OtherDetails
import com.weldazo.astroveda.user.data.bean.UserBean
import com.weldazo.astroveda.util.NetworkStateMonitor
import com.weldazo.astroveda.util.NetworkViewModel
import com.weldazo.astroveda.util.NetworkViewModelFactory

class DataBindingActivity : AppCompatActivity() {
    
    lateinit var mainBinding: ActivityDataBindingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_binding)
        // Must run before setupNetworkObserver, because the snackbar callbacks read mainBinding, a
        // lateinit that would throw if still unset.
        useDataBinding()
        setupNetworkObserver()
    }

    private fun useDataBinding() {
        var userBean = UserBean(10, "Jordan", "jordan.sample@example.com")

        // Inflates the layout again through data binding and makes that hierarchy the content
        // view, so the views on screen are the binding's own.
        mainBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_data_binding
        ) as ActivityDataBindingBinding

        mainBinding.testingData = userBean

        mainBinding.onClicks = OtherDetails()

        mainBinding.root

        val textView = mainBinding.textView

        // Both beans are set before the first frame, so the pending bindings run once with this
        // second bean, and its shorter name and email are what appear.
        userBean = UserBean(10, "Jor", "jordan.sample@exa")

        mainBinding.testingData = userBean
    }

    private fun setupNetworkObserver() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkStateMonitor = NetworkStateMonitor(connectivityManager)
        // The provider is scoped to this activity, so a view model kept across a configuration
        // change is reused, and the new monitor passed to the factory is then not used.
        val viewModel: NetworkViewModel by lazy { ViewModelProviders.of(this, NetworkViewModelFactory(networkStateMonitor)).get(NetworkViewModel::class.java) }
        viewModel.getNetworkMonitorLiveData().observe(this, Observer {
            when (it) {
                NetworkState.CONNECTED -> {
                    Snackbar.make(mainBinding.constraintView, getString(R.string.network_connected), Snackbar.LENGTH_LONG).show()
                }
                NetworkState.CONNECTION_LOST -> {
                    Snackbar.make(mainBinding.constraintView, getString(R.string.network_connection_lost), Snackbar.LENGTH_LONG).show()
                }
                NetworkState.DISCONNECTED -> {
                    Snackbar.make(mainBinding.constraintView, getString(R.string.network_disconnected), Snackbar.LENGTH_LONG).show()
                }
                NetworkState.CONNECTING -> {
                    Snackbar.make(mainBinding.constraintView, getString(R.string.network_connecting), Snackbar.LENGTH_LONG).show()
                }
                else -> {
                    // Any other state value, and null if one is emitted, falls here.
                    Snackbar.make(mainBinding.constraintView, getString(R.string.network_unknown), Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }
}
