/*
 * Shows recharge packs in a RecyclerView, one recharge_item row each, with both amount and talk
 * time prefixed by the rupee sign. The adapter keeps the list it was given and reads it by
 * position on every bind, so addRecharges changes what later binds show. A tap on a row's card
 * passes that row's RechargeData to onItemClick, which the host sets. While onItemClick is null,
 * taps do nothing.
 */
package com.weldazo.astroveda.user.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.RechargeData
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView

class RechargeDataAdapter(private val rechargeDataList: ArrayList<RechargeData>) :
    RecyclerView.Adapter<RechargeDataAdapter.DataViewHolder>() {

    /**
     * Read when the card is tapped, not when the row is bound, so setting it after rows exist
     * still takes effect.
     */
    var onItemClick: ((RechargeData) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recharge_item, parent, false)
        return DataViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {

        val obj = rechargeDataList[position]
        holder.bind(obj)
    }

    override fun getItemCount(): Int {
        return rechargeDataList.size
    }

    /**
     * Replaces the contents in place. The items are copied before clear(), so passing the
     * adapter's own list keeps them.
     */
    fun addRecharges(rechargeDataList: List<RechargeData>) {
        val newRecharges = ArrayList(rechargeDataList)
        this.rechargeDataList.apply {
            clear()
            addAll(newRecharges)
        }

    }

    inner class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(recharge: RechargeData) {
            val txtWalletValue = itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.packageAmount)
            // An amount of 199 shows as "₹ 199", with a space after the sign; talk time below uses
            // the same format.
            txtWalletValue.text = "\u20B9 ${recharge.amount}"
            val valueTalkTime = itemView.findViewById<BrandonGrotesqueBoldTextView>(R.id.valueTalkTime)
            valueTalkTime.text = "\u20B9 ${recharge.talktime}"
            // Each bind replaces the card's listener, so a recycled row reports the item it shows
            // now and not the one it showed before.
            itemView.findViewById<ConstraintLayout>(R.id.cardWallet).setOnClickListener {
                onItemClick?.invoke(recharge)
            }
        }

    }
}
