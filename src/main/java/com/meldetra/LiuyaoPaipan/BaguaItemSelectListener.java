/*
 * Stores the tapped row's position in the activity's itemCount, the index the open and delete
 * handlers later read, and shows that row's index value and the row total in the window title.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BaguaItemSelectListener implements OnItemClickListener {
	final baguaList activity;
	private final Window window;
	BaguaItemSelectListener(baguaList btnActivity,Window innerPara){
		activity=btnActivity;
		window =innerPara;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		activity.itemCount = position;
		window.setTitle("选择了："+(activity.baziItems.get(position).get("index").toString())+"     共："+activity.baziItems.size()+"条记录");
	}
}
