/*
 * Defines the history screen's view and presenter, and the view model that carries score history
 * entries grouped in a sorted map keyed by Integer.
 */
package com.velberen.credittracker.summary.mvp.contract;

import com.velberen.credittracker.api.model.creditsummary.ScoreHistory;

import java.util.List;
import java.util.SortedMap;

public class HistoryContract {

    public interface View {
        void showHistory(HistoryViewModel viewModel);

        void showError();
    }

    @FunctionalInterface
    public interface Presenter {

        void loadHistory();

    }

    public static class HistoryViewModel {

        /**
         * Keys come back in ascending order because the map is sorted; the reference passed to the
         * constructor is stored as given.
         */
        private SortedMap<Integer, List<ScoreHistory>> scoreMap;

        public HistoryViewModel(SortedMap<Integer, List<ScoreHistory>> scoreMap) {
            this.scoreMap = scoreMap;
        }

        public final SortedMap<Integer,List<com.velberen.credittracker.api.model.creditsummary.ScoreHistory>>
        getScoreMap() {
            // Reads the field through dispatch, which receives this as the only array element. The
            // three integer arguments play no part in the result.
            return (SortedMap<Integer, List<ScoreHistory>>) dispatch(new Object[]{this}, -1024903495,
                    1024903495, System.identityHashCode(this));
        }

        // The integer arguments are ignored; args[0] is the view model to read from.
        public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
            return readScoreMap(objArr);
        }

        private static Object readScoreMap(Object[] args) {
            HistoryViewModel historyViewModel = (HistoryViewModel) args[0];
            return historyViewModel.scoreMap;
        }
    }
}
