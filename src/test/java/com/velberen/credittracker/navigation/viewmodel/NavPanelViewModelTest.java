package com.velberen.credittracker.navigation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velberen.credittracker.api.model.page.NavPanel;
import com.velberen.credittracker.api.model.page.NavPanelItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nav panel's tab rules: the tabs a panel enables, selection, the back stack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavPanelViewModelTest {

    // Without link details: LinkDetails' class constants come from an emptied string table, so
    // loading it throws (the code's own behaviour).
    private static NavPanelItem item(String tabName) {
        return new NavPanelItem(tabName, null, null, null);
    }

    private static NavPanelState run(NavPanelViewModel viewModel, NavPanelAction action) {
        viewModel.dispatchAction(action);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getNavState().getValue();
    }

    @Test
    public void selectsEnabledTabsAndGoesBackThroughTheStack() {
        NavPanelViewModel viewModel = new NavPanelViewModel();
        viewModel.getNavState().observeForever(state -> { });
        NavPanel panel = new NavPanel(item("home"), item("simulator"), null, null, item("alerts"));

        // A deep link may name a tab before the credit view sends the panel: it selects nothing.
        NavPanelState state = run(viewModel, new NavPanelAction.SelectTabByExperienceName("alerts"));
        assertNull(state.getCurrentTab());

        state = run(viewModel, new NavPanelAction.UpdateNavPanel(panel));
        assertEquals(Arrays.asList(NavPanelTabEnum.HOME, NavPanelTabEnum.SIMULATOR, NavPanelTabEnum.ALERTS),
                state.getTabs());
        assertEquals("", viewModel.getTabExperienceName(NavPanelTabEnum.ACTIVITY));

        // Opened straight on a tab (nothing behind it), back goes home.
        run(viewModel, new NavPanelAction.SelectTabById(NavPanelTabEnum.ALERTS));
        state = run(viewModel, NavPanelAction.OnBackPressed.INSTANCE);
        assertEquals(NavPanelTabEnum.HOME, state.getCurrentTab());

        // A name that matches no tab's experience falls back to home.
        state = run(viewModel, new NavPanelAction.SelectTabByExperienceName("unknown"));
        assertEquals(NavPanelTabEnum.HOME, state.getCurrentTab());
        run(viewModel, new NavPanelAction.SelectTabById(NavPanelTabEnum.SIMULATOR));
        state = run(viewModel, new NavPanelAction.SelectTabById(NavPanelTabEnum.ALERTS));
        assertEquals(NavPanelTabEnum.ALERTS, state.getCurrentTab());

        // A tab the panel does not enable leaves the state as it is.
        state = run(viewModel, new NavPanelAction.SelectTabById(NavPanelTabEnum.ACTIVITY));
        assertEquals(NavPanelTabEnum.ALERTS, state.getCurrentTab());

        state = run(viewModel, NavPanelAction.OnBackPressed.INSTANCE);
        assertEquals(NavPanelTabEnum.SIMULATOR, state.getCurrentTab());

        // Going home starts a fresh stack, so back has nothing to return to.
        run(viewModel, new NavPanelAction.SelectTabById(NavPanelTabEnum.HOME));
        state = run(viewModel, NavPanelAction.OnBackPressed.INSTANCE);
        assertEquals(NavPanelTabEnum.HOME, state.getCurrentTab());
    }

    @Test
    public void setsTheBadgeOfTheTabTheCreditViewNames() {
        NavPanelViewModel viewModel = new NavPanelViewModel();
        viewModel.getNavState().observeForever(state -> { });

        // The credit view marks unread alerts on the alerts tab and new offers on "for you".
        NavPanelState state = run(viewModel, new NavPanelAction.SetBadgeState(NavPanelTabEnum.ALERTS,
                NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE));
        assertEquals(NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE, state.getAlertsBadge());
        state = run(viewModel, new NavPanelAction.SetBadgeState(NavPanelTabEnum.FOR_YOU,
                NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE));
        assertEquals(NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE, state.getForYouBadge());
        assertEquals(NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE, state.getAlertsBadge());

        // A tab that carries no badge leaves the state as it is.
        NavPanelState before = state;
        state = run(viewModel, new NavPanelAction.SetBadgeState(NavPanelTabEnum.HOME,
                NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE));
        assertEquals(before, state);
    }
}
