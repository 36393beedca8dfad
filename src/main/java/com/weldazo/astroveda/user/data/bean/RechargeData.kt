/*
 * One recharge record holding amount, talktime, sk, pk and createdAt/updatedAt longs, marked
 * Serializable.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class RechargeData(
    var amount:Int,
    var createdAt:Long,
    var sk:String,
    var pk:String,
    var talktime:Int,
    var updatedAt:Long

) : Serializable
