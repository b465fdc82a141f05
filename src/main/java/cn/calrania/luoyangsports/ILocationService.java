/*
 * Binder interface with a single call, startLocation, which makes one synchronous call across
 * processes. The service side extends LocationServiceStub and receives transaction code 1, while
 * clients call asInterface and get either the local object or a proxy that writes the same code
 * and descriptor into a Parcel. Both sides must use the same DESCRIPTOR string.
 */
package cn.calrania.luoyangsports;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationService extends IInterface {
    void startLocation() throws RemoteException;

    abstract class LocationServiceStub extends Binder implements ILocationService {
        /**
         * The descriptor is written by the proxy and checked by the stub; if the two sides differ,
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "cn.calrania.luoyangsports.ILocationServiceAIDL";
        static final int TRANSACTION_startLocation = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public LocationServiceStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ILocationService interface,
         * generating a proxy if needed.
         */
        public static ILocationService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process, queryLocalInterface returns the stub itself and calls are
            // direct; otherwise a proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocationService))) {
                return ((ILocationService) iin);
            }
            return new LocationServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startLocation: {
                    // enforceInterface checks the token the proxy wrote with writeInterfaceToken
                    // before startLocation runs.
                    data.enforceInterface(DESCRIPTOR);
                    this.startLocation();
                    reply.writeNoException();
                    return true;
                }
            }
            // Transaction codes other than the two handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class LocationServiceProxy implements ILocationService {
            private IBinder mRemote;

            LocationServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a blocking two-way call; readException then rethrows any
                    // exception the service reported.
                    mRemote.transact(LocationServiceStub.TRANSACTION_startLocation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
