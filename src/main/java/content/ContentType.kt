package content

/** The kind of object a notice or reply is about ("BLOGPOST", "CHAT", "COMMENT"), with its text; equal by kind. */
class ContentType(private val kind: String, private val text: String? = null) {

    fun text() = text

    override fun equals(other: Any?) = other is ContentType && other.kind == kind

    override fun hashCode() = kind.hashCode()

    companion object {
        val BLOGPOST = ContentType("BLOGPOST")
        val CHAT = ContentType("CHAT")
        val COMMENT = ContentType("COMMENT")
    }
}
