/*
 * Reads a PlayerStatTeamMatchFragment through the fragment's map function with a non-null result,
 * unlike the nullable NestedObjectReaderA.
 */
package app.auth.facebook

import app.codec.PlayerStatTeamMatchFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderGA: Function1<ResponseReader, PlayerStatTeamMatchFragment> {
    override fun invoke(reader: ResponseReader): PlayerStatTeamMatchFragment {
        return PlayerStatTeamMatchFragment.map(reader)
    }
}
