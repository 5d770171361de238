/*
 * Declares the suppliers that the flow's fragment factory draws on. Each property is a no-argument
 * function that yields one of the four card-tap screens, so an implementation can build a fragment
 * only when it is asked for one.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadFragment

internal interface ContactlessFragmentFactory {
    val readyToReadFragment: () -> ReadyToReadFragment
    val prestoFaqFragment: () -> PrestoFaqFragment

    val prestoInformationalFragment: () -> PrestoInformationalFragment
    val prestoSuccessFragment: () -> PrestoSuccessFragment
}
