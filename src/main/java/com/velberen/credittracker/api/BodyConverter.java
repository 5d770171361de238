package com.velberen.credittracker.api;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import retrofit2.Converter;

public final class BodyConverter implements Converter {
    private static int callIndex = 1;
    private static int callPhase;
    private Converter delegate;

    public BodyConverter(Converter converter) {
        this.delegate = converter;
    }

    @Override
    public final Object convert(Object obj) {
        return dispatch(new Object[]{this, obj}, -98187626, 98187626, System.identityHashCode(this));
    }

    // Logs the body size and substitutes a replacement body when it is empty.
    static Object converter(Converter converter, ResponseBody responseBody) throws IOException {
        int i = 2 % 2;
        byte[] bytes = responseBody.bytes();
        ResponseBody create = ResponseBody.create(responseBody.contentType(), bytes);
        String tag = EmptyConverterFactory.logTag;
        Object[] sizeMessage = new Object[1];
        EmptyConverterFactory.decode(Color.blue(0) + 21, (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 118), new char[]{}, sizeMessage);
        String sizePrefix = ((String) sizeMessage[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(sizePrefix).append(bytes.length).toString());
        Object convert;
        if (bytes.length == 0) {
            int step = EmptyConverterFactory.phase + 87;
            EmptyConverterFactory.sequenceIndex = step % 128;
            int parity = step % 2;
            Object[] emptyMessage = new Object[1];
            EmptyConverterFactory.decode(38 - (KeyEvent.getMaxKeyCode() >> 16), (byte) (View.combineMeasuredStates(0, 0) + 1), new char[]{}, emptyMessage);
            LogInstrumentation.d(tag, ((String) emptyMessage[0]).intern());
            MediaType contentType = responseBody.contentType();
            Object[] replacement = new Object[1];
            EmptyConverterFactory.decode(Color.green(0) + 2, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 22), new char[]{'"', '\u0005'}, replacement);
            convert = converter.convert(ResponseBody.create(contentType, ((String) replacement[0]).intern()));
            int i2 = EmptyConverterFactory.sequenceIndex + 105;
            EmptyConverterFactory.phase = i2 % 128;
            int i3 = i2 % 2;
            return convert;
        }
        convert = converter.convert(create);
        return convert;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return convert(objArr);
    }

    private static Object convert(Object[] objArr) {
        try {
            BodyConverter bodyConverter = (BodyConverter) objArr[0];
            Object body = objArr[1];
            int i = 2 % 2;
            int step = callPhase + 11;
            callIndex = step % 128;
            int parity = step % 2;
            Object result = converter(bodyConverter.delegate, (ResponseBody) body);
            int current = callPhase;
            int next = ((current | 0x1f) << 1) - (current ^ 0x1f);
            callIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
