/*
 * Builds a deprecated alert dialog from a layout resource and fills its title, message and button
 * views from values that setContent stores in fields. Those values exist only as fields, so
 * setContent must run before the dialog is created, and onCreateDialog retains the instance so
 * they survive configuration changes. Button clicks and the back key end either in dismiss or in
 * the DialogInteractionListener taken from the host activity in onAttach, which falls back to this
 * fragment when the activity is not one. Both show overloads refuse to show anything until a
 * layout has been set.
 */
package com.velberen.core.ui.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velberen.core.utils.Log;
import com.velberen.dialog.fragment.resources.R;
import com.velberen.core.ui.ux.BuildConfig;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

/**
 * A dialog fragment with a title, a message and primary/secondary buttons.
 */
@Deprecated
public class StandardDialogFragment extends DialogFragment implements DialogInteractionListener, TraceFieldInterface {
  /**
   * Set in onAttach; when it is this fragment, onConfirm, onCancel and onNeutral only dismiss, and
   * onDismiss2 dismisses only while cancelable.
   */
  private DialogInteractionListener listener;
  private DialogInterface.OnDismissListener dismissListener = null;
  /**
   * Set true only after a show overload passes its layout check, and false on dismiss and on
   * attach.
   */
  private boolean showing;
  /**
   * Zero means no layout was supplied: show then refuses, and onCreateDialog falls back to
   * setDefaults.
   */
  private int layoutResId;
  private String titleText;
  private String titleDescription;
  private CharSequence messageText;
  private String messageContentDescription;
  private String primaryButtonText;
  private String secondaryButtonText;
  private String extraText;
  private View primaryButton;
  private View secondaryButton;
  private View extraView;

  private View.OnClickListener primaryClickListener;
  private View.OnClickListener secondaryClickListener;
  private StandardDialogFragment.RestartAppStandardDialogListener restartListener;

  public static StandardDialogFragment newInstance() {
    StandardDialogFragment fragment = new StandardDialogFragment();
    return fragment;
  }

  /**
   * Hook for subclasses to adjust the inflated content view before the dialog is built.
   */
  protected void onConfigureView(View v) {
  }

