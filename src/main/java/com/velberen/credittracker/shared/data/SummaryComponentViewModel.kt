package com.velberen.credittracker.shared.data

import android.graphics.drawable.Drawable

/**
 * What a summary banner shows: its title and logo, the texts and button shown while there is no
 * score, and its action.
 */
data class SummaryComponentViewModel(
    val id: String,
    val title: String,
    val noScoreTitle: String,
    val noScoreButton: String,
    val noScoreMessage: String,
    val enabled: Boolean,
    val actionText: String,
    val actionDescription: String,
    val logo: Drawable?
)
