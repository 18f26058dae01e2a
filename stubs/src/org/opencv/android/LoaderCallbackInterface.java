// Stand-in for OpenCV's Android loader callback (org.opencv.android is Android-only; see README).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
