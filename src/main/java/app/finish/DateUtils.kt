/*
 * Reads calendar fields from epoch milliseconds using the default time zone and locale that
 * Calendar.getInstance() picks up, and compares a timestamp's year, month and day with the current
 * clock to decide whether it falls on today.
 */
package app.finish

import java.util.Calendar


fun getToday(): Int {
    return getDayOfMonth(getCurrentTimeMillis())

}

fun getCurrentMonth(): Int {
    return getMonth(getCurrentTimeMillis())

}

fun getCurrentTimeMillis(): Long {
    return System.currentTimeMillis()
}

fun getCurrentYear(): Int {
    return getYear(getCurrentTimeMillis())

}

fun getDayOfMonth(mills: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(mills)
    return calendar.get(Calendar.DAY_OF_MONTH)

}

fun getMonth(mills: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(mills)
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; for example, March yields 3.
    return calendar.get(Calendar.MONTH) + 1

}

fun getYear(mills: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(mills)
    return calendar.get(Calendar.YEAR)

}

fun isToday(mills: Long): Boolean {
    return getYear(mills) == getCurrentYear() && getMonth(mills) == getCurrentMonth() && getDayOfMonth(
        mills
    ) == getToday()
}
