/*
 * Shows a non-cancelable feedback dialog with a title, a description, a rating bar and a text
 * field. newInstance puts the title and description into the arguments, and setupView copies them
 * into the heading views once the layout exists. Submit reads the rating and text into a
 * SubmitRatingRequestBean, hands it to txtOkay and then dismisses the dialog. The close icon only
 * calls txtClose with true and leaves the dialog open.
 */
package com.weldazo.astroveda.user.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.DialogFragment
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RequestRejectFeedbackDialog : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Receives the bean built from the current rating and feedback text when Submit is pressed.
     */
    var txtOkay: ((SubmitRatingRequestBean) -> Unit)? = null
    /**
     * Receives true when the close icon is tapped; the dialog does not dismiss itself on this
     * path.
     */
    var txtClose: ((Boolean) -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        const val TAG = "astrovedaDialog"

        @JvmStatic
        fun newInstance(
            title: String,
            description: String,
        ) =
            RequestRejectFeedbackDialog().apply {
                // Back presses and outside touches do not close the dialog; Submit or the host
                // must do it.
                setCancelable(false)
                // Kept in the arguments so they survive the fragment being recreated; setupView
                // reads them back with the same keys.
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val d = ColorDrawable(Color.TRANSPARENT)

        dialog?.window?.setBackgroundDrawable(d)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,

            android.R.style.Theme
        )

        return inflater.inflate(R.layout.request_reject_feedback_alert, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupView(view)

        setupClickListeners(view)
    }


    private fun setupClickListeners(view: View) {

        view.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            // The rating comes from the rating bar as a Float, so three and a half stars gives
            // 3.5.
            val rating = view?.findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.rating
            val description =
                view?.findViewById<AppCompatEditText>(R.id.edtFeedbackDescription)!!.text.toString()

            // Only rating and description are filled in; the other four fields are empty strings.
            val submitRatingRequestBean =
                SubmitRatingRequestBean("", "", "", rating, description, "")
            txtOkay?.invoke(submitRatingRequestBean)
            // The callback runs before dismiss, while the dialog is still shown.
            dismiss()
        }

        view.findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            txtClose?.invoke(true)
        }
    }

    private fun setupView(view: View) {
        // A missing key yields null here, which leaves the heading empty.
        view.findViewById<EnglishGrotesqueMediumTextView>(R.id.txtDialogHeading_).text =
            arguments?.getString(
                KEY_TITLE
            )
        view.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtDialogDescription_).text =
            arguments?.getString(
                KEY_DESCRIPTION
            )
    }
}
