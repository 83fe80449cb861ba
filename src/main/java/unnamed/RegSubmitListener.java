/*
 * Reads and trims the four registration fields. It starts a RegRequestTask on a new thread only
 * when both the user name and the password are non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022346.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	/**
	 * Read by RegRequestTask to reach the activity.
	 */
	final RegView view;
	
	private EditText password;
	private EditText username;
	private EditText cellphone;
	private EditText email;
	
	RegSubmitListener(RegView regView, RegActivity activity, EditText username,
				EditText password, EditText cellphone, EditText email) {
		this.view = regView;
		this.username = username;
		this.password = password;
		this.cellphone = cellphone;
		this.email = email;
	}
	@Override
	public final void onClick(View v) {
      // After trimming, input made only of spaces becomes "" and counts as empty.
      String username = this.username.getText()
        .toString().trim();
      String password = this.password.getText()
        .toString().trim();
      String cellphone = this.cellphone.getText()
        .toString().trim();
      String email = this.email.getText().toString()
        .trim();
      // user name and password are required; phone and e-mail are optional
      if ((username == null) || (password == null) ||
        (username.equals("")) || (password.equals(""))) ;
      else {
        // The request runs on its own thread so the network call stays off the UI thread; with
        // missing fields nothing happens and no message is shown.
        Thread postThread = 
          new Thread(new RegRequestTask(this, 
            username, password, cellphone, email));
        postThread.start();
      }
    }
}
