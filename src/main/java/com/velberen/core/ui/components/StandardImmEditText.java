/*
 * Edit text that can raise the soft keyboard on demand and uses touched to track whether it has
 * been touched or has shown the keyboard. requestShowIme focuses the view and waits for the next
 * global layout before posting the show, and each show goes through KeyboardVisibilityHandler,
 * which prefers a reflected InputMethodManager method. A back key seen before the IME clears
 * touched, and the flag is saved and restored with the view's state.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.velberen.core.utils.Log;

import java.lang.reflect.Method;

@Deprecated
public class StandardImmEditText extends StandardEditText implements View.OnTouchListener {

  public StandardImmEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    setOnTouchListener(this);
  }

  public StandardImmEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOnTouchListener(this);
  }

  /**
   * Unlike the other constructors, this one doesn't register the touch listener, so touches on an
   * instance built this way don't set touched.
   */
  public StandardImmEditText(Context context) {
    super(context);
  }

  private static final String TAG = StandardImmEditText.class.getSimpleName();
  private boolean touched = false;
  private boolean focusRequested = false;

  /**
   * Fires once per requestShowIme: it posts the show and then unregisters itself, so later layouts
   * don't reopen the keyboard.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      post(showRunnable);
      getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
  };

  /**
   * Shows the soft keyboard through the hidden showSoftInputUnchecked method when it
   * is available, falling back to showSoftInput otherwise.
   */
  static class KeyboardVisibilityHandler {
    private Method showMethod;

    public KeyboardVisibilityHandler() {
      try {
        // getMethod only finds public methods; when the lookup fails, showMethod stays null and
        // forceShow uses showSoftInput.
        showMethod = InputMethodManager.class.getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
        showMethod.setAccessible(true);
      } catch (NoSuchMethodException ex) {
        Log.logReflectionError();
      }
    }

    /**
     * Force show keyboard.
     */
    public final void forceShow(InputMethodManager imm, View view) {
      if (showMethod != null) {
        try {
          // Called with flags 0 and no result receiver; a failed call is logged and falls through
          // to showSoftInput.
          showMethod.invoke(imm, 0, null);
          return;
        } catch (Exception ex) {
          Log.logReflectionError();
        }
      }
      imm.showSoftInput(view, 0);
    }
  }

  private KeyboardVisibilityHandler keyboardHandler = new KeyboardVisibilityHandler();

  private Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        touched = false;
      }
    }
  };

  private Runnable showRunnable = new Runnable() {
    @Override
    public void run() {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // touched is set only when an InputMethodManager was found.
        keyboardHandler.forceShow(imm, StandardImmEditText.this);
        touched = true;
      }
    }
  };

  public final void requestShowIme() {
    focusRequested = true;
    requestFocus();

    // Showing waits for the next layout pass after the focus request instead of happening right
    // away.
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // A back key seen before the IME closes the keyboard, so touched is reset; the event is still
    // passed on unchanged.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && touched) {
      touched = false;
    }
    return super.onKeyPreIme(keyCode, event);
  }

  private KeyboardDismissedListener dismissListener;

  public void setDismissListener(KeyboardDismissedListener listener) {
    this.dismissListener = listener;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    // The superclass state is wrapped in a Bundle together with touched, and
    // onRestoreInstanceState unwraps it under the same two keys; any other Parcelable passes
    // through as it is.
    bundle.putParcelable("instanceState", super.onSaveInstanceState());
    bundle.putBoolean("stateToSave", touched);
    return bundle;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle b = (Bundle) state;
      touched = b.getBoolean("stateToSave");
      state = b.getParcelable("instanceState");
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    touched = true;
    // Returning onTouchEvent's result makes the listener consume the touch when the view handles
    // it, so normal editing still happens once.
    return super.onTouchEvent(event);
  }

  @SuppressWarnings("unused")
  public void setImeVisibility(boolean isVisible) {
    if (isVisible) {
      post(showRunnable);
    } else {
      // Hiding first removes any pending show so that a queued showRunnable cannot reopen the
      // keyboard; touched is left unchanged.
      removeCallbacks(showRunnable);
      InputMethodManager inputMethod = (InputMethodManager) getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);

      if (inputMethod != null) {
        inputMethod.hideSoftInputFromWindow(this.getWindowToken(), 0);
      }
    }
  }

  public interface KeyboardDismissedListener {
  }
}
