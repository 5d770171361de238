/*
 * A RecyclerView row holder that shows up to four text lines of an address and makes two of them
 * act as map links. It hides the whole row when the address is null or both its city and state are
 * empty. A click on either link line runs from a listener class, through a static handler and an
 * instance method, to dispatchPublishAddress. That method joins the two line texts around a
 * separator built by decodeString and posts the result as a MapAddressEvent on the default
 * EventBus. decodeString looks up its helper methods by reflection through MethodCache, naming
 * them with decodeName. Static counters shared by every holder are advanced along the way.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.RowPersonalInfoAddressBinding;
import com.velberen.credittracker.fcr.data.personalinfo.BasePersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoAddressRow;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.event.MapAddressEvent;

import java.lang.reflect.Method;

import internal.DecodeState;
import internal.MethodCache;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoAddressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fallback table that decodeString reads only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    // Source bytes for the reflective method names
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Advanced only inside decodeString. Each update adds a constant and reduces modulo 128, which
     * keeps the value in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Shared by all holders and both listener classes. For example, 0 + 101 gives 101, stored
     * modulo 128.
     */
    private static int callCounter;
    private static int callState;
    /**
     * Passed as the key argument to the reflective helpers in decodeString, and also XORed with a
     * long constant and narrowed to int there.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Byte table that decodeString copies and indexes. It is filled in the static block.
     */
    private static byte[] encodedBytes;

    /**
     * Line views cached from the binding. Only streetView and line3View get click listeners.
     */
    private TextView titleView;
    private TextView streetView;
    private TextView line3View;
    private TextView cityView;
    /**
     * Made invisible for enabled rows, so it still takes its space, and visible otherwise.
     */
    private View divider;

    /**
     * Root of the row content. It is set GONE to hide an address with nothing to show.
     */
    private LinearLayout container;

    static {
        // Runs once when the class loads, before any holder or listener touches the counters.
        nameSeed = 195;
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        offsetKey = -482701439;
        lengthKey = 200541902;
        charKey = -2086200604;
        encodedBytes = new byte[]{63};
    }

    /**
     * Publish the address clicked
     */
    public static Object dispatchPublishAddress(Object[] args, int key, int check, int hash) {
        // args[0] must be the holder; key, check and hash are not read. The event text is the
        // street line text, then the decoded separator, then the line3 text, in that order.
        PersonalInfoAddressViewHolder holder = (PersonalInfoAddressViewHolder) args[0];
        int ignored = 2 % 2;
        StringBuilder builder = new StringBuilder().append(holder.streetView.getText().toString());
        // Each decodeString argument is computed at call time from a platform query combined with
        // a fixed constant, so the decoded separator depends on those queries.
        short bias = (short) (-1 - android.os.Process.getGidForName(""));
        int offset = Color.alpha(0) + 389117626;
        int lengthSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 10;
        byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        int charSeed = 2007819262 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        // decodeString writes its text into decoded[0]. The cast below assumes a String was
        // stored.
        decodeString(bias, offset, lengthSeed, mask, charSeed, decoded);
        String mapAddress = builder.append(((String) decoded[0]).intern())
                .append(holder.line3View.getText().toString()).toString();
        // Subscribers registered for MapAddressEvent on the default bus receive the joined
        // address. The method itself returns null.
        EventBus.getDefault().post(new MapAddressEvent(mapAddress));
        // Stores callCounter + 89 modulo 128 in callState; for example, 0 gives 89.
        int next = callCounter + 89;
        callState = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Caches the views from the binding and gives each link line its own listener holding this
     * holder, so a click reaches this instance.
     */
    public PersonalInfoAddressViewHolder(RowPersonalInfoAddressBinding binding) {
        super(binding.getRoot());
        titleView = binding.firstText;
        streetView = binding.secondText;
        line3View = binding.addressLine3;
        // Street clicks lead to handleStreetClick, and line3 clicks lead to handleLine3Click.
        streetView.setOnClickListener(new PersonalInfoAddressViewHolder$$ExternalSyntheticLambda0(this));
        line3View.setOnClickListener(new PersonalInfoAddressViewHolder$$ExternalSyntheticLambda1(this));
        cityView = binding.fourthText;
        divider = binding.divider.getRoot();
        container = binding.container;
    }

    /**
     * Reached from handleStreetClick. It writes callCounter + 101 modulo 128 into callState, then
     * publishes this holder's address.
     */
    private void onStreetClicked() {
        int ignored = 2 % 2;
        int next = callCounter + 101;
        callState = next % 128;
        if (next % 2 == 0) {
            dispatchPublishAddress(new Object[]{this}, 481874104, -481874104, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        dispatchPublishAddress(new Object[]{this}, 481874104, -481874104, System.identityHashCode(this));
    }

    /**
     * Reached from handleLine3Click. It writes callState + 67 modulo 128 into callCounter before
     * publishing.
     */
    private void onLine3Clicked() {
        int ignored = 2 % 2;
        int next = callState + 67;
        callCounter = next % 128;
        if (next % 2 != 0) {
            dispatchPublishAddress(new Object[]{this}, 481874104, -481874104, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        dispatchPublishAddress(new Object[]{this}, 481874104, -481874104, System.identityHashCode(this));
    }

    /**
     * Bind an address row to the address view holder
     *
     * @param addressRow An address as parsed by the credit report
     */
    public final void bind(PersonalInfoAddressRow addressRow) {
        int ignored = 2 % 2;

        // A null row hides only the container and leaves the line views as they were.
        if (addressRow == null) {
            container.setVisibility(View.GONE);
            return;
        }

        // An empty city alone does not hide the row. The container is set GONE and binding stops
        // only when the state value is empty too.
        if (TextUtils.isEmpty(addressRow.getCity())) {
            int next = callState + 35;
            callCounter = next % 128;
            if (next % 2 != 0) {
                TextUtils.isEmpty(addressRow.getState());
                throw null;
            }
            if (TextUtils.isEmpty(addressRow.getState())) {
                container.setVisibility(View.GONE);
                return;
            }
        }

        // A recycled holder may come from a row that hid the container.
        container.setVisibility(View.VISIBLE);
        // An enabled row gets an invisible divider, and a disabled one shows it.
        if (addressRow.isEnabled()) {
            int next = callCounter + 43;
            callState = next % 128;
            int parity = next % 2;
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // The title shows the postal code, streetView the city, line3View the state and cityView
        // the street. A null or empty value hides its view.
        bindText(titleView, addressRow.getPostalCode());
        bindText(streetView, addressRow.getCity());
        bindText(line3View, addressRow.getState());
        bindText(cityView, addressRow.getStreet());

        // Runs after bindText so that applyClickable sees the visibility just set. Only the two
        // lines with listeners are styled.
        applyClickable(streetView);
        applyClickable(line3View);
    }

    /**
     * Either hides the view for a null or empty value or shows the text. In both cases callState
     * is advanced from callCounter.
     */
    private static void bindText(TextView view, String value) {
        int ignored = 2 % 2;
        if (TextUtils.isEmpty(value)) {
            int next = callCounter + 99;
            callState = next % 128;
            view.setVisibility(next % 2 == 0 ? 81 : View.GONE);
            return;
        }
        // Visibility is set back explicitly because a recycled view may have been hidden by an
        // earlier empty value.
        view.setVisibility(View.VISIBLE);
        view.setText(value);
        int next = callCounter + 37;
        callState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Color a visible TextView as a link when maps can be opened, otherwise make it not clickable
     *
     * @param view The TextView
     */
    private static void applyClickable(TextView view) {
        // Expects bindText to have already set this view's visibility.
        int ignored = 2 % 2;
        int next = callCounter + 83;
        callState = next % 128;
        if (next % 2 == 0) {
            view.getVisibility();
            ((Object) null).hashCode();
            throw null;
        }
        // The link branch leaves clickability as it is, relying on setOnClickListener in the
        // constructor to have made the view clickable. A hidden view, or one whose context cannot
        // open a browser, is made not clickable.
        if (view.getVisibility() == View.VISIBLE && MapUtils.canOpenBrowser(view.getContext())) {
            int step = callCounter + 111;
            callState = step % 128;
            if (step % 2 == 0) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.address_link));
                throw null;
            }
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.address_link));
            return;
        }
        view.setClickable(false);
    }

    // Decodes an encoded string into result[0], resolving its helpers by reflection
    private static void decodeString(short bias, int offset, int lengthSeed, byte mask, int charSeed,
            Object[] result) {
        // Any throwable is caught here and passed unchanged through sneakyThrowHelper, so callers
        // get the original exception without a throws clause.
        try {
            int ignored = 2 % 2;
            // state holds index, current, previous and count, and is shared between this loop and
            // the reflective char helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            // The labeled block lets each reflective failure break out with error set. After the
            // block, error's cause, if present, is rethrown in place of error.
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKeyValue;
                    lengthArgs[0] = lengthSeed;
                    // lookup returns a cached Method for the id, or null. On null, resolve builds
                    // one from a name made by decodeName and the listed parameter types.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 41;
                        int nameOffset = TextUtils.indexOf("", "", 0) + 1218;
                        char nameChar = (char) ExpandableListView.getPackedPositionType(0L);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MethodCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeName(zero, minusOne, (byte) (minusOne + 4)), new Class[]{int.class, int.class});
                    }
                    // Invoked with a null receiver, so the helper is static. It maps lengthSeed
                    // with lengthKey to a length, and the value -1 selects the table path.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int extra;
                // extra is 1 only when length is -1. It is added to the start index later.
                if (length == -1) {
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    byte[] source = encodedBytes;
                    if (source != null) {
                        int next = decodeCounter + 37;
                        decodeState = next % 128;
                        int count;
                        byte[] copy;
                        if (next % 2 == 0) {
                            count = source.length;
                            copy = new byte[count];
                        } else {
                            count = source.length;
                            copy = new byte[count];
                        }
                        // Each byte is converted by a second reflective helper that takes one int
                        // and returns a Byte.
                        for (int index = 0; index < count; index++) {
                            byte value = source[index];
                            byte converted;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameLength = 35 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int nameOffset = Color.red(0) + 1983;
                                    char nameChar = (char) (8566 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameChar, -734731147, false,
                                            decodeName(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            copy[index] = converted;
                        }
                        source = copy;
                    }
                    if (source != null) {
                        byte[] table = encodedBytes;
                        int offsetKeyValue = offsetKey;
                        int tableIndex;
                        try {
                            Object[] offsetArgs = new Object[2];
                            offsetArgs[1] = offsetKeyValue;
                            offsetArgs[0] = offset;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int nameLength = 41 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1218;
                                char nameChar = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 4)),
                                        new Class[]{int.class, int.class});
                            }
                            // tableIndex selects the encodedBytes entry that, combined with
                            // lengthKey, replaces length.
                            tableIndex = (Integer) ((Method) method).invoke(null, offsetArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The entry and lengthKey are each XORed with the same long constant and
                        // narrowed, then summed and cast to byte, so the new length lies in
                        // -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without a byte table, the length comes from encodedShorts at offset plus
                        // the XORed offsetKey, and is cast to short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all decoding, so result[0] becomes an empty
                // string.
                if (length > 0) {
                    // The start index is offset + length - 2 plus the XORed offsetKey and extra.
                    // Characters are then read downward from it.
                    state.index = offset + length - 2
                            + (int) (offsetKey ^ 0x386a4e3d0bf406c7L) + extra;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charKeyValue;
                        charArgs[1] = charSeed;
                        charArgs[0] = state;
                        // The char helper receives state, charSeed, charKey and builder, and its
                        // return value is used as the StringBuilder to append to.
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int nameLength = 22 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            int nameOffset = 2043 - Color.alpha(0);
                            char nameChar = (char) (12289 - TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MethodCache.resolve(nameLength, nameOffset, nameChar, -1074284560, false,
                                    decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        // Unlike the other reflective calls, a failure here is unwrapped and
                        // rethrown at once instead of breaking out of the block.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous is seeded with the first character so that each later character is
                    // formed from the one before it.
                    state.previous = state.current;
                    byte[] source = encodedBytes;
                    if (source != null) {
                        int next = decodeCounter + 97;
                        decodeState = next % 128;
                        int count;
                        byte[] copy;
                        if (next % 2 == 0) {
                            count = source.length;
                            copy = new byte[count];
                        } else {
                            count = source.length;
                            copy = new byte[count];
                        }
                        for (int index = 0; index < count; index++) {
                            int step = decodeState + 35;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            // Each copied byte is XORed with the long constant and narrowed back
                            // to a byte.
                            copy[index] = (byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        source = copy;
                    }
                    int hasBytes = source != null ? 1 : 0;
                    // count starts at 1 because one character is already in the builder, so the
                    // loop adds length - 1 more; for example, a length of 5 appends 4.
                    state.count = 1;
                    while (state.count < length) {
                        // hasBytes ^ 1 is nonzero only when no byte table exists, which selects
                        // encodedShorts.
                        if ((hasBytes ^ 1) != 0) {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                            // The next character is previous plus (value + bias) XOR mask,
                            // truncated to char, and index moves down by one.
                            state.current = (char) (state.previous + ((short) (value + bias) ^ mask));
                        } else {
                            int next = decodeCounter + 7;
                            decodeState = next % 128;
                            if (next % 2 == 0) {
                                byte value = (byte) (int) (encodedBytes[state.index = state.index]
                                        / 4065147637755807431L);
                                state.current = (char) (state.previous * ((byte) (value << bias) ^ mask));
                            } else {
                                byte value = (byte) (int) (encodedBytes[state.index--]
                                        ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((byte) (value + bias) ^ mask));
                            }
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Reached only on normal exit from the block; every failure path throws instead.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrowHelper(thrown);
        }
    }

    private void publishAddress() {
        dispatchPublishAddress(new Object[]{this}, 481874104, -481874104, System.identityHashCode(this));
    }

    /**
     * Called by the line3 listener. It writes callState + 111 modulo 128 into callCounter, runs
     * onLine3Clicked, then stores callCounter + 67 modulo 128 in callState.
     */
    public static void handleLine3Click(PersonalInfoAddressViewHolder holder) {
        int ignored = 2 % 2;
        int next = callState + 111;
        callCounter = next % 128;
        int parity = next % 2;
        holder.onLine3Clicked();
        int after = callCounter + 67;
        callState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Called by the street listener. It sets callState from callCounter + 39 before running
     * onStreetClicked.
     */
    public static void handleStreetClick(PersonalInfoAddressViewHolder holder) {
        int ignored = 2 % 2;
        int next = callCounter + 39;
        callState = next % 128;
        int parity = next % 2;
        holder.onStreetClicked();
        if (parity == 0) {
            throw null;
        }
    }

    // Builds a reflective method name from nameBytes
    private static String decodeName(byte lengthSeed, short offsetSeed, int valueSeed) {
        // Every caller passes 0 as lengthSeed, so out has one byte, last is 0, and the loop
        // returns on its first pass without reading source.
        byte[] source = nameBytes;
        int doubled = lengthSeed * 2;
        int position = offsetSeed + 4;
        int value = 111 - valueSeed;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            // Filling stops when index reaches last, so out holds positions 0 through last.
            if (index == last) {
                // new String(byte[], int) uses the given high byte for each char, so with 0 each
                // byte becomes one char in 0..255.
                return new String(out, 0);
            }
            position++;
            index++;
            value += -source[position];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrowHelper(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as is and the method
        // never returns. Callers write throw before the call only so the compiler accepts the
        // path.
        throw (T) thrown;
    }
}
