/*
 * Butter Knife binding for SearchMenDianActivity. The constructor looks up the five views by id
 * inside source and stores them in the activity's fields, and unbind sets those fields and the
 * target back to null.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class SearchMenDianActivity_ViewBinding<T extends SearchMenDianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchMenDianActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.layDel = Utils.findRequiredViewAsType(source, R.id.lay_del, "field 'layDel'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTsearch = null;
    target.fSearch = null;
    target.layDel = null;
    target.lvList = null;
    target.btnWenzi = null;

    this.target = null;
  }
}
