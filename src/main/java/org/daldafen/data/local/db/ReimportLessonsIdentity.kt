package org.daldafen.data.local.db

/**
 * Returns the lesson name unchanged.
 */
internal val lessonNameIdentity: (String) -> CharSequence = { it }
