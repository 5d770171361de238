/*
 * Hosts a password field with live rule checks: each edit reaches afterTextChanged, which
 * re-evaluates six LiveInputValidationCheck rows and then tells registered listeners that validity
 * may have changed. The rules read the text through the static dispatch router, which selects one
 * of six routines, and Utils.dispatch wraps that text into a GuardedString before any rule sees
 * it. The text is compared with three case-insensitive patterns built in the constructor from
 * decryptText output, with minimum and maximum lengths from resources, with the hint given to
 * setHint, and with four-character windows checked against reference strings. onCreateView must
 * run before the checks are used, because it binds the views, registers the text watcher and
 * creates the rows that later steps touch. Two static counters are advanced modulo 128 in almost
 * every method.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.FragmentLivePasswordBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runtime.CipherState;
import runtime.MethodLoader;

import org.teltarex.common.security.GuardedString;

public class LivePasswordFragment extends Hilt_LivePasswordFragment implements TextWatcher {
  /**
   * Source bytes for decryptString, where each output byte is the previous one minus the next
   * entry read from this array.
   */
  private static final byte[] ENCODED_NAMES = {};
  private static final int NAME_SEED;
  private static int decryptCounter;
  /**
   * decryptSeed is assigned only in the static block, so every decryptText call branches the same
   * way; decryptCounter only receives (decryptSeed + constant) % 128.
   */
  private static int decryptSeed;
  /**
   * Shared by all instances and always set to (other or same counter + positive constant) % 128,
   * so both stay within 0..127; several methods branch on the parity of such a sum.
   */
  private static int evenCounter;
  private static int oddCounter;
  /**
   * Each entry is passed through a loaded int-to-int method before use; decryptText reads round
   * keys 0 to 17, so the converted array must hold at least 18 entries.
   */
  private static int[] cipherKeys;
  /**
   * Notified after every text change and emptied in onDestroyView, so a listener has to be added
   * again once a new view exists.
   */
  private ArrayList<LivePasswordFragmentListener> listeners;
  private LinearLayout rootLayout;
  private TextInputLayout inputLayout;
  private ImageButton toggleButton;
  /**
   * createChecks binds these rows to container children in the order required, short, length,
   * pattern, contains, confirm, which differs from the field order here.
   */
  private LiveInputValidationCheck requiredCheck;
  private LiveInputValidationCheck patternCheck;
  private LiveInputValidationCheck lengthCheck;
  private LiveInputValidationCheck shortCheck;
  private LiveInputValidationCheck containsCheck;
  private LiveInputValidationCheck confirmCheck;
  private LinearLayout checksContainer;
  /**
   * Stays null until setHint or getHint; getHint turns null into an empty string, and containsName
   * skips its rule for an empty hint.
   */
  private String hint;
  private TextView titleView;
  private FragmentLivePasswordBinding binding;
  /**
   * A full match of formatPattern, namePattern or sequencePattern makes isValid return false.
   */
  private Pattern formatPattern;
  private Pattern namePattern;
  private boolean showErrors;
  private Pattern sequencePattern;

  static {
    NAME_SEED = 72;
    decryptCounter = 0;
    decryptSeed = 1;
    evenCounter = 0;
    oddCounter = 1;
    cipherKeys = new int[]{};
  }

  // Routes to one of the private handlers; the handler is chosen from the three keys.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    int notSecond = ~second;
    int notThird = ~third;
    int mask = ~(notThird | first);
    // action is a fixed bitwise and arithmetic function of the three keys. Value 1 runs the
    // confirm-row sequence check below, 2 checkTooShort, 3 updatePatternCheck, 4 readText, 5
    // togglePasswordVisibility, and any other value checkNamePattern. Every handler reads args[0]
    // as the fragment; checkTooShort and checkNamePattern also read args[1] as a GuardedString.
    int action = first * -711 + second * 713 + (~(notSecond | first) | mask) * -712
        + (~(first | second | third) | ~(notSecond | notThird | first)) * -712
        + (notSecond | mask) * 712;
    Object result;
    if (action != 1) {
      result = action != 2
          ? action != 3
          ? action != 4 ? action != 5 ? checkNamePattern(args) : togglePasswordVisibility(args)
          : readText(args) : updatePatternCheck(args) : checkTooShort(args);
    } else {
      Object[] textArgs = new Object[1];
      Object[] fragmentArgs = new Object[1];
      LivePasswordFragment fragment = (LivePasswordFragment) args[0];
      fragmentArgs[0] = fragment;
      int zero = 2 % 2;
      // Re-enters dispatch with the fragment alone and the key pair getText uses, so the current
      // field text is read before it is wrapped as a GuardedString.
      textArgs[0] = (String) dispatch(fragmentArgs, -1769979761, 1769979765, System.identityHashCode(fragment));
      // If any four-character window is a common sequence, confirmCheck is sent 4 or 2 on the
      // branch below; a text with no such window sends 1.
      if (hasForbiddenSequences((GuardedString) Utils.dispatch(textArgs, -2034556602, 2034556615,
          (int) System.currentTimeMillis()))) {
        int step = evenCounter + 111;
        oddCounter = step % 128;
        if (step % 2 == 0) {
          LiveInputValidationCheck.dispatch(new Object[]{fragment.confirmCheck,
              Integer.valueOf(4)}, -427821452, 427821453, 4);
        } else {
          LiveInputValidationCheck.dispatch(new Object[]{fragment.confirmCheck,
              Integer.valueOf(2)}, -427821452, 427821453, 2);
        }
        int exitStep = evenCounter + 7;
        oddCounter = exitStep % 128;
        int exitParity = exitStep % 2;
      } else {
        LiveInputValidationCheck.dispatch(new Object[]{fragment.confirmCheck,
            Integer.valueOf(1)}, -427821452, 427821453, 1);
      }
      // This action only updates the confirm row, so callers receive null.
      result = null;
    }
    return result;
  }

  @Override
  public Context getContext() {
    int zero = 2 % 2;
    int step = oddCounter + 53;
    evenCounter = step % 128;
    int parity = step % 2;
    // Returns the parent's context unchanged; apart from this, only the shared counters move.
    Context context = super.getContext();
    int exitStep = evenCounter + 111;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return context;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int zero = 2 % 2;
    int step = oddCounter + 89;
    evenCounter = step % 128;
    int parity = step % 2;
    // Returns the parent's factory unchanged.
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    int exitStep = oddCounter + 93;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return factory;
  }

  @Override
  public void onAttach(Activity activity) {
    int zero = 2 % 2;
    int step = evenCounter + 65;
    oddCounter = step % 128;
    int parity = step % 2;
    // Forwards attachment to the parent before the counter check.
    super.onAttach(activity);
    if (parity == 0) {
      int crash = 44 / 0;
    }
  }

  @Override
  public void onAttach(Context context) {
    int zero = 2 % 2;
    int step = oddCounter + 95;
    evenCounter = step % 128;
    int parity = step % 2;
    // Forwards attachment to the parent, then advances the counters.
    super.onAttach(context);
    int exitStep = evenCounter + 105;
    oddCounter = exitStep % 128;
    if (exitStep % 2 == 0) {
      int crash = 48 / 0;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int zero = 2 % 2;
    int step = evenCounter + 99;
    oddCounter = step % 128;
    if (step % 2 == 0) {
      super.onGetLayoutInflater(savedInstanceState);
      throw null;
    }
    // Returns the parent's inflater unchanged.
    return super.onGetLayoutInflater(savedInstanceState);
  }

  public LivePasswordFragment() {
    int sequenceLength = TextUtils.indexOf("", "", 0, 0) + 23;
    int[] sequenceData = {};
    Object[] sequenceOut = new Object[1];
    decryptText(sequenceLength, sequenceData, sequenceOut);
    // Flag 2 is Pattern.CASE_INSENSITIVE, so every rule built on these patterns ignores letter
    // case; intern returns the pooled copy of each decoded string.
    this.sequencePattern = Pattern.compile(((String) sequenceOut[0]).intern(), 2);
    int nameLength = 29 - View.resolveSizeAndState(0, 0, 0);
    int[] nameData = {};
    Object[] nameOut = new Object[1];
    decryptText(nameLength, nameData, nameOut);
    this.namePattern = Pattern.compile(((String) nameOut[0]).intern(), 2);
    int formatLength = KeyEvent.keyCodeFromString("") + 6;
    int[] formatData = {};
    Object[] formatOut = new Object[1];
    decryptText(formatLength, formatData, formatOut);
    this.formatPattern = Pattern.compile(((String) formatOut[0]).intern(), 2);
    // Created in the constructor rather than in onCreateView, so addListener works before the view
    // exists.
    this.listeners = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int zero = 2 % 2;
    // The order below matters: inputLayout must be set before ensureComponentContext reads its
    // EditText, and createChecks must run before setTitleVisible, which sends a request to
    // patternCheck.
    FragmentLivePasswordBinding inflated = FragmentLivePasswordBinding.inflate(inflater, container);
    this.binding = inflated;
    this.inputLayout = inflated.passwordLayout;
    this.toggleButton = this.binding.visibilityToggle;
    this.titleView = this.binding.statusText;
    this.checksContainer = this.binding.passwordChecks.getRootLayout();
    this.rootLayout = this.binding.getRootLayout();
    // Gaining focus clears the error; losing focus shows the required error for empty text or
    // re-runs all checks otherwise, see applyValidity.
    this.binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        LivePasswordFragment.setErrorState(LivePasswordFragment.this, hasFocus);
      }
    });
    // A tap goes through refreshFragment, refreshAll and runValidation, which issues the same
    // dispatch call as toggleVisibility.
    this.toggleButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LivePasswordFragment.refreshFragment(LivePasswordFragment.this);
      }
    });
    this.ensureComponentContext();
    this.createChecks();
    this.setTitleVisible(true);
    LinearLayout layout = this.rootLayout;
    int step = oddCounter + 31;
    evenCounter = step % 128;
    int parity = step % 2;
    // The binding root is returned as the fragment's view.
    return layout;
  }

  private void updateErrorState(boolean hasFocus) {
    int zero = 2 % 2;
    int step = evenCounter + 89;
    oddCounter = step % 128;
    int parity = step % 2;
    // Forwards the focus flag to applyValidity.
    this.applyValidity(hasFocus);
    int exitStep = oddCounter + 85;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private void refreshAll() {
    int zero = 2 % 2;
    int step = evenCounter + 67;
    oddCounter = step % 128;
    int parity = step % 2;
    // Runs the same routed call as toggleVisibility before the counter checks.
    this.runValidation();
    if (parity == 0) {
      int crash = 61 / 0;
    }
    int exitStep = oddCounter + 63;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      int crash = 68 / 0;
    }
  }

  @Override
  public void onDestroyView() {
    int zero = 2 % 2;
    int step = oddCounter + 95;
    evenCounter = step % 128;
    int parity = step % 2;
    super.onDestroyView();
    // Dropping the binding releases the destroyed view tree; the field references such as
    // inputLayout still point at the old views until onCreateView runs again.
    this.binding = null;
    this.listeners.clear();
    int exitStep = oddCounter + 45;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an encoded text block of the given length into out[0].
  private static void decryptText(int length, int[] data, Object[] out) {
    try {
      int zero = 2 % 2;
      // state carries the two block halves and the read position; block holds one block as four
      // 16-bit chars; chars receives two chars for every input int.
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] chars = new char[data.length * 2];
      int[] keys = cipherKeys;
      // Each key is mapped through the int-to-int method cached under a fixed id; on a cache miss
      // MethodLoader.load resolves it from computed offsets, a seed char and a name built by
      // decryptString, and the result is then reused.
      if (keys != null) {
        int step = decryptSeed + 107;
        decryptCounter = step % 128;
        int keyCount;
        int[] decoded;
        int index;
        // Since decryptSeed stays 1, step is 1 + 107 = 108, which is even, so the else branch runs
        // and conversion starts at index 0.
        if (step % 2 != 0) {
          keyCount = keys.length;
          decoded = new int[keyCount];
          index = 1;
        } else {
          keyCount = keys.length;
          decoded = new int[keyCount];
          index = 0;
        }
        for (; index < keyCount; index++) {
          int key = keys[index];
          int value;
          try {
            Object[] keyArgs = {key};
            Object method = MethodLoader.cached(-1091570964);
            if (method == null) {
              int classOffset = 15 - ExpandableListView.getPackedPositionType(0L);
              int methodOffset = TextUtils.lastIndexOf("", '0', 0) + 598;
              long threadTime = SystemClock.currentThreadTimeMillis();
              char seed = (char) ((threadTime < -1L ? -1
                  : threadTime == -1L ? 0 : 1) + 54781);
              byte zeroByte = (byte) 0;
              byte zeroCopy = (byte) zeroByte;
              method = MethodLoader.load(classOffset, methodOffset, seed, 1512481468, false,
                  decryptString(zeroByte, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
            }
            // Invoking with a null receiver calls the loaded method statically; the boxed Integer
            // result is unboxed into the key.
            value = (Integer) ((Method) method).invoke(null, keyArgs);
          } catch (Throwable e) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is rethrown to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[index] = value;
        }
        keys = decoded;
      }
      // roundKeys is sized from the first converted array but filled from a second conversion of
      // the same cipherKeys, so both lengths agree.
      int keyLength = keys.length;
      int[] roundKeys = new int[keyLength];
      int[] sourceKeys = cipherKeys;
      if (sourceKeys != null) {
        int sourceCount = sourceKeys.length;
        int[] converted = new int[sourceCount];
        for (int index = 0; index < sourceCount; index++) {
          int key = sourceKeys[index];
          int value;
          try {
            Object[] keyArgs = {key};
            Object method = MethodLoader.cached(-1091570964);
            if (method == null) {
              float distance = PointF.length(0.0F, 0.0F);
              int classOffset = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 15;
              int methodOffset = 597 - View.getDefaultSize(0, 0);
              char seed = (char) (View.getDefaultSize(0, 0) + 54782);
              byte zeroByte = (byte) 0;
              byte zeroCopy = (byte) zeroByte;
              method = MethodLoader.load(classOffset, methodOffset, seed, 1512481468, false,
                  decryptString(zeroByte, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
            }
            value = (Integer) ((Method) method).invoke(null, keyArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          converted[index] = value;
        }
        sourceKeys = converted;
      }
      System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
      state.index = 0;
      // Each pass decodes one block from two consecutive ints; the loop body changes state.index
      // only through the loaded methods it invokes, so it relies on them to advance the position.
      while (state.index < data.length) {
        int step = decryptSeed + 3;
        decryptCounter = step % 128;
        int parity = step % 2;
        // Each int splits into a high and a low 16-bit char, which are rejoined into two 32-bit
        // words; for example 0x00410042 gives chars 0x0041 and 0x0042 and rejoins to the same
        // word.
        block[0] = (char) (data[state.index] >> 16);
        block[1] = (char) data[state.index];
        block[2] = (char) (data[state.index + 1] >> 16);
        block[3] = (char) data[state.index + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // Round keys are mixed again before and after every block, so each block sees a different
        // key state.
        CipherState.mixKeys(roundKeys);
        // Sixteen rounds: XOR the left word with the round key, pass it through CipherState.mix,
        // let the loaded four-argument method combine it with the state, then move right into left
        // and the result into right.
        for (int round = 0; round < 16; round++) {
          state.left ^= roundKeys[round];
          int mixed = CipherState.mix(state.left);
          int value;
          try {
            Object[] roundArgs = new Object[4];
            roundArgs[3] = state;
            roundArgs[2] = state;
            roundArgs[1] = mixed;
            roundArgs[0] = state;
            Object method = MethodLoader.cached(-359089511);
            if (method == null) {
              int classOffset = 29 - TextUtils.getCapsMode("", 0, 0);
              int methodOffset = 1754 - KeyEvent.keyCodeFromString("");
              char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
              byte five = (byte) 5;
              byte zeroByte = (byte) (five - 5);
              method = MethodLoader.load(classOffset, methodOffset, seed, 240249545, false,
                  decryptString(five, zeroByte, (byte) zeroByte),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            value = (Integer) ((Method) method).invoke(null, roundArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = value;
        }
        // The swap undoes the last round's exchange; keys 16 and 17 are then XORed into the halves
        // as a final step.
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= roundKeys[16];
        state.left ^= roundKeys[17];
        int leftOut = state.left;
        int rightOut = state.right;
        // The unsigned shift keeps the top char from carrying the sign bit when a word is split
        // back into chars.
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        CipherState.mixKeys(roundKeys);
        // Output chars go to twice state.index, which matches two chars for every int read.
        chars[state.index * 2] = block[0];
        chars[state.index * 2 + 1] = block[1];
        chars[state.index * 2 + 2] = block[2];
        chars[state.index * 2 + 3] = block[3];
        try {
          // The loaded two-argument method receives the state in both slots after each block is
          // written.
          Object[] advanceArgs = {state, state};
          Object method = MethodLoader.cached(-2047896294);
          if (method == null) {
            int classOffset = 24 - Color.blue(0);
            int methodOffset = 914 - (ViewConfiguration.getTapTimeout() >> 16);
            char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51742);
            byte zeroByte = (byte) 0;
            method = MethodLoader.load(classOffset, methodOffset, seed, 1629930826, false,
                decryptString((byte) 6, zeroByte, (byte) zeroByte), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, advanceArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first length chars are kept, which drops block padding; a length above
      // data.length * 2 makes the String constructor throw.
      out[0] = new String(chars, 0, length);
    } catch (Throwable undeclared) {
      // rethrow lets any checked Throwable leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  private void ensureComponentContext() {
    int zero = 2 % 2;
    int step = oddCounter + 31;
    evenCounter = step % 128;
    int parity = step % 2;
    // Registers the fragment as the field's TextWatcher so that every edit reaches
    // afterTextChanged; a second registration would cause each edit to be handled twice.
    TextView input = this.inputLayout.getEditText();
    if (parity != 0) {
      input.addTextChangedListener(this);
      throw null;
    }
    input.addTextChangedListener(this);
  }

  private void createChecks() {
    int zero = 2 % 2;
    // checksContainer needs at least six LinearLayout children; getChildAt returns null past the
    // end. Each new row is sent 0 right after it is created.
    LinearLayout row = (LinearLayout) this.checksContainer.getChildAt(0);
    Context context = this.rootLayout.getContext();
    this.requiredCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.requiredCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    row = (LinearLayout) this.checksContainer.getChildAt(1);
    context = this.rootLayout.getContext();
    this.shortCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.shortCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    row = (LinearLayout) this.checksContainer.getChildAt(2);
    context = this.rootLayout.getContext();
    this.lengthCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.lengthCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    row = (LinearLayout) this.checksContainer.getChildAt(3);
    context = this.rootLayout.getContext();
    this.patternCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.patternCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    row = (LinearLayout) this.checksContainer.getChildAt(4);
    context = this.rootLayout.getContext();
    this.containsCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.containsCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    row = (LinearLayout) this.checksContainer.getChildAt(5);
    context = this.rootLayout.getContext();
    this.confirmCheck = new LiveInputValidationCheck(row, context);
    LiveInputValidationCheck.dispatch(new Object[]{this.confirmCheck, Integer.valueOf(0)}, -427821452, 427821453, 0);
    int step = evenCounter + 45;
    oddCounter = step % 128;
    int parity = step % 2;
  }

  private void validateInput() {
    int zero = 2 % 2;
    int step = evenCounter + 31;
    oddCounter = step % 128;
    int parity = step % 2;
    // Runs every rule in a fixed order: requiredCheck, shortCheck, lengthCheck, the call
    // refreshPatternCheck makes, containsCheck, then the call refreshConfirmCheck makes. Each step
    // reads and wraps the text again on its own.
    this.checkEmpty();
    this.patternCheckHelper();
    this.checkLength();
    dispatch(new Object[]{this}, -1769182797, 1769182800, System.identityHashCode(this));
    this.checkContains();
    dispatch(new Object[]{this}, -1954897652, 1954897653, System.identityHashCode(this));
    int exitStep = oddCounter + 83;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private void checkEmpty() {
    int zero = 2 % 2;
    GuardedString password = (GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
        -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // The second test is the same routed call isTooShort makes. requiredCheck gets 1 only for text
    // that is nonempty, at least the minimum length and within the maximum; with a minimum of 8,
    // "abc" fails and gets 2.
    if (!isEmptyValue(password) && !(Boolean) dispatch(new Object[]{this, password},
        -1434397700, 1434397702, System.identityHashCode(this)) && !this.isTooLong(password)) {
      LiveInputValidationCheck.dispatch(new Object[]{this.requiredCheck, Integer.valueOf(1)},
          -427821452, 427821453, 1);
      int step = evenCounter + 5;
      oddCounter = step % 128;
      int parity = step % 2;
      return;
    }
    LiveInputValidationCheck.dispatch(new Object[]{this.requiredCheck, Integer.valueOf(2)},
        -427821452, 427821453, 2);
    int exitStep = oddCounter + 13;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      int crash = 61 / 0;
    }
  }

  private void patternCheckHelper() {
    int zero = 2 % 2;
    int step = evenCounter + 87;
    oddCounter = step % 128;
    if (step % 2 == 0) {
      this.matchesFormat((GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
          -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
          (int) System.currentTimeMillis()));
      throw null;
    }
    GuardedString password = (GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
        -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // shortCheck gets 1 when the text is nonempty and does not fully match formatPattern; every
    // other case, empty text included, gets 2.
    if (!this.matchesFormat(password) && !isEmptyValue(password)) {
      LiveInputValidationCheck.dispatch(new Object[]{this.shortCheck, Integer.valueOf(1)},
          -427821452, 427821453, 1);
      return;
    }
    LiveInputValidationCheck.dispatch(new Object[]{this.shortCheck, Integer.valueOf(2)},
        -427821452, 427821453, 2);
    int exitStep = oddCounter + 15;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
  }

  private void checkLength() {
    int zero = 2 % 2;
    int step = oddCounter + 105;
    evenCounter = step % 128;
    int parity = step % 2;
    GuardedString password = (GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
        -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // lengthCheck gets 1 only for nonempty text that does not fully match sequencePattern; empty
    // text falls through to 2.
    if (!this.matchesSequence(password)) {
      int midStep = evenCounter + 5;
      oddCounter = midStep % 128;
      int midParity = midStep % 2;
      if (!isEmptyValue(password)) {
        LiveInputValidationCheck.dispatch(new Object[]{this.lengthCheck, Integer.valueOf(1)},
            -427821452, 427821453, 1);
        int exitStep = evenCounter + 37;
        oddCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return;
      }
    }
    LiveInputValidationCheck.dispatch(new Object[]{this.lengthCheck, Integer.valueOf(2)},
        -427821452, 427821453, 2);
  }

  private void checkContains() {
    int zero = 2 % 2;
    int step = oddCounter + 73;
    evenCounter = step % 128;
    int parity = step % 2;
    Object[] checkArgs = new Object[2];
    Object[] textArgs = {(String) dispatch(new Object[]{this}, -1769979761, 1769979765,
        System.identityHashCode(this))};
    checkArgs[0] = this;
    checkArgs[1] = (GuardedString) Utils.dispatch(textArgs, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // Uses the same routed call as matchesName; containsCheck gets 1 when that returns false and 2
    // when it returns true.
    if (!(Boolean) dispatch(checkArgs, 1407428337, -1407428337, System.identityHashCode(this))) {
      LiveInputValidationCheck.dispatch(new Object[]{this.containsCheck, Integer.valueOf(1)},
          -427821452, 427821453, 1);
      int exitStep = oddCounter + 17;
      evenCounter = exitStep % 128;
      if (exitStep % 2 != 0) {
        throw null;
      }
      return;
    }
    int midStep = oddCounter + 101;
    evenCounter = midStep % 128;
    int midParity = midStep % 2;
    LiveInputValidationCheck.dispatch(new Object[]{this.containsCheck, Integer.valueOf(2)},
        -427821452, 427821453, 2);
    int exitStep = oddCounter + 41;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  private static Object updatePatternCheck(Object[] args) {
    LivePasswordFragment fragment = (LivePasswordFragment) args[0];
    int zero = 2 % 2;
    int step = evenCounter + 59;
    oddCounter = step % 128;
    if (step % 2 == 0) {
      fragment.containsName((GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{fragment},
          -1769979761, 1769979765, System.identityHashCode(fragment))}, -2034556602, 2034556615,
          (int) System.currentTimeMillis()));
      throw null;
    }
    GuardedString password = (GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{fragment},
        -1769979761, 1769979765, System.identityHashCode(fragment))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // patternCheck gets 1 for nonempty text that does not contain the hint; an empty text or a
    // text containing the hint gets 2.
    if (!fragment.containsName(password)) {
      int midStep = evenCounter + 53;
      oddCounter = midStep % 128;
      int midParity = midStep % 2;
      if (!isEmptyValue(password)) {
        LiveInputValidationCheck.dispatch(new Object[]{fragment.patternCheck,
            Integer.valueOf(1)}, -427821452, 427821453, 1);
        return null;
      }
    }
    LiveInputValidationCheck.dispatch(new Object[]{fragment.patternCheck,
        Integer.valueOf(2)}, -427821452, 427821453, 2);
    int exitStep = oddCounter + 33;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return null;
  }

  private static boolean isEmptyValue(GuardedString password) {
    int zero = 2 % 2;
    int step = oddCounter + 7;
    evenCounter = step % 128;
    int parity = step % 2;
    // True for null or zero-length revealed text, as TextUtils.isEmpty defines it.
    boolean empty = TextUtils.isEmpty(Utils.reveal(password));
    int exitStep = evenCounter + 101;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return empty;
  }

  private static Object checkTooShort(Object[] args) {
    Fragment fragment = (LivePasswordFragment) args[0];
    GuardedString password = (GuardedString) args[1];
    int zero = 2 % 2;
    int step = evenCounter + 109;
    oddCounter = step % 128;
    if (step % 2 == 0) {
      fragment.getResources().getInteger(R.integer.password_min_length);
      Utils.reveal(password).length();
      throw null;
    }
    int minLength = fragment.getResources().getInteger(R.integer.password_min_length);
    // The comparison is strict, so a text exactly at the minimum passes: with a minimum of 8,
    // "password" gives false.
    if (Utils.reveal(password).length() < minLength) {
      int exitStep = oddCounter + 11;
      evenCounter = exitStep % 128;
      int exitParity = exitStep % 2;
      return true;
    }
    return false;
  }

  private boolean isTooLong(GuardedString password) {
    int zero = 2 % 2;
    int step = evenCounter + 83;
    oddCounter = step % 128;
    int parity = step % 2;
    int maxLength = getResources().getInteger(R.integer.password_max_length);
    // The comparison is strict, so a text exactly at the maximum length is accepted.
    if (Utils.reveal(password).length() > maxLength) {
      int exitStep = evenCounter + 125;
      oddCounter = exitStep % 128;
      int exitParity = exitStep % 2;
      return true;
    }
    int exitStep = oddCounter + 101;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return false;
  }

  private boolean matchesFormat(GuardedString password) {
    int zero = 2 % 2;
    int step = evenCounter + 113;
    oddCounter = step % 128;
    int parity = step % 2;
    // matches needs the whole text to fit the pattern; a match inside a longer text does not
    // count.
    boolean matches = this.formatPattern.matcher(Utils.reveal(password)).matches();
    int exitStep = evenCounter + 87;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return matches;
  }

  private boolean matchesSequence(GuardedString password) {
    int zero = 2 % 2;
    int step = evenCounter + 77;
    oddCounter = step % 128;
    int parity = step % 2;
    Matcher matcher = this.sequencePattern.matcher(Utils.reveal(password));
    if (parity == 0) {
      matcher.matches();
      throw null;
    }
    boolean matches = matcher.matches();
    int exitStep = evenCounter + 67;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return matches;
  }

  private static Object checkNamePattern(Object[] args) {
    LivePasswordFragment fragment = (LivePasswordFragment) args[0];
    GuardedString password = (GuardedString) args[1];
    int zero = 2 % 2;
    int step = evenCounter + 79;
    oddCounter = step % 128;
    int parity = step % 2;
    // Full-text match against namePattern, returned boxed because dispatch returns Object.
    boolean matches = fragment.namePattern.matcher(Utils.reveal(password)).matches();
    int exitStep = evenCounter + 7;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return matches;
  }

  private boolean containsName(GuardedString password) {
    int zero = 2 % 2;
    int step = evenCounter + 21;
    oddCounter = step % 128;
    int parity = step % 2;
    String hintText = this.getHint();
    if (!TextUtils.isEmpty(hintText)) {
      int midStep = evenCounter + 105;
      oddCounter = midStep % 128;
      int midParity = midStep % 2;
      // Both strings are lowercased with the default locale before the substring test; for example
      // the hint "Ann" is found in "myANNpass", so the method returns true.
      if (Utils.reveal(password).toLowerCase(Locale.getDefault())
          .contains(hintText.toLowerCase(Locale.getDefault()))) {
        return true;
      }
    }
    return false;
  }

  // Slides a four-character window over the lowercased text.
  private static boolean hasForbiddenSequences(GuardedString password) {
    int zero = 2 % 2;
    String text = Utils.reveal(password);
    LinkedList<Character> recent = new LinkedList<>();
    // For example "abcde" is tested as "abcd" and then "bcde"; a text shorter than four chars
    // never fills the window and returns false.
    for (int index = 0; index < text.length(); index++) {
      int step = evenCounter + 15;
      oddCounter = step % 128;
      if (step % 2 == 0 ? recent.size() < 4 : recent.size() < 4) {
        // The whole text is lowercased with the default locale each time and only the char at
        // index is taken.
        recent.add(text.toLowerCase(Locale.getDefault()).charAt(index));
      }
      if (recent.size() == 4) {
        if (isCommonSequence(recent)) {
          return true;
        }
        // Dropping the oldest char keeps the window at the four chars ending at the current index.
        recent.removeFirst();
      }
    }
    int exitStep = evenCounter + 91;
    oddCounter = exitStep % 128;
    if (exitStep % 2 == 0) {
      int crash = 94 / 0;
    }
    return false;
  }

  private static boolean isCommonSequence(LinkedList<Character> chars) {
    int zero = 2 % 2;
    // The four window chars are joined into one string.
    StringBuilder builder = new StringBuilder();
    Iterator<Character> iterator = chars.iterator();
    while (iterator.hasNext()) {
      builder.append(iterator.next());
    }
    String sequence = builder.toString();
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    int firstLength = 26 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
    int[] firstData = {};
    Object[] firstOut = new Object[1];
    decryptText(firstLength, firstData, firstOut);
    // Returns true at the first of up to four decoded reference strings that contains the window,
    // and false only when none does; each call runs decryptText again for every string it reaches.
    if (!((String) firstOut[0]).intern().contains(sequence)) {
      int step = evenCounter + 111;
      oddCounter = step % 128;
      int parity = step % 2;
      int secondLength = ExpandableListView.getPackedPositionType(0L) + 10;
      int[] secondData = {};
      Object[] secondOut = new Object[1];
      decryptText(secondLength, secondData, secondOut);
      if (!((String) secondOut[0]).intern().contains(sequence)) {
        int midStep = oddCounter + 29;
        evenCounter = midStep % 128;
        int midParity = midStep % 2;
        int thirdLength = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int[] thirdData = {};
        Object[] thirdOut = new Object[1];
        decryptText(thirdLength, thirdData, thirdOut);
        if (!((String) thirdOut[0]).intern().contains(sequence)) {
          int fourthLength = 10 - (KeyEvent.getMaxKeyCode() >> 16);
          int[] fourthData = {};
          Object[] fourthOut = new Object[1];
          decryptText(fourthLength, fourthData, fourthOut);
          if (!((String) fourthOut[0]).intern().contains(sequence)) {
            return false;
          }
        }
      }
    }
    return true;
  }

  public final boolean isValid() {
    int zero = 2 % 2;
    GuardedString password = (GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
        -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis());
    // True only when every rule passes: nonempty, the isTooShort call false, not over the maximum,
    // the matchesName call false, no common four-char window, no full match of formatPattern or
    // sequencePattern, and no hint inside the text. The tests short-circuit in that order.
    if (!isEmptyValue(password)) {
      int step = evenCounter + 23;
      oddCounter = step % 128;
      int parity = step % 2;
      if (!(Boolean) dispatch(new Object[]{this, password}, -1434397700, 1434397702,
          System.identityHashCode(this)) && !this.isTooLong(password)) {
        int midStep = evenCounter + 69;
        oddCounter = midStep % 128;
        if (midStep % 2 == 0) {
          ((Boolean) dispatch(new Object[]{this, password}, 1407428337, -1407428337,
              System.identityHashCode(this))).booleanValue();
          ((Object) null).hashCode();
          throw null;
        }
        if (!(Boolean) dispatch(new Object[]{this, password}, 1407428337, -1407428337,
            System.identityHashCode(this)) && !hasForbiddenSequences(password)
            && !this.matchesFormat(password)) {
          int innerStep = oddCounter + 113;
          evenCounter = innerStep % 128;
          if (innerStep % 2 != 0) {
            this.matchesSequence(password);
            throw null;
          }
          if (!this.matchesSequence(password) && !this.containsName(password)) {
            return true;
          }
        }
      }
    }
    int exitStep = evenCounter + 45;
    oddCounter = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return false;
  }

  private void showRequiredError() {
    int zero = 2 % 2;
    int step = oddCounter + 79;
    evenCounter = step % 128;
    int parity = step % 2;
    // Enables the error slot first, then sets the required-field message from the root's context.
    this.inputLayout.setErrorEnabled(true);
    this.inputLayout.setError(this.rootLayout.getContext().getString(R.string.password_required_error));
  }

  private void clearError() {
    int zero = 2 % 2;
    int step = oddCounter + 7;
    evenCounter = step % 128;
    if (step % 2 != 0) {
      // Both branches disable the error slot before its text is cleared.
      this.inputLayout.setErrorEnabled(false);
    } else {
      this.inputLayout.setErrorEnabled(false);
    }
    this.inputLayout.setError(null);
    int exitStep = oddCounter + 27;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private void applyValidity(boolean hasFocus) {
    int zero = 2 % 2;
    // Gaining focus only clears the error. Losing focus with empty text shows the required error
    // and leaves the check rows unchanged; any other text goes through validateInput.
    if (hasFocus) {
      int step = evenCounter + 71;
      oddCounter = step % 128;
      if (step % 2 == 0) {
        this.clearError();
        throw null;
      }
      this.clearError();
      return;
    }
    if (isEmptyValue((GuardedString) Utils.dispatch(new Object[]{(String) dispatch(new Object[]{this},
        -1769979761, 1769979765, System.identityHashCode(this))}, -2034556602, 2034556615,
        (int) System.currentTimeMillis()))) {
      this.showRequiredError();
      int step = oddCounter + 33;
      evenCounter = step % 128;
      int parity = step % 2;
      return;
    }
    this.validateInput();
    int exitStep = oddCounter + 93;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private void runValidation() {
    int zero = 2 % 2;
    int step = evenCounter + 61;
    oddCounter = step % 128;
    int parity = step % 2;
    // The same routed call as toggleVisibility, reached from the toggle button's click.
    dispatch(new Object[]{this}, 1775779188, -1775779183, System.identityHashCode(this));
    int exitStep = evenCounter + 63;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  // Switches the field between hidden (129) and visible (144) password input.
  private static Object togglePasswordVisibility(Object[] args) {
    LivePasswordFragment fragment = (LivePasswordFragment) args[0];
    int zero = 2 % 2;
    int step = oddCounter + 67;
    evenCounter = step % 128;
    int parity = step % 2;
    EditText input = fragment.inputLayout.getEditText();
    // Only 129 counts as hidden, so a field with any other input type is switched to 129 and gets
    // the hidden icon.
    if (input.getInputType() == 129) {
      input.setInputType(144);
      fragment.toggleButton.setBackgroundResource(R.drawable.ic_password_visible);
      fragment.toggleButton.setContentDescription(fragment.getString(R.string.password_visible_description));
      Object[] eventArgs = new Object[2];
      int event = R.string.event_password_shown;
      AbstractMap.SimpleEntry[] extras = new AbstractMap.SimpleEntry[0];
      eventArgs[0] = event;
      eventArgs[1] = extras;
      // Logs the change through AnalyticsWrapper with the event string resource id and an empty
      // extras array.
      AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, event);
    } else {
      input.setInputType(129);
      fragment.toggleButton.setBackgroundResource(R.drawable.ic_password_hidden);
      fragment.toggleButton.setContentDescription(fragment.getString(R.string.password_hidden_description));
      Object[] eventArgs = new Object[2];
      int event = R.string.event_password_hidden;
      AbstractMap.SimpleEntry[] extras = new AbstractMap.SimpleEntry[0];
      eventArgs[0] = event;
      eventArgs[1] = extras;
      AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, event);
      int exitStep = oddCounter + 9;
      evenCounter = exitStep % 128;
      int exitParity = exitStep % 2;
    }
    // In both branches the caret is placed after the last char.
    input.setSelection(input.getText().length());
    return null;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    int zero = 2 % 2;
    int step = oddCounter + 93;
    evenCounter = step % 128;
    int parity = step % 2;
    // Checks run only here, after the edit is applied, and listeners are told afterwards so they
    // see the refreshed rows.
    this.validateInput();
    String text = (String) dispatch(new Object[]{this}, -1769979761, 1769979765,
        System.identityHashCode(this));
    this.notifyListeners();
    int exitStep = oddCounter + 115;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
  }

  public final void addListener(LivePasswordFragmentListener listener) {
    int zero = 2 % 2;
    int step = oddCounter + 79;
    evenCounter = step % 128;
    int parity = step % 2;
    // Duplicates are not filtered, so a listener added twice is notified twice per edit.
    this.listeners.add(listener);
    int exitStep = oddCounter + 119;
    evenCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private void notifyListeners() {
    int zero = 2 % 2;
    int step = oddCounter + 85;
    evenCounter = step % 128;
    int parity = step % 2;
    int index = 0;
    // Iterating a copy lets a listener add or remove listeners during the callback without a
    // ConcurrentModificationException.
    LivePasswordFragmentListener[] snapshot = this.listeners.toArray(new LivePasswordFragmentListener[0]);
    int count = snapshot.length;
    while (index < count) {
      int loopStep = evenCounter + 103;
      oddCounter = loopStep % 128;
      int loopParity = loopStep % 2;
      snapshot[index].onValidityChanged();
      index++;
      int nextStep = oddCounter + 63;
      evenCounter = nextStep % 128;
      int nextParity = nextStep % 2;
    }
  }

  private static Object readText(Object[] args) {
    LivePasswordFragment fragment = (LivePasswordFragment) args[0];
    int zero = 2 % 2;
    int step = evenCounter + 51;
    oddCounter = step % 128;
    int parity = step % 2;
    EditText input = fragment.inputLayout.getEditText();
    if (parity == 0) {
      input.getText().toString();
      throw null;
    }
    // Returns the field's current text; the layout must contain an EditText, since getEditText is
    // dereferenced directly.
    return input.getText().toString();
  }

  private String getHint() {
    int zero = 2 % 2;
    int base = oddCounter;
    int step = base + 33;
    evenCounter = step % 128;
    int parity = step % 2;
    // A null hint is replaced by an empty string and stored, so later calls return the same value.
    if (this.hint == null) {
      base += 73;
      evenCounter = base % 128;
      if (base % 2 != 0) {
        this.hint = "";
        ((Object) null).hashCode();
        throw null;
      }
      this.hint = "";
    }
    String result = this.hint;
    int exitStep = evenCounter + 59;
    oddCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return result;
  }

  public final void setHint(String hint) {
    int zero = 2 % 2;
    this.hint = hint;
    // With empty field text nothing is re-checked; otherwise the call refreshPatternCheck makes
    // runs again so the rows reflect the new hint.
    if (TextUtils.isEmpty((String) dispatch(new Object[]{this}, -1769979761, 1769979765,
        System.identityHashCode(this)))) {
      int step = oddCounter + 67;
      evenCounter = step % 128;
      int parity = step % 2;
      return;
    }
    dispatch(new Object[]{this}, -1769182797, 1769182800, System.identityHashCode(this));
    int exitStep = oddCounter + 123;
    evenCounter = exitStep % 128;
    if (exitStep % 2 != 0) {
      int crash = 85 / 0;
    }
  }

  public final void setTitleVisible(boolean enabled) {
    int zero = 2 % 2;
    this.showErrors = enabled;
    // With true the status text is set to GONE (8) on the else branch and patternCheck receives
    // one request; with false it becomes VISIBLE (0) and receives a different one. onCreateView
    // calls this with true.
    if (enabled) {
      int step = evenCounter + 87;
      oddCounter = step % 128;
      if (step % 2 == 0) {
        this.titleView.setVisibility(29);
        LiveInputValidationCheck.dispatch(new Object[]{this.patternCheck}, -1253728433, 1253728435, System.identityHashCode(this.patternCheck));
      } else {
        this.titleView.setVisibility(8);
        LiveInputValidationCheck.dispatch(new Object[]{this.patternCheck}, -1253728433, 1253728435, System.identityHashCode(this.patternCheck));
      }
      int exitStep = oddCounter + 93;
      evenCounter = exitStep % 128;
      if (exitStep % 2 != 0) {
        int crash = 24 / 0;
      }
      return;
    }
    this.titleView.setVisibility(0);
    LiveInputValidationCheck.dispatch(new Object[]{this.patternCheck}, 412440301, -412440301, System.identityHashCode(this.patternCheck));
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Required by TextWatcher; nothing is checked until afterTextChanged.
    int zero = 2 % 2;
    int step = evenCounter + 9;
    oddCounter = step % 128;
    int parity = step % 2;
  }

  public final String getText() {
    // Returns the raw String, not the GuardedString the rules use.
    return (String) dispatch(new Object[]{this}, -1769979761, 1769979765, System.identityHashCode(this));
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    // Required by TextWatcher; only the counters move here.
    int zero = 2 % 2;
    int step = evenCounter + 41;
    oddCounter = step % 128;
    int parity = step % 2;
  }

  private void refreshPatternCheck() {
    // The same key pair is used inside validateInput and setHint.
    dispatch(new Object[]{this}, -1769182797, 1769182800, System.identityHashCode(this));
  }

  private void refreshConfirmCheck() {
    // The same key pair ends validateInput.
    dispatch(new Object[]{this}, -1954897652, 1954897653, System.identityHashCode(this));
  }

  private void toggleVisibility() {
    // The same key pair runVidation uses, reached from the toggle button.
    dispatch(new Object[]{this}, 1775779188, -1775779183, System.identityHashCode(this));
  }

  private boolean isTooShort(GuardedString password) {
    // Also used inline by checkEmpty and isValid with the same keys.
    return (Boolean) dispatch(new Object[]{this, password}, -1434397700, 1434397702,
        System.identityHashCode(this));
  }

  private boolean matchesName(GuardedString password) {
    // Also used inline by checkContains and isValid with the same keys.
    return (Boolean) dispatch(new Object[]{this, password}, 1407428337, -1407428337,
        System.identityHashCode(this));
  }

  public static void setErrorState(LivePasswordFragment fragment, boolean hasFocus) {
    int zero = 2 % 2;
    int step = evenCounter + 49;
    oddCounter = step % 128;
    int parity = step % 2;
    // Static bridge used by the focus listener set in onCreateView.
    fragment.updateErrorState(hasFocus);
    int exitStep = evenCounter + 83;
    oddCounter = exitStep % 128;
    if (exitStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public static void refreshFragment(LivePasswordFragment fragment) {
    int zero = 2 % 2;
    int step = oddCounter + 23;
    evenCounter = step % 128;
    int parity = step % 2;
    // Static bridge used by the toggle button's click listener.
    fragment.refreshAll();
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  private static String decryptString(short first, int count, short offset) {
    byte[] data = ENCODED_NAMES;
    // Builds 1 - 4 * count bytes: the first is first + 110, and each next byte is the previous one
    // minus ENCODED_NAMES at a position that starts after 3 - 2 * offset. When data is null the
    // start value comes from the position instead. count must be zero or less for the array size
    // to be nonnegative.
    int position = 3 - offset * 2;
    int value = first + 110;
    int scaled = count * 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index = -1;
    if (data == null) {
      value = position + -last;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      position++;
      if (index == last) {
        // The hibyte constructor sets the high byte of every char to zero, so each byte maps to
        // one char.
        return new String(result, 0);
      }
      value += -data[position];
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged, and callers write
    // throw rethrow(e) to satisfy the compiler.
    throw (T) thrown;
  }

  @FunctionalInterface
  public interface LivePasswordFragmentListener {
    /**
     * Called once per edit, after every check row has been refreshed.
     */
    void onValidityChanged();
  }
}
