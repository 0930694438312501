package com.evnorix.kangchi.bean;

/** Answer of material_comment_sub.rm (comment posted; envelope only) */
public class HuiFuDongTaiM {
}
