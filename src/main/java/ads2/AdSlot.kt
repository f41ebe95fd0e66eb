package ads2

/**
 * A feed's ad slot: its name, how many news go before its first ad ([position]; none when negative) and between two
 * ads ([interval]; 5 where remote config holds none).
 */
data class AdSlot(val key: String, val position: Int = -1, val interval: Int = 5) {
    /** The news that go before the next ad, at the feed's [index]: [position] up to it, [interval] past it. */
    fun getInterval(index: Int): Int = if (index <= position) position else interval.takeIf { it > 0 } ?: 5

    companion object {
        fun fromKey(key: String) = AdSlot(key)
    }
}
