package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.valbefen.movie.R;

public class FileListBinding extends ViewDataBinding {

  public final LayoutToolbarBinding toolbarLayout;
  public final RecyclerView recyclerView;
  public final AdView adView;

  private String title;
  private boolean titleChanged;

  public FileListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
    recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
    adView = (AdView) root.findViewById(R.id.adView);
    // Tags the root with this binding so it can be looked up again from the view.
    setRootTag(root);
  }

  /**
   * Shown at the next frame, as generated bindings do, after the activity's own title.
   */
  public void setTitle(String title) {
    this.title = title;
    titleChanged = true;
    // executeBindings runs at the next frame, so several calls before it show only the last title.
    requestRebind();
  }

  @Override public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    // Cleared before the toolbar is written, so hasPendingBindings reads false once the title is
    // shown.
    titleChanged = false;
    toolbarLayout.toolbar.setTitle(title);
  }

  @Override public void invalidateAll() {
  }

  /**
   * True only between setTitle and the frame that applies it.
   */
  @Override public boolean hasPendingBindings() {
    return titleChanged;
  }
}
