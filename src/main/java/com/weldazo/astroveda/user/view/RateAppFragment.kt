/*
 * Shows a frameless rating prompt that cannot be cancelled and that wires three views to
 * caller-supplied callbacks. The close icon calls txtDismiss, the submit button calls txtOkay and
 * then dismisses, and the feedback text calls txtFeedback. Only submit closes the dialog itself;
 * after close or feedback, the callback's owner must dismiss it. newInstance passes no arguments.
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
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView

/**
 * A simple [Fragment] subclass.
 * Use the [RateAppFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RateAppFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Despite the txt names, these are callbacks, each called with true, and may be left null.
     */
    var txtOkay: ((Boolean) -> Unit)? = null
    var txtDismiss: ((Boolean) -> Unit)? = null
    var txtFeedback: ((Boolean) -> Unit)? = null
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
        this.getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*setting dialog's background to transparent*/
        val d = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(d)
        this.setStyle(
            DialogFragment.STYLE_NO_FRAME,
            android.R.style.Theme
        )
        // Passing false returns the inflated view itself, which DialogFragment then places in its
        // window.
        return inflater.inflate(R.layout.fragment_rate_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view: View) {
        val ivClose = view.findViewById<AppCompatImageView>(R.id.imgCloseRateApp)
        ivClose.setOnClickListener {
            // The dialog is not dismissed here, and because it is not cancelable it stays open
            // until the callback's owner dismisses it.
            txtDismiss?.invoke(true)
        }
        val btnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit_Rate)
        btnSubmit.setOnClickListener {
            txtOkay?.invoke(true)
            dismiss()
        }
        val tvFeedback = view.findViewById<EnglishGrotesqueLightTextView>(R.id.tv_feedback)
        tvFeedback.setOnClickListener {
            // Like the close icon, the feedback text leaves the dialog open.
            txtFeedback?.invoke(true)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            RateAppFragment().apply {
                // The close icon and submit are the only ways to react, since back press and
                // outside taps are ignored.
                this.isCancelable = false
            }
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
