// Stands in for the runtime's merged Parcelable.Creator of its parcelable snapshot states; kind 9
// reads a MutableLongState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        if (kind == 9) return (T) new MutableLongState(source.readLong());
        throw new IllegalStateException("no parcel reader for kind " + kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) (kind == 9 ? new MutableLongState[size] : new Object[size]);
    }
}
