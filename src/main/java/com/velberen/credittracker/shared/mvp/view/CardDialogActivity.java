/*
 * Shows a swipeable set of cards in a ViewPager with a page indicator, choosing a card presenter
 * from a type string in the launching intent, and handles close, back, share and refresh for it.
 * restoreState builds the views and presenter and calls presenter.loadCards; showCards, a
 * CardContract.View method, later installs the pager adapter. Close actions funnel through the
 * static dispatch, whose selector is key + code, into handleBack or handleClose, while
 * onBackPressed notifies the presenter before the platform handles back. Intent keys, log prefixes
 * and share parameters are rebuilt at run time by decodeChars and decodeBlocks, whose per-step
 * helpers are loaded reflectively through MethodCache. The static flowState and flowCounter are
 * advanced modulo 128 by most methods, and their parity picks the branch in several of them.
 */
package com.velberen.credittracker.shared.mvp.view;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.mvp.presenter.ExperianAlertsCardDialogPresenter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.ActivityWhyDialogBinding;
import com.velberen.credittracker.shared.data.adapter.CardDialogPagerAdapter;
import com.velberen.credittracker.shared.mvp.contract.CardContract;
import com.velberen.credittracker.shared.mvp.presenter.ScoreChangeCardDialogPresenter;
import com.velberen.credittracker.shared.mvp.presenter.ScoreZeroCardDialogPresenter;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.ui.view.CreditwiseIndicatorLayout;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.ZoomTransformer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import decoder.BlockCipherState;
import decoder.CharCipherState;
import decoder.MethodCache;
import decoder.StreamCipherState;

