/*
 * RecyclerView adapter that shows zodiac sign names and highlights the one equal to star_sign.
 * Tapping a row reports the sign through onItemClick and makes it the selected sign. It then
 * rebinds every row so the old highlight clears. addHoroscopeList replaces the whole list and also
 * rebinds every row.
 */
package com.weldazo.astroveda.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView

/**
 * star_sign holds the selected sign. The row whose text equals it exactly gets the highlight
 * colour.
 */
class HoroscopeListAdapter(private val horoscopeList: ArrayList<String>, var star_sign: String) :
    RecyclerView.Adapter<HoroscopeListAdapter.DataViewHolder>() {
    var onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.horoscope_li, parent, false)
        )
    }

    override fun getItemCount() = horoscopeList.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(horoscopeList[position])
    }

    fun addHoroscopeList(horoscopList: List<String>) {
        // Copies first, so passing the adapter's own list does not empty it with clear() before
        // addAll reads it.
        val newHoroscopes = ArrayList(horoscopList)
        this.horoscopeList.clear()
        this.horoscopeList.addAll(newHoroscopes)
        notifyDataSetChanged()
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(sign: String) {
            val itemName =
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.horoscope_name)
            itemName.text = sign
            // The callback sees the tap before the selection changes. The full rebind repaints
            // both the old and the new row.
            itemView.findViewById<ConstraintLayout>(R.id.main_layout).setOnClickListener {
                onItemClick?.invoke(sign)
                star_sign = sign
                notifyDataSetChanged()
            }
            // Both branches set a colour because recycled views keep the colour from their last
            // bind.
            if (star_sign == sign) {
                itemView.findViewById<ConstraintLayout>(R.id.main_layout).setBackgroundColor(itemView.resources.getColor(R.color.horoscope_bg))
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.main_layout).setBackgroundColor(itemView.resources.getColor(R.color.white))

            }
        }
    }
}
