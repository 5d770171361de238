package com.mirenix.mfa.view.presenter;

/**
 * Contract for animated transitions used by a {@link PresentedView }.
 */
public interface PresentationEffect {
   /**
    * Plays the animation and calls the specified end callback after the effect has finished.
    *
    * @param onCompleted the callback that will be called after the animation is complete
    */
   void play(Runnable onCompleted);
}
