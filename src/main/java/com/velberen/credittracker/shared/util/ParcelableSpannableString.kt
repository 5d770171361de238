/*
 * Makes styled text with its spans able to travel through a Parcel. Writing hands the text to
 * TextUtils.writeToParcel, and reading rebuilds it with TextUtils.CHAR_SEQUENCE_CREATOR, then
 * wraps the result in a new instance.
 */
package com.velberen.credittracker.shared.util

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

class ParcelableSpannableString(char: CharSequence): SpannableString(char), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.text.TextUtils.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up a static
     * field by that name.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableSpannableString> {
        override fun createFromParcel(parcel: Parcel): ParcelableSpannableString {
            return readSpannable(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSpannableString?> {
            return newArrayOf(size)
        }

        private fun readSpannable(parcel: Parcel): ParcelableSpannableString {
            val charSequence = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // If the creator yields null, !! throws a NullPointerException instead of returning
            // null.
            return charSequence?.let { ParcelableSpannableString(it) }!!
        }

        private fun newArrayOf(size: Int): Array<ParcelableSpannableString?> {
            return arrayOfNulls<ParcelableSpannableString?>(size)
        }
    }
}
