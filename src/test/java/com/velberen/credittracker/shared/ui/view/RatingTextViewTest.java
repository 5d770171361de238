package com.velberen.credittracker.shared.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velberen.credittracker.api.model.shared.KeyFactorRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A key factor's rating shows as its label (the credit tooltip's ratings). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingTextViewTest {

    @Test
    public void ratingSelectsItsLabel() {
        // A null AttributeSet builds the view as code would, with no XML attributes.
        RatingTextView view = new RatingTextView(RuntimeEnvironment.getApplication(), null);
        view.setKeyFactorRating(KeyFactorRating.BELOW_AVG);
        // The expected labels are the default-locale strings, so a different test locale would
        // change them.
        assertEquals("Below average", view.getText().toString());
        view.setKeyFactorRating(KeyFactorRating.GOOD);
        assertEquals("Good", view.getText().toString());
        view.setKeyFactorRating(KeyFactorRating.EXCELLENT);
        assertEquals("Excellent", view.getText().toString());
    }
}
