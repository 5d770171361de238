package com.velberen.credittracker.coreapp.ui;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import support.CallDispatcher;
import support.MethodResolver;

public class CreditViewActivity extends Hilt_CreditViewActivity implements
        AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener,
        AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener,
        ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {

    private static long cipherSeed;
    private static char[] encodedChars;
    private static int decodeCounter;
    private static int decodeToggle;

    // Decodes `length` characters of encodedChars starting at `offset` through reflectively
    // resolved helpers and stores the resulting string in out[0].
    static void decodeChars(int offset, int length, char key, Object[] out) {
        // Every failure inside the loop is rethrown through rethrow, so callers see the original
        // Throwable unwrapped from InvocationTargetException where it had a cause.
        try {
            int unused = 2 % 2;
            CallDispatcher dispatcher = new CallDispatcher();
            long[] decoded = new long[length];
            dispatcher.index = 0;
            // Each pass decodes the character at dispatcher.index. The helper bound to key
            // -1967682321 is invoked after each character and is what moves the loop forward, so
            // the loop only ends once that helper has pushed the index up to length.
            while (true) {
                Throwable failure;
                // Exits from this labelled block carry the Throwable in failure. The code after
                // the block prefers its cause, because a reflective invoke wraps what the target
                // throws.
                failed: {
                    // The second phase starts only after all length slots of decoded are filled.
                    // It narrows each long to a char and joins them into the result. For length 0
                    // it returns an empty string at once.
                    if (dispatcher.index >= length) {
                        char[] chars = new char[length];
                        dispatcher.index = 0;
                        while (dispatcher.index < length) {
                            // Only the low 16 bits of each decoded value are kept by this cast.
                            chars[dispatcher.index] = (char) (int) decoded[dispatcher.index];
                            try {
                                Object[] args = {dispatcher, dispatcher};
                                // A helper that is already cached is used as is. The resolveMethod
                                // fallback runs only when the lookup returns null. The platform
                                // calls around it serve only as the arguments it is given.
                                Object method = MethodResolver.lookupMethod(-1967682321);
                                if (method == null) {
                                    int start = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int span = 2183 - TextUtils.getCapsMode("", 0, 0);
                                    char seed = (char) (32849 - KeyEvent.keyCodeFromString(""));
                                    byte lowByte = (byte) 0;
                                    byte highByte = (byte) lowByte;
                                    method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                            decryptString(lowByte, highByte, (byte) highByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // decodeCounter and decodeToggle are kept in 0..127 by the % 128. They
                            // are static and unsynchronized, so concurrent calls share them and
                            // choose branches based on each other's updates.
                            int step = decodeToggle + 27;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                        }
                        // The only success output is out[0]. The caller must pass an array with at
                        // least one slot.
                        out[0] = new String(chars);
                        return;
                    }
                    // The parity of this step picks which of the two decode paths below handles
                    // the current character. Both paths store into decoded at the same position.
                    int step = decodeCounter + 67;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        int position = dispatcher.index;
                        char encoded = encodedChars[offset / position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodResolver.lookupMethod(660603269);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29;
                                int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 771;
                                char seed = (char) (38417 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte lowByte = (byte) 0;
                                byte highByte = (byte) lowByte;
                                method = MethodResolver.resolveMethod(start, span, seed, -1012313643, false,
                                        decryptString(lowByte, highByte, (byte) (highByte + 1)),
                                        new Class[]{int.class});
                            }
                            // The int-to-long helper must return a boxed Long. Any other return
                            // type fails at this cast and goes to the catch.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // In this branch failures are unwrapped and rethrown on the spot, not
                            // routed through the failed label. The caller still sees the same
                            // exception.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        long positionValue = position;
                        long seedValue = cipherSeed;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            // The argument order is fixed by the Class[] signature long, long,
                            // long, int: the char value, its position, the shared cipherSeed, and
                            // the key widened to int.
                            args[3] = (int) key;
                            args[2] = seedValue;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = MethodResolver.lookupMethod(-2045371220);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodResolver.resolveMethod((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 32,
                                        192 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (65159 - TextUtils.lastIndexOf("", '0')), 1658801404, false, "B",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Each slot of decoded is written exactly once, at the index read before
                        // the advancing helper runs.
                        decoded[position] = mixed;
                        try {
                            Object[] args = {dispatcher, dispatcher};
                            Object method = MethodResolver.lookupMethod(-1967682321);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17;
                                int span = (KeyEvent.getMaxKeyCode() >> 16) + 2183;
                                char seed = (char) (32849 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte lowByte = (byte) 0;
                                byte highByte = (byte) lowByte;
                                method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                        decryptString(lowByte, highByte, (byte) highByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // This continue skips the failure handling, so the loop re-checks the
                            // index bound before decoding the next character.
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    int position = dispatcher.index;
                    // Characters are read from encodedChars[offset] through encodedChars[offset +
                    // length - 1]. The caller must keep offset + length within the array, or an
                    // ArrayIndexOutOfBoundsException is rethrown.
                    char encoded = encodedChars[offset + position];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodResolver.lookupMethod(660603269);
                        if (method == null) {
                            int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // This fallback feeds the same helper key as the other path. Only the
                            // platform values used to build its arguments differ.
                            int span = 772 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char seed = (char) (38418 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte lowByte = (byte) 0;
                            byte highByte = (byte) lowByte;
                            method = MethodResolver.resolveMethod(start, span, seed, -1012313643, false,
                                    decryptString(lowByte, highByte, (byte) (highByte + 1)),
                                    new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    long positionValue = position;
                    // cipherSeed is read on every character. If it changes partway through a call,
                    // the characters already produced and the remaining ones are mixed with
                    // different seeds.
                    long seedValue = cipherSeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object method = MethodResolver.lookupMethod(-2045371220);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = MethodResolver.resolveMethod((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 32,
                                    192 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (65160 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1658801404,
                                    false, "B", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Here too, the slot is written before the advancing helper runs. A failure in
                    // that helper leaves this slot filled and the later ones zero, but no string
                    // is produced.
                    decoded[position] = mixed;
                    try {
                        Object[] args = {dispatcher, dispatcher};
                        Object method = MethodResolver.lookupMethod(-1967682321);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int span = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2183;
                            char seed = (char) (32897 - AndroidCharacter.getMirror('0'));
                            byte lowByte = (byte) 0;
                            byte highByte = (byte) lowByte;
                            method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                    decryptString(lowByte, highByte, (byte) highByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Reaching the end of this try without an exception always continues. Only
                        // a thrown error falls through to the cause-unwrapping below.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // A cause is preferred over the wrapper, so an error thrown inside a resolved
                // helper surfaces as itself rather than as InvocationTargetException.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    public CreditViewActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
    }
}
