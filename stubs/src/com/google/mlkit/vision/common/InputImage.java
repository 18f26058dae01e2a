// Replacement for ML Kit's InputImage (see README): holds the bitmap that TextRecognizer reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The app passes rotation 0 (upright); no other rotation is applied here. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
