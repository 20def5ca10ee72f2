package platform.ipc;

import common.Feature;

public final class ModuleInstallFeatures {

    public static final Feature moduleInstallFeature;
    public static final Feature[] features;

    static {
        Feature[] all;
        Feature feature;

        // The features array holds exactly this one instance, so both fields refer to the same
        // object.
        feature = new Feature("moduleinstall", 7L);
        moduleInstallFeature = feature;
        all = new Feature[1];
        all[0] = feature;
        features = all;
    }
}
