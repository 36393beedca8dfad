// Stands in for Anko's system service properties (org.jetbrains.anko.inputMethodManager,
// downloadManager), anko-commons.
package org.jetbrains.anko

import android.app.DownloadManager
import android.content.Context
import android.view.inputmethod.InputMethodManager

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.downloadManager: DownloadManager
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
