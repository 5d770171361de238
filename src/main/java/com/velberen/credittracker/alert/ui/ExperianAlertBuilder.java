/*
 * Fills an alert details screen from one alert and wires up its report actions. The build override
 * enters the static dispatch router, which runs the parent build and copies the alert's type and
 * category into inherited fields. It then picks a financial, identity or cyber binder from the
 * type, adds the rater, and attaches a root click listener chosen from the type and category. The
 * strings those choices compare against, and the label and tag handed to
 * SeeSomethingWrongActivity, are rebuilt at run time by decodeStream and decodeTable, which reach
 * their helper methods by reflection through MethodCache. Almost every method steps the static
 * counters, and all instances share them.
 */
package com.velberen.credittracker.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.AlertDetailCard;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;

import java.lang.reflect.Method;
import java.util.List;

import runtime.GridCipherState;
import runtime.MethodCache;
import runtime.StreamCipherState;

/**
 * The only instance state declared here is the alert. The binders write position, tags, title and
 * the name fields inherited from AlertDetailsBuilder, and later steps such as setClickHandler, the
 * launch methods and the report route of dispatch read those inherited values back, so the binders
 * must have run before a click starts a launch.
 */
class ExperianAlertBuilder extends AlertDetailsBuilder {
  /**
   * Source bytes for decodeMethodName. It walks them from an index derived from its position
   * argument and subtracts each byte it reads from a running value to produce the next output
   * byte.
   */
  private static final byte[] methodNameBytes = {};
  /**
   * Seed that decodeTable masks with 0x7a or 0x7e to form the start value it passes to
   * decodeMethodName. It is final and assigned once in the static block.
   */
  private static final int methodNameSeed;
  // State counters stepped along the control flow.
  private static int decodeState;
  /**
   * Each update stores a sum reduced modulo 128, so decodeState, decodeToggle, flowState and
   * flowToggle stay within 0..127. For example, 100 + 77 = 177 is stored as 49. Because they are
   * static, every builder instance and every calling thread reads and writes the same four values.
   */
  private static int decodeToggle;
  private static int flowState;
  private static int flowToggle;
  /**
   * Grid of characters that decodeTable first translates one by one through a reflective helper
   * and then indexes as row * width + column. When the table is null, the translation step is
   * skipped and the grid is used as it is.
   */
  private static char[] cipherAlphabet;
  /**
   * Encoded grid width. decodeTable passes it through the same reflective helper as the alphabet
   * characters before using it in its row and column arithmetic.
   */
  private static char cipherWidth;
  /**
   * Source table that decodeStream reads at offset + index, one entry for each output character.
   * The caller's offset and length together must stay within this table.
   */
  private static char[] encodedChars;
  /**
   * Long key that decodeStream passes, together with the caller's char key and the character
   * index, into its second reflective step for every character.
   */
  private static long encodedKey;
  /**
   * The alert shown by this builder, assigned once by the constructor. The build route of dispatch
   * reads its type and category, and each binder reads its display fields from the copy passed in.
   */
  private ExperianAlert alert;

  static {
    // Static state is assigned once at class load, so every decode call sees these tables, keys
    // and counter starting values.
    methodNameSeed = 157;
    decodeState = 0;
    decodeToggle = 1;
    flowState = 0;
    flowToggle = 1;
    cipherAlphabet = new char[]{};
    cipherWidth = '\ucfcd';
    encodedChars = new char[]{};
    encodedKey = -8829447927710076384L;
  }

  // Routes to a member by the sum of the first two selectors.
  public static Object dispatch(Object[] args, int selector, int offset, int salt) {
    int notOffset = ~offset;
    int notSalt = ~salt;
    // The bitwise terms cancel the salt, and the route equals selector + offset. build passes
    // 1631902538 and -1631902537, giving 1, and launchReport passes -157164339 and 157164341,
    // giving 2. The identity hash or timestamp callers pass as the salt never changes which branch
    // runs.
    int route = selector * 866 + offset * -864 + (~(~selector | notSalt) | notOffset) * -865 + ~(salt | selector) * 865 + (~(selector | notSalt) | ~(notOffset | notSalt)) * 865;
    // kind starts at 0, and the first type case leaves it there on a match. A match in that case
    // therefore reaches bindCyberAlert, just like kind 4 from the fifth case.
    int kind = 0;
    if (route != 1) {
      if (route != 2) {
        // Route 3 comes from clickLaunchWithTitleA (1654414031 - 1654414028) and runs
        // invokeLaunchWithTitleA. Every other value other than 1 and 2, such as 0 from
        // clickLaunchSeeSomething, runs invokeLaunchSeeSomething.
        return route != 3 ? invokeLaunchSeeSomething(args) : invokeLaunchWithTitleA(args);
      }
      // Route 2 starts the report screen directly. args must hold the builder at index 0 and an
      // AlertDetailsActivity at index 1, or these casts throw ClassCastException before anything
      // is launched.
      AlertDetailsBuilder builder = (ExperianAlertBuilder) args[0];
      Context context = (AlertDetailsActivity) args[1];
      int zero = 2 % 2;
      int next = flowState + 77;
      flowToggle = next % 128;
      int parity = next % 2;
      Intent intent;
      // Enrolled users get createIntentWithExtra, which also carries the builder's title. Everyone
      // else gets createIntent with only the decoded label and tag. Either way the intent is
      // started from the passed context below.
      if (builder.isEnrolled) {
        int step = flowToggle + 35;
        flowState = step % 128;
        int stepParity = step % 2;
        // The label's offset, length and key come from platform calls mixed with constants and go
        // into decodeStream. The decoded label is interned before it is handed to the intent
        // factory.
        int labelOffset = 72 - TextUtils.lastIndexOf("", '0', 0);
        int labelLength = 57 - TextUtils.lastIndexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char labelKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeStream(labelOffset, labelLength, labelKey, decoded);
        String label = ((String) decoded[0]).intern();
        int tagOffset = View.resolveSizeAndState(0, 0, 0);
        int tagLength = 20 - TextUtils.getCapsMode("", 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        char tagKey = (char) (37092 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] decodedTag = new Object[1];
        decodeStream(tagOffset, tagLength, tagKey, decodedTag);
        intent = SeeSomethingWrongActivity.createIntentWithExtra(context, label, ((String) decodedTag[0]).intern(),
            builder.title);
      } else {
        // In the non-enrolled branch the label comes from decodeTable instead, while the tag is
        // still built by decodeStream, as in the enrolled branch.
        int labelLength = 47 - Drawable.resolveOpacity(0, 0);
        byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 76);
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(labelLength, shift, input, decoded);
        String label = ((String) decoded[0]).intern();
        int tagOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
        int tagLength = Color.argb(0, 0, 0, 0) + 20;
        char tagKey = (char) ((android.os.Process.myPid() >> 22) + 37092);
        Object[] decodedTag = new Object[1];
        decodeStream(tagOffset, tagLength, tagKey, decodedTag);
        intent = SeeSomethingWrongActivity.createIntent(context, label, ((String) decodedTag[0]).intern());
        int step = flowToggle + 65;
        flowState = step % 128;
        int stepParity = step % 2;
      }
      context.startActivity(intent);
    } else {
      // Route 1 performs the full build of the details screen for the builder passed at index 0.
      ExperianAlertBuilder builder = (ExperianAlertBuilder) args[0];
      AlertDetailsActivity activity = (AlertDetailsActivity) args[1];
      int zero = 2 % 2;
      // The parent build runs first. It goes through superBuild because this static method has no
      // super to call.
      builder.superBuild(activity);
      // fallbackName and callbackName must be set here, before the binders and setClickHandler
      // read them. setClickHandler switches on fallbackName, and bindCyberAlert and
      // bindFinancialAlert switch on callbackName.
      builder.fallbackName = builder.alert.getType();
      builder.callbackName = builder.alert.getCategory();
      // Default tag list. bindIdentityAlert and bindCyberAlert overwrite tags with their own
      // arrays, while bindFinancialAlert leaves this one in place.
      builder.tags = activity.getResources().getStringArray(R.array.MediaBrowserCompatSearchCallback);
      String type = builder.alert.getType();
      // If the alert's type is null, this call throws NullPointerException before any case is
      // compared.
      type.hashCode();
      // The hash only selects a candidate case. Each case decodes its expected text and confirms
      // it with equals, so a different string with the same hash sets kind to -1 rather than
      // binding the wrong layout.
      switch (type.hashCode()) {
        case -2065961337: {
          int textOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 317;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int textLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17;
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          char textKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
          Object[] decoded = new Object[1];
          decodeStream(textOffset, textLength, textKey, decoded);
          if (type.equals(((String) decoded[0]).intern())) {
            int next = flowState + 55;
            flowToggle = next % 128;
            int parity = next % 2;
            break;
          }
          kind = -1;
          break;
        }
        case -1890732938: {
          int textOffset = TextUtils.indexOf("", '0') + 306;
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          int textLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11;
          char textKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
          Object[] decoded = new Object[1];
          decodeStream(textOffset, textLength, textKey, decoded);
          if (type.equals(((String) decoded[0]).intern())) {
            kind = 1;
            break;
          }
          kind = -1;
          break;
        }
        case -1146754863: {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int textLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16;
          byte shift = (byte) (55 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
          char[] input = {};
          Object[] decoded = new Object[1];
          decodeTable(textLength, shift, input, decoded);
          if (type.equals(((String) decoded[0]).intern())) {
            int next = flowToggle + 11;
            flowState = next % 128;
            int parity = next % 2;
            kind = 2;
            break;
          }
          kind = -1;
          break;
        }
        case -709106625: {
          int textLength = TextUtils.getTrimmedLength("") + 16;
          byte shift = (byte) (7 - Color.red(0));
          char[] input = {};
          Object[] decoded = new Object[1];
          decodeTable(textLength, shift, input, decoded);
          if (type.equals(((String) decoded[0]).intern())) {
            int next = flowToggle + 123;
            flowState = next % 128;
            int parity = next % 2;
            kind = 3;
            break;
          }
          kind = -1;
          break;
        }
        case 1857516937: {
          int textOffset = 288 - TextUtils.indexOf("", '0', 0, 0);
          int textLength = TextUtils.indexOf("", '0', 0, 0) + 17;
          char textKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7632);
          Object[] decoded = new Object[1];
          decodeStream(textOffset, textLength, textKey, decoded);
          if (type.equals(((String) decoded[0]).intern())) {
            int next = flowState + 11;
            flowToggle = next % 128;
            int parity = next % 2;
            kind = 4;
            break;
          }
          kind = -1;
          break;
        }
        default: {
          int next = flowToggle + 69;
          flowState = next % 128;
          if (next % 2 != 0) {
            int half = 5 / 2;
          }
          kind = -1;
          break;
        }
      }
      // Mapping: kind 0 or 4 binds the cyber layout, 1 the financial layout, and 2 or 3 the
      // identity layout. With kind -1 no binder runs, but the rater, click handler and fallback
      // tag below are still set.
      if (kind != 0) {
        if (kind == 1) {
          builder.bindFinancialAlert(activity, builder.alert);
        } else if (kind == 2 || kind == 3) {
          builder.bindIdentityAlert(activity, builder.alert);
        } else if (kind == 4) {
          builder.bindCyberAlert(activity, builder.alert);
        }
      } else {
        builder.bindCyberAlert(activity, builder.alert);
      }
      // The rater and click handler run after the binder for every kind. setClickHandler sees the
      // fields the binder has just written.
      builder.bindRater(activity);
      builder.setClickHandler(activity);
      int summaryRes = R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda13;
      // The fallback tag is a formatted resource string filled with the value returned by
      // resolveFeatureKey.
      builder.fallbackTag = activity.getString(2132020095, builder.resolveFeatureKey());
    }
    return null;
  }

