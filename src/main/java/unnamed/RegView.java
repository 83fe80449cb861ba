/*
 * Inflates the registration form and finds its four input fields and submit button. It attaches a
 * RegSubmitListener that holds those fields, then sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.RegActivity;

public final class RegView extends RelativeLayout {
  final RegActivity activity;
  
  public RegView(RegActivity activity, Context context) {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.reg, this);
    
    EditText username = findViewById(R.id.reg_username);
    EditText password = findViewById(R.id.reg_password);
    EditText cellphone = findViewById(R.id.reg_cellphone);
    EditText email = findViewById(R.id.reg_email);
    TextView submit = findViewById(R.id.reg_submit);
    
    // The listener keeps the EditText references and reads their text only when submit is clicked.
    submit.setOnClickListener(new RegSubmitListener(this, 
      activity, username, password, cellphone, email));
    
    activity.setHeaderTitle(getResources().getString(R.string.register), null);
  }
}
