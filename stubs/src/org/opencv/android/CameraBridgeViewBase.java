// Stand-in for OpenCV's Android camera bridge view (see README). There is no camera here: while the
// view is enabled, a worker thread delivers frames, as a camera would, made from the image file that
// the system property "opencv.camera.image" names (read anew for every frame, RGBA like the
// camera's), to the listener, about ten a second. No file, no frames.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class CameraBridgeViewBase extends SurfaceView {
    public static final String IMAGE_PROPERTY = "opencv.camera.image";

    public interface CvCameraViewListener {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(Mat inputFrame);
    }

    private volatile CvCameraViewListener listener;
    private Thread camera;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(CvCameraViewListener listener) {
        this.listener = listener;
    }

    public void enableView() {
        if (camera != null) {
            return;
        }
        Mat first = grabFrame();
        CvCameraViewListener started = listener;
        if (started != null) {
            started.onCameraViewStarted(first.cols(), first.rows());
        }
        first.release();
        camera = new Thread(this::deliverFrames, "CameraBridgeViewBase");
        camera.start();
    }

    public void disableView() {
        Thread stopping = camera;
        if (stopping == null) {
            return;
        }
        camera = null;
        stopping.interrupt();
        try {
            stopping.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        CvCameraViewListener stopped = listener;
        if (stopped != null) {
            stopped.onCameraViewStopped();
        }
    }

    private void deliverFrames() {
        while (!Thread.currentThread().isInterrupted()) {
            Mat frame = grabFrame();
            CvCameraViewListener current = listener;
            if (current != null && !frame.empty()) {
                current.onCameraFrame(frame);
            }
            frame.release();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static Mat grabFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        Mat frame = path == null ? new Mat() : Imgcodecs.imread(path);
        if (!frame.empty()) {
            Imgproc.cvtColor(frame, frame, Imgproc.COLOR_BGR2RGBA);
        }
        return frame;
    }
}
