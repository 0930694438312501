package com.evnorix.kangchi.bean;

/** Answer of get_smscode.rm and identify_getbyforget.rm (SMS code); object is the code */
public class GetVM {
    private String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
