/*
 * Holds named animation specs built from animator resources. Each property name maps to a timing
 * and to an array of property value holders. createFromResource and createFromAttributes inflate
 * an animator (or the children of an animator set) and store each ObjectAnimator's values and
 * timing under its property name. getTiming and getHolders look entries up through dispatch and
 * throw IllegalArgumentException when a name is missing. createAnimator joins copied holders with
 * the stored timing to build a fresh ObjectAnimator. Every method also steps the shared static
 * counters stateA and stateB, whose parity picks between two branches in many methods.
 */
package com.google.android.material.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Property;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.SimpleArrayMap;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.CipherState;
import runtime.MethodCache;

public class MotionSpec {
    /**
     * Byte table that buildName walks with a running sum; it is only indexed when buildName is
     * asked for more than one byte.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Counters stepped modulo 128 inside decodeString; their parity picks a branch while pairs are
     * decoded.
     */
    private static int cipherCounterA;
    private static int cipherCounterB;
    /**
     * Counters shared by all instances, rewritten modulo 128 on almost every call; an odd or even
     * value chooses which of two code paths a method takes.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Substitution table and key read by decodeString; both are passed through a reflectively
     * resolved method before use.
     */
    private static char[] cipherTable;
    private static char cipherKey;
    /**
     * Timing per property name, filled by addAnimator; only this map decides equals, hashCode and
     * getTotalDuration.
     */
    private final SimpleArrayMap<String, MotionTiming> timings = new SimpleArrayMap();

    /**
     * Value holders per property name, stored under the same key as the matching timing; lookups
     * hand out copies, not these arrays.
     */
    private final SimpleArrayMap<String, PropertyValuesHolder[]> holdersByProperty = new SimpleArrayMap();

    /**
     * Routes a lookup to hasTiming or holdersFor. The arithmetic in the test reduces to selector +
     * complement, and salt cancels out of it, so a call branches on that sum alone.
     */
    public static Object dispatch(Object[] args, int selector, int complement, int salt) {
        int notComplement = ~complement;
        int mixed = ~(~salt | complement);
        int notSelector = ~selector;
        // Worked case: 1092879606 + -1092879606 = 0, so getTiming and hasTimingFor reach
        // hasTiming; 278334305 + -278334304 = 1, so createAnimator and getHolders reach
        // holdersFor.
        if (selector * -1939 + complement * 971 + (~(notComplement | selector) | mixed) * -970 + ~(complement | notSelector) * 1940 + (~(notSelector | notComplement) | mixed) * 970 != 1) {
            return hasTiming(args);
        } else {
            return holdersFor(args);
        }
    }

    /**
     * Expects args[0] to be the spec and args[1] the property name; returns a boxed Boolean saying
     * whether a timing is stored under that name.
     */
    private static Object hasTiming(Object[] args) {
        MotionSpec spec = (MotionSpec) args[0];
        Boolean found = true;
        String name = (String) args[1];
        int ignored = 2 % 2;
        int counter = stateA + 53;
        stateB = counter % 128;
        int parity = counter % 2;
        // A timing stored as null counts the same as no entry, so it reports false.
        if (spec.timings.get(name) != null) {
            int next = stateA + 67;
            stateB = next % 128;
            int nextParity = next % 2;
            return found;
        }
        return false;
    }

