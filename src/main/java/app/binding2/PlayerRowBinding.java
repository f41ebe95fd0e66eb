/*
 * Binds the player row layout and, unlike the other bindings here, can also inflate it. inflate
 * builds the view tree from R.layout.player_row, optionally adds it to a parent, and hands it to
 * bind. bind requires eight children, throws with the name of the first absent ID, and otherwise
 * passes the children to the constructor. The constructor also fetches four image views from the
 * root with plain findViewById.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import match.R;

public final class PlayerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView flagOne;

  @NonNull
  public final ImageView flagTwo;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LeagueGothicRegularTextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgScoreEvent;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgSubIn;

  private PlayerRowBinding(@NonNull ConstraintLayout root, @NonNull View header,
      @NonNull ImageView avatar, @NonNull ImageView flagOne, @NonNull ImageView flagTwo,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull LeagueGothicRegularTextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.header = header;
    this.avatar = avatar;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.title = title;
    this.subtitle = subtitle;
    // The lineup's formation rows read these four.
    this.imgPlayer = root.findViewById(R.id.imgPlayer);
    this.imgScoreEvent = root.findViewById(R.id.imgScoreEvent);
    this.imgEvent = root.findViewById(R.id.imgEvent);
    this.imgSubIn = root.findViewById(R.id.imgSubIn);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot build
   * layout params for the root, so the layout_ attributes on the XML root are not applied. The
   * caller must add the returned root to a parent itself.
   */
  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the inflated root itself rather
    // than the parent. Passing parent still lets it build layout params for that root; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.player_row, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // view is added before bind runs, so a missing required child throws after the view is already
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    int id;
    // The eight required lookups run in a fixed order. id is set before each one, so the error
    // names the first lookup that failed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flag_one;
      ImageView flagOne = ViewBindings.findChildViewById(rootView, id);
      if (flagOne == null) {
        break missingId;
      }

      id = R.id.flag_two;
      ImageView flagTwo = ViewBindings.findChildViewById(rootView, id);
      if (flagTwo == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.title;
      LeagueGothicRegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new PlayerRowBinding((ConstraintLayout) rootView, header, avatar, flagOne, flagTwo,
          iconLeft, iconRight, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
