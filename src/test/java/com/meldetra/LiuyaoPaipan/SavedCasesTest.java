/*
 * Covers saving a cast as a case, listing and reopening saved cases, deleting one or all of them,
 * and the points prompt met on reopening. Casts go through the main screen, using spinners for
 * place, date and casting method, with an optional stop at the coin screen. Cases are seeded
 * straight into the "baguadata" preferences as a "lastID" count plus records under the keys "0" to
 * "n-1". Because the saved-case table, the counter and the chart state are static, they are
 * cleared before each test so that cases from other tests do not leak in.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.meldetra.LiuyaoPaipan.PlacesTest.pick;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.click;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 保存卦例、显示卦例、起卦重现、删除卦例、删除所有卦例、积分门槛。 */
@RunWith(RobolectricTestRunner.class)
public class SavedCasesTest {
	/**
	 * Written after each seeded name to make a full record; the space that starts it is what lets
	 * list entries be matched by name followed by a space.
	 */
	static final String REC = " 2024-01-01 08:00 阳 男 否 综合 乾 000000 未知地 未知地 ";

	@Before
	public void reset() {
		LiuyaoUtil.recordCount = 0;
		Arrays.fill(LiuyaoUtil.savedCases, null);
		LiuyaoUtil.counter = 0;
		// Clears the static chart state left by any earlier cast, so that saving before a cast
		// finds nothing to save.
		ChartBuilder.resetState();
	}

	/** Casts 2024-03-15 10:30 on the main screen; coins[k] (1..4) is the choice of row k+1. Returns the result page text. */
	static String cast(An_LiuyaoPaipanActivity a, String name, boolean lunar, String province, String city, int... coins) {
		((EditText) a.findViewById(R.id.edt_bagua_name)).setText(name);
		((RadioButton) a.findViewById(lunar ? R.id.rbt_bagua_nongli : R.id.rbt_bagua_gongli)).setChecked(true);
		pick(a, R.id.spin_bagua_province, province);
		pick(a, R.id.spin_bagua_citycounty, city);
		pick(a, R.id.spin_bagua_year, "2024");
		pick(a, R.id.spin_bagua_month, "3");
		pick(a, R.id.spin_bagua_day, "15");
		pick(a, R.id.spin_bagua_hour, "10");
		pick(a, R.id.spin_bagua_minute, "30");
		// Without coin choices the time method goes straight to the result page; with them the
		// coin screen comes first.
		pick(a, R.id.spin_bagua_qiguafangshi, coins.length == 0 ? "时间起卦" : "铜钱起卦");
		click(a, R.id.but_bagua_Ok);
		Intent next = shadowOf(a).getNextStartedActivity();
		if (coins.length > 0) {
			assertEquals(TongqianQigua.class.getName(), next.getComponent().getClassName());
			TongqianQigua t = Robolectric.buildActivity(TongqianQigua.class, next).setup().get();
			for (int k = 0; k < 6; k++)
				((RadioButton) t.findViewById(t.getResources().getIdentifier("rbt_tongqianqigua_" + (k + 1) + coins[k], "id", t.getPackageName()))).setChecked(true);
			click(t, R.id.but_tongqianqigua_OK);
			next = shadowOf(t).getNextStartedActivity();
		}
		assertEquals(webshow.class.getName(), next.getComponent().getClassName());
		return AppInfo.appTitle;
	}

	static String save(An_LiuyaoPaipanActivity a) {
		// The save outcome is reported only by toast, so the latest toast text is returned.
		click(a, R.id.but_bagua_save);
		return ShadowToast.getTextOfLatestToast();
	}

