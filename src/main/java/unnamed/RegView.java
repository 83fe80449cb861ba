package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.RegActivity;

public final class RegView extends RelativeLayout {
  final RegActivity activity;
  
  public RegView(RegActivity regactivity, Context context) {
    super(context);
    activity = regactivity;
    inflate(context, 2130903137, this);
    
    EditText username = (EditText)findViewById(2131296581);
    EditText password = (EditText)findViewById(2131296582);
    EditText cellphone = (EditText)findViewById(2131296583);
    EditText email = (EditText)findViewById(2131296584);
    TextView submit = (TextView)findViewById(2131296585);
    
    submit.setOnClickListener(new RegSubmitListener(this, 
      activity, username, password, cellphone, email));
    
    activity.setHeaderTitle(getResources().getString(2131165357), null);
  }
}
