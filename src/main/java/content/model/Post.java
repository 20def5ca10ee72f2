/*
 * A post model whose state flags are stored as nullable Integers and read through isUnread and
 * isHidden. Identity rests on uuid alone, both in equals and in hashCode. toJson builds a
 * JsonObject from chosen fields and nests each Tag's own JSON, putting the two derived booleans in
 * place of the raw numbers.
 */
package content.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Post {

    private Integer id;

    private String uuid;

    private String title;

    private String body;

    private String extract;

    private String publishedAt;

    private String modified;

    private Integer statusId;

    private String channelId;

    /**
     * May be null when the full constructor gets null, and toJson treats that the same as an empty
     * list.
     */
    private List<Tag> tags;

    private Integer read;

    private Integer listId;

    private Integer hide;

    public Post(Integer id, String uuid, String title, String body, String extract, String publishedAt, String modified, Integer statusId, String channelId, List<Tag> tags, Integer read, Integer listId, Integer hide) {
        this.id = id;
        this.uuid = uuid;
        this.title = title;
        this.body = body;
        this.extract = extract;
        this.publishedAt = publishedAt;
        this.modified = modified;
        this.statusId = statusId;
        this.channelId = channelId;
        this.tags = tags;
        this.read = read;
        this.listId = listId;
        this.hide = hide;
    }

    // Bits of the mask select default values for the corresponding parameters.
    public Post(Integer id, String uuid, String title, String body, String extract, String publishedAt, String modified, Integer statusId, String channelId, List<Tag> tags, Integer read, Integer listId, Integer hide, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 0x80, 0x200, 0x400, 0x800 and 0x1000 are checked, and any other bit leaves its
        // argument unchanged. For example, mask 0x600 swaps tags for an empty list and read for 0
        // and passes everything else through.
        this(id, uuid, title, body, extract, publishedAt, modified, (mask & 128) != 0 ? Integer.valueOf(0) : statusId, channelId, (mask & 0x200) != 0 ? CollectionsKt.emptyList() : tags, (mask & 0x400) != 0 ? Integer.valueOf(0) : read,
                (mask & 2048) != 0 ? Integer.valueOf(0) : listId, (mask & 0x1000) != 0 ? Integer.valueOf(0) : hide);
    }

    public final String getBody() {
        return body;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getPublishedAt() {
        return publishedAt;
    }

    public final String getExtract() {
        return extract;
    }

    public final Integer getHide() {
        return hide;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Post) {
            // Posts with the same uuid are equal whatever their other fields hold, and hashCode
            // follows the same rule.
            return Intrinsics.areEqual(uuid, ((Post) other).uuid);
        }


        return super.equals(other);
    }

    public final Integer getId() {
        return id;
    }

    public final Integer getListId() {
        return listId;
    }

    public final String getModified() {
        return modified;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public final Integer getRead() {
        return read;
    }

    public final Integer getStatusId() {
        return statusId;
    }

    public final List<Tag> getTags() {
        return tags;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUuid() {
        return uuid;
    }

    public final boolean isHidden() {
        // Only an exact 1 means hidden, so null, 0 or 2 all report visible.
        return hide != null && hide.intValue() == 1;
    }

    public final boolean isUnread() {
        // Null counts as unread, as does 0, so any nonzero value, such as 1 or 5, reads as read.
        return read == null || read.intValue() == 0;
    }

    public final JsonObject toJson() {
        JsonArray tagsJson = new JsonArray();
        // A null tag list gives an empty JSON array, so the "tags" key is written in every case.
        if (this.tags != null) {
            for (Tag tag : this.tags) {
                tagsJson.add(tag.toJson());
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", this.title);
        jsonObject.addProperty("uuid", this.uuid);
        jsonObject.addProperty("body", this.body);
        jsonObject.addProperty("extract", this.extract);
        // Written as the inverse of isUnread, so a null read field produces false here.
        jsonObject.addProperty("read", !isUnread());
        jsonObject.addProperty("hidden", isHidden());
        jsonObject.addProperty("publishedAt", this.publishedAt);
        jsonObject.add("tags", tagsJson);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Bando(id=" + id + ", uuid=" + uuid + ", title=" + title + ", body=" + body
                + ", extract=" + extract + ", date=" + publishedAt + ", modified=" + modified
                + ", statusId=" + statusId + ", channelId=" + channelId + ", tags=" + tags
                + ", read=" + read + ", list=" + listId + ", hide=" + hide + ")";
    }



}
