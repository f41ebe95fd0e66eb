/*
 * Describes a GraphQL sign-in mutation that sends an ID token and a sign-in type and gets back a
 * session. It also maps the response into a tree of immutable value types. The client builds the
 * request from variables(), queryDocument(), operationId() and composeRequestBody(). It then
 * parses the reply through responseFieldMapper(): DataMapper calls Data.fromReader, which reads
 * firebaseSignin, then session, then the optional user and its UserAuthFragment, in that nesting
 * order. Each nested type's marshaller() writes its fields back with the same RESPONSE_FIELDS
 * entries, so the write order matches the read order. Equality and hashing compare values down the
 * whole tree.
 */
package app.auth.facebook

import app.codec.UserAuthFragment
import app.type.FirebaseSigninType
import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException
import okio.ByteString

/**
 * The two constructor values are the only inputs to the request. Two instances with the same token
 * and type compare equal and hash the same.
 */
class FirebaseSignInMutation(val iDToken: String, val signInType: FirebaseSigninType) :
    Mutation<FirebaseSignInMutation.Data, FirebaseSignInMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so iDToken always comes before signInType. The
            // map holds signInType as the enum object, not its raw string.
            val valueMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            valueMap.put("iDToken", iDToken)
            valueMap.put("signInType", signInType)
            return valueMap
        }

        // This is what actually goes into the request JSON. Unlike valueMap, it sends signInType
        // as its rawValue() string, which the server matches against the FirebaseSigninType enum
        // in the query.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("iDToken", iDToken)
                    writer.writeString("signInType", signInType.rawValue())
                }
            }
        }
    }

    /**
     * Returns the shared companion constant, so every instance reports the same name.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Constant identifier for this operation. The library request composer can send it in place
     * of, or next to, QUERY_DOCUMENT when persisted queries are used. Treat it as paired with the
     * current query text.
     */
    override fun operationId(): String {
        return "d9c0f513d97837144f104c33a3c1ef99e08637dac895dafbfb5e152f7ad10b64"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same cached object on every call, not a fresh one.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * No wrapping is done: the parsed Data is handed back unchanged. That is why Data fills both
     * of the first two type parameters.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Creates a new mapper on each call. The mapper holds no state, so every call parses the same
     * way.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates to the library. autoPersistQueries and withQueryDocument decide whether the
        // body carries the operation id, the full QUERY_DOCUMENT, or both, together with the
        // marshalled variables.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is FirebaseSignInMutation) {
            return false
        }
        // Checks the token first, then the enum. An instance never equals a different class, even
        // one with the same fields.
        if (iDToken != o.iDToken) {
            return false
        }
        return signInType == o.signInType
    }

    override fun hashCode(): Int {
        // For token hash t and type hash s the result is t*31 + s, which stays consistent with
        // equals over the same two fields.
        return iDToken.hashCode() * 31 + signInType.hashCode()
    }

    override fun toString(): String {
        return "FirebaseSignInMutation(iDToken=" + iDToken + ", signInType=" + signInType + ")"
    }

    /**
     * Root of the response. firebaseSignin is non-null, so parsing fails instead of building a
     * Data with no result.
     */
    class Data : Operation.Data {
        val firebaseSignin: FirebaseSignin

        constructor(firebaseSignin: FirebaseSignin) {
            this.firebaseSignin = firebaseSignin
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Nests firebaseSignin's own marshaller under the single root field, mirroring
                    // the read in fromReader.
                    writer.writeObject(RESPONSE_FIELDS[0], firebaseSignin.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(firebaseSignin=" + firebaseSignin + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Data) {
                return false
            }
            return firebaseSignin == o.firebaseSignin
        }

        override fun hashCode(): Int {
            return firebaseSignin.hashCode()
        }

        companion object {
            /**
             * The argument map binds the server arguments idToken and signinType to the variables
             * iDToken and signInType, whose names differ in case. The false flag marks the field
             * as required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "firebaseSignin", "firebaseSignin",
                    mapOf(
                        "idToken" to mapOf("kind" to "Variable", "variableName" to "iDToken"),
                        "signinType" to mapOf("kind" to "Variable", "variableName" to "signInType")
                    ), false, null
                )
            )

            /**
             * Reads the root object through FirebaseSignin.fromReader. The !! throws
             * NullPointerException when the field is missing or null, so callers never get a
             * partial Data.
             */
            fun fromReader(reader: ResponseReader): Data {
                val firebaseSignin = reader.readObject<FirebaseSignin>(RESPONSE_FIELDS[0]) { reader ->
                    FirebaseSignin.fromReader(reader)
                }!!
                return Data(firebaseSignin)
            }
        }
    }

    /**
     * Sign-in result: whether the account is new, the session, and the server's __typename.
     */
    class FirebaseSignin constructor(
        val __typename: String,
        val newUser: Boolean,
        val session: Session
    ) {
        /**
         * Writes by index 0, 1, 2 into the same RESPONSE_FIELDS that fromReader reads. Reordering
         * that array changes both the read and the write.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@FirebaseSignin.__typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], newUser)
                    writer.writeObject(RESPONSE_FIELDS[2], session.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "FirebaseSignin(__typename=" + __typename + ", newUser=" + newUser + ", session=" + session + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is FirebaseSignin) {
                return false
            }
            if (__typename != o.__typename) {
                return false
            }
            if (newUser != o.newUser) {
                return false
            }
            return session == o.session
        }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            // The Boolean counts as 1 or 0. For example, with typename hash t and newUser true, h
            // = (t*31 + 1)*31 + sessionHash.
            h = h * 31 + (if (newUser) 1 else 0)
            h = h * 31 + session.hashCode()
            return h
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                ),
                ResponseField.forBoolean("newUser", "newUser", null, false, null),
                ResponseField.forObject(
                    "session", "session", null, false,
                    null
                )
            )

            /**
             * All three fields are required. Each !! turns a missing value into
             * NullPointerException instead of a half-filled object.
             */
            fun fromReader(reader: ResponseReader): FirebaseSignin {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val newUser = reader.readBoolean(RESPONSE_FIELDS[1])!!
                val session = reader.readObject<Session>(RESPONSE_FIELDS[2]) { reader ->
                    Session.fromReader(reader)
                }!!
                return FirebaseSignin(__typename, newUser, session)
            }
        }
    }

    /**
     * Holds the session token and the optional user. user is the only nullable property among the
     * response types in this file.
     */
    class Session constructor(
        val __typename: String,
        val token: String,
        val user: User?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Session.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], token)
                    // A null user is written as a null object entry rather than being left out.
                    writer.writeObject(RESPONSE_FIELDS[2], if (user == null) null else user.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "Session(__typename=" + __typename + ", token=" + token + ", user=" + user + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Session) {
                return false
            }
            if (__typename != o.__typename) {
                return false
            }
            if (token != o.token) {
                return false
            }
            return user == o.user
        }

        override fun hashCode(): Int {
            // Uses the same 31-multiplier chain as the other types. A null user adds 0, so with
            // typename hash t and token hash k the result is (t*31 + k)*31.
            val h: Int = (__typename.hashCode() * 31 + token.hashCode()) * 31
            return h + (if (user == null) 0 else user.hashCode())
        }

        companion object {
            /**
             * The true flag on user marks it optional, matching the nullable property. __typename
             * and token are required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                ),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forObject("user", "user", null, true, null)
            )

            fun fromReader(reader: ResponseReader): Session {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val token = reader.readString(RESPONSE_FIELDS[1])!!
                // There is no !! here, so a null or absent user produces a Session whose user is
                // null.
                val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
                    User.fromReader(reader)
                }
                return Session(__typename, token, user)
            }
        }
    }

    /**
     * Keeps __typename separate from the fragment data. All other user fields live in
     * fragments.userAuthFragment.
     */
    class User constructor(val __typename: String, fragments: Fragments) {
        val fragments: Fragments

        init {
            this.fragments = fragments
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
                    // The fragment's fields go straight into this writer, not under a nested key,
                    // which matches how the query spreads ...UserAuthFragment inside user.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun toString(): String {
            return "User(__typename=" + __typename + ", fragments=" + fragments + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is User) {
                return false
            }
            if (__typename != o.__typename) {
                return false
            }
            // Fragments compares by its UserAuthFragment, so two users are equal only if their
            // fragment data are equal too.
            return fragments == o.fragments
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        /**
         * Holds the data selected by the ...UserAuthFragment spread in QUERY_DOCUMENT.
         */
        class Fragments constructor(userAuthFragment: UserAuthFragment) {
            val userAuthFragment: UserAuthFragment

            init {
                this.userAuthFragment = userAuthFragment
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(userAuthFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(userAuthFragment=" + userAuthFragment + ")"
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) {
                    return true
                }
                // Checks against User.Fragments explicitly, so only another Fragments instance can
                // be equal.
                if (o !is User.Fragments) {
                    return false
                }
                return userAuthFragment == o.userAuthFragment
            }

            override fun hashCode(): Int {
                return userAuthFragment.hashCode()
            }

            companion object {
                /**
                 * There is a single fragment entry keyed on __typename. readFragment hands the
                 * same User-level reader to the callback, so the fragment fields are read from the
                 * user object itself.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromReader(reader: ResponseReader): Fragments {
                    // The !! makes a user without fragment data fail with NullPointerException
                    // instead of yielding empty fragments.
                    val userAuthFragment = reader.readFragment<UserAuthFragment>(RESPONSE_FIELDS[0]) { reader ->
                        UserAuthFragment.invoke(reader)
                    }!!
                    return Fragments(userAuthFragment)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                )
            )

            /**
             * Reads __typename through entry 0. It then passes the same reader to
             * Fragments.fromReader, which reads the fragment fields from this same user object.
             */
            fun fromReader(reader: ResponseReader): User {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.fromReader(reader)
                return User(__typename, fragments)
            }
        }
    }

    /**
     * The client uses this entry point to turn response data into Data. It only forwards to
     * Data.fromReader.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromReader(responseReader)
        }
    }

    companion object {
        /**
         * Returns FirebaseSignIn, the same name as the mutation in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FirebaseSignIn"
            }
        }
        /**
         * Full query text, minified once when the companion initializes. It has to include
         * UserAuthFragment and the fragments it spreads, UserLocationFragment and CountryFragment,
         * because GraphQL requires every spread fragment to be defined in the document. The \$
         * escapes stop Kotlin from reading the variables as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation FirebaseSignIn(\$iDToken: String!, \$signInType: FirebaseSigninType!) {\n"
                + "  firebaseSignin(idToken: \$iDToken, signinType: \$signInType) {\n"
                + "    __typename\n"
                + "    newUser\n"
                + "    session {\n"
                + "      __typename\n"
                + "      token\n"
                + "      user {\n"
                + "        __typename\n"
                + "        ...UserAuthFragment\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment UserAuthFragment on User {\n"
                + "  __typename\n"
                + "  id\n"
                + "  name\n"
                + "  nickname\n"
                + "  realname\n"
                + "  avatar {\n"
                + "    __typename\n"
                + "    main\n"
                + "  }\n"
                + "  roles {\n"
                + "    __typename\n"
                + "    ID\n"
                + "  }\n"
                + "  daysRegistered\n"
                + "  banned {\n"
                + "    __typename\n"
                + "    type\n"
                + "    value {\n"
                + "      __typename\n"
                + "      ... on TemporaryUserBan {\n"
                + "        until\n"
                + "      }\n"
                + "      ... on PermanentUserBan {\n"
                + "        type\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "  bio\n"
                + "  rating {\n"
                + "    __typename\n"
                + "    rating\n"
                + "    position\n"
                + "  }\n"
                + "  location {\n"
                + "    __typename\n"
                + "    ... UserLocationFragment\n"
                + "  }\n"
                + "  createTime\n"
                + "  email\n"
                + "  commentsCount\n"
                + "  likesReceivedCount\n"
                + "  likesGivenCount\n"
                + "}\n"
                + "fragment UserLocationFragment on UserLocation {\n"
                + "  __typename\n"
                + "  country {\n"
                + "    __typename\n"
                + "    ... CountryFragment\n"
                + "  }\n"
                + "  city\n"
                + "}\n"
                + "fragment CountryFragment on statCountry {\n"
                + "  __typename\n"
                + "  name\n"
                + "  code\n"
                + "  iso2\n"
                + "  actual\n"
                + "  picture(productType: TRIBUNA, format: PNG) {\n"
                + "    __typename\n"
                + "    main\n"
                + "    metaInfo {\n"
                + "      __typename\n"
                + "      width\n"
                + "      height\n"
                + "      size\n"
                + "    }\n"
                + "  }\n"
                + "}"
        )
    }
}
