/*
 * Opens the option list screen from the grid's "more" cell. It passes "isExtends" as true and the
 * config's hideAccount value as "HideAccount", and starts from the adapter's activity without
 * asking for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.OptionListActivity;
import cn.ralrotra.client2022346.main;

/**
 * 打开更多的点击动作监听器。
 */
final class OptionListOpenClickListener implements View.OnClickListener {

    /** 网格内容适配器。 */
    private MainGridAdapter adapter;

    /**
     * 构造方法。
     *
     * @param mAdapter
     *            网格内容适配器
     */
    OptionListOpenClickListener(MainGridAdapter mAdapter) {
        adapter = mAdapter;
    }

    /**
     * 点击打开更多的动作。
     *
     * @param v
     *            "更多"按钮
     */
    @Override
    public void onClick(View v) {
        // 执行打开的动作
        Intent i = new Intent(adapter.activity, OptionListActivity.class);
        i.putExtra("isExtends", true);
        // 是否隐藏账号
        i.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
        adapter.activity.startActivity(i);
    }
}
