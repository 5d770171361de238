package com.velberen.credittracker.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The header row inflates the layout at the id its binding gives, from the linked resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RowPersonalInfoHeaderBindingTest {

    @Test
    public void inflatesTheHeaderRowAndFindsItsViews() {
        // A null parent inflates the row detached, as its own root.
        RowPersonalInfoHeaderBinding binding =
                RowPersonalInfoHeaderBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null);

        assertSame(binding.getRoot(), binding.nameView.getParent());
        assertSame(binding.getRoot(), binding.valueView.getParent());
        // Checks the raw id rather than an R.id field, so it fails if the linked resources number
        // the view differently.
        assertEquals(2131363809, binding.nameView.getId());
    }
}
