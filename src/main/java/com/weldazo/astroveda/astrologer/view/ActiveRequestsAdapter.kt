/*
 * Shows pending consultation requests as list rows with the customer's name, the requested
 * category and a photo. Accept and Reject taps on a row go to the OnRequestAccept listener given
 * at construction, together with that row's item. The adapter owns its backing list.
 * addAstrologers replaces the contents without notifying, so callers follow it with
 * notifyDataSetChanged, while clearList notifies by itself.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.AstrologerData
import com.weldazo.astroveda.astrologer.model.OnRequestAccept
import kotlinx.android.synthetic.main.active_requests_item.view.*

class ActiveRequestsAdapter(
    private val astrologersList: ArrayList<AstrologerData>,
    private val listener: OnRequestAccept
) : RecyclerView.Adapter<ActiveRequestsAdapter.DataViewHolder>() {

    var onItemClick: ((AstrologerData) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.active_requests_item, parent, false)
        )
    }

    override fun getItemCount(): Int = astrologersList.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(astrologersList[position])
    }

    fun addAstrologers(astrologersList: ArrayList<AstrologerData>) {
        // Copies first because the argument may be this adapter's own list; clearing before
        // copying would then empty both.
        val newAstrologers = ArrayList(astrologersList)
        this.astrologersList.clear()
        this.astrologersList.addAll(newAstrologers)
    }

    fun clearList() {
        this.astrologersList.clear()
        notifyDataSetChanged()
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each bind installs fresh click listeners that capture the item being bound, so a
         * recycled row reports the request it now shows.
         */
        fun bind(astrologerData: AstrologerData) {
            itemView.txtProfileName.text = astrologerData.customer_name

            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.ic_placeholder_rounded)
            requestOptions.error(R.drawable.ic_placeholder_rounded)

            itemView.btnAccept.setOnClickListener {
                listener.acceptRequest(astrologerData)
            }

            itemView.btnReject.setOnClickListener {
                listener.rejectRequest(astrologerData)
            }

            itemView.txtRequestDescription.text = "Requesting consultation in "+astrologerData.category

            // Fall back to profile_pic when profile_image is missing
            if(astrologerData.profile_image!=null&&astrologerData.profile_image!="null"&&astrologerData.profile_image!="") {
                // Placeholder and error use the same rounded drawable, shown while the image loads
                // and if the load fails.
                Glide.with(itemView.context).setDefaultRequestOptions(requestOptions)
                    .load(astrologerData.profile_image).into(itemView.imgProfile)
            }else{
                Glide.with(itemView.context).setDefaultRequestOptions(requestOptions)
                    .load(astrologerData.profile_pic).into(itemView.imgProfile)
            }

        }
    }

}
