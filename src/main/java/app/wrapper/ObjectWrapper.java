/*
 * Binder interface whose descriptor string is passed to the stub's parent constructor. asInterface
 * returns null for a null binder, the local object when it already implements ObjectWrapper, and
 * otherwise an ObjectWrapperProxy around the binder.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends zzb implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
