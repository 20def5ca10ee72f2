/*
 * Checks the Post model: its JSON export with nested tags, the rules behind isUnread and isHidden,
 * a constructor whose bit mask selects defaults, and equality by uuid. The helper fixes every
 * argument except uuid, read and hide.
 */
package content.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    private static Post post(String uuid, Integer read, Integer hide) {
        // The arguments run id, uuid, title, body, extract, published, modified, status id,
        // channel code, tags, read, list id and hide, and the tags are null here.
        return new Post(1, uuid, "Title", "Body", "Extract", "2026-12-16", "2026-12-16T10:00", 2, "news",
                null, read, 3, hide);
    }

    @Test
    public void exportsToJsonWithItsTags() {
        Post post = new Post(1, "p-1", "Title", "Body", "Extract", "2026-12-16", null, 2, "news",
                Arrays.asList(new Tag("t-1", "Local", 0), new Tag("t-2", "World", 1)), 1, 3, 1);

        JsonObject json = post.toJson();

        assertEquals("Title", json.get("title").getAsString());
        assertEquals("p-1", json.get("uuid").getAsString());
        assertEquals("Body", json.get("body").getAsString());
        assertEquals("Extract", json.get("extract").getAsString());
        // A read of 1 and a hide of 1 export as true, and each tag exports as an object holding
        // its name and uuid.
        assertTrue(json.get("read").getAsBoolean());
        assertTrue(json.get("hidden").getAsBoolean());
        assertEquals("2026-12-16", json.get("publishedAt").getAsString());
        JsonArray tags = json.getAsJsonArray("tags");
        assertEquals(2, tags.size());
        assertEquals("World", tags.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("t-2", tags.get(1).getAsJsonObject().get("uuid").getAsString());
        assertTrue(post.toString().startsWith("Bando(id=1, uuid=p-1, title=Title"));
    }

    @Test
    public void nullTagListExportsAsEmptyArray() {
        // Null tags export as an empty array, and null read and hide export as false.
        JsonObject json = post("p-1", null, null).toJson();

        assertEquals(0, json.getAsJsonArray("tags").size());
        assertFalse(json.get("read").getAsBoolean());
        assertFalse(json.get("hidden").getAsBoolean());
    }

    @Test
    public void readAndHiddenRules() {
        // A post is unread when read is null or 0. It is hidden only when hide is 1, so a hide of
        // 2 is not hidden.
        assertTrue(post("p", null, null).isUnread());
        assertTrue(post("p", 0, null).isUnread());
        assertFalse(post("p", 5, null).isUnread());

        assertTrue(post("p", null, 1).isHidden());
        assertFalse(post("p", null, null).isHidden());
        assertFalse(post("p", null, 2).isHidden());
    }

    @Test
    public void maskSelectsDefaultsForItsFiveBits() {
        // 0x1E80 sets bits 7, 9, 10, 11 and 12. These replace the status id 9, the tags, read,
        // list id and hide with their defaults of 0 or an empty list. Bit 6 is clear, so modified
        // keeps m.
        Post defaults = new Post(1, "p", "t", "b", "e", "d", "m", 9, "c", Collections.singletonList(new Tag("h", "n", 0)),
                1, 8, 1, 0x1E80, null);

        assertEquals(Integer.valueOf(0), defaults.getStatusId());
        assertTrue(defaults.getTags().isEmpty());
        assertEquals(Integer.valueOf(0), defaults.getRead());
        assertEquals(Integer.valueOf(0), defaults.getListId());
        assertEquals(Integer.valueOf(0), defaults.getHide());
        assertEquals("m", defaults.getModified());

        // 0x7F sets only bits 0 to 6, so the status id, the null tags and the list id keep the
        // values passed in.
        Post given = new Post(1, "p", "t", "b", "e", "d", "m", 9, "c", null, 1, 8, 1, 0x7F, null);
        assertEquals(Integer.valueOf(9), given.getStatusId());
        assertEquals(null, given.getTags());
        assertEquals(Integer.valueOf(8), given.getListId());
    }

    @Test
    public void equalityIsByUuidAlone() {
        assertEquals(post("p-1", 0, 0), post("p-1", 1, 1));
        assertEquals(post("p-1", 0, 0).hashCode(), post("p-1", 1, 1).hashCode());
        assertNotEquals(post("p-1", 0, 0), post("p-2", 0, 0));
        // Two null uuids also count as equal.
        assertEquals(post(null, 0, 0), post(null, 1, 0));
    }
}
