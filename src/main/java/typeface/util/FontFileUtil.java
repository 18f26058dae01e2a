package typeface.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.core.provider.FontsContractCompat;

/**
 * Utility methods for copying font data to temporary files and mapping font files into memory.
 */
public abstract class FontFileUtil {
    private static final String TAG = "TypefaceCompatUtil";

    /**
     * A null stream is ignored, and an IOException from close is swallowed, so this can sit in a
     * finally block without hiding the method's own result.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Unlike copyStreamToFile, this opens the raw resource itself and always closes it, even when
     * the copy fails.
     */
    public static boolean copyRawResourceToFile(File outFile, Resources res, int rawRes) {
        InputStream is = null;
        try {
            is = res.openRawResource(rawRes);
            return copyStreamToFile(outFile, is);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Copies the stream into the given file. The input stream is not closed here.
     *
     * @param destFile The destination temporary file.
     * @param inputStream The input stream.
     * @return if success, true returned but otherwise false.
     */
    public static boolean copyStreamToFile(final File destFile, final InputStream inputStream) {
        // Allow disk writes temporarily during the copy.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            // Passing false truncates, so any existing content in destFile is overwritten rather
            // than appended to.
            fos = new FileOutputStream(destFile, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Only readLen bytes are written, since the last read of the 1024-byte buffer is
            // usually short.
            while ((readLen = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            // On failure destFile may be left partly written; the caller decides whether to delete
            // it.
            return false;
        } finally {
            closeQuietly(fos);
            // This runs in finally, so the relaxed disk-write policy never outlives this call,
            // even on error.
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    private static final String CACHE_FILE_PREFIX = ".font";

    /**
     * Create untitled temporary font file in the cache directory.
     *
     * This will return null if there is no cache directory or no new file could be created.
     *
     * @param context A Context instance.
     * @return File instance if temporary file can be created, null on error.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;

        // pid/tid for uniqueness
        final String prefix = CACHE_FILE_PREFIX + Process.myPid() + '-' + Process.myTid() + '-';
        // This tries up to 100 names, such as ".font1234-5678-0" for pid 1234 and tid 5678.
        // createNewFile returns false for an existing name, so leftover files are skipped and
        // never reused.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignore) {
            }
        }

        // Null is returned after all 100 names are taken or fail to be created.
        return null;
    }

    /**
     * Map uri to buffer.
     * @param context A {@link Context} instance to be used to resolve given uri.
     * @param uri A {@link Uri} instance to be loaded.
     * @return mapped buffer, or null if the uri could not be opened.
     */
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal signal,
            Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor =
                        resolver.openFileDescriptor(uri, "r", signal)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream is = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                final FileChannel fileChannel = is.getChannel();
                final long size = fileChannel.size();
                // The mapped buffer stays valid after try-with-resources closes the stream and
                // descriptor.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0 /* offset */, size);
            }
        } catch (IOException e) {
        }
        // Open and map failures both end here, as IOException is caught and null is returned.
        return null;
    }

    /**
     * Returns result font buffers that mapped from Uri.
     * Only font items with result code 0 are mapped, each Uri once. If no such font items
     * exist, this returns an empty Map object.
     *
     * @param context A {@link Context} to resolve Uri.
     * @param items An array of font items.
     * @return A Map object containing mappings from Uri to Buffer object.
     */
    public static Map<Uri, ByteBuffer> fetchFontBuffers(Context context,
            FontsContractCompat.FontInfo[] items, CancellationSignal signal) {
        final Map<Uri, ByteBuffer> out = new HashMap<>();
        for (FontsContractCompat.FontInfo item : items) {
            // Only items whose result code is 0 are mapped; all others are skipped.
            if (item.getResultCode() == 0) {
                final Uri uri = item.getUri();
                // containsKey is used rather than get, so a Uri whose mapping returned null is
                // stored and not mapped again.
                if (!out.containsKey(uri)) {
                    out.put(uri, mapUriToBuffer(context, signal, uri));
                }
            }
        }
        // Callers get a read-only view and cannot add or remove entries.
        return Collections.unmodifiableMap(out);
    }
}
