/*
 * Binds the cashier layout, the screen with the amount, the payment-mode list, the countdown and
 * the confirm button, to typed references. bind checks eleven required children by id, in a fixed
 * order, before it wraps the root. Any absent view aborts with a NullPointerException that names
 * it. The root is kept along with five of the views, under field names that differ from the lookup
 * names; the amount label, currency symbol, select-mode text, inner ConstraintLayout, divider and
 * action bar are only checked for presence.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.cashier.module.CountdownView;

public final class CashierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cashierAmountText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final RecyclerView paymentModeList;

  /**
   * paymentModeCommonly is stored as paymentModeList and cashierAmount as cashierAmountText; the
   * remaining six view arguments are checked by bind but not kept.
   */
  public CashierBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull AppCompatTextView cashierAmount, @NonNull AppCompatTextView cashierAmountLabel,
      @NonNull AppCompatTextView cashierAmountSymbol,
      @NonNull AppCompatTextView cashierSelectPaymentMode, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull CountdownView countdownView,
      @NonNull HttpViewGroup httpViewGroup, @NonNull View payDivideLine,
      @NonNull RecyclerView paymentModeCommonly) {
    this.rootView = rootView;
    this.cashierAmountText = cashierAmount;
    this.confirmButton = confirmButton;
    this.countdownView = countdownView;
    this.httpViewGroup = httpViewGroup;
    this.paymentModeList = paymentModeCommonly;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the detached root is returned and the caller
    // decides where it is attached.
    return bind(inflater.inflate(R.layout.fragment_cashier, null, false));
  }

  @NonNull
  public static CashierBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; for example, if both
    // cashierAmountLabel and countdownView were absent, only cashierAmountLabel would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.actionBar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cashierAmount;
      AppCompatTextView cashierAmount = rootView.findViewById(id);
      if (cashierAmount == null) {
        break missingId;
      }

      id = R.id.cashierAmountLabel;
      AppCompatTextView cashierAmountLabel = rootView.findViewById(id);
      if (cashierAmountLabel == null) {
        break missingId;
      }

      id = R.id.cashierAmountSymbol;
      AppCompatTextView cashierAmountSymbol = rootView.findViewById(id);
      if (cashierAmountSymbol == null) {
        break missingId;
      }

      id = R.id.cashierSelectPaymentMode;
      AppCompatTextView cashierSelectPaymentMode = rootView.findViewById(id);
      if (cashierSelectPaymentMode == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Looked up by id like the other children and used only for the presence check; it is a
      // separate argument from the root, which is cast below.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.payDivideLine;
      // Typed as a plain View, so any kind of view that carries this id satisfies the check.
      View payDivideLine = rootView.findViewById(id);
      if (payDivideLine == null) {
        break missingId;
      }

      id = R.id.paymentModeCommonly;
      RecyclerView paymentModeCommonly = rootView.findViewById(id);
      if (paymentModeCommonly == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed; a root of any other type throws
      // ClassCastException at this point.
      return new CashierBinding((ConstraintLayout) rootView, actionBar, cashierAmount,
          cashierAmountLabel, cashierAmountSymbol, cashierSelectPaymentMode, confirmButton,
          constraintLayout, countdownView, httpViewGroup, payDivideLine, paymentModeCommonly);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows the
    // layout's own id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
