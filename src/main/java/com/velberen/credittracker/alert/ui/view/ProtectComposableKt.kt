package com.velberen.credittracker.alert.ui.view

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope

object `ComposableSingletons$ProtectComposableKt` {
  @Composable
  private fun TableRowStatusLabelScope.ProtectStatusLabel() {
    // Platform calls whose results are not used.
    ExpandableListView.getPackedPositionChild(0L)
    TextUtils.indexOf("", '0')
    ExpandableListView.getPackedPositionForChild(0, 0)
    ExpandableListView.getPackedPositionChild(0L)
    ViewConfiguration.getScrollDefaultDelay()
    // Text and icon are resolved from resources during composition, so the label follows the
    // current locale.
    StatusLabel(
      stringResource(R.string.protect_status_label),
      icon = painterResource(com.velberen.gravity.icons.R.drawable.status_label_icon),
      rank = StatusLabelRank.PRIMARY,
    )
  }

  @JvmField
  val protectStatusLabel: @Composable TableRowStatusLabelScope.() -> Unit = {
    ProtectStatusLabel()
  }
}
