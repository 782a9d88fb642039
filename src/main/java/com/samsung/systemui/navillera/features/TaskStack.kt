/*
 * Runs the navigation bar's task stack feature. It reports whether the feature can be supported
 * and activated, and it reacts to button-mode callbacks. A task stack status change stores the
 * flag, then on the main thread runs the band status update and the layout update in parallel. It
 * waits for both, pauses, and rebuilds the task stack view and icon theme. Turning button mode off
 * removes the task stack listener and cancels the stored job.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Bitmap

import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl
import com.samsung.systemui.navillera.provider.LayoutProviderContainerImpl
import com.samsung.systemui.navillera.util.NavBarAdapterUtils
import com.samsung.systemui.navillera.util.NavBarTaskStackUtil

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class TaskStack(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    private val TAG = "TaskStack"
    /**
     * Replaced on each task stack status change, so a later cancel reaches only the most recent
     * launch.
     */
    private var job: Job = Job()
    private var lastEnabledStatus = false

    /**
     * With no main bar the elvis gives true, which negates to false, so the result then depends
     * only on the stored flag.
     */
    override fun canActivateFeature(): Boolean =
        lastEnabledStatus || !(dependency.mainNavigationBar?.isTaskbarEnabled() ?: true)

    /**
     * A missing feature checker yields false.
     */
    override fun canSupportFeature(): Boolean =
        dependency.featureChecker?.run {
            isFoldableTypeFold() || isTablet()
        } ?: false

    override fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean) {
        // Acts only when button mode turns off while the task stack was last enabled.
        if (!enabled && lastEnabledStatus) {
            dependency.run {
                logWrapper.d(TAG, "Remove task stack listener")
                mainNavigationBar?.taskStackAdapter?.removeTaskStackListener()
            }
            job.cancel()
        }
    }

    override fun onButtonModePresetChanged(
        presetStr: String,
        bitmapList: ArrayList<Bitmap>,
        appliedByGTS: Boolean
    ) {
        // Preset changes refresh the view only while the task stack is enabled.
        if (lastEnabledStatus) {
            dependency.logWrapper.d(dependency.TAG, "Update TaskStack view")
            NavBarTaskStackUtil.updateTaskStackView(dependency)
        }
    }

    override fun onButtonModeTaskStackStatusChanged(enabled: Boolean, welcome: Boolean) {
        lastEnabledStatus = enabled
        NavBarTaskStackUtil.setEnabled(enabled)
        // Launched on the main dispatcher so that view and layout changes run on the UI thread.
        job = CoroutineScope(Dispatchers.Main).launch {
            dependency.logWrapper.d(dependency.TAG, "Task stack status: $enabled")
            // Update task stack view status of the main navigation bar
            val bandUpdate = launch {
                safeLet(
                    dependency.mainNavigationBar,
                    dependency.featureChecker
                ) { _, _ ->
                    NavBarAdapterUtils.updateTaskStackViewStatus(dependency, enabled)
                }
            }
            // Update NavBarView Layout
            val layoutUpdate = launch {
                dependency.run {
                    (layoutProviderContainerMap[mainNavigationBar] as LayoutProviderContainerImpl?)?.let { container ->
                        mainNavigationBar?.setLayoutProviderContainer(container)
                        container.setLayout()
                    }
                }
            }
            // Both updates must finish before the view is initialised against the new layout.
            joinAll(bandUpdate, layoutUpdate)
            // A welcome change skips the pause; any other change waits 400 ms first.
            delay(if (welcome) 0L else 400L)
            dependency.mainNavigationBar?.let { navBar ->
                NavBarTaskStackUtil.initTaskStackView(dependency)
                NavBarTaskStackUtil.updateTaskStackView(dependency, welcome)
                (dependency.iconThemeContainerMap[navBar] as IconThemeProviderImpl?)?.run {
                    updatePluginIconTheme()
                    navBar.setDefaultIconTheme(pluginIconTheme)
                    navBar.setIconThemeAlpha(iconThemeAlpha)
                }
            }
        }
    }

    override fun onUpdateFinderData() {
        // Sends a single search entry, item number 10, whose intent opens the button settings.
        listOf(
            SearchItem(
                getString(context, R.string.button_setting_task_stack_option_title),
                getString(context, R.string.button_setting_task_stack_option_description),
                tag = getString(context, R.string.navstar_finder_tag_task_stack),
                itemNo = 10,
                intentData = getButtonSettingIntentData()
            )
        ).send(context)
    }
}
