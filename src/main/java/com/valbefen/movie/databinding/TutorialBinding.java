package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.valbefen.movie.R;

public class TutorialBinding extends ViewDataBinding {

  public final ViewPager viewPager;
  public final Button finishButton;

  /**
   * This layout has no toolbar, unlike the other bindings. Both views are found by id once.
   */
  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    viewPager = (ViewPager) root.findViewById(R.id.viewPager);
    finishButton = (Button) root.findViewById(R.id.finishButton);
  }

  /**
   * The layout has no variables; false reports the id as unhandled.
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
