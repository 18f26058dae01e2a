/*
 * Runs a live camera scanner screen: it obtains the camera permission, loads OpenCV, then shows an
 * OpenCV camera view whose frames go to a native routine along with the on-screen bounds of three
 * views, after which the OCR view model processes the result. Control flows
 * requestCameraPermission, onPermissionResult or the rationale dialog, initOpenCv, then
 * startCameraView, with openCvReady preventing a second load. The native buffers live on the view
 * model, created in onCameraViewStarted and released in onCameraViewStopped, so onCameraFrame
 * relies on running between those two calls.
 */
package com.galdevia.moremedia.ui.scanner

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import camera.CameraViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.databinding.ScannerBinding
import media.ui.dpToPx
import display.screenHeight
import display.screenWidth
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.opencv.android.BaseLoaderCallback
import ocr.OcrViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import org.opencv.core.Mat
import ui.scanner.compose.ScannerComposeOverlayKt.ScannerComposeOverlay
import preview.findOptimalResolution
import util.fragmentName
import util.identity
import media.ui.showFragmentToast
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Registered as the camera view's listener in onViewCreated, so OpenCV calls onCameraViewStarted,
 * onCameraFrame and onCameraViewStopped on this fragment.
 */
class ScannerFragment : BaseFragment<ScannerBinding>(), CvCameraViewListener {

    /**
     * Scoped to this fragment through Koin, unlike cameraViewModel below, which is shared with the
     * hosting activity.
     */
    private val scannerViewModel by viewModel<OcrViewModel>()

    /**
     * Set only after a successful load, whether synchronous or through the async callback;
     * initOpenCv returns early on it and onResume restarts the camera only when it is true.
     */
    private var openCvReady = false
    /**
     * Kept on the fragment instance, not the view, so a recreated view does not ask for the
     * permission again.
     */
    private var permissionRequested = false

    private val cameraViewModel by activityViewModels<CameraViewModel>()

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /**
     * A denial that still allows a rationale shows the dialog again; otherwise the user only gets
     * the denied toast.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            initOpenCv()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionDialog()
        } else {
            showPermissionDeniedMessage()
        }
    }

    /**
     * Already granted goes straight to loading OpenCV, a rationale case shows the dialog first,
     * and any other state opens the system prompt.
     */
    private fun requestCameraPermission() {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )

        when {
            granted == PackageManager.PERMISSION_GRANTED -> initOpenCv()

            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showPermissionDialog()

            else -> permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * initDebug tries loading the bundled library; if it fails, loading continues asynchronously
     * and the camera is started from openCvCallback instead. The context and isAdded check skips
     * the start if the fragment has been detached.
     */
    private fun initOpenCv() {
        if (openCvReady) return
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync("4.3.0", requireContext(), openCvCallback)
        } else {
            openCvReady = true
            if (context != null && isAdded) {
                startCameraView()
            }
        }
    }

    /**
     * Lazy so requireContext is called only when initOpenCv first needs the callback, while the
     * fragment is attached.
     */
    private val openCvCallback by lazy { OpenCvLoaderCallback(this, requireContext()) }

    class OpenCvLoaderCallback(private val fragment: ScannerFragment, context: Context) :
        BaseLoaderCallback(context) {
        /**
         * SUCCESS mirrors the synchronous branch of initOpenCv; any other status gets the base
         * class's default handling.
         */
        override fun onManagerConnected(status: Int) {
            if (status == LoaderCallbackInterface.SUCCESS) {
                fragment.openCvReady = true
                if (fragment.context != null && fragment.isAdded) {
                    fragment.startCameraView()
                }
            } else {
                super.onManagerConnected(status)
            }
        }
    }