	static baguaList openList(An_LiuyaoPaipanActivity a) {
		click(a, R.id.but_bagua_showlist);
		return Robolectric.buildActivity(baguaList.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	static void select(baguaList list, int position) {
		android.widget.ListView v = list.findViewById(R.id.bagualist_View);
		// Passes the position as both position and id, with no item view.
		v.performItemClick(null, position, position);
	}

	static String title(baguaList list) {
		// The list reports the selection only in its window title.
		return String.valueOf(shadowOf(list.getWindow()).getTitle());
	}

	/** Opens the selected case; returns the result page text, or null when no page opened. */
	static String reopen(baguaList list) {
		click(list, R.id.btn_bagualist_showbazi);
		Intent next = shadowOf(list).getNextStartedActivity();
		// No page starts when the points check blocks the opening.
		if (next == null) return null;
		assertEquals(webshow.class.getName(), next.getComponent().getClassName());
		return AppInfo.appTitle;
	}

	@Test
	public void savedCasesReopenAsCast() {
		An_LiuyaoPaipanActivity a = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		// Saving before any cast is refused.
		assertEquals("您还没有排出卦来。", save(a));

		String solar = cast(a, "张三", false, "未知地", "未知地");
		String solarGua = ChartBuilder.originalHexagram;
		assertEquals("六爻卦例保存成功。", save(a));
		// Saving the same cast a second time is reported as a duplicate and adds no record.
		assertEquals("已有此条六爻卦例，不必再次保存。", save(a));

		// 铜钱：初爻老阳、四爻老阴动，其余静
		String lunar = cast(a, "李四", true, "广东", "广州", 3, 2, 1, 4, 1, 2);
		String lunarGua = ChartBuilder.originalHexagram;
		assertEquals("六爻卦例保存成功。", save(a));
		assertTrue(lunar, lunar.contains("农历：2024年三月十五日") && lunar.contains("广东广州") && lunar.contains("李四(男)"));

		baguaList list = openList(a);
		assertEquals(2, list.baziItems.size());
		// Entries keep their save order; the field after the time is 阳 for this solar cast and 阴
		// for the lunar one below, and it is followed by the cast's hexagram.
		assertTrue(list.baziItems.get(0).get("content").startsWith("张三 2024-03-15 10:30 阳 男 否 综合 " + solarGua));
		assertTrue(list.baziItems.get(1).get("content").startsWith("李四 2024-03-15 10:30 阴 男 否 综合 " + lunarGua));

		select(list, 1);
		// The title shows the zero-based index that was picked and the total number of records.
		assertEquals("选择了：1     共：2条记录", title(list));
		assertEquals(lunar, reopen(list));
		select(list, 0);
		assertEquals("选择了：0     共：2条记录", title(list));
		assertEquals(solar, reopen(list));

		click(list, R.id.btn_gualilist_back);
		assertTrue(list.isFinishing());
	}

	static An_LiuyaoPaipanActivity seeded(String... names) {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("baguadata", Context.MODE_PRIVATE).edit();
		// Three names give lastID 3 and the keys "0", "1" and "2".
		e.putInt("lastID", names.length);
		for (int i = 0; i < names.length; i++) e.putString("" + i, names[i] + REC);
		// commit writes at once, so the activity built next loads these records.
		e.commit();
		return Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
	}

	static void confirm() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void deleteAndDeleteAll() {
		An_LiuyaoPaipanActivity a = seeded("甲", "乙", "丙");
		SharedPreferences p = a.getSharedPreferences("baguadata", Context.MODE_PRIVATE);
		baguaList list = openList(a);
		select(list, 1);
		click(list, R.id.btn_bagualist_delete);
		confirm();
		assertEquals(2, list.baziItems.size());
		// Deleting index 1 moves the last record down into key "1" and lowers lastID to 2, so the
		// keys stay contiguous.
		assertEquals(2, p.getInt("lastID", -1));
		assertEquals("丙" + REC, p.getString("1", null));
		// A freshly opened list reloads from preferences, which shows that the deletion was
		// stored.
		baguaList again = openList(a);
		assertEquals(2, again.baziItems.size());
		assertTrue(again.baziItems.get(0).get("content").startsWith("甲 ") && again.baziItems.get(1).get("content").startsWith("丙 "));

		click(again, R.id.btn_bagualist_deleteall);
		confirm();
		assertEquals(0, again.baziItems.size());
		assertEquals(0, p.getInt("lastID", -1));
		assertEquals(0, openList(a).baziItems.size());

		// Kept so the test can show that the buttons on an empty list open no new dialog.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		click(again, R.id.btn_bagualist_delete);
		assertEquals("没有卦例可删除。", ShadowToast.getTextOfLatestToast());
		// Cleared so the next assertion cannot pass on the toast from the first button.
		ShadowToast.reset();
		click(again, R.id.btn_bagualist_deleteall);
		assertEquals("没有卦例可删除。", ShadowToast.getTextOfLatestToast());
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void openingCostsPointsAfterFreeTries() {
		An_LiuyaoPaipanActivity a = seeded("甲");
		// Style index 11 sends the reopen through the points check, where AppConnect reports 0
		// points.
		LiuyaoUtil.styleIndex = 11;
		baguaList list = openList(a);
		select(list, 0);
		assertNull(reopen(list));
		assertEquals("积分事项", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("您的积分不足"));

		// With counter at 8 the page opens despite the zero balance, and the counter is set back
		// to 0.
		LiuyaoUtil.counter = 8;
		assertNotNull(reopen(list));
		assertEquals(0, LiuyaoUtil.counter);
	}
}
