package com.velberen.credittracker.precustomerflow

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * The state list of the enrolment's address step, shown in a drop-down under the state field: every
 * state stays listed whatever the field holds (no filtering), so a position is always the state's
 * place in the list.
 */
class StateExposedDropDownAutoCompleteAdapter(context: Context, layoutRes: Int, states: Array<String>) :
    ArrayAdapter<String>(context, layoutRes, states) {

    private val states = states.toList()

    override fun getFilter(): Filter = object : Filter() {
        // Runs off the main thread. The constraint is ignored, so typing never narrows the list.
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = states
                count = states.size
            }

        // The results are not applied. A refresh is enough because filtering never changes the
        // items.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
