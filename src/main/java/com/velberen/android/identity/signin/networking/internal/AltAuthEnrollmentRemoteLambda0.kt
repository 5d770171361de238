/*
 * Wraps AltAuthEnrollmentRemote.checkEnrollment as a no-argument function that returns its
 * Boolean.
 */
package com.velberen.android.identity.signin.networking.internal

class AltAuthEnrollmentRemoteLambda0(): Function0<Boolean> {
  override fun invoke(): Boolean {
    return AltAuthEnrollmentRemote.checkEnrollment()
  }
}
