package com.qualevia.kochbuch2

/**
 * One day of the week plan. month is 0-based and weekDay is Calendar.DAY_OF_WEEK (1 = Sunday).
 * key is computed from the date, so it is the same after a Gson round trip.
 */
data class Time(val dayOfMonth: Int, val month: Int, val weekDay: Int, val year: Int) {
    val key: String
        get() = "$year-$month-$dayOfMonth"
}
