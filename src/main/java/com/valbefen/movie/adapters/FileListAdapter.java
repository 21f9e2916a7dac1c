package com.valbefen.movie.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valbefen.movie.R;

import java.io.File;
import java.util.List;

/**
 * A row per file; a tap opens it in a viewer for videos (fileType 0) or audio.
 */
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  private final List<File> files;
  private final int fileType;

  public FileListAdapter(Context context, List<File> files, int fileType) {
    this.context = context;
    // The list is held as given, not copied, so the adapter sees later changes to it only after it
    // is notified.
    this.files = files;
    this.fileType = fileType;
  }

  /**
   * The row layout's root must be a TextView, because onBindViewHolder casts itemView to one. The
   * holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)) {
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final File file = files.get(position);
    ((TextView) holder.itemView).setText(file.getName());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), fileType == 0 ? "video/*" : "audio/*");
        context.startActivity(intent);
      }
    });
  }

  @Override public int getItemCount() {
    return files.size();
  }
}
