/*
 * Maps each string to itself as a CharSequence, an identity (String) -> CharSequence function.
 */
package org.daldafen.data.local.db

internal object AddLessonsTextIdentity : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
