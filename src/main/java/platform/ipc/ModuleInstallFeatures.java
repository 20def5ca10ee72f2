/*
 * Declares the "moduleinstall" feature at version 7, plus a one-element array that holds only that
 * feature.
 */
package platform.ipc;

import common.Feature;

public final class ModuleInstallFeatures {

    public static final Feature moduleInstallFeature;
    public static final Feature[] features;

    static {
        moduleInstallFeature = new Feature("moduleinstall", 7L);
        features = new Feature[] { moduleInstallFeature };
    }
}
