/*
 * Renders a wallet transaction history list in a RecyclerView. onCreateViewHolder inflates one
 * transaction_history_li row, and onBindViewHolder passes the item at that position to
 * DataViewHolder.bind. bind picks a row variant from the transaction's process string and fills
 * the amount, description, rate, wallet-type icon, tracking ID and date, using returnDate to
 * reformat the timestamp. The adapter keeps the very list it was constructed with, and
 * addTransactionHistory replaces that list's contents in place, so the caller and the adapter
 * share one list object.
 */
package com.weldazo.astroveda.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.TransactionData
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The list passed in is stored, not copied; addTransactionHistory clears and refills this same
 * object, so whoever created the adapter sees its list change too.
 */
class TransactionDataAdapter(private val rechargeDataList: ArrayList<TransactionData>) : RecyclerView.Adapter<TransactionDataAdapter.DataViewHolder>() {

    /**
     * No views are cached in the holder; each bind looks them up by ID on itemView. The class is
     * inner so bind can call the adapter's returnDate.
     */
    inner class DataViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        /**
         * Chooses a branch by exact string match on process. Every branch, including the fallback,
         * sets the visibility of expert, rate and walletType, so a recycled row never keeps the
         * visibility it had for an earlier item.
         */
        fun bind(transaction: TransactionData){

            // Debit shows a red amount with a minus sign, the expert name, the per-minute rate and
            // a chat or call icon. For example, amount 50 shows " -₹ 50".
            if(transaction.process=="debit"){
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text = " -\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.red))
                // If astrologer_detail is null, the string template inserts the text null in place
                // of a name.
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text = "Expert: ${transaction.astrologer_detail?.full_name}"
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).text = "Rate: \u20b9 ${transaction.call_per_min}"
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.VISIBLE
                // Any wallet_type other than chat, including null, falls through to the call icon.
                if(transaction.wallet_type=="chat") {
                    itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType)
                        .setImageDrawable(itemView.resources.getDrawable(R.drawable.chat_fill))
                }
                else{
                    itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType)
                        .setImageDrawable(itemView.resources.getDrawable(R.drawable.call_fill))

                }
            }
            else if(transaction.process=="credit"){
                // A plain credit shows a blue amount with a plus sign and no rate. The icon is
                // removed with GONE so it takes no space, while the other credit kinds use
                // INVISIBLE and keep the space.
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="Recharge Amount \u20b9 ${transaction.amount}"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.GONE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).text=""
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
            }
            else if(transaction.process=="credit-refund"){
                // A refund hides the rate but keeps the chat or call icon, which is chosen from
                // wallet_type exactly as in the debit branch.
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text = " +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text = "Refund from expert " +"${transaction.astrologer_detail?.full_name}"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                if(transaction.wallet_type=="chat") {
                    itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType)
                        .setImageDrawable(itemView.resources.getDrawable(R.drawable.chat_fill))
                }
                else{
                    itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType)
                        .setImageDrawable(itemView.resources.getDrawable(R.drawable.call_fill))

                }
            }
            else if(transaction.process=="credit-scratch_card"){
                // The scratch-card and referral kinds below share one pattern: a blue plus amount,
                // a fixed or referral-based message, and both rate and icon hidden while still
                // taking up space.
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="Free talk time on your recharge"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE
                }
            else if(transaction.process=="credit-first_login_scratch_card"){
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="A welcome gift from AstroVeda!"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE

            }
                else if(transaction.process=="credit-referral_login_scratch_card"){
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                // The reward amount appears twice in this row, in the amount field and inside this
                // sentence; a null referral_name prints as the text null.
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="You\u2019ve earned \u20b9${transaction.amount} for signing up through ${transaction.referral_name}'s referral link."
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE

            }
            else if(transaction.process=="credit-login_refer"){
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="${transaction.referral_name} has signed up using your referral link!"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE

            }
            else if(transaction.process=="credit-recharge_refer"){
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=" +\u20b9 ${transaction.amount}"
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).setTextColor(itemView.resources.getColor(R.color.nice_blue))
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.VISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).text="${transaction.referral_name} has made their first recharge!"
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE

            }
            else{
                // An unknown or null process blanks the amount text and hides the other three
                // fields.
                itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.amount).text=""
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.expert).visibility=View.INVISIBLE
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.rate).visibility=View.INVISIBLE
                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.walletType).visibility=View.INVISIBLE
            }

            // The transaction ID and date are set after the branch, so every process, including
            // unknown ones, shows them.
            itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.transactionID).text = "Transaction ID :${transaction.tracking_id}"

            // A null start_date_time yields an empty date. Otherwise returnDate reformats it,
            // falling back to the raw string if it cannot be parsed.
            itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.date).text = transaction.start_date_time?.let { returnDate(it) } ?: ""

        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself, but parent is still
     * passed so the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.transaction_history_li, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Reads the live size of the shared list, so it reflects any change made through
        // addTransactionHistory.
        return rechargeDataList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(rechargeDataList[position])
    }

    /**
     * Copies the input first because the caller may pass this adapter's own list, and clear would
     * then empty the source before addAll reads it. No notify call is made here, so rows on screen
     * change only after one is issued.
     */
    fun addTransactionHistory(rechargeDataList: List<TransactionData>) {
        val newTransactions = ArrayList(rechargeDataList)
        this.rechargeDataList.clear()
        this.rechargeDataList.addAll(newTransactions)
    }

    /**
     * Parses a "yyyy-MM-dd hh:mm:ss" string and formats it as an abbreviated month, a two-digit
     * day, a comma, two spaces and a four-digit year, in the default locale. On any exception it
     * logs the stack trace and returns the input unchanged.
     */
    fun returnDate(date: String) : String {
        try {
            // The formatters are built on each call, so no instance is shared between calls.
            val simpleDateFormat =  SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            // This local date shadows the parameter only inside try, so the catch block's date is
            // still the original input string.
            val date = simpleDateFormat.parse(date)
            val sdf =  SimpleDateFormat("MMM dd,  yyyy")
            return sdf.format(date)
        }

        catch (e : Exception){
            e.printStackTrace()
            return date
        }

    }
}
