// Stand-in for com.weigan.loopview (androidWheelView) as this app calls it: told the index a wheel settled on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
