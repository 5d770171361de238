package com.velberen.credittracker.summary.mvp.view;

/**
 * The score change summary page of CreditViewActivity's pager (written from its callers there:
 * the page itself, the score change a link selects, and the handler the activity implements).
 */
public class ScoreChangeFragment extends Hilt_ScoreChangeFragment {
    public static final Companion Companion = new Companion();

    /**
     * The framework recreates fragments through this public no-argument constructor, so it has to
     * stay.
     */
    public ScoreChangeFragment() {
    }

    @Override
    public String screenName() {
        // The simple class name is the screen name, so renaming the class changes the reported
        // name.
        return getClass().getSimpleName();
    }

    /**
     * Selects the score change a link names (null: none in particular). The page has no view that
     * would show it, so nothing is kept.
     */
    public final void selectScoreChange(String scoreChangeId) {
    }

    /**
     * What the page asks of the activity that hosts it: a data refresh, and a new measure once its
     * layout changed.
     */
    public interface ScoreChangeActivityIndicatorHandler {
        void refreshData();

        void onLayoutChanged(int layoutId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * CreditViewActivity reads the name of the score change id extra through this route
         * (selector 0). The name stands behind the emptied string table, so the route throws, as
         * the activity's own decodes do on that path.
         */
        public static Object dispatch(Object[] args, int mask, int offset, int salt) {
            // Every call throws, whatever the arguments, so a caller must expect
            // IllegalStateException.
            throw new IllegalStateException("score change id extra: name not recoverable (emptied string table)");
        }
    }
}
