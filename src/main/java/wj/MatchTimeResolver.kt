package wj

import java.util.concurrent.TimeUnit

/** Whether a match is near enough in time to follow its live events. */
object MatchTimeResolver {
    /** A match is followed from an hour before kick-off (seconds) on. */
    fun isAllowSubscribedEvent(timestamp: Long): Boolean =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= timestamp - TimeUnit.HOURS.toSeconds(1)
}
