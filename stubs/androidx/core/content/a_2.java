package androidx.core.content;

/**
 * Stand-in for the AndroidX superclass of platform.ipc.ReceiverCompat. AndroidX is not served
 * here, and ReceiverCompat calls nothing of it.
 */
public class a_2 {
}
