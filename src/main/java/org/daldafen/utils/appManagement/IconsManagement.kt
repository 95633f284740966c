/*
 * Reports which word icons are missing from a cloud storage folder or from the bundled assets.
 * getImagesThatNotExistInCloudStorage loads the initial words for Polish with the British variant.
 * It turns each infinitive into an .svg icon name and removes duplicates. It then hands the list
 * to getImagesMissingInCloud, which checks each name concurrently. The result is a
 * newline-separated string of missing names, empty when none are missing.
 */
package org.daldafen.utils.appManagement

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.local.assets.getFileFromAsset
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.remote.cloud.checkIfFileExistInCloud
import org.daldafen.utils.getWordIconName

private const val TAG = "IconsManagement"

// Checks every file name against the cloud folder concurrently and returns the missing ones, one per line.
@SuppressLint("LongLogTag")
private suspend fun getImagesMissingInCloud(fileNames: List<String>, folder: String): String {
    Log.e(TAG, "getImagesMissingInCloud: ----------------------------------------------------- start")
    var missingRef = emptyList<String>()
    var returnRef : String
    val builder = StringBuilder()
    // coroutineScope suspends until every launched check has finished. If one check throws, the
    // remaining checks are cancelled and the exception propagates to the caller.
    coroutineScope {
        for (fileName in fileNames) {
            // Each name runs in its own child coroutine, so missing names are appended in
            // completion order, not input order.
            launch {
                val fileExists = checkIfFileExistInCloud(folder, fileName)
                if (!fileExists) {
                    missingRef = missingRef + fileName
                    builder.append(fileName).append('\n')
                }
            }
        }
    }
    // missingRef is used only for this count; the returned value comes from builder.
    Log.e(TAG, "getImagesMissingInCloud: how many words in app without image in cloud: ${missingRef.size}" )
    Log.e(TAG, "getImagesMissingInCloud: $builder")
    returnRef = builder.toString()
    return returnRef
}
@SuppressLint("LongLogTag")
private fun getImagesMissingInImagePack(context: Context, fileNames: List<String>): String {
    Log.e(TAG, "getImagesMissingInImagePack: ----------------------------------------------------- start")
    var returnRef : String
    val builder = StringBuilder()
    for (fileName in fileNames) {
        // An asset is reported missing only when getFileFromAsset returns null. Names are checked
        // one by one on the calling thread.
        val image = getFileFromAsset(context, fileName)
        if (image == null) {
            builder.append(fileName).append('\n')
        }
    }
    returnRef = builder.toString()
    return returnRef
}

@SuppressLint("LongLogTag")
suspend fun getImagesThatNotExistInCloudStorage(context: Context): String {
    Log.e(TAG, "getImagesThatNotExistInCloudStorage - start", )
    val getNameFromInfinitiveExt = fun(infinitive : String) : String{
        return getWordIconName(infinitive) + ".svg"
    }



    val assetsHandler = AssetsHandler()
    val file = InitialFile.WORDS
    val language = Language.POLISH
    val variant = LanguageVariant.BRITISH

    val words = assetsHandler.getInitialWords(context , file, language, variant)

    // distinct keeps the first occurrence, so words mapping to the same icon name are checked
    // once.
    val names = words.map { getNameFromInfinitiveExt(it.infinitive) }.distinct()

    val cloudImages = "/resources/words/icons/"




    // also logs the end marker and then returns the same string unchanged.
    return getImagesMissingInCloud(names, cloudImages).also {
        Log.e(TAG, "getImagesThatNotExistInCloudStorage - end", )
    }

}
