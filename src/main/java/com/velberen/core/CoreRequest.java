package com.velberen.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.core.api.APILifecycle;
import com.velberen.core.api.APIMappedRequest;
import com.velberen.core.api.APIRequest;
import com.velberen.core.api.APIRequestPriority;
import com.velberen.core.api.APITimeUnit;
import com.velberen.core.api.APITransport;
import com.velberen.core.api.net.APINetRequest;
import com.velberen.core.api.net.APINetRequestType;
import com.velberen.core.networking.BuildConfig;
import com.velberen.core.utils.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URI;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Main holder for network request information.
 */
public abstract class CoreRequest implements APINetRequest, Cloneable {
    private static final String TAG = "CoreRequest";
    private static int keyBase;
    private static int keyMask;
    private static int keyOffset;
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static final byte[] decodeTable = new byte[]{};
    private static final int decodeOffset = 44;
    private static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * The request types allowed by default.
     */
    private static final APINetRequestType[] ALLOWED_TYPES = new APINetRequestType[]{APINetRequestType.GET};
    /**
     * Object for synchronizing on.
     */
    private static final Object lock = new Object();

    static {
        initKeys();
    }

    private String cachedString;
    private int sequence;
    /**
     * The set of pending parameter keys.
     */
    private Set<String> pendingKeys;
    /**
     * The keys that are filtered out of the parameters by {@link #getFilteredParams()}.
     */
    private Set<String> ignoredKeys;
    /**
     * The internal headers for this request.
     */
    private final Map<String, String> headers;
    /**
     * The UUID for this request.
     */
    private final String uuid;
    /**
     * The transport name key.
     */
    private String transportKey;
    /**
     * The priority of this request, used for ordering.
     */
    private APIRequestPriority priority;
    /**
     * The request/method type for this request.
     */
    private APINetRequestType type;
    /**
     * The lifecycle that this request is currently attached to.
     */
    private WeakReference<APILifecycle> lifecycleRef;
    /**
     * The cached/locked version of the lifecycle that this request is currently attached to.
     */
    private APILifecycle lifecycle;
    /**
     * Whether this request is currently paused.
     */
    private boolean paused;
    /**
     * Whether this request is cache-able.
     */
    private boolean cacheable;
    /**
     * The {@link APITimeUnit} timeout value for this request.
     */
    private APITimeUnit timeout;
    /**
     * The internal {@link Map} of parameters for this request.
     */
    private Map<String, String> params;
    /**
     * The extra details for this request.
     */
    private Map<String, String> extras;
    private CoreAsyncTask asyncTask;
    private Boolean frozen;
    private APITransport transport;
    private Boolean enabled;

    /**
     * Routes to one of the static helpers below.
     */
    public static Object dispatch(Object[] args, int opcode, int randomKey, int scrambleKey) {
        int notScramble = ~scrambleKey;
        int notOpcode = ~opcode;
        int selector = opcode * 522 + randomKey * -520 + (~(notScramble | randomKey) | opcode) * -1042 + (randomKey | scrambleKey) * 521
                + (~(opcode | notScramble | randomKey) | (~(scrambleKey | notOpcode) | ~(~randomKey | notOpcode))) * 521;
        return selector != 1
                ? selector != 2 ? selector != 3 ? selector != 4 ? syncLifecycle(args) : cloneRequest(args) : getConfigTransport(args)
                : applyType(args) : getCachedString(args);
    }

    /**
     * Constructor for a new request.
     */
    public CoreRequest() {
        pendingKeys = new HashSet<>();
        ignoredKeys = new HashSet<>();
        headers = new HashMap<>();
        uuid = UUID.randomUUID().toString();
        transportKey = null;
        priority = APIRequestPriority.MEDIUM;
        type = APINetRequestType.GET;
        lifecycleRef = null;
        lifecycle = null;
        paused = false;
        cacheable = true;
        timeout = new APITimeUnit(TimeUnit.SECONDS);
        params = new HashMap<String, String>();
        extras = new HashMap<String, String>();
        asyncTask = null;
        frozen = false;
        transport = null;
        enabled = true;
    }

