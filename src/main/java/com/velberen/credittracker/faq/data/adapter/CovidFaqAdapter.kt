/*
 * Adapter for FAQ rows that inflates a row view or reuses one, keeping its two text views in a
 * holder stored on the view's tag. Each row shows its question, and only row 0 also shows the
 * description text.
 */
package com.velberen.credittracker.faq.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velberen.credittracker.R
import com.velberen.credittracker.faq.data.FAQViewModel

class CovidFaqAdapter(context: Context, faqList: List<FAQViewModel>) :
    FAQAdapter(context, faqList) {

    class ViewHolder {
        var question: TextView? = null
        var faqDescription: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getItem may return null; a null question then sets empty text on the row.
        val question = getItem(position)?.question
        val viewHolder: ViewHolder
        val rowView: View

        if (convertView == null) {
            viewHolder = ViewHolder()
            val layoutInflater = LayoutInflater.from(context)
            rowView = layoutInflater.inflate(R.layout.faqItem, parent, false)
            viewHolder.question = rowView.findViewById(R.id.question)
            viewHolder.faqDescription = rowView.findViewById(R.id.faqDescription)
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            // Every row this adapter creates gets a holder tag in the branch above, so a reused
            // view carries one.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.question?.text = question
        // Empty listener: the description takes clicks without acting on them
        viewHolder.faqDescription?.setOnClickListener {
        }

        // A reused view may come from row 0 with the description still visible, so all other rows
        // must hide it explicitly.
        if (position == 0) {
            viewHolder.faqDescription?.visibility = View.VISIBLE
            viewHolder.faqDescription?.text = context.getText(R.string.covidFaqDescription)
        } else {
            viewHolder.faqDescription?.visibility = View.GONE
        }
        return rowView
    }
}
