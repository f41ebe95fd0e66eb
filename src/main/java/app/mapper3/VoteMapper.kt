/*
 * Null-tolerant mapper from vote entities to vote models through toVote.
 */
package app.mapper3

import app.tag.model.VoteEntity
import base.BaseMapper
import model.VoteModel

class VoteMapper : BaseMapper<VoteEntity, VoteModel>() {
    override fun map(vote: VoteEntity?): VoteModel? = vote?.toVote()
}
