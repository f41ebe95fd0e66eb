/*
 * Holds one chat message as selected by the ParentChatMessageFragment GraphQL text, and converts
 * it to and from an Apollo response. The companion's parse reads eight fields from a
 * ResponseReader by position in responseFields. It hands the nested user object to User.parse,
 * which reads its __typename and then Fragments.parse. The marshallers write the same fields back
 * by the same indexes and in the same order, so responseFields positions are the shared contract
 * between reading and writing. equals and hashCode cover every property, nested objects included.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Every property is non-null; instances come from parse, which throws NullPointerException through
 * !! when the reader yields null for any field.
 */
class ParentChatMessageFragment(
    val typename: String,
    val id: String,
    val chatId: String,
    val ctime: String,
    val text: String,
    val user: User,
    val isEdited: Boolean,
    val isDeleted: Boolean
) {
    /**
     * Nested user object: its own __typename plus a Fragments wrapper holding the spread
     * UserFragment data.
     */
    class User(
        val typename: String,
        val fragments: Fragments
    ) {
        class Fragments(
            val userFragment: UserFragment
        ) {
            /**
             * Emits no field of its own; it forwards the writer to the wrapped fragment's
             * marshaller through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(userFragment.marshaller()) }
            }

            override fun toString(): String {
                return "Fragments(userFragment=$userFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return userFragment == other.userFragment
            }

            override fun hashCode(): Int {
                return userFragment.hashCode()
            }


            companion object {
                /**
                 * The single entry is only the key passed to readFragment in parse below.
                 */
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The lambda receives the reader and builds a UserFragment from it. The !! turns a
                 * null fragment result into a NullPointerException rather than a null property.
                 */
                fun parse(reader: ResponseReader): Fragments {
                    return Fragments(
                        userFragment = reader.readFragment(
                            responseFields[0]
                        ) { reader ->
                            UserFragment(reader)
                        }!!
                    )
                }
            }

        }

        /**
         * Writes __typename first and then the fragment contents, the same order in which
         * User.parse reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "User(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Standard 31-multiplier fold over the same two fields equals compares, so equal Users
         * hash equally.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }


        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename before delegating to Fragments.parse on the same reader.
             */
            fun parse(reader: ResponseReader): User {
                return User(
                    typename = reader.readString(responseFields[0])!!,
                    fragments = Fragments.parse(reader)
                )
            }
        }

    }

    /**
     * Each write pairs index i with the matching property. The casts at indexes 1 and 2 succeed
     * because those entries are built with forCustomType.
     */
    fun getMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(responseFields[0], typename)
            writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, chatId)
            writer.writeString(responseFields[3], ctime)
            writer.writeString(responseFields[4], text)
            // The user object is written as a nested object, with User.marshaller filling in its
            // contents.
            writer.writeObject(responseFields[5], user.marshaller())
            writer.writeBoolean(responseFields[6], isEdited)
            writer.writeBoolean(responseFields[7], isDeleted)
        }
    }

    override fun toString(): String {
        return "ParentChatMessageFragment(__typename=$typename, id=$id, chatId=$chatId, ctime=$ctime, text=$text, user=$user, isEdited=$isEdited, isDeleted=$isDeleted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentChatMessageFragment) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        if (chatId != other.chatId) return false
        if (ctime != other.ctime) return false
        if (text != other.text) return false
        if (user != other.user) return false
        if (isEdited != other.isEdited) return false
        if (isDeleted != other.isDeleted) return false
        return true
    }

    /**
     * Folds the fields in declaration order. With r being the result after user, isEdited true and
     * isDeleted false give 31*(31*r+1)+0 = 961r+31.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + ctime.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + user.hashCode()
        // booleans contribute 1 or 0
        result = 31 * result + (if (isEdited) 1 else 0)
        result = 31 * result + (if (isDeleted) 1 else 0)
        return result
    }

    /**
     * Writes the same eight fields by the same indexes and in the same order as getMarshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], typename)
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, chatId)
        writer.writeString(responseFields[3], ctime)
        writer.writeString(responseFields[4], text)
        writer.writeObject(responseFields[5], user.marshaller())
        writer.writeBoolean(responseFields[6], isEdited)
        writer.writeBoolean(responseFields[7], isDeleted)
    }

    companion object {
        /**
         * GraphQL selection for a ChatMessage. Its top-level field order mirrors responseFields,
         * and the ...UserFragment spread inside user is what User.Fragments reads.
         */
        private val fragmentDefinition = "fragment ParentChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}"

        /**
         * Positions are fixed: 0 __typename, 1 id, 2 chatId, 3 ctime, 4 text, 5 user, 6 isEdited,
         * 7 isDeleted. Every entry passes false as its optional flag, and id and chatId carry
         * CustomType.ID for custom-type reading and writing.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType(
                "chatId",
                "chatId",
                null,
                false,
                CustomType.ID,
                null
            ),
            ResponseField.forString("ctime", "ctime", null, false, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
            ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
        )

        /**
         * Reads fields in array order, and each !! throws on a null value. readObject gives the
         * lambda a reader for the user object, which User.parse consumes.
         */
        fun parse(reader: ResponseReader): ParentChatMessageFragment {
            return ParentChatMessageFragment(
                typename = reader.readString(responseFields[0])!!,
                id = reader.readCustomType(responseFields[1] as ResponseField.CustomTypeField)!!,
                chatId = reader.readCustomType(responseFields[2] as ResponseField.CustomTypeField)!!,
                ctime = reader.readString(responseFields[3])!!,
                text = reader.readString(responseFields[4])!!,
                user = reader.readObject(responseFields[5]
                ) { reader -> User.parse(reader) }!!,
                isEdited = reader.readBoolean(responseFields[6])!!,
                isDeleted = reader.readBoolean(responseFields[7])!!
            )
        }
    }
}
