/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.velberen.android.identity.enrollment.core.internal.data.source

class EnrollmentRemoteKt
