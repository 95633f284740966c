/*
 * Locates, checks, reads and writes named files in the shared external Downloads directory. Each
 * function resolves that directory itself through Environment.getExternalStoragePublicDirectory,
 * and the reader reuses getFileFromPublicDirectory. Failures are logged under TAG instead of
 * thrown, so a failed read returns whatever text was gathered and a failed write returns normally.
 */
package org.daldafen.utils.appManagement.files

import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.net.toFile
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException

fun getFileFromPublicDirectory(fileName: String): File {
    val downloadsDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    return File(downloadsDirectory, fileName)
}

@Suppress("DEPRECATION")
fun getFileUriFromPublicDirectory(fileName: String): Uri {
    val downloadsDirectory =
        Environment.getExternalStoragePublicDirectory(
            File(Environment.DIRECTORY_DOWNLOADS).toString()
        )
    return Uri.withAppendedPath(Uri.fromFile(downloadsDirectory), fileName)
}

@Suppress("DEPRECATION")
fun isFileInStorage(fileName: String): Boolean {
    val downloadsDirectory =
        Environment.getExternalStoragePublicDirectory(
            File(Environment.DIRECTORY_DOWNLOADS).toString()
        )
    // Uri.fromFile gives a file scheme, which toFile requires; exists is also true when the name
    // is a directory.
    return Uri.withAppendedPath(Uri.fromFile(downloadsDirectory), fileName).toFile().exists()
}

fun readFileFromPublicDirectory(fileName: String): String {
    val file = getFileFromPublicDirectory(fileName)
    val text = StringBuilder()

    try {
        val br = BufferedReader(FileReader(file))
        var line: String?
        while (br.readLine().also { line = it } != null) {
            text.append(line)
            // Every line gets a trailing newline, so a file without a final newline still reads
            // back ending in one.
            text.append('\n')
        }
        br.close()
    } catch (e: IOException) {
        Log.e(TAG, "readFile: ${e.localizedMessage}")
    }

    return text.toString()
}

fun saveFileToPublicDirectory(data: String, fileName: String) {
    val downloadsDirectory =
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )

    val descriptionFile = File(downloadsDirectory, fileName)


    var out: FileOutputStream? = null
    try {
        // Opening without append truncates any existing file of that name before writing.
        out = FileOutputStream(
            descriptionFile
        )
        // Kotlin's toByteArray encodes the string as UTF-8.
        out.write(data.toByteArray())
    } catch (e: Exception) {
        Log.e(TAG, "saveFileToPublicDirectory 1: ${e.localizedMessage}")
        e.printStackTrace()
    } finally {
        try {
            out?.close()
        } catch (e: IOException) {
            Log.e(TAG, "saveFileToPublicDirectory 2: ${e.localizedMessage}")
        }
    }
    Log.e(TAG, "saveFileToPublicDirectory: END")
}

private const val TAG = "Files"
