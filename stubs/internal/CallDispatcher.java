// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the animator listener that runs the popup's exit callback when the animation ends.
package internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CallDispatcher extends AnimatorListenerAdapter {
    private final Runnable callback;

    public CallDispatcher(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.run();
    }
}
