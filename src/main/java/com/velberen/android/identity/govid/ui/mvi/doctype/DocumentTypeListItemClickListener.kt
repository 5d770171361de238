/*
 * Click listener for one document type row. Each click passes the row and its fixed type to
 * DocumentTypeListItem.handleClick and ignores the clicked view.
 */
package com.velberen.android.identity.govid.ui.mvi.doctype

import android.view.View
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

class DocumentTypeListItemClickListener(
    private val item: DocTypeAdapter.ViewHolder.DocumentTypeListItem,
    private val type: DocumentType
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onClickImpl(view)
    }

    private fun onClickImpl(view: View?) {
        DocTypeAdapter.ViewHolder.DocumentTypeListItem.handleClick(item, type)
    }

}
