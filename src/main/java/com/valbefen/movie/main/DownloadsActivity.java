package com.valbefen.movie.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valbefen.movie.R;
import com.valbefen.movie.databinding.DownloadsBinding;
import com.valbefen.movie.fragments.DownloadListFragment;
import com.valbefen.movie.fragments.FileListFragment;

/**
 * Hosts two pages, a download list and a file list, switched by tabs over a ViewPager.
 */
public class DownloadsActivity extends AppCompatActivity {

  DownloadsBinding binding;

  AppCompatActivity activity;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;

    binding = DataBindingUtil.setContentView(activity, R.layout.activity_downloads);

    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();
    // The app-wide inBackground flag is cleared on every resume and set again in onPause, so it
    // follows whether this screen is in front.
    WebApplication.getInstance().inBackground = false;
  }

  private void setupViews() {

    setSupportActionBar(binding.toolbarLayout.toolbar);
    binding.toolbarLayout.toolbar.setNavigationIcon(ContextCompat.getDrawable(activity, R.drawable.icon_web_backward));
    binding.toolbarLayout.actionView.setVisibility(View.GONE);

    binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // setupWithViewPager below rebuilds the tabs from the adapter, so the labels shown come from
    // getPageTitle. Keep both sets of titles the same.
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Download"), 0, true);
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("File"), 1, false);

    binding.viewPager.setAdapter(new DownloadsPagerAdapter(activity.getSupportFragmentManager(), activity));

    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

  }

  /**
   * Page order is fixed: position 0 is the download list and position 1 the file list.
   */
  public class DownloadsPagerAdapter extends FragmentPagerAdapter {

    Context context;

    public DownloadsPagerAdapter(FragmentManager fm, Context ctx) {
      super(fm);
      this.context = ctx;
    }

    /**
     * Returns null for any position outside 0..1. getCount keeps the pager from asking for one.
     */
    @Override public Fragment getItem(int position) {
      Fragment fragment = null;

      Bundle args = new Bundle();

      switch (position) {
        case 0:
          fragment = new DownloadListFragment();
          fragment.setArguments(args);
          break;
        case 1:
          fragment = new FileListFragment();
          fragment.setArguments(args);
          break;
      }

      return fragment;
    }

    @Override public int getCount() {
      return 2;
    }

    /**
     * Returns an empty title for positions other than 0 and 1.
     */
    @Override public CharSequence getPageTitle(int position) {
      String title = "";
      switch (position) {
        case 0:
          title = "Download";
          break;
        case 1:
          title = "File";
          break;
      }
      return title;
    }
  }

  @Override protected void onPause() {
    WebApplication.getInstance().inBackground = true;
    super.onPause();
  }

}