    private fun showPermissionDialog() {
        // The positive button relaunches the system prompt and the negative one ends with the
        // denied toast.
        MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.camera_permission_title))
            .setMessage(getString(R.string.camera_permission_message))
            .setPositiveButton(getString(R.string.give_access)) { _, _ -> onRationaleAccepted() }
            .setNegativeButton(getString(R.string.exit)) { _, _ -> onRationaleDeclined() }.show()
    }

    private fun onRationaleAccepted() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onRationaleDeclined() {
        showPermissionDeniedMessage()
    }


    private fun showPermissionDeniedMessage() {
        showFragmentToast(getString(R.string.camera_permission_denied))
    }

    private fun onZoomClick(view: View) {
        // Only flips the flag; the isZoomed collector in onViewCreated applies it to the camera
        // view and the button label.
        scannerViewModel.isZoomed.update { !it }
    }

    private fun onCloseClick(view: View) {
        // Finishes without setting a result, unlike emitResult.
        requireActivity().finish()
    }

    /**
     * Lazy so binding is read only once the view exists. Animates alpha from its current value to
     * 0.5 and back, one second each way, until cancelled.
     */
    private val scanAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.scannerPulseView, PropertyValuesHolder.ofFloat("alpha", 0.5f)
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = FastOutSlowInInterpolator()
        }
    }

    private fun startScanAnimation() {
        // The view may have been created anew since the animator was built.
        scanAnimator.target = binding.scannerPulseView
        scanAnimator.start()
    }

    private fun stopScanAnimation() {
        // cancel leaves the alpha wherever the animation stopped.
        scanAnimator.cancel()
    }

    private fun startCameraView() {
        // The view is hidden in onViewCreated, so it is made visible here; enableView starts the
        // camera, which leads to onCameraViewStarted.
        binding.scannerCameraView.apply {
            visibility = View.VISIBLE
            enableView()
        }
        scannerViewModel.startSync()
        startScanAnimation()
    }

    private fun releaseFrames() {
        // Recycles the view model's bitmaps and clears the references so nothing later touches a
        // recycled bitmap.
        scannerViewModel.croppedBitmap?.recycle()
        scannerViewModel.croppedBitmap = null
        scannerViewModel.resultBitmap?.recycle()
        scannerViewModel.resultBitmap = null
    }

    // Emit results
    private fun emitResult(mediaEntry: MediaEntry?) {
        // Does nothing when detached; otherwise returns the entry, which may be null, as RESULT_OK
        // under the "mediaEntry" extra and closes the activity.
        activity?.apply {
            val mediaEntryIntent = Intent()
            mediaEntryIntent.putExtra("mediaEntry", mediaEntry)
            this.setResult(Activity.RESULT_OK, mediaEntryIntent)
            activity?.finish()
        }
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?) -> ScannerBinding = { inflater, container ->
        ScannerBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        Log.w(
            TAG,
            "🔥🔥 ${fragmentName()} onDestroyView ${identity()}"
        )

        // The listener is cleared before disabling, so no further camera callbacks reach this
        // fragment; both steps run before super.onDestroyView.
        binding.scannerCameraView.apply {
            setCvCameraViewListener(null as CvCameraViewListener?)
            disableView()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        // Marks the scanner idle and stops the camera, which ends in onCameraViewStopped releasing
        // the buffers.
        scannerViewModel.markIdle()
        binding.scannerCameraView.disableView()

        stopScanAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Before OpenCV has loaded, the permission path starts the camera instead, so nothing
        // happens here.
        if (openCvReady) {
            startCameraView()
        }
    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        Log.i(TAG, "✅ onCameraViewStarted, width: $width, height: $height")
        // New Mats on every start, matching their release in onCameraViewStopped.
        scannerViewModel.roiMat = Mat()
        scannerViewModel.grayMat = Mat()

        val screenWidth = requireContext().screenWidth
        val screenHeight = requireContext().screenHeight
        // The screen size is converted with dpToPx, so both dp and px sizes go to
        // findOptimalResolution; with no resolution list the camera keeps its default.
        val screenWidthPx = requireContext().dpToPx(screenWidth)
        val screenHeightPx = requireContext().dpToPx(screenHeight)
        binding.scannerCameraView.resolutionList?.apply {
            val optimalResolution = findOptimalResolution(
                this, screenWidth, screenHeight, screenWidthPx, screenHeightPx
            )
            binding.scannerCameraView.setResolution(optimalResolution)
        }
    }


    override fun onCameraViewStopped() {
        Log.i(TAG, "❌ onCameraViewStopped")
        // Each Mat is released and nulled; a frame arriving after this would fail on the non-null
        // assertions in onCameraFrame.
        scannerViewModel.roiMat?.release()
        scannerViewModel.roiMat = null
        scannerViewModel.grayMat?.release()
        scannerViewModel.grayMat = null
        releaseFrames()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.v(
            TAG,
            "🔥🔥 ${fragmentName()} onViewCreated ${identity()}, viewmodel: ${scannerViewModel.identity()}"
        )

        // Stays hidden until startCameraView makes it visible.
        binding.scannerCameraView.apply {
            visibility = View.GONE
            setCvCameraViewListener(this@ScannerFragment)
        }

        binding.scannerZoomButton.setOnClickListener(::onZoomClick)
        binding.scannerCloseButton.setOnClickListener(::onCloseClick)

        // Compose
        binding.scannerComposeView.apply {
            // Dispose composition on fragment Lifecycle destruction
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScannerComposeOverlay(scannerViewModel, currentComposer, 0)
            }
        }

        // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
        // relaunches them on return, so results are not handled while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch { // Observe results
                    // Any emission finishes the activity, so at most one result is delivered.
                    scannerViewModel.results.collect { mediaEntry -> emitResult(mediaEntry) }
                }

                launch { // Zoom
                    scannerViewModel.isZoomed.collect { zoomed ->
                        binding.scannerCameraView.setIsZoomed(zoomed)
                        binding.scannerZoomButton.text = if (zoomed) "2x" else "1x"
                    }
                }


                launch { // Observe Camera View
                    // Scanning follows the shared camera state: Closed resumes it and Opened marks
                    // the scanner idle.
                    cameraViewModel.state.collect { state ->
                        when (state) {

                            CameraViewModel.State.Closed -> {
                                // 📷 Camera is CLOSED
                                // начинаем сканировать
                                scannerViewModel.startSync()
                            }

                            CameraViewModel.State.Opened -> {
                                // 📸 Camera is OPEN
                                scannerViewModel.markIdle()
                            }
                        }
                    }
                }

            }
        }

        // Asked only on the first view creation of this fragment instance.
        if (!permissionRequested) {
            permissionRequested = true
            requestCameraPermission()
        }
    }

    /**
     * Passes the native addresses of the input and the view model's Mats plus each view's position
     * and size in pixels, then runs OCR; the input Mat is returned as the frame to display.
     */
    override fun onCameraFrame(inputFrame: Mat): Mat {
        processFrame(
            inputFrame.nativeObjAddr,
            scannerViewModel.roiMat!!.nativeObjAddr,
            scannerViewModel.grayMat!!.nativeObjAddr,
            binding.scannerCameraView.left,
            binding.scannerCameraView.top,
            binding.scannerCameraView.width,
            binding.scannerCameraView.height,
            binding.scannerImageRecFrame.left,
            binding.scannerImageRecFrame.top,
            binding.scannerImageRecFrame.width,
            binding.scannerImageRecFrame.height,
            binding.scannerOcrFrame.left,
            binding.scannerOcrFrame.top,
            binding.scannerOcrFrame.width,
            binding.scannerOcrFrame.height,
            false
        )
        scannerViewModel.processOcr()
        return inputFrame
    }

    /**
     * Implemented in native_lib, loaded in the companion's init; the argument order must match the
     * native signature.
     */
    external fun processFrame(
        matAddr: Long,
        roiOcrAddr: Long,
        roiImageRecAddr: Long,
        previewImageFrame_x: Int,
        previewImageFrame_y: Int,
        previewImageFrame_width: Int,
        previewImageFrame_height: Int,
        imageRecFrame_x: Int,
        imageRecFrame_y: Int,
        imageRecFrame_width: Int,
        imageRecFrame_height: Int,
        ocrFrame_x: Int,
        ocrFrame_y: Int,
        ocrFrame_width: Int,
        ocrFrame_height: Int,
        showDotsAnimation: Boolean
    )

    companion object {
        private const val TAG = "MoreMedia"

        init {
            // Runs when the class is initialised, before any instance can call processFrame.
            System.loadLibrary("native_lib")
        }
    }
}
