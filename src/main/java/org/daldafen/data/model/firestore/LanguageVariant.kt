/*
 * Pairs each English variant with the Locale passed to text-to-speech and a suffix string, such as
 * "_uk".
 */
package org.daldafen.data.model.firestore

import java.util.Locale
import java.util.Objects

enum class LanguageVariant(val ttsLanguage: Locale, val suffix: String) {
    BRITISH(Objects.requireNonNull<Locale>(Locale.UK, "UK must not be null"), "_uk"),
    AMERICAN(Objects.requireNonNull<Locale>(Locale.US, "US must not be null"), "_us"),
}
