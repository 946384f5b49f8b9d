/*
 * Android view that draws a rounded outline inset from its edges, with a coloured stroke and a dot
 * positioned along it by a value in 0..100. onSizeChanged builds the path and measures its length.
 * phaseFor turns a value into a distance along the path, and that distance drives a DashPathEffect
 * for the stroke and PathDashPathEffects for the dot and a half-ring. setState either runs a
 * linear animation from a given value up to 100 over given seconds, or starts a looping animator
 * that moves only the dot and shows the white half-ring. Detaching cancels the loop and remembers
 * whether to restart it on the next attach.
 */
package cz.garrimex.loterie.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.max
import palette.Palette
import timber.log.Timber

class RoundProgress(context: Context, attrs: AttributeSet) : View(context, attrs) {
	/**
	 * Holds the last value applied, so onSizeChanged can reapply it after a relayout.
	 */
	private var progress: Float = 0f
	/**
	 * Length of the closed outline. It is 0 until the first onSizeChanged, and every phase is a
	 * fraction of it.
	 */
	private var pathLength: Float = 0f

	private val strokeWidth = 8f
	private val margin = 8f
	private val arcSize = 48f

	private val path = Path()
	private val animator = ValueAnimator.ofFloat(0f, 100f)
	private var progressAnimator: ValueAnimator? = null
	/**
	 * Set on detach if the loop was started, so that attaching again restarts it.
	 */
	private var resumeOnAttach = false

	/**
	 * A filled circle of radius strokeWidth centred on the origin, stamped along the path as the
	 * dot.
	 */
	private val dotPath = Path().also {
		it.addCircle(0f, 0f, strokeWidth, Path.Direction.CW)
	}

	/**
	 * A half circle from 270° sweeping 180° in a 48×48 box, shifted so its centre sits at the
	 * origin. ROTATE turns it to follow the path.
	 */
	private val arcPath = Path().also {
		it.addArc(0f, 0f, arcSize, arcSize, 270f, 180f)
		it.offset(-arcSize / 2, -arcSize / 2)
	}

	/**
	 * Both entries are set to pathLength, giving one dash and one gap that are each the whole
	 * outline.
	 */
	private val dashIntervals = floatArrayOf(0f, 0f)

	private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val dotFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val dotStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

	@ColorRes
	private var colorResId = Palette.progress
	private val cornerPathEffect = CornerPathEffect(16f)

	init {
		dashPaint.color = ContextCompat.getColor(context, colorResId)
		dashPaint.style = Paint.Style.STROKE
		dashPaint.strokeWidth = strokeWidth
		dashPaint.pathEffect = cornerPathEffect

		trackPaint.color = Color.LTGRAY
		trackPaint.style = Paint.Style.STROKE
		trackPaint.strokeWidth = strokeWidth
		trackPaint.pathEffect = cornerPathEffect

		dotFillPaint.color = ContextCompat.getColor(context, colorResId)
		dotFillPaint.style = Paint.Style.FILL

		dotStrokePaint.color = Color.WHITE
		dotStrokePaint.style = Paint.Style.STROKE
		dotStrokePaint.strokeWidth = strokeWidth
		dotStrokePaint.pathEffect = cornerPathEffect

		animator.repeatMode = ValueAnimator.RESTART
		animator.repeatCount = ValueAnimator.INFINITE
		animator.duration = 750
		animator.interpolator = DecelerateInterpolator()
		// Each loop tick resets dashPaint to the corner effect alone, so the full outline draws in
		// the progress colour while the dot moves.
		animator.addUpdateListener { updateDashPhase(it.animatedValue as Float) }

		setLayerType(LAYER_TYPE_SOFTWARE, null)
	}

	private fun updateDashPhase(value: Float) {
		val phase = phaseFor(value)
		dashPaint.pathEffect = cornerPathEffect
		setDotPhase(phase)

		invalidate()
	}

	fun setState(state: ProgressState) {
		when (state) {
			is ProgressState.Progress -> {
				// Clearing resumeOnAttach stops a later attach from restarting the loop.
				animator.cancel()
				resumeOnAttach = false
				animateTo(state.progress, state.timeInSeconds)
			}
			ProgressState.Running -> {
				animator.start()
			}
		}
	}

