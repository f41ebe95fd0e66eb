/*
 * Holds a GraphQL response object made of its __typename and a list of tournaments, and compares
 * and hashes by both values, so two instances with equal content count as equal. The companion
 * keeps the Apollo field descriptors for these two fields.
 */
package app.auth.facebook

import com.apollographql.apollo.api.ResponseField

class TopTournamentsMatchesByDate(
    private val typename: String,
    val tournaments: List<Tournament>,
) {

    /**
     * Checks identity first, then typename, then tournaments; list equality relies on each
     * Tournament's own equals.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is TopTournamentsMatchesByDate) {
            return false
        }
        val that = o
        return if (typename != that.typename) {
            false
        } else {
            tournaments == that.tournaments
        }
    }

    override fun hashCode(): Int {
        // Example: a typename hash of 10 and a tournaments hash of 3 give 10 * 31 + 3 = 313.
        return typename.hashCode() * 31 + tournaments.hashCode()
    }

    override fun toString(): String {
        return ("TopTournamentsMatchesByDate("
                + "__typename=" + typename + ", "
                + "tournaments=" + tournaments
                + ")")
    }

    companion object {
        /**
         * "tournaments" is requested with the argument expand=FIRST5. It is a required list, kept
         * at index 1 after __typename.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename", null, false, null
            ),
            ResponseField.forList(
                "tournaments", "tournaments", mapOf("expand" to "FIRST5"), false, null
            )
        )
    }
}
