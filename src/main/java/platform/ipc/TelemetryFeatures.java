package platform.ipc;

import common.Feature;

public final class TelemetryFeatures {

    public static final Feature telemetryFeature;
    public static final Feature[] features;

    static {
        Feature[] all;
        Feature feature;
        // The features array holds exactly this one instance, so both fields refer to the same
        // object.
        feature = new Feature("CLIENT_TELEMETRY", 1L);
        telemetryFeature = feature;
        all = new Feature[1];
        all[0] = feature;
        features = all;
    }

}
