package com.evnorix.kangchi.bean;

/** Legacy shopping cart (unused twin of KcCarListM) */
public class CarListM {
    public static class ShoppingcartListsBean {
    }
}
