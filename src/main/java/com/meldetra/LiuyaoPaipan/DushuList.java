/*
 * Shows a screen with a list of 36 numbered reading titles, which can hold either of two title
 * sets. Both sets are written into the same 36 maps and the same entries list, so loading one set
 * replaces the other in place. onCreate binds the views and attaches the button listeners. It then
 * marks the classics set as active, fills the list, and only then attaches the item-click
 * listener. The button and item listeners are separate classes that are given this activity.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DushuList extends Activity {
	/**
	 * Both mode flags are package-visible and are only written in this file (in onCreate). Exactly
	 * one of them is true after onCreate.
	 */
	boolean classicsMode = false ;
	boolean lessonMode = false ;
	/**
	 * Backing list for the SimpleAdapter, holding entry01 to entry36 in display order. Each load
	 * method clears and refills it, so it never holds more than 36 maps.
	 */
	ArrayList entries = new ArrayList();
	/**
	 * Each map holds an "id" key and an "item" key. Both load methods reuse these same map
	 * objects, so calling one load method overwrites the titles the other one wrote.
	 */
	HashMap entry01 = new HashMap();HashMap entry02 = new HashMap();HashMap entry03 = new HashMap();HashMap entry04 = new HashMap();
	HashMap entry05 = new HashMap();HashMap entry06 = new HashMap();HashMap entry07 = new HashMap();HashMap entry08 = new HashMap();
	HashMap entry09 = new HashMap(); HashMap entry10 = new HashMap();HashMap entry11 = new HashMap();HashMap entry12 = new HashMap();
	HashMap entry13 = new HashMap();HashMap entry14 = new HashMap();HashMap entry15 = new HashMap();HashMap entry16 = new HashMap();
	HashMap entry17 = new HashMap();HashMap entry18 = new HashMap();HashMap entry19 = new HashMap();HashMap entry20 = new HashMap();
	HashMap entry21 = new HashMap();HashMap entry22 = new HashMap();HashMap entry23 = new HashMap();HashMap entry24 = new HashMap();
	HashMap entry25 = new HashMap();HashMap entry26 = new HashMap();HashMap entry27 = new HashMap();HashMap entry28 = new HashMap();
	HashMap entry29 = new HashMap(); HashMap entry30 = new HashMap();HashMap entry31 = new HashMap();HashMap entry32 = new HashMap();
	HashMap entry33 = new HashMap();HashMap entry34 = new HashMap();HashMap entry35 = new HashMap();HashMap entry36 = new HashMap();
	HashMap spareEntry1 = new HashMap();HashMap spareEntry2 = new HashMap();
	private Button backButton ;
	Button zhuanyeButton ;
	Button zaomingButton ;
	private ListView dushuListView;	
	/**
	 * These listeners are built during field initialisation and receive this before onCreate has
	 * found any views.
	 */
	View.OnClickListener  backListener = new FinishClickListener(this);
	 View.OnClickListener  zhuanyeListener = new ModeAClickListener(this);
	 View.OnClickListener  zaomingListener = new ModeBClickListener(this);

	/**
	 * Fills entries with the classics titles and installs a new adapter on dushuListView.
	 * dushuListView is only set in onCreate, so this must not run before that point.
	 */
	final void loadClassicsList(){
		// Without this clear, a second call would append the same 36 maps again, and the list
		// would show 72 rows with every title twice.
		entries.clear();				
		entry01.put("id", "01"); entry02.put("id", "02");entry03.put("id", "03");entry04.put("id", "04");
		entry05.put("id", "05"); entry06.put("id", "06");entry07.put("id", "07");entry08.put("id", "08");
		entry09.put("id", "09"); entry10.put("id", "10");entry11.put("id", "11");entry12.put("id", "12");
		entry13.put("id", "13"); entry14.put("id", "14");entry15.put("id", "15");entry16.put("id", "16");
		entry17.put("id", "17"); entry18.put("id", "18");entry19.put("id", "19");entry20.put("id", "20");
		entry21.put("id", "21"); entry22.put("id", "22");entry23.put("id", "23");entry24.put("id", "24");
		entry25.put("id", "25"); entry26.put("id", "26");entry27.put("id", "27");entry28.put("id", "28");
		// The ids are the same strings on every call, and HashMap.put replaces the old value, so
		// repeated calls leave one "id" per map.
		entry29.put("id", "29"); entry30.put("id", "30");entry31.put("id", "31");entry32.put("id", "32");	entry33.put("id", "33");	entry34.put("id", "34");	entry35.put("id", "35");	entry36.put("id", "36");	      
			entry01.put("item", "星家十要");	entry02.put("item", "系辞");    entry03.put("item", "序卦杂卦");	entry04.put("item", "说卦传");		
			entry05.put("item", "《梅花易数》万物类象");	entry06.put("item", "《梅花易数》占卜总诀");  entry07.put("item", "六十四卦次第歌");  entry08.put("item", "观物洞玄歌----屋宅占");
			entry09.put("item", "六十四卦爻象全图");	    entry10.put("item", "如何取用神"); entry11.put("item", "何知章----《卜筮正宗》"); entry12.put("item", "周易注之一");
			entry13.put("item", "周易注之二");	    entry14.put("item", "周易注之三"); entry15.put("item", "周易注之四");    entry16.put("item", "周易注之五");
			entry17.put("item", "周易注之六");	    entry18.put("item", "周易注之七"); entry19.put("item", "周易注之八");    entry20.put("item", "周易注之九");			
			entry21.put("item", "周易注之十");	    entry22.put("item", "周易注之十一"); entry23.put("item", "周易注之十二");    entry24.put("item", "周易注之十三");
			entry25.put("item", "周易注之十四");	    entry26.put("item", "周易注之十五"); entry27.put("item", "周易注之十六");    entry28.put("item", "黄金策之一");			
			entry29.put("item", "黄金策之二");	    entry30.put("item", "黄金策之三"); entry31.put("item", "黄金策之四");    entry32.put("item", "黄金策之五");
			entry33.put("item", "黄金策之六");	    entry34.put("item", "黄金策之七"); entry35.put("item", "黄金策之八");    entry36.put("item", "黄金策之九");
			// The order of these adds sets the row positions: position 0 is entry01 (id "01"), and
			// position 35 is entry36 (id "36").
			entries.add(entry01); entries.add(entry02);entries.add(entry03);entries.add(entry04);
			entries.add(entry05);entries.add(entry06);entries.add(entry07);entries.add(entry08);
			entries.add(entry09);entries.add(entry10);entries.add(entry11);entries.add(entry12);
			entries.add(entry13);entries.add(entry14);entries.add(entry15);entries.add(entry16);
			entries.add(entry17);entries.add(entry18);entries.add(entry19);entries.add(entry20);
			entries.add(entry21);entries.add(entry22);entries.add(entry23);entries.add(entry24);
			entries.add(entry25);entries.add(entry26);entries.add(entry27);entries.add(entry28);
			entries.add(entry29);entries.add(entry30);entries.add(entry31);entries.add(entry32);
			entries.add(entry33);entries.add(entry34);entries.add(entry35);entries.add(entry36);			
				// Binds each map's "id" to tv_bazishow_index and its "item" to tv_bazishow_content
				// in every row inflated from R.layout.itemlist.
				SimpleAdapter adapter = new SimpleAdapter(this, 
	    		  	 	   entries,
	    		 	   R.layout.itemlist,
	    		 	   new String[]{ "id","item"},
	    		 	   new int[]{ R.id.tv_bazishow_index, R.id.tv_bazishow_content});
				dushuListView.setAdapter(adapter);				
	}

	/**
	 * Loads the same 36 maps with the lesson titles and installs a fresh adapter. It needs the
	 * same setup as loadClassicsList: onCreate must already have found dushuListView.
	 */
	final void loadLessonList(){
		entries.clear();				
		entry01.put("id", "01"); entry02.put("id", "02");entry03.put("id", "03");entry04.put("id", "04");
		entry05.put("id", "05"); entry06.put("id", "06");entry07.put("id", "07");entry08.put("id", "08");
		entry09.put("id", "09"); entry10.put("id", "10");entry11.put("id", "11");entry12.put("id", "12");
		entry13.put("id", "13"); entry14.put("id", "14");entry15.put("id", "15");entry16.put("id", "16");
		entry17.put("id", "17"); entry18.put("id", "18");entry19.put("id", "19");entry20.put("id", "20");
		entry21.put("id", "21"); entry22.put("id", "22");entry23.put("id", "23");entry24.put("id", "24");
		entry25.put("id", "25"); entry26.put("id", "26");entry27.put("id", "27");entry28.put("id", "28");
		entry29.put("id", "29"); entry30.put("id", "30");entry31.put("id", "31");entry32.put("id", "32");	entry33.put("id", "33");	entry34.put("id", "34");	entry35.put("id", "35");	entry36.put("id", "36");	      
			// Only the "item" values differ from the classics set. Ids 01 to 36 and the row
			// positions stay identical.
			entry01.put("item", "了凡四训之一");	entry02.put("item", "了凡四训之二");    entry03.put("item", "了凡四训之三");	entry04.put("item", "了凡四训之四");		
			entry05.put("item", "心命歌");	entry06.put("item", "王凤仪言行录（序）");    entry07.put("item", "第一章 童年");	entry08.put("item", "第二章 佣工");
			entry09.put("item", "第三章 实行");	    entry10.put("item", "第四章 明道"); entry11.put("item", "第五章 讲病齐家"); entry12.put("item", "第六章 守墓");
			entry13.put("item", "第七章 度世化人");	    entry14.put("item", "第八章 倡办女学"); entry15.put("item", "第九章 兴学受挫");    entry16.put("item", "第十章 讲病兴学");
			entry17.put("item", "第十一章 吉林省兴学");	    entry18.put("item", "第十二章 黑龙江省兴学"); entry19.put("item", "第十三章 兴学大会");    entry20.put("item", "第十四章 游行讲演团");			
			entry21.put("item", "第十五章 贮金立业");	    entry22.put("item", "第十六章 家庭教育研究大会"); entry23.put("item", "第十七章 崇俭结婚");    entry24.put("item", "第十八章 北平万国道德总会");
			entry25.put("item", "第十九章 教人行道");	    entry26.put("item", "第二十章 东北立会"); entry27.put("item", "第二十一章 游行讲道");    entry28.put("item", "第二十二章 高级班");			
			entry29.put("item", "第二十三章 圣者仪范");	    entry30.put("item", "王凤仪嘉言录1"); entry31.put("item", "王凤仪嘉言录2");    entry32.put("item", "王凤仪嘉言录3");
			entry33.put("item", "王凤仪嘉言录4");	    entry34.put("item", "王凤仪嘉言录5"); entry35.put("item", "王凤仪嘉言录6");    entry36.put("item", "王凤仪嘉言录7");

			entries.add(entry01); entries.add(entry02);entries.add(entry03);entries.add(entry04);
			entries.add(entry05);entries.add(entry06);entries.add(entry07);entries.add(entry08);
			entries.add(entry09);entries.add(entry10);entries.add(entry11);entries.add(entry12);
			entries.add(entry13);entries.add(entry14);entries.add(entry15);entries.add(entry16);
			entries.add(entry17);entries.add(entry18);entries.add(entry19);entries.add(entry20);
			entries.add(entry21);entries.add(entry22);entries.add(entry23);entries.add(entry24);
			entries.add(entry25);entries.add(entry26);entries.add(entry27);entries.add(entry28);
			entries.add(entry29);entries.add(entry30);entries.add(entry31);entries.add(entry32);
			entries.add(entry33);entries.add(entry34);entries.add(entry35);entries.add(entry36);			
				SimpleAdapter adapter = new SimpleAdapter(this, 
	    		  	 	   entries,
	    		 	   R.layout.itemlist,
	    		 	   new String[]{ "id","item"},
	    		 	   new int[]{ R.id.tv_bazishow_index, R.id.tv_bazishow_content});
				dushuListView.setAdapter(adapter);				
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window win = getWindow();
       // A window feature must be requested before setContentView, or Android throws when the
       // feature is requested.
       win.requestFeature(Window.FEATURE_LEFT_ICON);
       setContentView(R.layout.dushu_list);
       // The left icon can only be set once the feature has been requested and the content view
       // exists.
       win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l); 
       backButton = (Button) findViewById(R.id.btn_dushulist_back);   
       zhuanyeButton = (Button) findViewById(R.id.btn_dushulist_zhuanyezhsh);
       zaomingButton = (Button) findViewById(R.id.btn_dushulist_zaomingpian);
      
       // The list view must be found before loadClassicsList runs, because that method calls
       // setAdapter on it.
       dushuListView = (ListView) findViewById(R.id.dushulist_View);  	         	          
       backButton.setOnClickListener(backListener);
       zhuanyeButton.setOnClickListener(zhuanyeListener);
       zaomingButton.setOnClickListener(zaomingListener);
      
       // These flags are set before the first list is loaded, so they already match the shown set
       // when loadClassicsList runs.
       classicsMode = true ;
       lessonMode = false ;       	       
       // the classics list is shown first
       loadClassicsList();
       // The item-click listener is attached after the adapter is in place, so it is never active
       // on an empty list.
       AdapterView.OnItemClickListener itemClick = new ItemClickListener(this);
    			dushuListView.setOnItemClickListener(itemClick);

   }
}
