/*
 * Checks Tag: a Parcel round trip, JSON export, equality by hash key, and refusal of a null hash
 * key or name, both in the constructor and when read from a Parcel.
 */
package content.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagTest {

    @Test
    public void parcelRoundTripAndJson() {
        Tag tag = new Tag("t-1", "Local", 3);
        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Tag copy = Tag.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // statusId survives the Parcel but is left out of the JSON, which holds only the name and
        // the hash key under uuid.
        assertEquals("Tag(hashKey=t-1, name=Local, statusId=3)", copy.toString());
        JsonObject json = copy.toJson();
        assertEquals("Local", json.get("name").getAsString());
        assertEquals("t-1", json.get("uuid").getAsString());
        assertEquals(2, json.size());
    }

    @Test
    public void equalityIsByHashKey() {
        assertEquals(new Tag("t-1", "Local", 0), new Tag("t-1", "Other", 1));
        assertEquals(new Tag("t-1", "Local", 0).hashCode(), new Tag("t-1", "Other", 1).hashCode());
        assertNotEquals(new Tag("t-1", "Local", 0), new Tag("t-2", "Local", 0));
    }

    @Test
    public void nullHashKeyOrNameIsRefused() {
        assertThrows(NullPointerException.class, () -> new Tag(null, "Local", 0));
        assertThrows(NullPointerException.class, () -> new Tag("t-1", null, 0));

        // Each Parcel is written by hand in the order the CREATOR reads: hash key, then name, then
        // an int status.
        for (String[] strings : new String[][] {{null, "Local"}, {"t-1", null}}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeString(strings[0]);
            parcel.writeString(strings[1]);
            parcel.writeInt(0);
            // Rewinding to 0 makes the CREATOR start reading at the first string.
            parcel.setDataPosition(0);
            assertThrows(NullPointerException.class, () -> Tag.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
