/*
 * Builds an eight-character check code from an MD5 hex string and compares it with the user's
 * input. The digits of the hash are reordered, each is XORed with 2, and a fixed slice is cut out.
 * verify stores the expected code in LiuyaoUtil.lastResult and sets LiuyaoUtil.ready to the
 * outcome.
 */
package com.meldetra.LiuyaoPaipan.text;

/**
* 注册码校验
*/

public class CheckCodeVerifier {
	/**
	 * This digest object is shared by every verify call; md5Hex resets its state at the start of
	 * each call.
	 */
	static Md5Digest hasher = new Md5Digest();
  //核心算法，用于先将Md5密文变为自定义的密文格式，然后根据自定义密文转换为校验码
  public static String generateCode(String str) {
    String strTemp = "";
    if(str.length()>0){
        for (int i = 0; i < str.length(); i++) {
          if(Character.isDigit(str.charAt(i))){
            strTemp += str.charAt(i);
          }
        }
    }
    // Moves digits 7 to 11 ahead of digits 0 to 6 and drops the rest, so "012345678901" becomes
    // "789010123456".
    if (strTemp.length() >= 12) {
      strTemp = strTemp.substring(7,12)+strTemp.substring(0,7);
    }
    String strTemp3 = "";
    int i = 0;
    for (int j=0; j < strTemp.length(); j++) {
      // Digits 0 to 7 stay single digits, but 8 and 9 become 10 and 11, so this string can grow
      // longer than the digit string.
      i = Integer.parseInt(strTemp.substring(j,j+1)) ^ 2;
      strTemp3 += String.valueOf(i);
    }
    // Adding the twelve-digit constant makes a short string at least twelve digits long, so the
    // substring below stays in range; an empty string makes parseLong throw.
    if (strTemp3.length()<=11){
    	Long Dtint=Long.parseLong(strTemp3)+123456789012L;
    	strTemp3 =String.valueOf(Dtint);
    }
    // Takes characters 4 through 11, giving eight characters.
    return strTemp3.substring(4,7) + strTemp3.substring(7,12);
  }
  //验证注册码是否输入正确程序机号码的键入信息。
  public static boolean verify(String app_imei,String checkcode_input) {
  	LiuyaoUtil.lastResult=generateCode(hasher.md5Hex(app_imei));
  	if(LiuyaoUtil.lastResult.equals(checkcode_input)){
  		LiuyaoUtil.ready = true;
  		return true;
  	}
  	LiuyaoUtil.ready = false;
    return false;
  }

}
