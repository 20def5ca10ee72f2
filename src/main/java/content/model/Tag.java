/*
 * A named tag keyed by hashKey that can be parcelled and written to JSON. Both constructors insist
 * on a non-null hashKey and name, which lets hashCode call hashKey.hashCode() without a null
 * check. Equality and hashing look only at hashKey, so the name and statusId can differ between
 * equal tags.
 */
package content.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tag implements Parcelable {

    /** Creates instances from a {@link Parcel}. */
    public static final TagCreator CREATOR = new TagCreator(null);

    private String hashKey;


    private String name;


    private int statusId;

    /**
     * Reads in the same order as writeToParcel, and Kotlin's checkNotNull throws if either string
     * comes back null.
     */
    public Tag(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String hashKey = parcel.readString();
        Intrinsics.checkNotNull(hashKey);
        String name = parcel.readString();
        Intrinsics.checkNotNull(name);
        this.hashKey = hashKey;
        this.name = name;
        this.statusId = parcel.readInt();
    }

    public Tag(String hashKey, String name, int statusId) {
        Intrinsics.checkNotNullParameter(hashKey, "hashKey");
        Intrinsics.checkNotNullParameter(name, "name");
        this.hashKey = hashKey;
        this.name = name;
        this.statusId = statusId;
    }

    public final JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", this.name);
        // The hash key goes out under the JSON key "uuid", the same key Post.toJson uses for its
        // own identifier.
        jsonObject.addProperty("uuid", this.hashKey);
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Tag) {
            return Intrinsics.areEqual(this.hashKey, ((Tag) other).hashKey);
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        // Cannot meet a null, because each constructor rejects a null hashKey and no setter
        // exists.
        return this.hashKey.hashCode();
    }

    @Override
    public String toString() {
        return "Tag(hashKey=" + this.hashKey + ", name=" + this.name + ", statusId=" + this.statusId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "parcel");
        out.writeString(this.hashKey);
        out.writeString(this.name);
        out.writeInt(this.statusId);
    }

    public static final class TagCreator implements Creator<Tag> {
        private TagCreator() {
        }

        public TagCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public Tag createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Tag(parcel);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    }
}
