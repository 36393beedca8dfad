package com.weldazo.astroveda.util

import com.weldazo.astroveda.user.view.horoscopeModule.HoroscopeClass
import kotlin.math.floor
import kotlin.math.sin

object ChartUtility {
    private val SIGNS = listOf("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
        "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces")

    /** The sign the Moon stands in now (tropical, from its mean orbit plus the main periodic terms). */
    fun getStringForCurrentMoonSign(horoscopeList: List<HoroscopeClass>, timeMillis: Long = System.currentTimeMillis()): String {
        val d = timeMillis / 86400000.0 - 10957.5
        fun rad(deg: Double) = Math.toRadians(deg % 360)
        val moonAnomaly = rad(134.963 + 13.064993 * d)
        val elongation = rad(297.850 + 12.190749 * d)
        val sunAnomaly = rad(357.529 + 0.98560028 * d)
        val latitudeArg = rad(93.272 + 13.229350 * d)
        val longitude = 218.316 + 13.176396 * d + 6.289 * sin(moonAnomaly) -
                1.274 * sin(moonAnomaly - 2 * elongation) + 0.658 * sin(2 * elongation) +
                0.214 * sin(2 * moonAnomaly) - 0.186 * sin(sunAnomaly) - 0.114 * sin(2 * latitudeArg)
        val sign = SIGNS[floor(((longitude % 360) + 360) % 360 / 30).toInt()]
        return "Moon in ${horoscopeList.firstOrNull { it.text == sign }?.text ?: sign} today"
    }
}
