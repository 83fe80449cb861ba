/*
 * Form view built from a server's JSON. bind parses holder.data and creates one view per entry of
 * fields: a text input, an image with a camera button, an attach button with an info row, or a
 * checkbox. It adds a submit button for the first of holder.items and installs the host's refresh,
 * load and result listeners; refresh reruns Analytics.loadAction off the UI thread and either
 * rebinds or offers options. launchAction walks fields and fieldViews together to build
 * ActionParams, stops at the first empty required field, appends ShareType and runs the action
 * with progress.
 */
package cn.ralrotra.client2022346.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.ShareActivity;

import unnamed.*;

/**
 * 表单页面（ApiFormShowList）：按服务器给出的 fields 显示文本框、图片、附件和复选框，
 * 提交时以 holder.items 的第一个动作发送各项内容。
 */
public class ActionView extends LinearLayout {
	private BaseActivity hostActivity;
	private int shareType;
	/**
	 * Field descriptors from the last bind; launchAction reads fieldViews at the same positions,
	 * so both must be rebuilt together.
	 */
	private JSONArray fields = new JSONArray();
	/** 每个字段的视图，与 fields 同序。 */
	private ArrayList<View> fieldViews = new ArrayList<View>();
	/**
	 * Holds the layout of the image field built last; imageUri and the camera result always refer
	 * to it.
	 */
	private ActionImageLayout imageLayout;
	/**
	 * imageUri comes from the camera and shareUri from the file picker; both are cleared at the
	 * start of every non-share bind.
	 */
	private Uri imageUri, shareUri;
	private Button addFileButton;
	private LinearLayout fileInfoView;
	private TextView fileInfoText;
	private ProgressDialog loadingDialog;
	private Runnable loadMoreRunnable;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
	}

	/**
	 * Rebuilds the whole form each call; a refresh calls it again with the new holder, which
	 * replaces the views and every listener set below.
	 */
	public void bind(final BaseActivity host, final ActionItem item, ShareResultHolder holder, final int type) {
		hostActivity = host;
		shareType = type;
		// 分享：先选择分享的目标
		if (holder.view.equals("share")) {
			host.startActivity(new Intent(host, ShareActivity.class).putExtra("ActionItem", item));
			host.finish();
			return;
		}
		// Clearing first keeps a rebind from stacking new views on old ones and keeps fieldViews
		// aligned with fields.
		removeAllViews();
		fieldViews.clear();
		imageUri = shareUri = null;
		JSONObject data;
		// Unparseable data falls back to an empty object, which gives a form with no fields.
		try {
			data = new JSONObject(holder.data);
		} catch (JSONException e) {
			data = new JSONObject();
		}
		if (!data.optString("title").equals("")) {
			host.setHeaderTitle(data.optString("title"), null);
		}
		// A missing fields array becomes an empty one, so the loop is skipped.
		fields = data.optJSONArray("fields") == null ? new JSONArray() : data.optJSONArray("fields");
		// Counts text fields, so only the first one gets EmptyEditorActionListener and the later
		// ones get EmptyEnterKeyListener.
		int texts = 0;
		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.optJSONObject(i);
			View view;
			// A missing or unknown type falls to the default branch and becomes a text input.
			switch (field.optString("type")) {
			case "image":
				view = imageLayout = new ActionImageLayout(this, host);
				Button camera = new Button(host);
				camera.setText(R.string.action_camera);
				camera.setOnClickListener(new ActionCameraClickListener(this));
				imageLayout.addView(camera, 0);
				imageLayout.actionButton.setOnClickListener(new ActionClearImageClickListener(this));
				// The clear button stays hidden until a photo is taken; the result listener shows
				// it.
				imageLayout.actionButton.setVisibility(GONE);
				if (!field.optString("imageUrl").equals("")) {
					// A preset imageUrl is loaded into the image, and tapping the image opens that
					// URL.
					host.imageLoader.loadImage(host, field.optString("imageUrl"), imageLayout.image, host.defaultImage, 0, 0, null, 0);
					imageLayout.image.setOnClickListener(new ImageViewOpenClickListener(this, new ImageData(field.optString("imageUrl"))));
				}
				break;
			case "file":
				view = addFileButton = new Button(host);
				addFileButton.setText(R.string.action_attach);
				addFileButton.setOnClickListener(new ActionFileChooserClickListener(this));
				fileInfoView = new LinearLayout(host);
				fileInfoText = new TextView(host);
				fileInfoView.addView(fileInfoText, new LayoutParams(0, -2, 1));
				Button clear = new Button(host);
				clear.setText(R.string.clear);
				clear.setOnClickListener(new ActionClearUriClickListener(this));
				fileInfoView.addView(clear);
				// The info row stays hidden until a file is picked.
				fileInfoView.setVisibility(GONE);
				break;
			case "check":
				CheckBoxLayout check = new CheckBoxLayout(this, host);
				check.checkBox.setText(field.optString("title"));
				check.checkBox.setChecked(field.optBoolean("checked"));
				view = check;
				break;
			default:
				ActionEditLayout edit = new ActionEditLayout(this, host);
				edit.icon.setVisibility(GONE);
				edit.button.setVisibility(GONE);
				edit.input.setHint(field.optString("title"));
				// The watcher is attached before setText, so the preset value also passes through
				// it.
				edit.input.addTextChangedListener(new CharLimitTextWatcher(this, edit));
				edit.input.setText(field.optString("value"));
				edit.input.setOnEditorActionListener(texts == 0 ? new EmptyEditorActionListener(this)
						: new EmptyEnterKeyListener(this));
				texts++;
				view = edit;
			}
			fieldViews.add(view);
			addView(view);
			// The info row sits right after the attach button but is not in fieldViews, which
			// keeps that list index-aligned with fields.
			if (view == addFileButton) {
				addView(fileInfoView);
			}
		}
		// Without items no submit button is added.
		if (holder.items.size() > 0) {
			Button submit = new Button(host);
			submit.setText(((ActionItem) holder.items.get(0)).title);
			submit.setOnClickListener(new ActionItemAddClickListener(this, holder));
			addView(submit);
		}
		loadingDialog = new ProgressDialog(host);
		loadingDialog.setMessage(host.getString(R.string.loading));
		// 重新读取表单；失败时给出状态中的动作、重试和关闭
		loadMoreRunnable = () -> {
			try {
				ShareResultHolder result = Analytics.loadAction(host, item.zid, item.actionId, item.sourceId, item.actionParam, item, false);
				host.runOnUiThread(() -> {
					loadingDialog.dismiss();
					if (result.status.success) {
						bind(host, item, result, type);
					} else {
						showOptions(result.status);
					}
				});
			} catch (Exception e) {
				ResultStatus status = new ResultStatus(null);
				// String.valueOf turns a null exception message into the text "null".
				status.message = String.valueOf(e.getMessage());
				host.runOnUiThread(() -> {
					loadingDialog.dismiss();
					showOptions(status);
				});
			}
		};
		host.setRefreshListener(() -> {
			loadingDialog.show();
			new Thread(loadMoreRunnable).start();
		});
		// The load listener is installed only when the holder carries an action.
		if (holder.action != null) {
			host.setLoadListener(new ActionCallbackImpl(this, holder));
		}
		// 拍照（1）与选择文件（3）的结果
		host.resultListener = (requestCode, resultCode, data1) -> {
			if (resultCode != Activity.RESULT_OK) {
				return false;
			}
			if (requestCode == 1) {
				// The photo is read from a fixed camera.jpg under the app's external files path;
				// inSampleSize 4 decodes a 4000x3000 image as 1000x750.
				File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + host.getPackageName() + "/files/camera.jpg");
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 4;
				imageLayout.image.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), options));
				imageLayout.actionButton.setVisibility(VISIBLE);
				setImageUri(this, Uri.fromFile(photo));
			} else if (requestCode == 3) {
				Uri uri = setShareUri(this, data1.getData());
				String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
				ActionViewStringPair info = new ActionViewStringPair(this, uri.getLastPathSegment(), mime == null ? "*/*" : mime);
				fileInfoText.setText(info.first + "  " + info.second);
				addFileButton.setVisibility(GONE);
				fileInfoView.setVisibility(VISIBLE);
			}
			return true;
		};
	}

	/**
	 * Options are the status actions, then retry unless noMore, then exit; with two actions and
	 * noMore false, indexes 0-1 are actions, 2 is retry and 3 is exit.
	 */
	private void showOptions(ResultStatus status) {
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (Object option : status.actions) {
			labels.add(((ActionItem) option).title);
		}
		if (!status.noMore) {
			labels.add(hostActivity.getString(R.string.AlertRetry));
		}
		labels.add(hostActivity.getString(R.string.AlertExit));
		CharSequence[] items = labels.toArray(new CharSequence[0]);
		// The listener gets the same array, so a tapped index maps back to its label.
		new AlertDialog.Builder(hostActivity).setTitle(status.message)
				.setItems(items, new ActionViewDialogClickListener(this, status, items)).show();
	}

	/** 检查必填项，把各字段作为参数提交动作。 */
	public static int launchAction(ActionView v, BaseActivity host, ActionItem ai, InnerItem innerItem) {
		ArrayList<ActionParam> params = new ArrayList<ActionParam>();
		for (int i = 0; i < v.fields.length(); i++) {
			JSONObject field = v.fields.optJSONObject(i);
			View view = v.fieldViews.get(i);
			String value = null;
			Uri file = null;
			// Text inputs give their text and checkboxes "1" or "0"; any other view is the image
			// or the file field and gives a Uri instead.
			if (view instanceof ActionEditLayout) {
				value = ((ActionEditLayout) view).input.getText().toString();
			} else if (view instanceof CheckBoxLayout) {
				value = ((CheckBoxLayout) view).checkBox.isChecked() ? "1" : "0";
			} else {
				file = view == v.imageLayout ? v.imageUri : v.shareUri;
			}
			// A required text field fails when blank after trimming, and a required image or file
			// field fails when no Uri is set; the first failure shows a toast and returns -1
			// without sending anything.
			if (field.optBoolean("required") && (value == null ? file == null : value.trim().equals(""))) {
				Toast.makeText(host, host.getString(R.string.action_required, field.optString("title")), Toast.LENGTH_SHORT).show();
				return -1;
			}
			// Fields that are not required are still sent, with empty text or a null file.
			params.add(new ActionParam(field.optString("name"), value, file));
		}
		// ShareType always comes last, after every field.
		params.add(new ActionParam("ShareType", String.valueOf(v.shareType), null));
		return ActionLauncher.runWithProgress(host, ai, "", params.toArray(new ActionParam[0]), innerItem);
	}

	public static BaseActivity getHostActivity(ActionView v) {
		return v.hostActivity;
	}

	public static ActionImageLayout getImageLayout(ActionView v) {
		return v.imageLayout;
	}

	public static Uri setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
		return uri;
	}

	public static Uri setShareUri(ActionView v, Uri uri) {
		v.shareUri = uri;
		return uri;
	}

	public static View getAddFileButton(ActionView v) {
		return v.addFileButton;
	}

	public static View getFileInfoView(ActionView v) {
		return v.fileInfoView;
	}

	public static ProgressDialog getLoadingDialog(ActionView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadMoreRunnable(ActionView v) {
		return v.loadMoreRunnable;
	}
}
