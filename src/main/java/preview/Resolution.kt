/*
 * Picks one camera size out of a list by two keys in turn. The logical screen size feeds only the
 * aspect key, and the pixel size feeds only the area key.
 */
package preview

import org.opencv.core.Size
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The camera resolution that best fits the screen: the aspect ratio nearest the screen's (long
 * side over short side, so a landscape camera size fits a portrait screen), then, among those, the
 * pixel count nearest the screen's.
 */
fun findOptimalResolution(
    resolutions: List<Size>, screenWidth: Int, screenHeight: Int, screenWidthPx: Int, screenHeightPx: Int
): Size {
    fun ratio(a: Double, b: Double) = max(a, b) / min(a, b)
    val screenRatio = ratio(screenWidth.toDouble(), screenHeight.toDouble())
    val screenPixels = screenWidthPx.toDouble() * screenHeightPx
    // For example, on a 1080x2340 screen, 1920x1080 (ratio 1.78) beats 640x480 (1.33) because it
    // is nearer 2.17. Among equal ratios, 1920x1080 beats 1280x720 because it is nearer 2527200
    // pixels. An empty list makes minWith throw.
    return resolutions.minWith(
        compareBy<Size> { abs(ratio(it.width, it.height) - screenRatio) }.thenBy { abs(it.area() - screenPixels) }
    )
}
