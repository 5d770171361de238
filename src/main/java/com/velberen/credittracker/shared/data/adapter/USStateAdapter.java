/*
 * Shows an array of state, territory and armed-forces entries, one row each, using the
 * state_list_item layout. getView inflates a row only when no recycled view is given, caches its
 * TextView in a ViewHolder stored as the view's tag, and sets the text to the entry's localized
 * name for the adapter's context. The static counters stateA and stateB are shared by every
 * instance.
 */
package com.velberen.credittracker.shared.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;

public class USStateAdapter extends ArrayAdapter<USStatesTerritoriesArmedForcesResources> {
    private static int stateA = 1;

    private static int stateB;

    /**
     * Caches the row's TextView so that recycled rows reuse it without a fresh lookup; it is
     * reached only through the static setter and getter.
     */
    static class ViewHolder {
        private static int stateC = 1;

        private static int stateD;
        private TextView stateTextView;

        private ViewHolder() {
        }

        static void setStateTextView(ViewHolder holder, TextView stateTextView) {
            int zero = 2 % 2;
            int current = stateD;
            int next = current + 67;
            stateC = next % 128;
            int parity = next % 2;
            holder.stateTextView = stateTextView;
            if (parity == 0) {
                int failure = 47 / 0;
            }
            current += 119;
            stateC = current % 128;
            if (current % 2 == 0) {
                throw null;
            }
        }

        static TextView getStateTextView(ViewHolder holder) {
            int zero = 2 % 2;
            int current = stateC;
            int next = (current ^ 0x2a) + ((current & 0x2a) << 1) - 1;
            stateD = next % 128;
            int parity = next % 2;
            TextView stateTextView = holder.stateTextView;
            if (parity != 0) {
                int failure = 8 / 0;
            }
            return stateTextView;
        }
    }

    /**
     * ArrayAdapter keeps id as the row resource, which its own drop-down view still uses because
     * getDropDownView is not overridden; the array is wrapped in a fixed-size list, so add and
     * remove throw UnsupportedOperationException.
     */
    public USStateAdapter(Context context, int id, USStatesTerritoriesArmedForcesResources[] stateItems) {
        super(context, id, stateItems);
    }

    @Override
    public View getView(int position, View cachedConvertView, ViewGroup parent) {
        int zero = 2 % 2;
        int entry = stateA + 111;
        stateB = entry % 128;
        if (entry % 2 != 0) {
            throw null;
        }
        View convertView;
        ViewHolder holder;
        // With no view to recycle, a new row is inflated, and its root must be a TextView because
        // it is cast directly.
        if (cachedConvertView == null) {
            holder = new ViewHolder();
            Context context = getContext();
            int current = stateA;
            int both = current & 0x3d;
            int either = -(-(current | 0x3d));
            int sum = (both ^ either) + ((either & both) << 1);
            stateB = sum % 128;
            if (sum % 2 != 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.state_list_item, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.state_list_item, parent, false);
            }
            ViewHolder.setStateTextView(holder, (TextView) convertView);
            // Storing the holder as the tag lets the recycled-view branch retrieve it without
            // inflating again.
            convertView.setTag(holder);
            int afterTag = stateA;
            int tagBoth = afterTag & 0x1f;
            int tagEither = -(-(afterTag ^ 0x1f | tagBoth));
            int tagSum = (tagBoth & tagEither) + (tagEither | tagBoth);
            stateB = tagSum % 128;
            int tagParity = tagSum % 2;
        } else {
            convertView = cachedConvertView;
            // A recycled view is assumed to come from this adapter, so its tag is a ViewHolder set
            // in the other branch.
            holder = (ViewHolder) convertView.getTag();
            int current = stateB;
            int sum = ((current | 0x27) << 1) - (current ^ 0x27);
            stateA = sum % 128;
            int parity = sum % 2;
        }
        USStatesTerritoriesArmedForcesResources stateItem = getItem(position);
        TextView stateTextView = ViewHolder.getStateTextView(holder);
        int beforeText = stateA;
        int textBoth = beforeText & 0x13;
        int textEither = -(-(beforeText ^ 0x13 | textBoth));
        int textSum = (textBoth & textEither) + (textEither | textBoth);
        stateB = textSum % 128;
        int textParity = textSum % 2;
        // The name is resolved against the adapter's context, so rows follow that context's
        // locale.
        stateTextView.setText(stateItem.getLocalizedName(getContext()));
        int afterText = stateB;
        int differing = afterText & ~0x1d | ~afterText & 0x1d;
        int carry = (afterText & 0x1d) << 1;
        int total = ((differing | carry) << 1) - (carry ^ differing);
        stateA = total % 128;
        int totalParity = total % 2;
        return convertView;
    }
}
