/*
 * Carries an activity's result code and an optional Intent, and moves them through a Parcel.
 * writeToParcel writes the code, then a 0/1 flag for whether an Intent follows, then the Intent
 * itself, and CREATOR reads them back in that same order. toString prints RESULT_OK and
 * RESULT_CANCELED by name and any other code as a number.
 */
package activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;

    public final int resultCode;

    public final Intent data;

    /**
     * The Intent comes first and the code second, the reverse of the field order, so callers must
     * pass them in that order.
     */
    public ActivityResult(final Intent data, final int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{");
        sb.append("resultCode=");
        // Example: a code of 5 prints as "resultCode=5", while RESULT_CANCELED prints its name.
        sb.append(this.resultCode != Activity.RESULT_OK ? (this.resultCode != Activity.RESULT_CANCELED ? String.valueOf(this.resultCode) : "RESULT_CANCELED") : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.resultCode);
        // The flag is what lets a null Intent survive the round trip: 0 means nothing follows, so
        // the reader skips Intent.CREATOR.
        parcel.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(parcel, flags);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(final Parcel parcel) {
                // The code is read before the flag to match the write order; reading them in
                // another order would shift every later value.
                final int resultCode = parcel.readInt();
                return new ActivityResult(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultCode);
            }

            @Override
            public ActivityResult[] newArray(final int size) {
                return new ActivityResult[size];
            }
        };
    }
}
