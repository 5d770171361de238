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

// CreditViewActivity's forwarder: args[0] the activity, args[1] the close callback.
@Suppress("UNCHECKED_CAST")
fun showItpPromotionAcceptedBottomSheet(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
    (args[0] as FragmentActivity).showItpPromotionAcceptedBottomSheet(args[1] as () -> Unit)
    return null
}
