/*
 * Stand-in for the callback of the outside offer-wall / points ad service (cn.waps).
 * The real service's SDK is not served by any registry; this holds only the members the app calls.
 */
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
