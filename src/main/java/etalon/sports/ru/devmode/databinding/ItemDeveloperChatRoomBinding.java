/*
 * Keeps the test chat-room switch of a dev-mode row under its ConstraintLayout root; the private
 * constructor leaves bind as the only way to build one.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.devmode.R;

/** View binding of its layout (a ConstraintLayout root). */
public final class ItemDeveloperChatRoomBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final SwitchCompat testChatRoomSwitch;

  private ItemDeveloperChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat testChatRoomSwitch) {
    this.rootView = rootView;
    this.testChatRoomSwitch = testChatRoomSwitch;
  }

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperChatRoomBinding bind(@NonNull View rootView) {
    // An absent id yields null from findViewById; a view under it that is not a SwitchCompat, or a
    // root of another class, throws ClassCastException.
    return new ItemDeveloperChatRoomBinding((ConstraintLayout) rootView, (SwitchCompat) rootView.findViewById(R.id.testChatRoomSwitch));
  }
}
