/*
 * Maps a statMatch GraphQL fragment between Apollo's ResponseReader and ResponseFieldMarshaller
 * and an immutable data model. The top-level map reads __typename, id and the optional home and
 * away objects in responseFields order, and hands each nested object's reader to Home.map or
 * Away.map. Those read their own __typename and then delegate to
 * StatTeamMatchStatParentFragment.map on the same reader. Each marshaller mirrors that path,
 * writing the same fields back, with the nested fragment's fields placed inline in the parent
 * object rather than under a key of their own.
 */
package app.codec

import type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatMatchStatFragment(
    val __typename: String,
    val id: String,
    val home: Home?,
    val away: Away?
) {
    /**
     * Writes the four top-level fields by index into responseFields, so the write order and
     * indexes must stay aligned with map; a null home or away is written as a null object because
     * the safe call yields no marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(StatMatchStatFragment.responseFields[0], __typename)
            // The id entry was declared with forCustomType, so this cast holds, and the value is
            // written as a CustomType.ID custom scalar rather than as a plain string.
            writer.writeCustom(StatMatchStatFragment.responseFields[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(StatMatchStatFragment.responseFields[2], home?.marshaller())
            writer.writeObject(StatMatchStatFragment.responseFields[3], away?.marshaller())
        }
    }

    /**
     * Team side of the match; it holds only __typename plus the fragment wrapper, so every team
     * stat field lives in StatTeamMatchStatParentFragment.
     */
    data class Home(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatMatchStatFragment.Home.responseFields[0], __typename)
                // The fragment marshals into this same writer, so its fields land inline in the
                // home object next to __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statTeamMatchStatParentFragment.marshaller())
                }
            }

            companion object {
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a null fragment result into a NullPointerException, so a home
                 * object without the fragment's data fails the whole map instead of producing a
                 * partial Home.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment =
                        reader.readFragment(responseFields[0]) { reader ->
                            StatTeamMatchStatParentFragment.map(reader)
                        }!!

                    return Fragments(
                        statTeamMatchStatParentFragment = statTeamMatchStatParentFragment
                    )
                }
            }
        }

        companion object {
            /**
             * Only index 0 is read or written; the fragment is read through the Fragments
             * companion's own forFragment entry on the same reader.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Home {
                // __typename is read first, and Fragments.map then reads from this same object
                // reader, not from a nested one.
                val __typename: String = reader.readString(responseFields[0])!!
                val fragments: Fragments = Fragments.map(reader)

                return Home(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Mirrors Home field for field, so a change to how one side is read or written has to be made
     * in both.
     */
    data class Away(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatMatchStatFragment.Away.responseFields[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statTeamMatchStatParentFragment.marshaller())
                }
            }

            companion object {
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    val statTeamMatchStatParentFragment: StatTeamMatchStatParentFragment =
                        reader.readFragment(responseFields[0]) { reader ->
                            StatTeamMatchStatParentFragment.map(reader)
                        }!!

                    return Fragments(
                        statTeamMatchStatParentFragment = statTeamMatchStatParentFragment
                    )
                }
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Away {
                val __typename: String = reader.readString(responseFields[0])!!
                val fragments: Fragments = Fragments.map(reader)

                return Away(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    companion object {
        private const val queryDocument: String = "fragment StatMatchStatFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  home {\n" +
                "    __typename\n" +
                "    ...StatTeamMatchStatParentFragment\n" +
                "  }\n" +
                "  away {\n" +
                "    __typename\n" +
                "    ...StatTeamMatchStatParentFragment\n" +
                "  }\n" +
                "}"

        /**
         * This index order is the contract shared by map and marshaller: 0 __typename and 1 id are
         * non-null (optional false), while 2 home and 3 away are nullable objects.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("home", "home", null, true, null),
            ResponseField.forObject("away", "away", null, true, null)
        )

        /**
         * Builds the model from one statMatch object; for example, a response whose away is null
         * yields away = null while home is still mapped through Home.map.
         */
        fun map(reader: ResponseReader): StatMatchStatFragment {
            val __typename: String = reader.readString(responseFields[0])!!
            // The !! makes a missing id throw NullPointerException rather than build a fragment
            // with no key; the String type argument expects the CustomType.ID adapter to produce a
            // String.
            val id: String = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!
            val home: Home? = reader.readObject(responseFields[2]) { reader ->
                Home.map(reader)
            }

            val away: Away? = reader.readObject(responseFields[3]) { reader ->
                Away.map(reader)
            }

            return StatMatchStatFragment(
                __typename = __typename,
                id = id,
                home = home,
                away = away
            )
        }
    }
}
