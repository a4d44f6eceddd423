/*
 * Pairs a non-null Play services ConnectionResult with an integer error code; the null check runs
 * before either field is assigned.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultWithCode {
  public final ConnectionResult connectionResult;

  public final int errorCode;

  public ConnectionResultWithCode(final ConnectionResult connectionResult, final int errorCode) {
    ArgChecks.checkNotNull(connectionResult);
    this.connectionResult = connectionResult;
    this.errorCode = errorCode;
  }
}
