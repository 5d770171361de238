package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment

/**
 * The SMS picker screen, as the challenge fragment factory names it (written from that caller,
 * which only hands it out). Its view and compiled pieces (SmsPickerFragment.kt, the code entry
 * view, the phone-number hint request of the old Credentials API) are not built, so the challenge
 * graph registers no factory for it.
 */
internal class SmsPickerFragment : ChallengeFragment()
