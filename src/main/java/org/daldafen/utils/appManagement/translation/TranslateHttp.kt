/*
 * Fetches a translation with a GET request to the translate v2 endpoint and returns the first
 * translatedText from the JSON reply. The request runs on the IO dispatcher.
 */
package org.daldafen.utils.appManagement.translation

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TranslateHttp {

    private const val BASE_URL = "https://www.googleapis.com/language/translate/v2?key="

    private const val KEY = "YOUR_API_KEY"

    private fun getGoogleTranslateUrl(
        transText: String,
        sourceLang: String,
        destLang: String
    ): String {
        // Parameters follow the key as q, target, source: text "hi" from "en" to "de" appends
        // "&q=hi&target=de&source=en".
        val url = BASE_URL + KEY +
                makeTransChunk(transText) +
                langDest(destLang) + langSource(sourceLang)
        return url
    }

    private fun langDest(langDest: String): String {
        return "&target=$langDest"
    }

    private fun langSource(langSource: String): String {
        return "&source=$langSource"
    }

    private fun makeTransChunk(transText: String): String {
        // UTF-8 form encoding turns spaces into '+' and escapes '&', so the text stays one
        // parameter.
        return "&q=" + URLEncoder.encode(transText, StandardCharsets.UTF_8.toString())
    }

    internal fun httpGet(myURL: String): String {
        val url = URL(myURL)
        val conn = url.openConnection() as HttpURLConnection
        conn.connect()
        val stream = conn.inputStream
        return SessionReportingCoordinator.convertInputStreamToString(stream)
    }

    suspend fun translate(
        text: String,
        sourceLanguage: String,
        targetLanguage: String
    ): String = withContext(Dispatchers.IO) {
        val translateResult =
            httpGet(getGoogleTranslateUrl(text, sourceLanguage, targetLanguage))

        // Only the first element of data.translations is read, and a missing field makes
        // JSONObject throw to the caller.
        JSONObject(translateResult)
            .getJSONObject("data")
            .getJSONArray("translations")
            .getJSONObject(0)
            .getString("translatedText")
    }
}
