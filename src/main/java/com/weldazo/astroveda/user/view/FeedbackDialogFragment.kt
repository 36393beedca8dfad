/*
 * Shows a rating dialog that cannot be cancelled, with a title, description and call cost taken
 * from its arguments, and hands the user's rating back through two callbacks. newInstance must be
 * used so the arguments bundle holds those three strings, which setupView reads after the view is
 * created. Submitting builds a SubmitRatingRequestBean from the rating bar and feedback text,
 * passes it to txtOkay and dismisses. The close icon only reports the current rating to txtClose.
 * The rating listener enables and restyles the submit button once a non-zero rating is chosen.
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
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FeedbackDialogFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set by the host before the user taps submit; if it is null, submitting only dismisses.
     */
    var txtOkay: ((SubmitRatingRequestBean) -> Unit)? = null
    /**
     * Receives the rating bar's value when the close icon is tapped; the dialog stays open unless
     * the host dismisses it.
     */
    var txtClose: ((Float) -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_COST = "KEY_COST"

        const val TAG = "astrovedaDialog"

        @JvmStatic
        fun newInstance(title: String, description: String, callCost: String) =
            FeedbackDialogFragment().apply {
                // Back presses and outside taps do not dismiss; in this class only the submit
                // handler calls dismiss.
                isCancelable = false
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putString(KEY_COST, callCost)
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)

        // Throws if the fragment is shown without a dialog, since both dialog and its window are
        // forced non-null.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.custom_dialog_rating_feedback, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            val rating:Float = requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).rating
            val feedback:String = requireView().findViewById<AppCompatEditText>(R.id.edtFeedbackDescription).text.toString()
            // Only rating and feedback are filled; the other four string fields are passed empty.
            val submitRatingRequestBean = SubmitRatingRequestBean(
                "","","",rating,feedback,""
            )
            // The callback runs before dismiss, so the host receives the bean while the dialog is
            // still showing.
            txtOkay?.invoke(submitRatingRequestBean)
            dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            val rating = view.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating
            txtClose?.invoke(rating)
        }
        view.findViewById<AppCompatRatingBar>(R.id.ratingBar).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if(rating>0) {
                view.findViewById<AppCompatButton>(R.id.btnSubmit).isEnabled = true
                view.findViewById<AppCompatImageView>(R.id.imgClose).isClickable = true
                // If the fragment is detached, context is null and the button's background is set
                // to null.
                view.findViewById<AppCompatButton>(R.id.btnSubmit).background = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rounded_corner_button
                    )
                }
            }
        }
    }

    private fun setupView(view: View) {
        view.findViewById<EnglishGrotesqueMediumTextView>(R.id.txtDialogHeading).text =
            arguments?.getString(FeedbackDialogFragment.KEY_TITLE)

        view.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtDialogDescription).text =
            arguments?.getString(FeedbackDialogFragment.KEY_DESCRIPTION)
        // A cost of "25" gives "Cost : ₹25"; a missing cost becomes the text "null" through string
        // concatenation.
        view.findViewById<EnglishGrotesqueLightTextView>(R.id.txtCallCost).text = "Cost : \u20b9" + (""+arguments?.getString(FeedbackDialogFragment.KEY_COST))
    }

    override fun onStart() {
        super.onStart()
    }

}
