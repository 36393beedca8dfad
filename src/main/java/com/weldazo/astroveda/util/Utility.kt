/*
 * Wraps the analytics, event and notification libraries behind static calls, and also shows
 * snackbars and loads resized images. The Mixpanel and Facebook clients sit in lateinit companion
 * fields, so initMixPanel and initFacebookAd must run before the calls that use them; otherwise
 * Kotlin throws UninitializedPropertyAccessException. Only setUserProperties catches that error.
 * Profile calls identify a user, set a property map and then flush, while event calls send a name
 * with optional parameters.
 */
package com.weldazo.astroveda.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import com.weldazo.astroveda.user.view.horoscopeModule.HoroscopeClass
import com.weldazo.astroveda.user.view.horoscopeModule.horoscopeList
import java.io.FileDescriptor
import java.io.IOException
import org.json.JSONObject

class Utility {
    companion object{
        const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
        var TAG: String = Utility::class.java.simpleName
        /**
         * Renames the generated JVM getter so that it does not clash with the explicit
         * getMixpanel() below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("mixpanelField")
        lateinit var mixpanel: MixpanelAPI

        fun getMixpanel() = mixpanel

        /** The zodiac list the horoscope screen last built, or null before it has run. */
        fun getCachedHoroscopeList(): List<HoroscopeClass>? = runCatching { horoscopeList }.getOrNull()

        /**
         * Set only by initFacebookAd. Every logFb* and setFbRegistered* call reads it.
         */
        lateinit var logger:AppEventsLogger

        fun snackBar(view: View, text:String){
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
        fun initMixPanel(context: Context){
            mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN)
        }

        fun initFacebookAd(context: Context){
            logger = AppEventsLogger.newLogger(context)

        }

        fun logFbEvent(eventName:String?,params: Bundle){
            logger.logEvent(eventName,params)
        }

        fun logFbEventSingle(eventName:String?){
            logger.logEvent(eventName)
        }

        /**
         * Only name, AreaOfConcern and the landing page go into the "UserRegistered" event. The
         * id, email and phone arguments are accepted but never sent.
         */
        fun setFbRegistered(User_id: String, name:String,  email_id:String, phone:String, AreaOfConcern:String, preffered_landing_page:String){
            val params = Bundle()
            params.putString("name",name)
            params.putString("AreaOfConcern",AreaOfConcern)
            params.putString("PreferredLandingPage",preffered_landing_page)
            if (logger != null){
                logger.logEvent("UserRegistered",params)
            }
        }

        /**
         * Marks the profile with ExpertUser=false. setExpertProperties writes the same key as
         * true, so the two kinds of account can be told apart on the profile.
         */
        fun setUserProperties(User_id: String, name:String, email_id:String, phone:String, AreaOfConcern:String, preffered_landing_page:String, Balance:String, is_referred:Boolean, referees_signed_up: Int, referees_recharged: Int){
            try {
                // Identifies the people profile first, so that the setMap below updates this
                // user's profile.
                mixpanel.people.identify(User_id)
                val userAttribute = mapOf(
                    "\$name" to name,
                    "ExpertUser" to false,
                    "AreaOfConcern" to AreaOfConcern,
                    "PreferredLandingPage" to preffered_landing_page,
                    "\$email" to email_id,
                    "Balance" to Balance,
                    "is_referred" to is_referred,
                    "ReferesWhoSignedUp" to referees_signed_up,
                    "ReferesWhoRecharged" to referees_recharged
                )
                mixpanel.people.setMap(userAttribute)
                // Flushes so that the profile update is sent now instead of waiting in Mixpanel's
                // queue.
                mixpanel.flush()
            } catch(e:Exception) {
                // Any failure, including an uninitialized mixpanel field, is printed and
                // swallowed, so callers never see it.
                e.printStackTrace()
            }

        }

        /**
         * Links one user id to both Mixpanel and OneSignal.
         */
        fun setIdentity(user_id:String){
            mixpanel.identify(user_id)
            Log.v("user_distinct_id",mixpanel.distinctId)
            OneSignal.setExternalUserId(user_id, object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
                override fun onSuccess(results: JSONObject) {
                    OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with results: $results")
                    // Runs later, and only after OneSignal confirms the id, so the OneSignal id is
                    // recorded on the profile only when linking succeeded.
                    mixpanel.people.set("\$onesignal_user_id",user_id)
                }

                override fun onFailure(error: OneSignal.ExternalIdError) {
                    OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: $error")
                }
            })

        }

