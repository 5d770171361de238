/*
 * Arranges child views in horizontally centred rows that wrap, with one view per flow item, and a
 * subclass builds each view. setFlowItems first removes the existing children, then passes each
 * item through addItem and addViewAt, which calls createItemView and keeps childViews in the same
 * order as the ViewGroup's children. onMeasure measures the children and counts rows with
 * computeRowCount, which also sets maxChildHeight. onLayout reuses that height after buildRows has
 * grouped the visible children into Row and RowItem objects. Selection is kept in the selected
 * array, which runs parallel to items, and getSelectedItems reads it. The log tag and log messages
 * are built at runtime by decodeString.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public abstract class FlowContainerLayout<I extends FlowItem, V extends View & Selectable<I>> extends ViewGroup {
    /**
     * Assigned once in the static initializer from decodeString and used as the tag for every
     * error this layout logs.
     */
    private static final String TAG;
    /**
     * The four key chars are set by initDecodeKeys and read by the rounds in decodeString, so they
     * must be assigned before any string is built.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Read only by decodeChunk, which steps through it from an offset that depends on its start
     * argument.
     */
    private static final byte[] keyBytes = {};
    private static final int keyMask;
    /**
     * decodeString writes callCounter and reads callCounterNext. With callCounterNext at 1,
     * counter is 54, so the even branch is taken and each pair is read from position.a and
     * position.a + 1.
     */
    private static int callCounter;
    private static int callCounterNext;

    /**
     * Pixel gap added after every item in a row. Field initialisers run after the super
     * constructor, so getContext() and getResources() are already available here.
     */
    private final int horizontalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.MediaBrowserCompatItemCallback);
    /**
     * Applied twice between rows: onMeasure counts it as rows << 1 and onLayout as verticalSpacing
     * << 1.
     */
    private final int verticalSpacing   = getResources().getDimensionPixelSize(R.dimen.MediaBrowserCompatCustomActionResultReceiver);

    /** Height of every row: the smallest measured height among the child views. */
    private int maxChildHeight;
    /** The flow items shown, in order. */
    private List<I> items;
    /**
     * Has one slot per item of the last list passed to setFlowItems and is reset to all false on
     * each call. It is protected so that subclasses can set it. It stays null until setFlowItems
     * runs.
     */
    protected boolean[] selected;
    /** Child views created for the flow items, in order. */
    private final List<View> childViews = new ArrayList<>();

    public FlowContainerLayout(Context context) {
        super(context);
    }

    public FlowContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the measured width that computeRowCount reads. measureChildren must
        // then run so that every child has a measured size before rows are counted.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int numChildren = getChildCount();
        // With no children computeRowCount is skipped, so maxChildHeight keeps its value from the
        // last measure pass that had children.
        int rows = numChildren == 0 ? 0 : computeRowCount(numChildren);

        int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        if(numChildren == 0) {
            setMeasuredDimension(0, 0);
        } else if(heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED) {
            // For AT_MOST and UNSPECIFIED the height wraps the rows. For example, 3 rows of height
            // 40 with spacing 4 give 120 + 24 - 4 = 140, plus top and bottom padding. EXACTLY uses
            // the size from the spec.
            setMeasuredDimension(
              desiredWidth,
              (rows * maxChildHeight + ((rows << 1) * verticalSpacing)) - verticalSpacing
                + getPaddingTop() + getPaddingBottom()
            );
        } else {
            setMeasuredDimension(desiredWidth, desiredHeight);
        }
    }

    /**
     * Greedy row count over every child, GONE ones included. Each child adds its width plus one
     * horizontalSpacing. When the total, minus the trailing spacing, passes the inner width, a new
     * row starts with that child. For example, with an inner width of 100, children 40 wide and
     * spacing 10, the totals are 50, 100 and 150. Since 140 > 100, the third child opens row 2.
     */
    private int computeRowCount(int numChildren) {
        int desiredWidth = getMeasuredWidth();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int rows = 1;

        int rowWidth = 0;
        for(int i = 0; i < numChildren; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth() + horizontalSpacing;
            int childHeight = child.getMeasuredHeight();
            // The first child resets the height and later children can only lower it, so every row
            // is as tall as the shortest child.
            maxChildHeight = i == 0 ? childHeight : Math.min(maxChildHeight, childHeight);
            rowWidth += childWidth;

            // The last item in a row has no gap after it, so one spacing is removed before
            // comparing with the width inside the padding.
            if(rowWidth - horizontalSpacing > desiredWidth - paddingLeft - paddingRight) {
                rows++;
                // The child that overflowed becomes the first item of the new row, so its width,
                // spacing included, starts the new total.
                rowWidth = childWidth;
            }
        }
        return rows;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only non-GONE children are placed. INVISIBLE children still take up room in their row.
        final List<View> children = visibleChildren();
        int maxRowWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        List<Row> rows = buildRows(children, maxRowWidth);

        int top = getPaddingTop();
        for(Row row : rows) {
            // Centres the row inside the inner width. For example, a row 90 wide in 100 starts at
            // x = 5.
            int x = maxRowWidth / 2 - row.getMeasuredWidth() / 2;
            for(RowItem ri : row.getItemList()) {
                View child = ri.getView();
                // Every child is given the shared maxChildHeight, not its own measured height.
                child.layout(x, top, x + child.getMeasuredWidth(), top + maxChildHeight);
                // Steps by the width stored in the RowItem plus one spacing, which matches the
                // total that Row.add keeps.
                x += ri.getMeasuredWidth() + horizontalSpacing;
            }
            // The per-row step of maxChildHeight + 2 * verticalSpacing matches the height formula
            // in onMeasure.
            top += maxChildHeight + (verticalSpacing << 1);
        }
    }

    private List<View> visibleChildren() {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Fills rows greedily using Row.fits. When an item does not fit, the current row is closed and
     * a new one is tried. An item that does not fit even an empty row is logged and left out. If
     * the first item is too wide, an empty row ends up at the front of the result.
     */
    private List<Row> buildRows(List<View> views, int width) {
        List<Row> result = new ArrayList<>();

        Row currentRow = new Row(width, horizontalSpacing);

        Iterator<View> itr = views.iterator();
        while(itr.hasNext()) {
            RowItem nextItem = new RowItem(itr.next());
            if(currentRow.fits(nextItem)) {
                currentRow.add(nextItem);
            } else {
                result.add(currentRow);
                currentRow = new Row(width, horizontalSpacing);
                if(currentRow.fits(nextItem)) {
                    currentRow.add(nextItem);
                } else {
                    int messageLength = 41 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] message = new Object[1];
                    decodeString(messageLength, new char[]{}, message);
                    LogInstrumentation.e(TAG, ((String) message[0]).intern());
                }
            }
        }
        // The last row is always appended, so an empty view list still gives one empty row.
        result.add(currentRow);
        return result;
    }

    /**
     * Stores the caller's list object as items and replaces all child views. Each item is appended
     * at childViews.size(), so views follow the list order. A null list throws
     * NullPointerException at list.size(), after the old views have already been cleared.
     */
    public void setFlowItems(List<I> list) {
        clearItems();
        items = list;
        selected = new boolean[list.size()];
        for(I item : list) {
            addItem(item, childViews.size());
        }
        postInvalidate();
    }

    /**
     * Clears both childViews and the ViewGroup's children so that the two lists stay in step for
     * later index checks.
     */
    private void clearItems() {
        childViews.clear();
        removeAllViews();
        postInvalidate();
    }

    private void addItem(final I item, final int index) {
        // Packs the layout, the item and the boxed index into the single array that addViewAt
        // unpacks.
        addViewAt(new Object[]{this, item, Integer.valueOf(index)});
    }

    /**
     * Accepts indexes from 0 up to the current childViews size, and inserting at size appends. An
     * index outside that range is logged and nothing is added. It always returns null.
     */
    private static Object addViewAt(Object[] objArray) {
        FlowContainerLayout flowContainerLayout = (FlowContainerLayout) objArray[0];
        FlowItem flowItem = (FlowItem) objArray[1];
        int index = ((Number) objArray[2]).intValue();
        if (index < 0 || index > flowContainerLayout.childViews.size()) {
            int prefixLength = 23 - android.os.Process.getGidForName("");
            Object[] prefix = new Object[1];
            decodeString(prefixLength, new char[]{}, prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(index);
            int suffixLength = 33 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] suffix = new Object[1];
            decodeString(suffixLength, new char[]{}, suffix);
            LogInstrumentation.e(TAG, message.append(((String) suffix[0]).intern()).toString());
            return null;
        }
        View createItemView = flowContainerLayout.createItemView(flowItem, index);
        // The view goes into childViews and the ViewGroup at the same index, and is tagged with
        // that index.
        flowContainerLayout.childViews.add(index, createItemView);
        createItemView.setTag(Integer.valueOf(index));
        flowContainerLayout.addView(createItemView, index);
        return null;
    }

    /**
     * Called once for each item in setFlowItems, with the item's position in the list.
     */
    public abstract V createItemView(I item, int index);

    /**
     * Collects the items whose selected slot is true, in list order. It calls setFlowItems first,
     * because before that call selected is null and this method throws NullPointerException.
     */
    public final List<I> getSelectedItems() {
        ArrayList<I> result = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /**
     * The static initializer calls this before the first decodeString call.
     */
    static void initDecodeKeys() {
        charKeyA = '\ud7be';
        charKeyC = '\u7b63';
        charKeyB = '\u104b';
        charKeyD = '\ue2ac';
    }

    /**
     * Works through encoded two chars at a time, giving each pair 16 rounds. Each round replaces
     * both chars with the result of a four-int method called by reflection. When the lookup
     * through MediaBrowserCompat.CoroutineDebuggingKt returns null, that method is obtained from
     * its longer overload. After the rounds the pair is stored in decoded, and a second reflected
     * method is called with position. That call is the only step in the loop that can change
     * position.a, so the loop depends on it to end.
     */
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            ICustomTabsCallbackStubProxy position = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            position.a = 0;
            char[] pair = new char[2];
            while (position.a < encoded.length) {
                int counter = callCounterNext + 53;
                callCounter = counter % 128;
                int sum = 58224;
                if (counter % 2 != 0) {
                    pair[0] = encoded[position.a];
                    pair[1] = encoded[position.a - 1];
                } else {
                    pair[0] = encoded[position.a];
                    pair[1] = encoded[position.a + 1];
                }
                int round = 0;
                while (true) {
                    Throwable error;
                    decodeRound: {
                        if (round < 16) {
                            int roundCounter = callCounterNext + 17;
                            callCounter = roundCounter % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Mixes the left char with the running sum and a key char. The sum
                            // drops by a fixed step at each round.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (charKeyB ^ 0x234a556318e91bf6L);
                            int shifted = left >>> 5;
                            char roundKey = charKeyD;
                            char decodedChar;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int start = 36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int count = TextUtils.lastIndexOf("", '0', 0, 0) + 696;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char seedChar = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10528);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seedChar, 436327759, false,
                                            decodeChunk(zero, seed, (byte) seed),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decodeRound;
                            }
                            pair[1] = decodedChar;
                            char leftNext = pair[0];
                            int mixedNext = decodedChar + sum ^ (decodedChar << 4)
                                    + (char) (int) (charKeyA ^ 0x234a556318e91bf6L);
                            int shiftedNext = decodedChar >>> 5;
                            char nextKey = charKeyC;
                            char decodedNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) nextKey;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) leftNext;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int start = 35 - Gravity.getAbsoluteGravity(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int count = 695 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char seedChar = (char) (Color.rgb(0, 0, 0) + 16787744);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seedChar, 436327759, false,
                                            decodeChunk(zero, seed, (byte) seed),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedNext = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decodeRound;
                            }
                            pair[0] = decodedNext;
                            // One full round has updated both halves of the pair.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        decoded[position.a] = pair[0];
                        decoded[position.a + 1] = pair[1];
                        try {
                            Object[] args = {position, position};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int start = 25 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int count = 1809 - ExpandableListView.getPackedPositionGroup(0L);
                                char seedChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seedChar, -301187311, false,
                                        decodeChunk(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions raised by the target in
                    // InvocationTargetException, so the cause is thrown when it is present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of the output become the result.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable th) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(th);
        }
    }

    /**
     * Builds count * 3 + 1 bytes. The first is base + 98, and each later byte is the previous one
     * minus the keyBytes entry at an index starting from 4 - start * 4. The String(byte[], hibyte)
     * constructor with hibyte 0 turns each byte into one char. With count 0, only the first byte
     * is written and the loop is never entered.
     */
    private static String decodeChunk(short start, int base, byte count) {
        int value = base + 98;
        byte[] bytes = keyBytes;
        int index = 4 - start * 4;
        int size = count * 3 + 1;
        byte[] out = new byte[size];
        done: {
            int delta;
            int written;
            if (bytes == null) {
                delta = value;
                written = 0;
                value = index;
            } else {
                written = 0;
                out[written++] = (byte) value;
                if (written == size) {
                    break done;
                }
                delta = bytes[index];
            }
            while (true) {
                index++;
                value += -delta;
                out[written++] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = bytes[index];
            }
        }
        return new String(out, 0);
    }

    /**
     * Passes objArr unchanged to addViewAt, so the array must hold the layout, the item and the
     * index, in that order.
     */
    public static Object dispatchCall(Object[] objArr, int key, int keyComplement, int seed) {
        return addViewAt(objArr);
    }

    /**
     * Generic erasure makes the cast unchecked, so the original throwable propagates unchanged.
     * The method never returns, and its return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        keyMask = 62;
        callCounter = 0;
        callCounterNext = 1;
        // Must come before decodeString on the next lines, because the rounds read the key chars
        // that this sets.
        initDecodeKeys();
        int tagLength = TextUtils.indexOf("", '0') + 20;
        Object[] objArr = new Object[1];
        decodeString(tagLength, new char[]{}, objArr);
        TAG = ((String) objArr[0]).intern();
    }

    /**
     * Row represents a single row of items. It can be added to, queried for its current width, and
     * returns the list of items it contains.
     */
    static class Row {
        /**
         * The inner width available to the row, as passed in by onLayout.
         */
        private final int maxWidth;
        private final ArrayList<RowItem> items = new ArrayList<>();
        /**
         * Sum of item widths plus one spacing between neighbouring items, with none before the
         * first.
         */
        private int rowWidth;
        private final int spacing;

        Row(int width, int spacing) {
            maxWidth = width;
            this.spacing = spacing;
        }

        private int getMeasuredWidth() {
            return rowWidth;
        }

        private List<RowItem> getItemList() {
            return items;
        }

        // The spacing is counted even for the first item of the row.
        private boolean fits(RowItem item) {
            // For example, with maxWidth 100, items 40 wide and spacing 10, the checks are 50 and
            // 90 (both fit) and then 140, which fails.
            return rowWidth + item.getMeasuredWidth() + spacing <= maxWidth;
        }

        private void add(RowItem item) {
            items.add(item);
            // The first item adds only its width, and later items add their width plus spacing.
            // The stored width therefore excludes the spacing that fits checks for.
            rowWidth += rowWidth > 0 ? item.getMeasuredWidth() + spacing : item.getMeasuredWidth();
        }
    }

    /**
     * The representation of an item within a row. Contains a reference to the view it represents.
     */
    static class RowItem {
        private final int measuredWidth;
        private final View view;

        RowItem(View childView) {
            view = childView;
            // The width is captured once here, so a RowItem reflects the last measure pass and not
            // later changes to the view.
            measuredWidth = childView.getMeasuredWidth();
        }

        final int getMeasuredWidth() {
            return measuredWidth;
        }

        final View getView() {
            return view;
        }
    }
}
