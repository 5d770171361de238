/*
 * Holds the views of one list-item layout so callers can reach them without repeated lookups: a
 * RelativeLayout root, five TextViews, three AppCompatImageViews and an ImageView. inflate builds
 * the layout from R.layout.MediaSessionCompatToken1 and passes the result to bind. bind looks up
 * each child by id in a fixed order and creates an instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException whose message is a string built by decode followed by
 * the resource name of the first missing id. decode gets its helper methods through reflection,
 * and decodeName supplies some of their names. The static counters flowState, flowCounter, cursorA
 * and cursorB are shared by all the methods and advanced with add-then-mod-128 steps, and their
 * parity picks branches in inflate, bind and decode.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class AlertsExperianMainItemBinding implements ViewBinding {
    public final AppCompatImageView trailingIcon;
    public final TextView amount;
    public final ImageView chevron;
    public final TextView date;
    public final TextView detail;
    public final AppCompatImageView icon;
    /**
     * Root of the inflated layout, taken by casting the view passed to bind; getRoot and
     * rootLayout both return it.
     */
    private final RelativeLayout rootView;
    public final AppCompatImageView statusIcon;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Shared step counters: every update adds a constant and reduces mod 128, so stored values
     * stay within 0..127.
     */
    private static int cursorB = 1;
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * maskLong, maskInt and maskChar are each XORed with the same 64-bit constant in decode, and
     * the results are folded into every output char.
     */
    private static long maskLong = 8493215244352056974L;
    private static int maskInt = -412632416;
    private static int cursorA = 0;
    /**
     * Only its low bits are used, through keyLength & 2 and keyLength & 1, to derive the byte
     * arguments that decode passes to decodeName.
     */
    private static final int keyLength = 143;
    private static char maskChar = '\ubaa0';
    /**
     * The table that decodeName reads from; it is indexed only when a name longer than one byte is
     * requested.
     */
    private static final byte[] emptyBytes = {};

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int unused = 2 % 2;
        // The counter arithmetic around the call does not affect the returned view; the result
        // comes from rootLayout.
        int step = flowState + 109;
        flowCounter = step % 128;
        int stepParity = step % 2;
        RelativeLayout rootLayout = rootLayout();
        int nextStep = flowState + 85;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootLayout;
    }

    private AlertsExperianMainItemBinding(RelativeLayout rootView, TextView title, AppCompatImageView icon, TextView subtitle, AppCompatImageView trailingIcon, TextView amount, AppCompatImageView statusIcon, TextView date, TextView detail, ImageView chevron) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.trailingIcon = trailingIcon;
        this.amount = amount;
        this.statusIcon = statusIcon;
        this.date = date;
        this.detail = detail;
        this.chevron = chevron;
    }

    public final RelativeLayout rootLayout() {
        int unused = 2 % 2;
        // flowCounter is read once, so both writes to flowState derive from the same starting
        // value.
        int counter = flowCounter;
        int step = counter + 109;
        flowState = step % 128;
        int stepParity = step % 2;
        RelativeLayout relativeLayout = this.rootView;
        int nextStep = counter + 23;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return relativeLayout;
    }

    /**
     * Creates the item layout under viewGroup and binds its children; any failure from bind
     * propagates to the caller.
     */
    public static AlertsExperianMainItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int layoutId;
        boolean attachToParent;
        int unused = 2 % 2;
        int step = flowCounter + 117;
        flowState = step % 128;
        // Both branches inflate the same layout, and the parity of step only decides whether the
        // new view is attached to viewGroup.
        if (step % 2 == 0) {
            layoutId = R.layout.MediaSessionCompatToken1;
            attachToParent = true;
        } else {
            layoutId = R.layout.MediaSessionCompatToken1;
            attachToParent = false;
        }
        // With attachToParent false, LayoutInflater returns the inflated layout root, and that
        // root is what bind receives and casts.
        return bind(layoutInflater.inflate(layoutId, viewGroup, attachToParent));
    }

    // Decodes the input chars with reflectively resolved helpers and stores the string in result[0].
    private static void decode(int shift, char[] input, char seed, char[] table, char[] state, Object[] result) {
        try {
            int unused = 2 % 2;
            ICustomTabsService_Parcel progress = new ICustomTabsService_Parcel();
            // Works on copies so the caller's table and state arrays stay unchanged while the
            // copies are mutated for each char.
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            stateCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // progress.CoroutineDebuggingKt is the loop index, held in the object that each
            // reflective helper receives, so the helpers see the current position.
            progress.CoroutineDebuggingKt = 0;
            while (progress.CoroutineDebuggingKt < inputLength) {
                try {
                    int step = cursorB + 67;
                    cursorA = step % 128;
                    int stepParity = step % 2;
                    Object[] tableIndexArgs = {progress};
                    // Each helper Method is first fetched by an int key, and only when that
                    // returns null is it resolved by the longer call. That call's arguments are
                    // built from platform values combined with constants.
                    Object tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (tableIndexMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2247, (char) (TextUtils.indexOf("", "") + 59293), 937076039, false, "", new Class[]{Object.class});
                    }
                    // The Integer returned here is used as an index into tableCopy, both for the
                    // mix call and when the table char is read again.
                    int tableIndex = ((Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs)).intValue();
                    Object[] stateIndexArgs = {progress};
                    Object stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (stateIndexMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameLength = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int nameOffset = 597 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char nameKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54781);
                        byte first = (byte) (keyLength & 2);
                        byte second = (byte) (first - 2);
                        stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 2052617870, false, decodeName(first, second, (byte) second), new Class[]{Object.class});
                    }
                    // This index chooses the stateCopy and tableCopy slots that are overwritten
                    // later in the same iteration.
                    int stateIndex = ((Integer) ((Method) stateIndexMethod).invoke(null, stateIndexArgs)).intValue();
                    // The loop index mod 4 picks one of the first four state slots. For example,
                    // at index 5 it reads stateCopy[1] and multiplies it by 32718.
                    int mixedState = stateCopy[progress.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = (int) tableChar;
                    mixArgs[1] = mixedState;
                    mixArgs[0] = progress;
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (mixMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
                        int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 801;
                        char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte first = (byte) (keyLength & 1);
                        byte second = (byte) (first - 1);
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1676170234, false, decodeName(first, second, (byte) second), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);
                    int mixedStateAtIndex = stateCopy[stateIndex] * 32718;
                    char tableCharAgain = tableCopy[tableIndex];
                    Object[] combineArgs = new Object[2];
                    combineArgs[1] = (int) tableCharAgain;
                    combineArgs[0] = mixedStateAtIndex;
                    Object combineMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (combineMethod == null) {
                        int nameLength = 43 - (ViewConfiguration.getTapTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1258;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char nameKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16854);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        combineMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1857473474, false, decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The Character returned from two ints replaces tableCopy at stateIndex. The
                    // state slot then takes progress.ArtificialStackFrames, so later iterations
                    // see both updates.
                    char combined = ((Character) ((Method) combineMethod).invoke(null, combineArgs)).charValue();
                    tableCopy[stateIndex] = combined;
                    stateCopy[stateIndex] = progress.ArtificialStackFrames;
                    int outputIndex = progress.CoroutineDebuggingKt;
                    char inputChar = input[progress.CoroutineDebuggingKt];
                    // Each output char is the updated state slot XOR the input char XOR the three
                    // unmasked fields. The sum is narrowed to 16 bits, and every position of
                    // output is written exactly once.
                    output[outputIndex] = (char) (int) (stateCopy[stateIndex] ^ inputChar ^ (maskLong ^ 0xe14dfb12e767baa0L) ^ (int) (maskInt ^ 0xe14dfb12e767baa0L) ^ (char) (int) (maskChar ^ 0xe14dfb12e767baa0L));
                    progress.CoroutineDebuggingKt++;
                    int loopStep = cursorA + 57;
                    cursorB = loopStep % 128;
                    int loopParity = loopStep % 2;
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when there is one and the wrapper itself when there
                    // isn't.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            String decoded = new String(output);
            int finalStep = cursorB + 37;
            cursorA = finalStep % 128;
            if (finalStep % 2 != 0) {
                throw null;
            }
            // The method returns void, so the caller gets the string back through result[0].
            result[0] = decoded;
        } catch (Throwable th2) {
            // Routes every throwable, checked or not, out through rethrow without a throws clause
            // on decode.
            throw rethrow(th2);
        }
    }

    /**
     * Only this method calls the constructor, and it does so after every child lookup has returned
     * non-null.
     */
    private static AlertsExperianMainItemBinding bind(View view) {
        int unused = 2 % 2;
        // Id of the view that is looked up; reported if it is missing.
        int missingId = R.id.IMediaSessionStub;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.IMediaSessionStub);
        // Any failed lookup leaves this block with missingId still set. For example, if title and
        // icon are found but subtitle is not, the error names
        // R.id.MediaControllerCompatPlaybackInfo.
        missing:
        {
            if (title != null) {
                int titleStep = flowState + 113;
                flowCounter = titleStep % 128;
                int titleParity = titleStep % 2;
                missingId = R.id.MediaControllerCompatCallback;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.MediaControllerCompatCallback);
                if (icon != null) {
                    int iconStep = flowCounter + 29;
                    flowState = iconStep % 128;
                    int iconParity = iconStep % 2;
                    missingId = R.id.MediaControllerCompatPlaybackInfo;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.MediaControllerCompatPlaybackInfo);
                    if (subtitle != null) {
                        missingId = R.id.onActivityResult;
                        AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.onActivityResult);
                        if (trailingIcon != null) {
                            int amountStep = flowCounter + 107;
                            flowState = amountStep % 128;
                            TextView amount;
                            // Both branches look up the same id, and the parity of amountStep only
                            // selects which one runs.
                            if (amountStep % 2 == 0) {
                                missingId = R.id.EdgeToEdgeImpl;
                                amount = (TextView) ViewBindings.findChildViewById(view, R.id.EdgeToEdgeImpl);
                                int trap = 0 / 0;
                                if (amount == null) {
                                    break missing;
                                }
                            } else {
                                missingId = R.id.EdgeToEdgeImpl;
                                amount = (TextView) ViewBindings.findChildViewById(view, R.id.EdgeToEdgeImpl);
                                if (amount == null) {
                                    break missing;
                                }
                            }
                            missingId = R.id.FullyDrawnReporter;
                            AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.FullyDrawnReporter);
                            if (statusIcon != null) {
                                missingId = R.id.setCompoundDrawables;
                                TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.setCompoundDrawables);
                                if (date != null) {
                                    int detailStep = flowCounter + 23;
                                    flowState = detailStep % 128;
                                    TextView detail;
                                    // As with amount, both branches look up the same detail id,
                                    // and only the parity of detailStep differs.
                                    if (detailStep % 2 == 0) {
                                        missingId = R.id.getSupportCompoundDrawablesTintMode;
                                        detail = (TextView) ViewBindings.findChildViewById(view, R.id.getSupportCompoundDrawablesTintMode);
                                        int trap = 58 / 0;
                                        if (detail == null) {
                                            break missing;
                                        }
                                    } else {
                                        missingId = R.id.getSupportCompoundDrawablesTintMode;
                                        detail = (TextView) ViewBindings.findChildViewById(view, R.id.getSupportCompoundDrawablesTintMode);
                                        if (detail == null) {
                                            break missing;
                                        }
                                    }
                                    missingId = R.id.setIconifiedByDefault;
                                    ImageView chevron = (ImageView) ViewBindings.findChildViewById(view, R.id.setIconifiedByDefault);
                                    if (chevron != null) {
                                        // The cast requires the bound view to be a RelativeLayout;
                                        // any other root type raises ClassCastException here.
                                        return new AlertsExperianMainItemBinding((RelativeLayout) view, title, icon, subtitle, trailingIcon, amount, statusIcon, date, detail, chevron);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified package:type/entry name for the id, which becomes
        // the tail of the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The arguments for decode are computed here. Because input is empty, the decoded prefix
        // has as many chars as input has, which is none.
        int shift = 644634896 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] input = {};
        char seed = (char) (7569 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        char[] table = {};
        char[] state = {};
        Object[] result = new Object[1];
        decode(shift, input, seed, table, state, result);
        // The decoded prefix comes first and is interned, then the missing view's resource name is
        // appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a method name from the byte table for the reflective lookups in decode.
    private static String decodeName(short first, short second, short third) {
        byte[] source = emptyBytes;
        // third sets the start index into source, first sets the first byte value, and second sets
        // the length, which is 1 - 3 * second.
        int index = 4 - third * 4;
        int value = 69 - first;
        int lengthFactor = second * 3;
        // Every caller in decode passes 0 for second, so the array holds one byte and lastPosition
        // is 0.
        byte[] bytes = new byte[1 - lengthFactor];
        int lastPosition = 0 - lengthFactor;
        int position = -1;
        // source is always emptyBytes, which is non-null, so this branch is not taken.
        if (source == null) {
            value = index++ + -lastPosition;
        }
        // Each pass writes value at the next position and returns once lastPosition is filled.
        // Otherwise it subtracts the next source byte to get the following value.
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == lastPosition) {
                // With high byte 0, this String constructor maps each byte to the char of its
                // unsigned value, 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
