/*
 * Acts on the validation result. On success, it reloads the stored login response and copies the
 * edited expert fields into it. It then reports identity and expert properties through Utility and
 * submits the profile. Approved experts send their real rates, languages, skills, categories,
 * rating and earnings. Any other status sends blanks, false and "0" earnings. On failure, it only
 * shows a snackbar prompt.
 */
package com.weldazo.astroveda.astrologer.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.util.Utility

internal class UpdateUiObserver(private val outer: UpdateUiClickListener) : Observer<Boolean>
{
    override fun onChanged(it: Boolean?)
    {
        // A null value throws here. Only true goes on to the save path.
        if (it!!)
        {
            // The data is parsed again from prefs on every success, so the merge below starts from
            // the stored copy.
            outer.activity.obj = Gson().fromJson(
                    outer.activity.prefs.loginResponse, LoginResponseBean::class.java
            )
            // The submitted values replace the stored ones, for the analytics below and for prefs after the save.
            outer.activity.viewModelEdit.expertData.value?.let { e ->
                outer.activity.obj.data.apply { full_name = e.full_name; call_rate = e.call_rate; chat_rate = e.chat_rate
                    experience = e.experience; languages = e.languages; skills = e.skills; category = e.category }
            }

            // Comma separated values; entries stored as the literal "null" are dropped
            val languages: List<String> = outer.activity.obj?.data?.languages?.split(",")?.map {
                it.trim()
            }?.filter {
                it != "null"
            } ?: listOf()
            // Skills, like languages and categories, are split the same way. For example, "Tarot,
            // null" gives [Tarot]. An empty string gives one empty entry, because split always
            // returns at least one item.
            val skills: List<String> = outer.activity.obj?.data?.skills?.split(",")?.map {
                it.trim()
            }?.filter {
                it != "null"
            } ?: listOf()
            val categories: List<String> = outer.activity.obj?.data?.category?.split(",")?.map {
                it.trim()
            }?.filter {
                it != "null"
            } ?: listOf()

            // Only the exact, case-sensitive value "approved" takes this branch.
            if (outer.activity.obj!!.data.user_status.equals("approved"))
            {
                val obj = outer.activity.obj!!

                // Set identity and expert properties
                Utility.setIdentity(obj.login_detail.user_id)
                // The lists are passed through toString, giving a bracketed form such as "[Hindi,
                // English]". The true marks the expert as approved.
                Utility.setExpertProperties(
                        obj.login_detail.user_id,
                        obj.data.full_name,
                        obj.data.email,
                        obj.data.mobile_no,
                        obj.data.call_rate,
                        obj.data.chat_rate,
                        obj.data.experience,
                        languages.toString(),
                        skills.toString(),
                        categories.toString(),
                        obj.data.overall_rating,
                        true,
                        obj.data.total_earnings
                )
                // This second report sends the same profile values but without the approval flag
                // or earnings.
                Utility.setFbRegisteredAstrologer(
                        obj.login_detail.user_id,
                        obj.data.full_name,
                        obj.data.email,
                        obj.data.mobile_no,
                        obj.data.call_rate,
                        obj.data.chat_rate,
                        obj.data.experience,
                        languages.toString(),
                        skills.toString(),
                        categories.toString(),
                        obj.data.overall_rating
                )
            }
            else
            {
                val obj = outer.activity.obj!!

                Utility.setIdentity(obj.login_detail.user_id)
                // Non-approved experts are reported with only identity and contact details. Rates
                // and lists go as empty strings and earnings as "0".
                Utility.setExpertProperties(
                        obj.login_detail.user_id,
                        obj.data.full_name,
                        obj.data.email,
                        obj.data.mobile_no,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false,
                        "0"
                )
            }

            // The save uses the bean given to the click listener, not the object reloaded from
            // prefs above.
            outer.activity.submitProfile(outer.loginResponseBean)
        }
        else
        {
            // Every false result shows the name prompt, whichever check failed.
            Utility.snackBar(
                    outer.activity.findViewById<ConstraintLayout>(R.id.astrologerProfileParentLayout),
                    "Please enter name to continue"
            )
        }
    }
}
