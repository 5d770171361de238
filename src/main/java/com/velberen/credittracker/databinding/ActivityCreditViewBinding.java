/*
 * Binds the children of one inflated layout, whose root is a DrawerLayout, into typed fields so an
 * activity can reach them without repeated lookups. inflate inflates the layout and, like bind,
 * hands the root to dispatchBind, which forwards it to bindViews. bindViews finds each child by id
 * and either builds the binding or throws a NullPointerException that names the first id it could
 * not find. The prefix of that message comes from decryptString, a 16-round block routine whose
 * key decoding and round step are Method objects fetched from MethodCache, with member names built
 * by decodeName. All methods share the static counter pairs, stepping them modulo 128 as they run.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public final class ActivityCreditViewBinding implements ViewBinding {
    /**
     * Byte table read by decodeName: the first output byte comes from its arguments, and each
     * later byte adds the next delta from this table.
     */
    private static final byte[] nameBytes = {};
    /**
     * Mixed into the name lookup for the per-round helper in decryptString, where nameKey & 3
     * gives 21 & 3 = 1.
     */
    private static final int nameKey;
    // Counters stepped by the string decryption
    private static int decryptCounter;
    private static int decryptState;
    // Counters stepped on every call; their parity picks the path taken
    private static int flowCounter;
    private static int flowState;
    /**
     * Encoded key words; decryptString passes each one through a reflective int-to-int helper
     * before using them as round keys.
     */
    private static int[] decryptKeys;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final ListView listView;
    /**
     * Root of the binding, returned by getRoot; bindViews passes the same DrawerLayout object here
     * and to drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootLayout;
    @NonNull
    public final ComposeView statusView;
    @NonNull
    public final CreditSummaryHeaderViewBinding summaryHeader;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final CreditWiseToolbar toolbar;
    /**
     * Filled by the constructor like the public views, but not exposed outside the class.
     */
    @NonNull
    private LinearLayout bodyLayout;
    @NonNull
    private CoordinatorLayout coordinatorLayout;
    @NonNull
    private AppCompatImageView imageView;
    @NonNull
    private FrameLayout headerContainer;

    static {
        // Each counter pair starts at 0 and 1; every later step keeps the values in 0..127.
        nameKey = 21;
        decryptCounter = 0;
        decryptState = 1;
        flowCounter = 0;
        flowState = 1;
        decryptKeys = new int[]{};
    }

    /**
     * Only args reaches bindViews, so the three int keys have no effect on the result, which is
     * the binding built from args[0].
     */
    public static Object dispatchBind(Object[] args, int key1, int key2, int key3) {
        return bindViews(args);
    }

    @NonNull
    public final DrawerLayout getRootLayout() {
        int zero = 2 % 2;
        // The value is kept in 0..127 by the modulo; starting from flowCounter 0 this gives
        // flowState 89, then flowCounter (89 + 35) % 128 = 124.
        int next = flowCounter + 89;
        int state = flowState = next % 128;
        int parity = next % 2;
        int after = state + 35;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return this.rootLayout;
    }

    /**
     * Takes every view already found by bindViews; no argument is checked again here.
     */
    private ActivityCreditViewBinding(@NonNull DrawerLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull LinearLayout bodyLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView imageView, @NonNull DrawerLayout drawerLayout, @NonNull CreditSummaryHeaderViewBinding summaryHeader, @NonNull FrameLayout headerContainer, @NonNull ViewPager pager, @NonNull ComposeView statusView, @NonNull FrameLayout footerContainer, @NonNull ListView listView, @NonNull CreditWiseToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.bodyLayout = bodyLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.composeView = composeView;
        this.coordinatorLayout = coordinator;
        this.imageView = imageView;
        this.drawerLayout = drawerLayout;
        this.summaryHeader = summaryHeader;
        this.headerContainer = headerContainer;
        this.pager = pager;
        this.statusView = statusView;
        this.footerContainer = footerContainer;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // flowState is set from flowCounter, and after the call flowCounter is set from flowState
        // + 39, so each call moves both values.
        int next = flowCounter + 57;
        flowState = next % 128;
        int parity = next % 2;
        DrawerLayout root = getRootLayout();
        int after = flowState + 39;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return root;
    }

    // Decrypts the encoded string block by block; the round keys and helpers are resolved by reflection
    private static void decryptString(int length, int[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // Shared cipher state holding the two 32-bit halves and the current int index into
            // data; the reflective helpers receive this object.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int in data carries two 16-bit chars, so the buffer holds data.length * 2
            // chars; for example, 4 ints give 8 chars, of which the first length are kept.
            char[] output = new char[data.length * 2];
            int[] keys = decryptKeys;
            Throwable failure;
            // Any reflective call that fails leaves this block with failure set; the code after
            // the block rethrows it.
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int step = decryptCounter + 77;
                        decryptState = step % 128;
                        if (step % 2 == 0) {
                            int key = keys[keyIndex];
                            int decoded;
                            try {
                                Object[] callArgs = {key};
                                // Method objects are cached by integer key, so the resolve branch
                                // runs only on a miss, and later calls reuse the same method.
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    // The class id, method id and key char passed to resolve are
                                    // built from platform call results mixed with constants; only
                                    // the combined values matter to MethodCache.
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int classId = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    int methodId = 597 - TextUtils.getCapsMode("", 0, 0);
                                    char keyChar = (char) (54782 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(classId, methodId, keyChar, 1512481468, false,
                                            decodeName((byte) 6, zeroByte, (byte) (zeroByte - 1)), new Class[]{int.class});
                                }
                                // The helper is static, so null is the receiver; its Integer
                                // result is unboxed into the decoded key.
                                decoded = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedKeys[keyIndex] = decoded;
                            continue;
                        }
                        // This path decodes the key the same way as the branch above and also
                        // advances keyIndex, so each entry of keys is replaced by its decoded
                        // value.
                        int key = keys[keyIndex];
                        int decoded;
                        try {
                            Object[] callArgs = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int classId = TextUtils.getOffsetBefore("", 0) + 15;
                                int methodId = ExpandableListView.getPackedPositionGroup(0L) + 597;
                                char keyChar = (char) (TextUtils.indexOf("", '0') + 54783);
                                byte zeroByte = (byte) 0;
                                method = MethodCache.resolve(classId, methodId, keyChar, 1512481468, false,
                                        decodeName((byte) 6, zeroByte, (byte) (zeroByte - 1)), new Class[]{int.class});
                            }
                            decoded = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[keyIndex] = decoded;
                        keyIndex++;
                    }
                    // From here on keys holds decoded values, and its length sets how many round
                    // keys are used.
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = decryptKeys;
                // A second decoding pass over decryptKeys; its output, not decodedKeys, is copied
                // into roundKeys.
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int step = decryptCounter + 117;
                        decryptState = step % 128;
                        int parity = step % 2;
                        int key = sourceKeys[index];
                        int decoded;
                        try {
                            Object[] callArgs = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 15;
                                int methodId = 596 - TextUtils.indexOf("", '0', 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char keyChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 54781);
                                byte zeroByte = (byte) 0;
                                method = MethodCache.resolve(classId, methodId, keyChar, 1512481468, false,
                                        decodeName((byte) 6, zeroByte, (byte) (zeroByte - 1)), new Class[]{int.class});
                            }
                            decoded = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedSource[index] = decoded;
                    }
                    sourceKeys = decodedSource;
                }
                // Copies exactly keyCount decoded words, the first keyCount entries of sourceKeys,
                // into the working round-key array.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // Blocks are read from index 0, two ints at a time.
                state.index = 0;
                int startStep = decryptCounter + 21;
                decryptState = startStep % 128;
                int startParity = startStep % 2;
                blocks: while (true) {
                    // The block loop ends only here or by a failure; the finished string is cut to
                    // length, so padding chars in the last block are dropped.
                    if (state.index >= data.length) {
                        out[0] = new String(output, 0, length);
                        return;
                    }
                    // Splits the two ints into four chars, high half first, then joins them back
                    // into the 32-bit left and right halves.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // The round keys are reordered before each block is processed and again after
                    // it, so the key order differs between blocks.
                    CipherState.permuteKeys(roundKeys);
                    // Sixteen rounds: left is XORed with that round's key and mixed, the
                    // reflective helper combines the mixed value with the state, and the halves
                    // move down, right becoming left and the result becoming right.
                    for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                        state.left ^= roundKeys[roundIndex];
                        int mixed = CipherState.round(state.left);
                        int result;
                        try {
                            // The helper takes (state, mixed, state, state), matching the
                            // parameter list Object, int, Object, Object given to resolve.
                            Object[] callArgs = new Object[4];
                            callArgs[3] = state;
                            callArgs[2] = state;
                            callArgs[1] = mixed;
                            callArgs[0] = state;
                            Object method = MethodCache.get(-359089511);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int classId = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int methodId = 1754 - Color.argb(0, 0, 0, 0);
                                char keyChar = (char) KeyEvent.keyCodeFromString("");
                                byte first = (byte) (nameKey & 3);
                                byte second = (byte) (first - 1);
                                method = MethodCache.resolve(classId, methodId, keyChar, 240249545, false,
                                        decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            result = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves both loops, so the code after the labeled block rethrows this
                            // failure.
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = result;
                    }
                    // Reverses the exchange done in the last round, then whitens the halves with
                    // round keys 16 and 17.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int finalLeft = state.left;
                    int finalRight = state.right;
                    // Unsigned shifts keep the high chars free of sign bits before the halves are
                    // written back as four chars.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    CipherState.permuteKeys(roundKeys);
                    // Block n writes output positions 2n to 2n + 3, because state.index counts
                    // ints and each int yields two chars.
                    output[state.index * 2] = block[0];
                    output[state.index * 2 + 1] = block[1];
                    output[state.index * 2 + 2] = block[2];
                    output[state.index * 2 + 3] = block[3];
                    try {
                        // Called once per block with the state after its chars are stored, before
                        // the next index check.
                        Object[] callArgs = {state, state};
                        Object method = MethodCache.get(-2047896294);
                        if (method == null) {
                            int classId = 24 - Gravity.getAbsoluteGravity(0, 0);
                            int methodId = KeyEvent.normalizeMetaState(0) + 914;
                            char keyChar = (char) (51742 - TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.resolve(classId, methodId, keyChar, 1629930826, false,
                                    decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Steps decryptCounter from decryptState once per finished block, keeping it
                    // in 0..127.
                    int loopStep = decryptState + 11;
                    decryptCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
            }
            // Rethrows the original exception from an invoked helper instead of the reflection
            // wrapper, when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes any throwable on, checked ones included, without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    private static ActivityCreditViewBinding bind(@NonNull View rootView) {
        return (ActivityCreditViewBinding) dispatchBind(new Object[]{rootView}, 661369513, -661369513,
                (int) System.currentTimeMillis());
    }

    /**
     * Checks views in a fixed order; after each failed lookup resId still holds the id that was
     * tried, which the error message then names.
     */
    private static Object bindViews(Object[] args) {
        View rootView = (View) args[0];
        int zero = 2 % 2;
        int resId = R.id.PlaybackStateCompatCustomAction;
        // findChildViewById searches rootView's children and returns null when no view has the id,
        // which ends the chain.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.PlaybackStateCompatCustomAction);
        if (appBar != null) {
            int firstStep = flowState + 49;
            flowCounter = firstStep % 128;
            if (firstStep % 2 != 0) {
                resId = R.id._init_lambda5;
                LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id._init_lambda5);
                throw null;
            }
            resId = R.id._init_lambda5;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id._init_lambda5);
            if (bodyLayout != null) {
                resId = R.id.registerForActivityResult;
                CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.registerForActivityResult);
                if (collapsingToolbarLayout != null) {
                    int secondStep = flowState + 67;
                    flowCounter = secondStep % 128;
                    if (secondStep % 2 != 0) {
                        resId = R.id.removeOnConfigurationChangedListener;
                        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.removeOnConfigurationChangedListener);
                        throw null;
                    }
                    resId = R.id.removeOnConfigurationChangedListener;
                    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.removeOnConfigurationChangedListener);
                    if (composeView != null) {
                        resId = R.id.ComponentActivityExternalSyntheticLambda3;
                        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.ComponentActivityExternalSyntheticLambda3);
                        if (coordinator != null) {
                            resId = R.id.ComponentActivityfullyDrawnReporter21;
                            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.ComponentActivityfullyDrawnReporter21);
                            if (imageView != null) {
                                // The root itself is the drawer, so the cast needs the inflated
                                // layout's root to be a DrawerLayout, or a ClassCastException
                                // results.
                                DrawerLayout drawerLayout = (DrawerLayout)rootView;
                                resId = R.id.AlertControllerRecycleListView;
                                View summaryHeaderView = ViewBindings.findChildViewById(rootView, R.id.AlertControllerRecycleListView);
                                if (summaryHeaderView != null) {
                                    int thirdStep = flowCounter + 43;
                                    flowState = thirdStep % 128;
                                    int thirdParity = thirdStep % 2;
                                    // The header is a nested binding, so its own children are
                                    // bound by that class's bind method.
                                    CreditSummaryHeaderViewBinding creditSummaryHeaderViewBinding = CreditSummaryHeaderViewBinding.bind(summaryHeaderView);
                                    resId = R.id.initDelegate;
                                    FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.initDelegate);
                                    if (headerContainer != null) {
                                        resId = R.id.AllCapsTransformationMethod;
                                        ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.AllCapsTransformationMethod);
                                        if (pager != null) {
                                            resId = R.id.ActionMenuItemViewPopupCallback;
                                            ComposeView statusView = ViewBindings.findChildViewById(rootView, R.id.ActionMenuItemViewPopupCallback);
                                            if (statusView != null) {
                                                resId = R.id.setSubtitle;
                                                FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, R.id.setSubtitle);
                                                if (footerContainer != null) {
                                                    resId = R.id.setSupportAllCaps;
                                                    ListView listView = ViewBindings.findChildViewById(rootView, R.id.setSupportAllCaps);
                                                    if (listView != null) {
                                                        resId = R.id.onTextChanged;
                                                        CreditWiseToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.onTextChanged);
                                                        if (toolbar != null) {
                                                            // drawerLayout is passed twice, filling both
                                                            // rootLayout and drawerLayout with the same root
                                                            // object.
                                                            ActivityCreditViewBinding binding = new ActivityCreditViewBinding(drawerLayout, appBar, bodyLayout, collapsingToolbarLayout, composeView, coordinator, imageView, drawerLayout, creditSummaryHeaderViewBinding, headerContainer, pager, statusView, footerContainer, listView, toolbar);
                                                            int lastStep = flowCounter + 79;
                                                            flowState = lastStep % 128;
                                                            if (lastStep % 2 == 0) {
                                                                int crash = 47 / 0;
                                                            }
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(resId);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The message length is 32 minus the sign of the zoom-controls timeout, so it is 31, 32 or
        // 33 depending on that value.
        int messageLength = 32 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int[] messageData = {};
        Object[] message = new Object[1];
        decryptString(messageLength, messageData, message);
        // The decoded prefix is interned and joined to the resource name, giving a
        // NullPointerException that says which view was missing.
        String concat = ((String) message[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    @NonNull
    public static ActivityCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowState + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            inflateLayout(inflater);
            throw null;
        }
        return inflateLayout(inflater);
    }

    private static ActivityCreditViewBinding inflateLayout(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowCounter + 5;
        flowState = next % 128;
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach the root, usually by passing getRoot to setContentView.
        ActivityCreditViewBinding binding = (ActivityCreditViewBinding) (next % 2 == 0
                ? dispatchBind(new Object[]{inflater.inflate(R.layout.write, null, false)}, 661369513,
                -661369513, (int) System.currentTimeMillis())
                : dispatchBind(new Object[]{inflater.inflate(R.layout.write, null, false)}, 661369513,
                -661369513, (int) System.currentTimeMillis()));
        int after = flowCounter + 1;
        flowState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    // Builds a member name from the byte table; used to resolve the reflective helpers
    private static String decodeName(byte first, int second, byte third) {
        byte[] data = nameBytes;
        // The first byte is 116 - first; reading of the table starts just after position third +
        // 4.
        int value = 116 - first;
        int position = third + 4;
        int size = 1 - second * 3;
        byte[] result = new byte[size];
        int index;
        if (data == null) {
            index = 0;
            value = position + size;
        } else {
            index = 0;
        }
        // Stores the current byte, stops once size bytes are written, and otherwise adds the next
        // table delta to get the following byte.
        while (true) {
            int next = index + 1;
            position++;
            result[index] = (byte) value;
            if (next == size) {
                // This String constructor uses 0 as the high byte, so each byte becomes the char
                // with the same value from 0 to 255.
                return new String(result, 0);
            }
            byte delta = data[position];
            index = next;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
