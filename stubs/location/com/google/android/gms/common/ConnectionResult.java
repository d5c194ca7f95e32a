// Stand-in for Google Play services' ConnectionResult: the type of a failed connection's outcome.
package com.google.android.gms.common;

/**
 * Empty here, unlike Play services, whose ConnectionResult carries an error code.
 */
public final class ConnectionResult {
}
