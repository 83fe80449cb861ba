/*
 * Supplies the rows of the file browser list, each with an icon, a name and, for plain files, a
 * modification time and a truncated size. getCount and getItem read the list passed to the
 * constructor, but getView reads paths through FileListActivity.getFilePaths, so the two lists
 * have to stay aligned by index. Row 0 is drawn as the parent-directory entry. Every bound row
 * gets a FileItemTouchListener and a FileItemClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.FileListActivity;
import cn.ralrotra.client2022346.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	final FileListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list of path strings. A null entry makes getView return the view without binding it.
	 */
	private ArrayList files;
	private int itemLayout;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList files)
  {
    this.activity = activity;
    this.files = files;
    this.itemLayout = R.layout.listview_item;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

	public final int getCount()
  {
    return this.files.size();
  }

	public final Object getItem(int position)
  {
    return this.files.get(position);
  }

	/**
	 * The id is just the position, so ids are not stable when a different directory is shown.
	 */
	public final long getItemId(int position)
  {
    return position;
  }

	public final View getView(int position, View convertView, ViewGroup parent)
  {
    int layout = this.itemLayout;
    // Recycled views are reused as they are, so every visible field is set again below to clear
    // the previous row's icon, texts and visibility.
    if (convertView == null)
    	convertView = this.inflater.inflate(layout, parent, false);
    String fileName =(String)this.files.get(position);
    
    // For a null entry a recycled view keeps whatever it last showed, including its old listeners.
    if (fileName != null)
    {
	    // Background alternates by parity: odd positions use listviewColorOddEven and even
	    // positions use listviewColorEvenOdd.
	    if (position % 2 == 1)
	    {
	      convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listviewColorOddEven));
	    }
	    else
	    {
	      convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listviewColorEvenOdd));
	    }
      convertView.setOnTouchListener(new FileItemTouchListener(this, position));
	    TextView textView = convertView.findViewById(R.id.listview_title);
	    textView.setVisibility(View.VISIBLE);
	    // position 0 is the entry for the parent directory
	    if (position > 0)
	    {
	      File currFile = new File((String)FileListActivity.getFilePaths(this.activity).get(position));
	      if (currFile.isDirectory())
	      {
	        ((ImageView)convertView.findViewById(R.id.listview_icon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.file_folder));
	        convertView.findViewById(R.id.listview_subTitle).setVisibility(View.GONE);
	      }
	      else
	      {
	        ((ImageView)convertView.findViewById(R.id.listview_icon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.file_generic));
	        TextView localTextView = convertView.findViewById(R.id.listview_subTitle);
	        // Calendar.MONTH is zero-based, so a month index of 2 is printed as "03".
	        Date localDate = new Date(currFile.lastModified());
	        Calendar localCalendar = Calendar.getInstance();
	        localCalendar.setTime(localDate);
	        // MONTH is zero-based, hence +1. All fields except the year are padded to two digits.
	        String timeInfo = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", 
	        		Integer.valueOf(localCalendar.get(Calendar.YEAR)),
	        		Integer.valueOf(localCalendar.get(Calendar.MONTH) + 1), 
	        		Integer.valueOf(localCalendar.get(Calendar.DAY_OF_MONTH)), 
	        		Integer.valueOf(localCalendar.get(Calendar.HOUR_OF_DAY)), 
	        		Integer.valueOf(localCalendar.get(Calendar.MINUTE)));
	        long fileSize = currFile.length();
	        
	        String szFileSize = "";
	        // Sizes are truncated by integer division, not rounded. For example, 1536 bytes shows
	        // 1KB, 1048575 bytes shows 1023KB, and 5500000 bytes shows 5MB. The last branch is
	        // always true when it is reached.
	        if (fileSize < 1024L)
	          szFileSize = String.format("%d字节",
	        		  Long.valueOf(fileSize));
	        else if ((fileSize >= 1024L) && (fileSize < 1048576L))
	          szFileSize = String.format("%dKB", Long.valueOf(fileSize / 1024L));
	        else if (fileSize >= 1048576L)
	          szFileSize = String.format("%dMB", Long.valueOf(fileSize / 1024L / 1024L));
	        // Time and size are separated by four spaces, for example "2021-03-05 09:07    5MB".
	        localTextView.setText(timeInfo + "    " + szFileSize);
	        localTextView.setVisibility(View.VISIBLE);
	      }
	      textView.setText(currFile.getName());
        }
        else
        {
          ((ImageView)convertView.findViewById(R.id.listview_icon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.file_up));
          textView.setText(R.string.file_parent_dir);
          convertView.findViewById(R.id.listview_subTitle).setVisibility(View.GONE);
        }
        // Two minimum lines give a one-line name the same height as a two-line one.
        textView.setMinLines(2);
        convertView.findViewById(R.id.listview_middle_icon).setVisibility(View.GONE);
        // The click listener is replaced on every bind, so a recycled view always acts on its
        // current position.
        convertView.setOnClickListener(new FileItemClickListener(this, position));
      }
      return convertView;
    }
}
