/*
 * deserialize only delegates to deserializeString, which does the work and can also be called
 * directly to get a typed String. Both methods rewrite a static secondaryFlowState from
 * primaryFlowState, which no code here ever assigns, so it stays at 0.
 */
package com.velberen.credittracker.api.model;

import com.velberen.credittracker.shared.util.CTTextUtils;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads a JSON value as a string and passes it through CTTextUtils.stripPatterns before returning
 * it.
 */
public class StringContentDeserializer extends JsonDeserializer {
    // Control-flow state updated on every deserialization
    private static int primaryFlowState = 0;
    /**
     * Static, so shared by every instance of this deserializer.
     */
    private static int secondaryFlowState = 1;

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState;
        int i3 = i2 & 117;
        // Reduces to primaryFlowState + 117; with primaryFlowState at 0 this stores 117.
        int i4 = ((i3 | (i2 ^ 117)) << 1) - ((i2 | 117) & (~i3));
        secondaryFlowState = i4 % 128;
        int i5 = i4 % 2;
        String deserializeString = deserializeString(jsonParser, deserializationContext);
        int i6 = primaryFlowState;
        int i7 = i6 & 17;
        int i8 = (i6 ^ 17) | i7;
        // Reduces to primaryFlowState + 17, so secondaryFlowState holds 17 when each call returns.
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        secondaryFlowState = i9 % 128;
        int i10 = i9 % 2;
        return deserializeString;
    }

    public String deserializeString(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState;
        // Reduces to primaryFlowState + 115, since -117 equals ~116 in two's complement; from 0
        // this gives 115.
        int i3 = ((((i2 ^ 116) | (i2 & 116)) << 1) + (-(((~i2) & 116) | (i2 & -117)))) - 1;
        secondaryFlowState = i3 % 128;
        int i4 = i3 % 2;
        // Jackson returns null here for tokens with no scalar text, such as the start of an object
        // or array, and that null is passed straight to stripPatterns.
        String valueAsString = jsonParser.getValueAsString();
        // Since i4 is always 1, this branch never runs, and the method always returns the
        // stripPatterns result.
        if (i4 == 0) {
            CTTextUtils.stripPatterns(valueAsString);
            throw null;
        }
        return CTTextUtils.stripPatterns(valueAsString);
    }
}
