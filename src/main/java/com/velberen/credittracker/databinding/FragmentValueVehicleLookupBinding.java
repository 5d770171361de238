/*
 * Inflates a fragment layout and gathers its child views into one holder, with `inflate` passing
 * the inflated view to `bind`. `bind` looks up six children by id in a fixed order, builds a
 * nested `ValueVehicleLicenseStateLayoutBinding` from one of them, and constructs the holder only
 * after every lookup succeeds. If a lookup fails, it throws a `NullPointerException` whose message
 * is a string rebuilt by `decryptString` followed by the resource name of the missing id. Most
 * methods also advance static counters kept in 0..127, and these are shared by every instance and
 * thread.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class FragmentValueVehicleLookupBinding implements ViewBinding {
    /**
     * Byte source for `decodeString`, which subtracts its entries one by one from a running value.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeedLength = 56;
    /**
     * `stepCursor` and `stepBase` are advanced only inside `decryptString`, and each step reduces
     * them modulo 128.
     */
    private static int stepCursor = 0;
    private static int stepBase = 1;
    /**
     * `readIndex` and `writeIndex` are advanced by the accessors, `inflate` and `bind`, and each
     * step reduces them modulo 128.
     */
    private static int readIndex = 0;
    private static int writeIndex = 1;
    /**
     * Each of these three keys is XORed with the same 64-bit constant and folded into every output
     * char of `decryptString`.
     */
    private static long keyLong = -3542987591139597080L;
    private static int keyInt = -412632416;
    private static char keyChar = '\ubaa0';

    /**
     * These public views are set once in the constructor and never reassigned.
     */
    public final AppCompatButton button;
    public final FrameLayout frame;
    public final LinearLayout container;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Delegates to `getRootView` and advances the shared counters before and after the call.
        int i2 = 2 % 2;
        int i3 = writeIndex + 21;
        readIndex = i3 % 128;
        int i4 = i3 % 2;
        LinearLayout linearLayout = getRootView();
        int i5 = writeIndex + 13;
        readIndex = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return linearLayout;
    }

    /**
     * Root of the inflated layout; `bind` casts the view it receives to `LinearLayout` and passes
     * it here.
     */
    private final LinearLayout rootView;
    /**
     * Nested binding built by `bind` from the child view it looks up fifth.
     */
    public final ValueVehicleLicenseStateLayoutBinding licenseStateBinding;
    /**
     * `overlay` and `titleView` are only stored here and have no accessor in this class.
     */
    private RelativeLayout overlay;
    private TextView titleView;

    /**
     * Private, so instances come only from `bind`, which calls it once every child lookup has
     * returned non-null.
     */
    private FragmentValueVehicleLookupBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, FrameLayout frameLayout, LinearLayout linearLayout2, TextView textView, ValueVehicleLicenseStateLayoutBinding valueVehicleLicenseStateLayoutBinding, RelativeLayout relativeLayout) {
        this.rootView = linearLayout;
        this.button = appCompatButton;
        this.frame = frameLayout;
        this.container = linearLayout2;
        this.titleView = textView;
        this.licenseStateBinding = valueVehicleLicenseStateLayoutBinding;
        this.overlay = relativeLayout;
    }

    /**
     * Returns the stored root and advances `readIndex` and `writeIndex`, each reduced modulo 128.
     */
    public final LinearLayout getRootView() {
        int i = 2 % 2;
        int i2 = readIndex + 73;
        writeIndex = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout linearLayout = this.rootView;
        int i4 = writeIndex + 117;
        readIndex = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
            return linearLayout;
        }
        return linearLayout;
    }

    /**
     * Inflates with `attachToRoot` false, so `viewGroup` only supplies layout parameters and the
     * caller must attach the root itself; `bind` then fills the holder.
     */
    public static FragmentValueVehicleLookupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = readIndex + 69;
        writeIndex = i2 % 128;
        int i3 = i2 % 2;
        FragmentValueVehicleLookupBinding binding = bind(layoutInflater.inflate(R.layout.getDefaultViewModelProviderFactory, viewGroup, false));
        int i4 = writeIndex + 43;
        readIndex = i4 % 128;
        int i5 = i4 % 2;
        return binding;
    }

    /**
     * `i2` always holds the `R.id` of the lookup in progress, so the error path below can name
     * exactly the child that was missing.
     */
    private static FragmentValueVehicleLookupBinding bind(View view) {
        int i = 2 % 2;
        int i2 = R.id.SearchView3;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131364360);
        // Every null result breaks out of this labeled block or falls through to its end, and both
        // lead to the exception below; only full success returns from inside.
        missingView: {
            if (appCompatButton != null) {
                int i3 = readIndex + 13;
                writeIndex = i3 % 128;
                int i4 = i3 % 2;
                i2 = R.id.SearchViewApi29Impl;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131364363);
                if (frameLayout != null) {
                    int i5 = writeIndex + 37;
                    readIndex = i5 % 128;
                    LinearLayout linearLayout;
                    if (i5 % 2 != 0) {
                        // Both branches look up the same child; they differ only in the branch
                        // taken on the counter parity.
                        i2 = R.id.SearchView6;
                        linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364366);
                        int i6 = 3 / 0;
                        if (linearLayout == null) {
                            break missingView;
                        }
                    } else {
                        i2 = R.id.SearchView6;
                        linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364366);
                        if (linearLayout == null) {
                            break missingView;
                        }
                    }
                    i2 = R.id.SearchView9;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364367);
                    if (textView != null) {
                        int i7 = readIndex + 91;
                        writeIndex = i7 % 128;
                        if (i7 % 2 == 0) {
                            int i8 = R.id.SearchViewOnSuggestionListener;
                            ViewBindings.findChildViewById(view, 2131364369);
                            throw null;
                        }
                        i2 = R.id.SearchViewOnSuggestionListener;
                        View licenseStateView = ViewBindings.findChildViewById(view, 2131364369);
                        if (licenseStateView != null) {
                            // The nested binding is built from its child view before the last
                            // lookup, so it is created even if that last lookup then fails.
                            ValueVehicleLicenseStateLayoutBinding licenseState = ValueVehicleLicenseStateLayoutBinding.bind(licenseStateView);
                            i2 = R.id.setSplitTrack;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364380);
                            if (relativeLayout != null) {
                                // The cast assumes the inflated root is a `LinearLayout`; any
                                // other root type raises `ClassCastException` here.
                                return new FragmentValueVehicleLookupBinding((LinearLayout) view, appCompatButton, frameLayout, linearLayout, textView, licenseState, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        // `getResourceName` converts the failing id into a name, which becomes the tail of the
        // exception message.
        String resourceName = view.getResources().getResourceName(i2);
        Object[] objArr = new Object[1];
        // `decryptString` writes its result into `objArr[0]`, which is then interned and prefixed
        // to the resource name.
        decryptString((int) (223155029 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), "".toCharArray(), (char) (KeyEvent.getDeadChar(0, 0) + 28088), "".toCharArray(), "".toCharArray(), objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Rebuilds an obfuscated string from the given arrays and stores it in out[0].
    private static void decryptString(int seedOffset, char[] data, char keyMask, char[] keyBytes, char[] seedCursor, Object[] out) {
        char[] keyBytesCopy;
        char[] seedCursorCopy;
        try {
            int i = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            keyBytesCopy = new char[seedCursor.length];
            seedCursorCopy = new char[keyBytes.length];
            System.arraycopy(seedCursor, 0, keyBytesCopy, 0, seedCursor.length);
            System.arraycopy(keyBytes, 0, seedCursorCopy, 0, keyBytes.length);
            keyBytesCopy[0] = (char) (keyBytesCopy[0] ^ keyMask);
            seedCursorCopy[2] = (char) (seedCursorCopy[2] + (char) seedOffset);
            char[] out2 = new char[data.length];
            // The parcel field `CoroutineDebuggingKt` is the loop index: each pass writes the
            // output char at that position and then increments it.
            parcel.CoroutineDebuggingKt = 0;
            int i2 = stepBase + 117;
            stepCursor = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 3 % 2;
            }
            while (parcel.CoroutineDebuggingKt < out2.length) {
                int i3 = stepCursor + 15;
                stepBase = i3 % 128;
                int i4 = i3 % 2;
                int parseInt;
                try {
                    Object[] args = {parcel};
                    // The method is fetched from a cache by integer key; when that returns null,
                    // the seven-argument overload of the same call is used instead. The `Integer`
                    // it returns is used as an index into the working arrays.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        int keyByteRestartIndex = 15 - ExpandableListView.getPackedPositionChild(0L);
                        int resumeIndex = Color.argb(0, 0, 0, 0) + 2247;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(keyByteRestartIndex, resumeIndex, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59292), 937076039, false, "", new Class[]{Object.class});
                    }
                    parseInt = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int parseInt2;
                try {
                    Object[] args = {parcel};
                    // The second looked-up method returns `parseInt2`, the slot that this pass
                    // overwrites in both working arrays.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int keyByteRestartIndex2 = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int resumeIndex2 = 598 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        float minVolume = AudioTrack.getMinVolume();
                        char volumeChar = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54782);
                        byte b3 = (byte) 2;
                        byte b4 = (byte) (b3 - 2);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(keyByteRestartIndex2, resumeIndex2, volumeChar, 2052617870, false, decodeString(b3, b4, (byte) b4), new Class[]{Object.class});
                    }
                    parseInt2 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Indexing with `% 4` cycles through the first four key chars; for example, loop
                // index 5 reads slot 1.
                int c = keyBytesCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                char c2 = seedCursorCopy[parseInt];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) c2;
                    args[1] = c;
                    args[0] = parcel;
                    // This call takes the parcel and two ints, and its return value is ignored.
                    // The only parcel state read afterwards is `ArtificialStackFrames`, two
                    // statements after the fourth call.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int keyValue = 18 - TextUtils.indexOf("", '0', 0, 0);
                        int keyIntXor = 801 - TextUtils.getOffsetBefore("", 0);
                        char jumpTapChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte b5 = (byte) 1;
                        byte b6 = (byte) (b5 - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(keyValue, keyIntXor, jumpTapChar, -1676170234, false, decodeString(b5, b6, (byte) b6), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int c3 = keyBytesCopy[parseInt2] * 32718;
                char c4 = seedCursorCopy[parseInt];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) c4;
                    args[0] = c3;
                    // The fourth looked-up method maps two ints to a `Character`, which replaces
                    // `seedCursorCopy[parseInt2]`.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int keyByteRestartIndex3 = View.resolveSize(0, 0) + 43;
                        int resumeIndex3 = 1259 - View.combineMeasuredStates(0, 0);
                        char colorChar = (char) (16855 - Color.argb(0, 0, 0, 0));
                        byte b7 = (byte) 0;
                        byte b8 = (byte) b7;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(keyByteRestartIndex3, resumeIndex3, colorChar, 1857473474, false, decodeString(b7, b8, (byte) b8), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                seedCursorCopy[parseInt2] = charValue;
                // `parcel.ArtificialStackFrames` becomes the key char at `parseInt2`, so later
                // passes that read this slot see the updated value.
                keyBytesCopy[parseInt2] = parcel.ArtificialStackFrames;
                int index = parcel.CoroutineDebuggingKt;
                char dataChar = data[parcel.CoroutineDebuggingKt];
                // The output char is the key char XOR the data char XOR the three folded keys. The
                // `(char) (int)` casts keep only the low 16 bits, so only those bits of each key
                // affect the result.
                out2[index] = (char) (int) (keyBytesCopy[parseInt2] ^ dataChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                parcel.CoroutineDebuggingKt++;
            }
            // The result is returned through `out[0]` because the method has no return value.
            out[0] = new String(out2);
        } catch (Throwable th) {
            // Any throwable, including checked ones, leaves this method unchanged and undeclared.
            throw rethrowUnchecked(th);
        }
    }

    // Builds a short string from running differences over decodeTable.
    private static String decodeString(short s, byte b, byte b2) {
        int i = 69 - s;
        int i2 = b2 * 4 + 4;
        int i3 = b * 2;
        byte[] bArr = decodeTable;
        byte[] bArr2 = new byte[i3 + 1];
        int i4 = -1;
        // For a null table, the start value becomes `i3 - i` and reading begins one index later.
        if (bArr == null) {
            i2++;
            i = -i + i3;
            i4 = -1;
        }
        while (true) {
            i4++;
            bArr2[i4] = (byte) i;
            if (i4 == i3) {
                // The two-argument `String(byte[], int hibyte)` constructor with hibyte 0 maps
                // each byte `x` to char `x & 0xff`, so each char is in 0..255.
                return new String(bArr2, 0);
            }
            byte b3 = bArr[i2];
            i2++;
            i = -b3 + i;
        }
    }

    /**
     * The cast to `T` is erased, so the throwable is rethrown as-is. The declared
     * `RuntimeException` return only lets callers write `throw rethrowUnchecked(th)`.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
