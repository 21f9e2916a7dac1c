package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.valbefen.movie.R;

/**
 * Written by hand in the shape data binding's compiler gives, for activity_file_list.
 */
public class FileListBinding extends ViewDataBinding {

  public final LayoutToolbarBinding toolbarLayout;
  public final RecyclerView recyclerView;
  public final AdView adView;

  public FileListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
    recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
    adView = (AdView) root.findViewById(R.id.adView);
  }

  public void setTitle(String title) {
    toolbarLayout.toolbar.setTitle(title);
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
