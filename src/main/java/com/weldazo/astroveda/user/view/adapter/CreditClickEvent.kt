package com.weldazo.astroveda.user.view.adapter

interface CreditClickEvent {
    fun onCreditItemClick(amountToShow: String, credit: String, position: Int)
}
