package com.mirenix.mfa.view.presenter;

/**
 * Contract for views that can be shown, hidden and animated.
 */
public interface PresentedView {
   /**
    * Updates the visibility of the view.
    *
    * @param isVisible true if the view should be made visible, false otherwise
    */
   default void setVisible(final boolean isVisible) {
      // no-op default implementation
   }

   /**
    * Returns the animation that will be used for entering the view.
    *
    * @return the animation that will be used for entering the view
    */
   default PresentationEffect getEnterEffect() {
      return null;
   }

   /**
    * Returns the animation that will be used for exiting the view.
    *
    * @return the animation that will be used for exiting the view
    */
   default PresentationEffect getExitEffect() {
      return null;
   }

   default boolean isDismissable() {
      return false;
   }

   default void setInteractive(boolean interactive) {
   }

   /**
    * Called by the presenter when this view is covered or taken away (true), or is on top again
    * (false).
    *
    * @param hidden true when the view stopped being the top one
    */
   default void onPresentationChanged(boolean hidden) {
   }
}
