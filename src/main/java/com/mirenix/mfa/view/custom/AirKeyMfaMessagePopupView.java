/*
 * Builds a message popup with an optional title, optional details and up to two buttons, and
 * animates its entry and exit for a ViewPresenter. Each shown button asks the presenter to dismiss
 * the popup, and the pair targetView and clickListener records which button did so. When the
 * presenter reports the popup dismissed, that button's listener is run. Any text argument left
 * null hides its view instead.
 */
package com.mirenix.mfa.view.custom;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;

import internal.CallDispatcher;
import internal.AdapterInvoker;

import com.mirenix.R;
import com.mirenix.mfa.view.presenter.PresentationEffect;
import com.mirenix.mfa.view.presenter.PresentedView;
import com.mirenix.mfa.view.presenter.ViewPresenter;

public class AirKeyMfaMessagePopupView extends FrameLayout implements PresentedView, DefaultLifecycleObserver {
   private View.OnClickListener clickListener;
   private View targetView;

   /**
    * Only asks the presenter to dismiss the popup; the primary button uses it so the listener pair
    * stored during construction stays in place.
    */
   public final void present(ViewPresenter viewPresenter) {
      viewPresenter.dismiss(this);
   }

   // Runs the listener of the button that closed the popup once it is gone.
   @Override
   public final void onPresentationChanged(boolean dismissed) {
      if(dismissed && this.clickListener != null) {
         this.clickListener.onClick(this.targetView);
      }

   }

   @Override
   public final PresentationEffect getEnterEffect() {
      return (callback) -> {
         // The fade runs on the whole popup while the set moves only the animatedContent child.
         Animator fadeInAnimator = AnimatorInflater.loadAnimator(this.getContext(), R.animator.viewEnterAnimator);
         fadeInAnimator.setTarget(this);
         AnimatorSet contentSlideInAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), R.animator.enterSetAnimator);
         // The set is retargeted before the fade is added, because setTarget on an AnimatorSet
         // passes the target to the children it holds at that moment; adding the fade afterwards
         // keeps it on the popup itself.
         contentSlideInAnimator.setTarget(this.findViewById(R.id.animatedContent));
         contentSlideInAnimator.addListener(new AdapterInvoker(callback));
         contentSlideInAnimator.playTogether(fadeInAnimator);
         contentSlideInAnimator.start();
      };
   }

   @Override
   public final PresentationEffect getExitEffect() {
      return (callback) -> {
         Animator fadeOutAnimator = AnimatorInflater.loadAnimator(this.getContext(), R.animator.viewExitAnimator);
         fadeOutAnimator.setTarget(this);
         // Same order as the enter effect, with the exit animators and a different listener
         // wrapper around the presenter's callback.
         AnimatorSet contentSlideOutAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), R.animator.exitSetAnimator);
         contentSlideOutAnimator.setTarget(this.findViewById(R.id.animatedContent));
         contentSlideOutAnimator.addListener(new CallDispatcher(callback));
         contentSlideOutAnimator.playTogether(fadeOutAnimator);
         contentSlideOutAnimator.start();
      };
   }

   public AirKeyMfaMessagePopupView(Context context, ViewPresenter viewPresenter, String messageTitle, String messageDetails, String primaryButtonText, OnClickListener primaryButtonListener, String secondaryButtonText, OnClickListener secondaryButtonListener) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.popupLayout, this, true);
      TextView title = (TextView)this.findViewById(R.id.messageTitle);
      if(messageTitle != null) {
         title.setText(messageTitle);
      } else {
         // 8 is View.GONE, so a missing title takes no space in the layout.
         title.setVisibility(8);
      }

      TextView details = (TextView)this.findViewById(R.id.messageDetails);
      if(messageDetails != null) {
         details.setText(messageDetails);
      } else {
         details.setVisibility(8);
      }

      TextView primaryButton = (TextView)this.findViewById(R.id.primaryButton);
      if(primaryButtonText != null) {
         primaryButton.setText(primaryButtonText);
         // The primary button leaves the listener pair untouched and relies on the values stored
         // just below.
         primaryButton.setOnClickListener((view) -> this.present(viewPresenter));
         this.targetView = primaryButton;
         this.clickListener = primaryButtonListener;
      } else {
         primaryButton.setVisibility(8);
      }

      TextView secondaryButton = (TextView)this.findViewById(R.id.secondaryButton);
      if(secondaryButtonText != null) {
         secondaryButton.setText(secondaryButtonText);
         secondaryButton.setOnClickListener((view) -> {
            this.targetView = view;
            this.clickListener = secondaryButtonListener;
            viewPresenter.dismiss(this);
         });
         // With no primary button, the secondary listener becomes the default, so a dismissal
         // started elsewhere still runs it; with neither button, clickListener stays null and
         // nothing runs.
         if(primaryButtonText == null) {
            this.targetView = secondaryButton;
            this.clickListener = secondaryButtonListener;
         }
      } else {
         secondaryButton.setVisibility(8);
      }

   }
}
