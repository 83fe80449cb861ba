/*
 * Inflates the file_list layout into this view, gives the inner list view to the activity, binds
 * an empty list and then shows the contents of the filesystem root "/". activity.listView is
 * assigned before bindList and showDirectory are called.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.FileListActivity;
import cn.ralrotra.client2022346.R;

import java.io.File;

public final class FileListView extends RelativeLayout
{

	public FileListView(FileListActivity activity, Context parent)
  {
    super(parent);
    inflate(parent, R.layout.file_list, this);
    activity.listView = findViewById(R.id.file_listview);
    activity.bindList(null, null);
    FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
  }
}
