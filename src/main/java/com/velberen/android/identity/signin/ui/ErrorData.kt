/*
 * Carries a sign-in error dialog's text, error details and analytics context between Android
 * components by implementing Parcelable by hand. writeToParcel writes the fields in declaration
 * order, and the private Parcel constructor reads them back in that same order. Any added, removed
 * or reordered field must change both together.
 */
package com.velberen.android.identity.signin.ui

import android.os.Parcel
import android.os.Parcelable
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.networking.internal.EApiErrorAction

data class ErrorData(
    val title: String,
    val status: EApiErrorAction? = null,
    val message: String? = null,
    val code: String? = null,
    val errorCode: Int? = null,
    @JvmField var retryable: Boolean = false,
    val primaryAction: IdentityAnalytic.Action? = null,
    @JvmField var secondaryAction: IdentityAnalytic.Action? = null,
    @JvmField var tertiaryAction: IdentityAnalytic.Action? = null,
    val page: IdentityAnalytic.Page? = null,
    val featureName: AnalyticsFeatureName = AnalyticsFeatureName.FEATURE_LOGIN,
    val footer: String? = null,
    /** The caption of the dialog's first button. */
    val button: String? = null,
    /** The text the dialog's copy button puts on the clipboard. */
    val displayMessage: String? = null
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. Because title is non-null, a
     * null string read there throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as EApiErrorAction?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readParcelable(ErrorData::class.java.classLoader),
        parcel.readParcelable(ErrorData::class.java.classLoader),
        parcel.readParcelable(ErrorData::class.java.classLoader),
        parcel.readParcelable(ErrorData::class.java.classLoader),
        AnalyticsFeatureName.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(status)
        parcel.writeString(message)
        parcel.writeString(code)
        // A presence flag comes before the optional Int. 404 is written as 1 then 404, and null as
        // a single 0, which the constructor checks before it reads a second Int.
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        // The Boolean is written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (retryable) 1 else 0)
        parcel.writeParcelable(primaryAction, flags)
        parcel.writeParcelable(secondaryAction, flags)
        parcel.writeParcelable(tertiaryAction, flags)
        parcel.writeParcelable(page, flags)
        // No null marker is written here because featureName is non-null. It is read back through
        // AnalyticsFeatureName.CREATOR.
        featureName.writeToParcel(parcel, flags)
        parcel.writeString(footer)
        parcel.writeString(button)
        parcel.writeString(displayMessage)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorData> {
        override fun createFromParcel(parcel: Parcel): ErrorData {
            return ErrorData(parcel)
        }

        /**
         * Every slot starts as null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ErrorData?> {
            return arrayOfNulls(size)
        }
    }
}
