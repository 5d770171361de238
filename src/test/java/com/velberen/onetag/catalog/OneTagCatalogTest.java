package com.velberen.onetag.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.velberen.nucleus.net.NetworkStack;
import com.velberen.onetag.catalog.api.OneTagCatalogEvent;
import com.velberen.onetag.catalog.creditwisemobile.CreditwiseMobile;
import com.velberen.onetag.config.OneTagBase;
import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.config.urlwrapper.PotomacUrlWrapperImpl;
import com.velberen.onetag.generated.UDO;
import com.velberen.onetag.metric.Metrics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/**
 * Publishing a catalog event maps its attributes onto a UDO, reports the attributes that are no UDO
 * parameter as a metric, hands the UDO to the OneTag base and then to the config's callback.
 */
public class OneTagCatalogTest {

    private static OneTagConfig config(List<String> metrics, List<UDO> called) {
        Metrics recorder = new Metrics() {
            @Override
            public void record(String metricName, String data) {
                metrics.add(metricName + "|" + data);
            }

            @Override
            public void recordError(Throwable throwable, String sdkName, String details) {
            }

            @Override
            public void recordMetric(String metricName, String appId) {
            }
        };
        CoreParameters parameters = (CoreParameters) Proxy.newProxyInstance(
                OneTagCatalogTest.class.getClassLoader(), new Class[]{CoreParameters.class}, (proxy, method, args) -> {
                    throw new AssertionError("publish reads no core parameter");
                });
        NetworkStack network = (request, listener) -> {
        };
        return new OneTagConfig("test", network, recorder, parameters,
                new PotomacUrlWrapperImpl("http://127.0.0.1"), udo -> {
                    called.add(udo);
                    return Unit.INSTANCE;
                }, Dispatchers.getUnconfined());
    }

    private static OneTagCatalogEvent pageView() {
        OneTagCatalogEvent event = new OneTagCatalogEvent() {
        };
        event.getRawAttributes$app().put("catalogEventName", "creditwise_page_view");
        event.getRawAttributes$app().put("pageTitle", "Home");
        return event;
    }

    private static OneTagBase base(OneTagConfig config, Consumer<UDO> send) {
        return new OneTagBase() {
            @Override
            public OneTagConfig getConfig() {
                return config;
            }

            @Override
            public void send(UDO udo, UDO.MultiValueUDOParam... udoParams) {
                send.accept(udo);
            }
        };
    }

    @Test
    public void publishSendsTheMappedUdoAndReportsUnknownParameters() {
        final List<String> metrics = new ArrayList<>();
        final List<UDO> called = new ArrayList<>();
        final OneTagConfig config = config(metrics, called);
        final List<UDO> sent = new ArrayList<>();
        OneTagBase base = base(config, sent::add);
        OneTagCatalogEvent event = pageView();
        event.getRawAttributes$app().put("bogus", "x");

        new OneTagCatalog(base, Dispatchers.getUnconfined()).publish(event);

        assertEquals(1, sent.size());
        UDO udo = sent.get(0);
        assertEquals("Home", udo.getData().get("pageTitle"));
        assertEquals("creditwise_page_view", udo.getData().get("catalogEventName"));
        assertFalse(udo.getData().containsKey("bogus"));
        assertSame(udo, called.get(0));
        assertEquals(List.of("onetagcatalog_android_publish|Invalid UDOEncodedParameters: bogus"), metrics);
    }

    /** A send that fails is that event's alone: the next publish still goes out. */
    @Test
    public void aFailedSendLeavesLaterPublishesGoing() {
        final OneTagConfig config = config(new ArrayList<>(), new ArrayList<>());
        final List<UDO> sent = new ArrayList<>();
        OneTagBase base = base(config, udo -> {
            sent.add(udo);
            if (sent.size() == 1) {
                throw new IllegalStateException("network down");
            }
        });
        OneTagCatalog catalog = new OneTagCatalog(base, Dispatchers.getUnconfined());

        catalog.publish(pageView());
        catalog.publish(pageView());

        assertEquals(2, sent.size());
    }

    /** The app's page-view event reads one attribute name from its emptied string table, so it can't be built. */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void pageViewEventStopsAtItsHiddenAttributeName() {
        new CreditwiseMobile.CreditwisePageView("Home");
    }
}
