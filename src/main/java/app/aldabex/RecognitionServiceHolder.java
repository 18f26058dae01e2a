package app.aldabex;

import kotlin.jvm.internal.Intrinsics;

import app.services.ImageRecognitionService;

/**
 * Construction throws when the service argument is null.
 */
public final class RecognitionServiceHolder {
    public RecognitionServiceHolder(ImageRecognitionService imageRecognitionService) {
        Intrinsics.checkNotNullParameter(imageRecognitionService, "imageRecognitionService");
    }
}
