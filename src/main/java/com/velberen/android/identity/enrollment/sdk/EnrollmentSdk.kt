/*
 * Declares an empty interface; it defines no members to implement.
 */
package com.velberen.android.identity.enrollment.sdk

interface EnrollmentSdk
