package com.evnorix.kangchi.wxapi;

/**
 * Payment settings the pay screens fill in from the server's answers before they hand over to a payment SDK.
 */
public class Constants {
    public static String APP_ID = "";
    public static String PAY_LIST_IP = "";
    public static String Start_B2C_IP = "";
}
