/*
 * Binds the cashier_layout_bank_ussd_overlay layout and gives typed access to its ussdCodeAmount
 * and ussdTime text views. It is used both on its own through inflate and nested:
 * BankUssdBinding.bind calls bind here on its bankUssdOverlay view. That view must therefore be a
 * ConstraintLayout holding both children, or the outer bind fails as well.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UssdOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ussdCodeAmount;

  @NonNull
  public final AppCompatTextView ussdTime;

  public UssdOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ussdCodeAmount, @NonNull AppCompatTextView ussdTime) {
    this.rootView = rootView;
    this.ussdCodeAmount = ussdCodeAmount;
    this.ussdTime = ussdTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UssdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cashier_layout_bank_ussd_overlay, null, false));
  }

  @NonNull
  public static UssdOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ussd_code_amount;
      AppCompatTextView ussdCodeAmount = rootView.findViewById(id);
      if (ussdCodeAmount == null) {
        break missingId;
      }

      id = R.id.ussd_time;
      AppCompatTextView ussdTime = rootView.findViewById(id);
      if (ussdTime == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A missing child is therefore reported by its id
      // before any ClassCastException can arise from a root of another type.
      return new UssdOverlayBinding((ConstraintLayout) rootView, ussdCodeAmount, ussdTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
