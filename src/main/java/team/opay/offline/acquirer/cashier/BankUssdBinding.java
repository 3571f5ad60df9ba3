/*
 * Binds the fragment_bank_ussd layout, combining direct views with two nested bindings. The
 * bankUssdOverlay view becomes a UssdOverlayBinding and the payment_layout view becomes a
 * PaymentLayoutBinding. bind checks ids in a fixed order and calls each nested bind as soon as its
 * container is found, so a failure inside a nested layout surfaces before later outer ids are
 * checked. bank_support must exist for bind to succeed but is not kept as a field.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class BankUssdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CorpActionBar actionBar;

  @NonNull
  public final RecyclerView bankRecyclerView;

  /**
   * Bound from the bankUssdOverlay view, whose layout UssdOverlayBinding checks.
   */
  @NonNull
  public final UssdOverlayBinding bankUssdOverlay;

  @NonNull
  public final MaterialButton checkPaymentStatus;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PaymentLayoutBinding paymentLayout;

  public BankUssdBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull RecyclerView bankRecyclerView, @NonNull AppCompatTextView bankSupport,
      @NonNull UssdOverlayBinding ussdOverlay, @NonNull MaterialButton checkPaymentStatus,
      @NonNull HttpViewGroup httpViewGroup, @NonNull NestedScrollView nestedScrollView,
      @NonNull PaymentLayoutBinding paymentLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bankRecyclerView = bankRecyclerView;
    this.bankUssdOverlay = ussdOverlay;
    this.checkPaymentStatus = checkPaymentStatus;
    this.httpViewGroup = httpViewGroup;
    this.nestedScrollView = nestedScrollView;
    this.paymentLayout = paymentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BankUssdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_bank_ussd, null, false));
  }

  @NonNull
  public static BankUssdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = rootView.findViewById(id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.bank_support;
      AppCompatTextView bankSupport = rootView.findViewById(id);
      if (bankSupport == null) {
        break missingId;
      }

      id = R.id.bankUssdOverlay;
      // This is looked up as a plain View, because only UssdOverlayBinding.bind checks its
      // children. That call throws its own NullPointerException naming ussd_code_amount or
      // ussd_time, or a ClassCastException if this view is not a ConstraintLayout.
      View ussdOverlay = rootView.findViewById(id);
      if (ussdOverlay == null) {
        break missingId;
      }
      // The nested bind runs immediately. For example, a missing ussd_time aborts bind here even
      // if checkPaymentStatus, httpViewGroup or payment_layout are also missing, and the message
      // names ussd_time rather than an outer id.
      UssdOverlayBinding binding_ussdOverlay = UssdOverlayBinding.bind(ussdOverlay);

      id = R.id.checkPaymentStatus;
      MaterialButton checkPaymentStatus = rootView.findViewById(id);
      if (checkPaymentStatus == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      View paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }
      // This is the last lookup step. Any exception from PaymentLayoutBinding.bind propagates from
      // here, after every other outer view has been found and the overlay has already been bound.
      PaymentLayoutBinding binding_paymentLayout = PaymentLayoutBinding.bind(paymentLayout);

      // The outer root is cast only at this point. A root that is not a ConstraintLayout is
      // reported only after both nested bindings have succeeded.
      return new BankUssdBinding((ConstraintLayout) rootView, actionBar, bankRecyclerView,
          bankSupport, binding_ussdOverlay, checkPaymentStatus, httpViewGroup, nestedScrollView,
          binding_paymentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
