package aditems

/** A list row that an ad fills: the row that Ads.insertAdIntoResults puts in, filled like the other ad rows. */
data class AdItem(val id: String, val size: AdSize2 = AdSize2.ADAPTIVE, val contentUrl: String) : ads2.AdListItem()

enum class AdSize2 { ADAPTIVE }
