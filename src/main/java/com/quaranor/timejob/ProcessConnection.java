/*
 * Binder interface exposing a single call, getServiceName, that can work within one process or
 * across processes. Stub is the serving side: subclasses implement getServiceName, and onTransact
 * unpacks incoming call code 1 and writes the answer. asInterface gives a caller the local Stub
 * itself when it lives in the same process, and otherwise a Proxy that packs the call into a
 * Parcel and sends it through transact. Both sides must agree on DESCRIPTOR and the transaction
 * code.
 */
package com.quaranor.timejob;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessConnection extends IInterface {
    String getServiceName() throws RemoteException;

    abstract class Stub extends Binder implements ProcessConnection {
        private static final String DESCRIPTOR = "com.quaranor.timejob.ProcessConnection";
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION, the first code available for user calls.
         */
        static final int TRANSACTION_getServiceName = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface can find it in the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ProcessConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a local object registered under this descriptor.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (!(local instanceof ProcessConnection)) {
                return new Proxy(binder);
            }
            return (ProcessConnection) local;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getServiceName) {
                // INTERFACE_TRANSACTION asks for the descriptor; any other unknown code goes to
                // Binder's default handling.
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Throws SecurityException if the caller's interface token does not match DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            String serviceName = getServiceName();
            // Must come before the string, because Proxy calls readException before reading it.
            reply.writeNoException();
            reply.writeString(serviceName);
            return true;
        }

        private static class Proxy implements ProcessConnection {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public String getServiceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a blocking call that waits for the reply.
                    this.mRemote.transact(TRANSACTION_getServiceName, data, reply, 0);
                    // Rethrows on this side any exception written by the remote side.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally so both parcels go back to the pool even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
