package com.velberen.credittracker.shared.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.shared.data.adapter.USStateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The state list: each row of the dialog's adapter names its state; codes and names find their entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateListDialogFragmentTest {

    @Test
    public void rowsNameTheStatesInListOrder() {
        Context context = RuntimeEnvironment.getApplication();
        USStatesTerritoriesArmedForcesResources[] states = USStatesTerritoriesArmedForcesResources.values();
        USStateAdapter adapter = new USStateAdapter(context, R.layout.state_list_item, states);
        FrameLayout parent = new FrameLayout(context);

        // The first state is at position 1, not 0, because the list opens with another entry.
        assertEquals("Alabama", ((TextView) adapter.getView(1, null, parent)).getText().toString());
        // The last row is the last entry, so rows keep the enum's order all the way to the end.
        assertEquals("Armed Forces Pacific", ((TextView) adapter.getView(states.length - 1, null, parent)).getText().toString());
    }

    @Test
    public void lookupsFallBackToNoState() {
        Context context = RuntimeEnvironment.getApplication();
        // Codes match whatever their case, so "va" finds VA.
        assertSame(USStatesTerritoriesArmedForcesResources.VA, USStatesTerritoriesArmedForcesResources.getStateFromCode("va"));
        // An unknown code and an empty one both give NO_STATE rather than null or an exception.
        assertSame(USStatesTerritoriesArmedForcesResources.NO_STATE, USStatesTerritoriesArmedForcesResources.getStateFromCode("XX"));
        assertSame(USStatesTerritoriesArmedForcesResources.NO_STATE, USStatesTerritoriesArmedForcesResources.getStateFromCode(""));
        // Names are matched through the context, so this lookup needs one where the code lookup
        // does not.
        assertSame(USStatesTerritoriesArmedForcesResources.PR,
                USStatesTerritoriesArmedForcesResources.getStateFromResource(context, "Puerto Rico"));
    }
}
