/*
 * Shows a frameless, non-cancelable dialog with a heading, a description and one button.
 * newInstance stores the title and description in the fragment arguments. Once the view is
 * inflated, setupView copies them into the layout and setupClickListeners wires the button.
 * Callers assign txtOkay to learn that the button was pressed; the callback gets true and the
 * dialog then dismisses itself.
 */
package com.weldazo.astroveda.user.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.weldazo.astroveda.R
import kotlinx.android.synthetic.main.custom_dialog_singlebutton.view.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SingleButtonDialogFragment : DialogFragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The callback runs only from the button's click listener and always receives true; it may
     * stay null, and the dialog still closes.
     */
    var txtOkay : ((Boolean) -> Unit)? = null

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
        // These act on the dialog's own window: the title bar is dropped and the background made
        // transparent so only the inflated layout is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val d = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(d)

        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        val view = inflater.inflate(R.layout.custom_dialog_singlebutton, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView(view)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view : View) {
        view.txtOkay.setOnClickListener {
            txtOkay?.invoke(true)
            // Runs after the callback, whether or not one was set.
            dismiss()
        }
    }

    private fun setupView(view : View) {
        // Reads the keys written by newInstance; if the arguments lack them, the text is set to
        // null.
        view.txtDialogHeading.text = arguments?.getString(KEY_TITLE)
        view.txtDialogDescription.text = arguments?.getString(KEY_DESCRIPTION)

    }

    companion object {
        const val TAG = "astrovedaDialog"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"

        @JvmStatic
        fun newInstance(title : String, description : String) =
            SingleButtonDialogFragment().apply {
                // With this off, back presses and touches outside do not close the dialog, so the
                // button is the only way out.
                isCancelable = false
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESCRIPTION to description
                )
            }
    }
}
