/*
 * Collects a name and date of birth, prefilled from the stored login response, and navigates to
 * the wealth report with both as arguments once they pass the checks. Tapping the date field opens
 * a picker capped at today; its listener writes the chosen day into the shared Calendar and
 * rewrites the field as dd-MM-yyyy. While the screen is resumed, a one-second timer counts
 * seconds, and each pause stops it and sends the count as an analytics event. The bottom
 * navigation bar is hidden while this screen is shown.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import bolts.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.inputMethodManager

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WealthMeter : Fragment() {
    /**
     * Filled from the bundle that newInstance builds.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Parsed in onViewCreated from prefs.loginResponse; being lateinit, reading it earlier throws.
     */
    lateinit var obj: LoginResponseBean
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Seconds counted by timeSpentTimer; timeSpentCounter resets it to 0.
     */
    var timeSpentOnScreen =0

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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wealth_meter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        // Gson maps the stored JSON onto LoginResponseBean, whose data.full_name and
        // data.date_of_birth prefill the form below.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        prefs.lastLandedPage = "wealth_meter"
        requireActivity()!!.findViewById<BottomNavigationView>(R.id.bttm_nav).visibility = View.GONE
        prefs.lastLandedPage = "wealth_meter"

        requireView().findViewById<EditText>(R.id.editTxtName).setText(obj.data.full_name)
        // The stored date is shown as stored; only a date picked in the dialog is formatted as
        // dd-MM-yyyy.
        requireView().findViewById<EditText>(R.id.editTxtDob_).setText(obj.data.date_of_birth)

        requireView().findViewById<AppCompatImageView>(R.id.imgBack_w).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {

                Utility.updateMixPanel("Back button clicked on Wealth Meter page","Back Button Clicked","Wealth meter")
                requireActivity()!!.onBackPressed()

            }
        })



        requireView().findViewById<EditText>(R.id.editTxtDob_)?.setOnClickListener {
            // The picker opens at cal, which holds the current date until the user picks one and
            // then the last picked date.
            DatePickerDialog(
                requireContext(), dateSetListener,
                // open the picker at the currently selected date
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // maxDate is now in milliseconds, so no future birth date can be chosen.
                datePicker.maxDate  = Date().time
            }.show()

        }


        requireView().findViewById<AppCompatButton>(R.id.btnGetReport).setOnClickListener {

            val date = requireView().findViewById<EditText>(R.id.editTxtDob_).text.toString()
            // Only an exactly empty name is rejected. The date is rejected when it is empty or a
            // single space.
            if(requireView().findViewById<EditText>(R.id.editTxtName).text.toString()==""){
                Toast.makeText(requireContext(),"Please enter your Name!",Toast.LENGTH_LONG).show()
            }else if (date == "" || date == " "){
                Toast.makeText(requireContext(),"Please enter Date of birth!",Toast.LENGTH_LONG).show()
            }else{
                Utility.updateMixPanel("Get Wealth Report Button clicked on Wealth Meter page","Get Wealth Report Clicked","Wealth Meter")
                // The date text and name become the "dob" and "name" arguments that
                // WealthMeterDirections puts in the bundle.
                val action=WealthMeterDirections.actionWealthMeterToWealthReport(date,requireView().findViewById<EditText>(R.id.editTxtName).text.toString())
                with(view){
                    this?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                }
            }
        }

    }

    /**
     * Shared by the picker and dateSetListener. Set to the current time when the fragment is
     * built, it keeps the last chosen date for the fragment's lifetime.
     */
    var cal = Calendar.getInstance()

    /**
     * monthOfYear is zero-based, like Calendar.MONTH, so it is stored as is. For example, picking
     * 5 March 1990 stores month 2, and the field shows 05-03-1990.
     */
    val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

    @SuppressLint("SimpleDateFormat")
    private fun updateDateInView() {
        val myFormat = "dd-MM-yyyy"
        // Locale.US keeps the digits of the formatted date ASCII whatever the device locale.
        requireView().findViewById<EditText>(R.id.editTxtDob_)?.setText(SimpleDateFormat(myFormat, Locale.US).format(cal.getTime()))
    }

    fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // The timer and its count restart on each resume. After 30 s, a pause and then 20 s more,
        // the second event reports 20.
        timeSpentCounter()
        res@ this.view?.hideKeyboard(requireActivity()!!.inputMethodManager)
    }

    override fun onPause() {
        super.onPause()
        // onPause always follows onResume, so the lateinit timer is set by then.
        timeSpentTimer.cancel()
        // Reports the seconds counted since the latest resume, as a string.
        Utility.updateMixPanel("Wealth Meter Page Viewed", "Time Spent",timeSpentOnScreen.toString())
    }
    lateinit var timeSpentTimer : CountDownTimer
    fun timeSpentCounter(){
        timeSpentOnScreen = 0
        // A Long.MAX_VALUE duration keeps the timer ticking until it is cancelled. Each 1000 ms
        // tick adds one, so about 45 seconds on screen reports about 45.
        timeSpentTimer = object: CountDownTimer(Long.MAX_VALUE, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                timeSpentOnScreen ++
                Log.v("ChatFragment",timeSpentOnScreen.toString())
            }

            override fun onFinish() {
                Log.v("ChatFragment","finished")
            }
        }.start()

    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WealthMeter.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WealthMeter().apply {
                // Uses the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
