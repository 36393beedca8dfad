/*
 * Confirmation dialog with a title, a description and an approve label. All three are passed
 * through its arguments bundle by newInstance and put into the views once the view exists. The
 * approve button and the close icon each call a caller-set callback with true and then dismiss the
 * dialog. The window is untitled with a transparent background, and the dialog cannot be cancelled
 * by back or an outside tap.
 */
package com.weldazo.astroveda.user.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueBoldTextView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HoroscopeDialogFragment : DialogFragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The caller sets this after newInstance and before showing the dialog. Both buttons pass
     * true, so the argument does not tell which button was pressed.
     */
    var txtOkay: ((Boolean) -> Unit)? = null
    var txtDismiss: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The title and the window background are changed before the layout is inflated. The
        // transparent drawable lets the layout's own shape show instead of the default dialog
        // panel.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val drawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(drawable)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        return inflater.inflate(R.layout.fragment_horoscope_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view: View) {
        // The callback runs before dismiss, so the caller can still act while the dialog exists.
        view.findViewById<AppCompatButton>(R.id.btnSubmit_).setOnClickListener {
            txtOkay?.invoke(true)
            dismiss()
        }
        // The close icon is the only way out other than approve, because isCancelable is false.
        view.findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            txtDismiss?.invoke(true)
            dismiss()
        }
    }

    private fun setupView(view: View) {
        // Text comes from arguments set by newInstance.
        view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtDialogHeading_).text =
            arguments?.getString(KEY_TITLE)
        view.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtDialogDescription_).text =
            arguments?.getString(KEY_DESCRIPTION)
        view.findViewById<AppCompatButton>(R.id.btnSubmit_).text =
            arguments?.getString(APPROVE_BTN_TXT)
    }

    companion object {
        /**
         * A tag string that callers can pass when showing the dialog.
         */
        const val TAG = "astrovedaDialog"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        /**
         * The stored key, "KEY_APPROVE", differs from the constant's name, so any code that reads
         * this bundle must use the constant.
         */
        private const val APPROVE_BTN_TXT = "KEY_APPROVE"

        @JvmStatic
        fun newInstance(title: String, description: String, approveText: String) =
            HoroscopeDialogFragment().apply {
                // Back press and outside taps do not close the dialog, so one of the two callbacks
                // always runs before it closes.
                isCancelable = false
                val bundle = Bundle()
                bundle.putString(KEY_TITLE, title)
                bundle.putString(KEY_DESCRIPTION, description)
                bundle.putString(APPROVE_BTN_TXT, approveText)
                arguments = bundle
            }
    }
}
