/*
 * Registers a broadcast receiver through one of two Context overloads, chosen by platform support.
 */
package platform.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/** Helpers for registering broadcast receivers. */
public final class ReceiverCompat extends androidx.core.content.a_2 {

    /**
     * Registers a broadcast receiver, marking it exported where the platform supports receiver flags.
     */
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent registerReceiverCompat(
            Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        // On supported platforms the receiver is registered as exported through the three-argument
        // overload, and otherwise the two-argument overload is used without flags. Both return
        // whatever registerReceiver gives back, which can be a matching sticky intent or null.
        if (SdkVersions.supportsReceiverFlags()) {
            return context.registerReceiver(
                    broadcastReceiver,
                    filter,
                    SdkVersions.supportsReceiverFlags() ? Context.RECEIVER_EXPORTED : 0);
        } else {
            return context.registerReceiver(broadcastReceiver, filter);
        }
    }
}
