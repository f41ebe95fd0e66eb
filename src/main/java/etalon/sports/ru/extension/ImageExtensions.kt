package etalon.sports.ru.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun defaultRequestOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

/** Loads the image at [url] into this view with Glide; a null url clears it. */
fun ImageView.loadImage(url: String?, options: RequestOptions = defaultRequestOptions()) {
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.loadImageUrl(url: String?) = loadImage(url)

fun ImageView.bindImage(url: String?) = loadImage(url)

fun ImageView.load(url: String?) = loadImage(url)

fun ImageView.loadTeamLogo(url: String?) = loadImage(url)

fun ImageView.loadPlayerPhoto(url: String?) = loadImage(url)

fun ImageView.loadYoutubePreview(url: String?) = loadImage(url, defaultRequestOptions().centerCrop())

/** A round avatar; [errorIcon] shows while loading and when there is none. */
fun ImageView.loadAvatar(url: String?, @DrawableRes errorIcon: Int) =
    loadImage(url, defaultRequestOptions().circleCrop().placeholder(errorIcon).error(errorIcon))
