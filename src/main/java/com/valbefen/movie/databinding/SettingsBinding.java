package com.valbefen.movie.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valbefen.movie.R;
import com.valbefen.movie.main.SettingsActivity;
import com.valbefen.movie.pojos.SettingsModel;

/**
 * Shows the settings as soon as they are set.
 */
public class SettingsBinding extends ViewDataBinding {

  public final LayoutToolbarBinding toolbarLayout;
  public final AdView adView;
  public final SwitchCompat optionSwitch;
  public final SwitchCompat secondaryOptionSwitch;
  public final SwitchCompat notificationSwitch;
  public final SwitchCompat maxDownloadsSwitch;
  public final TextView maxDownloadsText;
  public final Button howToWorkButton;

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
    adView = (AdView) root.findViewById(R.id.adView);
    optionSwitch = (SwitchCompat) root.findViewById(R.id.optionSwitch);
    secondaryOptionSwitch = (SwitchCompat) root.findViewById(R.id.secondaryOptionSwitch);
    notificationSwitch = (SwitchCompat) root.findViewById(R.id.notificationSwitch);
    maxDownloadsSwitch = (SwitchCompat) root.findViewById(R.id.maxDownloadsSwitch);
    maxDownloadsText = (TextView) root.findViewById(R.id.maxDownloadsText);
    howToWorkButton = (Button) root.findViewById(R.id.howToWorkButton);
  }

  /**
   * Unlike FileListBinding, this writes the views at once, not at the next frame. settings must
   * not be null. setChecked runs any change listener already set on a switch, so call this before
   * the listeners are wired.
   */
  public void setSettings(SettingsModel settings) {
    optionSwitch.setChecked(settings.isOptionEnabled());
    secondaryOptionSwitch.setChecked(settings.isSecondaryOptionEnabled());
    notificationSwitch.setChecked(settings.isNotificationsEnabled());
    maxDownloadsSwitch.setChecked(settings.isMaxDownloadsEnabled());
    // The count is shown even while the limit switch is off.
    maxDownloadsText.setText(String.valueOf(settings.getMaxDownloads()));
  }

  /**
   * Only the count text gets a listener here. Its listener keeps the handler for as long as the
   * view lives.
   */
  public void setHandler(final SettingsActivity.SettingsClickHandler handler) {
    maxDownloadsText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        handler.onMaxDownloadsClick(v);
      }
    });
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
