/*
 * Shows the actions of a server list as a three-column grid and fills it page by page. init
 * connects the grid adapter, a progress dialog, a scroll listener and the activity's retry and
 * refresh hooks, then calls startLoad. startLoad resets paging and runs load on a new thread. load
 * fetches the current page off the UI thread and posts the merge back through the Handler made in
 * init, so init must run first, on the UI thread. The static accessors give helper classes read
 * and write access to the paging state they share with this view: page, lastFirstItem, clearOnLoad
 * and loading.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Analytics;
import unnamed.ImgTxtGridAdapter;
import unnamed.ImgTxtLoadCallback;
import unnamed.ImgTxtRefreshCallback;
import unnamed.ListResult;
import unnamed.LoadMoreScrollListener;
import unnamed.ShareResultHolder;

/**
 * Grid of icon-and-text buttons, one per action of the list; a tap runs the action. Scrolling to
 * the end loads the next page.
 */
public class CListGridImgTxtView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private ActionItem selectedAction;
    private Handler handler;
    /**
     * A method reference bound at construction; every thread started by startLoad runs this same
     * Runnable.
     */
    private Runnable loadTask = this::load;
    private ProgressDialog progressDialog;
    private GridView gridView;
    private ImgTxtGridAdapter adapter;
    private ListResult result;
    /**
     * The adapter was given this list in init. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current items.
     */
    private ArrayList actions = new ArrayList();
    /**
     * 1-based page to request next. startLoad resets it to 1 and advancePage raises it before a
     * follow-up load.
     */
    private int page = 1;
    private int pageCount;
    /**
     * -1 means no position has been recorded since the last full reload.
     */
    private int lastFirstItem = -1;
    private boolean loading;
    /**
     * True makes the next successful load replace the grid's contents; false appends the fetched
     * page after what is shown.
     */
    private boolean clearOnLoad = true;

    public CListGridImgTxtView(Context context) {
        super(context);
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static ListResult getResult(CListGridImgTxtView view) {
        return view.result;
    }

    /** Loads the list again from its first page. */
    public static void startLoad(CListGridImgTxtView view) {
        // Resetting page and clearOnLoad together makes page 1 replace the current actions instead
        // of being appended after them. progressDialog is created in init, so init must run before
        // this.
        view.page = 1;
        view.clearOnLoad = true;
        view.lastFirstItem = -1;
        // The dialog is shown before the thread starts; finishLoad dismisses it after both success
        // and failure.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static int getLastFirstItem(CListGridImgTxtView view) {
        return view.lastFirstItem;
    }

    public static int setLastFirstItem(CListGridImgTxtView view, int item) {
        view.lastFirstItem = item;
        return item;
    }

    public static int getPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    /**
     * Pre-increments: with page at 1 this returns 2, the page the next load will request.
     */
    public static int advancePage(CListGridImgTxtView view) {
        return ++view.page;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static boolean setClearOnLoad(CListGridImgTxtView view, boolean clearOnLoad) {
        view.clearOnLoad = clearOnLoad;
        return clearOnLoad;
    }

    public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static ActionItem setSelectedAction(CListGridImgTxtView view, ActionItem action) {
        view.selectedAction = action;
        return action;
    }

    public static void onActionSelected(CListGridImgTxtView view) {
        // Runs whatever action setSelectedAction stored last; if none was stored, the null field
        // is passed on.
        ActionLauncher.runAction(view.activity, view.selectedAction, null);
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        this.request = actionItem;
        // Created on the UI thread inside init, so runnables posted from the load thread run on
        // that thread.
        handler = new Handler();
        adapter = new ImgTxtGridAdapter(this, activity, actions);
        gridView.setAdapter(adapter);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(true);
        gridView.setOnScrollListener(new LoadMoreScrollListener(this));
        activity.setRetryListener(new ImgTxtLoadCallback(this));
        activity.setLoadListener(new ImgTxtRefreshCallback(this));
        startLoad(this);
    }

    /** Load thread: the current page, merged on the UI thread; failures offer retry and cancel. */
    private void load() {
        loading = true;
        try {
            // Runs on the background thread. The local named page shadows the int field, and
            // this.page is the number requested.
            final ListResult page = Analytics.requestList(activity, request, "", this.page, 0, request.actionParam);
            // All field and view updates happen inside this post, on the UI thread.
            handler.post(() -> {
                result = page;
                // pageCount is copied before the status check, so a failed result also updates it.
                pageCount = page.pageInfo.pageCount;
                if (page.status.success) {
                    // After startLoad the flag is true, and page 1 replaces the old actions. If a
                    // helper clears the flag and advances to page 2, page 2's items are appended
                    // to page 1's.
                    if (clearOnLoad) {
                        actions.clear();
                    }
                    actions.addAll(page.actionItems);
                    adapter.notifyDataSetChanged();
                    activity.applyResult(page);
                    // A null error only closes the dialog and clears the loading flag.
                    finishLoad(null);
                } else {
                    finishLoad(page.status.message);
                }
            });
        } catch (final Exception e) {
            // String.valueOf turns a null exception message into the text "null", so finishLoad
            // still gets a non-null error and shows the dialog.
            handler.post(() -> finishLoad(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Ends each load attempt on the UI thread. Retry calls startLoad and starts again from page 1;
     * the negative button finishes the activity.
     */
    private void finishLoad(String error) {
        loading = false;
        progressDialog.dismiss();
        if (error != null) {
            new AlertDialog.Builder(activity).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(error)
                    .setPositiveButton(R.string.AlertRetry, (d, w) -> startLoad(this))
                    .setNegativeButton(R.string.AlertExit, (d, w) -> activity.finish()).show();
        }
    }
}
