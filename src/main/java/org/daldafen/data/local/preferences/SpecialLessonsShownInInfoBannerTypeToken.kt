/*
 * Gson type token that preserves the List<LessonName> element type through erasure.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken
import org.daldafen.data.model.types.LessonName

class SpecialLessonsShownInInfoBannerTypeToken : TypeToken<List<LessonName>>()
