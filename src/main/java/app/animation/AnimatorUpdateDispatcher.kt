/*
 * Relays each ValueAnimator frame to a target chosen by the integer type fixed at construction.
 * Types 0 and 1 pass the animated Int or Float to an AnimatedProperty's onUpdate, while 2 to 5 and
 * any other value drive a drawable, a toolbar scrim, a bottom sheet shape, a text field label or a
 * tab strip scroll. The type must match both the target's class and the animator's value type, or
 * the casts throw.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.recyclerview.widget.v0_2
import app.drawable.AnimatedDrawable
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

class AnimatorUpdateDispatcher(private val type: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> ((target as AnimatedProperty).onUpdate as v0_2).invoke(animation.animatedValue as Int)
            1 -> ((target as AnimatedProperty).onUpdate as v0_2).invoke(animation.animatedValue as Float)
            2 -> (target as AnimatedDrawable).invalidateSelf()
            3 -> (target as CollapsingToolbarLayout).scrimAlpha = animation.animatedValue as Int
            4 -> {
                val from = animation.animatedValue as Float
                (target as BottomSheetBehavior<*>).materialShapeDrawable?.apply {
                    // Skipping an unchanged interpolation avoids marking the path dirty and
                    // redrawing on frames that change nothing.
                    if (drawableState.interpolation != from) {
                        drawableState.interpolation = from
                        pathDirty = true
                        invalidateSelf()
                    }
                }
            }
            5 -> (target as TextInputLayout).collapsingTextHelper.setExpansionFraction(animation.animatedValue as Float)
            else -> (target as TabLayout).scrollTo(animation.animatedValue as Int, 0)
        }
    }
}
