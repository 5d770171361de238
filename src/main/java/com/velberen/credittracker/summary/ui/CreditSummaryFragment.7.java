package com.velberen.credittracker.summary.ui;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import javax.inject.Inject;
import guard.CipherState;
import guard.MethodCache;

/**
 * Credit score summary
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler,
        BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener,
        ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeStep;
    static int branchState;
    static int branchCounter;
    private static final String TAG;

    @Inject AccountFeaturesRepository accountFeaturesRepository;
    @Inject BFFComponentStateRepository bffComponentStateRepository;
    @Inject AuthenticationManager authenticationManager;
    LinearLayout linearLayout;
    @Inject ComponentRepository componentRepository;

    @Inject NewRelicRepository newRelicRepository;
    @Inject SharedPreferencesRepository sharedPreferencesRepository;
    @Inject AnalyticsRepository analyticsRepository;
    @Inject UtilsRepository utilsRepository;

    private boolean shouldRedirectToLogin() {
        int ignored = 2 % 2;
        int step = branchCounter + 115;
        branchState = step % 128;
        int parity = step % 2;
        if (!sharedPreferencesRepository.isLoggedIn() && (sharedPreferencesRepository.getToken() == null || hasValidSession())) {
            return true;
        }
        int nextStep = branchState + 37;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return false;
    }

    private void loadCreditSummary() {
        int ignored = 2 % 2;
        String tag = TAG;
        char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int length = 12 - TextUtils.lastIndexOf("", '0', 0);
        int offset = android.os.Process.getGidForName("") + 213;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        LogInstrumentation.d(tag, ((String) decoded[0]).intern());
        CreditSummaryFragment fragment = this;

        FutureCallback callback = new FutureCallback() {
            private static final byte[] NAME_BYTES = {};
            private static final int NAME_SEED;
            private static int decodeState;
            private static int decodeStep;
            private static int callbackState;
            private static int callbackStep;
            private static char[] alphabet;
            private static char gridWidth;

            static {
                NAME_SEED = 204;
                decodeState = 0;
                decodeStep = 1;
                callbackState = 0;
                callbackStep = 1;
                alphabet = new char[]{};
                gridWidth = '\ucfcc';
            }

            // Decodes an obfuscated string into out[0]
            private static void decode(int length, byte shift, char[] input, Object[] out) {
                int ignored = 2 % 2;
                CipherState state = new CipherState();
                char[] table = alphabet;
                Throwable error;
                decoding: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.lookup(-1302920988);
                                if (method == null) {
                                    int nameLength = 41 - TextUtils.getCapsMode("", 0, 0);
                                    int nameOffset = 1218 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char nameKey = (char) Color.red(0);
                                    byte zero = (byte) 0;
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                            buildName(zero, (byte) zero, (byte) NAME_BYTES.length), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            decodedTable[i] = charValue;
                        }
                        table = decodedTable;
                    }
                    char c = gridWidth;
                    char width;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodCache.lookup(-1302920988);
                        if (method == null) {
                            int nameLength = 89 - AndroidCharacter.getMirror('0');
                            int nameOffset = KeyEvent.getDeadChar(0, 0) + 1218;
                            char nameKey = (char) Color.red(0);
                            byte zero = (byte) 0;
                            method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                    buildName(zero, (byte) zero, (byte) NAME_BYTES.length), new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decoding;
                    }
                    char[] output = new char[length];
                    int end;
                    if (length % 2 != 0) {
                        int step = decodeState + 69;
                        decodeStep = step % 128;
                        if (step % 2 == 0) {
                            end = length + 1;
                            output[end] = (char) (input[end] >> shift);
                        } else {
                            end = length - 1;
                            output[end] = (char) (input[end] - shift);
                        }
                    } else {
                        end = length;
                    }
                    if (end > 1) {
                        int step = decodeStep + 41;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            state.index = 1;
                        } else {
                            state.index = 0;
                        }
                        while (state.index < end) {
                            state.firstChar = input[state.index];
                            state.secondChar = input[state.index + 1];
                            if (state.firstChar == state.secondChar) {
                                int pairStep = decodeStep + 51;
                                decodeState = pairStep % 128;
                                int pairParity = pairStep % 2;
                                output[state.index] = (char) (state.firstChar - shift);
                                output[state.index + 1] = (char) (state.secondChar - shift);
                            } else {
                                int located;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.lookup(655524774);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22;
                                        int nameOffset = 1926 - Color.blue(0);
                                        char nameKey = (char) (4345 - KeyEvent.normalizeMetaState(0));
                                        byte zero = (byte) 0;
                                        byte base = (byte) zero;
                                        method = MethodCache.load(nameLength, nameOffset, nameKey, -1009003530, false,
                                                buildName(zero, base, (byte) (base + 1)),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    located = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                if (located == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MethodCache.lookup(41266691);
                                        if (method == null) {
                                            int nameLength = View.MeasureSpec.getMode(0) + 68;
                                            int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 1150;
                                            char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 41097);
                                            byte zero = (byte) 0;
                                            byte base = (byte) zero;
                                            method = MethodCache.load(nameLength, nameOffset, nameKey, -423821741, false,
                                                    buildName(zero, base, (byte) base),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decoding;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                }
                            }
                            state.index += 2;
                        }
                    }
                    int i = 0;
                    while (i < length) {
                        int step = decodeStep + 73;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            output[i] ^= 0x6c98;
                            i += 95;
                            continue;
                        }
                        output[i] ^= 0x359a;
                        i++;
                    }
                    out[0] = new String(output);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            @Override
            public void onSuccess(Object result) {
                int ignored = 2 % 2;
                int step = callbackStep + 83;
                callbackState = step % 128;
                int parity = step % 2;
                handleResponse((ApiResponse) result);
                if (parity != 0) {
                    throw null;
                }
                int nextStep = callbackStep + 125;
                callbackState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                int ignored = 2 % 2;
                int step = callbackStep + 51;
                callbackState = step % 128;
                String tag;
                Object message;
                if (step % 2 != 0) {
                    tag = CreditSummaryFragment.getLogTag();
                    int length = 113 >> (ViewConfiguration.getEdgeSlop() >> 3);
                    byte shift = (byte) (19 % TextUtils.indexOf("", ""));
                    char[] input = {};
                    Object[] out = new Object[1];
                    decode(length, shift, input, out);
                    message = out[0];
                } else {
                    tag = CreditSummaryFragment.getLogTag();
                    int length = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte shift = (byte) (TextUtils.indexOf("", "") + 84);
                    char[] input = {};
                    Object[] out = new Object[1];
                    decode(length, shift, input, out);
                    message = out[0];
                }
                LogInstrumentation.e(tag, ((String) message).intern());
                int nextStep = callbackStep + 105;
                callbackState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int crash = 15 / 0;
                }
            }

            private void handleResponse(ApiResponse<CreditViewResponse> result) {
                int ignored = 2 % 2;
                int step = callbackStep + 89;
                callbackState = step % 128;
                checked: {
                    if (step % 2 != 0) {
                        String tag = CreditSummaryFragment.getLogTag();
                        int length = 28 % View.resolveSize(1, 0);
                        byte shift = (byte) (android.os.Process.myTid() + 147);
                        char[] input = {};
                        Object[] out = new Object[1];
                        decode(length, shift, input, out);
                        LogInstrumentation.d(tag, ((String) out[0]).intern());
                        if (result.getResponseObject() == null) {
                            break checked;
                        }
                    } else {
                        String tag = CreditSummaryFragment.getLogTag();
                        int length = View.resolveSize(0, 0) + 31;
                        byte shift = (byte) (36 - (android.os.Process.myTid() >> 22));
                        char[] input = {};
                        Object[] out = new Object[1];
                        decode(length, shift, input, out);
                        LogInstrumentation.d(tag, ((String) out[0]).intern());
                        if (result.getResponseObject() == null) {
                            break checked;
                        }
                    }
                    if (result.getResponseObject().getFullCreditReport() != null) {
                        int nextStep = callbackState + 89;
                        callbackStep = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            fragment.shouldRedirectToLogin();
                            throw null;
                        }
                        if (fragment.shouldRedirectToLogin()) {
                            Object[] args = new Object[1];
                            CreditSummaryFragment.dispatch(args, 1873890379, -1873890372, System.identityHashCode(args[0] = fragment));
                        }
                        return;
                    }
                }
                String tag = CreditSummaryFragment.getLogTag();
                int length = TextUtils.indexOf("", '0') + 47;
                byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 123);
                char[] input = {};
                Object[] out = new Object[1];
                decode(length, shift, input, out);
                LogInstrumentation.e(tag, ((String) out[0]).intern());
            }

            private static String buildName(short count, byte start, short seed) {
                int value = 121 - seed * 2;
                int length = count * 4 + 1;
                int index = 4 - start * 4;
                byte[] source = NAME_BYTES;
                byte[] bytes = new byte[length];
                building: {
                    int delta;
                    int written;
                    int position;
                    if (source == null) {
                        delta = value;
                        written = 0;
                        position = index;
                    } else {
                        int first = 0;
                        written = first + 1;
                        bytes[first] = (byte) value;
                        if (written == length) {
                            break building;
                        }
                        delta = source[index];
                        position = index;
                        index = value;
                    }
                    while (true) {
                        position++;
                        int slot = written;
                        index += -delta;
                        written = slot + 1;
                        bytes[slot] = (byte) index;
                        if (written == length) {
                            break;
                        }
                        delta = source[position];
                    }
                }
                return new String(bytes, 0);
            }
        };
        ListenableFuture<ApiResponse<CreditViewResponse>> creditViewAPI = AuthenticationManager.getApiService().getCreditView();
        Futures.addCallback(creditViewAPI, callback, ContextCompat.getMainExecutor(getContext()));

        int step = branchCounter + 45;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
