package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valbefen.movie.R;

public class DownloadsBinding extends ViewDataBinding {

  public final LayoutToolbarBinding toolbarLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * The 0 means no observed fields. Views are looked up once by id here, and nothing is rebound
   * later.
   */
  public DownloadsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The argument is the root of the included toolbar layout. A layout without that id passes
    // null, and LayoutToolbarBinding then fails on it.
    toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
    tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
    viewPager = (ViewPager) root.findViewById(R.id.viewPager);
  }

  /**
   * The layout has no variables; false tells the caller the id was not handled.
   */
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
