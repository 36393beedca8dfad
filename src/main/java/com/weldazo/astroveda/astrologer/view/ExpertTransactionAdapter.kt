/*
 * Shows transaction records in a RecyclerView, one row per record, styled by wallet type, customer
 * rating, refund state and process. onBindViewHolder hands the record at a position to
 * DataViewHolder.bind. bind first resets each row field to a default and then overrides fields by
 * conditions checked in a fixed order, so a recycled row never keeps an earlier record's state.
 * Refund button taps go to the onItemClick callback. addTransactionHistory replaces the list
 * contents in place but makes no notify call, so refreshing the view is left to the caller.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.TransactionData
import kotlinx.android.synthetic.main.astrologer_transaction_li.view.*
import java.text.SimpleDateFormat

class ExpertTransactionAdapter(private val rechargeDataList: ArrayList<TransactionData>) :
    RecyclerView.Adapter<ExpertTransactionAdapter.DataViewHolder>() {

    /**
     * Receives the row's record when its refund button is tapped; while it is null, taps do
     * nothing.
     */
    var onItemClick: ((TransactionData) -> Unit)? = null

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(transaction: TransactionData) {
            // These defaults are set on every bind because holders are reused and the branches
            // below only change fields in some cases.
            itemView.ratingBar.visibility = View.VISIBLE
            itemView.tvRefund.text = "Refund"
            itemView.btnRefund.isClickable = true
            itemView.btnRefund.isEnabled = true
            itemView.btnRefund.visibility = View.VISIBLE
            itemView.amount.text = " +₹ ${transaction.amount}"
            itemView.amount.setTextColor(itemView.resources.getColor(R.color.nice_blue))
            itemView.expert_name.text = "Client: ${transaction.customer_detail?.full_name}"
            itemView.rate_.text = "Rate: ${transaction.call_per_min} ₹/min"
            if (transaction.wallet_type == "chat") {
                itemView.walletType.setImageDrawable(itemView.resources.getDrawable(R.drawable.chat_fill))
                // wallet_duration is read as minutes and turned into milliseconds, so 2.5 becomes
                // 150000 and displays as "02:30 min".
                itemView.time_spent.text = "Time spent: ${
                    convertDurationToDisplay(
                        transaction.wallet_duration.toDouble() * 1000 * 60
                    )
                }"
                // "NA" hides the rating bar; any other value must parse as a number, or toFloat
                // throws.
                if (transaction.customer_rating == "NA") {
                    itemView.ratingBar.visibility = View.GONE
                } else {
                    itemView.ratingBar.rating = transaction.customer_rating.toFloat()
                }
                if (transaction.refund_status == "requested") {
                    itemView.tvRefund.text = "Requested"
                    itemView.btnRefund.isClickable = false
                    itemView.btnRefund.isEnabled = false
                    itemView.ratingBar.visibility = View.GONE
                }
            } else {
                itemView.walletType.setImageDrawable(itemView.resources.getDrawable(R.drawable.call_fill))
                itemView.time_spent.text = "Time spent: ${
                    convertDurationToDisplay(
                        transaction.wallet_duration.toDouble() * 1000 * 60
                    )
                }"
                if (transaction.customer_rating == "NA") {
                    itemView.ratingBar.visibility = View.GONE
                } else {
                    itemView.ratingBar.rating = transaction.customer_rating.toFloat()
                }
            }
            // Checks after the wallet branch run for both types in order, and later ones win: if
            // refund is true and the status is "requested", the label ends as "Requested".
            if (transaction.refund) {
                itemView.tvRefund.text = "Refunded"
                itemView.btnRefund.isClickable = false
                itemView.btnRefund.isEnabled = false
                itemView.ratingBar.visibility = View.GONE
            }
            if (transaction.refund_status == "requested") {
                itemView.tvRefund.text = "Requested"
                itemView.btnRefund.isClickable = false
                itemView.btnRefund.isEnabled = false
                itemView.ratingBar.visibility = View.GONE
            }
            // Debit refunds override the credit amount shown above
            if (transaction.process == "debit-refund") {
                itemView.amount.text = " -₹ ${transaction.amount}"
                itemView.amount.setTextColor(itemView.resources.getColor(R.color.red))
                itemView.btnRefund.visibility = View.INVISIBLE
                itemView.ratingBar.visibility = View.GONE
            }
            // The listener is set on each bind so the lambda captures this record rather than one
            // the reused holder showed before.
            itemView.btnRefund.setOnClickListener {
                onItemClick?.invoke(transaction)
            }

            itemView.transactionID_.text = "Transaction ID :${transaction.tracking_id}"
            // With no start time, date_ is left empty.
            if(transaction.start_date_time != null)  itemView.date_.text = returnDate(transaction.start_date_time)
            else itemView.date_.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.astrologer_transaction_li,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = rechargeDataList.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        rechargeDataList[position].let { holder.bind(it) }
    }

    /**
     * The input is copied before clearing, so passing the adapter's own list does not empty the
     * source before it is re-added.
     */
    fun addTransactionHistory(rechargeDataList: List<TransactionData>) {
        val newTransactions = ArrayList(rechargeDataList)
        this.rechargeDataList.clear()
        this.rechargeDataList.addAll(newTransactions)
    }

    /**
     * Reformats a "yyyy-MM-dd hh:mm:ss" string as month name, day and year; if parsing fails, the
     * input is returned unchanged.
     */
    fun returnDate(date: String): String {
        var strDate = ""
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")

            val format = SimpleDateFormat("MMM dd,  yyyy")
            val dateSt = dateFormat.parse(date)
            var stDate = format.format(dateSt)
            strDate = stDate;
        } catch (e: Exception) {
            e.printStackTrace()
            return date
        }
        return strDate
    }

    /**
     * Takes milliseconds: whole minutes come from the truncated value and seconds from the
     * remainder, so 150000 gives minutes 2 and seconds 30. Minutes above 99 print with more than
     * two digits.
     */
    private fun convertDurationToDisplay(walletDuration: Double): String {
        val minutes = (walletDuration.toLong() / 1000) / 60
        val stringMin = String.format("%02d", minutes)
        val stringSec = String.format("%02d", (walletDuration / 1000 % 60).toInt())
        return "$stringMin:$stringSec min"
    }
}
