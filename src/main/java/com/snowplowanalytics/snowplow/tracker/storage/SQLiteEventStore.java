/*
 * Buffers tracker payloads in a SQLite "events" table so they can be read back as EmitterEvent
 * batches and later deleted by id. The constructor schedules opening the database on the Executor.
 * Until the database reports open, new payloads wait in an in-memory list, and the count method
 * reports that list's size. The add, count and fetch methods flush that list into the table before
 * their own work once the database is ready. The open check and the insert both run through the
 * static dispatch method, which picks one by the arithmetic of its selector arguments.
 */
package com.snowplowanalytics.snowplow.tracker.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.snowplowanalytics.snowplow.tracker.Executor;
import com.snowplowanalytics.snowplow.tracker.emitter.EmitterEvent;
import com.snowplowanalytics.snowplow.tracker.payload.Payload;
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload;
import com.snowplowanalytics.snowplow.tracker.utils.Logger;
import com.snowplowanalytics.snowplow.tracker.utils.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

/**
 * Implementation of EventStore that uses SQLite.
 * <p>
 * Stores events in a SQLite database from which
 * they can be extracted.
 */
public class SQLiteEventStore implements EventStore {

    private static final String TAG = "SQLiteEventStore";

    // Bytes read by decodeName to build reflective method names
    private static final byte[] ENCODED_DATA;

    // Key material mixed into every decrypted character
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Set only inside the executor task, so it is null until that task has run; openDatabase needs
     * it.
     */
    private EventStoreHelper eventStoreHelper;
    /**
     * Null until openDatabase runs; isReady treats a null or closed database as not ready, which
     * routes work to the pending list.
     */
    private SQLiteDatabase database;
    /**
     * Stays -1 until an insert runs; insertPayload returns this field even when the store is not
     * ready, so callers may see the previous row's id again.
     */
    private long lastInsertId = -1;

    // Events received while the database is not open yet
    private final List<Payload> pendingPayloads = new ArrayList<>();

    /**
     * Initialises the internal EventStoreHelper which manages the SQLiteDatabase
     *
     * @param context Application context.
     */
    public SQLiteEventStore(final Context context) {
        // The sign (-1, 0 or 1) of this conversion becomes the delta argument of decryptChars.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int sign = convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char[] encodedIdColumn = {'\u5d77', '\uf5bf'};
        char seed = (char) (51516 - KeyEvent.getDeadChar(0, 0));
        char[] keyInit = {};
        char[] stateInit = {};
        Object[] objArr = new Object[1];
        // decryptChars writes its decoded string into objArr[0]; interned, it becomes the first
        // column name, read by queryEvents as the row id.
        decryptChars(sign, encodedIdColumn, seed, keyInit, stateInit, objArr);
        columns = new String[]{((String) objArr[0]).intern(), "eventData", "dateCreated"};

        // The database is opened on the executor; until then events are queued.
        Executor.CoroutineDebuggingKt(() -> {
            eventStoreHelper = EventStoreHelper.ArtificialStackFrames(context);
            // Must follow the helper assignment above, because openDatabase asks the helper for a
            // writable database.
            openDatabase();
            Logger.a(TAG, "DB Path: %s", database.getPath());
            return null;
        });
    }

    // --------------------------
    // EVENTSTORE IMPLEMENTATIONS
    // --------------------------

    @Override
    public final void ICustomTabsCallback(Payload payload) {
        // While not ready, the payload is only queued under the instance lock; it reaches the
        // table on the next ready call that flushes.
        if (!isReady()) {
            synchronized (this) {
                pendingPayloads.add(payload);
            }
        } else {
            // Flushing first keeps arrival order, so queued events are inserted, and get row ids,
            // before this one.
            flushPending();
            insertEvent(payload);
        }
    }

    @Override
    public final long ArtificialStackFrames() {
        // Before the database is open, the count is the number of queued payloads rather than a
        // table count.
        if (!isReady()) {
            return pendingPayloads.size();
        }
        flushPending();

        // Once ready and flushed, the count is the row count of the table, which now includes the
        // former queue.
        return DatabaseUtils.queryNumEntries(database, "events");
    }

