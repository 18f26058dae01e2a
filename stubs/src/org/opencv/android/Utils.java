// Stand-in for OpenCV's Android Utils (see README): copies a Mat's 8-bit pixels (gray, RGB or RGBA)
// into a Bitmap of the same size.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Packs the Mat's pixels, expanded to RGBA, into the Bitmap as ARGB; unlike OpenCV, which asserts
 * matching sizes, this stub checks none.
 */
public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        Mat rgba = new Mat();
        if (mat.channels() == 1) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        } else {
            mat.copyTo(rgba);
        }
        byte[] bytes = new byte[(int) rgba.total() * 4];
        rgba.get(0, 0, bytes);
        int[] pixels = new int[bytes.length / 4];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[4 * i + 3] & 0xff) << 24 | (bytes[4 * i] & 0xff) << 16
                    | (bytes[4 * i + 1] & 0xff) << 8 | (bytes[4 * i + 2] & 0xff);
        }
        bitmap.setPixels(pixels, 0, rgba.cols(), 0, 0, rgba.cols(), rgba.rows());
        rgba.release();
    }
}
