package com.velberen.android.identity.challenge.ui.getyourcode

import androidx.fragment.app.FragmentTransaction

fun dispatch1(args: Array<Any?>, selector: Int, check: Int, noise: Int): Any? {
    return dispatch(args)
}

private fun dispatch(args: Array<Any?>): Any? {
    val transaction = args[0] as FragmentTransaction
    // animation resource ids: enter and exit, reused for pop enter and pop exit
    transaction.setCustomAnimations(
        2130772023,
        2130772024,
        2130772023,
        2130772024,
    )
    return transaction
}

@Suppress("NOTHING_TO_INLINE")
inline fun FragmentTransaction.withCustomAnimations(): FragmentTransaction = run {
    dispatch1(arrayOf<Any?>(this), 1610466795, -1610466795, System.currentTimeMillis().toInt()) as FragmentTransaction
}
