package org.daldafen.ui.main.pro

/**
 * The pro screen with a message lives in ui.common (where its Hilt base is generated); the lesson
 * and game activities name it from this package.
 */
typealias ProWithMessageFragment = org.daldafen.ui.common.ProWithMessageFragment

typealias ProWithMessageListener = org.daldafen.ui.common.ProWithMessageListener
