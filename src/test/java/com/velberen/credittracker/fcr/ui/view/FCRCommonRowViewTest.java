package com.velberen.credittracker.fcr.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.velberen.credittracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A credit report row (inquiries, public records): its title and count, tappable only with a count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCRCommonRowViewTest {

    @Test
    public void showsTitleAndCountAndIsTappableOnlyWithEntries() {
        FCRCommonRowView row = new FCRCommonRowView(RuntimeEnvironment.getApplication());

        row.setTitle("Inquiries");
        // An empty body leaves the view at R.id.setShowDividers GONE, as asserted below.
        row.setBody("");
        row.setCount(2);

        assertEquals("Inquiries", ((TextView) row.findViewById(R.id.setHorizontalGravity)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.setShowDividers).getVisibility());
        assertEquals("2", ((TextView) row.findViewById(R.id.RtlSpacingHelper)).getText().toString());
        assertTrue(row.isClickable());

        // A count of zero makes the row no longer clickable.
        row.setCount(0);
        assertFalse(row.isClickable());
    }
}
