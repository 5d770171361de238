package com.velberen.android.identity.govid.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Only Fullscreen errors are Parcelable; terminal is fixed per subclass and every Fullscreen here
 * defaults it to false.
 */
sealed class GovIdError(val terminal: Boolean) {
    sealed class Fullscreen(terminal: Boolean = false) : GovIdError(terminal), Parcelable {
        object RetakePassport : Fullscreen() {
            @JvmField
            val CREATOR: Parcelable.Creator<RetakePassport> = Creator()

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Singleton: only a marker is written, the reader returns the shared instance.
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<RetakePassport> {
                override fun createFromParcel(source: Parcel): RetakePassport {
                    return source.run {
                        // The marker int is read and discarded so the parcel position stays
                        // aligned with what writeToParcel wrote; the value is not checked.
                        readInt()
                        // Returning the object keeps identity, so `===` and `when` checks against
                        // RetakePassport still match after unparcelling.
                        RetakePassport
                    }
                }

                /**
                 * Arrays start with null entries; callers fill them before use.
                 */
                override fun newArray(size: Int): Array<RetakePassport?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object RetakeFront409 : Fullscreen() {
            @JvmField
            val CREATOR: Parcelable.Creator<RetakeFront409> = Creator()

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Singleton: only a marker is written, the reader returns the shared instance.
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<RetakeFront409> {
                override fun createFromParcel(source: Parcel): RetakeFront409 {
                    return source.run {
                        // Consumes the single marker int so following fields in a shared parcel
                        // read from the right offset.
                        readInt()
                        RetakeFront409
                    }
                }

                override fun newArray(size: Int): Array<RetakeFront409?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
