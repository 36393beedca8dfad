/*
 * Lets the user pick areas of concern by toggling five bubble buttons (love, business, career,
 * health and marriage), and keeps the picks in the shared preferences as helpNeeded. Each bubble
 * pairs a boolean field with an entry in areaOfConcernList. A click flips the flag, adds or
 * removes the topic, swaps the background drawable, and then writes the whole list's toString form
 * to prefs. onCreate resets the stored value before any view exists, so each new fragment instance
 * starts from an empty list. The activity's logo is shown while this screen is up and acts as a
 * back button.
 */
package com.weldazo.astroveda.user.view.introModule

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility
import kotlinx.android.synthetic.main.fragment_selection.view.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SelectionFragment : Fragment() {

    /**
     * Filled in onCreate from the arguments bundle, under the keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * One flag per bubble, true exactly while that topic is in areaOfConcernList and the bubble
     * shows the selected drawable; the click handlers read it to choose between add and remove,
     * which keeps each topic in the list at most once.
     */
    var love_selected = false
    var business_selected = false
    var career_selected = false
    var health_selected = false
    var marriage_selected = false
    /**
     * Built on first use from the application instance, so it does not depend on the fragment
     * being attached to a context.
     */
    val prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Holds the selected topics in the order they were clicked; its toString output, such as
     * "[love, career]", is the string stored in prefs.helpNeeded.
     */
    val areaOfConcernList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // A new instance starts with no bubble selected, so the stored topics start empty too.
        prefs.helpNeeded = areaOfConcernList.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_selection, container, false)

        // The logo lives in the hosting activity, not in this layout; here it is made visible and
        // turned into a back button.
        activity?.findViewById<AppCompatImageView>(R.id.ic_astroveda_logo)?.visibility=View.VISIBLE
        activity?.findViewById<AppCompatImageView>(R.id.ic_astroveda_logo)?.setOnClickListener {
            activity?.onBackPressed()
        }

        var loginResponse = prefs.loginResponse
        var loginResponseBean =
            Gson().fromJson(loginResponse, LoginResponseBean::class.java) as LoginResponseBean

        // Toggle for the love topic; the four handlers below follow the same steps with their own
        // flag, topic string and button.
        view.btnLoveBubble.setOnClickListener {

            if (love_selected){
                // The analytics event is sent before the list changes, so it carries the value
                // stored by the previous click, e.g. "[]" on the very first selection; the else
                // branch does the same.
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                love_selected=false
                areaOfConcernList.remove("love")
                view.btnLoveBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_background)
            }
            else{
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                love_selected=true
                areaOfConcernList.add("love")
                view.btnLoveBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_selected)
            }
            // Worked example: select love, then career, then deselect love, and the stored value
            // goes "[love]", "[love, career]", "[career]".
            prefs.helpNeeded = areaOfConcernList.toString()
            Log.v("area_concern_list","" + prefs.helpNeeded)

        }

        view.btnBusinessBubble.setOnClickListener {

            if (business_selected){
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                business_selected=false
                areaOfConcernList.remove("business")
                view.btnBusinessBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_background)
            }
            else{
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                business_selected=true
                areaOfConcernList.add("business")
                view.btnBusinessBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_selected)
            }
            prefs.helpNeeded = areaOfConcernList.toString()
            Log.v("area_concern_list","" + prefs.helpNeeded)

        }

        view.btnCareerBubble.setOnClickListener {

            if (career_selected){
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                career_selected=false
                areaOfConcernList.remove("career")
                view.btnCareerBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_background)
            }
            else{
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                career_selected=true
                areaOfConcernList.add("career")
                view.btnCareerBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_selected)
            }
            prefs.helpNeeded = areaOfConcernList.toString()
            Log.v("area_concern_list","" + prefs.helpNeeded)

        }

        view.btnHealthBubble.setOnClickListener {

            if (health_selected){
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                health_selected=false
                areaOfConcernList.remove("health")
                view.btnHealthBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_background)
            }
            else{
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                health_selected=true
                areaOfConcernList.add("health")
                view.btnHealthBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_selected)
            }
            prefs.helpNeeded = areaOfConcernList.toString()
            Log.v("area_concern_list","" + prefs.helpNeeded)

        }

        // Marriage toggle; as with the others, the stored string reflects the list after this
        // click, while the analytics call saw the list before it.
        view.btnMarriageBubble.setOnClickListener {

            if (marriage_selected){
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                marriage_selected=false
                areaOfConcernList.remove("marriage")
                view.btnMarriageBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_background)
            }
            else{
                Utility.updateMixPanel("Button clicked on Area of Interest page", "Area of Interest", prefs.helpNeeded)

                marriage_selected=true
                areaOfConcernList.add("marriage")
                view.btnMarriageBubble.background=ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_selected)
            }
            prefs.helpNeeded = areaOfConcernList.toString()
            Log.v("area_concern_list","" + prefs.helpNeeded)

        }

        return view
    }

    /**
     * Shown again on every resume because WelcomeFragment hides the same logo in its own onResume;
     * coming back to this screen could otherwise leave it hidden.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<AppCompatImageView>(R.id.ic_astroveda_logo)?.visibility=View.VISIBLE

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SelectionFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SelectionFragment().apply {
                // The parameters travel in the arguments bundle, which the framework keeps when it
                // recreates the fragment; onCreate reads them back under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
