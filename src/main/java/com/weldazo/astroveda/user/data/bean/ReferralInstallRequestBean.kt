/*
 * Request body sending an apiType with referral_name and device strings.
 */
package com.weldazo.astroveda.user.data.bean

data class ReferralInstallRequestBean(
    var apiType : String,
    var referral_name : String,
    var device : String
)
