package android.databinding;

import android.view.View;

import com.valbefen.movie.R;
import com.valbefen.movie.databinding.DownloadsBinding;
import com.valbefen.movie.databinding.FileListBinding;
import com.valbefen.movie.databinding.HowToWorkBinding;
import com.valbefen.movie.databinding.SettingsBinding;
import com.valbefen.movie.databinding.TutorialBinding;

/**
 * Written by hand, as are the bindings in com.valbefen.movie.databinding, in the shape data
 * binding's compiler gives: DataBindingUtil asks it for the binding of each activity layout.
 */
class DataBinderMapper {

  static final int TARGET_MIN_SDK = 16;

  /**
   * Only the five activity layouts have bindings here; any other id, the fragment and row layouts
   * included, gets null. The toolbar layout is never mapped: the activity bindings build its
   * binding themselves from the included view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_downloads:
        return new DownloadsBinding(bindingComponent, view);
      case R.layout.activity_file_list:
        return new FileListBinding(bindingComponent, view);
      case R.layout.activity_how_to_work:
        return new HowToWorkBinding(bindingComponent, view);
      case R.layout.activity_settings:
        return new SettingsBinding(bindingComponent, view);
      case R.layout.activity_tutorial:
        return new TutorialBinding(bindingComponent, view);
    }
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    return 0;
  }

  String convertBrIdToString(int id) {
    return null;
  }
}
