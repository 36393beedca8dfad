/*
 * Shows the horoscope screen as a fragment that inflates fragment_horoscope_view and keeps two
 * optional strings. newInstance stores them in the arguments bundle, and onCreate reads them back
 * into param1 and param2, which stay null when no arguments were set.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weldazo.astroveda.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HoroscopeView : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments are kept when the system re-creates the fragment, so reading them
        // here restores both values after that happens.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_horoscope_view, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                HoroscopeView().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
