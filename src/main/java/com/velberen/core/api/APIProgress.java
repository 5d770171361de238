package com.velberen.core.api;

/**
 * Progress of a running request, expressed as a percentage clamped to the
 * range 0 to 100.  Instances are reported through an {@link APIProgressPublisher}.
 * <p/>
 */
public class APIProgress {

    private Double percent = 0D;

    private APIRequest<?> request;


    public APIProgress(APIRequest<?> request) {
        this.request = request;
    }

    public APIProgress(APIRequest<?> request, double percent) {
        this.request = request;
        setPercent(percent);
    }


    /**
     * Values at or above 100 become 100 and values below 0 become 0; a null argument throws on
     * unboxing.
     */
    public final void setPercent(Double percent) {
        if (percent >= 100D) {
            this.percent = 100D;
        } else if (percent < 0D) {
            this.percent = 0D;
        } else {
            this.percent = percent;
        }
    }

    public final Double getPercent() {
        return percent;
    }

    public final APIRequest<?> getRequest() {
        return request;
    }
}
