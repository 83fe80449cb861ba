/*
 * Provides cells for the main grid menu from a list of ActionItem entries, reusing cells through a
 * GridViewHolder kept in each view's tag. Every position except the last shows its item's title
 * and an icon sized for the screen density, and opens that item on tap. The last position is
 * always drawn as a fixed "more" cell that opens the option list. The last element is still cast
 * to ActionItem, but its data is never shown.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.main;

import java.util.ArrayList;

/**
 * 主界面网格菜单内容的适配器。
 */
public final class MainGridAdapter extends BaseAdapter {
    /** Activity对象。 */
    final main activity;

    /** 菜单项列表。 */
    private ArrayList items;

    /** 上下文对象。 */
    Context context;

    /** 布局加载器。 */
    private LayoutInflater inflater;

    /**
     * 菜单项列表适配器构造方法。
     *
     * @param mActivity
     *            活动窗口
     * @param mContext
     *            上下文
     * @param mItems
     *            菜单项列表
     */
    public MainGridAdapter(main mActivity,
                    Context mContext, ArrayList mItems) {
        super();
        activity = mActivity;
        context = mContext;
        items = mItems;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获得菜单内容的项的数目。
     *
     * @return 菜单内容的项数目
     */
    @Override
    public int getCount() {
        // The count includes the final "more" cell, so n items give n-1 real entries.
        return items.size();
    }

    /**
     * 获得菜单内容对应位置的项。
     *
     * @param position
     *            位置
     * @return 位置对应的项
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获得菜单内容的项目的ID。
     *
     * @param position
     *            位置
     * @return 位置对应的ID
     */
    @Override
    public long getItemId(int position) {
        // The position itself is returned as the id.
        return position;
    }

    /**
     * 获得相应位置的View对象。
     *
     * @param position
     *            位置
     * @param convertView
     *            显示的View对象
     * @param parent
     *            View对象的父视图
     * @return 位置对应的View对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActionItem item = (ActionItem) items.get(position);

        GridViewHolder holder = null;
        // A recycled view is reused only if its tag is a GridViewHolder. Otherwise a new cell is
        // inflated, and its holder is stored in the tag for later reuse.
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof GridViewHolder) {
            // 重用View对象
            holder = (GridViewHolder) convertView.getTag();
        } else {
            holder = new GridViewHolder(this);
            convertView = inflater.inflate(R.layout.main_grid_item, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.main_grid_item_image);
            holder.title = (TextView) convertView
                    .findViewById(R.id.main_grid_item_text);
            convertView.setTag(holder);
        }

        // Each bind sets a new listener, so a reused cell always opens the item at its current
        // position. With a single-element list, the only cell is the "more" cell.
        if (position != items.size() - 1) {
            // 获取屏幕参数
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);

            // 获取屏幕对应尺寸的菜单图标
            String iconUrl = item.iconUrl;
            // The exact density picks the size that replaces "32x32" in the URL: 0.75 gives 48x48,
            // 1.5 gives 96x96, 2.0 gives 128x128, and 1.0 or any other density gives 64x64. A URL
            // without "32x32" stays unchanged.
            if (displayMetrics.density == 0.75) {
                iconUrl = iconUrl.replace("32x32", "48x48");
            } else if (displayMetrics.density == 1.0) {
                iconUrl = iconUrl.replace("32x32", "64x64");
            } else if (displayMetrics.density == 1.5) {
                iconUrl = iconUrl.replace("32x32", "96x96");
            } else if (displayMetrics.density == 2.0) {
                iconUrl = iconUrl.replace("32x32", "128x128");
            } else {
                iconUrl = iconUrl.replace("32x32", "64x64");
            }

            // 加载图标
            activity.imageLoader.loadImage(context, Analytics.buildImageUrl(context, iconUrl, 0, 0),
                    holder.icon, null, 0, 0, null,0);

            // 显示对应的菜单项目的标题
            holder.title.setText(item.title);
            // 绑定点击动作监听器
            convertView.setOnClickListener(new GridItemClickListener(this, item));
        } else {
            // 显示添加的按钮
            holder.icon.setImageResource(R.drawable.grid_more);
            // The "more" cell uses a local drawable and string instead of item data.
            holder.title.setText(activity.getResources().getString(R.string.more));
            // 绑定点击动作监听器
            convertView.setOnClickListener(new OptionListOpenClickListener(this));
        }
        return convertView;
    }
}
