package com.velberen.credittracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start command: the host's part under Robolectric and no more. Robolectric creates the
 * manifest's Application and runs its onCreate; this starts the manifest's launcher activity from
 * the intent a launcher sends and prints what the first screen shows. Where the start stops (an
 * exception the host would crash on), it prints where. Not part of the test suite; the README gives
 * the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Context application;
        try {
            // With the lazy-application setting, this first call creates the Application and runs
            // its onCreate, so a failure there surfaces here.
            application = RuntimeEnvironment.getApplication();
        } catch (RuntimeException | Error e) {
            // Errors are caught as well: a failing static initialiser throws an
            // ExceptionInInitializerError, not an exception.
            stopped("the Application's onCreate", e);
            return;
        }
        System.out.println("Application: " + application.getClass().getName());
        // The same intent a launcher sends, so the activity sees the launcher's action and
        // category.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        Activity activity;
        try {
            // setup() runs create, start, resume and makes the activity visible, so the first
            // screen is laid out before it is printed.
            activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        } catch (RuntimeException | Error e) {
            stopped("the launcher", e);
            return;
        }
        System.out.println("First screen:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Reports the innermost cause and only its first frame in the app's own packages, the place
     * the start stops.
     */
    private static void stopped(String where, Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        System.out.println("The start stops in " + where + ": " + cause);
        for (StackTraceElement frame : cause.getStackTrace()) {
            if (frame.getClassName().startsWith("com.velberen.")) {
                System.out.println("  at " + frame);
                break;
            }
        }
    }

    private static void print(View view) {
        // A Compose host holds no TextViews; its text is read from its semantics tree instead.
        if (view instanceof ViewRootForTest) {
            print(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Prints a node's text, editable text and content description, whichever are set, then its
     * children's.
     */
    private static void print(SemanticsNode node) {
        for (Object value : new Object[]{
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText()),
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText()),
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription())}) {
            if (value != null) {
                System.out.println("  " + value);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            print(child);
        }
    }
}
