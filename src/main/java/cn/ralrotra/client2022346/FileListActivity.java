/*
 * Shows FileListView in the content area and keeps the paths of the rows it lists. showDirectory
 * builds matching name and path lists and hands them to bindList, which installs the adapter on
 * listView; getFilePaths lets other classes map a row back to its path.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * 选择文件：从根目录浏览，第一行回到上一级，选中的文件交回打开本页的页面。
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private ArrayList paths = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container.addView(new FileListView(this, this));
	}

	/** names 为各行显示的名称，paths 为同一行的路径；第0行是当前目录。 */
	public void bindList(ArrayList names, ArrayList paths) {
		// Null lists become empty, so the adapter and row lookups never see null.
		this.paths = paths == null ? new ArrayList() : paths;
		listView.setAdapter(new FileListAdapter(this, this, names == null ? new ArrayList() : names));
	}

	public static ArrayList getFilePaths(FileListActivity activity) {
		return activity.paths;
	}

	public static void showDirectory(FileListActivity activity, String dir, File[] files) {
		ArrayList names = new ArrayList(), paths = new ArrayList();
		// Row 0 shows and stores the directory itself.
		names.add(dir);
		paths.add(dir);
		if (files != null) {
			// Files sort by their pathnames; a null array lists only the directory row.
			Arrays.sort(files);
			for (File file : files) {
				names.add(file.getName());
				paths.add(file.getAbsolutePath());
			}
		}
		activity.setHeaderTitle(dir, null);
		activity.bindList(names, paths);
	}
}
