/*
 * Turns a list of MessageData into chat bubbles in a RecyclerView, using each item's viewType to
 * pick a sent or received layout. getItemViewType passes the item's viewType to
 * onCreateViewHolder, which inflates the matching layout. onBindViewHolder then calls the holder's
 * bind to fill in the text, time and media. It shows the round image and the time only where a run
 * of same-type messages begins, and loads that image through Glide. Media is decoded from a local
 * file path, scaled by getResizedBitmap, and loaded through a Glide target that each holder keeps
 * and clears on every bind. Taps on media are passed to onImageClick.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikhaellopez.circularimageview.CircularImageView
import com.weldazo.astroveda.R
import java.io.ByteArrayOutputStream
import java.io.File

class ChatAdapter(
    private val context: Context,
    var list: ArrayList<MessageData>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the tapped item and the position it had at bind time; while it is null, tapping
     * media does nothing.
     */
    var onImageClick: ((MessageData, Int) -> Unit)? = null

    companion object {
        const val VIEW_TYPE_SEND = 1
        const val VIEW_TYPE_RECEIVE = 2
        /**
         * These two share the values 1 and 2 with the send and receive constants, but they are
         * compared against userType, not viewType.
         */
        const val VIEW_TYPE_ASTROLOGER = 1
        const val VIEW_TYPE_USER = 2

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType other than VIEW_TYPE_SEND gets the receive layout, not only
        // VIEW_TYPE_RECEIVE; onBindViewHolder's else branch casts to ReceiveViewHolder to match.
        return if (viewType == VIEW_TYPE_SEND) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_view_send, parent, false)
            SendViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_view_receive, parent, false)
            ReceiveViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].viewType) {
            VIEW_TYPE_SEND -> {
                val sendViewHolder = holder as SendViewHolder
                sendViewHolder.bind(position)
                // The image and time appear only on a sent item that directly follows a received
                // one. For types [2,1,1], they show at position 1 and are hidden at position 2.
                // Position 0 never shows them. Both branches set visibility because a recycled
                // holder keeps whatever state it had before.
                if (position > 0 && list[position - 1].viewType == VIEW_TYPE_RECEIVE) {
                    sendViewHolder.ivSender.visibility = View.VISIBLE
                    sendViewHolder.sender_time.visibility = View.VISIBLE
                } else  {
                    sendViewHolder.ivSender.visibility = View.GONE
                    sendViewHolder.sender_time.visibility = View.GONE
                }
                // For sent items, an astrologer userType loads astro_image and any other userType
                // loads user_image; the receive branch below swaps the two.
                if (list[position].userType == VIEW_TYPE_ASTROLOGER) {
                    //for astrologer
                    Glide.with(context).load(list[position].astro_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(sendViewHolder.ivSender)
                } else {
                    //for  user
                    Glide.with(context).load(list[position].user_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(sendViewHolder.ivSender)
                }


            }
            else -> {
                val receiveViewHolder = holder as ReceiveViewHolder
                receiveViewHolder.bind(position)
                // This is the reverse of the send branch: an astrologer userType loads user_image
                // here, and any other userType loads astro_image.
                if (list[position].userType == VIEW_TYPE_ASTROLOGER) {
                    //for astrologer
                    Glide.with(context).load(list[position].user_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(receiveViewHolder.ivReceiver)

                } else {
                    //for  user
                    Glide.with(context).load(list[position].astro_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(receiveViewHolder.ivReceiver)

                }
                // Mirrors the send rule, so the image and time show only where received items
                // start after a sent item.
                if (position > 0 && list[position - 1].viewType == VIEW_TYPE_SEND) {
                    receiveViewHolder.ivReceiver.visibility = View.VISIBLE
                    receiveViewHolder.receiver_time.visibility = View.VISIBLE
                } else {
                    receiveViewHolder.ivReceiver.visibility = View.GONE
                    receiveViewHolder.receiver_time.visibility = View.GONE
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The value returned here is what onCreateViewHolder receives as viewType, so it decides which
     * layout the row gets.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType

    }

    /**
     * Fields are public so that onBindViewHolder can switch ivSender and sender_time on or off.
     */
    inner class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: AppCompatTextView = itemView.findViewById(R.id.tvSendMessage)
        var ivSender: CircularImageView = itemView.findViewById(R.id.ivSender)
        var ivSendMedia: AppCompatImageView = itemView.findViewById(R.id.ivSendMsg)
        var sender_time: TextView = itemView.findViewById(R.id.sender_time)
        /**
         * Holds the target from the previous bind so the next bind can cancel it before the holder
         * is reused for another item.
         */
        private var mediaTarget: SimpleTarget<Bitmap>? = null


        fun bind(position: Int) {
            val dataModel = list[position]
            message.text = dataModel.message.messageBody
            // Media items hide the text view and show the image view; items without media do the
            // opposite.
            if (dataModel.hasMedia)
                message.visibility = View.GONE
            else
                message.visibility = View.VISIBLE
            if (dataModel.hasMedia)
                ivSendMedia.visibility = View.VISIBLE
            else
                ivSendMedia.visibility = View.GONE
            sender_time.text = dataModel.time
            // The lambda captures the position at bind time, so the index reported on a tap is the
            // one from the last bind.
            ivSendMedia.setOnClickListener {
                onImageClick?.invoke(dataModel, position)
            }

            // Clearing the old target stops an earlier load from painting into this reused view.
            // Blanking the drawable keeps an old picture from showing on an item without media.
            Glide.with(context).clear(mediaTarget)
            mediaTarget = null
            ivSendMedia.setImageDrawable(null)
            if (!TextUtils.isEmpty(dataModel.mediaPath)) {
                val file = File(dataModel.mediaPath)
                // If the file cannot be decoded, bind returns here, and the view keeps the
                // visibility set above.
                var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
                var stream = ByteArrayOutputStream()
                // Scales the image so its longer side is 300 pixels; for example, 1200x800 becomes
                // 300x200.
                bitmap = getResizedBitmap(bitmap, 300)
                mediaTarget = Glide.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Shows the locally scaled bitmap captured above, not the resource
                            // that Glide delivers.
                            ivSendMedia.setImageBitmap(bitmap)
                        }
                    })
            }

        }
    }

    /**
     * Same flow as SendViewHolder, but for the receive layout, with media scaled to 500 pixels.
     */
    inner class ReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: AppCompatTextView = itemView.findViewById(R.id.tvReceiveMessage)
        var ivReceiver: CircularImageView = itemView.findViewById(R.id.ivReceiver)
        var ivReceiveMedia: AppCompatImageView = itemView.findViewById(R.id.ivReceiveMsg)
        var receiver_time: TextView = itemView.findViewById(R.id.receiver_time)
        private var mediaTarget: SimpleTarget<Bitmap>? = null

        fun bind(position: Int) {
            val dataModel = list[position]
            message.text = dataModel.message.messageBody
            receiver_time.text = dataModel.time
            if (dataModel.hasMedia)
                message.visibility = View.GONE
            else
                message.visibility = View.VISIBLE
            if (dataModel.hasMedia)
                ivReceiveMedia.visibility = View.VISIBLE
            else
                ivReceiveMedia.visibility = View.GONE

            ivReceiveMedia.setOnClickListener {
                onImageClick?.invoke(dataModel, position)
            }

            Glide.with(context).clear(mediaTarget)
            mediaTarget = null
            ivReceiveMedia.setImageDrawable(null)
            if (!TextUtils.isEmpty(dataModel.mediaPath)) {
                val file = File(dataModel.mediaPath)
                var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
                // The longer side becomes 500 pixels; for example, 800x1600 becomes 250x500.
                bitmap = getResizedBitmap(bitmap, 500)
                mediaTarget = Glide.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            ivReceiveMedia.setImageBitmap(bitmap)
                        }
                    })
            }
        }
    }

    /**
     * Returns a copy scaled so that its longer side equals maxSize while keeping the aspect ratio,
     * enlarging images that are smaller than maxSize. A square image has a ratio of exactly 1,
     * takes the else branch and becomes maxSize by maxSize. Example: 1000x500 with maxSize 300
     * gives a ratio of 2.0, width 300 and height 150. The computed side is cut down to a whole
     * number by toInt.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
}
