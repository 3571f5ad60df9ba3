/*
 * Binds the record-payment layout, whose root is a NestedScrollView, to typed references. It
 * exposes the confirm button, the note editor and five payment-kind buttons. bind checks the
 * required children by id in order and throws on the first one that is absent. The root itself is
 * passed in again as the nestedScrollView argument, not found by id. The action bar, HTTP view
 * group, notes header, amount prompt and tag text are checked but not kept.
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class RecordPaymentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatButton tvCertificate;

  @NonNull
  public final AppCompatButton tvCheck;

  @NonNull
  public final AppCompatButton tvGiftCard;

  @NonNull
  public final AppCompatEditText noteEdit;

  @NonNull
  public final AppCompatButton tvOther;

  @NonNull
  public final AppCompatButton tvSellCredit;

  /**
   * nestedScrollView is the same object as rootView, because bind passes the root in both places;
   * only seven views plus the root are stored.
   */
  public RecordPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull CorpActionBar actionBar, @NonNull MaterialButton actionConfirm,
      @NonNull HttpViewGroup httpViewGroup, @NonNull ConstraintLayout layoutNotesTop,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView receiptAmountPrompt, @NonNull AppCompatButton tvCertificate,
      @NonNull AppCompatButton tvCheck, @NonNull AppCompatButton tvGiftCard,
      @NonNull AppCompatEditText tvNote, @NonNull AppCompatButton tvOther,
      @NonNull AppCompatButton tvSellCredit, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.confirmButton = actionConfirm;
    this.tvCertificate = tvCertificate;
    this.tvCheck = tvCheck;
    this.tvGiftCard = tvGiftCard;
    this.noteEdit = tvNote;
    this.tvOther = tvOther;
    this.tvSellCredit = tvSellCredit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root must be attached by the
    // caller.
    return bind(inflater.inflate(R.layout.fragment_record_payment, null, false));
  }

  @NonNull
  public static RecordPaymentBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_notes_top;
      ConstraintLayout layoutNotesTop = rootView.findViewById(id);
      if (layoutNotesTop == null) {
        break missingId;
      }

      // The root is not looked up by id and does not update id; it is cast in the middle of the
      // checks, so a root of the wrong type throws ClassCastException before the remaining ids are
      // looked at.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.receipt_amount_prompt;
      AppCompatTextView receiptAmountPrompt = rootView.findViewById(id);
      if (receiptAmountPrompt == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      AppCompatButton tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatButton tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_card;
      AppCompatButton tvGiftCard = rootView.findViewById(id);
      if (tvGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_note;
      // This is an editable field, unlike the AppCompatButton options around it, and it is exposed
      // as noteEdit for reading the entered text.
      AppCompatEditText tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_other;
      AppCompatButton tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSellCredit;
      AppCompatButton tvSellCredit = rootView.findViewById(id);
      if (tvSellCredit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Casts the root a second time; it succeeds whenever the earlier cast did, so both
      // constructor arguments refer to one view.
      return new RecordPaymentBinding((NestedScrollView) rootView, actionBar, actionConfirm,
          httpViewGroup, layoutNotesTop, nestedScrollView, receiptAmountPrompt, tvCertificate,
          tvCheck, tvGiftCard, tvNote, tvOther, tvSellCredit, tvTag);
    }
    // Only the lookups that set id can lead here, so the reported name is always one of the
    // looked-up children and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
