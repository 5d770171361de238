/*
 * Hosts a screen that gathers a customer's missing personal information. On creation it shows
 * either an interstitial fragment or a signup fragment, depending on the launching Intent's
 * extras. Static launchers build that Intent and start the activity for a result. User actions
 * then funnel through dispatch, which routes a packed Object[] to one of three handlers: submit a
 * subscriber, launch the screen, or acknowledge an error. A submitted subscriber is either handed
 * back to the caller as the result or sent as a phone-number update, whose UpdatePhoneCallback
 * closes the screen or shows an error dialog. Every Intent extra key is produced at run time by
 * decode.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.FragmentTransaction;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumber;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.coreapp.ui.ThankYouFullScreen;
import com.velberen.credittracker.databinding.ActivityMissingPiiLayoutBinding;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;

import guard.CipherState;
import guard.MethodCache;

import org.parceler.Parcels;

/**
 * Implements both fragment listeners, so the interstitial's continue button and the signup form's
 * continue button both land back in this activity. The static counters below are shared by every
 * instance and by the static launchers.
 */
@AndroidEntryPoint
public class MissingPIIActivity extends Hilt_MissingPIIActivity
        implements MissingInfoInterstitialFragment.InterstitialOnContinueClickListener,
        SignupFragment.SignupOnContinueClickListener {
    /**
     * Word array that decode passes through a reflected transform to build its round keys; it is
     * filled by initKey from the static initializer.
     */
    private static int[] key;
    /**
     * Byte deltas that decodeName adds, one per output byte after the first, to build a method
     * name for MethodCache.resolve.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed;
    /**
     * Updated only inside decode, each time as (other counter + constant) % 128, so both stay in
     * 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Package-visible pair updated across the activity as (other + constant) % 128; a few branches
     * test the parity of the new value.
     */
    static int flowCounterA;
    static int flowCounterB;
    /**
     * Set in onCreate from the view binding and installed as the support action bar at the end of
     * either setup path.
     */
    private CreditWiseToolbar toolbar;

    static {
        nameSeed = 146;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // Must run before any decode call, since decode reads key; being in the static
        // initializer, it runs before any static launcher can execute.
        initKey();
        // Framework calls whose return values are discarded; they have no effect on the fields set
        // above.
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        SystemClock.currentThreadTimeMillis();
        Color.green(0);
        ImageFormat.getBitsPerPixel(0);
        View.MeasureSpec.getMode(0);
        AudioTrack.getMaxVolume();
        KeyEvent.getDeadChar(0, 0);
        // Starts flowCounterA from flowCounterB: (1 + 3) % 128 gives 4.
        int i = flowCounterB + 3;
        flowCounterA = i % 128;
        int i1 = i % 2;
    }

    // Routes the packed arguments to one of the handlers, chosen by the selector values.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The selector works out to i + i1 and does not depend on i2. Each bit position
        // contributes its bit of i plus its bit of i1 once the weighted bitwise terms cancel. For
        // example, start passes -623453765 and 623453767, which sum to 2; onContinueClick passes
        // -826460437 and 826460438, giving 1; onErrorDialogClick passes values that cancel to 0.
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = i * 50 + i1 * -97 + (~(i3 | i4) | ~(i3 | i)) * 98 + (~(i4 | ~i) | i3 | ~(i | i2)) * -49
                + (~(i | i1) | ~(i2 | i3)) * 49;
        Object result;
        // Value 1 submits a subscriber, value 2 launches this activity, and any other value, 0
        // included, acknowledges an error dialog.
        if (i5 != 1) {
            if (i5 != 2) {
                result = handleErrorAcknowledged(args);
            } else {
                // Launch case: args[0] must be the calling Activity and args[1] the
                // MissingPersonalInfo, matching the array built in start.
                Activity activity = (Activity) args[0];
                MissingPersonalInfo info = (MissingPersonalInfo) args[1];
                int i6 = 2 % 2;
                Intent intent = new Intent(activity, MissingPIIActivity.class);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive on a running device, so its sign adds 1 and the key
                // length passed to decode is 21.
                int len = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20;
                int[] data = {};
                Object[] out = new Object[1];
                decode(len, data, out);
                // Parcels.wrap turns the info object into a Parcelable so it can travel in the
                // Intent; onCreate and onContinueClicked use Parcels.unwrap to get it back.
                intent.putExtra(((String) out[0]).intern(), Parcels.wrap(info));
                intent.addFlags(537001984);
                // Request code 1 is what the caller's onActivityResult will see, the same code
                // startForInterstitial uses; startForUpdate uses 2.
                activity.startActivityForResult(intent, 1);
                int i8 = flowCounterA + 97;
                flowCounterB = i8 % 128;
                int i9 = i8 % 2;
                result = null;
            }
        } else {
            result = submitSubscriber(args);
        }
        return result;
    }

    /**
     * Empty body; Hilt injection runs through the generated Hilt_MissingPIIActivity superclass
     * during onCreate.
     */
    public MissingPIIActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Starts this activity with four extras: title, message, wrapped info and a boolean set to
     * true. Each key comes from its own decode call, so the four keys have independent lengths.
     */
    public static void startForInterstitial(Activity activity, String title, String message, MissingPersonalInfo info) {
        int i = 2 % 2;
        Intent intent = new Intent(activity, MissingPIIActivity.class);
        // TextUtils.indexOf of an empty needle in an empty string returns 0, so this key length is
        // 18.
        int len = 18 - TextUtils.indexOf("", "");
        int[] data = {};
        Object[] out = new Object[1];
        decode(len, data, out);
        intent.putExtra(((String) out[0]).intern(), title);
        int len1 = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int[] data1 = {};
        Object[] out1 = new Object[1];
        decode(len1, data1, out1);
        intent.putExtra(((String) out1[0]).intern(), message);
        int len2 = 20 - ExpandableListView.getPackedPositionChild(0L);
        int[] data2 = {};
        Object[] out2 = new Object[1];
        decode(len2, data2, out2);
        intent.putExtra(((String) out2[0]).intern(), Parcels.wrap(info));
        int len3 = 24 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int[] data3 = {};
        Object[] out3 = new Object[1];
        decode(len3, data3, out3);
        // Boolean flag stored as true; onCreate checks a boolean extra and, when it is true, shows
        // the interstitial fragment.
        intent.putExtra(((String) out3[0]).intern(), true);
        intent.addFlags(537001984);
        activity.startActivityForResult(intent, 1);
        int i5 = flowCounterB + 75;
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Starts the activity for request code 2 with the wrapped info and a boolean flag set to true;
     * it carries no title or message.
     */
    public static void startForUpdate(Activity activity, MissingPersonalInfo info) {
        int i = 2 % 2;
        Intent intent = new Intent(activity, MissingPIIActivity.class);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the key length is 21.
        int len = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
        int[] data = {};
        Object[] out = new Object[1];
        decode(len, data, out);
        intent.putExtra(((String) out[0]).intern(), Parcels.wrap(info));
        int len1 = 24 - (byte) KeyEvent.getModifierMetaStateMask();
        int[] data1 = {};
        Object[] out1 = new Object[1];
        decode(len1, data1, out1);
        intent.putExtra(((String) out1[0]).intern(), true);
        intent.addFlags(537001984);
        activity.startActivityForResult(intent, 2);
        int i3 = flowCounterB + 35;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            // super.onCreate must come first; it runs Hilt injection, which provides
            // progressDialog, restClient and the other inherited members used later.
            super.onCreate(bundle);
            // Draws under the system bars with both bar scrims transparent, leaving insets to the
            // layout.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            ActivityMissingPiiLayoutBinding binding = ActivityMissingPiiLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            toolbar = binding.toolbar;
            Intent intent = getIntent();
            // Gets the application context by reflecting on ActivityThread.currentApplication. Any
            // reflection failure is caught by the outer catch and rethrown unchanged through
            // sneakyThrow.
            int len = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 11;
            int[] data = {};
            Object[] out = new Object[1];
            decode(len, data, out);
            // The interstitial path needs two checks: a key must be present and a boolean extra
            // must be true. If either check fails, control falls through to the signup path below.
            if (intent.hasExtra(((String) out[0]).intern())) {
                Intent intent1 = getIntent();
                int len1 = 24 - Color.argb(0, 0, 0, 0);
                int[] data1 = {};
                Object[] out1 = new Object[1];
                decode(len1, data1, out1);
                if (intent1.getBooleanExtra(((String) out1[0]).intern(), false)) {
                    Intent intent2 = getIntent();
                    int len2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 17;
                    int[] data2 = {};
                    Object[] out2 = new Object[1];
                    decode(len2, data2, out2);
                    String title = intent2.getStringExtra(((String) out2[0]).intern());
                    Intent intent3 = getIntent();
                    int len3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020466)
                            .substring(1, 2).codePointAt(0) - 58;
                    int[] data3 = {};
                    Object[] out3 = new Object[1];
                    decode(len3, data3, out3);
                    // The fragment receives the title and message strings read from the Intent;
                    // either may be null if that extra was absent.
                    MissingInfoInterstitialFragment fragment = MissingInfoInterstitialFragment.newInstance(title,
                            intent3.getStringExtra(((String) out3[0]).intern()));
                    int containerId = com.velberen.credittracker.R.id.ActionMenuItemView;
                    int len4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018721)
                            .substring(21, 22).length() + 15;
                    int[] data4 = {};
                    Object[] out4 = new Object[1];
                    decode(len4, data4, out4);
                    // Both paths place their fragment in the same container id, each with a tag
                    // that also comes from decode.
                    showFragment(containerId, fragment, ((String) out4[0]).intern());
                    setSupportActionBar(toolbar);
                    // Returning here skips the signup setup, so only one fragment is created per
                    // onCreate.
                    return;
                }
            }
            Intent intent1 = getIntent();
            int len1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017859).substring(52, 65)
                    .length() + 8;
            int[] data1 = {};
            Object[] out1 = new Object[1];
            decode(len1, data1, out1);
            SignupFragment fragment;
            // When the info extra is present, the signup form is pre-filled through
            // createWithMissingInfo; otherwise it starts empty.
            if (intent1.hasExtra(((String) out1[0]).intern())) {
                int i3 = flowCounterB + 57;
                flowCounterA = i3 % 128;
                int i4 = i3 % 2;
                Intent intent2 = getIntent();
                int len2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) - 84;
                int[] data2 = {};
                Object[] out2 = new Object[1];
                decode(len2, data2, out2);
                fragment = SignupFragment.createWithMissingInfo((MissingPersonalInfo) Parcels.unwrap(intent2.getParcelableExtra(((String) out2[0])
                        .intern())));
            } else {
                fragment = SignupFragment.newInstance();
            }
            int containerId = com.velberen.credittracker.R.id.ActionMenuItemView;
            // Color.argb with all components 0 is 0, so the tag length is 16.
            int len2 = Color.argb(0, 0, 0, 0) + 16;
            int[] data2 = {};
            Object[] out2 = new Object[1];
            decode(len2, data2, out2);
            showFragment(containerId, fragment, ((String) out2[0]).intern());
            int i5 = flowCounterA + 79;
            flowCounterB = i5 % 128;
            int i6 = i5 % 2;
            setSupportActionBar(toolbar);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, checked or not, without wrapping it, so callers see
            // the real failure from reflection or decode.
            throw sneakyThrow(undeclared);
        }
    }

    // Deciphers the packed block data into a string of the given length and stores it in out[0].
    private static void decode(int length, int[] data, Object[] out) {
        // Steps run in order: derive round keys from key, then decipher data two ints at a time
        // into four chars per pair, then trim the result to length. Every reflection failure is
        // collected in error and rethrown below.
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int holds two 16-bit chars, so the output has room for data.length * 2 chars;
            // length must not exceed that.
            char[] chars = new char[data.length * 2];
            int[] keyData = key;
            Throwable error;
            decodeKey: {
                // This first pass only supplies keyLength below; roundKeys are filled from the
                // second pass over key.
                if (keyData != null) {
                    int i2 = decodeCounterB + 27;
                    decodeCounterA = i2 % 128;
                    int keyLength;
                    int[] transformed;
                    if (i2 % 2 != 0) {
                        keyLength = keyData.length;
                        transformed = new int[keyLength];
                    } else {
                        keyLength = keyData.length;
                        transformed = new int[keyLength];
                    }
                    for (int i3 = 0; i3 < keyLength; i3++) {
                        int value = keyData[i3];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // The per-word transform is a static int-to-int method fetched from
                            // MethodCache.get by a fixed id; when that returns null,
                            // MethodCache.resolve is asked for it using numbers and a name from
                            // decodeName.
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i5 = 14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                int i6 = 597 - View.resolveSize(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char c = (char) (54783 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                method = MethodCache.resolve(i5, i6, c, 1512481468, false,
                                        decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // Leaves the whole key-building block at the first failure, so no
                            // partial key is ever used for deciphering.
                            break decodeKey;
                        }
                        transformed[i3] = intValue;
                    }
                    keyData = transformed;
                }
                int keyLength = keyData.length;
                // Sized from the key's word count. The rounds read indices 0 through 15 and the
                // final step reads 16 and 17, so the key must hold at least 18 words.
                int[] roundKeys = new int[keyLength];
                int[] source = key;
                if (source != null) {
                    int i2 = decodeCounterA + 55;
                    decodeCounterB = i2 % 128;
                    int i3 = i2 % 2;
                    int sourceLength = source.length;
                    int[] transformed = new int[sourceLength];
                    int i4 = 0;
                    while (i4 < sourceLength) {
                        int i5 = decodeCounterA + 89;
                        decodeCounterB = i5 % 128;
                        if (i5 % 2 == 0) {
                            int value = source[i4];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int i7 = 15 - (android.os.Process.myTid() >> 22);
                                    int i8 = TextUtils.indexOf("", "") + 597;
                                    char c = (char) (54782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte b = (byte) 0;
                                    method = MethodCache.resolve(i7, i8, c, 1512481468, false,
                                            decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decodeKey;
                            }
                            transformed[i4] = intValue;
                            i4 %= 0;
                            continue;
                        }
                        int value = source[i4];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int i7 = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                                int i8 = TextUtils.indexOf("", '0') + 598;
                                char c = (char) (54782 - TextUtils.indexOf("", "", 0, 0));
                                byte b = (byte) 0;
                                method = MethodCache.resolve(i7, i8, c, 1512481468, false,
                                        decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decodeKey;
                        }
                        transformed[i4] = intValue;
                        i4++;
                    }
                    source = transformed;
                }
                // Copies the transformed words into roundKeys, which the block loop reverses and
                // restores around each block.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                decodeBlocks: while (true) {
                    // Consumes data two ints per block; data.length must be even, because the
                    // block reads state.index + 1.
                    if (state.index < data.length) {
                        int i2 = decodeCounterB + 63;
                        decodeCounterA = i2 % 128;
                        int i3 = i2 % 2;
                        // Splits the two ints into four 16-bit chars, then joins them back as two
                        // 32-bit halves, left from the first int and right from the second.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reverses the key order before the rounds; the matching reverseKey after
                        // the block puts it back for the next block.
                        CipherState.reverseKey(roundKeys);
                        // Sixteen rounds: mix the left half with the next round key, pass it
                        // through CipherState.round, and let the reflected method combine the
                        // result with state into the new right half. The halves are swapped after
                        // every round.
                        for (int i4 = 0; i4 < 16; i4++) {
                            int i5 = decodeCounterA + 7;
                            decodeCounterB = i5 % 128;
                            int i6 = i5 % 2;
                            state.left ^= roundKeys[i4];
                            int mixed = CipherState.round(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    int i8 = 29 - Color.green(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i9 = 1755 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    method = MethodCache.resolve(i8, i9, c, 240249545, false,
                                            decodeName(b, b1, (byte) (b1 - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decodeBlocks;
                            }
                            // The old right half becomes the new left half, the standard swap
                            // between rounds.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the swap from the last round, then whitens the halves with round
                        // keys 16 and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Uses unsigned shifts so the high chars are not sign-extended before the
                        // halves are written back as chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(roundKeys);
                        // Block output goes to chars[index*2] through chars[index*2 + 3]. With
                        // index stepping by two ints per block, block k fills chars 4k to 4k+3.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            // Nothing else in this loop changes state.index, so the loop relies on
                            // this reflected call, given the state twice, to move it on to the
                            // next block.
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int i6 = 23 - TextUtils.indexOf("", '0');
                                int i7 = 914 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char c = (char) (51742 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodCache.resolve(i6, i7, c, 1629930826, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only reached once every block is deciphered; takes the first length chars as
                    // the result.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A reflected call wraps its exception in InvocationTargetException, so the cause is
            // rethrown when present, exposing the method's own failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onContinueClicked() {
        try {
            int i = 2 % 2;
            int i1 = flowCounterB + 103;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            Intent intent = getIntent();
            int len = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018130).substring(2, 3)
                    .length() + 20;
            int[] data = {};
            Object[] out = new Object[1];
            decode(len, data, out);
            SignupFragment fragment;
            // When the info extra is missing, an empty signup form is created and no analytics
            // event is posted.
            if (!intent.hasExtra(((String) out[0]).intern())) {
                fragment = SignupFragment.newInstance();
                int i4 = flowCounterB + 99;
                flowCounterA = i4 % 128;
                int i5 = i4 % 2;
            } else {
                // Posts an analytics event only on the pre-filled path, before the info is
                // unwrapped from the Intent.
                AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.valueOf);
                Intent intent1 = getIntent();
                int len1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 78;
                int[] data1 = {};
                Object[] out1 = new Object[1];
                decode(len1, data1, out1);
                fragment = SignupFragment.createWithMissingInfo((MissingPersonalInfo) Parcels.unwrap(intent1.getParcelableExtra(((String) out1[0])
                        .intern())));
            }
            // Uses add rather than replace, so the interstitial fragment stays attached in the
            // same container under the new one.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int containerId = com.velberen.credittracker.R.id.ActionMenuItemView;
            int len1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018253).substring(0, 2)
                    .codePointAt(1) - 92;
            int[] data1 = {};
            Object[] out1 = new Object[1];
            decode(len1, data1, out1);
            // commit is asynchronous; the fragment is attached on a later pass of the main thread,
            // not by the time this method returns.
            transaction.add(containerId, fragment, ((String) out1[0]).intern()).commit();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reached through dispatch with selector 1, where args[0] is the activity and args[1] the
     * Subscriber from the signup form.
     */
    private static Object submitSubscriber(Object[] args) {
        try {
            MissingPIIActivity activity = (MissingPIIActivity) args[0];
            Subscriber subscriber = (Subscriber) args[1];
            int i = 2 % 2;
            int i1 = flowCounterA + 45;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            Intent intent = activity.getIntent();
            int len = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 3;
            int[] data = {};
            Object[] out = new Object[1];
            decode(len, data, out);
            // On the update path the form is not returned. Only the phone number and phone type
            // are copied into a CustomerPhoneNumber and sent off.
            if (intent.getBooleanExtra(((String) out[0]).intern(), false)) {
                Object[] requestArgs = new Object[3];
                CustomerPhoneNumber number = new CustomerPhoneNumber();
                number.setPhoneNumber(subscriber.getPhoneNumber());
                number.setPhoneType(subscriber.getPhoneType());
                // The progress dialog stays up until UpdatePhoneCallback dismisses it in either
                // handleResponse or handleFailure.
                activity.progressDialog.show();
                RestClient client = (RestClient) (requestArgs[0] = activity.restClient);
                requestArgs[1] = number;
                requestArgs[2] = new UpdatePhoneCallback(activity);
                // The array handed to RestClient.dispatch holds the client, the phone number and
                // the callback, in that order.
                RestClient.dispatch(requestArgs, 1344977472, -1344977471, System.identityHashCode(client));
                return null;
            }
            // On the non-update path the whole subscriber is wrapped into the result Intent for
            // the caller.
            Intent result = new Intent();
            int len1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019472).substring(8, 13)
                    .length() + 10;
            int[] data1 = {};
            Object[] out1 = new Object[1];
            decode(len1, data1, out1);
            result.putExtra(((String) out1[0]).intern(), Parcels.wrap(subscriber));
            // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the wrapped
            // subscriber as a success.
            activity.setResult(-1, result);
            activity.finish();
            int i5 = flowCounterB + 117;
            flowCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The stayOnScreen flag decides what happens after the dialog is dismissed: true keeps the
     * activity open, false finishes it.
     */
    private void showErrorDialog(ApiResponse<Void> response, boolean stayOnScreen) {
        int i = 2 % 2;
        String errorTitle = response.getErrorTitle();
        String errorContent = response.getErrorContent();
        String errorCodeKey = response.getErrorCodeKey();
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
        // A null error title falls back to the inherited defaultTitle.
        if (errorTitle == null) {
            int i1 = flowCounterB + 77;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                String s = defaultTitle;
                ((Object) null).hashCode();
                throw null;
            }
            errorTitle = defaultTitle;
        }
        CreditWiseDialogBuilder builder1 = builder.setTitle(errorTitle);
        // A null error content falls back to the inherited defaultMessage. The error code key is
        // passed through even when null.
        if (errorContent == null) {
            int i1 = flowCounterA + 83;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            errorContent = defaultMessage;
        }
        Object[] buttonArgs = new Object[3];
        // The array passed to CreditWiseDialogBuilder.dispatch holds the builder, the button text
        // resource and the click listener.
        buttonArgs[0] = builder1.setMessage(errorContent).setErrorCodeKey(errorCodeKey);
        int buttonText = com.velberen.credittracker.R.string.OutputConfigurationCompat;
        // The button routes through onErrorDialogClick, which reaches onErrorAcknowledged via
        // dispatch with selector 0 and carries stayOnScreen along.
        DialogInterface.OnClickListener listener = (dialog, which) -> onErrorDialogClick(this, stayOnScreen);
        buttonArgs[1] = buttonText;
        buttonArgs[2] = listener;
        Dialog dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450,
                1043033453, buttonText)).create();
        // Skips showing when the activity is finishing, since a dialog needs a live activity
        // window to attach to.
        if (!isFinishing()) {
            int i2 = flowCounterB + 75;
            flowCounterA = i2 % 128;
            int i3 = i2 % 2;
            dialog.show();
        }
    }

    /**
     * Runs after the user taps the error dialog's button.
     */
    private void onErrorAcknowledged(boolean stayOnScreen) {
        int i = 2 % 2;
        // Dismisses the progress dialog only if it is still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // When stayOnScreen is false, the screen closes with RESULT_OK and no data. When it is
        // true, the user stays on the form and can retry.
        if (!stayOnScreen) {
            int i1 = flowCounterB + 29;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            setResult(-1);
            finish();
            int i3 = flowCounterB + 23;
            flowCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
        int i1 = flowCounterB + 21;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        int i1 = flowCounterA + 101;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Intent intent = getIntent();
        int len = KeyEvent.keyCodeFromString("") + 25;
        int[] data = {};
        Object[] out = new Object[1];
        decode(len, data, out);
        if (intent.getBooleanExtra(((String) out[0]).intern(), false)) {
            Object[] trackArgs = new Object[2];
            int eventRes = com.velberen.credittracker.R.string.Camera2CapturePipeline;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = eventRes;
            trackArgs[1] = entries;
            // Posts an analytics event with a resource id and an empty array of extra entries
            // before the confirmation dialog appears.
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, eventRes);
            Object[] buttonArgs = new Object[3];
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                    .setTitleResource(com.velberen.credittracker.R.string.ToolbarWidgetWrapper1);
            buttonArgs[0] = builder.setMessageId(2132019830);
            // The positive button only records that the dialog was dismissed; the activity stays
            // open.
            DialogInterface.OnClickListener stayListener = (dialog, which) -> trackBackDialogDismissed();
            buttonArgs[1] = 2132020456;
            buttonArgs[2] = stayListener;
            CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs,
                    -1043033450, 1043033453, 2132020456);
            // The negative button leaves signup through onLeaveSignupClick, which ends the session
            // and finishes the activity.
            builder1.setNegativeButton(2132019831, (dialog, which) -> onLeaveSignupClick(this))
                    .create().show();
            int i8 = flowCounterB + 7;
            flowCounterA = i8 % 128;
            if (i8 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // The default handling finishes the activity without setting a result.
        super.onBackPressed();
    }

    /**
     * Both branches post the same event with an empty entry array, so the parity of the counter
     * does not change what is tracked.
     */
    static void trackBackDialogDismissed() {
        int i = 2 % 2;
        int i1 = flowCounterA + 57;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            Object[] trackArgs = new Object[2];
            int eventRes = com.velberen.credittracker.R.string.Camera2CapturePipelineAePreCaptureTask;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = eventRes;
            trackArgs[1] = entries;
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, eventRes);
        } else {
            int eventRes = com.velberen.credittracker.R.string.Camera2CapturePipelineAePreCaptureTask;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventRes), entries}, -1391956110, 1391956110, eventRes);
        }
    }

    /**
     * Posts the leave event, with the same event in both branches, and then calls
     * clearSessionAndFinish, an inherited member.
     */
    private void leaveSignup() {
        int i = 2 % 2;
        int i1 = flowCounterB + 123;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            Object[] trackArgs = new Object[2];
            int eventRes = com.velberen.credittracker.R.string.Camera2CapturePipelineExternalSyntheticLambda0;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = eventRes;
            trackArgs[1] = entries;
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, eventRes);
        } else {
            Object[] trackArgs = new Object[2];
            int eventRes = com.velberen.credittracker.R.string.Camera2CapturePipelineExternalSyntheticLambda0;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = eventRes;
            trackArgs[1] = entries;
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, eventRes);
        }
        clearSessionAndFinish();
    }

    /**
     * Reached through dispatch with selector 0; args[1] must be a Boolean, which is unboxed into
     * stayOnScreen.
     */
    private static Object handleErrorAcknowledged(Object[] args) {
        MissingPIIActivity activity = (MissingPIIActivity) args[0];
        boolean booleanValue = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = flowCounterA + 121;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        activity.onErrorAcknowledged(booleanValue);
        int i3 = flowCounterB + 91;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Runs from the static initializer; decode reads key only after this assignment.
     */
    static void initKey() {
        key = new int[]{};
    }

    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = flowCounterA + 3;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    @Override
    public final boolean isAllowed() {
        int i = 2 % 2;
        int i1 = flowCounterB;
        int i2 = i1 + 7;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 67;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public final void onContinueClick(Subscriber subscriber) {
        try {
            // The first two selector values sum to 1, which routes to submitSubscriber. The third
            // value, built from the package name, does not affect the choice.
            dispatch(new Object[]{this, subscriber}, -826460437, 826460438,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(27) - 1268525859);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void start(Activity activity, MissingPersonalInfo info) {
        // The first two selector values sum to 2, which routes to the launch branch in dispatch.
        // The time value passed third is ignored.
        dispatch(new Object[]{activity, info}, -623453765, 623453767, (int) System.currentTimeMillis());
    }

    public static void onLeaveSignupClick(MissingPIIActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounterA + 51;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Calls leaveSignup, which posts the leave event and then runs clearSessionAndFinish.
        activity.leaveSignup();
        if (i2 == 0) {
            int i3 = 65 / 0;
        }
        int i3 = flowCounterA + 31;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void onErrorDialogClick(MissingPIIActivity activity, boolean stayOnScreen) {
        // The first two selector values sum to 0, which routes to handleErrorAcknowledged with the
        // activity and the boxed flag.
        dispatch(new Object[]{activity, Boolean.valueOf(stayOnScreen)}, 1076459064, -1076459064,
                (int) System.currentTimeMillis());
    }

    // Builds a reflection lookup name from the encoded name data.
    private static String decodeName(byte offset, byte base, int count) {
        // The first byte is 116 - base. Each later byte is the previous byte plus the next
        // nameData entry, starting at offset * 2 + 4.
        int value = 116 - base;
        // The output always has count * 3 + 1 bytes, so a count of 0 gives just the first byte.
        int size = count * 3 + 1;
        byte[] source = nameData;
        int index = offset * 2 + 4;
        byte[] result = new byte[size];
        int pos;
        if (source == null) {
            value = size + value;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        // Writes the current value before checking for the end, so the last delta read is the one
        // just before the final byte.
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor uses a high byte of 0, so each char is the
                // byte's unsigned value, from 0 to 255.
                return new String(result, 0);
            }
            value += source[index];
            index++;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause. Callers write
        // throw sneakyThrow(e) so the compiler sees the path ends there.
        throw (T) thrown;
    }

    /**
     * Receives the result of the phone update started in submitSubscriber. It keeps a reference to
     * the activity so it can dismiss the progress dialog, set the result and finish.
     */
    private static class UpdatePhoneCallback implements ApiCallback<Void> {
        /**
         * The callback's own pair of counters, kept in 0..127 and separate from the activity's
         * flow counters.
         */
        private static int counterA = 1;
        private static int counterB;
        private MissingPIIActivity activity;

        public static Object route(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~(i3 | i | i2);
            // As in the activity's dispatch, the selector reduces to i + i1. onSuccess passes
            // 1195476020 and -1195476019, which give 1 and route to handleResponse; onError's
            // values give 0 and route to handleFailure.
            return i * 477 + i1 * -475 + (~(~i | i1) | i4) * -476 + i4 * 952 + ~(i | (i3 | ~i2)) * 476 != 1
                    ? handleFailure(args) : handleResponse(args);
        }

        UpdatePhoneCallback(MissingPIIActivity activity) {
            this.activity = activity;
        }

        /**
         * Every path dismisses the progress dialog first, then either closes the screen on success
         * or shows an error dialog.
         */
        private static Object handleResponse(Object[] args) {
            UpdatePhoneCallback callback = (UpdatePhoneCallback) args[0];
            ApiResponse response = (ApiResponse) args[1];
            int i = 2 % 2;
            // The bitwise expression is i1 + 27 written as 2*(i1|27) - (i1^27). For example,
            // counterA of 1 makes counterB 28.
            int i1 = counterA;
            int i2 = (i1 | 0x1b) << 1;
            int i3 = -(~i1 & 0x1b | i1 & ~0x1b);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            counterB = i4 % 128;
            int i5 = i4 % 2;
            callback.activity.progressDialog.dismiss();
            int current = counterB;
            int i6 = current & 0x2d;
            int i7 = i6 + (current ^ 0x2d | i6);
            counterA = i7 % 128;
            // When the status check passes, the screen closes with RESULT_OK and the full-screen
            // thank-you activity is started from its context.
            if (i7 % 2 == 0 ? response.getStatusCode() == 7388 : response.getStatusCode() == 200) {
                int i8 = counterA;
                int i9 = ((i8 | 0x21) << 1) - (i8 ^ 0x21);
                counterB = i9 % 128;
                int i10 = i9 % 2;
                callback.activity.setResult(-1);
                callback.activity.finish();
                Context context = callback.activity;
                Intent intent = new Intent(callback.activity, ThankYouFullScreen.class);
                int current1 = counterB;
                int i11 = current1 & 0x2d;
                int i12 = ((current1 | 0x2d) & ~i11) - ~(i11 << 1) - 1;
                counterA = i12 % 128;
                if (i12 % 2 == 0) {
                    context.startActivity(intent);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Started after finish; finish only schedules the activity to close, so its
                // context can still start the new screen.
                context.startActivity(intent);
                return null;
            }
            // Status 250 keeps the user on the form through showErrorDialog with stayOnScreen
            // true, so the details can be corrected and resent.
            if (response.getStatusCode() == 250) {
                int i8 = counterA;
                int i9 = i8 & ~0x29 | ~i8 & 0x29;
                int i10 = (i8 & 0x29) << 1;
                int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                counterB = i11 % 128;
                int i12 = i11 % 2;
                callback.activity.showErrorDialog(response, true);
                return null;
            }
            // Any other status shows the error dialog with stayOnScreen false, so acknowledging it
            // closes the screen with RESULT_OK.
            callback.activity.showErrorDialog(response, false);
            int current1 = counterB;
            int i8 = (current1 ^ 0x72) + ((current1 & 0x72) << 1);
            int i9 = ~i8 + (i8 << 1);
            counterA = i9 % 128;
            int i10 = i9 % 2;
            return null;
        }

        /**
         * A failed request still ends with RESULT_OK and finish; it shows no dialog and returns no
         * data.
         */
        private static Object handleFailure(Object[] args) {
            UpdatePhoneCallback callback = (UpdatePhoneCallback) args[0];
            ApiResponse response = (ApiResponse) args[1];
            int i = 2 % 2;
            int current = counterB;
            // The expression is counterB + 65, since (c ^ 0x41) + ((c & 0x41) << 1) adds the bits
            // both with and without carries.
            int i1 = (current ^ 0x41) + ((current & 0x41) << 1);
            counterA = i1 % 128;
            int i2 = i1 % 2;
            callback.activity.progressDialog.dismiss();
            Activity activity = callback.activity;
            int current1 = counterB;
            int i3 = (current1 ^ 0x63 | current1 & 0x63) << 1;
            int i4 = -(~current1 & 0x63 | current1 & ~0x63);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            counterA = i5 % 128;
            int i6 = i5 % 2;
            activity.setResult(-1);
            callback.activity.finish();
            int i7 = counterA;
            int i8 = (i7 & ~0x1f | ~i7 & 0x1f) - ~-(-((i7 & 0x1f) << 1)) - 1;
            counterB = i8 % 128;
            if (i8 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        @Override
        public final void onSuccess(ApiResponse<Void> response) {
            // Packs the callback and response for route; this selector pair sums to 1, which
            // selects handleResponse.
            route(new Object[]{this, response}, 1195476020, -1195476019, System.identityHashCode(this));
        }

        @Override
        public final void onError(ApiResponse<Void> response) {
            // The selector pair cancels to 0, which sends the response to handleFailure.
            route(new Object[]{this, response}, -1048229666, 1048229666, System.identityHashCode(this));
        }
    }
}
