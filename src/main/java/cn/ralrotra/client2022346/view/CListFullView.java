/*
 * Paged feed list. init stores the request, creates the handler, the load task and the next-page
 * runnable, registers scroll, load, retry and refresh callbacks, and starts CListFullLoadTask on a
 * new thread behind a progress dialog. The task and callbacks reach the view's state through the
 * static accessors: currentPage, pageCount from setResult, the loading, refreshing and firstLoad
 * flags, and the item lists. postUpdate hands work to the UI thread through the handler. reload
 * restarts at page 1, while loadRunnable advances one page with refreshing off.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListFullLoadTask;
import unnamed.CListFullRefreshCallback;
import unnamed.CListFullReloadCallback;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateTask;
import unnamed.ResultStatus;
import unnamed.ItemChoiceListener;
import unnamed.ListResult;
import unnamed.ShareResultHolder;

/**
 * Feed list: weibo rows and plain rows with their actions, a "more" row while pages remain (tap or
 * scroll to it for the next page), and the status and error dialogs of its load task.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * Created in init, so posted tasks run on the looper of the thread that calls init.
     */
    private Handler handler;
    private Runnable loadTask;
    private Runnable loadRunnable;
    private ListView listView;
    private ProgressDialog progressDialog;
    private ListResult result;
    private ArrayList items = new ArrayList();
    private ArrayList extraItems = new ArrayList();
    /**
     * Pages count from 1; nextPage pre-increments, so page 1 returns 2.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * -1 means no index recorded yet; reload resets it to that.
     */
    private int lastVisibleIndex = -1;
    private boolean loading;
    /**
     * True for page-1 loads (the first load and reload), false for loads that append a page.
     */
    private boolean refreshing = true;
    private boolean firstLoad = true;
    private boolean loadError;

    public CListFullView(Context context) {
        super(context);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static BaseActivity getActivity(CListFullView view) {
        return view.activity;
    }

    public static ArrayList getItems(CListFullView view) {
        return view.items;
    }

    public static ArrayList getExtraItems(CListFullView view) {
        return view.extraItems;
    }

    public static int getCurrentPage(CListFullView view) {
        return view.currentPage;
    }

    public static int nextPage(CListFullView view) {
        return ++view.currentPage;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static boolean setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean isRefreshing(CListFullView view) {
        return view.refreshing;
    }

    public static boolean setRefreshing(CListFullView view, boolean refreshing) {
        view.refreshing = refreshing;
        return refreshing;
    }

    public static boolean setFirstLoad(CListFullView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
        return firstLoad;
    }

    public static ListResult getResult(CListFullView view) {
        return view.result;
    }

    /**
     * Also copies pageCount from the result's page info, so result and its pageInfo must be
     * non-null.
     */
    public static ListResult setResult(CListFullView view, ListResult result) {
        view.result = result;
        view.pageCount = result.pageInfo.pageCount;
        return result;
    }

    /**
     * Returns the whole request item, not a URL string.
     */
    public static ActionItem getUrl(CListFullView view) {
        return view.request;
    }

    public static String getParams(CListFullView view) {
        return view.request.actionParam;
    }

    public static Handler getHandler(CListFullView view) {
        return view.handler;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    /** Run by a tap on the "more" row: the next page, appended. */
    public static Runnable getLoadRunnable(CListFullView view) {
        return view.loadRunnable;
    }

    public static int getLastVisibleIndex(CListFullView view) {
        return view.lastVisibleIndex;
    }

    public static int setLastVisibleIndex(CListFullView view, int index) {
        view.lastVisibleIndex = index;
        return index;
    }

    public static void postUpdate(CListFullView view) {
        view.handler.post(new CListFullUpdateTask(view));
    }

    /**
     * Both need init to have run first, since progressDialog is created there.
     */
    public static void hideProgress(CListFullView view) {
        view.progressDialog.dismiss();
    }

    public static void showLoadingIcon(CListFullView view) {
        view.progressDialog.show();
    }

    public static boolean setLoadError(CListFullView view, boolean loadError) {
        view.loadError = loadError;
        return loadError;
    }

    /**
     * Resets page, refreshing flag and recorded index before the task runs, so the load starts
     * over from page 1.
     */
    public static void reload(CListFullView view) {
        view.currentPage = 1;
        view.refreshing = true;
        view.lastVisibleIndex = -1;
        showLoadingIcon(view);
        new Thread(view.loadTask).start();
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        this.request = actionItem;
        handler = new Handler();
        loadTask = new CListFullLoadTask(this);
        // Runs loadTask directly on whichever thread calls it, after moving to the next page.
        loadRunnable = () -> {
            currentPage++;
            refreshing = false;
            loadTask.run();
        };
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(true);
        listView.setOnScrollListener(new CListFullScrollListener(this));
        activity.setLoadListener(new CListFullRefreshCallback(this));
        activity.setRetryListener(new CListFullReloadCallback(this));
        // Refresh and retry both go to a CListFullReloadCallback; refresh calls its retry method.
        activity.setRefreshListener(new CListFullReloadCallback(this)::retry);
        // The dialog is shown before the thread starts, so the load task can dismiss it when done.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** Failed status: its actions, then retry unless disabled, then cancel. */
    public void showStatus(ResultStatus status) {
        // The loading flag and the progress dialog are cleared before the choice dialog opens.
        loading = false;
        hideProgress(this);
        CharSequence[] labels = status.labels(activity);
        new AlertDialog.Builder(activity).setTitle(status.title).setIcon(R.drawable.exclamation_thick)
                .setItems(labels, new ItemChoiceListener(this, status, labels)).show();
    }
}
