package etalon.sports.ru.ads

/** Remote config has no video ad page. */
class AdVideoEmptyException : Exception("No video ad")
