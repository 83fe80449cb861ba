/*
 * Gallery of list results under a grid of tabs. init sizes images from the screen width, prepares
 * a progress dialog and calls loadSelected, which goes back to page 1 and runs load on a new
 * thread. load requests the page through Analytics.requestList; success posts GalleryRefreshTask
 * with this view, while failure posts a dialog offering retry or closing the activity.
 * setSelectedItem switches the request to a copy of a tab's item, so a following loadSelected
 * fetches that list.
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
import cn.ralrotra.client2022346.component.MyGallery;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.Analytics;
import unnamed.GalleryRefreshTask;
import unnamed.ListResult;
import unnamed.ShareResultHolder;

/**
 * Horizontal gallery of images under a text tab bar. An image tap opens page 1 of that item, a tab
 * tap switches to its list.
 */
public class CListGalleryView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private Handler handler;
    /**
     * Bound at construction; each run performs the network request on the calling thread.
     */
    private Runnable loadTask = this::load;
    private ProgressDialog progressDialog;
    private GridView tabBar;
    private MyGallery gallery;
    private ListResult result;
    /**
     * setTopItems replaces the list object, while thumbItems is the same list for the view's whole
     * life.
     */
    private ArrayList topItems = new ArrayList();
    private ArrayList thumbItems = new ArrayList();
    private int page = 1;
    /**
     * Becomes -1 when the chosen item is not found in topItems.
     */
    private int selectedIndex;
    private int imageWidth;
    private int imageHeight;
    /**
     * True means the next result replaces the shown items; loadSelected always sets it back to
     * true.
     */
    private boolean clearOnLoad = true;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabBar = new GridView(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gallery = new MyGallery(context);
        // Height 0 with weight 1, so the gallery fills whatever the tab bar leaves.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ArrayList getThumbItems(CListGalleryView view) {
        return view.thumbItems;
    }

    public static ArrayList getTopItems(CListGalleryView view) {
        return view.topItems;
    }

    public static ArrayList setTopItems(CListGalleryView view, ArrayList topItems) {
        view.topItems = topItems;
        return topItems;
    }

    public static int getImageWidth(CListGalleryView view) {
        return view.imageWidth;
    }

    public static int getImageHeight(CListGalleryView view) {
        return view.imageHeight;
    }

    public static int setPage(CListGalleryView view, int page) {
        view.page = page;
        return page;
    }

    public static ActionItem getRequest(CListGalleryView view) {
        return view.request;
    }

    public static boolean isClearOnLoad(CListGalleryView view) {
        return view.clearOnLoad;
    }

    public static boolean setClearOnLoad(CListGalleryView view, boolean clearOnLoad) {
        view.clearOnLoad = clearOnLoad;
        return clearOnLoad;
    }

    public static ProgressDialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static ProgressDialog setProgressDialog(CListGalleryView view, ProgressDialog progressDialog) {
        view.progressDialog = progressDialog;
        return progressDialog;
    }

    public static Runnable getLoadTask(CListGalleryView view) {
        return view.loadTask;
    }

    public static ListResult getResult(CListGalleryView view) {
        return view.result;
    }

    public static MyGallery getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static GridView getTabBar(CListGalleryView view) {
        return view.tabBar;
    }

    public static int getSelectedIndex(CListGalleryView view) {
        return view.selectedIndex;
    }

    /** The tapped tab becomes the request; its index is drawn as selected. */
    public static void setSelectedItem(CListGalleryView view, ActionItem item) {
        // indexOf matches with equals, so the item must be in topItems for a real index.
        view.selectedIndex = view.topItems.indexOf(item);
        // A copy, so later changes to request leave the tab's own item untouched.
        view.request = item.copy();
    }

    public static void loadSelected(CListGalleryView view) {
        view.page = 1;
        view.clearOnLoad = true;
        // Needs init to have created the dialog first.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        this.request = actionItem.copy();
        handler = new Handler();
        // Integer math: a 1080px screen gives a width of 810 and a height of 810*3/4 = 607.
        imageWidth = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        imageHeight = imageWidth * 3 / 4;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(true);
        loadSelected(this);
    }

    /** Load thread: the request's page, shown by GalleryRefreshTask; failures offer retry and cancel. */
    private void load() {
        try {
            // Runs on the load thread and asks for the current page with the request's
            // actionParam.
            result = Analytics.requestList(activity, request, "", page, 0, request.actionParam);
            if (result.status.success) {
                handler.post(new GalleryRefreshTask(this));
                return;
            }
            // A non-success status and an exception both end in the same dialog.
            fail(result.status.message);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            fail(String.valueOf(e.getMessage()));
        }
    }

    private void fail(final String message) {
        // Posted, so the dialog is built on the handler's thread and not the load thread.
        handler.post(() -> {
            progressDialog.dismiss();
            // Retry calls loadSelected, which restarts at page 1 whichever page failed; the
            // negative button finishes the activity.
            new AlertDialog.Builder(activity).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(message)
                    .setPositiveButton(R.string.AlertRetry, (d, w) -> loadSelected(this))
                    .setNegativeButton(R.string.AlertExit, (d, w) -> activity.finish()).show();
        });
    }
}
