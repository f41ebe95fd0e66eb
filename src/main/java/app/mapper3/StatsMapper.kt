package app.mapper3

import app.tag.model.TwitterBlock
import base.BaseMapper
import model.TwitterModel

class StatsMapper : BaseMapper<TwitterBlock, TwitterModel>() {
    /**
     * A null block gives null. Only tweetId and tweetText are carried over.
     */
    override fun map(tweet: TwitterBlock?): TwitterModel? = tweet?.run { TwitterModel(tweetId = tweetId, tweetText = tweetText) }
}
