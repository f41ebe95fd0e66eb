package aditems

/** A list row that an ad fills. */
data class AdItem(val id: String, val size: AdSize2 = AdSize2.ADAPTIVE, val contentUrl: String)

enum class AdSize2 { ADAPTIVE }
