/*
 * Builds the view binding for the simulator fragment's layout. The public inflate inflates a
 * layout resource without attaching it to a parent. The private inflate then finds one required
 * child by id, wraps it with SimulatorViewBinding.bind, and stores it with the root
 * RelativeLayout, which getRoot returns through rootLayout. Most methods first update the shared
 * static counters (tokenA and tokenB, or counterA and counterB inside decode) by adding a constant
 * modulo 128, and the parity of the result selects which branch runs. When the child is missing,
 * decode builds the text of the NullPointerException from static tables and Method objects
 * obtained by reflection, and rethrow lets checked exceptions escape unchanged.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public final class FragmentSimulatorBinding implements ViewBinding {
    /**
     * Binding for the single required child view, created by SimulatorViewBinding.bind in the
     * private inflate; it is public so callers can reach the simulator's own views directly.
     */
    public final SimulatorViewBinding simulatorView;
    /**
     * The top-level view of the inflated layout; the private inflate casts the inflated View to
     * RelativeLayout, so the layout's root must be that type.
     */
    private final RelativeLayout rootView;
    /**
     * Written only inside decode, each time as (counterB + constant) % 128, so counterA always
     * holds a value from 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Shared by every binding method: each call sets one token to the other plus a constant,
     * modulo 128; for example the public inflate starts with tokenB 1, and 1 + 31 = 32 gives
     * tokenA 32.
     */
    private static int tokenA = 0;
    private static int tokenB = 1;
    private static final int seedValue = 88;
    private static final byte[] encodedBytes = {};
    /**
     * decode passes this value through a reflected int-to-int method, and the result is the amount
     * applied to each table character.
     */
    private static int keyValue = 1089839259;
    /**
     * These flags pick decode's branch: forwardMode reads byteData, otherwise reverseMode reads
     * charData, otherwise intData is read; because both start true, the byteData branch runs as
     * declared.
     */
    private static boolean reverseMode = true;
    private static boolean forwardMode = true;
    /**
     * Lookup table that decode indexes; each of its characters is first mapped through a reflected
     * method before use.
     */
    private static char[] encodedChars = new char[]{};

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = tokenA + 23;
        tokenB = i2 % 128;
        int i3 = i2 % 2;
        // The root comes from rootLayout, so both accessors return the same RelativeLayout; the
        // arithmetic around the call only advances the shared tokens.
        RelativeLayout rootLayout = rootLayout();
        if (i3 == 0) {
            int i4 = 83 / 0;
        }
        int i5 = tokenB + 55;
        tokenA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Being private, the constructor is reachable only through the static inflate(View), which
     * resolves the child before calling it.
     */
    private FragmentSimulatorBinding(RelativeLayout relativeLayout, SimulatorViewBinding simulatorViewBinding) {
        this.rootView = relativeLayout;
        this.simulatorView = simulatorViewBinding;
    }

    /**
     * Returns the RelativeLayout fixed at construction; getRoot hands back this same object typed
     * as View.
     */
    public final RelativeLayout rootLayout() {
        int i = 2 % 2;
        int i2 = tokenB + 17;
        tokenA = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Passing false for attachToParent means viewGroup only supplies layout parameters, and the
     * caller must add the returned root to a parent itself.
     */
    public static FragmentSimulatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = tokenB + 31;
        tokenA = i2 % 128;
        int i3 = i2 % 2;
        FragmentSimulatorBinding inflate = inflate(layoutInflater.inflate(R.layout.addOnNewIntentListener, viewGroup, false));
        int i4 = tokenB + 55;
        tokenA = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * Binds an already inflated view tree; the child lookup uses the literal id value, while the
     * error path resolves the name of R.id.getAutoSizeMinTextSize for its message.
     */
    private static FragmentSimulatorBinding inflate(View view) {
        int i = 2 % 2;
        int i2 = tokenB + 107;
        tokenA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = R.id.getAutoSizeMinTextSize;
            ViewBindings.findChildViewById(view, 2131364056);
            throw null;
        }
        int i5 = R.id.getAutoSizeMinTextSize;
        View findChildViewById = ViewBindings.findChildViewById(view, 2131364056);
        // A missing child raises NullPointerException; its message is the decoded prefix followed
        // by the full resource name from getResourceName.
        if (findChildViewById == null) {
            String resourceName = view.getResources().getResourceName(R.id.getAutoSizeMinTextSize);
            Object[] objArr = new Object[1];
            // normalizeMetaState(0) has no meta bits to normalize, so the offset passed is 127,
            // and an empty byte array is supplied as the index data.
            decode(127 - KeyEvent.normalizeMetaState(0), null, new byte[]{}, null, objArr);
            throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
        }
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        FragmentSimulatorBinding fragmentSimulatorBinding = new FragmentSimulatorBinding((RelativeLayout) view, SimulatorViewBinding.bind(findChildViewById));
        int i6 = tokenA + 13;
        tokenB = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return fragmentSimulatorBinding;
    }

    // Builds a short string from encodedBytes, used as a reflective lookup argument.
    private static String buildString(int i, byte b, byte b2) {
        byte[] bArr = encodedBytes;
        // The output holds b2 * 3 + 1 bytes; with the (0, 0, 0) arguments decode passes, i2 is 0,
        // so the loop writes one byte and returns before it reads encodedBytes.
        int i2 = b2 * 3;
        int i3 = 4 - i * 3;
        int i4 = b * 4 + 104;
        byte[] bArr2 = new byte[i2 + 1];
        int i5 = -1;
        // This branch resets the start position, and it runs only when the table is null, which
        // the declared non-null array never is.
        if (bArr == null) {
            int i6 = i3;
            i6++;
            i5 = -1;
            i4 = -i3 + i2;
            i3 = i6;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i4;
            if (i5 == i2) {
                // The String(byte[], int) constructor uses each byte as the low 8 bits of a char,
                // with the int as the high byte, here 0.
                return new String(bArr2, 0);
            }
            byte b3 = bArr[i3];
            i3++;
            // Each later byte is subtracted from the running value, so every output byte depends
            // on all the bytes read before it.
            i4 = -b3 + i4;
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int offset, int[] intData, byte[] byteData, char[] charData, Object[] result) {
        try {
            int i = 2 % 2;
            // A fresh instance per call holds the output length and the write index used by
            // whichever branch runs.
            ICustomTabsServiceStubProxy iCustomTabsServiceStubProxy = new ICustomTabsServiceStubProxy();
            char[] cArr = encodedChars;
            Throwable th;
            decoding:
            {
                // Maps every character of encodedChars through a reflected method into a new local
                // array, so the static table itself stays unchanged.
                if (cArr != null) {
                    int i2 = counterB + 89;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    int length = cArr.length;
                    char[] cArr2 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c = cArr[i4];
                        char charValue;
                        try {
                            Object[] objArr = {(int) c};
                            // When the single-argument lookup returns null, the seven-argument
                            // overload is called instead, and its result is used as the Method to
                            // invoke.
                            Object obj = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (obj == null) {
                                int lastIndexOf = TextUtils.lastIndexOf("", '0') + 27;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int argb = 55234 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                obj = MediaBrowserCompat.CoroutineDebuggingKt(lastIndexOf, 2201 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) argb, 350973864, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th2) {
                            th = th2;
                            // Any failure jumps past the labeled block to the code that unwraps
                            // and rethrows the cause.
                            break decoding;
                        }
                        cArr2[i4] = charValue;
                    }
                    cArr = cArr2;
                }
                // keyValue is turned into intValue by a second reflected int method; each branch
                // then subtracts intValue from, or takes a remainder by it on, the characters read
                // from the table.
                int key = keyValue;
                int intValue;
                try {
                    Object[] objArr4 = {key};
                    Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    if (obj2 == null) {
                        int green = 40 - Color.green(0);
                        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
                        int argb2 = Color.argb(0, 0, 0, 0) + 31112;
                        obj2 = MediaBrowserCompat.CoroutineDebuggingKt(green, 118 - fadingEdgeLength, (char) argb2, -1142432620, false, "", new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) obj2).invoke(null, objArr4);
                } catch (Throwable th2) {
                    th = th2;
                    break decoding;
                }
                if (forwardMode) {
                    int i3 = counterB + 47;
                    counterA = i3 % 128;
                    char[] cArr3;
                    if (i3 % 2 != 0) {
                        iCustomTabsServiceStubProxy.a = byteData.length;
                        cArr3 = new char[iCustomTabsServiceStubProxy.a];
                        iCustomTabsServiceStubProxy.ICustomTabsCallback = 1;
                    } else {
                        iCustomTabsServiceStubProxy.a = byteData.length;
                        cArr3 = new char[iCustomTabsServiceStubProxy.a];
                        iCustomTabsServiceStubProxy.ICustomTabsCallback = 0;
                    }
                    // The loop ends once the stored index reaches the stored length; each pass
                    // hands the same proxy to a reflected call twice.
                    while (iCustomTabsServiceStubProxy.ICustomTabsCallback < iCustomTabsServiceStubProxy.a) {
                        int i4 = counterB + 43;
                        counterA = i4 % 128;
                        if (i4 % 2 != 0) {
                            cArr3[iCustomTabsServiceStubProxy.ICustomTabsCallback] = (char) (cArr[byteData[(iCustomTabsServiceStubProxy.a << 1) / iCustomTabsServiceStubProxy.ICustomTabsCallback] >> offset] % intValue);
                            try {
                                Object[] objArr7 = {iCustomTabsServiceStubProxy, iCustomTabsServiceStubProxy};
                                Object obj3 = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (obj3 == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int volumeSign = 34 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L) + 1983;
                                    obj3 = MediaBrowserCompat.CoroutineDebuggingKt(volumeSign, packedPositionType, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8567), 433909899, false, buildString(0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) obj3).invoke(null, objArr7);
                            } catch (Throwable th2) {
                                th = th2;
                                break decoding;
                            }
                        } else {
                            // Output position i reads byteData[length - 1 - i] + offset, so the
                            // input is consumed back to front; with length 3, position 0 reads
                            // byteData[2].
                            cArr3[iCustomTabsServiceStubProxy.ICustomTabsCallback] = (char) (cArr[byteData[iCustomTabsServiceStubProxy.a - 1 - iCustomTabsServiceStubProxy.ICustomTabsCallback] + offset] - intValue);
                            try {
                                Object[] objArr8 = {iCustomTabsServiceStubProxy, iCustomTabsServiceStubProxy};
                                Object obj4 = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (obj4 == null) {
                                    int offsetBefore = 34 - TextUtils.getOffsetBefore("", 0);
                                    int alpha = 1983 - Color.alpha(0);
                                    obj4 = MediaBrowserCompat.CoroutineDebuggingKt(offsetBefore, alpha, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8567), 433909899, false, buildString(0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) obj4).invoke(null, objArr8);
                            } catch (Throwable th2) {
                                th = th2;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(cArr3);
                    return;
                }
                // Same back-to-front walk over charData, except that offset is subtracted from the
                // index instead of added.
                if (reverseMode) {
                    iCustomTabsServiceStubProxy.a = charData.length;
                    char[] cArr5 = new char[iCustomTabsServiceStubProxy.a];
                    iCustomTabsServiceStubProxy.ICustomTabsCallback = 0;
                    while (iCustomTabsServiceStubProxy.ICustomTabsCallback < iCustomTabsServiceStubProxy.a) {
                        cArr5[iCustomTabsServiceStubProxy.ICustomTabsCallback] = (char) (cArr[charData[iCustomTabsServiceStubProxy.a - 1 - iCustomTabsServiceStubProxy.ICustomTabsCallback] - offset] - intValue);
                        try {
                            Object[] objArr10 = {iCustomTabsServiceStubProxy, iCustomTabsServiceStubProxy};
                            Object obj5 = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (obj5 == null) {
                                int minimumFlingVelocity = 34 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int touchSlop = 1983 + (ViewConfiguration.getTouchSlop() >> 8);
                                obj5 = MediaBrowserCompat.CoroutineDebuggingKt(minimumFlingVelocity, touchSlop, (char) (8567 + View.MeasureSpec.makeMeasureSpec(0, 0)), 433909899, false, buildString(0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj5).invoke(null, objArr10);
                        } catch (Throwable th2) {
                            th = th2;
                            break decoding;
                        }
                    }
                    String str2 = new String(cArr5);
                    int i4 = counterB + 17;
                    counterA = i4 % 128;
                    int i5 = i4 % 2;
                    result[0] = str2;
                    return;
                }
                // Fallback used when both flags are false; unlike the other branches, it advances
                // the index itself inside the loop.
                iCustomTabsServiceStubProxy.a = intData.length;
                char[] cArr7 = new char[iCustomTabsServiceStubProxy.a];
                iCustomTabsServiceStubProxy.ICustomTabsCallback = 0;
                while (iCustomTabsServiceStubProxy.ICustomTabsCallback < iCustomTabsServiceStubProxy.a) {
                    cArr7[iCustomTabsServiceStubProxy.ICustomTabsCallback] = (char) (cArr[intData[iCustomTabsServiceStubProxy.a - 1 - iCustomTabsServiceStubProxy.ICustomTabsCallback] - offset] - intValue);
                    iCustomTabsServiceStubProxy.ICustomTabsCallback++;
                }
                result[0] = new String(cArr7);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when present, which surfaces the target's own exception.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            // Routing through rethrow lets any Throwable, checked ones included, leave decode
            // without a throws clause.
            throw rethrow(th3);
        }
    }

    /**
     * The generic cast is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...), and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
