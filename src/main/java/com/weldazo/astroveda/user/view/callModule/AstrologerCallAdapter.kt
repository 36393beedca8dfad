/*
 * Renders astrologer rows for a RecyclerView from a list the adapter owns, filling name, rate,
 * experience, rating, photo and an optional badge. Row taps and call-button taps go to two
 * callbacks that the hosting fragment sets. A single disableButton flag gates the call callback
 * for every row at once. Callers replace the whole list through addAstrologers and then notify the
 * adapter themselves.
 */
package com.weldazo.astroveda.user.view.callModule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.AstrologerData
import com.weldazo.astroveda.util.Utility

import kotlinx.android.synthetic.main.recycler_main_item.view.*

class AstrologerCallAdapter(private val astrologersList: ArrayList<AstrologerData>) :
    RecyclerView.Adapter<AstrologerCallAdapter.DataViewHolder>() {
    // Receives the row's data on a profile tap; while it is null, a tap only records the analytics
    // event.
    var onItemClick: ((AstrologerData) -> Unit)? = null
    // Receives the row's data on a call tap, unless disableButton is set at that moment.
    var onCallNowClick: ((AstrologerData) -> Unit)? = null

    // One flag for all rows: while it is true, no row's call button reaches onCallNowClick, so a
    // second status check can't start from another row either.
    var disableButton: Boolean = false

    inner class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(astrologerData: AstrologerData) {
            // Newlines are stripped so a name stored on several lines shows on one.
            itemView.txtProdileName.text = astrologerData.full_name.replace("\n", "")
            // A null rate is shown as ₹ 0 in the row, while the analytics map below still gets the
            // raw null.
            val call_rate = astrologerData.call_rate ?: "0"
            itemView.txtRateMin.text = "₹ $call_rate"
            itemView.txtExpValue.text = astrologerData.experience
            itemView.ratingBar.rating = astrologerData.overall_rating.toFloat()
            itemView.recyclerParentView.setOnClickListener {
                Utility.updateMixPanel("Expert Profile clicked on Home (Call)", "Expert Name", astrologerData.full_name)
                onItemClick?.invoke(astrologerData)
            }
            itemView.btnCallNow.setOnClickListener {
                Utility.mixpanel.trackMap(
                    "Call Button Clicked on Home (Call) Page", mapOf<String, Any?>(
                        "Area of Intrest" to astrologerData.category,
                        "Expert Name" to astrologerData.full_name,
                        "Rate/min" to astrologerData.call_rate,
                        "Experience" to astrologerData.experience,
                        "Rating" to astrologerData.overall_rating,

                    )
                )
                // The analytics event above is tracked on every tap, including taps made while
                // disableButton blocks the callback.
                if (!disableButton) {
                    onCallNowClick?.invoke(astrologerData)
                }
            }

            // The same drawable serves as placeholder and as error image, so a failed photo load
            // keeps the placeholder in place.
            val options: RequestOptions = RequestOptions()
                .placeholder(R.drawable.ic_placeholder_card)
                .error(R.drawable.ic_placeholder_card)
            Glide.with(itemView.imgBgProfile.context).setDefaultRequestOptions(options)
                .load(astrologerData.profile_image).into(itemView.imgBgProfile)
            // Both branches set the badge view and the border because rows are recycled; without
            // the else, a reused row would keep the previous astrologer's badge and ring.
            if (astrologerData.show_badge) {
                itemView.profile_badge_call.visibility = View.VISIBLE
                Glide.with(itemView.imgBgProfile.context).setDefaultRequestOptions(options)
                    .load(astrologerData.badge).into(itemView.profile_badge_call)
                // An 8 px border in badge_color rings the photo of a badged astrologer; the else
                // branch sets the width back to 0.
                itemView.imgBgProfile.borderWidth = 8
                itemView.imgBgProfile.borderColor =
                    ContextCompat.getColor(itemView.context, R.color.badge_color)
            } else {
                itemView.imgBgProfile.borderWidth = 0
                itemView.profile_badge_call.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_main_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // The position indexes the adapter's own list, whose size getItemCount reports.
        holder.bind(astrologersList[position])
    }

    override fun getItemCount(): Int = astrologersList.size

    // The items are copied before clear(), so passing the adapter's own backing list keeps them.
    fun addAstrologers(astrologersList: List<AstrologerData>) {
        val newAstrologers = ArrayList(astrologersList)
        // No change notification is sent here; every caller in these files follows with
        // notifyDataSetChanged.
        this.astrologersList.apply {
            clear()
            addAll(newAstrologers)
        }
    }

}
