package com.weldazo.astroveda.astrologer.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.StatusListener
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.bean.RejectRequestBean
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.SaveTransactionRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity
import com.weldazo.astroveda.util.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AstrologerTest {

    private val server = BackendServer.shared()
    private val api = ApiHelper(RetrofitBuilder.apiService)

    private fun customer(name: String, email: String) = runBlocking {
        api.authenticate(LoginRequestBean("google", email, "android", "customer", email, full_name = name)).login_detail.user_id
    }

    private fun chatRequest(customerId: String, name: String, channelSid: String, astrologerId: String) = runBlocking {
        api.createItemRequest(CreateItemRequest("createItem", astrologerId, customerId, "", channelSid, channelSid, "", "15", "", "", name, "", "love", "",
            channelSid, "")).channel_details.sk
    }

    private fun consultation(customerId: String, astrologerId: String, type: String, amount: Int) = runBlocking {
        api.saveTransactionRequest(SaveTransactionRequest(amount, "saveTransactionResponse", astrologerId, 10, "2026-12-01 10:20:00",
            "debit", "2026-12-01 10:15:00", "tw_$type", customerId, 300.0, type))
    }

    /** Lets the app run (timers, backend answers) until [done] holds, for at most 20 s of app time. */
    private fun until(done: () -> Boolean) {
        repeat(40) { if (done()) return; AppStart.settle() }
    }

    private fun texts(activity: Activity) = AppStart.visibleTexts(activity.window.decorView)

    private fun rowOf(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppStart.visibleTexts(it) }

    @Test
    fun astrologerSignsInWithGoogleAndReachesHome() {
        val home = TestSession.signInAsAstrologer("astro_1", "Asha Verma", "asha@astrologers.example")

        assertTrue(home is NavigationViewActivity)
        assertTrue(Prefs(home).isExpertLoggedIn)
        assertTrue(Prefs(home).loginResponse!!.contains("\"user_id\":\"astro_1\""))
        assertTrue(texts(home).containsAll(listOf("Call History", "Chat History", "No active requests")))

        assertTrue(AppStart.launch() is NavigationViewActivity)
    }

    @Test
    fun signInRefusesAnAccountThatIsNoAstrologer() {
        val screen = TestSession.signInAsAstrologer("x_1", "Not Listed", "not.listed@mail.example")

        assertTrue(screen is ExpertLoginActivity)
        assertFalse(Prefs(screen).isExpertLoggedIn)
    }

    @Test
    fun pendingAstrologerCannotGoOnlineAndIsSentToTheProfile() {
        val home = TestSession.signInAsAstrologer("astro_6", "Dev", "dev@astrologers.example") as AppCompatActivity
        home.findViewById<View>(R.id.btnGoOnline).performClick()
        AppStart.settle()

        val dialog = home.supportFragmentManager.fragments.filterIsInstance<HoroscopeDialogFragment>().single()
        assertTrue("Admin Approval\nPending" in AppStart.visibleTexts(dialog.requireView()))
        assertEquals("false", server.astrologerRecord("astro_6")["is_online_call"].asString)
        dialog.requireView().findViewById<View>(R.id.btnSubmit_).performClick()
        assertEquals(AstrologerProfileViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptingARequestTheCustomerDroppedOpensNoChat() {
        val id = customer("Gita Gone", "gita@mail.example")
        val request = chatRequest(id, "Gita Gone", "CH_gita", "astro_1")
        val home = TestSession.signInAsAstrologer("astro_1", "Asha Verma", "asha@astrologers.example")
        assertTrue("Gita Gone" in texts(home))

        runBlocking { api.rejectActiveRequest(RejectRequestBean("reject_request", request, false, false, true, id, "astro_1")) }
        home.findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).getChildAt(0).findViewById<View>(R.id.btnAccept).performClick()
        until { "No active requests" in texts(home) }

        assertEquals("This request is no more available!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals("missed", server.chatRequestRecord(request)["status"].asString)
    }

    @Test
    fun homeTogglesOnlineStatusAndAnswersChatRequests() {
        val home = TestSession.signInAsAstrologer("astro_2", "Ravi", "ravi@astrologers.example")
        home.findViewById<TextView>(R.id.btnGoOnline).performClick()
        val onlineButton = home.findViewById<TextView>(R.id.btnGoOnline)
        until { onlineButton.text == "Go Offline" }
        assertEquals("Go Offline", onlineButton.text)
        assertEquals("true", server.astrologerRecord("astro_2")["is_online_call"].asString)
        assertEquals("true", server.astrologerRecord("astro_2")["is_online_chat"].asString)

        val declined = customer("Dina Declined", "dina@mail.example")
        val accepted = customer("Abe Accepted", "abe@mail.example")
        var channel: Channel? = null
        ChatClient.create(home, "identity:dina@mail.example", object : CallbackListener<ChatClient>() {
            override fun onSuccess(client: ChatClient) = client.channels.createChannel("dina", Channel.ChannelType.PRIVATE,
                object : CallbackListener<Channel>() { override fun onSuccess(c: Channel) { channel = c; c.join(object : StatusListener() { override fun onSuccess() {} }) } })
        })
        until { channel != null }
        val requests = listOf(chatRequest(declined, "Dina Declined", channel!!.sid, "astro_2"), chatRequest(accepted, "Abe Accepted", "CH_abe", "astro_2"))
        LocalBroadcastManager.getInstance(home).sendBroadcast(android.content.Intent("update_active_request"))
        val list = home.findViewById<RecyclerView>(R.id.activeRequestsRecyclerView)
        until { list.childCount == 2 }
        assertTrue(texts(home).containsAll(listOf("Dina Declined", "Abe Accepted")))

        rowOf(list, "Dina Declined").findViewById<View>(R.id.btnReject).performClick()
        AppStart.settle()
        channel!!.leave(object : StatusListener() { override fun onSuccess() {} })
        until { list.childCount == 1 }
        assertEquals("rejected", server.chatRequestRecord(requests[0])["status"].asString)
        assertTrue("Dina Declined" !in texts(home))

        rowOf(list, "Abe Accepted").findViewById<View>(R.id.btnAccept).performClick()
        var chat: Intent? = null
        until { shadowOf(home).nextStartedActivity?.also { chat = it } != null }
        assertEquals("accepted", server.chatRequestRecord(requests[1])["status"].asString)
        assertEquals(TwilioChatActivity::class.java.name, chat!!.component!!.className)
    }

    @Test
    fun homeShowsCallAndChatHistory() {
        val id = customer("Hema History", "hema@mail.example")
        consultation(id, "astro_3", "call", 50)
        consultation(id, "astro_3", "chat", 30)

        val home = TestSession.signInAsAstrologer("astro_3", "Meera", "meera@astrologers.example")
        val pager = home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.historyViewPager)
        until { "Hema History" in AppStart.visibleTexts(pager) }
        assertTrue(AppStart.visibleTexts(pager).containsAll(listOf("Hema History", "₹ 50")))
        pager.currentItem = 1
        until { "₹ 30" in AppStart.visibleTexts(pager) }
        assertTrue(AppStart.visibleTexts(pager).containsAll(listOf("Hema History", "₹ 30")))
    }

    @Test
    fun earningsListConsultationsAndRefundOne() {
        val id = customer("Rita Refund", "rita@mail.example")
        consultation(id, "astro_4", "call", 40)

        val home = TestSession.signInAsAstrologer("astro_4", "Karan", "karan@astrologers.example")
        home.findViewById<View>(R.id.navigation_icon).performClick()
        val menu = AppStart.start(shadowOf(home).nextStartedActivity).get()
        menu.findViewById<View>(R.id.constraintWallet).performClick()
        val earnings = AppStart.start(shadowOf(menu).nextStartedActivity).get() as AppCompatActivity
        until { "Client: Rita Refund" in texts(earnings) }
        assertEquals("₹ 28", earnings.findViewById<TextView>(R.id.total_earnings).text.toString())

        rowOf(earnings.findViewById(R.id.rvTransactionHistory), "Client: Rita Refund").findViewById<View>(R.id.btnRefund).performClick()
        AppStart.settle()
        val dialog = earnings.supportFragmentManager.fragments.filterIsInstance<MyCustomDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.txtAccept).performClick()
        until { "Refunded" in texts(earnings) }
        assertTrue(server.walletRows().any { it["process"].asString == "debit-refund" && it["customer_id"].asString == id })
        assertEquals("₹ 0", earnings.findViewById<TextView>(R.id.total_earnings).text.toString())
        assertTrue("Refunded" in texts(earnings))
    }

    @Test
    fun profileShowsAndSavesEdits() {
        val home = TestSession.signInAsAstrologer("astro_5", "Nisha", "nisha@astrologers.example")
        home.findViewById<View>(R.id.navigation_icon).performClick()
        val menu = AppStart.start(shadowOf(home).nextStartedActivity).get()
        until { "Nisha Rao" in texts(menu) }
        assertTrue("Nisha Rao" in texts(menu))
        menu.findViewById<View>(R.id.btnUpdateProfile).performClick()
        val edit = AppStart.start(shadowOf(menu).nextStartedActivity).get()
        val name = (edit.findViewById<ViewGroup>(R.id.relativeLayout).getChildAt(0) as ViewGroup).getChildAt(0) as EditText
        until { name.text.toString() == "Nisha Rao" }

        name.setText("Nisha R. Rao")
        edit.findViewById<EditText>(R.id.editLanguages).setText("Tamil")
        edit.findViewById<View>(R.id.txtLanguageAdd).performClick()
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        var next: Intent? = null
        until { shadowOf(edit).nextStartedActivity?.also { next = it } != null }

        val stored = server.astrologerRecord("astro_5")
        assertEquals("Nisha R. Rao", stored["full_name"].asString)
        assertTrue(stored["languages"].asString.contains("Tamil", ignoreCase = true))
        assertEquals(AstrologerProfileActivity::class.java.name, next!!.component!!.className)
    }
}
