/*
 * Checks the charts ChartBuilder produces for each casting method on a fixed 2024-02-10 12:00 cast
 * at an unknown place. cast drives the main screen, and next asserts which screen was started and
 * builds it. webshow itself is never built, because the results are read from ChartBuilder's and
 * AppInfo's static fields. Some tests call ChartBuilder's static methods directly with table names
 * instead of going through the UI.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldetra.LiuyaoPaipan.PlacesTest.pick;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 排盘：各起卦方式经 ChartBuilder 得出的本卦、变卦、宫、世应、六亲、六神与动爻标记。 */
@RunWith(RobolectricTestRunner.class)
public class ChartBuilderTest {
	An_LiuyaoPaipanActivity main;

	@Before
	public void start() {
		// resetState clears the static chart state so that one test's hexagram cannot satisfy
		// another test's assertions.
		ChartBuilder.resetState();
		main = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
	}

	@After
	public void forgetCase() {
		// handPickedAndReopened stores a saved case in these statics. They are cleared so the list
		// screen in other tests starts empty.
		LiuyaoUtil.savedCases[0] = null;
		LiuyaoUtil.recordCount = 0;
	}

	/** 主界面 2024-02-10 12:00 未知地，按起卦方式起卦，返回下一个界面。 */
	<T extends Activity> T cast(String method, Class<T> screen) {
		pick(main, R.id.spin_bagua_province, "未知地");
		pick(main, R.id.spin_bagua_year, "2024");
		pick(main, R.id.spin_bagua_month, "2");
		pick(main, R.id.spin_bagua_day, "10");
		pick(main, R.id.spin_bagua_hour, "12");
		pick(main, R.id.spin_bagua_minute, "0");
		pick(main, R.id.spin_bagua_qiguafangshi, method);
		main.findViewById(R.id.but_bagua_Ok).performClick();
		idle();
		return next(main, screen);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Fails unless the started screen is the expected one. If nothing was started, reading the
		// null Intent throws and the test fails.
		assertEquals(screen.getName(), i.getComponent().getClassName());
		// webshow is not built, because its data is already in the statics. Callers get null for
		// webshow.
		return screen == webshow.class ? null : Robolectric.buildActivity(screen, i).setup().get();
	}

	/** 铜钱：rows[k] 为第 k+1 行的选择（1 阳静，2 阴静，3 阳动，4 阴动）。 */
	void coins(int... rows) {
		TongqianQigua t = cast("铜钱起卦", TongqianQigua.class);
		for (int k = 0; k < 6; k++)
			((RadioButton) t.findViewById(t.getResources().getIdentifier("rbt_tongqianqigua_" + (k + 1) + rows[k], "id", t.getPackageName()))).setChecked(true);
		t.findViewById(R.id.but_tongqianqigua_OK).performClick();
		idle();
		next(t, webshow.class);
	}

	/** 标题行：本卦(宫) 与变卦(宫)。 */
	static String title() {
		// The title is the text before the first <br>, with &nbsp; removed and full-width spaces
		// turned into ordinary spaces.
		return ChartBuilder.chartHtml.substring(0, ChartBuilder.chartHtml.indexOf("<br>")).replace("&nbsp;", "").replace("　", " ");
	}

	@Test
	public void coinsStaticThenMoving() {
		// Only the bottom line is a moving yang line, so 乾为天 changes to 天风姤, whose lower trigram
		// is 巽.
		coins(3, 1, 1, 1, 1, 1);
		assertEquals("<font color='blue'>乾为天(乾宫) 天风姤(乾宫)</font>", title());
		assertTrue(ChartBuilder.chartLines[1], ChartBuilder.chartLines[1].startsWith("子孙子水Ｏ"));
		assertEquals("巽", ChartBuilder.changedLowerTrigram);

		// The second cast in the same test has all lines static. It checks that the previous
		// hexagram's change no longer shows.
		coins(1, 1, 1, 1, 1, 1);
		assertEquals("<font color='blue'>乾为天(乾宫) </font>", title());
		assertEquals("", ChartBuilder.changedUpperTrigram); // 无变卦：不再显示上一卦的变卦
		String[] lines = { "", "子孙子水、　　", "妻财寅木、　　", "父母辰土、　应", "官鬼午火、　　", "兄弟申金、　　", "父母戌土、　世" };
		for (int k = 1; k <= 6; k++)
			assertEquals(lines[k], ChartBuilder.chartLines[k]);
		assertFalse(AppInfo.chartText.contains("天风姤"));
	}

