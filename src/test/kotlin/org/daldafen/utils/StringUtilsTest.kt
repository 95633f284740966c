package org.daldafen.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    @Test
    fun exampleLinesFromAWordOrAJsonArray() {
        // A single word parses as a lenient JSON primitive but is still one line, not a list to read.
        assertEquals(listOf("hello"), getExampleLinesFromString("hello"))
        assertEquals(listOf("I run.", "He runs."), getExampleLinesFromString("[\"I run.\",\"He runs.\"]"))
    }
}
