/*
 * Builds the one shared ValueAnimator that moves the navigation bar's scale factor between two of
 * three preset levels, and pushes each frame's value into the bar's layout params and icon theme.
 * getLayoutParamsAnimator cancels any running animator and then builds a new one from
 * SCALE_FACTOR[start] to SCALE_FACTOR[end]. Its listener sets the final factor before the first
 * frame when expanding and after the last frame when shrinking. The object-level animator and
 * lastAnimatedValue carry state between calls. The returned animator is not started here, so the
 * caller must start it.
 */
package com.samsung.systemui.navillera.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.data.NavbarPresetData
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl
import com.samsung.systemui.navillera.provider.NavBarLayoutParamsProvider
import com.samsung.systemui.splugins.navigationbar.ExtendableBar

object NavbarHeightAnimator {
    /**
     * Duration in milliseconds for a real change; equal start and end indices use 0 instead.
     */
    private const val DURATION = 375L
    /**
     * Keeps the last built animator so the next call can cancel it; the initial empty animator is
     * never running.
     */
    private var animator: ValueAnimator = ValueAnimator()
    /**
     * start and end index this list, so they must be 0..2 or the lookup throws; e.g. start 0, end
     * 2 animates 0.625 to 1.0.
     */
    internal val SCALE_FACTOR: List<Float> = listOf(0.625F, 0.8125F, 1.0F)
    /**
     * -1f is below every scale factor, so the first frame after a reset always counts as a new
     * value.
     */
    var lastAnimatedValue = -1f

    @JvmStatic
    @JvmOverloads
    fun getLayoutParamsAnimator(
        layoutParamsProvider: NavBarLayoutParamsProvider?,
        iconThemeProvider: IconThemeProviderImpl,
        navigationBar: ExtendableBar,
        start: Int,
        end: Int,
        presetData: NavbarPresetData?,
        displayId: Int,
        isLegacy: Boolean = true,
        dependency: NavilleraDependency): ValueAnimator {
        // ValueAnimator.cancel() still calls onAnimationEnd on the old listener, so a cancelled
        // shrink applies its final factor and resets lastAnimatedValue before its listeners are
        // removed.
        if (animator.isRunning) {
            animator.cancel()
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
        }

        // Equal indices count as an expand, so the target factor is applied in onAnimationStart.
        val isExpand = start <= end
        animator = ValueAnimator
            .ofFloat(SCALE_FACTOR[start], SCALE_FACTOR[end])
            .setDuration(if (start == end) 0 else DURATION).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A shrink writes the smaller final factor to both nav and inset scale
                        // only after the frames finish; an expand writes it in onAnimationStart
                        // below.
                        if (!isExpand) {
                            layoutParamsProvider?.setNavScaleFactor(SCALE_FACTOR[end])
                            layoutParamsProvider?.setNavInsetScaleFactor(SCALE_FACTOR[end])
                            setBarLayoutParamsProvider(isLegacy, navigationBar, layoutParamsProvider, displayId)
                        }
                        // Resets the dedupe sentinel so the next animation's first frame is not
                        // skipped.
                        lastAnimatedValue = -1f
                    }
                    override fun onAnimationStart(animation: Animator) {
                        if (isExpand) {
                            layoutParamsProvider?.setNavScaleFactor(SCALE_FACTOR[end])
                            layoutParamsProvider?.setNavInsetScaleFactor(SCALE_FACTOR[end])
                            setBarLayoutParamsProvider(isLegacy, navigationBar, layoutParamsProvider, displayId)
                        }
                    }
                })
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    // Skips frames that repeat the previous value.
                    if (lastAnimatedValue != value) {
                        lastAnimatedValue = value
                        // When the plugin theme can't be applied, the scale is pinned to 1f
                        // whatever the animated value is, but the icon theme is still rebuilt from
                        // presetData.
                        if (dependency.canApplyPluginTheme(navigationBar)) {
                            layoutParamsProvider?.setNavScaleFactor(value)
                            iconThemeProvider.setScaleFactor(value)
                            if (presetData != null) {
                                iconThemeProvider.updatePluginIconTheme(presetData.iconInfoList, displayId)
                            }
                            navigationBar.setDefaultIconTheme(iconThemeProvider.pluginIconTheme)
                        } else {
                            layoutParamsProvider?.setNavScaleFactor(1f)
                            iconThemeProvider.setScaleFactor(1f)
                            if (presetData != null) {
                                iconThemeProvider.updatePluginIconTheme(presetData.iconInfoList, displayId)
                            }
                            if (dependency.sPluginVersionUtil.supportCompatibilityIconType()) {
                                navigationBar.setDefaultIconTheme(null)
                            }

                        }
                        // Runs for every distinct frame in both branches, after the scale has been
                        // set.
                        setBarLayoutParamsProvider(isLegacy, navigationBar, layoutParamsProvider, displayId)
                    }
                }
            }

        return animator
    }

    /**
     * Only the legacy path passes displayId to the bar.
     */
    private fun setBarLayoutParamsProvider(isLegacyView: Boolean, navigationBar: ExtendableBar, params: NavBarLayoutParamsProvider?, displayId: Int) {
        if (isLegacyView) navigationBar.setBarLayoutParamsProvider(params, displayId)
        else navigationBar.setBarLayoutParamsProvider(params)
    }
}
