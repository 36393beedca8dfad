/*
 * Greets the user by showing their full name, read from the login JSON kept in prefs, in an
 * editable text field. onCreateView parses the stored login response and fills the field. onResume
 * hides the activity's logo and shows the activity's edit button. A private helper can build the
 * edit-profile view model and replace the activity's content with the data-bound edit-profile
 * layout.
 */
package com.weldazo.astroveda.user.view.introModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.EditProfileActivityBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.viewModel.EditProdileViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class WelcomeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var viewModel: EditProdileViewModel
    val prefs by lazy { Prefs(MainApplication.instance) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)
        var loginResponse = prefs.loginResponse
        var loginResponseBean =
            Gson().fromJson(loginResponse, LoginResponseBean::class.java) as LoginResponseBean
        // The safe calls pass null when the data or the name is missing, which leaves the field
        // empty; otherwise capitalize upper-cases only the first letter, so "abc def" becomes "Abc
        // def".
        view.findViewById<EditText>(R.id.txtProfileName).setText(loginResponseBean?.data?.full_name?.capitalize())

        return view
    }

    /**
     * The view model is created first so it can be assigned to the binding, and the binding gets
     * this fragment as lifecycle owner so bound observable data can update the views; the bean
     * must be non-null, since the !! throws NullPointerException otherwise.
     */
    private fun initViewModel(loginResponseBean: LoginResponseBean?) {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(EditProdileViewModel::class.java)
        // setContentView replaces the whole activity layout, not just this fragment's view.
        val binding: EditProfileActivityBinding =
            DataBindingUtil.setContentView(requireActivity(), R.layout.edit_profile_activity)
        binding.lifecycleOwner = this
        binding.editProfileViewModel = viewModel
        viewModel.updateValues(loginResponseBean!!)
    }

    override fun onResume() {
        super.onResume()
        // Undoes the visibility that SelectionFragment gives this logo, and makes the activity's
        // edit button visible while this screen is resumed.
        activity?.findViewById<AppCompatImageView>(R.id.ic_astroveda_logo)?.visibility=View.GONE
        activity?.findViewById<AppCompatImageButton>(R.id.img_edit)?.visibility=View.VISIBLE

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
