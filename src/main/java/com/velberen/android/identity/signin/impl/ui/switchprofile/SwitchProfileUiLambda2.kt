/*
 * Toolbar menu listener that forwards each menu item click, with its owning Ui, to
 * SwitchProfileFragment.Ui.dispatch and reports that call's Boolean as the handled flag.
 * onMenuItemClick boxes itself and the item into an array, and dispatchClick passes just that
 * array to handleMenuItemClick. The Boolean comes back through two casts. Counter state sits in
 * the companion and is shared by all instances.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

class SwitchProfileUiLambda2(private val owner: SwitchProfileFragment.Ui) : Toolbar.OnMenuItemClickListener {

    /**
     * The cast needs handleMenuItemClick to return a non-null Boolean; a null here would throw.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean =
        dispatchClick(arrayOf(this, item), -949243743, 949243743, System.identityHashCode(this)) as Boolean

    companion object {
        private var counter = 1
        private var lastState = 0

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleMenuItemClick(args)

        private fun handleMenuItemClick(args: Array<Any?>): Any? {
            val switchProfileUiLambda2 = args[0] as SwitchProfileUiLambda2
            val item = args[1] as MenuItem?
            val x = 2 % 2
            // Obfuscation counters; the guarded throw is never reached.
            val next = lastState + 11
            counter = next % 128
            // Unlike the click listeners, this one forwards the item too, so dispatch receives
            // both the owner and the item.
            val handled = SwitchProfileFragment.Ui.dispatch(arrayOf<Any?>(switchProfileUiLambda2.owner, item), 2077900484, -2077900482, System.currentTimeMillis().toInt()) as Boolean
            val state = counter
            val common = state and 0x55
            val doubled = ((state xor 0x55) or common) shl 1
            val negated = -((state or 0x55) and common.inv())
            val result = (doubled and negated) + (negated or doubled)
            lastState = result % 128
            if (result % 2 != 0) {
                throw NullPointerException()
            }
            // The flag from dispatch is returned unchanged.
            return handled
        }
    }
}
