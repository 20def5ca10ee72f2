/*
 * Checks the Channel model along each route its data takes: a Parcel round trip, reading JSON with
 * Gson, export with toJson, a constructor whose bit mask selects defaults, and equality. Comparing
 * toString output serves as the field-by-field check, since equals looks at the code alone.
 */
package content.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Writing leaves the position at the end, so it is reset to 0 before reading. The finally
     * block recycles the Parcel even when reading throws.
     */
    private static Channel throughParcel(Channel channel) {
        Parcel parcel = Parcel.obtain();
        try {
            channel.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Channel.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        // The arguments run id, code, name, description, logo URL, services, notifications status
        // and following, in the order toString prints them.
        Channel channel = new Channel(7, "news", "News", "Daily news", "https://cdn.example/n.png", "push,mail", 1, true);

        Channel copy = throughParcel(channel);

        assertEquals(channel.toString(), copy.toString());
        assertEquals(3, Channel.CREATOR.newArray(3).length);
    }

    @Test
    public void nullIdAndStatusComeBackAsZero() {
        // Null id and status are read back as 0 while a null name stays null, so the parcel form
        // cannot tell a null status from 0.
        Channel copy = throughParcel(new Channel(null, "news", null, null, null, null, null, false));

        assertEquals(Integer.valueOf(0), copy.getId());
        assertEquals(Integer.valueOf(0), copy.getNotificationsStatus());
        assertNull(copy.getName());
    }

    @Test
    public void readsFromJsonAndExportsToJson() {
        String json = "{\"id\":4,\"code\":\"sport\",\"name\":\"Sport\",\"description\":\"Scores\","
                + "\"logo\":\"https://cdn.example/s.png\",\"services\":\"push\",\"notifications_status\":0}";
        // The JSON keys logo and notifications_status feed getLogoUrl and getNotificationsStatus,
        // and a status of 0 counts as enabled.
        Channel channel = new Gson().fromJson(json, Channel.class);

        assertEquals(Integer.valueOf(4), channel.getId());
        assertEquals("https://cdn.example/s.png", channel.getLogoUrl());
        assertEquals("push", channel.getServices());
        assertTrue(channel.isNotificationsEnabled());

        // The export holds exactly six keys: id, services and following are left out,
        // muted_notifications is the inverse of enabled, and the argument comes out as
        // hide_bandos_of_muted_tags.
        JsonObject out = channel.toJson(true);
        assertEquals("Sport", out.get("name").getAsString());
        assertEquals("sport", out.get("code").getAsString());
        assertEquals("Scores", out.get("description").getAsString());
        assertFalse(out.get("muted_notifications").getAsBoolean());
        assertEquals("https://cdn.example/s.png", out.get("logo").getAsString());
        assertTrue(out.get("hide_bandos_of_muted_tags").getAsBoolean());
        assertEquals(6, out.size());
    }

    @Test
    public void absentJsonFieldsTakeTheDefaults() {
        // Only code is given. Name falls back to an empty string, description and logo stay null,
        // and id and status fall back to 0.
        Channel channel = new Gson().fromJson("{\"code\":\"sport\"}", Channel.class);

        assertEquals(Integer.valueOf(0), channel.getId());
        assertEquals("", channel.getName());
        assertNull(channel.getDescription());
        assertNull(channel.getLogoUrl());
        assertEquals(Integer.valueOf(0), channel.getNotificationsStatus());
    }

    @Test
    public void mutedIsTheInverseOfEnabled() {
        Channel channel = new Channel();
        // Only a status of 0 means enabled, so 1 and null both export as muted.
        channel.setNotificationsStatus(1);
        assertTrue(channel.toJson(false).get("muted_notifications").getAsBoolean());
        channel.setNotificationsStatus(null);
        assertTrue(channel.toJson(false).get("muted_notifications").getAsBoolean());
    }

    @Test
    public void maskSelectsDefaultsPerBit() {
        // 0x41 sets bits 0 and 6. These replace the first argument, id 9, and the seventh, status
        // 2, with 0, and every other argument is kept.
        Channel channel = new Channel(9, "c", "n", "d", "l", "s", 2, true, 0x41, null);

        assertEquals("Channel(id=0, channel=c, name=n, description=d, logoUrl=l, services=s, "
                + "notificationsStatus=0, following=true)", channel.toString());
    }

    @Test
    public void equalityIsByCodeAlone() {
        Channel first = new Channel(1, "news", "News", null, null, null, 0, false);
        // The two differ in everything but code, yet they are still equal and hash alike.
        Channel second = new Channel(2, "news", "Other", "d", null, null, 1, true);

        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, new Channel(1, "sport", "News", null, null, null, 0, false));
    }
}
