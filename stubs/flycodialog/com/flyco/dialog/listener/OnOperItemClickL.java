// Stand-in for com.flyco.dialog (FlycoDialog_Lib 1.x) as this app calls it: told which action-sheet row was tapped.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
