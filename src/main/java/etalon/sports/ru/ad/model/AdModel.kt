package etalon.sports.ru.ad.model

/** An ad slot in a list: the ad unit it loads from. */
data class AdModel(val unitId: String)
