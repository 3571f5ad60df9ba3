/*
 * Binds the cashier_layout_countdown layout: a LinearLayout holding the text views hour1, hour2,
 * hourSeg, label, minu1, minu2, minuSeg, seconds1 and seconds2. inflate creates the tree detached,
 * and bind checks all nine ids in a fixed order before it builds the binding. Callers get hour1,
 * hour2, minu1, minu2, seconds1, seconds2 and hourSeg as fields. label and minuSeg must exist for
 * bind to succeed but can be reached only by searching getRoot().
 */
package team.opay.offline.acquirer.cashier;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView hour1;

  @NonNull
  public final AppCompatTextView hour2;

  @NonNull
  public final AppCompatTextView hourSeg;

  @NonNull
  public final AppCompatTextView minu1;

  @NonNull
  public final AppCompatTextView minu2;

  @NonNull
  public final AppCompatTextView seconds1;

  @NonNull
  public final AppCompatTextView seconds2;

  /**
   * The ten arguments follow bind's lookup order. label therefore sits between hourSeg and minu1,
   * and minuSeg sits between minu2 and seconds1. Because all but the root share one type, swapped
   * arguments still compile.
   */
  public CountdownBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView hour1,
      @NonNull AppCompatTextView hour2, @NonNull AppCompatTextView hourSeg,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView minu1,
      @NonNull AppCompatTextView minu2, @NonNull AppCompatTextView minuSeg,
      @NonNull AppCompatTextView seconds1, @NonNull AppCompatTextView seconds2) {
    this.rootView = rootView;
    this.hour1 = hour1;
    this.hour2 = hour2;
    this.hourSeg = hourSeg;
    this.minu1 = minu1;
    this.minu2 = minu2;
    this.seconds1 = seconds1;
    this.seconds2 = seconds2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cashier_layout_countdown, null, false));
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this fixed sequence, and only the first missing id is reported. For example,
    // with both label and seconds2 absent, the message names label and seconds2 is never searched.
    missingId: {
      id = R.id.hour1;
      AppCompatTextView hour1 = rootView.findViewById(id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.hour2;
      AppCompatTextView hour2 = rootView.findViewById(id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.hourSeg;
      AppCompatTextView hourSeg = rootView.findViewById(id);
      if (hourSeg == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minu1;
      AppCompatTextView minu1 = rootView.findViewById(id);
      if (minu1 == null) {
        break missingId;
      }

      id = R.id.minu2;
      AppCompatTextView minu2 = rootView.findViewById(id);
      if (minu2 == null) {
        break missingId;
      }

      id = R.id.minuSeg;
      AppCompatTextView minuSeg = rootView.findViewById(id);
      if (minuSeg == null) {
        break missingId;
      }

      id = R.id.seconds1;
      AppCompatTextView seconds1 = rootView.findViewById(id);
      if (seconds1 == null) {
        break missingId;
      }

      id = R.id.seconds2;
      AppCompatTextView seconds2 = rootView.findViewById(id);
      if (seconds2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine children have been found. A root of
      // another type passes every lookup and only then throws ClassCastException.
      return new CountdownBinding((LinearLayout) rootView, hour1, hour2, hourSeg, label, minu1,
          minu2, minuSeg, seconds1, seconds2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
