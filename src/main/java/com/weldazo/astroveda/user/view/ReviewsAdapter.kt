/*
 * Shows customer reviews in a RecyclerView, one review_item row each, with name, star rating,
 * comment and a round profile picture. The list passed in is kept and read by position on every
 * bind, and addReviews replaces its contents in place. A row hides the comment view when the
 * comment is an empty string and shows it otherwise. Glide loads the profile image, with one
 * placeholder drawable used both while loading and on error.
 */
package com.weldazo.astroveda.user.view

import android.annotation.SuppressLint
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

class ReviewsAdapter(private val reviewsList: ArrayList<CustomerReviewsDataa>) : RecyclerView.Adapter<ReviewsAdapter.DataViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.review_item, parent, false)
        return DataViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {

        val obj = reviewsList[position]
        holder.bind(obj)
    }
    override fun getItemCount(): Int {
        return reviewsList.size
    }

    /**
     * The items are copied before clear(), so passing the adapter's own list keeps them.
     */
    fun addReviews(reviews: List<CustomerReviewsDataa>) {
        val newReviews = ArrayList(reviews)
        this.reviewsList.apply {
            clear()
            addAll(newReviews)
        }

    }
    inner class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(reviewsData: CustomerReviewsDataa) {

            itemView.findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileName).text = reviewsData.full_name
            // Every review must carry a rating: a null value throws here, and any other value
            // becomes the bar's Float star count.
            itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = reviewsData.rating!!.toFloat()
            itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtReviewTxt).text = reviewsData.comments
            // Only an exact empty string hides the text; a blank comment such as a single space
            // stays visible.
            if(reviewsData.comments.equals("")){
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtReviewTxt).visibility = View.GONE

            } else {
                // recycled holders may have hidden the text earlier
                itemView.findViewById<BrandonGrotesqueRegularTextView>(R.id.txtReviewTxt).visibility = View.VISIBLE
            }


            // The same drawable is used as the placeholder while loading and as the fallback when
            // loading fails.
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.ic_placeholder_rounded)
            requestOptions.error(R.drawable.ic_placeholder_rounded)
            // Loading into a reused ImageView cancels that view's earlier request, so a recycled
            // row does not end up showing a previous reviewer's picture.
            Glide.with(itemView.findViewById<CircleImageView>(R.id.imgProfileReview).context).setDefaultRequestOptions(requestOptions).load(reviewsData.profile_image)
                .into(itemView.findViewById<CircleImageView>(R.id.imgProfileReview))


        }
    }
}
