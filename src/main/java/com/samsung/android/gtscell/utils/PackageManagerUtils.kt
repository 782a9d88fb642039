package com.samsung.android.gtscell.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageManagerUtils {
    /**
     * Returns information of a package(module/APK).
     */
    fun getApplicationInfo(context: Context, pkgName: CharSequence, flags: Int): ApplicationInfo? {
        // A package that is not installed yields null instead of throwing NameNotFoundException.
        return try {
            context.packageManager.getApplicationInfo(pkgName.toString(), flags)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Retrieve overall information about an application package that is installed.
     */
    fun getPackageInfo(context: Context, pkgName: CharSequence?, flags: Int = 0): PackageInfo? {
        try {
            // A null name returns null without querying the package manager.
            if (pkgName != null) {
                return context.packageManager.getPackageInfo(pkgName.toString(), flags)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Package is not installed.
        }
        return null
    }

    /**
     * Returns version code of a package(module/APK). Returns -1 if package doesn't exist.
     */
    fun getVersionCode(context: Context, pkgName: CharSequence): Long {
        // An empty name returns -1 without a lookup, and a package that is not installed also
        // gives -1.
        return pkgName.takeIf { it.isNotEmpty() }?.let {
            getPackageInfo(context, pkgName)?.longVersionCode
        } ?: -1L
    }

    /**
     * Returns version name of a package(module/APK).
     */
    fun getVersionName(context: Context, pkgName: CharSequence): String {
        // A missing package or a null versionName both give an empty string.
        return getPackageInfo(context, pkgName)?.versionName.orEmpty()
    }

    /**
     * Returns if a package(module/APK) exists in given context or not.
     */
    fun hasPackage(context: Context, pkgName: String?, flags: Int = 0): Boolean {
        return getPackageInfo(context, pkgName, flags) != null
    }
}