    /**
     * Returns the timing stored for name, or throws IllegalArgumentException when hasTiming
     * reports none.
     */
    public final MotionTiming getTiming(String name) {
        int ignored = 2 % 2;
        int counter = stateB + 95;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Boolean) dispatch(new Object[]{this, name}, 1092879606, -1092879606, System.identityHashCode(this))).booleanValue();
            throw null;
        }
        // The presence check runs before the map read, so a missing name fails here instead of
        // returning null.
        if (!(Boolean) dispatch(new Object[]{this, name}, 1092879606, -1092879606, System.identityHashCode(this))) {
            throw new IllegalArgumentException();
        }
        MotionTiming timing = this.timings.get(name);
        int next = stateB + 5;
        stateA = next % 128;
        int nextParity = next % 2;
        return timing;
    }

    /**
     * Stores or replaces the timing for name; addAnimator calls it right after putHolders for the
     * same property.
     */
    private void putTiming(String name, MotionTiming timing) {
        int ignored = 2 % 2;
        int counter = stateA + 21;
        stateB = counter % 128;
        int parity = counter % 2;
        // SimpleArrayMap.put replaces an existing entry, so a later animator for the same property
        // overwrites the earlier timing.
        this.timings.put(name, timing);
        if (parity == 0) {
            int trap = 31 / 0;
        }
        int next = stateB + 125;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Reports whether value holders are stored under name; holdersFor relies on it before copying.
     */
    public final boolean hasHolders(String name) {
        int ignored = 2 % 2;
        int counter = stateA + 61;
        stateB = counter % 128;
        int parity = counter % 2;
        Object holders = this.holdersByProperty.get(name);
        if (parity == 0) {
            int trap = 50 / 0;
            if (holders != null) {
                return true;
            }
        } else if (holders != null) {
            return true;
        }
        int next = stateB + 43;
        stateA = next % 128;
        int nextParity = next % 2;
        return false;
    }

    /**
     * Expects args[0] to be the spec and args[1] the property name; returns a fresh copy of the
     * stored holders or throws IllegalArgumentException when none exist.
     */
    private static Object holdersFor(Object[] args) {
        MotionSpec spec = (MotionSpec) args[0];
        String name = (String) args[1];
        int ignored = 2 % 2;
        int counter = stateA + 51;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            spec.hasHolders(name);
            throw null;
        }
        // The check comes first so cloneHolders never receives a null array from a missing key.
        if (!spec.hasHolders(name)) {
            throw new IllegalArgumentException();
        }
        int next = stateA + 91;
        stateB = next % 128;
        PropertyValuesHolder[] holders;
        if (next % 2 == 0) {
            holders = cloneHolders(spec.holdersByProperty.get(name));
            int trap = 18 / 0;
        } else {
            // Copying keeps callers from changing the stored holders through the returned array.
            holders = cloneHolders(spec.holdersByProperty.get(name));
        }
        return holders;
    }

    /**
     * Stores or replaces the holder array for name as given, without copying it.
     */
    public final void putHolders(String name, PropertyValuesHolder[] holders) {
        int ignored = 2 % 2;
        int counter = stateB + 95;
        stateA = counter % 128;
        int parity = counter % 2;
        this.holdersByProperty.put(name, holders);
        if (parity != 0) {
            throw null;
        }
        int next = stateA + 59;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Builds a new array of the same length in which each element is holders[i].clone(), so
     * animators built from the result do not share holder objects with the spec.
     */
    private static PropertyValuesHolder[] cloneHolders(PropertyValuesHolder[] holders) {
        int ignored = 2 % 2;
        int counter = stateA + 51;
        stateB = counter % 128;
        int parity = counter % 2;
        PropertyValuesHolder[] copies = new PropertyValuesHolder[holders.length];
        int index = 0;
        while (index < holders.length) {
            // A null element would throw here; the stored arrays come from
            // ObjectAnimator.getValues in addAnimator.
            copies[index] = holders[index].clone();
            index++;
            int step = stateB + 1;
            stateA = step % 128;
            int stepParity = step % 2;
        }
        int next = stateA + 27;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return copies;
    }

    /**
     * Builds an ObjectAnimator for target from copies of the holders stored under name, sets the
     * given Property on it, then passes it to the stored timing's apply. Holders are fetched
     * first, so a name without holders throws IllegalArgumentException before the timing is looked
     * up.
     */
    public final <T> ObjectAnimator createAnimator(String name, T target, Property<T, ?> property) {
        int ignored = 2 % 2;
        int counter = stateB + 55;
        stateA = counter % 128;
        ObjectAnimator animator;
        if (counter % 2 != 0) {
            animator = ObjectAnimator.ofPropertyValuesHolder(target, (PropertyValuesHolder[]) dispatch(new Object[]{this, name}, 278334305, -278334304, System.identityHashCode(this)));
            animator.setProperty(property);
            this.getTiming(name).apply(animator);
            int trap = 52 / 0;
        } else {
            animator = ObjectAnimator.ofPropertyValuesHolder(target, (PropertyValuesHolder[]) dispatch(new Object[]{this, name}, 278334305, -278334304, System.identityHashCode(this)));
            animator.setProperty(property);
            // getTiming throws IllegalArgumentException if holders exist for name but no timing
            // does.
            this.getTiming(name).apply(animator);
        }

        return animator;
    }

    /**
     * Returns the latest end time over all timings, where each end is delay plus duration; an
     * empty spec gives 0.
     */
    public final long getTotalDuration() {
        int ignored = 2 % 2;
        int size = this.timings.size();
        int counter = stateA + 93;
        stateB = counter % 128;
        int parity = counter % 2;
        long total = 0L;
        for (int index = 0; index < size; index++) {
            int step = stateA + 47;
            stateB = step % 128;
            int stepParity = step % 2;
            MotionTiming timing = this.timings.valueAt(index);
            // Example: timings with delay 50 and duration 200, and with delay 0 and duration 300,
            // end at 250 and 300, so the total is 300.
            total = Math.max(total, timing.getDelay() + timing.getDuration());
        }
        return total;
    }

    /**
     * Reads a motion spec reference from attributes at index. It returns null when the attribute
     * is absent or resolves to resource id 0, and otherwise returns whatever createFromResource
     * returns, which may also be null.
     */
    public static MotionSpec createFromAttributes(Context context, TypedArray attributes, int index) {
        int ignored = 2 % 2;
        int counter = stateA + 45;
        stateB = counter % 128;
        int parity = counter % 2;
        // The 0 default for getResourceId makes a value that is not a resource reference fall
        // through to null.
        if (attributes.hasValue(index)) {
            int next = stateA + 91;
            stateB = next % 128;
            int resourceId;
            if (next % 2 == 0) {
                resourceId = attributes.getResourceId(index, 0);
                if (resourceId != 0) {
                    return createFromResource(context, resourceId);
                }
            } else {
                resourceId = attributes.getResourceId(index, 0);
                if (resourceId != 0) {
                    return createFromResource(context, resourceId);
                }
            }
        }
        int last = stateA + 81;
        stateB = last % 128;
        if (last % 2 == 0) {
            int trap = 60 / 0;
        }
        return null;
    }

    /**
     * Inflates animator resource id and turns it into a spec. An AnimatorSet contributes its child
     * animations and a single animator is wrapped in a one-element list. A null animator gives
     * null. Any exception from inflation or from building the spec, including addAnimator
     * rejecting a child that is not an ObjectAnimator, is logged and gives null.
     */
    public static MotionSpec createFromResource(Context context, int id) {
        int ignored = 2 % 2;
        int counter = stateB + 47;
        stateA = counter % 128;
        int parity = counter % 2;
        Exception error;
        load:
        {
            Animator animator;
            try {
                // AnimatorInflater throws Resources.NotFoundException for an unknown id; the catch
                // sends it to the log line below.
                animator = AnimatorInflater.loadAnimator(context, id);
            } catch (Exception e) {
                error = e;
                break load;
            }
            boolean isSet = animator instanceof AnimatorSet;
            MotionSpec spec;
            try {
                if (!isSet) {
                    if (animator != null) {
                        List<Animator> animators = new ArrayList<>();
                        animators.add(animator);
                        return createFromAnimators(animators);
                    }
                    return null;
                }
                // getChildAnimations returns only the direct children, so a nested AnimatorSet
                // child reaches addAnimator and is rejected there.
                spec = createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            } catch (Exception e) {
                error = e;
                break load;
            }
            int next = stateA + 77;
            stateB = next % 128;
            int nextParity = next % 2;
            return spec;
        }
        // Example: id 0x7f010000 is logged as "#0x7f010000", since Integer.toHexString adds no
        // padding or prefix.
        LogInstrumentation.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), error);
        return null;
    }

    // Decodes an enciphered string into output[0] using a pair-substitution table.
    private static void decodeString(byte shift, int length, char[] input, Object[] output) {
        // First maps every table character and the key through a method obtained from MethodCache;
        // the mapped key becomes the grid width. Characters are then decoded two at a time: equal
        // pairs are shifted down, and other pairs go through the grid rules below. Last, every
        // character is XORed with a fixed mask before the result is stored in output[0].
        try {
            int ignored = 2 % 2;
            CipherState state = new CipherState();
            // The table is decoded into a new array, so the static cipherTable itself is never
            // changed.
            char[] table = cipherTable;
            Throwable error;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char encoded = table[position];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) encoded};
                            Object method = MethodCache.find(1484926392);
                            if (method == null) {
                                char keyChar = (char) View.MeasureSpec.getMode(0);
                                int keyCount = (ViewConfiguration.getTouchSlop() >> 8) + 29;
                                int keyOffset = 1690 - ExpandableListView.getPackedPositionChild(0L);
                                byte low = (byte) -1;
                                byte zero = (byte) (low + 1);
                                method = MethodCache.resolve(keyChar, keyCount, keyOffset, 304484717, false,
                                        buildName(low, zero, (byte) zero), new Class[]{int.class});
                            }
                            // Any failure from the reflective call, including an
                            // InvocationTargetException, leaves the decode block; the cause is
                            // rethrown below.
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[position] = decoded;
                    }
                    table = decodedTable;
                }
                // The key is mapped by the same resolved method as the table characters, and the
                // result is used as the row width of the grid.
                char key = cipherKey;
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = MethodCache.find(1484926392);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char keyChar = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        int keyCount = 29 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int keyOffset = 1691 - Color.blue(0);
                        byte low = (byte) -1;
                        byte zero = (byte) (low + 1);
                        method = MethodCache.resolve(keyChar, keyCount, keyOffset, 304484717, false,
                                buildName(low, zero, (byte) zero), new Class[]{int.class});
                    }
                    // A width of 0 would make the modulo steps and the position arithmetic below
                    // fail, so the mapped key must be positive.
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // With an odd length the last character has no partner, so it is only shifted down
                // and the pairs stop one position earlier.
                if (length % 2 != 0) {
                    int counter = cipherCounterB + 123;
                    cipherCounterA = counter % 128;
                    int parity = counter % 2;
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // A length of 0 or 1 skips pair decoding; only the odd tail and the XOR step below
                // apply.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        int counter = cipherCounterA + 93;
                        cipherCounterB = counter % 128;
                        pair:
                        {
                            if (counter % 2 == 0) {
                                state.firstChar = input[state.index];
                                state.secondChar = input[state.index >> 1];
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (char) (state.firstChar - shift);
                                    result[state.index + 1] = (char) (state.secondChar - shift);
                                    break pair;
                                }
                            } else {
                                state.firstChar = input[state.index];
                                state.secondChar = input[state.index + 1];
                                // Two equal characters form no grid pair, so each is simply
                                // shifted down by shift.
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (char) (state.firstChar - shift);
                                    result[state.index + 1] = (char) (state.secondChar - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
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
                                // The resolved method receives the shared state and the width and
                                // returns a column value; this call may also fill the row and
                                // column fields of state that the branches below read.
                                Object method = MethodCache.find(-1352742244);
                                if (method == null) {
                                    method = MethodCache.resolve((char) (50940
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            ImageFormat.getBitsPerPixel(0) + 38, 234 - KeyEvent.normalizeMetaState(0),
                                            -436537783, false, "",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // Same-column pair: the first position comes from another resolved
                            // call, and the second from row * width + column.
                            if (column == state.secondColumn) {
                                int step = cipherCounterB + 93;
                                cipherCounterA = step % 128;
                                int stepParity = step % 2;
                                int firstPosition;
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
                                    Object method = MethodCache.find(1394143295);
                                    if (method == null) {
                                        char keyChar = (char) (Color.rgb(0, 0, 0) + 16777216);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int keyCount = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 25;
                                        int keyOffset = 616 - ExpandableListView.getPackedPositionType(0L);
                                        byte low = (byte) -1;
                                        byte one = (byte) -low;
                                        method = MethodCache.resolve(keyChar, keyCount, keyOffset, 431803626,
                                                false, buildName(low, one, (byte) (one - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row pair: each column moves one step left and wraps. With
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstPosition = state.firstRow * width + state.firstColumn;
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            } else {
                                // Pair in different rows and columns: each character takes the
                                // other's column in its own row, the corners of the rectangle they
                                // span.
                                int firstPosition = state.firstRow * width + state.secondColumn;
                                int secondPosition = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            }
                        }
                        state.index += 2;
                    }
                }
                int counter = cipherCounterA + 93;
                cipherCounterB = counter % 128;
                int parity = counter % 2;
                // The mask is applied after substitution to every position, including an odd tail
                // character.
                for (int position = 0; position < length; position++) {
                    result[position] ^= 0x359a;
                }
                output[0] = new String(result);
                return;
            }
            // Reflective failures come wrapped, so the underlying cause is rethrown when present,
            // otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method even though it declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates an empty spec and adds each animator in list order; an empty list gives a spec with
     * no entries.
     */
    private static MotionSpec createFromAnimators(List<Animator> animators) {
        int ignored = 2 % 2;
        MotionSpec m = new MotionSpec();
        int i = 0;

        while (i < animators.size()) {
            int counter = stateA + 23;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                addAnimator(m, animators.get(i));
                i += 50;
            } else {
                addAnimator(m, animators.get(i));
                ++i;
            }
        }

        return m;
    }

    /**
     * Accepts only ObjectAnimator and throws IllegalArgumentException for anything else. It stores
     * the animator's holders and a MotionTiming made from it, both under its property name.
     */
    private static void addAnimator(MotionSpec m, Animator animator) {
        int ignored = 2 % 2;
        int base = stateB;
        int counter = base + 81;
        stateA = counter % 128;
        int parity = counter % 2;
        if (!(animator instanceof ObjectAnimator)) {
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
        }
        base += 5;
        stateA = base % 128;
        if (base % 2 != 0) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            // Holders are stored before the timing, so if MotionTiming.createFromAnimator throws,
            // the holders are already stored for that name.
            m.putHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            m.putTiming(objectAnimator.getPropertyName(), MotionTiming.createFromAnimator(objectAnimator));
            int trap = 80 / 0;
        } else {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            m.putHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            m.putTiming(objectAnimator.getPropertyName(), MotionTiming.createFromAnimator(objectAnimator));
        }
    }

    /**
     * A spec equals itself. Against another MotionSpec, only the timing maps are compared, so two
     * specs with equal timings but different holders count as equal.
     */
    @Override
    public boolean equals(Object other) {
        int ignored = 2 % 2;
        boolean result = true;
        if (this == other) {
            int counter = stateB + 125;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (!(other instanceof MotionSpec)) {
            int counter = stateA + 85;
            int reduced = counter % 128;
            stateB = reduced;
            boolean outcome = counter % 2 != 0 ? false : result;
            reduced += 3;
            stateA = reduced % 128;
            int parity = reduced % 2;
            return outcome;
        }
        MotionSpec spec = (MotionSpec) other;
        // SimpleArrayMap.equals compares entries by key and value regardless of insertion order.
        boolean equal = this.timings.equals(spec.timings);
        int counter = stateA + 105;
        stateB = counter % 128;
        int parity = counter % 2;
        return equal;
    }

    /**
     * Hashes only the timing map, matching equals, which also ignores holders.
     */
    @Override
    public int hashCode() {
        int ignored = 2 % 2;
        int counter = stateB + 109;
        stateA = counter % 128;
        int parity = counter % 2;
        int hash = this.timings.hashCode();
        int next = stateA + 119;
        stateB = next % 128;
        int nextParity = next % 2;
        return hash;
    }

    /**
     * Builds a debug string: a decoded prefix, the class name, the identity hash in hex, then the
     * timing map in braces followed by a newline.
     */
    @Override
    public String toString() {
        int ignored = 2 % 2;
        byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 125);
        float minVolume = AudioTrack.getMinVolume();
        int length = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char[] encoded = {'\u360d'};
        Object[] decoded = new Object[1];
        // The one-element encoded array is decoded at call time; shift and length are computed
        // from platform values.
        decodeString(shift, length, encoded, decoded);
        String prefix = ((String) decoded[0]).intern();
        String text = new StringBuilder(prefix).append(getClass().getName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append(" timings: ")
                .append(this.timings).append("}\n").toString();
        int counter = stateA + 79;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 73 / 0;
        }
        return text;
    }

    /**
     * Private wrapper that reports whether a timing exists for name, through dispatch into
     * hasTiming.
     */
    private boolean hasTimingFor(String name) {
        return (Boolean) dispatch(new Object[]{this, name}, 1092879606, -1092879606, System.identityHashCode(this));
    }

    /**
     * Returns fresh copies of the holders stored under name, through dispatch into holdersFor; it
     * throws IllegalArgumentException when the name has none.
     */
    public final PropertyValuesHolder[] getHolders(String name) {
        return (PropertyValuesHolder[]) dispatch(new Object[]{this, name}, 278334305, -278334304, System.identityHashCode(this));
    }

    /**
     * Fills count * 3 + 1 bytes, starting from seed * 5 + 68 and adding the next NAME_TABLE byte
     * after each store. With count 0, the loop stores the single starting value and returns before
     * reading the table.
     */
    private static String buildName(short start, int seed, short count) {
        byte[] table = NAME_TABLE;
        int position = start + 4;
        int last = count * 3;
        int value = seed * 5 + 68;
        byte[] bytes = new byte[last + 1];
        int index;
        // A null table would fold the start position into the first value.
        if (table == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // new String(bytes, 0) uses each byte as the low byte of a char with high byte 0.
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += table[position];
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any throwable, checked or not, leaves
     * unchanged; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets the starting values: stateB and cipherCounterB start at 1 and the others at 0, so
        // the first parity tests see known values.
        NAME_SEED = 151;
        cipherCounterA = 0;
        cipherCounterB = 1;
        stateA = 0;
        stateB = 1;
        cipherTable = new char[]{'\uc38b'};
        cipherKey = '\uf61a';
    }
}
