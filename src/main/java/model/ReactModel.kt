package model

/** The answer to a reaction: the object's id and its reactions count. */
data class ReactModel(private val objectId: String, val count: Int) {
    fun id(): String = objectId
}
