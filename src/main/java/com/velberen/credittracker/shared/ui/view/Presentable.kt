/*
 * Lets a view display itself and optionally supply its own LinearLayout parameters.
 */
package com.velberen.credittracker.shared.ui.view

import android.widget.LinearLayout

interface Presentable {

    fun present()

    fun layoutParams(): LinearLayout.LayoutParams?
}
