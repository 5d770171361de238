package com.velberen.credittracker.fcr.data.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.data.CreditRecordItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The inquiries/public records list shows each record's classification, type and labelled date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditRecordsListAdapterTest {

    @Test
    public void showsEachRecordsClassificationTypeAndDate() {
        // Arguments go classification, type, date, date label; the assertions below match each to
        // its view.
        CreditRecordsListAdapter adapter = new CreditRecordsListAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(new CreditRecordItem("Capital Bank", "Credit card", "03/2024", "Inquiry date"),
                        new CreditRecordItem("County Court", "Civil judgment", "11/2021", "Date filed")));

        // Position 1 with no recycled view builds a fresh row for the second record, so nothing
        // left over from the first can pass the checks.
        View row = adapter.getView(1, null, new ListView(RuntimeEnvironment.getApplication()));

        assertEquals(2, adapter.getCount());
        assertEquals("County Court", ((TextView) row.findViewById(R.id.credit_record_classification)).getText().toString());
        assertEquals("Civil judgment", ((TextView) row.findViewById(R.id.credit_record_type)).getText().toString());
        assertEquals("Date filed", ((TextView) row.findViewById(R.id.credit_record_date_label)).getText().toString());
        assertEquals("11/2021", ((TextView) row.findViewById(R.id.credit_record_date)).getText().toString());
    }
}
