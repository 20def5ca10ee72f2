/*
 * Checks registerReceiverCompat on both sides of SDK 33. At 33 or above it must take the
 * three-argument registerReceiver with RECEIVER_EXPORTED, and below 33 the two-argument call. In
 * both cases the receiver must get the matching broadcasts.
 */
package platform.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReceiverCompatTest {

    /** Records the flags of a three-argument registerReceiver call, and passes each call on. */
    private static final class RecordingContext extends ContextWrapper {
        /**
         * Stays null until the three-argument overload runs, so a null value shows that overload
         * was never called.
         */
        Integer flags;

        RecordingContext() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
            this.flags = flags;
            // Passing the call on makes the registration real, so the broadcasts below are
            // delivered.
            return super.registerReceiver(receiver, filter, flags);
        }
    }

    private static final class CollectingReceiver extends BroadcastReceiver {
        final List<String> actions = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            actions.add(intent.getAction());
        }
    }

    @Test
    public void registeredReceiverGetsMatchingBroadcastExported() {
        RecordingContext context = new RecordingContext();
        CollectingReceiver receiver = new CollectingReceiver();

        ReceiverCompat.registerReceiverCompat(context, receiver, new IntentFilter("platform.ipc.PING"));
        context.sendBroadcast(new Intent("platform.ipc.PING"));
        context.sendBroadcast(new Intent("platform.ipc.OTHER"));
        // Broadcasts wait on the main looper until idle runs them. The OTHER action fails the
        // filter, so only PING arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // This expectation holds only when the run's SDK level is 33 or above.
        assertEquals(Integer.valueOf(Context.RECEIVER_EXPORTED), context.flags);
        assertEquals(List.of("platform.ipc.PING"), receiver.actions);
    }

    @Test
    public void belowSdk33TheTwoArgumentCallIsTaken() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 32 for this test and restored in the finally block, so later tests in
        // the same run see the real level. SdkVersions reads it on each call.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            RecordingContext context = new RecordingContext();
            CollectingReceiver receiver = new CollectingReceiver();

            ReceiverCompat.registerReceiverCompat(context, receiver, new IntentFilter("platform.ipc.PING"));
            context.sendBroadcast(new Intent("platform.ipc.PING"));
            shadowOf(Looper.getMainLooper()).idle();

            // No flags were recorded, so the three-argument overload was not taken.
            assertNull(context.flags);
            assertEquals(List.of("platform.ipc.PING"), receiver.actions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
