/*
 * Inflates the input row resource into this LinearLayout and keeps its EditText and label TextView
 * in public fields for the code that builds the row.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class InputFieldLayout extends LinearLayout
{
  public EditText input;
  public TextView label;

  public InputFieldLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.panel_input_row, this);
    this.input = findViewById(R.id.input);
    this.label = findViewById(R.id.label);
  }
}
