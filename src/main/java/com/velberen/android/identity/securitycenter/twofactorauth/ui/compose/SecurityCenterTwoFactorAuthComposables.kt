/*
 * Lays out in Compose the two full-screen pages around turning two-factor sign-in off: a
 * confirmation page and a success page. Each function is stateless. It draws a 16dp-padded column
 * of icon buttons, texts and buttons from its arguments. It reports every tap, and the system back
 * gesture, only through the callbacks passed in. The caller owns all state and decides what each
 * callback does.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

/**
 * Passes an empty text to Title, so this navigation title shows no text.
 */
val SecurityCenterTwoFactorAuthComposableLambda: @Composable NavigationTitleScope.() -> Unit = {
    Title("")
}

/**
 * The two-factor toggle screens' pages: a top bar (back and a trailing close), the page's texts
 * and its buttons, each control handing on to the callback it is given. On the turn-off page the
 * close leaves as back does, and only the danger button turns two-factor sign-in off.
 */
object SecurityCenterTwoFactorAuthComposables {

    /**
     * Confirmation page. System back, the back arrow and the trailing icon all call onBackClick.
     * onClose is wired only to the full-width StandardButton that shows alertText.
     * onAlertButtonClick is wired only to the TextButton below it, which shows alertButtonText.
     * Callers must therefore pair each callback with the label of the button it drives.
     */
    @Composable
    fun TurnOffConfirmation(
        onBackClick: () -> Unit,
        @DrawableRes menuBarTrailingButtonIcon: Int,
        headerTitle: String,
        alertMessage: String,
        alertText: String,
        alertButtonColor: ButtonColor,
        onClose: () -> Unit,
        alertButtonText: String,
        onAlertButtonClick: () -> Unit,
    ) {
        // Registered inside this composable, so it catches system back only while this page is in
        // the composition.
        BackHandler(onBack = onBackClick)
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // Takes all spare width, pushing the trailing icon to the far end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = onBackClick) {
                    // Must be a drawable resource id, as the @DrawableRes parameter marks, because
                    // painterResource loads it as a drawable.
                    Icon(painterResource(menuBarTrailingButtonIcon), contentDescription = null)
                }
            }
            Text(text = headerTitle, style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = alertMessage, style = MaterialTheme.typography.bodyLarge)
            // Together with the next spacer, this leaves 32dp between the alert message and the
            // buttons.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(24.dp))
            StandardButton(
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
                text = alertText,
                buttonColor = alertButtonColor,
            )
            TextButton(onClick = onAlertButtonClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = alertButtonText)
            }
        }
    }

    /**
     * Success page. The close icon and system back both call exitClick. turnOnClick sits as a text
     * link directly under the description. The full-width bottom button calls
     * turnOffSuccessButtonClick.
     */
    @Composable
    fun TurnOffSuccessScreen(
        exitClick: () -> Unit,
        @DrawableRes imageRes: Int,
        title: String,
        description: String,
        turnOnMessage: String,
        turnOnClick: () -> Unit,
        turnOffSuccessButtonMessage: String,
        turnOffSuccessButtonClick: () -> Unit,
    ) {
        BackHandler(onBack = exitClick)
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The column-scoped align puts only the close icon at the end side; the texts keep the
            // column's default start alignment.
            IconButton(onClick = exitClick, modifier = Modifier.align(Alignment.End)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            // Drawn in a fixed 96dp square centered horizontally, and the resource is scaled to
            // fit that square.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.size(96.dp).align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = title, style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = description, style = MaterialTheme.typography.bodyLarge)
            TextButton(onClick = turnOnClick) {
                Text(text = turnOnMessage)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // No buttonColor is passed here, so StandardButton's own default applies, unlike the
            // explicit color on the confirmation page.
            StandardButton(
                onClick = turnOffSuccessButtonClick,
                modifier = Modifier.fillMaxWidth(),
                text = turnOffSuccessButtonMessage,
            )
        }
    }
}
