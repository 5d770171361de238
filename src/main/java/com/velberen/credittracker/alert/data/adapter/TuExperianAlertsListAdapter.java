/*
 * Shows a list of credit alerts in a RecyclerView, framed by one header row at the top and one
 * footer row at the bottom. The adapter maps each adapter position to a view type and builds a
 * header, footer or alert holder for it. For alert rows it shifts the position down by one and
 * passes it through dispatch and bindRow to AlertItemViewHolder.bindHolder, which fills the row in
 * bind. The alert holder picks one of three layouts from a type string and marks rows as read or
 * unread. A tap on a row opens AlertDetailsActivity.
 */
package com.velberen.credittracker.alert.data.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.data.AlertsRowItem;
import com.velberen.credittracker.alert.ui.AlertDetailsActivity;
import com.velberen.credittracker.databinding.AlertListFooterBinding;
import com.velberen.credittracker.databinding.AlertListHeaderBinding;
import com.velberen.credittracker.databinding.AlertsExperianMainItemBinding;
import com.google.common.base.Preconditions;

import java.lang.reflect.Method;
import java.util.List;

import internal.DecodeCursor;
import o.MediaBrowserCompat;

/**
 * Adapter whose positions are the alerts from items plus two fixed rows: position 0 is the header
 * and the last position is the footer.
 */