    /**
     * Returns a deep copy of the {@link CoreRequest}.
     *
     * @return A deep copy of the {@link CoreRequest}.
     * @throws CloneNotSupportedException
     */
    public final CoreRequest copy() throws CloneNotSupportedException {
        return (CoreRequest) dispatch(new Object[]{this}, -1182360596, 1182360600, System.identityHashCode(this));
    }

    /**
     * Make a clone of this {@link com.velberen.core.api.APIRequest}.
     *
     * @return A clone of the {@link com.velberen.core.api.APIRequest}.
     * @throws CloneNotSupportedException
     * @see Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (CoreRequest) dispatch(new Object[]{this}, -1182360596, 1182360600, System.identityHashCode(this));
    }

    /**
     * Constructor for a {@link com.velberen.core.api.APIRequest} which needs a clone of another item.
     *
     * @param rq The {@link com.velberen.core.api.APIRequest} that should be mimicked.
     */
    protected CoreRequest(CoreRequest rq) {
        this();
        try {
            setType(rq.getType());
        } catch (InvalidParameterException e) {
            Log.e();
            type = rq.getType();
        }
        readLifecycleLocked(rq.getFilteredParams());
        clearLifecycle();
        setExtras(rq.extras);
    }

    /**
     * Sets the extras data for this request.
     *
     * @param extras The {@link Map} of extra data to set.
     */
    private void setExtras(Map<String, String> extras) {
        if (extras == null) return;
        this.extras.clear();
        this.extras.putAll(extras);
    }

    @Override
    public int compareTo(Object another) {
        return compareRequest((APIRequest<?>) another);
    }

    /**
     * Replaces the parameters with the given {@link Map}, resets the cached hash and copies the parameters into the extras.
     *
     * @param map The {@link Map} of parameters to use.
     * @see #params
     */
    private void readLifecycleLocked(Map<String, String> map) {
        if (map == null)
            return;

        synchronized (lock) {
            cachedHash = 0;
            params.clear();
            params.putAll(map);
        }
        setExtras(params);
    }

    /**
     * The cached hash code; 0 until computed.
     */
    private int cachedHash;

    /**
     * Clears the lifecycle references.
     */
    private void clearLifecycle() {
        synchronized (this) {
            lifecycleRef = null;
            lifecycle = null;
        }
    }

    /**
     * Returns whether this request is frozen.
     *
     * @return {@code true} if this request is frozen, {@code false} otherwise.
     * @see #frozen
     */
    @Override
    public final boolean isFrozen() {
        return frozen;
    }

    /**
     * Returns the allowed {@link APINetRequestType}s for this request; only GET by default.
     *
     * @return The allowed {@link APINetRequestType}s for this request.
     * @see #setTypeChecked(APINetRequestType, java.util.List, String)
     */
    protected APINetRequestType[] getAllowedTypes() {
        return ALLOWED_TYPES;
    }

    /**
     * Returns the {@link APINetRequestType} for this object.
     *
     * @return The {@link APINetRequestType} for this object.
     * @see #getTypeName()
     * @see #getAllowedTypes()
     */
    @Override
    public final APINetRequestType getType() {
        return type;
    }

    @Override
    public final String getTypeName() {
        return getType().toString();
    }

    /**
     * Returns the relevant {@link APIRequestPriority} for scheduling this {@link APINetRequest}.
     *
     * @return The relevant {@link APIRequestPriority} for scheduling this {@link APINetRequest}.
     */
    @Override
    public final APIRequestPriority getPriority() {
        return priority;
    }

    @Override
    public final int getSequence() {
        return sequence;
    }

    /**
     * Returns the name of this request. Null here; subclasses supply it.
     *
     * @return The name of this request.
     */
    @Override
    public String getName() {
        checkPendingEmpty();
        return null;
    }


    /**
     * Compare two requests based on priority and sequence.
     *
     * @param another the other request.
     * @return <code>0</code> if both are ordered the same, less than <code>0</code>
     * if this request comes before <code>another</code>,
     * and greater than <code>0</code> if it comes after <code>another</code>.
     * @throws NullPointerException in case {@code another} is <code>null</code>.
     * @see Comparable#compareTo(Object)
     */

