/*
 * Reacts to a province being picked in the activity's province spinner by filling the city spinner
 * with that province's city list and attaching the city listener built for it. Each new pick
 * records the province name on the activity and its index in the static
 * LiuyaoUtil.provincePosition, then runs the one string branch whose literal equals the name. Most
 * branches also pick the starting city row from the static LiuyaoUtil.mode, keeping a saved row
 * only while the activity's selectionCount is still 0 and the row is below that branch's bound,
 * and then raise the count. The 未知地, Hong Kong and Macau branches always start at row 0 and leave
 * both mode and the count alone.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Every city listener created below is constructed with this listener itself rather than with the
 * activity. shownPosition is the only state of its own; everything else it changes lives on the
 * activity or in LiuyaoUtil's static fields.
 */
class ProvinceSelectListener2 implements AdapterView.OnItemSelectedListener {
    /**
     * Set once in the constructor and never reassigned. Its spinners, cityAdapter,
     * selectedProvince and selectionCount fields are read or replaced on every new province pick.
     */
    final An_LiuyaoPaipanActivity activity;
    // 已处理的省份序号。同一省份再报一次（Robolectric 在 setSelection 时与布局后各报一次）时不重建城市列表，
    // 否则第二次因计数已非0把恢复的城市行（LiuyaoUtil.mode）置为0。
    int shownPosition = -1;

