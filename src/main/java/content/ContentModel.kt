package content

/** A comment or chat message that a row opens. */
interface ContentModel {
    val id: String
}
