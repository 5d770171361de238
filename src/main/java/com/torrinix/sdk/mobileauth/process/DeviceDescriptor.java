package com.torrinix.sdk.mobileauth.process;

/**
 * Class describing the current network device, and any errors that occurred while populating its information.
 */
public final class DeviceDescriptor {
    private final String ip;
    private final String ipSuffix;
    private final String phoneNumber;
    private final Exception preCheckError;

    /**
     * An optional string describing the device.
     */
    private final String desc;

    public static DeviceDescriptor ofIp(String ip) {
        return new DeviceDescriptor(null, ip, null, null, null);
    }

    private DeviceDescriptor(
            String suffix,
            String ip,
            String phoneNumber,
            Exception preCheckError,
            String desc
    ) {
        this.ipSuffix = suffix;
        this.ip = ip;
        this.phoneNumber = phoneNumber;
        this.preCheckError = preCheckError;
        this.desc = desc;
    }

    /**
     * Obtain the IP, or null if the IP is not set.
     *
     * @return the IP.
     */
    public final String getIp() {
        return ip;
    }

    /**
     * Make a new DeviceDescriptor with the given IP and the other values of this one.
     *
     * @param newIp the new IP address.
     * @return the new DeviceDescriptor
     */
    public final DeviceDescriptor withIp(String newIp) {
        return new DeviceDescriptor(this.ipSuffix, newIp, this.phoneNumber, this.preCheckError, this.desc);
    }

    /**
     * Obtain the exception which occurred, or null if no exception is set.
     * @return the Exception
     */
    public final Exception getPreCheckError() {
        return preCheckError;
    }

    @Override
    public final String toString() {
        return "DeviceDescriptor{ip='" + ip + ipSuffix + "', phoneNumber='" + phoneNumber + "', preCheckError=" + preCheckError + ", desc='" + desc + "'}";
    }
}
