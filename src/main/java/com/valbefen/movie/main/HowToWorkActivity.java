package com.valbefen.movie.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valbefen.movie.R;
import com.valbefen.movie.databinding.HowToWorkBinding;

/**
 * Tutorial pager with one page per image in tutorialImages and a back arrow that closes the
 * screen.
 */
public class HowToWorkActivity extends AppCompatActivity {

  HowToWorkBinding binding;

  AppCompatActivity activity;

  /**
   * The page count follows this array's length, three here. Adding an image adds a page.
   */
  int[] tutorialImages = {
      R.drawable.image_tut_1, R.drawable.image_tut_2, R.drawable.image_tut_3
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;

    binding = DataBindingUtil.setContentView(activity, R.layout.activity_how_to_work);

    setupViews();
  }

  private void setupViews() {

    setSupportActionBar(binding.toolbarLayout.toolbar);

    binding.toolbarLayout.toolbar.setNavigationIcon(
        ContextCompat.getDrawable(activity, R.drawable.icon_web_backward));

    binding.toolbarLayout.actionView.setVisibility(View.GONE);

    binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    binding.viewPager.setAdapter(new HowToWorkPagerAdapter(activity));
    // All bodies are empty, so page changes trigger nothing on this screen.
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int state) {

      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }
    });
  }

  public class HowToWorkPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    public HowToWorkPagerAdapter(Context context) {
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
     * The inflated view is both added to the container and returned as the page key.
     * isViewFromObject compares it by identity and destroyItem removes it.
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
