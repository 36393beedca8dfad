/*
 * Shows a frameless confirmation dialog that cannot be cancelled. Its heading, description and
 * accept-button text come from the arguments Bundle that newInstance fills. The caller sets
 * onApproveClick and onDenyClick before showing it. Each button calls its callback with true and
 * then dismisses the dialog. The callbacks are plain fields, not arguments, so an instance the
 * system recreates has none until they are set again, and its buttons then only dismiss.
 */
package com.weldazo.astroveda.user.view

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

class MyCustomDialogFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both callbacks always receive true; which button was pressed is told by which callback runs.
     */
    var onApproveClick: ((Boolean) -> Unit)? = null
    var onDenyClick: ((Boolean) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists when onCreateView runs, so its window can lose the title bar
        // and get a transparent background here.
        this.getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*setting dialog's background to transparent*/
        val d = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(d)
        setStyle(DialogFragment.STYLE_NO_FRAME ,android.R.style.Theme)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.custom_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    /*widgets click events*/
    private fun setupClickListeners(view: View) {
        var txtAccept = view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtAccept)
        var txtDeny = view.findViewById<EnglishGrotesqueBoldTextView>(R.id.txtDeny)

        txtAccept.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached, so it can
            // still use the fragment's context.
            onApproveClick?.invoke(true)
            dismiss()
        }

        txtDeny.setOnClickListener {
            onDenyClick?.invoke(true)
            dismiss()
        }
    }

    /* content setting*/
    private fun setupView(view:View) {
        // A missing argument yields null text, which shows the view empty.
        val txtHeading : EnglishGrotesqueMediumTextView = view.findViewById(R.id.txtDialogHeading)
               txtHeading.text = arguments?.getString(KEY_TITLE)
        val txtDescription : BrandonGrotesqueRegularTextView  = view.findViewById(R.id.txtDialogDescription)
                txtDescription.text = arguments?.getString(KEY_DESCRIPTION)
        val txtAccept : EnglishGrotesqueBoldTextView =  view.findViewById(R.id.txtAccept)
               // Only the accept label comes from arguments; the deny button keeps the text from
               // the layout.
               txtAccept.text = arguments?.getString(APPROVE_BTN_TXT)
    }

    companion object {
        const val TAG = "astrovedaDialog"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val APPROVE_BTN_TXT = "KEY_APPROVE"
        @JvmStatic
        fun newInstance(title : String ,description : String ,approveText : String ) =
            MyCustomDialogFragment().apply {
                // Back press and outside taps do not close it, so the two buttons are the only way
                // out.
                this.isCancelable = false
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION , description)
                    putString(APPROVE_BTN_TXT , approveText)
                }
            }
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
