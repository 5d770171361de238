/*
 * Inflates and binds the views of an alert-details layout. inflate packs a LayoutInflater into an
 * array and passes it through inflateFromArgs and inflateBinding to inflateInternal, which
 * inflates the layout and hands the root to bindView. bindView looks up each required child by id,
 * binds the included layout through its own binding class and builds the instance. If any child is
 * missing, it throws a NullPointerException whose message is a string from decodeString followed
 * by the resource name of the missing id. Most methods also advance the shared static counters
 * flowCounter, flowStep, decodeCounter and decodeStep modulo 128, and decodeString fetches helper
 * methods reflectively through MediaBrowserCompat, using names made by buildName.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Holds the views of one inflated layout. Instances are created only by bindView, and only after
 * every child looked up by id there has been found non-null.
 */
public final class ActivityAlertDetailsBinding implements ViewBinding {
    /**
     * Byte source that buildName walks to produce method names; it is empty here.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * Counter pair that decodeString advances modulo 128 on each step.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * Counter pair that the binding and inflation methods advance modulo 128.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * Character table that decodeString reads by row and column after passing every entry through
     * a reflective char mapping. The field itself is never reassigned during decoding.
     */
    private static char[] decodeTable;
    /**
     * Row width of decodeTable, passed through the same reflective mapping as the table before it
     * is used.
     */
    private static char decodeWidth;

    /**
     * Returned by getRootLayout; bindView passes the same inflated root here and to rootContainer.
     */
    private final LinearLayout rootView;

    private LinearLayout rootContainer;

    private LinearLayout topLayout;

    public final AppCompatImageView iconImage;

    public final LinearLayout contentLayout;

    public final ComposeView composeView;

    public final LinearLayout bottomLayout;

    public final FcrSeeSomethingWrongLayoutBinding seeSomethingWrongLayout;

    public final TextView detailsText;

