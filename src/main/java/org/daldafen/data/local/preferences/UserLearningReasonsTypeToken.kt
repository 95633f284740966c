/*
 * Gson type token for reading JSON back as a List<LearningReason>.
 */
package org.daldafen.data.local.preferences

import com.google.gson.reflect.TypeToken
import org.daldafen.data.model.types.LearningReason

class UserLearningReasonsTypeToken : TypeToken<List<LearningReason>>()
