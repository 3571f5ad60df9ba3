/*
 * Turns the cash-result layout into a set of typed view references. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up seven required children by id and
 * stops at the first one that is absent, reporting its resource name. The root, the confirm button
 * and the two amount texts are kept as public fields. The action bar, fragment container, HTTP
 * view group and status icon are only checked for presence and are then dropped.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class CashResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView amountReduceText;

  /**
   * Takes every view that bind found, so that each one is verified to exist, but stores only four
   * of them; the other arguments cannot be reached through the binding afterwards.
   */
  public CashResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorpActionBar actionBar, @NonNull MaterialButton confirmButton,
      @NonNull FragmentContainerView fragmentContainer, @NonNull HttpViewGroup httpViewGroup,
      @NonNull AppCompatImageView iconStatus, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountReduce) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.amountText = tvAmount;
    this.amountReduceText = tvAmountReduce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root comes back detached and the caller
    // must add it to a container; its layout_ attributes are not resolved against a parent here.
    return bind(inflater.inflate(R.layout.fragment_cash_result, null, false));
  }

  @NonNull
  public static CashResultBinding bind(@NonNull View rootView) {
    // Each step overwrites this value before its lookup, so after a break it still holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.icon_status;
      AppCompatImageView iconStatus = rootView.findViewById(id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_reduce;
      AppCompatTextView tvAmountReduce = rootView.findViewById(id);
      if (tvAmountReduce == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException here instead of with the missing-view message.
      return new CashResultBinding((ConstraintLayout) rootView, actionBar, confirmButton,
          fragmentContainer, httpViewGroup, iconStatus, tvAmount, tvAmountReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break; the message names the first missing view in lookup order even if
    // later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
