/*
 * Memberless marker type that the legacy stack provider returns, possibly as null.
 */
package com.velberen.networking.api

interface OneNetworkStack {

}