	@Test
	public void timeMethod() {
		cast("时间起卦", webshow.class);
		// The day pillar of 2024-02-10 is 甲辰, so the day stem is 甲. sixGodsFollowDayStem shows
		// that 甲 starts the six spirits at 青龙.
		assertEquals("甲", AppInfo.pillarChars[5]);
		assertEquals("<font color='blue'>山水蒙(离宫) 山地剥(乾宫)</font>", title());
		assertTrue(ChartBuilder.activeLines[2]);
		assertTrue(ChartBuilder.chartLines[2], ChartBuilder.chartLines[2].startsWith("子孙辰土Ｏ"));
		String[] gods = { "", "青龙", "朱雀", "勾陈", "螣蛇", "白虎", "玄武" };
		for (int k = 1; k <= 6; k++)
			assertEquals(gods[k], ChartBuilder.lineLabels[k]);
	}

	@Test
	public void numberMethod() {
		ShuziQigua s = cast("数字起卦", ShuziQigua.class);
		((EditText) s.findViewById(R.id.edt_shuziqigua_shuzi)).setText("1234");
		s.findViewById(R.id.but_shuziqigua_OK).performClick();
		idle();
		next(s, webshow.class);
		assertEquals(3, ChartBuilder.upperTrigramNumber);
		assertEquals(7, ChartBuilder.lowerTrigramNumber);
		assertEquals(4, ChartBuilder.changingLine);
		assertTrue(title(), title().startsWith("<font color='blue'>火山旅(离宫)"));
		assertTrue(AppInfo.chartText.contains("起卦数字：1234"));
	}

	@Test
	public void handPickedAndReopened() {
		ShouxuanQigua s = cast("手选起卦", ShouxuanQigua.class);
		// Tapping tv88 selects 比.
		s.findViewById(R.id.tv88).performClick();
		s.findViewById(R.id.shouxuan_qigua_btnOk).performClick();
		idle();
		next(s, webshow.class);
		assertEquals("<font color='blue'>水地比(坤宫) </font>", title());
		assertTrue(ChartBuilder.chartLines[3], ChartBuilder.chartLines[3].endsWith("世"));
		assertTrue(ChartBuilder.chartLines[6], ChartBuilder.chartLines[6].endsWith("应"));

		// 卦例重现：阴阳由卦名重新定出，不沿用上一卦（比）的阴阳
		LiuyaoUtil.savedCases[0] = "某人 2024-02-10 12:00 阳 男 否 综合 乾 100000 未知地 未知地";
		// A count of 1 makes the list show only the stored case.
		LiuyaoUtil.recordCount = 1;
		main.findViewById(R.id.but_bagua_showlist).performClick();
		idle();
		// The list is built with the Intent that the main screen started.
		baguaList list = Robolectric.buildActivity(baguaList.class, shadowOf(main).getNextStartedActivity()).setup().get();
		list.findViewById(R.id.btn_bagualist_showbazi).performClick();
		idle();
		next(list, webshow.class);
		assertEquals("<font color='blue'>乾为天(乾宫) 天风姤(乾宫)</font>", title());
		assertTrue(ChartBuilder.chartLines[1], ChartBuilder.chartLines[1].startsWith("子孙子水Ｏ"));
		assertTrue(ChartBuilder.chartLines[2], ChartBuilder.chartLines[2].startsWith("妻财寅木、　"));
	}

	@Test
	public void everyHexagramHasPalaceAndShi() {
		for (int i = 1; i <= 8; i++)
			for (int j = 1; j <= 8; j++) {
				String name = ChartBuilder.hexagramTable[i][j];
				// Palace and shi are cleared before each name, so a value left from the previous
				// name cannot pass the assertions.
				ChartBuilder.palace = "";
				ChartBuilder.shiYingPositions[1] = 0;
				ChartBuilder.setPalaceFromName(name);
				ChartBuilder.assignShiYingPositions(name);
				assertNotEquals(name, "", ChartBuilder.palace);
				// In every one of the 64 hexagrams, shi and ying lie three lines apart.
				assertEquals(name, 3, Math.abs(ChartBuilder.shiYingPositions[1] - ChartBuilder.shiYingPositions[2]));
			}
		ChartBuilder.assignShiYingPositions("遯");
		assertEquals(2, ChartBuilder.shiYingPositions[1]);
		ChartBuilder.assignLineRelations("遯");
		assertEquals("一爻伏子孙子水", ChartBuilder.lineRelations[1]);
	}

	@Test
	public void sixGodsFollowDayStem() {
		String stems = "甲乙丙丁戊己庚辛壬癸";
		// Expected first spirit for each day stem: 甲 and 乙 give 青龙, 丙 and 丁 give 朱雀, 戊 gives 勾陈, 己
		// gives 螣蛇, 庚 and 辛 give 白虎, 壬 and 癸 give 玄武.
		String[] first = { "青龙", "青龙", "朱雀", "朱雀", "勾陈", "螣蛇", "白虎", "白虎", "玄武", "玄武" };
		for (int i = 0; i < 10; i++) {
			ChartBuilder.assignSixGods(stems.substring(i, i + 1));
			assertEquals(stems.substring(i, i + 1), first[i], ChartBuilder.lineLabels[1]);
		}
	}
}
