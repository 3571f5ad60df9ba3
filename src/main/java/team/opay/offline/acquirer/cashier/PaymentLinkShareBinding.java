/*
 * Binds the payment-link share layout, whose root is a NestedScrollView, to typed references. bind
 * looks up seventeen required children by id, in a fixed order. It stops with a
 * NullPointerException naming the first one it cannot find. Eight views are kept as fields: the
 * copy and share buttons, the phone group, the HTTP view group, and the texts for the expiry tip,
 * the share link, the phone number and the request amount. The action bar, top image, header and
 * bottom layouts, and several title texts are only verified to exist.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class PaymentLinkShareBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton copyLinkButton;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final MaterialButton shareLinkButton;

  @NonNull
  public final AppCompatTextView expireTipsText;

  @NonNull
  public final AppCompatTextView shareLinkText;

  @NonNull
  public final AppCompatTextView phoneNumberText;

  @NonNull
  public final AppCompatTextView requestAmountText;

  /**
   * Seventeen views come in and eight are stored, under new names such as copyLink to
   * copyLinkButton, groupPhone to phoneGroup and tvPaymentShareLink to shareLinkText; the
   * arguments that are not stored are unreachable after construction.
   */
  public PaymentLinkShareBinding(@NonNull NestedScrollView rootView,
      @NonNull CorpActionBar actionBar, @NonNull MaterialButton copyLink,
      @NonNull Group groupPhone, @NonNull HttpViewGroup httpViewGroup,
      @NonNull AppCompatImageView ivTop, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutHeader, @NonNull AppCompatTextView requestAmountTitle,
      @NonNull MaterialButton shareLink, @NonNull AppCompatTextView tvDue,
      @NonNull AppCompatTextView tvExpireTips, @NonNull AppCompatTextView tvPaymentShareLink,
      @NonNull AppCompatTextView tvPhoneNum, @NonNull AppCompatTextView tvPhoneTitle,
      @NonNull AppCompatTextView tvRequestAmount, @NonNull AppCompatTextView tvShareLinkTitle) {
    this.rootView = rootView;
    this.copyLinkButton = copyLink;
    this.phoneGroup = groupPhone;
    this.httpViewGroup = httpViewGroup;
    this.shareLinkButton = shareLink;
    this.expireTipsText = tvExpireTips;
    this.shareLinkText = tvPaymentShareLink;
    this.phoneNumberText = tvPhoneNum;
    this.requestAmountText = tvRequestAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give back the unattached NestedScrollView root for the
    // caller to place.
    return bind(inflater.inflate(R.layout.fragment_payment_link_share, null, false));
  }

  @NonNull
  public static PaymentLinkShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit; a break leaves id set to the first absent
    // view, and the later lookups are skipped.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialButton copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      // The Group is exposed as phoneGroup, so callers can toggle the visibility of the views it
      // references in a single call.
      Group groupPhone = rootView.findViewById(id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      // The top image and the two ConstraintLayouts that follow are looked up only so that their
      // absence is reported; no field keeps them.
      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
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

      id = R.id.requestAmountTitle;
      AppCompatTextView requestAmountTitle = rootView.findViewById(id);
      if (requestAmountTitle == null) {
        break missingId;
      }

      id = R.id.share_link;
      MaterialButton shareLink = rootView.findViewById(id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.tv_due;
      AppCompatTextView tvDue = rootView.findViewById(id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvExpireTips;
      AppCompatTextView tvExpireTips = rootView.findViewById(id);
      if (tvExpireTips == null) {
        break missingId;
      }

      id = R.id.tvPaymentShareLink;
      AppCompatTextView tvPaymentShareLink = rootView.findViewById(id);
      if (tvPaymentShareLink == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      AppCompatTextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      AppCompatTextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestAmount;
      AppCompatTextView tvRequestAmount = rootView.findViewById(id);
      if (tvRequestAmount == null) {
        break missingId;
      }

      id = R.id.tvShareLinkTitle;
      AppCompatTextView tvShareLinkTitle = rootView.findViewById(id);
      if (tvShareLinkTitle == null) {
        break missingId;
      }

      // The cast runs after all seventeen lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new PaymentLinkShareBinding((NestedScrollView) rootView, actionBar, copyLink,
          groupPhone, httpViewGroup, ivTop, layoutBottom, layoutHeader, requestAmountTitle,
          shareLink, tvDue, tvExpireTips, tvPaymentShareLink, tvPhoneNum, tvPhoneTitle,
          tvRequestAmount, tvShareLinkTitle);
    }
    // The id is turned into its full resource name, so the message names the view; with several
    // views absent, the earliest in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
