/*
 * Binds the cashier result layout to typed references. The layout shows a status icon and text, a
 * message, the POS amount and date, and three sets of buttons for the success, pending and failed
 * outcomes. bind checks fourteen children by id, in order, and throws on the first that is absent.
 * Twelve of them are then exposed as fields, together with the root. bottomCl and posHeader are
 * only verified to exist. Callers read the fields to fill in the text and choose which buttons
 * apply.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class CashierResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final MaterialButton failCancelButton;

  @NonNull
  public final MaterialButton failRepayButton;

  @NonNull
  public final Group failedButtonGroup;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton pendingBackPaymentButton;

  @NonNull
  public final MaterialButton pendingCheckButton;

  @NonNull
  public final AppCompatTextView posAmountText;

  @NonNull
  public final MaterialButton successOkButton;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Several fields are renamed from their arguments: date becomes dateText, icon iconImage,
   * pendingBackPayment pendingBackPaymentButton, posAmount posAmountText and
   * tvStatus statusText. bottomCl and posHeader are accepted but not stored.
   */
  public CashierResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull AppCompatTextView date,
      @NonNull MaterialButton failCancelButton, @NonNull MaterialButton failRepayButton,
      @NonNull Group failedButtonGroup, @NonNull HttpViewGroup httpViewGroup,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView message,
      @NonNull MaterialButton pendingBackPayment, @NonNull MaterialButton pendingCheckButton,
      @NonNull AppCompatTextView posAmount, @NonNull ConstraintLayout posHeader,
      @NonNull MaterialButton successOkButton, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.dateText = date;
    this.failCancelButton = failCancelButton;
    this.failRepayButton = failRepayButton;
    this.failedButtonGroup = failedButtonGroup;
    this.httpViewGroup = httpViewGroup;
    this.iconImage = icon;
    this.message = message;
    this.pendingBackPaymentButton = pendingBackPayment;
    this.pendingCheckButton = pendingCheckButton;
    this.posAmountText = posAmount;
    this.successOkButton = successOkButton;
    this.statusText = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root still has to be placed
    // in a container by the caller.
    return bind(inflater.inflate(R.layout.fragment_cashier_result, null, false));
  }

  @NonNull
  public static CashierResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies the view whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.bottomCl;
      ConstraintLayout bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fail_cancel_button;
      MaterialButton failCancelButton = rootView.findViewById(id);
      if (failCancelButton == null) {
        break missingId;
      }

      id = R.id.fail_repay_button;
      MaterialButton failRepayButton = rootView.findViewById(id);
      if (failRepayButton == null) {
        break missingId;
      }

      id = R.id.failedButtonGroup;
      // A ConstraintLayout Group lets a caller show or hide the views it references all at once,
      // and it is checked here like any other required view.
      Group failedButtonGroup = rootView.findViewById(id);
      if (failedButtonGroup == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pending_back_payment;
      MaterialButton pendingBackPayment = rootView.findViewById(id);
      if (pendingBackPayment == null) {
        break missingId;
      }

      id = R.id.pending_check_button;
      MaterialButton pendingCheckButton = rootView.findViewById(id);
      if (pendingCheckButton == null) {
        break missingId;
      }

      id = R.id.pos_amount;
      AppCompatTextView posAmount = rootView.findViewById(id);
      if (posAmount == null) {
        break missingId;
      }

      id = R.id.pos_header;
      // Needed only for the presence check; if it were removed from the layout, binding would fail
      // even though no field refers to it.
      ConstraintLayout posHeader = rootView.findViewById(id);
      if (posHeader == null) {
        break missingId;
      }

      id = R.id.success_ok_button;
      MaterialButton successOkButton = rootView.findViewById(id);
      if (successOkButton == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast without a check; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new CashierResultBinding((ConstraintLayout) rootView, bottomCl, date, failCancelButton,
          failRepayButton, failedButtonGroup, httpViewGroup, icon, message, pendingBackPayment,
          pendingCheckButton, posAmount, posHeader, successOkButton, tvStatus);
    }
    // Reached only through a break. Because lookups run in field order, bottomCl is reported first
    // whenever it is absent, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
