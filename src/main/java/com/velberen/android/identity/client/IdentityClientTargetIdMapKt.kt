/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.velberen.android.identity.client

class IdentityClientTargetIdMapKt {
}
