/*
 * A Parcelable label holding a text, a subtitle and an optional Link. It writes the two strings,
 * then a 0 or 1 presence flag, then the Link's own fields inline rather than through
 * writeParcelable. For that reason createFromParcel must check the flag and call Link.CREATOR
 * directly, reading in exactly the order written.
 */
package com.velberen.gravity.selectors

import android.os.Parcel
import android.os.Parcelable

class SubLabel(val text: String?, val subtitle: String?, val linkInfo: Link? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(subtitle)
        // A local copy lets the null check smart-cast the property.
        val linkInfo = this.linkInfo
        if (linkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            linkInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubLabel> {
        override fun createFromParcel(parcel: Parcel): SubLabel {
            return SubLabel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SubLabel?> {
            return arrayOfNulls(size)
        }
    }
}
