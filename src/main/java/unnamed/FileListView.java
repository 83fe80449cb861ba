package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.FileListActivity;

import java.io.File;

public final class FileListView extends RelativeLayout
{

	/**
	 * Inflates the list, binds it empty, then shows the root directory.
	 */
	public FileListView(FileListActivity activity, Context parent)
  {
    super(parent);
    inflate(parent, 2130903051, this);
    activity.listView = ((ListView)findViewById(2131296307));
    activity.bindList(null, null);
    // listFiles may return null if "/" cannot be read.
    FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
  }
}
