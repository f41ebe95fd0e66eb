/*
 * Converts one News item between Apollo's response reader and writer and an immutable Kotlin data
 * class, in both directions. The companion Mapper holds a fields array whose positions line up
 * with both the marshaller writes and the map reads, and it holds the query text sent to the
 * server. StructuredDescription, AuthorProfile, Tag, StructuredBody and TopLevelComments each keep
 * their own __typename plus a Fragments wrapper that hands the same object to a separately defined
 * fragment type. Photo instead reads its scalars inline. Mapping throws when a required field is
 * null, while the five trailing optional fields fall back to the constructor defaults.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType
import type.UserReaction

/**
 * Nullability of each property follows the optional flag of its fields entry: link is String?
 * because fields[9] passes true, and title is String because fields[2] passes false. The last five
 * properties have defaults so the object can still be built when the server leaves them out.
 */
data class NewsBodyFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val published: Double,
    val source: String,
    val author: String,
    val commentsCount: Int,
    val likesCount: Int,
    val isLikedByUser: Boolean,
    val link: String?,
    val advertisement: Boolean,
    val url: String,
    val isEditorial: Boolean,
    val isUGC: Boolean,
    val uGCType: String?,
    val userReaction: UserReaction,
    val structuredDescription: List<StructuredDescription?>?,
    val authorProfile: AuthorProfile?,
    val tags: List<Tag>?,
    val structuredBody: List<StructuredBody?>?,
    val photo: Photo,
    val topLevelComments: TopLevelComments?,
    val canPersonalizeArticle: Boolean = false,
    val canToggleComments: Boolean = false,
    val isCommentsVisible: Boolean = true,
    val dislikesCount: Int = 0,
    val videoUrl: String? = null
) {
    /**
     * Each write pairs a property with the ResponseField at the same index. Inserting or
     * reordering a field therefore means changing fields, this block and map together, or values
     * get written under the wrong key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // id is declared as a custom scalar of CustomType.ID, so it goes through writeCustom with
        // the cast, letting any adapter registered for that type handle it instead of writeString.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(fields[2], title)
        writer.writeDouble(fields[3], published)
        writer.writeString(fields[4], source)
        writer.writeString(fields[5], author)
        writer.writeInt(fields[6], commentsCount)
        writer.writeInt(fields[7], likesCount)
        writer.writeBoolean(fields[8], isLikedByUser)
        // Optional strings such as link, uGCType and videoUrl are passed as they are, so null is
        // written as null.
        writer.writeString(fields[9], link)
        writer.writeBoolean(fields[10], advertisement)
        writer.writeString(fields[11], url)
        writer.writeBoolean(fields[12], isEditorial)
        writer.writeBoolean(fields[13], isUGC)
        writer.writeString(fields[14], uGCType)
        // The enum is written as its raw string, the same form that map turns back into a
        // UserReaction through safeValueOf.
        writer.writeString(fields[15], userReaction.rawValue)
        // A null list is written as null. Inside a present list, a null element writes a null
        // object because it?.marshaller() yields null.
        writer.writeList(fields[16], structuredDescription) { list, listItemWriter ->
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(fields[17], authorProfile?.marshaller())
        // Tag elements are non-null, so each is marshalled without a safe call, unlike the
        // elements of structuredDescription and structuredBody.
        writer.writeList(fields[18], tags) { list, listItemWriter ->
            list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(fields[19], structuredBody) { list, listItemWriter ->
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        // photo is required and always written as an object; topLevelComments on the next line
        // writes null when absent.
        writer.writeObject(fields[20], photo.marshaller())
        writer.writeObject(fields[21], topLevelComments?.marshaller())
        // The trailing five are written even when they hold their defaults, so a marshalled object
        // always carries them; for example, dislikesCount 0 becomes an explicit 0 rather than a
        // missing key.
        writer.writeBoolean(fields[22], canPersonalizeArticle)
        writer.writeBoolean(fields[23], canToggleComments)
        writer.writeBoolean(fields[24], isCommentsVisible)
        writer.writeInt(fields[25], dislikesCount)
        writer.writeString(fields[26], videoUrl)
    }

    /**
     * Naming the companion Mapper lets callers write either NewsBodyFragment.map(reader) or
     * NewsBodyFragment.Mapper.map(reader).
     */
    companion object Mapper {
        /**
         * The index of each entry is the contract shared by marshaller and map. The fourth
         * argument is the optional flag. The topLevelComments entry carries the fixed arguments
         * limit 5 and sort BEST, the same ones that appear in queryDocument.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forDouble("published", "published", null, false, null),
            ResponseField.forString("source", "source", null, false, null),
            ResponseField.forString("author", "author", null, false, null),
            ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
            ResponseField.forInt("likesCount", "likesCount", null, false, null),
            ResponseField.forBoolean("isLikedByUser", "isLikedByUser", null, false, null),
            ResponseField.forString("link", "link", null, true, null),
            ResponseField.forBoolean("advertisement", "advertisement", null, false, null),
            ResponseField.forString("url", "url", null, false, null),
            ResponseField.forBoolean("isEditorial", "isEditorial", null, false, null),
            ResponseField.forBoolean("isUGC", "isUGC", null, false, null),
            ResponseField.forString("UGCType", "UGCType", null, true, null),
            ResponseField.forEnum("userReaction", "userReaction", null, false, null),
            ResponseField.forList("structuredDescription", "structuredDescription", null, true, null),
            ResponseField.forObject("authorProfile", "authorProfile", null, true, null),
            ResponseField.forList("tags", "tags", null, true, null),
            ResponseField.forList("structuredBody", "structuredBody", null, true, null),
            ResponseField.forObject("photo", "photo", null, false, null),
            ResponseField.forObject("topLevelComments", "topLevelComments", mapOf(
                    "limit" to "5",
                    "sort" to "BEST"
                ), true, null),
            ResponseField.forBoolean("canPersonalizeArticle", "canPersonalizeArticle", null, true, null),
            ResponseField.forBoolean("canToggleComments", "canToggleComments", null, true, null),
            ResponseField.forBoolean("isCommentsVisible", "isCommentsVisible", null, true, null),
            ResponseField.forInt("dislikesCount", "dislikesCount", null, true, null),
            ResponseField.forString("videoUrl", "videoUrl", null, true, null)
        )

        /**
         * trimMargin removes everything up to and including each leading pipe, so the fragment
         * text starts at the left edge. The server field UGCType is stored in the property
         * uGCType. Nested selections spread named fragments, which the matching Fragments wrappers
         * read back from the same object.
         */
        val queryDocument: String = """fragment NewsBodyFragment on News {
				  |  __typename
				  |  id
				  |  title
				  |  published
				  |  source
				  |  author
				  |  commentsCount
				  |  likesCount
				  |  isLikedByUser
				  |  link
				  |  advertisement
				  |  url
				  |  isEditorial
				  |  isUGC
				  |  UGCType
				  |  userReaction
				  |  structuredDescription {
				  |    __typename
				  |    ...StructuredDescriptionFragment
				  |  }
				  |  authorProfile {
				  |    __typename
				  |    ...UserShortInfoFragment
				  |  }
				  |  tags {
				  |    __typename
				  |    ...TagShortInfoFragment
				  |  }
				  |  structuredBody {
				  |    __typename
				  |    ...StructuredBodyFragment
				  |  }
				  |  photo {
				  |    __typename
				  |    ... on Photo {
				  |      url
				  |      width
				  |      height
				  |    }
				  |  }
				  |  topLevelComments(limit: 5, sort: BEST) {
				  |    __typename
				  |    ...TopLevelCommentsFragment
				  |  }
				  |  canPersonalizeArticle
				  |  canToggleComments
				  |  isCommentsVisible
				  |  dislikesCount
				  |  videoUrl
				  |}""".trimMargin()

        /**
         * Fields are read in the same index order that marshaller writes them. Each !! turns a
         * missing required value into a NullPointerException, so a response without, for example,
         * url fails the whole mapping instead of yielding a partial object.
         */
        fun map(reader: ResponseReader): NewsBodyFragment {
            val __typename = reader.readString(fields[0])!!
            // The type argument String fixes the Kotlin result type of the custom scalar read
            // through CustomType.ID.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val title = reader.readString(fields[2])!!
            val published = reader.readDouble(fields[3])!!
            val source = reader.readString(fields[4])!!
            val author = reader.readString(fields[5])!!
            val commentsCount = reader.readInt(fields[6])!!
            val likesCount = reader.readInt(fields[7])!!
            val isLikedByUser = reader.readBoolean(fields[8])!!
            // link is optional and stays null when absent, and so does uGCType further down.
            val link = reader.readString(fields[9])
            val advertisement = reader.readBoolean(fields[10])!!
            val url = reader.readString(fields[11])!!
            val isEditorial = reader.readBoolean(fields[12])!!
            val isUGC = reader.readBoolean(fields[13])!!
            val uGCType = reader.readString(fields[14])
            // The raw string must be present or !! throws; turning it into a UserReaction is left
            // to safeValueOf.
            val userReaction = UserReaction.safeValueOf(reader.readString(fields[15])!!)
            // Null elements are kept, which gives List<StructuredDescription?>?. The inner
            // lambda's reader shadows the outer one and reads only the current list item.
            val structuredDescription = reader.readList(fields[16]) { listItemReader ->
                listItemReader.readObject<StructuredDescription> { reader ->
                    StructuredDescription.Mapper.map(reader)
                }
            }
            // authorProfile is optional: readObject yields null when the object is absent, and the
            // lambda then does not build an AuthorProfile.
            val authorProfile = reader.readObject(fields[17]) { reader ->
                AuthorProfile.Mapper.map(reader)
            }
            // The trailing map { it!! } turns List<Tag?> into List<Tag>, so a single null tag
            // throws. A null list stays null because of the safe call.
            val tags = reader.readList(fields[18]) { listItemReader ->
                listItemReader.readObject<Tag> { reader ->
                    Tag.Mapper.map(reader)
                }
            }?.map { it!! }
            val structuredBody = reader.readList(fields[19]) { listItemReader ->
                listItemReader.readObject<StructuredBody> { reader ->
                    StructuredBody.Mapper.map(reader)
                }
            }
            // photo is required, so a missing object makes the !! throw.
            val photo = reader.readObject(fields[20]) { reader ->
                Photo.Mapper.map(reader)
            }!!
            // The field's arguments (limit 5, sort BEST) come from fields[21]; the reader only
            // maps whatever object the response holds under that key.
            val topLevelComments = reader.readObject(fields[21]) { reader ->
                TopLevelComments.Mapper.map(reader)
            }
            // The last five fields are read inline. The elvis defaults equal the constructor
            // defaults, so when the server sends null, isCommentsVisible becomes true and
            // dislikesCount becomes 0.
            return NewsBodyFragment(
                __typename = __typename,
                id = id,
                title = title,
                published = published,
                source = source,
                author = author,
                commentsCount = commentsCount,
                likesCount = likesCount,
                isLikedByUser = isLikedByUser,
                link = link,
                advertisement = advertisement,
                url = url,
                isEditorial = isEditorial,
                isUGC = isUGC,
                uGCType = uGCType,
                userReaction = userReaction,
                structuredDescription = structuredDescription,
                authorProfile = authorProfile,
                tags = tags,
                structuredBody = structuredBody,
                photo = photo,
                topLevelComments = topLevelComments,
                canPersonalizeArticle = reader.readBoolean(fields[22]) ?: false,
                canToggleComments = reader.readBoolean(fields[23]) ?: false,
                isCommentsVisible = reader.readBoolean(fields[24]) ?: true,
                dislikesCount = reader.readInt(fields[25]) ?: 0,
                videoUrl = reader.readString(fields[26])
            )
        }
    }

    /**
     * Holds one element of structuredDescription: its concrete __typename plus the spread fragment
     * read from the same JSON object.
     */
    data class StructuredDescription(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // The fragment writes into the same writer, so its fields end up beside __typename in
            // one object rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, and then the same reader goes to Fragments, so both come
             * from one response object.
             */
            fun map(reader: ResponseReader): StructuredDescription {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return StructuredDescription(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Wraps the result of the ...StructuredDescriptionFragment spread from queryDocument.
         */
        data class Fragments(
            val structuredDescriptionFragment: StructuredDescriptionFragment
        ) {
            /**
             * writeFragment merges the fragment's own fields into the enclosing object's output.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(structuredDescriptionFragment.marshaller())
            }

            companion object Mapper {
                /**
                 * The fragment entry reuses __typename as its name and carries no type conditions
                 * (null).
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.
                    forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a missing fragment fatal, so every StructuredDescription holds
                    // a non-null StructuredDescriptionFragment.
                    val structuredDescriptionFragment = reader.readFragment(fields[0]) { reader ->
                        StructuredDescriptionFragment.map(reader)
                    }!!
                    return Fragments(
                        structuredDescriptionFragment = structuredDescriptionFragment
                    )
                }
            }
        }
    }

    /**
     * Holds the author object: its __typename plus the ...UserShortInfoFragment spread read from
     * the same object.
     */
    data class AuthorProfile(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // The user fragment's fields are merged into the writer beside __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then passes the same reader on to Fragments for the spread fields.
             */
            fun map(reader: ResponseReader): AuthorProfile {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return AuthorProfile(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val userShortInfoFragment: UserShortInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(userShortInfoFragment.marshaller())
            }

            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.
                    forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a missing UserShortInfoFragment throw rather than leave the
                    // wrapper empty.
                    val userShortInfoFragment = reader.readFragment(fields[0]) { reader ->
                        UserShortInfoFragment.map(reader)
                    }!!
                    return Fragments(
                        userShortInfoFragment = userShortInfoFragment
                    )
                }
            }
        }
    }

    /**
     * Holds one tag: its __typename plus the ...TagShortInfoFragment spread read from the same
     * object.
     */
    data class Tag(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Called once per list element by NewsBodyFragment.map, with a reader scoped to that
             * element.
             */
            fun map(reader: ResponseReader): Tag {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return Tag(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val tagShortInfoFragment: TagShortInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(tagShortInfoFragment.marshaller())
            }

            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.
                    forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a missing TagShortInfoFragment throw.
                    val tagShortInfoFragment = reader.readFragment(fields[0]) { reader ->
                        TagShortInfoFragment.map(reader)
                    }!!
                    return Fragments(
                        tagShortInfoFragment = tagShortInfoFragment
                    )
                }
            }
        }
    }

    /**
     * Holds one element of structuredBody: its __typename plus the ...StructuredBodyFragment
     * spread.
     */
    data class StructuredBody(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then the spread fragment, both from the same element reader.
             */
            fun map(reader: ResponseReader): StructuredBody {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return StructuredBody(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val structuredBodyFragment: StructuredBodyFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(structuredBodyFragment.marshaller())
            }

            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.
                    forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // Delegates to StructuredBodyFragment.read, and the !! makes a null result
                    // throw.
                    val structuredBodyFragment = reader.readFragment(fields[0]) { reader ->
                        StructuredBodyFragment.read(reader)
                    }!!
                    return Fragments(
                        structuredBodyFragment = structuredBodyFragment
                    )
                }
            }
        }
    }

    /**
     * Holds the photo object selected through the inline ... on Photo block. url is required;
     * width and height may be null.
     */
    data class Photo(
        val __typename: String,
        val url: String,
        val width: Int?,
        val height: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeString(fields[1], url)
            // A null width or height is written as null.
            writer.writeInt(fields[2], width)
            writer.writeInt(fields[3], height)
        }

        companion object Mapper {
            /**
             * Entry order here is the index contract for this class's marshaller and map, separate
             * from the outer fields array.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            /**
             * Scalars are read directly, with no Fragments wrapper. A missing url throws, while a
             * missing width or height stays null.
             */
            fun map(reader: ResponseReader): Photo {
                val __typename = reader.readString(fields[0])!!
                val url = reader.readString(fields[1])!!
                val width = reader.readInt(fields[2])
                val height = reader.readInt(fields[3])
                return Photo(
                    __typename = __typename,
                    url = url,
                    width = width,
                    height = height
                )
            }
        }


    }

    /**
     * Holds the object returned by topLevelComments(limit: 5, sort: BEST): its __typename plus the
     * ...TopLevelCommentsFragment spread.
     */
    data class TopLevelComments(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // The comments fragment's fields are merged into the same writer beside __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then hands the same reader to Fragments for the spread fields.
             */
            fun map(reader: ResponseReader): TopLevelComments {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return TopLevelComments(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val topLevelCommentsFragment: TopLevelCommentsFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(topLevelCommentsFragment.marshaller())
            }

            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.
                    forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a missing TopLevelCommentsFragment throw, so a present
                    // topLevelComments always carries its fragment.
                    val topLevelCommentsFragment = reader.readFragment(fields[0]) { reader ->
                        TopLevelCommentsFragment.map(reader)
                    }!!
                    return Fragments(
                        topLevelCommentsFragment = topLevelCommentsFragment
                    )
                }
            }
        }
    }
}
