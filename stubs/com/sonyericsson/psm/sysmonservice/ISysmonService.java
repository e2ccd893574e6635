// Stand-in for the device maker's system-monitor service interface (AIDL, not served). The service
// itself lives on the maker's devices only; whoever binds it a Stub decides the thermal level it
// reports.
package com.sonyericsson.psm.sysmonservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISysmonService extends IInterface {

    /**
     * @return the thermal level of the camera: 600 normal, 603 warning, 604 critical
     */
    int getThermalLevelForCamera() throws RemoteException;

    abstract class Stub extends Binder implements ISysmonService {
        private static final String DESCRIPTOR = "com.sonyericsson.psm.sysmonservice.ISysmonService";

        static final int TRANSACTION_getThermalLevelForCamera = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the binder itself when it is local, else a proxy that calls it, or null for null
         */
        public static ISysmonService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISysmonService) {
                return (ISysmonService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == TRANSACTION_getThermalLevelForCamera) {
                data.enforceInterface(DESCRIPTOR);
                int level = getThermalLevelForCamera();
                reply.writeNoException();
                reply.writeInt(level);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISysmonService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getThermalLevelForCamera() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getThermalLevelForCamera, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
