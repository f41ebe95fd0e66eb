/*
 * Ad display callbacks with empty default bodies, so implementers override only what they need.
 */
package ads2

import admodel.AdModel

interface AdsView {

    fun showAd(ad: AdModel) {
    }

    fun showCommentAd(ad: AdModel, position: Int) {
    }
}
