/*
 * Converts a vote entity into a vote model that holds only its id.
 */
package app.mapper3

import app.tag.model.VoteEntity
import model.VoteModel

fun VoteEntity.toVote(): VoteModel {
    return VoteModel(id)
}
