package com.velberen.credittracker.faq.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.faq.data.FAQViewModel;

import java.util.List;

public class FAQAdapter extends ArrayAdapter<FAQViewModel> {

    /**
     * Constructor to create an `FAQAdapter` with an initial list of FAQs.
     * Uses no layout resource for the item, which we will supply later.
     *
     * @param context The current context for accessing resources.
     * @param faqs    The list of FAQ items to be displayed.
     */
    public FAQAdapter(Context context, List<FAQViewModel> faqs) {
        super(context, 0, faqs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FAQViewModel currentQuestion = getItem(position);

        View listItemView;
        ViewHolder currentListItem;
        if (convertView == null) {
            currentListItem = new ViewHolder();
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.faq_list_item,
                    parent, false);

            currentListItem.question = (TextView) listItemView.findViewById(
                    R.id.faq_question_text_view);

            currentListItem.answer = (TextView) listItemView.findViewById(
                    R.id.faq_answer_text_view);

            listItemView.setTag(currentListItem);
        } else {
            listItemView = convertView;
            currentListItem = (ViewHolder) listItemView.getTag();
        }

        currentListItem.question.setText(currentQuestion.getQuestion());
        currentListItem.answer.setText(currentQuestion.getAnswer());

        return listItemView;
    }

    /**
     * Class of views which represent the faq list item
     */
    class ViewHolder {
        private TextView question;
        private TextView answer;

        private ViewHolder() {
        }
    }
}
