/*
 * Handles a tap on one row of the file list. Position 0 moves up to the parent of the path stored
 * at that index, a directory row opens that directory, and any other row asks for confirmation
 * before passing its path to FileOpenConfirmListener. Paths are read from
 * FileListActivity.getFilePaths at click time, so the stored position has to index that list as it
 * is now.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.FileListActivity;
import cn.ralrotra.client2022346.R;

import java.io.File;

final class FileItemClickListener
  implements View.OnClickListener
{
	final FileListAdapter adapter;
	private int position;
	
	FileItemClickListener(FileListAdapter adapter, int position)
  {
		this.adapter = adapter;
    this.position = position;
  }

	@Override
	public final void onClick(View view)
  {
    int i = this.position;

    // A position left over from a list that has since shrunk is ignored instead of throwing.
    if (FileListActivity.getFilePaths(adapter.activity).size() > i)
    {
      // the first entry navigates to the parent directory
      if (i == 0)
      {
        File file = new File((String)FileListActivity.getFilePaths(adapter.activity).get(i));
        // At the filesystem root getParent returns null, so tapping the parent entry there does
        // nothing.
        if (file.getParent() == null){
        	return;
        }
        
        String parent = file.getParent();
        file = new File(parent);
        // listFiles returns null for a path it cannot list, and that null is passed on to
        // showDirectory unchanged.
        File[] files = file.listFiles();
        FileListActivity.showDirectory(adapter.activity, parent, files);
        return;
      }
      
      File file = new File((String)FileListActivity.getFilePaths(adapter.activity).get(i));
      if (file.isDirectory())
      {
        String path = file.getAbsolutePath();
        File[] files = file.listFiles();
        FileListActivity.showDirectory(adapter.activity, path, files);
        return;
      }
      
      String filePath = (String)FileListActivity.getFilePaths(adapter.activity).get(i);
      
      // The dialog uses the tapped view's context, and its cancel button goes to
      // FileOpenCancelListener.
      AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
      builder.setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(R.string.file_select_confirm)
      	.setPositiveButton(R.string.AlertConfirm, 
      			new FileOpenConfirmListener(this, filePath))
      			.setNegativeButton(R.string.AlertCancel, 
      					new FileOpenCancelListener(this)).show();
    }
  }
}
