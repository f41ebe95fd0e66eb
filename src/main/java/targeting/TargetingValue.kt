package targeting

/** One ad targeting value from remote config. */
class TargetingValue(private val value: String) {
    fun asString() = value
}
