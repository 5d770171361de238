package com.velberen.credittracker.api.model.page.gravity.button

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/** Parcel wrapper of [GravityButtonConfig], as Parceler writes them; enums go by name. */
class `GravityButtonConfig$$Parcelable`(private val value: GravityButtonConfig?) :
    Parcelable, ParcelWrapper<GravityButtonConfig?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(value, parcel, flags, IdentityCollection())

    override fun describeContents(): Int = 0

    override fun getParcel(): GravityButtonConfig? = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GravityButtonConfig$$Parcelable`> =
            object : Parcelable.Creator<`GravityButtonConfig$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel) =
                    `GravityButtonConfig$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`GravityButtonConfig$$Parcelable`>(size)
            }

        @JvmStatic
        fun write(value: GravityButtonConfig?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // An instance already in this parcel is written as its key alone, and the reader
            // returns the object it already built.
            val identity = identityMap.getKey(value)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // On first sighting the new key is written before the fields, so the reader can
            // register this instance under it.
            parcel.writeInt(identityMap.put(value))
            // Fields go in this order, with enums by name and null when absent. read must take
            // them in exactly the same order.
            parcel.writeString(value!!.rank?.name)
            parcel.writeString(value.type?.name)
            parcel.writeString(value.variant?.name)
            parcel.writeString(value.title)
            parcel.writeString(value.style?.name)
            parcel.writeString(value.icon)
            parcel.writeString(value.iconLayout?.name)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GravityButtonConfig? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A key that is still reserved belongs to an object being built, so the parcel
                // refers back into itself.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.")
                }
                return identityMap.get(identity)
            }
            // The slot is reserved before the fields are read, so a self-reference is caught
            // above.
            val reservation = identityMap.reserve()
            // valueOf throws on a name this build does not declare.
            val value = GravityButtonConfig(
                parcel.readString()?.let { GravityButtonRank.valueOf(it) },
                parcel.readString()?.let { GravityButtonType.valueOf(it) },
                parcel.readString()?.let { GravityButtonVariant.valueOf(it) },
                parcel.readString(),
                parcel.readString()?.let { GravityButtonStyle.valueOf(it) },
                parcel.readString(),
                parcel.readString()?.let { GravityIconLayout.valueOf(it) }
            )
            identityMap.put(reservation, value)
            identityMap.put(identity, value)
            return value
        }
    }
}
