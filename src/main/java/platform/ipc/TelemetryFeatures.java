/*
 * Declares the "CLIENT_TELEMETRY" feature at version 1, plus a one-element array that holds only
 * that feature.
 */
package platform.ipc;

import common.Feature;

public final class TelemetryFeatures {

    public static final Feature telemetryFeature;
    public static final Feature[] features;

    static {
        telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
        features = new Feature[] { telemetryFeature };
    }

}
