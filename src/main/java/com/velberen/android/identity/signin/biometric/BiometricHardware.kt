/*
 * Models biometric hardware as a sealed hierarchy of unavailable and available cases, so a `when`
 * over it can cover every case without an else branch.
 */
package com.velberen.android.identity.signin.biometric

sealed class BiometricHardware {
    sealed class Unavailable : BiometricHardware() {
        object NoSensors : Unavailable()
        object NoStrongSensors : Unavailable()
    }

    sealed class Available : BiometricHardware() {
        object FaceUnlockOnly : Available()
        object FingerprintOnly : Available()

        object GenericBiometric : Available()
    }
}
