/*
 * Client-side binder proxy implementing ObjectWrapper; it only passes the remote binder and its
 * interface descriptor to zza.
 */
package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

/**
 * The binder proxy ObjectWrapperStub.asInterface returns for a binder of another process.
 */
final class ObjectWrapperProxy extends zza implements ObjectWrapper {
    ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
