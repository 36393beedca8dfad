/*
 * Binds astrologer records to chat-list rows, filling in each row's name, chat rate, experience,
 * rating, profile image and optional badge. Tapping a row or its chat button logs an analytics
 * event and then calls a callback that the owner assigns. The chat callback is held back while
 * disableButton is true. addAstrologers replaces the list contents in place but sends no change
 * notification, so the caller must notify the adapter.
 */
package com.weldazo.astroveda.user.view.chatModule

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

import kotlinx.android.synthetic.main.recycler_item_chat.view.*

class AstrologerChatAdapter(
    private val astrologersList: ArrayList<AstrologerData>
): RecyclerView.Adapter<AstrologerChatAdapter.DataViewHolder>() {

    // Both callbacks are optional, and while one is null its click only logs.
    var onItemClick:((AstrologerData)->Unit)?=null
    var onChatNowClick:((AstrologerData)->Unit)?=null
    var disableButton=false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.recycler_item_chat, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return astrologersList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val astrologerList = astrologersList[position]
        holder.bind(astrologerList)
    }

    fun addAstrologers(astrologerList: List<AstrologerData>) {
        // The input is copied first, so passing this adapter's own list still works: clear() would
        // otherwise empty the source before addAll.
        val newAstrologers = ArrayList(astrologerList)
        this.astrologersList.apply {
            clear()
            addAll(newAstrologers)
        }
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(astrologerData: AstrologerData) {
            itemView.apply {
                // Line breaks are stripped only from the displayed name, and the analytics events
                // still get the raw full_name.
                txtProdileName.text = astrologerData.full_name.replace("\n", "")
                txtRateMin.text = "₹ " + astrologerData.chat_rate
                txtExpValue.text = astrologerData.experience
                ratingBar.rating = astrologerData.overall_rating.toFloat()

                recyclerParentView.setOnClickListener {
                    Utility.updateMixPanel("Expert Profile clicked on Home (Chat)","Expert Name",astrologerData.full_name)
                    onItemClick?.invoke(astrologerData)
                }
                btnChatNow.setOnClickListener {
                    // listOfNotNull drops nothing here, because each Pair is non-null even when
                    // its value is null.
                    Utility.mixpanel.trackMap("Chat Button Clicked on Home (Chat) Page", listOfNotNull("Area of Intrest" to astrologerData.category, "Expert Name" to astrologerData.full_name,
                        "Rate/min" to astrologerData.chat_rate,"Experience" to astrologerData.experience
                        ).toMap())

                    // The analytics event is sent even while the button is disabled, and only the
                    // callback is gated.
                    if (!disableButton)
                        onChatNowClick?.invoke(astrologerData)
                }

                // The same placeholder shows while loading and on failure, for both the profile
                // image and the badge.
                val options = RequestOptions().apply {
                    placeholder(R.drawable.ic_placeholder_card)
                    error(R.drawable.ic_placeholder_card)
                }
                Glide.with(imgBgProfile.context)
                    .setDefaultRequestOptions(options)
                    .load(astrologerData.profile_image)
                    .into(imgBgProfile)
                // Rows are recycled, so both branches set the border width and badge visibility,
                // and a row never keeps a previous item's badge.
                if (astrologerData.show_badge) {
                    profile_badge.visibility=View.VISIBLE
                    Glide.with(imgBgProfile.context)
                        .setDefaultRequestOptions(options)
                        .load(astrologerData.badge)
                        .into(profile_badge)
                    imgBgProfile.borderWidth = 8
                    imgBgProfile.borderColor = ContextCompat.getColor(itemView.context, R.color.badge_color)
                } else {
                    imgBgProfile.borderWidth = 0
                    profile_badge.visibility=View.GONE
                }
            }
        }
    }
}
