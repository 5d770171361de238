/*
 * Supplies the icon for the cancellation confirmation bottom sheet as a composable lambda held by
 * a singleton object. On first access, the init block fills the character table and key before
 * content is assigned.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

// CancellationConfirmationIcon
internal object CancellationConfirmationIcon {
  private lateinit var charTable: CharArray

  /**
   * This is declared with its initializer above the init block, so the value written later by
   * initCharTable is kept; moving it below init would overwrite that value with this default.
   */
  private var xorKey: Char = '\u0000'

  init {
    initCharTable()
  }

  // Icon content shown in the cancellation confirmation bottom sheet.
  val content: @Composable () -> Unit = { CancellationConfirmationLibraryIcon() }

  private fun initCharTable() {
    charTable = charArrayOf('\ufa26', '\ufa63', '\ufa34', '\ufa6e', '\ufa61', '\ufa20', '\ufa3a',
        '\ufa25', '\ufa3e', '\ufa12', '\ufa1b', '\ufa7c', '\ufa32', '\ufa60', '\ufa67', '\ufa78', '\ufa65',
        '\ufa39', '\ufa64', '\ufa68', '\ufa10', '\ufa35', '\ufa13', '\ufa27', '\ufa33', '\ufa3f', '\ufa3d',
        '\ufa70', '\ufa37', '\ufa31', '\ufa74', '\ufa3b', '\ufa69', '\ufa38', '\ufa1c', '\ufa6c', '\ufa7e',
        '\ufa3c', '\ufa66', '\ufa24', '\ufa29', '\ufa62', '\ufa73', '\ufa23', '\ufa22', '\ufa36', '\ufa79',
        '\ufa6a', '\ufa03')
    xorKey = '\ucfcd'
  }
}

@Composable
private fun CancellationConfirmationLibraryIcon() {
  // The painter and description come from Compose resource lookups, so they follow the current
  // configuration; the description becomes the icon's accessibility label.
  val painter: Painter = painterResource(id = com.velberen.gravity.icons.R.drawable.read)
  val string: String = stringResource(id = com.velberen.credittracker.R.string.read_icon_description)
  Icon(painter = painter, contentDescription = string)
}
