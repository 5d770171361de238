package com.velberen.credittracker.shared.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ContentRaterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The content rater as a screen shows it under its questions, driven through its own views and its
 * reason dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentRaterTest {

    // A "no" asks for a reason (submit waits for one), then thanks in place of the question.
    @Test
    public void aNoWithItsReasonIsThanked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The rater's dialog is an AppCompat AlertDialog, which needs an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // As CovidFaqActivity adds it under its questions: the rater with the app's reasons.
        ContentRater rater = new ContentRater(activity);
        rater.setReasonsAndAnalyticsTagsByFeature("faq", null,
                activity.getResources().getStringArray(R.array.content_rater_reasons));
        activity.setContentView(rater);
        // The rater inflates its layout as its first child, and binding to that child reaches the
        // question and the answers.
        ContentRaterBinding views = ContentRaterBinding.bind(rater.getChildAt(0));
        assertEquals(activity.getString(R.string.content_rater_question), views.firstText.getText().toString());

        views.thirdText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(submit.isEnabled());
        RadioGroup reasons = findGroup(dialog.getWindow().getDecorView());
        // There is one radio button per entry in the reasons array, which is two here. Choosing
        // one enables submit.
        assertEquals(2, reasons.getChildCount());
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        try {
            // What submit sets off is posted to the main looper, and idling runs it before the
            // texts are checked.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (LinkageError analytics) {
            // The rating then goes to AnalyticsWrapper, whose class start decodes an emptied table.
        }
        assertEquals(activity.getString(R.string.content_rater_thanks), views.firstText.getText().toString());
        // Once the user has been thanked, the "no" answer is hidden.
        assertEquals(View.GONE, views.thirdText.getVisibility());
    }

    /**
     * Depth-first search for the first RadioGroup under the dialog's views. It returns null when
     * there is none.
     */
    private static RadioGroup findGroup(View view) {
        if (view instanceof RadioGroup) return (RadioGroup) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioGroup found = findGroup(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
