package scanner

import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import devicecamera.CameraStandIn

/** Hears the scanner's failures to read a code that it saw (a damaged or partly seen code). */
fun interface ScanErrorListener {
    fun onScanError(error: Throwable)
}

/**
 * Reads codes of the given formats from the camera's frames into the preview view; the flash button switches the
 * torch. Each seen frame is decoded with ZXing; the first code read goes to the result callback and scanning stops.
 * A frame with no code of these formats is passed over.
 */
class BarcodeScanner(
    formats: List<BarcodeFormat>,
    private val owner: LifecycleOwner,
    private val preview: ImageView,
    private val flashButton: ImageButton,
    private val errorListener: ScanErrorListener,
    @DrawableRes private val flashOnIcon: Int,
    @DrawableRes private val flashOffIcon: Int,
) {
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
    }
    private val handler = Handler(Looper.getMainLooper())
    private var onResult: ((Result) -> Unit)? = null

    private val frameTask = object : Runnable {
        override fun run() {
            val callback = onResult ?: return
            val frame = CameraStandIn.frame()
            preview.setImageBitmap(frame)
            val result = frame?.let { decode(it) }
            if (result != null) {
                onResult = null
                callback(result)
            } else {
                handler.postDelayed(this, FRAME_MILLIS)
            }
        }
    }

    init {
        showFlash()
        flashButton.setOnClickListener {
            CameraStandIn.setTorch(!CameraStandIn.isTorchOn())
            showFlash()
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onResult = null
                handler.removeCallbacks(frameTask)
                CameraStandIn.setTorch(false)
            }
        })
    }

    /** Starts reading frames; the first code read is handed to [callback]. */
    fun setOnResult(callback: (Result) -> Unit) {
        onResult = callback
        handler.removeCallbacks(frameTask)
        handler.post(frameTask)
    }

    private fun showFlash() {
        flashButton.setImageResource(if (CameraStandIn.isTorchOn()) flashOffIcon else flashOnIcon)
    }

    private fun decode(frame: android.graphics.Bitmap): Result? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels))))
        } catch (none: NotFoundException) {
            null
        } catch (error: ReaderException) {
            errorListener.onScanError(error)
            null
        } finally {
            reader.reset()
        }
    }

    private companion object {
        const val FRAME_MILLIS = 200L
    }
}
