/*
 * Keeps the key label and value field of a dev-mode config row under a ConstraintLayout root,
 * found once in bind, which the private constructor makes the only way in.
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
public final class ItemConfigSettingsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final EditText etValue;
  @NonNull public final TextView tvKey;

  private ItemConfigSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvKey = tvKey;
  }

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigSettingsBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException for any other root class; findViewById checks the
    // root and its descendants and returns null for an absent id.
    return new ItemConfigSettingsBinding((ConstraintLayout) rootView, (EditText) rootView.findViewById(R.id.etValue), (TextView) rootView.findViewById(R.id.tvKey));
  }
}
