// The app's native library: ScannerFragment.processFrame crops the image-recognition frame's and the
// OCR frame's area of the camera preview out of the camera frame (RGBA). The rectangles are given in
// the preview's parent coordinates, and the frame fills the preview.
#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/imgproc.hpp>

static cv::Rect frameArea(const cv::Mat &frame, int previewX, int previewY, int previewWidth, int previewHeight,
                          int x, int y, int width, int height) {
    if (previewWidth <= 0 || previewHeight <= 0) return {};
    double scaleX = (double) frame.cols / previewWidth, scaleY = (double) frame.rows / previewHeight;
    cv::Rect area(cvRound((x - previewX) * scaleX), cvRound((y - previewY) * scaleY),
                  cvRound(width * scaleX), cvRound(height * scaleY));
    return area & cv::Rect(0, 0, frame.cols, frame.rows);
}

// roiOcr gets the OCR frame's area (RGBA), roiImageRec the image-recognition frame's area in gray.
// The fragment passes showDotsAnimation false, and nothing is drawn into the frame.
extern "C" JNIEXPORT void JNICALL
Java_com_galdevia_moremedia_ui_scanner_ScannerFragment_processFrame(
        JNIEnv *, jobject, jlong matAddr, jlong roiOcrAddr, jlong roiImageRecAddr,
        jint previewX, jint previewY, jint previewWidth, jint previewHeight,
        jint imageRecX, jint imageRecY, jint imageRecWidth, jint imageRecHeight,
        jint ocrX, jint ocrY, jint ocrWidth, jint ocrHeight, jboolean) {
    cv::Mat &frame = *reinterpret_cast<cv::Mat *>(matAddr);
    cv::Mat &roiOcr = *reinterpret_cast<cv::Mat *>(roiOcrAddr);
    cv::Mat &roiImageRec = *reinterpret_cast<cv::Mat *>(roiImageRecAddr);
    frame(frameArea(frame, previewX, previewY, previewWidth, previewHeight, ocrX, ocrY, ocrWidth, ocrHeight))
            .copyTo(roiOcr);
    cv::Mat imageRec = frame(frameArea(frame, previewX, previewY, previewWidth, previewHeight,
                                       imageRecX, imageRecY, imageRecWidth, imageRecHeight));
    if (imageRec.empty()) {
        roiImageRec.release();
    } else {
        cv::cvtColor(imageRec, roiImageRec, cv::COLOR_RGBA2GRAY);
    }
}
