/*
 * Downloads sound and icon files from Firebase Cloud Storage into the app's internal files
 * directory, and checks whether a cloud object exists. The public sound function records an
 * analytics event, picks a cloud folder from the read type, and passes the work to a private
 * downloader; icons use the fixed icon folder. Each call wraps a Storage task in suspendCoroutine
 * and resumes with true on success or false on any failure, so callers get a Boolean and never an
 * exception.
 */
package org.daldafen.data.remote.cloud

import android.content.Context
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.utils.analytics.AnalyticUtils

const val ICONS_PATH = "/resources/words/icons/"
private const val TAG = "FirebaseStorage"

suspend fun getSoundFromFirebaseStorage(
    context: Context,
    analytic: AnalyticUtils,
    fileName: String, textToReadType: TextToReadType
): Boolean {
    // The analytics event is recorded for every type, even the local-TTS case that downloads
    // nothing.
    analytic.getSoundFromFirebaseStorage(fileName, textToReadType)
    return when (textToReadType) {
        TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS -> true
        TextToReadType.WORD -> getSoundFromFirebaseStorage(
            context,
            fileName,
            "/resources/words/pronunciation/"
        )

        TextToReadType.WORD_EXAMPLE -> {
            getSoundFromFirebaseStorage(context, fileName, "/resources/words/examples/")
        }

        TextToReadType.SENTENCE -> {
            getSoundFromFirebaseStorage(context, fileName, "/resources/sentences/")
        }

        // Slow sentences use the same folder as normal sentences, so only the caller's fileName
        // tells them apart.
        TextToReadType.SENTENCE_SLOW -> {
            getSoundFromFirebaseStorage(context, fileName, "/resources/sentences/")
        }

        TextToReadType.WORD_USED_IN_SENTENCE -> {
            getSoundFromFirebaseStorage(context, fileName, "/resources/sentences/")
        }
    }

}

private suspend fun getSoundFromFirebaseStorage(
    context: Context, fileName: String, folder: String
): Boolean {
    Log.d(TAG, "getSoundFromFirebaseStorage: ${folder + fileName}")
    // The local copy is named by fileName alone, so equal names from different cloud folders
    // overwrite each other in filesDir.
    val file = File(context.filesDir, fileName)
    val storage = Firebase.storage
    // Firebase.storage is the shared default instance, so this retry limit stays in force for
    // later downloads until another call changes it, as checkIfFileExistInCloud does with 500.
    storage.maxDownloadRetryTimeMillis = 1000
    val storageRef = storage.reference
    val pathReference = storageRef.child(folder + fileName)
    val task = pathReference.getFile(file)
    // The task completes once, so exactly one listener fires and the continuation resumes a single
    // time; the wait does not respond to coroutine cancellation.
    return suspendCoroutine { continuation ->
        task.addOnSuccessListener {
            Log.d(TAG, "getSoundFromFirebaseStorage SUCCESS: ${file.path} -  ${folder + fileName}")
            continuation.resume(true)
        }.addOnFailureListener { e ->
            Log.e(
                TAG, "getSoundFromFirebaseStorage FAILURE: " +
                        fileName + " - " + e.localizedMessage + " -  ${folder + fileName}")
            continuation.resume(false)
        }
    }
}

/**
 * Only the download URL is requested, so nothing is downloaded, and any failure, not just a
 * missing object, gives false.
 */
suspend fun checkIfFileExistInCloud(path: String, fileName: String): Boolean {
    val storage = Firebase.storage
    storage.maxDownloadRetryTimeMillis = 500
    val storageRef = storage.reference
    val pathReference = storageRef.child(path + fileName)
    val task = pathReference.downloadUrl
    return suspendCoroutine { continuation ->
        task.addOnSuccessListener {
            Log.e(TAG, "checkIfFileExist: $fileName OK")
            continuation.resume(true)
        }.addOnFailureListener {
            Log.e(TAG, "checkIfFileExist: $fileName Not found")
            continuation.resume(false)
        }
    }
}

suspend fun getIconFromFirebaseStorage(
    context: Context, analytic: AnalyticUtils, fileName: String
): Boolean {
    analytic.getWordIconFromFirebaseStorage(fileName)
    // For fileName "cat.png" this gives "/resources/words/icons/cat.png", and the local copy is
    // filesDir/cat.png.
    val iconPathInCloud = ICONS_PATH + fileName
    Log.d(TAG, "getIconFromFirebaseStorage: $iconPathInCloud")
    val file = File(context.filesDir, fileName)
    val storage = Firebase.storage
    storage.maxDownloadRetryTimeMillis = 1000
    val storageRef = storage.reference
    val pathReference = storageRef.child(iconPathInCloud)
    val task = pathReference.getFile(file)
    return suspendCoroutine { continuation ->
        task.addOnSuccessListener {
            Log.d(
                TAG,
                "getIconFromFirebaseStorage SUCCESS: ${file.path} -  $iconPathInCloud"
            )
            continuation.resume(true)
        }.addOnFailureListener { e ->
            Log.e(
                TAG, "getIconFromFirebaseStorage FAILURE: " +
                        fileName + " - " + e.localizedMessage + " -  $iconPathInCloud"
            )
            continuation.resume(false)
        }

    }
}
