package com.velberen.credittracker.summary.ui;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsManager;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import internal.DecodeState;
import internal.MethodResolver;

@AndroidEntryPoint
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {
    private static final byte[] stringTable = {};
    private static final int stringTableKey;
    private static int flowCounterA;
    private static int flowCounterB;
    static int stateCounter;
    static int stateCounterNext;
    @Inject
    AnalyticsRepository analyticsRepository;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;

    @Inject
    NewRelicRepository newRelicRepository;

    @Inject
    ComponentRepository componentRepository;

    @Inject
    BFFComponentStateRepository componentStateRepository;

    @Inject
    GoalRepository goalRepository;

    @Inject
    FeatureRepository featureRepository;

    @Inject
    AuthenticationManager authenticationManager;

    private boolean needsRefresh;
    private boolean wasResumed;
    private ComposeView composeView;
    private boolean launched;
    private boolean launchPending;
    private ActivityResultLauncher<Boolean> permissionLauncher;
    private HashMap<String, ViewTagAnalyticsTimer> timers = new HashMap<>();
    LinearLayout summaryContainer;

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int ignored = 2 % 2;
        int next = stateCounter + 61;
        stateCounterNext = next % 128;
        if (next % 2 == 0) {
            super.onStart();
            timers.clear();
            int unused = 82 / 0;
        } else {
            super.onStart();
            timers.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        int ignored = 2 % 2;
        super.onResume();
        timers.clear();
        ViewTagAnalyticsManager.reset();
        Object[] args = new Object[1];
        CreditSummaryFragment fragment = this;
        Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args, -1597188717
                , 1597188720
                , System.identityHashCode(args[0] = this.authenticationManager))
                , new FutureCallback<ApiResponse<PagesResponse>>() {
            private static short[] encodedShorts;
            private static final byte[] encodedBytes = {};
            private static final int keySeed;

            private static int stateCounterB;
            private static int stateCounterA;
            private static int stateIndex;
            private static int stepIndex;

            private static int valueOne;
            private static int valueTwo;
            private static int valueThree;
            private static byte[] encodedData;

            static {
                keySeed = 252;
                stateCounterB = 0;
                stateCounterA = 1;
                stateIndex = 0;
                stepIndex = 1;
                valueOne = -462472103;
                valueTwo = 200541950;
                valueThree = 2019587667;
                encodedData = new byte[]{};
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
                throw (T) error;
            }

            // Decodes one obfuscated string and stores it in out[0].
            private static void decodeMessage(byte xorKey, int startIndex, short shift, int seed, int lengthSeed, Object[] out) {
                int ignored = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKey = valueTwo;
                Throwable error;
                decode: {
                    int length;
                    try {
                        Object[] lengthArgs = new Object[2];
                        lengthArgs[1] = lengthKey;
                        lengthArgs[0] = lengthSeed;
                        Object lengthMethod = MethodResolver.cached(-1843677316);
                        if (lengthMethod == null) {
                            int classIndex = 41 - TextUtils.indexOf("", "", 0, 0);
                            int offset = KeyEvent.normalizeMetaState(0) + 1218;
                            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte nameBase = (byte) 3;
                            byte nameOffset = (byte) (nameBase - 4);
                            lengthMethod = MethodResolver.resolve(classIndex, offset, key, 1993533228, false,
                                    decodeString(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class, int.class});
                        }
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromTable;
                    if (length == -1) {
                        int next = stateCounterA + 75;
                        stateCounterB = next % 128;
                        int parity = next % 2;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        int next = stateCounterB + 115;
                        stateCounterA = next % 128;
                        int parity = next % 2;
                        byte[] data = encodedData;
                        if (data != null) {
                            int size = data.length;
                            byte[] decoded = new byte[size];
                            for (int j = 0; j < size; j++) {
                                int step = stateCounterA + 111;
                                stateCounterB = step % 128;
                                int stepParity = step % 2;
                                byte value = data[j];
                                byte decodedValue;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Object byteMethod = MethodResolver.cached(821933093);
                                    if (byteMethod == null) {
                                        int classIndex = (android.os.Process.myTid() >> 22) + 34;
                                        int offset = 1982 - android.os.Process.getGidForName("");
                                        char key = (char) (8567 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        byte nameBase = (byte) 2;
                                        byte nameOffset = (byte) (nameBase - 3);
                                        byteMethod = MethodResolver.resolve(classIndex, offset, key, -734731147, false,
                                                decodeString(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
                                    }
                                    decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[j] = decodedValue;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            int tableStep = stateCounterB + 85;
                            stateCounterA = tableStep % 128;
                            int tableParity = tableStep % 2;
                            byte[] table = encodedData;
                            int indexKey = valueOne;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = indexKey;
                                indexArgs[0] = startIndex;
                                Object indexMethod = MethodResolver.cached(-1843677316);
                                if (indexMethod == null) {
                                    int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                                    int offset = 1218 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                                    byte nameBase = (byte) 3;
                                    byte nameOffset = (byte) (nameBase - 4);
                                    indexMethod = MethodResolver.resolve(classIndex, offset, key, 1993533228, false,
                                            decodeString(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (valueTwo ^ 0x386a4e3d0bf406c7L));
                        } else {
                            length = (short) ((short) (int) (encodedShorts[startIndex
                                    + (int) (valueOne ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (valueTwo ^ 0x386a4e3d0bf406c7L));
                        }
                    }
                    if (length > 0) {
                        state.index = startIndex + length - 2
                                + (int) (valueOne ^ 0x386a4e3d0bf406c7L) + (fromTable != 1 ? 0 : 1);
                        int stateKey = valueThree;
                        Object firstResult;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = builder;
                            firstArgs[2] = stateKey;
                            firstArgs[1] = seed;
                            firstArgs[0] = state;
                            Object firstMethod = MethodResolver.cached(1530849184);
                            if (firstMethod == null) {
                                int classIndex = Color.red(0) + 21;
                                int offset = 2042 - android.os.Process.getGidForName("");
                                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12290);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) (nameBase - 1);
                                firstMethod = MethodResolver.resolve(classIndex, offset, key, -1074284560, false,
                                        decodeString(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{Object.class, int.class, int.class, Object.class});
                            }
                            firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) firstResult).append(state.current);
                        state.previous = state.current;
                        byte[] data = encodedData;
                        if (data != null) {
                            int size = data.length;
                            byte[] decoded = new byte[size];
                            for (int j = 0; j < size; j++) {
                                decoded[j] = (byte) (int) (data[j] ^ 0x386a4e3d0bf406c7L);
                            }
                            data = decoded;
                        }
                        int useBytes;
                        if (data != null) {
                            int next = stateCounterA + 73;
                            stateCounterB = next % 128;
                            int parity = next % 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        state.count = 1;
                        while (state.count < length) {
                            int next = stateCounterA + 47;
                            stateCounterB = next % 128;
                            int parity = next % 2;
                            if ((useBytes ^ 1) != 1) {
                                byte value = (byte) (int) (encodedData[state.index--] ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                                int step = stateCounterB + 15;
                                stateCounterA = step % 128;
                                if (step % 2 == 0) {
                                    int unused = 4 / 4;
                                }
                            } else {
                                short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            @Override
            public void onSuccess(@Nullable ApiResponse<PagesResponse> apiResponse) {
                int ignored = 2 % 2;
                int next = stateIndex + 5;
                stepIndex = next % 128;
                int parity = next % 2;
                handleResponse(apiResponse);
                if (parity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            private void handleResponse(ApiResponse<PagesResponse> apiResponse) {
                int ignored = 2 % 2;
                if (apiResponse != null) {
                    int next = stateIndex + 71;
                    stepIndex = next % 128;
                    if (next % 2 == 0) {
                        apiResponse.getResponseObject();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (apiResponse.getResponseObject() != null) {
                        int summaryStep = stateIndex + 93;
                        stepIndex = summaryStep % 128;
                        if (summaryStep % 2 == 0) {
                            apiResponse.getResponseObject().getSummary();
                            throw null;
                        }
                        if (apiResponse.getResponseObject().getSummary() != null) {
                            CreditSummaryFragment.dispatch(new Object[]{fragment}, -1076030319
                                    , 1076030323, (int) System.currentTimeMillis());
                            PagesManager.dispatch(new Object[]{Boolean.valueOf(apiResponse.getResponseObject().isFicoEnabled())}, -1393183437
                                    , 1393183448, (int) System.currentTimeMillis());
                            fragment.componentRepository.syncComponents();
                            fragment.componentRepository.refresh();
                            if (fragment.summaryContainer != null && fragment.summaryContainer.getChildCount() > 0) {
                                int containerStep = stepIndex + 111;
                                stateIndex = containerStep % 128;
                                int containerParity = containerStep % 2;
                                Utils.applyViewTags(fragment.summaryContainer, (HashMap) CreditSummaryFragment.dispatch(new Object[]{fragment}, 1818695660
                                        , -1818695658, (int) System.currentTimeMillis()));
                                int i = 0;
                                Page page = (Page) ((LiveData) PagesManager.dispatch(new Object[0], 952693040
                                        , -952693040, (int) System.currentTimeMillis())).getValue();
                                if (page != null) {
                                    int pageStep = stepIndex + 29;
                                    stateIndex = pageStep % 128;
                                    int pageParity = pageStep % 2;
                                    if (page.getPresentedAnalyticsTags() != null) {
                                        Iterator<String> iterator = page.getPresentedAnalyticsTags().iterator();
                                        while (iterator.hasNext()) {
                                            int tagStep = stateIndex + 21;
                                            stepIndex = tagStep % 128;
                                            if (tagStep % 2 == 0) {
                                                AnalyticsWrapper.trackTag(iterator.next());
                                                continue;
                                            }
                                            AnalyticsWrapper.trackTag(iterator.next());
                                        }
                                    }
                                }
                                for (; i < fragment.summaryContainer.getChildCount(); i++) {
                                    if (fragment.summaryContainer.getChildAt(i) instanceof Presentable) {
                                        int childStep = stateIndex + 27;
                                        stepIndex = childStep % 128;
                                        if (childStep % 2 == 0) {
                                            ((Presentable) fragment.summaryContainer.getChildAt(i)).refresh();
                                            throw null;
                                        }
                                        ((Presentable) fragment.summaryContainer.getChildAt(i)).refresh();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Throwable th) {
                int ignored = 2 % 2;
                int next = stateIndex + 103;
                stepIndex = next % 128;
                int parity = next % 2;
                String tag = CreditSummaryFragment.getLogTag();
                byte xorKey = (byte) Color.argb(0, 0, 0, 0);
                int startIndex = 275039587 + TextUtils.lastIndexOf("", '0', 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                short shift = (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2);
                int seed = -1939107920 + ExpandableListView.getPackedPositionChild(0L);
                int lengthSeed = -11 - Color.blue(0);
                Object[] message = new Object[1];
                decodeMessage(xorKey, startIndex, shift, seed, lengthSeed, message);
                LogInstrumentation.e(tag, ((String) message[0]).intern());
                int endStep = stepIndex + 45;
                stateIndex = endStep % 128;
                int endParity = endStep % 2;
            }

            private static String decodeString(short base, int offset, short count) {
                byte[] source = encodedBytes;
                int value = 111 - base;
                int position = offset + 4;
                int last = count * 3;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    value = last + -position;
                    index = -1;
                }
                while (true) {
                    position++;
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += -source[position];
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
        this.launched = true;
        if (this.launchPending) {
            int next = stateCounterNext + 47;
            stateCounter = next % 128;
            int parity = next % 2;
            this.launchPending = false;
            refreshSummary();
        } else if (this.needsRefresh) {
            this.needsRefresh = false;
            requestPermission();
            int next = stateCounterNext + 9;
            stateCounter = next % 128;
            int parity = next % 2;
        }
        updateCards();
        this.wasResumed = true;
    }
}
