/*
 * Holds a context, a text, an array of link strings, a click listener, an int of flags and two
 * booleans, enabled and underlined, and hands each back through a getter. The constructors chain,
 * so enabled and underlined default to false. Each getter passes itself and a pair of ints to
 * dispatch, whose case number picks a static reader. Each reader takes the builder from args[0]
 * and returns one field; along the way it steps the shared static counters primaryState and
 * secondaryState, reducing them modulo 128.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;

public class LinkifiedTextBuilder
{
    /**
     * primaryState and secondaryState are rewritten by the readers and shared by every instance;
     * each write is reduced modulo 128.
     */
    private static int primaryState = 1;
    private static int secondaryState;
    private final Context context;
    private final CharSequence text;
    private final String[] links;
    private final CTTextUtils.OnClickableSpanListener listener;
    private final int flags;
    private final boolean enabled;
    private final boolean underlined;

    // Routes to a field reader; the selector always evaluates to first + second.
    public static Object dispatch(final Object[] args, final int first, final int second, final int salt) {
        int notFirst = ~first;
        int notSecond = ~second;
        Object result;
        // Checked bit by bit, the salt cancels out, so System.identityHashCode(this) never changes
        // the branch; a pair that sums to 0, as getFlags passes, falls to the default.
        switch (first * 70 + second * -68 + (~(notFirst | notSecond | salt) | ~(first | second | salt)) * 69
                + (~(second | salt) | (~(notFirst | salt) | ~(notFirst | second))) * -69 + ~(first | notSecond) * 69) {
            case 1:
                result = readText(args);
                break;
            case 2:
                result = readContext(args);
                break;
            case 3:
                result = readListener(args);
                break;
            case 4:
                result = readLinks(args);
                break;
            case 5:
                result = readUnderlined(args);
                break;
            case 6:
                result = readEnabled(args);
                break;
            default:
                result = readFlags(args);
                break;
        }
        return result;
    }

    /**
     * Defaults enabled to false.
     */
    public LinkifiedTextBuilder(final Context context, final CharSequence charSequence, final String[] links, final CTTextUtils.OnClickableSpanListener onClickableSpanListener, final int flags) {
        this(context, charSequence, links, onClickableSpanListener, flags, false);
    }

    /**
     * Defaults underlined to false.
     */
    public LinkifiedTextBuilder(final Context context, final CharSequence charSequence, final String[] links, final CTTextUtils.OnClickableSpanListener onClickableSpanListener, final int flags, final boolean enabled) {
        this(context, charSequence, links, onClickableSpanListener, flags, enabled, false);
    }

    /**
     * Stores every argument without checks, so a null passed here is kept and later returned by
     * its getter.
     */
    public LinkifiedTextBuilder(final Context context, final CharSequence text, final String[] links, final CTTextUtils.OnClickableSpanListener listener, final int flags, final boolean enabled, final boolean underlined) {
        super();
        this.context = context;
        this.text = text;
        this.links = links;
        this.listener = listener;
        this.flags = flags;
        this.enabled = enabled;
        this.underlined = underlined;
    }

    private static Object readContext(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int either = state | 0x1d;
        // Equals state + 29 by the identity 2(x|y) - (x^y) = x + y; starting from secondaryState
        // 0, this sets primaryState to 29.
        int next = (either << 1) - (either & ~(state & 0x1d));
        primaryState = next % 128;
        int parity = next % 2;
        Context context = builder.context;
        int shared = state & 0x5b;
        // (x^y)|(x&y) is x|y and (x&y)+(x|y) is x+y, so this is state + 91.
        int next2 = shared + (state ^ 0x5b | shared);
        primaryState = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return context;
    }

    private static Object readText(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = primaryState;
        int shared = state & 0x65;
        int doubled = (state ^ 0x65 | shared) << 1;
        int negated = -((state | 0x65) & ~shared);
        // The pieces reduce to 2(x|y) - (x^y), so next is primaryState + 101; a state of 27 gives
        // 128 and stores 0.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
        CharSequence text = builder.text;
        if (parity != 0) {
            int crash = 37 / 0;
        }
        return text;
    }

    private static Object readLinks(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = primaryState;
        int mixed = state & ~0x39 | ~state & 0x39;
        int carry = (state & 0x39) << 1;
        // (m&c)+(m|c) adds m and c, and x^y plus 2(x&y) is x+y, so next is state + 57; the second
        // step below likewise adds 81.
        int next = (mixed & carry) + (mixed | carry);
        secondaryState = next % 128;
        int parity = next % 2;
        String[] links = builder.links;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int mixed2 = state & ~0x51 | ~state & 0x51;
        int carry2 = -(-((state & 0x51) << 1));
        int next2 = (mixed2 ^ carry2) + ((carry2 & mixed2) << 1);
        secondaryState = next2 % 128;
        if (next2 % 2 != 0) {
            int crash = 45 / 0;
        }
        return links;
    }

    private static Object readListener(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int shared = state & 0x5b;
        // Adds 91 as readContext does; the second step adds 35 to the reduced value, so for
        // example 100 becomes 135 and is stored as 7.
        int next = shared + (state ^ 0x5b | shared);
        int reduced = next % 128;
        primaryState = reduced;
        int parity = next % 2;
        CTTextUtils.OnClickableSpanListener listener = builder.listener;
        int shared2 = reduced & 0x23;
        int either = reduced | 0x23;
        int next2 = (shared2 ^ either) + ((either & shared2) << 1);
        secondaryState = next2 % 128;
        int parity2 = next2 % 2;
        return listener;
    }

    private static Object readFlags(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int mixed = state & ~0x41 | ~state & 0x41;
        int carry = (state & 0x41) << 1;
        // Works out to state + 65; after the field is read, the state + 37 step sets primaryState
        // again.
        int next = ((mixed | carry) << 1) - (mixed ^ carry);
        primaryState = next % 128;
        int parity = next % 2;
        int flags = builder.flags;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 37;
        primaryState = state % 128;
        int parity2 = state % 2;
        return flags;
    }

    private static Object readEnabled(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int doubled = (state ^ 0x37 | state & 0x37) << 1;
        int negated = -(state & ~0x37 | ~state & 0x37);
        // Both steps add a constant to the same secondaryState, 55 here and 3 below, and the
        // second write to primaryState replaces the first.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        primaryState = next % 128;
        int parity = next % 2;
        boolean enabled = builder.enabled;
        int shared = state & 3;
        int doubled2 = (state ^ 3 | shared) << 1;
        int negated2 = -((state | 3) & ~shared);
        int next2 = (doubled2 & negated2) + (negated2 | doubled2);
        primaryState = next2 % 128;
        int parity2 = next2 % 2;
        return enabled;
    }

    private static Object readUnderlined(final Object[] args) {
        LinkifiedTextBuilder builder = (LinkifiedTextBuilder) args[0];
        int unused = 2 % 2;
        // Adds 23, then the expression below adds 53 to the reduced value; for example 10 becomes
        // 33 and then 86.
        int next = secondaryState + 23;
        int reduced = next % 128;
        primaryState = reduced;
        int parity = next % 2;
        boolean underlined = builder.underlined;
        if (parity == 0) {
            throw null;
        }
        int next2 = (reduced & ~0x35 | ~reduced & 0x35) - ~((reduced & 0x35) << 1) - 1;
        secondaryState = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return underlined;
    }

    public final boolean isEnabled() {
        // 1805151709 + (-1805151703) = 6, which dispatch maps to readEnabled.
        return (Boolean) dispatch(new Object[]{this}, 1805151709, -1805151703,
                System.identityHashCode(this));
    }

    public final boolean isUnderlined() {
        // -1489794918 + 1489794923 = 5 selects readUnderlined.
        return (Boolean) dispatch(new Object[]{this}, -1489794918, 1489794923,
                System.identityHashCode(this));
    }

    public final CharSequence getText() {
        // The pair sums to 1, which selects readText.
        return (CharSequence) dispatch(new Object[]{this}, 983587229, -983587228,
                System.identityHashCode(this));
    }

    public final String[] getLinks() {
        // The pair sums to 4, which selects readLinks.
        return (String[]) dispatch(new Object[]{this}, -1455532771, 1455532775,
                System.identityHashCode(this));
    }

    public final CTTextUtils.OnClickableSpanListener getListener() {
        // The pair sums to 3, which selects readListener.
        return (CTTextUtils.OnClickableSpanListener) dispatch(new Object[]{this}, 744016457, -744016454,
                System.identityHashCode(this));
    }

    public final Context getContext() {
        // The pair sums to 2, which selects readContext.
        return (Context) dispatch(new Object[]{this}, 1598423737, -1598423735,
                System.identityHashCode(this));
    }

    public final int getFlags() {
        // The pair sums to 0, which takes dispatch's default case, readFlags; the boxed Integer is
        // then unboxed.
        return ((Integer) dispatch(new Object[]{this}, -894587981, 894587981, System.identityHashCode(this)))
                .intValue();
    }
}
