/*
 * Drives the result page and the screens it opens under Robolectric. A time cast from the main
 * screen leads to the page, whose HTML is compared with the file saved automatically. The
 * plain-text share screen and the HTML save are then tried with good and bad file names and with
 * empty content. A second test covers the share screen's send, its clear-with-confirm and its info
 * dialog. The static helpers are also used by the other test classes. Each click is followed by
 * running the main looper, and each started activity is taken off the shadow's queue before the
 * next one is checked.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 结果页：编辑分享内容（纯文本、分享、保存 .txt）、保存(html)、分享页。 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

	/** External storage is Robolectric's temp dir, so nfdata never lands on the host's root. */
	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(LiuyaoUtil.isSdCardMounted());
		// A length above 1 rules out both an empty root and "/".
		assertTrue(LiuyaoUtil.sdCardRoot.length() > 1);
		// These are static fields, so a value set by an earlier test in the same run would
		// otherwise carry into this one.
		LiuyaoUtil.ready = false;
		LiuyaoUtil.styleIndex = 1;
	}

	static void idle() {
		// Runs the tasks queued on the main looper, so work posted by a click (dialogs, toasts,
		// started activities) is finished before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so each call consumes one
		// start; the target class is checked before that activity is built and run to resumed with
		// the same intent.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static String shown(webshow page) {
		// Returns the HTML most recently passed to loadDataWithBaseURL on the page's web view.
		return shadowOf((WebView) page.findViewById(R.id.webViewBazishow)).getLastLoadDataWithBaseURL().data;
	}

	/** Opens a save dialog with the button, types the name and confirms. */
	static void saveAs(Activity a, int button, String name) {
		click(a, button);
		// Relies on the dialog just opened by the button being the latest one.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.edt_filename)).setText(name);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(LiuyaoUtil.sdCardRoot + "/nfdata/" + name).toPath()), StandardCharsets.UTF_8);
	}

	/** A time cast from the main screen; returns its result page. */
	static webshow cast(String name) {
		// The main screen's default casting method is time casting, so OK leads straight to the
		// result page.
		An_LiuyaoPaipanActivity main = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		((EditText) main.findViewById(R.id.edt_bagua_name)).setText(name);
		click(main, R.id.but_bagua_Ok);
		return follow(main, webshow.class);
	}

	@Test
	public void castPageEditsToPlainTextSharesAndSaves() throws Exception {
		webshow page = cast("张三");
		String html = shown(page);
		assertTrue(html.contains(AppInfo.appTitle));
		assertTrue(html.contains("张三(") && html.contains("卦辞爻辞："));
		// The automatic save holds the page only up to its closing tags: indexOf finds
		// "</body></html>" and adding 14, its length, keeps those tags and drops whatever follows.
		assertEquals(page.htmlContent.substring(0, page.htmlContent.indexOf("</body></html>") + 14), read("LiuyaoPaipan.html"));

		click(page, R.id.but_edit_Share);
		textShareActivity ts = follow(page, textShareActivity.class);
		String text = ts.contentText.getText().toString();
		assertEquals(LiuyaoUtil.deviceKey, text);
		// The edit screen holds the page as plain text, so no tags or non-breaking-space entities
		// may remain.
		assertFalse(text, text.contains("<") || text.contains(">") || text.contains("&nbsp;"));
		assertTrue(text, text.contains("张三(") && text.contains(AppInfo.pillarChars[5] + "　" + "　" + AppInfo.pillarChars[7]));

		click(ts, R.id.but_textshare_send);
		Intent chooser = shadowOf(ts).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text is the edited text with one fixed line appended after a newline.
		assertEquals(text + "\n来自南方六爻排盘：http://www.appdownload.example/download.htm", send.getStringExtra(Intent.EXTRA_TEXT));

		// Any extension other than ".txt" is refused with a toast, and no file is written.
		saveAs(ts, R.id.but_textshare_save, "卦.doc");
		assertEquals("保存的文件是纯文本格式，文件扩展名必须是“.txt”", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(LiuyaoUtil.sdCardRoot + "/nfdata/卦.doc").exists());
		saveAs(ts, R.id.but_textshare_save, "卦.txt");
		assertEquals("文件保存成功。", ShadowToast.getTextOfLatestToast());
		assertEquals(text, read("卦.txt"));

		// Content made only of spaces counts as empty for both share and save.
		ts.contentText.setText("  ");
		click(ts, R.id.but_textshare_send);
		assertEquals("没有任何内容可分享，写点什么吧。", ShadowToast.getTextOfLatestToast());
		// A refused share starts no chooser, so the queue stays empty.
		assertNull(shadowOf(ts).getNextStartedActivity());
		click(ts, R.id.but_textshare_save);
		assertEquals("没有任何内容，不用保存空文件吧。", ShadowToast.getTextOfLatestToast());
		click(ts, R.id.but_textshare_back);
		assertTrue(ts.isFinishing());

		// The HTML save needs a ".html" name; the refusal toast names that extension.
		saveAs(page, R.id.but_savefilehtml, "卦例.txt");
		assertTrue(ShadowToast.getTextOfLatestToast().contains(".html"));
		assertFalse(new File(LiuyaoUtil.sdCardRoot + "/nfdata/卦例.txt").exists());
		saveAs(page, R.id.but_savefilehtml, "卦例.html");
		assertEquals("文件保存成功。", ShadowToast.getTextOfLatestToast());
		// Unlike the automatic save, this one writes the whole htmlContent with nothing cut off.
		assertEquals(page.htmlContent, read("卦例.html"));
		click(page, R.id.but_back);
		assertTrue(page.isFinishing());
	}

	@Test
	public void shareScreenRefusesEmptyTextAndClearsAfterConfirm() {
		ShareOrFeedback s = Robolectric.buildActivity(ShareOrFeedback.class).setup().get();
		click(s, R.id.but_weixin_send);
		// The send button starts a chooser whose wrapped intent carries the screen's current text.
		Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(s.infoText.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));

		click(s, R.id.but_Clear);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Declining the confirm leaves the text in place; only the positive button clears it.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(s.infoText.getText().length() > 0);
		click(s, R.id.but_Clear);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("", s.infoText.getText().toString());

		click(s, R.id.but_weixin_send);
		assertEquals("内容不能为空。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(s).getNextStartedActivity());
		click(s, R.id.but_infostr);
		// The info button shows a dialog whose message is the shareOrFeedback_info string.
		assertEquals(s.getString(R.string.shareOrFeedback_info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
