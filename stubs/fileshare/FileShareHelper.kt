// Stand-in for the backup/restore app's file-share helper: copies the app's files to and from the Uris of a
// backup/restore request through the ContentResolver.
// getUris reads the request's ClipData (in order). The first Uri is the backup root folder; for a restore the
// others are the entries below it (a Uri that is the parent of another one in the list is a folder).
package fileshare

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.io.File

class FileShareHelper(private val context: Context, private val tag: String) {

    fun getUris(intent: Intent): List<Uri> {
        val clip = intent.clipData ?: return emptyList()
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }

    /** Copies [src] (a file, or a folder with everything below it) into [dstDir] under its own name. */
    fun copyToUri(src: File, dstDir: Uri) {
        val top = src.absoluteFile.normalize()
        top.walkTopDown().filter { it.isFile }.forEach { file ->
            val dst = file.relativeTo(top.parentFile!!).invariantSeparatorsPath.split('/')
                .fold(dstDir.buildUpon()) { builder, name -> builder.appendPath(name) }.build()
            if (dst.scheme == ContentResolver.SCHEME_FILE) File(dst.path!!).parentFile?.mkdirs()
            context.contentResolver.openOutputStream(dst)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            Log.d(tag, "copyToUri: $file -> $dst")
        }
    }

    /** Copies the files below the first Uri of [srcUris] into [dstDir], keeping their paths below it. */
    fun copyFromUris(srcUris: List<Uri>, dstDir: File) {
        val root = srcUris.firstOrNull() ?: return
        val folders = srcUris.flatMap { uri -> (1 until uri.pathSegments.size).map { uri.pathSegments.take(it) } }.toSet()
        for (uri in srcUris.drop(1)) {
            if (uri.pathSegments in folders) continue
            val dst = File(dstDir.absoluteFile.normalize(), uri.pathSegments.drop(root.pathSegments.size).joinToString("/"))
            dst.parentFile?.mkdirs()
            context.contentResolver.openInputStream(uri)!!.use { input -> dst.outputStream().use { input.copyTo(it) } }
            Log.d(tag, "copyFromUris: $uri -> $dst")
        }
    }
}
