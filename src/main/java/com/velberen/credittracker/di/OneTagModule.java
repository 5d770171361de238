package com.velberen.credittracker.di;

import android.content.Context;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack;
import com.velberen.onetag.OneTag;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.config.OneTagBase;
import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.config.coreparameters.DefaultCoreParameters;
import com.velberen.onetag.config.urlwrapper.PotomacUrlWrapperImpl;
import com.velberen.onetag.metric.DefaultMetrics;
import com.velberen.onetag.metric.Metrics;

import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

/**
 * The OneTag analytics of the app: its core parameters from the device, its metrics, its config
 * (the creditwise_mobile catalog's events go to the collector under the app's base URL), the tag
 * and its catalog.
 */
public final class OneTagModule {
    /**
     * Single instance; the constructor is private, so the providers are always reached through it.
     */
    public static final OneTagModule INSTANCE = new OneTagModule();

    private static final String CATALOG_NAME = "creditwise_mobile";

    private OneTagModule() {
    }

    public CoreParameters provideOneTagCoreParameters(Context context) {
        return new DefaultCoreParameters(context);
    }

    public Metrics provideOneTagMetrics() {
        return new DefaultMetrics();
    }

    public OneTagConfig provideOneTagConfig(CoreParameters coreParameters, Metrics metrics) {
        // Trailing slashes are stripped before the URL wrapper gets the base URL; for example
        // "a/b//" becomes "a/b".
        String baseUrl = CreditTrackerApplication.getBaseUrl().replaceAll("/+$", "");
        // Each call builds a new OkHttpClient, so every config made here gets its own client, with
        // its own connection pool.
        return new OneTagConfig(CATALOG_NAME, new OkHttp3NetworkStack(new OkHttpClient(), true), metrics,
                coreParameters, new PotomacUrlWrapperImpl(baseUrl), null, Dispatchers.getDefault());
    }

    public OneTagBase provideOneTag(OneTagConfig config) {
        return new OneTag(config);
    }

    public OneTagCatalog provideOneTagCatalog(OneTagBase base) {
        // The catalog works on the IO dispatcher, while the config above gets the default
        // dispatcher.
        return new OneTagCatalog(base, Dispatchers.getIO());
    }
}
