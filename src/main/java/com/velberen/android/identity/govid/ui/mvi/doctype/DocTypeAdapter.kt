package com.velberen.android.identity.govid.ui.mvi.doctype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.ui.R

/**
 * The document types of the document type screen, one row each; a tap on a row hands its type to
 * [onSelect].
 */
class DocTypeAdapter(private val onSelect: (DocumentType) -> Unit) : RecyclerView.Adapter<DocTypeAdapter.ViewHolder>() {

    /**
     * Zero rows until the first submit.
     */
    private var documentTypes: List<DocumentType> = emptyList()

    /** Shows [types]. */
    fun submit(types: List<DocumentType>) {
        // Lists compare by element, so equal content means no redraw. Otherwise every row is
        // rebound, since nothing is diffed.
        if (types == documentTypes) return
        documentTypes = types
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = documentTypes.size

    /**
     * There is a single row kind, so this is always 0.
     */
    override fun getItemViewType(position: Int): Int = ViewType.DocumentType.ordinal

    /**
     * viewType is an ordinal, so the array ViewTypesProvider yields must list the types in enum
     * order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (ViewTypesProvider()()[viewType]) {
            ViewType.DocumentType -> ViewHolder.DocumentTypeListItem(
                LayoutInflater.from(parent.context).inflate(R.layout.govid_doc_type_item, parent, false),
                onSelect
            )
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.DocumentTypeListItem -> holder.bind(documentTypes[position])
        }
    }

    /** The kinds of rows. */
    enum class ViewType {
        DocumentType;

        companion object {
            /**
             * values() keeps declaration order, so each index equals the ordinal.
             */
            fun allTypes(): Array<ViewType> = values()
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /** A document type's row: its name, tapped to choose it. */
        class DocumentTypeListItem(view: View, private val onSelect: (DocumentType) -> Unit) : ViewHolder(view) {

            /**
             * Throws when the row layout lacks the name view.
             */
            private val name: TextView = ViewCompat.requireViewById(view, R.id.govid_doc_type_name)

            fun bind(type: DocumentType) {
                name.setText(
                    when (type) {
                        DocumentType.IdCard -> R.string.govid_doc_type_id_card
                        DocumentType.PassportBook -> R.string.govid_doc_type_passport
                    }
                )
                // Set again on every bind, so a recycled row selects its new type.
                itemView.setOnClickListener(DocumentTypeListItemClickListener(this, type))
            }

            companion object {
                fun handleClick(item: DocumentTypeListItem, type: DocumentType) = item.onSelect(type)
            }
        }
    }
}
