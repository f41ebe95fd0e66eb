/*
 * Wraps TournamentSeasonMatchFragment.map as a function object that readFragment takes when
 * reading the spread fragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object TournamentSeasonMatchFragmentReader : (ResponseReader) -> TournamentSeasonMatchFragment {
    override fun invoke(reader: ResponseReader): TournamentSeasonMatchFragment {
        return TournamentSeasonMatchFragment.map(reader)
    }
}
