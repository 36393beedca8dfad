/*
 * Inflates the data-binding layout under Robolectric, sets a bean as its variable and checks that
 * the bound text view shows the bean's email once the pending bindings have run.
 */
package com.weldazo.astroveda.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.UserBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    @Test
    fun boundLayoutShowsTheVariable() {
        // A Material Components theme is wrapped around the application context because Material
        // widgets in the layout need one to inflate.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val binding = DataBindingUtil.inflate<ActivityDataBindingBinding>(
            LayoutInflater.from(context), R.layout.activity_data_binding, null, false
        )

        binding.testingData = UserBean(1, "Jordan", "jordan@example.com")
        // Bindings would otherwise be applied on a later frame, so this call runs them now and the
        // assertion sees the text.
        binding.executePendingBindings()

        assertEquals("jordan@example.com", binding.textView.text.toString())
    }
}
