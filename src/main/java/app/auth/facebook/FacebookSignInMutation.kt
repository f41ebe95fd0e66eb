/*
 * Defines a GraphQL mutation that sends a Facebook auth token and a device id and reads back a
 * sign-in result: a new-user flag, a session token and an optional user profile. The mutation
 * object stores the two inputs and exposes them twice: as a plain variables map, and as a typed
 * marshaller that writes the device id as the ID scalar. Parsing runs top-down through the nested
 * types, from Data.map to FacebookSignin.map, then Session.map, User.map and Fragments.map. Each
 * step reads fields by index from its own RESPONSE_FIELDS array, and each marshaller writes the
 * same fields back in the same order. Every field except user is forced non-null with !!, so a
 * response missing any of them throws while mapping.
 */
package app.auth.facebook

import app.codec.UserAuthFragment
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
import okio.ByteString
import type.CustomType

/**
 * Immutable once built. Equality, hashing and toString all derive from the two constructor values,
 * so two instances with the same token and device id are interchangeable.
 */
class FacebookSignInMutation(
    authToken: String,
    deviceId: String
) : Mutation<FacebookSignInMutation.Data, FacebookSignInMutation.Data, Operation.Variables> {
    private val authToken: String = authToken

    private val deviceId: String = deviceId

    /**
     * Marked transient so Java serialization of the mutation skips this anonymous object, which
     * holds a reference to the enclosing instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. The keys must match the $authToken and $deviceId
        // variable names declared in QUERY_DOCUMENT, or the server sees the variables as missing.
        override fun valueMap(): Map<String, Any?> {
            val builder = mutableMapOf<String,Any?>()
            builder["authToken"] = authToken
            builder["deviceId"] = deviceId
            return builder
        }

        // Typed counterpart of valueMap. authToken goes out as a plain String and deviceId through
        // CustomType.ID, matching the String! and ID! declarations in the document.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("authToken", this@FacebookSignInMutation.authToken)
                    writer.writeCustom("deviceId", CustomType.ID, this@FacebookSignInMutation.deviceId)
                }

            }
        }

    }

    /**
     * Entry point for response parsing. It hands the reader for the top-level data object to
     * Data.map, which descends through the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    /**
     * Returns the document text minified once in the companion object, so every instance shares
     * the same string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Delegates body building to Apollo's composer. The autoPersist and withQueryDocument flags
     * decide whether the document text from queryDocument is included alongside operationId and
     * variables.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    fun getAuthToken(): String {
        return authToken
    }

    fun getDeviceId(): String {
        return deviceId
    }

    /**
     * Constant for every instance whatever the inputs: it identifies the operation text, not a
     * particular call.
     */
    override fun operationId(): String {
        return "8743b01bb9d0845abacb1cfb911dfc25257735cc7dbbadd60b73dc26dcaf14a8"
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity shortcut first, then a field-by-field comparison of both inputs. Any other type,
     * including null, is unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }

        if (o is FacebookSignInMutation) {
            return authToken == o.authToken && deviceId == o.deviceId
        } else {
            return false
        }

    }

    /**
     * Standard 31-multiplier combination kept consistent with equals. For example, if the token
     * hashes to 2 and the device id to 5, the result is 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        var h = authToken.hashCode()
        h = h * 31 + deviceId.hashCode()
        return h
    }

    /**
     * Both the raw and the wrapped data types are Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Prints both inputs verbatim, so the auth token appears wherever this string is logged.
     */
    override fun toString(): String {
        return "FacebookSignInMutation(authToken=" + authToken + ", deviceId=" + deviceId + ")"
    }

    /**
     * Root of the response tree, holding the single facebookSignin object.
     */
    class Data(
        facebookSignin: FacebookSignin
    ) : Operation.Data {
        private val facebookSignin: FacebookSignin = facebookSignin

        fun getFacebookSignin(): FacebookSignin {
            return facebookSignin
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the one root field, delegating the nested object's fields to
                    // FacebookSignin's marshaller.
                    writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.facebookSignin.marshaller())
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o is Data) {
                return facebookSignin == o.facebookSignin
            } else {
                return false
            }

        }

        override fun hashCode(): Int {
            return facebookSignin.hashCode()
        }

        override fun toString(): String {
            return "Data(facebookSignin=" + this.facebookSignin + ")"
        }

        companion object {
            /**
             * Declares facebookSignin as a non-null object field. Its argument map mirrors the
             * document: each argument is of kind Variable and is resolved from the variable of the
             * same name.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.Companion.forObject("facebookSignin", "facebookSignin", mapOf(Pair("authToken", mapOf(Pair("kind", "Variable"), Pair("variableName", "authToken"))), Pair("deviceId", mapOf(Pair("kind", "Variable"), Pair("variableName", "deviceId")))), false, null),)

            fun map(responseReader: ResponseReader): Data {
                // The !! means a null or absent facebookSignin object throws a
                // NullPointerException here instead of producing a Data.
                return Data(responseReader.readObject<FacebookSignin>(Data.RESPONSE_FIELDS[0]) { reader -> FacebookSignin.map(reader) }!!)
            }
        }
    }

    /**
     * Sign-in payload: the server-reported type name, whether the account was just created, and
     * the session.
     */
    class FacebookSignin(
        __typename: String,
        newUser: Boolean,
        session: Session
    ) {
        private val __typename: String = __typename

        private val newUser: Boolean = newUser

        private val session: Session = session

        fun get__typename(): String {
            return __typename
        }

        fun getNewUser(): Boolean {
            return newUser
        }

        fun getSession(): Session {
            return session
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes in RESPONSE_FIELDS index order 0, 1 and 2, the same order map reads
                    // them.
                    writer.writeString(FacebookSignin.RESPONSE_FIELDS[0], this@FacebookSignin.__typename)
                    writer.writeBoolean(FacebookSignin.RESPONSE_FIELDS[1], this@FacebookSignin.newUser)
                    writer.writeObject(FacebookSignin.RESPONSE_FIELDS[2], this@FacebookSignin.session.marshaller())
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o is FacebookSignin) {
                return __typename == o.__typename && newUser == o.newUser && session == o.session
            } else {
                return false
            }

        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            // The Boolean contributes 1 for true and 0 for false before the session hash is folded
            // in.
            h = h * 31 + (if (newUser) 1 else 0)
            h = h * 31 + session.hashCode()
            return h
        }

        override fun toString(): String {
            return "FacebookSignin(__typename=" + this.__typename + ", newUser=" + this.newUser + ", session=" + this.session + ")"
        }

        companion object {
            /**
             * All three fields are declared non-optional, which the !! reads in map rely on.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.Companion.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.Companion.forBoolean("newUser", "newUser", null, false, null), ResponseField.Companion.forObject(
                "session",
                "session",
                null,
                false,
                null
            ))

            /**
             * Reads type name, flag and session in field order. Any of them coming back null fails
             * with a NullPointerException.
             */
            fun map(responseReader: ResponseReader): FacebookSignin {
                return FacebookSignin(
                    responseReader.readString(FacebookSignin.RESPONSE_FIELDS[0])!!,
                    responseReader.readBoolean(FacebookSignin.RESPONSE_FIELDS[1])!!,
                    responseReader.readObject<Session>(FacebookSignin.RESPONSE_FIELDS[2]) { reader -> Session.map(reader) }!!
                )
            }
        }
    }

    /**
     * Session payload, holding the token string and a user that may be absent.
     */
    class Session(
        __typename: String,
        token: String,
        user: User?
    ) {
        private val __typename: String = __typename

        private val token: String = token

        private val user: User? = user

        fun get__typename(): String {
            return __typename
        }

        fun getToken(): String {
            return token
        }

        fun getUser(): User? {
            return user
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Session.RESPONSE_FIELDS[0], this@Session.__typename)
                    writer.writeString(Session.RESPONSE_FIELDS[1], this@Session.token)
                    // A null user is written as a null object rather than skipped, so the field
                    // stays present in the written output.
                    writer.writeObject(Session.RESPONSE_FIELDS[2], if (this@Session.user != null) this@Session.user.marshaller() else null)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o is Session) {
                return __typename == o.__typename && token == o.token && user == o.user
            } else {
                return false
            }

        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h = h * 31 + token.hashCode()
            // An absent user contributes 0. So a session whose type name and token hash to 1 and 2
            // hashes to (1*31+2)*31+0 = 1023.
            h = h * 31 + if (user == null) 0 else user.hashCode()
            return h
        }

        override fun toString(): String {
            return "Session(__typename=" + this.__typename + ", token=" + this.token + ", user=" + this.user + ")"
        }

        companion object {
            /**
             * The user field is the only one marked optional in the whole response tree, matching
             * the nullable User? property.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.Companion.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.Companion.forString("token", "token", null, false, null), ResponseField.Companion.forObject(
                "user",
                "user",
                null,
                true,
                null
            ))

            fun map(responseReader: ResponseReader): Session {
                // Unlike the other two reads, the user read has no !!, so a null user yields a
                // Session with user == null instead of throwing.
                return Session(
                    responseReader.readString(Session.RESPONSE_FIELDS[0])!!,
                    responseReader.readString(Session.RESPONSE_FIELDS[1])!!,
                    responseReader.readObject<User>(Session.RESPONSE_FIELDS[2]) { reader -> User.map(reader) }
                )
            }
        }
    }

    /**
     * User wrapper holding the type name plus the fields selected by the UserAuthFragment spread.
     */
    class User(
        __typename: String,
        fragments: Fragments
    ) {
        private val __typename: String = __typename

        private val fragments: Fragments = fragments

        fun get__typename(): String {
            return __typename
        }

        fun getFragments(): Fragments {
            return fragments
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(User.RESPONSE_FIELDS[0], this@User.__typename)
                    // Fragment fields go into the same writer as the user's own fields, not into a
                    // nested object, because the document spreads the fragment directly inside the
                    // user selection.
                    this@User.fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o is User) {
                return __typename == o.__typename && fragments == o.fragments
            } else {
                return false
            }

        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h = h * 31 + fragments.hashCode()
            return h
        }

        override fun toString(): String {
            return "User(__typename=" + this.__typename + ", fragments=" + this.fragments + ")"
        }

        /**
         * Holds the parsed UserAuthFragment for a user, so fragment data can be reached without
         * re-reading the response.
         */
        class Fragments(
            userAuthFragment: UserAuthFragment
        ) {
            private val userAuthFragment: UserAuthFragment = userAuthFragment

            fun getUserAuthFragment(): UserAuthFragment {
                return userAuthFragment
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(this@Fragments.userAuthFragment.marshaller())
                    }
                }
            }

            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }

                if (o is Fragments) {
                    return userAuthFragment == o.userAuthFragment
                } else {
                    return false
                }

            }

            override fun hashCode(): Int {
                return userAuthFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(userAuthFragment=" + userAuthFragment + ")"
            }

            companion object {
                /**
                 * A single fragment field keyed on __typename with no conditions, so the fragment
                 * is read for every user object.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.Companion.forFragment(
                    "__typename",
                    "__typename",
                    null
                ))

                /**
                 * Builds the UserAuthFragment through its companion invoke from the same reader. A
                 * null result throws because of !!.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    return Fragments(
                        responseReader.readFragment<UserAuthFragment>(
                            RESPONSE_FIELDS[0], UserAuthFragment.Companion::invoke)!!
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.Companion.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.Companion.forString("__typename", "__typename", null, false, null))

            /**
             * Reads the type name first, then passes the same reader to Fragments.map, because the
             * fragment's fields live at the same level as __typename.
             */
            fun map(responseReader: ResponseReader): User {
                return User(
                    responseReader.readString(User.RESPONSE_FIELDS[0])!!,
                    User.Fragments.map(responseReader)
                )
            }
        }
    }

    companion object {
        /**
         * The document includes the full text of UserAuthFragment and the UserLocationFragment and
         * CountryFragment it pulls in, because the server needs every referenced fragment defined.
         * The selections here must stay in step with what the map functions read.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation FacebookSignIn(\$authToken: String!, \$deviceId: ID!) {\n  facebookSignin(authToken: \$authToken, deviceId: \$deviceId) {\n    __typename\n    newUser\n    session {\n      __typename\n      token\n      user {\n        __typename\n        ...UserAuthFragment\n      }\n    }\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}")

        /**
         * The name returned here matches the FacebookSignIn operation declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FacebookSignIn"
            }
        }
    }
}
