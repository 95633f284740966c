/*
 * A no-argument action that does nothing when it is invoked.
 */
package org.daldafen.ui.lesson.general

internal val emptyBackClickAction: () -> Unit = { }
