/*
 * Checks the server for an update and reports the outcome through the OptionListActivity's
 * handler. It requests the Update page with the common parameters, parses the reply into an
 * UpdateResponse, and posts a result, failure or error runnable; this code touches no views
 * itself.
 */
package unnamed;

import cn.ralrotra.client2022346.OptionListActivity;
import cn.ralrotra.client2022346.R;

final class UpdateCheckTask implements Runnable
{
	final UpdateOptionClickListener owner;
	
	UpdateCheckTask(UpdateOptionClickListener _owner)
	{
		this.owner = _owner;
	}

	public final void run()
	{
		try
		{
			OptionListActivity contextActivity = this.owner.adapter.activity;
			
		    // The URL is the server URL, then /utility/Update. followed by the configured page
		    // extension, then ? and the common parameters.
		    String uri =  ServerConfig.getServerUrl(contextActivity, "") + "/utility/Update." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(contextActivity);
			
			String respContent = HttpClient.request(contextActivity, uri, 0, true, true);
			
			UpdateResponse resultStat = new UpdateResponse(respContent);
			
			if(resultStat.response.success)
			{
				String updateInfo = this.owner.adapter.activity.getString(R.string.txt_version) + "：" + this.owner.adapter.activity.getString(R.string.txt_current_version) + "\n" +
					 this.owner.adapter.activity.getString(R.string.conf_new_version) + "：" + resultStat.newVersion + "\n" +
					this.owner.adapter.activity.getString(R.string.conf_update_notes) + "：" + resultStat.updateNotes;
				final String url = resultStat.downloadUrl;
				this.owner.adapter.activity.handler.post(new UpdateResultRunnable(this,updateInfo, url));
			}
			else
			{
				this.owner.adapter.activity.handler.post(new UpdateFailureRunnable(this, resultStat));
			}
			
		}
		catch(Exception e)
		{
			// Any exception, from the request or from parsing, is posted as an
			// UpdateErrorRunnable.
			this.owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
