/*
 * Binds call-history rows in a RecyclerView, one HistoryDetail per row, drawn into the
 * item_history_detail_ layout. The list given to the constructor is the adapter's own backing
 * store, and addAstrologers refills it. DataViewHolder.bind picks one of three layouts from the
 * process field (declined, missed, or anything else). The helpers getDate,
 * convertDurationToDisplay and convertTimeToDisplay turn epoch milliseconds, minute durations and
 * date-time strings into the text shown.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.HistoryDetail
import com.weldazo.astroveda.user.data.bean.AstrologerData
import kotlinx.android.synthetic.main.item_history_detail_.view.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.StringTokenizer

/**
 * The constructor list is held and changed in place, so the caller's list and the rows shown are
 * the same object.
 */
class CallHistoryAdapter(
    private val callHistoryList: ArrayList<HistoryDetail>
) :
    RecyclerView.Adapter<CallHistoryAdapter.DataViewHolder>() {

    var onCallNowClick:((AstrologerData?)->Unit)? =null
    var onItemClick:((AstrologerData?)->Unit)? =null
    // our onCreateViewHolder method is used to pass the
    // layout file for our items in recycler view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // inside this method we are inflating our layout
        // file for each item of recycler view.
        val itemCallHistoryView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_history_detail_,
                parent,
                false
            )
        return DataViewHolder(itemCallHistoryView)
    }

    override fun getItemCount(): Int {
        // Counts the backing list, so it follows whatever addAstrologers last put there.
        return callHistoryList.size
    }

    // below onBindViewHolder method we are setting the
    // data to each item of our recycler view.
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val modal = callHistoryList[position]
        holder.bind(modal, position)
    }

    // below method is a class for view holder
    // which extends recycler view holder class.
    inner class DataViewHolder(itemCallHistoryView: View) :
        RecyclerView.ViewHolder(itemCallHistoryView) {
        /**
         * Each branch sets the visibility of every view it relies on, because RecyclerView reuses
         * holders: a row recycled from a declined entry must have its rating, amount and label
         * views shown again, and its divider margin reset.
         */
        fun bind(astrologerData: HistoryDetail, position: Int){

            // The same rounded placeholder stands in while the image loads and when loading fails.
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_placeholder_rounded)
            options.error(R.drawable.ic_placeholder_rounded)
            itemView.apply {
                this.txtProfileName.text = astrologerData.full_name
                // profile_image is used when it is non-null, not the literal text "null" and not
                // empty; otherwise profile_pic is loaded, and if that also fails the error
                // drawable from options shows.
                if (astrologerData.profile_image!=null && astrologerData.profile_image!="null" && astrologerData.profile_image!=""){
                    Glide.with(imgProfilee.context).setDefaultRequestOptions(options).load(astrologerData.profile_image).into(imgProfilee)
                }else
                {
                    Glide.with(imgProfilee.context).setDefaultRequestOptions(options).load(astrologerData.profile_pic).into(imgProfilee)
                }
                // Declined and missed rows show a status label and icon, hide the rating and
                // payment views, and put the clock time of wallet_date in time_spent_value and its
                // calendar date in txtTime.
                if (astrologerData.process=="declined"){
                    itemView.process.visibility=View.VISIBLE
                    itemView.img_process.visibility=View.VISIBLE
                    itemView.process.text="Declined"
                    itemView.img_process.setImageDrawable(itemView.context.getDrawable(R.drawable.declined))
                    itemView.viewDivider.visibility=View.VISIBLE
                    itemView.ratingBar.visibility=View.GONE
                    itemView.time_spent_value.text=getDate(astrologerData.wallet_date.toLong(),"hh:mm a")
                    itemView.txtTime.visibility=View.VISIBLE
                    itemView.time.visibility=View.VISIBLE
                    itemView.txtTime.text=getDate(astrologerData.wallet_date.toLong(),"dd/MM/yyyy")
                    itemView.client_paid_value.visibility=View.GONE
                    itemView.total_earnings_value.visibility=View.GONE
                    itemView.rating_given.visibility=View.GONE
                    itemView.client_paid.visibility=View.GONE
                    itemView.total_earnings.visibility=View.GONE
                    // In these two branches viewDivider_ gets a 20-pixel top margin, since
                    // setMargins takes pixels; the completed branch sets it back to 0 so a
                    // recycled row does not keep it. The cast needs the divider's parent to be a
                    // LinearLayout.
                    val params = itemView.viewDivider_.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, 20, 0, 0) // left, top, right, bottom
                    itemView.viewDivider_.layoutParams = params
                    getDate(astrologerData.wallet_date.toLong(),"hh:mm a")
                }
                else{
                    // Missed mirrors the declined branch except for its label and icon.
                    if (astrologerData.process=="missed"){
                        itemView.process.visibility=View.VISIBLE
                        itemView.img_process.visibility=View.VISIBLE
                        itemView.process.text="Missed"
                        itemView.img_process.setImageDrawable(itemView.context.getDrawable(R.drawable.missed))
                        itemView.time_spent_value.text=getDate(astrologerData.wallet_date.toLong(),"hh:mm a")
                        itemView.viewDivider.visibility=View.VISIBLE
                        itemView.ratingBar.visibility=View.GONE
                        itemView.client_paid_value.visibility=View.GONE
                        itemView.total_earnings_value.visibility=View.GONE
                        itemView.time.visibility=View.VISIBLE
                        itemView.txtTime.visibility=View.VISIBLE
                        itemView.txtTime.text=getDate(astrologerData.wallet_date.toLong(),"dd/MM/yyyy")
                        itemView.rating_given.visibility=View.GONE
                        itemView.client_paid.visibility=View.GONE
                        itemView.total_earnings.visibility=View.GONE
                        val params = itemView.viewDivider_.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(0, 20, 0, 0) // left, top, right, bottom
                        itemView.viewDivider_.layoutParams = params
                    }
                    else{
                        // Any other process value is treated as a completed call: rating, paid and
                        // earnings views are shown again, time_spent_value gets the call length
                        // and process carries the clock time instead of a status word.
                        itemView.img_process.visibility=View.GONE
                        itemView.viewDivider.visibility=View.VISIBLE
                        itemView.ratingBar.visibility=View.VISIBLE
                        itemView.txtTime.visibility=View.VISIBLE
                        itemView.client_paid_value.visibility=View.VISIBLE
                        itemView.total_earnings_value.visibility=View.VISIBLE
                        itemView.time.visibility=View.VISIBLE
                        itemView.rating_given.visibility=View.VISIBLE
                        itemView.client_paid.visibility=View.VISIBLE
                        itemView.total_earnings.visibility=View.VISIBLE
                        // wallet_duration is multiplied by 60000 to get milliseconds, for example
                        // 2.5 becomes 150000, which is displayed as 02:30 min.
                        itemView.time_spent_value.text=
                            convertDurationToDisplay(astrologerData.wallet_duration *60000)
                        itemView.process.text=getDate(astrologerData.wallet_date.toLong(),"hh:mm a")
                        // The literal string "null" marks a missing start time and leaves txtTime
                        // blank; any other value goes to convertTimeToDisplay, which needs a date
                        // and a time separated by whitespace.
                        if (astrologerData.start_date_time!="null"){
                        itemView.txtTime.text=convertTimeToDisplay(astrologerData.start_date_time)
                        } else itemView.txtTime.text=""
                        itemView.client_paid_value.text="₹ "+astrologerData.customer_paid_amount
                        // "NA" means no rating and draws zero stars; any other value must parse as
                        // a float, or toFloat throws NumberFormatException.
                        if (astrologerData.customer_rating!="NA"){
                        itemView.ratingBar.rating=astrologerData.customer_rating.toFloat()
                        } else itemView.ratingBar.rating=0f
                        itemView.total_earnings_value.text="₹ "+astrologerData.amount
                        val params = itemView.viewDivider_.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(0, 0, 0, 0)
                        itemView.viewDivider_.layoutParams = params

                    }
                }
            }

        }
        // formats a duration in milliseconds as "mm:ss min"
        private fun convertDurationToDisplay(walletDuration: Double): String {
            // Whole minutes come from integer division of the truncated millisecond count; seconds
            // are the seconds count modulo 60, truncated by toInt below. For 150000 ms:
            // 150000/1000/60 = 2 and 150 % 60 = 30. %02d only pads, so 125 minutes prints as 125.
            var minutes = walletDuration.toLong() / 1000 / 60
            var seconds = ( walletDuration / 1000)%60

            val mm = String.format("%02d", minutes)
            val ss = String.format("%02d", seconds.toInt())

            return "$mm:$ss min"
        }
        // turns "yyyy-mm-dd hh:mm:ss" into "dd/mm/yyyy"
        private fun convertTimeToDisplay(startDateTime: String): String {

            // StringTokenizer splits on whitespace; the first token is taken as the date and the
            // second as the time, and a value with only one token makes nextToken throw
            // NoSuchElementException. The returned text is built from the date token alone.
            val st=StringTokenizer(startDateTime)
            val date=st.nextToken()
            var time=st.nextToken()
            val _24HourSDF = SimpleDateFormat("hh:mm:ss")
            val _24HourDt = _24HourSDF.parse(time);
            SimpleDateFormat("hh:mm aa").format(_24HourDt)
            val sdf = SimpleDateFormat("yyyy-mm-dd")
            val d = sdf.parse(date)
            return SimpleDateFormat("dd/mm/yyyy").format(d)

        }

    }

    // below method is use to add the data to our list.
    fun addAstrologers(astrologersList: List<HistoryDetail>) {
        // Replaces the whole list in place, and the adapter is not notified here. The items are
        // copied first, so passing callHistoryList itself keeps its rows.
        val newHistory = ArrayList(astrologersList)
        callHistoryList.clear()
        callHistoryList.addAll(newHistory)
    }
    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the device's default
     * time zone and locale; "hh:mm a" gives a 12-hour clock time with an AM/PM marker and
     * "dd/MM/yyyy" gives day, month and year. A new formatter is built on each call.
     */
    fun getDate(milliSeconds: Long, dateFormat: String?): String? {
        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat(dateFormat)

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(milliSeconds)
        return formatter.format(calendar.getTime())
    }
}
