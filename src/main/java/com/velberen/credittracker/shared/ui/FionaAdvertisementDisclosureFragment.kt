package com.velberen.credittracker.shared.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * The advertisement disclosure fragment the Hilt component names. Nothing in the code starts it
 * or says what it shows: it has its screen name only.
 */
@AndroidEntryPoint
class FionaAdvertisementDisclosureFragment : Hilt_FionaAdvertisementDisclosureFragment() {
    /**
     * The screen name is the class's simple name, so renaming the class changes the name it is
     * tracked under.
     */
    override fun screenName(): String = javaClass.simpleName
}
