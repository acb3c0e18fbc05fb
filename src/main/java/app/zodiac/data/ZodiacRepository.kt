/*
 * Builds the fixed list of twelve items once, when the object is first used, by pairing four
 * parallel arrays by index. Every call then returns that same list.
 */
package app.zodiac.data

import com.tools.zodiac.R

object ZodiacRepository {
    class Item(val title: String, val day: String, val content: String, val pic: Int)

    private val pics = intArrayOf(
        R.drawable.zodiac_pic_1, R.drawable.zodiac_pic_2, R.drawable.zodiac_pic_3, R.drawable.zodiac_pic_4,
        R.drawable.zodiac_pic_5, R.drawable.zodiac_pic_6, R.drawable.zodiac_pic_7, R.drawable.zodiac_pic_8,
        R.drawable.zodiac_pic_9, R.drawable.zodiac_pic_10, R.drawable.zodiac_pic_11, R.drawable.zodiac_pic_12
    )
    private val names = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private val texts = arrayOf(
        "机灵敏捷，善于把握时机。",
        "勤恳踏实，做事有始有终。",
        "勇敢自信，敢作敢当。",
        "温和细心，待人亲切。",
        "志向远大，精力充沛。",
        "冷静睿智，思虑周全。",
        "热情奔放，喜欢自由。",
        "善良温顺，富有同情心。",
        "聪明灵活，多才多艺。",
        "勤奋守时，讲究条理。",
        "忠诚正直，重情重义。",
        "真诚宽厚，乐观随和。"
    )

    /**
     * Iterates over names' indices, so texts and pics need at least as many entries. The day text
     * is six years, 12 apart, starting at 1960 + i; for i = 0 it is "1960 1972 1984 1996 2008
     * 2020".
     */
    private val data: List<Item> = names.indices.map { i ->
        Item(names[i], (0..5).joinToString(" ") { (1960 + i + 12 * it).toString() }, texts[i], pics[i])
    }

    fun getStaticData(): List<Item> = data
}
