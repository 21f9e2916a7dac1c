package com.valbefen.movie.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbefen.movie.R;

/**
 * Nothing in the app starts a download yet, so it says there are none.
 */
public class DownloadListFragment extends Fragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached here, because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_download_list, container, false);
  }
}
