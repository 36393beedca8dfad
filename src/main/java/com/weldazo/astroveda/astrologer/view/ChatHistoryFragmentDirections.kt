/*
 * Provides the argument-free NavDirections for the action_chat_history_to_back navigation action.
 */
package com.weldazo.astroveda.astrologer.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldazo.astroveda.R

class ChatHistoryFragmentDirections private constructor() {
    companion object {
        fun actionChatHistoryToBack(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_chat_history_to_back)
        }
    }
}
