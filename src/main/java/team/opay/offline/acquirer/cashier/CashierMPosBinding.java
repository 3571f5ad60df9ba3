/*
 * Binds the cashier_fragment_m_pos layout, whose root must be a ConstraintLayout, and exposes only
 * the HttpViewGroup found under it. inflate builds a detached tree and hands it to bind, which
 * throws if no view carries the httpViewGroup id.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class CashierMPosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  public CashierMPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull HttpViewGroup httpViewGroup) {
    this.rootView = rootView;
    this.httpViewGroup = httpViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierMPosBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cashier_fragment_m_pos, null, false));
  }

  @NonNull
  public static CashierMPosBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view the labeled block has a single exit. A null lookup breaks out
    // with id still set to R.id.httpViewGroup, which the error message then reports.
    missingId: {
      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      return new CashierMPosBinding((ConstraintLayout) rootView, httpViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
