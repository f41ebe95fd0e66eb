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

/** A like on a news item is kept on the server and counts one up; taking it back counts one down. */
@RunWith(RobolectricTestRunner::class)
class ReactionTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun likeAndTakeItBack() {
        val server = startServer()
        val reactions = GlobalContext.get().get<ReactionUseCase>()

        val (liked, likedReaction, likedDelta) = reactions.react(ReactionAction.RATE, ObjectType.NEWS, "n1", ReactionType.LIKE, 1).blockingGet()
        assertEquals(listOf<Any>("n1", ReactionType.LIKE, ReactionType.LIKE, 1), listOf(liked.id(), liked.userReaction, likedReaction, likedDelta))

        val (removed, removedReaction, removedDelta) = reactions.react(ReactionAction.DELETE, ObjectType.NEWS, "n1", ReactionType.LIKE, 1).blockingGet()
        assertEquals(listOf<Any>(ReactionType.NONE, ReactionType.NONE, -1), listOf(removed.userReaction, removedReaction, removedDelta))
        server.shutdown()
    }
}
