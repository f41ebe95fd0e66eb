package poll

import model.PollOption

/** Told which option of a poll the user chose. */
interface PollListener {
    fun onOptionSelected(option: PollOption)
}
