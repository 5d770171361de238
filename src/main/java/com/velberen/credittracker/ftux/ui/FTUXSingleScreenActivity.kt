/*
 * Shows a two-row Compose screen of styled labels, where only a tap on the second row moves on,
 * through startFtuxScreen. That call clears the first-run preference, opens LoginActivity and
 * finishes this activity, so the screen is left at most once per launch of it. The two label
 * lambdas are top-level RowScope content values passed straight to Row. They share one text style
 * and differ only in their string and color resources.
 */
package com.velberen.credittracker.ftux.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import com.velberen.credittracker.authentication.ui.LoginActivity
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Uses the same style as singleScreenLabel with its own string and color. includeFontPadding =
 * false drops the font's extra top and bottom padding, so the 20sp lineHeight sets the text height
 * around the 14sp glyphs.
 */
val singleScreenAlternateLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ftux_single_screen_alternate_label),
        style = TextStyle(
            color = colorResource(R.color.ftux_single_screen_alternate_label_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.ftux_label_font)),
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}

val singleScreenLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ftux_single_screen_label),
        style = TextStyle(
            color = colorResource(R.color.ftux_single_screen_label_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.ftux_label_font)),
            lineHeight = 20.sp,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}

/**
 * First-run screen that the splash opens while SharedPreferenceUtils.shouldShowFtux(): the label,
 * and the alternate label that goes on to sign-in.
 */
@AndroidEntryPoint
class FTUXSingleScreenActivity : Hilt_FTUXSingleScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column {
                Row(content = singleScreenLabel)
                // The clickable modifier sits on the whole Row, so the tap target is the row's
                // bounds rather than only the text. The first row has no click handler.
                Row(
                    modifier = Modifier.clickable { startFtuxScreen(this@FTUXSingleScreenActivity) },
                    content = singleScreenAlternateLabel
                )
            }
        }
    }

    /**
     * Like the splash, this screen runs before login, so it needs no authentication and no session timeout.
     */
    override fun isAllowed(): Boolean {
        return false
    }

    override fun isUpdateRequired(): Boolean {
        return false
    }

    companion object {
        /** Leaves the first-run screen for sign-in; the splash goes straight to login from then on. */
        @JvmStatic
        fun startFtuxScreen(activity: FTUXSingleScreenActivity) {
            // The preference is written before navigating, so any later splash run sees
            // shouldShowFtux() as false and goes to LoginActivity. finish() takes this screen off
            // the back stack, so Back from login does not return here.
            SharedPreferenceUtils.setShowFtux(false)
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }
}
