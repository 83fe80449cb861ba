/*
 * Starts the screen that matches the tapped row of the manage-account list. It reaches the host
 * activity through the owning ManageAccountView. Row positions follow the order of the label array
 * built in ManageAccountView, so reordering either side changes which screen opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.ChangePasswordActivity;
import cn.ralrotra.client2022346.ChangeUsernameActivity;
import cn.ralrotra.client2022346.LoginActivity;
import cn.ralrotra.client2022346.ManageAccountActivity;
import cn.ralrotra.client2022346.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Owning view; its activity field supplies the context for the intent and for startActivity.
	 */
	private ManageAccountView view;
	
	ManageAccountItemClickListener(ManageAccountView manageAccountView,
			ManageAccountActivity activity) {
		view = manageAccountView;
	}
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions 0 to 3 open change username, change password, login and user info; any other
        // position leaves the intent without a target class.
        switch (position)
        {
          case 0:
          	intent.setClass(this.view.activity, ChangeUsernameActivity.class);
        	  break;
          case 1:
        	  intent.setClass(this.view.activity, ChangePasswordActivity.class);
        	  break;
          case 2:
        	  intent.setClass(this.view.activity, LoginActivity.class);
        	  break;
          case 3:
        	  intent.setClass(this.view.activity, UserInfoActivity.class);
        	  break;
        }

        // Every target screen receives the "isExtends" extra set to true.
        intent.putExtra("isExtends", true);
        this.view.activity.startActivity(intent);
      }
}
