/*
 * Checks how AssetsHandler splits a course line into its text and the extra info after the last
 * star.
 */
package org.daldafen.data.local.assets

import org.junit.Assert.assertEquals
import org.junit.Test

class AssetsHandlerExtraInfoTest {

    @Test
    fun extraInfoIsWhatFollowsTheLastStarAndIsCutWithTheSpaceBeforeIt() {
        val assets = AssetsHandler()
        for ((line, text, extra) in listOf(
            Triple("I am a girl. *girl", "I am a girl.", "girl"),
            Triple("Say *hi* to Anna. *hi", "Say *hi* to Anna.", "hi"),
            Triple("Jestem chłopcem.", "Jestem chłopcem.", null),
            // a missing translation
            Triple("", "", null)
        )) {
            // The raw line is the assertion message, so a failure names the case that broke.
            assertEquals(line, text, assets.getLineWithoutExtraInfo(line))
            assertEquals(line, extra, assets.getExtraInfoFromLine(line))
        }
    }
}
