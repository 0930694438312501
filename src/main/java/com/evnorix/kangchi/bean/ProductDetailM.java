package com.evnorix.kangchi.bean;

/** Answer of shoppingcart_edit.rm and shoppingcart_detele.rm (envelope only) */
public class ProductDetailM {
}
