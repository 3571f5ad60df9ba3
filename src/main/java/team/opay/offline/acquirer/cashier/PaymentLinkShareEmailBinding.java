/*
 * Binds the small email-entry layout for sharing a payment link: cancel and confirm buttons, an
 * HTTP view group and a text input. bind checks each of these four views in turn and stores all of
 * them as fields, under shorter or renamed names.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class PaymentLinkShareEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton actionConfirm;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final TextInputView tvInputEmail;

  /**
   * Unlike the other bindings, every view argument is kept; actionCancel becomes cancelButton.
   */
  public PaymentLinkShareEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionCancel, @NonNull MaterialButton actionConfirm,
      @NonNull HttpViewGroup httpViewGroup, @NonNull TextInputView tvInputEmail) {
    this.rootView = rootView;
    this.cancelButton = actionCancel;
    this.actionConfirm = actionConfirm;
    this.httpViewGroup = httpViewGroup;
    this.tvInputEmail = tvInputEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLinkShareEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, because there is no parent and attachToRoot is false.
    return bind(inflater.inflate(R.layout.fragment_payment_link_share_email, null, false));
  }

  @NonNull
  public static PaymentLinkShareEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_cancel;
      MaterialButton actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.tvInputEmail;
      TextInputView tvInputEmail = rootView.findViewById(id);
      if (tvInputEmail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a different root
      // type throws ClassCastException.
      return new PaymentLinkShareEmailBinding((ConstraintLayout) rootView, actionCancel,
          actionConfirm, httpViewGroup, tvInputEmail);
    }
    // id still holds the lookup that failed, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
