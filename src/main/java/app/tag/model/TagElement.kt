package app.tag.model

/** What a tag's object is: a player, a team or a tournament. */
interface TagValue

typealias TagImage = LogoEntity

data class LogoEntity(val url: String?)

data class TagElement(val id: String, val title: String, val tagObject: TagObjectEntity)