    /**
     * Private, so bindView is the only way an instance gets built; the first two arguments are the
     * same root view.
     */
    private ActivityAlertDetailsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatImageView appCompatImageView, LinearLayout linearLayout4, ComposeView composeView, LinearLayout linearLayout5, FcrSeeSomethingWrongLayoutBinding fcrSeeSomethingWrongLayoutBinding, TextView textView) {
        this.rootView = linearLayout;
        this.rootContainer = linearLayout2;
        this.topLayout = linearLayout3;
        this.iconImage = appCompatImageView;
        this.contentLayout = linearLayout4;
        this.composeView = composeView;
        this.bottomLayout = linearLayout5;
        this.seeSomethingWrongLayout = fcrSeeSomethingWrongLayoutBinding;
        this.detailsText = textView;
    }

    /**
     * Returns the same view as getRootLayout, advancing flowStep and flowCounter before and after
     * the delegation.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = flowStep + 93;
        flowCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = flowCounter + 57;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int fault = 62 / 0;
        }
        return root;
    }

    /**
     * Returns rootView and updates flowCounter and flowStep from the running flowStep value.
     */
    public final LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int next = flowStep + 17;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout root = rootView;
        counter += 91;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Array-based entry point; only objArr[0] is read, and key, check and timestamp do not affect
     * the result.
     */
    public static Object inflateFromArgs(Object[] objArr, int key, int check, int timestamp) {
        return inflateBinding(objArr);
    }

    private static Object inflateBinding(Object[] objArr) {
        // objArr must hold a LayoutInflater at index 0, or the cast throws ClassCastException; an
        // empty array throws ArrayIndexOutOfBoundsException.
        LayoutInflater inflater = (LayoutInflater) objArr[0];
        int ignored = 2 % 2;
        int next = flowStep + 37;
        flowCounter = next % 128;
        int parity = next % 2;
        ActivityAlertDetailsBinding binding = inflateInternal(inflater);
        int after = flowStep + 93;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int fault = 20 / 0;
        }
        return binding;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int length, byte shift, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            // Scratch state for the pair loop: ICustomTabsCallbackStub is the index of the current
            // pair, CoroutineDebuggingKt and ICustomTabsCallback hold its two chars, and the
            // reflective calls fill the row and column fields read below.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = decodeTable;
            Throwable failure;
            decode: {
                // When a table is present, a fresh array of the same length receives each entry
                // mapped through a reflective int-to-Character method, and the local table then
                // points at that copy.
                if (table != null) {
                    int next = decodeCounter + 79;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeStep + 97;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char source = table[index];
                            char mappedChar;
                            try {
                                Object[] callArgs = {(int) source};
                                // The mapping method is looked up by a numeric key first. If that
                                // yields null, it is requested again with three numbers, each a
                                // constant shifted by the sign (-1, 0 or 1) of a runtime value,
                                // plus a name from buildName and the parameter type int.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1217;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char third = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                    byte nameOffset = (byte) 0;
                                    byte nameStart = (byte) nameOffset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                            buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                                }
                                // invoke with a null receiver calls a static method. Any throwable
                                // is stored in failure and leaves the decode block, so its cause
                                // is rethrown after the block.
                                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[index] = mappedChar;
                            continue;
                        }
                        char source = table[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int first = 41 - TextUtils.indexOf("", "", 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int second = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char third = (char) (android.os.Process.myPid() >> 22);
                                byte nameOffset = (byte) 0;
                                byte nameStart = (byte) nameOffset;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                        buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    int after = decodeCounter + 27;
                    decodeStep = after % 128;
                    if (after % 2 == 0) {
                        int unusedQuotient = 3 / 2;
                    }
                    table = mapped;
                }
                // The width goes through the same mapping as the table entries and then serves as
                // the row length for every index computation below.
                char widthSource = ActivityAlertDetailsBinding.decodeWidth;
                char width;
                try {
                    Object[] callArgs = {(int) widthSource};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int first = 42 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int second = View.combineMeasuredStates(0, 0) + 1218;
                        char third = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte nameOffset = (byte) 0;
                        byte nameStart = (byte) nameOffset;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The chars are processed in pairs, and an odd trailing char is only shifted. For
                // length 5, pairEnd is 4, output[4] is encoded[4] minus shift, and the pairs are
                // (0,1) and (2,3).
                char[] output = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // Two equal chars in a pair skip the table and are each decreased by
                        // shift.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                            output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                        } else {
                            int firstRow;
                            try {
                                // The reflective call receives the shared state object and the
                                // width, and it returns a row value that selects one of the three
                                // lookup cases below.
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
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int second = 1926 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4344);
                                    byte nameOffset = (byte) 3;
                                    byte nameStart = (byte) (nameOffset - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                                            buildName(nameOffset, nameStart, (byte) nameStart),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstRow = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Method.invoke wraps failures in InvocationTargetException, so
                                // the underlying cause is rethrown when it exists.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // In the first case, the row value matches ICustomTabsService. The
                            // first index comes from a second reflective call and the second is
                            // row times width plus column. For width 10, ArtificialStackFrames 2
                            // and ICustomTabsService 3, secondIndex is 23.
                            if (firstRow == state.ICustomTabsService) {
                                int step = decodeStep + 35;
                                decodeCounter = step % 128;
                                int parity = step % 2;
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
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int first = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 67;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int second = 1151 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                        long uptimeAgain = SystemClock.uptimeMillis();
                                        char third = (char) ((uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 41095);
                                        byte nameOffset = (byte) nameBytes.length;
                                        byte nameStart = (byte) (nameOffset - 4);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                                                buildName(nameOffset, nameStart, (byte) nameStart),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                int step = decodeStep + 117;
                                decodeCounter = step % 128;
                                int parity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; pairEnd is even, so the loop never reads past
                        // the last full pair.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every output char, including an odd trailing one, is XORed with the same
                // constant after the pair step.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                // The result goes back through the one-element array because the method returns
                // void.
                result[0] = new String(output);
                return;
            }
            // Reached only through a break from a failed reflective call; the wrapped cause is
            // thrown in place of the wrapper when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Inflates without a parent and without attaching, so the root is returned on its own and then
     * bound.
     */
    private static ActivityAlertDetailsBinding inflateInternal(LayoutInflater inflater) {
        int ignored = 2 % 2;
        int next = flowStep + 13;
        flowCounter = next % 128;
        int parity = next % 2;
        ActivityAlertDetailsBinding binding = bindView(inflater.inflate(R.layout.ArtificialStackFrames,
                null, false));
        int after = flowCounter + 35;
        flowStep = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. The lookups run in a
     * fixed order and each one updates id first, so on failure id names the first missing child.
     */
    private static ActivityAlertDetailsBinding bindView(View view) {
        int ignored = 2 % 2;
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.IMediaSessionStubProxy;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.IMediaSessionStubProxy);
        if (linearLayout2 != null) {
            id = R.id.addContentView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.addContentView);
            if (appCompatImageView != null) {
                id = R.id.getOnBackPressedDispatcher;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.getOnBackPressedDispatcher);
                if (linearLayout3 != null) {
                    int next = flowStep + 23;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        int composeId = R.id.removeOnConfigurationChangedListener;
                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.removeOnConfigurationChangedListener);
                        throw null;
                    }
                    id = R.id.removeOnConfigurationChangedListener;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.removeOnConfigurationChangedListener);
                    if (composeView != null) {
                        id = R.id.onSupportNavigateUp;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.onSupportNavigateUp);
                        if (linearLayout4 != null) {
                            id = R.id.AppCompatDialogExternalSyntheticLambda0;
                            // The included layout is located as a plain View and then wrapped by
                            // FcrSeeSomethingWrongLayoutBinding.bind, so its own children are
                            // resolved by that class.
                            View includedView = ViewBindings.findChildViewById(view, R.id.AppCompatDialogExternalSyntheticLambda0);
                            if (includedView != null) {
                                int step = flowCounter + 39;
                                flowStep = step % 128;
                                int parity = step % 2;
                                FcrSeeSomethingWrongLayoutBinding bind = FcrSeeSomethingWrongLayoutBinding.bind(includedView);
                                id = R.id.AppCompatTextViewAutoSizeHelper;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatTextViewAutoSizeHelper);
                                if (textView != null) {
                                    // The root is passed twice, filling both rootView and
                                    // rootContainer.
                                    return new ActivityAlertDetailsBinding(linearLayout, linearLayout, linearLayout2, appCompatImageView, linearLayout3, composeView, linearLayout4, bind, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any required child lookup returned null. The resource name of the last
        // id tried is appended to the decoded prefix to form the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int length = 31 - TextUtils.getOffsetBefore("", 0);
        byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(length, shift, encoded, objArr);
        // The decoded prefix is interned before concatenation, so repeated failures share one
        // prefix string.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string one byte at a time. It starts at offset * 2 + 113 and adds
     * nameBytes[position] to the running value for each further byte, stopping once written
     * reaches -count * 3. With count 0 the array has length 1 and last is 0, so exactly one byte
     * is written and returned. For offset 0 that byte is 113.
     */
    private static String buildName(byte offset, int start, int count) {
        int value = offset * 2 + 113;
        int position = 3 - start * 4;
        int span = count * 3;
        byte[] source = nameBytes;
        byte[] chars = new byte[1 - span];
        int last = 0 - span;
        int written;
        // When nameBytes is null, the start value is replaced by position plus last instead of the
        // offset formula.
        if (source == null) {
            written = 0;
            value = position + last;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            chars[written] = (byte) value;
            int nextWritten = written + 1;
            if (written == last) {
                // This String constructor takes a high byte of 0, so each byte becomes a char from
                // 0 to 255.
                return new String(chars, 0);
            }
            byte delta = source[position];
            written = nextWritten;
            value += delta;
        }
    }

    static {
        // The counters start at 0 and 1, and decodeTable starts empty, so the mapping loop in
        // decodeString runs zero times.
        nameBase = 153;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        decodeTable = new char[]{};
        decodeWidth = '\ucfcf';
    }

    /**
     * The unchecked cast to T erases at runtime, so any throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Public entry point. It wraps the inflater in a one-element array, and the extra int
     * arguments, including the current time, are ignored by inflateFromArgs.
     */
    public static ActivityAlertDetailsBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityAlertDetailsBinding) inflateFromArgs(new Object[]{layoutInflater}, 553760828, -553760828,
                (int) System.currentTimeMillis());
    }
}
