/*
 * Shows a frameless confirmation dialog with a transparent background. Its heading, description
 * and two button labels come from the arguments set by newInstance. The owner assigns
 * onApproveClick and onDenyClick after creating it. Tapping either button calls the matching
 * callback with true, then dismisses the dialog.
 */
package com.weldazo.astroveda.astrologer.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueBoldTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ChooseImageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChooseImageFragment : DialogFragment() {
    /**
     * The callbacks live only in these fields, not in the arguments, so they must be set on the
     * instance that is shown. If they are left null, the buttons just dismiss.
     */
    var onApproveClick: ((Boolean) -> Unit)? = null
    var onDenyClick: ((Boolean) -> Unit)? = null
    private var param1: String? = null
    private var param2: String? = null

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
        // Removes the title area and makes the window background transparent, so only the inflated
        // custom_dialog layout is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(background)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        return inflater.inflate(R.layout.custom_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    /**
     * Each button calls its callback and then closes the dialog. The Boolean passed is always
     * true, so only which callback fires tells the two choices apart.
     */
    private fun setupClickListeners(view: View) {
        view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtAccept).setOnClickListener {
            onApproveClick?.invoke(true)
            dismiss()
        }

        view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtDeny).setOnClickListener {
            onDenyClick?.invoke(true)
            dismiss()
        }
    }

    /**
     * A missing argument makes getString return null, which leaves that view's text empty.
     */
    private fun setupView(view: View) {
        view.findViewById<EnglishGrotesqueMediumTextView>(R.id.txtDialogHeading).text =
            arguments?.getString(KEY_TITLE)
        view.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtDialogDescription).text =
            arguments?.getString(KEY_DESCRIPTION)
        view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtAccept).text =
            (arguments?.getString(APPROVE_BTN_TXT))
        view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtDeny).text =
            (arguments?.getString(DENIEL_BTN_TXT))
    }

    companion object {
        const val TAG = "astrovedaDialog"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val APPROVE_BTN_TXT = "KEY_APPROVE"
        private const val DENIEL_BTN_TXT = "KEY_DENIEL"

        /**
         * isCancelable = true lets the dialog be closed without tapping a button, in which case
         * neither callback runs.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            description: String,
            approveText: String,
            denielText: String
        ) =
            ChooseImageFragment().apply {
                isCancelable = true
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putString(APPROVE_BTN_TXT, approveText)
                    putString(DENIEL_BTN_TXT, denielText)
                }
            }
    }
}
