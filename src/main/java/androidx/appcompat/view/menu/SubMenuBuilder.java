/*
 * Implements a sub menu that keeps its own item list as a MenuBuilder, but sends menu-wide
 * behaviour to the parent menu it was opened from and icon changes to the item that opens it.
 * Qwerty mode, group dividers, the callback, the root lookup and the item-level queries are
 * forwarded to mParentMenu. Header setters reuse the inherited header helpers. Item selection is
 * offered to this menu first and then to the parent. Two boolean queries are routed through
 * dispatchFlag. getActionViewStatesKey builds its middle part through decodeString, which uses
 * reflective helpers and the static tables. Most methods also update the static counter pairs
 * modulo 128, and every instance shares them.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Lightweight sub menu class that can reuse the same logic of {@link MenuBuilder}.
 */
public class SubMenuBuilder extends MenuBuilder implements SubMenu {

    /**
     * Short table read by decodeString when the byte table is absent, indexed from a position
     * offset by the truncated offsetKey.
     */
    private static short[] encodedShorts;
    /**
     * Source table that buildName walks with a running position, subtracting each entry from a
     * running value.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only its low three bits are used, as the first byte passed to buildName in the per-byte
     * lookup.
     */
    private static final int nameSeed;
    /**
     * decodeString updates this pair modulo 128 as it moves through its branches.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * Counter pair updated modulo 128 by most instance methods; being static, every SubMenuBuilder
     * shares them.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * XORed with the long constant and cut to int, this gives the offset added to table positions
     * in decodeString.
     */
    private static int offsetKey;
    /**
     * Passed to the reflective length lookup and, after the same XOR and cut, added to the raw
     * table value that forms the length.
     */
    private static int lengthKey;
    /**
     * Handed to the reflective append step as its third argument.
     */
    private static int appendKey;
    /**
     * Byte table; when present, decodeString reads its characters from it, moving downward from a
     * computed start.
     */
    private static byte[] encodedBytes;

    /**
     * Target of every forwarded call; most methods dereference it without a check, so it must be
     * non-null.
     */
    private MenuBuilder mParentMenu;
    /**
     * Item whose selection opens this sub menu; the icon setters write to it, and
     * getActionViewStatesKey allows it to be null.
     */
    private MenuItemImpl mItem;

    static {
        // Fixed seeds for decodeString and buildName; each counter pair starts at 0 and 1.
        nameSeed = 73;
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        offsetKey = 1168555787;
        lengthKey = 200541875;
        appendKey = -1265403773;
        encodedBytes = new byte[]{-57};
    }

