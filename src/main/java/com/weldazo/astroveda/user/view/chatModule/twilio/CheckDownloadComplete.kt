/*
 * Receives the system's download-complete broadcast and queries DownloadManager for that
 * download's status. On success it sends a local "download_complete" broadcast for listeners
 * inside the app; any other status sends nothing.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk

class CheckDownloadComplete :BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent!!.action
        if (action!! == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val query = DownloadManager.Query()
            // Queries only the id carried by the intent; if the extra is absent, the id 0 is used.
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0))
            val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val c = manager.query(query)
            // moveToFirst returns false on an empty cursor, which skips the status check.
            if (c.moveToFirst()) {

                if (c.count > 0) {
                    val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0)
                    // Only STATUS_SUCCESSFUL is acted on; failed, paused or pending downloads are
                    // ignored.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            val intent = Intent("download_complete")
                            Log.e("chat_image", " download complete on Receive")
                            // Sent through LocalBroadcastManager, so only receivers registered
                            // with that local manager in this process get it.
                            LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()).sendBroadcast(intent)
                        }
                    }
                }
            }
            // The cursor is closed whether or not a row was found.
            c.close()
        }
    }
}
