package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/** Binding of item_blog_user_info: a blog post's author header with its actions button. */
public final class ItemBlogUserInfoBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView imgAuthor;
  @NonNull public final TextView txtAuthorName;
  @NonNull public final TextView txtStatus;
  @NonNull public final TextView txtDate;
  @NonNull public final View dividerDraft;
  @NonNull public final TextView txtDraft;
  @NonNull public final ImageView imgMore;

  private ItemBlogUserInfoBinding(@NonNull View rootView, @NonNull ImageView imgAuthor, @NonNull TextView txtAuthorName,
      @NonNull TextView txtStatus, @NonNull TextView txtDate, @NonNull View dividerDraft, @NonNull TextView txtDraft,
      @NonNull ImageView imgMore) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.txtAuthorName = txtAuthorName;
    this.txtStatus = txtStatus;
    this.txtDate = txtDate;
    this.dividerDraft = dividerDraft;
    this.txtDraft = txtDraft;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogUserInfoBinding bind(@NonNull View rootView) {
    return new ItemBlogUserInfoBinding(rootView,
        ViewBindings.findChildViewById(rootView, R.id.imgAuthor),
        ViewBindings.findChildViewById(rootView, R.id.txtAuthorName),
        ViewBindings.findChildViewById(rootView, R.id.txtStatus),
        ViewBindings.findChildViewById(rootView, R.id.txtDate),
        ViewBindings.findChildViewById(rootView, R.id.dividerDraft),
        ViewBindings.findChildViewById(rootView, R.id.txtDraft),
        ViewBindings.findChildViewById(rootView, R.id.imgMore));
  }
}