  /**
   * Configures the text, layout and buttons of the dialog.
   *
   * @param title                    - the text of the title view.
   * @param message                  - the text of the message view, if the layout has one.
   * @param primaryButtonText        - the text to put inside the primary button.
   * @param secondaryButtonText      - the text to put inside the secondary button. This can be
   *                                 null, in which case the secondary button is not set up.
   * @param layoutResourceId         - the layout resource inflated as the contents of the dialog.
   * @param onPrimaryClickListener   - click listener for the primary button; when null, the
   *                                 button dismisses the dialog and notifies the listener.
   * @param secondaryOnClickListener - click listener for the secondary button; when null, the
   *                                 button dismisses the dialog and notifies the listener.
   */
  public final void setContent(String title, String message, String primaryButtonText,
                               String secondaryButtonText, int layoutResourceId,
                               View.OnClickListener onPrimaryClickListener,
                               View.OnClickListener secondaryOnClickListener) {
    // Only stores values; none of them reach the views until onCreateDialog runs, so later calls
    // change nothing on screen until the dialog is created again.
    titleText = title;
    messageText = message;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
    layoutResId = layoutResourceId;
    primaryClickListener = onPrimaryClickListener;
    secondaryClickListener = secondaryOnClickListener;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    showing = false;
    try {
      // The cast throws when the host activity doesn't implement DialogInteractionListener, and
      // the catch turns that into a logged fallback.
      listener = (DialogInteractionListener) activity;
    } catch (ClassCastException exception) {
      Log.logAttachError();

      // Falling back to this fragment lets the default button clicks still close the dialog
      // instead of calling a null listener.
      listener = this;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog;
    // Keeps the fragment instance across configuration changes, which matters because content from
    // setContent is held only in fields and never written to a bundle.
    setRetainInstance(true);
    // With no layout, which both show overloads already block, setDefaults replaces the title,
    // message, primary text and primary listener, but keeps any secondary text and listener.
    if (layoutResId == 0) {
      //set default values just in case
      setDefaults();
    }
    //inflate the custom content view
    LayoutInflater inflater = getActivity().getLayoutInflater();

    // The layout must contain alertTitle and primaryButton views, because both are used without a
    // null check; the message view is optional.
    View dialogContent = inflater.inflate(layoutResId, null);
    TextView title = (TextView) dialogContent.findViewById(com.velberen.standard.dialog.fragment.R.id.alertTitle);
    title.setText(titleText);
    // Screen readers get titleDescription when it is non-empty, otherwise the title text itself.
    title.setContentDescription(TextUtils.isEmpty(titleDescription) ? titleText :
                                    titleDescription);

    TextView message = (TextView) dialogContent.findViewById(com.velberen.standard.dialog.fragment.R.id.message);
    // Skipped when the layout has no message view or no message was set, leaving the layout's own
    // text.
    if (message != null && messageText != null) {
      message.setText(messageText);
      message.setContentDescription(TextUtils.isEmpty(messageContentDescription) ?
                                        messageText : messageContentDescription);
    }
    Button primaryButton = (Button) dialogContent.findViewById(com.velberen.standard.dialog.fragment.R.id.primaryButton);
    this.primaryButton = primaryButton;
    primaryButton.setText(primaryButtonText);
    setPrimaryDescription(primaryButton);
    // A caller-supplied listener replaces the default entirely, so it must dismiss the dialog
    // itself; the default dismisses and then reports onConfirm.
    View.OnClickListener primaryListener = primaryClickListener != null ?
        primaryClickListener :
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dismiss();
            listener.onConfirm();
          }
        };
    primaryButton.setOnClickListener(primaryListener);
    // With null secondary text the secondary view is neither looked up nor given a listener,
    // whatever secondaryOnClickListener was passed.
    if (secondaryButtonText != null) {
      Button secondaryButton = (Button) dialogContent.findViewById(com.velberen.standard.dialog.fragment.R.id.secondaryButton);
      this.secondaryButton = secondaryButton;
      secondaryButton.setText(secondaryButtonText);
      // An empty label gives no description; otherwise the label is lower-cased with
      // BuildConfig.locale, e.g. "Cancel" becomes "cancel".
      secondaryButton.setContentDescription(TextUtils.isEmpty(secondaryButtonText) ? null :
                                                secondaryButtonText.toLowerCase(BuildConfig.locale));

      View.OnClickListener secondaryListener = secondaryClickListener != null ?
          secondaryClickListener :
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
              listener.onCancel();
            }
          };
      secondaryButton.setOnClickListener(secondaryListener);
    }
    // extraView is assigned only when the layout has a res1 view, so otherwise it keeps any
    // earlier value.
    if (dialogContent.findViewById(R.id.res1) != null) {
      extraView = dialogContent.findViewById(R.id.res1);
    }
    // Runs after all the standard setup, so changes a subclass makes to the content view override
    // the texts and listeners set above.
    onConfigureView(dialogContent);
    AlertDialog alertDialog = AlertDialogUtils.createDialog(new AlertDialog.Builder
                                                                   (getActivity()), dialogContent);
    dialog = alertDialog;
    dialogContent.setOnKeyListener(new SetOnKeyListener(alertDialog));
    return dialog;
  }


  /**
   * When the label equals the res2 string, the description is the alert_ok string; any other
   * non-empty label is lower-cased, e.g. "Retry" gives "retry"; an empty or null label clears the
   * description.
   */
  private void setPrimaryDescription(Button primaryButton) {
    if (!TextUtils.isEmpty(primaryButtonText)) {
      String description = primaryButtonText.equals(getString(R.string.res2)) ?
          getString(com.velberen.standard.dialog.fragment.R.string.alert_ok) :
          primaryButtonText.toLowerCase(BuildConfig.locale);
      primaryButton.setContentDescription(description);
    } else {
      primaryButton.setContentDescription(null);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
  }

  @Override
  public void dismiss() {
    showing = false;
    super.dismiss();
  }

  @Override
  public void onDestroyView() {
    // Otherwise a retained dialog would send its dismiss message while the view is destroyed on a
    // configuration change, closing the dialog the retained instance is meant to keep.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  /**
   * When the listener is this fragment, these callbacks just close the dialog.
   */
  @Override
  public final void onConfirm() {
    dismiss();
  }

  @Override
  public final void onCancel() {
    dismiss();
  }

  @Override
  public final void onNeutral() {
    dismiss();
  }

  @Override
  public final void onDismiss2() {
    // Reached from the back-key handling, so a non-cancelable dialog stays open.
    if (isCancelable())
      dismiss();
  }

  @Override
  public int show(FragmentTransaction fragmentTransaction, String tag) {
    // Returns -1 in place of a back stack id and commits nothing when no layout was set.
    if (layoutResId == 0) {
      Log.logNoLayout();
      return -1;
    }
    showing = true;
    return super.show(fragmentTransaction, tag);
  }

  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    // Same check as the transaction overload: without a layout the call logs and returns without
    // showing.
    if (layoutResId == 0) {
      Log.logNoLayout();
      return;
    }
    showing = true;
    super.show(fragmentManager, tag);
  }

  /**
   * The default primary listener only dismisses and reports nothing to the listener; the secondary
   * text and listener are left as they were.
   */
  private void setDefaults() {
    this.layoutResId = R.layout.res35;
    this.titleText = getString(com.velberen.standard.dialog.fragment.R.string.alert_defaultTitle);
    this.messageText = getString(com.velberen.standard.dialog.fragment.R.string.alert_defaultMessage);
    this.primaryButtonText = getString(R.string.res2);
    this.primaryClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    };
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    // tracing is not used by this fragment
  }

  public interface RestartAppStandardDialogListener {
  }

  /**
   * Handles the back key on release only: the down press arms keyDownPending unless it is a long
   * press, and the up then runs the dialog's own back handling, calls onDismiss2 on the listener
   * and consumes the event.
   */
  class SetOnKeyListener implements View.OnKeyListener {
    private StandardDialogFragment fragment = StandardDialogFragment.this;
    private AlertDialog dialog;
    private boolean keyDownPending;

    public SetOnKeyListener(AlertDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public boolean onKey(View view, int code, KeyEvent keyEvent) {
      if (code == KeyEvent.KEYCODE_BACK) {
        switch (keyEvent.getAction()) {
          case KeyEvent.ACTION_DOWN: // SUPPRESS CHECKSTYLE
            // A long press disarms the flag, so releasing after holding back doesn't dismiss.
            keyDownPending = !keyEvent.isLongPress();
            break;
          case KeyEvent.ACTION_UP: // SUPPRESS CHECKSTYLE
            if (keyDownPending) {
              dialog.onBackPressed();
              fragment.listener.onDismiss2();
              return true;
            }
          // An up without an armed down falls through to here and leaves the event unconsumed.
          default:
            break;
        }
      }
      return false;
    }
  }
}
