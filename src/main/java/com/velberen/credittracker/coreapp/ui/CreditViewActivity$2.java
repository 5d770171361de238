/*
 * Listens for pager callbacks and sends each one through a static dispatch method, which picks a
 * handler from the sum of two integer keys. A scroll callback with value 1 sets the
 * simulatorSelected flag, and any other value clears it. A page selection logs a simulator-tab
 * analytics event when the flag is set and the position matches the SIMULATOR tab's index. A
 * scroll-state change first runs the page-selected path, then sends a SelectTabById action for the
 * tab at that index to the navigation view model.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.R;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.util.AnalyticsPageChangeListener;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import java.util.AbstractMap;

class CreditViewActivity$2 extends AnalyticsPageChangeListener {
   /**
    * Owning activity; its tab list maps pager positions to tab values.
    */
   private CreditViewActivity activity;
   /**
    * Receives the tab-selection actions built in selectTab.
    */
   private NavPanelViewModel viewModel;
   // Counters that only decide which side of the guard branches below is taken.
   private static int branchState;
   private static int branchSeed = 1;
   /**
    * Written by setSimulatorFlag and read by checkSimulatorTab; it stays false until a scroll
    * callback with value 1 arrives.
    */
   private boolean simulatorSelected;

   CreditViewActivity$2(CreditViewActivity activity, NavPanelViewModel viewModel) {
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public final void onPageSelected(int position) {
      Object[] args = new Object[]{this, Integer.valueOf(position)};
      // The keys sum to 1, so this reaches checkSimulatorTab.
      dispatch(args, -356789845, 356789846, position);
   }

   @Override
   public final void onPageScrolled(int position) {
      Object[] args = new Object[]{this, Integer.valueOf(position)};
      // The keys sum to 2, so this reaches setSimulatorFlag.
      dispatch(args, 554393760, -554393758, position);
   }

   @Override
   public final void onPageScrollStateChanged(int position) {
      Object[] args = new Object[]{this, Integer.valueOf(position)};
      // The keys sum to 0, which falls to the default case and runs selectTab with this value used
      // as a tab index.
      dispatch(args, -1718411153, 1718411153, position);
   }

   private static Object setSimulatorFlag(Object[] args) {
      CreditViewActivity$2 listener = (CreditViewActivity$2)args[0];
      int value = ((Number)args[1]).intValue();
      boolean selected = false;
      int next = branchState + 67;
      int seed = next % 128;
      branchSeed = seed;
      // Only the exact value 1 sets the flag; any other value, such as 0 or 2, leaves it false.
      if (value != 1) {
         branchState = (seed + 37) % 128;
         branchState = (seed + 101) % 128;
      } else {
         selected = true;
      }

      listener.simulatorSelected = selected;
      next = branchState + 89;
      branchSeed = next % 128;
      return null;
   }

   private static Object selectTab(Object[] args) {
      CreditViewActivity$2 listener = (CreditViewActivity$2)args[0];
      int position = ((Number)args[1]).intValue();
      // Runs the page-selected path first, so the analytics check sees this position before the
      // tab action is sent.
      listener.onPageSelected(position);
      NavPanelViewModel model = listener.viewModel;
      // The position is used directly as an index into the activity's tab list.
      NavPanelTabEnum tab = (NavPanelTabEnum)CreditViewActivity.getTabs(listener.activity).get(position);
      NavPanelAction.SelectTabById action = new NavPanelAction.SelectTabById(tab);
      int next = branchSeed + 7;
      branchState = next % 128;
      if (next % 2 != 0) {
         model.dispatchAction(action);
         throw null;
      }

      model.dispatchAction(action);
      return null;
   }

   private static Object checkSimulatorTab(Object[] args) {
      CreditViewActivity$2 listener = (CreditViewActivity$2)args[0];
      int position = ((Number)args[1]).intValue();
      int next = branchSeed + 125;
      branchState = next % 128;
      if (next % 2 != 0) {
         throw null;
      }

      if (listener.simulatorSelected) {
         // For example, if SIMULATOR is second in the tab list its index is 1, so only position 1
         // logs the event while the flag is set.
         int simulatorIndex = CreditViewActivity.getTabs(listener.activity).indexOf(NavPanelTabEnum.SIMULATOR);
         int seed = branchSeed;
         next = seed + 19;
         branchState = next % 128;
         if (next % 2 != 0) {
            throw null;
         }

         if (simulatorIndex == position) {
            branchState = (seed + 9) % 128;
            int eventResId = R.string.simulator_tab_event;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            // Sends the event named by the string resource with no extra key/value entries.
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventResId), entries}, -1391956110, 1391956110, eventResId);
         }
      }

      next = branchState + 93;
      branchSeed = next % 128;
      if (next % 2 == 0) {
         throw null;
      }

      return null;
   }

   // Picks the handler from the sum of the first two keys; the last one is not used.
   public static Object dispatch(Object[] args, int key1, int key2, int key3) {
      switch(key1 + key2) {
         case 1:
            return checkSimulatorTab(args);
         case 2:
            return setSimulatorFlag(args);
         default:
            return selectTab(args);
      }
   }
}
