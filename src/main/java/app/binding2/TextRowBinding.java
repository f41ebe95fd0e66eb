/*
 * Binds a LinearLayout root by checking first_text, text_two, third_text and txtReferee in turn
 * and failing at the first one absent. The first three views are passed to the constructor.
 * txtReferee is only tested for presence in bind and is then looked up a second time inside the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import match.R;

/**
 * Four text views under a LinearLayout root; bind throws unless all four are present.
 */
public final class TextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtReferee;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    // Runs a second search for txtReferee; the constructor is private and only bind calls it, so
    // bind's earlier presence check is what makes this field non-null.
    this.txtReferee = ViewBindings.findChildViewById(rootView, R.id.txtReferee);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is filled from the id text_two, not an id named after the field.
      id = R.id.text_two;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.txtReferee;
      // The found view is discarded; this check only decides whether bind throws, and it comes
      // last, so txtReferee is reported only when the other three ids are present.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new TextRowBinding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    // Names the first missing id in order first_text, text_two, third_text, txtReferee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
