/*
 * Maps a level code to an agent tier label by case-insensitive substring match, checking vip, cl,
 * pl and ltj in that order; no match gives "".
 */
package com.evnorix.kangchi.share;

public class DengJiUtils {
   public static String getDengJiStr(String level){
       if(level.toLowerCase().contains("vip")){
           return "Vip代理";
       }else if(level.toLowerCase().contains("cl")){
           return "市级代理";
       }else if(level.toLowerCase().contains("pl")){
           return "省级代理";
       }else if(level.toLowerCase().contains("ltj")){
           return "大区代理";
       }
       return "";
   }
}
