// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: describes the device by the IP that the descriptor URL reports for it; without a URL the IP stays unknown.
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;
import com.torrinix.sdk.mobileauth.process.HttpClient;

public final class DefaultDescriptorStep implements DeviceDescriptorStep {
    private final String descriptorUrl;

    public DefaultDescriptorStep(String descriptorUrl) {
        this.descriptorUrl = descriptorUrl;
    }

    @Override
    public AsyncResult<DeviceDescriptor> run(Input input, AuthenticationContext context) {
        if (descriptorUrl == null) {
            return AsyncResult.success(DeviceDescriptor.ofIp(null));
        }
        try {
            AuthenticationContext.RequestStatus status = context.startRequest(descriptorUrl);
            HttpClient.Response response = input.getHttpClient().execute(HttpClient.Request.get(descriptorUrl));
            status.setStatusCode(response.getStatusCode());
            return AsyncResult.success(DeviceDescriptor.ofIp(response.isSuccessful() ? response.getBody().trim() : null));
        } catch (Exception e) {
            return AsyncResult.failure(e);
        }
    }
}
