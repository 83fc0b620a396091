/*
 * Opens the reading list from the main screen and checks both of its lists: their sizes, their
 * first and last titles, and the colours of the switch buttons. It also checks that a tapped row
 * opens webshow with only that entry's text. The navigation helpers click, follow and shown come
 * from ResultPageTest.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.meldetra.LiuyaoPaipan.ResultPageTest.click;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.follow;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.shown;
import static org.junit.Assert.*;

/** 读书列表：两个列表、切换按钮、点选一篇打开结果页。 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	static String title(ListView lv, int row) {
		// Each adapter item is a Map, and the title is stored under the key "item".
		return (String) ((Map) lv.getAdapter().getItem(row)).get("item");
	}

	/** Taps a row and returns the page webshow shows for it. */
	static String open(DushuList list, ListView lv, int row) {
		// The tap passes no view and uses the row index for both position and id.
		lv.performItemClick(null, row, row);
		webshow page = follow(list, webshow.class);
		return shown(page);
	}

	@Test
	public void listsSwitchAndRowsOpenTheirPage() {
		An_LiuyaoPaipanActivity main = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		click(main, R.id.but_bazi_jiaf_dushu);
		DushuList list = follow(main, DushuList.class);
		ListView lv = list.findViewById(R.id.dushulist_View);
		assertEquals(36, lv.getAdapter().getCount());
		assertEquals("星家十要", title(lv, 0));
		assertEquals("黄金策之九", title(lv, 35));
		String html = open(list, lv, 1);
		// Row 1 of the first list shows 系辞 and not 心命歌, which belongs to the other list.
		assertTrue(html, html.contains("<b>系辞</b>") && html.contains("未收入"));
		assertFalse(html.contains("心命歌"));

		click(list, R.id.btn_dushulist_zaomingpian);
		assertEquals(36, lv.getAdapter().getCount());
		assertEquals("了凡四训之一", title(lv, 0));
		assertEquals("王凤仪嘉言录7", title(lv, 35));
		// The button of the selected list has black text and the other button has white text.
		assertEquals(Color.BLACK, ((Button) list.findViewById(R.id.btn_dushulist_zaomingpian)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((Button) list.findViewById(R.id.btn_dushulist_zhuanyezhsh)).getCurrentTextColor());
		html = open(list, lv, 4);
		assertTrue(html, html.contains("<b>心命歌</b>") && html.contains("未收入"));
		assertFalse(html.contains("系辞"));

		click(list, R.id.btn_dushulist_zhuanyezhsh);
		assertEquals("星家十要", title(lv, 0));
		assertEquals(Color.BLACK, ((Button) list.findViewById(R.id.btn_dushulist_zhuanyezhsh)).getCurrentTextColor());
		assertTrue(open(list, lv, 35).contains("<b>黄金策之九</b>"));
		// The back button finishes the list screen.
		click(list, R.id.btn_dushulist_back);
		assertTrue(list.isFinishing());
	}
}
