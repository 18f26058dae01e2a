// Replacement for ML Kit's TextRecognizer (see README): ML Kit's engine is Android-native, so the
// bitmap's pixels go to Tesseract (Debian's libtesseract through tess4j/JNA) on a worker thread,
// and its blocks and lines come back through a Play services Task.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI.TessBaseAPI;
import net.sourceforge.tess4j.ITessAPI.TessPageIterator;
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel;
import net.sourceforge.tess4j.ITessAPI.TessPageSegMode;
import net.sourceforge.tess4j.ITessAPI.TessResultIterator;
import net.sourceforge.tess4j.TessAPI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizer {
    /** The worker thread alone uses the one Tesseract engine, which is kept for the process. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TextRecognizer");
        thread.setDaemon(true);
        return thread;
    });
    private static TessBaseAPI engine;

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return Tasks.call(WORKER, () -> recognize(pixels, width, height));
    }

    /** The engine is shared by every client and lives as long as the process: nothing to free. */
    public void close() {
    }

    private Text recognize(int[] pixels, int width, int height) {
        TessAPI api = TessAPI.INSTANCE;
        if (engine == null) {
            engine = api.TessBaseAPICreate();
            // A null data path lets Tesseract use its installed tessdata.
            if (api.TessBaseAPIInit3(engine, null, "eng") != 0) {
                api.TessBaseAPIDelete(engine);
                engine = null;
                throw new IllegalStateException("Tesseract has no English model");
            }
            api.TessBaseAPISetPageSegMode(engine, TessPageSegMode.PSM_AUTO);
        }
        ByteBuffer gray = ByteBuffer.allocateDirect(width * height);
        for (int pixel : pixels) {
            gray.put((byte) ((299 * (pixel >> 16 & 0xff) + 587 * (pixel >> 8 & 0xff) + 114 * (pixel & 0xff)) / 1000));
        }
        gray.flip();
        api.TessBaseAPISetImage(engine, gray, width, height, 1, width);
        if (api.TessBaseAPIRecognize(engine, null) != 0) {
            throw new IllegalStateException("Tesseract could not recognize the image");
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        TessResultIterator iterator = api.TessBaseAPIGetIterator(engine);
        if (iterator == null) {
            return new Text(blocks);
        }
        TessPageIterator page = api.TessResultIteratorGetPageIterator(iterator);
        List<Text.Line> lines = null;
        do {
            Pointer text = api.TessResultIteratorGetUTF8Text(iterator, TessPageIteratorLevel.RIL_TEXTLINE);
            if (text == null) {
                continue;
            }
            if (lines == null || api.TessPageIteratorIsAtBeginningOf(page, TessPageIteratorLevel.RIL_BLOCK) != 0) {
                lines = new ArrayList<>();
                blocks.add(new Text.TextBlock(lines));
            }
            lines.add(new Text.Line(text.getString(0, "UTF-8").trim()));
            api.TessDeleteText(text);
        } while (api.TessResultIteratorNext(iterator, TessPageIteratorLevel.RIL_TEXTLINE) != 0);
        api.TessResultIteratorDelete(iterator);
        return new Text(blocks);
    }
}
