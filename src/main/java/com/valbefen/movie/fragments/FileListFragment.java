package com.valbefen.movie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbefen.movie.R;
import com.valbefen.movie.main.FileListActivity;

/**
 * The File page: Videos opens the file list with fileType 0, Musics with fileType 1.
 */
public class FileListFragment extends Fragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_file_list, container, false);
    // The fileType values must match FileListAdapter: 0 opens as video, any other value as audio.
    openFileListOnClick(view.findViewById(R.id.videosButton), 0);
    openFileListOnClick(view.findViewById(R.id.musicsButton), 1);
    return view;
  }

  private void openFileListOnClick(View button, final int fileType) {
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The key "fileType" is what the file list screen reads back; the tests read it with -1 as
        // the default.
        startActivity(new Intent(getActivity(), FileListActivity.class).putExtra("fileType", fileType));
      }
    });
  }
}
