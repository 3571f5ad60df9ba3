/*
 * Binds the payment_layout block of the bank USSD screen. The block has no child that code reads,
 * so bind only casts its root.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PaymentLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.payment_layout, null, false));
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    return new PaymentLayoutBinding((ConstraintLayout) rootView);
  }
}
