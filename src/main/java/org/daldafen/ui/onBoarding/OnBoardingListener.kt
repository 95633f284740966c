/*
 * Callbacks the onboarding host implements to receive page, language, sign-in and skip events.
 */
package org.daldafen.ui.onBoarding

import org.daldafen.data.model.firestore.Language

interface OnBoardingListener {
    fun pageSelected(screen: OnBoardingScreen)
    fun setLanguage(language: Language)
    fun isDatabaseCreated(): Boolean
    fun onSignInGoogle()
    fun onSignInFacebook()
    fun skipLogin()

}
