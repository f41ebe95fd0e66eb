package app.auth.facebook

import app.codec.UserAuthFragment
import g2.p_2
import g2.q_2
import g2.s_2
import g2.u_2
import i2.h_2
import i2.k_2
import i2.m_2
import i2.n_2
import i2.o_2
import vs.e_2

/**
 * Takes no arguments because the query declares no variables. Every instance sends the same
 * request.
 */
class CurrentUserAuthorizedQuery :
    q_2<CurrentUserAuthorizedQuery.CurrentUserAuthorizedData,
            CurrentUserAuthorizedQuery.CurrentUserAuthorizedData,
            g2.o_2.c_2> {

    data class CurrentUserAuthorizedData(
        val currentUser: CurrentUser?
    ) : g2.o_2.b_2 {

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.h(
                    "currentUser",
                    "currentUser",
                    null,
                    true,
                    null
                )
            )

            fun read(reader: o_2): CurrentUserAuthorizedData {
                // currentUser is nullable, so a null result gives CurrentUserAuthorizedData(null).
                // a() then writes null back through the safe call.
                val currentUser = reader.f(FIELDS[0]) { reader ->
                    CurrentUser.read(reader)
                }
                return CurrentUserAuthorizedData(currentUser)
            }
        }

        override fun a(): n_2 = n_2 { writer ->
            writer.i(FIELDS[0], currentUser?.marshaller())
        }

        override fun toString(): String = "Data(currentUser=$currentUser)"
    }

    data class CurrentUser(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val userAuthFragment: UserAuthFragment
        ) {

            companion object {
                private val FIELDS = arrayOf(
                    s_2.g.e(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun read(reader: o_2): Fragments {
                    // The !! throws NullPointerException if the fragment read gives null, which
                    // fails the whole response.
                    val userAuthFragment = reader.e(FIELDS[0]) { reader ->
                        UserAuthFragment.invoke(reader.real)
                    }!!
                    return Fragments(userAuthFragment)
                }
            }

            fun marshaller(): n_2 = n_2 { writer ->
                writer.d(userAuthFragment.marshaller())
            }

        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                s_2.g.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Inside run, this is the reader, so Fragments.read parses the same object that
             * __typename came from. The !! fails on a null __typename.
             */
            fun read(reader: o_2): CurrentUser = reader.run {
                CurrentUser(
                    __typename = j(CurrentUser.FIELDS[0])!!,
                    fragments = Fragments.read(this)
                )
            }
        }

        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.f(FIELDS[0], __typename)
                // The fragment's fields are written after __typename into the same writer, in the
                // same order as read.
                fragments.marshaller().a(writer)
            }
        }

    }

    override fun name(): p_2 = OPERATION_NAME

    override fun e(): String = "98b1bc262627c54bf44249cde9c7a27f895e664691eb6fa520b634705306d0db"

    /**
     * Data passes through unchanged, because the raw and wrapped data types are both
     * CurrentUserAuthorizedData.
     */
    override fun d(data: CurrentUserAuthorizedData): CurrentUserAuthorizedData = data

    /**
     * QUERY_DOCUMENT declares no variables, so no per-instance variables object is built, unlike
     * queries that take an id.
     */
    override fun f(): g2.o_2.c_2 = g2.o_2.b_5

    override fun a(): m_2<CurrentUserAuthorizedData> = CurrentUserAuthorizedResponseMapper()

    class CurrentUserAuthorizedResponseMapper : m_2<CurrentUserAuthorizedData> {
        override fun a(responseReader: o_2): CurrentUserAuthorizedData = CurrentUserAuthorizedData.read(responseReader)
    }

    override fun b(): String = QUERY_DOCUMENT

    override fun c(cache: Boolean, refetch: Boolean, scalarTypeAdapters: u_2): e_2 {
        return h_2.a(this, cache, refetch, scalarTypeAdapters)
    }

    companion object {
        /**
         * The picture arguments TRIBUNA and PNG are fixed in the text, not variables, so changing
         * them means editing this document. The two inline spreads under banned.value select until
         * or type depending on the concrete ban type.
         */
        private val QUERY_DOCUMENT = k_2.a(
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
         * Must equal the operation name CurrentUserAuthorized declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: p_2 = object : p_2 {

            override fun name(): String = "CurrentUserAuthorized"
        }
    }

}
