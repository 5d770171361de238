@file:JvmName("ProtectComposableKt")
@file:Suppress("LongMethod", "TooManyFunctions")

package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.card.Card

// Sequence counters and two composables: the protect row, which draws the protect image,
// and the membership access card.

private var nextSequence = 0
/**
 * Only written at its declaration; nothing in these composables reads or updates it, so it stays 0
 * unless changed elsewhere in this file.
 */
private var previousSequence = 0
private var lastTimestamp: Long = 0

/**
 * Private and unreferenced here, hence the unused-member suppression; deleting the suppression
 * fails lint while it stays uncalled.
 */
@Composable
@Suppress("UnusedPrivateMember")
private fun ProtectRow() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The string resource gives accessibility services a spoken label for the icon.
        Image(
            painterResource(id = R.drawable.protect_icon),
            contentDescription = stringResource(id = R.string.protect_icon_description)
        )
    }
}

@Composable
private fun MembershipAccessComposable(onClick: () -> Unit) {
    // fillMaxSize makes the card take all space its parent allows, so the caller's layout decides
    // its size.
    Card(modifier = Modifier.fillMaxSize()) {
        MembershipAccessCardContent(onClick)
    }
}