    /**
     * super(context) gives the sub menu its own item storage; the parent and item are stored as
     * given, with no null checks.
     */
    public SubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context);
        mParentMenu = parentMenu;
        mItem = item;
    }

    /**
     * Sets the mode only on the parent, so qwerty mode stays one setting for the parent and all
     * its sub menus.
     */
    @Override
    public void setQwertyMode(boolean isQwerty) {
        int zero = 2 % 2;
        int step = flowCounter + 119;
        flowCounterNext = step % 128;
        int parity = step % 2;
        mParentMenu.setQwertyMode(isQwerty);
        if (parity == 0) {
            throw null;
        }
        int nextStep = flowCounter + 93;
        flowCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Sets the divider flag on the parent rather than on this menu.
     */
    @Override
    public void setGroupDividerEnabled(boolean groupDividerEnabled) {
        int zero = 2 % 2;
        int step = flowCounter + 119;
        flowCounterNext = step % 128;
        int parity = step % 2;
        mParentMenu.setGroupDividerEnabled(groupDividerEnabled);
        int nextStep = flowCounterNext + 75;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * dispatchFlag's selector works out to opcode plus uniqueKey, and here -233238013 + 233238014
     * = 1, so this call reaches invokeSecondFlag and returns the parent's value.
     */
    @Override
    public final boolean MediaBrowserCompatCustomActionCallback() {
        return (Boolean) dispatchFlag(new Object[]{this}, -233238013, 233238014, System.identityHashCode(this));
    }

    /**
     * Here -441378555 + 441378555 = 0, so dispatchFlag takes its default branch and this returns
     * invokeFirstFlag's result.
     */
    @Override
    public final boolean MediaBrowserCompat() {
        return (Boolean) dispatchFlag(new Object[]{this}, -441378555, 441378555, System.identityHashCode(this));
    }

    /**
     * Returns the stored parent itself, typed as Menu.
     */
    public final Menu getParentMenu() {
        int zero = 2 % 2;
        int step = flowCounterNext + 77;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        MenuBuilder parent = mParentMenu;
        int nextStep = next + 93;
        flowCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return parent;
    }

    /**
     * Returns the item that opens this sub menu, as given to the constructor.
     */
    @Override
    public MenuItem getItem() {
        int zero = 2 % 2;
        int current = flowCounter;
        int step = current + 77;
        flowCounterNext = step % 128;
        int parity = step % 2;
        MenuItemImpl item = mItem;
        int nextStep = current + 77;
        flowCounterNext = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return item;
    }

    /**
     * The listener is registered on the parent, so selections made in this sub menu reach the
     * parent's callback.
     */
    @Override
    public final void setCallback(Callback listener) {
        int zero = 2 % 2;
        int step = flowCounterNext + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        mParentMenu.setCallback(listener);
        int nextStep = flowCounterNext + 21;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Asks the parent for its root, so a chain of nested sub menus always ends at the top-level
     * menu.
     */
    @Override
    public final MenuBuilder getRootMenu() {
        int zero = 2 % 2;
        int step = flowCounterNext + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        MenuBuilder root = mParentMenu.getRootMenu();
        int nextStep = flowCounterNext + 115;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 52 / 0;
        }
        return root;
    }

    /**
     * Selection bubbles upward: this menu's inherited handling is tried first, and the parent is
     * asked only when that returns false.
     */
    @Override
    final boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item) {
        int zero = 2 % 2;
        int step = flowCounterNext + 91;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean handled = super.dispatchMenuItemSelected(menu, item);
            int crash = 67 / 0;
            if (handled) {
                return true;
            }
        } else if (super.dispatchMenuItemSelected(menu, item)) {
            return true;
        }
        // The parent receives the original menu argument rather than this, so its handler still
        // sees the menu where the item was chosen; false means no menu in the chain handled it.
        if (!mParentMenu.dispatchMenuItemSelected(menu, item)) {
            int nextStep = flowCounter + 123;
            flowCounterNext = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Changes the icon of the opening item as shown in the parent, not the header icon, and
     * returns this for chaining.
     */
    @Override
    public SubMenu setIcon(Drawable icon) {
        int zero = 2 % 2;
        int step = flowCounter + 113;
        flowCounterNext = step % 128;
        int parity = step % 2;
        mItem.setIcon(icon);
        if (parity == 0) {
            int crash = 74 / 0;
        }
        return this;
    }

    /**
     * Resource-id form of the item icon setter; it also writes to mItem and returns this.
     */
    @Override
    public SubMenu setIcon(int iconRes) {
        int zero = 2 % 2;
        int step = flowCounter + 115;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            mItem.setIcon(iconRes);
            int crash = 9 / 0;
        } else {
            mItem.setIcon(iconRes);
        }
        int nextStep = flowCounterNext + 7;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    /**
     * Delegates to the inherited header helper and casts its result to SubMenu for the chained
     * return.
     */
    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        int zero = 2 % 2;
        int step = flowCounter + 5;
        flowCounterNext = step % 128;
        int parity = step % 2;
        SubMenu menu = (SubMenu) super.setHeaderIconInt(icon);
        int nextStep = flowCounter + 35;
        flowCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return menu;
    }

    /**
     * Resource-id form of the header icon setter, with the same delegation and cast.
     */
    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        int zero = 2 % 2;
        int step = flowCounter + 23;
        flowCounterNext = step % 128;
        int parity = step % 2;
        SubMenu menu = (SubMenu) super.setHeaderIconInt(iconRes);
        if (parity == 0) {
            int crash = 79 / 0;
        }
        return menu;
    }

    /**
     * Sets the header title through the inherited helper and returns its result as a SubMenu.
     */
    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        int zero = 2 % 2;
        int step = flowCounter + 21;
        flowCounterNext = step % 128;
        int parity = step % 2;
        SubMenu menu = (SubMenu) super.setHeaderTitleInt(title);
        int nextStep = flowCounter + 53;
        flowCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return menu;
    }

    /**
     * Resource-id variant of the header title setter.
     */
    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        int zero = 2 % 2;
        int step = flowCounterNext + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        SubMenu menu = (SubMenu) super.setHeaderTitleInt(titleRes);
        int nextStep = flowCounter + 87;
        flowCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return menu;
    }

    /**
     * Installs a custom header view through the inherited helper, cast to SubMenu.
     */
    @Override
    public SubMenu setHeaderView(View view) {
        int zero = 2 % 2;
        int step = flowCounterNext + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        SubMenu menu = (SubMenu) super.setHeaderViewInt(view);
        if (parity != 0) {
            int crash = 14 / 0;
        }
        return menu;
    }

    /**
     * Passes the item to the parent's ArtificialStackFrames and returns its boolean.
     */
    @Override
    public final boolean ArtificialStackFrames(MenuItemImpl item) {
        int zero = 2 % 2;
        int step = flowCounter + 115;
        flowCounterNext = step % 128;
        int parity = step % 2;
        MenuBuilder parent = mParentMenu;
        if (parity == 0) {
            parent.ArtificialStackFrames(item);
            ((Object) null).hashCode();
            throw null;
        }
        return parent.ArtificialStackFrames(item);
    }

    /**
     * Passes the item to the parent's a and returns its result unchanged.
     */
    @Override
    public final boolean a(MenuItemImpl item) {
        int zero = 2 % 2;
        int step = flowCounter + 79;
        flowCounterNext = step % 128;
        int parity = step % 2;
        boolean result = mParentMenu.a(item);
        int nextStep = flowCounterNext + 21;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns null when there is no item or its id is 0. Otherwise it joins the inherited key, a
     * string produced by decodeString, and the item id; for id 5 the result ends in "5" after the
     * produced part.
     */
    @Override
    public final String getActionViewStatesKey() {
        int zero = 2 % 2;
        MenuItemImpl item = mItem;
        int itemId;
        if (item != null) {
            int step = flowCounterNext + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            itemId = item.getItemId();
        } else {
            itemId = 0;
        }
        // An id of 0 counts as no id, because a missing item also yields 0 above.
        if (itemId == 0) {
            int step = flowCounterNext + 107;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        StringBuilder key = new StringBuilder().append(super.getActionViewStatesKey());
        // the part between the parent key and the item id is decoded at runtime
        byte xorKey = (byte) Color.blue(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Each decoder argument is a fixed constant shifted by the result of a platform call; this
        // one subtracts the sign of the scroll friction.
        int index = -1314044363 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        short shift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13);
        int appendArg = KeyEvent.normalizeMetaState(0) + 1083736566;
        int lengthArg = -115 - Drawable.resolveOpacity(0, 0);
        Object[] decoded;
        Object[] result = decoded = new Object[1];
        // decoded and result are the same array, so the string decodeString puts in slot 0 is read
        // back through result.
        decodeString(xorKey, index, shift, appendArg, lengthArg, decoded);
        // intern returns the pooled instance; the text appended equals what was decoded.
        return key.append(((String) result[0]).intern()).append(itemId).toString();
    }

    @Override
    public final boolean read() {
        int zero = 2 % 2;
        int step = flowCounterNext + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        MenuBuilder parent = mParentMenu;
        if (parity != 0) {
            parent.read();
            ((Object) null).hashCode();
            throw null;
        }
        boolean read = parent.read();
        int nextStep = flowCounterNext + 87;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return read;
    }

    // Routes to one of the parent's flag getters depending on the arguments.
    public static Object dispatchFlag(Object[] args, int opcode, int uniqueKey, int salt) {
        int notOpcode = ~opcode;
        int notKey = ~uniqueKey;
        switch (opcode * 284 + uniqueKey * -282 + (~(notOpcode | uniqueKey) | ~(notOpcode | salt)) * -283 + ~(opcode | notKey) * 283 + ~(notOpcode | notKey | salt) * 283) {
            case 1: {
                return invokeSecondFlag(args);
            }
            default: {
                return invokeFirstFlag(args);
            }
        }
    }

    /**
     * Returns the boolean from the static o.MediaBrowserCompat() call, boxed as Object; args[0] is
     * cast but not consulted.
     */
    private static Object invokeFirstFlag(Object[] args) {
        SubMenuBuilder subMenuBuilder = (SubMenuBuilder) args[0];
        int zero = 2 % 2;
        int step = flowCounter + 89;
        flowCounterNext = step % 128;
        int parity = step % 2;
        boolean enabled = o.MediaBrowserCompat();
        int nextStep = flowCounterNext + 123;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return enabled;
    }

    /**
     * Reads the flag from the parent of the sub menu passed in args[0], so a sub menu reports its
     * parent's value.
     */
    private static Object invokeSecondFlag(Object[] args) {
        SubMenuBuilder subMenuBuilder = (SubMenuBuilder) args[0];
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowCounterNext = step % 128;
        int parity = step % 2;
        boolean enabled = subMenuBuilder.mParentMenu.MediaBrowserCompatCustomActionCallback();
        int nextStep = flowCounterNext + 49;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte xorKey, int index, short shift, int appendArg, int lengthArg, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the table position (ArtificialStackFrames), the current character
            // (ICustomTabsCallbackStub), the previous character (a) and the loop count
            // (ICustomTabsCallback).
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder result = new StringBuilder();
            int lengthSeed = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSeed;
                    lengthArgs[0] = lengthArg;
                    // Fetches a method by integer id; on null it resolves one by name from
                    // buildName, with the parameter types given.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 41;
                        int nameLength = TextUtils.getTrimmedLength("") + 1218;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char nameChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, 1993533228, false,
                                buildName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // invoke with a null receiver means the resolved method is static; its Integer
                    // result is unboxed as the length.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    // The failure is kept and handled after the labeled block, so one unwrap path
                    // serves the reflective calls that break out to it.
                    failure = e;
                    break decode;
                }
                int useBytes;
                // Only -1 selects the table-based length; any other value is used directly.
                if (length == -1) {
                    int step = decodeCounter + 103;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // Each table byte goes through a reflective (int) call into a fresh copy; the
                // later branch checks only whether that copy exists.
                if (useBytes != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            byte value = bytes[pos];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameOffset = Color.argb(0, 0, 0, 0) + 34;
                                    int nameLength = 1983 - KeyEvent.keyCodeFromString("");
                                    char nameChar = (char) (8566 - ImageFormat.getBitsPerPixel(0));
                                    byte first = (byte) (nameSeed & 7);
                                    byte second = (byte) (first - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, -734731147, false,
                                            buildName(first, second, (byte) second), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            copy[pos] = byteValue;
                        }
                        bytes = copy;
                    }
                    // With a byte table, a reflective lookup maps index to a table position. The
                    // length is that entry XORed with the constant, plus the truncated lengthKey,
                    // narrowed to a byte, which keeps it between -128 and 127.
                    if (bytes != null) {
                        int step = decodeCounter + 29;
                        decodeCounterNext = step % 128;
                        int parity = step % 2;
                        byte[] source = encodedBytes;
                        int offsetSeed = offsetKey;
                        int sourceIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetSeed;
                            indexArgs[0] = index;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int nameOffset = 40 - (byte) KeyEvent.getModifierMetaStateMask();
                                int nameLength = 1218 - TextUtils.getOffsetBefore("", 0);
                                char nameChar = (char) TextUtils.indexOf("", "", 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, 1993533228, false,
                                        buildName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            // Unlike the other reflective calls, a failure here rethrows its cause
                            // at once instead of going through failure.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding, and out[0] gets the builder with
                // nothing appended.
                if (length > 0) {
                    int counter = decodeCounterNext;
                    int step = counter + 115;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Starting position is index + length − 2 + the truncated offsetKey, plus 1 on
                    // the byte-table path; the loop then reads downward from there.
                    int start = index + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if ((useBytes ^ 1) != 1) {
                        counter += 91;
                        decodeCounter = counter % 128;
                        int counterParity = counter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.ArtificialStackFrames = start + extra;
                    int key = appendKey;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = result;
                        appendArgs[2] = key;
                        appendArgs[1] = appendArg;
                        appendArgs[0] = state;
                        // The reflective step gets state, appendArg, appendKey and the builder.
                        // Its return is used as a StringBuilder, the current character is appended
                        // to it, and that character becomes the previous one.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
                            int nameLength = 16779259 + Color.rgb(0, 0, 0);
                            char nameChar = (char) (12290 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte first = (byte) 3;
                            byte second = (byte) (first - 3);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, -1074284560, false,
                                    buildName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    // Another XORed copy of encodedBytes is made; only whether it exists is used,
                    // through hasBytes.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            int loopStep = decodeCounterNext + 91;
                            decodeCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                            copy[pos] = (byte) (int) (bytes[pos] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = copy;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // The count starts at 1 because the append step already produced the first
                    // character; for length 4 the loop runs for counts 1, 2 and 3.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        if (hasBytes != 0) {
                            // Each character is the previous character plus ((table value XOR
                            // constant, plus shift) XOR xorKey), so each output depends on the one
                            // before it; the post-decrement moves the position down.
                            byte encoded = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (encoded + shift) ^ xorKey));
                        } else {
                            short encoded = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (encoded + shift) ^ xorKey));
                        }
                        result.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = result.toString();
                return;
            }
            // Reflection wraps errors thrown by the invoked method, so the cause is rethrown when
            // there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a member name for the reflective lookups from nameBytes.
    private static String buildName(byte base, int start, int count) {
        int pos = 3 - start * 3;
        byte[] source = nameBytes;
        int last = count * 3;
        int value = base + 108;
        byte[] chars = new byte[last + 1];
        int written = -1;
        // With no source table, the starting value becomes last minus the starting position.
        if (source == null) {
            value = last + -pos;
            written = -1;
        }
        while (true) {
            written++;
            pos++;
            chars[written] = (byte) value;
            if (written == last) {
                return new String(chars, 0);
            }
            value += -source[pos];
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
     * Throwable here; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
