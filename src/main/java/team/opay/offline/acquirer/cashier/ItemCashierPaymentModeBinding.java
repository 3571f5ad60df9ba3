/*
 * Binds one row of the payment-method list: the method's icon, its recommend badge, name and
 * description. The root itself is the row's container, whose selected state marks the chosen
 * method, and is kept a second time as modeContainer.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCashierPaymentModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind passes the cast root for both, so a change of
   * selected state through either field affects the one view.
   */
  @NonNull
  public final ConstraintLayout modeContainer;

  @NonNull
  public final AppCompatTextView modeDesc;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final AppCompatTextView modeName;

  @NonNull
  public final AppCompatImageView modeRecommend;

  /**
   * Stores the references as given; nothing here checks them, because only bind looks the views up
   * and rejects a missing one.
   */
  public ItemCashierPaymentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout modeContainer, @NonNull AppCompatTextView modeDesc,
      @NonNull AppCompatImageView modeIcon, @NonNull AppCompatTextView modeName,
      @NonNull AppCompatImageView modeRecommend) {
    this.rootView = rootView;
    this.modeContainer = modeContainer;
    this.modeDesc = modeDesc;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
    this.modeRecommend = modeRecommend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout_* attributes of the XML root are not
    // applied, so a caller that needs them must inflate with a parent through its own
    // LayoutInflater call.
    return bind(inflater.inflate(R.layout.item_cashier_payment_mode, null, false));
  }

  @NonNull
  public static ItemCashierPaymentModeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each lookup leaves this labeled block on the first null and falls through to the throw
    // below; only when all four are found does the return inside run.
    missingId: {
      id = R.id.modeDesc;
      AppCompatTextView modeDesc = rootView.findViewById(id);
      if (modeDesc == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      AppCompatImageView modeIcon = rootView.findViewById(id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeName;
      AppCompatTextView modeName = rootView.findViewById(id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.modeRecommend;
      AppCompatImageView modeRecommend = rootView.findViewById(id);
      if (modeRecommend == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout modeContainer = (ConstraintLayout) rootView;
      return new ItemCashierPaymentModeBinding(modeContainer, modeContainer, modeDesc, modeIcon,
          modeName, modeRecommend);
    }
    // getResourceName turns the numeric id into its full entry name ending in id/ and the view
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
