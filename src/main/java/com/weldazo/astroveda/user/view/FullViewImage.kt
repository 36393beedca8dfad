/*
 * Shows an image file from local storage in a cancelable dialog, stretched to a width and height
 * given by the caller. newInstance stores the path and both sizes in the arguments. onViewCreated
 * decodes the file, scales it with getResizedBitmap and puts the result into the full_img view
 * through a Glide bitmap target.
 */
package com.weldazo.astroveda.user.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldazo.astroveda.R
import java.io.File

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FullViewImage : DialogFragment() {

    private var param1: String? = null
    private var param2: String? = null
    var txtOkay : ((String) -> Unit)? = null

    companion object {
        private const val KEY_IMAGE_PATH  = "KEY_IMAGE_PATH"
        private const val KEY_SCREEN_HEIGHT = "KEY_SCREEN_HEIGHT"
        private const val KEY_SCREEN_WIDTH = "KEY_SCREEN_WIDTH"

        @JvmStatic
        fun newInstance(file_path: String, screen_width : Int,screen_height : Int) =
                FullViewImage().apply {
                    // Back presses and outside taps close the dialog.
                    isCancelable = true
                    arguments = Bundle().apply {
                        putString(KEY_IMAGE_PATH, file_path)
                        putInt(KEY_SCREEN_WIDTH, screen_width)
                        putInt(KEY_SCREEN_HEIGHT, screen_height)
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
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_full_view_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing path makes File throw. An undecodable file leaves the dialog empty.
        var myBitmap: Bitmap = BitmapFactory.decodeFile( File(arguments?.getString(KEY_IMAGE_PATH)).absolutePath) ?: return
        // getInt yields 0 for an absent key, and the !! only throws when arguments itself is null.
        var width = arguments?.getInt(KEY_SCREEN_WIDTH)!!
        var height = arguments?.getInt(KEY_SCREEN_HEIGHT)!!

        // A width or height of 0 makes createScaledBitmap throw IllegalArgumentException.
        myBitmap = getResizedBitmap(myBitmap,width,height)

        // Glide ties this request to the activity's lifecycle.
        Glide.with(requireActivity())
                .asBitmap()
                .load(myBitmap)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        // Sets the scaled bitmap captured from the enclosing scope rather than the
                        // resource argument.
                        view.findViewById<AppCompatImageView>(R.id.full_img).setImageBitmap(myBitmap)
                    }
                })
    }

    /**
     * Scales to exactly width by height with filtering and ignores aspect ratio: a 4000x3000 image
     * given 1080 and 1920 is stretched to 1080x1920 pixels.
     */
    fun getResizedBitmap(image: Bitmap, width: Int, height: Int): Bitmap {
        var bitmap = Bitmap.createScaledBitmap(image, width, height, true)
        return bitmap
    }

}
