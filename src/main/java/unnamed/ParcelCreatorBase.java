/*
 * Abstract Parcelable.Creator base that adds nothing; subclasses implement createFromParcel and
 * newArray.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelCreatorBase implements Parcelable.Creator {
}