    public final int compareRequest(APIRequest<?> another) {

        int my = 0;


        // Requests without a priority are ordered last
        if (getPriority() == null && another.getPriority() != null)
            my = 1;
        else if (another.getPriority() == null)
            my = -1;
        else
            my = getPriority().compareTo(another.getPriority());


        if (my == 0)
            return ((Integer) getSequence()).compareTo(another.getSequence());


        return my;
    }

    /**
     * Inspects the pending and ignored key sets while holding the pending set's lock.
     *
     * @see #params
     */
    private void checkPendingEmpty() {
        synchronized (pendingKeys) {
            if (!pendingKeys.isEmpty() || !ignoredKeys.isEmpty()) {
                return;
            }
        }
    }

    /**
     * Returns a {@link Map} of parameters to represent the body of the request with filters applied.
     *
     * @return A {@link Map} of parameters to represent the body of the request with filters applied.
     */
    private Map<String, String> getFilteredParams() {
        checkPendingEmpty();

        final Map<String, String> newMap = new HashMap<String, String>(params);
        newMap.keySet().removeAll(ignoredKeys);
        return newMap;
    }

    /**
     * Returns the {@link Map} of headers to represent the header of the request.
     *
     * @return A {@link Map} of headers to represent the header of the request.
     */
    @Override
    public final Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    /**
     * Adds a key/value pair to the internal {@link Map} of headers.
     *
     * @param key   The key to be associated with the value.
     * @param value The value to be associated with the key.
     */
    public final void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Returns the byte[] representation of this request's body. Either a direct mapping, or the results of the internal {@link Map} of parameters.
     *
     * @return The byte[] representation of this request's body. Either a direct mapping, or the results of the internal {@link Map} of parameters.
     */
    @Override
    public final byte[] getBody() {
        // BUILD RETURN VALUE
        byte[] bytes = EMPTY_BYTES;
        Set<Map.Entry<String, String>> items = getFilteredParams().entrySet();

        // ONLY BUILD OUT IF NON-EMPTY
        if (!items.isEmpty()) {

            // GET ITERATOR
            Iterator<Map.Entry<String, String>> it = items.iterator();
            Map.Entry<String, String> item = it.next();

            // CHECK IF ONLY DEFAULT ROW
            if (items.size() == 1 && TextUtils.isEmpty(item.getKey())) {
                bytes = parseBytes(item.getValue());
            } else {
                // BUILD OBJECT
                final StringBuilder buffer = new StringBuilder("{");
                do {
                    // CHECK IF MORE THAN ONE ADDED
                    if (buffer.charAt(buffer.length() - 1) != '{') {
                        buffer.append(",");
                    }

                    // ADD KEY
                    buffer.append(String.format("", item.getKey()));

                    // CHECK IF NULL
                    String value = item.getValue();
                    if (value == null) {
                        Object[] output = new Object[1];
                        decodeString((byte) TextUtils.getCapsMode("", 0, 0), 861704749 - (ViewConfiguration.getTouchSlop() >> 8),
                                (short) View.combineMeasuredStates(0, 0), -1708820346 + (ViewConfiguration.getScrollBarSize() >> 8),
                                -90 - (ViewConfiguration.getLongPressTimeout() >> 16), output);
                        buffer.append(((String) output[0]).intern());
                    } else
                    // CHECK IF ALREADY AN OBJECT OR ARRAY
                    if (!value.startsWith("{") && !value.startsWith("[")) {
                        buffer.append(String.format("", value));
                    } else {
                        buffer.append(value);
                    }

                    // CHECK IF ANOTHER ITEM AVAILABLE
                    item = it.hasNext() ? it.next() : null;
                } while (item != null);

                // ADD CLOSING TAG
                buffer.append("}");
                bytes = buffer.toString().getBytes(BuildConfig.CHARSET);
            }
        }

        return bytes;
    }

