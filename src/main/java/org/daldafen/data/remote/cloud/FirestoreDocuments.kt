/*
 * Declares one string constant per answer a user can give for not choosing the pro version, with
 * readable phrases containing spaces as the values.
 */
package org.daldafen.data.remote.cloud

//why not pro documents
const val WHY_NOT_PRO_TOO_EXPENSIVE = "Too expensive"
const val WHY_NOT_PRO_NEVER_BUY_APPS = "Never buy apps"
const val WHY_NOT_PRO_QUALITY_IS_INSUFFICIENT = "Quality is insufficient"
const val WHY_NOT_PRO_PROBLEMS_WITH_PURCHASE = "Problems with purchase"
const val WHY_NOT_PRO_STANDARD_VERSION_IS_OK = "Standard version is OK"
const val WHY_NOT_PRO_HAVE_DIFFERENT_APP = "Have different app"
const val WHY_NOT_PRO_DO_NOT_USE_DALDAFEN_ENOUGH = "Do not use Daldafen enough"
