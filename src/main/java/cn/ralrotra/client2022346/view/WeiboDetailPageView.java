/*
 * Shows the detail page of one post. The constructor only inflates the layout, so init must be
 * called next: it binds every child view, builds the loading dialog and posts the first render of
 * the given detail result to the UI handler. Helper classes in the unnamed package reach the
 * private state through the static accessors below. Through them they read and replace the shared
 * page data, adapters, page counters, mode and loading flag. More data is fetched by running
 * loadRunnable on a new thread, which startLoading starts only while the loading flag is false;
 * showRunnable is handed out through getShowRunnable.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import unnamed.R;
import cn.ralrotra.client2022346.component.MyListView;
import cn.ralrotra.client2022346.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DetailUpdateRunnable;
import unnamed.ResultStatus;
import unnamed.WeiboDetailOptionListener;
import unnamed.PageData;
import unnamed.RichTextSegment;
import unnamed.UserLinkSpan;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRenderTask;
import unnamed.WeiboDetailResult;
import unnamed.WeiboDetailRetrier;
import unnamed.WeiboDetailState;
import unnamed.WeiboListAdapter;

public class WeiboDetailPageView extends LinearLayout {
    private ImageView avatarView;
    private TextView nameView;
    private RelativeLayout repostLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout replyLayout;
    private TextView timeView;
    private ImageView pictureView;
    private RelativeLayout sourceLayout;
    private TextView sourceNameView;
    private TextView sourceTextView;
    private ImageView sourceImageView;
    private TextView repostCountView;
    private TextView commentCountView;
    private TextView likeCountView;
    private TextView viewCountView;
    private TextView hintView;
    private MyListView commentListView;
    private MyScrollView scrollView;
    private ActionItem detailPost;
    private BaseActivity activity;
    private ActionItem currentPost;
    private PageData pageData;
    /**
     * Starts as a fresh instance so getDetailState returns a non-null value before any helper
     * calls setDetailState.
     */
    private WeiboDetailState state = new WeiboDetailState();
    private WeiboListAdapter repostAdapter;
    private WeiboListAdapter commentAdapter;
    /**
     * Both page counters start at 2 and are changed only through their static setters.
     */
    private int commentPage = 2;
    private int repostPage = 2;
    private ProgressDialog loadingDialog;
    /**
     * startLoading never sets this flag; only setLoading changes it, so the guard against a second
     * load thread holds only after that setter has been called.
     */
    private boolean loading = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this view, and runnables posted to it run on that thread.
     */
    private Handler handler = new Handler();
    private byte mode = 1;
    /**
     * Both tasks are built during field initialization with a reference to this view, so every
     * view field they read through the accessors is null until init has run.
     */
    private Runnable loadRunnable = new WeiboDetailLoadTask(this);
    private Runnable showRunnable = new WeiboDetailRenderTask(this);

    // Static accessors used by the helper classes of this view.
    public static TextView getHintView(WeiboDetailPageView view) {
        return view.hintView;
    }

    public static MyListView getCommentListView(WeiboDetailPageView view) {
        return view.commentListView;
    }

    public static RelativeLayout getRepostLayout(WeiboDetailPageView view) {
        return view.repostLayout;
    }

    public static RelativeLayout getCommentLayout(WeiboDetailPageView view) {
        return view.commentLayout;
    }

    public static RelativeLayout getReplyLayout(WeiboDetailPageView view) {
        return view.replyLayout;
    }

    public static Runnable getShowRunnable(WeiboDetailPageView view) {
        return view.showRunnable;
    }

    /**
     * Each setter below stores the value and returns that same value.
     */
    public static byte setMode(WeiboDetailPageView view, byte mode) {
        view.mode = mode;
        return mode;
    }

    public static int setCommentPage(WeiboDetailPageView view, int commentPage) {
        view.commentPage = commentPage;
        return commentPage;
    }

    public static ActionItem setCurrentPost(WeiboDetailPageView view, ActionItem currentPost) {
        view.currentPost = currentPost;
        return currentPost;
    }

    public static PageData getPageData(WeiboDetailPageView view) {
        return view.pageData;
    }

    public static PageData setPageData(WeiboDetailPageView view, PageData pageData) {
        view.pageData = pageData;
        return pageData;
    }

    public static WeiboDetailState setDetailState(WeiboDetailPageView view, WeiboDetailState state) {
        view.state = state;
        return state;
    }

    public static WeiboListAdapter setRepostAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
        view.repostAdapter = adapter;
        return adapter;
    }

    /**
     * Lets helper classes reach the private postDetail, which queues the render of the given
     * result on the handler's thread.
     */
    public static void requestDetailPost(WeiboDetailPageView view, BaseActivity activity, WeiboDetailResult detail) {
        view.postDetail(activity, detail);
    }

    /**
     * Joins all segment texts into one string, then walks the segments again with a running offset
     * so each span covers exactly its own characters. Example: segment lengths 4, 6 and 3 give
     * ranges 0 to 4, 4 to 10 and 10 to 13. An empty list gives empty text with no spans.
     */
    public static void applyRichText(WeiboDetailPageView view, ArrayList segments, TextView textView) {
        int start = 0;
        String text = "";
        for (int i = 0; i < segments.size(); i++) {
            text = text + ((RichTextSegment) segments.get(i)).text;
        }
        SpannableString spannable = new SpannableString(text);
        int end = 0;
        for (int i = 0; i < segments.size(); i++) {
            RichTextSegment segment = (RichTextSegment) segments.get(i);
            end += segment.text.length();
            // 1: plain URL, 2 and 3: in-app link
            switch (segment.type) {
                case 1:
                    // Exclusive at both ends, so text inserted at either edge is
                    // not added to the link.
                    spannable.setSpan(new URLSpan(segment.text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                case 3:
                    // Uses the segment's target rather than its visible text, with the same
                    // exclusive bounds as the URL case.
                    spannable.setSpan(new UserLinkSpan(view, segment.target), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
            // Advanced for every segment, including types that get no span, so later ranges stay
            // aligned with the joined text.
            start = end;
        }
        textView.setText(spannable);
        // Without a link movement method the spans are drawn but taps on them are not delivered as
        // clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Always returns false, whether or not a load was started; the dialog is shown on the calling
     * thread before the load thread starts.
     */
    public static boolean startLoading(WeiboDetailPageView view, Context context) {
        if (!view.loading) {
            view.loadingDialog.show();
            new Thread(view.loadRunnable).start();
        }
        return false;
    }

    public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int setRepostPage(WeiboDetailPageView view, int repostPage) {
        view.repostPage = repostPage;
        return repostPage;
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static WeiboListAdapter setCommentAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
        view.commentAdapter = adapter;
        return adapter;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static ActionItem getDetailPost(WeiboDetailPageView view) {
        return view.detailPost;
    }

    public static Handler getUiHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static ProgressDialog getLoadingDialog(WeiboDetailPageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadRunnable(WeiboDetailPageView view) {
        return view.loadRunnable;
    }

    public static byte getMode(WeiboDetailPageView view) {
        return view.mode;
    }

    public static ActionItem getCurrentPost(WeiboDetailPageView view) {
        return view.currentPost;
    }

    public static int getCommentPage(WeiboDetailPageView view) {
        return view.commentPage;
    }

    public static int getRepostPage(WeiboDetailPageView view) {
        return view.repostPage;
    }

    public static WeiboDetailState getDetailState(WeiboDetailPageView view) {
        return view.state;
    }

    public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView view) {
        return view.commentAdapter;
    }

    public static WeiboListAdapter getRepostAdapter(WeiboDetailPageView view) {
        return view.repostAdapter;
    }

    public static ImageView getAvatarView(WeiboDetailPageView view) {
        return view.avatarView;
    }

    public static TextView getNameView(WeiboDetailPageView view) {
        return view.nameView;
    }

    public static TextView getTimeView(WeiboDetailPageView view) {
        return view.timeView;
    }

    public static ImageView getPictureView(WeiboDetailPageView view) {
        return view.pictureView;
    }

    public static RelativeLayout getSourceLayout(WeiboDetailPageView view) {
        return view.sourceLayout;
    }

    public static TextView getSourceNameView(WeiboDetailPageView view) {
        return view.sourceNameView;
    }

    public static TextView getSourceTextView(WeiboDetailPageView view) {
        return view.sourceTextView;
    }

    public static ImageView getSourceImageView(WeiboDetailPageView view) {
        return view.sourceImageView;
    }

    public static TextView getRepostCountView(WeiboDetailPageView view) {
        return view.repostCountView;
    }

    public static TextView getCommentCountView(WeiboDetailPageView view) {
        return view.commentCountView;
    }

    public static TextView getLikeCountView(WeiboDetailPageView view) {
        return view.likeCountView;
    }

    public static TextView getViewCountView(WeiboDetailPageView view) {
        return view.viewCountView;
    }

    /**
     * All view fields stay null until init is called.
     */
    public WeiboDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.weibo_detail, this);
    }

    /**
     * Must run after the constructor and before any helper uses the accessors. It dereferences
     * pageData, its detail and that detail's result without checks, so all three must be non-null.
     */
    public final void init(BaseActivity activity, ActionItem detailPost, PageData pageData) {
        this.activity = activity;
        this.detailPost = detailPost;
        this.pageData = pageData;
        // The root of the loaded post becomes currentPost; when there is no post, currentPost
        // keeps its earlier value, which is null on a first call.
        if (this.pageData.detail.result.post != null) {
            currentPost = this.pageData.detail.result.post.root;
        }

        avatarView = findViewById(R.id.imageViewUserLogo);
        nameView = findViewById(R.id.textViewNickName);
        repostLayout = findViewById(R.id.linearLayoutFeedDetailRepost);
        commentLayout = findViewById(R.id.linearLayoutFeedDetailComment);
        replyLayout = findViewById(R.id.linearLayoutFeedDetailReply);
        timeView = findViewById(R.id.textViewTime);
        pictureView = findViewById(R.id.imageViewFeedPic);
        sourceLayout = findViewById(R.id.layoutRefer);
        sourceNameView = findViewById(R.id.textViewReferName);
        sourceTextView = findViewById(R.id.textViewReferText);
        sourceImageView = findViewById(R.id.imageViewReferPic);

        repostCountView = findViewById(R.id.labelFeedDetailRepostCount);
        commentCountView = findViewById(R.id.labelFeedDetailCommentCount);
        likeCountView = findViewById(R.id.labelFeedDetailLikeCount);
        viewCountView = findViewById(R.id.labelFeedDetailViewCount);
        hintView = findViewById(R.id.textViewFeedDetailLoading);

        commentListView = findViewById(R.id.listViewFeedDetailComment);
        commentListView.setDividerHeight(1);
        scrollView = findViewById(R.id.weiboDetailScroll);

        // The dialog uses the activity as its context and can be dismissed with back or by a touch
        // outside it.
        loadingDialog = new ProgressDialog(this.activity);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(this.activity.getString(R.string.loading));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        // Posted rather than run inline, so the first render runs after init returns, on a later
        // pass of the handler's looper, with every view field already set.
        postDetail(this.activity, this.pageData.detail.result);

        // Registered after the views and dialog exist, so the activity's load and retry callbacks
        // find them ready.
        this.activity.setLoadListener(new WeiboDetailLoader(this));
        this.activity.setRetryListener(new WeiboDetailRetrier(this));

        scrollView.requestChildFocus(avatarView, null);
    }

    /**
     * The labels are the option labels plus one or two extra entries. An entry second from last is
     * added only when noMore is false, and a last entry is always added. Example: 3 options
     * without noMore give 5 labels, with indices 3 and 4 as the extras.
     */
    public final void showOptionsDialog(Context context, ResultStatus options) {
        int length = options.actions.size() + 1;
        if (!options.noMore) {
            length++;
        }
        CharSequence[] optionLabels = new CharSequence[length];
        for (int i = 0; i < options.actions.size(); i++) {
            optionLabels[i] = ((ActionItem) options.actions.get(i)).label;
        }
        if (!options.noMore) {
            optionLabels[optionLabels.length - 2] = context.getString(R.string.AlertRetry);
        }
        optionLabels[optionLabels.length - 1] = context.getString(R.string.AlertExit);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.AlertTitle) + ":" + options.title);
        builder.setIcon(R.drawable.exclamation_thick);
        // The listener gets the same label array, so it can match a chosen index to an option or
        // to one of the extra entries.
        builder.setItems(optionLabels, new WeiboDetailOptionListener(this, options, context, optionLabels));
        // Any exception from creating or showing the dialog is caught and dropped; the call then
        // returns with no dialog and nothing logged.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Handler.post only queues the update: this method returns at once, and DetailUpdateRunnable
     * runs later on the handler's thread.
     */
    private void postDetail(BaseActivity activity, WeiboDetailResult detail) {
        handler.post(new DetailUpdateRunnable(this, detail, activity));
    }
}
