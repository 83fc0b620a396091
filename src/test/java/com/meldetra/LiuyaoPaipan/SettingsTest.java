/*
 * Checks the options screen, registration, the menu and exit, starting from a storage setup
 * borrowed from ResultPageTest. Options are seeded or changed through the "selectset" preferences
 * and then shown again on the options screen. They also decide the background colour and font
 * sizes of the next cast's HTML. Menu items carry ids Menu.FIRST+1 to +5 in the order help,
 * register, options, share, exit. The back key and the exit item both lead to finishing the main
 * screen.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.meldetra.LiuyaoPaipan.ResultPageTest.click;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.follow;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.idle;
import static com.meldetra.LiuyaoPaipan.ResultPageTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 选项、注册、菜单与退出。主界面从不销毁（onDestroy 调用 System.exit）。 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		// Reuses that class's storage mount and static resets.
		new ResultPageTest().mountStorage();
	}

	static An_LiuyaoPaipanActivity main() {
		return Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
	}

	@Test
	public void savedSettingsShowAgainAndStyleTheNextCast() {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("selectset", Context.MODE_PRIVATE);
		p.edit().putBoolean("FujiaYezishi", true).commit();
		An_LiuyaoPaipanActivity main = main();
		shadowOf(main).clickMenuItem(Menu.FIRST + 3);
		SelectSet s = follow(main, SelectSet.class);
		assertTrue(s.yeziCheck.isChecked());
		// With only the zi-hour key set, big font and green background are the defaults shown.
		assertTrue(s.bigSizeRadio.isChecked() && s.greenBackRadio.isChecked());
		assertFalse(s.hugeSizeRadio.isChecked() || s.yellowBackRadio.isChecked() || s.oldStyleCheck.isChecked());
		// the screen reads the keys into the same fields as the main screen
		assertTrue(LiuyaoUtil.distinguishZiHours && LiuyaoUtil.bigFont && !LiuyaoUtil.hugeFont);

		// Picking huge size and yellow back unchecks their siblings, which clears the big-font and
		// green keys on OK.
		s.hugeSizeRadio.performClick();
		s.yellowBackRadio.performClick();
		click(s, R.id.select_setting_ok);
		assertTrue(s.isFinishing());
		assertTrue(p.getBoolean("FujiaYezishi", false) && p.getBoolean("BigMoreFontSize", false) && p.getBoolean("WebBackYellow", false));
		assertFalse(p.getBoolean("BigFontSize", true) || p.getBoolean("WebBackGreen", true));

		((EditText) main.findViewById(R.id.edt_bagua_name)).setText("李四");
		click(main, R.id.but_bagua_Ok);
		webshow page = follow(main, webshow.class);
		String html = shown(page);
		// The yellow choice sets bgcolor #FFFFD0 and the huge choice sets font size 5 in the
		// page's opening tags.
		assertTrue(html, html.startsWith("<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body bgcolor=#FFFFD0><font size=5>"));
		// The layout behind the web view gets the same colour as the page, with full alpha, giving
		// 0xFFFFFFD0.
		assertEquals(0xFFFFFFD0, ((ColorDrawable) page.findViewById(R.id.LinearLayout_webView).getBackground()).getColor());
		assertTrue(html.contains("<font color='blue' size=6>卦辞爻辞："));

		// A fresh options screen reads the stored keys, not the values from the earlier instance.
		SelectSet again = Robolectric.buildActivity(SelectSet.class).setup().get();
		assertTrue(again.yeziCheck.isChecked() && again.hugeSizeRadio.isChecked() && again.yellowBackRadio.isChecked());
		assertFalse(again.bigSizeRadio.isChecked());
	}

	@Test
	public void registrationShowsMachineCodeAndRefusesWrongCodes() {
		An_LiuyaoPaipanActivity main = main();
		shadowOf(main).clickMenuItem(Menu.FIRST + 2);
		activity_register r = follow(main, activity_register.class);
		String machine = ((EditText) r.findViewById(R.id.register_pcnumber_et)).getText().toString();
		assertEquals(LiuyaoUtil.lastCode, machine);
		// The machine code shown is the static lastCode, at least 13 characters long.
		assertTrue(machine, machine.length() >= 13);
		TextView tip = r.findViewById(R.id.register_suggester_tv);
		EditText code = r.findViewById(R.id.register_regnumber_et);

		click(r, R.id.register_btn_ok);
		assertEquals("您还没有输入注册码。", tip.getText().toString());
		// An 11-character code is refused.
		code.setText("12345678901");
		click(r, R.id.register_btn_ok);
		assertEquals("您输入的注册码不对。", tip.getText().toString());
		// 12 characters dated 2029-01: in range, so it reaches the check, which refuses it
		code.setText("123489415678");
		// Cleared so the assertion below proves the second refusal wrote the message again.
		tip.setText("");
		click(r, R.id.register_btn_ok);
		assertEquals("您输入的注册码不对。", tip.getText().toString());
		// After a refused code the app is still not ready, nothing is stored under "acc", and the
		// screen stays open.
		assertFalse(LiuyaoUtil.ready);
		assertFalse(r.getSharedPreferences("pcr", Context.MODE_PRIVATE).contains("acc"));
		assertFalse(r.isFinishing());
		click(r, R.id.register_btn_exit);
		assertTrue(r.isFinishing());
	}

	@Test
	public void menuOpensHelpAndShareAndExitAsksFirst() throws Exception {
		An_LiuyaoPaipanActivity main = main();
		RoboMenu menu = new RoboMenu(main);
		// The menu is built with ids FIRST+1 to FIRST+5, checked here against their titles.
		assertTrue(main.onCreateOptionsMenu(menu));
		String[] titles = {"帮助", "注册", "选项", "分享", "退出"};
		for (int k = 0; k < 5; k++)
			assertEquals(titles[k], menu.findItem(Menu.FIRST + 1 + k).getTitle().toString());

		shadowOf(main).clickMenuItem(Menu.FIRST + 1);
		String help = shown(follow(main, webshow.class));
		assertTrue(help.contains("手机六爻排盘") && help.contains("<img src='file:///android_asset/paigua24.png'/>"));
		// Opening the asset throws if the image the help page references is not packaged.
		main.getAssets().open("paigua24.png").close();
		shadowOf(main).clickMenuItem(Menu.FIRST + 4);
		follow(main, ShareOrFeedback.class);

		// The back key is consumed and opens an exit confirm instead of closing.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.app_exitOrNo), shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());

		// The first screen is already finishing, so a new one is built to test the exit item,
		// which finishes it with no dialog answered.
		An_LiuyaoPaipanActivity other = main();
		shadowOf(other).clickMenuItem(Menu.FIRST + 5);
		assertTrue(other.isFinishing());
	}
}
