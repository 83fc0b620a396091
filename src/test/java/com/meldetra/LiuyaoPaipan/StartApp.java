/*
 * Finds the launcher activity through the package manager, builds it, and renders its screen as
 * text: the message of any dialog shown at start, then one line per visible widget in view-tree
 * order. The text is printed and then checked for the startup dialog, the default spinner choices
 * and the five main buttons.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric and
 * prints what its main screen shows (started alone with -Dtest=StartApp); in the test run it also
 * checks that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class named in the launch intent is loaded at run time and cast to an Activity
		// subclass.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		StringBuilder out = new StringBuilder("== " + activity.getTitle() + " (" + main.getSimpleName() + ")\n");
		// A dialog shown during setup is the latest one; it is described only while it is still
		// showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("[dialog] ").append(shadowOf(dialog).getMessage()).append("\n");
		}
		describe(activity, activity.getWindow().getDecorView(), out);
		System.out.println(out);

		String screen = out.toString();
		assertTrue(screen, screen.contains("[dialog] 本程序已有升级版"));
		// The year spinner defaults to the current year at run time.
		assertTrue(screen, screen.contains("[spinner spin_bagua_year] " + Calendar.getInstance().get(Calendar.YEAR) + "\n"));
		assertTrue(screen, screen.contains("[spinner spin_bagua_province] 未知地\n"));
		assertTrue(screen, screen.contains("[spinner spin_bagua_qiguafangshi] 时间起卦\n"));
		for (String label : new String[] { "菜单", "起卦", "保存卦例", "显示卦例", "精品推荐" }) {
			assertTrue(label, screen.contains("[button] " + label + "\n"));
		}
	}

	private static void describe(Activity activity, View view, StringBuilder out) {
		// A hidden or gone view is skipped together with everything under it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// App resource ids have 0x7f in the top byte, so 0x7f0a0012 >>> 24 gives 0x7f and gets a
		// name, while framework ids such as 0x01020002 give 0x01 and get none.
		String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? activity.getResources().getResourceEntryName(view.getId()) : null;
		if (view instanceof Spinner && name != null) {
			out.append("[spinner ").append(name).append("] ").append(((Spinner) view).getSelectedItem()).append("\n");
		} else if (view instanceof CompoundButton) {
			CompoundButton box = (CompoundButton) view;
			out.append(box.isChecked() ? "(x) " : "( ) ").append(box.getText()).append("\n");
		} else if (view instanceof Button) {
			out.append("[button] ").append(((Button) view).getText()).append("\n");
		} else if (view instanceof EditText) {
			out.append("[input ").append(name).append("] ").append(((EditText) view).getText()).append("\n");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append("\n");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Only groups are walked further, in child order, so the output follows the layout
			// from top to bottom.
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(activity, group.getChildAt(i), out);
			}
		}
	}
}
