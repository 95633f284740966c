/*
 * Names five kinds of welcome message, with no data attached to any of them.
 */
package org.daldafen.data.model.types

enum class WelcomeMessageType {
  PRO_DIALOG,
  PRO_SCREEN,
  REPEAT_WORDS,
  REPEAT_GRAMMAR,
  CONTINUE_LESSONS
}
