/*
 * Gson type token that keeps the Set<String> element type at runtime for deserialization.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken

class AppVersionsTypeToken : TypeToken<Set<String>>()
