/*
 * Builds one page of the content's HTML off the UI thread, then hands control back through the
 * view's UI handler. A loading flag on the view makes a run return at once while another is in
 * progress. Page 1 starts from a fresh builder; other pages pass the existing builder to
 * Analytics.buildHtml. On success ContentHtmlLoadedRunnable is posted, a failed status goes to
 * showFailure, and an exception posts LoadErrorRunnable with a retry dialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentLoadHtmlRunnable implements Runnable {
    final ContentShowView view;

    public ContentLoadHtmlRunnable(ContentShowView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if(!ContentShowView.isLoading(this.view)) {
                Analytics.log("ZhuiDebug","screenwidth" + ContentShowView.getScreenWidth(this.view)+":");
                ContentShowView.setLoading(this.view,true);
                // Only the first page resets the accumulated HTML.
                if(ContentShowView.getPageIndex(this.view)== 1) {
                    ContentShowView.setHtmlBuilder(this.view,new StringBuilder());
                }

                // Preferences are read on each run, so NoOptimize and NightMode changes apply at
                // the next load.
                final int noOptimize = ContentShowView.getPreferences(this.view).getInt("NoOptimize", 0);
                ContentShowView.setNightMode(this.view,ContentShowView.getPreferences(this.view).getBoolean("NightMode", false));
                
				ContentShowView.setHtmlBuilder(this.view,Analytics.buildHtml(ContentShowView.getActivity(this.view),ContentShowView.getActionItem(this.view).zid,ContentShowView.getActionItem(this.view).actionId ,ContentShowView.getSourceId(this.view),
                        ContentShowView.getActionItem(this.view).actionParam, ContentShowView.getPageIndex(this.view), noOptimize,ContentShowView.getHtmlBuilder(this.view), ContentShowView.getPageFlag(this.view), ContentShowView.getScreenWidth(this.view),ContentShowView.getActionItem(this.view), "1".equals(ContentShowView.getPageFlag(this.view)) ));

                // The page flag is consumed here: a "1" set by ContentWebViewClient affects one
                // build, after which the flag is "0".
                ContentShowView.setPageFlag(this.view,"0");

                ContentShowView.getProgressDialog(this.view).dismiss();
                Analytics.log("ZhuiDebug","EndLoadingHtml");
                
                if(ContentShowView.getResult(this.view).status.success)
                {
                	ContentShowView.getUiHandler(this.view).post(new ContentHtmlLoadedRunnable(this));
                	ContentShowView.setLoading(this.view,false);
                }
                else
                {
                    ContentShowView.getProgressDialog(this.view).dismiss();

                    final ResultStatus callback =ContentShowView.getResult(this.view).status;
                    this.view.showFailure(ContentShowView.getActivity(this.view), callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag lets a later run proceed instead of returning at once.
            ContentShowView.setLoading(this.view,false);
            ContentShowView.getProgressDialog(this.view).dismiss();
            ContentShowView.getUiHandler(this.view).post(new LoadErrorRunnable(this,e));
        }
    }
}
