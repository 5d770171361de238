/*
 * Picks a localized string for a contactless primer screen from the stored isEnabled flag, the
 * mutable value and, in the longer getMessage, the caller's defaultVai. Both instance getMessage
 * overloads route to private companion helpers, and only the enabled-path helpers pass their
 * result through withDecodedReplacement. getCombinedMessage and getFullMessage format strings
 * without any instance state. An instance round-trips through a Parcel as two ints, value then
 * isEnabled.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.velberen.android.identity.common.withDecodedReplacement
import com.velberen.android.identity.contactless.R

/**
 * getPrimerMessage is the only reader of value, where 1 picks the string with an argument;
 * isEnabled is fixed at construction.
 */
class ContactlessPrimerText(var value: Int, private val isEnabled: Boolean) : Parcelable {

    fun isEnabled(): Boolean {
        return this.isEnabled
    }

    /**
     * When disabled, the result depends on value; when enabled, value is ignored and input_value
     * is always formatted in.
     */
    fun getMessage(context: Context, input_value: String): String {
        if (!this.isEnabled) {
            return getPrimerMessage(context, input_value)
        }
        return getEnabledMessage(context, input_value)
    }

    /**
     * isEnabled is checked before defaultVai, so for example isEnabled false with defaultVai false
     * ignores both strings and returns the fixed RatingCompat text.
     */
    fun getMessage(context: Context, input_value: String, defaultStr: String, defaultVai: Boolean): String {
        if (this.isEnabled) {
            return getEnabledDetailMessage(context, input_value, defaultStr)
        }
        if (defaultVai) {
            return getDetailMessage(context, input_value, defaultStr)
        }
        return getDefaultMessage(context)
    }

    // A value of 1 selects the variant that embeds the given text
    private fun getPrimerMessage(context: Context, input_value: String): String {
        if (this.value == 1) {
            return context.getString(R.string.MediaMetadataCompat, input_value)
        }
        return context.getString(R.string.MediaMetadataCompat1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.value)
        // The boolean is written as 1 or 0 after value, matching the Parcel constructor's read
        // order, which treats any nonzero int as true.
        parcel.writeInt(if (this.isEnabled) 1 else 0)
    }

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt() != 0)

    companion object CREATOR : Parcelable.Creator<ContactlessPrimerText> {
        override fun createFromParcel(parcel: Parcel): ContactlessPrimerText {
            return ContactlessPrimerText(parcel)
        }

        override fun newArray(i: Int): Array<ContactlessPrimerText?> {
            return arrayOfNulls(i)
        }

        @JvmStatic
        fun getCombinedMessage(context: Context, first: String, second: String): String {
            return context.getString(R.string.MediaMetadataCompatApi21, first, second)
        }

        @JvmStatic
        fun getFullMessage(context: Context, first: String, second: String, prefix: String, withPrefix: Boolean): String {
            // Without the prefix flag, prefix is dropped; with it, prefix becomes the first format
            // argument, ahead of first and second.
            if (!withPrefix) {
                return context.getString(R.string.MediaDescriptionCompatApi21, first, second)
            }
            return context.getString(R.string.IMediaControllerCallbackStubProxy, prefix, first, second)
        }

        private fun getEnabledMessage(context: Context, input_value: String): String {
            return context.getString(R.string.MediaDescriptionCompatBuilder, input_value).withDecodedReplacement()
        }

        // An empty first value falls back to the variant that only uses the second one
        private fun getEnabledDetailMessage(context: Context, input_value: String, defaultStr: String): String {
            if (input_value.length > 0) {
                return context.getString(R.string.MediaDescriptionCompatApi23Builder, input_value, defaultStr).withDecodedReplacement()
            }
            return context.getString(R.string.MediaDescriptionCompatApi23, defaultStr).withDecodedReplacement()
        }

        private fun getDetailMessage(context: Context, input_value: String, defaultStr: String): String {
            return context.getString(R.string.RatingCompat1, input_value, defaultStr)
        }

        private fun getDefaultMessage(context: Context): String {
            return context.getString(R.string.RatingCompat)
        }
    }
}
