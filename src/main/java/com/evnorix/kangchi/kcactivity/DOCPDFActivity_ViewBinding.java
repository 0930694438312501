/*
 * Binds the four buttons of DOCPDFActivity by id and clears them on unbind. Each lookup throws if
 * its id is missing from the layout or its view is not a Button. Because unbind drops target, a
 * second unbind throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class DOCPDFActivity_ViewBinding<T extends DOCPDFActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DOCPDFActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnPdf = Utils.findRequiredViewAsType(source, R.id.btn_pdf, "field 'btnPdf'", Button.class);
    target.btnWord = Utils.findRequiredViewAsType(source, R.id.btn_word, "field 'btnWord'", Button.class);
    target.btnPpt = Utils.findRequiredViewAsType(source, R.id.btn_ppt, "field 'btnPpt'", Button.class);
    target.btnExcel = Utils.findRequiredViewAsType(source, R.id.btn_excel, "field 'btnExcel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPdf = null;
    target.btnWord = null;
    target.btnPpt = null;
    target.btnExcel = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