public class CardDialogActivity extends Hilt_CardDialogActivity implements ViewPager.OnPageChangeListener,
        CardContract.View {
    /**
     * Encoded key table for decodeBlocks, set by initCipherKeys in the static block; each entry is
     * passed through a reflective helper before it is used as a round key.
     */
    private static int[] cipherKeys;
    /**
     * keyPartA and keyPartC enter the two half-round mixes of decodeChars after an XOR with a
     * fixed long cut to a char; keyPartB and keyPartD are passed as the fourth helper argument.
     */
    private static char keyPartA;
    private static char keyPartB;
    private static char keyPartD;
    private static char keyPartC;
    /**
     * Delta table for decodeMethodName; with the first argument 0 that every caller here passes,
     * the result has one byte and the table is never indexed.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    /**
     * decodeState and decodeCounter are the decode routines' own step counters, kept apart from
     * flowState and flowCounter.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * Package-visible step counters written by most methods here and by the accessors used from
     * CardDialogActivity$1; each write stores a sum modulo 128, which stays in 0..127 while the
     * sums are non-negative.
     */
    static int flowState;
    static int flowCounter;
    /**
     * Log tag for this class and, through getTag, for AppChooserReceiver; decoded once in the
     * static block.
     */
    private static final String TAG;
    /**
     * Set by openShareChooser; when true, handleClose moves the pager to the last card instead of
     * calling presenter.onDismiss.
     */
    private boolean shareStarted;
    private CreditwiseIndicatorLayout indicatorLayout;
    /**
     * Set by markActionTaken; trackBackAndClose reads it to decide whether a second analytics
     * event follows the back event for the score-change presenter.
     */
    private boolean actionTaken;
    private ViewPager viewPager;
    /**
     * Assigned in restoreState from the intent's type; no assignment happens when the extra is
     * missing or matches none of the three decoded types.
     */
    private CardContract.CardPresenter presenter;
    /**
     * Highest page index already reported to the presenter; starting at -1 lets page 0 count as
     * new on the first selection.
     */
    private int lastPage = -1;

    static {
        methodNameSeed = 76;
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        // initCipherKeys must run before decodeBlocks, which reads cipherKeys and the key chars.
        initCipherKeys();
        // getPackedPositionType(0L) returns 0 for a group position, so tagLength is 18.
        int tagLength = ExpandableListView.getPackedPositionType(0L) + 18;
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decodeBlocks(tagLength, tagData, tagOut);
        // intern() hands every later use the canonical String instance for the tag.
        TAG = ((String) tagOut[0]).intern();
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.normalizeMetaState(0);
        Color.rgb(0, 0, 0);
        View.getDefaultSize(0, 0);
        // flowState is 0 here, so step is 41 and flowCounter becomes 41; the odd step skips the
        // throw below.
        int step = flowState + 41;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Routes to one of the private handlers chosen by the encoded selector.
    public static Object dispatch(Object[] args, int key, int code, int salt) {
        // The selector collapses to key + code. With A = (code & salt) | (~key & ~salt) and B =
        // (~key & salt) | (code & ~salt), A + B equals code + ~key for any salt, and the weighted
        // sum then reduces to key + code, so salt plays no part. Example: finishFlow passes
        // 228666518 and -228666518, giving selector 0.
        int notCode = ~code;
        int notSalt = ~salt;
        int selector = key * 960 + code * -1917 + (~(notCode | notSalt) | ~(key | salt)) * 959 + notCode * -959
                + (~(key | notSalt) | ~(notCode | salt)) * 959;
        // Selector 1 goes to progressDialogOf, 2 to progressDialogFrom, 3 to handleBack, and any
        // other value, 0 included, to handleClose.
        return selector != 1 ? selector != 2 ? selector != 3 ? handleClose(args) : handleBack(args)
                : progressDialogFrom(args) : progressDialogOf(args);
    }

    /**
     * No state is set here; fields get their values from their initialisers and in restoreState.
     */
    public CardDialogActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Accessor for the inherited progressDialog, used by CardDialogActivity$1 to dismiss it after
     * a successful response.
     */
    static CustomProgressDialog access$1100(CardDialogActivity activity) {
        int zero = 2 % 2;
        int step = flowState + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = activity.progressDialog;
        if (parity == 0) {
            int trap = 35 / 0;
        }
        int next = flowCounter + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 34 / 0;
        }
        return dialog;
    }

    /**
     * Handler for selector 1: returns the progressDialog of the activity in args[0]; reached from
     * access$1300 and CardDialogActivity$1.onFailure.
     */
    private static Object progressDialogOf(Object[] args) {
        BaseActivity activity = (CardDialogActivity) args[0];
        int zero = 2 % 2;
        int step = flowState + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = activity.progressDialog;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dialog;
    }

    /**
     * Accessor that CardDialogActivity$1.onFailure uses to check whether the progress dialog is
     * showing.
     */
    static CustomProgressDialog access$1200(CardDialogActivity activity) {
        int zero = 2 % 2;
        int step = flowState + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = activity.progressDialog;
        int next = flowState + 43;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }
        return dialog;
    }

    /**
     * Handler for selector 2: returns the progressDialog of the activity in args[0]; reached from
     * access$1400 and CardDialogActivity$1.handleSuccess.
     */
    private static Object progressDialogFrom(Object[] args) {
        BaseActivity activity = (CardDialogActivity) args[0];
        int zero = 2 % 2;
        int step = flowCounter + 19;
        flowState = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = activity.progressDialog;
        int next = flowCounter + 41;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 33 / 0;
        }
        return dialog;
    }

    /**
     * Builds, without starting, an intent for this activity with type stored under a key rebuilt
     * by decodeChars; restoreState reads the type back to choose the presenter.
     */
    public static Intent newIntent(Context context, String type) {
        int zero = 2 % 2;
        Intent intent = new Intent(context, CardDialogActivity.class);
        // TextUtils.lastIndexOf on an empty string returns -1, so keyLength is 9.
        int keyLength = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] keyData = {};
        Object[] keyOut = new Object[1];
        decodeChars(keyLength, keyData, keyOut);
        intent.putExtra(((String) keyOut[0]).intern(), type);
        int step = flowState + 79;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    /**
     * Same intent as newIntent, but started from context at once; the extra key is decoded again
     * here rather than shared.
     */
    public static void start(Context context, String type) {
        int zero = 2 % 2;
        Intent intent = new Intent(context, CardDialogActivity.class);
        // keyCodeFromString("") returns 0, so keyLength is 9, the same length newIntent uses.
        int keyLength = 9 - KeyEvent.keyCodeFromString("");
        char[] keyData = {};
        Object[] keyOut = new Object[1];
        decodeChars(keyLength, keyData, keyOut);
        intent.putExtra(((String) keyOut[0]).intern(), type);
        context.startActivity(intent);
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Decrypts an obfuscated string stored as pairs of chars.
    private static void decodeChars(int length, char[] data, Object[] out) {
        // Works on char pairs: each pair gets 16 rounds, each round updating pair[1] from pair[0]
        // and then pair[0] from the new pair[1] through a reflectively loaded helper, with sum
        // starting at 58224 and falling by 40503 per round. After the rounds the pair is written
        // to result and a second helper is called with state before the next pair.
        try {
            int zero = 2 % 2;
            CharCipherState state = new CharCipherState();
            char[] result = new char[data.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < data.length) {
                int step = decodeState + 89;
                decodeCounter = step % 128;
                // The step parity picks how the pair is loaded: an odd step reads two consecutive
                // chars, an even step copies only data[index] into pair[1] and leaves pair[0] as
                // it was.
                if (step % 2 == 0) {
                    pair[1] = data[state.index];
                    pair[1] = data[state.index];
                } else {
                    pair[0] = data[state.index];
                    pair[1] = data[state.index + 1];
                }
                // Round sums run 58224, 17721, -22782 and so on; sum is an int, so it goes
                // negative rather than wrapping at 16 bits.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    invoke: {
                        if (round < 16) {
                            int roundStep = decodeCounter + 81;
                            decodeState = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char target = pair[1];
                            char source = pair[0];
                            // + binds tighter than ^, so mixed is (source + sum) ^ ((source << 4)
                            // + k), where k is keyPartA XORed with a long and cut to a char.
                            int mixed = source + sum ^ (source << 4)
                                    + (char) (int) (keyPartA ^ 0x234a556318e91bf6L);
                            int shifted = source >>> 5;
                            char key = keyPartB;
                            char decoded;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) key;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) target;
                                // MethodCache.get returns the Method stored under this id, or
                                // null, in which case MethodCache.load is asked for it with a name
                                // from decodeMethodName and four int parameters.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // getMaxVolume() is 1.0, so the length is 35, the offset 695
                                    // and the seed 10528, the same values the second lookup below
                                    // computes from its own platform calls.
                                    int nameLength = 36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    int nameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 695;
                                    float maxVolume1 = AudioTrack.getMaxVolume();
                                    char seed = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 10527);
                                    byte zeroByte = (byte) 0;
                                    byte nameByte = (byte) zeroByte;
                                    method = MethodCache.load(nameLength, nameOffset, seed, 436327759, false,
                                            decodeMethodName(zeroByte, nameByte, (byte) (nameByte - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke returns a boxed Character; a failure is kept in failure
                                // and rethrown once the round loop is left.
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            pair[1] = decoded;
                            char other = pair[0];
                            int mixedBack = decoded + sum ^ (decoded << 4) + (char) (int) (keyPartC ^ 0x234a556318e91bf6L);
                            int shiftedBack = decoded >>> 5;
                            char keyBack = keyPartD;
                            char decodedBack;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyBack;
                                callArgs[2] = shiftedBack;
                                callArgs[1] = mixedBack;
                                callArgs[0] = (int) other;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int nameLength = 35 - ExpandableListView.getPackedPositionGroup(0L);
                                    int nameOffset = Color.argb(0, 0, 0, 0) + 695;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (10528 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte zeroByte = (byte) 0;
                                    byte nameByte = (byte) zeroByte;
                                    method = MethodCache.load(nameLength, nameOffset, seed, 436327759, false,
                                            decodeMethodName(zeroByte, nameByte, (byte) (nameByte - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedBack = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            pair[0] = decodedBack;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair lands at the same index in result; index + 1 is
                        // written as well, so data is processed two chars at a time.
                        result[state.index] = pair[0];
                        result[state.index + 1] = pair[1];
                        try {
                            Object[] callArgs = {state, state};
                            // The helper under this id gets state twice and is called once per
                            // pair, after the pair is stored.
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                int nameLength = 24 - TextUtils.lastIndexOf("", '0', 0);
                                int nameOffset = 1809 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                byte zeroByte = (byte) 0;
                                byte nameByte = (byte) (zeroByte + 1);
                                method = MethodCache.load(nameLength, nameOffset, seed, -301187311, false,
                                        decodeMethodName(zeroByte, nameByte, (byte) -nameByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Every helper failure ends here: the cause wrapped by reflection is thrown if
                    // present, otherwise the caught throwable, and sneakyThrow passes it on
                    // unchecked.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept, so length must not exceed result.length or the
            // String constructor throws StringIndexOutOfBoundsException.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts an obfuscated string stored as blocks of ints.
    private static void decodeBlocks(int length, int[] data, Object[] out) {
        // Decrypts pairs of ints in a 16-round Feistel network with 18 round keys: keys 0 to 15
        // are XORed into the left half per round, 16 and 17 into the halves after the final swap.
        // Each data int holds two chars, so two ints give a four-char block, and result is sized
        // data.length * 2.
        try {
            int zero = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = cipherKeys;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int step = decodeCounter + 77;
                    decodeState = step % 128;
                    int count;
                    int[] decodedKeys;
                    int start;
                    // The parity decides whether this first pass starts at entry 1 or 0;
                    // afterwards only the length of decodedKeys is used, as keyCount.
                    if (step % 2 != 0) {
                        count = keys.length;
                        decodedKeys = new int[count];
                        start = 1;
                    } else {
                        count = keys.length;
                        decodedKeys = new int[count];
                        start = 0;
                    }
                    for (; start < count; start++) {
                        int loopStep = decodeState + 113;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = keys[start];
                        int decodedKey;
                        try {
                            Object[] callArgs = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                // axisFromString("") returns -1 for an unknown name, so the length
                                // is 15.
                                int nameLength = 14 - MotionEvent.axisFromString("");
                                int nameOffset = 596 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char seed = (char) (54782 - View.resolveSize(0, 0));
                                byte zeroByte = (byte) 0;
                                method = MethodCache.load(nameLength, nameOffset, seed, 1512481468, false,
                                        decodeMethodName(zeroByte, (byte) (zeroByte | 0xc), (byte) -1),
                                        new Class[]{int.class});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[start] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // keyCount equals cipherKeys.length; the rounds below read indices up to 17, so
                // the table needs at least 18 entries.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass over cipherKeys: every entry goes through the same reflective
                // transform as above, and these decoded values become the round keys.
                int[] source = cipherKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int loopStep = decodeCounter + 23;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = source[k];
                        int decodedKey;
                        try {
                            Object[] callArgs = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the
                                // length is 15, matching the first pass.
                                int nameLength = Color.rgb(0, 0, 0) + 16777231;
                                int nameOffset = 597 - ExpandableListView.getPackedPositionType(0L);
                                float minVolume = AudioTrack.getMinVolume();
                                char seed = (char) (54782 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte zeroByte = (byte) 0;
                                method = MethodCache.load(nameLength, nameOffset, seed, 1512481468, false,
                                        decodeMethodName(zeroByte, (byte) (zeroByte | 0xc), (byte) -1),
                                        new Class[]{int.class});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedSource[k] = decodedKey;
                    }
                    source = decodedSource;
                }
                // roundKeys is a separate array that rotateKeys changes between blocks, so
                // cipherKeys itself is never rotated.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each data int is split into a high and a low char and rebuilt, so left
                        // and right equal data[index] and data[index + 1].
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // rotateKeys runs once before and once after each block, and the block's
                        // output is taken between the two calls.
                        BlockCipherState.rotateKeys(roundKeys);
                        for (int r = 0; r < 16; r++) {
                            int roundStep = decodeState + 51;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            // Per round, left is XORed with roundKeys[r] and passed through
                            // BlockCipherState.feistel; the helper combines that value with state
                            // to give the new right half while the old right becomes left.
                            state.left ^= roundKeys[r];
                            int mixed = BlockCipherState.feistel(state.left);
                            int nextRight;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    int nameLength = 29 - Drawable.resolveOpacity(0, 0);
                                    int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1754;
                                    char seed = (char) TextUtils.indexOf("", "");
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.load(nameLength, nameOffset, seed, 240249545, false,
                                            decodeMethodName(zeroByte, (byte) (zeroByte | 0x11), (byte) -1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                nextRight = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = nextRight;
                        }
                        // Undoes the last round's swap, then applies the two trailing keys, 16 to
                        // right and 17 to left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int left = state.left;
                        int right = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.rotateKeys(roundKeys);
                        // Output chars go to index * 2 through index * 2 + 3, which fits result
                        // when state.index advances through data two ints at a time.
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", '0', 0, 0) + 25;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 914;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char seed = (char) (51743
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte zeroByte = (byte) 0;
                                method = MethodCache.load(nameLength, nameOffset, seed, 1629930826, false,
                                        decodeMethodName(zeroByte, (byte) (zeroByte | 0x12), (byte) -1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            // continue starts the next block after the helper has been called with
                            // state; a helper failure leaves the loop with failure set.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached once state.index is no longer below data.length; the decoded chars
                    // are cut to length.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Failures from the key passes and the block loop all arrive here and are rethrown
            // unwrapped, as in decodeChars.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the screen and chooses the presenter: inflates ActivityWhyDialogBinding through its
     * dispatch, wires the close image, then compares the intent's type string with three decoded
     * constants. Any failure, checked reflection exceptions included, is rethrown unchecked by
     * sneakyThrow.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        try {
            int zero = 2 % 2;
            super.restoreState(bundle);
            ActivityWhyDialogBinding binding = (ActivityWhyDialogBinding) ActivityWhyDialogBinding.dispatch(
                    new Object[]{getLayoutInflater()}, -1246749966, 1246749966, (int) System.currentTimeMillis());
            setContentView(binding.getRoot());
            viewPager = binding.viewPager;
            indicatorLayout = binding.indicatorLayout;
            // A click on imageView goes through the listener to onCloseButtonClicked, then
            // dispatch selector 3, handleBack and trackBackAndClose.
            binding.imageView.setOnClickListener(new CardDialogActivity$$ExternalSyntheticLambda0(this));
            Intent intent = getIntent();
            // getPackedPositionChild(0L) is -1 for a group position, so keyLength is 9, the same
            // length newIntent and start use.
            int keyLength = 8 - ExpandableListView.getPackedPositionChild(0L);
            char[] keyData = {};
            Object[] keyOut = new Object[1];
            decodeChars(keyLength, keyData, keyOut);
            // Without the type extra no presenter is assigned in this method.
            if (intent.hasExtra(((String) keyOut[0]).intern())) {
                int step = flowCounter + 27;
                flowState = step % 128;
                int parity = step % 2;
                Intent typeIntent = getIntent();
                // The running Application is fetched by reflection through
                // ActivityThread.currentApplication; substring(8, 9) has length 1 when the
                // resource string has at least nine chars, giving 9, and a shorter string makes
                // substring throw.
                int typeKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019714)
                        .substring(8, 9).length() + 8;
                char[] typeKeyData = {};
                Object[] typeKeyOut = new Object[1];
                decodeChars(typeKeyLength, typeKeyData, typeKeyOut);
                String type = typeIntent.getStringExtra(((String) typeKeyOut[0]).intern());
                // resolveSize(0, 0) is 0 for an unspecified spec, so the length is 15.
                int alertsTypeLength = 15 - View.resolveSize(0, 0);
                int[] alertsTypeData = {};
                Object[] alertsTypeOut = new Object[1];
                decodeBlocks(alertsTypeLength, alertsTypeData, alertsTypeOut);
                // Types are checked in order, alerts, score change, score zero, and the first
                // match decides the presenter.
                if (((String) alertsTypeOut[0]).intern().equals(type)) {
                    presenter = new ExperianAlertsCardDialogPresenter(this);
                } else {
                    // As above, substring(10, 11) adds 1 for a string of at least 11 chars, so the
                    // length is 12.
                    int scoreChangeTypeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132021022)
                            .substring(10, 11).length() + 11;
                    int[] scoreChangeTypeData = {};
                    Object[] scoreChangeTypeOut = new Object[1];
                    decodeBlocks(scoreChangeTypeLength, scoreChangeTypeData, scoreChangeTypeOut);
                    if (((String) scoreChangeTypeOut[0]).intern().equals(type)) {
                        presenter = new ScoreChangeCardDialogPresenter(this);
                    } else {
                        // This length depends on the running app's targetSdkVersion.
                        int scoreZeroTypeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                        char[] scoreZeroTypeData = {};
                        Object[] scoreZeroTypeOut = new Object[1];
                        decodeChars(scoreZeroTypeLength, scoreZeroTypeData, scoreZeroTypeOut);
                        // type is the receiver of equals here, so a null type extra throws
                        // NullPointerException at this check, unlike the two checks above.
                        if (type.equals(((String) scoreZeroTypeOut[0]).intern())) {
                            presenter = new ScoreZeroCardDialogPresenter(this);
                        }
                    }
                }
            }
            // Page gap in pixels from the padding_m1 dimension, rounded to the nearest int.
            viewPager.setPageMargin(Math.round(getResources()
                    .getDimension(com.velberen.credittracker.R.dimen.padding_m1)));
            // Registers this activity for onPageScrolled, onPageSelected and
            // onPageScrollStateChanged below.
            viewPager.addOnPageChangeListener(this);
            // presenter must be non-null here; it is set only when the type extra matched one of
            // the three decoded constants.
            presenter.loadCards(this);
            int step = flowState + 75;
            flowCounter = step % 128;
            int parity = step % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handler for selector 3, reached from onCloseButtonClicked and dispatchBack; delegates to
     * trackBackAndClose, which ends in onBackPressed.
     */
    private static Object handleBack(Object[] args) {
        CardDialogActivity activity = (CardDialogActivity) args[0];
        int zero = 2 % 2;
        int step = flowCounter + 71;
        flowState = step % 128;
        int parity = step % 2;
        activity.trackBackAndClose();
        int next = flowCounter + 125;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Passes the result code to setResult; the caller receives it once this activity finishes.
     */
    @Override
    public final void setActivityResult(int result) {
        int zero = 2 % 2;
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        setResult(result);
        int next = flowCounter + 55;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Handler for selector 0, reached from finishFlow. It runs super.finishFlow first; then, if a
     * share was started, it moves the pager to the last card and returns without notifying the
     * presenter, otherwise it calls presenter.onDismiss.
     */
    private static Object handleClose(Object[] args) {
        CardDialogActivity activity = (CardDialogActivity) args[0];
        int zero = 2 % 2;
        int step = flowState + 1;
        flowCounter = step % 128;
        int parity = step % 2;
        activity.superOnNavigationClose();
        if (activity.shareStarted) {
            int next = flowCounter + 113;
            flowState = next % 128;
            // Both branches end on the last card because ViewPager clamps an index equal to
            // getCount() to getCount() - 1; the odd-step branch jumps without animation and the
            // other scrolls smoothly.
            if (next % 2 != 0) {
                Object[] pagerArgs = new Object[1];
                ViewPager pager = activity.viewPager;
                pagerArgs[0] = pager;
                pager.setCurrentItem(pager.getAdapter().getCount(), false);
            } else {
                Object[] pagerArgs = new Object[1];
                ViewPager pager = activity.viewPager;
                pagerArgs[0] = pager;
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, true);
            }
            return null;
        }
        activity.presenter.onDismiss();
        return null;
    }

    /**
     * presenter.onDismiss runs before the platform's back handling; trackBackAndClose also ends
     * here, so the close button notifies the presenter through this method.
     */
    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        presenter.onDismiss();
        super.onBackPressed();
        int next = flowState + 5;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Installs a CardDialogPagerAdapter over the presenter, keeps up to three pages on each side
     * of the current one alive, passes the pager to ZoomTransformer through its dispatch, binds
     * the indicator, then reports presenter.onDialogShown.
     */
    @Override
    public final void showCards() {
        int zero = 2 % 2;
        viewPager.setAdapter(new CardDialogPagerAdapter(presenter));
        viewPager.setOffscreenPageLimit(3);
        ZoomTransformer transformer = (ZoomTransformer) ZoomTransformer.dispatch(new Object[]{viewPager},
                1250522604, -1250522604, (int) System.currentTimeMillis());
        indicatorLayout.setViewPager(viewPager);
        presenter.onDialogShown();
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Notifies the presenter of the dismissal and opens EducationalContentActivity for type; this
     * activity is not finished here.
     */
    @Override
    public final void openEducationalContent(String type) {
        int zero = 2 % 2;
        int step = flowCounter + 107;
        flowState = step % 128;
        if (step % 2 != 0) {
            presenter.onDismiss();
            startActivity(EducationalContentActivity.newIntent(this, type));
            int trap = 3 / 0;
        } else {
            presenter.onDismiss();
            startActivity(EducationalContentActivity.newIntent(this, type));
        }
        int next = flowState + 71;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Sends a back event for the two presenter kinds that have one, then goes back. For
     * ScoreChangeCardDialogPresenter the back event is sent in both branches; with no action taken
     * it goes back at once, otherwise an after-action event follows. The score-zero presenter
     * sends no event.
     */
    private void trackBackAndClose() {
        int zero = 2 % 2;
        CardContract.CardPresenter current = presenter;
        if (current instanceof ScoreChangeCardDialogPresenter) {
            int step = flowCounter + 59;
            flowState = step % 128;
            // The parity only changes the entry array handed to AnalyticsWrapper.dispatch: one
            // null slot or none.
            if (step % 2 != 0) {
                Object[] eventArgs = new Object[2];
                int eventRes = com.velberen.credittracker.R.string.event_total_accounts_back;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
                eventArgs[0] = eventRes;
                eventArgs[1] = entries;
                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                if (!actionTaken) {
                    // Returning right after onBackPressed keeps the call at the end of the method
                    // from running it a second time.
                    onBackPressed();
                    return;
                }
            } else {
                Object[] eventArgs = new Object[2];
                int eventRes = com.velberen.credittracker.R.string.event_total_accounts_back;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                eventArgs[0] = eventRes;
                eventArgs[1] = entries;
                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                if (!actionTaken) {
                    onBackPressed();
                    return;
                }
            }
            int next = flowState + 81;
            flowCounter = next % 128;
            // Reached only when actionTaken is true; the after-action event gets the same
            // parity-dependent entry array as the first event.
            if (next % 2 == 0) {
                Object[] eventArgs = new Object[2];
                int eventRes = com.velberen.credittracker.R.string.event_total_accounts_back_after_action;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
                eventArgs[0] = eventRes;
                eventArgs[1] = entries;
                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
            } else {
                Object[] eventArgs = new Object[2];
                int eventRes = com.velberen.credittracker.R.string.event_total_accounts_back_after_action;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                eventArgs[0] = eventRes;
                eventArgs[1] = entries;
                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
            }
        } else if (current instanceof ExperianAlertsCardDialogPresenter) {
            // Alerts presenter: one back event with an empty entry array, then the shared
            // onBackPressed below.
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
            Object[] eventArgs = new Object[2];
            int eventRes = com.velberen.credittracker.R.string.event_experian_alerts_back;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            eventArgs[0] = eventRes;
            eventArgs[1] = entries;
            AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
        }
        // Each path that has not already returned ends here, so one call goes back once.
        onBackPressed();
    }

    /**
     * Only forward progress counts: presenter.onCardViewed fires the first time each higher page
     * is selected. Example: selecting 0, 1, 0, 2 reports 0, 1 and 2 once each, and lastPage ends
     * at 2.
     */
    @Override
    public final void onPageSelected(int position) {
        int zero = 2 % 2;
        int step = flowState + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        if (position > this.lastPage) {
            this.lastPage = position;
            presenter.onCardViewed(position);
            int next = flowCounter + 87;
            flowState = next % 128;
            int nextParity = next % 2;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int zero = 2 % 2;
        int current = flowState;
        int step = current + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        // State 0 is the pager's idle state; 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED, sent by the
        // pager after a scroll settles.
        if (state == 0) {
            current += 17;
            flowCounter = current % 128;
            int currentParity = current % 2;
            viewPager.sendAccessibilityEvent(32768);
            if (currentParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Records that the user acted on a card: logs a decoded prefix followed by true, sets
     * actionTaken for trackBackAndClose and stores the current time through
     * SharedPreferenceUtils.setLastActionTime.
     */
    public final void markActionTaken() {
        try {
            int zero = 2 % 2;
            String tag = TAG;
            int prefixLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 3;
            int[] prefixData = {};
            Object[] prefixOut = new Object[1];
            decodeBlocks(prefixLength, prefixData, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            LogInstrumentation.i(tag, new StringBuilder(prefix).append(true).toString());
            actionTaken = true;
            SharedPreferenceUtils.setLastActionTime(System.currentTimeMillis());
            int step = flowCounter + 5;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a share intent from a decoded action and MIME type with text, link and title extras
     * from string resources, and opens a chooser that reports the choice to AppChooserReceiver.
     * shareStarted is set first, so it stays true even when no activity matches and no chooser
     * opens.
     */
    public final void openShareChooser() {
        try {
            int zero = 2 % 2;
            String tag = TAG;
            // Color.blue(0) is 0, so the prefix length is 46.
            int prefixLength = 46 - Color.blue(0);
            int[] prefixData = {};
            Object[] prefixOut = new Object[1];
            decodeBlocks(prefixLength, prefixData, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            LogInstrumentation.i(tag, new StringBuilder(prefix).append(true).toString());
            shareStarted = true;
            int actionLength = View.resolveSizeAndState(0, 0, 0) + 26;
            int[] actionData = {};
            Object[] actionOut = new Object[1];
            decodeBlocks(actionLength, actionData, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            int typeLength = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int[] typeData = {};
            Object[] typeOut = new Object[1];
            decodeBlocks(typeLength, typeData, typeOut);
            intent.setType(((String) typeOut[0]).intern());
            int textKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 2;
            int[] textKeyData = {};
            Object[] textKeyOut = new Object[1];
            decodeBlocks(textKeyLength, textKeyData, textKeyOut);
            intent.putExtra(((String) textKeyOut[0]).intern(),
                    getResources().getString(com.velberen.credittracker.R.string.share_android_dailog_text));
            int linkKeyLength = 28 - (android.os.Process.myTid() >> 22);
            int[] linkKeyData = {};
            Object[] linkKeyOut = new Object[1];
            decodeBlocks(linkKeyLength, linkKeyData, linkKeyOut);
            intent.putExtra(((String) linkKeyOut[0]).intern(),
                    getResources().getString(com.velberen.credittracker.R.string.share_android_dialog_link_content));
            int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 10;
            char[] titleKeyData = {};
            Object[] titleKeyOut = new Object[1];
            decodeChars(titleKeyLength, titleKeyData, titleKeyOut);
            intent.putExtra(((String) titleKeyOut[0]).intern(),
                    getResources().getString(com.velberen.credittracker.R.string.share_android_dialog_title));
            List targets = new ArrayList<>();
            // With no matching activity nothing more happens: no count is logged and no chooser
            // opens.
            List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
            if (!resolveInfos.isEmpty()) {
                int countPrefixLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 88;
                char[] countPrefixData = {};
                Object[] countPrefixOut = new Object[1];
                decodeChars(countPrefixLength, countPrefixData, countPrefixOut);
                String countPrefix = ((String) countPrefixOut[0]).intern();
                LogInstrumentation.i(tag, new StringBuilder(countPrefix).append(resolveInfos.size()).toString());
                // For each resolved activity, a separate intent with the decoded action and type
                // is bound to that package, lowercased with the default locale, and added to
                // targets.
                for (ResolveInfo info : resolveInfos) {
                    int targetActionLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019370)
                            .substring(2, 3).length() + 25;
                    int[] targetActionData = {};
                    Object[] targetActionOut = new Object[1];
                    decodeBlocks(targetActionLength, targetActionData, targetActionOut);
                    String targetAction = ((String) targetActionOut[0]).intern();
                    Intent target = new Intent(targetAction);
                    int targetTypeLength = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                    int[] targetTypeData = {};
                    Object[] targetTypeOut = new Object[1];
                    decodeBlocks(targetTypeLength, targetTypeData, targetTypeOut);
                    target.setType(((String) targetTypeOut[0]).intern());
                    target.setPackage(info.activityInfo.packageName.toLowerCase(Locale.getDefault()));
                    targets.add(target);
                }
                // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT and 11 is the request code;
                // the chooser sends this PendingIntent's broadcast to AppChooserReceiver when a
                // target is picked.
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 11,
                        new Intent(this, AppChooserReceiver.class), 201326592);
                startActivity(Intent.createChooser(intent,
                        getString(com.velberen.credittracker.R.string.share_android_dailog_text),
                        broadcast.getIntentSender()));
                int step = flowCounter + 83;
                flowState = step % 128;
                int parity = step % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only when the progress dialog is showing: asks AuthenticationManager through its dispatch
     * for a ListenableFuture and attaches CardDialogActivity$1 on the main executor, so its
     * onSuccess and onFailure run on the UI thread.
     */
    @Override
    public final void refresh() {
        int zero = 2 % 2;
        int step = flowState + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            progressDialog.isShowing();
            ((Object) null).hashCode();
            throw null;
        }
        if (progressDialog.isShowing()) {
            Object[] managerArgs = new Object[1];
            // managerArgs[0] is assigned inside the last argument expression; Java evaluates every
            // argument before the call, so the instance is in the array when dispatch reads it.
            Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(managerArgs,
                    -1597188717, 1597188720,
                    System.identityHashCode(managerArgs[0] = AuthenticationManager.getInstance())),
                    new CardDialogActivity$1(this), ContextCompat.getMainExecutor(this));
            int next = flowCounter + 99;
            flowState = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Sets the encoded key table and the four key chars; the static block calls this before the
     * first decodeBlocks.
     */
    static void initCipherKeys() {
        cipherKeys = new int[]{};
        keyPartC = '\uba42';
        keyPartD = '\uc75e';
        keyPartA = '\ub0f0';
        keyPartB = '\ua043';
    }

    /**
     * The only value this method returns is true; the counter steps do not change it.
     */
    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int step = flowCounter + 43;
        int state = flowState = step % 128;
        int parity = step % 2;
        int next = state + 47;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Scroll offsets are ignored; only the counter step runs.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        int zero = 2 % 2;
        int step = flowCounter + 113;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Routes to handleClose: key and code cancel to selector 0, and the salt built from
     * targetSdkVersion has no effect on the selector.
     */
    @Override
    public final void finishFlow() {
        try {
            dispatch(new Object[]{this}, 228666518, -228666518,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 433977972);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same call as onCloseButtonClicked: key and code give selector 3, handleBack, and the salt
     * from the package name length plays no part.
     */
    private void dispatchBack() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, -149345314, 149345317,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 1209168910);
    }

    /**
     * Accessor through dispatch selector 1, progressDialogOf.
     */
    static CustomProgressDialog access$1300(CardDialogActivity activity) {
        return (CustomProgressDialog) dispatch(new Object[]{activity}, 1881395698, -1881395697,
                (int) System.currentTimeMillis());
    }

    /**
     * Accessor through dispatch selector 2, progressDialogFrom.
     */
    static CustomProgressDialog access$1400(CardDialogActivity activity) {
        return (CustomProgressDialog) dispatch(new Object[]{activity}, -1708466946, 1708466948,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns TAG; AppChooserReceiver uses it so its log lines carry this class's tag.
     */
    static String getTag() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 113;
        flowState = step % 128;
        int parity = step % 2;
        String tag = TAG;
        int next = counter + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Entry point from the close button listener; both parity branches dispatch with selector 3,
     * reaching handleBack and trackBackAndClose.
     */
    public static void onCloseButtonClicked(CardDialogActivity activity) {
        try {
            int zero = 2 % 2;
            int step = flowCounter + 91;
            flowState = step % 128;
            int parity = step % 2;
            Object[] args = {activity};
            if (parity != 0) {
                dispatch(args, -149345314, 149345317,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 1209168910);
                int trap = 17 / 0;
            } else {
                dispatch(args, -149345314, 149345317,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 1209168910);
            }
            int next = flowCounter + 5;
            flowState = next % 128;
            int nextParity = next % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds the name of a reflectively loaded method.
    private static String decodeMethodName(byte first, byte second, byte third) {
        // count is 1 - 4 * first, and every call here passes first 0, so the result is one byte
        // equal to second + 98 and the method returns before methodNameBytes is indexed.
        int value = second + 98;
        int count = 1 - first * 4;
        int position = third + 4;
        byte[] source = methodNameBytes;
        byte[] result = new byte[count];
        int index;
        if (source == null) {
            value = count + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == count) {
                // new String(bytes, 0) is the hibyte constructor: each char is the byte's low
                // eight bits under a zero high byte.
                return new String(result, 0);
            }
            position++;
            value += -source[position];
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so checked
     * reflection exceptions leave methods that declare none. The RuntimeException return type lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Receives the app picked in the share chooser and launches it.
    public static class AppChooserReceiver extends BroadcastReceiver {
        /**
         * The receiver's own name table, counters and key, separate from the outer class's fields
         * of the same names.
         */
        private static final byte[] methodNameBytes = {};
        private static final int methodNameSeed;
        private static int decodeState;
        private static int decodeCounter;
        private static int flowState;
        private static int flowCounter;
        private static long cipherKey;

        static {
            methodNameSeed = 196;
            decodeState = 0;
            decodeCounter = 1;
            flowState = 0;
            flowCounter = 1;
            // The XOR of cipherKey with a second long goes to StreamCipherState.prepare; the
            // per-char helper receives cipherKey unchanged.
            cipherKey = -3308047083056653587L;
        }

        // Decrypts an obfuscated string with the stream cipher.
        private static void decodeString(int length, char[] data, Object[] out) {
            // Decodes from index 4 onward: prepare turns data into the working array, each char
            // from 4 on is XORed with chars[index % 4], passed to a reflective helper with its
            // offset and the key, and stored back. The returned string drops the first four chars.
            try {
                int zero = 2 % 2;
                StreamCipherState state = new StreamCipherState();
                char[] chars = StreamCipherState.prepare(cipherKey ^ 0xfd7ea5f3076c89feL, data, length);
                state.index = 4;
                while (state.index < chars.length) {
                    int step = decodeCounter + 57;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // offset counts from the first decoded char: index 4 gives 0, index 5 gives 1.
                    state.offset = state.index - 4;
                    int position = state.index;
                    // chars 0 to 3 are never rewritten, so they act as a repeating mask: indices 4
                    // to 7 use chars 0 to 3, indices 8 to 11 use them again.
                    long mixed = chars[state.index] ^ chars[state.index % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    char decoded;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = offset;
                        callArgs[0] = mixed;
                        Object method = MethodCache.get(-2017583314);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 25;
                            int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1834;
                            char seed = (char) (38002 - View.resolveSize(0, 0));
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodCache.load(nameLength, nameOffset, seed, 1668763518, false,
                                    decodeMethodName(zeroByte, minusOne, (byte) -minusOne),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The helper returns a boxed Character; a failure is rethrown as the cause
                        // reflection wrapped, or as itself when there is none.
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[position] = decoded;
                    try {
                        // The while loop ends only once this helper moves state.index to
                        // chars.length or beyond.
                        Object[] callArgs = {state, state};
                        Object method = MethodCache.get(1673083216);
                        if (method == null) {
                            int nameLength = 31 - KeyEvent.normalizeMetaState(0);
                            int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 436;
                            char seed = (char) (31774 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodCache.load(nameLength, nameOffset, seed, -2022676224, false,
                                    decodeMethodName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int next = decodeCounter + 51;
                    decodeState = next % 128;
                    int nextParity = next % 2;
                }
                out[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Acts only on an intent with a non-empty component: logs the flattened component, cuts
         * the package name before the '/', logs and records the application label through
         * Utils.recordShareTarget, then starts the intent as an activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int zero = 2 % 2;
            // A null intent or one without a component skips to the final counter step.
            if (intent != null && intent.getComponent() != null) {
                int step = flowCounter + 11;
                flowState = step % 128;
                if (step % 2 != 0) {
                    TextUtils.isEmpty(intent.getComponent().flattenToShortString());
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!TextUtils.isEmpty(intent.getComponent().flattenToShortString())) {
                    String component = intent.getComponent().flattenToShortString();
                    String tag = CardDialogActivity.getTag();
                    int prefixLength = -(byte) KeyEvent.getModifierMetaStateMask();
                    char[] prefixData = {};
                    Object[] prefixOut = new Object[1];
                    decodeString(prefixLength, prefixData, prefixOut);
                    String prefix = ((String) prefixOut[0]).intern();
                    LogInstrumentation.i(tag, new StringBuilder(prefix).append(component).toString());
                    // 47 is '/': flattenToShortString gives package/class, so this keeps the
                    // package part; a name without '/' makes indexOf return -1 and substring
                    // throw.
                    String packageName = component.substring(0, component.indexOf(47));
                    ApplicationInfo info = null;
                    PackageManager packageManager;
                    resolved: {
                        Throwable failure;
                        lookupFailed: {
                            try {
                                // Java allows a catch of a checked exception only where the try
                                // body can throw it; the constant-false throw provides that for
                                // getPackageManager.
                                if (false) {
                                    throw (PackageManager.NameNotFoundException) null;
                                }
                                packageManager = context.getPackageManager();
                                info = null;
                            } catch (PackageManager.NameNotFoundException e) {
                                failure = e;
                                packageManager = null;
                                break lookupFailed;
                            }
                            try {
                                // 128 is GET_META_DATA; an unknown package throws
                                // NameNotFoundException, which leads to the error log below.
                                info = packageManager.getApplicationInfo(packageName, 128);
                                String labelTag = CardDialogActivity.getTag();
                                int labelPrefixLength = -(byte) KeyEvent.getModifierMetaStateMask();
                                char[] labelPrefixData = {};
                                Object[] labelPrefixOut = new Object[1];
                                decodeString(labelPrefixLength, labelPrefixData, labelPrefixOut);
                                String labelPrefix = ((String) labelPrefixOut[0]).intern();
                                LogInstrumentation.i(labelTag,
                                        new StringBuilder(labelPrefix)
                                        .append(packageManager.getApplicationLabel(info).toString()).toString());
                                // The same label that was just logged is passed on as the share
                                // target.
                                Utils.recordShareTarget(packageManager.getApplicationLabel(info).toString());
                                break resolved;
                            } catch (PackageManager.NameNotFoundException e) {
                                failure = e;
                            }
                        }
                        // Lookup failures log the exception message under a decoded prefix and
                        // then fall through to startActivity like the success path.
                        String errorTag = CardDialogActivity.getTag();
                        int errorPrefixLength = Color.green(0) + 1;
                        char[] errorPrefixData = {};
                        Object[] errorPrefixOut = new Object[1];
                        decodeString(errorPrefixLength, errorPrefixData, errorPrefixOut);
                        String errorPrefix = ((String) errorPrefixOut[0]).intern();
                        LogInstrumentation.e(errorTag, new StringBuilder(errorPrefix).append(failure.getMessage()).toString());
                    }
                    try {
                        // startActivity is tried after both the successful and the failed lookup;
                        // a SecurityException is logged and answered with a dialog.
                        context.startActivity(intent);
                        return;
                    } catch (SecurityException e) {
                        String errorTag = CardDialogActivity.getTag();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int errorPrefixLength = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char[] errorPrefixData = {};
                        Object[] errorPrefixOut = new Object[1];
                        decodeString(errorPrefixLength, errorPrefixData, errorPrefixOut);
                        String errorPrefix = ((String) errorPrefixOut[0]).intern();
                        LogInstrumentation.e(errorTag, new StringBuilder(errorPrefix).append(e.getMessage()).toString());
                        // The dialog is titled appchooser_dialog_title and its message is a string
                        // resource formatted with the target app's label.
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(context)
                                .setTitle(com.velberen.credittracker.R.string.appchooser_dialog_title);
                        int descriptionRes = com.velberen.credittracker.R.string.appchooser_dialog_description;
                        builder.setMessage(context.getString(2132018631,
                                packageManager.getApplicationLabel(info).toString())).create().show();
                    }
                }
            }
            int step = flowCounter + 61;
            flowState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Rebuilds the name of a reflectively loaded method.
        private static String decodeMethodName(int first, byte second, short third) {
            // count is 1 - 3 * first; both calls pass first 0, so one byte, 2 * third + 118, is
            // produced and the table is never read.
            int count = 1 - first * 3;
            int value = third * 2 + 118;
            int position = second + 4;
            byte[] source = methodNameBytes;
            byte[] result = new byte[count];
            int index;
            if (source == null) {
                index = 0;
                value = position + count;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                result[index] = (byte) value;
                position++;
                if (next == count) {
                    return new String(result, 0);
                }
                byte delta = source[position];
                index = next;
                value = delta + value;
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reaches the superclass finishFlow directly; calling this class's finishFlow would route
     * through dispatch back into handleClose.
     */
    private void superOnNavigationClose() {
        super.finishFlow();
    }
}
