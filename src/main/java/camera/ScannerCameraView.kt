/*
 * Sits between the camera and any listener set: setCvCameraViewListener wraps it in FrameAdjuster,
 * which rewrites every frame before passing it on. The zoom flag and resolution limit are read
 * afresh for each frame, so changes apply from the next one; resolutionList is filled when the
 * camera starts.
 */
package camera

import android.content.Context
import android.util.AttributeSet
import org.opencv.android.CameraBridgeViewBase
import org.opencv.core.Mat
import org.opencv.core.Rect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.min

/**
 * The scanner's OpenCV camera view. Between the camera and the listener it zooms (2x: the centre
 * half of each frame, scaled back to the frame's size) and holds frames to the chosen resolution
 * (larger frames are scaled down to fit it).
 */
class ScannerCameraView(context: Context, attrs: AttributeSet?) : CameraBridgeViewBase(context, attrs) {

    /**
     * Volatile, like resolution, so a value written on another thread is seen by the frame
     * callback.
     */
    @Volatile
    private var zoomed = false

    @Volatile
    private var resolution: Size? = null

    /** The frame sizes the camera delivers, known once it has started with a frame; null before. */
    var resolutionList: List<Size>? = null
        private set

    fun setIsZoomed(isZoomed: Boolean) {
        zoomed = isZoomed
    }

    fun setResolution(resolution: Size) {
        this.resolution = resolution
    }

    /**
     * Null stays null; any other listener is wrapped.
     */
    override fun setCvCameraViewListener(listener: CvCameraViewListener?) {
        super.setCvCameraViewListener(listener?.let(::FrameAdjuster))
    }

    /** Hands the listener each frame zoomed and scaled; the adjusted frames are reused until the camera stops. */
    private inner class FrameAdjuster(private val listener: CvCameraViewListener) : CvCameraViewListener {
        // Made once OpenCV is loaded, which it is by the time the camera starts.
        private lateinit var zoomedFrame: Mat
        private lateinit var scaledFrame: Mat

        override fun onCameraViewStarted(width: Int, height: Int) {
            zoomedFrame = Mat()
            scaledFrame = Mat()
            // Holds just the start size: 1280x720 gives [1280x720], and a zero or negative
            // dimension leaves it null.
            resolutionList = listOf(Size(width.toDouble(), height.toDouble())).takeIf { width > 0 && height > 0 }
            listener.onCameraViewStarted(width, height)
        }

        override fun onCameraViewStopped() {
            listener.onCameraViewStopped()
            // The listener is told first, then the buffers are freed; a restart makes new ones.
            zoomedFrame.release()
            scaledFrame.release()
        }

        override fun onCameraFrame(inputFrame: Mat): Mat {
            var frame = inputFrame
            if (zoomed) {
                // For 1280x720 this is Rect(320, 180, 640, 360), the middle half each way; integer
                // division rounds odd sizes down.
                val centre = frame.submat(Rect(frame.cols() / 4, frame.rows() / 4, frame.cols() / 2, frame.rows() / 2))
                Imgproc.resize(centre, zoomedFrame, frame.size())
                // Frees only the submatrix header; its pixels belong to the camera frame.
                centre.release()
                frame = zoomedFrame
            }
            val limit = resolution
            // Double divided by Int stays fractional: a 640x480 limit on a 1280x720 frame gives
            // min(0.5, 0.67) = 0.5, so 640x360 comes out.
            val scale = if (limit == null) 1.0 else min(limit.width / frame.cols(), limit.height / frame.rows())
            // A ratio of 1 or more skips resizing, so frames are never enlarged.
            if (scale < 1.0) {
                Imgproc.resize(frame, scaledFrame, Size(), scale, scale, Imgproc.INTER_AREA)
                frame = scaledFrame
            }
            return listener.onCameraFrame(frame)
        }
    }
}
