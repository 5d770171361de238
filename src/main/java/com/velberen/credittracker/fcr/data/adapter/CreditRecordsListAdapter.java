package com.velberen.credittracker.fcr.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.data.CreditRecordItem;

import java.util.List;

/**
 * Rows of the credit report's inquiries and public records lists: each record's classification,
 * its type, and its date under the date's label.
 */
public class CreditRecordsListAdapter extends ArrayAdapter<CreditRecordItem> {

    public CreditRecordsListAdapter(Context context, List<CreditRecordItem> records) {
        super(context, R.layout.credit_record_row, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; otherwise inflates it unattached, because the
        // list adds the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.credit_record_row, parent, false);
        // Every entry must be non-null; a null record throws on the next line.
        CreditRecordItem record = getItem(position);
        ((TextView) row.findViewById(R.id.credit_record_classification)).setText(record.getClassification());
        ((TextView) row.findViewById(R.id.credit_record_type)).setText(record.getRecordType());
        ((TextView) row.findViewById(R.id.credit_record_date_label)).setText(record.getDateType());
        ((TextView) row.findViewById(R.id.credit_record_date)).setText(record.getDate());
        return row;
    }
}
