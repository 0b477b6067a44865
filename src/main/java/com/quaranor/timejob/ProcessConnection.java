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
        static final int TRANSACTION_getServiceName = 1;

        public Stub() {
            attachInterface(this, "com.quaranor.timejob.ProcessConnection");
        }

        public static ProcessConnection asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.quaranor.timejob.ProcessConnection");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ProcessConnection)) {
                return new Proxy(iBinder);
            }
            return (ProcessConnection) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.quaranor.timejob.ProcessConnection");
                return true;
            }
            parcel.enforceInterface("com.quaranor.timejob.ProcessConnection");
            String serviceName = getServiceName();
            parcel2.writeNoException();
            parcel2.writeString(serviceName);
            return true;
        }

        private static class Proxy implements ProcessConnection {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.quaranor.timejob.ProcessConnection";
            }

            public String getServiceName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.quaranor.timejob.ProcessConnection");
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
