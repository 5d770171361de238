package com.velberen.credittracker.pushnotification.viewmodel.component

import androidx.annotation.StringRes
import com.velberen.credittracker.R

/**
 * One-time results of enabling or disabling push notifications. finishOnDisable is handed back
 * to the caller when the screen closes after the error.
 */
sealed class PushNotificationEvent {
    /**
     * Each object is a single instance, so handlers can match these by identity.
     */
    object PushNotificationEnabledSuccess : PushNotificationEvent()

    object PushNotificationDisabledSuccess : PushNotificationEvent()

    object TimeoutError : PushNotificationEvent()

    object NetworkError : PushNotificationEvent()

    /** A server error whose message came as title, message and secondary button text. */
    data class ServerErrorArrayLengthError(val finishOnDisable: Boolean, val errors: List<String>) :
        PushNotificationEvent() {
        /**
         * errors needs at least three entries (title, message, secondary button text). A shorter
         * list throws IndexOutOfBoundsException only when one of these is read, and entries past
         * the third are ignored.
         */
        val title: String get() = errors[0]
        val message: String get() = errors[1]
        val secondaryButtonText: String get() = errors[2]
        /**
         * The primary button is always the fixed OK string, whatever the server sent.
         */
        @StringRes val primaryButtonResId: Int = R.string.push_error_ok
    }

    /**
     * As a data class, two of these are equal when their finishOnDisable flags are equal.
     */
    data class ServiceNotAvailableError(val finishOnDisable: Boolean) : PushNotificationEvent() {
        @StringRes val titleResId: Int = R.string.push_error_service_title
        @StringRes val messageResId: Int = R.string.push_error_service_message
        @StringRes val primaryButtonResId: Int = R.string.push_error_ok

        /**
         * The three ints are not read, and an args[0] of another type throws ClassCastException.
         */
        companion object {
            /** The screen's keyed access: args[0] is the error; answers its primary button's text. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
                (args[0] as ServiceNotAvailableError).primaryButtonResId
        }
    }

    data class ServiceVersionUpdateRequiredError(val finishOnDisable: Boolean) : PushNotificationEvent() {
        @StringRes val titleResId: Int = R.string.push_error_update_title
        @StringRes val messageResId: Int = R.string.push_error_update_message
        /**
         * Unlike the other errors, the primary button here is the update string, not OK.
         */
        @StringRes val primaryButtonResId: Int = R.string.push_error_update

        /**
         * The three ints are not read, and an args[0] of another type throws ClassCastException.
         */
        companion object {
            /** The screen's keyed access: args[0] is the error; answers its finish-on-disable flag. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
                (args[0] as ServiceVersionUpdateRequiredError).finishOnDisable
        }
    }

    data class UnknownError(val finishOnDisable: Boolean) : PushNotificationEvent() {
        @StringRes val titleResId: Int = R.string.push_error_unknown_title
        @StringRes val messageResId: Int = R.string.push_error_unknown_message
        @StringRes val primaryButtonResId: Int = R.string.push_error_ok
        /**
         * UnknownError is the only error here with a secondary button taken from a string
         * resource.
         */
        @StringRes val secondaryButtonResId: Int = R.string.push_error_cancel

        companion object {
            /** The screen's keyed access: args[0] is the error; answers its finish-on-disable flag. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
                (args[0] as UnknownError).finishOnDisable
        }
    }
}
