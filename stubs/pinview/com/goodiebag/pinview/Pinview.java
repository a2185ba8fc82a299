// Stand-in for Pinview (com.goodiebag:pinview, not served): the one-digit-per-box code input of the
// OTP screens. Four boxes (the app checks for four digits); typing moves to the next box, and a
// code pasted or set into one box fills the boxes after it. When every box holds a digit the
// listener hears onDataEntered.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    /**
     * The length is fixed at four here and the layout's attributes are not read, whereas the
     * Pinview library takes its pin length and other settings from its XML attributes and also
     * offers setters such as setPinLength and setValue.
     */
    private static final int PIN_LENGTH = 4;

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;
    private boolean spreading;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setSingleLine(true);
            LayoutParams params = new LayoutParams(size, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable s) {
                    if (!spreading) onBoxChanged(index);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
        }
    }

    /** Keeps one digit a box: extra characters typed or pasted into a box go on to the next boxes. */
    private void onBoxChanged(int index) {
        String text = boxes[index].getText().toString();
        if (text.length() > 1) {
            spreading = true;
            int next = index;
            for (int i = 0; i < text.length() && next < PIN_LENGTH; i++, next++) {
                boxes[next].setText(String.valueOf(text.charAt(i)));
            }
            spreading = false;
            index = next - 1;
        }
        if (boxes[index].length() == 1 && index + 1 < PIN_LENGTH) {
            boxes[index + 1].requestFocus();
        }
        if (listener != null && getValue().length() == PIN_LENGTH) {
            listener.onDataEntered(this, true);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) value.append(box.getText());
        return value.toString();
    }

    public void clearValue() {
        spreading = true;
        for (EditText box : boxes) box.setText("");
        spreading = false;
        boxes[0].requestFocus();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
