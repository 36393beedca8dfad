/*
 * Shows customer reviews as a list of review_item rows, one per entry in a list the adapter holds
 * and changes in place. The RecyclerView makes rows through onCreateViewHolder and fills them
 * through onBindViewHolder, which passes the entry at that position to the holder's bind.
 * addReviews replaces the held list's contents. Rows show the new contents only once the
 * RecyclerView is told the data changed.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.CustomerReviewsDataa
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView

import de.hdodenhof.circleimageview.CircleImageView

/**
 * reviewsList is the same list object the caller passed in, so addReviews also changes the
 * caller's list.
 */
class AstrologerReviewsAdapter(private val reviewsList: ArrayList<CustomerReviewsDataa>) : RecyclerView.Adapter<AstrologerReviewsAdapter.DataViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder
    {
        return DataViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.review_item, parent, false
                )
        )
    }

    override fun getItemCount(): Int
    {
        // The count is read from the held list each time, so it follows addReviews at once.
        return reviewsList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int)
    {
        holder.bind(reviewsList[position])
    }

    fun addReviews(reviews: List<CustomerReviewsDataa>)
    {
        val newReviews = ArrayList(reviews)
        this.reviewsList.apply {
            // The incoming items are copied first, so passing this same list keeps its reviews.
            clear()
            addAll(newReviews)
        }
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        fun bind(reviewsData: CustomerReviewsDataa)
        {
            // Each bind looks its views up again, so a recycled row gets every field written over
            // with the new review's values.
            itemView.findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileName).text = reviewsData.full_name

            itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = reviewsData.rating

            itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtReviewTxt).text = reviewsData.comments

            // The same rounded placeholder is shown while the image loads and when the load fails.
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_placeholder_rounded)
            options.error(R.drawable.ic_placeholder_rounded)

            // Glide ties the request to the image view's context, and into() on a reused view
            // replaces the request started for the row's previous review.
            Glide
                    .with(itemView.findViewById<CircleImageView>(R.id.imgProfileReview).context)
                    .setDefaultRequestOptions(options)
                    .load(reviewsData.profile_image)
                    .into(itemView.findViewById<CircleImageView>(R.id.imgProfileReview))

        }
    }

}
