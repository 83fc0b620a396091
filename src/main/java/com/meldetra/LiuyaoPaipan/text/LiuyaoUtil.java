/*
 * Holds static settings shared across the app and provides file helpers that back up its
 * shared-preference XML files to external storage and save text into an nfdata folder. It also
 * builds the help page HTML and a per-device code from telephony identifiers. Storage paths are
 * built from sdCardRoot, which only isSdCardMounted sets. The backup methods call that check
 * themselves, but saveToNfData relies on an earlier call. Backups delete the previous copy and
 * then copy from sharedPrefsDir through copyFile; saveToNfData writes through appendToFile.
 * generateDeviceCode needs an instance built with a Context and leaves its result in the static
 * lastCode.
 */
package com.meldetra.LiuyaoPaipan.text;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class LiuyaoUtil {
	public static int counter;
	public static int styleIndex = 1;
	public static boolean showMeaningText;
	public static boolean showLineText;
	public static String pendingTitle = "";
	public static String sharedKey = "";
	public static String deviceKey = ""; 
	/**
	 * Two HTML non-breaking space entities, so this only renders as indentation inside HTML
	 * output.
	 */
	public static String indentSpaces = "&nbsp;&nbsp;";
	/**
	 * bodyFontSize and titleFontSize are spliced into CSS style attributes by buildHelpHtml when
	 * it is called, so changing them before the call changes the help page.
	 */
	public static String bodyFontSize = "12pt";
	public static String titleFontSize = "15pt";
	public static String pageFontSize = "3";
	public static String headingFontSize = "4";
	public static boolean ready=false;
	public static int recordCount=0;
	
	/**
	 * Empty until isSdCardMounted finds mounted media. Every relative directory below starts with
	 * a slash, so concatenation gives paths such as <root>/nfdata/.
	 */
	public static String sdCardRoot = "";
	
	public static String nanfangDir = "/.nanfangsoft/";
	public static String liuyaoDir  = "/.nanfangsoft/liuyaopaipan/";
	public static String progDataDir= "/.nanfangsoft/liuyaopaipan/progdata/";
	/**
	 * An absolute path, not prefixed by sdCardRoot; the backup methods read their source XML files
	 * from here.
	 */
	public static String sharedPrefsDir = "/data/data/com.meldetra.LiuyaoPaipan/shared_prefs/";

	public static String webBrowserDir= "/.webbrowser/";
	public static String webSystemDir = "/.webbrowser/system/";
	public static String webSystem07Dir=  "/.webbrowser/system/07/";
	
    public static String nfDataDir = "/nfdata/";
  	public static String nfLiuyaoDir = "/nfdata/LiuyaoPaipan/";
  	public static String extraId = "";
  	
  	/* 机器码格式：7位字符+来源字母
  	 A：IMEI号码来源
  	 B：IMSI号码来源
  	 C：SIM卡序列号来源
  	 D：随机数字码
  	 E：extraId来源
  	 */
    public static int provincePosition=0;
    public static int mode=0;
    
    public static String lastCode = "";
	public static String lastResult = "";
    /**
     * Fixed at 1000 slots, matching the help text's limit of 1000 saved cases; an index past 999
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String[] savedCases = new String[1000];
    
    public static final String[] displayOptions = 
      {
    	  "区分夜子时、早子时", 
    	  "大字体1",
    	  "大字体2：适合平板电脑",
    	  "古式显示卦爻线条对齐调整"
      };
    
    public static String backgroundColor = "#FFFFFF";    
    public static boolean whiteBackground = true;
    public static boolean greenBackground = false;
    public static boolean yellowBackground = false;
    public static boolean middleFont = true;
    public static boolean oldStyleLines = false;
    public static boolean distinguishZiHours = false;
    public static boolean bigFont = false;
    public static boolean hugeFont = false;
    public static String currentCase = "";
    public static boolean showHelp = false;
    public static boolean showLesson = false;
    public static boolean showChart =false;
    public static boolean hasActivated = false;
    public static boolean showClassic = false;
    
    /**
     * Set only by the Context constructor. generateDeviceCode dereferences it, so an instance from
     * the no-argument constructor fails there with a NullPointerException.
     */
    private Context appContext;
    
    public LiuyaoUtil(){
    	
    }
    public LiuyaoUtil(Context c){
    	appContext = c;
    }
    /**
     * Clears only the six page and text flags; font, background and style fields are left as they
     * are.
     */
    static public void resetFlags(){
    	showHelp = false;
    	showLesson = false;
    	showChart = false;
    	showClassic = false;
    	showLineText = false;  
    	showMeaningText = false; 
    }
    
    /**
     * Copies a file byte for byte. Nested try-with-resources closes both streams even when a read
     * or write throws, and the IOException then reaches the caller.
     */
    static public void copyFile(String oldPath, String newPath) throws IOException 
    { 
        try (FileInputStream inStream = new FileInputStream(oldPath)) {  //读入原文件 
        // The target is created if absent; an existing target is truncated when the output stream
        // opens, so none of its old content survives.
        File f1 = new File(newPath);  
        if(!f1.exists()){
        	f1.createNewFile();
        }
        try (FileOutputStream fs = new FileOutputStream(f1)) {
        byte[] buffer = new byte[1024]; 
        int length; 
        // read returns -1 at the end, and only the bytes actually read are written, so a final
        // partial chunk of 300 bytes writes 300, not 1024.
        while ( (length = inStream.read(buffer)) != -1)  {  
            fs.write(buffer, 0, length); 
        } 
        }
        }
    } 
    
    static public void appendToFile(String filePath, String content) throws IOException 
    { 
        File f1 = new File(filePath);  
        if(!f1.exists()){
        	f1.createNewFile();
        }
        try (FileOutputStream fs = new FileOutputStream(f1, true)) {   // true为末尾追加
        String oneChar="";
        // Steps by code point rather than by char, so a surrogate pair is encoded together; for
        // example "卦A" writes three UTF-8 bytes and then one.
        for(int i=0; i<content.length(); i=content.offsetByCodePoints(i, 1)){
        	oneChar = "" + content.substring(i, content.offsetByCodePoints(i, 1));
            fs.write(oneChar.getBytes("utf-8"));
        }
        }
    }    
    // 把 content 存为 nfdata 文件夹里的 fileName（同名文件先删除），并提示成败
    static public void saveToNfData(Context context, String fileName, String content) {
        // sdCardRoot is not refreshed here. mkdir creates only the nfdata level, directly under
        // the storage root.
        File dir = new File(sdCardRoot + nfDataDir);
        if(!dir.exists())
            dir.mkdir();
        File dfile = new File(sdCardRoot + nfDataDir + fileName);
        // Deleting first turns appendToFile's append mode into a fresh write of content alone.
        if(dfile.exists())
            dfile.delete();
        try{
            appendToFile(dfile.getPath(), content);
            Toast.makeText(context, "文件保存成功。", Toast.LENGTH_SHORT).show();
        }catch(IOException e){
            Toast.makeText(context, "文件保存失败。", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Copies sharedPrefsDir/<xmlName>.xml to the progdata folder on external storage, doing
     * nothing when no media is mounted.
     */
    static public void backupPrefsToProgData(String xmlName){
    	if( isSdCardMounted() ){
	    	String baseName = xmlName;
	    	
	    	String subDir=sdCardRoot + progDataDir;
	    	File f0 = new File(subDir);	
	    	File f1 = new File(sdCardRoot + nanfangDir);	
	    	File f2 = new File(sdCardRoot + liuyaoDir);	
	    	// mkdir makes one level at a time, so the parents are created first. Only the deepest
	    	// folder is tested, and all three calls are harmless when a level already exists.
	    	if( !f0.exists() ){
	    		f1.mkdir();
	    		f2.mkdir();
	    		f0.mkdir();
	    	}
	    	File fxml = new File(subDir+baseName+".xml");
	    	// The old backup is deleted before the source is checked, so a missing source leaves
	    	// no backup at all. Copy errors are swallowed without any report.
	    	if(fxml.exists()){
	        	fxml.delete();
	    	}
	    	File sharedXml = new File(sharedPrefsDir + baseName + ".xml");	
	        if(sharedXml.exists() ){
	        	try {
					copyFile(sharedPrefsDir+baseName+".xml", subDir+baseName+".xml");
				} catch (IOException e) {

				}
	        }
    	}	
    }
    
    /**
     * Returns one HTML string of two tables: the app description, usage notes, contact and payment
     * details, then a list of other apps with icons from android_asset. Font sizes come from the
     * static fields at call time.
     */
    static public String buildHelpHtml(){
    	
    	String sysInfo = "<table style='border-collapse: collapse; font-size: " + bodyFontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'><tr><td style='width: 300pt; ' height='40'><font color='#FF3300' style='font-size: " + titleFontSize + ";'>　　手机六爻排盘</font> V1.46</td></tr><tr><td>" +
				"　　本软件是手机六爻排盘程序android版，android系统V2.1及以上版本手机和平板电脑，都可以安装使用。<br>" +
				"　　软件内容有：时间起卦、数字起卦、手选起卦、铜钱起卦、分秒起卦、模拟起卦、随机起卦、起终身卦，共八种起卦方法。<br>" +
				"　　无论按哪种方式起卦，先选定起卦时间，再选择起卦方式。选择好各个数据后，点击“起卦”按钮，会排出内容。<br>" +
				"　　如果古式显示卦六爻卦线条对不整齐，则点击选项菜单里的“古式显示卦爻线条对齐调整”。<br>" +
				"　　本程序浏览器显示内容字体大小有三种选择，背景颜色也有三种选择，您可选择设定喜欢的字体和背景色。<br>" +
				"　　每次点击“起卦”按钮后，程序会自动保存起卦内容到LiuyaoPaipan.html文件，此文件位于您手机存储卡nfdata文件夹里。您可以重命名此文件。这是浏览器格式文件，您可将此文件拷贝到电脑里，用IE等浏览器打开，然后可将内容拷贝到WORD等编辑器里编辑。<br>" +
				"　　您也可以在显示浏览器内容的页面，点击“保存(html)”按钮，保存内容为浏览器格式。点击“编辑分享内容”按钮，可将内容转成纯文本格式。再点击“分享”按钮，选择通过微信、微博等方式分享内容给好友。 "+
				"<br>"+
				"　　程序会自动备份保存的卦例文件到sdcard/nfdata文件夹里，如果换存储卡或换手机，将nfdata文件夹整个复制到新sdcard里，这样就恢复了所有保存的卦例。 " +
				"<br>" +
				"　　起卦年份介于1882-2031。" +"<br>" +  
				"　　点击“保存卦例”按钮，可保存当前排出的卦，最多可保存1000条卦例。"+"<br>" +
				"　　点击“显示卦例”按钮，可列出保存过的卦例。点击选择要排出卦例，再按此页面里“起卦”按钮，可排出此卦内容。按“删除卦例”可删除此条卦例。" +"<br>" +
				"<br>本程序最新版本下载地址：<br>" +
				"<a href='http://www.software.example/download/android/an_LiuyaoPaipan.apk'>http://www.software.example/download/android/an_LiuyaoPaipan.apk</a><br>" +
				"</td></tr><tr><td><font color='#FF3300'>　　本软件注册费：六年期200元，三年期120元。</font><font color='#000000'>在使用期内，超过半年以上换手机，免费提供注册码。</font></td></tr><tr><td>" +
				"　　以下付款方式，任选一种。付款后用手机短信或邮件，发来您的：<font color='#0033FF'>购买人姓名、软件名称、软件机器码(点击“菜单”里的“注册”，可看到机器码)，并注明付款到哪个帐号</font>。几分钟内可收到注册码。手机号和邮箱在本页下面。</td></tr>" +
				"<tr><td height='50' valign='bottom'><font color='#FF3300'>付款方式：</font></td></tr>" +

"<tr><td>支付宝账号：pay@software.example<br>户名：王小明<br>" +
"<br>农行卡帐号：<br>6200 0000 0000 0000 001<br>户名：王小明<br>开户行：农行示例支行<br>" +
"<br>建行龙卡：<br>6200 0000 0000 0000 002<br>户名：王小明<br>开户行：建行示例支行<br>" +
"<br>工商牡丹卡：<br>6200 0000 0000 0000 003<br>户名：王小明<br>开户行：工行示例支行<br>" +
 "<br>邮政储蓄卡：<br>6200 0000 0000 0000 004<br>户名：王小明<br>开户行：邮政银行示例营业所</td></tr>"+

				"<tr><td>　</td></tr>" +
				"<tr><td>星河周易程序：<br><a href='http://www.software.example/'>http://www.software.example</a><br>邮箱：contact@software.example<br>电话：020-12345678<br>手机：13800000000<br>微信号：WX13800000000</td></tr>" +
				"<tr><td height='50' valign='bottom'><font color='#FF3300'>其他星河安卓软件下载地址:</font></td></tr>" +
  				"</table>" +
  				
  				"<table style='border-collapse: collapse; font-size: " + bodyFontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>" +
				"<tr><td width='36'><img src='file:///android_asset/pibazi24.png'/></td><td height='24'>批八字　　　　　<a href='http://www.software.example/download/android/an_Pibazi.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/xuankong24.png'/></td><td height='24'>玄空风水　　　　<a href='http://www.software.example/download/android/an_Xuankong.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/zhpp24.png'/></td><td height='24'>综合排盘　　　　<a href='http://www.software.example/download/android/an_Zonghepp.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/duangua24.png'/></td><td height='24'>六爻断卦　　　　<a href='http://www.software.example/download/android/an_LiuyaoDuangua.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/qimen24.png'/></td><td height='24'>奇门遁甲　　　　<a href='http://www.software.example/download/android/an_Qimen.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/proname24.png'/></td><td height='24'>专业起名　　　　<a href='http://www.software.example/download/android/an_ProName.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/hehun24.png'/></td><td height='24'>八字合婚　　　　<a href='http://www.software.example/download/android/an_BaziHehun.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/zeji24.png'/></td><td height='24'>择吉程序　　　　<a href='http://www.software.example/download/android/an_Zejiprog.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/jinkoujue24.png'/></td><td height='24'>六壬金口诀　　　<a href='http://www.software.example/download/android/an_Jinkoujue.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/baziysh24.png'/></td><td height='24'>八字用神　　　　<a href='http://www.software.example/download/android/an_baziysh.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/calendar24.png'/></td><td height='24'>万年历　　　　　<a href='http://www.software.example/download/android/an_Calendar.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/jiajufsh24.png'/></td><td height='24'>家居风水　　　　<a href='http://www.software.example/download/android/an_Jiajufsh.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/paigua24.png'/></td><td height='24'>六爻排盘　　　　<a href='http://www.software.example/download/android/an_LiuyaoPaipan.apk'>下载</a></td></tr>" +
				"<tr><td width='36'><img src='file:///android_asset/paibazi24.png'/></td><td height='24'>八字排盘　　　　<a href='http://www.software.example/download/android/an_PaiBazi.apk'>下载</a></td></tr>" +		
  				"</table>";
    	return sysInfo;
    }
    

    /**
     * Same steps as backupPrefsToProgData, but the target is the two-level nfdata/LiuyaoPaipan
     * folder.
     */
    static public void backupPrefsToNfData(String xmlName){
    	if( isSdCardMounted() ){
	    	String baseName = xmlName;
	    	
	    	String subDir = sdCardRoot + nfLiuyaoDir;
	    	File f0 = new File(subDir);	
	    	File f1 = new File(sdCardRoot + nfDataDir);	
	    	if( !f0.exists() ){
	    		f1.mkdir();
	    		f0.mkdir();
	    	}
	    	File fxml = new File(subDir+baseName+".xml");
	    	if(fxml.exists()){
	        	fxml.delete();
	    	}
	    	File sharedXml = new File(sharedPrefsDir + baseName + ".xml");	
	        if(sharedXml.exists() ){
	        	try {
					copyFile(sharedPrefsDir+baseName+".xml", subDir+baseName+".xml");
				} catch (IOException e) {
					
				}
	        }
    	}
    }    
    
	/**
	 * Copies the fixed trytimesxml.xml preference file to a file named system.out in the
	 * three-level web system folder, creating the parents first and deleting any earlier copy.
	 */
	static public void backupTryTimes(){
    	boolean hasSd = isSdCardMounted();
    	if( hasSd ){
	    	String subDir=sdCardRoot + webSystem07Dir;
	    	File f0 = new File(subDir);	
	    	File f1 = new File(sdCardRoot + webBrowserDir);	
	    	File f2 = new File(sdCardRoot + webSystemDir);	
	    	if( !f0.exists() ){
	    		f1.mkdir();
	    		f2.mkdir();
	    		f0.mkdir();
	    	}
	    	File fxml = new File(subDir+"system.out");
	    	if(fxml.exists()){
	        	fxml.delete();
	    	}
	    	File sharedXml = new File(sharedPrefsDir + "trytimesxml.xml");	
	        if(sharedXml.exists() ){
	        	try {
					copyFile(sharedPrefsDir+"trytimesxml.xml", subDir+"system.out");
				} catch (IOException e) {  

				}
	        }
    	}	
    }
    
    /**
     * Reports whether any decimal digit occurs six or more times. Non-digit characters are
     * ignored.
     */
    private boolean hasRepeatedDigits(String inbuf){
    	boolean rt = false;
    	char[] digits = {'a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a','a'};
    	int[] nums = new int[10];
    	
    	// Inputs of 7 to 21 characters are the only ones checked; anything else counts as having
    	// no repeats.
    	if( inbuf.length() < 7 || inbuf.length() > 21 )  //小于7位或大于3倍7位，不必检查重复字符了
    		return false;
    	
    	for( int i=0; i<inbuf.length(); i++ ){
    		// The 21-slot array matches the upper length bound, so this write stays in range.
    		digits[i] = inbuf.charAt(i);
    		if( digits[i] == '0' )
    			nums[0] ++;
    		if( digits[i] == '1' )
    			nums[1] ++;
    		if( digits[i] == '2' )
    			nums[2] ++;
    		if( digits[i] == '3' )
    			nums[3] ++;
    		if( digits[i] == '4' )
    			nums[4] ++;
    		if( digits[i] == '5' )
    			nums[5] ++;
    		if( digits[i] == '6' )
    			nums[6] ++;
    		if( digits[i] == '7' )
    			nums[7] ++;
    		if( digits[i] == '8' )
    			nums[8] ++;
    		if( digits[i] == '9' )
    			nums[9] ++;
    	}
    	// For "1111112", nums[1] reaches 6 and the result is true; for "5643809" no count exceeds
    	// 1, so it is false.
    	if( nums[0] >=6 || nums[1] >=6 || nums[2] >=6 || nums[3] >=6 || nums[4] >=6 || 
    		nums[5] >=6 || nums[6] >=6 || nums[7] >=6 || nums[8] >=6 || nums[9] >=6 )
    		rt = true; 		
    	   	
    	return rt;
    }
    
    /**
     * Has a side effect: when media is mounted, it stores the external storage path in sdCardRoot
     * for the file helpers. When media is unmounted, the previous value is kept.
     */
    static public boolean isSdCardMounted(){
    	boolean rt = false;
    	if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)   ){
    		rt = true;
    		sdCardRoot = Environment.getExternalStorageDirectory().getPath(); 
    	}
        return rt;
    }
    /**
     * Narrows each char to a signed byte and then adds 30. For example, 'A' (65) becomes '_' (95).
     * decode subtracts 30, turning '_' back into 'A'. Null or empty input gives "".
     */
    public String encode(String source){
    	String s="";
    	byte b;
    	char c;
    	if( source == null || source.equals("") )
    		return s;
    	if( source.length() < 1 )
    		return s;
    	    
    	for(int i=0; i<source.length(); i++){
    		b = (byte) source.charAt(i);
    		c = (char)(b+30);
    		s = s + String.valueOf(c);
    	}
    	 
    	return s;
    }
    
    public String decode(String source){
    	String s="";
    	byte b;
    	char c;
    	if( source == null || source.equals("") )
    		return s;
    	if( source.length() < 1 )
    		return s;
    	    
    	for(int i=0; i<source.length(); i++){
    		b = (byte) source.charAt(i);
    		c = (char)(b-30);
    		s = s + String.valueOf(c);
    	}
    	 
    	return s;
    }
     
    /**
     * Builds an eight-character code of seven characters plus a source letter, then stores it with
     * a fixed suffix in lastCode.
     */
    public boolean generateDeviceCode(){
    	boolean rt = false;         
    	Context context = appContext;
        // The three telephony getters may return null; each null is replaced with "" below, so the
        // length checks never dereference null.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        String imsi = tm.getSubscriberId();
        String simi = tm.getSimSerialNumber();
        
        String id="";
        
        if( imei == null )
        	imei = "";
        if( imsi == null )
        	imsi = "";
        if( simi == null )
        	simi = "";
        if( extraId == null )
        	extraId = "";
        if( !imei.equals("") )
        	imei = imei.toUpperCase();
        if( !imsi.equals("") )
        	imsi = imsi.toUpperCase();
        if( !simi.equals("") )
        	simi = simi.toUpperCase();
        if( !extraId.equals("") )
        	extraId = extraId.toUpperCase();
        
    	// Values of eight or more characters keep only their last seven. A value of exactly seven
    	// is kept whole, and a shorter value can never qualify.
    	if( imei.length() >= 8 )
    		imei = imei.substring(imei.length()-7);
    	if( imsi.length() >= 8 )
    		imsi = imsi.substring(imsi.length()-7);
    	if( simi.length() >= 8 )
    		simi = simi.substring(simi.length()-7);
    	// This reassigns the static extraId, so it stays uppercased and truncated after the call.
    	if( extraId.length() >= 8 )
    		extraId = extraId.substring(extraId.length()-7);
    	// The first usable source wins, in the order IMEI, IMSI, SIM serial, extraId, then random.
    	// For example, IMEI "356938035643809" trims to "5643809", has no digit six times, and
    	// becomes "5643809A".
    	if( imei.length() == 7 && !hasRepeatedDigits(imei)  )
    		imei += "A";
    	else if( imsi.length() == 7 && !hasRepeatedDigits(imsi)  )
    		imei = imsi + "B";
    	else if( simi.length() == 7 && !hasRepeatedDigits(simi)  )
    		imei = simi + "C";
    	else if( extraId.length() == 7 && !hasRepeatedDigits(extraId)  )
    		imei = extraId + "E";
    	else
    		imei = randomCode();
    	// 字母O替换为数字0
    	for( int i=0; i<imei.length(); i++ ){
    		char ch = imei.charAt(i);
    		if( ch == 'O' )
    			id += "0";
    		else
    			id += String.valueOf(ch);
    	}
    	
    	lastCode = id + "-23144";
    	// Every branch above yields eight characters, so rt is true whenever the method returns
    	// normally.
    	if( id.length() > 0)
    		rt = true;    	    		
    	   	
    	return rt;
    }
    /**
     * Takes the first seven digits of the absolute value of a random int and appends the letter D;
     * for example, 1234567890 gives "1234567D".
     */
    public String randomCode(){
    	Random rand = new Random();
    	String rn = Integer.toString(Math.abs(rand.nextInt()));
    	
    	rn = rn.substring(0,7) + "D";
    	
    	return rn;
    }    
    	
}
