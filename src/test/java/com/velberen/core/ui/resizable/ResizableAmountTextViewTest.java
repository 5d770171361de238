package com.velberen.core.ui.resizable;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The amount view made in code, with a context alone, inflates its default layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResizableAmountTextViewTest {

    @Test
    public void aViewMadeWithAContextAloneInflatesTheDefaultLayout() {
        ResizableAmountTextView view = new ResizableAmountTextView(RuntimeEnvironment.getApplication());
        assertNotNull(view.findViewById(R.id.text));
    }
}
