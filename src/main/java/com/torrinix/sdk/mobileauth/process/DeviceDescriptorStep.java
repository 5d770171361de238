package com.torrinix.sdk.mobileauth.process;

/**
 * Step in the Authentication request process which computes a {@link DeviceDescriptor}.
 *
 */
public interface DeviceDescriptorStep extends Step<DeviceDescriptorStep.Input, DeviceDescriptor> {

    interface Input {
        HttpClient getHttpClient();

        DeviceDescriptor getDescriptor();
    }


}
