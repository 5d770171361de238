package com.velberen.credittracker.shared.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live username/password checks: 0 is the default look, 1 passed, any other value failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveInputValidationCheckTest {

    @Test
    public void stateSelectsTheCheckColour() {
        Context context = RuntimeEnvironment.getApplication();
        // The row holds an icon, then a label. Only the label's text colour is asserted for each
        // state.
        LinearLayout row = new LinearLayout(context);
        row.addView(new AppCompatImageView(context));
        TextView label = new TextView(context);
        row.addView(label);
        LiveInputValidationCheck check = new LiveInputValidationCheck(row, context);

        check.setState(1);
        assertEquals(ContextCompat.getColor(context, R.color.live_check_passed_text), label.getCurrentTextColor());
        check.setState(2);
        assertEquals(ContextCompat.getColor(context, R.color.live_check_failed_text), label.getCurrentTextColor());
        // Negative values count as failed too, because only 0 and 1 have a look of their own.
        check.setState(-1);
        assertEquals(ContextCompat.getColor(context, R.color.live_check_failed_text), label.getCurrentTextColor());
        // Going back to 0 after a failure restores the default colour rather than keeping the last
        // one.
        check.setState(0);
        assertEquals(ContextCompat.getColor(context, R.color.live_check_default_text), label.getCurrentTextColor());
    }
}
