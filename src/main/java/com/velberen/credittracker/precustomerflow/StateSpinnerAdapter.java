/*
 * Backs a US state picker. Each entry of the supplied string array is resolved through
 * USStatesTerritoriesArmedForcesResources into an abbreviation, a localized name or a formatted
 * description. The closed spinner shows the abbreviation, with the description as its content
 * description, while drop-down rows keep the adapter's own text. Position 0 acts as a placeholder:
 * it is disabled, drawn in the hint colour in the drop-down and left unchanged when closed. The
 * static dispatch method routes every lookup, and two static counters are advanced by fixed
 * amounts on each call.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;

public class StateSpinnerAdapter
extends ArrayAdapter<String> {
    private static int dispatchState;
    private static int dispatchCounter = 1;
    /**
     * Same array reference given to super; lookups index it by position, so an out-of-range
     * position throws ArrayIndexOutOfBoundsException.
     */
    private final String[] states;

    // The selector reduces to first + second: 1 gives the abbreviation, 2 the description, anything else the localized name.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        int selector = first * -183 + second * 185 + (second | notFirst) * -368 + (first | notSecond | notThird) * 184
                + (~(first | second) | (~(notThird | first) | ~(notFirst | notSecond))) * 184;
        return selector != 1 ? selector != 2 ? getStateLocalizedName(args) : getStateDescription(args) : getStateAbbreviation(args);
    }

    /**
     * The layout resource n must produce a TextView, because getView and getDropDownView cast the
     * views that ArrayAdapter inflates from it.
     */
    public StateSpinnerAdapter(Context context, int n, String[] stringArray) {
        super(context, n, stringArray);
        this.states = stringArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int zero = 2 % 2;
        int counter = dispatchCounter;
        // Equals counter + 0xf; the initial counter 1 gives 16.
        int start = ((counter | 0xf) << 1) - (counter ^ 0xf);
        dispatchState = start % 128;
        int startParity = start % 2;
        // Placeholder position 0 and negative positions fall through to the plain superclass view.
        if (position > 0) {
            int step = ((counter | 0x75) << 1) - (counter ^ 0x75);
            dispatchState = step % 128;
            int stepParity = step % 2;
            TextView textView = (TextView) super.getView(position, convertView, parent);
            // Keys sum to 1, so this yields the abbreviation, not the name.
            String abbreviation = (String) dispatch(new Object[]{this, Integer.valueOf(position)}, 1444238480, -1444238479, position);
            int current = dispatchState;
            // Equals current + 0x3f; the nested lookup has already reset dispatchState, for
            // example to 22 from counter 1, giving 85.
            int mixed = (current & ~0x3f | ~current & 0x3f) + ((current & 0x3f) << 1);
            dispatchCounter = mixed % 128;
            if (mixed % 2 == 0) {
                textView.setText(abbreviation);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.state_spinner_text));
                int crash = 65 / 0;
            } else {
                textView.setText(abbreviation);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.state_spinner_text));
            }
            // Keys sum to 2, selecting getStateDescription, which embeds the localized name in a
            // string resource.
            textView.setContentDescription((String) dispatch(new Object[]{this, Integer.valueOf(position)},
                    1421661565, -1421661563, position));
            int next = dispatchState + 111;
            dispatchCounter = next % 128;
            int nextParity = next % 2;
            return textView;
        }
        View view = super.getView(position, convertView, parent);
        int tail = dispatchCounter + 67;
        dispatchState = tail % 128;
        int tailParity = tail % 2;
        return view;
    }

    /**
     * Selector 0. Resolves the stored entry to a state object and returns its localized name for
     * the adapter's context.
     */
    private static Object getStateLocalizedName(Object[] args) {
        StateSpinnerAdapter adapter = (StateSpinnerAdapter) args[0];
        int position = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int counter = dispatchCounter;
        int overlap = counter & 0x77;
        // Equals counter + 0x77; with counter 1 this stores 120.
        int sum = overlap + (counter ^ 0x77 | overlap);
        dispatchState = sum % 128;
        int parity = sum % 2;
        USStatesTerritoriesArmedForcesResources state = USStatesTerritoriesArmedForcesResources.getStateFromResource(adapter.getContext(),
                adapter.states[position]);
        int next = dispatchCounter + 61;
        dispatchState = next % 128;
        int nextParity = next % 2;
        Context context = adapter.getContext();
        if (nextParity != 0) {
            state.getLocalizedName(context);
            ((Object) null).hashCode();
            throw null;
        }
        return state.getLocalizedName(context);
    }

    /**
     * Selector 1. Returns the abbreviation of the state that the entry at position resolves to.
     */
    private static Object getStateAbbreviation(Object[] args) {
        StateSpinnerAdapter adapter = (StateSpinnerAdapter) args[0];
        int position = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int start = dispatchCounter + 21;
        dispatchState = start % 128;
        int startParity = start % 2;
        String abbreviation = USStatesTerritoriesArmedForcesResources.getStateFromResource(adapter.getContext(),
                adapter.states[position]).getAbbreviation();
        int current = dispatchState;
        int overlap = current & 0x23;
        // Equals current + 0x23; a state of 22 gives 57.
        int sum = ((current | 0x23) & ~overlap) + (overlap << 1);
        dispatchCounter = sum % 128;
        int parity = sum % 2;
        return abbreviation;
    }

    /**
     * Selector 2. Formats string resource 2132020953 with the localized name as its only argument,
     * obtained through a nested dispatch whose keys sum to 0.
     */
    private static Object getStateDescription(Object[] args) {
        StateSpinnerAdapter adapter = (StateSpinnerAdapter) args[0];
        int position = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int counter = dispatchCounter;
        // Equals counter + 0xc - 1, so counter 1 gives 12.
        int start = (counter & 0xc) + (counter | 0xc) - 1;
        dispatchState = start % 128;
        if (start % 2 != 0) {
            adapter.getContext();
            int descriptionRes = R.string.SurfaceRequest1;
            String localizedName = (String) dispatch(new Object[]{adapter, Integer.valueOf(position)}, -222502250,
                    222502250, position);
            throw null;
        }
        Context context = adapter.getContext();
        int descriptionRes = R.string.SurfaceRequest1;
        Object[] formatArgs = {(String) dispatch(new Object[]{adapter, Integer.valueOf(position)}, -222502250,
                222502250, position)};
        int current = dispatchCounter;
        int flipped = current ^ 0x73;
        int carry = (current & 0x73) << 1;
        // Adds flipped and carry, which comes to current + 0x73.
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        dispatchState = sum % 128;
        int parity = sum % 2;
        String description = context.getString(2132020953, formatArgs);
        if (parity != 0) {
            int crash = 82 / 0;
        }
        return description;
    }

    /**
     * Every row is inflated by the superclass; position 0 is restyled as the placeholder, and any
     * other row gets the state_spinner_text colour.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        int zero = 2 % 2;
        int counter = dispatchCounter;
        // Equals counter + 0x32 - 1, so counter 1 gives 50.
        int start = (counter ^ 0x32) + ((counter & 0x32) << 1) - 1;
        dispatchState = start % 128;
        TextView dropDownView;
        placeholderItem: {
            if (start % 2 != 0) {
                dropDownView = (TextView) super.getDropDownView(position, convertView, parent);
                int crash = 11 / 0;
                if (position != 0) {
                    // Leaving the labelled block skips the placeholder styling and continues at
                    // the normal colour assignment.
                    break placeholderItem;
                }
            } else {
                dropDownView = (TextView) super.getDropDownView(position, convertView, parent);
                if (position != 0) {
                    break placeholderItem;
                }
            }
            // The first entry is a placeholder: hint colour and hidden from accessibility.
            dropDownView.setTextColor(dropDownView.getCurrentHintTextColor());
            dropDownView.setImportantForAccessibility(2);
            int hintState = dispatchCounter;
            int hintOr = hintState | 0x69;
            int hintDoubled = hintOr << 1;
            int hintNegated = -(~(hintState & 0x69) & hintOr);
            // Reduces to hintState + 0x69.
            int hintSum = (hintDoubled ^ hintNegated) + ((hintNegated & hintDoubled) << 1);
            dispatchState = hintSum % 128;
            if (hintSum % 2 != 0) {
                throw null;
            }
            return dropDownView;
        }
        dropDownView.setTextColor(ContextCompat.getColor(getContext(), R.color.state_spinner_text));
        int current = dispatchCounter;
        int flipped = current & ~0xd | ~current & 0xd;
        int carry = (current & 0xd) << 1;
        // Equals current + 0xd.
        int sum = (flipped ^ carry) + ((flipped & carry) << 1);
        dispatchState = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int overlap = current & 0x27;
        // Adds 0x27 to the same counter value, not to the state just computed.
        int total = overlap + (current ^ 0x27 | overlap);
        dispatchState = total % 128;
        if (total % 2 != 0) {
            throw null;
        }
        return dropDownView;
    }

    /**
     * Only position 0 is disabled, so the placeholder cannot be selected; any other index returns
     * true.
     */
    @Override
    public boolean isEnabled(int position) {
        int zero = 2 % 2;
        int counter = dispatchCounter;
        int sum = counter + 125;
        int state = sum % 128;
        dispatchState = state;
        int parity = sum % 2;
        if (position != 0) {
            int doubled = (counter ^ 0x15 | counter & 0x15) << 1;
            int negated = -(counter & ~0x15 | ~counter & 0x15);
            // Reduces to counter + 0x15; the next lines overwrite that state with counter + 25.
            int mixed = (doubled & negated) + (doubled | negated);
            dispatchState = mixed % 128;
            int mixedParity = mixed % 2;
            counter += 25;
            dispatchState = counter % 128;
            int stepParity = counter % 2;
            return true;
        }
        int overlap = state & 0x29;
        int doubled = (state ^ 0x29 | overlap) << 1;
        int negated = -(~overlap & (state | 0x29));
        // Equals state + 0x29; from counter 1, state 126 gives 167 and dispatchCounter 39.
        int total = (doubled ^ negated) + ((doubled & negated) << 1);
        dispatchCounter = total % 128;
        int totalParity = total % 2;
        return false;
    }

    /**
     * Keys sum to 0, so this returns the localized name, not the abbreviation.
     */
    private String getStateAbbreviation(int n) {
        return (String) dispatch(new Object[]{this, Integer.valueOf(n)}, -222502250, 222502250, n);
    }

    /**
     * Keys sum to 1, so it returns the abbreviation.
     */
    public final String getStateName(int n) {
        return (String) dispatch(new Object[]{this, Integer.valueOf(n)}, 1444238480, -1444238479, n);
    }

    /**
     * Keys sum to 2, so it returns the formatted description.
     */
    private String getStateDescription(int n) {
        return (String) dispatch(new Object[]{this, Integer.valueOf(n)}, 1421661565, -1421661563, n);
    }
}
