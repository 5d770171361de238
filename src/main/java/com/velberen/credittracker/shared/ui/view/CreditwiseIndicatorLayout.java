/*
 * Draws a row of dot images, one per page of a ViewPager adapter, and marks the current page.
 * setViewPager stores the pager, registers this layout as its page-change listener, rebuilds the
 * dots, then selects the pager's current item. Later page changes arrive through onPageSelected.
 * Selecting a page swaps the previous dot back to the unselected drawable, shows the selected
 * drawable on the new one, and writes a spoken page description. The separator in that description
 * comes from decode, which works on static character and key fields through helpers found by
 * reflection, with buildName supplying some of their names.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;
import java.util.Locale;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * An indicator that shows how many pages are in the ViewPager
 */
public class CreditwiseIndicatorLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    // region Members

    private static final byte[] NAME_DATA = {};
    /**
     * Masked with 3 before use in decode, so 13 gives a seed of 1 for the first lookup, and seed
     * minus one, 0, as its start and count.
     */
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeToggle;
    /**
     * These counters are shared by all instances; each method adds a constant to one field of a
     * pair and stores the remainder modulo 128 in the other.
     */
    private static int branchState;
    private static int branchToggle;
    /**
     * Source characters for decode; one call reads indexes offset through offset plus length minus
     * one, so the call in onPageSelected reads both entries.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character helper in decode.
     */
    private static long cipherKey;

    private ViewPager viewPager;

    /**
     * Index of the child now showing the selected drawable, or -1 before any selection, so
     * onPageSelected has nothing to reset the first time.
     */
    private int selectedPosition = -1;

    /**
     * The one-argument constructor keeps this drawable, while the attribute constructor replaces
     * it with the styled value or its own default.
     */
    private int indicatorSelectedRes = R.drawable.indicator_selected;

    static {
        NAME_SEED = 13;
        decodeState = 0;
        decodeToggle = 1;
        branchState = 0;
        branchToggle = 1;
        encodedChars = new char[]{'\u335c', '\u42fb'};
        cipherKey = 793042694516523739L;
    }

    // endregion

    public CreditwiseIndicatorLayout(Context context) {
        // No attributes are read here, so indicatorSelectedRes stays at its field initial value.
        super(context);
    }
    /**
     * Constructor used by the LayoutInflater
     * @param context Context
     * @param attrs Attribute Set
     */
    public CreditwiseIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreditwiseIndicatorLayout);
            // When the selectedIndicator attribute is absent, indicator_selected_default is used
            // rather than the field's initial drawable.
            indicatorSelectedRes = typedArray.getResourceId(R.styleable.CreditwiseIndicatorLayout_selectedIndicator, R.drawable.indicator_selected_default);
            // recycle returns the TypedArray to the shared pool, so it must come after the read.
            typedArray.recycle();
            int step = branchState + 87;
            branchToggle = step % 128;
            if (step % 2 != 0) {
                int ignored = 2 % 2;
            }
        }
        int step = branchToggle + 65;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // region Public Methods


    /**
     * Setup the indicator with the Viewpager
     * @param viewPager ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        int ignored = 2 % 2;
        int step = branchState + 89;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            // The field must be set before onPageSelected, which reads viewPager for the current
            // item and the adapter count. The dots must be rebuilt first because onPageSelected
            // casts getChildAt(position), and a missing child would fail.
            this.viewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
            rebuildIndicators();
            // Selecting the current item right away makes the dot and description correct before
            // any swipe, for example item 0 in a fresh pager.
            onPageSelected(viewPager.getCurrentItem());
            int next = branchToggle + 51;
            branchState = next % 128;
            if (next % 2 != 0) {
                int crash = 65 / 0;
            }
            return;
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        rebuildIndicators();
        onPageSelected(viewPager.getCurrentItem());
        throw null;
    }

    /**
     * Scroll offsets are not reflected in the dots; only the settled selection in onPageSelected
     * changes them.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int ignored = 2 % 2;
        int step = branchState + 79;
        branchToggle = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onPageSelected(int position) {
        int ignored = 2 % 2;
        int step = branchState + 59;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // Set the selected image
        if (selectedPosition != -1) {
            ((AppCompatImageView) this.getChildAt(selectedPosition)).setImageResource(R.drawable.indicator_unselected);
        }
        ((AppCompatImageView)this.getChildAt(position)).setImageResource(indicatorSelectedRes);
        // Remembered so the next selection can restore this dot. For a move from page 1 to page 2,
        // child 1 gets indicator_unselected and child 2 gets the selected drawable.
        selectedPosition = position;

        // set content description
        Locale locale = Locale.getDefault();
        // The pattern takes three arguments: an empty string, the one-based page number, and the
        // adapter's page count. For item 2 of 5 pages, these are "", 3 and 5.
        String pattern = getContext().getString(R.string.indicator_page_format);
        Object[] args = new Object[3];
        args[0] = "";
        // Read from the pager rather than from the position argument; when setViewPager calls
        // this, both come from getCurrentItem.
        int currentItem = viewPager.getCurrentItem();
        Object[] adapterArgs = new Object[1];
        // Requires the pager to have an adapter, since getCount is called on it directly.
        int pageCount = ((PagerAdapter) ((ViewPager) (adapterArgs[0] = viewPager))
                .getAdapter()).getCount();
        args[1] = currentItem + 1;
        args[2] = pageCount;

        String pageText = String.format(locale, pattern, args);
        String pagerNameText = getContext().getString(R.string.indicator_pager_name);
        // The formatted page text comes first and the pager name second in the joined description.
        CharSequence[] parts = {pageText, pagerNameText};

        // Both parts are joined with a separator that is decoded at runtime
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // With a positive scroll friction the sign is 1, so key is 0; a zero friction would give
        // 1.
        char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        // The maximum key code is far below 65536, so the shift yields 0 and length is 2.
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 2;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time in milliseconds is not negative, so the sign is 1 and offset is 0; with
        // length 2 this reads both encodedChars.
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
        Object[] decoded = new Object[1];
        decode(key, length, offset, decoded);
        // String.join places the separator between the two parts; intern returns the pooled
        // instance of that separator.
        setContentDescription(String.join(((String) decoded[0]).intern(), parts));
        int next = branchToggle + 99;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int ignored = 2 % 2;
        int step = branchState + 93;
        branchToggle = step % 128;
        int parity = step % 2;
    }

    // endregion

    // region Private Methods

    /**
     * Clear out all old indicators and rebuild them
     */
    private void rebuildIndicators() {
        int ignored = 2 % 2;
        int step = branchState + 71;
        branchToggle = step % 128;
        int parity = step % 2;
        // Removing the old children keeps child indexes equal to page indexes after the adapter's
        // count changes.
        removeAllViews();
        int i = 0;
        while (true) {
            Object[] adapterArgs = new Object[1];
            // The count is re-read from the adapter on each pass. A count of zero adds no
            // children, and a null adapter fails on getCount.
            if (i >= ((PagerAdapter) ((ViewPager) (adapterArgs[0] = viewPager))
                    .getAdapter()).getCount()) {
                return;
            }
            AppCompatImageView indi = new AppCompatImageView(getContext());
            // Each new dot gets the unselected drawable as its background; onPageSelected changes
            // the image layer, which is drawn over it.
            indi.setBackgroundResource(R.drawable.indicator_unselected);
            LayoutParams indiParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indiParams.gravity = Gravity.CENTER;
            // Margins are raw pixels, 15 on each side, so neighbouring dots sit 30 pixels apart.
            indiParams.setMargins(15, 0, 15, 0);
            addView(indi, indiParams);
            i++;
            int next = branchState + 65;
            branchToggle = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars}, starting at {@code offset},
     * into {@code out[0]}.
     */
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            int ignored = 2 % 2;
            // The IntBox holds the shared position so the reflective helper that receives it can
            // move it. No line in this method increments index.value.
            IntBox index = new IntBox();
            // Holds one long per output character until the second pass narrows them.
            long[] mixed = new long[length];
            index.value = 0;
            while (true) {
                Throwable failure;
                decoding: {
                    if (index.value < length) {
                        int step = decodeState + 83;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        int position = index.value;
                        char encoded = encodedChars[offset + position];
                        long transformed;
                        try {
                            Object[] callArgs = {(int) encoded};
                            // A lookup by a single id is tried first. Only when it returns null is
                            // the method located with the full argument set, including a name from
                            // buildName and an int parameter type.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                int lookupOffset = (ViewConfiguration.getTapTimeout() >> 16) + 30;
                                int lookupLength = Color.argb(0, 0, 0, 0) + 771;
                                char lookupKey = (char) (View.getDefaultSize(0, 0) + 38418);
                                byte seed = (byte) (NAME_SEED & 3);
                                byte seedNext = (byte) (seed - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -1012313643, false,
                                        buildName(seed, seedNext, (byte) seedNext), new Class[]{int.class});
                            }
                            // The looked-up method is static, so the receiver is null; its long
                            // result feeds the second helper.
                            transformed = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            // Any failure leaves the labelled block and is rethrown after the
                            // loop, unwrapped to its cause when one exists.
                            failure = thrown;
                            break decoding;
                        }
                        long positionValue = position;
                        long cipher = cipherKey;
                        long result;
                        try {
                            // The argument order is transformed, position, cipherKey, key,
                            // matching the parameter types long, long, long, int.
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) key;
                            callArgs[2] = cipher;
                            callArgs[1] = positionValue;
                            callArgs[0] = transformed;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0') + 33,
                                        KeyEvent.getDeadChar(0, 0) + 192,
                                        (char) (TextUtils.getOffsetAfter("", 0) + 65160), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            result = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // Stored at the current position before the helper below moves index
                        // forward.
                        mixed[position] = result;
                        try {
                            Object[] callArgs = {index, index};
                            // The third helper receives the IntBox twice. The loop relies on it to
                            // move index.value forward, since the while condition is the only exit
                            // from the first pass.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int lookupOffset = 65 - AndroidCharacter.getMirror('0');
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lookupLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2183;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char lookupKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32848);
                                byte seed = (byte) 0;
                                byte seedNext = (byte) seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                                        buildName(seed, seedNext, (byte) seedNext), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int nextStep = decodeState + 11;
                        decodeToggle = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue;
                    }
                    // The second pass narrows each long to a char, keeping its low 16 bits, and
                    // places the finished string in out[0].
                    char[] chars = new char[length];
                    // Reset to 0 so the same helper walks the second pass from the start.
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeToggle + 95;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            chars[index.value] = (char) (int) mixed[index.value];
                            try {
                                Object[] callArgs = {index, index};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int lookupOffset = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    int lookupLength = 2183 - Color.blue(0);
                                    char lookupKey = (char) (TextUtils.getCapsMode("", 0, 0) + 32849);
                                    byte seed = (byte) 0;
                                    byte seedNext = (byte) seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                                            buildName(seed, seedNext, (byte) seedNext), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            int crash = 15 / 0;
                            continue;
                        }
                        chars[index.value] = (char) (int) mixed[index.value];
                        try {
                            Object[] callArgs = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                float length1 = PointF.length(0.0F, 0.0F);
                                int lookupOffset = 17 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                int lookupLength = Color.alpha(0) + 2183;
                                float length2 = PointF.length(0.0F, 0.0F);
                                char lookupKey = (char) (32849 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1));
                                byte seed = (byte) 0;
                                byte seedNext = (byte) seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                                        buildName(seed, seedNext, (byte) seedNext), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
                // Reflective invocation wraps exceptions from the target in
                // InvocationTargetException. The cause is thrown when present, so callers see the
                // original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause on decode.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a short name from {@link #NAME_DATA} for the reflective lookups in {@link #decode}.
     */
    private static String buildName(byte base, byte start, byte count) {
        // The first byte is base times 52 plus 65. Each further byte adds the next delta from
        // NAME_DATA, read from index start times 4 plus 4, giving count times 3 plus 1 bytes in
        // total.
        int value = base * 52 + 65;
        int last = count * 3;
        byte[] data = NAME_DATA;
        int cursor = start * 4 + 4;
        byte[] result = new byte[last + 1];
        int position;
        if (data == null) {
            int nextCursor = cursor;
            position = 0;
            nextCursor++;
            value = cursor + last;
            cursor = nextCursor;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // every char, so 0 maps each byte to the char of its unsigned value.
                return new String(result, 0);
            }
            position++;
            byte delta = data[cursor];
            cursor++;
            value += delta;
        }
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable; the declared
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    // endregion
}
