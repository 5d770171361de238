/*
 * Declares an empty interface, implemented by SessionTransferRemoteImpl.
 */
package com.velberen.android.identity.sessiontransfer.internal

interface SessionTransferRemote {

}
