/*
 * Defines a GraphQL mutation that sends a profile input and a user ID to updateUserProfile and
 * reads the returned user through UserAuthFragment. Variables are exposed two ways: valueMap gives
 * the raw map, and VariablesMarshaller writes the wire form, with profile as a nested object and
 * userId as an ID scalar. The request body is built by Apollo's composer from the query text, the
 * operation ID and those variables. A response flows ResponseParser → Data.map →
 * UpdateUserProfile.map → Fragments.map → UserAuthFragment, with each level reading its own
 * FIELDS. The marshallers walk the same chain to write data back out.
 */
package app.auth.facebook

import type.CustomType
import app.codec.UserProfileInput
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
import okio.ByteString

data class UpdateUserMutation(
        val profile: UserProfileInput,
        val userId: String
) : Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables> {
    
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the $profile and $userId names declared in QUERY_DOCUMENT; a fresh map
        // is built on every call.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["profile"] = profile
            result["userId"] = userId
            return result
        }

        // The request body is written through VariablesMarshaller, not valueMap, so adding a
        // variable means changing both places together.
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller(this@UpdateUserMutation)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseParser()

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Apollo's composer uses autoPersist and withQueryDocument to decide whether the body carries
     * the operation ID, the query text, or both.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * This ID is tied to the text of QUERY_DOCUMENT, so editing the query without updating it
     * leaves the two out of step for persisted requests.
     */
    override fun operationId(): String {
        return "1674850fbe3fed4785f6d890ab3bccd60fcdf039b953b8792cdddcce7ab65496"
    }

    /**
     * The parsed and wrapped types are the same here, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Apollo calls this for each response; parsing starts at the root Data object.
     */
    class ResponseParser: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    data class Data(
            val updateUserProfile: UpdateUserProfile)
        : Operation.Data {
        /**
         * Writes the single root field back out by delegating to UpdateUserProfile's marshaller,
         * mirroring Data.map.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> 
                    writer.writeObject(FIELDS[0], updateUserProfile.marshaller())
            }
        }

        companion object{
            /**
             * The argument map binds updateUserProfile's profile and userId arguments to the
             * operation variables of the same names; false marks the field non-null, and null
             * means it has no conditions.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updateUserProfile", "updateUserProfile", mapOf<String, Any?>(
                "profile" to mapOf<String, Any?>(
                "kind" to "Variable", 
                "variableName" to "profile"), 
                "userId" to mapOf<String, Any?>(
                "kind" to "Variable", 
                "variableName" to "userId")), false, null))

            /**
             * readObject's result is forced with !!, so a response whose updateUserProfile is null
             * throws NullPointerException here instead of producing Data.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                reader.readObject<UpdateUserProfile>(FIELDS[0]) {
                    reader -> UpdateUserProfile.map(reader)
                }!!
                )
            }
        }
    }

    /**
     * The typename and the fragment data are read from the same JSON object, so the fragment's
     * fields are not nested under a key of their own.
     */
    data class UpdateUserProfile(
            val __typename: String,
            val fragments: Fragments)
         {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> 
                    writer.writeString(FIELDS[0], __typename)
                    // Fragment fields go into the same writer as __typename, so they come out as
                    // siblings in one object.
                    fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val userAuthFragment: UserAuthFragment)
             {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer -> 
                        val userAuthFragment = userAuthFragment
                        writer.writeFragment(userAuthFragment.marshaller())
                }
            }

            companion object{
                /**
                 * The fragment is read through the __typename field of the current object rather
                 * than through a named child field.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * If readFragment yields null, the !! throws, so every UpdateUserProfile that
                 * parses carries a UserAuthFragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                    reader.readFragment<UserAuthFragment>(FIELDS[0]) {
                        reader -> UserAuthFragment.invoke(reader)
                    }!!
                    )
                }
            }
        }

        companion object{
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename first, then hands the same reader to Fragments.map, which pulls the
             * fragment fields from that same object.
             */
            fun map(reader: ResponseReader): UpdateUserProfile {
                return UpdateUserProfile(
                reader.readString(FIELDS[0])!!, 
                Fragments.map(reader)
                )
            }
        }
    }

    /**
     * The property is named in backticks because object is a Kotlin keyword.
     */
    class VariablesMarshaller(val `object`: UpdateUserMutation): InputFieldMarshaller {
         override fun marshal(writer: InputFieldWriter) {
            // profile is written as a nested input object through its own marshaller.
            writer.writeObject("profile", `object`.profile.marshaller())
            // userId is written as the custom ID type, so the ScalarTypeAdapters given to
            // composeRequestBody decide its wire form.
            writer.writeCustom("userId", CustomType.ID, `object`.userId)
        }
    }

    companion object{
        /**
         * "UpdateUser" matches the operation name declared in the query text.
         */
        private val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "UpdateUser"
            }
        }
        
        /**
         * The query is minified once, when the companion object loads; \$ keeps Kotlin from
         * treating the variables as string templates. It defines every fragment it spreads,
         * directly or nested (UserAuthFragment, UserLocationFragment, CountryFragment), which the
         * server needs in order to resolve the spreads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateUser(\$profile: UserProfileInput!, \$userId: ID!) {\n" + 
                "  updateUserProfile(profile: \$profile, userId: \$userId) {\n" + 
                "    __typename\n" + 
                "    ...UserAuthFragment\n" + 
                "  }\n" + 
                "}\n" + 
                "fragment UserAuthFragment on User {\n" + 
                "  __typename\n" + 
                "  id\n" + 
                "  name\n" + 
                "  nickname\n" + 
                "  realname\n" + 
                "  avatar {\n" + 
                "    __typename\n" + 
                "    main\n" + 
                "  }\n" + 
                "  roles {\n" + 
                "    __typename\n" + 
                "    ID\n" + 
                "  }\n" + 
                "  daysRegistered\n" + 
                "  banned {\n" + 
                "    __typename\n" + 
                "    type\n" + 
                "    value {\n" + 
                "      __typename\n" + 
                "      ... on TemporaryUserBan {\n" + 
                "        until\n" + 
                "      }\n" + 
                "      ... on PermanentUserBan {\n" + 
                "        type\n" + 
                "      }\n" + 
                "    }\n" + 
                "  }\n" + 
                "  bio\n" + 
                "  rating {\n" + 
                "    __typename\n" + 
                "    rating\n" + 
                "    position\n" + 
                "  }\n" + 
                "  location {\n" + 
                "    __typename\n" + 
                "    ... UserLocationFragment\n" + 
                "  }\n" + 
                "  createTime\n" + 
                "  email\n" + 
                "  commentsCount\n" + 
                "  likesReceivedCount\n" + 
                "  likesGivenCount\n" + 
                "}\n" + 
                "fragment UserLocationFragment on UserLocation {\n" + 
                "  __typename\n" + 
                "  country {\n" + 
                "    __typename\n" + 
                "    ... CountryFragment\n" + 
                "  }\n" + 
                "  city\n" + 
                "}\n" + 
                "fragment CountryFragment on statCountry {\n" + 
                "  __typename\n" + 
                "  name\n" + 
                "  code\n" + 
                "  iso2\n" + 
                "  actual\n" + 
                "  picture(productType: TRIBUNA, format: PNG) {\n" + 
                "    __typename\n" + 
                "    main\n" + 
                "    metaInfo {\n" + 
                "      __typename\n" + 
                "      width\n" + 
                "      height\n" + 
                "      size\n" + 
                "    }\n" + 
                "  }\n" + 
                "}")
    }

}
