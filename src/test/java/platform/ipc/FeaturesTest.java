/*
 * Checks that each features array holds exactly its own Feature object. Also checks that
 * InheritedMarker can mark an interface, an enum and a class, yet cannot be seen by reflection at
 * run time.
 */
package platform.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import common.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    @InheritedMarker
    private interface MarkedInterface { }

    @InheritedMarker
    private enum MarkedEnum { ONE }

    @InheritedMarker
    private static class MarkedClass implements MarkedInterface { }

    /**
     * This class has no annotation of its own, so it could report the marker only by inheriting it
     * from MarkedClass.
     */
    private static final class Subclass extends MarkedClass { }

    @Test
    public void eachFeaturesArrayHoldsExactlyItsFeature() {
        // Feature has no equals of its own, so these comparisons go by identity and need the very
        // same instances.
        assertArrayEquals(new Feature[] {ModuleInstallFeatures.moduleInstallFeature}, ModuleInstallFeatures.features);
        assertArrayEquals(new Feature[] {TelemetryFeatures.telemetryFeature}, TelemetryFeatures.features);
        assertNotSame(ModuleInstallFeatures.moduleInstallFeature, TelemetryFeatures.telemetryFeature);
    }

    @Test
    public void inheritedMarkerCompilesOnAnyTypeAndStaysInSource() {
        assertFalse(Subclass.class.isAnnotationPresent(InheritedMarker.class));
        assertFalse(MarkedEnum.class.isAnnotationPresent(InheritedMarker.class));
        assertFalse(MarkedInterface.class.isAnnotationPresent(InheritedMarker.class));
    }
}
