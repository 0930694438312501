/*
 * Keeps app-wide mutable state in public static fields (location strings, cart and shipper lists,
 * payment strings, a flag and activity instances) so any class can read or replace it without
 * passing it along; nothing is final.
 */
package com.evnorix.kangchi.share;

import com.evnorix.kangchi.bean.CarListM;
import com.evnorix.kangchi.bean.WuLiuQuFenResultM;
import com.evnorix.kangchi.kcactivity.ChongZhiActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.ShengListActivity;
import com.evnorix.kangchi.kcactivity.ShiListActivity;
import com.evnorix.kangchi.kcbean.KcCarListM;

import java.util.List;

public class Params {

    /**
     * Coordinates are decimal strings, so callers must parse them before doing arithmetic.
     */
    public static String Temp_Lat = "31.2303720000";
    public static String Temp_Lng = "121.4736620000";

    public static String Temp_Price="";

    public static String Temp_City="上海市";

    public static String Temp_CityName="上海市";

    public static String BUSID = "";
    public static String IDLIST= "";
    /**
     * The lists and activity references start as null until assigned.
     */
    public static List<CarListM.ShoppingcartListsBean> Temp_CarPro;
    public static List<KcCarListM.ObjectBean.ShoppingCartListBean> Temp_Car;


    public static List<WuLiuQuFenResultM.ShippersBean> Temp_WuLiuList;

    public static ShengListActivity Temp_ShengListActivity;
    public static ShiListActivity Temp_ShiListActivity;

    public static LoginActivity Temp_LoginActivity;
    public static MainActivity Temp_MainActivity;



    public static ChongZhiActivity Temp_ChongZhiActivity;

    public static String Temp_PayPath="";
    public static String Temp_PayType="";
    /**
     * Starts false, the default for an unassigned static boolean.
     */
    public static boolean IsShowYeJi;

    /**
     * Not final, so an assignment anywhere changes what every reader sees.
     */
    public static int N101=101;
    public static int N102=102;
    public static int N103=103;
    public static int N104=104;

}
