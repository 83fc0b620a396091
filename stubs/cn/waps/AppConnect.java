/*
 * Stand-in for the outside offer-wall / points ad service (cn.waps.AppConnect).
 * It answers as for a user who has earned nothing: the balance is always 0 and spending
 * points always fails. Its offer wall is a notice that no offers are available here.
 */
package cn.waps;

import android.content.Context;
import android.widget.Toast;

public class AppConnect {
	static final String CURRENCY = "积分";
	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "积分墙（替身）：没有可用的推荐应用。", Toast.LENGTH_LONG).show();
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, 0);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		notifier.getUpdatePointsFailed(CURRENCY + "不足，需要 " + amount + " 分，余额 0 分。");
	}

	public void close() {
		instance = null;
	}
}
