/*
 * Runs the preferences screen: restoreState inflates the layout and wires a biometrics switch, a
 * language row and an account row, and onResume creates the progress dialog that onBackPressed and
 * requestAuth later use. Turning the switch on shows a biometric prompt or a setup dialog, and the
 * authentication callbacks either send a device-authentication request through restClient or reset
 * the switch. A language choice passes through a fragment in R.id.fragment_container, event-bus
 * results and a disclaimer fragment before applyLocale runs. Many actions go through the static
 * dispatch switch, while fragment tags, bundle keys and log text are built at run time by
 * decodeString or decryptStrings.
 */
package com.velberen.credittracker.preference.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.CustomFullScreenLoadingSpinnerKt;
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationBottomSheetCallbacks;
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationBottomSheetCallbacksKt;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.api.model.login.AlternativeAuthenticationRequest;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.databinding.ActivityPreferencesBinding;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.DisclaimerResult;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;

import javax.inject.Inject;

import guard.CharCursor;
import guard.DecodeCursor;
import guard.MethodCache;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the biometric callbacks so the adapter can report success, failure, cancel and error
 * here. It also implements the cancellation bottom-sheet callbacks onCancel and onConfirm, and
 * both of those start the cancel-subscription request through showSpinner.
 */
public class PreferenceActivity extends Hilt_PreferenceActivity implements BiometricsUIAdapter.BiometricAuthenticationCallback, CancellationBottomSheetCallbacks {
  //================================================================================
  // Member variables
  //================================================================================
  @Inject
  AnalyticsRepository analyticsRepository;
  /**
   * Created in restoreState and read by toggleBiometrics, resetSwitch and handleRetry, so none of
   * those may run before restoreState has built the screen.
   */
  private BiometricsUIAdapter biometricsAdapter;
  /**
   * Its change listener calls toggleBiometrics, so every setChecked that actually changes the
   * state also runs that method. That includes the calls in onResume, dismissDialog,
   * openIntentAction and resetSwitch, and unchecking the switch this way also stores a null access
   * token.
   */
  SwitchCompat toggleSwitch;
  /**
   * Set to GONE in restoreState when the adapter reports that biometrics are not supported.
   */
  private RelativeLayout biometricsRow;
  /**
   * Shows the current language name, and a click on it calls refreshBiometrics, which goes through
   * updateLayout into dispatch.
   */
  private TextView languageLabel;
  private FrameLayout frameContainer;
  private View dividerView;
  /**
   * True while the language fragment has been added through this activity. Dispatch case 3 and
   * restoreState set it, showBiometricRow clears it once it finds and removes the fragment, and
   * onSaveInstanceState writes it into the saved bundle.
   */
  private boolean pendingFlag;
  /**
   * Boxed flag that starts as false. Only onConfirm sets it to true, and readConfirmedFlag returns
   * it through dispatch as an Object.
   */
  private Boolean confirmedFlag = false;

  /**
   * Interned once in the static block and used as the tag for every LogInstrumentation call in
   * this class.
   */
  private static final String logTag;
  /**
   * Together with stateIndex, these are counters that most methods advance by a fixed step and
   * reduce modulo 128. Both start at small non-negative values and only ever get positive steps
   * added, so they stay in 0..127; some branches pick their path from the parity of the new value.
   */
  static int stateCounter;
  static int stateIndex;
  /**
   * The byte table that decodeString reads, both directly and through a reflected per-byte
   * mapping; initEncodedData assigns it.
   */
  private static byte[] encodedBytes;
  private static short[] encodedShorts;
  /**
   * seedA, seedB and seedC are assigned in initEncodedData. decodeString reads all three to work
   * out lengths, start positions and the first character.
   */
  private static int seedA;
  private static int seedB;
  private static int seedC;
  /**
   * The character table that decryptStrings maps, slices and rearranges; initEncodedData assigns
   * it.
   */
  private static char[] encodedChars;
  /**
   * Step counters advanced inside the decoding loops and kept in 0..127. In decryptStrings the
   * parity of rotatorA plus a constant picks which loop branch runs.
   */
  private static int rotatorA;
  private static int rotatorB;
  /**
   * Byte table that decodeText reads only after it has stored its first byte.
   */
  private static final byte[] encodedData = {};
  private static final int encodedLength9;

  static {
    // The rotators and counters are seeded first, and initEncodedData must run before
    // decryptStrings below, because that call reads encodedChars.
    encodedLength9 = 40;
    rotatorA = 0;
    rotatorB = 1;
    stateCounter = 0;
    stateIndex = 1;
    initEncodedData();
    ViewConfiguration.getMaximumFlingVelocity();
    Color.rgb(0, 0, 0);
    KeyEvent.normalizeMetaState(0);
    KeyEvent.keyCodeFromString("");
    View.MeasureSpec.makeMeasureSpec(0, 0);
    int[] offsets = {};
    byte[] mask = {1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1};
    Object[] out = new Object[1];
    // decryptStrings writes its text into out[0]. The 18-entry mask picks one of two transforms
    // for each character, so the requested length must not exceed 18.
    decryptStrings(false, offsets, mask, out);
    logTag = ((String) out[0]).intern();
    ExpandableListView.getPackedPositionType(0L);
    ViewConfiguration.getJumpTapTimeout();
    View.combineMeasuredStates(0, 0);
    Drawable.resolveOpacity(0, 0);
    ViewConfiguration.getTapTimeout();
    Color.argb(0, 0, 0, 0);
    ViewConfiguration.getLongPressTimeout();
    ViewConfiguration.getGlobalActionKeyTimeout();
    CdmaCellLocation.convertQuartSecToDecDegrees(0);
    ViewConfiguration.getScrollBarFadeDuration();
    // With stateCounter still 0 here, counter is 81, so stateIndex becomes 81 % 128 = 81.
    int counter = stateCounter + 81;
    stateIndex = counter % 128;
    int parity = counter % 2;
  }

