package app.animation

import android.view.animation.DecelerateInterpolator

/** Starts fast and slows down to the end. */
class EaseOutInterpolator : DecelerateInterpolator()
