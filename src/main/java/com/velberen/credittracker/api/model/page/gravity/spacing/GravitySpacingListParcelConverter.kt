/*
 * Converts a list of GravitySpacing values to and from a Parcel as a count followed by each
 * entry's gravityName string, with -1 standing for a null list, so toParcel and fromParcel must
 * keep this same layout.
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import android.os.Parcel
import org.parceler.ParcelConverter

class GravitySpacingListParcelConverter : ParcelConverter<List<GravitySpacing>> {
    override fun fromParcel(parcel: Parcel?): List<GravitySpacing>? {
        if (parcel == null) return null
        val size = parcel.readInt()
        // A size of -1 marks a null list
        if (size == -1) return null
        val list = mutableListOf<GravitySpacing>()
        for (i in 0 until size) {
            val value = parcel.readString()
            // A name that matches no entry, or a null string, becomes SPACING_NONE, so the list
            // read back keeps the written size.
            val gravity = GravitySpacing.entries.firstOrNull { it.gravityName == value } ?: GravitySpacing.SPACING_NONE
            list.add(gravity)
        }
        return list
    }

    override fun toParcel(input: List<GravitySpacing>?, parcel: Parcel?) {
        if (parcel == null) return
        if (input == null) parcel.writeInt(-1) else {
            parcel.writeInt(input.size)
            for (i in input) {
                parcel.writeString(i.gravityName)
            }
        }
    }
}
