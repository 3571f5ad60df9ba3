/*
 * Binds the fragment_bank_transfer layout, exposing the action bar, the check button, the amount,
 * expiry, code and tip text views, three image buttons, a Group and the HttpViewGroup. inflate
 * creates the tree with no parent and hands it to bind. bind checks nineteen ids in a fixed order
 * and throws on the first missing one, before the constructor ever runs. The constructor keeps
 * twelve of those views plus the root. iconLogo, layoutHeader, line, remarkTitle, scrollView, tips
 * and topLabel must be present for bind to succeed, but callers reach them only by searching
 * getRoot().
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

public final class BankTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CorpActionBar actionBar;

  @NonNull
  public final MaterialButton actionCheck;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView btnCopyRemarkCode;

  @NonNull
  public final AppCompatImageView btnCopyTransferCode;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView expireText;

  /**
   * A ConstraintLayout Group is a helper, not a container. Setting its visibility changes every
   * view it references, so toggling this one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupRemarkCode;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final AppCompatTextView remarkCode;

  @NonNull
  public final AppCompatTextView remarkTips;

  @NonNull
  public final AppCompatTextView transferCode;

  /**
   * The twenty parameters follow bind's lookup order, which is alphabetical by id. A caller
   * building this directly must keep that order, because neighbours share types. For example,
   * swapping btnCopyRemarkCode and btnCopyTransferCode compiles but wires the buttons the wrong
   * way round.
   */
  public BankTransferBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull MaterialButton actionCheck, @NonNull AppCompatTextView amount,
      @NonNull AppCompatImageView btnCopyRemarkCode,
      @NonNull AppCompatImageView btnCopyTransferCode, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatTextView expireText, @NonNull Group groupRemarkCode,
      @NonNull HttpViewGroup httpViewGroup, @NonNull AppCompatImageView iconLogo,
      @NonNull ConstraintLayout layoutHeader, @NonNull View line,
      @NonNull AppCompatTextView remarkCode, @NonNull AppCompatTextView remarkTips,
      @NonNull AppCompatTextView remarkTitle,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView topLabel, @NonNull AppCompatTextView transferCode) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionCheck = actionCheck;
    this.amount = amount;
    this.btnCopyRemarkCode = btnCopyRemarkCode;
    this.btnCopyTransferCode = btnCopyTransferCode;
    this.btnShare = btnShare;
    this.expireText = expireText;
    this.groupRemarkCode = groupRemarkCode;
    this.httpViewGroup = httpViewGroup;
    this.remarkCode = remarkCode;
    this.remarkTips = remarkTips;
    this.transferCode = transferCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_bank_transfer, null, false));
  }

  @NonNull
  public static BankTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id at the failing entry. With
    // nineteen checks in sequence, the error names just one id even when several are missing.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_check;
      MaterialButton actionCheck = rootView.findViewById(id);
      if (actionCheck == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnCopyRemarkCode;
      AppCompatImageView btnCopyRemarkCode = rootView.findViewById(id);
      if (btnCopyRemarkCode == null) {
        break missingId;
      }

      id = R.id.btnCopyTransferCode;
      AppCompatImageView btnCopyTransferCode = rootView.findViewById(id);
      if (btnCopyTransferCode == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.expireText;
      AppCompatTextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.groupRemarkCode;
      // findViewById can return a Group because Group is itself a View in the tree, even though it
      // draws nothing.
      Group groupRemarkCode = rootView.findViewById(id);
      if (groupRemarkCode == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      AppCompatImageView iconLogo = rootView.findViewById(id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget carrying this id satisfies the check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.remarkCode;
      AppCompatTextView remarkCode = rootView.findViewById(id);
      if (remarkCode == null) {
        break missingId;
      }

      id = R.id.remarkTips;
      AppCompatTextView remarkTips = rootView.findViewById(id);
      if (remarkTips == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      AppCompatTextView remarkTitle = rootView.findViewById(id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findViewById searches the whole subtree. Views nested inside this scroll view are
      // therefore found from rootView without searching the scroll view separately.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topLabel;
      AppCompatTextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.transferCode;
      AppCompatTextView transferCode = rootView.findViewById(id);
      if (transferCode == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout passes all nineteen
      // lookups and only then throws ClassCastException.
      return new BankTransferBinding((ConstraintLayout) rootView, actionBar, actionCheck, amount,
          btnCopyRemarkCode, btnCopyTransferCode, btnShare, expireText, groupRemarkCode,
          httpViewGroup, iconLogo, layoutHeader, line, remarkCode, remarkTips, remarkTitle,
          scrollView, tips, topLabel, transferCode);
    }
    // getResourceName expands the stored id into package:type/name, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
