/*
 * Fades list items in and out with a short vertical slide. prepareForAdd places a new item a
 * quarter of its height low and fully transparent. startAddAnimation then moves it back to its
 * resting spot at full opacity, and startRemoveAnimation does the reverse for leaving items.
 * Changes are not animated at all.
 */
package ui.animation

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class FadeItemAnimator : BaseItemAnimator() {
    override fun startAddAnimation(holder: RecyclerView.ViewHolder) {
        // The animation starts from the state prepareForAdd set, so that method must run first.
        // For an item 200 px tall, the view rises 50 px while it fades in.
        ViewCompat
            .animate(holder.itemView)
            .translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setInterpolator(moveInterpolator)
            .setListener(AddAnimationListener(holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

    override fun startRemoveAnimation(holder: RecyclerView.ViewHolder) {
        ViewCompat
            .animate(holder.itemView)
            .translationY(0.25f*holder.itemView.height)
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(moveInterpolator)
            .setListener(RemoveAnimationListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // No change animation runs: both holders finish at once, and false tells RecyclerView that
        // nothing is pending for them.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false

    }

    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationY = 0.25f*holder.itemView.height
        holder.itemView.alpha = 0f
    }
}
