package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.valbefen.movie.R;

public class LayoutToolbarBinding extends ViewDataBinding {

  public final Toolbar toolbar;
  public final ImageView actionView;

  /**
   * root is the included toolbar layout's root, not the activity's, and both ids are looked up
   * below it. An absent id leaves that field null.
   */
  public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    actionView = (ImageView) root.findViewById(R.id.actionView);
  }

  @Override public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
  }

  @Override public void invalidateAll() {
  }

  @Override public boolean hasPendingBindings() {
    return false;
  }
}
