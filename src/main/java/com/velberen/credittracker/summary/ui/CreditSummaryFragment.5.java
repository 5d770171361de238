package com.velberen.credittracker.summary.ui;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.FragmentCreditSummaryBinding;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.ExperienceFetchState;
import com.velberen.credittracker.shared.util.Utils;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import decoder.DecoderState;
import decoder.MethodRegistry;

@AndroidEntryPoint
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler,
        BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener,
        ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    private static final byte[] DECODE_TABLE = {};
    private static final int DECODE_OFFSET;
    private static int decodeRoundA;
    private static int decodeRoundB;
    // Counters that drive the opaque branch checks in the methods below.
    static int flowCounterA;
    static int flowCounterB;

    private static final String TAG;

    LinearLayout contentContainer;
    private boolean experiencesRequested;
    private boolean pageRendered;
    private FragmentCreditSummaryBinding binding;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;

    @Inject
    BFFComponentStateRepository bffComponentStateRepository;

    @Inject
    AuthenticationManager authenticationManager;

    @Inject
    NewRelicRepository newRelicRepository;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    @Inject
    AnalyticsRepository analyticsRepository;

    @Inject
    UtilsRepository utilsRepository;

    private void loadPostAuthExperience() {
        int zero = 2 % 2;
        Object[] args = new Object[1];
        Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args, -1597188717,
                        1597188720, System.identityHashCode(args[0] = authenticationManager)),
                new FutureCallback<ApiResponse<PagesResponse>>() {
                    private static final byte[] DECODE_TABLE = {};
                    private static final int DECODE_OFFSET;
                    private static int decodeRoundA;
                    private static int decodeRoundB;
                    private static int callbackCounterA;
                    private static int callbackCounterB;
                    private static long cipherKey;

                    static {
                        DECODE_OFFSET = 118;
                        decodeRoundA = 0;
                        decodeRoundB = 1;
                        callbackCounterA = 0;
                        callbackCounterB = 1;
                        cipherKey = 8973058919824800802L;
                    }

                    // Decodes an encoded string and stores it in out[0].
                    private static void decode(int key, char[] chars, Object[] out) {
                        int zero = 2 % 2;
                        DecoderState state = new DecoderState();
                        state.seed = key;
                        int length = chars.length;
                        long[] values = new long[length];
                        state.index = 0;
                        Throwable error;
                        while (true) {
                            if (state.index >= chars.length) {
                                char[] result = new char[length];
                                state.index = 0;
                                int round = decodeRoundA + 99;
                                decodeRoundB = round % 128;
                                int roundParity = round % 2;
                                while (true) {
                                    if (state.index >= chars.length) {
                                        out[0] = new String(result);
                                        return;
                                    }
                                    result[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] stepArgs = {state, state};
                                        Object step = MethodRegistry.lookup(742444722);
                                        if (step == null) {
                                            int first = 20 - android.os.Process.getGidForName("");
                                            int second = 660 - ExpandableListView.getPackedPositionType(0L);
                                            char marker = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                                            byte base = (byte) 0;
                                            byte count = (byte) base;
                                            step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                    decodeName(base, count, (byte) count),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) step).invoke(null, stepArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break;
                                    }
                                }
                                break;
                            }
                            int round = decodeRoundB + 67;
                            decodeRoundA = round % 128;
                            if (round % 2 != 0) {
                                int position = state.index;
                                char current = chars[state.index];
                                long mixed;
                                try {
                                    Object[] mixArgs = new Object[3];
                                    mixArgs[2] = state;
                                    mixArgs[1] = state;
                                    mixArgs[0] = (int) current;
                                    Object mix = MethodRegistry.lookup(-685635174);
                                    if (mix == null) {
                                        mix = MethodRegistry.resolve(37 - (android.os.Process.myTid() >> 22),
                                                283 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 871061962, false, "",
                                                new Class[]{int.class, Object.class, Object.class});
                                    }
                                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                values[position] = mixed ^ cipherKey + 7182247707012418304L;
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodRegistry.lookup(742444722);
                                    if (step == null) {
                                        int first = 21 - Color.red(0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int second = 660 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23601);
                                        byte base = (byte) 0;
                                        byte count = (byte) base;
                                        step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                decodeName(base, count, (byte) count),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            } else {
                                int position = state.index;
                                char current = chars[state.index];
                                long mixed;
                                try {
                                    Object[] mixArgs = new Object[3];
                                    mixArgs[2] = state;
                                    mixArgs[1] = state;
                                    mixArgs[0] = (int) current;
                                    Object mix = MethodRegistry.lookup(-685635174);
                                    if (mix == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36;
                                        int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 283;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        mix = MethodRegistry.resolve(first, second,
                                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                        - 1), 871061962, false, "",
                                                new Class[]{int.class, Object.class, Object.class});
                                    }
                                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                values[position] = mixed ^ (cipherKey ^ 0x63ac783c8156cb00L);
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodRegistry.lookup(742444722);
                                    if (step == null) {
                                        int first = KeyEvent.normalizeMetaState(0) + 21;
                                        int second = (byte) KeyEvent.getModifierMetaStateMask() + 661;
                                        char marker = (char) (Color.blue(0) + 23601);
                                        byte base = (byte) 0;
                                        byte count = (byte) base;
                                        step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                decodeName(base, count, (byte) count),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                            break;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            rethrowUnchecked(cause);
                        }
                        rethrowUnchecked(error);
                    }

                    // Rethrows the throwable unchanged without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> void rethrowUnchecked(Throwable error) throws T {
                        throw (T) error;
                    }

                    @Override
                    public void onSuccess(ApiResponse<PagesResponse> response) {
                        int zero = 2 % 2;
                        int next = callbackCounterB + 77;
                        callbackCounterA = next % 128;
                        int nextParity = next % 2;
                        handleResponse(response);
                        int after = callbackCounterB + 67;
                        callbackCounterA = after % 128;
                        int afterParity = after % 2;
                    }

                    private void handleResponse(ApiResponse<PagesResponse> response) {
                        int zero = 2 % 2;
                        if (null != response && null != response.getResponseObject()) {
                            if (200 == response.getStatusCode() && null == response.getResponseObject().getPostAuthExperience()) {
                                if (CreditSummaryFragment.hasPendingAction(CreditSummaryFragment.this)) {
                                    int next = callbackCounterA + 25;
                                    callbackCounterB = next % 128;
                                    if (next % 2 == 0) {
                                        CreditSummaryFragment.handlePendingAction(CreditSummaryFragment.this);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    CreditSummaryFragment.handlePendingAction(CreditSummaryFragment.this);
                                    int after = callbackCounterB + 13;
                                    callbackCounterA = after % 128;
                                    int afterParity = after % 2;
                                } else if ((Boolean) CreditSummaryFragment.dispatch(
                                        new Object[]{CreditSummaryFragment.this}, -1430496715,
                                        1430496724, (int) System.currentTimeMillis())) {
                                    int next = callbackCounterA + 41;
                                    callbackCounterB = next % 128;
                                    if (next % 2 == 0) {
                                        CreditSummaryFragment.handleFallbackAction(CreditSummaryFragment.this);
                                        throw null;
                                    }
                                    CreditSummaryFragment.handleFallbackAction(CreditSummaryFragment.this);
                                }
                            }
                            fetchExperiences();
                        }
                    }

                    private void fetchExperiences() {
                        int zero = 2 % 2;
                        ExperienceFetchState state = (ExperienceFetchState) ExperienceManager.getExperiencesMap()
                                .getState();
                        if (null != state && state.isFailure()) {
                            boolean failure = (Boolean) Optional.of(state.getMessage())
                                    .map(message -> !message.isEmpty()).orElse(Boolean.FALSE);
                            boolean pagesFailure = (Boolean) Optional.of(state.getMessage())
                                    .map(message -> message.toLowerCase().contains("pages")).orElse(Boolean.FALSE);
                            if (failure) {
                                utilsRepository.isUpdateAvailable(requireActivity(),
                                        state.getMessage(),
                                        CreditSummaryFragment.this);
                                int key = 1987 - Color.green(0);
                                char[] chars = {};
                                Object[] decoded = new Object[1];
                                decode(key, chars, decoded);
                                ExperienceManager.reportError(((String) decoded[0]).intern());
                                ExperienceManager.resetExperiences(ExperienceFetchState.getSeed());
                            }
                            if (pagesFailure) {
                                int next = callbackCounterB + 95;
                                callbackCounterA = next % 128;
                                Object message;
                                if (next % 2 != 0) {
                                    Utils.refreshPages(requireActivity(),
                                            CreditSummaryFragment.this, state.getMessage());
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 2.0F);
                                    int key = (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1) + 11453;
                                    char[] chars = {};
                                    Object[] decoded = new Object[1];
                                    decode(key, chars, decoded);
                                    message = decoded[0];
                                } else {
                                    Utils.refreshPages(requireActivity(),
                                            CreditSummaryFragment.this, state.getMessage());
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int key = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1987;
                                    char[] chars = {};
                                    Object[] decoded = new Object[1];
                                    decode(key, chars, decoded);
                                    message = decoded[0];
                                }
                                ExperienceManager.reportError(((String) message).intern());
                                ExperienceManager.resetExperiences(ExperienceFetchState.getSeed());
                            }
                        }
                        int next = callbackCounterA + 87;
                        callbackCounterB = next % 128;
                        if (next % 2 == 0) {
                            int trap = 12 / 0;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        int zero = 2 % 2;
                        int next = callbackCounterB + 73;
                        callbackCounterA = next % 128;
                        String tag;
                        Object message;
                        if (next % 2 != 0) {
                            tag = CreditSummaryFragment.logTag();
                            int key = 62273 % (ViewConfiguration.getMinimumFlingVelocity() * 60);
                            char[] chars = {};
                            Object[] decoded = new Object[1];
                            decode(key, chars, decoded);
                            message = decoded[0];
                        } else {
                            tag = CreditSummaryFragment.logTag();
                            int key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62273;
                            char[] chars = {};
                            Object[] decoded = new Object[1];
                            decode(key, chars, decoded);
                            message = decoded[0];
                        }
                        LogInstrumentation.e(tag, ((String) message).intern());
                    }

                    private static String decodeName(byte base, int offset, byte count) {
                        int position = 4 - offset * 4;
                        byte[] table = DECODE_TABLE;
                        int last = count * 3;
                        int value = 100 - base * 3;
                        byte[] bytes = new byte[last + 1];
                        int index;
                        if (table == null) {
                            int step = position;
                            index = 0;
                            position++;
                            value += step;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            if (index == last) {
                                return new String(bytes, 0);
                            }
                            index++;
                            byte delta = table[position];
                            position++;
                            value += delta;
                        }
                    }
                }, ContextCompat.getMainExecutor(getContext()));
        int next = flowCounterA + 81;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    private void observePages() {
        int zero = 2 % 2;
        ((LiveData) PagesManager.dispatch(new Object[0], 952693040, -952693040, (int) System.currentTimeMillis()))
                .observe(getViewLifecycleOwner(), values -> renderPage((Page) values));
        int next = flowCounterB + 91;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
    }

    private void renderPage(Page page) {
        int zero = 2 % 2;
        int next = flowCounterA + 11;
        flowCounterB = next % 128;
        int nextParity = next % 2;
        if (page != null && page.getComponents() != null && !this.pageRendered) {
            this.pageRendered = true;
            List<Component> components = page.getComponents();
            contentContainer.removeAllViews();
            List<View> viewList = new ComponentViewFactoryImpl()
                    .getComponentViews(getContext(), components, this);
            int i = 0;
            for (View view : viewList) {
                int step = flowCounterB + 81;
                flowCounterA = step % 128;
                int stepParity = step % 2;
                if (sharedPreferencesRepository.getToken((String) view.getTag(R.id.removeOnNewIntentListener))) {
                    continue;
                }
                int check = flowCounterB + 91;
                flowCounterA = check % 128;
                if (check % 2 != 0) {
                    boolean presentable = view instanceof Presentable;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (view instanceof Presentable) {
                    contentContainer.addView(
                            view, i++, ((Presentable) view).getPresentationLayoutParams());
                } else {
                    contentContainer.addView(view, i++);
                }
            }
        }
        int after = flowCounterA + 79;
        flowCounterB = after % 128;
        if (after % 2 == 0) {
            int trap = 98 / 0;
        }
    }

}
