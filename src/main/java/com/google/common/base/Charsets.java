package com.google.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import support.DecodeState;
import support.MethodCache;

public final class Charsets {
    private static int ArtificialStackFrames;
    private static byte[] ICustomTabsCallback;
    private static int ICustomTabsCallbackStub;
    private static short[] ICustomTabsService;
    private static int a;
    private static final byte[] $$a = new byte[]{};
    private static final int $$b = 158;
    private static int $10 = 0;
    private static int $11 = 1;
    private static int ICustomTabsServiceStubProxy = 0;
    private static int ICustomTabsCallback_Parcel = 1;
    public static final Charset CoroutineDebuggingKt;

    static {
        ArtificialStackFrames();
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        byte mask = (byte)(62 + Drawable.resolveOpacity(0, 0));
        float minVolume = AudioTrack.getMinVolume();
        int offset = -1090749673 + (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
        short delta = (short)(2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int seed = 1386579023 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int probe = -49 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        b(mask, offset, delta, seed, probe, result);
        CoroutineDebuggingKt = Charset.forName(((String)result[0]).intern());
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
        Charset.forName("UTF-16");
        int counter = ICustomTabsCallback_Parcel + 95;
        ICustomTabsServiceStubProxy = counter % 128;
        int parity = counter % 2;
    }

    // Decodes a string from the static tables and stores it in out[0].
    private static void b(byte mask, int offset, short delta, int seed, int probe, Object[] out) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int stackFrames = ArtificialStackFrames;

            int length;
            try {
                Object[] args = new Object[2];
                args[1] = (Object)stackFrames;
                args[0] = (Object)probe;
                Object method = MethodCache.lookup(-1843677316);
                if(method == null) {
                    int first = 41 + Color.alpha(0);
                    int second = 1217 - MotionEvent.axisFromString("");
                    long elapsed = SystemClock.elapsedRealtime();
                    char key = (char)(1 - (elapsed < 0L?-1:(elapsed == 0L?0:1)));
                    byte zero = 0;
                    byte minusOne = (byte)(zero - 1);
                    method = MethodCache.load(first, second, key, 1993533228, false, $$c(zero, minusOne, (byte)(minusOne + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                }

                length = ((Integer)((Method)method).invoke((Object)null, args)).intValue();
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if(cause == null) {
                    throw thrown;
                }

                throw cause;
            }

            boolean fromTable;
            if(length == -1) {
                fromTable = true;
            } else {
                fromTable = false;
            }

            if(fromTable) {
                int counter = $11 + 27;
                $10 = counter % 128;
                if(counter % 2 != 0) {
                    throw null;
                }

                byte[] bytes = ICustomTabsCallback;
                if(bytes != null) {
                    int size = bytes.length;
                    byte[] transformed = new byte[size];

                    for(int index = 0; index < size; ++index) {
                        byte value = bytes[index];

                        try {
                            Object[] args = new Object[]{Integer.valueOf(value)};
                            Object method = MethodCache.lookup(821933093);
                            if(method == null) {
                                int first = 35 + TextUtils.lastIndexOf("", '0');
                                int second = 1983 + View.resolveSize(0, 0);
                                char key = (char)(8566 - TextUtils.indexOf("", '0', 0, 0));
                                byte zero = 0;
                                byte minusOne = (byte)(zero - 1);
                                method = MethodCache.load(first, second, key, -734731147, false, $$c(zero, minusOne, (byte)(-minusOne)), new Class[]{Integer.TYPE});
                            }

                            value = ((Byte)((Method)method).invoke((Object)null, args)).byteValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if(cause != null) {
                                throw cause;
                            }

                            throw thrown;
                        }

                        transformed[index] = value;
                    }

                    bytes = transformed;
                }

                if(bytes != null) {
                    byte[] source = ICustomTabsCallback;
                    int base = a;
                    int tableIndex;

                    try {
                        Object[] args = new Object[]{Integer.valueOf(offset), Integer.valueOf(base)};
                        Object method = MethodCache.lookup(-1843677316);
                        if(method == null) {
                            int first = 41 + View.resolveSize(0, 0);
                            int second = 1218 + (ViewConfiguration.getScrollBarSize() >> 8);
                            char key = (char)(ViewConfiguration.getScrollBarSize() >> 8);
                            byte zero = 0;
                            byte minusOne = (byte)(zero - 1);
                            method = MethodCache.load(first, second, key, 1993533228, false, $$c(zero, minusOne, (byte)(minusOne + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                        }

                        tableIndex = ((Integer)((Method)method).invoke((Object)null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if(cause == null) {
                            throw thrown;
                        }

                        throw cause;
                    }

                    length = (byte)((byte)(int)(source[tableIndex] ^ 0x386a4e3d0bf406c7L) + (int)(ArtificialStackFrames ^ 0x386a4e3d0bf406c7L));
                } else {
                    length = (short)((short)(int)(ICustomTabsService[offset + (int)(a ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L) + (int)(ArtificialStackFrames ^ 0x386a4e3d0bf406c7L));
                }
            }

            if(length > 0) {
                int start = offset + length - 2 + (int)(a ^ 0x386a4e3d0bf406c7L);
                int adjust;
                if(fromTable) {
                    int counter = $10 + 107;
                    $11 = counter % 128;
                    int counterParity = counter % 2;
                    adjust = 1;
                } else {
                    int counter = $10 + 81;
                    $11 = counter % 128;
                    int counterParity = counter % 2;
                    adjust = 0;
                }

                state.position = start + adjust;
                int stub = ICustomTabsCallbackStub;
                Object appendTarget;

                try {
                    Object[] args = new Object[]{state, Integer.valueOf(seed), Integer.valueOf(stub), builder};
                    Object method = MethodCache.lookup(1530849184);
                    if(method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        int first = 20 + (uptime < 0L?-1:(uptime == 0L?0:1));
                        int second = 2042 - TextUtils.indexOf("", '0', 0);
                        char key = (char)(12290 + TextUtils.getCapsMode("", 0, 0));
                        byte zero = 0;
                        byte minusOne = (byte)(zero - 1);
                        method = MethodCache.load(first, second, key, -1074284560, false, $$c(zero, minusOne, (byte)(minusOne + 4)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                    }

                    appendTarget = ((Method)method).invoke((Object)null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if(cause == null) {
                        throw thrown;
                    }

                    throw cause;
                }

                ((StringBuilder)appendTarget).append(state.current);
                state.secondChar = state.current;
                byte[] decoded = ICustomTabsCallback;
                if(decoded != null) {
                    int size = decoded.length;
                    byte[] copy = new byte[size];

                    for(int index = 0; index < size; ++index) {
                        int counter = $11 + 57;
                        $10 = counter % 128;
                        int counterParity = counter % 2;
                        copy[index] = (byte)(int)(decoded[index] ^ 0x386a4e3d0bf406c7L);
                    }

                    decoded = copy;
                }

                boolean useBytes;
                if(decoded != null) {
                    int counter = $11 + 63;
                    $10 = counter % 128;
                    int counterParity = counter % 2;
                    useBytes = true;
                } else {
                    useBytes = false;
                }

                state.count = 1;

                char next;
                while(state.count < length) {
                    if(useBytes) {
                        int counter = $10 + 71;
                        $11 = counter % 128;
                        if (counter % 2 == 0) {
                            byte value = (byte)(int)(ICustomTabsCallback[state.position = state.position] - 4065147637755807431L);
                            next = (char)(state.secondChar >> ((byte)(value << delta) ^ mask));
                        } else {
                            byte value = (byte)(int)(ICustomTabsCallback[state.position--] ^ 0x386a4e3d0bf406c7L);
                            next = (char)(state.secondChar + ((byte)(value + delta) ^ mask));
                        }
                    } else {
                        short value = (short)(int)(ICustomTabsService[state.position--] ^ 0x386a4e3d0bf406c7L);
                        next = (char)(state.secondChar + ((short)(value + delta) ^ mask));
                    }

                    state.current = next;
                    builder.append(state.current);
                    state.secondChar = state.current;
                    ++state.count;
                }
            }

            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static void ArtificialStackFrames() {
        a = 1257734702;
        ArtificialStackFrames = 200541938;
        ICustomTabsCallbackStub = -1498514751;
        ICustomTabsCallback = new byte[]{};
    }

    private static String $$c(int count, byte start, int base) {
        int last = count * 3;
        int position = start + 4;
        int value = base + 108;
        byte[] source = $$a;
        byte[] result = new byte[last + 1];
        int index;
        if(source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }

        while(true) {
            result[index] = (byte)value;
            if(index == last) {
                return new String(result, 0);
            }

            ++position;
            ++index;
            value += source[position];
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
