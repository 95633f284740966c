package org.daldafen.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Resolves a color attribute of the context's theme, for example colorPrimary or
 * android.R.attr.colorBackground.
 */
@ColorInt
fun Context.themeColor(@AttrRes themeAttrId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(themeAttrId, typedValue, true)
    // A color attribute can point at a color resource or a color state list; both resolve here.
    return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
}

@ColorInt
@JvmName("themeColorOf")
fun themeColor(context: Context, @AttrRes themeAttrId: Int): Int = context.themeColor(themeAttrId)

/**
 * Glide must not be started for an activity that is finishing or destroyed.
 */
fun Context.isValidGlideContext(): Boolean {
    var context: Context = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext ?: return true
    }
    return if (context is Activity) !context.isDestroyed && !context.isFinishing else true
}
