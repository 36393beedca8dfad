package com.weldazo.astroveda.user.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Recharge offers as (amount to show, credit) pairs; a tap reports the offer to the listener. */
class CreditsAdapter(private val credits: List<Pair<String, String>>, private val listener: CreditClickEvent) :
    RecyclerView.Adapter<CreditsAdapter.CreditViewHolder>() {

    class CreditViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CreditViewHolder(TextView(parent.context))

    override fun getItemCount() = credits.size

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        val (amount, credit) = credits[position]
        holder.textView.text = "$amount for $credit credits"
        holder.textView.setOnClickListener { listener.onCreditItemClick(amount, credit, position) }
    }
}
