/*
 * A content channel model that can be filled by Gson, passed between Android components as a
 * Parcel, and turned back into a JsonObject. Identity rests on code alone: equals and hashCode
 * ignore every other field. The parcel constructor reads the fields in the same order
 * writeToParcel writes them, and CREATOR routes through that constructor. The notifications status
 * field holds two states in one value: 0 means notifications are on, and isNotificationsEnabled
 * and toJson both depend on that rule.
 */
package content.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Channel implements Parcelable {

    /** Creates instances from a {@link Parcel}. */
    public static final ChannelCreator CREATOR = new ChannelCreator(null);

    /**
     * Nullable, but parceling writes null as 0, so a round trip through a Parcel turns a null id
     * into 0.
     */
    private Integer id;

    private String code;

    private String name;

    private String description;

    /**
     * Gson maps the JSON key "logo" to this field, and toJson writes the same key back out.
     */
    @SerializedName("logo")
    private String logoUrl;

    private String services;

    /**
     * Gson maps the JSON key "notifications_status" to this field, and 0 means notifications are
     * enabled.
     */
    @SerializedName("notifications_status")
    private Integer notificationsStatus;

    private boolean following;

    public Channel() {
        // Mask 255 sets all eight low bits, so every field takes its default: id 0, code and name
        // "", description, logo and services null, status 0 and following false.
        this(null, null, null, null, null, null, null, false, 255, null);
    }

    public Channel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order of reads must match writeToParcel exactly, or every later field reads the
        // wrong bytes.
        this.id = parcel.readInt();
        this.code = parcel.readString();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.logoUrl = parcel.readString();
        this.services = parcel.readString();
        this.notificationsStatus = parcel.readInt();
        // Written as a byte, 1 or 0, because a Parcel here stores the boolean as a single byte.
        this.following = parcel.readByte() != 0;
    }

    public Channel(Integer id, String code, String name, String description, String logoUrl, String services, Integer notificationsStatus, boolean following) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.description = description;
        this.logoUrl = logoUrl;
        this.services = services;
        this.notificationsStatus = notificationsStatus;
        this.following = following;
    }

    // Bits of the mask select default values for the corresponding parameters.
    public Channel(Integer id, String code, String name, String description, String logoUrl, String services, Integer notificationsStatus, boolean following, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 0x41 replaces only id and notificationsStatus with 0 and keeps the
        // other six arguments.
        this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? null : description, (mask & 0x10) != 0 ? null : logoUrl, (mask & 0x20) != 0 ? null : services, (mask & 0x40) != 0 ? Integer.valueOf(0) : notificationsStatus, (mask & 0x80) != 0 ? false : following);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Channel) {
            // Two channels with the same code are equal even when their ids or names differ, and
            // two channels with null codes are equal to each other.
            return Intrinsics.areEqual(this.code, ((Channel) other).code);
        }
        return super.equals(other);
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getNotificationsStatus() {
        return this.notificationsStatus;
    }

    public final String getServices() {
        return this.services;
    }

    @Override
    public int hashCode() {
        return this.code != null ? this.code.hashCode() : 0;
    }

    public final boolean isNotificationsEnabled() {
        // Only an exact 0 counts as enabled, so null or any other number, such as 1, reports
        // disabled.
        return this.notificationsStatus != null && this.notificationsStatus == 0;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNotificationsStatus(Integer notificationsStatus) {
        this.notificationsStatus = notificationsStatus;
    }

    public final void setServices(String services) {
        this.services = services;
    }

    public final JsonObject toJson(boolean hideBandosOfMutedTags) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", this.name);
        jsonObject.addProperty("code", this.code);
        jsonObject.addProperty("description", this.description);
        // Inverts the enabled flag, so status 0 gives false here and any other status, or null,
        // gives true.
        jsonObject.addProperty("muted_notifications", !isNotificationsEnabled());
        jsonObject.addProperty("logo", this.logoUrl);
        jsonObject.addProperty("hide_bandos_of_muted_tags", hideBandosOfMutedTags);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Channel(id=" +  this.id + ", channel=" + this.code + ", name=" + this.name + ", description=" + this.description + ", logoUrl="
                + this.logoUrl + ", services=" + this.services + ", notificationsStatus=" + this.notificationsStatus
                + ", following=" + this.following + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "parcel");
        // Null numbers become 0 so that writeInt always gets a value and the readInt calls in the
        // parcel constructor stay in step.
        out.writeInt(this.id != null ? this.id : 0);
        out.writeString(this.code);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeString(this.logoUrl);
        out.writeString(this.services);
        out.writeInt(this.notificationsStatus != null ? this.notificationsStatus : 0);
        out.writeByte(this.following ? (byte) 1 : (byte) 0);
    }

    public static final class ChannelCreator implements Creator<Channel> {
        private ChannelCreator() {
        }

        public ChannelCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public Channel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Channel(parcel);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    }


}
