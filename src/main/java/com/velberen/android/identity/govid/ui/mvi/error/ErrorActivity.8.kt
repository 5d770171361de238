package com.velberen.android.identity.govid.ui.mvi.error

import android.widget.ImageView
import android.widget.TextView
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ids.R as IdsR

class ErrorActivity : GovIdActivity() {

    /**
     * Launch arguments are read once, on first access, from the intent extra keyed by the Args
     * class name; a missing extra throws here because of the non-null assertion.
     */
    private val args: Args by lazy { intent.getParcelableExtra<Args>(Args::class.java.name)!! }

    // Message text for the fullscreen error passed in the launch arguments.
    private val message: String by lazy {
        // The when has no else branch, so adding a Fullscreen case without mapping it here stops
        // compilation rather than showing a default message.
        getString(
            when (args.task) {
                GovIdError.Fullscreen.TooManyAttempts -> IdsR.string.ParcelableVolumeInfo
                GovIdError.Fullscreen.CouldNotVerifyIdCard -> IdsR.string.MediaControllerCompatMediaControllerImplApi21ExtraCallback
                GovIdError.Fullscreen.CouldNotVerifyPassport -> IdsR.string.MediaControllerCompatApi21
                GovIdError.Fullscreen.CouldNotVerifySelfie -> IdsR.string.MediaControllerCompatApi21PlaybackInfo

                // All three front retake cases share one message, whichever attempt triggered
                // them.
                GovIdError.Fullscreen.RetakeFront1st,
                GovIdError.Fullscreen.RetakeFront2nd,
                GovIdError.Fullscreen.RetakeFront409 -> IdsR.string.MediaSessionCompatResultReceiverWrapper

                GovIdError.Fullscreen.RetakeBack2nd,
                GovIdError.Fullscreen.RetakeBack409 -> IdsR.string.MediaSessionCompatQueueItem1

                // Passport and selfie retakes show the same text.
                GovIdError.Fullscreen.RetakePassport,
                GovIdError.Fullscreen.RetakeSelfie -> IdsR.string.MediaSessionCompatToken

                GovIdError.Fullscreen.RetakeBoth -> IdsR.string.MediaSessionCompatQueueItem

                is GovIdError.Fullscreen.TerminalErrorForceExit,
                GovIdError.Fullscreen.ExpiredReferenceId,
                GovIdError.Fullscreen.ExpiredToken,
                GovIdError.Fullscreen.ExpiredPolicyProcessId -> IdsR.string.MediaSessionCompat

                GovIdError.Fullscreen.DocExpired -> IdsR.string.MediaControllerCompatApi21Callback
                GovIdError.Fullscreen.DocExpiredPassport -> IdsR.string.MediaControllerCompatApi21CallbackProxy
            }
        )
    }

    /**
     * The icon id comes from the ids resources while the two text views use this module's R.
     */
    private val iconView by bindView<ImageView>(IdsR.id.ICustomTabsCallbackStub)
    private val titleView by bindView<TextView>(R.id.RemoteActionCompatParcelizer)
    private val messageView by bindView<TextView>(R.id.MediaControllerCompatCallbackStubApi21)
}
