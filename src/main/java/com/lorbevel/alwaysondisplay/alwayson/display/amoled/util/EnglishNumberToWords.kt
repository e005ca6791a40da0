/*
 * Looks the words up in two tables: numbers below 20 come straight from units, and larger ones
 * take a tens word plus a units word unless they end in zero.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

/**
 * Lower-case English words for 0..99, e.g. 7 gives "seven" and 59 gives "fifty nine".
 */
object EnglishNumberToWords {
    private val units = arrayOf(
        "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
        "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen",
        "nineteen"
    )
    private val tens =
        arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")

    /**
     * A negative number or 100 and above indexes past the arrays and throws.
     */
    fun convert(number: Int): String = when {
        number < 20 -> units[number]
        number % 10 == 0 -> tens[number / 10]
        else -> tens[number / 10] + " " + units[number % 10]
    }
}
