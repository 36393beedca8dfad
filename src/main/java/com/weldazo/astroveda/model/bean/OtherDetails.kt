/*
 * Holds a click handler whose only effect is a debug log line.
 */
package com.weldazo.astroveda.model.bean

import android.util.Log

class OtherDetails {

    fun textClicked(){
        Log.d("OnClick", "TextView On Clicked")
    }

}
