/*
 * Slides a CoordinatorLayout child down by its own height while nested content scrolls one way,
 * and back up when it scrolls the other way. Each callback, helper and listener packs its
 * arguments into an Object array and passes it to dispatch, which runs one static handler.
 * onNestedScroll adds each vertical delta to scrollOffset and starts a 200 ms translation. The
 * hiding and shown flags mark a running animation and are cleared by the listeners. When an
 * animation is cancelled, the listener checks the other flag and may start the opposite slide.
 */
package com.velberen.credittracker.shared.util;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickHideBehavior extends CoordinatorLayout.Behavior {

    /**
     * One static interpolator eases both slides for every instance.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Both listeners stay null until the first onNestedScroll builds them for its child, which
     * comes before any hide or show starts.
     */
    private Animator.AnimatorListener hideListener;
    private Animator.AnimatorListener showListener;

    /**
     * Running vertical distance in the current direction; positive leads to a hide, negative to a
     * show.
     */
    private int scrollOffset;

    /**
     * True from the start of a hide until it ends or is cancelled, so repeated scroll events
     * cannot start a second hide.
     */
    private boolean hiding;
    /**
     * True from the start of a show until it ends or is cancelled; the hide listener's cancel path
     * also reads it.
     */
    private boolean shown;

    public QuickHideBehavior() {
        super();
    }

    /**
     * This form lets CoordinatorLayout create the behavior from a layout attribute.
     */
    public QuickHideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // The keys sum to 4, which selects startNestedScroll; axes must stay at index 5, where
        // that handler reads it.
        return (boolean) dispatch(new Object[]{this, coordinatorLayout, child, directTargetChild, target, axes, type}, 1857578134, -1857578130, axes);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // The keys sum to 8, which selects showOrHide; it reads child at index 2, dyConsumed at 5
        // and dyUnconsumed at 7, so this order must match.
        dispatch(new Object[]{this, coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed}, 1508233550, -1508233542, dxConsumed);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // The keys sum to 5, which selects preScrollHandler; it returns null and leaves consumed
        // untouched.
        dispatch(new Object[]{this, coordinatorLayout, child, target, dx, dy, consumed, type}, 1813748321, -1813748316, dx);
    }

    private void hide(View view) {
        // The keys sum to 7, which selects hideAnimate; the identity hash only fills the third
        // key.
        dispatch(new Object[]{this, view}, -1401941214, 1401941221, System.identityHashCode(this));
    }

    private void show(View view) {
        // The keys sum to 2, which selects showAnimate.
        dispatch(new Object[]{this, view}, -1070521031, 1070521033, System.identityHashCode(this));
    }

    public class ShowAnimatorListener implements Animator.AnimatorListener {

        private QuickHideBehavior owner = QuickHideBehavior.this;

        private View view;

        public ShowAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The view must be made visible as the slide begins, because a finished hide left it
            // INVISIBLE.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The keys sum to 1, which selects markNotShown, so a later upward scroll can show the
            // view again.
            QuickHideBehavior.dispatch(new Object[]{owner}, -888243004, 888243005, (int) System.currentTimeMillis());
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            QuickHideBehavior.dispatch(new Object[]{owner}, -888243004, 888243005, (int) System.currentTimeMillis());

            // The keys sum to 3, which reads hiding; if no hide is running, keys summing to 6
            // reach hideInternal, so an interrupted show is followed by a hide.
            if (!((boolean) QuickHideBehavior.dispatch(new Object[]{owner}, -1231861039, 1231861042, (int) System.currentTimeMillis()))) {
                QuickHideBehavior.dispatch(new Object[]{owner, view}, -423675433, 423675439, (int) System.currentTimeMillis());
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    public class HideAnimatorListener implements Animator.AnimatorListener {

        private QuickHideBehavior owner = QuickHideBehavior.this;

        private View view;

        public HideAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The keys sum to 9, which clears hiding; the view then goes INVISIBLE, which is the
            // state the show branch of showOrHide requires.
            QuickHideBehavior.dispatch(new Object[]{owner}, 410899811, -410899802, (int) System.currentTimeMillis());
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            QuickHideBehavior.dispatch(new Object[]{owner}, 410899811, -410899802, (int) System.currentTimeMillis());

            // The keys sum to 10, which reads shown; if it is false, keys summing to 0 fall to the
            // default case, showInternal, and the view slides back while still VISIBLE.
            if (!((boolean) QuickHideBehavior.dispatch(new Object[]{owner}, -1188313372, 1188313382, (int) System.currentTimeMillis()))) {
                QuickHideBehavior.dispatch(new Object[]{owner, view}, 1222964348, -1222964348, (int) System.currentTimeMillis());
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Runs the handler selected by the sum of the first two keys; the third key does not affect the choice.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int secondOrThird = second | third;
        Object result;
        // For example, 1508233550 and -1508233542 sum to 8 and select showOrHide; a sum of 0, or
        // any sum outside 1 to 10, reaches showInternal.
        switch (first * -464 + second * -929 + (~secondOrThird | notFirst) * -465 + (second | ~(third | notFirst)) * 930 + (notFirst | secondOrThird) * 465) {
            case 1:
                result = markNotShown(args);
                break;
            case 2:
                result = showAnimate(args);
                break;
            case 3:
                result = getHiding(args);
                break;
            case 4:
                result = startNestedScroll(args);
                break;
            case 5:
                result = preScrollHandler(args);
                break;
            case 6:
                result = hideInternal(args);
                break;
            case 7:
                result = hideAnimate(args);
                break;
            case 8:
                result = showOrHide(args);
                break;
            case 9:
                result = clearHiding(args);
                break;
            case 10:
                result = isShown(args);
                break;
            default:
                result = showInternal(args);
                break;
        }
        return result;
    }

    private static Object hideAnimate(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        final View view = (View) $this[1];
        // The flag is set before the animation starts, so scroll events during the 200 ms slide
        // skip a second hide.
        behavior.hiding = true;
        // The view is shifted down by its full height; for example, a 56 px view ends at
        // translationY 56.
        view.animate()
                .translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200L)
                .setListener(behavior.hideListener)
                .start();
        return null;
    }

    private static Object showAnimate(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        final View view = (View) $this[1];
        behavior.shown = true;
        view.animate()
                .translationY(0.0F)
                .setInterpolator(interpolator)
                .setDuration(200L)
                .setListener(behavior.showListener)
                .start();
        return null;
    }

    private static Object isShown(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        return behavior.shown;
    }

    private static Object clearHiding(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        behavior.hiding = false;
        return null;
    }

    private static Object showOrHide(Object[] args) {
        QuickHideBehavior behavior = (QuickHideBehavior) args[0];
        View child = (View) args[2];
        int dyConsumed = ((Number) args[5]).intValue();
        int dyUnconsumed = ((Number) args[7]).intValue();
        // The listeners are rebuilt on every scroll event and bound to this child; only animations
        // started after this use them.
        behavior.hideListener = behavior.new HideAnimatorListener(child);
        behavior.showListener = behavior.new ShowAnimatorListener(child);
        // Consumed and unconsumed parts are added together, so scrolling past the end of the
        // content still counts.
        int dy = dyConsumed + dyUnconsumed;
        // A change of scroll direction cancels the running animation and restarts the count.
        if ((dy > 0 && behavior.scrollOffset < 0) || (dy < 0 && behavior.scrollOffset > 0)) {
            child.animate().cancel();
            behavior.scrollOffset = 0;
        }
        // For example, with an offset of -30 and a dy of 12, the sign flip first zeroes the
        // offset, which then becomes 12; any positive total hides, with no threshold.
        behavior.scrollOffset += dy;
        if ((behavior.scrollOffset > 0)
                && (child.getVisibility() == View.VISIBLE)
                && !behavior.hiding) {
            // The keys sum to 7, which selects hideAnimate; the early return skips the show test.
            dispatch(new Object[]{behavior, child}, -1401941214, 1401941221, System.identityHashCode(behavior));
            return null;
        }
        if ((behavior.scrollOffset < 0)
                && (child.getVisibility() == View.INVISIBLE)
                && !behavior.shown) {
            // The keys sum to 2, which selects showAnimate.
            dispatch(new Object[]{behavior, child}, -1070521031, 1070521033, System.identityHashCode(behavior));
        }
        return null;
    }

    private static Object markNotShown(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        behavior.shown = false;
        return null;
    }

    private static Object getHiding(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        return behavior.hiding;
    }

    private static Object hideInternal(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        final View view = (View) $this[1];
        // This is reached from the show listener's cancel path and forwards to hideAnimate.
        dispatch(new Object[]{behavior, view}, -1401941214, 1401941221, System.identityHashCode(behavior));
        return null;
    }

    private static Object showInternal(Object[] $this) {
        final QuickHideBehavior behavior = (QuickHideBehavior) $this[0];
        final View view = (View) $this[1];
        // This is the target of dispatch's default case and forwards to showAnimate.
        dispatch(new Object[]{behavior, view}, -1070521031, 1070521033, System.identityHashCode(behavior));
        return null;
    }

    private static Object preScrollHandler(Object[] args) {
        return null;
    }

    private static Object startNestedScroll(Object[] args) {
        int axes = ((Number) args[5]).intValue();
        // Because this is an equality test, a mask with both axes set is refused, and so is a
        // horizontal-only scroll.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }
}
