/*
 * Keeps Google sign-in state in one private SharedPreferences file: a default-account id, plus a
 * serialized account and a serialized options entry for that id, each stored under a key made from
 * a fixed prefix, a decoded separator and the id. One process-wide instance is created lazily
 * under a static lock, and every read, write, removal or clear of preferences runs under a
 * per-instance lock. Saving writes the id first and then the two derived entries, and loading
 * looks up the id and then the derived key, returning null for a missing id, a missing entry or
 * JSON that fails to parse. The public singleton lookup and the default-account removal both go
 * through a static dispatcher that picks the private routine from its integer arguments.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

import org.json.JSONException;

public class Storage {
    /**
     * Lazily created single instance; it is assigned only inside the block guarded by the static
     * lock, so concurrent first calls cannot build two.
     */
    private static Storage ICustomTabsCallback;
    /**
     * Set to true during class initialization, so the decoder b takes its byte-array branch; no
     * shown code changes it afterwards.
     */
    private static boolean ICustomTabsCallbackStubProxy;
    /**
     * Integer handed to a reflectively resolved helper in b, whose result is subtracted from every
     * decoded character.
     */
    private static int ICustomTabsCallback_Parcel;
    private static boolean ICustomTabsService;
    /**
     * Character table read by b; each entry is mapped through a reflective helper into a fresh
     * array before use, so this static array is not modified.
     */
    private static char[] a;
    private static final byte[] $$a = {};
    private static final int $$b = 13;
    private static int $10;
    private static int $11;
    /**
     * Two counters of the form (other + k) % 128, so each stays in 0..127; methods update them and
     * branch on their parity.
     */
    private static int ICustomTabsServiceStubProxy;
    private static int ICustomTabsServiceStub;
    /**
     * Static lock guarding creation of the singleton; it is built in the static initializer, so it
     * exists before any lookup.
     */
    private static final Lock ArtificialStackFrames;
    /**
     * Per-instance lock serializing every preference access made through this object.
     */
    private final Lock ICustomTabsCallbackStub;
    /**
     * Backing preferences file; all entries, including the refresh token, live here.
     */
    private final SharedPreferences CoroutineDebuggingKt;
    
    private Storage(final Context context) {
        this.ICustomTabsCallbackStub = new ReentrantLock();
        // Mode 0 is Context.MODE_PRIVATE, so only the calling app can read the file.
        this.CoroutineDebuggingKt = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }
    
    /**
     * Reads one preference under the instance lock; the default passed to getString is null, so an
     * absent key yields null rather than an empty string.
     */
    private String ArtificialStackFrames(final String s) {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 41) % 128;
        final int n2 = Storage.ICustomTabsServiceStubProxy % 2;
        // The lock is taken before the try and released in finally, so an exception from getString
        // still frees it.
        this.ICustomTabsCallbackStub.lock();
        String value;
        try {
            value = this.CoroutineDebuggingKt.getString(s, null);
        }
        finally {
            this.ICustomTabsCallbackStub.unlock();
        }
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 19) % 128;
        final int n3 = Storage.ICustomTabsServiceStubProxy % 2;
        return value;
    }

    /**
     * Singleton lookup: array[0] must be a non-null Context, and checkNotNull throws before the
     * lock is taken otherwise.
     */
    private static Object CoroutineDebuggingKt(final Object[] array) {
        final Context context = (Context) array[0];
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 115) % 128;
        final int n2 = Storage.ICustomTabsServiceStub % 2;
        Preconditions.checkNotNull(context);
        final Lock lock = Storage.ArtificialStackFrames;
        lock.lock();
        try {
            // The null check and the assignment both happen under the static lock, which keeps the
            // lazy creation to a single instance.
            if (Storage.ICustomTabsCallback == null) {
                // The application context is stored rather than the caller's, so the long-lived
                // instance does not hold a shorter-lived context.
                Storage.ICustomTabsCallback = new Storage(context.getApplicationContext());
                Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 23) % 128;
                final int n3 = Storage.ICustomTabsServiceStubProxy % 2;
            }
            return Storage.ICustomTabsCallback;
        }
        finally {
            lock.unlock();
        }
    }

    // Opaque predicate: a result of 1 selects the singleton lookup, anything else the default-account removal.
    public static Object CoroutineDebuggingKt(final Object[] array, final int n, final int n2, final int n3) {
        final int notN = ~n;
        final int mixed = ~(notN | n3);
        final int notN2 = ~n2;
        final int notN3 = ~n3;
        // Worked case: with n = 0, n2 = 1, n3 = 0, every bracketed term except the fourth is 0 and
        // the fourth is 1, giving -139 + 140 = 1; the two public callers pass first pairs that sum
        // to 1 (singleton lookup) and 0 (removal).
        return n * 141 + n2 * -139 + (~(notN | n2) | mixed) * -280 + (mixed | ~(notN2 | n3)) * 140
                + (~(n | (notN3 | notN2)) | (~(n2 | (notN | notN3)) | ~(notN | notN2 | n3))) * 140 != 1
                ? ICustomTabsCallbackStub(array) : CoroutineDebuggingKt(array);
    }

    /**
     * Stores one string under the instance lock; apply() updates the in-memory map at once and
     * writes to disk in the background without reporting failure.
     */
    private void ICustomTabsCallback(final String s, final String s2) {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 93) % 128;
        final int n2 = Storage.ICustomTabsServiceStub % 2;
        this.ICustomTabsCallbackStub.lock();
        try {
            this.CoroutineDebuggingKt.edit().putString(s, s2).apply();
        }
        finally {
            this.ICustomTabsCallbackStub.unlock();
        }
        if (n2 != 0) {
            Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 111) % 128;
            final int n3 = Storage.ICustomTabsServiceStub % 2;
            return;
        }
        throw null;
    }

    /**
     * Removal: array[0] must be a Storage; it reads the default id, deletes the id key, and, when
     * the id was non-empty, deletes the account and options entries derived from it.
     */
    private static Object ICustomTabsCallbackStub(final Object[] array) {
        final Storage storage = (Storage) array[0];
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 111) % 128;
        String s;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            // The id must be read before its key is removed, because it is needed afterwards to
            // build the derived keys.
            s = storage.ArtificialStackFrames("defaultGoogleSignInAccount");
            storage.a("defaultGoogleSignInAccount");
            final boolean empty = TextUtils.isEmpty(s);
            final int n2 = 46 / 0;
            if (empty) {
                return null;
            }
        }
        else {
            s = storage.ArtificialStackFrames("defaultGoogleSignInAccount");
            storage.a("defaultGoogleSignInAccount");
            // A missing or empty id means no derived entries can be found, so only the default key
            // is removed.
            if (TextUtils.isEmpty(s)) {
                return null;
            }
        }
        // The derived keys come from the same builder the save path uses, so they match exactly
        // the entries written there.
        storage.a(ICustomTabsCallbackStub("googleSignInAccount", s));
        storage.a(ICustomTabsCallbackStub("googleSignInOptions", s));
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 99) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            final int n3 = 36 / 0;
            return null;
        }
        return null;
    }
    
    /**
     * Builds a storage key as s, then a separator produced by b, then s2; for prefix
     * googleSignInOptions and id X the key is googleSignInOptions, the separator, then X.
     */
    private static final String ICustomTabsCallbackStub(final String s, final String s2) {
        final int n = 2 % 2;
        final StringBuilder sb = new StringBuilder(String.valueOf(s));
        final long uptime = SystemClock.uptimeMillis();
        // uptimeMillis is never negative, so base is 128 minus the sign of uptime, which is 127
        // once any uptime has elapsed.
        final int base = 128 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        final Object[] result = new Object[1];
        b(base, null, new byte[] { -127 }, null, result);
        // intern() only returns the canonical instance of the separator and does not change the
        // resulting key.
        final String key = sb.append(((String) result[0]).intern()).append(s2).toString();
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 89) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return key;
    }
    
    /**
     * Deletes a single key under the instance lock, again through apply().
     */
    private void a(final String s) {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 123) % 128;
        final int n2 = Storage.ICustomTabsServiceStub % 2;
        this.ICustomTabsCallbackStub.lock();
        try {
            this.CoroutineDebuggingKt.edit().remove(s).apply();
        }
        finally {
            this.ICustomTabsCallbackStub.unlock();
        }
        if (n2 == 0) {
            final int n3 = 46 / 0;
        }
    }
    
    /**
     * Loads the saved default account: reads the id, then the JSON under its derived account key,
     * and parses it with GoogleSignInAccount.CoroutineDebuggingKt.
     */
    public final GoogleSignInAccount ArtificialStackFrames() {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 95) % 128;
        final int n2 = Storage.ICustomTabsServiceStub % 2;
        final String pref = this.ArtificialStackFrames("defaultGoogleSignInAccount");
        // TextUtils.isEmpty treats both null and "" as empty, so a never-saved or blank id returns
        // null without a second lookup.
        if (TextUtils.isEmpty(pref)) {
            return null;
        }
        // The second lookup uses the id as the key suffix, mirroring how the save path wrote it.
        final String pref2 = this.ArtificialStackFrames(ICustomTabsCallbackStub("googleSignInAccount", pref));
        parse: {
            if (pref2 != null) {
                Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 111) % 128;
                final int n3 = Storage.ICustomTabsServiceStubProxy % 2;
                final GoogleSignInAccount account;
                try {
                    if (n3 == 0) {
                        return GoogleSignInAccount.CoroutineDebuggingKt(pref2);
                    }
                    account = GoogleSignInAccount.CoroutineDebuggingKt(pref2);
                }
                catch (JSONException ex) {
                    // An unreadable entry counts as no saved account.
                    break parse;
                }
                final int n4 = 94 / 0;
                return account;
            }
        }
        // Reached when the account entry is absent or its JSON failed to parse.
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 93) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            throw null;
        }
        return null;
    }
    
    /**
     * Returns the string stored under refreshToken, or null when that key is absent.
     */
    public final String CoroutineDebuggingKt() {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 61) % 128;
        final int n2 = Storage.ICustomTabsServiceStubProxy % 2;
        final String pref = this.ArtificialStackFrames("refreshToken");
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 111) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pref;
    }
    
    /**
     * Loads the saved default options the same way the account is loaded, but from the
     * options-prefixed key and parsed with GoogleSignInOptions.a.
     */
    public final GoogleSignInOptions ICustomTabsCallback() {
        final int n = 2 % 2;
        final String pref = this.ArtificialStackFrames("defaultGoogleSignInAccount");
        // A missing or empty id returns null before the options key is built.
        if (TextUtils.isEmpty(pref)) {
            Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 103) % 128;
            if (Storage.ICustomTabsServiceStub % 2 == 0) {
                final int n3 = 35 / 0;
            }
            return null;
        }
        final String pref2 = this.ArtificialStackFrames(ICustomTabsCallbackStub("googleSignInOptions", pref));
        // A null entry skips parsing and falls through to the null result.
        if (pref2 != null) {
            Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 41) % 128;
            final int n4 = Storage.ICustomTabsServiceStub % 2;
            try {
                return GoogleSignInOptions.a(pref2);
            }
            catch (JSONException ex) {
                // An unreadable entry counts as no saved options.
            }
        }
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 21) % 128;
        if (Storage.ICustomTabsServiceStub % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
    
    /**
     * Clears every key in the file, including the default id, all derived entries and
     * refreshToken, under the instance lock.
     */
    public final void ICustomTabsCallbackStub() {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 115) % 128;
        final int n2 = Storage.ICustomTabsServiceStubProxy % 2;
        this.ICustomTabsCallbackStub.lock();
        try {
            this.CoroutineDebuggingKt.edit().clear().apply();
        }
        finally {
            this.ICustomTabsCallbackStub.unlock();
        }
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 21) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Saves an account and its options as the default; both arguments must be non-null, and
     * checkNotNull throws before anything is written if either is null.
     */
    public final void a(final GoogleSignInAccount googleSignInAccount, final GoogleSignInOptions googleSignInOptions) {
        final int n = 2 % 2;
        Storage.ICustomTabsServiceStub = (Storage.ICustomTabsServiceStubProxy + 11) % 128;
        final int n2 = Storage.ICustomTabsServiceStub % 2;
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        // The value returned by the account's ArtificialStackFrames() is stored as the default id
        // and reused as the suffix of both derived keys, which is how the loaders find them again.
        this.ICustomTabsCallback("defaultGoogleSignInAccount", googleSignInAccount.ArtificialStackFrames());
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        final String artificialStackFrames = googleSignInAccount.ArtificialStackFrames();
        // Each write takes the lock on its own, so the id and the two entries are not updated as
        // one step; a reader in between may find the new id before its entries exist and would get
        // null.
        this.ICustomTabsCallback(ICustomTabsCallbackStub("googleSignInAccount", artificialStackFrames), googleSignInAccount.a());
        // The options are serialized with their CoroutineDebuggingKt() and the account with its
        // a(); the loaders parse these same forms back.
        this.ICustomTabsCallback(ICustomTabsCallbackStub("googleSignInOptions", artificialStackFrames), googleSignInOptions.CoroutineDebuggingKt());
        Storage.ICustomTabsServiceStubProxy = (Storage.ICustomTabsServiceStub + 5) % 128;
        if (Storage.ICustomTabsServiceStubProxy % 2 != 0) {
            throw null;
        }
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in array4[0].
    private static void b(final int n, final int[] array, final byte[] array2, final char[] array3, final Object[] array4) {
        try {
            final int n2 = 2 % 2;
            final ICustomTabsServiceStubProxy larger = new ICustomTabsServiceStubProxy();
            // Starts from the static table; when it is null the mapping loop is skipped and
            // charTable stays null.
            char[] charTable = Storage.a;
            Throwable failure;
            decode: {
                // Each character goes through a reflectively looked-up method; a cached Method is
                // used when the lookup by id returns one, otherwise it is resolved with the given
                // parameters.
                if (charTable != null) {
                    final int length = charTable.length;
                    final char[] array5 = new char[length];
                    for (int i = 0; i < length; ++i) {
                        final char c = charTable[i];
                        final char mapped;
                        try {
                            final Object[] array6 = { (int) c };
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - Drawable.resolveOpacity(0, 0), View.MeasureSpec.getSize(0) + 2200, (char) (View.resolveSize(0, 0) + 55234), 350973864, false, "", new Class[] { Integer.TYPE });
                            }
                            mapped = (Character) ((Method) method).invoke(null, array6);
                        }
                        catch (Throwable t) {
                            failure = t;
                            // Any failure in a reflective step jumps past the decoding to the
                            // cause-unwrapping code below.
                            break decode;
                        }
                        array5[i] = mapped;
                    }
                    charTable = array5;
                }
                // The offset subtracted from each output character is produced by another
                // reflective helper from ICustomTabsCallback_Parcel.
                final int intKey = Storage.ICustomTabsCallback_Parcel;
                final int offset;
                try {
                    final Object[] array6 = { intKey };
                    final Object cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    offset = (Integer) ((Method) (cached == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(40 - (ViewConfiguration.getFadingEdgeLength() >> 16), 118 - TextUtils.getOffsetBefore("", 0), (char) (31111 - MotionEvent.axisFromString("")), -1142432620, false, "", new Class[] { Integer.TYPE })
                            : cached)).invoke(null, array6);
                }
                catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Byte-array branch, taken because the flag is set at class initialization; it
                // fills the output from the last input byte to the first.
                if (Storage.ICustomTabsCallbackStubProxy) {
                    larger.a = array2.length;
                    final char[] array8 = new char[larger.a];
                    larger.ICustomTabsCallback = 0;
                    // The reflective call advances larger.ICustomTabsCallback.
                    while (larger.ICustomTabsCallback < larger.a) {
                        // Each input byte plus n indexes the mapped table, and the offset is
                        // subtracted from the entry found there; the index must fall inside
                        // charTable.
                        array8[larger.ICustomTabsCallback] = (char) (charTable[array2[larger.a - 1 - larger.ICustomTabsCallback] + n] - offset);
                        try {
                            final Object[] array6 = { larger, larger };
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                final int offsetBefore2 = 34 - ExpandableListView.getPackedPositionType(0L);
                                final int indexOf = TextUtils.indexOf("", "", 0, 0) + 1983;
                                final char c2 = (char) (8566 - ImageFormat.getBitsPerPixel(0));
                                final byte b2 = 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offsetBefore2, indexOf, c2, 433909899, false, $$c(b2, b2, (byte) b2), new Class[] { Object.class, Object.class });
                            }
                            ((Method) method).invoke(null, array6);
                        }
                        catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    // The result is returned through array4[0], which the key builder reads as
                    // result[0].
                    array4[0] = new String(array8);
                    return;
                }
                // Char-array branch, used only when the first flag is false; its loop, like the
                // first, relies on a reflective call to advance the index.
                if (Storage.ICustomTabsService) {
                    Storage.$10 = (Storage.$11 + 121) % 128;
                    final int n3 = Storage.$10 % 2;
                    larger.a = array3.length;
                    final char[] array9 = new char[larger.a];
                    larger.ICustomTabsCallback = 0;
                    while (larger.ICustomTabsCallback < larger.a) {
                        Storage.$10 = (Storage.$11 + 113) % 128;
                        if (Storage.$10 % 2 != 0) {
                            array9[larger.ICustomTabsCallback] = (char) (charTable[array3[larger.a >>> larger.ICustomTabsCallback] << n] >>> offset);
                            try {
                                final Object[] array6 = { larger, larger };
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    final int offsetBefore3 = View.combineMeasuredStates(0, 0) + 34;
                                    final int indexOf2 = 1983 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    final long nano = SystemClock.elapsedRealtimeNanos();
                                    final char c3 = (char) ((nano < 0L ? -1 : nano == 0L ? 0 : 1) + 8566);
                                    final byte b4 = 0;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offsetBefore3, indexOf2, c3, 433909899, false, $$c(b4, b4, (byte) b4), new Class[] { Object.class, Object.class });
                                }
                                ((Method) method).invoke(null, array6);
                            }
                            catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        else {
                            array9[larger.ICustomTabsCallback] = (char) (charTable[array3[larger.a - 1 - larger.ICustomTabsCallback] - n] - offset);
                            try {
                                final Object[] array6 = { larger, larger };
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    final int offsetBefore4 = 34 - TextUtils.getOffsetBefore("", 0);
                                    final double n5 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    final int indexOf3 = 1983 - (n5 > 0.0 ? 1 : n5 == 0.0 ? 0 : -1);
                                    final char c4 = (char) (8567 - Color.alpha(0));
                                    final byte b5 = 0;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offsetBefore4, indexOf3, c4, 433909899, false, $$c(b5, b5, (byte) b5), new Class[] { Object.class, Object.class });
                                }
                                ((Method) method).invoke(null, array6);
                            }
                            catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                    }
                    array4[0] = new String(array9);
                    return;
                }
                // Int-array branch: the same reversed lookup, but the index is advanced directly
                // rather than through a reflective call.
                larger.a = array.length;
                final char[] array10 = new char[larger.a];
                larger.ICustomTabsCallback = 0;
                while (larger.ICustomTabsCallback < larger.a) {
                    array10[larger.ICustomTabsCallback] = (char) (charTable[array[larger.a - 1 - larger.ICustomTabsCallback] - n] - offset);
                    larger.ICustomTabsCallback++;
                }
                array4[0] = new String(array10);
                return;
            }
            // Reflection failures are reported by their underlying cause when there is one.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable t) {
            // rethrow itself throws, and its RuntimeException return type only lets this throw
            // statement compile, so the original throwable leaves b unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Sets the decoder's state; it runs from the static initializer, so the table, integer and
     * flags are in place before any key is built.
     */
    static void ICustomTabsServiceStub() {
        Storage.a = new char[] { '\ua119' };
        Storage.ICustomTabsCallback_Parcel = 1089839443;
        Storage.ICustomTabsService = true;
        Storage.ICustomTabsCallbackStubProxy = true;
    }

    // Removes the stored default account together with its account and options entries.
    public final void a() {
        // Passes this as the removal target with a first pair summing to 0; the identity hash code
        // serves only as the third integer.
        CoroutineDebuggingKt(new Object[] { this }, -84536109, 84536109, System.identityHashCode(this));
    }

    public static Storage ArtificialStackFrames(final Context context) {
        // Passes the context with a first pair summing to 1 and the current time truncated to int
        // as the third integer, and casts the returned Object to Storage.
        return (Storage) CoroutineDebuggingKt(new Object[] { context }, -48050197, 48050198, (int) System.currentTimeMillis());
    }

    /**
     * Builds a string from $$a; with b = 0 the length is 1, so the loop stores one byte and
     * returns before it reads from $$a.
     */
    private static String $$c(final byte b, final short n, final short n2) {
        final int length = b * 2 + 1;
        final byte[] encodedData = Storage.$$a;
        int n3 = 3 - n2 * 2;
        int n4 = 104 - n * 3;
        final byte[] array = new byte[length];
        int index;
        if (encodedData == null) {
            index = 0;
            n4 = length + n4;
        }
        else {
            index = 0;
        }
        while (true) {
            array[index] = (byte) n4;
            n3++;
            if (++index == length) {
                // The String(byte[], int) constructor sets the high byte of each char to 0, so
                // each char is the byte value masked to 0..255.
                return new String(array, 0);
            }
            n4 += encodedData[n3];
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The counters are set before ICustomTabsServiceStub runs and before the static lock is
        // created, so class initialization finishes both before any instance method can run.
        Storage.$10 = 0;
        Storage.$11 = 1;
        Storage.ICustomTabsServiceStubProxy = 0;
        Storage.ICustomTabsServiceStub = 1;
        ICustomTabsServiceStub();
        ArtificialStackFrames = new ReentrantLock();
        final int n = Storage.ICustomTabsServiceStubProxy + 19;
        Storage.ICustomTabsServiceStub = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
