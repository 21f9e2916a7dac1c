package com.valbefen.movie.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valbefen.movie.R;
import com.valbefen.movie.databinding.TutorialBinding;
import com.valbefen.movie.utils.PrefKeys;
import com.valbefen.movie.utils.SettingsStore;

/**
 * First-run tutorial showing the same three images as HowToWorkActivity, plus a finish button.
 */
public class TutorialActivity extends AppCompatActivity {

  TutorialBinding binding;

  AppCompatActivity activity;

  int[] tutorialImages = {
      R.drawable.image_tut_1, R.drawable.image_tut_2, R.drawable.image_tut_3
  };

  SettingsStore settingsStore;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;

    binding = DataBindingUtil.setContentView(activity, R.layout.activity_tutorial);

    setupViews();
  }

  private void setupViews() {

    settingsStore = new SettingsStore(activity);
    // The flag is written as soon as the tutorial opens. Leaving it early still counts as shown,
    // and SplashActivity will not open it again.
    settingsStore.putBoolean(PrefKeys.TUTORIAL_SHOWN, true);

    // Stays hidden until the last page is selected.
    binding.finishButton.setVisibility(View.GONE);

    binding.finishButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    binding.viewPager.setAdapter(new TutorialPagerAdapter(activity));
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {

        // Visible only while the last page is selected. Any other page hides it again.
        if (position == tutorialImages.length - 1) {
          binding.finishButton.setVisibility(View.VISIBLE);
        } else {
          binding.finishButton.setVisibility(View.GONE);
        }
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

  }

  public class TutorialPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    public TutorialPagerAdapter(Context context) {
      this.context = context;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount() {
      return tutorialImages.length;
    }

    /**
     * The casts here and in destroyItem need the root of layout_adapter_how_to_work to be a
     * LinearLayout, or a ClassCastException is thrown.
     */
    @Override public boolean isViewFromObject(View view, Object object) {
      return view == ((LinearLayout) object);
    }

    /**
     * The inflated page is added to the container and returned as its own key, which
     * isViewFromObject compares by identity.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {

      View itemView = inflater.inflate(R.layout.layout_adapter_how_to_work, container, false);

      ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView_how_to_work);
      imageView.setImageResource(tutorialImages[position]);

      container.addView(itemView);
      return itemView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((LinearLayout) object);
    }
  }
}
