package ads2

/** A feed's ad slot: its name and how many news go between two ads. */
data class AdSlot(val key: String, val interval: Int = 5) {
    fun getInterval(index: Int): Int = interval

    companion object {
        fun fromKey(key: String) = AdSlot(key)
    }
}