public class TuExperianAlertsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static counters kept modulo 128, so every adapter instance shares and updates them on each
     * call.
     */
    private static int flowGuard = 1;
    private static int flowToken = 0;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list show up in
     * getItemCount and in binding.
     */
    private final List<AlertsRowItem> items;

    /**
     * Only args is used: key, check and extra are ignored and the call always goes on to bindRow,
     * which returns null.
     */
    public static Object dispatch(Object[] args, int key, int check, int extra) {
        return bindRow(args);
    }

    /**
     * Rejects a null list up front, so getItemCount and bindRow can call items without a null
     * check.
     */
    public TuExperianAlertsListAdapter(List<AlertsRowItem> list) {
        Preconditions.checkNotNull(list);
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int zero = 2 % 2;
        flowGuard = (flowToken + 17) % 128;
        // All three row kinds inflate from the parent's context, so they share its theme.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // View type 0 builds the header and type 2 the footer; every other value, including 1 from
        // getItemViewType, builds an alert row.
        if (i == 0) {
            RecyclerView.ViewHolder alertListHeader = new AlertListHeader(AlertListHeaderBinding.inflate(from, viewGroup));
            flowToken = (flowGuard + 73) % 128;
            return alertListHeader;
        } else if (2 != i) {
            // The byte argument only selects the package-visible constructor, which forwards to
            // the private one.
            RecyclerView.ViewHolder alertItemViewHolder = new AlertItemViewHolder(AlertsExperianMainItemBinding.inflate(from, viewGroup), (byte) 0);
            flowToken = (flowGuard + 59) % 128;
            return alertItemViewHolder;
        } else {
            RecyclerView.ViewHolder alertListFooter = new AlertListFooter(AlertListFooterBinding.inflate(from, viewGroup));
            int next = flowGuard + 27;
            flowToken = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return alertListFooter;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int zero = 2 % 2;
        int guard = flowGuard;
        int entry = guard + 33;
        flowToken = entry % 128;
        if (entry % 2 != 0) {
            throw null;
        }
        // Position 0 is the header, which has nothing to bind.
        if (i != 0) {
            flowToken = (guard + 111) % 128;
            int itemCount = getItemCount();
            int settled = (flowToken + 115) % 128;
            flowGuard = settled;
            flowToken = (settled + 15) % 128;
            int token = (settled + 15) % 128;
            flowToken = token;
            int check = token + 73;
            flowGuard = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            int mixed = (token + 123) % 128;
            flowGuard = mixed;
            flowToken = (mixed + 115) % 128;
            // the last row is the footer
            if (i != itemCount - 1) {
                flowToken = (mixed + 29) % 128;
                // Packs the adapter, the holder and the item index in the order bindRow unpacks
                // them: args[0], args[1], args[2].
                Object[] args = new Object[3];
                args[0] = this;
                args[1] = (AlertItemViewHolder) viewHolder;
                // rows are shifted by one for the header
                int position = i - 1;
                args[2] = position;
                // For example, with three alerts, positions 1 to 3 become indexes 0 to 2 in items,
                // while position 4 is the footer and is skipped above.
                dispatch(args, 1317597682, -1317597682, position);
                flowToken = (flowGuard + 33) % 128;
            }
        }
        int exit = flowGuard + 9;
        flowToken = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
    }

    @Override
    public int getItemViewType(int i) {
        int zero = 2 % 2;
        int token = flowToken;
        int entry = token + 9;
        flowGuard = entry % 128;
        if (entry % 2 == 0) {
            int fault = 51 / 0;
        }
        // The first position always reports the header type, even when the list is empty.
        if (i == 0) {
            int guard = (token + 107) % 128;
            flowGuard = guard;
            flowToken = (guard + 85) % 128;
            return 0;
        }
        // With an empty list getItemCount is 2, so position 1 is the footer and no alert rows
        // exist.
        if (i == getItemCount() - 1) {
            flowToken = (flowGuard + 95) % 128;
            return 2;
        }
        int exit = flowGuard + 15;
        flowToken = exit % 128;
        if (exit % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Every position between the header and the footer is an alert row.
        return 1;
    }

    /**
     * For example, five alerts give seven rows: the header at 0, alerts at 1 to 5 and the footer
     * at 6.
     */
    @Override
    public int getItemCount() {
        int zero = 2 % 2;
        flowGuard = (flowToken + 45) % 128;
        // alerts plus the header and footer rows
        int count = this.items.size() + 2;
        int exit = flowToken + 1;
        flowGuard = exit % 128;
        if (exit % 2 == 0) {
            throw null;
        }
        return count;
    }

    /**
     * Unpacks the arguments built by onBindViewHolder or bindItem; args[2] may be any Number, as
     * intValue is used.
     */
    private static Object bindRow(Object[] args) {
        TuExperianAlertsListAdapter adapter = (TuExperianAlertsListAdapter) args[0];
        AlertItemViewHolder holder = (AlertItemViewHolder) args[1];
        int position = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int entry = flowGuard + 35;
        flowToken = entry % 128;
        if (entry % 2 != 0) {
            adapter.items.get(position);
            throw null;
        }
        // The index is already shifted past the header, so it addresses items directly; an index
        // outside the list makes get throw.
        AlertsRowItem item = adapter.items.get(position);
        flowGuard = (flowToken + 23) % 128;
        // Hands the holder and its item to the static entry point, which calls the holder's bind.
        AlertItemViewHolder.bindHolder(holder, item);
        int exit = flowToken + 89;
        flowGuard = exit % 128;
        if (exit % 2 == 0) {
            int fault = 99 / 0;
        }
        return null;
    }

    /**
     * Packs the same three arguments as onBindViewHolder and goes through dispatch, so both routes
     * end in bindRow.
     */
    private void bindItem(AlertItemViewHolder holder, int position) {
        dispatch(new Object[]{this, holder, Integer.valueOf(position)}, 1317597682, -1317597682, position);
    }

    /**
     * Holds the views of one alert row, fills them from an AlertsRowItem and opens the details
     * screen when the row is tapped.
     */
    public static class AlertItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Byte table read by decodeName as running offsets.
         */
        private static final byte[] NAME_TABLE = {};
        private static final int DECODE_SEED = 75;
        private static int decodeGuard = 0;
        private static int decodeToken = 1;
        private static int bindGuard = 0;
        private static int bindToken = 1;
        /**
         * Character table that decode first passes through a reflected method, entry by entry, and
         * then indexes with the input values.
         */
        private static char[] decodeTable = new char[]{};
        /**
         * Passed through a reflected method in decode to get the shift subtracted from every
         * output character.
         */
        private static int decodeKey = 1089839359;
        /**
         * Selects which input decode reads: byteMode wins over charMode, and with both false the
         * int array is used.
         */
        private static boolean charMode = true;
        private static boolean byteMode = true;
        /**
         * Set by bind and read by onClick, so a tap depends on bind having run for this holder.
         */
        private AlertsRowItem alertItem;
        private Context context;
        private TextView titleView;
        private ImageView unreadDot;
        private TextView subtitleView;
        private TextView typeView;
        private TextView descriptionView;
        private TextView countView;
        private AppCompatImageView typeIcon;
        private AppCompatImageView stateIcon;
        private AppCompatImageView countIcon;

        /**
         * Caches every child view from the binding once, so bind does no view lookups when rows
         * are recycled.
         */
        private AlertItemViewHolder(AlertsExperianMainItemBinding alertsExperianMainItemBinding) {
            super(alertsExperianMainItemBinding.getRoot());
            this.context = alertsExperianMainItemBinding.getRoot().getContext();
            this.titleView = alertsExperianMainItemBinding.title;
            this.unreadDot = alertsExperianMainItemBinding.chevron;
            this.subtitleView = alertsExperianMainItemBinding.subtitle;
            this.typeView = alertsExperianMainItemBinding.date;
            this.descriptionView = alertsExperianMainItemBinding.detail;
            this.countView = alertsExperianMainItemBinding.amount;
            this.typeIcon = alertsExperianMainItemBinding.icon;
            this.stateIcon = alertsExperianMainItemBinding.statusIcon;
            this.countIcon = alertsExperianMainItemBinding.trailingIcon;
            // The whole row is the click target, and this holder handles the click itself.
            alertsExperianMainItemBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Builds a string in out[0] from whichever input array the mode flags select, mapping each
         * input value through decodeTable shifted by offset and then subtracting a shift taken
         * from decodeKey. Output is built from the input read back to front.
         */
        private static void decode(int[] intInput, int offset, byte[] byteInput, char[] charInput, Object[] out) {
            try {
                int zero = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                char[] table = decodeTable;
                // Replaces each table entry with the Character returned by a static reflected
                // method, working on a new array so decodeTable itself is left unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        decodeGuard = (decodeToken + 115) % 128;
                        char source = table[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            // Looks up a cached Method first; when that returns null the same
                            // helper is called again with extra arguments to obtain it.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(Gravity.getAbsoluteGravity(0, 0) + 26,
                                        2201 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (55234 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A reflective call wraps any exception its target throws, so the
                            // cause is rethrown when present, which lets the target's own
                            // exception reach the caller.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mapped[index] = value;
                    }
                    table = mapped;
                }
                // The shift is computed once per decode call and applied to every character.
                int key = decodeKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    shift = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionGroup(0L)
                            + 40, TextUtils.indexOf("", '0') + 119,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 31113), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                if (byteMode) {
                    cursor.length = byteInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    int next = decodeGuard + 47;
                    decodeToken = next % 128;
                    if (next % 2 == 0) {
                        int ratio = 5 / 5;
                    }
                    while (cursor.index < cursor.length) {
                        // Index is byteInput[length - 1 - i] + offset, so for a three-byte input
                        // the result's first character comes from the last byte.
                        result[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset]
                                - shift);
                        // The loop body never changes cursor.index itself, so the loop depends on
                        // this reflected call, given the cursor twice, to move it forward.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1983,
                                        (char) (8567 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 433909899,
                                        false, decodeName(zeroByte, sameByte, (byte) sameByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (charMode) {
                    decodeGuard = (decodeToken + 59) % 128;
                    cursor.length = charInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Same reverse walk as the byte path, except the offset is subtracted from
                        // each char instead of added.
                        result[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset]
                                - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                long elapsed = SystemClock.elapsedRealtimeNanos();
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        35 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1983,
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8567), 433909899,
                                        false, decodeName(zeroByte, sameByte, (byte) sameByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    String text = new String(result);
                    decodeToken = (decodeGuard + 57) % 128;
                    out[0] = text;
                    return;
                }
                // Fallback used when both mode flags are false; this loop sets cursor.index itself
                // instead of calling the reflected method.
                cursor.length = intInput.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int next = decodeGuard + 63;
                    decodeToken = next % 128;
                    int nextIndex;
                    if (next % 2 == 0) {
                        result[cursor.index] = (char) (table[intInput[cursor.length << cursor.index] * offset]
                                % shift);
                        nextIndex = cursor.index;
                    } else {
                        result[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset]
                                - shift);
                        nextIndex = cursor.index + 1;
                    }
                    cursor.index = nextIndex;
                }
                out[0] = new String(result);
            } catch (Throwable thrown) {
                // Passes any failure out unwrapped, including checked exceptions, because rethrow
                // throws it with an unchecked cast.
                throw rethrow(thrown);
            }
        }

        /**
         * Fills the row from one alert. Every view that may have been changed for an earlier item
         * is set again, because RecyclerView reuses holders across positions.
         */
        private void bind(AlertsRowItem alertsRowItem) {
            int zero = 2 % 2;
            bindToken = (bindGuard + 113) % 128;
            this.alertItem = alertsRowItem;
            this.titleView.setText(alertsRowItem.getTitle());
            // The subtitle always gets the same leading icon, tinted by the theme of the
            // subtitle's own context.
            this.subtitleView.setCompoundDrawablesWithIntrinsicBounds(DrawableCompat.wrap(VectorDrawableCompat.create(this.subtitleView.getResources(), R.drawable.ic_alert_subtitle, this.subtitleView.getContext().getTheme())), null, null, null);
            // Count text and icon start out GONE (8) and are shown again only for the counted
            // layout with a positive level, so a recycled row never keeps an old count.
            this.countView.setVisibility(8);
            this.countIcon.setVisibility(8);
            Object[] typeArgs = {alertsRowItem};
            // The type string comes from AlertsRowItem.dispatch and is cast to String; a null
            // result would fail at hashCode below.
            String type = (String) AlertsRowItem.dispatch(typeArgs, -637162976, 637162978, System.identityHashCode(alertsRowItem));
            int typeIndex;
            // Matches on hashCode first and then confirms with equals, since different strings can
            // share a hash; each case maps a matching type to an index from 0 to 4.
            switch (type.hashCode()) {
                case -2065961337: {
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decode(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), encoded, null, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 0;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
                case -1890732938: {
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decode(null, TextUtils.lastIndexOf("", '0', 0) + 128, encoded, null, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 4;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
                case -1146754863: {
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decode(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), encoded, null, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        bindGuard = (bindToken + 101) % 128;
                        typeIndex = 3;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
                case -709106625: {
                    long uptime = SystemClock.uptimeMillis();
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decode(null, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126, encoded, null, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
                case 1857516937: {
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decode(null, TextUtils.indexOf("", "", 0, 0) + 127, encoded, null, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        bindToken = (bindGuard + 93) % 128;
                        typeIndex = 1;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
                // Unknown types get index -1, which falls through to the default layout below.
                default:
                    typeIndex = -1;
                    break;
            }
            // 0 = counted layout, 1 = status layout, 2 = detail layout
            int layout;
            // Index 0 selects layout 0, indexes 2 and 3 select layout 1, and index 4 or an unknown
            // type selects layout 2.
            if (typeIndex == 0) {
                layout = 0;
            } else {
                int token = bindToken;
                int next = token + 17;
                bindGuard = next % 128;
                if (next % 2 == 0 && typeIndex == 1) {
                    layout = 0;
                } else if (typeIndex == 2) {
                    layout = 1;
                } else {
                    bindGuard = (token + 57) % 128;
                    layout = typeIndex == 3 ? 1 : 2;
                }
            }
            // Only the default layout fills the subtitle from a format string with both summary
            // and message; the other two show the summary alone.
            if (layout == 2) {
                this.typeIcon.setImageDrawable(DrawableCompat.wrap(VectorDrawableCompat.create(this.typeIcon.getResources(), R.drawable.ic_alert_default, this.typeIcon.getContext().getTheme())));
                this.typeView.setText(this.context.getString(R.string.alert_type_default));
                Context subtitleContext = this.subtitleView.getContext();
                this.subtitleView.setText(subtitleContext.getString(R.string.alert_subtitle_format, alertsRowItem.getSummary(), alertsRowItem.getMessage()));
            } else {
                if (layout == 1) {
                    this.typeIcon.setImageDrawable(DrawableCompat.wrap(VectorDrawableCompat.create(this.typeIcon.getResources(), R.drawable.ic_alert_status, this.typeIcon.getContext().getTheme())));
                    this.typeView.setText(R.string.alert_type_status);
                } else {
                    this.typeIcon.setImageDrawable(DrawableCompat.wrap(VectorDrawableCompat.create(this.typeIcon.getResources(), R.drawable.ic_alert_counted, this.typeIcon.getContext().getTheme())));
                    this.typeView.setText(this.context.getString(R.string.alert_type_counted));
                    // For example, a level of 3 is formatted into the count text and both count
                    // views become VISIBLE (0); a level of 0 or less leaves them hidden.
                    int count = alertsRowItem.getLevel();
                    if (count > 0) {
                        this.countView.setText(this.context.getString(R.string.alert_count_format, Integer.valueOf(count)));
                        this.countIcon.setVisibility(0);
                        this.countView.setVisibility(0);
                    }
                }
                this.subtitleView.setText(alertsRowItem.getSummary());
            }
            // Rows not flagged use the unread title style and color, show the dot and tint the
            // state icon with the unread color.
            if (!alertsRowItem.isFlagged()) {
                bindToken = (bindGuard + 115) % 128;
                TextViewCompat.setTextAppearance(this.titleView, R.style.AlertTitleUnread);
                this.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.alert_title_unread));
                this.unreadDot.setVisibility(0);
                // SRC_IN keeps the icon's shape but fills it with the solid color.
                this.stateIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.alert_icon_unread), PorterDuff.Mode.SRC_IN);
            } else {
                TextViewCompat.setTextAppearance(this.titleView, R.style.AlertTitleRead);
                this.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.alert_title_read));
                // INVISIBLE (4) rather than GONE, so the dot still takes up its space and read and
                // unread rows keep the same alignment.
                this.unreadDot.setVisibility(4);
                this.stateIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.alert_icon_read), PorterDuff.Mode.SRC_IN);
            }
            // The description is hidden when the title equals any of five hidden-title strings;
            // every other title shows the message.
            if (!alertsRowItem.getTitle().equals(this.context.getString(R.string.alert_title_hidden_primary))) {
                bindToken = (bindGuard + 107) % 128;
                if (!alertsRowItem.getTitle().equals(this.context.getString(R.string.alert_title_hidden_secondary))
                        && !alertsRowItem.getTitle().equals(this.context.getString(R.string.alert_title_hidden_tertiary))
                        && !alertsRowItem.getTitle().equals(this.context.getString(R.string.alert_title_hidden_quaternary))) {
                    bindGuard = (bindToken + 15) % 128;
                    if (!alertsRowItem.getTitle().equals(this.context.getString(R.string.alert_title_hidden_quinary))) {
                        this.descriptionView.setVisibility(0);
                        this.descriptionView.setText(alertsRowItem.getMessage());
                        // Returns early so the hide step below runs only when the title matched
                        // one of the hidden strings.
                        return;
                    }
                }
            }
            // GONE also removes the description's space, which collapses the row for those titles.
            this.descriptionView.setVisibility(8);
            bindGuard = (bindToken + 81) % 128;
        }

        /**
         * Starts the details screen with the intent from AlertDetailsActivity.newIntent, passing
         * the footer value of the alert bound last.
         */
        @Override
        public void onClick(View view) {
            int zero = 2 % 2;
            int next = bindGuard + 97;
            bindToken = next % 128;
            Intent intent = AlertDetailsActivity.newIntent(view.getContext(), this.alertItem.getFooter());
            view.getContext().startActivity(intent);
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Package-visible route to the private constructor; the marker byte is ignored.
         */
        AlertItemViewHolder(AlertsExperianMainItemBinding alertsExperianMainItemBinding, byte marker) {
            this(alertsExperianMainItemBinding);
        }

        /**
         * Static entry used by bindRow; all it does for the row is call bind on the given holder.
         */
        static void bindHolder(AlertItemViewHolder holder, AlertsRowItem item) {
            int zero = 2 % 2;
            int entry = bindGuard + 105;
            bindToken = entry % 128;
            int parity = entry % 2;
            holder.bind(item);
            if (parity == 0) {
                throw null;
            }
            int exit = bindGuard + 71;
            bindToken = exit % 128;
            if (exit % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Builds a string one byte at a time: the first byte is base * 4 + 104 and each next byte
         * adds the NAME_TABLE entry at the index, which starts at start * 3 + 4.
         */
        private static String decodeName(int base, byte start, short lengthSeed) {
            int doubled = lengthSeed * 2;
            byte[] table = NAME_TABLE;
            int index = start * 3 + 4;
            int value = base * 4 + 104;
            // The result holds 1 - 2 * lengthSeed bytes, and the loop stops after filling position
            // -2 * lengthSeed.
            byte[] result = new byte[1 - doubled];
            int last = 0 - doubled;
            int position;
            if (table == null) {
                value = last + index;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) value;
                int nextPosition = position + 1;
                if (position == last) {
                    // The String(byte[], int hibyte) constructor puts the hibyte in the high 8
                    // bits of each char, so with 0 each char is just the unsigned byte.
                    return new String(result, 0);
                }
                value += table[index];
                index++;
                position = nextPosition;
            }
        }

        /**
         * The unchecked cast to T lets a checked Throwable be thrown without wrapping; callers
         * write throw rethrow(t) so the compiler sees the branch end, though this method never
         * returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the inflated header view; it needs no binding, so the adapter never binds it.
     */
    static class AlertListHeader extends RecyclerView.ViewHolder {
        AlertListHeader(AlertListHeaderBinding alertListHeaderBinding) {
            super(alertListHeaderBinding.getRoot());
        }
    }

    /**
     * Holds the inflated footer view for the last position; like the header, it is never bound.
     */
    static class AlertListFooter extends RecyclerView.ViewHolder {
        AlertListFooter(AlertListFooterBinding alertListFooterBinding) {
            super(alertListFooterBinding.getRoot());
        }
    }
}