	private fun animateTo(target: Float, durationInSeconds: Long) {
		progressAnimator?.cancel()
		// Always ends at 100 and starts from target, not from the current value: Progress(25f, 4)
		// runs 25→100 over 4000 ms.
		with(ValueAnimator.ofFloat(target, 100f)) {
			progressAnimator = this
			duration = durationInSeconds * 1_000
			interpolator = LinearInterpolator()
			addUpdateListener { setProgress(it.animatedValue as Float) }
			start()
		}
	}

	private fun phaseFor(value: Float): Float {
		// With pathLength 400: value 25 gives 400 - 75·400/100 = 100, value 0 gives 0, and value
		// 100 gives 400.
		return pathLength - ((100f - value) * pathLength / 100f)
	}

	private fun setProgress(value: Float) {
		val phase = phaseFor(value)
		setPathPhase(phase)
		setDotPhase(phase)

		progress = value
		invalidate()
	}

	private fun setDotPhase(value: Float) {
		// Spacing the stamps by pathLength leaves one stamp per lap, placed by the phase.
		val dotPathEffect = PathDashPathEffect(dotPath, pathLength, value, PathDashPathEffect.Style.TRANSLATE)
		val arcPathEffect = PathDashPathEffect(arcPath, pathLength, value, PathDashPathEffect.Style.ROTATE)

		dotFillPaint.pathEffect = ComposePathEffect(cornerPathEffect, dotPathEffect)
		dotStrokePaint.pathEffect = ComposePathEffect(cornerPathEffect, arcPathEffect)
	}

	private fun setPathPhase(value: Float) {
		// Phase p colours the first pathLength - p of the outline: length 400 with p 100 colours
		// 300 units, and p 400 colours none.
		val dashPathEffect = DashPathEffect(dashIntervals, value)
		dashPaint.pathEffect = ComposePathEffect(cornerPathEffect, dashPathEffect)
	}

	override fun onDraw(canvas: Canvas) {
		canvas.drawPath(path, trackPaint)
		canvas.drawPath(path, dashPaint)
		// The white half-ring only shows while the loop animator runs.
		if (animator.isRunning) {
			canvas.drawPath(path, dotStrokePaint)
		}
		canvas.drawPath(path, dotFillPaint)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (resumeOnAttach) {
			resumeOnAttach = false
			animator.start()
		}
	}

	override fun onDetachedFromWindow() {
		// isStarted must be read before cancel, because cancel clears it.
		resumeOnAttach = animator.isStarted
		animator.cancel()
		super.onDetachedFromWindow()
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

		Timber.d("onSizeChanged() called with: w = [$w], h = [$h], oldw = [$oldw], oldh = [$oldh]")

		path.reset()
		// Inset by 8 on every side so the stroke stays inside the bounds.
		val offset = max(strokeWidth, margin)
		// Starts at the top middle, then runs left along the top, down the left side, across the
		// bottom, up the right side and closes back to the start.
		path.moveTo(w / 2f, 0f + offset)
		path.lineTo(w / 2f, 0f + offset)
		path.lineTo(0f + offset, 0f + offset)
		path.lineTo(0f + offset, h - offset)
		path.lineTo(w - offset, h - offset)
		path.lineTo(w - offset, 0f + offset)
		path.close()

		// forceClosed counts the closing segment in the length.
		val pathMeasure = PathMeasure(path, true)
		pathLength = pathMeasure.length

		dashIntervals[1] = pathLength
		dashIntervals[0] = pathLength

		// Rebuilds every effect for the new length, keeping the same value.
		setProgress(progress)
	}

	/**
	 * Recolours only the stroke and the dot fill. The track and the half-ring keep their colours,
	 * colorResId is left unchanged, and there is no invalidate, so the change appears on the next
	 * draw.
	 */
	fun setColor(@ColorRes color: Int) {
		dashPaint.color = ContextCompat.getColor(context, color)
		dotFillPaint.color = ContextCompat.getColor(context, color)
	}


	sealed class ProgressState {
		data class Progress(val progress: Float, val timeInSeconds: Long) : ProgressState()
		object Running : ProgressState()
	}
}
