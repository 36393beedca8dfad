/*
 * Lets a flat record of channel and session fields travel through Android Parcels. writeToParcel
 * writes all sixteen fields in declaration order, and CREATOR reads them back in exactly that
 * order to build a new object, so the two lists must always change together.
 */
package com.weldazo.astroveda.astrologer.model

import android.os.Parcel
import android.os.Parcelable

data class ChannelDetails(
    val acceptance_time: Long,
    val astrologer_email: String,
    val astrologer_identity: String,
    val astrologer_name: String,
    val astrologer_sid: String,
    val current_timestamp: Long,
    val expired_time: String,
    val is_login: String,
    val is_token_expired: String,
    val logout_at: String,
    val pk: String,
    val sk: String,
    val social_token: String,
    val status: String,
    val updatedAt: Long,
    val user_id: String
) :Parcelable{
    /**
     * Returning zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Long fields are at positions one, six and fifteen, and every other field is a String; a
     * changed type or order here would misalign every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(acceptance_time)
        dest.writeString(astrologer_email)
        dest.writeString(astrologer_identity)
        dest.writeString(astrologer_name)
        dest.writeString(astrologer_sid)
        dest.writeLong(current_timestamp)
        dest.writeString(expired_time)
        dest.writeString(is_login)
        dest.writeString(is_token_expired)
        dest.writeString(logout_at)
        dest.writeString(pk)
        dest.writeString(sk)
        dest.writeString(social_token)
        dest.writeString(status)
        dest.writeLong(updatedAt)
        dest.writeString(user_id)
    }

    companion object CREATOR : Parcelable.Creator<ChannelDetails> {
        override fun createFromParcel(parcel: Parcel): ChannelDetails {
            // Each readString result is forced non-null with !!, so a null string in the parcel
            // throws a NullPointerException instead of building the object.
            return ChannelDetails(
               parcel.readLong(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!, parcel.readLong(),parcel.readString()!!,parcel.readString()!!, parcel.readString()!!,parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readLong(),parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChannelDetails?> {
            return arrayOfNulls(size)
        }
    }
}
