/*
 * A TextWatcher that forwards onTextChanged to a replaceable block, a no-op until one is set; the
 * before and after callbacks do nothing.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that hands text changes to the block set with onTextChanged. */
class TextWatcherAdapter : TextWatcher {
    private var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }

    /**
     * Each call replaces the previous block; only one is kept.
     */
    fun onTextChanged(block: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChanged = block
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged.invoke(s, start, before, count)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
