package com.velberen.credittracker.pushnotification.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts [PushNotificationActivity] to turn push notifications on (input true) or off, and reads the
 * result it finishes with: whether it succeeded, and the flag it puts beside it.
 */
class PushNotificationActivityResultContract : ActivityResultContract<Boolean, PushNotificationActivityResult>() {

    override fun createIntent(context: Context, input: Boolean): Intent =
        Intent(context, PushNotificationActivity::class.java).putExtra(EXTRA_ENABLE, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PushNotificationActivityResult =
        PushNotificationActivityResult(
            resultCode == Activity.RESULT_OK,
            intent?.getBooleanExtra(EXTRA_RESULT, false) ?: false
        )

    private companion object {
        // The activity reads its input and writes its result under names from its emptied string table.
        const val EXTRA_ENABLE = "enable"
        const val EXTRA_RESULT = "result"
    }
}
