package com.velberen.credittracker.api.model.creditsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Score-change content as the server sends it, here without arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterpolatedContentTest {

    @Test
    public void contentWithoutArgumentsHasNone() throws Exception {
        InterpolatedContent content = new ObjectMapper().readValue("{\"content\":\"Your score rose\"}",
                InterpolatedContent.class);
        assertEquals("Your score rose", content.getInterpolatedContent().toString());
        assertNull(content.getArguments());
    }
}
