package com.kochava.tracker.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.json.internal.JsonType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.tracker.Util;
import com.kochava.tracker.events.internal.JobBuildEvent;
import com.kochava.tracker.events.internal.JobPayloadQueueEvents;
import com.kochava.tracker.events.internal.JobRegisterDefaultEventParameter;
import com.kochava.tracker.log.internal.Logger;
import com.kochava.tracker.modules.internal.EventsControllerApi;
import com.kochava.tracker.modules.internal.Module;

import java.lang.reflect.Method;
import java.util.Map;

import decoder.CipherState;
import decoder.MethodCache;

import org.json.JSONObject;

/**
 * Publicly exposed Events interface for creating events and registering default event parameters.
 */
public final class Events
        extends Module<EventsControllerApi>
        implements EventsApi
{
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 4;
    private static int decodeCounterEven = 0;
    private static int decodeCounterOdd = 1;
    private static char[] cipherTable;
    private static char cipherWidthKey;

    static {
        initCipherTables();
    }

    private static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Events",
            "Events");
    private static final Object instanceLock = new Object();
    private static Events instance = null;

    private Events()
    {
        super(logger);
    }

    /**
     * Gets the singleton Events instance.
     * @return The singleton instance.
     */
    public static EventsApi getInstance()
    {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new Events();
                }
            }
        }
        return instance;
    }

    /**
     * Registers an event parameter to be sent with every event that is queued for sending.
     * <p>
     * To clear it, call the method again with this same key and a null value.
     *
     * @param key   A name for the parameter.
     * @param value A new value for the parameter, or null to delete an existing parameter.
     */
    @Override
    public void registerDefaultNumberParameter(final String key,
                                               final Double value)
    {
        synchronized (lock) {
            final Number sanitizedData = Util.sanitizeDoubleParameter(value,
                    true,
                    logger,
                    "registerDefaultNumberParameter",
                    "value");

            registerDefaultParameterInternal(key, sanitizedData != null ? JsonElement.fromDouble(sanitizedData.doubleValue()) : null);
        }
    }

    /**
     * Registers an event parameter to be sent with every event that is queued for sending.
     * <p>
     * To clear it, call the method again with this same key and a null value.
     *
     * @param key   A name for the parameter.
     * @param value A new value for the parameter, or null to delete an existing parameter.
     */
    @Override
    public void registerDefaultStringParameter(final String key,
                                               final String value)
    {
        synchronized (lock) {
            final String sanitizedData = Util.sanitizeStringParameter(value,
                    256,
                    true,
                    logger,
                    "registerDefaultStringParameter",
                    "value");

            registerDefaultParameterInternal(key, sanitizedData != null ? JsonElement.fromString(sanitizedData) : null);
        }
    }

    /**
     * Registers an event parameter to be sent with every event that is queued for sending.
     * <p>
     * To clear it, call the method again with this same key and a null value.
     *
     * @param key   A name for the parameter.
     * @param value A new value for the parameter, or null to delete an existing parameter.
     */
    @Override
    public void registerDefaultBoolParameter(final String key,
                                             final Boolean value)
    {
        synchronized (lock) {
            final Boolean sanitizedData = Util.sanitizeBoolParameter(value,
                    true,
                    logger,
                    "registerDefaultBoolParameter",
                    "value");

            registerDefaultParameterInternal(key, sanitizedData != null ? JsonElement.fromBoolean(sanitizedData.booleanValue()) : null);
        }
    }

    /**
     * Registers a user identifier as an event parameter to be sent with every event that is queued for sending.
     * This is a convenience method equivalent to calling:
     * <p>
     * registerDefaultStringParameter("user_id", userId);
     *
     * @param userId User identifier value to register. Null value will delete an existing User ID.
     */
    @Override
    public void registerDefaultUserId(final String userId)
    {
        synchronized (lock) {
            registerDefaultStringParameter("user_id", userId);
        }
    }

    // !! Default Parameters Core

    private void registerDefaultParameterInternal(final String key,
                                                  final JsonElementApi data)
    {
        final Object[] decoded = new Object[1];
        decryptString(4 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (byte) (Color.green(0) + 116),
                new char[]{},
                decoded);
        final String sanitizedKey = Util.sanitizeStringParameter(key,
                256,
                false,
                logger,
                "registerDefaultParameter",
                ((String) decoded[0]).intern());

        Logger.infoDiagnostic(logger, "Host called API: Register Default Event Parameter " + (data != null ? "setting " : "clearing ") + sanitizedKey);

        if (sanitizedKey == null) {
            return;
        }

        queueJob(JobRegisterDefaultEventParameter.build(sanitizedKey, data));
    }

    // !! Base Events

    /**
     * Sends an event with a detailed set of information.
     *
     * @param event The event to send.
     */
    @Override
    public void sendWithEvent(final EventApi event)
    {
        synchronized (lock) {
            Logger.infoDiagnostic(logger, "Host called API: Send Event");

            if (event == null) {
                Logger.warnInvalidParameter(logger, "sendWithEvent", "event", null);
                return;
            }

            if (event.getEventName().isEmpty()) {
                final Object[] decoded = new Object[1];
                decryptString(9 - TextUtils.getOffsetBefore("", 0),
                        (byte) (Color.green(0) + 108),
                        new char[]{},
                        decoded);
                Logger.warnInvalidParameter(logger, "sendWithEvent", ((String) decoded[0]).intern(), null);
                return;
            }

            queueJob(JobBuildEvent.build(JsonObject.buildWithJSONObject(event.getData())));
        }
    }

    /**
     * Sends an event with the minimal required information using the string name.
     *
     * @param eventName Event name to send.
     */
    @Override
    public void send(final String eventName)
    {
        synchronized (lock) {
            sendEventInternal(eventName, null);
        }
    }

    /**
     * Sends an event with a string parameter.
     *
     * @param eventName  Event name to send.
     * @param dictionary Data that will be added as parameter values to the event. A single provided String is used directly.
     */
    @Override
    public void sendWithString(final String eventName,
                               final String dictionary)
    {
        synchronized (lock) {
            // Check if dictionary is a json, or else send it as a plain string
            final JsonObjectApi json = ObjectUtil.optJsonObject(dictionary);
            if (json != null && json.length() > 0) {
                sendEventInternal(eventName, json.toJsonElement());
            } else if (!TextUtil.isNullOrBlank(dictionary) && json == null) {
                sendEventInternal(eventName, JsonElement.fromString(dictionary));
            } else {
                sendEventInternal(eventName, null);
            }
        }
    }

    /**
     * Sends an event with a dictionary for a parameter.
     *
     * @param eventName  Event name to send.
     * @param dictionary Data that will be added as parameter values to the event.
     */
    @Override
    public void sendWithDictionary(final String eventName,
                                   final Bundle dictionary)
    {
        synchronized (lock) {
            final JsonObjectApi json = ObjectUtil.optJsonObject(dictionary);
            if (json != null && json.length() > 0) {
                sendEventInternal(eventName, json.toJsonElement());
            } else {
                sendEventInternal(eventName, null);
            }
        }
    }

    /**
     * Sends an event with a dictionary for a parameter.
     *
     * @param eventName  Event name to send.
     * @param dictionary Data that will be added as parameter values to the event.
     */
    @Override
    public void sendWithDictionary(final String eventName,
                                   final Map<String, Object> dictionary)
    {
        synchronized (lock) {
            final JsonObjectApi json = ObjectUtil.optJsonObject(dictionary);
            if (json != null && json.length() > 0) {
                sendEventInternal(eventName, json.toJsonElement());
            } else {
                sendEventInternal(eventName, null);
            }
        }
    }

    /**
     * Sends an event with a dictionary for a parameter.
     *
     * @param eventName  Event name to send.
     * @param dictionary Data that will be added as parameter values to the event.
     */
    @Override
    public void sendWithDictionary(final String eventName,
                                   final JSONObject dictionary)
    {
        synchronized (lock) {
            final JsonObjectApi json = ObjectUtil.optJsonObject(dictionary);
            if (json != null && json.length() > 0) {
                sendEventInternal(eventName, json.toJsonElement());
            } else {
                sendEventInternal(eventName, null);
            }
        }
    }

    // !! Base Events Code |

    private void sendEventInternal(final String eventName,
                                   final JsonElementApi data)
    {
        final Object[] decodedName = new Object[1];
        decryptString(10 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                (byte) (Long.signum(android.os.Process.getElapsedCpuTime()) + 107),
                new char[]{},
                decodedName);
        final String sanitizedEventName = Util.sanitizeStringParameter(eventName, 256, false, logger, "send", ((String) decodedName[0]).intern());

        Logger.infoDiagnostic(logger, "Host called API: Send Event");

        if (sanitizedEventName == null) {
            return;
        }

        final JsonObjectApi eventJson = JsonObject.build();
        final Object[] decodedKey = new Object[1];
        decryptString(9 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (30 - Drawable.resolveOpacity(0, 0)),
                new char[]{},
                decodedKey);
        eventJson.setString(((String) decodedKey[0]).intern(), sanitizedEventName);

        // If the data passed in is a string or a json object, then add it to our parent object
        // under the key "event_data"
        if (data != null && (data.getType() == JsonType.String || data.getType() == JsonType.JsonObject)) {
            eventJson.setJsonElement("event_data", data);
        }

        queueJob(JobBuildEvent.build(eventJson));
    }

    // !! Module

    /**
     * {@inheritDoc}
     */
    @Override
    public void startModule(final Context context)
    {
        queueJob(JobPayloadQueueEvents.build());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownModule() {}

    // !! String decoding

    /**
     * Decodes an obfuscated string of the given length into out[0]. Character pairs are
     * substituted through a table and every resulting character is then masked.
     */
    private static void decryptString(final int length,
                                      final byte key,
                                      final char[] data,
                                      final Object[] out)
    {
        final CipherState state = new CipherState();
        char[] table = cipherTable;
        if (table != null) {
            decodeCounterEven = (decodeCounterOdd + 71) % 128;
            final int tableLength = table.length;
            final char[] decodedTable = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                final char decodedChar;
                try {
                    final Object[] arguments = {(int) table[i]};
                    Object method = MethodCache.lookup(-1302920988);
                    if (method == null) {
                        final int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 41;
                        final int second = 1218 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        final char third = (char) Color.red(0);
                        final byte nameStart = (byte) nameSeed;
                        final byte nameEnd = (byte) (nameStart - 4);
                        method = MethodCache.load(first, second, third, 1453215924, false,
                                buildName(nameStart, nameEnd, nameEnd), new Class[]{int.class});
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    final Throwable cause = thrown.getCause();
                    throw rethrow(cause != null ? cause : thrown);
                }
                decodedTable[i] = decodedChar;
            }
            table = decodedTable;
        }

        final char tableWidth;
        try {
            final Object[] arguments = {(int) cipherWidthKey};
            Object method = MethodCache.lookup(-1302920988);
            if (method == null) {
                final int first = 40 - TextUtils.lastIndexOf("", '0', 0, 0);
                final int second = 1218 - (ViewConfiguration.getTapTimeout() >> 16);
                final char third = (char) (-1 - TextUtils.indexOf("", '0'));
                final byte nameStart = (byte) nameSeed;
                final byte nameEnd = (byte) (nameStart - 4);
                method = MethodCache.load(first, second, third, 1453215924, false,
                        buildName(nameStart, nameEnd, nameEnd), new Class[]{int.class});
            }
            tableWidth = (Character) ((Method) method).invoke(null, arguments);
        } catch (Throwable thrown) {
            final Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }

        final char[] result = new char[length];
        final int pairLength;
        // An odd trailing character is only shifted by the key
        if (length % 2 != 0) {
            final int step = decodeCounterEven + 87;
            decodeCounterOdd = step % 128;
            if (step % 2 == 0) {
                pairLength = length + 89;
                result[pairLength] = (char) (data[pairLength] * key);
            } else {
                pairLength = length - 1;
                result[pairLength] = (char) (data[pairLength] - key);
            }
        } else {
            pairLength = length;
        }

        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.first = data[state.index];
                state.second = data[state.index + 1];
                if (state.first == state.second) {
                    result[state.index] = (char) (state.first - key);
                    result[state.index + 1] = (char) (state.second - key);
                    decodeCounterOdd = (decodeCounterEven + 21) % 128;
                } else {
                    final int column;
                    try {
                        final Object[] arguments = {state, state, (int) tableWidth, state, state,
                                (int) tableWidth, state, state, (int) tableWidth, state, state,
                                (int) tableWidth, state};
                        Object method = MethodCache.lookup(655524774);
                        if (method == null) {
                            final int first = 23 - TextUtils.indexOf("", "");
                            final int second = 1926 - (android.os.Process.myTid() >> 22);
                            final char third = (char) (4345 - ExpandableListView.getPackedPositionType(0L));
                            final byte nameStart = (byte) (nameSeed - 3);
                            final byte nameEnd = (byte) (nameStart - 1);
                            method = MethodCache.load(first, second, third, -1009003530, false,
                                    buildName(nameStart, nameEnd, nameEnd),
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                        }
                        column = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        final Throwable cause = thrown.getCause();
                        throw rethrow(cause != null ? cause : thrown);
                    }

                    if (column == state.secondColumn) {
                        // Both characters share a column
                        final int firstIndex;
                        try {
                            final Object[] arguments = {state, state, (int) tableWidth, (int) tableWidth,
                                    state, state, (int) tableWidth, (int) tableWidth, state,
                                    (int) tableWidth, state};
                            Object method = MethodCache.lookup(41266691);
                            if (method == null) {
                                final float maxVolume = AudioTrack.getMaxVolume();
                                final int first = 69 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                final int second = 1150 - Gravity.getAbsoluteGravity(0, 0);
                                final char third = (char) (Color.argb(0, 0, 0, 0) + 41096);
                                final byte nameStart = (byte) (nameSeed - 4);
                                method = MethodCache.load(first, second, third, -423821741, false,
                                        buildName(nameStart, nameStart, nameStart),
                                        new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            final Throwable cause = thrown.getCause();
                            throw rethrow(cause != null ? cause : thrown);
                        }
                        final int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                        decodeCounterEven = (decodeCounterOdd + 115) % 128;
                    } else if (state.firstRow == state.secondRow) {
                        // Both characters share a row
                        decodeCounterEven = (decodeCounterOdd + 7) % 128;
                        state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                        state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;
                        final int firstIndex = state.firstRow * tableWidth + state.firstColumn;
                        final int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else {
                        // Opposite corners of the rectangle
                        final int firstIndex = state.firstRow * tableWidth + state.secondColumn;
                        final int secondIndex = state.secondRow * tableWidth + state.firstColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    }
                }
                state.index += 2;
            }
        }

        for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    static void initCipherTables()
    {
        cipherTable = new char[]{};
        cipherWidthKey = '\ucfc9';
    }

    /**
     * Builds the name of a reflectively loaded method from the name bytes.
     */
    private static String buildName(final short start,
                                    final short lengthSeed,
                                    final byte offsetSeed)
    {
        int position = 4 - offsetSeed * 4;
        final int length = 1 - lengthSeed * 4;
        int value = 121 - start * 2;
        final byte[] source = nameBytes;
        final byte[] name = new byte[length];
        int count = 0;
        if (source == null) {
            value = position - value;
            position++;
        }
        while (true) {
            final int next = count + 1;
            name[count] = (byte) value;
            if (next == length) {
                return new String(name, 0);
            }
            value += -source[position];
            position++;
            count = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
