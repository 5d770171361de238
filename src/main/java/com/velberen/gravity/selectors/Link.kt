/*
 * Link is a Parcelable holder for a nullable URL, and Linkable marks types that expose a SubLabel.
 * Only url is written to the parcel, so clickAction is null after a round trip.
 */
package com.velberen.gravity.selectors

import android.os.Parcel
import android.os.Parcelable

interface Linkable {
    val subLabel: SubLabel
}

class Link(val url: String?) : Parcelable {
    /**
     * Only code inside Link can assign this.
     */
    var clickAction: (() -> Unit)? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel.readString())
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
