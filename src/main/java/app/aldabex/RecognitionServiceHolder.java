/*
 * Takes an image recognition source, and its constructor rejects a null source.
 */
package app.aldabex;

import kotlin.jvm.internal.Intrinsics;

import api.ImageRecSource;

public final class RecognitionServiceHolder {
    public RecognitionServiceHolder(ImageRecSource imageRecognitionService) {
        Intrinsics.checkNotNullParameter(imageRecognitionService, "imageRecognitionService");
    }
}