  /**
   * Stores the alert only. Nothing is read from it until build routes into dispatch.
   */
  ExperianAlertBuilder(ExperianAlert alert) {
    this.alert = alert;
  }

  /**
   * Lays out an identity alert: four cards with fixed icons and titles, then a title, rows and
   * subtitles chosen by which of the name and address display values are present, then the
   * date-found row and the identity tag array.
   */
  private void bindIdentityAlert(AlertDetailsActivity activity, ExperianAlert alert) {
    int zero = 2 % 2;
    // position records which layout was bound: bindFinancialAlert sets 0, bindCyberAlert 1 and
    // this method 2.
    position = 2;
    activity.setTitle(R.string.SafeCloseImageReaderProxyExternalSyntheticLambda0);
    Object[] textArgs = new Object[1];
    Object[] iconArgs = new Object[1];
    // All four cards are inflated from the same layout resource. The AlertDetailCard.dispatch
    // calls with -804409971 and 804409971 yield the icon view, as the cast and setImageResource
    // show. Those with -1155398174 and 1155398176 yield the title TextView.
    AlertDetailCard card = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    // The same card is placed in both one-element argument arrays, one array for each of the two
    // dispatch calls.
    iconArgs[0] = card;
    textArgs[0] = card;
    ((AppCompatImageView) AlertDetailCard.dispatch(iconArgs, -804409971, 804409971, System.identityHashCode(card))).setImageResource(R.drawable.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28);
    ((TextView) AlertDetailCard.dispatch(textArgs, -1155398174, 1155398176, System.identityHashCode(card))).setText(R.string.ProcessingNode);
    card.addRow(R.string.SurfaceOutputEvent, R.string.SingleCloseImageProxy);
    Object[] secondTextArgs = new Object[1];
    Object[] secondIconArgs = new Object[1];
    AlertDetailCard secondCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    secondIconArgs[0] = secondCard;
    secondTextArgs[0] = secondCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(secondIconArgs, -804409971, 804409971, System.identityHashCode(secondCard))).setImageResource(R.drawable.write);
    ((TextView) AlertDetailCard.dispatch(secondTextArgs, -1155398174, 1155398176, System.identityHashCode(secondCard))).setText(R.string.AppCompatSpinnerDialogPopup);
    Object[] thirdTextArgs = new Object[1];
    Object[] thirdIconArgs = new Object[1];
    AlertDetailCard thirdCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    thirdIconArgs[0] = thirdCard;
    thirdTextArgs[0] = thirdCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(thirdIconArgs, -804409971, 804409971, System.identityHashCode(thirdCard))).setImageResource(R.drawable.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4);
    ((TextView) AlertDetailCard.dispatch(thirdTextArgs, -1155398174, 1155398176, System.identityHashCode(thirdCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda1);
    Object[] fourthTextArgs = new Object[1];
    Object[] fourthIconArgs = new Object[1];
    AlertDetailCard fourthCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    fourthIconArgs[0] = fourthCard;
    fourthTextArgs[0] = fourthCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(fourthIconArgs, -804409971, 804409971, System.identityHashCode(fourthCard))).setImageResource(R.drawable.r8lambdaxTL2e_8xZHyLBqzsfEVlyFwLP0);
    ((TextView) AlertDetailCard.dispatch(fourthTextArgs, -1155398174, 1155398176, System.identityHashCode(fourthCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda3);
    // The fourth card's subtitle is set here for every identity alert. The three blocks below only
    // change the first three cards.
    fourthCard.getSubtitleView().setText(R.string.SessionConfig);
    // The three blocks below are mutually exclusive: both name and address, name only, or address
    // only. When both values are empty, none of them runs, and no title view text or
    // first-to-third card subtitles are set by this method.
    if (!TextUtils.isEmpty(alert.getNameDisplay())) {
      int next = flowToggle + 63;
      flowState = next % 128;
      if (next % 2 != 0) {
        TextUtils.isEmpty(alert.getAddressDisplay());
        ((Object) null).hashCode();
        throw null;
      }
      if (!TextUtils.isEmpty(alert.getAddressDisplay())) {
        activity.titleView.setText(R.string.EdgeToEdge);
        // Both values present: the name goes through addRow and the address through showDetails.
        // Each is labelled with a string from the activity's resources.
        addRow(activity, activity.getString(R.string.ApiCompat), alert.getNameDisplay());
        showDetails(activity, activity.getString(R.string.MediaBrowserCompatApi23ItemCallbackProxy), alert.getAddressDisplay());
        card.getSubtitleView().setText(R.string.RetryPolicyExternalSyntheticLambda0);
        secondCard.getSubtitleView().setText(R.string.RetryPolicyBuilder);
        TextView view = thirdCard.getSubtitleView();
        int templateRes = R.string.SessionConfigWhenMappings;
        // The third card's subtitle fills one shared template resource with a string that differs
        // per case. All three cases use the same template with a different argument.
        view.setText(activity.getString(2132020926, activity.getString(R.string.ApiCompatApi26Impl)));
      }
    }
    // Name present and address empty: only the name row is added, along with the name-only title
    // and subtitles.
    if (!TextUtils.isEmpty(alert.getNameDisplay())) {
      int next = flowState + 59;
      flowToggle = next % 128;
      if (next % 2 == 0) {
        TextUtils.isEmpty(alert.getAddressDisplay());
        ((Object) null).hashCode();
        throw null;
      }
      if (TextUtils.isEmpty(alert.getAddressDisplay())) {
        activity.titleView.setText(R.string.EdgeToEdgeApi29);
        addRow(activity, activity.getString(R.string.ApiCompat), alert.getNameDisplay());
        card.getSubtitleView().setText(R.string.SessionConfigExternalSyntheticLambda0);
        secondCard.getSubtitleView().setText(R.string.SafeCloseImageReaderProxyExternalSyntheticLambda1);
        TextView view = thirdCard.getSubtitleView();
        int templateRes = R.string.SessionConfigWhenMappings;
        view.setText(activity.getString(2132020926, activity.getString(R.string.CameraCaptureSessionCompatCameraCaptureSessionCompatImpl)));
        int step = flowToggle + 13;
        flowState = step % 128;
        int parity = step % 2;
      }
    }
    // Address present and name empty: only the address details are shown, with their own title and
    // subtitles.
    if (!TextUtils.isEmpty(alert.getAddressDisplay()) && TextUtils.isEmpty(alert.getNameDisplay())) {
      activity.titleView.setText(R.string.ComponentDialogExternalSyntheticLambda0);
      showDetails(activity, activity.getString(R.string.MediaBrowserCompatApi23ItemCallbackProxy), alert.getAddressDisplay());
      card.getSubtitleView().setText(R.string.RetryPolicyRetryConfig);
      secondCard.getSubtitleView().setText(R.string.RetryPolicyExecutionState);
      TextView view = thirdCard.getSubtitleView();
      int templateRes = R.string.SessionConfigWhenMappings;
      view.setText(activity.getString(2132020926, activity.getString(R.string.MediaDescriptionCompat)));
    }
    // The date-found row and the identity tag array are added for every identity alert, whatever
    // the name and address state.
    addRow(activity, activity.getString(R.string.WindowDecorActionBarActionModeImpl), alert.getDateFoundDisplay());
    tags = activity.getResources().getStringArray(R.array.MediaBrowserCompatItemReceiver);
  }

  // Decodes a string from the encoded character table with a keyed stream.
  private static void decodeStream(int offset, int length, char key, Object[] result) {
    // Works in two passes. The first turns each source character into a long through two
    // reflective helpers and records it. The second narrows each long to a char and stores the
    // string in result[0]. Any Throwable from either pass, checked or not, leaves through rethrow.
    try {
      int zero = 2 % 2;
      // state.index is the cursor for both loops. Inside the loop bodies it is never assigned
      // directly, so each pass ends only because the third reflective call, which receives the
      // state, moves it forward.
      StreamCipherState state = new StreamCipherState();
      long[] decoded = new long[length];
      state.index = 0;
      while (state.index < length) {
        int next = decodeState + 57;
        decodeToggle = next % 128;
        int parity = next % 2;
        int position = state.index;
        // Reads encodedChars at offset + position. An offset or length that runs past the table
        // throws ArrayIndexOutOfBoundsException, which is then rethrown to the caller.
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] callArgs = {(int) encoded};
          // Each reflective helper is first looked up by a numeric id. Only when that lookup
          // returns null is the method resolved from the lookup arguments and the name built by
          // decodeMethodName.
          Object method = MethodCache.get(660603269);
          if (method == null) {
            int lookupOffset = TextUtils.getOffsetAfter("", 0) + 30;
            int lookupLength = MotionEvent.axisFromString("") + 772;
            char lookupKey = (char) (TextUtils.indexOf("", '0', 0) + 38419);
            byte seed = (byte) -1;
            method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, -1012313643, false,
                decodeMethodName((byte) 26, seed, (byte) (seed + 1)), new Class[]{int.class});
          }
          // The helper is static, so the receiver is null. The boxed Long result is unboxed here,
          // which throws NullPointerException if the helper returns null.
          mixed = (Long) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
          // getCause unwraps it so callers see the original, and an exception without a cause is
          // rethrown unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long index = position;
        long keyValue = encodedKey;
        long value;
        try {
          // Argument order is the first step's value, the character index, encodedKey and the
          // caller's key. This matches the parameter types long, long, long and int given to
          // resolve.
          Object[] callArgs = new Object[4];
          callArgs[3] = (int) key;
          callArgs[2] = keyValue;
          callArgs[1] = index;
          callArgs[0] = mixed;
          Object method = MethodCache.get(-2045371220);
          if (method == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = MethodCache.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 32,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 192,
                (char) (65160 - KeyEvent.getDeadChar(0, 0)), 1658801404, false, "",
                new Class[]{long.class, long.class, long.class, int.class});
          }
          value = (Long) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // decoded keeps the full long value. Narrowing to char happens only in the second pass.
        decoded[position] = value;
        try {
          // The state fills both parameter slots. In this loop, this call is the only step that
          // can move state.index.
          Object[] callArgs = {state, state};
          Object method = MethodCache.get(-1967682321);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lookupOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
            int lookupLength = 2182 - (byte) KeyEvent.getModifierMetaStateMask();
            char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 32850);
            byte seed = (byte) 0;
            byte seedLow = (byte) (seed - 1);
            method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                decodeMethodName(seed, seedLow, (byte) (seedLow + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int step = decodeToggle + 39;
        decodeState = step % 128;
        int stepParity = step % 2;
      }
      // Second pass: each char keeps only the low 16 bits of its long, so 0x12345 becomes 0x2345.
      // The same advancing helper moves the cursor.
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < length) {
        chars[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] callArgs = {state, state};
          Object method = MethodCache.get(-1967682321);
          if (method == null) {
            int lookupOffset = 17 - View.resolveSizeAndState(0, 0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int lookupLength = 2184 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char lookupKey = (char) (32849 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            byte seed = (byte) 0;
            byte seedLow = (byte) (seed - 1);
            method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                decodeMethodName(seed, seedLow, (byte) (seedLow + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The result goes into result[0] rather than a return value. Every caller casts it to String
      // and interns it.
      result[0] = new String(chars);
    } catch (Throwable thrown) {
      // rethrow never returns normally. The throw keyword only tells the compiler that this path
      // ends.
      throw rethrow(thrown);
    }
  }

  /**
   * Lays out a cyber alert: an optional detail section, four cards, then a title, rows and card
   * texts chosen from the category, and finally the date row, tags, title and summary text for
   * every category.
   */
  private void bindCyberAlert(AlertDetailsActivity activity, ExperianAlert alert) {
    int zero = 2 % 2;
    int next = flowState + 85;
    flowToggle = next % 128;
    int kind;
    // Both parity branches set the same position and activity title. The block exits early when
    // getDetails is null, so a null list skips addDetailRows without a NullPointerException, and
    // an empty list is skipped by the isEmpty check.
    detailsBlock: {
      if (next % 2 == 0) {
        position = 1;
        activity.setTitle(R.string.TwilightManagerTwilightState);
        if (alert.getDetails() == null) {
          kind = 0;
          break detailsBlock;
        }
        kind = 0;
      } else {
        position = 1;
        activity.setTitle(R.string.TwilightManagerTwilightState);
        if (alert.getDetails() == null) {
          kind = 1;
          break detailsBlock;
        }
        kind = 1;
      }
      if (!alert.getDetails().isEmpty()) {
        int step = flowToggle + 31;
        flowState = step % 128;
        int parity = step % 2;
        addDetailRows(activity, alert.getDetails());
      }
    }
    Object[] textArgs = new Object[1];
    Object[] iconArgs = new Object[1];
    AlertDetailCard card = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    iconArgs[0] = card;
    textArgs[0] = card;
    ((AppCompatImageView) AlertDetailCard.dispatch(iconArgs, -804409971, 804409971, System.identityHashCode(card))).setImageResource(R.drawable.r8lambdaxTL2e_8xZHyLBqzsfEVlyFwLP0);
    ((TextView) AlertDetailCard.dispatch(textArgs, -1155398174, 1155398176, System.identityHashCode(card))).setText(R.string.ProcessingNodeExternalSyntheticLambda3);
    Object[] secondTextArgs = new Object[1];
    Object[] secondIconArgs = new Object[1];
    AlertDetailCard secondCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    secondIconArgs[0] = secondCard;
    secondTextArgs[0] = secondCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(secondIconArgs, -804409971, 804409971, System.identityHashCode(secondCard))).setImageResource(R.drawable.r8lambdaibk6u1HK7J3AWKL_Wn934v2UVI8);
    ((TextView) AlertDetailCard.dispatch(secondTextArgs, -1155398174, 1155398176, System.identityHashCode(secondCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda0);
    secondCard.getSubtitleView().setText(activity.getString(R.string.ProcessingInput2Packet));
    secondCard.addRow(R.string.WindowDecorActionBar1, R.string.WindowDecorActionBar);
    Object[] thirdTextArgs = new Object[1];
    Object[] thirdIconArgs = new Object[1];
    AlertDetailCard thirdCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    thirdIconArgs[0] = thirdCard;
    thirdTextArgs[0] = thirdCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(thirdIconArgs, -804409971, 804409971, System.identityHashCode(thirdCard))).setImageResource(R.drawable.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28);
    ((TextView) AlertDetailCard.dispatch(thirdTextArgs, -1155398174, 1155398176, System.identityHashCode(thirdCard))).setText(R.string.AppCompatSpinnerDialogPopup);
    Object[] fourthTextArgs = new Object[1];
    Object[] fourthIconArgs = new Object[1];
    AlertDetailCard fourthCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    fourthIconArgs[0] = fourthCard;
    fourthTextArgs[0] = fourthCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(fourthIconArgs, -804409971, 804409971, System.identityHashCode(fourthCard))).setImageResource(R.drawable.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4);
    ((TextView) AlertDetailCard.dispatch(fourthTextArgs, -1155398174, 1155398176, System.identityHashCode(fourthCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda1);
    // The category comes from callbackName, which dispatch sets from the alert before calling this
    // binder. A null value throws NullPointerException at the hashCode call.
    String currentCategory = callbackName;
    currentCategory.hashCode();
    int categoryHash = currentCategory.hashCode();
    // The hash comparisons pick a candidate category, and equals against the decoded text confirms
    // it. A hash that none of the three cases expects sets kind to -1, and no category rows are
    // added.
    if (categoryHash != -1993425254) {
      if (categoryHash != -139373272) {
        if (categoryHash == 764140643) {
          int textLength = Color.rgb(0, 0, 0) + 16777232;
          byte shift = (byte) (110 - (ViewConfiguration.getEdgeSlop() >> 16));
          char[] input = {};
          Object[] decoded = new Object[1];
          decodeTable(textLength, shift, input, decoded);
          if (currentCategory.equals(((String) decoded[0]).intern())) {
            int step = flowToggle + 89;
            flowState = step % 128;
            if (step % 2 != 0) {
              kind = 3;
            } else {
              kind = 2;
            }
          } else {
            kind = -1;
          }
        } else {
          kind = -1;
        }
      } else {
        int textOffset = 263 - (ViewConfiguration.getTouchSlop() >> 8);
        int textLength = (android.os.Process.myTid() >> 22) + 14;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char textKey = (char) (60228 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        // On a match this case does not assign kind, so it keeps the value set in the details
        // block above.
        if (!currentCategory.equals(((String) decoded[0]).intern())) {
          kind = -1;
        }
      }
    } else {
      int textLength = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
      byte shift = (byte) (ExpandableListView.getPackedPositionType(0L) + 29);
      char[] input = {};
      Object[] decoded = new Object[1];
      decodeTable(textLength, shift, input, decoded);
      if (currentCategory.equals(((String) decoded[0]).intern())) {
        int step = flowToggle + 31;
        flowState = step % 128;
        int parity = step % 2;
        kind = 0;
      } else {
        kind = -1;
      }
    }
    // kind 0 adds only the subtitle row. kind 1 adds breached site, subtitle and password rows.
    // kind 2 adds those three after an extra subtitle row under its own label. Cards three and
    // four get the same subtitles for kinds 1 and 2, and different ones for kind 0.
    if (kind != 0) {
      if (kind != 1) {
        if (kind == 2) {
          activity.titleView.setText(activity.getString(R.string.LocalOnBackPressedDispatcherOwnerLocalOnBackPressedDispatcherOwner1));
          addRow(activity, activity.getString(R.string.SafeCloseImageReaderProxy), alert.getSubtitle());
          addRow(activity, activity.getString(R.string.setEnabledChangedCallbackactivity_release), alert.getBreachedSite());
          addRow(activity, activity.getString(R.string.CascadingMenuPopupCascadingMenuInfo), alert.getSubtitle());
          // The password row shows one of two fixed strings, depending on whether a password is
          // present. This method puts no password value into any view.
          addRow(activity, activity.getString(R.string.PreviewStretchWhenVideoCaptureIsBoundQuirk),
              activity.getString(alert.getPassword() != null ? R.string.setHideOnContentScrollEnabled
              : R.string.CameraManagerCompatBaseImpl));
          TextView view = card.getSubtitleView();
          int templateRes = R.string.ToolbarActionBar2;
          float scrollFriction = ViewConfiguration.getScrollFriction();
          int textOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 276;
          int textLength = ExpandableListView.getPackedPositionChild(0L) + 13;
          char textKey = (char) (TextUtils.getOffsetAfter("", 0) + 35166);
          Object[] formatArgs = new Object[1];
          Object[] decoded = new Object[1];
          decodeStream(textOffset, textLength, textKey, decoded);
          formatArgs[0] = ((String) decoded[0]).intern();
          // The first card's subtitle fills one shared template with a decoded string. Kind 2
          // decodes its argument with decodeStream, and kinds 0 and 1 use decodeTable, each with
          // its own inputs.
          view.setText(activity.getString(2132017859, formatArgs));
          thirdCard.getSubtitleView().setText(R.string.LocaleOverlayHelper);
          fourthCard.getSubtitleView().setText(R.string.ToolbarActionBarActionMenuPresenterCallback);
        }
      } else {
        activity.titleView.setText(R.string.OnBackInstance);
        addRow(activity, activity.getString(R.string.setEnabledChangedCallbackactivity_release), alert.getBreachedSite());
        addRow(activity, activity.getString(R.string.CascadingMenuPopupCascadingMenuInfo), alert.getSubtitle());
        addRow(activity, activity.getString(R.string.PreviewStretchWhenVideoCaptureIsBoundQuirk),
            activity.getString(alert.getPassword() != null ? R.string.setHideOnContentScrollEnabled
            : R.string.CameraManagerCompatBaseImpl));
        TextView view = card.getSubtitleView();
        int templateRes = R.string.ToolbarActionBar2;
        int textLength = 4 - android.os.Process.getGidForName("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte shift = (byte) (40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        char[] input = {};
        Object[] formatArgs = new Object[1];
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        formatArgs[0] = ((String) decoded[0]).intern();
        view.setText(activity.getString(2132017859, formatArgs));
        thirdCard.getSubtitleView().setText(R.string.LocaleOverlayHelper);
        fourthCard.getSubtitleView().setText(R.string.ToolbarActionBarActionMenuPresenterCallback);
        int step = flowState + 55;
        flowToggle = step % 128;
        if (step % 2 == 0) {
          int remainder = 5 % 2;
        }
      }
    } else {
      activity.titleView.setText(R.string.OnBackInstancejob1);
      addRow(activity, activity.getString(R.string.SafeCloseImageReaderProxy), alert.getSubtitle());
      TextView view = card.getSubtitleView();
      int templateRes = R.string.ToolbarActionBar2;
      int textLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
      byte shift = (byte) (85 - (android.os.Process.myTid() >> 22));
      char[] input = {};
      Object[] formatArgs = new Object[1];
      Object[] decoded = new Object[1];
      decodeTable(textLength, shift, input, decoded);
      formatArgs[0] = ((String) decoded[0]).intern();
      view.setText(activity.getString(2132017859, formatArgs));
      thirdCard.getSubtitleView().setText(R.string.ToolbarActionBar1);
      fourthCard.getSubtitleView().setText(R.string.ToolbarActionBarMenuBuilderCallback);
    }
    // These four steps run for every category, matched or not. The title stored here is the one
    // that later launch methods pass as the extra.
    addRow(activity, activity.getString(R.string.TwilightManager), alert.getDateFoundDisplay());
    tags = activity.getResources().getStringArray(R.array.MediaBrowserCompatMediaItem);
    title = activity.getString(R.string.ActionBarOverlayLayout);
    activity.summaryView.setText(title);
  }

  /**
   * Lays out a financial alert: the alert's own title, a vector icon, three cards, rows and
   * third-card contents chosen from the category, then a first-card row and a fourth card added
   * for every category.
   */
  private void bindFinancialAlert(AlertDetailsActivity activity, ExperianAlert alert) {
    int zero = 2 % 2;
    position = 0;
    activity.setTitle(R.string.getResources);
    activity.titleView.setText(alert.getTitle());
    ImageView iconView = activity.imageView;
    // The array only carries the resources, drawable id and theme into the create call below.
    Object[] drawableArgs = new Object[3];
    drawableArgs[0] = activity.getResources();
    int iconRes = R.drawable.ICustomTabsCallback_Parcel;
    drawableArgs[1] = iconRes;
    drawableArgs[2] = null;
    // VectorDrawableCompat.create gets a null theme, so attributes are resolved without a theme.
    // DrawableCompat.wrap returns a drawable that supports tinting on all platform versions.
    iconView.setImageDrawable(DrawableCompat.wrap(VectorDrawableCompat.create((android.content.res.Resources) drawableArgs[0],
        (Integer) drawableArgs[1], (android.content.res.Resources.Theme) drawableArgs[2])));
    Object[] textArgs = new Object[1];
    Object[] iconArgs = new Object[1];
    AlertDetailCard card = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    iconArgs[0] = card;
    textArgs[0] = card;
    ((AppCompatImageView) AlertDetailCard.dispatch(iconArgs, -804409971, 804409971, System.identityHashCode(card))).setImageResource(R.drawable.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28);
    ((TextView) AlertDetailCard.dispatch(textArgs, -1155398174, 1155398176, System.identityHashCode(card))).setText(R.string.ProcessingNode);
    Object[] secondTextArgs = new Object[1];
    Object[] secondIconArgs = new Object[1];
    AlertDetailCard secondCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    secondIconArgs[0] = secondCard;
    secondTextArgs[0] = secondCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(secondIconArgs, -804409971, 804409971, System.identityHashCode(secondCard))).setImageResource(R.drawable.write);
    ((TextView) AlertDetailCard.dispatch(secondTextArgs, -1155398174, 1155398176, System.identityHashCode(secondCard))).setText(R.string.AppCompatSpinnerDialogPopup);
    Object[] thirdTextArgs = new Object[1];
    Object[] thirdIconArgs = new Object[1];
    AlertDetailCard thirdCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    thirdIconArgs[0] = thirdCard;
    thirdTextArgs[0] = thirdCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(thirdIconArgs, -804409971, 804409971, System.identityHashCode(thirdCard))).setImageResource(R.drawable.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4);
    ((TextView) AlertDetailCard.dispatch(thirdTextArgs, -1155398174, 1155398176, System.identityHashCode(thirdCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda1);
    String currentCategory = callbackName;
    currentCategory.hashCode();
    int kind;
    // Four category cases. Kinds 0 and 3 add subtitle, date and amount rows. Kinds 1 and 2 add
    // only subtitle and date rows, with different labels. Any other category adds none of these
    // rows and none of the third card's text, address or URL rows.
    switch (currentCategory.hashCode()) {
      case -698423463: {
        int textLength = 13 - TextUtils.indexOf("", '0');
        byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 32);
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        if (currentCategory.equals(((String) decoded[0]).intern())) {
          int next = flowState + 73;
          flowToggle = next % 128;
          int parity = next % 2;
          kind = 0;
          break;
        }
        kind = -1;
        break;
      }
      case 82363046: {
        int textLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte shift = (byte) (70 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        if (currentCategory.equals(((String) decoded[0]).intern())) {
          kind = 1;
          break;
        }
        kind = -1;
        break;
      }
      case 1244250892: {
        int textOffset = 248 - TextUtils.indexOf("", "");
        int textLength = 14 - ImageFormat.getBitsPerPixel(0);
        char textKey = (char) (36177 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        if (!currentCategory.equals(((String) decoded[0]).intern())) {
          kind = -1;
          break;
        }
        kind = 2;
        break;
      }
      case 1983358300: {
        int textLength = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte shift = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 124);
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        if (currentCategory.equals(((String) decoded[0]).intern())) {
          kind = 3;
          break;
        }
        kind = -1;
        break;
      }
      default: {
        int next = flowToggle + 1;
        flowState = next % 128;
        int parity = next % 2;
        kind = -1;
        break;
      }
    }
    int step;
    if (kind != 0) {
      if (kind != 1) {
        if (kind != 2) {
          if (kind == 3) {
            addRow(activity, activity.getString(R.string.AutoValue_ResolutionInfo_ResolutionInfoInternalBuilder), alert.getSubtitle());
            addRow(activity, activity.getString(R.string.CameraControlOperationCanceledException), alert.getDateDisplay());
            addRow(activity, activity.getString(R.string.MediaMetadataCompat1), String.valueOf(alert.getAmount()));
            card.getSubtitleView().setText(R.string.onDestroy);
            secondCard.getSubtitleView().setText(R.string.onCreateSupportNavigateUpTaskStack);
            thirdCard.getSubtitleView().setText(R.string.onContentChanged);
            thirdCard.addTextRow(alert.getSubtitle());
            // The third card and the address are passed to AlertDetailCard.dispatch with selectors
            // 1941344061 and -1941344060. Every matched kind makes the same call, between the text
            // row and the URL row.
            AlertDetailCard.dispatch(new Object[]{thirdCard, alert.getAddressDisplay()}, 1941344061, -1941344060,
                System.identityHashCode(thirdCard));
            thirdCard.addUrlRow(alert.getPhone());
          }
        } else {
          addRow(activity, activity.getString(R.string.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk), alert.getSubtitle());
          addRow(activity, activity.getString(R.string.CameraControlOperationCanceledException), alert.getDateDisplay());
          card.getSubtitleView().setText(R.string.AppCompatActivity1);
          secondCard.getSubtitleView().setText(R.string.setTheme);
          thirdCard.getSubtitleView().setText(R.string.setSupportProgressBarVisibility);
          thirdCard.addTextRow(alert.getSubtitle());
          AlertDetailCard.dispatch(new Object[]{thirdCard, alert.getAddressDisplay()}, 1941344061, -1941344060,
              System.identityHashCode(thirdCard));
          thirdCard.addUrlRow(alert.getPhone());
        }
      } else {
        addRow(activity, activity.getString(R.string.CameraCoordinator), alert.getSubtitle());
        addRow(activity, activity.getString(R.string.MediaControllerCompatMediaControllerImplApi21), alert.getDateDisplay());
        card.getSubtitleView().setText(R.string.AppCompatDelegateThreadPerTaskExecutor);
        secondCard.getSubtitleView().setText(R.string.AppCompatCallback);
        thirdCard.getSubtitleView().setText(R.string.AppCompatDelegateApi24Impl);
        thirdCard.addTextRow(alert.getSubtitle());
        AlertDetailCard.dispatch(new Object[]{thirdCard, alert.getAddressDisplay()}, 1941344061, -1941344060,
            System.identityHashCode(thirdCard));
        thirdCard.addUrlRow(alert.getPhone());
        step = flowState + 13;
        flowToggle = step % 128;
        int parity = step % 2;
      }
    } else {
      addRow(activity, activity.getString(R.string.AutoValue_ResolutionInfo_ResolutionInfoInternalBuilder), alert.getSubtitle());
      addRow(activity, activity.getString(R.string.CameraControlOperationCanceledException), alert.getDateDisplay());
      addRow(activity, activity.getString(R.string.MediaMetadataCompat1), String.valueOf(alert.getAmount()));
      card.getSubtitleView().setText(R.string.invalidateOptionsMenu);
      secondCard.getSubtitleView().setText(R.string.getSupportActionBar);
      thirdCard.getSubtitleView().setText(R.string.onContentChanged);
      thirdCard.addTextRow(alert.getSubtitle());
      AlertDetailCard.dispatch(new Object[]{thirdCard, alert.getAddressDisplay()}, 1941344061, -1941344060,
          System.identityHashCode(thirdCard));
      thirdCard.addUrlRow(alert.getPhone());
      step = flowState + 41;
      flowToggle = step % 128;
      int parity = step % 2;
    }
    // These steps run for every category, matched or not. bindTitleView on the third card comes
    // after any rows the category added to it.
    card.addRow(R.string.AutoValue_TakePictureManager_CaptureError, 0);
    thirdCard.bindTitleView();
    Object[] fourthTextArgs = new Object[1];
    Object[] fourthIconArgs = new Object[1];
    // The fourth card is inflated only after the category rows. The identity and cyber binders
    // inflate all four cards before their conditional steps.
    AlertDetailCard fourthCard = (AlertDetailCard) inflateRow(activity, R.layout.MediaControllerCompatCallbackMessageHandler);
    fourthIconArgs[0] = fourthCard;
    fourthTextArgs[0] = fourthCard;
    ((AppCompatImageView) AlertDetailCard.dispatch(fourthIconArgs, -804409971, 804409971, System.identityHashCode(fourthCard))).setImageResource(R.drawable.r8lambdaxTL2e_8xZHyLBqzsfEVlyFwLP0);
    ((TextView) AlertDetailCard.dispatch(fourthTextArgs, -1155398174, 1155398176, System.identityHashCode(fourthCard))).setText(R.string.ProcessingNodeExternalSyntheticLambda3);
    fourthCard.addRow(R.string.onMenuOpened, R.string.AutoValue_ProcessingNode_In);
    fourthCard.getSubtitleView().setText(R.string.AppCompatDelegateImplApi26Impl);
  }

  // Decodes a string with a two-character table cipher.
  private static void decodeTable(int count, byte shift, char[] input, Object[] result) {
    // Decodes characters in pairs on a grid of the given width, where a character's place is row *
    // width + column; with width 5, row 2 and column 3 is index 13. Identical pairs and an odd
    // last character are only shifted back by shift. Every output char is then XORed with 0x359a,
    // and the string goes to result[0].
    try {
      int zero = 2 % 2;
      GridCipherState state = new GridCipherState();
      // The alphabet is translated character by character into a fresh array held in the local
      // variable, so cipherAlphabet itself is left unchanged. A null table skips this step.
      char[] alphabet = cipherAlphabet;
      if (alphabet != null) {
        int alphabetLength = alphabet.length;
        char[] translated = new char[alphabetLength];
        int index = 0;
        while (index < alphabetLength) {
          int next = decodeState + 61;
          decodeToggle = next % 128;
          if (next % 2 == 0) {
            char encoded = alphabet[index];
            char plain;
            try {
              Object[] callArgs = {(int) encoded};
              Object method = MethodCache.get(-1302920988);
              if (method == null) {
                int lookupOffset = 41 - Drawable.resolveOpacity(0, 0);
                int lookupLength = 1218 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char lookupKey = (char) TextUtils.getOffsetAfter("", 0);
                byte nameStart = (byte) (methodNameSeed & 0x7a);
                byte seed = (byte) -1;
                method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, 1453215924, false,
                    decodeMethodName(nameStart, seed, (byte) (seed + 1)), new Class[]{int.class});
              }
              plain = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            translated[index] = plain;
            continue;
          }
          char encoded = alphabet[index];
          char plain;
          try {
            Object[] callArgs = {(int) encoded};
            Object method = MethodCache.get(-1302920988);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int lookupOffset = 42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int lookupLength = 1219 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
              char lookupKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
              byte nameStart = (byte) (methodNameSeed & 0x7a);
              byte seed = (byte) -1;
              method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, 1453215924, false,
                  decodeMethodName(nameStart, seed, (byte) (seed + 1)), new Class[]{int.class});
            }
            plain = (Character) ((Method) method).invoke(null, callArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          translated[index] = plain;
          index++;
        }
        alphabet = translated;
      }
      // The width goes through the same translation helper. If that helper fails, control jumps to
      // the failure label and the cause is rethrown.
      char encodedWidth = cipherWidth;
      Throwable error;
      // The labelled block is left either by the return after the result is written or by break
      // failure with error set. The code after the block therefore only handles failures.
      failure: {
        char width;
        try {
          Object[] callArgs = {(int) encodedWidth};
          Object method = MethodCache.get(-1302920988);
          if (method == null) {
            int lookupOffset = (android.os.Process.myTid() >> 22) + 41;
            int lookupLength = 1218 - TextUtils.getCapsMode("", 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char lookupKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            byte nameStart = (byte) (methodNameSeed & 0x7a);
            byte seed = (byte) -1;
            method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, 1453215924, false,
                decodeMethodName(nameStart, seed, (byte) (seed + 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, callArgs);
        } catch (Throwable caught) {
          error = caught;
          break failure;
        }
        char[] output = new char[count];
        int pairEnd;
        // With an odd count, the last character has no partner and is only shifted, and pairing
        // stops one short. For example, count 7 decodes pairs at 0, 2 and 4, and index 6 is
        // shifted alone.
        if (count % 2 != 0) {
          int next = decodeToggle + 79;
          decodeState = next % 128;
          int parity = next % 2;
          pairEnd = count - 1;
          output[pairEnd] = (char) (input[pairEnd] - shift);
        } else {
          pairEnd = count;
        }
        if (pairEnd > 1) {
          int next = decodeToggle + 123;
          decodeState = next % 128;
          int parity = next % 2;
          state.position = 0;
          while (state.position < pairEnd) {
            int step = decodeState + 117;
            decodeToggle = step % 128;
            int stepParity = step % 2;
            // Each step loads two adjacent input characters into the state, and the branches below
            // compare and place them.
            state.firstChar = input[state.position];
            state.secondChar = input[state.position + 1];
            // Identical characters in a pair are each shifted back by shift without using the
            // grid.
            if (state.firstChar == state.secondChar) {
              output[state.position] = (char) (state.firstChar - shift);
              output[state.position + 1] = (char) (state.secondChar - shift);
            } else {
              int firstColumn;
              try {
                // The lookup helper receives the state and the width in alternating slots and
                // returns firstColumn. This method never assigns the row and column fields
                // compared below, and this call is the only step before those comparisons that
                // receives the state.
                Object[] callArgs = new Object[13];
                callArgs[12] = state;
                callArgs[11] = (int) width;
                callArgs[10] = state;
                callArgs[9] = state;
                callArgs[8] = (int) width;
                callArgs[7] = state;
                callArgs[6] = state;
                callArgs[5] = (int) width;
                callArgs[4] = state;
                callArgs[3] = state;
                callArgs[2] = (int) width;
                callArgs[1] = state;
                callArgs[0] = state;
                Object method = MethodCache.get(655524774);
                if (method == null) {
                  int lookupOffset = 22 - TextUtils.indexOf("", '0');
                  int lookupLength = 1925 - MotionEvent.axisFromString("");
                  char lookupKey = (char) (ImageFormat.getBitsPerPixel(0) + 4346);
                  byte seed = (byte) -1;
                  method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, -1009003530, false,
                      decodeMethodName((byte) 27, seed, (byte) (seed + 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                firstColumn = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable caught) {
                error = caught;
                break failure;
              }
              // Same column: a second helper returns the first index, while the second index is
              // computed directly from the state's second row and column.
              if (firstColumn == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] callArgs = new Object[11];
                  callArgs[10] = state;
                  callArgs[9] = (int) width;
                  callArgs[8] = state;
                  callArgs[7] = (int) width;
                  callArgs[6] = (int) width;
                  callArgs[5] = state;
                  callArgs[4] = state;
                  callArgs[3] = (int) width;
                  callArgs[2] = (int) width;
                  callArgs[1] = state;
                  callArgs[0] = state;
                  Object method = MethodCache.get(41266691);
                  if (method == null) {
                    int lookupOffset = 67 - TextUtils.lastIndexOf("", '0', 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int lookupLength = 1151 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                    char lookupKey = (char) (41097
                        - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1));
                    byte nameStart = (byte) (methodNameSeed & 0x7e);
                    byte seed = (byte) -1;
                    method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, -423821741, false,
                        decodeMethodName(nameStart, seed, (byte) (seed + 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                  error = caught;
                  break failure;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.position] = alphabet[firstIndex];
                output[state.position + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.position] = alphabet[firstIndex];
                output[state.position + 1] = alphabet[secondIndex];
                int turn = decodeState + 43;
                decodeToggle = turn % 128;
                int turnParity = turn % 2;
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                output[state.position] = alphabet[firstIndex];
                output[state.position + 1] = alphabet[secondIndex];
              }
            }
            // Advances by one whole pair, so an even pairEnd ends the loop exactly at its bound.
            state.position += 2;
          }
        }
        // The XOR covers all count characters, including the unpaired last one and the shifted
        // identical pairs.
        for (int k = 0; k < count; k++) {
          output[k] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Failure path: an exception from Method.invoke is unwrapped to its cause when it has one,
      // otherwise rethrown as it is.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Adds one section to the activity's container. Under it go a header row for each detail and a
   * formatted label and value row for each field.
   */
  private static void addDetailRows(AlertDetailsActivity activity, List<ExperianAlert.CyberAlertDetail> details) {
    int zero = 2 % 2;
    int next = flowToggle + 3;
    flowState = next % 128;
    ViewGroup container;
    int childIndex;
    if (next % 2 != 0) {
      // View.inflate with a root attaches the new views and returns the root, not the inflated
      // view. The section is therefore found afterwards as the container's last child. Both parity
      // branches do the same work.
      View.inflate(activity, R.layout.MediaSessionCompatToken, activity.container);
      container = activity.container;
      childIndex = activity.container.getChildCount() - 1;
    } else {
      View.inflate(activity, R.layout.MediaSessionCompatToken, activity.container);
      container = activity.container;
      childIndex = activity.container.getChildCount() - 1;
    }
    // Rows go into the LinearLayout inside the new section, found by id. Each later inflate
    // appends to this list rather than to the container.
    ViewGroup detailList = (LinearLayout) container.getChildAt(childIndex).findViewById(R.id.MediaDescriptionCompatApi21);
    for (ExperianAlert.CyberAlertDetail detail : details) {
      int step = flowToggle + 105;
      flowState = step % 128;
      int parity = step % 2;
      // The header text is set on the list's last child, which is the header just inflated, for
      // the same reason as the section lookup above.
      View.inflate(activity, R.layout.MediaSessionCompatQueueItem1, detailList);
      ((TextView) detailList.getChildAt(detailList.getChildCount() - 1)).setText(detail.getCategoryDisplay());
      for (ExperianAlert.CyberAlertField field : detail.getFields()) {
        int fieldStep = flowState + 65;
        flowToggle = fieldStep % 128;
        int fieldParity = fieldStep % 2;
        Object[] formatArgs = new Object[2];
        View.inflate(activity, R.layout.MediaSessionCompatResultReceiverWrapper, detailList);
        TextView fieldText = (TextView) detailList.getChildAt(detailList.getChildCount() - 1);
        int templateRes = R.string.LayoutIncludeDetector;
        formatArgs[0] = field.getLabel();
        formatArgs[1] = field.getValue();
        // Each field's label and value fill the two slots of one format resource. A detail with an
        // empty fields list adds only its header.
        fieldText.setText(activity.getString(2132017854, formatArgs));
        int doneStep = flowToggle + 107;
        flowState = doneStep % 128;
        int doneParity = doneStep % 2;
      }
    }
  }

  /**
   * Makes the root layout visible and attaches at most one click listener, chosen from
   * fallbackName and then callbackName. An unmatched combination leaves the root visible without
   * setting a listener in this method.
   */
  private void setClickHandler(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    View button = activity.rootLayout;
    int categoryKind = 0;
    // 0 is View.VISIBLE, so the root is shown even when no listener is attached below.
    button.setVisibility(0);
    String type = fallbackName;
    type.hashCode();
    int typeKind;
    // The type classification mirrors dispatch. Kind 0 or 4 goes on to the category check after
    // this block, 1 goes to the four-way category check, 2 or 3 attaches listener 4, and -1
    // returns without a listener.
    switch (type.hashCode()) {
      case -2065961337: {
        int textOffset = View.combineMeasuredStates(0, 0) + 317;
        int textLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char textKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        if (type.equals(((String) decoded[0]).intern())) {
          typeKind = 0;
          break;
        }
        typeKind = -1;
        break;
      }
      case -1890732938: {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int textOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 305;
        int textLength = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char textKey = (char) View.getDefaultSize(0, 0);
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        if (type.equals(((String) decoded[0]).intern())) {
          typeKind = 1;
          break;
        }
        typeKind = -1;
        break;
      }
      case -1146754863: {
        int textLength = TextUtils.getCapsMode("", 0, 0) + 15;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte shift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 55);
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        if (type.equals(((String) decoded[0]).intern())) {
          typeKind = 2;
          break;
        }
        typeKind = -1;
        break;
      }
      case -709106625: {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int textLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16;
        byte shift = (byte) (6 - TextUtils.indexOf("", '0', 0));
        char[] input = {};
        Object[] decoded = new Object[1];
        decodeTable(textLength, shift, input, decoded);
        if (type.equals(((String) decoded[0]).intern())) {
          int next = flowToggle + 31;
          flowState = next % 128;
          int parity = next % 2;
          typeKind = 3;
          break;
        }
        typeKind = -1;
        break;
      }
      case 1857516937: {
        int textOffset = View.MeasureSpec.getMode(0) + 289;
        int textLength = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char textKey = (char) (7633 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        if (!type.equals(((String) decoded[0]).intern())) {
          typeKind = -1;
          break;
        }
        int next = flowToggle + 27;
        flowState = next % 128;
        int parity = next % 2;
        typeKind = 4;
        break;
      }
      default:
        typeKind = -1;
        break;
    }
    if (typeKind != 0) {
      if (typeKind == 1) {
        String currentCategory = callbackName;
        currentCategory.hashCode();
        // Category check for type kind 1: the four cases attach listeners 1, 2, 0 and 3, in case
        // order. An unmatched category returns with none. categoryKind starts at 0, so the first
        // case matches by leaving it unchanged.
        switch (currentCategory.hashCode()) {
          case -698423463: {
            int textLength = 14 - ExpandableListView.getPackedPositionGroup(0L);
            byte shift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32);
            char[] input = {};
            Object[] decoded = new Object[1];
            decodeTable(textLength, shift, input, decoded);
            if (currentCategory.equals(((String) decoded[0]).intern())) {
              break;
            }
            categoryKind = -1;
            break;
          }
          case 82363046: {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int textLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16;
            byte shift = (byte) (KeyEvent.keyCodeFromString("") + 70);
            char[] input = {};
            Object[] decoded = new Object[1];
            decodeTable(textLength, shift, input, decoded);
            if (currentCategory.equals(((String) decoded[0]).intern())) {
              categoryKind = 1;
              break;
            }
            categoryKind = -1;
            break;
          }
          case 1244250892: {
            int textOffset = 248 - KeyEvent.getDeadChar(0, 0);
            int textLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
            char textKey = (char) (36176 - android.os.Process.getGidForName(""));
            Object[] decoded = new Object[1];
            decodeStream(textOffset, textLength, textKey, decoded);
            if (currentCategory.equals(((String) decoded[0]).intern())) {
              categoryKind = 2;
              break;
            }
            categoryKind = -1;
            break;
          }
          case 1983358300: {
            int textLength = 14 - KeyEvent.keyCodeFromString("");
            byte shift = (byte) (Color.argb(0, 0, 0, 0) + 124);
            char[] input = {};
            Object[] decoded = new Object[1];
            decodeTable(textLength, shift, input, decoded);
            if (currentCategory.equals(((String) decoded[0]).intern())) {
              categoryKind = 3;
              break;
            }
            categoryKind = -1;
            break;
          }
          default:
            categoryKind = -1;
            break;
        }
        if (categoryKind != 0) {
          if (categoryKind != 1) {
            if (categoryKind != 2) {
              if (categoryKind != 3) {
                return;
              }
              // Each listener object is constructed with this builder and the activity. It is set
              // on the same root view that was made visible above.
              activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda3(this,
                  activity));
              return;
            }
            activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda0(this, activity));
            return;
          }
          activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda2(this, activity));
          return;
        }
        activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda1(this, activity));
        return;
      }
      if (typeKind == 2 || typeKind == 3) {
        activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda4(this, activity));
        return;
      }
      if (typeKind != 4) {
        return;
      }
    }
    // Category check for type kinds 0 and 4. The -1993425254 case leaves categoryKind at 0 and
    // attaches listener 6. The other two cases give 1 or 2 and share listener 5, and any other
    // category returns with none.
    String currentCategory = callbackName;
    currentCategory.hashCode();
    int categoryHash = currentCategory.hashCode();
    if (categoryHash != -1993425254) {
      if (categoryHash != -139373272) {
        if (categoryHash == 764140643) {
          int textLength = 15 - TextUtils.lastIndexOf("", '0', 0);
          byte shift = (byte) (TextUtils.getTrimmedLength("") + 110);
          char[] input = {};
          Object[] decoded = new Object[1];
          decodeTable(textLength, shift, input, decoded);
          if (currentCategory.equals(((String) decoded[0]).intern())) {
            categoryKind = 2;
          } else {
            categoryKind = -1;
          }
        } else {
          categoryKind = -1;
        }
      } else {
        int textOffset = 263 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int textLength = Color.rgb(0, 0, 0) + 16777230;
        char textKey = (char) (View.combineMeasuredStates(0, 0) + 60228);
        Object[] decoded = new Object[1];
        decodeStream(textOffset, textLength, textKey, decoded);
        if (currentCategory.equals(((String) decoded[0]).intern())) {
          categoryKind = 1;
        } else {
          categoryKind = -1;
        }
      }
    } else {
      int textLength = Color.rgb(0, 0, 0) + 16777228;
      byte shift = (byte) (29 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
      char[] input = {};
      Object[] decoded = new Object[1];
      decodeTable(textLength, shift, input, decoded);
      if (!currentCategory.equals(((String) decoded[0]).intern())) {
        categoryKind = -1;
      }
    }
    if (categoryKind != 0) {
      if (categoryKind != 1 && categoryKind != 2) {
        int next = flowState + 107;
        flowToggle = next % 128;
        int parity = next % 2;
        return;
      }
      activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda5(this, activity));
      return;
    }
    activity.rootLayout.setOnClickListener(new ExperianAlertBuilder$$ExternalSyntheticLambda6(this, activity));
  }

  /**
   * Starts SeeSomethingWrongActivity. Enrolled users get createIntentWithExtra with the current
   * title, and others get createIntent with only label and tag. The label is decoded with
   * decodeStream when not enrolled and with decodeTable when enrolled.
   */
  private void launchWithFlag(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    Intent intent;
    if (!isEnrolled) {
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int labelOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
      int labelLength = (KeyEvent.getMaxKeyCode() >> 16) + 53;
      char labelKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
      Object[] decoded = new Object[1];
      decodeStream(labelOffset, labelLength, labelKey, decoded);
      String label = ((String) decoded[0]).intern();
      int tagOffset = KeyEvent.keyCodeFromString("");
      int tagLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
      char tagKey = (char) (37092 - Color.argb(0, 0, 0, 0));
      Object[] decodedTag = new Object[1];
      decodeStream(tagOffset, tagLength, tagKey, decodedTag);
      intent = SeeSomethingWrongActivity.createIntent(activity, label, ((String) decodedTag[0]).intern());
    } else {
      int next = flowState + 81;
      flowToggle = next % 128;
      int parity = next % 2;
      int labelLength = Color.argb(0, 0, 0, 0) + 58;
      float maxVolume = AudioTrack.getMaxVolume();
      byte shift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12);
      char[] input = {};
      Object[] decoded = new Object[1];
      decodeTable(labelLength, shift, input, decoded);
      String label = ((String) decoded[0]).intern();
      int tagOffset = ViewConfiguration.getTouchSlop() >> 8;
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int tagLength = 21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      char tagKey = (char) (37091 - TextUtils.indexOf("", '0'));
      Object[] decodedTag = new Object[1];
      decodeStream(tagOffset, tagLength, tagKey, decodedTag);
      // title is the inherited field. For cyber alerts, bindCyberAlert has set it, so the extra is
      // the string it loaded.
      intent = SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(), title);
    }
    activity.startActivity(intent);
    int next = flowToggle + 69;
    flowState = next % 128;
    if (next % 2 != 0) {
      int quotient = 35 / 0;
    }
  }

  /**
   * Makes the same enrolled-or-not choice as launchWithFlag, with the decoders swapped:
   * decodeTable builds the enrolled label and decodeStream the other one. The tag always comes
   * from decodeStream.
   */
  private void launchSeeSomething(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 65;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      boolean enabled = isEnrolled;
      ((Object) null).hashCode();
      throw null;
    }
    Intent intent;
    if (isEnrolled) {
      int step = flowToggle + 111;
      flowState = step % 128;
      int parity = step % 2;
      int labelLength = View.getDefaultSize(0, 0) + 65;
      byte shift = (byte) (View.combineMeasuredStates(0, 0) + 70);
      char[] input = {};
      Object[] decoded = new Object[1];
      decodeTable(labelLength, shift, input, decoded);
      String label = ((String) decoded[0]).intern();
      int tagOffset = android.os.Process.getGidForName("") + 1;
      int tagLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
      char tagKey = (char) (37092 - (ViewConfiguration.getPressedStateDuration() >> 16));
      Object[] decodedTag = new Object[1];
      decodeStream(tagOffset, tagLength, tagKey, decodedTag);
      intent = SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(), title);
    } else {
      int labelOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
      int labelLength = 53 - View.MeasureSpec.makeMeasureSpec(0, 0);
      char labelKey = (char) Color.blue(0);
      Object[] decoded = new Object[1];
      decodeStream(labelOffset, labelLength, labelKey, decoded);
      String label = ((String) decoded[0]).intern();
      int tagOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
      float complexToFloat = TypedValue.complexToFloat(0);
      int tagLength = 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      char tagKey = (char) (KeyEvent.normalizeMetaState(0) + 37092);
      Object[] decodedTag = new Object[1];
      decodeStream(tagOffset, tagLength, tagKey, decodedTag);
      intent = SeeSomethingWrongActivity.createIntent(activity, label, ((String) decodedTag[0]).intern());
      int step = flowToggle + 71;
      flowState = step % 128;
      int parity = step % 2;
    }
    activity.startActivity(intent);
  }

  /**
   * Always uses createIntentWithExtra and passes the title as the extra. The label and the tag
   * both come from decodeStream.
   */
  private void launchWithTitleA(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 105;
    flowToggle = next % 128;
    int parity = next % 2;
    // The title is read once at entry, and that value is the one placed in the intent.
    String currentTitle = title;
    int labelOffset = ExpandableListView.getPackedPositionGroup(0L) + 131;
    int labelLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 61;
    char labelKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    Object[] decoded = new Object[1];
    decodeStream(labelOffset, labelLength, labelKey, decoded);
    String label = ((String) decoded[0]).intern();
    int tagOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int tagLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
    char tagKey = (char) (-16740124 - Color.rgb(0, 0, 0));
    Object[] decodedTag = new Object[1];
    decodeStream(tagOffset, tagLength, tagKey, decodedTag);
    activity.startActivity(SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(),
        currentTitle));
    int step = flowToggle + 89;
    flowState = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Like launchWithTitleA, except that the label comes from decodeTable. The tag still comes from
   * decodeStream and the title is the extra.
   */
  private void launchWithTitleB(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 111;
    flowToggle = next % 128;
    int parity = next % 2;
    String currentTitle = title;
    int labelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55;
    byte shift = (byte) (69 - KeyEvent.keyCodeFromString(""));
    char[] input = {};
    Object[] decoded = new Object[1];
    decodeTable(labelLength, shift, input, decoded);
    String label = ((String) decoded[0]).intern();
    int tagOffset = KeyEvent.keyCodeFromString("");
    int tagLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
    char tagKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 37092);
    Object[] decodedTag = new Object[1];
    decodeStream(tagOffset, tagLength, tagKey, decodedTag);
    activity.startActivity(SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(),
        currentTitle));
    int step = flowState + 99;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * The label comes from decodeTable, the tag from decodeStream and the title is the extra, with
   * no enrollment check.
   */
  private void launchWithTitleC(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 111;
    flowToggle = next % 128;
    int parity = next % 2;
    String currentTitle = title;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int labelLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 59;
    byte shift = (byte) (Color.rgb(0, 0, 0) + 16777227);
    char[] input = {};
    Object[] decoded = new Object[1];
    decodeTable(labelLength, shift, input, decoded);
    String label = ((String) decoded[0]).intern();
    int tagOffset = Gravity.getAbsoluteGravity(0, 0);
    int tagLength = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
    char tagKey = (char) (37092 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
    Object[] decodedTag = new Object[1];
    decodeStream(tagOffset, tagLength, tagKey, decodedTag);
    activity.startActivity(SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(),
        currentTitle));
    int step = flowToggle + 103;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * The label and tag both come from decodeStream, with their own offsets and keys, and the title
   * is the extra. There is no enrollment check.
   */
  private void launchWithTitleD(AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 103;
    flowToggle = next % 128;
    int parity = next % 2;
    String currentTitle = title;
    float pointLength = PointF.length(0.0F, 0.0F);
    int labelOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 192;
    int labelLength = View.resolveSize(0, 0) + 56;
    char labelKey = (char) (ExpandableListView.getPackedPositionType(0L) + 5955);
    Object[] decoded = new Object[1];
    decodeStream(labelOffset, labelLength, labelKey, decoded);
    String label = ((String) decoded[0]).intern();
    int tagOffset = 48 - AndroidCharacter.getMirror('0');
    int tagLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20;
    char tagKey = (char) (37092 - Color.alpha(0));
    Object[] decodedTag = new Object[1];
    decodeStream(tagOffset, tagLength, tagKey, decodedTag);
    activity.startActivity(SeeSomethingWrongActivity.createIntentWithExtra(activity, label, ((String) decodedTag[0]).intern(),
        currentTitle));
    int step = flowToggle + 123;
    flowState = step % 128;
    int stepParity = step % 2;
  }

  /**
   * Unpacks the builder and activity from the dispatch argument array and runs launchWithTitleA.
   * The null return fills dispatch's Object result.
   */
  private static Object invokeLaunchWithTitleA(Object[] args) {
    ExperianAlertBuilder builder = (ExperianAlertBuilder) args[0];
    AlertDetailsActivity activity = (AlertDetailsActivity) args[1];
    int zero = 2 % 2;
    int next = flowToggle + 33;
    flowState = next % 128;
    int parity = next % 2;
    builder.launchWithTitleA(activity);
    if (parity != 0) {
      throw null;
    }
    return null;
  }

  /**
   * Unpacks the builder and activity from the dispatch argument array and runs launchSeeSomething.
   * The null return fills dispatch's Object result.
   */
  private static Object invokeLaunchSeeSomething(Object[] args) {
    ExperianAlertBuilder builder = (ExperianAlertBuilder) args[0];
    AlertDetailsActivity activity = (AlertDetailsActivity) args[1];
    int zero = 2 % 2;
    int next = flowState + 81;
    flowToggle = next % 128;
    int parity = next % 2;
    builder.launchSeeSomething(activity);
    int step = flowToggle + 39;
    flowState = step % 128;
    if (step % 2 != 0) {
      int quotient = 93 / 0;
    }
    return null;
  }

  /**
   * Entry point from the parent class. The selectors sum to 1, so dispatch runs the full build
   * route. The identity hash only fills the salt, which does not affect the route.
   */
  @Override
  protected final void build(final AlertDetailsActivity activity) {
    dispatch(new Object[]{this, activity}, 1631902538, -1631902537, System.identityHashCode(this));
  }

  /**
   * The selectors sum to 2, so dispatch starts the report screen and picks the intent factory by
   * isEnrolled.
   */
  private void launchReport(AlertDetailsActivity activity) {
    dispatch(new Object[]{this, activity}, -157164339, 157164341, System.identityHashCode(this));
  }

  /**
   * Takes the builder as a parameter and reaches the same route 2 as launchReport, with the
   * builder's identity hash as the salt.
   */
  public static void clickLaunchReport(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowToggle + 63;
    flowState = next % 128;
    int parity = next % 2;
    dispatch(new Object[]{builder, activity}, -157164339, 157164341, System.identityHashCode(builder));
    int step = flowState + 41;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Calls launchWithTitleB directly on the passed builder, without going through dispatch.
   */
  public static void clickLaunchWithTitleB(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowState + 31;
    flowToggle = next % 128;
    int parity = next % 2;
    builder.launchWithTitleB(activity);
    int step = flowState + 51;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Calls launchWithTitleC directly on the passed builder, without going through dispatch.
   */
  public static void clickLaunchWithTitleC(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowToggle + 31;
    flowState = next % 128;
    int parity = next % 2;
    builder.launchWithTitleC(activity);
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Calls launchWithTitleD directly on the passed builder, without going through dispatch.
   */
  public static void clickLaunchWithTitleD(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowToggle + 123;
    flowState = next % 128;
    int parity = next % 2;
    builder.launchWithTitleD(activity);
    int step = flowState + 109;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Calls launchWithFlag directly on the passed builder, which checks isEnrolled itself.
   */
  public static void clickLaunchWithFlag(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    int zero = 2 % 2;
    int next = flowToggle + 95;
    flowState = next % 128;
    int parity = next % 2;
    builder.launchWithFlag(activity);
    int step = flowState + 125;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * The selectors cancel to 0, which dispatch sends to invokeLaunchSeeSomething. The current time
   * is used as the salt, which does not change the route.
   */
  public static void clickLaunchSeeSomething(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    dispatch(new Object[]{builder, activity}, 111400692, -111400692, (int) System.currentTimeMillis());
  }

  /**
   * The selectors sum to 3, which routes to invokeLaunchWithTitleA. As in clickLaunchSeeSomething,
   * the time-based salt does not change the route.
   */
  public static void clickLaunchWithTitleA(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
    dispatch(new Object[]{builder, activity}, 1654414031, -1654414028, (int) System.currentTimeMillis());
  }

  // Rebuilds a method name from the encoded name bytes.
  private static String decodeMethodName(short start, short position, byte count) {
    // Writes count * 4 + 1 bytes. The first is start * 2 + 65, and each later byte is the previous
    // value minus the next source byte, read from index position + 5 onward. Every call in this
    // class passes count 0, so exactly one byte is written and the loop returns before it reads
    // the source.
    int last = count * 4;
    int value = start * 2 + 65;
    byte[] source = methodNameBytes;
    int index = position + 4;
    byte[] bytes = new byte[last + 1];
    int written;
    // With a null source, the start value becomes index minus value instead of the value computed
    // above.
    if (source == null) {
      value = -value + index;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      index++;
      bytes[written] = (byte) value;
      if (written == last) {
        // new String(bytes, 0) uses the high-byte constructor. Each char is the byte's low 8 bits
        // with a zero high byte, independent of the platform charset.
        return new String(bytes, 0);
      }
      written++;
      value = -source[index] + value;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave callers that declare none. The declared
   * RuntimeException return exists only so callers can write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Exposes the parent build to the static dispatch route, which cannot call super itself.
   */
  private void superBuild(AlertDetailsActivity activity) {
    super.build(activity);
  }
}
