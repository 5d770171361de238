package com.velberen.android.identity.govid.models

import android.os.Parcel
import android.os.Parcelable

sealed class GovIdError(val isTerminal: Boolean) {
    sealed class Fullscreen(isTerminal: Boolean) : GovIdError(isTerminal), Parcelable {
        data class TerminalErrorForceExit(val message: String) : Fullscreen(true) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<TerminalErrorForceExit> = Creator()
            }

            class Creator : Parcelable.Creator<TerminalErrorForceExit> {
                override fun createFromParcel(p0: Parcel): TerminalErrorForceExit {
                    val p0Message = p0.readString()!!
                    return TerminalErrorForceExit(message = p0Message)
                }
                override fun newArray(size: Int): Array<TerminalErrorForceExit?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeString(message)
            }

            override fun toString(): String = StringBuilder().append(message).append(')').toString()
        }
    }
}
