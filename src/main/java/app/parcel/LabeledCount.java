/*
 * Parcelable pair of a label string and an int count. writeToParcel places both writes between the
 * d0 and f0 calls and passes the value returned by d0 on to f0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCount extends y6.a_2 {
  public static final Parcelable.Creator<LabeledCount> CREATOR = new a5.a_2(11);

  public final String label;

  public final int count;

  public LabeledCount(String label, int count) {
    this.label = label;
    this.count = count;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    int id1 = k8.a_2.d0(parcel, 20293);
    k8.a_2.V(parcel, 1, label);
    k8.a_2.c0(parcel, 2, 4); parcel.writeInt(count);
    k8.a_2.f0(parcel, id1);
  }
}
