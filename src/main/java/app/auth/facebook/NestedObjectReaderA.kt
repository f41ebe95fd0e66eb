/*
 * Reads a PlayerStatTeamMatchFragment through the fragment's map function with a nullable result,
 * where ObjectReaderGA returns the same fragment as non-null.
 */
package app.auth.facebook

import app.codec.PlayerStatTeamMatchFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedObjectReaderA: Function1<ResponseReader, PlayerStatTeamMatchFragment?> {
    override fun invoke(reader: ResponseReader): PlayerStatTeamMatchFragment? {
        return PlayerStatTeamMatchFragment.map(reader)
    }
}
