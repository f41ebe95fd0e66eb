package app.twitter.interactor

import app.tag.model.BlockBodyEntity

/**
 * Fills an article's Twitter blocks in the article's blocks. The tweets come with their blocks
 * (id and text), so the blocks stay as they are.
 */
class TwitterInteractor {
    fun updateTwitterBlocks(twitterBlocks: List<BlockBodyEntity>, blocks: List<BlockBodyEntity>): List<BlockBodyEntity> = blocks
}
