/*
 * Tests the province and city spinners and where they lead. pick, which selects a spinner item by
 * its text, is shared with the other test classes. cast makes a full time cast for a given place
 * and returns the header. The tests check coordinates and true solar time for a city, the
 * restoring of the chosen place on a new main screen, and that every province lists cities with
 * coordinates inside China.
 */
package com.meldetra.LiuyaoPaipan;

import android.widget.Spinner;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartInput;
import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldetra.LiuyaoPaipan.ResultPageTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 省份、城市下拉框，各地经纬度与真太阳时，起卦后重开主界面恢复所选地区。 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

	@Before
	public void reset() {
		// These statics hold the spinner positions across screens. They are reset so that a choice
		// from an earlier test is not restored.
		LiuyaoUtil.counter = 0;
		LiuyaoUtil.mode = 0;
		LiuyaoUtil.provincePosition = 0;
	}

	static void pick(An_LiuyaoPaipanActivity a, int id, String item) {
		Spinner s = a.findViewById(id);
		int found = -1;
		for (int i = 0; i < s.getCount(); i++)
			if (s.getItemAtPosition(i).toString().equals(item)) found = i;
		assertTrue(item, found >= 0);
		s.setSelection(found);
		// Idling runs the spinner's selection listener. For a province, the city spinner is
		// refilled before the next pick.
		idle();
	}

	/** 公历 2024-04-15 12:00（此日时差约为0），时间起卦，返回页眉。 */
	static String cast(An_LiuyaoPaipanActivity a, String province, String city) {
		pick(a, R.id.spin_bagua_province, province);
		pick(a, R.id.spin_bagua_citycounty, city);
		pick(a, R.id.spin_bagua_year, "2024");
		pick(a, R.id.spin_bagua_month, "4");
		pick(a, R.id.spin_bagua_day, "15");
		pick(a, R.id.spin_bagua_hour, "12");
		pick(a, R.id.spin_bagua_minute, "0");
		pick(a, R.id.spin_bagua_qiguafangshi, "时间起卦");
		// The header is cleared so that a cast that produced nothing cannot return the previous
		// header.
		AppInfo.headerText = "";
		a.findViewById(R.id.but_bagua_Ok).performClick();
		idle();
		assertEquals(webshow.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		return AppInfo.headerText;
	}

	@Test
	public void castShowsPlaceAndSolarTimeAndIsRestored() {
		An_LiuyaoPaipanActivity a = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		assertEquals("未知地", ((Spinner) a.findViewById(R.id.spin_bagua_province)).getSelectedItem());

		String header = cast(a, "广东", "广州");
		assertTrue(header, header.contains("地区：广东广州"));
		assertEquals(113.3, ChartInput.longitude, 0.1);
		assertEquals(23.1, ChartInput.latitude, 0.1);
		assertTrue(header, header.contains("经度：" + ChartInput.longitude) && header.contains("纬度：" + ChartInput.latitude));
		// Minutes by which true solar time trails 12:00. At 113.3°E, (120 − 113.3) × 4 ≈ 27
		// minutes, and on this date the equation of time adds about nothing.
		int behind = 12 * 60 - (AppInfo.solarHour * 60 + AppInfo.solarMinute);
		assertEquals(15, AppInfo.solarDay);
		assertEquals(27, behind, 1);
		assertTrue(header, header.contains("真太阳时：2024年4月15日" + AppInfo.solarHour + "时" + AppInfo.solarMinute + "分"));

		header = cast(a, "未知地", "未知地");
		assertTrue(header, header.contains("地区：未知<br>"));
		// With the place unknown, the header has no true solar time line.
		assertFalse(header, header.contains("真太阳时"));

		// 城市不在首行，且由另一种城市监听器（湖北）处理
		cast(a, "湖北", "宜昌");
		// Both statics are zeroed, so a restore that relied on them alone would fall back to 未知地.
		LiuyaoUtil.mode = 0;
		LiuyaoUtil.provincePosition = 0;
		An_LiuyaoPaipanActivity b = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		idle();
		assertEquals("湖北", ((Spinner) b.findViewById(R.id.spin_bagua_province)).getSelectedItem());
		assertEquals("宜昌", ((Spinner) b.findViewById(R.id.spin_bagua_citycounty)).getSelectedItem());
		assertEquals("湖北", b.selectedProvince);
		assertEquals("宜昌", b.cityName);
	}

	@Test
	public void everyProvinceListsItsCitiesAndEachCityIsSet() {
		An_LiuyaoPaipanActivity a = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
		Spinner provinces = a.findViewById(R.id.spin_bagua_province);
		Spinner cities = a.findViewById(R.id.spin_bagua_citycounty);
		// 35 provinces, including 未知地.
		assertEquals(35, provinces.getCount());
		int places = 0;
		for (int i = provinces.getCount() - 1; i >= 0; i--) {
			provinces.setSelection(i);
			idle();
			String province = provinces.getItemAtPosition(i).toString();
			assertEquals(province, a.selectedProvince);
			assertTrue(province, cities.getCount() > 0);
			for (int j = cities.getCount() - 1; j >= 0; j--) {
				cities.setSelection(j);
				idle();
				String city = cities.getItemAtPosition(j).toString();
				assertEquals(province, city, a.cityName);
				// Selecting a city stores its index in LiuyaoUtil.mode.
				assertEquals(j, LiuyaoUtil.mode);
				// Coordinates are looked up by the province and city joined together. 未知地 has
				// none, so the result is null.
				double[] at = Choices.coordinatesOf(province + city);
				if (province.equals("未知地")) {
					assertNull(at);
				} else {
					// 经纬度在中国境内：城市列表确属所选省份
					assertNotNull(province + city, at);
					// at[0] is the longitude, between 73 and 136. at[1] is the latitude, between 3
					// and 54.
					assertTrue(province + city, at[0] > 73 && at[0] < 136 && at[1] > 3 && at[1] < 54);
					places++;
				}
			}
		}
		// More than 300 places with coordinates are required, so a truncated table fails.
		assertTrue(places > 300);
	}
}
