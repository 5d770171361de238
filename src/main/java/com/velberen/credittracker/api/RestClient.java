/*
 * Wraps the app's REST traffic: init builds one shared OkHttp client with session, timezone and
 * login interceptors, a cookie store, 60-second timeouts, TLS 1.2 specs and certificate pins, then
 * a Retrofit over it, plus a second Retrofit for the street-address lookup. Each RestClient
 * instance starts most calls through enqueue, which records them in activeCalls so cancel and
 * cancelAll can stop them. Every HTTP response becomes an ApiResponse holding the status code,
 * three header-derived strings, the headers and the body. Transport failures pass through
 * handleFailure, which logs them and posts delivery to the main-thread handler. Header names, log
 * text and several configuration strings come from decodeString and decodePairs, which read static
 * tables that the static initializer must set before the first decode; init must run before any
 * request method.
 */
package com.velberen.credittracker.api;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.EnvironmentReport;
import com.velberen.credittracker.api.model.StringContentDeserializer;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountpreference.AccountPreference;
import com.velberen.credittracker.api.model.appversion.BootstrappingResponse;
import com.velberen.credittracker.api.model.appversion.DomainInfo;
import com.velberen.credittracker.api.model.appversion.UnauthenticatedApiResponse;
import com.velberen.credittracker.api.model.auto.VehicleLookupRequest;
import com.velberen.credittracker.api.model.auto.VehicleLookupResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;
import com.velberen.credittracker.api.model.emailaddress.EmailValidationRequest;
import com.velberen.credittracker.api.model.enrollment.CheckUsernameRequest;
import com.velberen.credittracker.api.model.enrollment.CheckUsernameResponse;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumber;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumberResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentMxRequest;
import com.velberen.credittracker.api.model.enrollment.EnrollmentMxResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.api.model.enrollment.PreCustomerEnrollmentRequest;
import com.velberen.credittracker.api.model.enrollment.SmartyStreetAddressDetails;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.velberen.credittracker.api.model.features.Feature;
import com.velberen.credittracker.api.model.goal.CreateVantageScoreGoalRequest;
import com.velberen.credittracker.api.model.goal.UpdateVantageScoreGoalRequest;
import com.velberen.credittracker.api.model.goal.UpdateVantageScoreGoalStatusRequest;
import com.velberen.credittracker.api.model.goal.UserGoalsResponse;
import com.velberen.credittracker.api.model.login.AlternativeAuthenticationRequest;
import com.velberen.credittracker.api.model.login.AlternativeLoginRequest;
import com.velberen.credittracker.api.model.login.AlternativeLoginResponse;
import com.velberen.credittracker.api.model.login.ChangePasswordRequest;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.api.model.login.SessionHeader;
import com.velberen.credittracker.api.model.login.VerifyEnrollmentResponse;
import com.velberen.credittracker.api.model.page.Experience;
import com.velberen.credittracker.api.model.page.OtpAnswerSubmit;
import com.velberen.credittracker.api.model.page.OtpContactPointSubmission;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.api.model.pushnotification.PushNotificationSubscriptionRequestBody;
import com.velberen.credittracker.api.model.pushnotification.UpdateAlertTokenRequestBody;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreResponse;
import com.velberen.credittracker.api.model.updatetermsandconditions.UpdateTermsAndConditionResponse;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shape.ShapeLoginInterceptor;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.NewRelicError;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.SSLPinParser;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.TimezoneOffsetInterceptor;
import com.velberen.credittracker.shared.util.Utils;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.common.collect.Lists;
import com.welrovex.mobile.android.FraudForceManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import decoder.IndexCursor;
import decoder.MethodCache;
import decoder.PairState;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class RestClient {
    /**
     * Delta table read by decodeMethodName: each entry read is added to the running byte value,
     * starting one past index start + 4.
     */
    private static final byte[] nameBytes = {};
    /**
     * Seed for every decodeMethodName call site: each passes nameSeed - 5 as the start and an
     * expression equal to nameSeed - 4 as the count, so only the offset argument differs between
     * call sites.
     */
    private static final int nameSeed = 4;
    /**
     * Two counters that both decoders keep in 0..127 through their % 128 updates, each written
     * from the other. The parity of the intermediate sum chooses between alternative branches, so
     * a decode's path depends on which decodes ran before it.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * Proxy for the main backend, assigned in init and shared by every RestClient instance; getApi
     * hands it out as is.
     */
    private static CreditTrackerApi creditTrackerApi;
    /**
     * Client behind retrofit, built in createClient; updatePins replaces this field with a
     * re-pinned copy.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Main-looper handler assigned in init; handleFailure and postLoginResponse post onto it, so
     * both need init to have run first.
     */
    static Handler mainHandler;
    /**
     * Proxy for the street-address service, built over the separate Retrofit that buildRetrofit
     * returns.
     */
    private static SmartyStreetsApi smartyStreetsApi;
    /**
     * Character table that decodeString unmasks entry by entry through a reflectively resolved
     * method before slicing; assigned in initDecodeTables.
     */
    private static char[] decodeTable;
    /**
     * Grid key for decodePairs; once unmasked it gives the side length of the square grid that
     * pairTable is read as.
     */
    private static char pairKey;
    /**
     * Main Retrofit instance; besides creating the backend proxy, deliverLoginResponse uses its
     * converter chain to parse login error bodies.
     */
    static Retrofit retrofit;
    /**
     * Table that decodePairs unmasks and then reads row by row as a gridSize by gridSize grid.
     */
    private static char[] pairTable;
    /**
     * Jackson mapper that createClient hands to the main Retrofit's converter; init registers
     * StringContentDeserializer on it, so String fields parsed through retrofit go through that
     * deserializer.
     */
    public static final ObjectMapper OBJECT_MAPPER;
    /**
     * Log tag used by the LogInstrumentation calls in this class, decoded once in the static
     * initializer.
     */
    private static final String RETROFIT_TAG;
    /**
     * Store behind the main client's cookie jar; init and clearCookies both empty it, which
     * empties the jar in use.
     */
    private static final CreditWiseCookieStore COOKIE_STORE;
    /**
     * Cached general-content call, built lazily by getGeneralContentCall and reset by
     * clearGeneralContentCall.
     */
    private Call<HashMap<String, String>> generalContentCall;
    /**
     * Calls started through enqueue for this instance, kept so cancel and cancelAll can find them;
     * calls enqueued directly on the Call, such as the three push-token methods, never enter it.
     */
    private final List<Call> activeCalls = new ArrayList<>();

    static {
        // Must come first: the tag decode below reads the tables this assigns, and a decode before
        // it would see unset tables.
        initDecodeTables();
        ViewConfiguration.getTouchSlop();
        TypedValue.complexToFloat(0);
        SystemClock.elapsedRealtime();
        Color.argb(0, 0, 0, 0);
        OBJECT_MAPPER = new ObjectMapper();
        // Decoders return their result in element 0 of a one-element out array instead of a return
        // value; the string is then interned, a pattern repeated at every decode site in this
        // class.
        Object[] tag = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, tag);
        RETROFIT_TAG = ((String) tag[0]).intern();
        COOKIE_STORE = new CreditWiseCookieStore();
    }

    public interface CreditTrackerApi {
        /**
         * Shares this route with cancelItpSubscription, which differs only by its itp-only-cancel
         * header; cancelSubscription in the outer class picks between the two.
         */
        @DELETE("/api/subscription")
        Call<Void> cancelSubscription();

        /**
         * Sends a versioned Accept header (v=1) with this v2 path, as enrollSubscription does, and
         * an explicit JSON Content-Type.
         */
        @retrofit2.http.Headers({"Accept: application/json;v=1", "Content-Type: application/json"})
        @POST("/v2/mobile/api/enrollment")
        Call<EnrollmentMxResponse> enrollMx(@Body EnrollmentMxRequest enrollmentMxRequest);

        @POST("/api/account/subscription")
        Call<Object> subscribe(@Body Subscriber subscriber);

        /**
         * createGoal posts to this same relative route; only the request body type tells the two
         * apart.
         */
        @POST("api/user-goals")
        Call<UserGoalsResponse> updateGoal(@Body UpdateVantageScoreGoalRequest updateVantageScoreGoalRequest);

        /**
         * Retrofit URL-encodes the {locale} value, so a locale string containing reserved
         * characters still yields one path segment.
         */
        @GET("/api/content/general/{locale}")
        Call<HashMap<String, String>> getGeneralContent(@Path("locale") String locale);

        /**
         * A null scoreType makes Retrofit leave the query parameter out rather than send an empty
         * value.
         */
        @POST("/api/simulated-credit-score")
        Call<SimulatedCreditScoreResponse> simulateCreditScore(@Query("scoreType") String scoreType, @Body SimulatedCreditScoreRequest simulatedCreditScoreRequest);

        @POST("/mobile/api/enrollment")
        Call<EnrollmentVerificationResponse> enroll(@HeaderMap Map<String, String> headers, @Body Subscriber subscriber);

        /**
         * Same PUT route as acceptAgreements; the static new-accept header is the only difference
         * between the two.
         */
        @retrofit2.http.Headers("new-accept: true")
        @PUT("/api/agreements")
        Call<UpdateTermsAndConditionResponse> acceptNewAgreements();

        @PUT("/api/account/features")
        Call<AccountFeatureState> updateAccountFeatures(@Body AccountFeatureState accountFeatureState);

        /**
         * POST with a body on this route; getVehicleLookup uses GET on the same path without one.
         */
        @POST("/api/vehiclelookup")
        Call<VehicleLookupResponse> lookupVehicle(@Body VehicleLookupRequest vehicleLookupRequest);

        @PUT("/api/credit-data")
        Call<CreditViewResponse> updateCreditData(@Body Subscriber subscriber);

        @POST("/api/login")
        Call<LoginResponse> login(@Body AlternativeLoginRequest alternativeLoginRequest);

        /**
         * This and the other v2 enrollment steps declare Object as their result, so Jackson
         * produces generic maps and lists rather than a typed model.
         */
        @POST("/v2/api/account/enrollment/submitOtpAnswer")
        Call<Object> submitOtpAnswer(@Body OtpAnswerSubmit otpAnswerSubmit);

        /**
         * The trust session id travels as a header, not in the body; submitVerificationMethod
         * sends it the same way to its own route.
         */
        @POST("/api/account/enrollment/answers")
        Call<EnrollmentVerificationResponse> submitVerificationAnswers(@Header("trustSessionId") String trustSessionId, @Body EnrollmentVerificationAnswers enrollmentVerificationAnswers);

        @GET("/api/")
        Call<UnauthenticatedApiResponse> getApiInfo();

        @POST("/api/email-validation")
        Call<Void> validateEmail(@Body EmailValidationRequest emailValidationRequest);

        @POST("api/user-goals")
        Call<UserGoalsResponse> createGoal(@Body CreateVantageScoreGoalRequest createVantageScoreGoalRequest);

        @POST("/api/alert/subscription")
        Call<Void> subscribeToAlerts(@Body PushNotificationSubscriptionRequestBody pushNotificationSubscriptionRequestBody);

        /**
         * The declared result is a raw ResponseBody, so no converter parses it and the caller
         * reads the HTML text itself; the static headers ask for text/html both ways.
         */
        @GET("/api/content/article/privacy/{locale}")
        @retrofit2.http.Headers({"Accept: text/html", "Content-Type: text/html", "api-key: CTS", "channel-type: mobile", "product-family: CTSS"})
        Call<ResponseBody> getPrivacyArticle(@Path("locale") String locale);

        @GET("/api/pages")
        Call<PagesResponse> getPages(@Header("languageCode") String languageCode, @Header("biometrics-capability") String biometricsCapability);

        /**
         * Jackson serialises the map as a flat JSON object, one member per entry.
         */
        @POST("/api/email")
        Call<Void> updateEmail(@Body Map<String, String> body);

        @POST("/api/messages")
        Call<Void> sendMessage(@Body Map<String, String> body);

        @DELETE("/api/subscription")
        @retrofit2.http.Headers("itp-only-cancel: true")
        Call<Void> cancelItpSubscription();

        /**
         * The static Content-Type header overrides the media type of the JSON body that the
         * Jackson converter produces for EnvironmentReport.
         */
        @retrofit2.http.Headers({"Accept: text/plain", "Content-Type: text/plain", "api-key: CTS", "channel-type: mobile", "product-family: CTSS"})
        @POST("/api/reports/error")
        Call<Void> reportError(@Body EnvironmentReport environmentReport);

        @PUT("/api/account/preferences")
        Call<Void> updateAccountPreferences(@Body AccountPreference accountPreference);

        @POST("/v2/api/account/enrollment/submitOowAnswers")
        Call<Object> submitOowAnswers(@Body EnrollmentVerificationAnswers enrollmentVerificationAnswers);

        @retrofit2.http.Headers({"Accept: application/json;v=1", "Content-Type: application/json"})
        @POST("/v2/api/account/enrollment")
        Call<SubscriptionEnrollmentMxResponse> enrollSubscription(@Body Subscriber subscriber);

        @POST("/v2/api/account/enrollment/submitOtpContactPoint")
        Call<Object> submitOtpContactPoint(@Body OtpContactPointSubmission otpContactPointSubmission);

        /**
         * The goal id fills the path segment; updateGoalStatus in the outer class takes it from
         * the request object itself.
         */
        @PUT("api/user-goals/{userGoalId}")
        Call<UserGoalsResponse> updateGoalStatus(@Path("userGoalId") String userGoalId, @Body UpdateVantageScoreGoalStatusRequest updateVantageScoreGoalStatusRequest);

        @retrofit2.http.Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST
        Call<Experience> getExperience(@Url String url, @Body RequestBody requestBody, @Header("languageCode") String languageCode, @Header("biometrics-capability") String biometricsCapability);

        @GET("/api/credit-data")
        Call<CreditViewResponse> getCreditData();

        @GET("/api/profile/phonenumber/otp")
        Call<CustomerPhoneNumberResponse> getOtpPhoneNumbers();

        @GET("/api/features")
        Call<HashMap<String, Feature>> getFeatures();

        @GET("/api/account/preferences")
        Call<AccountPreference> getAccountPreferences();

        @GET("/api/experian/details")
        Call<ExperianSummary> getExperianDetails();

        @GET("/api/account/status")
        Call<VerifyEnrollmentResponse> getAccountStatus();

        /**
         * Fetches a static JSON file from the base host rather than an /api route.
         */
        @GET("/static/bootstrapping.json")
        Call<BootstrappingResponse> getBootstrapping();

        @DELETE("/api/session")
        Call<Void> logout();

        @GET("/api/account/features")
        Call<AccountFeatureState> getAccountFeatures();

        /**
         * Carries the fullest static header set of any method here, including a cw-version header
         * that no other method sends.
         */
        @retrofit2.http.Headers({"Accept: application/json", "Content-Type: application/json", "api-key: CTS", "channel-type: mobile", "cw-version: 1.0", "product-family: CTSS"})
        @POST("/api/usernames")
        Call<CheckUsernameResponse> checkUsername(@Body CheckUsernameRequest checkUsernameRequest);

        @PUT("/api/profile/phonenumber/otp")
        Call<Void> updateOtpPhoneNumber(@Body CustomerPhoneNumber customerPhoneNumber);

        @POST("/api/authentication/devices")
        Call<AlternativeLoginResponse> authenticateDevice(@Body AlternativeAuthenticationRequest alternativeAuthenticationRequest);

        @PUT("/api/password")
        Call<Void> changePassword(@Body ChangePasswordRequest changePasswordRequest);

        @HTTP(hasBody = true, method = "DELETE", path = "/api/alert/subscription")
        Call<Void> unsubscribeFromAlerts(@Body PushNotificationSubscriptionRequestBody pushNotificationSubscriptionRequestBody);

        @PUT("/api/alert/token")
        Call<Void> updateAlertToken(@Body UpdateAlertTokenRequestBody updateAlertTokenRequestBody);

        @GET("/api/content/article/terms/{locale}")
        @retrofit2.http.Headers({"Accept: text/html", "Content-Type: text/html", "api-key: CTS", "channel-type: mobile", "product-family: CTSS"})
        Call<ResponseBody> getTermsArticle(@Path("locale") String locale);

        /**
         * Relative path without a leading slash, so it resolves under the base URL's path, unlike
         * submitVerificationAnswers.
         */
        @POST("api/account/enrollment/verification-method")
        Call<EnrollmentVerificationResponse> submitVerificationMethod(@Header("trustSessionId") String trustSessionId, @Body EnrollmentVerificationAnswers enrollmentVerificationAnswers);

        /**
         * The header map comes from SessionHeader.convertToMap in preEnroll, so the session
         * headers vary per call instead of being fixed here.
         */
        @POST("/api/account/profile")
        Call<LoginResponse> preEnroll(@HeaderMap Map<String, String> map, @Body PreCustomerEnrollmentRequest preCustomerEnrollmentRequest);

        @GET("/api/vehiclelookup")
        Call<VehicleLookupResponse> getVehicleLookup();

        @PUT("/api/agreements")
        Call<UpdateTermsAndConditionResponse> acceptAgreements();
    }

    /**
     * Address lookup served by the Retrofit from buildRetrofit, whose client has only timeouts,
     * TLS settings, pins and one interceptor of its own, with none of the main client's session
     * interceptors or cookie jar.
     */
    interface SmartyStreetsApi {
        @GET("street-address?auth-id=YOUR_AUTH_ID")
        Call<List<SmartyStreetAddressDetails>> searchAddress(@Query("street") String street, @Query("city") String city, @Query("state") String state, @Query("candidates") String candidates);
    }

    /**
     * Each create call returns a fresh RestClient with its own activeCalls and generalContentCall,
     * while the proxies, client and cookie store stay static and shared.
     */
    public static class Builder {
        public static RestClient create() {
            return new RestClient();
        }
    }

    /**
     * Calls built from this proxy directly bypass enqueue, so cancel and cancelAll on any
     * RestClient never see them.
     */
    public static CreditTrackerApi getApi() {
        return creditTrackerApi;
    }

    /**
     * The two keys of a call add up to its route: 0 pre-enrols with the client args[0] (session
     * header args[1], request args[2], callback args[3]); 1 updates the OTP phone number args[1] with
     * the client args[0] (callback args[2]); 5 gives the description header of the response args[0];
     * 6 sends the environment report args[1] with the client args[0]; 11 reports the failure args[1]
     * to the callback args[0]; 2 gives the general content call of the client args[0]; 7 submits the
     * verification method answers args[2] for the trust session args[1] (callback args[3]); 14 enrols
 * the MX request args[1] with the client args[0].
     */
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        // Only the sum of code and check picks the branch, so code 3 with check 2 reaches case 5
        // just as code 5 with check 0 does; identity is never read, and a sum without a case
        // throws IllegalArgumentException whose message is that sum.
        switch (code + check) {
            case 0:
                ((RestClient) args[0]).preEnroll((SessionHeader) args[1], (PreCustomerEnrollmentRequest) args[2],
                        (ApiCallback<LoginResponse>) args[3]);
                return null;
            case 1:
                ((RestClient) args[0]).updateOtpPhoneNumber((CustomerPhoneNumber) args[1], (ApiCallback<Void>) args[2]);
                return null;
            case 2:
                return ((RestClient) args[0]).getGeneralContentCall();
            case 5:
                return getHeaderDescription((Response) args[0]);
            case 6:
                ((RestClient) args[0]).reportError((EnvironmentReport) args[1]);
                return null;
            case 7:
                ((RestClient) args[0]).submitVerificationMethod((String) args[1], (EnrollmentVerificationAnswers) args[2],
                        (ApiCallback<Object>) args[3]);
                return null;
            case 11:
                handleFailure((ApiCallback) args[0], (Throwable) args[1]);
                return null;
            case 14:
                ((RestClient) args[0]).enrollMx((EnrollmentMxRequest) args[1]);
                return null;
            default:
                throw new IllegalArgumentException(String.valueOf(code + check));
        }
    }

    public static void init(Application application) {
        // Registered before createClient passes OBJECT_MAPPER to the main Jackson converter; the
        // address-service Retrofit uses a fresh default mapper, so its strings skip
        // StringContentDeserializer.
        SimpleModule module = new SimpleModule().addDeserializer(String.class, new StringContentDeserializer());
        OBJECT_MAPPER.registerModule(module);
        // Assigns okHttpClient and retrofit, which the proxy creation below reads, so this call
        // must come before retrofit.create.
        createClient(application);
        Object[] baseUrl = new Object[1];
        decodeString(new byte[]{}, true, new int[]{}, baseUrl);
        // The address service's base URL is decoded here and given to buildRetrofit, which adds
        // its own client.
        Retrofit smartyStreetsRetrofit = buildRetrofit(((String) baseUrl[0]).intern());
        creditTrackerApi = retrofit.create(CreditTrackerApi.class);
        smartyStreetsApi = smartyStreetsRetrofit.create(SmartyStreetsApi.class);
        // Empties the shared store on every init, so requests made after init start without
        // cookies held from before it.
        COOKIE_STORE.removeAll();
        // Assigned after the proxies; a failure reaching handleFailure before this line would find
        // no handler.
        mainHandler = new Handler(Looper.getMainLooper());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom-controls timeout is folded to its sign (-1, 0 or 1) and added to 12, so a
        // positive timeout gives a length of 13.
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12;
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key is 100 -
        // (-1) = 101.
        byte key = (byte) (100 - TextUtils.indexOf("", '0', 0));
        Object[] message = new Object[1];
        decodePairs(length, key, new char[]{}, message);
        LogInstrumentation.d(RETROFIT_TAG, ((String) message[0]).intern());
    }

    // Decodes an encoded string from the shared table into out[0].
    static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Every Throwable, checked or not, leaves through sneakyThrow with its type unchanged, so
        // callers see the original exception without a throws clause.
        try {
            IndexCursor cursor = new IndexCursor();
            // params holds, in order, the start offset into the table, the output length, the
            // per-char shift and the rotation count; offset + length must lie inside the table or
            // System.arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = decodeTable;
            Throwable error;
            // Labelled block: a failed reflective call stores its Throwable in error and breaks
            // out, skipping the remaining steps, and the code after the block rethrows it.
            decode: {
                // The shared table is unmasked into a new array on each call, leaving decodeTable
                // itself untouched for later decodes.
                if (source != null) {
                    int step = decodeCounter + 61;
                    decodeSeed = step % 128;
                    int tableLength;
                    char[] unmasked;
                    int start;
                    // The parity of the counter step picks the first index unmasked: with start 1,
                    // unmasked[0] keeps its default value 0 and the slice below sees that.
                    if (step % 2 == 0) {
                        tableLength = source.length;
                        unmasked = new char[tableLength];
                        start = 1;
                    } else {
                        tableLength = source.length;
                        unmasked = new char[tableLength];
                        start = 0;
                    }
                    for (int index = start; index < tableLength; index++) {
                        char encoded = source[index];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            // MethodCache.get looks up a Method by integer key; on a miss, resolve
                            // builds one from the given arguments, and the result is invoked as a
                            // static method with a null receiver.
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                method = MethodCache.resolve(View.getDefaultSize(0, 0) + 40,
                                        118 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 31112), -1142533773, false,
                                        "", new Class[]{int.class});
                            }
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException; the code after the block unwraps it
                            // through getCause.
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        unmasked[index] = plain;
                    }
                    source = unmasked;
                }
                // Copies the requested slice; length also sizes every later buffer, so all
                // following passes work on exactly length chars.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // A null flags array skips this pass entirely; otherwise flags needs one entry for
                // each output position.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Chained pass: each output char is computed from its input char and the
                    // previous output char, so changing one early char changes every char after
                    // it.
                    while (cursor.index < length) {
                        int step = decodeSeed + 9;
                        decodeCounter = step % 128;
                        // Which of the two methods runs depends on the flag and on the parity of
                        // the counter step: an odd step sends flag 0 to the first method, an even
                        // step sends flag 1 there.
                        if (step % 2 != 0 ? flags[cursor.index] == 0 : flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 36;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameOffset = 533 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char nameKey = (char) Color.argb(0, 0, 0, 0);
                                    int seed = nameSeed;
                                    byte nameStart = (byte) (seed - 5);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1183427351, false,
                                            decodeMethodName(nameStart, (byte) (nameStart & 0xf), (byte) (seed - 4)),
                                            new Class[]{int.class, int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mixed[position] = plain;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int nameLength = Color.rgb(0, 0, 0) + 16777240;
                                    int nameOffset = 345 - Gravity.getAbsoluteGravity(0, 0);
                                    char nameKey = (char) (3705 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    int seed = nameSeed;
                                    byte nameStart = (byte) (seed - 5);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, -602303692, false,
                                            decodeMethodName(nameStart, (byte) (nameStart & 0x10), (byte) (seed - 4)),
                                            new Class[]{int.class, int.class});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mixed[position] = plain;
                        }
                        // previous is read from mixed, the output, so the chain feeds each result
                        // into the next position.
                        previous = mixed[cursor.index];
                        try {
                            // The loop ends only because this reflective call advances
                            // cursor.index, which nothing else in the loop changes; it receives
                            // the same cursor twice.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                int nameLength = 30 - View.resolveSize(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = MethodCache.resolve(nameLength,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 252,
                                        (char) Color.green(0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        int nextStep = decodeSeed + 61;
                        decodeCounter = nextStep % 128;
                    }
                    chars = mixed;
                }
                // Skipped for a count of 0 or below; a count larger than length makes the array
                // copies throw.
                if (rotation > 0) {
                    int step = decodeCounter + 101;
                    decodeSeed = step % 128;
                    if (step % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 1, chars, length % rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length - rotation);
                    } else {
                        // Left rotation by rotation places: with length 5 and rotation 2, abcde
                        // becomes cdeab, the first two chars moving to the tail.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                }
                // Reverses the buffer, so abc becomes cba; it runs after rotation, and swapping
                // the two steps would give a different result.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    int step = decodeSeed + 5;
                    decodeCounter = step % 128;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, so a shift of 3 turns d into a; results
                // wrap as 16-bit char values.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps one level: an InvocationTargetException from a reflective call gives way to
            // the target's own exception, while any other error is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void createClient(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added: the session interceptor sees each
        // request first, then the optional inspection interceptor, then the timezone interceptor.
        builder.addInterceptor(SessionRequestInterceptor.getInstance(application));
        // A packed position of 0L is a group position, so getPackedPositionType returns 0 and 7
        // characters are decoded.
        int length = ExpandableListView.getPackedPositionType(0L) + 7;
        byte key = (byte) (38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] decoded = new Object[1];
        decodePairs(length, key, new char[]{}, decoded);
        String value = ((String) decoded[0]).intern();
        Object[] expected = new Object[1];
        decodeString(new byte[]{1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1}, true, new int[]{}, expected);
        // ChuckerInterceptor, which records HTTP traffic for inspection inside the app, is added
        // only when the two decoded strings differ.
        if (!value.equals(((String) expected[0]).intern())) {
            builder.addInterceptor(new ChuckerInterceptor(application));
        }
        builder.addInterceptor(new TimezoneOffsetInterceptor());
        // As a network interceptor, ShapeLoginInterceptor sees each request as sent over the
        // connection, after redirects and OkHttp's own headers, unlike the application
        // interceptors above.
        builder.addNetworkInterceptor(new ShapeLoginInterceptor());
        // Every response's cookies land in COOKIE_STORE through this jar and are sent back on
        // later requests of this client.
        builder.cookieJar(createCookieJar());
        // Timeouts, TLS specs and pins are applied last, then the client is built and stored in
        // okHttpClient.
        okHttpClient = applyTimeoutsAndPins(builder).build();
        // EmptyConverterFactory is registered before the Jackson factory, and Retrofit asks
        // converter factories in order, so it gets first say on every body type and Jackson
        // handles what it declines.
        retrofit = new Retrofit.Builder().baseUrl(CreditTrackerApplication.getBaseUrl()).addConverterFactory(new EmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(OBJECT_MAPPER)).client(okHttpClient).build();
        Object[] message = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, message);
        LogInstrumentation.d(RETROFIT_TAG, ((String) message[0]).intern());
    }

    // Decodes an encoded string from character pairs into out[0].
    static void decodePairs(int length, byte key, char[] data, Object[] out) {
        try {
            // PairState carries the pair walk's index, the two chars of the current pair and their
            // grid rows and columns between this method and its reflective helpers.
            PairState state = new PairState();
            char[] table = pairTable;
            Throwable error;
            decode: {
                // Unmasks every entry of pairTable into a fresh array through a cached
                // one-argument method; unlike decodeString, it always starts at index 0.
                if (table != null) {
                    int step = decodeSeed + 9;
                    decodeCounter = step % 128;
                    int tableLength = table.length;
                    char[] unmasked = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char encoded = table[index];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int nameLength = 41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameOffset = 1218 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char nameKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                int seed = nameSeed;
                                byte nameStart = (byte) (seed - 5);
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1453215924, false,
                                        decodeMethodName(nameStart, (byte) (nameStart & 8), (byte) (seed - 4)), new Class[]{int.class});
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        unmasked[index] = plain;
                    }
                    int nextStep = decodeSeed + 111;
                    decodeCounter = nextStep % 128;
                    table = unmasked;
                }
                // pairKey goes through the same unmasking method, and the result is the grid side
                // length; the table is read row by row, so index = row * gridSize + column.
                char encodedKey = pairKey;
                char gridSize;
                try {
                    Object[] args = {(int) encodedKey};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int nameLength = 41 - ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1217;
                        char nameKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        int seed = nameSeed;
                        byte nameStart = (byte) (seed - 5);
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1453215924, false,
                                decodeMethodName(nameStart, (byte) (nameStart & 8), (byte) (seed - 4)), new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // Decodes in the style of the Playfair digraph scheme: chars are taken two at a
                // time, and each pair is replaced by table entries chosen from the two chars' grid
                // positions.
                char[] chars = new char[length];
                int pairEnd;
                // An odd length leaves the last char out of the pairs, and it is only reduced by
                // key: with length 7, positions 0-1, 2-3 and 4-5 are pairs and position 6 becomes
                // data[6] - key.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    chars[pairEnd] = (char) (data[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // The parity of the counter step sets where the pair walk starts, 0 or 1.
                if (pairEnd > 1) {
                    int step = decodeCounter + 23;
                    decodeSeed = step % 128;
                    if (step % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        int pairStep = decodeCounter + 27;
                        decodeSeed = pairStep % 128;
                        pair: {
                            state.first = data[state.index];
                            state.second = data[state.index + 1];
                            // A doubled pair is not looked up in the grid at all; both chars are
                            // just reduced by key.
                            if (state.first == state.second) {
                                chars[state.index] = (char) (state.first - key);
                                chars[state.index + 1] = (char) (state.second - key);
                                break pair;
                            }
                            int column;
                            try {
                                // The helper receives state and gridSize several times over; its
                                // result is compared as a column with state.secondColumn, and the
                                // row and column fields read below are those it leaves in state.
                                Object[] args = {state, state, (int) gridSize, state, state, (int) gridSize, state,
                                        state, (int) gridSize, state, state, (int) gridSize, state};
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int nameLength = Drawable.resolveOpacity(0, 0) + 23;
                                    int nameOffset = 1925 - android.os.Process.getGidForName("");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char nameKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4344);
                                    byte nameStart = (byte) (nameSeed - 5);
                                    byte nameCount = (byte) (nameStart + 3);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, -1009003530, false,
                                            decodeMethodName(nameStart, nameCount, (byte) (nameCount - 2)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // Same column: a second helper computes the first output index, and
                            // the second index comes from the second char's row and column as they
                            // now stand in state.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {state, state, (int) gridSize, (int) gridSize, state, state,
                                            (int) gridSize, (int) gridSize, state, (int) gridSize, state};
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        int nameLength = 68 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int nameOffset = 1150 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        char nameKey = (char) (41096 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                        byte nameStart = (byte) (nameSeed - 5);
                                        byte nameCount = (byte) (nameStart + 1);
                                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, -423821741, false,
                                                decodeMethodName(nameStart, nameCount, (byte) nameCount),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeSeed + 123;
                                decodeCounter = rowStep % 128;
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                                int doneStep = decodeSeed + 83;
                                decodeCounter = doneStep % 128;
                            } else {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output char, including doubled pairs and an odd last char, is XORed with
                // the same constant; XOR undoes itself, so applying it twice restores the value.
                int position = 0;
                while (position < length) {
                    chars[position] ^= 0x359a;
                    position++;
                    int step = decodeSeed + 69;
                    decodeCounter = step % 128;
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call wraps a new CookieManager around the one static store and accepts cookies from any
     * host, so clearing COOKIE_STORE empties whichever jar is in use.
     */
    private static CookieJar createCookieJar() {
        return new CreditWiseCookieJar(new CookieManager(COOKIE_STORE, CookiePolicy.ACCEPT_ALL));
    }

    /**
     * Builds the address-service Retrofit: same timeouts, TLS setup and pins as the main client,
     * but a default ObjectMapper, no EmptyConverterFactory, and none of createClient's
     * interceptors or cookie jar.
     */
    private static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient.Builder client = applyTimeoutsAndPins(new OkHttpClient.Builder());
        client.addInterceptor(new RestClient$$ExternalSyntheticLambda0()).build();
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(JacksonConverterFactory.create()).client(client.build()).build();
    }

    /**
     * Interceptor body that copies the outgoing request and adds one header whose name and value
     * both come from decodePairs; for any pid below 2^22, myPid() >> 22 is 0, so the name length
     * is 7.
     */
    static okhttp3.Response addSmartyStreetsHeader(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        int nameLength = (android.os.Process.myPid() >> 22) + 7;
        byte nameKey = (byte) ((android.os.Process.myTid() >> 22) + 17);
        Object[] name = new Object[1];
        decodePairs(nameLength, nameKey, new char[]{}, name);
        int valueLength = TextUtils.getOffsetAfter("", 0) + 35;
        // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting it right by 6
        // gives 0, making the key 98.
        byte valueKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 98);
        Object[] value = new Object[1];
        decodePairs(valueLength, valueKey, new char[]{}, value);
        builder.addHeader(((String) name[0]).intern(), ((String) value[0]).intern());
        // Builds the request through the New Relic OkHttp instrumentation instead of
        // builder.build(), so the agent can track it.
        Request request = OkHttp3Instrumentation.build(builder);
        return chain.proceed(request);
    }

    private static OkHttpClient.Builder applyTimeoutsAndPins(OkHttpClient.Builder builder) {
        // Connect and read timeouts are 60 000 ms each; the write timeout stays at OkHttp's
        // default.
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS).readTimeout(60000L, TimeUnit.MILLISECONDS);
        // enableTls12 either installs connection specs and a socket factory or, on failure, leaves
        // both at OkHttp's defaults; the pinner below is added in either case.
        enableTls12(builder);
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        addConfiguredPins(pinnerBuilder);
        // A pinner with no entries pins nothing, so hosts absent from the parsed configuration are
        // checked only through the normal certificate chain.
        builder.certificatePinner(pinnerBuilder.build());
        return builder;
    }

    private static void addConfiguredPins(CertificatePinner.Builder builder) {
        // SSLPinParser.parse yields host patterns mapped to lists of pins; each host and pin pair
        // is logged through a decoded format string taking the host first and the pin second, then
        // added to the builder.
        for (Map.Entry<String, List<String>> entry : new SSLPinParser().parse().entrySet()) {
            for (String pin : entry.getValue()) {
                int length = View.combineMeasuredStates(0, 0) + 10;
                byte key = (byte) (79 - Gravity.getAbsoluteGravity(0, 0));
                Object[] format = new Object[1];
                decodePairs(length, key, new char[]{}, format);
                LogInstrumentation.d(RETROFIT_TAG, String.format(((String) format[0]).intern(), entry.getKey(), pin));
                builder.add(entry.getKey(), pin);
            }
        }
    }

    private static OkHttpClient.Builder enableTls12(OkHttpClient.Builder clientBuilder) {
        // Any exception in this block, including the IllegalStateException thrown below, is caught
        // and logged, and the builder comes back without specs or a socket factory set here.
        try {
            List<ConnectionSpec> specs = Lists.newArrayList();
            String baseUrl = CreditTrackerApplication.getBaseUrl();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int prefixLength = 6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte prefixKey = (byte) (TextUtils.indexOf("", "", 0) + 83);
            Object[] prefix = new Object[1];
            decodePairs(prefixLength, prefixKey, new char[]{}, prefix);
            // When the base URL starts with the decoded prefix, cleartext connections are allowed
            // alongside TLS 1.2; otherwise TLS 1.2 is the only spec offered.
            if (baseUrl.startsWith(((String) prefix[0]).intern())) {
                ConnectionSpec cleartextSpec = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build();
                ConnectionSpec tlsSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
                specs.add(cleartextSpec);
                specs.add(tlsSpec);
            } else {
                specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());
            }
            // Initialising with a null KeyStore loads the platform's default trusted certificate
            // authorities.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Continues only when the factory yields exactly one trust manager and it is an
            // X509TrustManager, which OkHttp's sslSocketFactory overload needs alongside the
            // factory.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                int protocolLength = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte protocolKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 110);
                Object[] protocol = new Object[1];
                decodePairs(protocolLength, protocolKey, new char[]{}, protocol);
                // The protocol name for SSLContext is decoded here; an unsupported name throws
                // NoSuchAlgorithmException into the catch below.
                SSLContext sslContext = SSLContext.getInstance(((String) protocol[0]).intern());
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                // The specs list is applied only on this path, so an earlier failure leaves
                // OkHttp's default connection specs in place.
                clientBuilder.connectionSpecs(specs);
                clientBuilder.sslSocketFactory(new TLSSocketFactoryCompat(sslContext.getSocketFactory()), trustManager);
                return clientBuilder;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte messageKey = (byte) (103 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            Object[] message = new Object[1];
            decodePairs(messageLength, messageKey, new char[]{}, message);
            // Reached when the trust managers are not the single X509 manager expected; the
            // message lists them, and the catch below logs it instead of letting it escape.
            throw new IllegalStateException(new StringBuilder(((String) message[0]).intern()).append(Arrays.toString(trustManagers)).toString());
        } catch (Exception e) {
            Object[] message = new Object[1];
            decodeString(new byte[]{}, false, new int[]{}, message);
            LogInstrumentation.e(RETROFIT_TAG, new StringBuilder(((String) message[0]).intern()).append(e).toString());
        }
        return clientBuilder;
    }

    public static OkHttpClient getClient() {
        return okHttpClient;
    }

    public static OkHttpClient updatePins(List<DomainInfo> list) {
        // The tap timeout shifted right by 16 is 0 for any value under 65 536 ms, which makes the
        // length 42 and the key 59.
        int startLength = 42 - (ViewConfiguration.getTapTimeout() >> 16);
        byte startKey = (byte) (59 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] startMessage = new Object[1];
        decodePairs(startLength, startKey, new char[]{}, startMessage);
        LogInstrumentation.d(RETROFIT_TAG, ((String) startMessage[0]).intern());
        // newBuilder copies the current client's settings, interceptors and cookie jar and shares
        // its connection pool and dispatcher; only the pinner is replaced below.
        OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        // Starts again from the configured pins each time, so extra pins from an earlier call
        // don't accumulate: the result holds the configured pins plus only this list's hashes.
        addConfiguredPins(builder);
        for (DomainInfo domainInfo : list) {
            for (String hash : domainInfo.getHashes()) {
                String domain = domainInfo.getDomain();
                int prefixLength = TextUtils.lastIndexOf("", '0', 0) + 8;
                byte prefixKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 82);
                Object[] prefix = new Object[1];
                decodePairs(prefixLength, prefixKey, new char[]{}, prefix);
                // Each hash is given a decoded prefix before being added for its domain; a domain
                // with several hashes is accepted when any one of them matches.
                builder.add(domain, new StringBuilder(((String) prefix[0]).intern()).append(hash).toString());
                int domainLength = -16777181 - Color.rgb(0, 0, 0);
                byte domainKey = (byte) (5 - Color.blue(0));
                Object[] domainLabel = new Object[1];
                decodePairs(domainLength, domainKey, new char[]{}, domainLabel);
                StringBuilder stringBuilder = new StringBuilder(((String) domainLabel[0]).intern()).append(domainInfo.getDomain());
                int hashLength = 16 - Drawable.resolveOpacity(0, 0);
                byte hashKey = (byte) (87 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                Object[] hashLabel = new Object[1];
                decodePairs(hashLength, hashKey, new char[]{}, hashLabel);
                LogInstrumentation.d(RETROFIT_TAG, stringBuilder.append(((String) hashLabel[0]).intern()).append(hash).toString());
            }
        }
        newBuilder.certificatePinner(builder.build());
        // Only okHttpClient and getClient see the new pins; retrofit and the proxies built from it
        // keep the client they were created with in createClient.
        return okHttpClient = newBuilder.build();
    }

    /**
     * Reads one response header by a decoded name and passes it to the application's resolver,
     * which is called even with null when there is no response or no headers.
     */
    public static String getHeaderMessage(Response response) {
        String str = null;
        if (response != null && response.headers() != null) {
            Object[] name = new Object[1];
            decodeString(new byte[]{}, false, new int[]{}, name);
            str = response.headers().get(((String) name[0]).intern());
        }
        return CreditTrackerApplication.getInstance().resolveHeaderMessage(str);
    }

    /**
     * Same pattern as getHeaderMessage, but the header name is decoded with reverse set and the
     * value goes to resolveHeaderDescription.
     */
    public static String getHeaderDescription(Response response) {
        String str = null;
        if (response != null && response.headers() != null) {
            Object[] name = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, name);
            str = response.headers().get(((String) name[0]).intern());
        }
        return CreditTrackerApplication.getInstance().resolveHeaderDescription(str);
    }

    /**
     * Returns the raw header value without a resolver; null when there is no response, no headers
     * or no such header.
     */
    public static String getHeaderValue(Response response) {
        if (!(response == null || response.headers() == null)) {
            Object[] name = new Object[1];
            decodeString(new byte[]{}, false, new int[]{}, name);
            return response.headers().get(((String) name[0]).intern());
        }
        return null;
    }

    /**
     * Logs this client's hash and the request path, records the call, logs the new count and then
     * enqueues it inside a CallbackWrapper that also receives this client.
     */
    private void enqueue(Call call, Callback callback) {
        int length = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte key = (byte) (7 - Gravity.getAbsoluteGravity(0, 0));
        Object[] clientLabel = new Object[1];
        decodePairs(length, key, new char[]{}, clientLabel);
        LogInstrumentation.d(RETROFIT_TAG, new StringBuilder(((String) clientLabel[0]).intern()).append(hashCode()).toString());
        Object[] pathLabel = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, pathLabel);
        // call.request() builds the request here, so a call whose request cannot be built throws
        // before it is ever added to activeCalls.
        LogInstrumentation.d(RETROFIT_TAG, new StringBuilder(((String) pathLabel[0]).intern()).append(call.request().url().encodedPath()).toString());
        // Recorded before call.enqueue, so a cancel or cancelAll issued right after this method
        // returns can already find the call.
        this.activeCalls.add(call);
        Object[] sizeLabel = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, sizeLabel);
        LogInstrumentation.d(RETROFIT_TAG, new StringBuilder(((String) sizeLabel[0]).intern()).append(this.activeCalls.size()).toString());
        call.enqueue(new CallbackWrapper(callback, this));
    }

    /**
     * Calls not tracked by this client are ignored; a tracked one is removed from the list and
     * then cancelled unless it has both been executed and already cancelled.
     */
    public final void cancel(Call call) {
        if (this.activeCalls.contains(call)) {
            Object[] pathLabel = new Object[1];
            decodeString(new byte[]{}, false, new int[]{}, pathLabel);
            LogInstrumentation.d(RETROFIT_TAG, new StringBuilder(((String) pathLabel[0]).intern()).append(call.request().url().encodedPath()).toString());
            this.activeCalls.remove(call);
            if (!call.isExecuted() || !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    public final void cancelAll() {
        Object[] clientLabel = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, clientLabel);
        LogInstrumentation.d(RETROFIT_TAG, new StringBuilder(((String) clientLabel[0]).intern()).append(hashCode()).toString());
        // Null entries are skipped, as are calls already executed and cancelled; the list is
        // emptied afterwards, so no call is cancelled twice through it.
        for (Call call : this.activeCalls) {
            if (call != null) {
                if (call.isExecuted() && call.isCanceled()) {
                    continue;
                }
                call.cancel();
            }
        }
        this.activeCalls.clear();
    }

    public static void clearCookies() {
        COOKIE_STORE.removeAll();
    }

    /**
     * Common shape of the callback methods below: every HTTP response, whatever its status,
     * reaches onSuccess as an ApiResponse of code, header message, description, value, headers and
     * converted body, which Retrofit leaves null for non-2xx statuses. Only transport or
     * conversion failures go to handleFailure.
     */
    public final void getApiInfo(final ApiCallback<UnauthenticatedApiResponse> apiCallback) {
        enqueue(creditTrackerApi.getApiInfo(), new Callback<UnauthenticatedApiResponse>() {
            @Override
            public void onResponse(Call<UnauthenticatedApiResponse> call, Response<UnauthenticatedApiResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<UnauthenticatedApiResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * PUT of the subscriber to the credit-data route; getCreditData on the proxy is the matching
     * GET.
     */
    public final void updateCreditData(Subscriber subscriber, final ApiCallback<CreditViewResponse> apiCallback) {
        enqueue(creditTrackerApi.updateCreditData(subscriber), new Callback<CreditViewResponse>() {
            @Override
            public void onResponse(Call<CreditViewResponse> call, Response<CreditViewResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<CreditViewResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void getTermsArticle(final ApiCallback<String> apiCallback) {
        CreditTrackerApplication.getInstance();
        // The current locale string has one decoded substring replaced by another before it fills
        // the {locale} path segment; getPrivacyArticle, getPages and createGeneralContentCall do
        // the same.
        String locale = LocaleHelper.getCurrentLocale().toString();
        Object[] target = new Object[1];
        // Null flags skip decodeString's chained pass for the search string, while the one-entry
        // flag array runs that pass for the replacement.
        decodeString(null, true, new int[]{}, target);
        Object[] replacement = new Object[1];
        decodeString(new byte[]{1}, true, new int[]{}, replacement);
        enqueue(creditTrackerApi.getTermsArticle(locale.replace(((String) target[0]).intern(), ((String) replacement[0]).intern())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String content = null;
                try {
                    if (response.body() != null) {
                        // string() reads the whole body and closes it, so it can't be read again;
                        // an IOException here goes to handleFailure and onSuccess is not called.
                        content = response.body().string();
                    }
                } catch (IOException e) {
                    RestClient.handleFailure(apiCallback, e);
                    return;
                }
                // content stays null when the body is null, and onSuccess still runs with it.
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), content));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Same flow as getTermsArticle, against the privacy-article route with the same locale rewrite
     * and HTML body handling.
     */
    public final void getPrivacyArticle(final ApiCallback<String> apiCallback) {
        CreditTrackerApplication.getInstance();
        String locale = LocaleHelper.getCurrentLocale().toString();
        Object[] target = new Object[1];
        decodeString(null, true, new int[]{}, target);
        Object[] replacement = new Object[1];
        decodeString(new byte[]{1}, true, new int[]{}, replacement);
        enqueue(creditTrackerApi.getPrivacyArticle(locale.replace(((String) target[0]).intern(), ((String) replacement[0]).intern())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String content = null;
                try {
                    if (response.body() != null) {
                        content = response.body().string();
                    }
                } catch (IOException e) {
                    RestClient.handleFailure(apiCallback, e);
                    return;
                }
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), content));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The score type travels as a query parameter and the scenario as the JSON body; both go out
     * in one POST.
     */
    public final void simulateCreditScore(String scoreType, SimulatedCreditScoreRequest simulatedCreditScoreRequest, final ApiCallback<SimulatedCreditScoreResponse> apiCallback) {
        enqueue(creditTrackerApi.simulateCreditScore(scoreType, simulatedCreditScoreRequest), new Callback<SimulatedCreditScoreResponse>() {
            @Override
            public void onResponse(Call<SimulatedCreditScoreResponse> call, Response<SimulatedCreditScoreResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<SimulatedCreditScoreResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Runs on the address-service proxy yet still goes through enqueue and the shared header
     * helpers, so it is tracked and cancellable like the backend calls.
     */
    public final void searchAddress(String street, String city, String state, String candidates, final ApiCallback<List<SmartyStreetAddressDetails>> apiCallback) {
        enqueue(smartyStreetsApi.searchAddress(street, city, state, candidates), new Callback<List<SmartyStreetAddressDetails>>() {
            @Override
            public void onResponse(Call<List<SmartyStreetAddressDetails>> call, Response<List<SmartyStreetAddressDetails>> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<List<SmartyStreetAddressDetails>> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Returns the same Call until clearGeneralContentCall resets it; a Retrofit Call runs only
     * once, so a second fetch needs a clone or a clear first. The locale is fixed when the call is
     * built, so a locale change also needs a clear.
     */
    public final Call<HashMap<String, String>> getGeneralContentCall() {
        if (this.generalContentCall == null) {
            createGeneralContentCall();
        }
        return this.generalContentCall;
    }

    private void createGeneralContentCall() {
        CreditTrackerApplication.getInstance();
        String locale = LocaleHelper.getCurrentLocale().toString();
        Object[] target = new Object[1];
        decodeString(null, true, new int[]{}, target);
        Object[] replacement = new Object[1];
        decodeString(new byte[]{1}, true, new int[]{}, replacement);
        this.generalContentCall = creditTrackerApi.getGeneralContent(locale.replace(((String) target[0]).intern(), ((String) replacement[0]).intern()));
    }

    public final void clearGeneralContentCall() {
        this.generalContentCall = null;
    }

    /**
     * DELETE of the session route; it leaves COOKIE_STORE as it is, and clearCookies is the method
     * that empties it.
     */
    public final void logout(final ApiCallback<Void> apiCallback) {
        enqueue(creditTrackerApi.logout(), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * PUT on the agreements route without the new-accept header that acceptNewAgreements adds.
     */
    public final void acceptAgreements(final ApiCallback<UpdateTermsAndConditionResponse> apiCallback) {
        enqueue(creditTrackerApi.acceptAgreements(), new Callback<UpdateTermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<UpdateTermsAndConditionResponse> call, Response<UpdateTermsAndConditionResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<UpdateTermsAndConditionResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void acceptNewAgreements(final ApiCallback<UpdateTermsAndConditionResponse> apiCallback) {
        enqueue(creditTrackerApi.acceptNewAgreements(), new Callback<UpdateTermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<UpdateTermsAndConditionResponse> call, Response<UpdateTermsAndConditionResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<UpdateTermsAndConditionResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The callback is typed Object, but the body it receives is the
     * SubscriptionEnrollmentMxResponse converted from the versioned v2 route.
     */
    public final void enrollSubscription(Subscriber subscriber, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.enrollSubscription(subscriber), new Callback<SubscriptionEnrollmentMxResponse>() {
            @Override
            public void onResponse(Call<SubscriptionEnrollmentMxResponse> call, Response<SubscriptionEnrollmentMxResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<SubscriptionEnrollmentMxResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Enqueued with a callback whose two methods are empty, so no outcome reaches the caller; the
     * call still enters activeCalls and can be cancelled.
     */
    public final void enrollMx(EnrollmentMxRequest enrollmentMxRequest) {
        enqueue(creditTrackerApi.enrollMx(enrollmentMxRequest), new Callback<EnrollmentMxResponse>() {
            @Override
            public void onResponse(Call<EnrollmentMxResponse> call, Response<EnrollmentMxResponse> response) {
            }

            @Override
            public void onFailure(Call<EnrollmentMxResponse> call, Throwable th) {
            }
        });
    }

    public final void subscribe(Subscriber subscriber, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.subscribe(subscriber), new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The address is wrapped in an EmailValidationRequest; the result type is Void, so the status
     * code and headers are all the callback can inspect.
     */
    public final void validateEmail(String email, final ApiCallback<Void> apiCallback) {
        enqueue(creditTrackerApi.validateEmail(new EmailValidationRequest(email)), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void changePassword(ChangePasswordRequest changePasswordRequest, final ApiCallback<Void> apiCallback) {
        enqueue(creditTrackerApi.changePassword(changePasswordRequest), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void startEnrollmentVerification(Context context, Subscriber subscriber, final ApiCallback<EnrollmentVerificationResponse> apiCallback) {
        Map<String, String> headers = new HashMap<>();
        // FraudForceManager is refreshed for this context before its blackbox value is read into
        // the single header the map carries.
        FraudForceManager.INSTANCE.refresh(context);
        Object[] headerName = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, headerName);
        headers.put(((String) headerName[0]).intern(), FraudForceManager.INSTANCE.getBlackbox(context));
        // The call is built before the loop so the loop can read each header back from
        // call.request() and log it as it will be sent.
        Call<EnrollmentVerificationResponse> call = creditTrackerApi.enroll(headers, subscriber);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            StringBuilder stringBuilder = new StringBuilder().append(entry.getKey());
            Object[] separator = new Object[1];
            decodeString(new byte[]{0}, false, new int[]{}, separator);
            LogInstrumentation.d(RETROFIT_TAG, stringBuilder.append(((String) separator[0]).intern()).append(call.request().headers().get(entry.getKey())).toString());
        }
        enqueue(call, new Callback<EnrollmentVerificationResponse>() {
            @Override
            public void onResponse(Call<EnrollmentVerificationResponse> call, Response<EnrollmentVerificationResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<EnrollmentVerificationResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Posts the chosen verification method with the trust session id as a header; the callback,
     * typed Object, receives an EnrollmentVerificationResponse body.
     */
    public final void submitVerificationMethod(String trustSessionId, EnrollmentVerificationAnswers enrollmentVerificationAnswers, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.submitVerificationMethod(trustSessionId, enrollmentVerificationAnswers), new Callback<EnrollmentVerificationResponse>() {
            @Override
            public void onResponse(Call<EnrollmentVerificationResponse> call, Response<EnrollmentVerificationResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<EnrollmentVerificationResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Same shape as submitVerificationMethod, against the answers route with a leading slash.
     */
    public final void submitVerificationAnswers(String trustSessionId, EnrollmentVerificationAnswers enrollmentVerificationAnswers, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.submitVerificationAnswers(trustSessionId, enrollmentVerificationAnswers), new Callback<EnrollmentVerificationResponse>() {
            @Override
            public void onResponse(Call<EnrollmentVerificationResponse> call, Response<EnrollmentVerificationResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<EnrollmentVerificationResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Posts out-of-wallet answers to the v2 route; the Object result arrives as Jackson's generic
     * maps and lists.
     */
    public final void submitOowAnswers(EnrollmentVerificationAnswers enrollmentVerificationAnswers, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.submitOowAnswers(enrollmentVerificationAnswers), new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Posts the chosen OTP contact point to the v2 route; submitOtpAnswer is the step that follows
     * with the code.
     */
    public final void submitOtpContactPoint(OtpContactPointSubmission otpContactPointSubmission, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.submitOtpContactPoint(otpContactPointSubmission), new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void submitOtpAnswer(OtpAnswerSubmit otpAnswerSubmit, final ApiCallback<Object> apiCallback) {
        enqueue(creditTrackerApi.submitOtpAnswer(otpAnswerSubmit), new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * convertToMap on sessionHeader supplies the request headers, so a null sessionHeader throws
     * NullPointerException before anything is enqueued.
     */
    public final void preEnroll(SessionHeader sessionHeader, PreCustomerEnrollmentRequest preCustomerEnrollmentRequest, final ApiCallback<LoginResponse> apiCallback) {
        enqueue(creditTrackerApi.preEnroll(sessionHeader.convertToMap(), preCustomerEnrollmentRequest), new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The body is a one-entry map whose key comes from decodeString with a twelve-entry flag
     * array; Jackson sends it as a JSON object with that single member.
     */
    public final void updateEmail(String email, final ApiCallback<Void> apiCallback) {
        Map<String, String> body = new HashMap<>(1);
        Object[] key = new Object[1];
        decodeString(new byte[]{1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0}, true, new int[]{}, key);
        body.put(((String) key[0]).intern(), email);
        enqueue(creditTrackerApi.updateEmail(body), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Posts the device authentication request; the callback receives an AlternativeLoginResponse
     * body on any HTTP status.
     */
    public final void authenticateDevice(AlternativeAuthenticationRequest alternativeAuthenticationRequest, final ApiCallback<AlternativeLoginResponse> apiCallback) {
        enqueue(creditTrackerApi.authenticateDevice(alternativeAuthenticationRequest), new Callback<AlternativeLoginResponse>() {
            @Override
            public void onResponse(Call<AlternativeLoginResponse> call, Response<AlternativeLoginResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<AlternativeLoginResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Unlike the other methods, the response is not wrapped here; it goes to postLoginResponse,
     * which posts it to mainHandler.
     */
    public final void login(AlternativeLoginRequest alternativeLoginRequest, final ApiCallback<LoginResponse> apiCallback) {
        enqueue(creditTrackerApi.login(alternativeLoginRequest), new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                RestClient.postLoginResponse(apiCallback, response);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    // Reads the login body, falling back to the error body, and hands it to the callback.
    static void deliverLoginResponse(Response response, ApiCallback callback) {
        LoginResponse loginResponse;
        if (response.body() != null) {
            loginResponse = (LoginResponse) response.body();
        } else if (response.errorBody() != null) {
            // Uses retrofit's converter chain, so the EmptyConverterFactory-then-Jackson order
            // applies, passing the LoginResponse class's own annotations.
            Converter converter = retrofit.responseBodyConverter(LoginResponse.class, LoginResponse.class.getAnnotations());
            try {
                loginResponse = (LoginResponse) converter.convert(response.errorBody());
            } catch (IOException e) {
                Object[] tag = new Object[1];
                decodeString(new byte[]{}, false, new int[]{}, tag);
                Object[] message = new Object[1];
                decodeString(new byte[]{}, false, new int[]{}, message);
                LogInstrumentation.e(((String) tag[0]).intern(), new StringBuilder(((String) message[0]).intern()).append(e.getMessage()).toString());
                // A failed parse of the error body is reported as code 1001 through onError, and
                // onSuccess is not called.
                callback.onError(new ApiResponse<>(1001));
                return;
            }
        } else {
            // With neither a body nor an error body, onSuccess still runs, carrying a null
            // LoginResponse.
            loginResponse = null;
        }
        int code = response.code();
        String headerMessage = getHeaderMessage(response);
        String headerDescription = getHeaderDescription(response);
        String headerValue = getHeaderValue(response);
        Headers headers = response.headers();
        callback.onSuccess(new ApiResponse<>(code, headerMessage, headerDescription, headerValue, headers, loginResponse));
    }

    /**
     * Posts to the main looper, so it relies on init having assigned mainHandler first.
     */
    static void postLoginResponse(ApiCallback<LoginResponse> apiCallback, Response<LoginResponse> response) {
        mainHandler.post(new RestClient$$ExternalSyntheticLambda2(response, apiCallback));
    }

    private static <T> void handleFailure(ApiCallback<T> apiCallback, Throwable th) {
        // The maximum fling velocity shifted right by 16 is 0 below 65 536, giving length 46; a
        // positive uptime has sign 1, so the key is 121 + 1 = 122.
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte key = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 121);
        Object[] message = new Object[1];
        decodePairs(length, key, new char[]{}, message);
        // Logs the throwable with a decoded message, then posts delivery to the main thread;
        // handleFailure returns before the callback runs.
        LogInstrumentation.e(RETROFIT_TAG, ((String) message[0]).intern(), th);
        mainHandler.post(new RestClient$$ExternalSyntheticLambda1(th, apiCallback));
    }

    // Network errors are reported as 1000, everything else as 1001.
    public static void deliverFailure(Throwable th, ApiCallback callback) {
        // A timeout such as SocketTimeoutException after the 60-second limit is neither checked
        // type and so yields 1001; only the throwable itself is tested, not its cause.
        if (th instanceof ConnectException || th instanceof UnknownHostException) {
            callback.onError(new ApiResponse<>(1000));
            return;
        }
        callback.onError(new ApiResponse<>(1001));
    }

    public final void cancelSubscription(final ApiCallback<Void> apiCallback, boolean itpOnly) {
        // itpOnly false sends the plain DELETE; true sends the same route with the itp-only-cancel
        // header.
        Call<Void> call = !itpOnly ? creditTrackerApi.cancelSubscription() : creditTrackerApi.cancelItpSubscription();
        enqueue(call, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * GET of the account preferences; updateAccountPreferences sends the same model back with PUT.
     */
    public final void getAccountPreferences(final ApiCallback<AccountPreference> apiCallback) {
        enqueue(creditTrackerApi.getAccountPreferences(), new Callback<AccountPreference>() {
            @Override
            public void onResponse(Call<AccountPreference> call, Response<AccountPreference> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<AccountPreference> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void updateAccountPreferences(AccountPreference accountPreference, final ApiCallback<Void> apiCallback) {
        enqueue(creditTrackerApi.updateAccountPreferences(accountPreference), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Enqueued straight on the Call rather than through enqueue, so it never enters activeCalls
     * and cancel or cancelAll can't stop it. The body constructor receives oldToken before
     * newToken, the reverse of this method's parameter order.
     */
    public final void updateAlertToken(String newToken, String oldToken, String platform, final ApiCallback<Void> apiCallback) {
        creditTrackerApi.updateAlertToken(new UpdateAlertTokenRequestBody(oldToken, newToken, platform)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                // A transport failure reaches onSuccess, not onError, as a status 500 whose
                // message is the exception's canonical class name, with null description, value,
                // headers and body.
                apiCallback.onSuccess(new ApiResponse(500, th.getClass().getCanonicalName(), null, null, null, null));
            }
        });
    }

    /**
     * Same untracked enqueue and 500-through-onSuccess failure handling as updateAlertToken,
     * posting the token to the alert subscription route.
     */
    public final void subscribePush(String token, final ApiCallback<Void> apiCallback) {
        creditTrackerApi.subscribeToAlerts(new PushNotificationSubscriptionRequestBody(token)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                apiCallback.onSuccess(new ApiResponse(500, th.getClass().getCanonicalName(), null, null, null, null));
            }
        });
    }

    /**
     * Counterpart of subscribePush: the same body goes out on a DELETE with a body, with the same
     * untracked enqueue and failure handling.
     */
    public final void unsubscribePush(String token, final ApiCallback<Void> apiCallback) {
        creditTrackerApi.unsubscribeFromAlerts(new PushNotificationSubscriptionRequestBody(token)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                apiCallback.onSuccess(new ApiResponse(500, th.getClass().getCanonicalName(), null, null, null, null));
            }
        });
    }

    /**
     * GET of the account feature state; updateAccountFeatures is the synchronous PUT of the same
     * model.
     */
    public final void getAccountFeatures(final ApiCallback<AccountFeatureState> apiCallback) {
        enqueue(creditTrackerApi.getAccountFeatures(), new Callback<AccountFeatureState>() {
            @Override
            public void onResponse(Call<AccountFeatureState> call, Response<AccountFeatureState> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<AccountFeatureState> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Runs synchronously with execute, so it blocks the calling thread and must not be called on
     * Android's main thread. Any exception, network or conversion, is logged and becomes a null
     * return, so callers must check for null as well as for a non-2xx response.
     */
    public static Response<AccountFeatureState> updateAccountFeatures(AccountFeatureState accountFeatureState) {
        try {
            return creditTrackerApi.updateAccountFeatures(accountFeatureState).execute();
        } catch (Exception e) {
            int length = 24 - KeyEvent.normalizeMetaState(0);
            byte key = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19);
            Object[] message = new Object[1];
            decodePairs(length, key, new char[]{}, message);
            LogInstrumentation.e(RETROFIT_TAG, new StringBuilder(((String) message[0]).intern()).append(e).toString());
            return null;
        }
    }

    public final void getExperianDetails(final ApiCallback<ExperianSummary> apiCallback) {
        enqueue(creditTrackerApi.getExperianDetails(), new Callback<ExperianSummary>() {
            @Override
            public void onResponse(Call<ExperianSummary> call, Response<ExperianSummary> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<ExperianSummary> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Wraps the username in a fresh CheckUsernameRequest; the route's static headers are added by
     * the interface.
     */
    public final void checkUsername(String username, final ApiCallback<CheckUsernameResponse> apiCallback) {
        CheckUsernameRequest checkUsernameRequest = new CheckUsernameRequest();
        checkUsernameRequest.setUsername(username);
        enqueue(creditTrackerApi.checkUsername(checkUsernameRequest), new Callback<CheckUsernameResponse>() {
            @Override
            public void onResponse(Call<CheckUsernameResponse> call, Response<CheckUsernameResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<CheckUsernameResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Sends the rewritten locale as the languageCode header and the device's biometrics
     * capability, from Utils, as the second header.
     */
    public final void getPages(final ApiCallback<PagesResponse> apiCallback) {
        CreditTrackerApplication.getInstance();
        String locale = LocaleHelper.getCurrentLocale().toString();
        Object[] target = new Object[1];
        decodeString(null, true, new int[]{}, target);
        Object[] replacement = new Object[1];
        decodeString(new byte[]{1}, true, new int[]{}, replacement);
        String replace = locale.replace(((String) target[0]).intern(), ((String) replacement[0]).intern());
        enqueue(creditTrackerApi.getPages(replace, Utils.getBiometricsCapability(CreditTrackerApplication.getAppContext()).toHeader()), new Callback<PagesResponse>() {
            @Override
            public void onResponse(Call<PagesResponse> call, Response<PagesResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<PagesResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public static Response<Experience> getExperience(String path, RequestBody requestBody) {
        try {
            Object[] prefix = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, prefix);
            String url = new StringBuilder(((String) prefix[0]).intern()).append(path).toString();
            StringBuilder stringBuilder = new StringBuilder().append(SharedPreferenceUtils.readStringSetting(CreditTrackerApplication.getInstance()));
            // A maximum drawing-cache size under 16 MiB shifted right by 24 is 0, giving length 3;
            // complexToFloat(0) is 0.0, so its sign is 0 and the key is 3.
            int suffixLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
            float complexToFloat = TypedValue.complexToFloat(0);
            byte suffixKey = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3);
            Object[] suffix = new Object[1];
            decodePairs(suffixLength, suffixKey, new char[]{}, suffix);
            String languageCode = stringBuilder.append(((String) suffix[0]).intern()).toString();
            return creditTrackerApi.getExperience(url, requestBody, languageCode, Utils.getBiometricsCapability(CreditTrackerApplication.getAppContext()).toHeader()).execute();
        } catch (Exception e) {
            int logLength = 26 - Color.alpha(0);
            float minVolume = AudioTrack.getMinVolume();
            byte logKey = (byte) (32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] logLabel = new Object[1];
            decodePairs(logLength, logKey, new char[]{}, logLabel);
            StringBuilder logMessage = new StringBuilder(((String) logLabel[0]).intern()).append(path);
            Object[] logSeparator = new Object[1];
            decodeString(null, true, new int[]{}, logSeparator);
            LogInstrumentation.e(RETROFIT_TAG, logMessage.append(((String) logSeparator[0]).intern()).append(e).toString());
            NewRelicError error = NewRelicError.EXPERIENCE_FETCH_FAILED;
            int reportLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
            byte reportKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33);
            Object[] reportLabel = new Object[1];
            decodePairs(reportLength, reportKey, new char[]{}, reportLabel);
            StringBuilder reportMessage = new StringBuilder(((String) reportLabel[0]).intern()).append(path);
            Object[] reportSeparator = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, reportSeparator);
            NewRelicUtils.recordError(error, reportMessage.append(((String) reportSeparator[0]).intern()).append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * POST of a new goal; updateGoal posts to the same relative route with a different body type.
     */
    public final void createGoal(CreateVantageScoreGoalRequest createVantageScoreGoalRequest, final ApiCallback<UserGoalsResponse> apiCallback) {
        enqueue(creditTrackerApi.createGoal(createVantageScoreGoalRequest), new Callback<UserGoalsResponse>() {
            @Override
            public void onFailure(Call<UserGoalsResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }

            @Override
            public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }
        });
    }

    public final void updateGoal(UpdateVantageScoreGoalRequest updateVantageScoreGoalRequest, final ApiCallback<UserGoalsResponse> apiCallback) {
        enqueue(creditTrackerApi.updateGoal(updateVantageScoreGoalRequest), new Callback<UserGoalsResponse>() {
            @Override
            public void onFailure(Call<UserGoalsResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }

            @Override
            public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }
        });
    }

    /**
     * The goal id for the path is taken from the request object itself, so the path and body
     * always name the same goal.
     */
    public final void updateGoalStatus(UpdateVantageScoreGoalStatusRequest updateVantageScoreGoalStatusRequest, final ApiCallback<UserGoalsResponse> apiCallback) {
        enqueue(creditTrackerApi.updateGoalStatus(updateVantageScoreGoalStatusRequest.getUserGoalId(), updateVantageScoreGoalStatusRequest), new Callback<UserGoalsResponse>() {
            @Override
            public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<UserGoalsResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The failure override takes a raw Call, but it still forwards to handleFailure like the typed
     * ones.
     */
    public final void getAccountStatus(final ApiCallback<VerifyEnrollmentResponse> apiCallback) {
        enqueue(creditTrackerApi.getAccountStatus(), new Callback<VerifyEnrollmentResponse>() {
            @Override
            public void onResponse(Call<VerifyEnrollmentResponse> call, Response<VerifyEnrollmentResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * GET of the OTP phone numbers; updateOtpPhoneNumber sends a PUT to the same route.
     */
    public final void getOtpPhoneNumbers(final ApiCallback<CustomerPhoneNumberResponse> apiCallback) {
        enqueue(creditTrackerApi.getOtpPhoneNumbers(), new Callback<CustomerPhoneNumberResponse>() {
            @Override
            public void onResponse(Call<CustomerPhoneNumberResponse> call, Response<CustomerPhoneNumberResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void updateOtpPhoneNumber(CustomerPhoneNumber customerPhoneNumber, final ApiCallback<Void> apiCallback) {
        enqueue(creditTrackerApi.updateOtpPhoneNumber(customerPhoneNumber), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * The response body is a JSON object whose members Jackson converts to Feature values in a
     * HashMap.
     */
    public final void getFeatures(final ApiCallback<HashMap<String, Feature>> apiCallback) {
        enqueue(creditTrackerApi.getFeatures(), new Callback<HashMap<String, Feature>>() {
            @Override
            public void onResponse(Call<HashMap<String, Feature>> call, Response<HashMap<String, Feature>> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<HashMap<String, Feature>> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Both callback methods are empty, so no outcome reaches the caller; the call is still tracked
     * by enqueue.
     */
    public final void reportError(EnvironmentReport environmentReport) {
        enqueue(creditTrackerApi.reportError(environmentReport), new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable th) {
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }
        });
    }

    /**
     * GET on the vehicle-lookup route with no body; lookupVehicle below posts a request to the
     * same path.
     */
    public final void getVehicleLookup(final ApiCallback<VehicleLookupResponse> apiCallback) {
        enqueue(creditTrackerApi.getVehicleLookup(), new Callback<VehicleLookupResponse>() {
            @Override
            public void onResponse(Call<VehicleLookupResponse> call, Response<VehicleLookupResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<VehicleLookupResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    public final void lookupVehicle(VehicleLookupRequest vehicleLookupRequest, final ApiCallback<VehicleLookupResponse> apiCallback) {
        enqueue(creditTrackerApi.lookupVehicle(vehicleLookupRequest), new Callback<VehicleLookupResponse>() {
            @Override
            public void onResponse(Call<VehicleLookupResponse> call, Response<VehicleLookupResponse> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<VehicleLookupResponse> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    /**
     * Assigns the tables and grid key that both decoders read; the static initializer calls it
     * before its first decode.
     */
    static void initDecodeTables() {
        decodeTable = new char[]{};
        pairTable = new char[]{};
        pairKey = '\ucfcd';
    }

    static Retrofit getRetrofit() {
        return retrofit;
    }

    static String getTag() {
        return RETROFIT_TAG;
    }

    // The help menu's "send us a message" text (SendMessageActivity); the callback reads the status code.
    public final void sendMessage(String message, final ApiCallback<Void> apiCallback) {
        Map<String, String> body = new HashMap<>(1);
        // The body key here is a plain literal, unlike updateEmail, whose single key comes from
        // decodeString.
        body.put("message", message);
        enqueue(creditTrackerApi.sendMessage(body), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiCallback.onSuccess(new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                RestClient.handleFailure(apiCallback, th);
            }
        });
    }

    // Builds the name of a reflectively resolved method from the name byte table.
    private static String decodeMethodName(int start, short offset, short count) {
        // The running byte value starts at 121 - offset, and the table cursor starts at start + 4,
        // one before the first delta read.
        int value = 121 - offset;
        int position = start + 4;
        byte[] bytes = nameBytes;
        int last = count * 2;
        // The output holds count * 2 + 1 bytes: the first is the starting value, and each later
        // byte adds the next table delta to the running value, so a count of 2 writes 5 bytes.
        byte[] result = new byte[last + 1];
        int index;
        if (bytes == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte b into the char (b &
                // 0xff), so byte values map one-to-one onto the first 256 code points.
                return new String(result, 0);
            }
            position++;
            byte delta = bytes[position];
            index = next;
            value += delta;
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause; it never returns
     * normally, and the RuntimeException return type lets callers write throw sneakyThrow(t) so
     * the code after it is unreachable.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
