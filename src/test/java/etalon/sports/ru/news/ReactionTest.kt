package etalon.sports.ru.news

import action.ReactionAction
import enums.ReactionType
import etalon.sports.ru.startServer
import etalon.tribuna.com.enums.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import reaction.ReactionUseCase

/** A like on a news item adds to its count on the server; taking it back removes it again. */
@RunWith(RobolectricTestRunner::class)
class ReactionTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun likeAndTakeItBack() {
        val server = startServer()
        val reactions = GlobalContext.get().get<ReactionUseCase>()

        val (liked, likedReaction, likedDelta) = reactions.react(ReactionAction.RATE, ObjectType.NEWS, "n1", ReactionType.LIKE, 1).blockingGet()
        assertEquals(Triple("n1", 6, ReactionType.LIKE), Triple(liked.id(), liked.count, likedReaction))
        assertEquals(1, likedDelta)

        val (removed, removedReaction, removedDelta) = reactions.react(ReactionAction.DELETE, ObjectType.NEWS, "n1", ReactionType.LIKE, 1).blockingGet()
        assertEquals(Triple(5, ReactionType.NONE, -1), Triple(removed.count, removedReaction, removedDelta))
        server.shutdown()
    }
}
