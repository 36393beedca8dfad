/*
 * Shows a zodiac wheel with a sign title, sets the wheel to the sign for the stored profile's date
 * of birth, and opens the horoscope reading screen for the focused sign. onViewCreated first calls
 * setupView, which fills the top-level horoscopeList and horoscopeTextView that changeHoroscope
 * and the birth-date lookup then read. It then parses the saved login JSON into obj. With no date
 * of birth, it shows an update-profile dialog unless one was already shown on the same day.
 * onResume starts a one-second counter, and onPause stops it and reports the seconds to analytics.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import bolts.Task

import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.profileModule.EditProfileActivity
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.util.ChartUtility
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility
import com.weldazo.astroveda.util.WheelView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Top-level properties are shared by every instance of this fragment. They are assigned only in
 * setupView, so calling changeHoroscope before any view has been set up throws
 * UninitializedPropertyAccessException.
 */
lateinit var horoscopeTextView: TextView
lateinit var horoscopeList : List<HoroscopeClass>

class HoroscopeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    lateinit var obj: LoginResponseBean
    // This is assigned only in timeSpentCounter, so onPause's cancel relies on onResume having run
    // first.
    lateinit var timeSpentTimer:CountDownTimer
    // Counts whole seconds since the most recent onResume, because timeSpentCounter resets it to
    // zero.
    var timeSpentOnScreen=0

    companion object {
        fun changeHoroscope(index: Int) {
            // The index must lie within 0..11 of horoscopeList, the same index space that
            // zodiacSign returns.
            horoscopeTextView.text = "${horoscopeList[index].text} Horoscope"
        }

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HoroscopeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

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
        return inflater.inflate(R.layout.fragment_horoscope, container, false)
    }

    fun setupView(view: View) {
        val wheelView = view.findViewById<WheelView>(R.id.wheel_view)
        val txthoroscopename: TextView = view.findViewById(R.id.txt_horoscope_name)

        // Stored in the top-level property so the companion's changeHoroscope can update the title
        // without a fragment reference.
        horoscopeTextView = txthoroscopename
        requireView().findViewById<AppCompatImageView>(R.id.imgBack_horoscope).setOnClickListener {
            requireActivity().onBackPressed()
        }

        wheelView!!.setOnClickListener {
            Toast.makeText(
                context,
                "${wheelView.focusedIndex}",
                Toast.LENGTH_SHORT
            ).show()
        }

        // The order starts at Leo, so index 0 is Leo and index 11 is Cancer, which matches the
        // indices returned by zodiacSign.
        val titles = mutableListOf(
            HoroscopeClass("Leo", false, 0f, 0f, R.drawable.leo),
            HoroscopeClass("Virgo", false, 0f, 0f, R.drawable.virgo),
            HoroscopeClass("Libra", false, 0f, 0f, R.drawable.libra),
            HoroscopeClass("Scorpio", false, 0f, 0f, R.drawable.scorpio),
            HoroscopeClass("Sagittarius", false, 0f, 0f, R.drawable.sagittarius),
            HoroscopeClass("Capricorn", false, 0f, 0f, R.drawable.capricorn),
            HoroscopeClass("Aquarius", false, 0f, 0f, R.drawable.aquarius),
            HoroscopeClass("Pisces", false, 0f, 0f, R.drawable.pisces),
            HoroscopeClass("Aries", false, 0f, 0f, R.drawable.aries),
            HoroscopeClass("Taurus", false, 0f, 0f, R.drawable.taurus),
            HoroscopeClass("Gemini", false, 0f, 0f, R.drawable.gemini),
            HoroscopeClass("Cancer", false, 0f, 0f, R.drawable.cancer)
        )
        horoscopeList = titles
        wheelView.titles = titles
        // The initial title comes from the cached horoscope list, so that cache must be non-null
        // here. It is replaced in onViewCreated when a date of birth is known.
        horoscopeTextView.setText(ChartUtility.getStringForCurrentMoonSign(Utility.getCachedHoroscopeList()!!))


        requireView().findViewById<AppCompatButton>(R.id.btn_view_horoscope).apply {
            visibility = View.VISIBLE
            val textview=requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txt_new_horoscope)
            textview.visibility=View.VISIBLE
            val list= listOf(30, 60, 90)
            setOnClickListener {
                Log.v("random_nmber","Random number is "+list.random())
                // obj is only read inside this listener. It runs after onViewCreated has assigned
                // obj, even though setupView runs before that assignment.
                Utility.updateMixPanel("Read Today's Horoscope Button Clicked",horoscopeList[wheelView.focusedIndex].text,true)
                val intent=Intent(activity,HoroscopeView_::class.java)
                intent.putExtra("date",obj.data.date_of_birth)
                intent.putExtra("star_sign", horoscopeList[wheelView.focusedIndex].text)
                startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs.lastLandedPage="horoscope"
        setupView(view)
       val gson=Gson()
        // The stored login response must parse into a LoginResponseBean, because every later read
        // of obj.data depends on it.
        obj=gson.fromJson(prefs.loginResponse,LoginResponseBean::class.java)
        try {
            // An empty, single-space or null date of birth takes the popup path instead of
            // preselecting a sign.
            if (obj.data.date_of_birth==null || obj.data.date_of_birth==""||obj.data.date_of_birth==" "){
                Utility.updateMixPanel("Horoscope Pop-Up Viewed","Viewed",true)
                //Check date of saved preferences
                val dNow = Date()
                // This pattern must match the one in showAlert, because the two formatted strings
                // are compared as plain text.
                val ft = SimpleDateFormat("dd/M/yyyy")
                val datenow: String = ft.format(dNow)
                // The popup is skipped when today's string equals the date showAlert last saved,
                // which limits it to once per calendar day.
                if (prefs.lastPopup!="" && datenow==prefs.lastPopup){
                    return
                }
                showAlert()
            }else{
                // If parsing fails, day and month are "ex". toInt below then throws
                // NumberFormatException, the catch absorbs it, and the wheel keeps its default
                // focus.
                val dayMonth=returnDayMonth(obj.data.date_of_birth)
                var day =dayMonth.day
                var month=dayMonth.month
                // Only the single-digit days "01".."09" are stripped, so removing every "0"
                // removes just the leading one. For example, "07" becomes "7", while "10" and "20"
                // stay as they are.
                if (day=="01"||day=="02"||day=="03"||day=="04"||day=="05"||day=="06"||day=="07"||day=="08"||day=="09"){
                    day=day.replace("0","")
                }
                if (month=="01"||month=="02"||month=="03"||month=="04"||month=="05"||month=="06"||month=="07"||month=="08"||month=="09"){
                    month=month.replace("0","")
                }
                val wheelView = requireView().findViewById<WheelView>(R.id.wheel_view)
                // For example, day 5 of month 3 is below the cutoff of 21, so the index is 7,
                // which is Pisces in the list.
                wheelView.focusedIndex=zodiacSign(day.toInt(),month.toInt())
                horoscopeTextView.text = "${horoscopeList[wheelView.focusedIndex].text} Horoscope"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Parses a day-month-year string with dashes and reformats it into a two-digit day and month.
    // For example, a day of 15 in August gives "15" and "08". Any parse error returns the "ex"
    // pair instead of throwing.
    private fun returnDayMonth(date:String):DayMonth{
        try {
            val dob = date
            val inputFormatter = SimpleDateFormat("dd-MM-yyyy")
            val dates = inputFormatter.parse(dob)
            val dfDay = SimpleDateFormat("dd")
            val day = dfDay.format(dates)
            val dfMonth = SimpleDateFormat("MM")
            val month = dfMonth.format(dates)
            return DayMonth(day,month)
        }catch (e:Exception){
            e.printStackTrace()
            return DayMonth("ex","ex");
        }

    }
    data class DayMonth(val day:String,val month:String)

    // Maps a birth day and month to the sign's index in the horoscope list (Leo = 0)
    private fun zodiacSign(day: Int, month: Int): Int {
        /**
         * Each month has one cutoff day: days before it give the earlier sign and days on or after
         * it give the next. For example, month 8 with day 23 returns 1, which is Virgo.
         */
        when (month) {
            12 -> return if (day < 22) 4 else 5
            1 -> return if (day < 20) 5 else 6
            2 -> return if (day < 19) 6 else 7
            3 -> return if (day < 21) 7 else 8
            4 -> return if (day < 20) 8 else 9
            5 -> return if (day < 21) 9 else 10
            6 -> return if (day < 21) 10 else 11
            7 -> return if (day < 23) 11 else 0
            8 -> return if (day < 23) 0 else 1
            9 -> return if (day < 23) 1 else 2
            10 -> return if (day < 23) 2 else 3
            11 -> return if (day < 22) 3 else 4
        }
        /**
         * A month outside 1..12 falls through to 0, which is Leo.
         */
        return 0
    }

    private fun showAlert() {
        val dNow = Date()
        val ft = SimpleDateFormat("dd/M/yyyy")
        val datenow: String = ft.format(dNow)
        // Today's date is saved before the dialog is shown, so onViewCreated suppresses the popup
        // for the rest of the day whichever button is pressed.
        prefs.lastPopup=datenow
        val mDialog=HoroscopeDialogFragment.newInstance("Get Personalised\nHoroscopes!","Update your Date of Birth to get\npersonalised horoscopes without having to\nsearch for it daily","Update Now")
        // The confirm callback logs the click and opens EditProfileActivity so the user can enter
        // a date of birth.
        mDialog.txtOkay={
            Utility.updateMixPanel("Update profile clicked on Horoscope Popup","Clicked",true)
            val edintent=Intent(activity,EditProfileActivity::class.java)
            startActivity(edintent)
        }
        mDialog.txtDismiss={
            Utility.updateMixPanel("Cross Button clicked on Horoscope Popup","Clicked",true)
            System.out.println("User denied to update profile")
        }
        val fm = fragmentManager
        var fragTransaction = fm?.beginTransaction()
        // Any fragment already shown under the ProfileFragment tag is removed first, so this
        // dialog replaces it rather than stacking on top.
        val prev = fm?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            fragTransaction?.remove(prev)
        }
        fragTransaction?.addToBackStack(null)

        // The fragment must be attached, because with a null fragmentManager the transaction is
        // null and this line throws.
        mDialog.show(fragTransaction!!, ProfileFragment.TAG)
    }

    override fun onResume() {
        super.onResume()
        timeSpentCounter()

        Log.v("HoroscopeFragment","onResume")

    }

    override fun onPause() {
        super.onPause()
        timeSpentTimer.cancel()
        // Reports the seconds counted since the matching onResume.
        Utility.updateMixPanel("Horoscope Page Viewed","Time Spent",timeSpentOnScreen.toString())
        Log.v("HoroscopeFragment","onPause"+timeSpentOnScreen.toString())
    }

    fun timeSpentCounter(){
        timeSpentOnScreen=0
        // The duration is Long.MAX_VALUE milliseconds, so onFinish is effectively never reached.
        // The timer ticks once per 1000 ms, and each tick adds one second.
        timeSpentTimer=object:CountDownTimer(9223372036854775807,1000){
            override fun onTick(p0: Long) {
                Task.delay(100)
                timeSpentOnScreen++
                Log.v("HoroscopeFragment",timeSpentOnScreen.toString())
            }

            override fun onFinish() {
                Log.v("HoroscopeFragment","finished")
            }

        }
        timeSpentTimer.start()
    }

}
