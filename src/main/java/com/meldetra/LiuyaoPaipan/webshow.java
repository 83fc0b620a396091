/*
 * Displays an HTML page in a WebView, built in onCreate from a fixed page prefix plus whichever
 * sections the static LiuyaoUtil flags select: help, the current case, chart text, line text and
 * meaning text. When the chart flag is set, the page built up to that point is closed and written
 * to LiuyaoPaipan.html under the storage root, and further sections may still be appended
 * afterwards. bindButtons gives three buttons listener objects that hold this activity.
 * buildShareHtml turns htmlContent into plain text by removing a fixed list of markup snippets, so
 * it only works after onCreate has filled htmlContent.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import java.io.File;
import java.io.IOException;

public class webshow extends Activity {

	/**
	 * Page markup assembled in onCreate and read again by buildShareHtml; it holds every appended
	 * section, including any added after the closing tags.
	 */
	String htmlContent;
	String pendingTitle;
	Intent intent = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws; the icon
		// drawable can only be set once the feature is requested.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.webshow);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

		LinearLayout l=(LinearLayout) findViewById(R.id.LinearLayout_webView);
		// Color.parseColor throws IllegalArgumentException for an unrecognised color string; the
		// same value is also written into the body bgcolor attribute below.
		l.setBackgroundColor(Color.parseColor(LiuyaoUtil.backgroundColor));

		// buildShareHtml strips this exact prefix using the same backgroundColor and pageFontSize,
		// so any markup change here must be repeated there.
		htmlContent= "<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body bgcolor="
				+ LiuyaoUtil.backgroundColor + "><font size="
				+ LiuyaoUtil.pageFontSize + ">";  
		
		if(LiuyaoUtil.showHelp)
			htmlContent+=LiuyaoUtil.buildHelpHtml();
		
		// The lesson and classic flags both append currentCase, so with both set the case appears
		// twice.
		if(LiuyaoUtil.showLesson)
			htmlContent+=LiuyaoUtil.currentCase;
		
		if(LiuyaoUtil.showClassic)
			htmlContent+=LiuyaoUtil.currentCase;
		
		// Adds the title, then the original hexagram's line text and meaning under blue headings,
		// then closes body and html before saving.
		if(LiuyaoUtil.showChart)
		{
			htmlContent = htmlContent+ AppInfo.appTitle+"<br>"
			+"<font color='blue' size="+LiuyaoUtil.headingFontSize+">卦辞爻辞："+"</font>"+"<br>"
			+ ChartBuilder.lineTextHtml(ChartBuilder.originalHexagram)+"<br>"  +"<br>"
			+"<font color='blue' size="+LiuyaoUtil.headingFontSize+">周易本义："+"</font>"+"<br>"
			+ ChartBuilder.meaningTextHtml(ChartBuilder.originalHexagram) +"<br>"
			+"</body></html>";
			// mkdir creates only the last folder, and its result is not checked, so a missing
			// sdCardRoot surfaces only as a failed write below.
			String directory = LiuyaoUtil.sdCardRoot+"/nfdata/";
			File dirFile = new File(directory);
			if (!dirFile.exists())
				dirFile.mkdir();
			// Deleting first keeps an earlier run's page out of the file if appendToFile adds to
			// existing content.
			File file = new File(directory+"LiuyaoPaipan.html");
			//如果文件存在则删除  
	        if (file.exists())   
	               file.delete();   
			String filepath = directory+"LiuyaoPaipan.html";
			// An IOException is swallowed, so a failed save still leaves the page displayed and
			// shows no message.
			try {
				LiuyaoUtil.appendToFile(filepath,htmlContent);
			} catch (IOException e) {
			}
		}
		// These run after the chart block, so with showChart set they land after the closing tags
		// and are not in the saved file.
		if (LiuyaoUtil.showLineText) {
			htmlContent += ChartBuilder
					.lineTextHtml(ChartBuilder.originalHexagram);
		}

		if (LiuyaoUtil.showMeaningText) {
			htmlContent += ChartBuilder
					.meaningTextHtml(ChartBuilder.originalHexagram);
		}
		WebView webView = (WebView) findViewById(R.id.webViewBazishow);
		// The utf-8 argument keeps the Chinese headings readable; with a null base URL, relative
		// references in the page have no base to resolve against.
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

		// Must follow setContentView, because findViewById needs the inflated layout.
		bindButtons();
	}

	/**
	 * Each listener receives this activity so it can reach htmlContent and the methods below.
	 */
	private void bindButtons() {
		findViewById(R.id.but_back).setOnClickListener(new WebShowCloseListener(this));

		findViewById(R.id.but_edit_Share).setOnClickListener(new WebShowEditListener(this));

		findViewById(R.id.but_savefilehtml).setOnClickListener(new WebShowActionListener(this));
	}

	// Strips the page's HTML markup to produce plain text for sharing
	final String buildShareHtml() {
		// Replacements run in order, each on the previous result; the prefix removal uses the
		// current backgroundColor and pageFontSize, so if those change after onCreate the prefix
		// is left in the text.
		String savehtmlContent = "";
		savehtmlContent = AppInfo.replaceText(htmlContent, "<br>", "\n");
		savehtmlContent = AppInfo.replaceText(savehtmlContent, "<html>", "");
		savehtmlContent = AppInfo.replaceText(savehtmlContent, "<head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head>", "");
		savehtmlContent = AppInfo.replaceText(savehtmlContent,"<body bgcolor="
				+ LiuyaoUtil.backgroundColor + "><font size="
				+ LiuyaoUtil.pageFontSize + ">", ""); 
		// The opening table tag is removed in two pieces around bodyFontSize, with the second
		// piece on the next line.
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<table style='border-collapse: collapse; font-size: " + LiuyaoUtil.bodyFontSize, ""); 
		savehtmlContent=AppInfo.replaceText(savehtmlContent, ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>", ""); 
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<tr>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<td style=" + "'width: 300pt; ' " + "height='40'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='#FF3300' style='font-size: " + LiuyaoUtil.titleFontSize + ";'>", "");
		// All closing font tags go at once, so the order in which opening font tags are removed
		// does not matter.
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "</font>", "");		
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "</td>", "");
		// Once td tags are gone, each closing tr becomes a newline, putting every table row on its
		// own line.
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "</tr>", "\n");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<tr>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<td>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<a href='http://www.vendor.example/download/android/an_LiuyaoPaipan.apk'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "</a>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='#0033FF'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='#FF3300'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='#000000'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='Brown'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<font color='Indigo'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<td height='50' valign='bottom'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<a href='http://www.vendor.example/'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<td height='30'>", "");
		// Runs after the exact anchors above are removed whole; for "<a href='URL'>下载</a>", the
		// </a> removal leaves "<a href='URL'>下载", this step leaves "URL'>下载", and the next gives
		// "URL" plus a newline.
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "<a href='", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "'>下载", "\n");
		savehtmlContent=AppInfo.replaceText(savehtmlContent, "</table>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"</body></html>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"付款方式：", "\n付款方式：\n");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"其他南方安卓软件下载地址:", "\n其他南方安卓软件下载地址:\n");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"</b>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<b>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font color='red' size="+LiuyaoUtil.headingFontSize+">", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font color='blue'>", "");
		// Non-breaking space entities become ordinary spaces so the padding stays in the plain
		// text.
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"&nbsp;", " ");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font color='red'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font style='font-family:verdana;font-size:95%;color:black'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font color='red' size='5'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font style='font-family:verdana;font-size:92%;color:black'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<table style='border-collapse: collapse; font-size:17pt;' ", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"width='440' id='table2' cellspacing='0' cellpadding='0''>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<td width='440'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<table style='border-collapse: collapse;  font-size:13.5pt;'  ", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"width='300' id='table2' cellspacing='0' cellpadding='0' >", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<td width='300'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font size='4'>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<font color='blue' size="+LiuyaoUtil.headingFontSize+">", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<td width='36'>", "");
		// Icon images are dropped, leaving only each program's label.
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/pibazi24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/xuankong24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/zhpp24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/duangua24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/qimen24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/proname24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/hehun24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/zeji24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/jinkoujue24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/baziysh24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/calendar24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/jiajufsh24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/paigua24.png'/>", "");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<img src='file:///android_asset/paibazi24.png'/>", "");
		// Each label's padding of full-width spaces shrinks by exactly two, e.g. 批八字 goes from
		// five to three.
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"批八字　　　　　", "批八字　　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"玄空风水　　　　", "玄空风水　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"综合排盘　　　　", "综合排盘　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"六爻断卦　　　　", "六爻断卦　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"奇门遁甲　　　　", "奇门遁甲　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"专业起名　　　　", "专业起名　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"八字合婚　　　　", "八字合婚　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"择吉程序　　　　", "择吉程序　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"六壬金口诀　　　", "六壬金口诀　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"八字用神　　　　", "八字用神　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"万年历　　　　　", "万年历　　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"家居风水　　　　", "家居风水　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"六爻排盘　　　　", "六爻排盘　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"八字排盘　　　　", "八字排盘　　");
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"<td height='24'>", "");
		// Must run after the padding steps, since it matches 六爻排盘 with the shortened two-space
		// padding; it swaps the remaining 下载 for the full download URL and a newline.
		savehtmlContent=AppInfo.replaceText(savehtmlContent,"六爻排盘　　下载","六爻排盘　　http://www.vendor.example/download/android/an_LiuyaoPaipan.apk\n");
		return(savehtmlContent);
	}

	/**
	 * Inflates the savewebfile layout into a dialog; SaveConfirmListener receives the EditText so
	 * it can read the name the user typed when OK is pressed.
	 */
	final void showSaveDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.savewebfile, null);
		final EditText edtFolder = (EditText) textEntryView
				.findViewById(R.id.edt_filename);
		// Prefilled default name that the user is expected to edit.
		edtFolder.setText("文件名.html");

		new AlertDialog.Builder(this)
				.setTitle("保存文件")
				.setIcon(R.drawable.save24)
				.setView(textEntryView)
				.setPositiveButton("确定",
						new SaveConfirmListener(this, edtFolder))
				.setNegativeButton("取消",
						new SaveCancelListener(this)).create()
				.show();
	}

}
