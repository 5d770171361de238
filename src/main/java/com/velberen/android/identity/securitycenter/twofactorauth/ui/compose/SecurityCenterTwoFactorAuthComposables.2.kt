/*
 * Builds a two-factor-auth prompt screen in Compose. The screen has a top bar with a close icon,
 * and below it a scrollable column holding a spot illustration, a title, body text, a primary
 * button and a secondary button. ShowScreen is the entry point: it sends the system back gesture
 * and the close icon to one callback, and passes its content lambda to ScreenLayout, which puts
 * NavBar above the padded scrolling column. Illustration, Title and Buttons are public and each
 * emits its pieces into the caller's column, so they stack vertically. The only state kept is the
 * scroll position.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonParams
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.navigation.top.NavigationTop
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.spot.illustrations.SpotIllustration

object SecurityCenterTwoFactorAuthComposables {

    /**
     * onPrimaryClick is used only for dismissal, through back and the close icon. The primary
     * button instead fires onPrimaryClickAction, so passing one where the other is meant changes
     * what the button does.
     */
    @Composable
    fun ShowScreen(
        onPrimaryClick: () -> Unit,
        illustration:Int,
        title:String,
        body:String,
        primaryText:String,
        buttonColor: ButtonColor = ButtonColor.DEFAULT,
        onPrimaryClickAction:() -> Unit,
        secondaryText:String,
        onSecondaryClick:()->Unit,
    ){
        // While this composable is in composition, the system back press is intercepted, so back
        // runs the same callback as the close icon instead of the default back handling.
        BackHandler { onPrimaryClick() }
        // The three sections are separated by spacers of the theme's vertical spacing, in the
        // order illustration, text, buttons.
        ScreenLayout(
            onNavigateUp = onPrimaryClick,
            content = {
                Illustration(
                    illustration = illustration,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(GravityTheme.spacing.vertical))
                Title(title,body)
                Spacer(modifier = Modifier.height(GravityTheme.spacing.vertical))
                Buttons(
                    primaryText = primaryText,
                    buttonColor = buttonColor,
                    onPrimaryClick = onPrimaryClickAction,
                    secondaryText = secondaryText,
                    onSecondaryClick = onSecondaryClick
                )
            }
        )
    }

    // Navigation bar on top, scrollable padded content below it.
    @Composable
    private fun ScreenLayout(
        onNavigateUp:() -> Unit,
        content:@Composable ColumnScope.() -> Unit
    ){
        // The outer column does not scroll, so the nav bar stays fixed at the top while only the
        // inner column scrolls.
        Column {
            NavBar(onNavigateUp = onNavigateUp)
            // padding comes after verticalScroll in the chain, so the inset lies inside the
            // scrolled content and moves with it. Its two arguments set the start/end and
            // top/bottom insets respectively.
            Column (
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(GravityTheme.spacing.horizontal, GravityTheme.spacing.vertical),
                content = content
            )
        }
    }

    @Composable
    private fun NavBar(
        onNavigateUp:() -> Unit
    ){
        NavigationTop(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun Title(
        title:String,
        body:String,
    ){
        Text(
            text = title,
            modifier = Modifier,
            color = GravityTheme.colors.text.primary,
            style = GravityTheme.typography.regular.title
        )
        Spacer(modifier = Modifier.height(GravityTheme.spacing.horizontal))
        // The body shares the title's colour and differs only in typography; the gap above it uses
        // the theme's horizontal spacing value.
        Text(
            text = body,
            modifier = Modifier,
            color = GravityTheme.colors.text.primary,
            style = GravityTheme.typography.regular.body
        )
    }

    @Composable
    fun Illustration(
        illustration:Int,
        modifier: Modifier
    ) {
        val context = LocalContext.current
        // 96dp converted to pixels for the bitmap size
        val sizeIllustration = with(LocalDensity.current) { 96.dp.roundToPx() }
        // The spot illustration is drawn into a square bitmap of that size and wrapped as an
        // ImageBitmap.
        Image(
            bitmap = SpotIllustration(
                context,
                illustration,
                primaryBackground = true,
                opacity = false
            ).toBitmap(sizeIllustration, sizeIllustration)
                .asImageBitmap(),
            contentDescription = null,
            modifier = modifier
        )
    }

    @Composable
    fun Buttons(
        primaryText: String,
        buttonColor: ButtonColor = ButtonColor.DEFAULT,
        onPrimaryClick: () -> Unit,
        secondaryText:String,
        onSecondaryClick:()->Unit
    ) {
        // The button label is supplied through icon() on ButtonParams, and the caller's colour
        // applies only to the primary button.
        val iconPrimary = ButtonParams().apply {
            icon(primaryText)
            color(buttonColor)
        }
        // The primary button fills the width at 56dp tall with PRIMARY type. The secondary one
        // below is 44dp tall with TERTIARY type.
        StandardButton(
            iconPrimary,
            Modifier
                .fillMaxWidth()
                .height(56.dp),
            type = ButtonType.PRIMARY,
            onClick = onPrimaryClick,
        )
        Spacer(modifier = Modifier.height(GravityTheme.spacing.horizontal))
        val iconSecondary = ButtonParams().apply {
            icon(secondaryText)
            // The secondary button is always TINTED, whatever buttonColor the caller passed.
            color(ButtonColor.TINTED)
        }
        StandardButton(
            iconSecondary,
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            type = ButtonType.TERTIARY,
            onClick = onSecondaryClick,
        )
    }
}