        fun setExpertProperties(User_id: String,
                                name: String,
                                email_id: String,
                                phone: String,
                                CallRate: String,
                                ChatRate: String,
                                Experience:String,
                                Languages:String,
                                Skills:String,
                                Expertise:String,
                                Rating:String,
                                isApproved:Boolean,
                                Earnings:String){
            // Unlike setUserProperties, this has no try/catch, so an uninitialized mixpanel field
            // or a library error reaches the caller.
            mixpanel.people.identify(User_id)
            val userAttribute = mapOf(
                "\$name" to name,
                "ExpertUser" to true,
                "\$email" to email_id,
                "CallRate" to CallRate,
                "ChatRate" to ChatRate,
                "Experience" to Experience,
                "Languages" to Languages,
                "Skills" to Skills,
                "Expertise" to Expertise,
                "Rating" to Rating,
                "isApproved" to isApproved,
                "Earnings" to Earnings
            )
            mixpanel.people.setMap(userAttribute)
            mixpanel.flush()
        }

        /**
         * Sends only the name, rates, experience and rating. Languages, skills, expertise and
         * contact details are accepted but not logged.
         */
        fun setFbRegisteredAstrologer(User_id: String,
                                      name:String,
                                      email_id:String,
                                      phone:String,
                                      CallRate: String,
                                      ChatRate: String,
                                      Experience:String,
                                      Languages:String,
                                      Skills:String,
                                      Expertise:String,
                                      Rating:String){
            val params = Bundle()
            params.putString("astro_name",name)
            params.putString("CallRate",CallRate)
            params.putString("ChatRate",ChatRate)
            params.putString("Experience",Experience)
            params.putString("Rating",Rating)
            logger.logEvent("AstrRegistered",params)
        }


        fun updateMixPanel(eventName:String?,propertyName: String?, value: String?){
            // A one-entry property map from the property name to its value.
            val properties = mapOf(
                propertyName to value
            )
            // Tracks the event with exactly one property. A null property name or value is still
            // passed through as a map entry.
            mixpanel.trackMap(eventName,properties)
        }

        fun logout(){
            // Clears the Mixpanel identity that setIdentity set up, so later events are no longer
            // tied to that user.
            mixpanel.reset()
        }

        fun flush(){
            mixpanel.flush()
        }

        /**
         * Boolean counterpart of the String overload above, with the same one-entry map and the
         * same behaviour.
         */
        fun updateMixPanel(eventName:String?,propertyName: String?, value: Boolean?){
            val properties = mapOf(
                propertyName to value
            )
            mixpanel.trackMap(eventName,properties)
        }

        // Scales the image so that its longer side matches the smaller device dimension
        @Throws(IOException::class)
        fun getBitmapFromUri(context: Context, uri: Uri?, deviceHeight: Int, deviceWidth: Int) : Bitmap {
            Log.e(TAG, "getBitmapFromUri: Resize uri"+uri)
            val parcelFileDescriptor: ParcelFileDescriptor? =
                uri?.let { context.contentResolver.openFileDescriptor(it, "r") }
            val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
            val bitmap = fileDescriptor?.let { BitmapFactory.decodeFileDescriptor(it) }
            // Closing here is fine because decodeFileDescriptor has already read the image. A null
            // uri or an unreadable image leaves bitmap null and ends in the IOException below.
            parcelFileDescriptor?.close()
            if (bitmap == null) throw IOException("Unable to decode image from uri")
            Log.e(TAG, "getBitmapFromUri: Height"+deviceHeight)
            Log.e(TAG, "getBitmapFromUri: width"+deviceWidth)
            // Both targets are the smaller screen side. For a 1080x1920 device that gives 1080 for
            // each.
            val resizeHeight= Math.min(deviceHeight,deviceWidth)
            val resizeWidth=Math.min(deviceHeight,deviceWidth)


            var scaledWidth = resizeWidth
            var scaledHeight = resizeHeight
            Log.e(TAG, "getBitmapFromUri: Width"+bitmap.width)
            Log.e(TAG, "getBitmapFromUri: Height"+bitmap.height)
            // The longer side becomes the target and the shorter side keeps the aspect ratio. For
            // a 4000x3000 image: 3000*1080/4000 gives 810, so the output is 1080x810. A square
            // image takes the else branch and comes out 1080x1080. Integer division rounds down.
            if (bitmap.width> bitmap.height){
                scaledHeight = bitmap.height * resizeHeight / bitmap.width
            }else{
                scaledWidth = bitmap.width * resizeWidth / bitmap.height
            }

            // With filter set to false the scaling is not smoothed, which is faster but can look
            // blockier.
            return Bitmap.createScaledBitmap(
                bitmap,  scaledWidth, scaledHeight, false
            )
        }

    }
}
