package example;

import android.os.Parcel;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import content.model.Channel;
import content.model.Post;
import content.model.Tag;

/**
 * Uses the library as an app would: reads a channel from the API's JSON, sends it through a
 * Parcel, and exports a post with its tags. Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        String json = "{\"id\":12,\"code\":\"city-news\",\"name\":\"City news\",\"description\":\"What happens in town\","
                + "\"logo\":\"https://cdn.example/city.png\",\"notifications_status\":0}";
        Channel channel = new Gson().fromJson(json, Channel.class);
        System.out.println("Read from JSON:   " + channel);

        Parcel parcel = Parcel.obtain();
        channel.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Channel received = Channel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("Through a Parcel: " + received);
        System.out.println("Exported:         " + received.toJson(false));

        Post post = new Post(1, "post-1", "Road works", "Main Street closes on Monday.", "Main Street closes.",
                "2026-12-16", "2026-12-16T09:00", 1, channel.getCode(),
                Arrays.asList(new Tag("tag-1", "Traffic", 0), new Tag("tag-2", "Town", 0)), 0, 0, 0);
        System.out.println("Post exported:    " + post.toJson());
    }
}
