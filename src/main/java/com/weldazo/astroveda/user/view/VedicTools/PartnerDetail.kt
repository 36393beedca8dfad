/*
 * Collects the partner's name and date of birth, then opens the marriage report with the user's
 * own "dob" from the arguments plus the partner's date. Tapping the date field opens a picker. The
 * picker's listener writes the choice into the shared Calendar and formats it back into the field.
 * onResume starts a fresh one-second counter and onPause cancels it and reports the seconds to
 * analytics, so the two must stay paired.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import bolts.Task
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
/**
 * A simple [Fragment] subclass.
 * Use the [PartnerDetail.newInstance] factory method to
 * create an instance of this fragment.
 */
class PartnerDetail : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Seconds counted since the last resume. It is reset to zero each time the timer is rebuilt.
     */
    var timeSpentOnScreen : Int = 0
    /**
     * Assigned only in timeSpentCounter, which onResume calls. onPause relies on onResume having
     * run first.
     */
    lateinit var timeSpentTimer : CountDownTimer
    lateinit var obj: LoginResponseBean
    /**
     * The user's own birth date, forwarded unchanged to the report as "dob".
     */
    var dob  = ""
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }

    /**
     * Holds the last date picked. It seeds the picker, so reopening the picker shows the previous
     * choice, or the date the fragment was created before any pick.
     */
    var cal = Calendar.getInstance()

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
        return inflater.inflate(R.layout.fragment_partner_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores this page as the last one the user landed on.
        prefs.lastLandedPage="partner_detail"

        if (arguments != null){
            dob = arguments?.getString("dob").toString()
        }

        view.findViewById<EditText>(R.id.editTxtPartnerDob_).setOnClickListener {
            // Year, month and day come from cal, so the picker opens at the stored date.
            var dialog =DatePickerDialog(requireContext(), dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH))
            var newDate = dialog.getDatePicker()
            // Capping the picker at the current moment keeps future dates out of a birth date.
            newDate.maxDate = Date().getTime()

            dialog.show()
        }

        view.findViewById<AppCompatImageView>(R.id.imgBack_partner).setOnClickListener {
            Utility.updateMixPanel("Back button clicked on Partner Details page","Back Button Clicked","Partner Detail")
            requireActivity().onBackPressed()
        }

        (view.findViewById<AppCompatButton>(R.id.btnGetReportMarriagePartner)).setOnClickListener {

            // The name is checked before the date and only one toast shows per click. Only an
            // empty name is refused, so spaces pass. The name is not sent onward.
            if (view.findViewById<EditText>(R.id.editTxtPartnerName).text.toString() == "") {
                Toast.makeText(requireContext(), "Please enter your partner's name!", Toast.LENGTH_LONG)
                    .show()
            }
            else if (view.findViewById<EditText>(R.id.editTxtPartnerDob_).text.toString() == "") {
                Toast.makeText(
                    requireContext(),
                    "Please enter your partner's Date of Birth!",
                    Toast.LENGTH_LONG
                ).show()
            }
           else{
                Utility.updateMixPanel("Get Marriage Report Button clicked on Partner Details page","Get Marriage Report Clicked","Partner Detail")
                // The partner date is passed as the field's text in dd-MM-yyyy form, so picking 5
                // March 1990 sends "05-03-1990".
                val action =
                    PartnerDetailDirections.actionPartnerDetailToMarriagePredictorReport(dob,view.findViewById<EditText>(R.id.editTxtPartnerDob_).text.toString())
                view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
            }
        }

    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is. view is nullable here, so
     * nothing is written once the view is gone.
     */
    private fun updateDateInView(){
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        view?.findViewById<EditText>(R.id.editTxtPartnerDob_)?.setText(sdf.format(cal.getTime()));
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is stored as given: March
     * arrives as 2. Setting the fields one by one leaves cal's time of day untouched.
     */
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int,
                               dayOfMonth: Int) {
            cal.set(Calendar.YEAR,year);
            cal.set(Calendar.MONTH,monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            updateDateInView();
        }
    }

    /**
     * Declared inside the fragment, so this extension can only be called from here.
     */
    fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any keyboard left open when the user returns to this screen.
        view?.hideKeyboard(requireActivity().inputMethodManager)
        timeSpentCounter()
    }

    override fun onPause() {
        super.onPause()
        timeSpentTimer.cancel()
        // Sends the seconds counted since the matching onResume as a string.
        Utility.updateMixPanel("Partner Details Page Viewed", "Time Spent", timeSpentOnScreen.toString(),)
    }

    /**
     * A new timer and count start on every resume: 30 s then 20 s reports 30, then 20.
     */
    fun timeSpentCounter(){
        timeSpentOnScreen = 0
        // Long.MAX_VALUE makes the countdown run until it is cancelled. Each 1000 ms tick adds one
        // second.
        timeSpentTimer = object: CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                timeSpentOnScreen+=1
                Log.v("ChatFragment", "" + timeSpentOnScreen)
            }
            override fun onFinish() {
                Log.v("ChatFragment", "finished")
            }
        }
        timeSpentTimer.start()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PartnerDetail.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PartnerDetail().apply {
                // These keys are the ones onCreate reads back into param1 and param2. No "dob" is
                // set here.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
