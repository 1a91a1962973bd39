// Stand-in for the AMap search SDK (not served by any registry here): only the members this app calls.
package com.amap.api.services.geocoder;

/** Result of a reverse geocoding; the app reads nothing from it. */
public class RegeocodeResult {
}
