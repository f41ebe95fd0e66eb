/*
 * Builds the GoogleSignIn GraphQL mutation from an auth token and a device id, and turns its reply
 * into nested data classes. The variables object supplies both the name-to-value map and the
 * InputFieldMarshaller that OperationRequestBodyComposer uses for the request body.
 * responseFieldMapper passes the reader to Data.map, which descends through GoogleSignin and
 * Session into User; each class reads its own FIELDS array in order. Each class also has a
 * marshaller that writes the same fields back out, so reading and writing share one set of field
 * definitions. Fields marked non-null are forced with !!, so a missing googleSignin, session,
 * token or __typename throws during mapping, while a missing user becomes null.
 */
package app.auth.facebook

import app.codec.UserAuthFragment
import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import type.CustomType

/** Exchanges a Google auth token and the device id for a session, as FacebookSignInMutation does. */
class GoogleSignInMutation(val authToken: String, val deviceId: String) :
    Mutation<GoogleSignInMutation.Data, GoogleSignInMutation.Data, Operation.Variables> {

    /**
     * Java serialization skips this field; the values it reports are read from authToken and
     * deviceId each time it is asked, not stored in it.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // These keys must match the $authToken and $deviceId names in QUERY_DOCUMENT and the
        // variableName entries in Data.FIELDS.
        override fun valueMap(): Map<String, Any?> = mapOf("authToken" to authToken, "deviceId" to deviceId)

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("authToken", authToken)
            // deviceId goes out as the CustomType.ID custom scalar, matching the ID! type of
            // $deviceId, so its encoding comes from the ScalarTypeAdapters given to
            // composeRequestBody.
            writer.writeCustom("deviceId", CustomType.ID, deviceId)
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper() = ResponseFieldMapper { Data.map(it) }

    /**
     * Data is returned as is, so the raw and the wrapped result types are the same class.
     */
    override fun wrapData(data: Data?) = data

    override fun name() = OPERATION_NAME

    override fun operationId() = "GoogleSignIn"

    /**
     * Depending on the two flags, the composer puts in the query text, the persisted-query
     * extension, or both, next to the marshalled variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val googleSignin: GoogleSignin) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], googleSignin.marshaller()) }

        companion object {
            /**
             * The arguments map ties googleSignin's authToken and deviceId arguments to the
             * operation variables of the same names; false marks the field non-null.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "googleSignin", "googleSignin", mapOf(
                        "authToken" to mapOf("kind" to "Variable", "variableName" to "authToken"),
                        "deviceId" to mapOf("kind" to "Variable", "variableName" to "deviceId")
                    ), false, null
                )
            )

            /**
             * A response without a googleSignin object makes readObject return null, and !! then
             * throws.
             */
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { GoogleSignin.map(it) }!!)
        }
    }

    data class GoogleSignin(val __typename: String, val session: Session) {
        /**
         * The writes follow the FIELDS order: __typename first, then session.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], session.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("session", "session", null, false, null)
            )

            /**
             * Both reads are required; a null from either one throws before a GoogleSignin is
             * built.
             */
            fun map(reader: ResponseReader) =
                GoogleSignin(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { Session.map(it) }!!)
        }
    }

    data class Session(val __typename: String, val token: String, val user: User?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], token)
            // When user is null, writeObject is called with a null marshaller.
            writer.writeObject(FIELDS[2], user?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forObject("user", "user", null, true, null)
            )

            /**
             * token and __typename are required, but user is optional: an absent user object
             * yields a Session with user = null.
             */
            fun map(reader: ResponseReader) = Session(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1])!!,
                reader.readObject(FIELDS[2]) { User.map(it) }
            )
        }
    }

    data class User(val __typename: String, val fragments: Fragments) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment's fields are written by UserAuthFragment's own marshaller, not through
            // FIELDS[1].
            writer.writeFragment(fragments.userAuthFragment.marshaller())
        }

        data class Fragments(val userAuthFragment: UserAuthFragment)

        companion object {
            /**
             * FIELDS[1] is a fragment entry that reuses the __typename name; through it,
             * readFragment decodes UserAuthFragment from the same user object.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun map(reader: ResponseReader) = User(
                reader.readString(FIELDS[0])!!,
                Fragments(reader.readFragment(FIELDS[1]) { UserAuthFragment.invoke(it) }!!)
            )
        }
    }

    companion object {
        /**
         * The text carries the UserAuthFragment, UserLocationFragment and CountryFragment
         * definitions it spreads, so the document stands on its own. Its selection set must stay
         * in step with the FIELDS arrays above.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation GoogleSignIn(\$authToken: String!, \$deviceId: ID!) {\n  googleSignin(authToken: \$authToken, deviceId: \$deviceId) {\n    __typename\n    session {\n      __typename\n      token\n      user {\n        __typename\n        ...UserAuthFragment\n      }\n    }\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}")

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GoogleSignIn"
        }
    }
}
