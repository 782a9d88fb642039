package app.animation

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animates [target] from its current value to [value] with the duration and
 * interpolator of [spec]. A target of kind 0 is animated as an ARGB color,
 * any other kind as a float.
 */
suspend fun AnimateValueCoroutine(
    target: AnimatedProperty,
    value: Number,
    spec: AnimationSpec,
): Unit = suspendCancellableCoroutine<Unit> { cont ->
    if (target.kind == 0) {
        // ARGB path.
        cont.invokeOnCancellation(IntCancelHandler(target, 0))
        // The current value must be a Number; here it is truncated to an Int ARGB color.
        target.dispose()
        val fromColor = (target.currentValue() as Number).toInt()
        val toColor = value.toInt()
        // When start and end are equal, no animator is created and the caller resumes at once.
        if (fromColor != toColor) {
            val animator = ValueAnimator.ofArgb(fromColor, toColor)
            animator.duration = spec.durationMillis
            // The spec's interpolator must be a PathInterpolator, or this cast throws
            // ClassCastException.
            animator.interpolator = (spec.interpolator as PathInterpolator)
            // Type 0 makes the dispatcher read animatedValue as the Int that ofArgb yields; type 1
            // reads the Float from ofFloat.
            animator.addUpdateListener(AnimatorUpdateDispatcher(0, target))
            animator.addListener(ContinuationAnimatorListener(cont, 0, target))
            target.animator = animator
            animator.start()
        } else cont.resume(Unit)
    } else {
        cont.invokeOnCancellation(FloatCancelHandler(target, 0))
        target.dispose()
        val fromFloat = (target.currentValue() as Number).toFloat()
        val toFloat = value.toFloat()
        if (fromFloat != toFloat) {
            val animator = ValueAnimator.ofFloat(fromFloat, toFloat)
            animator.duration = spec.durationMillis
            animator.interpolator = (spec.interpolator as PathInterpolator)
            animator.addUpdateListener(AnimatorUpdateDispatcher(1, target))
            animator.addListener(ContinuationAnimatorListener(cont, 1, target))
            target.animator = animator
            animator.start()
        } else cont.resume(Unit)
    }
}
