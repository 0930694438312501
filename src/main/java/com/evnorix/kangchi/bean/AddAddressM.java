package com.evnorix.kangchi.bean;

/** Answer of deliveryaddress_add.rm and deliveryaddress_edit.rm (envelope only) */
public class AddAddressM {
}
