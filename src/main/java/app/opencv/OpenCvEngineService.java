/*
 * Binder interface to an engine service for a library path, a library list and installation by
 * version string, and for the engine's own version number. asInterface returns the in-process
 * object when the binder has a local one of this type, and otherwise wraps the binder in a proxy.
 * Each proxy call writes the interface token and its arguments into pooled Parcels, sends a fixed
 * transaction code, rethrows any exception the remote side reported, reads the result and recycles
 * both parcels. The token string and codes 1 to 4 must match the service side.
 */
package app.opencv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenCvEngineService extends IInterface {
    public static abstract class OpenCvEngineStub extends Binder implements OpenCvEngineService {

        private static class OpenCvEngineProxy implements OpenCvEngineService {
            /**
             * Binder of the remote service; every proxy call is sent through it.
             */
            private IBinder remoteBinder;

            OpenCvEngineProxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remoteBinder;
            }

            @Override
            public String getLibPathByVersion(String version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Written first so that the receiving stub can check that the call targets
                    // this interface.
                    data.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
                    data.writeString(version);
                    // Code 2 selects getLibPathByVersion; flags 0 makes this a blocking two-way
                    // call.
                    this.remoteBinder.transact(2, data, reply, 0);
                    // Rethrows an exception that the remote side wrote to the reply before any
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally so that both pooled parcels go back even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getLibraryList(String version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
                    data.writeString(version);
                    this.remoteBinder.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean installVersion(String version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
                    data.writeString(version);
                    this.remoteBinder.transact(3, data, reply, 0);
                    reply.readException();
                    // Booleans travel as an int, and any nonzero value counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getEngineVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
                    // This call takes no arguments, so only the token is written before code 1 is
                    // sent.
                    this.remoteBinder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static OpenCvEngineService asInterface(IBinder obj) {
            IInterface localInterface;
            if (obj == null) {
                return null;
            }
            // A same-process binder yields its local implementation and skips parceling; a remote
            // binder, or a local object of another type, gets a proxy.
            return ((localInterface = obj.queryLocalInterface("org.opencv.engine.OpenCVEngineInterface")) == null || !(localInterface instanceof OpenCvEngineService)) ? new OpenCvEngineProxy(obj) : (OpenCvEngineService) localInterface;
        }
    }

    String getLibPathByVersion(String version) throws RemoteException;

    String getLibraryList(String version) throws RemoteException;

    boolean installVersion(String version) throws RemoteException;

    int getEngineVersion() throws RemoteException;
}
