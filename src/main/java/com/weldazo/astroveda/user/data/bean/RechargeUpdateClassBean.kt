package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

import java.io.Serializable

/**
 * Java serialization of this bean requires every nested bean type here to implement Serializable
 * as well. headers, a Gson JsonObject, is not Serializable and is transient, so neither Java
 * serialization nor Gson carries it.
 */
data class RechargeUpdateClassBean(

    var statusCode:Int,
    @Transient var headers: JsonObject,
    var body:String,
    var payment_detail:PaymentDetailBean_,
    var wallet_detail:WalletDetail_,
    var customer_detail:DataLoginResponse,
    var show_scratch_card: Boolean,
    var scratch_card_details:ScratchCardDetails,
    var first_recharge:Boolean,
    var customer_wallet:String,
    var referrer_details: Referrerdetails

):Serializable
