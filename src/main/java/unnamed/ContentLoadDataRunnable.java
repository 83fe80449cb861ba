/*
 * Loads the view's built HTML string into its WebView with an empty base URL, blocking network
 * images first; ContentWebViewClient.onPageFinished unblocks them. Any exception ends the run
 * without a message.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentLoadDataRunnable implements Runnable {

    private ContentShowView view;

    public ContentLoadDataRunnable(ContentShowView view) {
        this.view = view;
    }

    @Override
    public void run() {

        try {
        	
        	ContentShowView.getWebView(this.view).getSettings().setBlockNetworkImage(true);
        	Analytics.log("ZhuiDebug", "ReadyLoadData");
        	
        	ContentShowView.getWebView(this.view).loadDataWithBaseURL("",ContentShowView.getHtml(this.view), "text/html","utf-8","");
        	Analytics.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }

    }
}
