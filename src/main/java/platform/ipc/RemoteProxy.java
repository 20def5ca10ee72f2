/*
 * Base for a client proxy that talks to a binder. A subclass calls obtainData, which writes the
 * interface token first, adds its arguments to the parcel, and passes it to one of the two
 * transact helpers. Both helpers recycle the data parcel in a finally block, so the caller must
 * not touch it afterwards. Any throwable is rethrown unchanged and unwrapped, checked exceptions
 * included.
 */
package platform.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token must be the first thing written, because the receiving side checks it before
        // reading any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final void transactAndReadException(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // Raises any exception the remote side wrote into the reply before this proxy
                // returns normally.
                reply.readException();
            } finally {
                // Runs whether or not the call throws, so both pooled parcels always go back to
                // the pool.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }

    }

    // Sends the given code as a one-way call.
    protected final void transactOneWay(int code, Parcel data) {
        try {
            try {
                // A null reply and FLAG_ONEWAY mean the call returns without waiting, so no
                // exception from the remote side can be read here.
                binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }

        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and T is inferred as RuntimeException at the call sites, so
        // the original throwable leaves this method as is. The throw at each call site exists only
        // to satisfy the compiler and is never reached.
        throw (T) thrown;
    }

}