    @Override
    public final List<EmitterEvent> ArtificialStackFrames(int queryLimit) {
        // Not ready means no batch at all, even if payloads are queued in memory.
        if (!isReady()) {
            return Collections.emptyList();
        }

        flushPending();

        List<EmitterEvent> emitterEvents = new ArrayList<EmitterEvent>();
        List<Map<String, Object>> events = fetchEvents(queryLimit);
        for (Map<String, Object> event : events) {
            TrackerPayload eventPayload = new TrackerPayload();
            // The "eventData" value is the map produced from the stored blob in queryEvents.
            eventPayload.CoroutineDebuggingKt((Map) event.get("eventData"));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int sign = convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            char[] encodedIdColumn = {'\u5d77', '\uf5bf'};
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 51515);
            char[] keyInit = {};
            char[] stateInit = {};
            Object[] objArr = new Object[1];
            decryptChars(sign, encodedIdColumn, seed, keyInit, stateInit, objArr);
            // The key decoded here must equal the one queryEvents used with put; otherwise every
            // lookup is null and each event is only logged.
            Long kEventId = (Long) event.get(((String) objArr[0]).intern());
            if (kEventId != null) {
                long eventId = kEventId;
                emitterEvents.add(new EmitterEvent(eventPayload, eventId));
            } else {
                // An event without an id is dropped from the batch, since it could never be
                // deleted by id later.
                Logger.ArtificialStackFrames(TAG, "Unable to get ID of an event extracted from the database.");
            }
        }
        return emitterEvents;
    }

    @Override
    public final boolean CoroutineDebuggingKt(List<Long> ids) {
        // An empty id list returns false without touching the database.
        if (ids.size() == 0) {
            return false;
        }
        // Stays -1 if the database is not ready, so any non-empty request then returns false.
        int removed = -1;
        if (isReady()) {
            String whereArgs = "" + Util.ArtificialStackFrames(ids) + ")";
            removed = SQLiteInstrumentation.delete(database, "events", whereArgs, null);
        }
        Logger.a(TAG, "Removed events from database: %s", Integer.valueOf(removed));
        // True only when every requested id deleted a row; for example, 3 ids with 2 rows removed
        // returns false.
        return (removed == ids.size());
    }

    // -----------------------
    // VALIDATION AND CREATION
    // -----------------------

    /**
     * Inserts the events that were queued while the database was not ready.
     */
    private void flushPending() {
        // Flushes only when open and something is queued; the lock keeps concurrent add calls from
        // changing the list while it is inserted.
        if (isReady() && pendingPayloads.size() > 0) {
            synchronized (this) {
                for (Payload payload : pendingPayloads) {
                    insertEvent(payload);
                }
                // Cleared only after all queued payloads are inserted, inside the same lock.
                pendingPayloads.clear();
            }
        }
    }

    /**
     * @return if the database is open and ready for use.
     */
    private boolean isReady() {
        // The selector in dispatch reduces to i + i2; here 103570690 + (-103570689) = 1, which
        // picks isDatabaseOpen.
        return (Boolean) dispatch(new Object[]{this}, 103570690, -103570689, System.identityHashCode(this));
    }

    /**
     * Inserts an Event.
     *
     * @param payload a completed Event for insertion
     * @return the last inserted row id
     */
    private long insertEvent(Payload payload) {
        // Here -866549459 + 866549459 = 0, so the selector is not 1 and dispatch runs
        // insertPayload.
        return (Long) dispatch(new Object[]{this, payload}, -866549459, 866549459, System.identityHashCode(this));
    }

    // --------------------
    // DATABASE OPERATIONS
    // --------------------

    /**
     * The table column names.
     */
    private final String[] columns;

    private List<Map<String, Object>> fetchEvents(int queryLimit) {
        // Passed as the orderBy argument, so rows come largest id first and the appended LIMIT
        // caps the batch; queryLimit 50 yields at most 50 rows.
        return queryEvents("id DESC LIMIT " + Integer.toString(queryLimit));
    }

    private List<Map<String, Object>> queryEvents(String query) {
        List<Map<String, Object>> retrievedValues = new ArrayList<Map<String, Object>>();

        if (isReady()) {
            Cursor cursor = null;
            try {
                // The cursor columns follow the order of the columns array, which the getLong(0),
                // getBlob(1) and getString(2) reads below rely on.
                cursor = SQLiteInstrumentation.query(database, "events", columns, null, null, null, null, query);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    Map<String, Object> event = new HashMap<String, Object>();
                    int alpha = Color.alpha(0);
                    char[] encodedIdColumn = {'\u5d77', '\uf5bf'};
                    char seed = (char) (51516 - TextUtils.getOffsetBefore("", 0));
                    char[] keyInit = {};
                    char[] stateInit = {};
                    Object[] objArr = new Object[1];
                    decryptChars(alpha, encodedIdColumn, seed, keyInit, stateInit, objArr);
                    event.put(((String) objArr[0]).intern(), cursor.getLong(0));
                    // The stored blob is turned back into a map by Util.a; fetch later passes that
                    // map to TrackerPayload.
                    event.put("eventData", Util.a(cursor.getBlob(1)));
                    event.put("dateCreated", cursor.getString(2));
                    // Advancing before the add is harmless, since the map was already filled from
                    // the current row.
                    cursor.moveToNext();
                    retrievedValues.add(event);
                }
            } finally {
                // The finally block closes the cursor even when a read throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return retrievedValues;
    }

    /**
     * Opens the database file for future manipulation.
     */
    private void openDatabase() {
        // Opens only when not already open, so repeated calls keep the existing handle;
        // write-ahead logging is then turned on for it.
        if (!isReady()) {
            database = eventStoreHelper.getWritableDatabase();
            database.enableWriteAheadLogging();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Produces one output char per element of arr1, with parcel.CoroutineDebuggingKt as the loop
     * index. Working copies of local and arr2 are mixed through four reflectively fetched methods,
     * and the result string is stored in args[0].
     */
    private static void decryptChars(int delta, char[] arr1, char startIndex, char[] arr2, char[] local, Object[] args) {
        try {
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            char[] buffer = new char[local.length];
            char[] subBuffer = new char[arr2.length];
            System.arraycopy(local, 0, buffer, 0, local.length);
            System.arraycopy(arr2, 0, subBuffer, 0, arr2.length);
            buffer[0] = (char) (buffer[0] ^ startIndex);
            subBuffer[2] = (char) (subBuffer[2] + (char) delta);
            char[] output = new char[arr1.length];
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < arr1.length) {
                try {
                    Object firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    // A null from the single-argument lookup means the method is not yet cached,
                    // so it is fetched with the full descriptor.
                    if (firstMethod == null) {
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.red(0) + 2247,
                                (char) (59292 - ImageFormat.getBitsPerPixel(0)), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, new Object[]{parcel});

                    Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (secondMethod == null) {
                        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                        int pressedDuration = (ViewConfiguration.getPressedStateDuration() >> 16) + 597;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char mark = (char) (54781 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)));
                        byte base = (byte) 0;
                        byte offset = (byte) (base - 1);
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(scrollBarSize, pressedDuration, mark,
                                2052617870, false, decodeName(base, offset, (byte) (offset + 1)),
                                new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{parcel});

                    // The word fed to the third method comes from the four-slot buffer, indexed by
                    // position modulo 4, times 32718.
                    int bufferWord = buffer[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char keyChar = subBuffer[firstIndex];
                    Object thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (thirdMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int first = 20 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int second = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 802;
                        char mark = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte base = (byte) (ENCODED_DATA[2] - 1);
                        byte offset = (byte) -base;
                        thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, -1676170234, false,
                                decodeName(base, offset, (byte) (offset + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) thirdMethod).invoke(null, new Object[]{parcel, bufferWord, (int) keyChar});

                    int mixWord = buffer[secondIndex] * 32718;
                    char mixChar = subBuffer[firstIndex];
                    Object fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (fourthMethod == null) {
                        int first = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int second = 1258 - TextUtils.indexOf("", '0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char mark = (char) (16856
                                - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
                        byte base = ENCODED_DATA[2];
                        byte offset = (byte) (base - 3);
                        fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, 1857473474, false,
                                decodeName(base, offset, (byte) (offset + 1)),
                                new Class[]{int.class, int.class});
                    }
                    char mixed = (Character) ((Method) fourthMethod).invoke(null, new Object[]{mixWord, (int) mixChar});

                    // The mixed char and the parcel's current value update the slots at
                    // secondIndex that later iterations read.
                    subBuffer[secondIndex] = mixed;
                    buffer[secondIndex] = parcel.ArtificialStackFrames;
                    int i2 = parcel.CoroutineDebuggingKt;
                    // Each output char XORs the updated buffer slot, the input char and three
                    // terms derived from the static key fields.
                    output[i2] = (char) (int) (buffer[secondIndex] ^ arr1[parcel.CoroutineDebuggingKt]
                            ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                } catch (Throwable th) {
                    // Reflective calls wrap failures; rethrowing the cause surfaces the invoked
                    // method's own exception.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            args[0] = new String(output);
        } catch (Throwable th) {
            // Any failure escapes through rethrow, so callers never see a checked exception from
            // here.
            throw rethrow(th);
        }
    }

    static {
        ENCODED_DATA = new byte[]{};
        xorKeyLong = -678024665518836339L;
        xorKeyInt = -412632416;
        xorKeyChar = '\ubaa0';
    }

    /**
     * Runs the open check or the insert, chosen by the mixed arithmetic of the selector arguments;
     * the open check is used when it evaluates to 1.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int notI2 = ~i2;
        int notI3 = ~i3;
        // Checked bit by bit, this expression equals i + i2 for every i3, so i3 never affects the
        // choice.
        int selector = i * -183 + i2 * 185 + (i2 | notI) * -368 + (i | notI2 | notI3) * 184
                + (~(i | i2) | (~(notI3 | i) | ~(notI | notI2))) * 184;
        // Any sum other than 1 runs the insert, so only an exact 1 runs the open check.
        return selector != 1 ? insertPayload(objArr) : isDatabaseOpen(objArr);
    }

    private static String decodeName(short base, short offset, int count) {
        byte[] data = ENCODED_DATA;
        // The first output byte is base + 67; each later byte lowers the running value by the next
        // byte of data.
        int value = base + 67;
        // The length is 1 - 3 * count, so a count of 0 gives a one-char name.
        int length = 1 - count * 3;
        // Because position is incremented before each read, the first byte read is at offset + 5.
        int position = offset + 4;
        byte[] out = new byte[length];
        int index = 0;
        if (data == null) {
            value = position + -length;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            position++;
            if (next == length) {
                // The two-argument String constructor maps each byte to a char whose high byte is
                // 0.
                return new String(out, 0);
            }
            byte b = data[position];
            index = next;
            value += -b;
        }
    }

    private static Object insertPayload(Object[] objArr) {
        SQLiteEventStore store = (SQLiteEventStore) objArr[0];
        Payload payload = (Payload) objArr[1];
        // Only the serialised eventData column is written, and only when the database is open.
        if (store.isReady()) {
            byte[] payloadBytes = Util.ICustomTabsCallbackStub(payload.ICustomTabsCallback());
            ContentValues contentValues = new ContentValues(2);
            contentValues.put("eventData", payloadBytes);
            // The new row id is kept in the field, which the log line and return value both use.
            store.lastInsertId = SQLiteInstrumentation.insert(store.database, "events", null, contentValues);
        }
        Logger.a(TAG, "Added event to database: %s", Long.valueOf(store.lastInsertId));
        return Long.valueOf(store.lastInsertId);
    }

    private static Object isDatabaseOpen(Object[] objArr) {
        SQLiteEventStore store = (SQLiteEventStore) objArr[0];
        // Ready means the field is non-null and the handle still reports open.
        return (store.database == null || !store.database.isOpen()) ? Boolean.FALSE : Boolean.TRUE;
    }
}
