package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.fragment.app.FragmentActivity
import com.velberen.credittracker.R

fun FragmentActivity.showItpPromotionAcceptedBottomSheet(callback: () -> Unit) {
    val tag = getString(R.string.itp_promotion_accepted_bottom_sheet_tag)
    var fragment = supportFragmentManager.findFragmentByTag(tag)
    // Drops an earlier instance under the same tag before showing a new one.
    if (fragment != null) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }
    fragment = ItpPromotionAcceptedBottomSheetDialogFragment(callback)
    fragment.show(supportFragmentManager, tag)
}
