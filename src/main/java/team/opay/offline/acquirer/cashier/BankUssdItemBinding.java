/*
 * Binds one cashier_item_bank_ussd row and exposes its bankName and ussd text views under a
 * ConstraintLayout root. inflate creates the row with no parent and passes it to bind. bind checks
 * bankName, line and ussd in that order and throws on the first one that is absent, so line must
 * exist even though callers reach only the other two.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BankUssdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final AppCompatTextView ussd;

  public BankUssdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bankName, @NonNull View line, @NonNull AppCompatTextView ussd) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.ussd = ussd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BankUssdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cashier_item_bank_ussd, null, false));
  }

  @NonNull
  public static BankUssdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bankName;
      AppCompatTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      // This is a plain View lookup, so a widget of any type with this id passes. If the view is
      // absent, the whole bind still fails.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ussd;
      AppCompatTextView ussd = rootView.findViewById(id);
      if (ussd == null) {
        break missingId;
      }

      return new BankUssdItemBinding((ConstraintLayout) rootView, bankName, line, ussd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
