/*
 * Function object that returns DocTypeAdapter.ViewType.allTypes() on every invoke.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

internal class ViewTypesProvider : () -> Array<DocTypeAdapter.ViewType> {
    override fun invoke(): Array<DocTypeAdapter.ViewType> {
        return DocTypeAdapter.ViewType.allTypes()
    }

}
