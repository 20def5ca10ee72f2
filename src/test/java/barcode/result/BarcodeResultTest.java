/*
 * Checks how BarcodeResult wraps a DecodeResult and an optional Matrix. The box and corner points
 * come back mapped through the matrix and rounded. Text, format, orientation, raw bytes and the
 * typed payloads are read from the wrapped result. The decoder is a dynamic proxy that answers
 * each getter from the values map, so a test fills the map and then reads through a BarcodeResult.
 * Some tests change the map after construction, which shows those getters read the decoder at call
 * time.
 */
package barcode.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import decoder.DecodeResult;

/**
 * Robolectric supplies working Rect, Point and Matrix classes, so the mapping and equality checks
 * on geometry run as they would on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeResultTest {

    /** What the decoder's getters return, by getter name; the rest give 0 or null. */
    private final Map<String, Object> values = new HashMap<>();

    /** A decoder's result, as the library's caller hands it in. */
    private final DecodeResult decoded = (DecodeResult) Proxy.newProxyInstance(DecodeResult.class.getClassLoader(),
            new Class<?>[] {DecodeResult.class},
            (proxy, method, args) -> values.getOrDefault(method.getName(), method.getReturnType() == int.class ? 0 : null));

    /**
     * The corner points sit on the corners of the 10,20 to 30,40 box, so the mapped corners can be
     * checked against the mapped box.
     */
    private void putGeometry() {
        values.put("getBoundingBox", new Rect(10, 20, 30, 40));
        values.put("getCornerPoints", new Point[] {new Point(10, 20), new Point(30, 20), new Point(30, 40)});
    }

    @Test
    public void mapsBoxAndCornersThroughMatrixOnce() {
        Matrix matrix = new Matrix();
        // Scaling and then translating maps x to 2x + 5 and y to 3y - 5. The box 10,20,30,40
        // becomes 25,55,65,115, and the corner 30,20 becomes 65,55.
        matrix.setScale(2f, 3f);
        matrix.postTranslate(5f, -5f);
        putGeometry();

        BarcodeResult result = new BarcodeResult(decoded, matrix);

        assertEquals(new Rect(25, 55, 65, 115), result.getBoundingBox());
        assertArrayEquals(new Point[] {new Point(25, 55), new Point(65, 55), new Point(65, 115)},
                result.getCornerPoints());
        // A second read must match the first. Mapping again would move left from 25 to 55 and top
        // from 55 to 160.
        assertEquals(new Rect(25, 55, 65, 115), result.getBoundingBox());
    }

    @Test
    public void mappedGeometryIsRounded() {
        Matrix matrix = new Matrix();
        // Halving turns 3, 5, 7 and 9 into 1.5, 2.5, 3.5 and 4.5, and the expected 2, 3, 4 and 5
        // show rounding half up. The point 3,7 becomes 1.5,3.5 and then 2,4.
        matrix.setScale(0.5f, 0.5f);
        values.put("getBoundingBox", new Rect(3, 5, 7, 9));
        values.put("getCornerPoints", new Point[] {new Point(3, 7)});

        BarcodeResult result = new BarcodeResult(decoded, matrix);

        assertEquals(new Rect(2, 3, 4, 5), result.getBoundingBox());
        assertEquals(new Point(2, 4), result.getCornerPoints()[0]);
    }

    @Test
    public void nullMatrixOrGeometryIsLeftAsIs() {
        // With no geometry in the map the getters give null, and a matrix must then leave them
        // null without failing.
        BarcodeResult empty = new BarcodeResult(decoded, new Matrix());
        assertNull(empty.getBoundingBox());
        assertNull(empty.getCornerPoints());

        putGeometry();
        // A null matrix leaves the geometry unmapped.
        BarcodeResult unmapped = new BarcodeResult(decoded, null);
        assertEquals(new Rect(10, 20, 30, 40), unmapped.getBoundingBox());
        assertEquals(new Point(30, 40), unmapped.getCornerPoints()[2]);
    }

    @Test
    public void nullSourceIsRefused() {
        // The wrapped result is checked at construction, not on first use.
        assertThrows(NullPointerException.class, () -> new BarcodeResult(null, new Matrix()));
    }

    @Test
    public void gettersReadTheWrappedResult() {
        values.put("getText", "WIFI:S:home;T:WPA;P:secret;;");
        values.put("getDisplayValue", "home");
        values.put("getFormat", 256);
        values.put("getOrientation", 90);
        values.put("getRawBytes", new byte[] {1, 2, 3});
        values.put("getWifi", new BarcodeResult.WifiInfo("home", "secret", 2));
        values.put("getUrl", new BarcodeResult.UrlInfo("Acme", "https://acme.example"));
        values.put("getEmailAddress", new BarcodeResult.EmailAddress("ann@acme.example", "Hello"));
        values.put("getNote", new BarcodeResult.Note("call back", 2));
        values.put("getGeoPoint", new BarcodeResult.GeoPoint(52.0, 4.35));
        values.put("getPhoneNumber", new BarcodeResult.PhoneNumber(1, "+3115", "Ann", "work"));
        values.put("getSms", new BarcodeResult.Sms("+1", "hi", "s", "+2", "net",
                new BarcodeResult.CellInfo(1, 2, 3, 4, 5, 6, false, "Carrier"), null));
        values.put("getContactInfo", new BarcodeResult.ContactInfo(
                new BarcodeResult.Address("Main St 1", null, "NL", "Delft", null, "2611", null), "Ann", "Acme",
                Collections.emptyList(), Collections.emptyList(), Collections.singletonList("https://acme.example"),
                Collections.singletonList(new BarcodeResult.Category(1, new String[] {"friends"}))));
        values.put("getCalendarEvent", new BarcodeResult.CalendarEvent("Meet", "Ann", null, null, "u1", null,
                "20261217T10", "20261217T09", "Room 1", null, null, "Europe/Amsterdam", null, null));

        // Typed payloads are compared with assertSame, so they are expected to be the decoder's
        // own instances. Raw bytes are compared by content because they are copied.
        BarcodeResult result = new BarcodeResult(decoded, null);

        assertEquals(values.get("getText"), result.getText());
        assertEquals("home", result.getDisplayValue());
        assertEquals(256, result.getFormat());
        assertEquals(90, result.getOrientation());
        assertArrayEquals(new byte[] {1, 2, 3}, result.getRawBytes());
        assertSame(values.get("getWifi"), result.getWifi());
        assertSame(values.get("getUrl"), result.getUrl());
        assertSame(values.get("getEmailAddress"), result.getEmailAddress());
        assertSame(values.get("getNote"), result.getNote());
        assertSame(values.get("getGeoPoint"), result.getGeoPoint());
        assertSame(values.get("getPhoneNumber"), result.getPhoneNumber());
        assertEquals("Carrier", result.getSms().getSenderCell().getOperatorName());
        assertEquals("Delft", result.getContactInfo().getAddress().getCity());
        assertArrayEquals(new String[] {"friends"}, result.getContactInfo().getCategories().get(0).getTags());
        // getStart is expected to give the eighth constructor argument of CalendarEvent, not the
        // seventh.
        assertEquals("20261217T09", result.getCalendarEvent().getStart());
    }

    @Test
    public void formatZeroAndAbove4096BecomeMinusOne() {
        // Only 0 and values above 4096 turn into -1; 4096 itself, 1 and even -5 pass through
        // unchanged. Each format is put into the map after construction, so every getFormat call
        // reads the decoder anew.
        BarcodeResult result = new BarcodeResult(decoded, null);
        int[][] cases = {{0, -1}, {4097, -1}, {4096, 4096}, {1, 1}, {-5, -5}};
        for (int[] formatAndExpected : cases) {
            values.put("getFormat", formatAndExpected[0]);
            assertEquals("format " + formatAndExpected[0], formatAndExpected[1], result.getFormat());
        }
    }

    @Test
    public void rawBytesAreAFreshCopy() {
        BarcodeResult result = new BarcodeResult(decoded, null);
        // A null array from the decoder comes back as null rather than as an empty copy.
        assertNull(result.getRawBytes());

        byte[] held = {7, 8};
        values.put("getRawBytes", held);
        byte[] first = result.getRawBytes();
        // Changing the returned array must not reach the decoder's array, as the second read,
        // still 7 and 8, shows.
        first[0] = 0;
        assertNotSame(held, first);
        assertArrayEquals(new byte[] {7, 8}, result.getRawBytes());
    }
}
