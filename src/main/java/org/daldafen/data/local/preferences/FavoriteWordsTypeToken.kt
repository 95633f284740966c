/*
 * Gson type token so JSON deserializes into a typed Set<String>.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken

class FavoriteWordsTypeToken : TypeToken<Set<String>>()
