/*
 * Checks RemoteProxy against an in-process Binder. obtainData must return a Parcel that already
 * holds the interface token. Two-way calls go out with flags 0 and one-way calls with FLAG_ONEWAY.
 * An exception the remote writes into the reply is thrown to the caller, and a RemoteException
 * from transact reaches the caller for both kinds of call.
 */
package platform.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    private static final String DESCRIPTOR = "platform.ipc.IGreeter";

    /** The remote side: checks the token, keeps what it got and answers as the argument asks. */
    private static final class GreeterBinder extends Binder {
        /**
         * These hold the last call's code, flags and argument, and each call overwrites them.
         */
        int code;
        int flags;
        String argument;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check comes first, so a Parcel from obtainData must carry the descriptor
            // ahead of the caller's arguments.
            data.enforceInterface(DESCRIPTOR);
            this.code = code;
            this.flags = flags;
            argument = data.readString();
            if ("transact fails".equals(argument)) {
                throw new RemoteException("binder died");
            }
            // Guards against a call that arrives without a reply Parcel.
            if (reply != null) {
                if ("remote fails".equals(argument)) {
                    // It is written as an exception the Parcel can carry, and it is rebuilt on the
                    // calling side with its message.
                    reply.writeException(new IllegalStateException("no greeting for you"));
                } else {
                    reply.writeNoException();
                }
            }
            return true;
        }
    }

    /** A proxy as a caller writes one. */
    private static final class GreeterProxy extends RemoteProxy {
        GreeterProxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        void greet(int code, String name) {
            Parcel data = obtainData();
            data.writeString(name);
            // greet declares no checked exception, yet the tests expect a RemoteException from
            // transact to reach its caller.
            transactAndReadException(code, data);
        }

        void notifyGreeted(int code, String name) {
            Parcel data = obtainData();
            data.writeString(name);
            transactOneWay(code, data);
        }
    }

    @Test
    public void twoWayAndOneWayCallsReachRemoteWithTokenArgumentAndCode() {
        GreeterBinder binder = new GreeterBinder();
        GreeterProxy proxy = new GreeterProxy(binder);

        proxy.greet(5, "Ann");
        assertEquals(5, binder.code);
        assertEquals(0, binder.flags);
        assertEquals("Ann", binder.argument);

        proxy.notifyGreeted(7, "Bob");
        assertEquals(7, binder.code);
        assertEquals(IBinder.FLAG_ONEWAY, binder.flags);
        assertEquals("Bob", binder.argument);
        // asBinder gives back the binder that was passed to the constructor.
        assertSame(binder, proxy.asBinder());
    }

    @Test
    public void exceptionWrittenByRemoteIsThrown() {
        GreeterProxy proxy = new GreeterProxy(new GreeterBinder());

        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> proxy.greet(5, "remote fails"));
        assertEquals("no greeting for you", thrown.getMessage());
    }

    @Test
    public void exceptionThrownByTransactIsRethrown() {
        GreeterProxy proxy = new GreeterProxy(new GreeterBinder());

        assertThrows(RemoteException.class, () -> proxy.greet(5, "transact fails"));
        // The one-way path rethrows it too.
        assertThrows(RemoteException.class, () -> proxy.notifyGreeted(7, "transact fails"));
    }
}
