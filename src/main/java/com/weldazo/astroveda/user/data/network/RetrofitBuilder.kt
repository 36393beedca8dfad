package com.weldazo.astroveda.user.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    private const val BASE_URL = "https://backend.example/"

    /** The URL as the code names it, or, when the system property astroveda.backend.url is set, on that host. */
    fun url(named: String): String {
        val backend = System.getProperty("astroveda.backend.url") ?: return named
        return named.replaceFirst(Regex("^https?://[^/]+/"), Regex.escapeReplacement(backend))
    }

    @JvmField
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(url(BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    fun getApiService() = apiService
}
