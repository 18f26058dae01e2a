package ocr

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.FinalizerFreeViewModel
import app.aldabex.AldaBexUsecase
import app.media.repository.SettingsStore
import com.galdevia.moremedia.errors.AppError
import com.galdevia.moremedia.models.Link
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.toMediaEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.opencv.android.Utils
import org.opencv.core.Mat
import braritor.BrariTorManager
import analytics.AnalyticsTracker

/**
 * A ViewModel used to handle OCR processing and its associated state.
 *
 * This class is responsible for managing the OCR processing jobs, holding references to the
 * bitmaps and matrices used for OCR, and handling the state of the OCR processing.
 *
 * @property analyticsTracker the event tracker.
 * @property settingsStore the application's preferences.
 */
internal class OcrViewModel(
    private val settingsStore: SettingsStore,
    private val analyticsTracker: AnalyticsTracker,
    private val brariTorManager: BrariTorManager
) : FinalizerFreeViewModel(), KoinComponent {

    var resultBitmap: Bitmap? = null

    /**
     * This holds the last bitmap passed to recognition, and processOcr overwrites it with the next
     * frame when the sizes match.
     */
    var croppedBitmap: Bitmap? = null

    var grayMat: Mat? = null

    /**
     * processOcr only converts this when it is a non-empty 2-D Mat with at least one row and one
     * column.
     */
    var roiMat: Mat? = null

    private var ocrJob: Job? = null

    /**
     * The time, in milliseconds, at which the debounce window was last reset.
     */
    private var lastOcrTime: Long = 0L

    /**
     * When `true`, OCR processing is paused and [processOcr] does nothing.
     * It is set to `false` when a sync is started.
     *
     * Initial Value: `true`
     */
    private var idle = true

    /**
     * A [MutableStateFlow] that holds whether the camera view is zoomed to 2x.
     *
     * Initial Value: `false`
     */
    val isZoomed = MutableStateFlow(false)

    /* --------------------------------------------------------------------------------------- *
     *  Results flow
     * --------------------------------------------------------------------------------------- */

    /**
     * The MutableSharedFlow that emits [MediaEntry] values.
     */
    private val resultsFlow = MutableSharedFlow<MediaEntry?>(
        replay = 0,
        extraBufferCapacity = 1
    )

    /**
     * This is the public SharedFlow that other parts of the app can collect from. It prevents external
     * code from accidentally emitting to the resultsFlow.
     */
    val results: SharedFlow<MediaEntry?> = resultsFlow.asSharedFlow()

    /* --------------------------------------------------------------------------------------- *
     *  FLOW for resolving URLs or determining the processing state
     * --------------------------------------------------------------------------------------- */
    /**
     * The MutableSharedFlow that emits URLs
     */
    private val urlFlow = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1
    )

    /**
     * This is the public SharedFlow that other parts of the app can collect from.
     */
    val urlEvents: SharedFlow<String?> = urlFlow.asSharedFlow()

    /**
     * The number of milliseconds used to debounce the dialog.
     */
    private var debounceMillis = 3_000L

    /**
     * Initializes the ViewModel.
     */
    init {
        viewModelScope.launch {
            // A non-null URL pauses OCR. A null event, as sent by resetDebounce, resumes OCR and
            // restarts the publication sync.
            urlEvents.collect { url ->
                if (url != null) markIdle()
                else startSync()
            }
        }
    }

    /* --------------------------------------------------------------------------------------- *
     *  TEXT EXTRACTION
     * --------------------------------------------------------------------------------------- */

    /**
     * Emits an empty URL event and restarts the debounce window.
     */
    fun resetDebounce() {
        // tryEmit never suspends. With replay 0 and one buffer slot, the event is lost if nothing
        // collects it or the slot is still full.
        urlFlow.tryEmit(null)
        lastOcrTime = System.currentTimeMillis()
    }

    /**
     * Initiates the OCR processing if it is not paused.
     *
     * If the system is idle, or an OCR job is still active, this function does nothing.
     * Otherwise it cancels the previous job, converts the region of interest ([roiMat]) to a
     * bitmap and starts text recognition on a background dispatcher.
     *
     * ### Steps:
     * 1. Returns early if the system is idle or an OCR job is still active.
     * 2. Cancels the previous OCR job.
     * 3. Checks that the region of interest ([roiMat]) is valid.
     * 4. Converts the region of interest to a bitmap and initiates text recognition.
     *
     * @see recognizeText Method for performing the actual text recognition.
     */
    fun processOcr() {
        // Only start a new task when OCR is not paused and no task is currently running.
        if (!idle && ocrJob?.isActive != true) {
            ocrJob?.cancel() // Cancel any existing job.
            // Verify that the region of interest Mat is valid.
            roiMat?.takeIf { mat ->
                mat.cols() > 0 && mat.rows() > 0 && mat.dims() == 2 && !mat.empty()
            }?.also { roi ->
                // Prepare the bitmap based on the current state and dimensions of the Mat.
                val bitmapToUse = croppedBitmap?.takeIf {
                    // The previous bitmap is reused only if it is not recycled and matches the ROI
                    // size, because matToBitmap needs equal dimensions. Otherwise a new RGB_565
                    // bitmap is allocated.
                    !it.isRecycled && it.width == roi.cols() && it.height == roi.rows()
                } ?: Bitmap.createBitmap(roi.cols(), roi.rows(), Bitmap.Config.RGB_565)
                // Ensure dimensions match before conversion.
                if (roi.cols() == bitmapToUse.width && roi.rows() == bitmapToUse.height) {
                    Utils.matToBitmap(roi, bitmapToUse)
                    croppedBitmap = bitmapToUse
                    // While this job is active, processOcr returns early, so incoming frames are
                    // dropped rather than queued.
                    ocrJob = viewModelScope.launch(Dispatchers.Main) {
                        recognizeText(bitmapToUse)
                    }
                } else {
                    Log.e(
                        "MoreMedia",
                        "processOcr: Dimensions of Mat and Bitmap do not match: ${roi.cols()}x${roi.rows()} vs ${bitmapToUse.width}x${bitmapToUse.height}. Conversion skipped."
                    )
                }
            } ?: run {
                Log.e(
                    "MoreMedia",
                    "processOcr: Region of Interest Mat is empty or invalid: cols: ${roiMat?.cols()}, rows: ${roiMat?.rows()}, dims: ${roiMat?.dims()}"
                )
            }
        }
    }

    /**
     * Performs text recognition (OCR) on a given [bitmap] and emits the detected link.
     *
     * This method runs link detection on a background dispatcher and handles different types of errors that
     * may occur during OCR text recognition.
     *
     * ### Steps:
     * 1. Runs link detection on a background dispatcher using the provided [bitmap].
     * 2. If the debounce window is still open, returns without emitting.
     * 3. Otherwise emits the detected link to [urlEvents].
     * 4. Handles various exceptions that may be thrown during OCR text recognition.
     * 5. Waits 500 ms before returning, unless the result was debounced.
     *
     * ### Error Handling:
     * - If an [AppError.UrlNotRecognized] exception is caught, it logs an error stating that the URL was not recognized.
     * - If an [AppError.IllegalState] exception is caught, it logs an error with details about the invalid state.
     * - Handles any other exception by logging its cause and message.
     *
     * @param bitmap The [Bitmap] to be processed for link detection.
     */
    private suspend fun recognizeText(bitmap: Bitmap) {
        try {
            val link = withContext(Dispatchers.Default) {
                // The use case is looked up from Koin on every recognition run.
                getKoin().get<AldaBexUsecase>().detectLinks(bitmap)
            }
            Log.i("MoreMedia", "✅ OCR Success!")
            // The result is dropped while fewer than debounceMillis have passed since
            // resetDebounce. For example, a reset at 10000 ms and a result at 12500 ms gives 2500
            // < 3000, so nothing is emitted. lastOcrTime starts at 0, so results before the first
            // reset are not debounced.
            if ((lastOcrTime).let { System.currentTimeMillis() - lastOcrTime } < debounceMillis) {
                Log.i("MoreMedia", "🕒 Debouncing Dialog...")
                // This return skips the 500 ms delay, so the next processOcr call can start a job
                // right away.
                return
            }
            // A non-null link reaches the init collector, which calls markIdle and pauses OCR
            // until a null event arrives.
            urlFlow.emit(link)
        } catch (throwable: Throwable) {
            when (throwable) {
                is AppError.UrlNotRecognized -> {
                    Log.e(
                        "MoreMedia", "❌ OCR URL not recognized: ${throwable.message}"
                    )
                }

                is AppError.IllegalState -> {
                    Log.e("MoreMedia", "❌ ${throwable.message}")
                }

                else -> {
                    Log.e(
                        "MoreMedia",
                        "❌ Other Exception: ${throwable.cause}, ${throwable.message}"
                    )
                }
            }
        }
        // The delay keeps ocrJob active for 500 ms after a success or an error, and processOcr
        // skips frames while the job is active.
        delay(500)
    }

    fun submitUrl(url: String) {
        viewModelScope.launch {
            // emit suspends while the single buffer slot is full. Values emitted with no collector
            // are dropped because replay is 0.
            resultsFlow.emit(Link.from(url).toMediaEntry())
        }
    }

    /**
     * While idle, processOcr does nothing.
     */
    fun markIdle() {
        idle = true
    }

    /**
     * This clears the pause before restarting the sync, so processOcr can start new jobs again.
     */
    fun startSync() {
        idle = false
        brariTorManager.restartSync()
    }
}
