/*
 * Vertical, centred layout that holds an image over a text label. It is focusable and clickable,
 * so touch and focus events reach the listeners it attaches. The code constructor and the XML
 * constructor attach different listener classes after building the children.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import unnamed.ImgTxtFocusColorListener;
import unnamed.ImgTxtFocusListener;
import unnamed.ImgTxtTouchColorListener;
import unnamed.ImgTxtTouchListener;

/** Icon above a text (tagged "mText"); the text turns white while pressed or focused. */
public class ImgTxtButton extends LinearLayout {
    public ImageView image;
    public TextView text;

    public ImgTxtButton(Context context) {
        super(context);
        build(context);
        // Listeners are created after build, so the image and text fields already exist when the
        // listeners receive this layout.
        setOnTouchListener(new ImgTxtTouchListener(this));
        setOnFocusChangeListener(new ImgTxtFocusListener(this));
    }

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
        setOnTouchListener(new ImgTxtTouchColorListener(this));
        setOnFocusChangeListener(new ImgTxtFocusColorListener(this));
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        image = new ImageView(context);
        addView(image);
        text = new TextView(context);
        // The tag lets code that holds only the layout find the label with findViewWithTag.
        text.setTag("mText");
        text.setGravity(Gravity.CENTER);
        // The label starts gray; any later colour change is left to the listeners.
        text.setTextColor(getResources().getColor(R.color.font_gray_50));
        addView(text);
    }
}
