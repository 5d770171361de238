/*
 * Shows the tap-card screen: status text, antenna details and an animated phone-and-hands view
 * that follows card-read start and stop events. Card reading is started and stopped by the
 * presenter's visibility reports and is stopped again on detach. The view hands itself to the view
 * tree's lifecycle owner on attach and detach, and two lifecycle callbacks are forwarded to the
 * superclass's result processing and reading resume.
 */
package com.mirenix.mfa.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.mirenix.R;
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters;
import com.mirenix.mfa.sdk.AirKeyMfa;
import com.mirenix.mfa.view.presenter.PresentedView;
import com.mirenix.model.AirKeyResultCode;
import com.mirenix.model.CardReadCallback;
import com.mirenix.model.NfcAntenna;
import com.mirenix.model.NfcDeviceInfo;

public class AirKeyMfaTapCardView extends AirKeyTapCardView implements PresentedView, DefaultLifecycleObserver {
   private AirKeyMfaPhoneHandsView phoneHandsView;

   public AirKeyMfaTapCardView(Context context) {
      this(context, null);
   }

   public AirKeyMfaTapCardView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Both shorter constructors end here; the layout is inflated before phoneHandsView is looked
    * up, and the status starts as IDLE.
    */
   public AirKeyMfaTapCardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.tapCardLayout, this, true);
      this.phoneHandsView = (AirKeyMfaPhoneHandsView)this.findViewById(R.id.phoneHandsView);
      this.setCardReadStatus(CardReadCallback.CardReadStatus.IDLE);
   }

   @Override
   public final void onCardReadStart() {
      this.phoneHandsView.startAnimation();
   }

   @Override
   public final void onCardReadStop() {
      this.phoneHandsView.stopAnimation();
   }

   @Override
   public final void onStatusVisibilityChanged(boolean visible) {
      // The flag passed in is ignored; the status text is always hidden here.
      this.setStatusVisible(false);
   }

   @Override
   public final void setStatusVisible(boolean visible) {
      TextView statusView = (TextView)this.findViewById(R.id.statusText);
      // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden text still keeps its space; only
      // a shown text is read out by accessibility services.
      statusView.setVisibility(visible ? 0 : 4);
      if(visible) {
         statusView.announceForAccessibility(statusView.getText());
      }

   }

   @Override
   public void setupAntennaInfo() {
      TapCardController tapCardController = this.getTapCardController();
      // Without a controller the config falls back to NO_ANTENNA, which skips every antenna lookup
      // below.
      AirKeyMfaLaunchParameters.NfcAntennaConfig config = tapCardController != null?tapCardController.getLaunchParameters().getNfcAntennaConfig():AirKeyMfaLaunchParameters.NfcAntennaConfig.NO_ANTENNA;
      TextView antennaInfoText = (TextView)this.findViewById(R.id.antennaText);
      boolean showAntenna = false;
      if(config != AirKeyMfaLaunchParameters.NfcAntennaConfig.NO_ANTENNA) {
         AirKeyMfa mfa = this.getAirKeyMfa();
         if(mfa != null) {
            NfcDeviceInfo deviceInfo = mfa.getDeviceInfo();
            showAntenna = deviceInfo != null && deviceInfo.hasAntennas();
            if(showAntenna) {
               // Only the first antenna is described, even when the device reports several.
               NfcAntenna antenna = (NfcAntenna)deviceInfo.getAntennas().get(0);
               String format = this.getContext().getString(config == AirKeyMfaLaunchParameters.NfcAntennaConfig.ANTENNA_RELATIVE_TOP?R.string.antennaRelativeTopFormat:R.string.antennaInfoFormat);
               // Arguments go in the order centre X, centre Y, width, height; for example an
               // antenna at 12.5, 30.0 sized 20 by 15 passes the floats 12.5 and 30.0, then the
               // integers 20 and 15.
               String info = String.format(format, new Object[]{Float.valueOf(antenna.getCenterX()), Float.valueOf(antenna.getCenterY()), Integer.valueOf(antenna.getWidth()), Integer.valueOf(antenna.getHeight())});
               antennaInfoText.setText(info);
            }
         } else {
            if(tapCardController != null) {
               // A missing MFA instance ends the flow with RUNTIME_ERROR when a controller exists;
               // otherwise the text is simply hidden.
               tapCardController.finishWithResult(AirKeyResultCode.RUNTIME_ERROR);
            }

            showAntenna = false;
         }
      }

      // The hands view gets the config in every case, NO_ANTENNA included.
      this.phoneHandsView.setNfcAntennaConfig(config);
      antennaInfoText.setVisibility(showAntenna?0:8);
   }

   @Override
   public void setCardTapStatusText(String statusText) {
      TextView statusTextView = (TextView)this.findViewById(R.id.statusText);
      statusTextView.setText(statusText);
   }

   @Override
   public void ArtificialStackFrames(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.ArtificialStackFrames(owner);
      // The default observer step runs before the superclass processes the MFA result.
      super.processMfaResult();
   }

   @Override
   public final void ICustomTabsCallbackStubProxy(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.ICustomTabsCallbackStubProxy(owner);
      super.resumeCardReading();
   }

   @Override
   public void onDetachedFromWindow() {
      LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
      if(owner != null) {
         owner.getLifecycle().ArtificialStackFrames(this);
      }

      // Reading is stopped before the superclass detach runs, whatever the presenter last
      // reported.
      this.stopCardReading();
      super.onDetachedFromWindow();
   }

   @Override
   public void onAttachedToWindow() {
      // The superclass attach runs first; the observer is handed to the lifecycle only when a
      // lifecycle owner is found in the view tree.
      super.onAttachedToWindow();
      LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
      if(owner != null) {
         owner.getLifecycle().CoroutineDebuggingKt(this);
      }

   }

   @Override
   public final void onPresentationChanged(boolean hidden) {
      // Reading runs only while this view is the top one, and stops while the presenter reports it
      // hidden under another view.
      if(!hidden) {
         this.startCardReading();
      } else {
         this.stopCardReading();
      }

   }
}
