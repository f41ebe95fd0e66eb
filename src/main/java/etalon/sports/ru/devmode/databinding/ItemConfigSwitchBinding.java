/*
 * Keeps the debug switch of a dev-mode row under a ConstraintLayout root; bind casts the root and
 * finds the switch once by id.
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
public final class ItemConfigSwitchBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final SwitchCompat debugSwitch;

  private ItemConfigSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat debugSwitch) {
    this.rootView = rootView;
    this.debugSwitch = debugSwitch;
  }

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigSwitchBinding bind(@NonNull View rootView) {
    // Unlike findChildViewById, findViewById also matches the root itself; a root that is not a
    // ConstraintLayout fails the cast with ClassCastException.
    return new ItemConfigSwitchBinding((ConstraintLayout) rootView, (SwitchCompat) rootView.findViewById(R.id.debugSwitch));
  }
}
