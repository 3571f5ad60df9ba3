/*
 * Binds the fragment_bank_ussd_amount layout and gives callers its HttpViewGroup and the
 * inputAmount TextInputView. inflate builds the tree detached. bind checks action_bar,
 * httpViewGroup and input_amount in that order and throws on the first one that is absent. The
 * action bar is passed to the constructor, so it must be present, but no field keeps it.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class BankUssdAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final TextInputView inputAmount;

  /**
   * The constructor takes its arguments as given and performs no lookup. Only bind ensures the
   * views come from the same tree.
   */
  public BankUssdAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorpActionBar actionBar, @NonNull HttpViewGroup httpViewGroup,
      @NonNull TextInputView inputAmount) {
    this.rootView = rootView;
    this.httpViewGroup = httpViewGroup;
    this.inputAmount = inputAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BankUssdAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no LayoutParams from its XML layout_*
    // attributes until a container adds it.
    return bind(inflater.inflate(R.layout.fragment_bank_ussd_amount, null, false));
  }

  @NonNull
  public static BankUssdAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.input_amount;
      TextInputView inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      return new BankUssdAmountBinding((ConstraintLayout) rootView, actionBar, httpViewGroup,
          inputAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
