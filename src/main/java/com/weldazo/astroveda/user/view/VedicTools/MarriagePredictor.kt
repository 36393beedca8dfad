/*
 * Collects name, gender and date of birth for a marriage report and routes the user onward. On
 * view creation it hides the bottom navigation and reads the stored login response from Prefs to
 * prefill the name, date and gender. It also wires a date picker, a partner yes/no group and a
 * gender group that update the havePartner and gender fields. The submit button checks that name,
 * gender and date are filled. It then navigates to the partner detail screen when havePartner is
 * true, or straight to the report with an empty second argument. Between onResume and onPause a
 * countdown timer counts seconds on screen, and onPause passes that count to
 * Utility.updateMixPanel.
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
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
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

class MarriagePredictor : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Starts true, so submitting without touching the partner group goes to the partner detail
     * screen.
     */
    var havePartner: Boolean = true
    /**
     * Empty means no gender chosen; submit refuses to continue while it stays empty.
     */
    var gender: String = ""
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }


    /**
     * Filled in onViewCreated from the JSON in prefs.loginResponse; any use before that throws.
     */
    lateinit var obj: LoginResponseBean

    lateinit var timeSpentTimer: CountDownTimer
    /**
     * Number of timer ticks, about one per second, since the last onResume.
     */
    var timeSpentOnScreen = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_marriage_predictor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<BottomNavigationView>(R.id.bttm_nav).visibility =
            View.GONE

        prefs.lastLandedPage = "marriage_predictor"
        view.hideKeyboard(requireActivity().inputMethodManager)

        // Parsed on every view creation, so the prefilled values follow whatever login response is
        // stored at that moment.
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        requireView().findViewById<EditText>(R.id.editTxtName).setText(obj.data.full_name)
        requireView().findViewById<EditText>(R.id.editTxtDob_).setText(obj.data.date_of_birth)

        // The picker opens at cal's current fields: the present date at first, then the last date
        // the user picked.
        requireView().findViewById<EditText>(R.id.editTxtDob_)?.setOnClickListener {
            val datePicker =
                DatePickerDialog(
                    requireContext(), dateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )

            // Date picker dialog for date of birth
            // no dates after today
            val datePickerView = datePicker.datePicker
            // Capping at the current time stops future dates from being chosen.
            datePickerView.maxDate = Date().time
            datePicker.show()
        }

        val havePartnerRadio =
            requireView().findViewById<RadioGroup>(R.id.radioPartner)

        // i is the id of the checked button. Only the exact label "Yes" keeps havePartner true;
        // any other label sets it false and relabels the submit button for the direct report.
        havePartnerRadio.setOnCheckedChangeListener { _, i ->
            val radio: RadioButton = view.findViewById(i)
            if (radio.text.equals("Yes")) {
                havePartner = true
                requireView().findViewById<AppCompatButton>(R.id.btnGetReportMarriage).text =
                    "Next"
            } else {
                havePartner = false
                requireView().findViewById<AppCompatButton>(R.id.btnGetReportMarriage).text =
                    "Get Marriage Report"
            }
        }


        // This runs before the gender listener is attached, so it only marks the button and leaves
        // gender empty.
        if (obj.data?.gender.equals("male")) {
            requireView().findViewById<RadioButton>(R.id.radioBtnMale).isChecked = true
        } else if (obj.data?.gender.equals("female")) {
            requireView().findViewById<RadioButton>(R.id.radioBtnFemale).isChecked = true
        }

        requireView().findViewById<RadioGroup>(R.id.radioGender)
            .setOnCheckedChangeListener { _, i ->
                val radio: RadioButton = view.findViewById(i)
                if (radio.text.equals("Male")) {
                    gender = "male"
                } else {
                    gender = "female"
                }
            }


        // Gender is assigned here directly because re-checking an already checked button does not
        // fire the group's listener. A stored gender other than "male" or "female" leaves nothing
        // checked, so the user must pick one.
        if (obj.data?.gender.equals("male")) {
            requireView().findViewById<RadioButton>(R.id.radioBtnMale).isChecked = true
            gender = "male"
        } else if (obj?.data?.gender.equals("female")) {
            requireView().findViewById<RadioButton>(R.id.radioBtnFemale).isChecked = true
            gender = "female"
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgBack_predictor)
            .setOnClickListener {
                Utility.updateMixPanel(
                    "Back button clicked on Marriage Predictor page",
                    "Back Button Clicked", "Marriage Predictor"
                )
                requireActivity().onBackPressed()
            }

        // Checks run in order (name, gender, date of birth), and the first empty one shows a toast
        // and stops. The date counts as empty only when it is "" or a single space.
        requireView().findViewById<AppCompatButton>(R.id.btnGetReportMarriage).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.editTxtName).text.toString().equals("")) {
                Toast.makeText(
                    requireContext(), "Please enter your name!",
                    Toast.LENGTH_LONG
                ).show()
            } else if (gender.equals("")) {
                Toast.makeText(requireContext(), "Please select your gender!", Toast.LENGTH_LONG)
                    .show()
            } else if (requireView().findViewById<EditText>(R.id.editTxtDob_).text.toString()
                    .equals("") || requireView().findViewById<EditText>(R.id.editTxtDob_).text.toString()
                    .equals(" ")
            ) {
                Toast.makeText(
                    requireContext(), "Please enter your Date of Birth!",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (havePartner) {
                    Utility.updateMixPanel(
                        "Next button clicked on Marriage Predictor page",
                        "Next Button Clicked", "Marriage Predictor"
                    )
                    // The date of birth text is the only argument passed on to the partner detail
                    // screen.
                    val action =
                        MarriagePredictorDirections.actionMarriagePredictorToPartnerDetail(
                            requireView().findViewById<EditText>(R.id.editTxtDob_).text.toString(),
                        )
                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                } else {
                    // Without a partner, the report screen gets the date of birth and an empty
                    // string as its second argument.
                    val action =
                        (MarriagePredictorDirections.actionMarriagePredictorToMarriagePredictorReport(
                            requireView().findViewById<EditText>(R.id.editTxtDob_).text.toString(),
                            ""
                        ))
                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                }
            }
        }
    }

    /**
     * Shared between the picker and its listener; it holds the last chosen date between dialog
     * openings.
     */
    var cal = Calendar.getInstance()
    /**
     * monthOfYear uses the same zero-based numbering as Calendar.MONTH, so it is stored unchanged.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }

    private fun updateDateInView() {
        // Writes the same day-month-year pattern that the prefilled date is expected to use, in
        // Locale.US digits.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        requireView().findViewById<EditText>(R.id.editTxtDob_)?.setText(format.format(cal.time))
    }



    override fun onPause() {
        super.onPause()
        // onResume runs before onPause in the fragment lifecycle, so the timer has been created by
        // the time this cancels it.
        timeSpentTimer.cancel()
        Utility.updateMixPanel("Marriage Predictor Page Viewed", "Time Spent","${timeSpentOnScreen.toString()}")
    }

    override fun onResume() {
        super.onResume()
        view?.let { it.hideKeyboard(requireActivity().inputMethodManager) }
        timeSpentCounter()
    }

    fun timeSpentCounter() {
        // Reset on each resume, so every onPause reports only the latest visible span, not a
        // running total.
        timeSpentOnScreen = 0
        // A Long.MAX_VALUE duration means the countdown never reaches onFinish in practice; each
        // 1000 ms tick adds one to the counter.
        timeSpentTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                timeSpentOnScreen++
                Log.v("ChatFragment", timeSpentOnScreen.toString())
            }

            override fun onFinish() {
                Log.v("ChatFragment", "finished")
            }
        }
        timeSpentTimer.start()
    }

    /**
     * Hides the soft keyboard for the window this view is attached to; flag 0 requests no special
     * hide behaviour.
     */
    fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MarriagePredictor.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MarriagePredictor().apply {
                // The keys match the ones onCreate reads back into param1 and param2.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
