/*
 * Shows a frameless, titleless update prompt from fragment_update_dialog and reports its two
 * actions through callbacks that the host assigns after creating it. newInstance makes the dialog
 * non-cancelable, so back presses and outside taps do not close it. The close image only invokes
 * txtDismiss with true and leaves any dismissal to that callback. The submit button invokes
 * txtOkay with true and then dismisses. The callbacks are plain fields, so a dialog recreated by
 * the system starts with both null.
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

import kotlin.jvm.JvmStatic

/**
 * A simple [DialogFragment] subclass.
 * Use the [UpdateFragmentDialog.newInstance] factory method to
 * create an instance of this fragment.
 */
class UpdateFragmentDialog : DialogFragment() {
    /**
     * Read from the arguments under the keys param1 and param2. newInstance sets no arguments, so
     * both stay null for dialogs made through it.
     */
    private var param1: String? = null
    private var param2: String? = null
    var txtDismiss: ((Boolean) -> Unit)? = null
    var txtOkay: ((Boolean) -> Unit)? = null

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
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatImageView>(R.id.imgClose_update).setOnClickListener {
            txtDismiss?.invoke(true)
        }
        view.findViewById<AppCompatButton>(R.id.btnSubmit_update).setOnClickListener {
            txtOkay?.invoke(true)
            dismiss()
        }
    }

    companion object {
        /**
         * Creates a non-cancelable instance of this dialog.
         *
         * @return A new instance of fragment UpdateFragmentDialog.
         */
        @JvmStatic
        fun newInstance(): UpdateFragmentDialog {
            val frag = UpdateFragmentDialog()
            frag.isCancelable = false
            return frag
        }
    }
}
