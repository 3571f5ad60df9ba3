/*
 * Maps the views of the cashier_fragment_cash layout onto typed fields, so callers reach the
 * confirm button, the actual-amount and customer-phone inputs and the receiveAmount text without
 * doing their own lookups. A caller either calls inflate, which builds a detached tree and passes
 * it to bind, or calls bind on a tree it already holds. bind looks up every required id in a fixed
 * order and calls the constructor only when all of them are found. getRoot returns the root
 * ConstraintLayout for the caller to attach.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class CashierCashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionConfirm;

  @NonNull
  public final TextInputView actualAmount;

  @NonNull
  public final TextInputView customerPhone;

  @NonNull
  public final AppCompatTextView receiveAmount;

  /**
   * The constructor only assigns and does no lookup or check itself. A caller that bypasses bind
   * must therefore pass views taken from the same tree, and nothing detects views that come from
   * different trees.
   */
  public CashierCashBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull MaterialButton actionConfirm, @NonNull TextInputView actualAmount,
      @NonNull TextInputView customerPhone, @NonNull HttpViewGroup httpViewGroup,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView receiptAmountPrompt,
      @NonNull AppCompatTextView receiveAmount, @NonNull AppCompatTextView receiveAmountLabel) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.actualAmount = actualAmount;
    this.customerPhone = customerPhone;
    this.receiveAmount = receiveAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_* attributes produce no
    // LayoutParams here and the tree is added to no container, so the caller must attach getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.cashier_fragment_cash, null, false));
  }

  @NonNull
  public static CashierCashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it looks the view up, so a break leaves id holding the first
    // missing one. For example, if action_confirm is absent, id stays R.id.action_confirm and the
    // later ids are never searched.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.actual_amount;
      TextInputView actualAmount = rootView.findViewById(id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextInputView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This cast runs before the last three lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even if those later ids are also missing. root and
      // rootView are the same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.receipt_amount_prompt;
      AppCompatTextView receiptAmountPrompt = rootView.findViewById(id);
      if (receiptAmountPrompt == null) {
        break missingId;
      }

      id = R.id.receive_amount;
      AppCompatTextView receiveAmount = rootView.findViewById(id);
      if (receiveAmount == null) {
        break missingId;
      }

      id = R.id.receive_amount_label;
      AppCompatTextView receiveAmountLabel = rootView.findViewById(id);
      if (receiveAmountLabel == null) {
        break missingId;
      }

      return new CashierCashBinding((ConstraintLayout) rootView, actionBar, actionConfirm,
          actualAmount, customerPhone, httpViewGroup, layoutBottom, layoutHeader, root,
          receiptAmountPrompt, receiveAmount, receiveAmountLabel);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
