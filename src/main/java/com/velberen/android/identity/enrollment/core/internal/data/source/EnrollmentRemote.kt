/*
 * Declares an empty interface with no members to implement.
 */
package com.velberen.android.identity.enrollment.core.internal.data.source

interface EnrollmentRemote
