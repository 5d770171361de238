package com.mirenix.mfa.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Result of the AirKey MFA process, passed between components as a [Parcelable].
 *
 * @property resultCode indicates how the MFA process ended.
 * @property errorCode contains additional info about the process.
 */
class AirKeyMfaResult(private val resultCode: AirKeyMfaResultCode, private val errorCode: String?) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel writes them: result code first, then the
     * error string.
     */
    constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the typed overload checks the class; a null result code would
            // fail here instead of later.
            parcel.readSerializable(AirKeyMfaResult::class.java.classLoader, AirKeyMfaResultCode::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            parcel.readSerializable() as AirKeyMfaResultCode
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(resultCode)
        // A null errorCode round-trips as null through writeString/readString.
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion object must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<AirKeyMfaResult> {
        override fun createFromParcel(parcel: Parcel): AirKeyMfaResult {
            return AirKeyMfaResult(parcel)
        }

        override fun newArray(size: Int): Array<AirKeyMfaResult?> {
            return arrayOfNulls(size)
        }
    }

}
