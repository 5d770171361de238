/*
 * Hides Android NFC behind enable and disable calls tied to an activity, plus a payload read.
 */
package com.velberen.android.identity.contactless.helper

import android.app.Activity

internal interface AndroidNfcApiDelegate {

    fun enable(activity: Activity)

    fun disable(activity: Activity)

    fun readPayload(): ContactlessPayloadResult

}
