package com.velberen.credittracker.coreapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.velberen.core.activity.tracker.ActivityTracker;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;

import java.nio.BufferUnderflowException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start as Android makes it: the manifest's Application, created by the host. Its Hilt
 * component is built and injects it, and it registers the activity tracker; onCreate then stops
 * where SharedPreferenceUtils sets up its tables from an emptied buffer (the code's own behaviour).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {

    @Test
    public void theManifestsApplicationBuildsItsComponentThenStopsAtThePreferenceTables() {
        Throwable error = assertThrows(Throwable.class, RuntimeEnvironment::getApplication);
        while (error.getCause() != null) {
            error = error.getCause();
        }
        assertTrue(error instanceof BufferUnderflowException);
        assertEquals(SharedPreferenceUtils.class.getName(), error.getStackTrace()[1].getClassName());
        CreditTrackerApplication application = CreditTrackerApplication.getInstance();
        assertTrue(application.generatedComponent()
                instanceof DaggerCreditTrackerApplication_HiltComponents_SingletonC.SingletonCImpl);
        List<?> callbacks = ReflectionHelpers.getField(application, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(ActivityTracker.getActivityTracker()));
    }
}