    /**
     * Only stores the activity. The caller must still register this object on provinceSpinner for
     * it to be called.
     */
    ProvinceSelectListener2(An_LiuyaoPaipanActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes Choices.provinces, so the province spinner's rows must line up with that
     * array. The early return comes before any write, so a repeated report for the same index
     * leaves selectedProvince, provincePosition, mode, selectionCount and the city spinner exactly
     * as they were.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // shownPosition starts at -1, so the first report for any real row always gets past this
        // check.
        if (position == shownPosition) return;
        // Recorded before the branches run, so even a province name that matches no branch is
        // handled only once in a row.
        shownPosition = position;
        // The name is compared with equals against 35 distinct literals below. Each test is a
        // separate if with no else, so all comparisons run, but at most one branch can match. If
        // none matches, the city spinner keeps its previous adapter and listener.
        this.activity.selectedProvince = Choices.provinces[position];
        // The raw province index is stored in shared static state, so other code reading
        // LiuyaoUtil.provincePosition sees the latest province, even one with no matching branch below.
        LiuyaoUtil.provincePosition = position;
        // Like the Hong Kong and Macau branches, this one always selects row 0 and neither reads
        // nor resets LiuyaoUtil.mode nor increments selectionCount. While the count is still 0, a
        // saved mode therefore stays available for whichever counted province is picked next.
        if (this.activity.selectedProvince.equals("未知地")) {
            // The adapter is built on the province spinner's context over Choices.unknownCities.
            // The two raw numbers here and in every branch are the item and drop-down layout
            // resource ids that ArrayAdapter and setDropDownViewResource take.
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.unknownCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            // The adapter is stored on the activity before it is attached, so after any matching
            // branch activity.cityAdapter is the adapter the city spinner is showing.
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            // The listener is swapped before setSelection, so the row chosen next is reported to
            // the listener for this province's list and not to the previous province's listener.
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener11(this));
            this.activity.citySpinner.setSelection(0);
        }
        // Beijing keeps a saved mode only if 0 ≤ mode < 10 and selectionCount is 0. Example: mode
        // 7 with count 0 selects row 7 and the count becomes 1. A later Shanghai pick then sees
        // count 1, writes 0 into mode and selects row 0.
        if (this.activity.selectedProvince.equals("北京")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.beijingCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new BeijingCityListener(this));
            // The reset catches both rows outside this list's bound and every pick after the first
            // counted one. It writes 0 into the shared static mode, so code reading
            // LiuyaoUtil.mode afterwards sees 0, not the old saved row.
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 10 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            // After the check, mode is in 0..9 here, so setSelection always gets a row below the
            // bound.
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            // The increment comes after setSelection, so the check above still saw the old count
            // for this same call. While selectionCount stays nonzero, every counted branch falls
            // back to row 0.
            activity.selectionCount++;
        }
        // Shanghai uses the same bound as Beijing, 10. A saved mode of 9 with a zero count is
        // kept, while 10 is reset to row 0.
        if (this.activity.selectedProvince.equals("上海")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.shanghaiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener05(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 10 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Tianjin's bound is 6. Rows 0 to 5 can be restored, and a saved mode of 6 falls back to
        // row 0.
        if (this.activity.selectedProvince.equals("天津")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.tianjinCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener10(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 6 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Chongqing's bound is 12, so with a zero count a saved mode of 11 selects the last row it
        // accepts.
        if (this.activity.selectedProvince.equals("重庆")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.chongqingCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new ChongqingCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 12 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Hebei's bound is 147, the second largest here. A saved mode of 146 is restored on a
        // first pick, and 147 falls back to row 0.
        if (this.activity.selectedProvince.equals("河北")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.hebeiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new HebeiCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 147 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Shanxi (山西) accepts saved rows below 103. The separate Shaanxi (陕西) branch further down
        // has its own bound of 96 and its own listener.
        if (this.activity.selectedProvince.equals("山西")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.shanxiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener07(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 103 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Henan's bound is 121. The same count rule applies: once any counted branch has run, row
        // 0 is used regardless of mode.
        if (this.activity.selectedProvince.equals("河南")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.henanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new HenanCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 121 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Liaoning's bound is 50, with 49 the last row that can be restored. Its listener is
        // ThirdSpinnerSelectListener.
        if (this.activity.selectedProvince.equals("辽宁")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.liaoningCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new ThirdSpinnerSelectListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 50 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Jilin's bound is 42. A saved mode of 41 is kept on a first pick, and 42 is reset.
        if (this.activity.selectedProvince.equals("吉林")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.jilinCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new SecondSpinnerSelectListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 42 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Heilongjiang's bound is 80. A negative mode is reset to 0 here as in every counted
        // branch.
        if (this.activity.selectedProvince.equals("黑龙江")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.heilongjiangCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new HeilongjiangCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 80 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Inner Mongolia's bound is 87, so rows 0 to 86 can be restored while the count is 0.
        if (this.activity.selectedProvince.equals("内蒙古")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.innerMongoliaCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener01(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 87 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Jiangsu's bound is 74, and its list is handled by ThirdOptionListener.
        if (this.activity.selectedProvince.equals("江苏")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.jiangsuCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new ThirdOptionListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 74 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Shandong's bound is 116. Example: mode 115 with count 0 selects row 115, then the count
        // becomes 1.
        if (this.activity.selectedProvince.equals("山东")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.shandongCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener04(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 116 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Anhui's bound is 79. A saved mode of 79 or more falls back to row 0.
        if (this.activity.selectedProvince.equals("安徽")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.anhuiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new AnhuiCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 79 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Zhejiang's bound is 72, the same number the Tibet branch uses.
        if (this.activity.selectedProvince.equals("浙江")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.zhejiangCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener16(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 72 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Fujian's bound is 67. Rows 0 to 66 can be restored on a first pick.
        if (this.activity.selectedProvince.equals("福建")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.fujianCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new FujianCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 67 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Hubei's bound is 48, and its list is handled by FirstOptionListener.
        if (this.activity.selectedProvince.equals("湖北")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.hubeiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new FirstOptionListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 48 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Hunan's bound is 97, and its list is handled by SecondOptionListener.
        if (this.activity.selectedProvince.equals("湖南")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.hunanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new SecondOptionListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 97 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Guangdong's bound is 93. A saved mode of 92 is the highest that survives the check.
        if (this.activity.selectedProvince.equals("广东")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.guangdongCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new GuangdongCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 93 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Guangxi's bound is 86, the same as Jiangxi's just below, though each list gets its own
        // listener.
        if (this.activity.selectedProvince.equals("广西")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.guangxiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new GuangxiCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 86 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Jiangxi's bound is 86. Its list is handled by FirstSpinnerSelectListener.
        if (this.activity.selectedProvince.equals("江西")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.jiangxiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new FirstSpinnerSelectListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 86 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Sichuan has the largest bound here, 173. A saved mode of 172 with a zero count is
        // restored, while 173 falls back to row 0.
        if (this.activity.selectedProvince.equals("四川")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.sichuanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener08(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 173 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Hainan's bound is 18, shared with the Ningxia branch. Rows 0 to 17 can be restored.
        if (this.activity.selectedProvince.equals("海南")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.hainanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new HainanCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 18 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Guizhou's bound is 81, so a saved mode of 80 is the last row kept.
        if (this.activity.selectedProvince.equals("贵州")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.guizhouCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new GuizhouCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 81 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Yunnan's bound is 127. Rows 0 to 126 can be restored while selectionCount is 0.
        if (this.activity.selectedProvince.equals("云南")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.yunnanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener15(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 127 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Tibet's bound is 72, so a saved mode of 71 is kept on a first pick and 72 is reset.
        if (this.activity.selectedProvince.equals("西藏")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.tibetCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener14(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 72 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Shaanxi (陕西) uses bound 96, separate from the Shanxi branch's 103.
        if (this.activity.selectedProvince.equals("陕西")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.shaanxiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener06(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 96 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Gansu's bound is 75. A saved mode of 74 survives the check on a first pick.
        if (this.activity.selectedProvince.equals("甘肃")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.gansuCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new GansuCityListener(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 75 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Qinghai's bound is 39, so any saved mode of 39 or more is reset to row 0.
        if (this.activity.selectedProvince.equals("青海")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.qinghaiCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener03(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 39 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Ningxia's bound is 18, the same as Hainan's. A saved mode of 18 is reset.
        if (this.activity.selectedProvince.equals("宁夏")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.ningxiaCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener02(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 18 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Xinjiang's bound is 82. Rows 0 to 81 can be restored on a first pick.
        if (this.activity.selectedProvince.equals("新疆")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.xinjiangCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener13(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 82 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Taiwan has the smallest bound among the counted branches, 8. A saved mode of 8 or more
        // always falls back to row 0.
        if (this.activity.selectedProvince.equals("台湾")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.taiwanCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener09(this));
            if (LiuyaoUtil.mode < 0 || LiuyaoUtil.mode >= 8 || this.activity.selectionCount != 0) {
                LiuyaoUtil.mode = 0;
            }
            this.activity.citySpinner.setSelection(LiuyaoUtil.mode);
            An_LiuyaoPaipanActivity activity = this.activity;
            activity.selectionCount++;
        }
        // Hong Kong always selects row 0 and leaves LiuyaoUtil.mode and selectionCount unchanged,
        // like the 未知地 and Macau branches.
        if (this.activity.selectedProvince.equals("香港")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.hongKongCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener12(this));
            this.activity.citySpinner.setSelection(0);
        }
        // Macau is the last test. After it, the method returns with the city spinner showing
        // whichever list matched, or unchanged if none did.
        if (this.activity.selectedProvince.equals("澳门")) {
            this.activity.cityAdapter = new ArrayAdapter(this.activity.provinceSpinner.getContext(), 17367048, Choices.macauCities);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
            this.activity.citySpinner.setOnItemSelectedListener(new MacauCityListener(this));
            this.activity.citySpinner.setSelection(0);
        }
    }

    /**
     * Empty. When the province spinner reports no selection, the city spinner, shownPosition and
     * all shared state keep their previous values.
     */
    @Override
    public void onNothingSelected(AdapterView arg0) {
    }
}
