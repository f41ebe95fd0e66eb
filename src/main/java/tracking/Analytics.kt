package tracking

/** An analytics service that takes screens, events and user properties. */
interface Analytics {
    fun reportScreen(screen: Map<String, Any>, properties: Map<String, Any>)
    fun setUserProperties(properties: Map<String, Any>)
    fun reportEvent(event: Map<String, Any>, screen: Map<String, Any>, properties: Map<String, Any>)
}
