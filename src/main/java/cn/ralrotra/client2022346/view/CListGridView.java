/*
 * Lays out a category bar above a three-column image grid and loads the grid's pages from the
 * server on a background thread. init stores a copy of the request and sizes the cells to a third
 * of the screen width. It then attaches scroll, selection, touch, refresh and retry hooks and
 * starts GridLoadTask on a new thread while the progress dialog shows. The task and listener
 * classes receive this view and drive it through the static accessors, which expose the paging
 * fields, item lists and UI handler. onLoadSuccess uses that handler to run the grid refresh on
 * the UI thread.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ResultStatus;
import unnamed.GridItemSelectedListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshCallback;
import unnamed.GridRefreshTask;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridTextAdapter;
import unnamed.ItemDialogClickListener;
import unnamed.ListResult;
import unnamed.NoOpTouchListener;
import unnamed.ShareResultHolder;

/**
 * Image grid under a category text bar. A category tap switches the grid, a thumb tap opens page 1
 * of that item, scrolling to the end loads the next page.
 */
public class CListGridView extends LinearLayout {
    /**
     * Used both for the grid's column count and for cellSize, so the cells together span the
     * screen width.
     */
    private static final int COLUMNS = 3;
    private BaseActivity activity;
    private ActionItem request;
    private Handler uiHandler;
    private Runnable loadTask;
    private ProgressDialog progressDialog;
    private GridView topBar;
    private GridView gridView;
    private ListResult result;
    /**
     * The category items shown in topBar; updateTopItems replaces the reference.
     */
    private ArrayList topItems = new ArrayList();
    /**
     * The list the image cells show; setItems replaces the reference instead of copying into it.
     */
    private ArrayList imageItems = new ArrayList();
    /**
     * Reached by helpers only through getThumbItems.
     */
    private ArrayList thumbItems = new ArrayList();
    private int page = 1;
    private int pageCount;
    /**
     * -1 after reload, meaning no position has been recorded yet.
     */
    private int lastVisibleIndex = -1;
    private int selectedIndex;
    /**
     * Screen width in pixels divided by COLUMNS, computed in init. For example, 1080 px gives 360
     * px per cell; integer division drops any remainder, so 1081 px also gives 360.
     */
    private int cellSize;
    private boolean loading;
    private boolean clearOnLoad = true;
    /**
     * Starts true; in this class only setFirstLoad changes it.
     */
    private boolean firstLoad = true;

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        topBar = new GridView(context);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        // A height of 0 with weight 1 gives the grid all the height left under the bar.
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static int setPage(CListGridView view, int page) {
        view.page = page;
        return page;
    }

    public static int nextPage(CListGridView view) {
        return ++view.page;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static boolean setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean isClearOnLoad(CListGridView view) {
        return view.clearOnLoad;
    }

    public static boolean setClearOnLoad(CListGridView view, boolean clearOnLoad) {
        view.clearOnLoad = clearOnLoad;
        return clearOnLoad;
    }

    public static boolean setFirstLoad(CListGridView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
        return firstLoad;
    }

    public static ListResult getResult(CListGridView view) {
        return view.result;
    }

    /**
     * Also copies the page count, so getPageCount follows the latest stored result; the result
     * must carry pageInfo.
     */
    public static ListResult setResult(CListGridView view, ListResult result) {
        view.result = result;
        view.pageCount = result.pageInfo.pageCount;
        return result;
    }

    public static ActionItem getRequest(CListGridView view) {
        return view.request;
    }

    /**
     * Reads from the current request, which setSelectedItem may have replaced.
     */
    public static String getRequestOption(CListGridView view) {
        return view.request.actionParam;
    }

    public static ArrayList getImageItems(CListGridView view) {
        return view.imageItems;
    }

    public static ArrayList getThumbItems(CListGridView view) {
        return view.thumbItems;
    }

    /** The grid's adapter side, as the load listener uses it (setItems). */
    public static CListGridView getGridAdapter(CListGridView view) {
        // Returns the view itself, so callers reach setItems on this class.
        return view;
    }

    /** The image cells show the given items again (their adapter reads the view's image list). */
    public void setItems(ArrayList items) {
        // Swaps the list reference, then tells the adapter, if one is set, to redraw. With no
        // adapter set, the new list is stored and nothing is notified.
        imageItems = items;
        if (gridView.getAdapter() != null) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static int getCellSize(CListGridView view) {
        return view.cellSize;
    }

    public static Handler getUiHandler(CListGridView view) {
        return view.uiHandler;
    }

    public static ProgressDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static int getLastVisibleIndex(CListGridView view) {
        return view.lastVisibleIndex;
    }

    public static int setLastVisibleIndex(CListGridView view, int index) {
        view.lastVisibleIndex = index;
        return index;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    /** The tapped category becomes the request; its index is drawn as selected. */
    public static void setSelectedItem(CListGridView view, ActionItem item) {
        // indexOf compares with equals, so an item not in topItems gives -1 and no category is
        // marked. The request becomes what copy returns, not the bar's own item.
        view.selectedIndex = view.topItems.indexOf(item);
        view.request = item.copy();
    }

    public static void onLoadSuccess(CListGridView view) {
        // Posting through uiHandler runs GridRefreshTask on the thread that created the handler in
        // init.
        view.uiHandler.post(new GridRefreshTask(view));
    }

    public static void updateTopItems(CListGridView view, ArrayList topItems) {
        view.topItems = topItems;
        // Math.max keeps at least one column, so an empty category list still gives a valid column
        // count. For example, 4 categories give 4 columns in a single row.
        view.topBar.setNumColumns(Math.max(1, topItems.size()));
        view.topBar.setAdapter(new GridTextAdapter(view, topItems));
    }

    /**
     * Resets paging, clearing and the recorded position before starting the load thread. It needs
     * init to have created the dialog and the task first.
     */
    public static void reload(CListGridView view) {
        view.page = 1;
        view.clearOnLoad = true;
        view.lastVisibleIndex = -1;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        // The view keeps its own copy of the request, not the caller's item.
        this.request = actionItem.copy();
        cellSize = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        uiHandler = new Handler();
        loadTask = new GridLoadTask(this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(true);
        gridView.setOnScrollListener(new GridScrollListener(this));
        gridView.setOnItemSelectedListener(new GridItemSelectedListener(this));
        gridView.setOnTouchListener(new NoOpTouchListener(this));
        activity.setLoadListener(new GridRefreshCallback(this));
        activity.setRetryListener(new GridReloadCallback(this));
        // Unlike reload, the first load leaves page, clearOnLoad and lastVisibleIndex at their
        // field defaults: 1, true and -1.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** The category bar of a first page; hidden when there are no categories. */
    public void initTopItems(ArrayList topItems) {
        updateTopItems(this, topItems);
        // GONE also frees the bar's height for the weighted grid below it.
        topBar.setVisibility(topItems.isEmpty() ? GONE : VISIBLE);
    }

    /** Failed status: its actions, then "more" unless noMore, then cancel. */
    public void showStatusDialog(Context context, ResultStatus status) {
        // Dismisses the dialog and clears loading before asking, so a choice made in the dialog
        // can start a new load.
        progressDialog.dismiss();
        loading = false;
        CharSequence[] labels = status.labels(context);
        // The click listener gets the same labels array that is shown, so it can map the clicked
        // position back to its label.
        new AlertDialog.Builder(context).setTitle(status.title).setIcon(R.drawable.exclamation_thick)
                .setItems(labels, new ItemDialogClickListener(this, status, context, labels)).show();
    }
}
