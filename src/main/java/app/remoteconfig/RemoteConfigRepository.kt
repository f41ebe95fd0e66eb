package app.remoteconfig

/** The app's remote settings. */
interface RemoteConfigRepository {
    /** Whether bets (odds, the bet-and-watch ad) are shown. */
    fun isBetsEnabled(): Boolean
}
