/*
 * Shows the latest chat message in a teaser row behind a two-step animation. bind slides
 * layoutMessage toward its own height, swaps in the new text and avatar when that run ends, then
 * restarts the same animator with an ease-out curve. The shouldAnimate flag is cleared when the
 * sequence starts and set again only when the second run ends. A bind that arrives while the
 * sequence is running is ignored, and its model is not shown.
 */
package app.match.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.EaseOutInterpolator
import app.mapping.iconFor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.match.databinding.ItemMatchSummaryTeaserChatMessageBinding
import etalon.tribuna.com.db_module.entity.match.summary.SummaryChatMessageEntity

class ChatMessageViewHolder(
    view: View,
    discussListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryTeaserChatMessageBinding::bind)
    /**
     * Cleared by bind and set back to true only by ResetAnimationFlagListener.
     */
    private var shouldAnimate = true

    init {
        binding.root.setOnClickListener {
            discussListener()
        }
    }

    private fun bindMessage(entity: SummaryChatMessageEntity) = with(binding) {
        // The message is bound when an animation ends. This check skips binding when the context
        // is null or is an Activity that is finishing or destroyed.
        if (!itemView.context.isContextAlive()) return@with

        imgUser.loadAvatar(
            url = entity.user.avatar?.url,
            errorIcon = entity.user.iconFor()
        )
        txtUserName.text = entity.user.name
        txtMessage.text = entity.text
    }

    private fun Context?.isContextAlive(): Boolean {
        if (this == null) {
            return false
        }
        // Any context that is not an Activity counts as alive.
        if (this is Activity && (isDestroyed || isFinishing)) {
            return false
        }
        return true
    }

    fun bind(model: SummaryChatMessageEntity) {
        if (shouldAnimate) {
            shouldAnimate = false
            // With a single value, the animator runs from the current translation to the layout's
            // height.
            ObjectAnimator.ofFloat(binding.layoutMessage, View.TRANSLATION_Y, binding.layoutMessage.height.toFloat())
                .setDuration(CHAT_ANIMATION_DURATION)
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            // The first listener must go before the restart. If it stayed, every
                            // end would bind again and restart the animator without stopping.
                            animator.removeAllListeners()
                            bindMessage(model)
                            animator.interpolator = EaseOutInterpolator()
                            // Added after the restart's listeners are cleared, so it fires only
                            // when the ease-out run ends.
                            animator.addListener(ResetAnimationFlagListener(this@ChatMessageViewHolder))
                            animator.start()
                        }
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    start()
                }
        }
    }

    /**
     * A nested, not inner, class, so it reaches the holder only through the reference it is given.
     */
    private class ResetAnimationFlagListener(
        private val holder: ChatMessageViewHolder
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            holder.shouldAnimate = true
        }
    }

    companion object {
        /**
         * In milliseconds, applied to both runs, so a full sequence takes about 400 ms.
         */
        private const val CHAT_ANIMATION_DURATION = 200L
    }
}
