/*
 * Pages a server list into a ListView, with the fetching and row building done by helper classes
 * that receive this view. init stores the request, creates the UI handler and a ListPageLoader,
 * and starts the loader on a new thread. The scroll listener and the activity's load and refresh
 * callbacks trigger later loads. When a page arrives, postUpdate runs ListUpdateTask on the UI
 * thread. The refreshing, fetching and loading flags are plain fields that the helpers read and
 * set through the static accessors, carrying the load state between threads and callbacks.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListUpdateTask;
import unnamed.ListItemClickListener;
import unnamed.ListLoadMoreCallback;
import unnamed.ListPageLoader;
import unnamed.ListRefreshCallback;
import unnamed.ListResult;
import unnamed.ListScrollListener;
import unnamed.ResultStatus;
import unnamed.ShareResultHolder;

/**
 * Paged list of ListItem rows (or ListItemExtra rows when a page has none), 50 a page. Scrolling to
 * the "more" row loads the next page, refresh reloads page 1. Helpers reach its state through the
 * static accessors below.
 */
public class CListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private Handler handler;
    private Runnable loader;
    private ListView listView;
    private ListResult result;
    /**
     * Both lists are handed out by reference through getItems and getEntries, so helpers change
     * them in place.
     */
    private ArrayList items = new ArrayList();
    private ArrayList entries = new ArrayList();
    /**
     * 1-based page to fetch; refreshList resets it to 1.
     */
    private int page = 1;
    private int pageCount;
    private int total;
    /**
     * -1 after refreshList, meaning no scroll position has been recorded.
     */
    private int lastScrollPosition = -1;
    /**
     * Starts true, the same state refreshList sets before it starts the loader.
     */
    private boolean refreshing = true;
    private boolean fetching;
    /**
     * Starts true; in this class only setLoading changes it.
     */
    private boolean loading = true;

    public CListView(Context context) {
        super(context);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ArrayList getItems(CListView view) {
        return view.items;
    }

    public static ArrayList getEntries(CListView view) {
        return view.entries;
    }

    public static boolean isRefreshing(CListView view) {
        return view.refreshing;
    }

    public static boolean setRefreshing(CListView view, boolean refreshing) {
        view.refreshing = refreshing;
        return refreshing;
    }

    public static int getPage(CListView view) {
        return view.page;
    }

    /**
     * Pre-increments: page 1 becomes 2 and 2 is returned.
     */
    public static int nextPage(CListView view) {
        return ++view.page;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static ListView getListView(CListView view) {
        return view.listView;
    }

    public static ListResult getResult(CListView view) {
        return view.result;
    }

    /**
     * Also copies the page count, so getPageCount follows the latest stored result; the result
     * must carry pageInfo.
     */
    public static ListResult setResult(CListView view, ListResult result) {
        view.result = result;
        view.pageCount = result.pageInfo.pageCount;
        return result;
    }

    public static int setTotal(CListView view, int total) {
        view.total = total;
        return total;
    }

    public static boolean isFetching(CListView view) {
        return view.fetching;
    }

    public static boolean setFetching(CListView view, boolean fetching) {
        view.fetching = fetching;
        return fetching;
    }

    public static boolean setLoading(CListView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static ActionItem getSource(CListView view) {
        return view.request;
    }

    public static String getParams(CListView view) {
        return view.request.actionParam;
    }

    public static Handler getHandler(CListView view) {
        return view.handler;
    }

    public static Runnable getLoader(CListView view) {
        return view.loader;
    }

    /** Posted by the loader when a page arrived: merges it into the rows on the UI thread. */
    public static void postUpdate(CListView view) {
        view.handler.post(new ListUpdateTask(view));
    }

    public static int getLastScrollPosition(CListView view) {
        return view.lastScrollPosition;
    }

    public static int setLastScrollPosition(CListView view, int position) {
        view.lastScrollPosition = position;
        return position;
    }

    public static void refreshList(CListView view, BaseActivity activity) {
        // Page, refreshing and the scroll position are reset before the thread starts, so the
        // loader reads page 1 with refreshing set. No progress dialog is shown here.
        view.page = 1;
        view.refreshing = true;
        view.lastScrollPosition = -1;
        new Thread(view.loader).start();
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        // The caller's item is kept as it is, not copied.
        this.request = actionItem;
        // Created on the UI thread inside init, so postUpdate runs ListUpdateTask on that thread.
        handler = new Handler();
        loader = new ListPageLoader(this);
        listView.setOnScrollListener(new ListScrollListener(this));
        activity.setLoadListener(new ListRefreshCallback(this));
        activity.setRefreshListener(new ListLoadMoreCallback(this));
        new Thread(loader).start();
    }

    /** First page or refresh: the total starts over and the list goes back to its top. */
    public void updateTotal(int total) {
        this.total = total;
        // Scrolls back to the first row.
        listView.setSelection(0);
    }

    /** Failed status: its actions, then retry unless disabled, then cancel. */
    public void showStatus(Context context, ResultStatus status) {
        // fetching is cleared before the dialog opens, so a choice made in it can start a new
        // fetch.
        fetching = false;
        CharSequence[] labels = status.labels(context);
        // The click listener gets the same labels array that is shown, so it can map the clicked
        // position back to its label.
        new AlertDialog.Builder(context).setTitle(status.title).setIcon(R.drawable.exclamation_thick)
                .setItems(labels, new ListItemClickListener(this, status, context, labels)).show();
    }
}
