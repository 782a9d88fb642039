/*
 * Handles backup and restore broadcasts. It copies this app's data directory and chosen external
 * files to or from the content URIs carried in the intent, then broadcasts a result back.
 * onReceive stores the context, creates the shared FileShareHelper once, and dispatches on the
 * action. Both backup and restore turn any exception into FAIL and always finish in
 * sendResultResponse. The SOURCE and EXPORT_SESSION_TIME extras are echoed back unchanged.
 */
package com.samsung.systemui.navillera.receiver

import fileshare.FileShareHelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.samsung.systemui.navillera.actions.NavStarAction
import com.samsung.systemui.navillera.util.LogWrapper

import java.io.File

class SmartSwitchReceiver : BroadcastReceiver() {
    val TAG = "SmartSwitchReceiver"
    val logWrapper = LogWrapper()

    var context: Context? = null
    /**
     * Created from the first context this instance receives and reused by later broadcasts to the
     * same instance.
     */
    var fileShareHelper: FileShareHelper? = null

    val SUCCESS = 0
    val FAIL = 1
    val WSS_PERMISSION = "com.wssnps.permission.COM_WSSNPS"

    override fun onReceive(context: Context?, intent: Intent?) {
        this.context = context
        if (fileShareHelper == null) {
            fileShareHelper = FileShareHelper(context!!, TAG)
        }
        intent?.let {
            logWrapper.d(TAG, "onReceive() action: ${intent.action}")
            var source = intent.getStringExtra("SOURCE") ?: ""
            var sessionTime = intent.getStringExtra("EXPORT_SESSION_TIME") ?: ""
            // Actions other than the two requests are ignored and get no reply.
            when {
                NavStarAction.ACTION_NAVILLERA_REQUEST_BACKUP.equals(it.action) -> {
                    backup(it, source, sessionTime)
                }
                NavStarAction.ACTION_NAVILLERA_REQUEST_RESTORE.equals(it.action) -> {
                    // The preferences broadcast follows restore whether it succeeded or failed.
                    restore(it, source, sessionTime)

                    val responseIntent = Intent(NavStarAction.ACTION_NAVILLERA_RESTORE_PREFERENCES)
                    context?.sendBroadcast(responseIntent)
                }
            }

        }
    }

    private fun backup(intent: Intent?, source: String, sessionTime: String) {
        var result = SUCCESS
        try {
            intent?.let {
                fileShareHelper?.apply {
                    // The whole data directory goes to the first URI; any further URIs are not
                    // used for backup.
                    val srcFiles = getSharedPreferenceFiles()
                    val list = getUris(intent)
                    if (list.isEmpty()) {
                        throw IllegalArgumentException("copy can not find dstUri")
                    }
                    this.copyToUri(srcFiles, list[0])
                }
                val dstDir = context?.getExternalFilesDir(null)
                findAllDirsAndBackup(it, dstDir)
            }
        } catch (e: Exception) {
            logWrapper.e(TAG, "An error occurred while backup(): ${e.printStackTrace()} ")
            result = FAIL
        }
        logWrapper.d(TAG, "backup() result: $result")

        sendResultResponse(result, source, sessionTime, true, intent?.getCallingPackage())
    }

    /**
     * Scans one level only: each entry that is a directory, or whose name contains
     * back_gesture_icon, goes to copyToUri as a whole, and other files are skipped. A null
     * directory or a null listFiles result copies nothing.
     */
    private fun findAllDirsAndBackup(intent: Intent, dir: File?) {
        var list: Array<File>?
        dir?.let {
            list = dir.listFiles()
            list?.forEach {
                logWrapper.d(TAG, it.toString())
                if (it.isDirectory || it.name.contains("back_gesture_icon")) {
                    logWrapper.d(TAG, "file : ${it.absolutePath}")
                    fileShareHelper?.apply {
                        val dstUris = getUris(intent)
                        if (dstUris.isEmpty()) {
                            throw IllegalArgumentException("copy can not find dstUri")
                        }
                        this.copyToUri(it, dstUris[0])

                    }
                }
            }
        }
    }

    private fun restore(intent: Intent?, source: String, sessionTime: String) {
        var result = SUCCESS
        try {
            val srcList = ArrayList<Uri>()
            val externalFileUri = ArrayList<Uri>()
            intent?.let {
                fileShareHelper?.apply {
                    val list = getUris(intent)
                    // URIs ending in bnr or navillera go to both lists. For example, a URI without
                    // gts.provider and with no navillera goes only to externalFileUri. A URI
                    // without gts.provider that contains navillera once goes to srcList unless it
                    // contains cache.
                    list.forEach { uri ->
                        val isDeviceProvided = uri.toString().contains("gts.provider")
                        // Counts non-overlapping occurrences, because Kotlin split keeps empty
                        // trailing pieces, so a URI ending in navillera still counts one.
                        val navilleraCount = uri.toString().split("navillera").size - 1
                        if (uri.toString().endsWith("bnr") || uri.toString().endsWith("navillera")) {
                            srcList.add(uri)
                            externalFileUri.add(uri)
                        } else if ((!isDeviceProvided && navilleraCount == 0) || (isDeviceProvided && navilleraCount == 1)) {
                            externalFileUri.add(uri)
                        } else if (!uri.toString().contains("cache")) {
                            srcList.add(uri)
                        }
                    }
                }

                // The target is the data directory path with ../ appended, which names its parent
                // directory.
                fileShareHelper?.copyFromUris(srcList, getSharedPreferenceFiles("../"))

                if (externalFileUri.size > 1) { // leave dir
                    fileShareHelper?.copyFromUris(externalFileUri, getExternalFiles())
                }
            }

        } catch (e: Exception) {
            logWrapper.e(TAG, "An error occurred while restore(): ")
            e.printStackTrace()
            result = FAIL
        }
        logWrapper.d(TAG, "restore() result: $result")

        sendResultResponse(result, source, sessionTime, false, intent?.getCallingPackage())
    }

    private fun sendResultResponse(
        result: Int,
        source: String,
        sessionTime: String,
        isBackup: Boolean,
        pkgName: String? = null
    ) {
        var action = NavStarAction.ACTION_NAVILLERA_RESPONSE_BACKUP
        if (!isBackup) {
            action = NavStarAction.ACTION_NAVILLERA_RESPONSE_RESTORE
        }
        val intent = Intent(action).apply {
            // Replies go to the package named in the CALLING_PACKAGE extra, or to a fixed default
            // package if that extra is missing.
            setPackage(pkgName ?: "com.sec.android.easyMover")
            putExtra("RESULT", result)
            putExtra("ERR_CODE", result)
            putExtra("SOURCE", source)
            putExtra("EXPORT_SESSION_TIME", sessionTime)
        }
        // Only receivers holding WSS_PERMISSION get the reply, and RESULT and ERR_CODE carry the
        // same 0 or 1 code.
        context?.sendBroadcast(intent, WSS_PERMISSION)
    }

    private fun getSharedPreferenceFiles(path: String = "/") = File(context?.dataDir, path)
    private fun getExternalFiles(path: String = "/") = File(context?.getExternalFilesDir(null), path)
    private fun Intent.getCallingPackage(): String? {
        return getStringExtra("CALLING_PACKAGE")
    }

}
