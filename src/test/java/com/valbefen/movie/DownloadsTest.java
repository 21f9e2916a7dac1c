package com.valbefen.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valbefen.movie.main.DownloadsActivity;
import com.valbefen.movie.main.FileListActivity;
import com.valbefen.movie.services.DownloadService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import runtime.permissions.core.PermissionManager;

public class DownloadsTest extends AppTest {

  private DownloadsActivity downloads() {
    startMain().findViewById(R.id.downloadsButton).performClick();
    DownloadsActivity downloads = next(DownloadsActivity.class);
    // Idling runs work posted to the main looper, such as the service connection and the pager's
    // pages, before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    return downloads;
  }

  private RecyclerView fileList(DownloadsActivity downloads, int button, int fileType, String title) {
    ((TabLayout) downloads.findViewById(R.id.tabLayout)).getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    downloads.findViewById(button).performClick();
    FileListActivity fileList = next(FileListActivity.class);
    assertEquals(fileType, fileList.getIntent().getIntExtra("fileType", -1));
    // Advancing a second lets frame-scheduled work run, including FileListBinding's title, which
    // is set at the next frame.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(title, ((Toolbar) fileList.findViewById(R.id.toolbar)).getTitle());
    return (RecyclerView) fileList.findViewById(R.id.recyclerView);
  }

  @Test public void tabsAndPagesFollowEachOtherAndBackCloses() {
    DownloadsActivity downloads = downloads();
    TabLayout tabs = (TabLayout) downloads.findViewById(R.id.tabLayout);
    ViewPager pager = (ViewPager) downloads.findViewById(R.id.viewPager);
    assertEquals("Download", tabs.getTabAt(0).getText());
    assertEquals("File", tabs.getTabAt(1).getText());
    // Page 0 is DownloadListFragment, whose layout is a single TextView.
    assertEquals("No downloads", ((TextView) pager.getChildAt(0)).getText().toString());

    tabs.getTabAt(1).select();
    assertEquals(1, pager.getCurrentItem());
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(downloads.findViewById(R.id.videosButton));
    pager.setCurrentItem(0);
    assertEquals(0, tabs.getSelectedTabPosition());

    clickBack(downloads);
    assertTrue(downloads.isFinishing());
  }

  @Test public void fileListShowsItsFolderAndOpensATappedFileInAViewer() throws Exception {
    // Storage is granted so the file list can read the folders; the last test leaves it ungranted
    // to reach the request.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    DownloadsActivity downloads = downloads();
    // The folders start empty, so the Videos list has zero rows.
    assertEquals(0, fileList(downloads, R.id.videosButton, 0, "Videos").getAdapter().getItemCount());

    DownloadService service = app.downloadService;
    // Array index equals fileType: 0 for videos, 1 for musics.
    String[] folders = {service.videoFolder, service.musicFolder};
    String[][] screens = {{"Videos", "video/*"}, {"Musics", "audio/*"}};
    int[] buttons = {R.id.videosButton, R.id.musicsButton};
    for (int fileType = 0; fileType < 2; fileType++) {
      // Two new files per folder must give exactly two rows.
      new File(folders[fileType], "a").createNewFile();
      new File(folders[fileType], "b").createNewFile();
      RecyclerView rows = fileList(downloads, buttons[fileType], fileType, screens[fileType][0]);
      assertEquals(2, rows.getAdapter().getItemCount());
      // The file name is read from the row because the order of the folder listing is not fixed.
      TextView row = (TextView) rows.getChildAt(0);
      row.performClick();
      Intent view = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(Uri.fromFile(new File(folders[fileType], row.getText().toString())), view.getData());
      assertEquals(screens[fileType][1], view.getType());
    }
  }

  @Test public void fileListWithoutStorageAsksThroughMainActivitysCallback() {
    // Without the grant, the screen requests storage permission and sets no adapter.
    RecyclerView rows = fileList(downloads(), R.id.musicsButton, 1, "Musics");
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        shadowOf((android.app.Activity) rows.getContext()).getLastRequestedPermission().requestedPermissions[0]);
    assertNull(rows.getAdapter());

    // -1 is PackageManager.PERMISSION_DENIED. Handing the result to PermissionManager must reach
    // MainActivity's callback, which shows the alert toast.
    PermissionManager.onRequestPermissionsResult(1, new String[0], new int[]{-1});
    assertEquals(app.getString(R.string.permission_alert), ShadowToast.getTextOfLatestToast());
  }
}
