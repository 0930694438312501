/*
 * Lowercases the level, takes the first tier code found (vip, cl, pl, ltj) and removes it to get
 * the ordinal. For example, "CL3" gives 第3位市级代理, and no match gives "".
 */
package com.evnorix.kangchi.share;

public class JiBieUtils  {
   public static String getJiBie(String level){
       if(level.toLowerCase().contains("vip")){
           return "第"+level.toLowerCase().replace("vip","")+"位Vip代理";
       }else if(level.toLowerCase().contains("cl")){
           return "第"+level.toLowerCase().replace("cl","")+"位市级代理";
       }else if(level.toLowerCase().contains("pl")){
           return "第"+level.toLowerCase().replace("pl","")+"位省级代理";
       }else if(level.toLowerCase().contains("ltj")){
           return "第"+level.toLowerCase().replace("ltj","")+"位大区代理";
       }
       return "";
   }
}
