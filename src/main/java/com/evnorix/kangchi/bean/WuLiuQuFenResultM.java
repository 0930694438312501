package com.evnorix.kangchi.bean;

/** Legacy courier list (unused) */
public class WuLiuQuFenResultM {
    public static class ShippersBean {
    }
}
