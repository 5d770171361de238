/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

interface Interactor {


}
