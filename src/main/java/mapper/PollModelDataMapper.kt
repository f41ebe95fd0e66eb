package mapper

import api.PollFragment
import model.Poll

/** A poll from the server's PollFragment: each option's votes by option id. */
class PollModelDataMapper {
    fun toPoll(fragment: PollFragment): Poll = Poll(fragment.id, fragment.options.orEmpty().associate { it.id to it.votes })
}
