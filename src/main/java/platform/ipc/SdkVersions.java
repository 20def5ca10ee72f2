package platform.ipc;

import android.os.Build;

/** Checks of the running platform's SDK level. */
public final class SdkVersions {

    private SdkVersions() {
    }

    /**
     * Receiver flags such as Context.RECEIVER_EXPORTED are taken by registerReceiver from SDK 33
     * (TIRAMISU) on.
     */
    public static boolean supportsReceiverFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
