package com.renvevia.android;

public final class R {
    public static final class xml {
        public static final int keyboard_number=0x7f110001;
    }
    public static final class styleable {
        public static final int[] RenveViaView ={
            0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf
        };
        public static final int RenveViaView_xnkv_deleteBackgroundColor=0;
        public static final int RenveViaView_xnkv_deleteDrawable=1;
        public static final int RenveViaView_xnkv_deleteHeight=2;
        public static final int RenveViaView_xnkv_deleteWidth=3;
    }
    public static final class attr {
        public static final int xnkv_deleteBackgroundColor = 0x7f0301cc;
        public static final int xnkv_deleteDrawable = 0x7f0301cd;
        public static final int xnkv_deleteHeight = 0x7f0301ce;
        public static final int xnkv_deleteWidth = 0x7f0301cf;
    }
}
