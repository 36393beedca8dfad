/*
 * Persists app settings and cached server data in one private SharedPreferences file, exposing
 * each entry as a property whose getter reads the stored value and whose setter writes it straight
 * away. Every property maps to one fixed key, and the class holds no state of its own beyond the
 * SharedPreferences handle. So there is no call order to follow: any property can be read before
 * it is written and gets its default. Strings default to "" and Booleans to false, except
 * isChatEnded. The two remove functions delete a key so that later reads fall back to that
 * default.
 */
package com.weldazo.astroveda.util

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    /**
     * Android returns the same SharedPreferences object for the same file name within a process,
     * so separate Prefs instances see each other's writes. MODE_PRIVATE keeps the file readable
     * only by this app.
     */
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    /**
     * A key that was never written reads as "". The elvis guard also turns a null from the
     * platform call into "", so callers never receive null.
     */
    var helpNeeded: String
        get() = sharedPrefs.getString(KEY_HELP_NEEDED, "") ?: ""
        set(value) {
            // A fresh editor is created on every assignment; the same three-step pattern repeats
            // in each setter below.
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_HELP_NEEDED, value)
            // apply() updates the in-memory values at once and writes to disk in the background
            // without reporting success. A read right after the assignment already sees the new
            // value.
            prefsEditor.apply()
        }

    var oneSignalNotif: String
        get() = sharedPrefs.getString(KEY_ONE_SIGNALNOTIF, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_ONE_SIGNALNOTIF, value)
            prefsEditor.apply()
        }

    /**
     * The UTM fields are separate keys, each written by its own apply(). Setting all five means
     * five independent edits, not one atomic update.
     */
    var utmCampaign: String
        get() = sharedPrefs.getString(KEY_UTM_CAMPAIGN, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_UTM_CAMPAIGN, value)
            prefsEditor.apply()
        }
    var utmSource: String
        get() = sharedPrefs.getString(KEY_UTM_SOURCE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_UTM_SOURCE, value)
            prefsEditor.apply()
        }
    var utmMedium: String
        get() = sharedPrefs.getString(KEY_UTM_MEDIUM, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_UTM_MEDIUM, value)
            prefsEditor.apply()
        }
    var utmTerm: String
        get() = sharedPrefs.getString(KEY_UTM_TERM, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_UTM_TERM, value)
            prefsEditor.apply()
        }
    /**
     * The property is named utmContent, but its constant is KEY_CONTENT; the stored key is still
     * "utm_content".
     */
    var utmContent: String
        get() = sharedPrefs.getString(KEY_CONTENT, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_CONTENT, value)
            prefsEditor.apply()
        }
    var lastLandedPage: String
        get() = sharedPrefs.getString(LAST_LANDED_PAGE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(LAST_LANDED_PAGE, value)
            prefsEditor.apply()
        }

    var lastPopup: String
        get() = sharedPrefs.getString(LAST_POPUP, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(LAST_POPUP, value)
            prefsEditor.apply()
        }
    /**
     * The date is kept as an opaque String with no parsing or format check here. Callers must
     * agree on the format, and an unset value reads as "".
     */
    var sendPushDate: String
        get() = sharedPrefs.getString(SEND_PUSH_DATE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(SEND_PUSH_DATE, value)
            prefsEditor.apply()
        }
    /**
     * The property names keep their underscores and match the stored keys "referral_value" and
     * "referral_id".
     */
    var referral_value: String
        get() = sharedPrefs.getString(REFERRAL_VALUE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(REFERRAL_VALUE, value)
            prefsEditor.apply()
        }
    var referral_id: String
        get() = sharedPrefs.getString(REFERRAL_ID, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(REFERRAL_ID, value)
            prefsEditor.apply()
        }
    var lastSelected: String
        get() = sharedPrefs.getString(KEY_LAST_SELECTED, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_LAST_SELECTED, value)
            prefsEditor.apply()
        }

    var channel_name: String
        get() = sharedPrefs.getString(KEY_CURRENT_CHANNEL_NAME, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_CURRENT_CHANNEL_NAME, value)
            prefsEditor.apply()
        }

    /**
     * Boolean properties read false when their key is absent.
     */
    var isExpertLoggedIn: Boolean
        get() = sharedPrefs.getBoolean(KEY_EXPERT_LOGIN_SUCCESS, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_EXPERT_LOGIN_SUCCESS, value)
            prefsEditor.apply()
        }
    var isDailyInsights: Boolean
        get() = sharedPrefs.getBoolean(DAILY_INSIGHTS, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(DAILY_INSIGHTS, value)
            prefsEditor.apply()
        }
    var isEngaged: Boolean
        get() = sharedPrefs.getBoolean(IS_ENGAGED, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(IS_ENGAGED, value)
            prefsEditor.apply()
        }

    var last_session: String
        get() = sharedPrefs.getString(LAST_SESSION, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(LAST_SESSION, value)
            prefsEditor.apply()
        }
    var isRequestAccepted: Boolean
        get() = sharedPrefs.getBoolean(KEY_IS_REQUEST_ACCEPTED, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_IS_REQUEST_ACCEPTED, value)
            prefsEditor.apply()
        }
    /**
     * These flags are written to disk, so a value set to true is still true after the app restarts
     * unless something sets it back to false.
     */
    var isNavActRunning: Boolean
        get() = sharedPrefs.getBoolean(KEY_NAV_RUNNING, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_NAV_RUNNING, value)
            prefsEditor.apply()
        }
    var isActRunning: Boolean
        get() = sharedPrefs.getBoolean(KEY_ACTIVITY_RUNNING, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_ACTIVITY_RUNNING, value)
            prefsEditor.apply()
        }

    var isLoginSuccess: Boolean
        get() = sharedPrefs.getBoolean(KEY_LOGIN_SUCCESS, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_LOGIN_SUCCESS, value)
            prefsEditor.apply()
        }

    var isDetailsFilled: Boolean
        get() = sharedPrefs.getBoolean(KEY_DETAILS_FILLED, false)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_DETAILS_FILLED, value)
            prefsEditor.apply()
        }
    var consultationMethod: String
        get() = sharedPrefs.getString(KEY_CONSULTATION_SELECTION, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_CONSULTATION_SELECTION, value)
            prefsEditor.apply()
        }
    /**
     * This is the only Boolean here whose default is true, so on a fresh install isChatEnded reads
     * true before anything writes it.
     */
    var isChatEnded: Boolean
        get() = sharedPrefs.getBoolean(KEY_IS_CHAT_ENDED, true)
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putBoolean(KEY_IS_CHAT_ENDED, value)
            prefsEditor.apply()
        }
    /**
     * The response is kept as a raw String; any parsing happens in the caller. An empty string
     * means nothing has been stored.
     */
    var loginResponse: String
        get() = sharedPrefs.getString(KEY_LOGIN_RESPONSE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_LOGIN_RESPONSE, value)
            prefsEditor.apply()
        }
    var horoscopeResponse: String
        get() = sharedPrefs.getString(KEY_HOROSCOPE_RESPONSE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_HOROSCOPE_RESPONSE, value)
            prefsEditor.apply()
        }
    /**
     * It is stored under the key "wallet_transaction", which differs from the property name.
     */
    var callTransactionBean: String
        get() = sharedPrefs.getString(KEY_WALLET_TRANSACTION, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_WALLET_TRANSACTION, value)
            prefsEditor.apply()
        }

    /**
     * This deletes the key rather than writing "", and callTransactionBean then reads "" exactly
     * as if it had never been set.
     */
    fun removeCallTransactionBean() {
        sharedPrefs.edit().remove(KEY_WALLET_TRANSACTION).apply()
    }

    var twilioAccessToken: String
        get() = sharedPrefs.getString(KEY_TWILIO_TOKEN, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_TWILIO_TOKEN, value)
            prefsEditor.apply()
        }
    /**
     * The array is stored as a string set, so duplicates are dropped and order is not kept. For
     * example, writing ["b", "a", "b"] reads back two elements, "a" and "b", in no guaranteed
     * order.
     */
    var myStringArray: Array<String>
        get() {
            // An absent key yields the empty-set default, and the safe call covers a null return,
            // so the getter returns an empty array rather than null.
            val set = sharedPrefs.getStringSet(KEY_MY_ARRAY, emptySet())
            return set?.toTypedArray() ?: emptyArray()
        }
        set(value) {
            val editor = sharedPrefs.edit()
            // Converting to a Set is what removes duplicate entries before storage.
            val set = value.toSet()
            editor.putStringSet(KEY_MY_ARRAY, set)
            editor.apply()
        }
    /**
     * The key is the literal "fcm_token" rather than a companion constant, so renaming it must be
     * done here in both the getter and the setter.
     */
    var fcmToken: String
        get() = sharedPrefs.getString("fcm_token", "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString("fcm_token", value)
            prefsEditor.apply()
        }
    var endChatRequestPreference: String
        get() = sharedPrefs.getString(KEY_END_CHAT_VALUE, "") ?: ""
        set(value) {
            val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()
            prefsEditor.putString(KEY_END_CHAT_VALUE, value)
            prefsEditor.apply()
        }

    /**
     * Like removeCallTransactionBean, this deletes the key, so endChatRequestPreference reads ""
     * afterwards.
     */
    fun removeendChatRequestPreference() {
        sharedPrefs.edit().remove(KEY_END_CHAT_VALUE).apply()
    }

    /**
     * These strings are the on-disk key names. Changing one leaves data saved under the old name
     * unreachable, and the property then reads its default.
     */
    companion object {
        private const val PREFS_FILENAME = "app_prefs"
        private const val KEY_HELP_NEEDED = "help_needed"
        private const val KEY_ONE_SIGNALNOTIF = "one_signal_notif"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_TERM = "utm_term"
        private const val KEY_CONTENT = "utm_content"
        private const val LAST_LANDED_PAGE = "last_landed_page"
        private const val LAST_POPUP = "last_popup"
        private const val SEND_PUSH_DATE = "send_push_date"
        private const val REFERRAL_VALUE = "referral_value"
        private const val REFERRAL_ID = "referral_id"
        private const val KEY_LAST_SELECTED = "last_selected"
        private const val KEY_CURRENT_CHANNEL_NAME = "current_channel_name"
        private const val KEY_LOGIN_SUCCESS = "login_success"
        private const val KEY_EXPERT_LOGIN_SUCCESS = "expert_login_success"
        private const val DAILY_INSIGHTS = "daily_insights"
        private const val IS_ENGAGED = "is_engaged"
        private const val LAST_SESSION = "last_session"
        private const val KEY_IS_REQUEST_ACCEPTED = "request_accepted"
        private const val KEY_ACTIVITY_RUNNING = "act_running"
        private const val KEY_DETAILS_FILLED = "details_filled"
        private const val SLIDER_SIZE = "slider_size"
        private const val KEY_NAV_RUNNING = "nav_running"
        private const val KEY_CONSULTATION_SELECTION = "consultation_selection"
        private const val KEY_IS_CHAT_ENDED = "is_chat_ended"
        private const val KEY_LOGIN_RESPONSE = "login_response"
        private const val KEY_HOROSCOPE_RESPONSE = "horoscope_response"
        private const val KEY_WALLET_TRANSACTION = "wallet_transaction"
        private const val KEY_TWILIO_TOKEN = "twilio_access_token"
        private const val KEY_MY_ARRAY = "string_array"
        private const val KEY_END_CHAT_VALUE = "end_chat_value"
    }
}
