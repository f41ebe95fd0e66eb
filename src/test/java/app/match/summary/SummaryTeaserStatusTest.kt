/*
 * Checks that an adapter-delegates manager built from the four summary teaser delegates gives each
 * match status group its own view type, and that a status no delegate claims gets none.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import match.Season
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import status.MatchStatus

/** The summary's teaser row is picked by the match status: future, live, result, cancelled/postponed. */
class SummaryTeaserStatusTest {

    /**
     * AdapterDelegatesManager numbers view types in registration order, so these calls fix the
     * expected types: 0 for MatchBigTeaserAdapter, 1 live, 2 result, 3 cancelled; reordering them
     * changes the list asserted below.
     */
    private val manager = AdapterDelegatesManager<List<Any>>()
        .addDelegate(MatchBigTeaserAdapter({}, {}, { _, _ -> }))
        .addDelegate(LiveMatchBigTeaserDelegate {})
        .addDelegate(ResultTeaserDelegate {})
        .addDelegate(CancelledTeaserDelegate {})

    private fun teaser(status: MatchStatus) =
        MatchSummaryTeaserModel("m1", status, "10", Season(Season.Tournament("Ligue 1")), 0, null, null)

    @Test
    fun eachStatusGetsItsTeaserAndAnUnknownStatusNone() {
        val statuses = listOf(MatchStatus.NOT_STARTED, MatchStatus.NEXT, MatchStatus.LIVE, MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.POSTPONED)
        val items = statuses.map(::teaser)
        // NOT_STARTED and NEXT share type 0, and CANCELLED and POSTPONED share type 3.
        assertEquals(listOf(0, 0, 1, 2, 3, 3), items.indices.map { manager.getItemViewType(items, it) })
        // When no registered delegate accepts the item, getItemViewType throws instead of
        // returning a type.
        assertThrows(Exception::class.java) { manager.getItemViewType(listOf(teaser(MatchStatus.UNKNOWN)), 0) }
    }
}
