/*
 * Binds chat-history records to rows of a RecyclerView, inflating one chat_history_li layout per
 * record. The owning screen replaces the whole list through addAstrologers and must then notify
 * the adapter itself. For each row, DataViewHolder.bind fills in the name, start time and profile
 * picture. It also fills a status area whose content depends on the record's process value, using
 * the private formatting helpers at the bottom. A row click first reports an analytics event and
 * then passes the record to onItemClick, which the owner assigns.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mikhaellopez.circularimageview.CircularImageView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.HistoryDetail
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.util.Utility

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.StringTokenizer

class ChatHistoryAdapter(private val chatHistoryList: ArrayList<HistoryDetail>) :
    RecyclerView.Adapter<ChatHistoryAdapter.DataViewHolder>() {
    /**
     * Assigned by the owning screen. If it is left null, a row click still reports the analytics
     * event but does nothing else.
     */
    var onItemClick: ((HistoryDetail) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_history_li, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return chatHistoryList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val astrologerData = chatHistoryList[position]
        holder.bind(astrologerData)


    }

    /**
     * The input is copied before chatHistoryList is cleared, so passing the adapter's own list
     * does not empty the source before addAll runs. No change notification is sent here, so the
     * caller must follow with notifyDataSetChanged, as the history fragment does.
     */
    fun addAstrologers(astrologersList: List<HistoryDetail>) {
        val newHistory = ArrayList(astrologersList)
        chatHistoryList.apply {
            clear()
            addAll(newHistory)
        }
    }

    inner class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are recycled, so each branch below sets every view it uses, including the status
         * icon's visibility. That way no value left over from an earlier record shows through.
         */
        fun bind(astrologerData: HistoryDetail) {
            itemView.findViewById<EnglishGrotesqueMediumTextView>(R.id.txtProfileName_).text =
                astrologerData.full_name
            // The same placeholder drawable is shown while the image loads and when loading fails.
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_placeholder_rounded)
            options.error(R.drawable.ic_placeholder_rounded)
            // The start time can arrive as the literal text "null" as well as a real null or empty
            // string. In any of these cases the time view is cleared.
            if (astrologerData.start_date_time == "null" || astrologerData.start_date_time == "" || astrologerData.start_date_time == null) {
                itemView.findViewById<BrandonGrotesqueMediumTextView>(R.id.txtTime_consultation).text = ""
            } else {
                itemView.findViewById<BrandonGrotesqueMediumTextView>(R.id.txtTime_consultation).text =
                    convertTimeToDisplay(astrologerData.start_date_time)
            }

            // profile_image is used when it holds a real value. A null, the text "null" or an
            // empty string all fall back to profile_pic, which is passed to Glide without those
            // checks.
            if (astrologerData.profile_image != null && astrologerData.profile_image != "null" && astrologerData.profile_image != "") {
                Glide.with(itemView.findViewById<CircularImageView>(R.id.imgProfilee_).context)
                    .setDefaultRequestOptions(options)
                    .load(astrologerData.profile_image)
                    .into(itemView.findViewById<CircularImageView>(R.id.imgProfilee_))
            } else {
                Glide.with(itemView.findViewById<CircularImageView>(R.id.imgProfilee_).context)
                    .setDefaultRequestOptions(options)
                    .load(astrologerData.profile_pic)
                    .into(itemView.findViewById<CircularImageView>(R.id.imgProfilee_))
            }

            // Declined and missed records show a status icon and label, with the time of day from
            // wallet_date in the lower slot. Any other process value hides the icon, moves that
            // time into the label slot and shows the call length in the lower slot.
            if (astrologerData.process == "declined") {
                itemView.findViewById<ImageView>(R.id.img_process_chat).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.img_process_chat).setImageDrawable(itemView.context.getDrawable(R.drawable.declined))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.process_chat).text =
                    "Declined"
                // wallet_date is converted to Long and read as epoch milliseconds, then shown as a
                // 12-hour time of day.
                itemView.findViewById<BrandonGrotesqueMediumTextView>(R.id.time_spent_value_).text =
                    getDate(
                        astrologerData.wallet_date.toLong(),
                        "hh:mm a"
                    )
            } else if (astrologerData.process == "missed") {
                itemView.findViewById<ImageView>(R.id.img_process_chat).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.img_process_chat).setImageDrawable(itemView.context.getDrawable(R.drawable.missed))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.process_chat).text =
                    "Missed"
                itemView.findViewById<BrandonGrotesqueMediumTextView>(R.id.time_spent_value_).text =
                    getDate(
                        astrologerData.wallet_date.toLong(),
                        "hh:mm a"
                    )
            } else {
                itemView.findViewById<ImageView>(R.id.img_process_chat).visibility = View.GONE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.process_chat).text =
                    getDate(
                        astrologerData.wallet_date.toLong(),
                        "hh:mm a"
                    )
                // Multiplying by 60000 means wallet_duration is read as minutes and turned into
                // milliseconds. For example, 2.5 becomes 150000 and is displayed as 02:30 min.
                itemView.findViewById<BrandonGrotesqueMediumTextView>(R.id.time_spent_value_).text =
                    convertDurationToDisplay(astrologerData.wallet_duration.times(60000))
            }

            // The whole row is the click target. The expert's name is sent with the analytics
            // event before the record goes to onItemClick.
            itemView.findViewById<ConstraintLayout>(R.id.chat_history_item_main)
                .setOnClickListener {
                    Utility.updateMixPanel(
                        "Expert Profile clicked on Home (Chat)",
                        "Expert Name",
                        astrologerData.full_name
                    )
                    onItemClick?.invoke(astrologerData)
                }
        }
    }

    /**
     * Formats an epoch-millisecond value with the given SimpleDateFormat pattern. It uses the
     * default time zone, through Calendar.getInstance, and the default locale of the formatter.
     */
    fun getDate(milliSeconds: Long, dateFormat: String): String {
        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat(dateFormat)

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(milliSeconds)
        return formatter.format(calendar.getTime())
    }

    /**
     * The input is in milliseconds. Whole minutes come from integer division of the truncated
     * value, and seconds come from the seconds count modulo 60. For example, 150000.0 gives 150000
     * / 1000 / 60 = 2 and 150.0 % 60 = 30, so "02:30 min". Minutes are not rolled into hours, so
     * 7500000 shows as 125:00 min.
     */
    private fun convertDurationToDisplay(walletDuration: Double): String {
        val minutes = walletDuration.toLong() / 1000 / 60
        val d = "%02d".format(minutes)
        val sec = "%02d".format(((walletDuration / 1000) % 60).let { it.toInt() })
        return "$d:$sec min"
    }

    /**
     * Expects at least two whitespace-separated tokens, a date followed by a time. With fewer
     * tokens nextToken throws NoSuchElementException, and a token the patterns cannot parse makes
     * parse throw ParseException. The returned text is built only from the first token, reparsed
     * with inputFormat and rendered with outputFormat.
     */
    private fun convertTimeToDisplay(startDateTime: String): String {
        val tokenizer = StringTokenizer(startDateTime)
        val date = tokenizer.nextToken()
        val time = tokenizer.nextToken()

        val sdf = SimpleDateFormat("hh:mm:ss")
        val dt = sdf.parse(time)

        val sdfs = SimpleDateFormat("hh:mm aa")
        val time1 = sdfs.format(dt)

        val inputFormat = SimpleDateFormat("yyyy-mm-dd")
        val outputFormat = SimpleDateFormat("dd/mm/yyyy")
        val inputDate: Date
        inputDate = inputFormat.parse(date)
        return outputFormat.format(inputDate)
    }

}
