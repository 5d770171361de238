package com.velberen.credittracker.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An API call as the screens make it (a client from RestClient.Builder, then a call with its
 * callback): RestClient's static set-up decodes its Retrofit tag from an emptied table, so the call
 * stops as the class loads, before any request is built (the code's own behaviour).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallTest {

    @Test
    public void anApiCallStopsAtTheClientsStaticSetUp() {
        // The first use of RestClient runs its static initialiser, whose failure arrives wrapped
        // in ExceptionInInitializerError.
        Throwable error = assertThrows(ExceptionInInitializerError.class,
                () -> RestClient.Builder.create().getAccountPreferences(null));
        Throwable cause = error.getCause();
        assertTrue(cause instanceof ArrayIndexOutOfBoundsException);
        assertTrue(Arrays.stream(cause.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(RestClient.class.getName()) && frame.getMethodName().equals("<clinit>")));
        // A class whose initialiser failed stays unusable in this JVM: any later use throws
        // NoClassDefFoundError.
        assertEquals(NoClassDefFoundError.class,
                assertThrows(Throwable.class, RestClient.Builder::create).getClass());
    }
}
