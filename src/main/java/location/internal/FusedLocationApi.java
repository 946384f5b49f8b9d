/*
 * A final implementation of LocationApi with no members of its own.
 */
package location.internal;

import location.LocationApi;

public final class FusedLocationApi implements LocationApi {
}
