/*
 * Declares the EditComment mutation by handing its query text, operation name and id and text
 * variables to DocumentMutation. The answer is parsed with the shared FIELDS table: read builds
 * Data on the way in, and Data.marshaller writes the same fields back out.
 */
package mutations

import app.apollo.DocumentMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** Changes a comment's text; the answer is the comment with its text as the server keeps it. */
class EditCommentMutation(id: String, text: String) : DocumentMutation<EditCommentMutation.Data>(
    "mutation EditComment(\$id: ID!, \$text: String!) { editComment(id: \$id, text: \$text) { __typename id text } }",
    "EditComment", mapOf("id" to id, "text" to text)) {
    /**
     * A null editComment gives Data(null); a comment without an id throws on the !!, while a null
     * text is kept.
     */
    override fun read(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { Comment(it.readString(FIELDS[1])!!, it.readString(FIELDS[2])) })

    data class Comment(val id: String, val text: String?)

    data class Data(val editComment: Comment?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], editComment?.let { c -> ResponseFieldMarshaller { it.writeString(FIELDS[1], c.id); it.writeString(FIELDS[2], c.text) } })
        }
    }

    private companion object {
        /**
         * Index order matters: 0 is the editComment object with its two variable arguments, and 1
         * and 2 are the comment's id and text.
         */
        val FIELDS = arrayOf(
            ResponseField.forObject("editComment", "editComment", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"),
                "text" to mapOf("kind" to "Variable", "variableName" to "text")), true, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("text", "text", null, true, null))
    }
}
