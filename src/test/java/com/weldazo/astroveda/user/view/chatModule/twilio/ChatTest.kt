/*
 * Runs a paid chat from request to history. The customer requests a chat, the request is accepted
 * through the API as the astrologer, and the astrologer side joins the same channel through its
 * own chat client to send and read messages. After the customer ends the chat and confirms, the
 * backend must mark the request ended and debit the wallet. The history row then opens
 * ChatHistory, which asks for write permission before it shows both messages.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.Message
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.astrologer.model.AcceptRequest
import com.weldazo.astroveda.astrologer.view.ChooseImageFragment
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val server = BackendServer.shared()
    /**
     * The astrologer account's email, used as the accepter and as the chat identity.
     */
    private val astrologer = "asha@astrologers.example"

    @Test
    fun acceptedChatCarriesMessagesBothWaysAndIsBilledFromTheWallet() {
        val email = "chat@customers.example"
        val main = TestSession.customerOnTabs(email)
        TestSession.paidRecharge(email, 150)
        TestSession.astrologerFree("astro_1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.btnHomeChat).performClick()
        AppStart.settle()
        AppStart.rowWithText(main.window.decorView, "Asha Verma").findViewById<View>(R.id.btnChatNow).performClick()

        // follow returns the activity the main screen started, here the chat screen showing the
        // pending request.
        val chat = AppStart.follow(main) as TwilioChatActivity
        assertTrue(AppStart.visibleTexts(chat.window.decorView).contains("Requesting chat with Asha Verma"))
        // Waits for the backend to hold exactly one request from this customer; its sk and
        // channel_name drive the rest of the test.
        val request = AppStart.await { server.chatRequests().singleOrNull { it["customer_email"].asString == email } }

        runBlocking {
            // The request is accepted straight through the API, as the astrologer would, without
            // any astrologer screen.
            ApiHelper(RetrofitBuilder.apiService).acceptChatRequest(AcceptRequest("acceptChat", request["sk"].asString, astrologer, astrologer, "Asha Verma", ""))
        }
        val channel = astrologerChannel(request["channel_name"].asString)
        channel.messages.sendMessage(Message.options().withBody("Namaste, how can I help?"), noop())
        AppStart.settle()
        assertTrue(AppStart.visibleTexts(chat.window.decorView).contains("Namaste, how can I help?"))

        chat.findViewById<EditText>(R.id.edt_chat_msg).setText("Will I marry this year?")
        chat.findViewById<View>(R.id.iv_send_msg).performClick()
        // Advances the main looper by 80 s so the chat runs for a billable time, then settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80))
        AppStart.settle()
        var seen: List<String> = emptyList()
        // The listener sets seen only when the fetch completes, and the settle that follows lets
        // that happen before the check.
        channel.messages.getLastMessages(50, object : CallbackListener<List<Message>>() {
            override fun onSuccess(result: List<Message>) { seen = result.map { it.messageBody } }
        })
        AppStart.settle()
        assertTrue(seen.toString(), seen.contains("Will I marry this year?"))

        chat.findViewById<View>(R.id.btnEndChat).performClick()
        AppStart.settle()
        // Ending shows a ChooseImageFragment confirmation, and its accept button ends the chat.
        chat.supportFragmentManager.fragments.filterIsInstance<ChooseImageFragment>().single().requireView().findViewById<View>(R.id.txtAccept).performClick()
        AppStart.settle()

        val customerId = server.customerWithEmail(email)["sk"].asString
        val debit = AppStart.await { server.walletRows().singleOrNull { it["customer_id"].asString == customerId && it["wallet_type"].asString == "chat" } }
        val customer = server.customerWithEmail(email)
        assertEquals("ended", server.chatRequests().single { it["sk"] == request["sk"] }["status"].asString)
        // The debit is expected to be about 15, within 0.5.
        assertEquals(15.0, debit["amount"].asDouble, 0.5)
        assertEquals(200.0 - debit["amount"].asDouble, customer["wallet_amount"].asDouble, 0.01)

        main.findViewById<View>(R.id.history_icon).performClick()
        val row = AppStart.await { main.findViewById<View>(R.id.chat_history_item_main) }
        assertTrue(AppStart.visibleTexts(row).contains("Asha Verma"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Write permission is denied before history is opened, so the history screen has to
        // request it.
        app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row.performClick()
        val history = AppStart.follow(main)
        assertTrue(history is ChatHistory)
        val asked = shadowOf(history).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric records the permission request without answering it, so the grant is
        // delivered by hand.
        history.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(AppStart.awaitText(history.window.decorView, "Will I marry this year?").contains("Namaste, how can I help?"))
    }

    /**
     * Signs a chat client in as the astrologer and returns the subscribed channel whose friendly
     * name equals the request's channel name. The callback runs during settle. channel!! throws if
     * the callback never ran, and single throws unless exactly one channel matches.
     */
    private fun astrologerChannel(name: String): Channel {
        var channel: Channel? = null
        ChatClient.create(RuntimeEnvironment.getApplication(), "identity:$astrologer", object : CallbackListener<ChatClient>() {
            override fun onSuccess(result: ChatClient) {
                channel = result.channels.subscribedChannels.single { it.friendlyName == name }
            }
        })
        AppStart.settle()
        return channel!!
    }

    /**
     * A listener that ignores its result, for calls whose outcome the test checks through the
     * screen instead.
     */
    private fun <T> noop() = object : CallbackListener<T>() { override fun onSuccess(result: T) {} }
}
