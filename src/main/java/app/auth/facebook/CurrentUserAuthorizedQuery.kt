/*
 * Defines the Apollo GraphQL query CurrentUserAuthorized, which takes no variables and asks for
 * the current user's typename plus the fields of UserAuthFragment. A response goes from
 * CurrentUserAuthorizedResponseMapper into CurrentUserAuthorizedData.read, then CurrentUser.read,
 * then Fragments.read, and all three read from one ResponseReader. The marshaller methods go back
 * through that chain in the same order to write the data out again. Requests are built by
 * composeRequestBody from QUERY_DOCUMENT, OPERATION_NAME and the empty variables.
 */
package app.auth.facebook

import app.apollo.Query
import app.codec.UserAuthFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class CurrentUserAuthorizedQuery :
    Query<CurrentUserAuthorizedQuery.CurrentUserAuthorizedData,
            CurrentUserAuthorizedQuery.CurrentUserAuthorizedData,
            Operation.Variables> {

    data class CurrentUserAuthorizedData(
        val currentUser: CurrentUser?
    ) : Operation.Data {

        companion object {
            /**
             * Both read and marshaller use this single descriptor at index 0. The fourth argument,
             * true, marks currentUser as optional, and the null arguments map means the field
             * takes no arguments.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "currentUser",
                    "currentUser",
                    null,
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): CurrentUserAuthorizedData {
                // currentUser is nullable, so a null result gives CurrentUserAuthorizedData(null).
                // marshaller() then writes null back through the safe call.
                val currentUser = reader.readObject(FIELDS[0]) { reader ->
                    CurrentUser.read(reader)
                }
                return CurrentUserAuthorizedData(currentUser)
            }
        }

        /**
         * Writes under the same descriptor that read uses, so writing data and reading it back
         * give the same shape.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], currentUser?.marshaller())
        }

        override fun toString(): String = "Data(currentUser=$currentUser)"
    }

    /**
     * Holds the typename read straight from the currentUser object, along with the fragment data
     * read from that same object.
     */
    data class CurrentUser(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val userAuthFragment: UserAuthFragment
        ) {

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun read(reader: ResponseReader): Fragments {
                    // The !! makes a null fragment result throw a NullPointerException instead of
                    // building an empty Fragments, so every Fragments holds a UserAuthFragment.
                    val userAuthFragment = reader.readFragment(FIELDS[0]) { reader ->
                        UserAuthFragment.invoke(reader)
                    }!!
                    return Fragments(userAuthFragment)
                }
            }

            /**
             * writeFragment puts the fragment's fields into the same object that holds __typename,
             * not into a nested one.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(userAuthFragment.marshaller())
            }

        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * reader.run lets readString be called on the reader and passes the reader itself, as
             * this, to Fragments.read. __typename is read first, and the !! throws when it is
             * missing, which matches its non-optional descriptor.
             */
            fun read(reader: ResponseReader): CurrentUser = reader.run {
                CurrentUser(
                    __typename = readString(CurrentUser.FIELDS[0])!!,
                    fragments = Fragments.read(this)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The typename is written before the fragment, in the same order that read takes.
                fragments.marshaller().marshal(writer)
            }
        }

    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "98b1bc262627c54bf44249cde9c7a27f895e664691eb6fa520b634705306d0db"

    /**
     * The data type and the wrapped type are the same class, so the parsed data is returned
     * unchanged, null included.
     */
    override fun wrapData(data: CurrentUserAuthorizedData?): CurrentUserAuthorizedData? = data

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Each call makes a new mapper. The mapper holds no state, so any instance does the same work.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CurrentUserAuthorizedData> = CurrentUserAuthorizedResponseMapper()

    class CurrentUserAuthorizedResponseMapper : ResponseFieldMapper<CurrentUserAuthorizedData> {
        override fun map(responseReader: ResponseReader): CurrentUserAuthorizedData = CurrentUserAuthorizedData.read(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Building the body is left to Apollo's composer, which gets this operation together with the
     * cache and refetch flags.
     */
    override fun composeRequestBody(cache: Boolean, refetch: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, cache, refetch, scalarTypeAdapters)
    }

    companion object {
        /**
         * trimMargin strips each line up to its '|' and minify then compacts the text, so the
         * indentation here does not change what is sent. The document also carries
         * UserAuthFragment and the UserLocationFragment and CountryFragment nested inside it,
         * because each fragment spread must be defined in the same request.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
    |query CurrentUserAuthorized {
    |  currentUser {
    |    __typename
    |    ... UserAuthFragment
    |  }
    |}
    |fragment UserAuthFragment on User {
    |  __typename
    |  id
    |  name
    |  nickname
    |  realname
    |  avatar {
    |    __typename
    |    main
    |  }
    |  roles {
    |    __typename
    |    ID
    |  }
    |  daysRegistered
    |  banned {
    |    __typename
    |    type
    |    value {
    |      __typename
    |      ... on TemporaryUserBan {
    |        until
    |      }
    |      ... on PermanentUserBan {
    |        type
    |      }
    |    }
    |  }
    |  bio
    |  rating {
    |    __typename
    |    rating
    |    position
    |  }
    |  location {
    |    __typename
    |    ... UserLocationFragment
    |  }
    |  createTime
    |  email
    |  commentsCount
    |  likesReceivedCount
    |  likesGivenCount
    |}
    |fragment UserLocationFragment on UserLocation {
    |  __typename
    |  country {
    |    __typename
    |    ... CountryFragment
    |  }
    |  city
    |}
    |fragment CountryFragment on statCountry {
    |  __typename
    |  name
    |  code
    |  iso2
    |  actual
    |  picture(productType: TRIBUNA, format: PNG) {
    |    __typename
    |    main
    |    metaInfo {
    |      __typename
    |      width
    |      height
    |      size
    |    }
    |  }
    |}
    """.trimMargin()
        )

        /**
         * This string must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String = "CurrentUserAuthorized"
        }
    }

}
