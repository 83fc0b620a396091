/*
 * Runs every casting method the way a user would. The method is chosen on the main spinner and 起卦
 * is pressed. Whatever activity was started is then opened with its Intent, and intermediate
 * screens have their fields filled and their OK pressed. click and open chain one screen to the
 * next. page checks that the chain ends at webshow showing both the header and a chart. waitFor
 * polls in real time for the screens that update from a java.util.Timer. Other tests cover the
 * cancel buttons, timers stopping on destroy, the eleventh cast being refused, and a leap month
 * ticked for a solar date.
 */
package com.meldetra.LiuyaoPaipan;

import static com.meldetra.LiuyaoPaipan.PlacesTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The eight casting methods, from the main screen's 起卦 button to the result page. */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {
	private An_LiuyaoPaipanActivity main;

	@Before
	public void newUser() {
		// External storage is marked as mounted so that LiuyaoUtil.isSdCardMounted reports true.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(LiuyaoUtil.isSdCardMounted()); // pages and backups go to Robolectric's temp dir
		RuntimeEnvironment.getApplication().getSharedPreferences("trytimesxml", 0).edit().clear().commit();
		LiuyaoUtil.styleIndex = 1;
		LiuyaoUtil.counter = 0;
		AppInfo.appTitle = "";
		ChartBuilder.resetState();
		// changeMode is reset along with resetState because it is static and would otherwise keep
		// the value an earlier test left.
		ChartBuilder.changeMode = 0;
		main = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		((EditText) main.findViewById(R.id.edt_bagua_name)).setText("张三");
	}

	/** Chooses the method, presses 起卦 and opens the screen that starts (null if none). */
	private Activity cast(String method) {
		pick(main, R.id.spin_bagua_qiguafangshi, method);
		// The result is null when the press started nothing, which is how a validation refusal
		// appears.
		return click(main, R.id.but_bagua_Ok);
	}

	private static Activity click(Activity on, int buttonId) {
		on.findViewById(buttonId).performClick();
		// Idling first lets the click's posted work start the next activity before the queue is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return open(shadowOf(on).getNextStartedActivity());
	}

	private static Activity open(Intent next) {
		if (next == null) {
			return null;
		}
		try {
			// The class is resolved from the Intent's component name, and the same Intent is
			// passed on so that its extras reach the new screen.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The result page's HTML, which must carry the header (name) and a chart (hexagram with palace). */
	private static String page(Activity shown) {
		assertTrue(String.valueOf(shown), shown instanceof webshow);
		String html = shadowOf((WebView) shown.findViewById(R.id.webViewBazishow)).getLastLoadDataWithBaseURL().data;
		// "宫)" closes a hexagram title such as 火地晋(乾宫), so its presence shows a chart was drawn.
		assertTrue(html, html.contains("张三(男)") && html.contains(AppInfo.appTitle) && html.contains("宫)"));
		return html;
	}

	/** Lets the screen's java.util.Timer tick (in real time) until done holds, for at most 10 s. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The condition is checked once before sleeping, so a condition that already holds costs
		// no wait.
		boolean held = done.getAsBoolean();
		// At most 500 rounds of 20 ms each, about 10 s, before the assertion fails.
		for (int i = 0; i < 500 && !held; i++) {
			Thread.sleep(20);
			// The Timer runs on its own thread. Idling lets any work it posted to the main looper
			// update the views.
			shadowOf(Looper.getMainLooper()).idle();
			held = done.getAsBoolean();
		}
		assertTrue(held);
	}

	@Test
	public void timeMethodGoesStraightToThePage() {
		page(cast("时间起卦"));
	}

	@Test
	public void randomMethodGoesStraightToThePage() {
		page(cast("随机起卦"));
	}

	@Test
	public void lifeMethodGoesStraightToThePage() {
		page(cast("起终身卦"));
	}

	@Test
	public void numberMethodNeedsTwoDigits() {
		Activity shuzi = cast("数字起卦");
		assertTrue(shuzi instanceof ShuziQigua);
		EditText digits = shuzi.findViewById(R.id.edt_shuziqigua_shuzi);
		digits.setText("1");
		// A single digit is refused with a toast, and no page is started.
		assertNull(click(shuzi, R.id.but_shuziqigua_OK));
		assertEquals("请输入2位数以上数字。", ShadowToast.getTextOfLatestToast());
		digits.setText("1234");
		page(click(shuzi, R.id.but_shuziqigua_OK));
	}

	@Test
	public void coinMethodGoesThroughItsScreen() {
		Activity tongqian = cast("铜钱起卦");
		page(click(tongqian, R.id.but_tongqianqigua_OK));
	}

	@Test
	public void handPickedMethodMarksTheChosenName() {
		ShouxuanQigua shouxuan = (ShouxuanQigua) cast("手选起卦");
		for (int id : new int[] {R.id.shouxuan_qigua_chkbDy1, R.id.shouxuan_qigua_chkbDy2, R.id.shouxuan_qigua_chkbDy3,
				R.id.shouxuan_qigua_chkbDy4, R.id.shouxuan_qigua_chkbDy5, R.id.shouxuan_qigua_chkbDy6}) {
			assertTrue(shouxuan.findViewById(id) instanceof CheckBox);
		}
		TextView bi = shouxuan.findViewById(R.id.tv88);
		bi.performClick();
		// Tapping a hexagram name turns that name blue, while the others keep black text.
		assertEquals(Color.BLUE, bi.getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) shouxuan.findViewById(R.id.tv11)).getCurrentTextColor());
		page(click(shouxuan, R.id.shouxuan_qigua_btnOk));
	}

	@Test
	public void minuteSecondMethodTicksAndChecksItsInput() throws Exception {
		Activity fenmiao = cast("分秒起卦");
		TextView clock = fenmiao.findViewById(R.id.fenmiao_tv_autodate);
		// The clock only matches after the timer has written a full date and time into it.
		waitFor(() -> clock.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d　\\d\\d:\\d\\d:\\d\\d"));
		((RadioButton) fenmiao.findViewById(R.id.rbt_fenmiao_rdbtn_shougong)).setChecked(true);
		EditText fen = fenmiao.findViewById(R.id.edt_fenmiao_fen);
		EditText miao = fenmiao.findViewById(R.id.edt_fenmiao_miao);
		// An empty minute is refused, 60 is out of range, and 47 is accepted. The seconds stay at
		// 35, and 47分35秒 gives 火地晋(乾宫).
		assertNull(click(fenmiao, R.id.but_fenmiaoqigua_OK));
		assertEquals("您还没有输入分钟数。", ShadowToast.getTextOfLatestToast());
		fen.setText("60");
		miao.setText("35");
		assertNull(click(fenmiao, R.id.but_fenmiaoqigua_OK));
		assertEquals("分钟数只能在0-59之间。", ShadowToast.getTextOfLatestToast());
		fen.setText("47");
		String html = page(click(fenmiao, R.id.but_fenmiaoqigua_OK));
		assertTrue(html, html.contains("火地晋(乾宫)") && html.contains("起卦分秒：47分35秒"));
	}

	@Test
	public void simulatedMethodThrowsSixTimesThenBuilds() throws Exception {
		Activity moni = cast("模拟起卦");
		Button throwButton = moni.findViewById(R.id.but_monioqigua_OK);
		// Twelve presses are made, and after each one the test waits for the button label to
		// change before pressing again.
		for (int press = 1; press <= 12; press++) {
			String before = throwButton.getText().toString();
			throwButton.performClick();
			waitFor(() -> !before.equals(throwButton.getText().toString()));
		}
		// After the twelfth press the button reads 确定 and nothing has been started. The next press
		// starts webshow from the timer, so the test polls for it.
		assertEquals("确定", throwButton.getText().toString());
		assertNull(shadowOf(moni).getNextStartedActivity());
		throwButton.performClick();
		// A one-element array lets the lambda store the Intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(moni).getNextStartedActivity()) != null);
		page(open(next[0]));
		assertTrue(moni.isFinishing());
	}

	@Test
	public void eachScreensCancelClosesIt() {
		// Each row pairs a screen class with the id of its cancel button.
		Object[][] screens = {{ShuziQigua.class, R.id.but_shuziqigua_cancel}, {TongqianQigua.class, R.id.but_tongqianqigua_cancel},
				{ShouxuanQigua.class, R.id.shouxuan_qigua_btnCancel}, {FenmiaoQigua.class, R.id.but_fenmiaoqigua_cancel},
				{MoniQigua.class, R.id.but_moniqigua_cancel}};
		for (Object[] screen : screens) {
			// Each screen is built without an Intent, so it runs with no extras.
			Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
			activity.findViewById((Integer) screen[1]).performClick();
			assertTrue(screen[0].toString(), activity.isFinishing());
		}
	}

	@Test
	public void leavingTheTickingScreensStopsTheirTimers() throws Exception {
		Robolectric.buildActivity(MoniQigua.class).setup().destroy(); // back before any throw: no timer yet
		ActivityController<MoniQigua> moni = Robolectric.buildActivity(MoniQigua.class).setup();
		// One press on the throw button creates MoniQigua's timer.
		moni.get().findViewById(R.id.but_monioqigua_OK).performClick();
		for (ActivityController<? extends Activity> screen : List.of(Robolectric.buildActivity(FenmiaoQigua.class).setup(), moni)) {
			// The private timer field is read by reflection before the screen is destroyed.
			Field field = screen.get().getClass().getDeclaredField("timer");
			field.setAccessible(true);
			Timer timer = (Timer) field.get(screen.get());
			// A cancelled Timer throws IllegalStateException when a task is scheduled, and that
			// exception is how the test passes. A timer still running accepts the task, and the
			// test fails.
			screen.pause().stop().destroy();
			try {
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
					}
				}, 0);
				fail(screen.get() + " left its timer running");
			} catch (IllegalStateException cancelled) {
			}
		}
	}

	@Test
	public void eleventhCastNeedsPointsAndCastsNothing() {
		Button points = main.findViewById(R.id.but_rewardless_applist);
		// The label reads 精品推荐 before any cast. Pressing the button only shows a toast.
		assertEquals("精品推荐", points.getText().toString());
		points.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("积分墙"));
		// The preferences start empty, so ten casts succeed. The eleventh is refused with a
		// dialog.
		for (int i = 1; i <= 10; i++) {
			assertTrue(cast("时间起卦") instanceof webshow);
		}
		assertNull(cast("时间起卦"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("积分事项", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("剩余积分：0 分。 您的积分不足。"));
		// A new main screen reads the stored count and labels the button 积分0.
		An_LiuyaoPaipanActivity again = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("积分0", ((Button) again.findViewById(R.id.but_rewardless_applist)).getText().toString());
	}

	@Test
	public void solarDateWithLeapMonthTickedCastsNothing() {
		((CheckBox) main.findViewById(R.id.chkb_bagua_runyue)).setChecked(true);
		assertNull(cast("时间起卦"));
		assertEquals("您选择了“公历”，不用再选择“农历闰月”了。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
