/*
 * Runs the screen flow around an NFC card tap and turns each outcome into an activity result. Each
 * show…Dialog method builds a popup whose texts come from the matching customization model or,
 * when a text is empty, from a string resource. The popup's actions call companion helpers with
 * this controller. Those helpers either restart the tap, open the system NFC settings, or record a
 * result code (and a payload on success) and then dispatch a back press. Results go both to the
 * activity result and, when present, to the ResultReceiver. The init block records USER_CANCELED
 * at construction, so that result stands until a later one replaces it.
 */
package com.mirenix.mfa.view.custom

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.mirenix.R
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters
import com.mirenix.mfa.model.AirKeyMfaResult
import com.mirenix.mfa.model.AirKeyMfaResultCode
import com.mirenix.mfa.model.CustomizationModel
import com.mirenix.mfa.view.presenter.ViewPresenter
import com.mirenix.model.AirKeyResultCode
import com.mirenix.model.CardReadCallback
import com.mirenix.nfc.CardTapManager

/**
 * Builds on AbstractTapCardController, which receives the activity, callback, launch parameters
 * and tap manager. This class adds the popup presenter, an optional result receiver and the
 * customization texts.
 */
class AirKeyMfaTapCardController(
    activity: AppCompatActivity,
    cardReadCallback: CardReadCallback,
    launchParameters: AirKeyMfaLaunchParameters,
    cardTapManager: CardTapManager,
    presenter: ViewPresenter,
    resultReceiver: ResultReceiver?,
    customization: CustomizationModel
) : AbstractTapCardController(activity, cardReadCallback, launchParameters, cardTapManager) {

    /**
     * Shows every popup built here. The same instance is also handed to each popup.
     */
    private val presenter: ViewPresenter
    /**
     * Optional second channel for results. When it is null, results reach the caller only through
     * activity.setResult.
     */
    private val resultReceiver: ResultReceiver?
    private val customization: CustomizationModel
    /**
     * Success path reached from the success popup: it stores the payload with a SUCCESS code, then
     * asks the activity to go back.
     */
    private fun finishWithPayload(payload: String) {
        sendPayloadResult(payload)
        dispatchBackPress()
    }

    /**
     * Records a payload-free result and then dispatches back. The result is set first, so it is
     * already in place if the back press closes the activity.
     */
    private fun sendResult(resultCode: AirKeyMfaResultCode) {
        setResultAndNotify(resultCode)
        dispatchBackPress()
    }

    /**
     * Builds the success result twice over the same data: an Intent for activity.setResult, and an
     * AirKeyMfaResult parcel sent to the receiver.
     */
    private fun sendPayloadResult(payload: String) {
        val resultCode = AirKeyMfaResultCode.SUCCESS
        // Uses the same action and extra keys as setResultAndNotify, so a caller reads successes
        // and failures the same way. Only successes add the payload extra.
        val intent = Intent("com.mirenix.mfa.sdk.AIRKEY_RESULT")
        intent.putExtra("com.mirenix.mfa.sdk.EXTRA_AIRKEY_PAYLOAD", payload)
        intent.putExtra("com.mirenix.mfa.sdk.EXTRA_AIRKEY_RESULT_CODE", resultCode)
        // The activity result code is the enum's numeric code. The Intent also carries the enum
        // itself as an extra.
        activity.setResult(resultCode.code, intent)
        if (resultReceiver != null) {
            val extras = Bundle()
            extras.putParcelable(
                "com.mirenix.mfa.sdk.KEY_AIRKEY_RESULT",
                AirKeyMfaResult(resultCode, payload)
            )
            // Sends the same receiver code as setResultAndNotify. The outcome is told apart only
            // by the AirKeyMfaResult inside the bundle.
            resultReceiver.send(48703, extras)
        }
    }

    /**
     * Writes a result without a payload: the Intent has no payload extra, and the parcel carries
     * null for it. Each call replaces the activity result set before it. When a receiver exists,
     * each call also sends it another message.
     */
    private fun setResultAndNotify(code: AirKeyMfaResultCode) {
        val intent = Intent("com.mirenix.mfa.sdk.AIRKEY_RESULT")
        intent.putExtra("com.mirenix.mfa.sdk.EXTRA_AIRKEY_RESULT_CODE", code)
        activity.setResult(code.code, intent)
        if (resultReceiver != null) {
            val extras = Bundle()
            extras.putParcelable(
                "com.mirenix.mfa.sdk.KEY_AIRKEY_RESULT",
                AirKeyMfaResult(code, null)
            )
            resultReceiver.send(48703, extras)
        }
    }

    /**
     * Converts the base class's AirKeyResultCode into the MFA enum by its numeric code, then
     * finishes through sendResult.
     */
    override fun finishWithResult(code: AirKeyResultCode) {
        val resultCode = AirKeyMfaResultCode.getFromValue(code.code)
        sendResult(resultCode)
    }

    /**
     * Needs customization.onWrongCardDialogModel to be non-null, because the !! throws otherwise.
     * The same holds for the model used by each show…Dialog method below.
     */
    override fun showWrongCardDialog() {
        // Each text falls back only when it is empty. A title of "" shows
        // R.string.wrong_card_title, while any non-empty title is shown as given.
        val title: String = if (customization.onWrongCardDialogModel!!.title.isNotEmpty()) {
            customization.onWrongCardDialogModel!!.title
        } else {
            activity.getString(R.string.wrong_card_title)
        }
        val body: String = if (customization.onWrongCardDialogModel!!.body.isNotEmpty()) {
            customization.onWrongCardDialogModel!!.body
        } else {
            activity.getString(R.string.wrong_card_body)
        }
        val left: String =
            if (customization.onWrongCardDialogModel!!.leftButtonText.isNotEmpty()) {
                customization.onWrongCardDialogModel!!.leftButtonText
            } else {
                activity.getString(R.string.cancel)
            }
        val right: String =
            if (customization.onWrongCardDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onWrongCardDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.try_again)
            }
        // Reading is turned off while the popup is up. The retry action turns it on again through
        // startCardTap, and cancel ends the flow with USER_CANCELED.
        cardTapManager!!.disableReading(activity)
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                { cancelFromDialog(this) },
                right
            ) { startCardTapFromDialog(this) }
        )
    }

    /**
     * Cancellation reported by the base class ends the flow in the same way as a cancel action in
     * a popup.
     */
    override fun onCancelled() {
        cancelFromUser()
    }

    /**
     * Shows a generic failure popup whose only action reports the original code through
     * finishWithResult. This maps it to the MFA enum, so the caller receives that failure code
     * instead of a cancel.
     */
    override fun showThereWasAnIssueDialog(code: AirKeyResultCode) {
        val title: String =
            if (customization.onThereWasAnIssueDialogModel!!.title.isNotEmpty()) {
                customization.onThereWasAnIssueDialogModel!!.title
            } else {
                activity.getString(R.string.there_was_an_issue_title)
            }
        val body: String =
            if (customization.onThereWasAnIssueDialogModel!!.body.isNotEmpty()) {
                customization.onThereWasAnIssueDialogModel!!.body
            } else {
                activity.getString(R.string.there_was_an_issue_body)
            }
        // An empty left text is turned into null rather than given a default, and its action is
        // null. So only the right action ends this popup, unlike the wrong-card popup, which falls
        // back to a cancel string.
        var left: String? = customization.onThereWasAnIssueDialogModel!!.leftButtonText
        if (left!!.isEmpty()) {
            left = null
        }
        val right: String =
            if (customization.onThereWasAnIssueDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onThereWasAnIssueDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.close_window)
            }
        cardTapManager!!.disableReading(activity)
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                null,
                right
            ) { onResultCode(this, code) }
        )
    }

    /**
     * Reports NFC_NOT_SUPPORTED from its action. The left text follows the same empty-to-null rule
     * as the issue popup.
     */
    override fun showNfcNotSupportedDialog() {
        val title: String =
            if (customization.onNfcNotSupportedDialogModel!!.title.isNotEmpty()) {
                customization.onNfcNotSupportedDialogModel!!.title
            } else {
                activity.getString(R.string.nfc_not_supported_title)
            }
        val body: String =
            if (customization.onNfcNotSupportedDialogModel!!.body.isNotEmpty()) {
                customization.onNfcNotSupportedDialogModel!!.body
            } else {
                activity.getString(R.string.nfc_not_supported_body)
            }
        var left: String? = customization.onNfcNotSupportedDialogModel!!.leftButtonText
        if (left!!.isEmpty()) {
            left = null
        }
        val right: String =
            if (customization.onNfcNotSupportedDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onNfcNotSupportedDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.cancel)
            }
        // This popup is presented without first calling disableReading, unlike the read-related
        // popups.
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                null,
                right
            ) { onNfcNotSupported(this) }
        )
    }

    /**
     * Offers cancel or open settings. Cancel goes through onCancelled and records USER_CANCELED.
     */
    override fun showNfcNotEnabledDialog() {
        val title: String =
            if (customization.onNfcNotEnabledDialogModel!!.title.isNotEmpty()) {
                customization.onNfcNotEnabledDialogModel!!.title
            } else {
                activity.getString(R.string.nfc_not_enabled_title)
            }
        val body: String =
            if (customization.onNfcNotEnabledDialogModel!!.body.isNotEmpty()) {
                customization.onNfcNotEnabledDialogModel!!.body
            } else {
                activity.getString(R.string.nfc_not_enabled_body)
            }
        val left: String =
            if (customization.onNfcNotEnabledDialogModel!!.leftButtonText.isNotEmpty()) {
                customization.onNfcNotEnabledDialogModel!!.leftButtonText
            } else {
                activity.getString(R.string.cancel)
            }
        val right: String =
            if (customization.onNfcNotEnabledDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onNfcNotEnabledDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.open_settings)
            }
        // The settings action only starts the system NFC settings screen. No result is set and no
        // back press is sent, so the flow stays open with the result recorded earlier, which is
        // USER_CANCELED from init unless something later replaced it.
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                { onCancelled(this) },
                right
            ) { openNfcSettings(this) }
        )
    }

    /**
     * Shown after a failed read. Cancel ends with USER_CANCELED, and "try again" restarts the tap
     * through startCardTap.
     */
    override fun showGeneralNfcReadFailDialog() {
        val title: String =
            if (customization.onGeneralNfcReadFailDialogModel!!.title.isNotEmpty()) {
                customization.onGeneralNfcReadFailDialogModel!!.title
            } else {
                activity.getString(R.string.general_nfc_read_fail_title)
            }
        val body: String =
            if (customization.onGeneralNfcReadFailDialogModel!!.body.isNotEmpty()) {
                customization.onGeneralNfcReadFailDialogModel!!.body
            } else {
                activity.getString(R.string.general_nfc_read_fail_body)
            }
        val left: String =
            if (customization.onGeneralNfcReadFailDialogModel!!.leftButtonText.isNotEmpty()) {
                customization.onGeneralNfcReadFailDialogModel!!.leftButtonText
            } else {
                activity.getString(R.string.cancel)
            }
        val right: String =
            if (customization.onGeneralNfcReadFailDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onGeneralNfcReadFailDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.try_again)
            }
        cardTapManager!!.disableReading(activity)
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                { cancelFromReadFail(this) },
                right
            ) { startCardTapFromReadFail(this) }
        )
    }

    /**
     * Its only action records DEVICE_BLOCKED and closes. The left text is dropped when empty, as
     * in the issue popup.
     */
    override fun showDeviceBlockedDialog() {
        val title: String =
            if (customization.onDeviceBlockedDialogModel!!.title.isNotEmpty()) {
                customization.onDeviceBlockedDialogModel!!.title
            } else {
                activity.getString(R.string.device_blocked_title)
            }
        val body: String =
            if (customization.onDeviceBlockedDialogModel!!.body.isNotEmpty()) {
                customization.onDeviceBlockedDialogModel!!.body
            } else {
                activity.getString(R.string.device_blocked_body)
            }
        var left: String? = customization.onDeviceBlockedDialogModel!!.leftButtonText
        if (left!!.isEmpty()) {
            left = null
        }
        val right: String =
            if (customization.onDeviceBlockedDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onDeviceBlockedDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.close_window)
            }
        cardTapManager!!.disableReading(activity)
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                null,
                right
            ) { deviceBlocked(this) }
        )
    }

    /**
     * Shown after the tap times out. It offers cancel, which ends with USER_CANCELED, or a new tap
     * through startCardTap.
     */
    override fun showCardTapTimeoutDialog() {
        val title: String =
            if (customization.onCardTapTimeoutDialogModel!!.title.isNotEmpty()) {
                customization.onCardTapTimeoutDialogModel!!.title
            } else {
                activity.getString(R.string.timed_out_title)
            }
        val body: String =
            if (customization.onCardTapTimeoutDialogModel!!.body.isNotEmpty()) {
                customization.onCardTapTimeoutDialogModel!!.body
            } else {
                activity.getString(R.string.timed_out_body)
            }
        val left: String =
            if (customization.onCardTapTimeoutDialogModel!!.leftButtonText.isNotEmpty()) {
                customization.onCardTapTimeoutDialogModel!!.leftButtonText
            } else {
                activity.getString(R.string.cancel)
            }
        val right: String =
            if (customization.onCardTapTimeoutDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onCardTapTimeoutDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.try_again)
            }
        cardTapManager!!.disableReading(activity)
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                left,
                { cancelFromDialog(this) },
                right
            ) { startCardTapFromTimeout(this) }
        )
    }

    /**
     * The payload is not delivered on display. Until the action is taken, the recorded result
     * remains what was set before, USER_CANCELED from init unless replaced.
     */
    override fun showCardReadSuccessDialog(payload: String) {
        val title: String =
            if (customization.onCardReadSuccessDialogModel!!.title.isNotEmpty()) {
                customization.onCardReadSuccessDialogModel!!.title
            } else {
                activity.getString(R.string.success_title)
            }
        val body: String =
            if (customization.onCardReadSuccessDialogModel!!.body.isNotEmpty()) {
                customization.onCardReadSuccessDialogModel!!.body
            } else {
                activity.getString(R.string.success_body)
            }
        val right: String =
            if (customization.onCardReadSuccessDialogModel!!.rightButtonText.isNotEmpty()) {
                customization.onCardReadSuccessDialogModel!!.rightButtonText
            } else {
                activity.getString(R.string.close_window)
            }
        cardTapManager!!.disableReading(activity)
        // Both left values are null, so the right action is the only one supplied, and that action
        // delivers the payload.
        presenter.present(
            AirKeyMfaMessagePopupView(
                activity,
                this.presenter,
                title,
                body,
                null,
                null,
                right
            ) { finishWithPayload(this, payload) }
        )
    }

    /**
     * Called only from the NFC-not-supported popup's action.
     */
    private fun finishNfcNotSupported() {
        val resultCode = AirKeyMfaResultCode.NFC_NOT_SUPPORTED
        sendResult(resultCode)
    }

    /**
     * Each helper takes the controller as an argument and forwards to it. As companion members,
     * they can reach the controller's private methods such as sendResult and
     * finishNfcNotSupported.
     */
    companion object {
        private fun finishWithPayload(
            controller: AirKeyMfaTapCardController,
            payload: String
        ) {
            controller.finishWithPayload(payload)
        }

        private fun onResultCode(
            controller: AirKeyMfaTapCardController,
            code: AirKeyResultCode
        ) {
            controller.finishWithResult(code)
        }

        private fun cancelFromDialog(controller: AirKeyMfaTapCardController) {
            controller.cancelFromUser()
        }

        private fun startCardTapFromDialog(controller: AirKeyMfaTapCardController) {
            controller.startCardTap()
        }

        private fun onNfcNotSupported(controller: AirKeyMfaTapCardController) {
            controller.finishNfcNotSupported()
        }

        private fun onCancelled(controller: AirKeyMfaTapCardController) {
            controller.onCancelled()
        }

        /**
         * Starts the system NFC settings screen and sets no result.
         */
        private fun openNfcSettings(controller: AirKeyMfaTapCardController) {
            controller.activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }

        private fun cancelFromReadFail(controller: AirKeyMfaTapCardController) {
            controller.cancelFromUser()
        }

        private fun startCardTapFromReadFail(controller: AirKeyMfaTapCardController) {
            controller.startCardTap()
        }

        /**
         * Records DEVICE_BLOCKED directly through sendResult, which also dispatches back.
         */
        private fun deviceBlocked(controller: AirKeyMfaTapCardController) {
            controller.sendResult(AirKeyMfaResultCode.DEVICE_BLOCKED)
        }

        private fun startCardTapFromTimeout(controller: AirKeyMfaTapCardController) {
            controller.startCardTap()
        }
    }

    init {
        // These assignments must run before setResultAndNotify below, because that method reads
        // resultReceiver. The init block runs during construction, after the superclass
        // constructor.
        this.presenter = presenter
        this.resultReceiver = resultReceiver
        this.customization = customization
        // Report a cancellation by default until another result is delivered.
        setResultAndNotify(AirKeyMfaResultCode.USER_CANCELED)
    }

    /**
     * Shared cancel path for the popup actions and onCancelled. It records USER_CANCELED again and
     * goes back.
     */
    private fun cancelFromUser() {
        sendResult(AirKeyMfaResultCode.USER_CANCELED)
    }

    /**
     * Goes through the activity's OnBackPressedDispatcher, so any registered back callbacks run
     * first. Otherwise the dispatcher's default back handling applies.
     */
    private fun dispatchBackPress() {
        // If the activity is not an AppCompatActivity, the cast yields null and nothing is
        // dispatched, leaving the screen open with the result already set.
        val componentActivity: ComponentActivity? = activity as? AppCompatActivity
        componentActivity?.onBackPressedDispatcher?.onBackPressed()
    }
}
