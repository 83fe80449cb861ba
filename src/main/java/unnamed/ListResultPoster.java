/*
 * Posted to the list handler after an unsuccessful fetch. It shows the status through the view,
 * then replaces the list's adapter with a one-row simple adapter that displays the status message.
 */
package unnamed;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultPoster implements Runnable {
    private ListPageLoader loader;
    private ResultStatus status;
    private String message;

    ListResultPoster(ListPageLoader listPageLoader, ResultStatus resultStatus, String str) {
        this.loader = listPageLoader;
        this.status = resultStatus;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.view.showStatus(CListView.getActivity(this.loader.view), this.status);
        // Each row is a map, and the parallel from/to arrays bind its "text" key to the row's text
        // view.
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", this.message);
        arrayList.add(hashMap);
        SimpleListAdapter simpleListAdapter = new SimpleListAdapter(CListView.getActivity(this.loader.view), arrayList, R.layout.view_list_simple_item, new String[]{"text"}, new int[]{R.id.LVItem_TXT_Text});
        CListView.getListView(this.loader.view).setAdapter(simpleListAdapter);
    }
}
