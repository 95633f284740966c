/*
 * A two-argument callback that ignores both strings and does nothing.
 */
package org.daldafen.ui.lesson.general

internal val cardFailureCallback: (String?, String?) -> Unit = { _, _ -> }
