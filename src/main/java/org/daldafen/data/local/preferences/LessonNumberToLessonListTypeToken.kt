/*
 * Gson type token for deserializing JSON into List<LessonNumberToLesson>, generics kept.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken
import org.daldafen.data.model.types.LessonNumberToLesson

class LessonNumberToLessonListTypeToken : TypeToken<List<LessonNumberToLesson>>()
