/*
 * Holds a tournament response object with its typename, tournament info and untyped match list,
 * and lists the matching required GraphQL response fields.
 */
package app.auth.facebook

import com.apollographql.apollo.api.ResponseField

data class Tournament(
	private val __typename: String,
	val tournament: TournamentInfo,
	private val matches: List<Any>,
) 
{
	companion object {
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forObject("tournament", "tournament", null, false, null),
			ResponseField.forList("matches", "matches", null, false, null)
		)
	}
}