  /**
   * The body adds nothing beyond the implicit superclass constructor; the reflection exceptions
   * listed are only declared.
   */
  public PreferenceActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  }

  /**
   * Routes a call to one of seven handlers, picked by a case number computed from keyA, keyB and
   * salt. args always carries the activity first and any further arguments after it. Callers pass
   * fixed key pairs and their own salt, and the handler result comes back as an Object, which is
   * null for handlers that return nothing.
   */
  public static Object dispatch(final Object[] args, final int keyA, final int keyB, final int salt) {
    try {
      // notA and notB are the bitwise complements, so both equals keyA & keyB, since ~(~a | ~b) =
      // a & b.
      int notA = ~keyA;
      int notB = ~keyB;
      int both = ~(notA | notB);
      Object result = null;
      // Worked case: with keyA, keyB and salt all 0, notA and notB are -1, both and every
      // bracketed term are 0, and the sum is 0, which falls to the default branch and returns
      // confirmedFlag.
      switch (keyA * -445 + keyB * -445 + (~(~salt | notB) | both) * 446 + (~(keyA | notB | salt) | ~(keyB | notA)) * 446 + both * 446) {
        case 1:
          result = handleDialogDismiss(args);
          break;
        case 2:
          result = handleRetry(args);
          break;
        case 3: {
          PreferenceActivity activity = (PreferenceActivity) args[0];
          int i = 2 % 2;
          int containerId = R.id.fragment_container;
          PreferenceLanguageFragment fragment = new PreferenceLanguageFragment();
          short shift = (short) View.resolveSizeAndState(0, 0, 0);
          // Gets the running Application reflectively through ActivityThread.currentApplication
          // and adds its targetSdkVersion. Changing that version therefore changes offset, and
          // with it the text decodeString returns.
          int offset = -1670454639 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
          int lengthKey = MotionEvent.axisFromString("") - 19;
          // Uses the package name length, so renaming the package changes xorKey after the
          // narrowing cast to byte.
          byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 10);
          // Only the length of a two-character substring counts, so any resource string of at
          // least eight characters gives the same seed. A shorter string throws
          // StringIndexOutOfBoundsException, which the catch below rethrows.
          int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017999).substring(6, 8).length() + 1531513908;
          Object[] out = new Object[1];
          decodeString(shift, offset, lengthKey, xorKey, seed, out);
          // The interned result is the tag under which the new language fragment is added to the
          // container. Case 4 and showBiometricRow search the fragment manager with tags they
          // decode themselves.
          activity.showFragment(containerId, fragment, ((String) out[0]).intern());
          // Recorded so that onSaveInstanceState can save the fact that the fragment is showing.
          activity.pendingFlag = true;
          int counter = stateIndex + 33;
          stateCounter = counter % 128;
          int parity = counter % 2;
          break;
        }
        // Removes any fragment found under a decoded tag, then applies the language through the
        // superclass. The language string comes from args[1].
        case 4: {
          PreferenceActivity activity = (PreferenceActivity) args[0];
          String language = (String) args[1];
          int i = 2 % 2;
          FragmentManager fragmentManager = activity.getSupportFragmentManager();
          short shift = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
          int offset = -1670454604 - Color.argb(0, 0, 0, 0);
          int lengthKey = (ViewConfiguration.getLongPressTimeout() >> 16) - 20;
          byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019355).substring(2, 3).codePointAt(0) - 85);
          int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018238).substring(2, 3).length() + 1531513909;
          Object[] out = new Object[1];
          decodeString(shift, offset, lengthKey, xorKey, seed, out);
          // findFragmentByTag returns null when nothing was added under that tag, and in that case
          // removal is skipped and only the locale is applied.
          if (fragmentManager.findFragmentByTag(((String) out[0]).intern()) != null) {
            int counter = stateCounter + 115;
            stateIndex = counter % 128;
            int parity = counter % 2;
            FragmentManager currentManager = activity.getSupportFragmentManager();
            short shift2 = (short) (KeyEvent.getMaxKeyCode() >> 16);
            // substring(0, 5).length() is 5 for any resource string of five or more characters, so
            // offset2 only needs that string to be long enough.
            int offset2 = -1670454609 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019754).substring(0, 5).length();
            // Depends on the actual third character of that resource string, so editing the
            // resource text changes lengthKey2.
            int lengthKey2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132021052).substring(0, 3).codePointAt(2) - 52;
            byte xorKey2 = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019201).substring(0, 13).codePointAt(8) - 87);
            int seed2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 1531513882;
            Object[] out2 = new Object[1];
            decodeString(shift2, offset2, lengthKey2, xorKey2, seed2, out2);
            activity.removeFragment(currentManager.findFragmentByTag(((String) out2[0]).intern()));
          }
          // Goes to the superclass applyLocale through a helper, because this class's own
          // applyLocale calls dispatch again.
          activity.callSuperApplyLanguage(language);
          int counterEnd = stateIndex + 3;
          stateCounter = counterEnd % 128;
          int parityEnd = counterEnd % 2;
          break;
        }
        // Cases 1, 2, 5 and 6 and the default branch hand the whole args array to a static helper
        // and return whatever it returns.
        case 5:
          result = callSetupDialog(args);
          break;
        case 6:
          result = resetSwitchHandler(args);
          break;
        default:
          result = readConfirmedFlag(args);
          break;
      }
      return result;
    } catch (Throwable throwable) {
      // rethrow always throws, so the outer throw is never reached but keeps every path ending in
      // a return or a throw. Reflective exceptions leave without being wrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * Returns the inherited defaultMessage field of the given activity, and advances the shared
   * counters on the way.
   */
  static String access$1100(PreferenceActivity activity) {
    int i = 2 % 2;
    // Example: with stateCounter at 81, counter is 146, and stateIndex becomes 146 % 128 = 18.
    int counter = stateCounter + 65;
    stateIndex = counter % 128;
    int parity = counter % 2;
    String value = activity.defaultMessage;
    int counterEnd = stateIndex + 113;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return value;
  }

  /**
   * Returns the activity's progressDialog, which this class assigns in onResume, so before the
   * first onResume it holds whatever the superclass left there.
   */
  static CustomProgressDialog access$1200(PreferenceActivity activity) {
    int i = 2 % 2;
    int counter = stateIndex + 111;
    stateCounter = counter % 128;
    int parity = counter % 2;
    CustomProgressDialog dialog = activity.progressDialog;
    if (parity != 0) {
      throw null;
    }
    int counterEnd = stateIndex + 121;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return dialog;
  }

  /**
   * Returns the inherited defaultTitle field of the given activity.
   */
  static String access$1300(PreferenceActivity activity) {
    int i = 2 % 2;
    int counter = stateCounter + 99;
    stateIndex = counter % 128;
    int parity = counter % 2;
    String value = activity.defaultTitle;
    if (parity == 0) {
      throw null;
    }
    return value;
  }

  /**
   * Returns the same defaultMessage field as access$1100, with different counter steps.
   */
  static String access$1400(PreferenceActivity activity) {
    int i = 2 % 2;
    int counter = stateIndex + 45;
    stateCounter = counter % 128;
    int parity = counter % 2;
    String value = activity.defaultMessage;
    int counterEnd = stateIndex + 57;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return value;
  }

  /**
   * Returns the same progressDialog as access$1200, with different counter steps.
   */
  static CustomProgressDialog access$1500(PreferenceActivity activity) {
    int i = 2 % 2;
    int counter = stateCounter + 39;
    stateIndex = counter % 128;
    int parity = counter % 2;
    CustomProgressDialog dialog = activity.progressDialog;
    int counterEnd = stateIndex + 105;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return dialog;
  }

  /**
   * Returns the same defaultTitle field as access$1300, with different counter steps.
   */
  static String access$1600(PreferenceActivity activity) {
    int i = 2 % 2;
    int counter = stateCounter + 105;
    stateIndex = counter % 128;
    int parity = counter % 2;
    String value = activity.defaultTitle;
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int counterEnd = stateIndex + 89;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return value;
  }

  /**
   * Builds the screen. It calls the superclass first, then enables edge-to-edge drawing, inflates
   * the binding, wires listeners, hides unsupported biometrics and picks the language label. When
   * the activity is being recreated, it also re-adds the language fragment if the saved bundle
   * says it was showing.
   */
  @Override
  public final void restoreState(Bundle savedInstanceState) {
    try {
      int i = 2 % 2;
      super.restoreState(savedInstanceState);
      // Transparent colours for both bars let content draw behind the status and navigation bars.
      // SystemBarStyle.auto picks light or dark bar icons on its own.
      EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
      final ActivityPreferencesBinding binding =
            ActivityPreferencesBinding.inflate(getLayoutInflater());
      // setContentView must come before anything that relies on the inflated hierarchy being
      // attached. setComposeView stores the billing address widget so that getComposeView can
      // later hide or show it.
      setContentView(binding.getRoot());
      setComposeView(binding.billingPhysicalAddressWidget);

      // The listener is attached here, so any setChecked made before this line would not reach
      // toggleBiometrics.
      toggleSwitch = binding.switch77;
      toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> toggleBiometrics(isChecked));
      biometricsRow = binding.parent;
      languageLabel = binding.title;
      // The static bridge refreshBiometrics takes the activity and calls updateLayout, which in
      // turn calls dispatch.
      languageLabel.setOnClickListener((v) -> refreshBiometrics(this));
      frameContainer = binding.drawerSubPreference;
      dividerView = binding.content;
      // The account row forwards through triggerDisplay into dispatch, with a salt taken from the
      // current time.
      binding.account.setOnClickListener((v) -> triggerDisplay(this));
      // Hands the compose view and the sub-preference container to Utils.dispatch under a fixed
      // key pair. The salt is the current time in milliseconds cut to its low 32 bits.
      Utils.dispatch(new Object[]{getComposeView(), binding.drawerSubPreference}, -1499455171, 1499455181, (int) System.currentTimeMillis());

      setScreenTitle(getString(R.string.preferences_title));
      // The adapter is created before the support check because biometricsRow visibility depends
      // on it.
      biometricsAdapter = new BiometricsUIAdapter(this);
      if (!biometricsAdapter.isBiometricsSupported()) {
        biometricsRow.setVisibility(View.GONE);
      }
      // getLanguage returns the language code of the current locale, which is compared below with
      // a string produced by decryptStrings.
      String language = LocaleHelper.getCurrentLocale().getLanguage();
      int[] offsets = {};
      Object[] out = new Object[1];
      // A null mask skips the per-character transforms, and true makes decryptStrings reverse the
      // characters before returning them.
      decryptStrings(true, offsets, null, out);
      int labelId;
      // A match picks language_name_selected for the label, and any other language picks
      // language_name_default.
      if (language.equals(((String) out[0]).intern())) {
        int counter = stateCounter + 37;
        stateIndex = counter % 128;
        int parity = counter % 2;
        labelId = R.string.language_name_selected;
      } else {
        labelId = R.string.language_name_default;
      }
      languageLabel.setText(labelId);
      // savedInstanceState is null on first creation, so the fragment restore below only runs when
      // the activity is recreated.
      if (savedInstanceState != null) {
        short shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1670454601;
        int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 55;
        byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018933).substring(0, 2).codePointAt(1) - 85);
        int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019223).substring(0, 2).codePointAt(0) + 1531513831;
        Object[] keyOut = new Object[1];
        decodeString(shift, offset, lengthKey, xorKey, seed, keyOut);
        // getBoolean with a default of false means a bundle without this key is treated as if no
        // fragment was showing.
        boolean isShown = savedInstanceState.getBoolean(((String) keyOut[0]).intern(), false);
        if (isShown) {
          FragmentManager fragmentManager = getSupportFragmentManager();
          short shift2 = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020295).substring(0, 1).codePointAt(0) - 77);
          int offset2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017566).substring(0, 2).codePointAt(1) - 1670454703;
          int lengthKey2 = -20 - Color.blue(0);
          float minVolume = AudioTrack.getMinVolume();
          byte xorKey2 = (byte) (18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
          int seed2 = 1531513802 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017629).substring(4, 5).codePointAt(0);
          Object[] tagOut = new Object[1];
          decodeString(shift2, offset2, lengthKey2, xorKey2, seed2, tagOut);
          // The fragment is added only when the fragment manager has not already restored one
          // under that tag, so a restored copy is not doubled.
          if (fragmentManager.findFragmentByTag(((String) tagOut[0]).intern()) == null) {
            int containerId = R.id.fragment_container;
            PreferenceLanguageFragment fragment = new PreferenceLanguageFragment();
            short shift3 = (short) (TextUtils.indexOf("", '0') + 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1670454604;
            int lengthKey3 = Color.alpha(0) - 20;
            byte xorKey3 = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 17);
            int seed3 = 1531513910 - View.combineMeasuredStates(0, 0);
            Object[] newTagOut = new Object[1];
            decodeString(shift3, offset3, lengthKey3, xorKey3, seed3, newTagOut);
            showFragment(containerId, fragment, ((String) newTagOut[0]).intern());
            // Set again so that a later onSaveInstanceState keeps recording the fragment as shown.
            pendingFlag = true;
          }
        }
      }
      int counterEnd = stateIndex + 55;
      stateCounter = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void updateLayout() {
    try {
      int i = 2 % 2;
      int counter = stateIndex + 105;
      stateCounter = counter % 128;
      int parity = counter % 2;
      Object[] args = {this};
      if (parity != 0) {
        dispatch(args, -1602364694, 1602364697, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 992931290);
        ((Object) null).hashCode();
        throw null;
      }
      // Sends this activity through dispatch. The salt is a constant plus targetSdkVersion, so the
      // case reached depends on that version as well as on the key pair.
      dispatch(args, -1602364694, 1602364697, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 992931290);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Logs the cancellation click, then reads a boolean through ItpUtils.dispatch. False shows the
   * confirmation dialog from showConfirmDialog, and true shows the cancellation bottom sheet.
   */
  private void checkAuthAndSetup() {
    int i = 2 % 2;
    AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_cancellation_click, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_cancellation_click);
    // Unboxing the returned Object throws NullPointerException on null and ClassCastException on
    // anything but a Boolean.
    final boolean itpSharedPreference = (Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis());
    if (!itpSharedPreference) {
      showConfirmDialog();
    } else {
      int counter = stateCounter + 101;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // This activity is passed as both host and callbacks, and its onCancel and onConfirm
      // implement CancellationBottomSheetCallbacks; hasAuthenticatedSession is passed as the third
      // argument.
      CancellationBottomSheetCallbacksKt.showCancellationBottomSheet(this, this, ItpUtils.hasAuthenticatedSession());
      int counterEnd = stateCounter + 45;
      stateIndex = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    }
  }

  /**
   * Tracks the screen view and creates a fresh progress dialog on every resume, replacing the
   * reference from any earlier one. It then turns the switch off when the string read through
   * SharedPreferenceUtils.dispatch is null or empty.
   */
  @Override
  public final void onResume() {
    int i = 2 % 2;
    super.onResume();
    AnalyticsWrapper.trackStringResource(R.string.analytics_preferences_screen);
    progressDialog = new CustomProgressDialog(this, R.style.ProgressDialogTheme);
    // TextUtils.isEmpty treats null and an empty string alike, and the salt is the current time
    // cut to an int.
    if (TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], 972949724, -972949716, (int) System.currentTimeMillis()))) {
      int counter = stateCounter + 107;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // setChecked(false) reaches toggleBiometrics only if the switch was on, and that call then
      // stores a null token.
      toggleSwitch.setChecked(false);
      int counterEnd = stateCounter + 17;
      stateIndex = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    }
  }

  /**
   * Back first closes any sub-screen. If a fragment is attached, it returns to the main
   * preferences view; otherwise it finishes normally, unless the progress dialog is showing, in
   * which case the press is only logged.
   */
  @Override
  public void onBackPressed() {
    try {
      int i = 2 % 2;
      int counter = stateCounter + 19;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // getFragments lists every fragment in the support manager, including dialog fragments such
      // as the disclaimer, so any of them sends back into showBiometricRow.
      if (getSupportFragmentManager().getFragments().size() > 0) {
        showBiometricRow();
      } else if (!progressDialog.isShowing()) {
        int backCounter = stateIndex + 95;
        stateCounter = backCounter % 128;
        if (backCounter % 2 != 0) {
          super.onBackPressed();
          throw null;
        }
        super.onBackPressed();
      } else {
        // Reads character 36 of a resource string, so that string must be at least 37 characters
        // long or this line throws.
        short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018564).substring(36, 37).codePointAt(0) - 117);
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017714).substring(4, 5).codePointAt(0) - 1670454503;
        // codePointAt(22) needs a package name of at least 23 characters.
        int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 134;
        byte xorKey = (byte) (-34 - TextUtils.indexOf("", '0', 0, 0));
        int seed = 1531513917 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(shift, offset, lengthKey, xorKey, seed, out);
        // While the dialog is up, the press is logged at debug level and super.onBackPressed is
        // not called, so the screen stays open.
        LogInstrumentation.d(logTag, ((String) out[0]).intern());
        int counterEnd = stateIndex + 63;
        stateCounter = counterEnd % 128;
        int parityEnd = counterEnd % 2;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns true whenever it completes normally; the lines before the return only update the
   * shared counters.
   */
  @Override
  public final boolean isUpdateRequired() {
    int i = 2 % 2;
    int counter = stateCounter + 7;
    int index = stateIndex = counter % 128;
    int parity = counter % 2;
    int counterEnd = index + 41;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      int crash = 57 / 0;
    }
    return true;
  }

  @Override
  public final void onKeyInvalidated() {
    try {
      // Forwards to dispatch under its own key pair. The salt is one character of a resource
      // string plus a constant, so editing that resource text changes the sum the switch sees.
      dispatch(new Object[]{this}, -233475763, 233475769, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020901).substring(37, 38).codePointAt(0) + 962481104);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Makes the same dispatch call as updateLayout, with identical keys and an identical salt.
   */
  private void showBiometricDialog() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    dispatch(new Object[]{this}, -1602364694, 1602364697, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 992931290);
  }

  @Override
  public final void applyLocale(String language) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Routes this override through dispatch with the activity and the language. substring(7,
    // 9).length() is 2 whenever the resource string has at least nine characters, so the salt is
    // then fixed.
    dispatch(new Object[]{this, language}, 1243170105, -1243170101, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019114).substring(7, 9).length() - 612626019);
  }

  /**
   * Returns from the language screen: it shows the compose view, restores the title, and removes
   * any fragment found under a decoded tag. pendingFlag is cleared only when such a fragment was
   * found.
   */
  private void showBiometricRow() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    int i = 2 % 2;
    getComposeView().setVisibility(View.VISIBLE);
    setScreenTitle(getString(R.string.preferences_title));
    FragmentManager fragmentManager = getSupportFragmentManager();
    // shift depends on targetSdkVersion, and codePointAt(25) just below needs a package name of at
    // least 26 characters.
    short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
    int offset = (KeyEvent.getMaxKeyCode() >> 16) - 1670454604;
    int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(25) - 127;
    byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017704).substring(10, 11).codePointAt(0) - 14);
    int seed = 1531513910 + (ViewConfiguration.getPressedStateDuration() >> 16);
    Object[] out = new Object[1];
    decodeString(shift, offset, lengthKey, xorKey, seed, out);
    if (fragmentManager.findFragmentByTag(((String) out[0]).intern()) != null) {
      int counter = stateCounter + 53;
      stateIndex = counter % 128;
      int parity = counter % 2;
      fragmentManager = getSupportFragmentManager();
      short shift2 = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 111);
      int offset2 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1670454604;
      int lengthKey2 = TextUtils.indexOf("", '0') - 19;
      // codePointAt(26) needs a package name of at least 27 characters.
      byte xorKey2 = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) - 83);
      int seed2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020247).substring(1, 2).length() + 1531513909;
      Object[] out2 = new Object[1];
      decodeString(shift2, offset2, lengthKey2, xorKey2, seed2, out2);
      removeFragment(fragmentManager.findFragmentByTag(((String) out2[0]).intern()));
      // Cleared only after removal, so a save taken while no fragment was found keeps the earlier
      // value.
      pendingFlag = false;
    }
    int counterEnd = stateIndex + 75;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
  }

  private void showConfirmDialog() {
    int i = 2 % 2;
    // Both buttons share this listener, and handleDialogButton tells them apart by the which
    // value.
    final DialogInterface.OnClickListener listener = (dialog, which) -> handleDialogButton(dialog, which);
    // The negative button is attached through CreditWiseDialogBuilder.dispatch, which receives the
    // builder, the label and the listener; its result is cast back to the builder before the
    // positive button is added and the dialog is shown.
    CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this).setTitle(R.string.cancellation_dialog_title).setMessage(R.string.cancellation_dialog_message);
    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{builder, R.string.cancellation_dialog_negative, listener}, -1043033450, 1043033453, R.string.cancellation_dialog_negative))
        .setPositiveButton(R.string.cancellation_dialog_positive, listener).create().show();
    int counter = stateCounter + 113;
    stateIndex = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
  }

  /**
   * Starts the cancellation request the same way onConfirm does, but leaves confirmedFlag
   * unchanged.
   */
  @Override
  public final void onCancel() {
    int i = 2 % 2;
    int counter = stateIndex + 77;
    stateCounter = counter % 128;
    int parity = counter % 2;
    showSpinner();
    int counterEnd = stateIndex + 117;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
  }

  @Override
  public final void onConfirm() {
    int i = 2 % 2;
    int counter = stateCounter + 21;
    stateIndex = counter % 128;
    int parity = counter % 2;
    showSpinner();
    // Set after showSpinner returns, so it is still false while the request is being started;
    // readConfirmedFlag reads it later.
    confirmedFlag = true;
    int counterEnd = stateIndex + 13;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
  }

  /**
   * buttonValue -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button starts the
   * cancellation; every button dismisses the dialog.
   */
  private void handleDialogButton(DialogInterface dialog, int buttonValue) {
    int i = 2 % 2;
    int counter = stateIndex + 73;
    stateCounter = counter % 128;
    int parity = counter % 2;
    if (buttonValue == -1) {
      int buttonCounter = stateIndex + 27;
      stateCounter = buttonCounter % 128;
      if (buttonCounter % 2 != 0) {
        showSpinner();
        int crash = 45 / 0;
      } else {
        showSpinner();
      }
    }
    // Runs on both paths, so the dialog closes whichever button was pressed.
    dialog.dismiss();
  }

  private void showSpinner() {
    int i = 2 % 2;
    // The spinner is shown before the request is sent.
    CustomFullScreenLoadingSpinnerKt.showLoadingSpinner(this);
    final boolean itpSharedPreference = (Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis());
    // restClient is an inherited field. The flag read from ItpUtils is passed both to the request
    // and to the PreferenceActivity$1 callback, which also receives this activity.
    restClient.cancelSubscription(new PreferenceActivity$1(this, itpSharedPreference), itpSharedPreference);
    int counter = stateCounter + 41;
    stateIndex = counter % 128;
    if (counter % 2 == 0) {
      int crash = 52 / 0;
    }
  }

  /**
   * Called by the switch listener. Checking the switch starts enrollment or a setup prompt, and
   * unchecking it clears the stored token; each path records its own analytics event.
   */
  public final void toggleBiometrics(final boolean isChecked) {
    int i = 2 % 2;
    int counter = stateCounter + 81;
    stateIndex = counter % 128;
    int parity = counter % 2;
    if (isChecked) {
      int checkedCounter = stateIndex + 39;
      stateCounter = checkedCounter % 128;
      int checkedParity = checkedCounter % 2;
      AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_biometrics_enabled, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_biometrics_enabled);
      // With enrolled biometrics the prompt is shown at once. Without them a dialog is built whose
      // positive button calls launchSettings and whose negative button calls onDialogDismissed.
      if (biometricsAdapter.hasEnrolledBiometrics()) {
        biometricsAdapter.show((FragmentActivity) this);
        // Passes the adapter and this activity to BiometricsUIAdapter.dispatch, using the
        // adapter's identity hash code as the salt.
        BiometricsUIAdapter.dispatch(new Object[]{biometricsAdapter, this}, 243665415, -243665414, System.identityHashCode(biometricsAdapter));
        AnalyticsWrapper.trackStringResource(R.string.analytics_biometrics_prompt_shown);
        int promptCounter = stateIndex + 69;
        stateCounter = promptCounter % 128;
        if (promptCounter % 2 != 0) {
          int crash = 88 / 0;
        }
      } else {
        AnalyticsWrapper.trackStringResource(R.string.analytics_biometrics_not_enrolled);
        // The lambda goes through the static bridge onDialogDismissed, which forwards the activity
        // and the dialog to dispatch.
        final DialogInterface.OnClickListener cancelListener = (dialogInterface, which) -> PreferenceActivity.onDialogDismissed(this, dialogInterface);
        Object[] args = new Object[3];
        args[0] = new CreditWiseDialogBuilder(this).setTitle(R.string.biometrics_setup_title).setMessage(R.string.biometrics_setup_message).setPositiveButton(R.string.biometrics_setup_positive, (dialogInterface, which) -> PreferenceActivity.launchSettings(this));
        // The negative label is given as a raw resource id, which is also used as the salt for the
        // builder dispatch below.
        args[1] = 2132017910;
        args[2] = cancelListener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, 2132017910)).create().show();
      }
    } else {
      AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_biometrics_disabled, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_biometrics_disabled);
      // Stores a null access token, so turning the switch off drops any token saved for biometric
      // use.
      biometricsAdapter.saveTouchIdAccessToken((String) null);
    }
  }

  /**
   * Unchecks the switch before dismissing the dialog. If the switch was on, this runs
   * toggleBiometrics(false) and clears the token.
   */
  private void dismissDialog(final DialogInterface dialog) {
    int i = 2 % 2;
    int counter = stateCounter + 111;
    stateIndex = counter % 128;
    int parity = counter % 2;
    toggleSwitch.setChecked(false);
    dialog.dismiss();
    int counterEnd = stateCounter + 17;
    stateIndex = counterEnd % 128;
    int parityEnd = counterEnd % 2;
  }

  private void openIntentAction() {
    try {
      int i = 2 % 2;
      AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_biometrics_settings_click, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_biometrics_settings_click);
      // Unchecking here also clears the token through toggleBiometrics if the switch was on, so
      // the user must turn it on again after returning.
      toggleSwitch.setChecked(false);
      short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018278).substring(0, 2).codePointAt(0) - 78);
      int offset = -1670454546 - TextUtils.indexOf("", "", 0, 0);
      // lengthKey depends on targetSdkVersion, the same way the key reads in restoreState and
      // onAuthenticationSucceeded do.
      int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 55;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      byte xorKey = (byte) (-6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
      int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1531513931;
      Object[] out = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, out);
      String action = ((String) out[0]).intern();
      // The intent carries only an action, with no data or component. startActivity throws
      // ActivityNotFoundException if nothing handles that action, and the catch rethrows it.
      startActivity(new Intent(action));
      int counter = stateCounter + 55;
      stateIndex = counter % 128;
      int parity = counter % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Called after authentication failure, cancel and error, and from dispatch case 6. It sets the
   * switch state from the parity of the advanced counter and then stores a null token.
   */
  private void resetSwitch() {
    int i = 2 % 2;
    int counter = stateCounter + 91;
    stateIndex = counter % 128;
    // Example: with stateCounter at 18, counter is 109, which is odd, so keepChecked is false and
    // the switch is unchecked.
    boolean keepChecked = (counter % 2) == 0;
    if (keepChecked) {
      toggleSwitch.setChecked(true);
    } else {
      toggleSwitch.setChecked(false);
    }
    // Runs whichever state was chosen, so the token is cleared even when the switch ends up
    // checked.
    biometricsAdapter.saveTouchIdAccessToken((String) null);
    int counterEnd = stateIndex + 71;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
  }

  /**
   * Sends a device-authentication request that names the method, while showing the progress
   * dialog. The PreferenceActivity$2 callback receives the activity and the same method string.
   */
  private void requestAuth(final String method) {
    int i = 2 % 2;
    // progressDialog is the one onResume created, so this needs onResume to have run.
    progressDialog.show();
    AlternativeAuthenticationRequest request = new AlternativeAuthenticationRequest();
    request.setAuthenticationMethod(method);
    restClient.authenticateDevice(request, new PreferenceActivity$2(this, method));
    int counter = stateCounter + 73;
    stateIndex = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    try {
      int i = 2 % 2;
      int counter = stateCounter + 21;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // The superclass saves its state first, and then one extra boolean is added.
      super.onSaveInstanceState(outState);
      // substring(8, 9).length() - 1 is 0 for any resource string of nine or more characters, so
      // shift is then 0.
      short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018813).substring(8, 9).length() - 1);
      int offset = -1670454572 + TextUtils.lastIndexOf("", '0', 0);
      int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017721).substring(10, 12).codePointAt(0) - 52;
      // The package name length minus one is narrowed to a byte, so only its low eight bits count.
      byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1);
      int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1531513875;
      Object[] out = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, out);
      // Saves pendingFlag under the decoded key; restoreState reads a boolean under a key it
      // decodes itself.
      outState.putBoolean(((String) out[0]).intern(), pendingFlag);
      int counterEnd = stateIndex + 67;
      stateCounter = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Logs a debug line, then builds the authentication method name with decodeString and passes it
   * to requestAuth, which sends the request.
   */
  @Override
  public final void onAuthenticationSucceeded() {
    try {
      int i = 2 % 2;
      int counter = stateCounter + 17;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // getTouchSlop is a small pixel count, so shifting it right by 8 gives 0 for any value under
      // 256.
      short shift = (short) (ViewConfiguration.getTouchSlop() >> 8);
      int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018265).substring(0, 6).codePointAt(3) - 1670454603;
      // Same targetSdkVersion - 55 term as in openIntentAction and restoreState.
      int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 55;
      byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132021241).substring(16, 17).codePointAt(0) - 169);
      int seed = 1531513869 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
      Object[] out = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, out);
      LogInstrumentation.d(logTag, ((String) out[0]).intern());
      short shift2 = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) - 97);
      int offset2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017187).substring(0, 1).codePointAt(0) - 1670454677;
      int lengthKey2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018802).substring(0, 5).length() - 25;
      byte xorKey2 = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 145);
      int seed2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017662).substring(1, 7).length() + 1531513912;
      Object[] out2 = new Object[1];
      decodeString(shift2, offset2, lengthKey2, xorKey2, seed2, out2);
      // The interned method name becomes the authentication method of the request that requestAuth
      // sends.
      requestAuth(((String) out2[0]).intern());

      int counterEnd = stateIndex + 61;
      stateCounter = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Logs the failure at error level, then resets the switch and the token through resetSwitch.
   */
  @Override
  public final void onAuthenticationFailed() {
    try {
      int i = 2 % 2;
      int counter = stateIndex + 19;
      stateCounter = counter % 128;
      int parity = counter % 2;
      short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018941).substring(0, 2).codePointAt(0) - 85);
      int offset = -1670454452 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
      int lengthKey = -21 - ImageFormat.getBitsPerPixel(0);
      byte xorKey = (byte) (-127 - View.combineMeasuredStates(0, 0));
      int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018065).substring(0, 5).codePointAt(3) + 1531513835;
      Object[] out = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, out);
      LogInstrumentation.e(logTag, ((String) out[0]).intern());
      // resetSwitch also stores a null token, so a failed attempt leaves nothing saved.
      resetSwitch();

      int counterEnd = stateIndex + 47;
      stateCounter = counterEnd % 128;
      if (counterEnd % 2 != 0) {
        throw null;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Logs the cancel at error level and resets the switch the same way onAuthenticationFailed does.
   */
  @Override
  public final void onAuthenticationCancelled() {
    try {
      int i = 2 % 2;
      int counter = stateCounter + 61;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // The package name length minus 28 becomes shift, so the package name length affects the
      // decoded message.
      short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
      int offset = -1670454343 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019385).substring(2, 3).length();
      int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019201).substring(0, 13).length() - 33;
      byte xorKey = (byte) (46 - (ViewConfiguration.getEdgeSlop() >> 16));
      int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) + 1531513808;
      Object[] out = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, out);
      LogInstrumentation.e(logTag, ((String) out[0]).intern());
      resetSwitch();

      int counterEnd = stateCounter + 105;
      stateIndex = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Logs a prefix plus the error text, resets the switch, and records a lockout event only for
   * error code 7.
   */
  @Override
  public final void onAuthenticationError(final int error, final CharSequence errString) {
    int i = 2 % 2;
    int[] offsets = {};
    byte[] mask = {};
    Object[] out = new Object[1];
    decryptStrings(false, offsets, mask, out);
    String prefix = ((String) out[0]).intern();
    // String concatenation turns a null errString into the text "null" instead of throwing.
    LogInstrumentation.e(logTag, prefix + errString);
    resetSwitch();

    // Only code 7 is tracked; every other code still logs and resets the switch.
    if (error == 7) {
      int counter = stateCounter + 121;
      stateIndex = counter % 128;
      if (counter % 2 == 0) {
        AnalyticsWrapper.trackStringResource(R.string.analytics_biometrics_lockout, new AbstractMap.SimpleEntry[1]);
      } else {
        AnalyticsWrapper.trackStringResource(R.string.analytics_biometrics_lockout);
      }
    }

    int counterEnd = stateCounter + 9;
    stateIndex = counterEnd % 128;
    int parityEnd = counterEnd % 2;

  }

  /**
   * Receives a language selection posted on the event bus. A selection that differs from the
   * decrypted reference applies a locale straight away. A matching one hides the compose view and
   * shows the fullscreen disclaimer, leaving the locale change to handleSpanishDisclaimerResult.
   */
  @Subscribe
  public void handleLanguageSelection(final PreferenceLanguageFragment.SelectionResult selectionResult) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    int i = 2 % 2;
    // language.equals below throws NullPointerException if getSelection returns null.
    String language = selectionResult.getSelection();
    int[] offsets = {};
    byte[] mask = {1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
    Object[] out = new Object[1];
    decryptStrings(true, offsets, mask, out);
    // The 16-entry mask limits the reference text to at most 16 characters.
    if (!language.equals(((String) out[0]).intern())) {
      AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_language_changed, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_language_changed);
      int[] languageOffsets = {};
      Object[] languageOut = new Object[1];
      decryptStrings(true, languageOffsets, null, languageOut);
      // applyLocale receives a separately decrypted string, built with no mask, rather than the
      // selection itself.
      applyLocale(((String) languageOut[0]).intern());
    } else {
      int counter = stateCounter + 105;
      stateIndex = counter % 128;
      int parity = counter % 2;
      AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_language_disclaimer_shown, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_language_disclaimer_shown);
      // Hidden while the disclaimer covers the screen; handleSpanishDisclaimerResult and
      // showBiometricRow make it visible again.
      getComposeView().setVisibility(View.GONE);
      DialogFragment fragment = FullscreenDisclaimerFragment.newInstance(R.string.disclaimer_title, R.string.disclaimer_message, R.string.disclaimer_accept, R.string.disclaimer_decline);
      FragmentManager fragmentManager = getSupportFragmentManager();
      short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
      int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1670454547;
      int lengthKey = (ViewConfiguration.getJumpTapTimeout() >> 16) - 20;
      byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 221);
      int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1531513867;
      Object[] tagOut = new Object[1];
      decodeString(shift, offset, lengthKey, xorKey, seed, tagOut);
      // DialogFragment.show adds the fragment to this activity's support manager under the decoded
      // tag, so it counts in onBackPressed's getFragments check.
      fragment.show(fragmentManager, ((String) tagOut[0]).intern());
      int counterEnd = stateCounter + 51;
      stateIndex = counterEnd % 128;
      int parityEnd = counterEnd % 2;
    }
  }

  /**
   * Handles only disclaimer id 84983. For that id any result restores the compose view and title;
   * result 1 is treated as accepted and applies a locale, and any other result is recorded as
   * declined.
   */
  @Subscribe
  public void handleSpanishDisclaimerResult(final DisclaimerResult disclaimerResult) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    int i = 2 % 2;
    if (disclaimerResult.getDisclaimerId() == 84983) {
      getComposeView().setVisibility(View.VISIBLE);
      setScreenTitle(getString(R.string.preferences_title));
      // Only result 1 applies a locale; a declined disclaimer keeps the current language.
      if (disclaimerResult.getResult() == 1) {
        int counter = stateIndex + 91;
        stateCounter = counter % 128;
        int parity = counter % 2;
        AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_disclaimer_accepted, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_disclaimer_accepted);
        short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019206).substring(1, 4).length() - 3);
        int offset = -1670454603 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132021073).substring(0, 10).codePointAt(1);
        int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 48;
        byte xorKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 5);
        int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019223).substring(0, 2).codePointAt(1) + 1531513860;
        Object[] out = new Object[1];
        decodeString(shift, offset, lengthKey, xorKey, seed, out);
        // The locale applied here comes from decodeString, not from the disclaimer result.
        applyLocale(((String) out[0]).intern());
        int counterEnd = stateCounter + 79;
        stateIndex = counterEnd % 128;
        int parityEnd = counterEnd % 2;
      } else {
        AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_disclaimer_declined, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_disclaimer_declined);
      }
    }
  }

  /** Decodes an obfuscated string from the char table into output[0]. */
  private static void decryptStrings(final boolean appendFlag, final int[] offsets, final byte[] mask, final Object[] output) {
    // offsets holds, in order, the start index, the output length, the amount to subtract and the
    // rotation count. The steps run in a fixed order: map the whole table, slice, optional mask
    // transforms, rotate, optional reverse, then subtract. The result is placed in output[0].
    try {
      int i = 2 % 2;
      final CharCursor cursor = new CharCursor();
      // offsets needs at least four entries, because each of its first four is read before any
      // work starts.
      final int startPosition = offsets[0];
      final int outputLength = offsets[1];
      final int modifier = offsets[2];
      final int cacheIndex = offsets[3];
      char[] temp = encodedChars;
      Throwable failure;
      decode: {
        // With a null table the mapping pass is skipped and the slice below reads the table
        // directly.
        if (temp != null) {
          int counter = rotatorB + 19;
          rotatorA = counter % 128;
          int parity = counter % 2;
          int length = temp.length;
          char[] updatedTemp = new char[length];
          int position = 0;
          while (position < length) {
            int step = rotatorA + 57;
            rotatorB = step % 128;
            if (step % 2 == 0) {
              char original = temp[position];
              char converted;
              try {
                Object[] callArgs = {(int) original};
                // The one-argument int method is looked up by id; on a null result it is resolved
                // from the given arguments and the int parameter type.
                Object method = MethodCache.lookup(1596916003);
                if (method == null) {
                  int offsetArg = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40;
                  int lengthArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 118;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  method = MethodCache.resolve(offsetArg, lengthArg, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31111), -1142533773, false, "", new Class[]{int.class});
                }
                // The reflected result is unboxed to a char. Any failure ends the labelled block,
                // and the code after it rethrows the underlying cause.
                converted = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              updatedTemp[position] = converted;
              position %= 1;
              continue;
            }
            char original = temp[position];
            char converted;
            try {
              Object[] callArgs = {(int) original};
              Object method = MethodCache.lookup(1596916003);
              if (method == null) {
                int offsetArg = View.resolveSize(0, 0) + 40;
                int lengthArg = TextUtils.lastIndexOf("", '0') + 119;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = MethodCache.resolve(offsetArg, lengthArg, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31111), -1142533773, false, "", new Class[]{int.class});
              }
              converted = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            updatedTemp[position] = converted;
            position++;
          }
          // From here on the mapped copy replaces the table for this call only; encodedChars
          // itself is not changed.
          temp = updatedTemp;
        }
        char[] subTemp = new char[outputLength];
        // arraycopy throws IndexOutOfBoundsException if startPosition plus outputLength runs past
        // the end of the table.
        System.arraycopy(temp, startPosition, subTemp, 0, outputLength);
        // A null mask skips the per-character pass entirely, as restoreState and the second call
        // in handleLanguageSelection request.
        if (mask != null) {
          char[] modifiedSubTemp = new char[outputLength];
          cursor.index = 0;
          // previous starts as the null character and then holds each transformed char, so every
          // output character depends on the one before it.
          char previous = '\0';
          while (cursor.index < outputLength) {
            // A mask entry of 1 picks the two-int method with id -1572799673, and any other entry
            // picks the one with id 953205604.
            if (mask[cursor.index] == 1) {
              int step = rotatorA + 31;
              rotatorB = step % 128;
              if (step % 2 == 0) {
                int target = cursor.index;
                char current = subTemp[cursor.index];
                char converted;
                try {
                  Object[] callArgs = new Object[2];
                  callArgs[1] = (int) previous;
                  callArgs[0] = (int) current;
                  Object method = MethodCache.lookup(-1572799673);
                  if (method == null) {
                    int offsetArg = (ViewConfiguration.getEdgeSlop() >> 16) + 36;
                    int lengthArg = 532 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char keyArg = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte zero = (byte) 0;
                    byte nameKey = zero;
                    method = MethodCache.resolve(offsetArg, lengthArg, keyArg, 1183427351, false, decodeText(zero, nameKey, (byte) (nameKey + 5)), new Class[]{int.class, int.class});
                  }
                  converted = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
                modifiedSubTemp[target] = converted;
                throw null;
              }
              int target = cursor.index;
              char current = subTemp[cursor.index];
              char converted;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = MethodCache.lookup(-1572799673);
                if (method == null) {
                  int offsetArg = TextUtils.indexOf("", "", 0) + 36;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int lengthArg = 533 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char keyArg = (char) Color.argb(0, 0, 0, 0);
                  byte zero = (byte) 0;
                  byte nameKey = zero;
                  method = MethodCache.resolve(offsetArg, lengthArg, keyArg, 1183427351, false, decodeText(zero, nameKey, (byte) (nameKey + 5)), new Class[]{int.class, int.class});
                }
                converted = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              modifiedSubTemp[target] = converted;
            } else {
              int target = cursor.index;
              char current = subTemp[cursor.index];
              char converted;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = MethodCache.lookup(953205604);
                if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int offsetArg = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
                  int lengthArg = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 345;
                  char keyArg = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 3705);
                  byte zero = (byte) 0;
                  byte nameKey = zero;
                  method = MethodCache.resolve(offsetArg, lengthArg, keyArg, -602303692, false, decodeText(zero, nameKey, (byte) (nameKey | 6)), new Class[]{int.class, int.class});
                }
                converted = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              modifiedSubTemp[target] = converted;
            }
            // The character just produced becomes the second argument for the next position.
            previous = modifiedSubTemp[cursor.index];
            try {
              // The reflected call receives the cursor twice and is what moves cursor.index
              // forward; the loop has no increment of its own.
              Object[] callArgs = {cursor, cursor};
              Object method = MethodCache.lookup(-898039892);
              if (method == null) {
                int offsetArg = Color.rgb(0, 0, 0) + 16777246;
                int lengthArg = 253 - (ViewConfiguration.getScrollBarSize() >> 8);
                float minVolume = AudioTrack.getMinVolume();
                method = MethodCache.resolve(offsetArg, lengthArg, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 783396860, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
          }
          subTemp = modifiedSubTemp;
        }
        // Rotates left by cacheIndex. For example, "abcde" with cacheIndex 2 gives offset 3:
        // cache[0..2) lands at 3 and cache[2..5) at 0, producing "cdeab".
        if (cacheIndex > 0) {
          final char[] cache = new char[outputLength];
          System.arraycopy(subTemp, 0, cache, 0, outputLength);
          final int offset = outputLength - cacheIndex;
          System.arraycopy(cache, 0, subTemp, offset, cacheIndex);
          System.arraycopy(cache, cacheIndex, subTemp, 0, offset);
        }
        // Reverses the characters; continuing the example, "cdeab" becomes "baedc".
        if (appendFlag) {
          final char[] appendedTemp = new char[outputLength];
          cursor.index = 0;
          while (cursor.index < outputLength) {
            int step = rotatorA + 91;
            rotatorB = step % 128;
            int parity = step % 2;
            appendedTemp[cursor.index] = subTemp[outputLength - cursor.index - 1];
            cursor.index++;
          }
          subTemp = appendedTemp;
        }
        // Subtracts offsets[2], the same value as modifier, from every character. For example, 'd'
        // (100) with modifier 3 becomes 'a' (97).
        if (modifier > 0) {
          int step = rotatorB + 105;
          rotatorA = step % 128;
          int parity = step % 2;
          cursor.index = 0;
          while (cursor.index < outputLength) {
            subTemp[cursor.index] = (char) (subTemp[cursor.index] - offsets[2]);
            cursor.index++;
          }
        }
        output[0] = new String(subTemp);
        return;
      }
      // failure holds a reflection error; its cause, when present, is the exception the reflected
      // method itself threw.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /** Decodes an obfuscated string from the byte or short table into output[0]. */
  private static void decodeString(short shift, int offset, int lengthKey, byte xorKey, int seed, Object[] output) {
    // Builds a string of count characters into a StringBuilder and places it in output[0]. The
    // length comes from a reflected call or, when that call returns -1, from the byte or short
    // table. The first character comes from another reflected call, and each later one is the
    // previous character plus a value read backward from a table, shifted and XORed.
    try {
      int i = 2 % 2;
      DecodeCursor cursor = new DecodeCursor();
      StringBuilder builder = new StringBuilder();
      // seedB is read once into baseSeed for the length call, while later steps read the static
      // fields directly.
      int baseSeed = seedB;
      Throwable failure;
      decode: {
        int count;
        try {
          Object[] callArgs = new Object[2];
          // The reflected two-int method receives lengthKey first and baseSeed second, and its
          // Integer result is the character count.
          callArgs[1] = baseSeed;
          callArgs[0] = lengthKey;
          Object method = MethodCache.lookup(-1843677316);
          if (method == null) {
            int offsetArg = TextUtils.getOffsetBefore("", 0) + 41;
            int lengthArg = 1218 - Color.red(0);
            char keyArg = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte zero = (byte) 0;
            byte nameKey = zero;
            method = MethodCache.resolve(offsetArg, lengthArg, keyArg, 1993533228, false, decodeText(zero, nameKey, (byte) (nameKey + 3)), new Class[]{int.class, int.class});
          }
          count = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable error) {
          failure = error;
          break decode;
        }
        int fromBytes;
        // A count of -1 means the real length must be read from a table, and fromBytes becomes 1
        // so the start position below moves by one.
        if (count == -1) {
          fromBytes = 1;
        } else {
          fromBytes = 0;
        }
        if (fromBytes != 0) {
          // When the byte table exists, every byte is first passed through a reflected one-int
          // method to make a mapped copy.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int length = bytes.length;
            byte[] decodedBytes = new byte[length];
            for (int index = 0; index < length; index++) {
              byte value = bytes[index];
              byte converted;
              try {
                Object[] callArgs = {(int) value};
                Object method = MethodCache.lookup(821933093);
                if (method == null) {
                  int offsetArg = 34 - TextUtils.indexOf("", "", 0);
                  int lengthArg = 1982 - TextUtils.indexOf("", '0');
                  char keyArg = (char) (8567 - (ViewConfiguration.getEdgeSlop() >> 16));
                  byte zero = (byte) 0;
                  byte nameKey = zero;
                  method = MethodCache.resolve(offsetArg, lengthArg, keyArg, -734731147, false, decodeText(zero, nameKey, (byte) (nameKey + 2)), new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, callArgs);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              decodedBytes[index] = converted;
            }
            bytes = decodedBytes;
          }
          if (bytes != null) {
            byte[] raw = encodedBytes;
            int seedValue = seedA;
            int rawIndex;
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = seedValue;
              callArgs[0] = offset;
              Object method = MethodCache.lookup(-1843677316);
              if (method == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int offsetArg = 40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int lengthArg = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1218;
                char keyArg = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte zero = (byte) 0;
                byte nameKey = zero;
                method = MethodCache.resolve(offsetArg, lengthArg, keyArg, 1993533228, false, decodeText(zero, nameKey, (byte) (nameKey + 3)), new Class[]{int.class, int.class});
              }
              rawIndex = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            // Each XOR with the long constant is narrowed to a byte, which keeps only its low
            // eight bits, and the sum is narrowed again. The length therefore ends up in
            // -128..127.
            count = (byte) ((byte) (int) (raw[rawIndex] ^ 0x386a4e3d0bf406c7L) + (int) (seedB ^ 0x386a4e3d0bf406c7L));
          } else {
            count = (short) ((short) (int) (encodedShorts[offset + (int) (seedA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L) + (int) (seedB ^ 0x386a4e3d0bf406c7L));
          }
        }
        // A count of zero or less leaves the builder empty, so output[0] becomes the empty string.
        if (count > 0) {
          int step = rotatorB + 67;
          rotatorA = step % 128;
          int parity = step % 2;
          // Characters after the first are read backward from this position, which combines
          // offset, count, a seedA term and fromBytes.
          cursor.position = offset + count - 2 + (int) (seedA ^ 0x386a4e3d0bf406c7L) + fromBytes;
          int seedValue = seedC;
          Object started;
          try {
            Object[] callArgs = new Object[4];
            callArgs[3] = builder;
            callArgs[2] = seedValue;
            callArgs[1] = seed;
            callArgs[0] = cursor;
            Object method = MethodCache.lookup(1530849184);
            if (method == null) {
              int offsetArg = TextUtils.getOffsetBefore("", 0) + 21;
              int lengthArg = (android.os.Process.myTid() >> 22) + 2043;
              char keyArg = (char) (ExpandableListView.getPackedPositionGroup(0L) + 12290);
              byte zero = (byte) 0;
              byte nameKey = zero;
              method = MethodCache.resolve(offsetArg, lengthArg, keyArg, -1074284560, false, decodeText(zero, nameKey, (byte) nameKey), new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The four-argument method receives the cursor, seed, seedC and the builder, and its
            // result is cast to StringBuilder before cursor.current is appended to it.
            started = ((Method) method).invoke(null, callArgs);
          } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          ((StringBuilder) started).append(cursor.current);
          // Every later character is formed relative to the one just appended.
          cursor.previous = cursor.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int length = bytes.length;
            byte[] decodedBytes = new byte[length];
            for (int index = 0; index < length; index++) {
              // The XORed copy only decides whether the byte table is used; the loop below reads
              // encodedBytes again and XORs each element itself.
              decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
            }
            bytes = decodedBytes;
          }
          // useBytes picks the byte table when it exists and the short table otherwise.
          int useBytes = bytes != null ? 1 : 0;
          cursor.count = 1;
          // cursor.count starts at 1 because the first character is already in the builder; with
          // count 3 the loop adds two more, read from position and position - 1.
          while (cursor.count < count) {
            int loopStep = rotatorB + 105;
            rotatorA = loopStep % 128;
            int loopParity = loopStep % 2;
            if (useBytes != 0) {
              byte value = (byte) (int) (encodedBytes[cursor.position--] ^ 0x386a4e3d0bf406c7L);
              // Example: with previous 65, value + shift equal to 7 and xorKey 5, 7 ^ 5 is 2, so
              // the next character is 67.
              cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ xorKey));
            } else {
              short value = (short) (int) (encodedShorts[cursor.position--] ^ 0x386a4e3d0bf406c7L);
              cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ xorKey));
            }
            builder.append(cursor.current);
            cursor.previous = cursor.current;
            cursor.count++;
          }
        }
        // With count at or below zero this is the empty string.
        output[0] = builder.toString();
        return;
      }
      // Same unwrapping as in decryptStrings: the cause of a reflection error is thrown in its
      // place.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /** Builds a reflection member name from the encoded data table. */
  private static String decodeText(byte firstByte, short secondByte, byte mod) {
    // Every caller passes 0 for firstByte and secondByte, so result is one byte long and last is
    // 0. The loop stores value, which is 111 - mod, once and returns before data is ever read.
    int doubled = firstByte * 2;
    int position = 3 - secondByte * 2;
    int value = 111 - mod;
    byte[] data = encodedData;
    // The length 1 - 2 * firstByte is 1 for the value 0 that every caller passes.
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (data == null) {
      index = -1;
      value = -position + value;
    }
    while (true) {
      index++;
      position++;
      // index starts at -1 and is incremented first, so the first store goes into result[0].
      result[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into the char
        // b & 0xFF.
        return new String(result, 0);
      }
      value = -data[position] + value;
    }
  }

  /**
   * Assigns the seeds and the byte and char tables. The static initializer calls it before its
   * first decryptStrings call, which reads encodedChars.
   */
  static void initEncodedData() {
    seedA = 1751456659;
    seedB = 200541908;
    seedC = -1354566959;
    encodedBytes = new byte[]{};
    encodedChars = new char[]{};
  }

  /**
   * The unchecked cast to the type variable lets any Throwable, checked or not, be thrown from a
   * method that declares none; the declared RuntimeException return is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /**
   * Gives the static dispatch a way to reach the superclass applyLocale, since a static method
   * cannot use super itself.
   */
  private void callSuperApplyLanguage(String language) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    super.applyLocale(language);
  }

  /**
   * Returns a Boolean from dispatch for the activity; the salt is the current time in milliseconds
   * cut to an int.
   */
  static Boolean access$1700(PreferenceActivity activity) {
    return (Boolean) dispatch(new Object[]{activity}, 1462483753, -1462483753, (int) System.currentTimeMillis());
  }

  /**
   * Returns a BiometricsUIAdapter from dispatch for the activity, with a time-based salt like
   * access$1700.
   */
  static BiometricsUIAdapter access$1800(PreferenceActivity activity) {
    return (BiometricsUIAdapter) dispatch(new Object[]{activity}, 684605679, -684605677, (int) System.currentTimeMillis());
  }

  /**
   * Negative-button handler of the not-enrolled dialog built in toggleBiometrics; it forwards the
   * activity and the dialog to dispatch.
   */
  public static void onDialogDismissed(PreferenceActivity preferenceActivity, DialogInterface dialogInterface) {
    dispatch(new Object[]{preferenceActivity, dialogInterface}, -857774535, 857774536, (int) System.currentTimeMillis());
  }

  /**
   * Forwards a dialog click to handleDialogButton, which starts the cancellation for the positive
   * button and dismisses the dialog in every case.
   */
  public static void onDialogClick(PreferenceActivity preferenceActivity, DialogInterface dialogInterface, int which) {
    int i = 2 % 2;
    int counter = stateIndex + 55;
    stateCounter = counter % 128;
    int parity = counter % 2;
    preferenceActivity.handleDialogButton(dialogInterface, which);
    if (parity != 0) {
      throw null;
    }
    int counterEnd = stateIndex + 113;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      throw null;
    }
  }

  /**
   * Bound to the language label's click in restoreState; it runs updateLayout, which calls
   * dispatch.
   */
  public static void refreshBiometrics(PreferenceActivity preferenceActivity) {
    int i = 2 % 2;
    int counter = stateCounter + 39;
    stateIndex = counter % 128;
    int parity = counter % 2;
    preferenceActivity.updateLayout();
    if (parity == 0) {
      throw null;
    }
    int counterEnd = stateIndex + 39;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      int crash = 0 / 0;
    }
  }

  /**
   * Positive-button handler of the not-enrolled dialog; it runs openIntentAction, which unchecks
   * the switch and starts the settings activity.
   */
  public static void launchSettings(PreferenceActivity preferenceActivity) {
    int i = 2 % 2;
    int counter = stateCounter + 25;
    stateIndex = counter % 128;
    int parity = counter % 2;
    preferenceActivity.openIntentAction();
    int counterEnd = stateIndex + 7;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      throw null;
    }
  }

  /**
   * Bound to the account row's click in restoreState; it forwards through dispatch with a
   * time-based salt.
   */
  public static void triggerDisplay(PreferenceActivity preferenceActivity) {
    dispatch(new Object[]{preferenceActivity}, -726646986, 726646991, (int) System.currentTimeMillis());
  }

  /**
   * Dispatch case 6: records the reset analytics event, then runs resetSwitch. It returns null
   * because dispatch must return an Object.
   */
  private static Object resetSwitchHandler(Object[] args) {
    PreferenceActivity activity = (PreferenceActivity) args[0];
    int i = 2 % 2;
    int counter = stateIndex + 89;
    stateCounter = counter % 128;
    int parity = counter % 2;
    final int eventId = R.string.analytics_biometrics_reset;
    AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
    activity.resetSwitch();
    int counterEnd = stateIndex + 95;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      throw null;
    }
    return null;
  }

  /**
   * Dispatch case 2: returns the activity's biometrics adapter as an Object, which is null if
   * restoreState has not run.
   */
  private static Object handleRetry(Object[] args) {
    PreferenceActivity activity = (PreferenceActivity) args[0];
    int i = 2 % 2;
    int counter = stateIndex + 59;
    int index = counter % 128;
    stateCounter = index;
    int parity = counter % 2;
    BiometricsUIAdapter adapter = activity.biometricsAdapter;
    if (parity != 0) {
      throw null;
    }
    index += 79;
    stateIndex = index % 128;
    if (index % 2 == 0) {
      int crash = 74 / 0;
    }
    return adapter;
  }

  /**
   * Dispatch case 1: takes the activity and the dialog from args, unchecks the switch through
   * dismissDialog, then closes the dialog.
   */
  private static Object handleDialogDismiss(Object[] args) {
    PreferenceActivity activity = (PreferenceActivity) args[0];
    DialogInterface dialog = (DialogInterface) args[1];
    int i = 2 % 2;
    int counter = stateCounter + 39;
    stateIndex = counter % 128;
    int parity = counter % 2;
    activity.dismissDialog(dialog);
    int counterEnd = stateIndex + 101;
    stateCounter = counterEnd % 128;
    int parityEnd = counterEnd % 2;
    return null;
  }

  /**
   * The default dispatch case, reached for any case number outside 1 to 6: returns confirmedFlag
   * as an Object.
   */
  private static Object readConfirmedFlag(Object[] args) {
    PreferenceActivity activity = (PreferenceActivity) args[0];
    int i = 2 % 2;
    int counter = stateIndex + 113;
    int index = counter % 128;
    stateCounter = index;
    int parity = counter % 2;
    Boolean flag = activity.confirmedFlag;
    if (parity != 0) {
      int crash = 48 / 0;
    }
    index += 123;
    stateIndex = index % 128;
    if (index % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return flag;
  }

  /**
   * Dispatch case 5: runs checkAuthAndSetup, which shows either the confirmation dialog or the
   * cancellation bottom sheet.
   */
  private static Object callSetupDialog(Object[] args) {
    PreferenceActivity activity = (PreferenceActivity) args[0];
    int i = 2 % 2;
    int counter = stateIndex + 61;
    stateCounter = counter % 128;
    int parity = counter % 2;
    activity.checkAuthAndSetup();
    if (parity != 0) {
      throw null;
    }
    int counterEnd = stateIndex + 61;
    stateCounter = counterEnd % 128;
    if (counterEnd % 2 != 0) {
      int crash = 98 / 0;
    }
    return null;
  }

}