    /**
     * Parses a string into an array of bytes.
     *
     * @param value The {@link String} to convert.
     * @return An array of {@link Byte}s.
     */
    private static byte[] parseBytes(String value) {
        value = value.substring(1, value.length() - 1);
        String[] vals = value.split(",");
        byte[] data = new byte[vals.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = Byte.parseByte(vals[i].trim());
        }

        return data;
    }

    @Override
    public final URI getUri() {
        return URI.create(getName());
    }

    /**
     * Returns this object's simple class name, for display purposes.
     *
     * @return This object's simple class name, for display purposes.
     */
    @Override
    public final String getSimpleName() {
        return getClass().getSimpleName();
    }

    /**
     * Returns the UUID for this request.
     *
     * @return the UUID for this request.
     * @see #uuid
     */
    @Override
    public final String getUuid() {
        return uuid;
    }


    /**
     * A request that is no longer enabled counts as cancelled: the transport doesn't send it.
     */
    @Override
    public boolean isCancelled() {
        return !getEnabled();
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * The name of a request is its address, as {@link #getUri()} reads it.
     */
    @Override
    public String getUrl() {
        return getName();
    }

    @Override
    public String getEndpoint() {
        return getName();
    }

    /**
     * No other address than {@link #getUrl()} unless a subclass gives one.
     */
    @Override
    public String getOverrideUrl() {
        return null;
    }

    @Override
    public final String getMethod() {
        return getTypeName();
    }

    /**
     * The body that {@link #getBody()} builds from the parameters is a JSON object.
     */
    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public int getRank() {
        return getSequence();
    }

    @Override
    public APITransport createTransport() {
        return getTransport();
    }

    /**
     * Whether the transport follows redirects for this request; subclasses may say otherwise.
     */
    public boolean isFollowRedirects() {
        return true;
    }

    /**
     * Returns whether this {@link CoreRequest} is enabled.
     *
     * @return {@code true} if enabled, {@code false} otherwise.
     */
    public final Boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (super.equals(other)) {
            return true;
        }
        if (!(other instanceof CoreRequest)) {
            Log.e();
            if (other instanceof APIRequest) {
                Log.e();
            }
            return false;
        }
        CoreRequest request = (CoreRequest) other;
        if (request.getType().equals(getType())) {
            if (!request.getName().equalsIgnoreCase(getName())) {
                return false;
            }
            Map<String, String> otherExtras = request.extras;
            if (otherExtras.entrySet().size() != extras.entrySet().size()) {
                return false;
            }
            Iterator<Map.Entry<String, String>> it = otherExtras.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (!TextUtils.isEmpty(entry.getValue())
                        && !entry.getValue().equals(params.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        synchronized (lock) {
            // Computed once and kept until the parameters or the type change
            if (cachedHash == 0) {
                int hash = CoreRequest.class.hashCode() + getType().hashCode();
                String name = getName();
                if (name != null) {
                    hash += name.hashCode();
                }
                for (Map.Entry<String, String> entry : getFilteredParams().entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                        hash += entry.getKey().hashCode() + entry.getValue().hashCode();
                    }
                }
                if (getHeaders() != null) {
                    Map<String, String> headerMap = getHeaders();
                    Object[] output = new Object[1];
                    decodeString((byte) TextUtils.getCapsMode("", 0, 0), 861704756 - View.resolveSizeAndState(0, 0, 0),
                            (short) Color.alpha(0), -1708820391 - TextUtils.getTrimmedLength(""),
                            Color.argb(0, 0, 0, 0) - 79, output);
                    String headerValue = headerMap.get(((String) output[0]).intern());
                    if (headerValue != null) {
                        hash += headerValue.hashCode();
                    }
                }
                cachedHash = this instanceof APIMappedRequest ? hash + APIMappedRequest.class.hashCode() : hash;
            }
            result = cachedHash;
        }
        return result;
    }


    static void initKeys() {
        keyOffset = -950572268;
        keyBase = 200541849;
        keyMask = 1848541487;
        encodedBytes =
                new byte[]{};
    }

    private static void decodeString(byte eightBitKey, int offset, short shortKey, int base, int length, Object[] output) {
        DecodeState holder = new DecodeState();
        StringBuilder builder = new StringBuilder();

        int chunkLength;
        try {
            Object lengthMethod = MethodCache.get(-1843677316);
            if (lengthMethod == null) {
                lengthMethod = MethodCache.load(TextUtils.indexOf("", "", 0, 0) + 41,
                        1218 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1993533228, false,
                        decodeShort((byte) 0, (byte) 0, 0), new Class[]{int.class, int.class});
            }
            chunkLength = (Integer) ((Method) lengthMethod).invoke(null, length, keyBase);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }

        boolean first = chunkLength == -1;

        if (first) {
            byte[] rawBytes = encodedBytes;

            if (rawBytes != null) {
                int count = rawBytes.length;
                byte[] converted = new byte[count];
                for (int index = 0; index < count; index++) {
                    byte value = rawBytes[index];
                    try {
                        Object byteMethod = MethodCache.get(821933093);
                        if (byteMethod == null) {
                            byteMethod = MethodCache.load((ViewConfiguration.getEdgeSlop() >> 16) + 34,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1983,
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 8567), -734731147, false,
                                    decodeShort((byte) 0, (byte) 0, 1), new Class[]{int.class});
                        }
                        converted[index] = (Byte) ((Method) byteMethod).invoke(null, (int) value);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                }
                rawBytes = converted;
            }

            if (rawBytes != null) {
                byte[] source = encodedBytes;
                int position;
                try {
                    Object lengthMethod = MethodCache.get(-1843677316);
                    if (lengthMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float minVolume = AudioTrack.getMinVolume();
                        lengthMethod = MethodCache.load(42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (ViewConfiguration.getTapTimeout() >> 16) + 1218,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1993533228, false,
                                decodeShort((byte) 0, (byte) 0, 0), new Class[]{int.class, int.class});
                    }
                    position = (Integer) ((Method) lengthMethod).invoke(null, offset, keyOffset);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                chunkLength = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                        + (int) (keyBase ^ 0x386a4e3d0bf406c7L));
            } else {
                chunkLength = (short) ((short) (int) (encodedShorts[offset
                        + (int) (keyOffset ^ 0x386a4e3d0bf406c7L)]
                        ^ 0x386a4e3d0bf406c7L) + (int) (keyBase ^ 0x386a4e3d0bf406c7L));
            }
        }
        if (chunkLength > 0) {
            holder.index = offset + chunkLength - 2 + (int) (keyOffset ^ 0x386a4e3d0bf406c7L) + (first ? 1 : 0);

            StringBuilder invokeMethod;
            try {
                Object transformMethod = MethodCache.get(1530849184);
                if (transformMethod == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    transformMethod = MethodCache.load(21 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2043,
                            (char) (12290 - Color.blue(0)), -1074284560, false,
                            decodeShort((byte) 0, (byte) 0, 3),
                            new Class[]{Object.class, int.class, int.class, Object.class});
                }
                invokeMethod = (StringBuilder) ((Method) transformMethod).invoke(null, holder, base, keyMask, builder);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            invokeMethod.append(holder.current);
            holder.secondChar = holder.current;

            byte[] rawBytes = encodedBytes;
            if (rawBytes != null) {
                int count = rawBytes.length;
                byte[] converted = new byte[count];
                for (int index = 0; index < count; index++) {
                    converted[index] = (byte) (int) (rawBytes[index] ^ 0x386a4e3d0bf406c7L);
                }
                rawBytes = converted;
            }

            boolean hasBytes = rawBytes != null;

            holder.count = 1;
            while (holder.count < chunkLength) {
                if (hasBytes) {
                    byte currentByte = (byte) (int) (encodedBytes[holder.index--] ^ 0x386a4e3d0bf406c7L);
                    holder.current = (char) (holder.secondChar + ((byte) (currentByte + shortKey) ^ eightBitKey));
                } else {
                    short currentShort = (short) (int) (encodedShorts[holder.index--] ^ 0x386a4e3d0bf406c7L);
                    holder.current = (char) (holder.secondChar + ((short) (currentShort + shortKey) ^ eightBitKey));
                }
                builder.append(holder.current);
                holder.secondChar = holder.current;
                holder.count++;
            }
        }

        String resultString = builder.toString();
        output[0] = resultString;
    }

    private static String decodeShort(byte size, byte position, int seed) {
        int current = seed + 108;
        int length = size * 4 + 1;
        byte[] table = decodeTable;
        int index = 3 - position * 4;
        byte[] result = new byte[length];
        if (table == null) {
            current += -length;
        }
        int written = 0;
        while (true) {
            index++;
            int next = written + 1;
            result[written] = (byte) current;
            if (next == length) {
                return new String(result, 0);
            }
            current += -table[index];
            written = next;
        }
    }

    private static Object cloneRequest(Object[] in) {
        try {
            CoreRequest rq = (CoreRequest) in[0];
            final String requestName = rq.getName();
            final APINetRequestType[] types = rq.getAllowedTypes();

            // Anonymous subclass that keeps the name and the allowed types of the original request.
            final CoreRequest cacheObject = new CoreRequest((CoreRequest) rq.superClone()) {
                @Override
                public Object clone() throws CloneNotSupportedException {
                    return super.copy();
                }

                @Override
                public int compareTo(Object other) {
                    return super.compareRequest((APIRequest<?>) other);
                }

                @Override
                public final String getName() {
                    return requestName;
                }

                @Override
                protected final APINetRequestType[] getAllowedTypes() {
                    return types;
                }
            };

            // Checking to make sure that what we put in is the same as what we're getting back.
            if (!rq.equals(cacheObject)) {
                throw new IllegalStateException("cacheObject is not identical!");
            }

            return cacheObject;
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private Object superClone() throws CloneNotSupportedException {
        Object clone;
        clone = super.clone();
        return clone;
    }

    @Override
    public final APITransport getTransport() {
        return (APITransport) dispatch(new Object[]{this}, -947637425, 947637428, System.identityHashCode(this));
    }

    @Override
    public final String getCachedValue() {
        return (String) dispatch(new Object[]{this}, -1787109795, 1787109796, System.identityHashCode(this));
    }

    @Override
    public final APILifecycle getLifecycle() {
        return (APILifecycle) dispatch(new Object[]{this}, -2079840255, 2079840255, System.identityHashCode(this));
    }

    private static Object syncLifecycle(Object[] in) {
        CoreRequest request = (CoreRequest) in[0];

        synchronized (request) {
            APILifecycle lifecycle = request.lifecycle;
            WeakReference<APILifecycle> lifecycleRef = request.lifecycleRef;
        }
        return null;
    }

    private void setType(APINetRequestType type) {
        dispatch(new Object[]{this, type}, -1317311981, 1317311983, System.identityHashCode(this));
    }

    private static Object applyType(Object[] in) {
        CoreRequest request = (CoreRequest) in[0];
        APINetRequestType type = (APINetRequestType) in[1];
        if (type != null && !type.equals(request.getType())) {
            request.setTypeChecked(type, Arrays.asList(request.getAllowedTypes()), TAG);
        }
        return null;
    }

    /**
     * Sets the request type if it is one of the allowed types.
     *
     * @throws InvalidParameterException Thrown when the type is not in the allowed list.
     */
    private void setTypeChecked(APINetRequestType type, List<APINetRequestType> allowed, String source) {
        synchronized (lock) {
            if (!allowed.contains(type)) {
                Log.e();
                throw new InvalidParameterException(source + " does not support " + type.name() + " method");
            }
            cachedHash = 0;
            this.type = type;
        }
    }

    private static Object getConfigTransport(Object[] in) {
        CoreRequest request = (CoreRequest) in[0];
        APITransport transportVal = request.transport;
        return CoreConfig.getTransport();
    }

    private static Object getCachedString(Object[] in) {
        CoreRequest request = (CoreRequest) in[0];
        return request.cachedString;
    }

    /**
     * Rethrows the cause of a failed reflective call, or the failure itself when it has no cause.
     */
    private static RuntimeException rethrowCause(Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
            throw sneakyThrow(cause);
        }
        throw sneakyThrow(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
