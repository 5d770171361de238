package com.velberen.android.identity.signin.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign-in feature an analytic or an error dialog belongs to (the login screen, the
 * transactional sign-in); its [featureName] tags the analytics of that feature.
 */
enum class AnalyticsFeatureName : Parcelable {
    FEATURE_LOGIN,
    FEATURE_TRANSAC_LOGIN;

    /**
     * This is the constant's name, so FEATURE_LOGIN gives "FEATURE_LOGIN".
     */
    val featureName: String
        get() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads it back with valueOf. Renaming a
        // constant therefore breaks parcels written under the old name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalyticsFeatureName> {
        /**
         * A missing name throws on !!, and a name with no matching constant throws in valueOf.
         */
        override fun createFromParcel(parcel: Parcel): AnalyticsFeatureName = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AnalyticsFeatureName?> = arrayOfNulls(size)
    }
}
