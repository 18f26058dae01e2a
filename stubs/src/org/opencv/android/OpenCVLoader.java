// Stand-in for OpenCV's Android loader (see README): loads the host's OpenCV Java library
// (Debian's libopencv_java, found through java.library.path) instead of an Android package.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.opencv.core.Core;

public class OpenCVLoader {
    public static boolean initDebug() {
        try {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.e("OpenCVLoader", "Cannot load " + Core.NATIVE_LIBRARY_NAME, e);
            return false;
        }
    }

    /** Loads the same library and reports to the callback on the main thread, as a bound service would. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        int status = initDebug() ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED;
        new Handler(Looper.getMainLooper()).post(() -> callback.onManagerConnected(status));
        return true;
    }
}
