/*
 * Subclassing TypeToken keeps Set<String> available to Gson despite generic type erasure.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken

class FavoriteGrammarStringsTypeToken : TypeToken<Set<String>>()
